/*
 * String constants whose values are identical to their own names. Both XML consumers here
 * implement this interface, so they can use these names without qualification.
 */
package com.pelvatra.basin.isdm.synchronization.consumers;

/**
 * All shared Constants for RefData Importer
 */
public interface Constants {

    public final static String REFERENCE_DATA_IMPORTER = "REFERENCE_DATA_IMPORTER";
    public final static String WARNING = "WARNING";

    public final static String CREATED = "CREATED";
    public final static String DELETED = "DELETED";
    public final static String UPDATED = "UPDATED";
    public final static String ERROR = "ERROR";
    public final static String CREATE = "CREATE";
    public final static String UPDATE = "UPDATE";
    public final static String DELETE = "DELETE";
    public final static String NOOP = "NOOP";
    public final static String UNION = "UNION";
    public final static String RESET = "RESET";
}
