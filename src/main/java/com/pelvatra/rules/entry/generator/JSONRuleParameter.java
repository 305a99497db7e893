/*
 * Values for a condition: Comparison picks the date operator, and IDs list entry types, users or
 * teams.
 */
package com.pelvatra.rules.entry.generator;

import org.apache.log4j.Logger;

public class JSONRuleParameter 
{
    private static transient Logger mLog = Logger.getLogger(JSONRuleParameter.class);

    
    public String Comparison;
    public String[] IDs;
    public String Attribute;
    public Long TargetDate;
    public Long Distance;
}
