/*
 * Supplies the horizontal-rule splitter and the "TAMALE-ID: [id]" tag that footer generators
 * append.
 */
package com.pelvatra.email.generator;

public class FooterWithIDGenerator {

	protected String getSplitter() {
		return "<hr align=\"left\" size=\"2\" width=\"95%\" />";
	}
	
	protected String getIDSection(String pID) {
		return "TAMALE-ID: ["+pID+"]";
				
	}
}
