/*
 * One rule read from JSON: its Actions, Conditions and Exceptions become a generated Drools rule,
 * and Result and StopProcessing shape its outcome.
 */
package com.pelvatra.rules.entry.generator;

import org.apache.log4j.Logger;

public class JSONRule 
{
    private static transient Logger mLog = Logger.getLogger(JSONRule.class);

    
    public String[] Actions = new String[0];
    public String Name;
    public boolean Enabled;
    public JSONRuleConditions[] Conditions = new JSONRuleConditions[0];
    public JSONRuleConditions[] Exceptions = new JSONRuleConditions[0];
    public boolean Result;
    public boolean StopProcessing = false;
}
