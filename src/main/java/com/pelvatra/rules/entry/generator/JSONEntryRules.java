/*
 * Root object that Gson fills from the rules JSON; Rules defaults empty.
 */
package com.pelvatra.rules.entry.generator;

import org.apache.log4j.Logger;

public class JSONEntryRules 
{
    private static transient Logger mLog = Logger.getLogger(JSONEntryRules.class);  


    public JSONRule[] Rules = new JSONRule[0];
}
