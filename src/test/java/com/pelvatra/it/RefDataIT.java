package com.pelvatra.it;

import static org.junit.Assert.assertTrue;

import com.pelvatra.refdata.ReferenceDataScraper;

import org.junit.Test;

/**
 * ReferenceDataScraper reads the industry list of the reference-data site (the stand-in
 * stubs/refdata, started by bin/start.sh on localhost:8599), then each industry's companies.
 */
public class RefDataIT
{
	@Test
	public void industriesAndTheirCompaniesAreScraped() throws Exception
	{
		final ReferenceDataScraper myScraper = new ReferenceDataScraper();
		myScraper.scrapeIndustries();
		final String myLoad = myScraper.toString();
		assertTrue(myLoad, myLoad.contains("Agricultural Chemicals") && myLoad.contains("Quibblefrost Industries Inc"));
	}
}
