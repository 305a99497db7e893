/*
 * Checks that Normalizer upper-cases text and turns punctuation into spaces, both on single
 * strings and line by line from a reader to a writer. Each check builds a fresh Normalizer, so no
 * state carries from one case to the next.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.corporate.Normalizer;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import junit.framework.Assert;
import junit.framework.TestCase;

public class NormalizerTest extends TestCase {
	public NormalizerTest() {
		super();
	}
	
	public NormalizerTest(String pName) {
		super(pName);
	}
	
	public void testPatternSubstitutions() {
		positiveTest("The U.S. of A", "THE US OF A");
		positiveTest("Dan O'Reilly", "DAN O REILLY");
		positiveTest("i shop at amazon.com yes i do", "I SHOP AT AMAZON COM YES I DO");
	}
	
	public void testCharSubstitutions() {
		// Each bracket, operator, slash and control character becomes exactly one space, so the
		// ".*-" in "removed.*-hopefully" leaves three spaces.
		positiveTest("(funny)[these]{stuff}really+get=removed.*-hopefully\rthey\tdo,get!removed/yep",
					 " FUNNY  THESE  STUFF REALLY GET REMOVED   HOPEFULLY THEY DO GET REMOVED YEP");
	}

	public void testMisc() throws IOException {
		// The stream form ends every output line with "\r\n", even the last line, which had no
		// newline, and keeps leading and trailing spaces.
		positiveStreamTest("first line\nsecond line with trailing space \n third line with no new line after it",
						   "FIRST LINE\r\nSECOND LINE WITH TRAILING SPACE \r\n THIRD LINE WITH NO NEW LINE AFTER IT\r\n");
	}
	
	public void positiveTest(String pInput, String pExpected) {
		Normalizer n = new Normalizer();
		String normalized = n.normalize(pInput);
		Assert.assertEquals(normalized, pExpected);
	}
	
	public void positiveStreamTest(String pInput, String pExpected) throws IOException {
		StringReader r = new StringReader(pInput);
		StringWriter w = new StringWriter();
		Normalizer n = new Normalizer();
		n.normalize(r, w);
		String normalized = w.toString();
		Assert.assertEquals(normalized, pExpected);
	}
}
