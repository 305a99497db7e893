/*
 * Generates 1000 temporary passwords and checks that each one is exactly eight letters or digits 2
 * to 9. None may contain 0, O, 1, l or I, and none may repeat within the run.
 */
package com.pelvatra.basin.contact.login.crypt;

import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class TemporaryPasswordGeneratorTest
{
	@Test
	public void eightLettersOrDigitsNoneEasilyMisreadNeverRepeated()
	{
		final Set<String> mySeen = new HashSet<String>();
		for (int i = 0; i < 1000; i++)
		{
			final String myPassword = TemporaryPasswordGenerator.generatePassword();
			assertTrue(myPassword, myPassword.matches("[A-Za-z2-9]{8}") && !myPassword.matches(".*[0O1lI].*"));
			assertTrue(myPassword, mySeen.add(myPassword));
		}
	}
}
