package com.pelvatra.basin.entry;

/**
 * Marks the set of standard Core DB TSS field sizes
 */
public interface DBConstants {

    /* The standard database string size */
    public final static int ID_LENGTH = 32;
    /**
     * Hash fields use the same size as ID fields. The string sizes run from 16 up to 2048.
     */
    public final static int HASH_LENGTH = 32;
    public final static int XSHORT_STRING_LENGTH = 16;
    public final static int SHORT_STRING_LENGTH = 128;
    public final static int MID_STRING_LENGTH = 256;
    public final static int LONG_STRING_LENGTH = 1024;
    public final static int XLONG_STRING_LENGTH = 2048;
}
