/*
 * Maps eleven fixed text names to one shared instance each, and each instance carries an int code,
 * so callers can move between stored text, the instance and a code they can switch on. The static
 * constants are built first, and then init() indexes them by their text in a Hashtable. valueOf
 * looks a name up in that table, enumerate walks it, and readResolve sends deserialized copies
 * through valueOf. Both constructors are private, so the eleven constants are the only named
 * values, and callers compare them with ==.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Type-safe enumeration of the kinds of object a last-operation record refers to. The string
 * forms are stored in ts_last_operation.data_type and equal the TypeClass.Type names (or its
 * lastOpName, "AttributeDefinition"). IncrementalDeltaRefreshAttempt switches on the codes:
 * 0 Relationship, 2 Entity, 6 Contact, 7 Entry.
 */
public class LastOperationDataTypeType implements Serializable {
    // type values
    public final static int RELATIONSHIP_TYPE = 0;
    /**
     * Codes run from 0 to 10 with no gaps, one per instance. A new value needs an unused code and
     * a matching init() entry, because valueOf only finds names that init() put in the table.
     */
    public final static int RELATIONSHIPTYPE_TYPE = 1;
    public final static int ENTITY_TYPE = 2;
    public final static int ENTITYTYPE_TYPE = 3;
    public final static int ENTITYDETAILS_TYPE = 4;
    public final static int LEGALTYPE_TYPE = 5;
    public final static int CONTACT_TYPE = 6;
    public final static int ENTRY_TYPE = 7;
    public final static int ENTRYTYPE_TYPE = 8;
    public final static int NOTIFICATION_TYPE = 9;
    public final static int ATTRIBUTEDEFINITION_TYPE = 10;

    // type instances
    public final static LastOperationDataTypeType RELATIONSHIP = new LastOperationDataTypeType(RELATIONSHIP_TYPE, "Relationship");
    /**
     * The text given here is what toString returns and what the table is keyed by, so it must
     * match the init() key exactly.
     */
    public final static LastOperationDataTypeType RELATIONSHIPTYPE = new LastOperationDataTypeType(RELATIONSHIPTYPE_TYPE, "RelationshipType");
    public final static LastOperationDataTypeType ENTITY = new LastOperationDataTypeType(ENTITY_TYPE, "Entity");
    public final static LastOperationDataTypeType ENTITYTYPE = new LastOperationDataTypeType(ENTITYTYPE_TYPE, "EntityType");
    public final static LastOperationDataTypeType ENTITYDETAILS = new LastOperationDataTypeType(ENTITYDETAILS_TYPE, "EntityDetails");
    public final static LastOperationDataTypeType LEGALTYPE = new LastOperationDataTypeType(LEGALTYPE_TYPE, "LegalType");
    public final static LastOperationDataTypeType CONTACT = new LastOperationDataTypeType(CONTACT_TYPE, "Contact");
    public final static LastOperationDataTypeType ENTRY = new LastOperationDataTypeType(ENTRY_TYPE, "Entry");
    public final static LastOperationDataTypeType ENTRYTYPE = new LastOperationDataTypeType(ENTRYTYPE_TYPE, "EntryType");
    public final static LastOperationDataTypeType NOTIFICATION = new LastOperationDataTypeType(NOTIFICATION_TYPE, "Notification");
    public final static LastOperationDataTypeType ATTRIBUTEDEFINITION = new LastOperationDataTypeType(ATTRIBUTEDEFINITION_TYPE, "AttributeDefinition");

    /**
     * Must follow the constants: init() reads them.
     */
    private static Hashtable _memberTable = init();

    /**
     * Only an object made by the no-argument constructor keeps -1 and null. Each named constant
     * gets a code from 0 to 10 and a non-null name.
     */
    private int type = -1;
    private String stringValue = null;

    private LastOperationDataTypeType() {
    }

    private LastOperationDataTypeType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Hashtable.elements yields values in no defined order, so callers must not expect code order
     * from this enumeration.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    /**
     * Each key repeats its constructor text. For example, "EntityDetails" maps to ENTITYDETAILS,
     * whose getType() is 4.
     */
    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("Relationship", RELATIONSHIP);
        members.put("RelationshipType", RELATIONSHIPTYPE);
        members.put("Entity", ENTITY);
        members.put("EntityType", ENTITYTYPE);
        members.put("EntityDetails", ENTITYDETAILS);
        members.put("LegalType", LEGALTYPE);
        members.put("Contact", CONTACT);
        members.put("Entry", ENTRY);
        members.put("EntryType", ENTRYTYPE);
        members.put("Notification", NOTIFICATION);
        members.put("AttributeDefinition", ATTRIBUTEDEFINITION);
        return members;
    }

    /**
     * Returns the shared constant so a deserialized value still compares equal with ==.
     */
    private Object readResolve() {
        // If the serialized name is null or not a key, valueOf throws IllegalArgumentException and
        // deserialization fails instead of producing a stray instance.
        return LastOperationDataTypeType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive; an unknown string or null throws
     * IllegalArgumentException.
     */
    public static LastOperationDataTypeType valueOf(String string) {
        Object obj = null;

        // The null check avoids Hashtable.get, which throws NullPointerException on a null key, so
        // a null name ends in the same IllegalArgumentException as an unknown one.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            // valueOf("entity") lands here, because "Entity" differs in case, and the message
            // reads 'entity' is not a valid LastOperationDataTypeType.
            String err = "'" + string + "' is not a valid LastOperationDataTypeType";
            throw new IllegalArgumentException(err);
        }

        return ((LastOperationDataTypeType) obj);
    }

}
