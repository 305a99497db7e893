/*
 * Defines the fourteen kinds of target a cache change command can name, as singleton instances
 * with int codes 0 through 13 and mixed-case names such as "EntityDetails". A static Hashtable,
 * built after the instances, maps each name to its instance. valueOf reads that table, enumerate
 * exposes its values, and readResolve sends deserialized objects through valueOf so only the
 * shared instances circulate. Adding a target needs a new code, a new instance and a matching put
 * in init(); without the put, valueOf and deserialization reject its name.
 */
package com.pelvatra.basin.encoding.types;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class TSSCacheCommandChangeTargetType implements Serializable {
    // type values
    public final static int CONTACT_TYPE = 0;
    public final static int ENTITY_TYPE = 1;
    public final static int ENTITYDETAILS_TYPE = 2;
    public final static int ENTITYTYPE_TYPE = 3;
    public final static int ENTRY_TYPE = 4;
    public final static int ENTRYTYPE_TYPE = 5;
    public final static int LEGALTYPE_TYPE = 6;
    public final static int LOGIN_TYPE = 7;
    public final static int NOTIFICATION_TYPE = 8;
    public final static int PERSISTENTCACHEPURGE_TYPE = 9;
    public final static int RELATIONSHIP_TYPE = 10;
    public final static int RELATIONSHIPTYPE_TYPE = 11;
    public final static int SEARCH_TYPE = 12;
    /**
     * Codes are contiguous from 0, so 13 is the highest and a further target would take 14.
     */
    public final static int ATTRIBUTEDEF_TYPE = 13;

    // type instances
    public final static TSSCacheCommandChangeTargetType CONTACT = new TSSCacheCommandChangeTargetType(CONTACT_TYPE, "Contact");
    public final static TSSCacheCommandChangeTargetType ENTITY = new TSSCacheCommandChangeTargetType(ENTITY_TYPE, "Entity");
    public final static TSSCacheCommandChangeTargetType ENTITYDETAILS = new TSSCacheCommandChangeTargetType(ENTITYDETAILS_TYPE, "EntityDetails");
    public final static TSSCacheCommandChangeTargetType ENTITYTYPE = new TSSCacheCommandChangeTargetType(ENTITYTYPE_TYPE, "EntityType");
    public final static TSSCacheCommandChangeTargetType ENTRY = new TSSCacheCommandChangeTargetType(ENTRY_TYPE, "Entry");
    public final static TSSCacheCommandChangeTargetType ENTRYTYPE = new TSSCacheCommandChangeTargetType(ENTRYTYPE_TYPE, "EntryType");
    public final static TSSCacheCommandChangeTargetType LEGALTYPE = new TSSCacheCommandChangeTargetType(LEGALTYPE_TYPE, "LegalType");
    public final static TSSCacheCommandChangeTargetType LOGIN = new TSSCacheCommandChangeTargetType(LOGIN_TYPE, "Login");
    public final static TSSCacheCommandChangeTargetType NOTIFICATION = new TSSCacheCommandChangeTargetType(NOTIFICATION_TYPE, "Notification");
    public final static TSSCacheCommandChangeTargetType PERSISTENTCACHEPURGE = new TSSCacheCommandChangeTargetType(PERSISTENTCACHEPURGE_TYPE, "PersistentCachePurge");
    public final static TSSCacheCommandChangeTargetType RELATIONSHIP = new TSSCacheCommandChangeTargetType(RELATIONSHIP_TYPE, "Relationship");
    public final static TSSCacheCommandChangeTargetType RELATIONSHIPTYPE = new TSSCacheCommandChangeTargetType(RELATIONSHIPTYPE_TYPE, "RelationshipType");
    public final static TSSCacheCommandChangeTargetType SEARCH = new TSSCacheCommandChangeTargetType(SEARCH_TYPE, "Search");
    public final static TSSCacheCommandChangeTargetType ATTRIBUTEDEF = new TSSCacheCommandChangeTargetType(ATTRIBUTEDEF_TYPE, "AttributeDef");

    /**
     * Initialized after every instance field above. Moved higher, init() would insert nulls, which
     * Hashtable refuses with a NullPointerException.
     */
    private static Hashtable _memberTable = init();

    /**
     * These keep -1 and null only for an object made by the no-arg constructor; the named
     * instances always set both.
     */
    private int type = -1;
    private String stringValue = null;

    private TSSCacheCommandChangeTargetType() {
    }

    private TSSCacheCommandChangeTargetType(int type, String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * The returned values follow Hashtable internals, not the 0 to 13 codes.
     */
    public static Enumeration enumerate() {
        return (_memberTable.elements());
    }

    public int getType() {
        return (type);
    }

    /**
     * Keys must equal the names passed to the constructors exactly, because valueOf and
     * readResolve look instances up by their toString text. A mismatched key here would make that
     * instance unreachable by name.
     */
    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("Contact", CONTACT);
        members.put("Entity", ENTITY);
        members.put("EntityDetails", ENTITYDETAILS);
        members.put("EntityType", ENTITYTYPE);
        members.put("Entry", ENTRY);
        members.put("EntryType", ENTRYTYPE);
        members.put("LegalType", LEGALTYPE);
        members.put("Login", LOGIN);
        members.put("Notification", NOTIFICATION);
        members.put("PersistentCachePurge", PERSISTENTCACHEPURGE);
        members.put("Relationship", RELATIONSHIP);
        members.put("RelationshipType", RELATIONSHIPTYPE);
        members.put("Search", SEARCH);
        members.put("AttributeDef", ATTRIBUTEDEF);
        return members;
    }

    private Object readResolve() {
        return TSSCacheCommandChangeTargetType.valueOf(stringValue);
    }

    public String toString() {
        return (stringValue);
    }

    /**
     * Matching is exact and case-sensitive: "Entity" yields ENTITY, while "ENTITY" or "entity"
     * throws IllegalArgumentException. So does null, whose message reads 'null' is not a valid
     * TSSCacheCommandChangeTargetType.
     */
    public static TSSCacheCommandChangeTargetType valueOf(String string) {
        Object obj = null;

        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TSSCacheCommandChangeTargetType";
            throw new IllegalArgumentException(err);
        }

        return ((TSSCacheCommandChangeTargetType) obj);
    }

}
