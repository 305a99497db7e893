/*
 * One condition or exception of a rule; ID selects the generated clause and Parameters supply its
 * values.
 */
package com.pelvatra.rules.entry.generator;

import org.apache.log4j.Logger;

public class JSONRuleConditions 
{
    private static transient Logger mLog = Logger.getLogger(JSONRuleConditions.class);    

    
    public String Name;
    public String ID;
    public String Editor;
    public JSONRuleParameter Parameters;
}
