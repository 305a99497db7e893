package com.pelvatra.basin.validate;

/**
 * Operations that can be guarded on a field.
 *
 */
public enum GuardedOperation {
    /**
     * The lower-cased constant name appears in InvalidOperationException messages.
     */
    Create,
    Update,
    Delete,
    Find
}
