/*
 * Declares nine abstract long accessors, one sequence number per named record kind, with no logic
 * of its own; subclasses supply every value.
 */
package com.pelvatra.basin.query.intf;

public abstract class DeltaQuery {
    public abstract long getEntitySequenceNumber();
    public abstract long getEntityTypeSequenceNumber();
    public abstract long getEntryTypeSequenceNumber();
    public abstract long getEntrySequenceNumber();
    public abstract long getContactSequenceNumber();
    public abstract long getNotificationSequenceNumber();
    public abstract long getRelationshipSequenceNumber();
    public abstract long getRelationshipTypeSequenceNumber();
    public abstract long getLegalTypeSequenceNumber();
}
