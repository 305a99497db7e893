/*
 * Supplies the rule splitter and the bracketed ID line that subclass footers place around their
 * notice.
 */
package com.pelvatra.emailspoolerdispatcher.mail.generator;

public class FooterWithIDGenerator {

    protected String getSplitter() {
        return "<hr align=\"left\" size=\"2\" width=\"95%\" />";
    }

    protected String getIDSection(String pID) {
        return "TAMALE-ID: [" + pID + "]";
    }

}
