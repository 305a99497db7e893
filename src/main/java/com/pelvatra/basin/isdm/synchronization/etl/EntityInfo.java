package com.pelvatra.basin.isdm.synchronization.etl;

/**
 * Used to store Entity specific data.
 */
public class EntityInfo
{
    /**
     * These are plain public fields with no checks, so any of them may be null.
     */
    public String  shortName; //short name
    public String  longName;
    public String  customerID;
    public String  entityType;
    public String  entityID;
}
