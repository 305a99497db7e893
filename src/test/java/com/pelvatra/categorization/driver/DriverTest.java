/*
 * Runs Driver.main over a category data file with one corporate, ACME (Acme Industries), and one
 * abbreviation. It also passes two texts, one naming the company in full and one as "Acme Inds".
 * Driver writes a score file per text into the working directory. The test requires the two score
 * files to be identical and then deletes them.
 */
package com.pelvatra.categorization.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Driver loads the abbreviations of its category data file, so a company named in a text by an
 * abbreviation (INDS for INDUSTRIES) scores as under its full name.
 */
public class DriverTest
{
	/**
	 * The entity's child elements reset xmlns to empty, unlike their parents. The single
	 * abbreviation maps INDS to the canonical form INDUSTRIES, and the stop and override lists are
	 * present but empty.
	 */
	private static final String DATA = "<TSSCorporateCategoryData xmlns=\"http://www.pelvatra.com/schema/categorization\">"
			+ "<ServerID>drivertest</ServerID><TSSCorporateList><TSSCorporate>"
			+ "<e:TSSEntity xmlns:e=\"http://www.pelvatra.com/schema/entity\" _public=\"true\" valid=\"true\">"
			+ "<entity-iD xmlns=\"\">acme</entity-iD><shortname xmlns=\"\">ACME</shortname><name xmlns=\"\">Acme Industries</name>"
			+ "</e:TSSEntity><d:TSSEntityDetails xmlns:d=\"http://www.pelvatra.com/schema/entity/details\" EntityID=\"acme\"/>"
			+ "</TSSCorporate></TSSCorporateList><TSSAbbreviationList><TSSAbbreviation valid=\"true\">"
			+ "<canonical-form xmlns=\"\">INDUSTRIES</canonical-form><abbreviation xmlns=\"\">INDS</abbreviation>"
			+ "</TSSAbbreviation></TSSAbbreviationList><TSSStopList/><TSSFMROverrideList/></TSSCorporateCategoryData>";

	@Rule
	public final TemporaryFolder mDir = new TemporaryFolder();

	/**
	 * Writes pText as UTF-8 under pName in this test's temporary folder and returns the file.
	 */
	private File write(final String pName, final String pText) throws Exception
	{
		return Files.write(new File(mDir.getRoot(), pName).toPath(), pText.getBytes(StandardCharsets.UTF_8)).toFile();
	}

	@Test
	public void anAbbreviatedNameScoresAsItsFullName() throws Exception
	{
		// Driver writes NAME_<ServerID>.cat into the working directory.
		final File myFull = new File("full_drivertest.cat"), myAbbreviated = new File("abbreviated_drivertest.cat");
		try
		{
			// "-f" precedes the data file, and the two text files follow; their names give the
			// score file names above.
			Driver.main(new String[] { "-f", write("data.xml", DATA).getPath(), write("full.txt", "Shares of Acme Industries rose.").getPath(),
					write("abbreviated.txt", "Shares of Acme Inds rose.").getPath() });
			final String myScores = new String(Files.readAllBytes(myFull.toPath()), StandardCharsets.UTF_8);
			// The score text must begin with ACME's short name, a tab, the full name and a tab, on
			// a line ranked 1.
			assertTrue(myScores, myScores.startsWith("  1 ACME\tAcme Industries\t"));
			// Equal output for both texts shows "Inds" scored as "Industries".
			assertEquals(myScores, new String(Files.readAllBytes(myAbbreviated.toPath()), StandardCharsets.UTF_8));
		}
		finally
		{
			// Deleted in finally because the files lie outside the temporary folder and would
			// remain after a failed assertion.
			myFull.delete();
			myAbbreviated.delete();
		}
	}
}
