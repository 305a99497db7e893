/*
 * Maps each kind of stored record to the pieces that handle it: a cache command, a manager session
 * class, a table name, an encoding class in com.pelvatra.basin.encoding, a wrapper class, an API
 * interface and a cache. Each Type constant overrides the abstract hooks and any defaults it
 * needs, and shared methods derive id, name and type-id field names from the constant's name and
 * from whether it is a type-of-type. Loading the enum resolves every constant's encoding class by
 * reflection, so one missing class stops the whole enum from initialising. Static lookups run the
 * other way, from an encoding or wrapper class, an API interface name or a last-operation type
 * back to a constant.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IAttributeDef;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IEntityType;
import com.pelvatra.basin.api.IPermission;
import com.pelvatra.basin.api.IRelationship;
import com.pelvatra.basin.api.IRelationshipType;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IResearchType;
import com.pelvatra.basin.api.IResearchVersion;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.attribute.definition.AttributeDefCacheCommand;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.contact.login.LoginCacheCommand;
import com.pelvatra.basin.credential.CredentialListCacheCommand;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entity.EntityListCacheCommand;
import com.pelvatra.basin.entity.details.EntityDetailsCacheCommand;
import com.pelvatra.basin.entity.type.EntityTypeCacheCommand;
import com.pelvatra.basin.entity.type.cache.EntityTypeCache;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.file.EntryFileCacheCommand;
import com.pelvatra.basin.entry.type.EntryTypeCacheCommand;
import com.pelvatra.basin.entry.type.cache.EntryTypeCache;
import com.pelvatra.basin.entry.version.EntryVersionCacheCommand;
import com.pelvatra.basin.idle.IdleCacheCommand;
import com.pelvatra.basin.interfaces.AttributeDefSession;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.CredentialListSession;
import com.pelvatra.basin.interfaces.EntityDetailsSession;
import com.pelvatra.basin.interfaces.EntityListSession;
import com.pelvatra.basin.interfaces.EntityTypeSession;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.interfaces.EntryTypeSession;
import com.pelvatra.basin.interfaces.EntryVersionSession;
import com.pelvatra.basin.interfaces.IManager;
import com.pelvatra.basin.interfaces.IdleListSession;
import com.pelvatra.basin.interfaces.LastOperationListSession;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.interfaces.NotificationListSession;
import com.pelvatra.basin.interfaces.PersistentCachePurgeListSession;
import com.pelvatra.basin.interfaces.PreferencesListSession;
import com.pelvatra.basin.interfaces.RelationshipListSession;
import com.pelvatra.basin.interfaces.RelationshipTypeSession;
import com.pelvatra.basin.interfaces.ValidRelationshipSession;
import com.pelvatra.basin.lastoperation.LastOperationCacheCommand;
import com.pelvatra.basin.lastoperation.purge.PersistentCachePurgeCacheCommand;
import com.pelvatra.basin.notification.NotificationCacheCommand;
import com.pelvatra.basin.preference.PreferenceCacheCommand;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;
import com.pelvatra.basin.relationship.type.RelationshipTypeCacheCommand;
import com.pelvatra.basin.relationship.type.cache.RelationshipTypeCache;
import com.pelvatra.basin.relationship.valid.ValidRelationshipCacheCommand;
import com.pelvatra.util.Util;

import java.util.Collections;
import java.util.EnumSet;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Adds only a varargs constructor to TSProxy; the nested Type enum carries the per-kind mapping
 * and uses no TypeClass instance.
 */
public class TypeClass extends TSProxy {

    /**
     * Passes the targets unchanged to TSProxy; calling with no arguments passes an empty array,
     * not null.
     */
    public TypeClass(Object... tgts) {
        super(tgts);
    }


    /**
     * Each constant must supply castorName, tableName, getManagerClass and getCache, since those
     * are abstract; every other hook has a default that a constant may override. Declaration order
     * matters: isPrimaryType compares ordinals against Alias, and fromClass returns the first
     * match in this order.
     */
    public enum Type {

        /**
         * The only constant that overrides lastOpName, so fromLastOperationType resolves the
         * last-operation name AttributeDefinition to it through its fallback loop; its id field is
         * spelled out, where the default would give AttributeDefID.
         */
        AttributeDef {
            protected Class<? extends IManager> getManagerClass() {
                return AttributeDefSession.class;
            }

            public CacheCommand newCacheCommand() throws Exception {
                return new AttributeDefCacheCommand();
            }

            protected String tableName() {
                return "ts_attrdef";
            }

            protected String castorName() {
                return "TSSAttributeDefinition";
            }

            protected String idField() {
                return "AttributeDefinitionID";
            }

            protected String lastOpName() {
                return "AttributeDefinition";
            }

            protected String apiName() {
                return "IAttributeDef";
            }

            protected Class getAPIClass() {
                return IAttributeDef.class;
            }

            protected Class getWrapperClass() {
                return TSAttributeDef.class;
            }

            // getCache is declared without throws, so each override catches the checked exception
            // from its CacheUtils getter and returns the result of Util.rethrow, which lets the
            // method compile without a separate return.
            public Cache getCache() {
                try {
                    return CacheUtils.getAttributeDefCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Marked as a type-of-type through isType, so the shared helpers give typeID as its id
         * field and typeName as its name field; it keeps the default TSObject wrapper.
         */
        EntityType {
            // Casts the shared cache to EntityTypeCache to reach its getByTypeName, overriding the
            // throwing default.
            public MarshalledObject getByTypeName(String pName) throws Exception {
                EntityTypeCache cache = (EntityTypeCache) getCache();
                return cache.getByTypeName(pName);
            }

            public CacheCommand newCacheCommand() throws Exception {
                return new EntityTypeCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return EntityTypeSession.class;
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getEntityTypeCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }

            protected String tableName() {
                return "ts_entity_type";
            }

            protected String castorName() {
                return "TSSEntityType";
            }

            protected String apiName() {
                return "IEntityType";
            }

            protected Class getAPIClass() {
                return IEntityType.class;
            }

            protected boolean isType() {
                return true;
            }
        },
        /**
         * Also a type-of-type, and the constant that Relationship.getTypeType finds by appending
         * Type to its name; unlike EntityType and EntryType it declares its own wrapper,
         * TSRelType.
         */
        RelationshipType {
            public MarshalledObject getByTypeName(String pName) throws Exception {
                RelationshipTypeCache cache = (RelationshipTypeCache) getCache();
                return cache.getByTypeName(pName);
            }

            public CacheCommand newCacheCommand() throws Exception {
                return new RelationshipTypeCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return RelationshipTypeSession.class;
            }

            protected String tableName() {
                return "ts_relationship_type";
            }

            protected Class getWrapperClass() {
                return TSRelType.class;
            }

            protected String apiName() {
                return "IRelationshipType";
            }

            protected Class getAPIClass() {
                return IRelationshipType.class;
            }

            protected boolean isType() {
                return true;
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getRelationshipTypeCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }

            protected String castorName() {
                return "TSSRelationshipType";
            }
        },
        /**
         * Reached from Entry by appending Type to its name, and from the API side through
         * IResearchType, which fromAPIType rewrites to EntryType.
         */
        EntryType {
            public MarshalledObject getByTypeName(String pName) throws Exception {
                EntryTypeCache cache = (EntryTypeCache) getCache();
                return cache.getByTypeName(pName);
            }

            public CacheCommand newCacheCommand() throws Exception {
                return new EntryTypeCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return EntryTypeSession.class;
            }

            protected String tableName() {
                return "ts_entry_type";
            }


            protected String apiName() {
                return "IResearchType";
            }

            protected boolean isType() {
                return true;
            }

            protected Class getAPIClass() {
                return IResearchType.class;
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getEntryTypeCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }

            protected String castorName() {
                return "TSSEntryType";
            }

        },
        /**
         * Does not override isType, so despite its name it counts as a plain record: idField gives
         * LegalTypeID and nameField gives name. It has no API class and uses the default TSObject
         * wrapper.
         */
        LegalType {
            public CacheCommand newCacheCommand() throws Exception {
                return new ValidRelationshipCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return ValidRelationshipSession.class;
            }

            protected String tableName() {
                return "ts_valid_relationship";
            }

            protected String castorName() {
                return "TSSLegalType";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getValidRelationshipCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Its typeField is derived as EntityTypeID and getTypeType yields EntityType; it is one of
         * the four indexed types.
         */
        Entity {
            public CacheCommand newCacheCommand() throws Exception {
                return new EntityListCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return EntityListSession.class;
            }

            protected String apiName() {
                return "IEntity";
            }

            protected Class getAPIClass() {
                return IEntity.class;
            }

            protected String tableName() {
                return "ts_entity";
            }

            protected String castorName() {
                return "TSSEntity";
            }

            @Override
            protected Class getWrapperClass() {
                return TSEntity.class;
            }

            // The Entity type really covers two different types:
            // A contact is an incomplete entity.
            public EnumSet<Type> expand() {
                return EnumSet.of(this, Contact);
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getEntityCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * getTypeType gives null here, because typeType looks for a constant named ContactType,
         * finds none and swallows the exception.
         */
        Contact {
            public CacheCommand newCacheCommand() throws Exception {
                return new ContactListCacheCommand();
            }

            protected Class getWrapperClass() {
                return TSContact.class;
            }

            protected Class<? extends IManager> getManagerClass() {
                return ContactListSession.class;
            }

            protected String tableName() {
                return "ts_contact_info";
            }

            protected String castorName() {
                return "TSSContact";
            }

            protected String apiName() {
                return "IContact";
            }

            protected Class getAPIClass() {
                return IContact.class;
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getContactCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Reached by fromAPIType from IResearch and from names such as INote or IResearchThread,
         * all rewritten to Entry; getTypeType yields EntryType.
         */
        Entry {

            public CacheCommand newCacheCommand() throws Exception {
                return new EntryCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return EntryListSession.class;
            }

            protected String tableName() {
                return "ts_entry";
            }

            protected String castorName() {
                return "TSSEntry";
            }

            protected Class getWrapperClass() {
                return TSEntry.class;
            }

            protected String apiName() {
                return "IResearch";
            }

            protected Class getAPIClass() {
                return IResearch.class;
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getEntryCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }

        },
        /**
         * Indexed like Entry, Entity and Contact, but it has no API class; its table name is the
         * literal N/A, as are those of EntityDetails, UserPreferences and IdleMessage.
         */
        Notification {
            public CacheCommand newCacheCommand() throws Exception {
                return new NotificationCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return NotificationListSession.class;
            }

            protected String tableName() {
                return "N/A";
            }

            protected String castorName() {
                return "TSSNotification";
            }

            protected Class getWrapperClass() {
                return TSNotification.class;
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getNotificationCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * The only constant overriding typeField; the default would give RelationshipTypeID.
         */
        Relationship {
            public CacheCommand newCacheCommand() throws Exception {
                return new RelationshipListCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return RelationshipListSession.class;
            }

            protected String tableName() {
                return "ts_relationship";
            }

            protected String castorName() {
                return "TSSRelationship";
            }

            protected Class getWrapperClass() {
                return TSRelationship.class;
            }

            protected String typeField() {
                return "TypeID";
            }

            protected String apiName() {
                return "IRelationship";
            }

            protected Class getAPIClass() {
                return IRelationship.class;
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getRelationshipCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Overrides idField to EntityID, the same value the default gives Entity, since its own
         * default would be EntityDetailsID.
         */
        EntityDetails {
            public CacheCommand newCacheCommand() throws Exception {
                return new EntityDetailsCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return EntityDetailsSession.class;
            }

            protected String tableName() {
                return "N/A";
            }

            protected String castorName() {
                return "TSSEntityDetails";
            }

            protected String idField() {
                return "EntityID";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getEntityDetailsCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * First non-primary constant: isPrimaryType is false for it and every constant after it.
         * With no manager class and no newCacheCommand override, its newCacheCommand throws
         * NoSuchMethodException.
         */
        Alias {
            protected Class<? extends IManager> getManagerClass() {
                return null;
            }

            protected String tableName() {
                return "ts_entity_alias";
            }

            protected String castorName() {
                return "TSSAlias";
            }

            @Override
            protected Class getWrapperClass() {
                return TSAlias.class;
            }

            public Cache getCache() {

                try {
                    return CacheUtils.getAliasCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }

        },
        /**
         * No manager, and newCacheCommand falls back to the throwing default; its id field is
         * OfficerID instead of the derived CorpOfficerID.
         */
        CorpOfficer {

            protected Class<? extends IManager> getManagerClass() {
                return null;
            }

            protected String tableName() {
                return "ts_corporate_officer";
            }

            protected String castorName() {
                return "TSSCorpOfficer";
            }

            @Override
            protected Class getWrapperClass() {
                return TSOfficer.class;
            }

            protected String idField() {
                return "OfficerID";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getCorporateOfficerCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Keeps the default TSObject wrapper and the throwing newCacheCommand, and has no manager
         * class.
         */
        CorpLink {
            protected Class<? extends IManager> getManagerClass() {
                return null;
            }

            protected String tableName() {
                return "ts_corp_weblink";
            }

            protected String castorName() {
                return "TSSCorpLink";
            }

            // There is no API class and no cache.
            public Cache getCache() {
                return null;
            }
        },
        /**
         * fromAPIType maps IUser here by rewriting User to Login; the default idField gives
         * LoginID, the value that UserPreferences and IdleMessage declare explicitly.
         */
        Login {
            public CacheCommand newCacheCommand() throws Exception {
                return new LoginCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return LoginSession.class;
            }

            protected String tableName() {
                return "ts_login";
            }

            protected String castorName() {
                return "TSSLogin";
            }

            protected Class getWrapperClass() {
                return TSUser.class;
            }

            protected String apiName() {
                return "IUser";
            }

            protected Class getAPIClass() {
                return IUser.class;
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getLoginCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Reached from IPermission; its name field is externalIdentifier instead of the default
         * name, and its id field is the derived CredentialID.
         */
        Credential {
            public CacheCommand newCacheCommand() throws Exception {
                return new CredentialListCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return CredentialListSession.class;
            }

            protected String tableName() {
                return "ts_credential";
            }

            protected String castorName() {
                return "TSSCredential";
            }

            protected String apiName() {
                return "IPermission";
            }

            protected Class getAPIClass() {
                return IPermission.class;
            }

            protected String nameField() {
                return "externalIdentifier";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getCredentialCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Has a cache but no manager and no cache command, so newCacheCommand throws
         * NoSuchMethodException for it.
         */
        EntryEntity {
            protected Class<? extends IManager> getManagerClass() {
                return null;
            }

            protected String tableName() {
                return "ts_entry_entity";
            }

            protected String castorName() {
                return "TSSEntryEntity";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getEntryEntityCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Reached from IResearchVersion; the explicit idField EntryVersionID matches what the
         * default would derive from the name.
         */
        EntryVersion {
            public CacheCommand newCacheCommand() throws Exception {
                return new EntryVersionCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return EntryVersionSession.class;
            }

            protected String tableName() {
                return "ts_entry_version";
            }

            protected String castorName() {
                return "TSSEntryVersion";
            }

            @Override
            protected Class getWrapperClass() {
                return TSEntryVersion.class;
            }

            protected String apiName() {
                return "IResearchVersion";
            }

            protected Class getAPIClass() {
                return IResearchVersion.class;
            }

            protected String idField() {
                return "EntryVersionID";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getEntryVersionCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }

        },
        /**
         * Unlike the four constants without a cache command, this one returns null from
         * newCacheCommand instead of throwing, and getCache also returns null, so callers get null
         * rather than an exception from both.
         */
        Attribute {
            public CacheCommand newCacheCommand() throws Exception {
                return null;
            }

            protected Class<? extends IManager> getManagerClass() {
                return null;
            }

            protected String tableName() {
                return "ts_attribute";
            }

            protected String castorName() {
                return "TSSAttribute";
            }

            protected Class getWrapperClass() {
                return TSAttribute.class;
            }

            protected String apiName() {
                return "IAttribute";
            }

            protected Class getAPIClass() {
                return IAttribute.class;
            }

            protected String idField() {
                return "AttributeID";
            }

            public Cache getCache() {
                return null;
            }

        },
        /**
         * Like the constants after it, it has a manager and a cache command but no API class, so
         * apiName and getAPIClass return null.
         */
        LastOperation {
            public CacheCommand newCacheCommand() throws Exception {
                return new LastOperationCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return LastOperationListSession.class;
            }

            protected String tableName() {
                return "ts_last_operation";
            }

            protected String castorName() {
                return "TSSLastOperation";

            }

            public Cache getCache() {
                try {
                    return CacheUtils.getLastOperationCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        PersistentCachePurge {
            public CacheCommand newCacheCommand() throws Exception {
                return new PersistentCachePurgeCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return PersistentCachePurgeListSession.class;
            }

            protected String tableName() {
                return "ts_persistent_cache_purge";
            }

            protected String castorName() {
                return "TSSPersistentCachePurge";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getPersistentCachePurgeCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * fromAPIType never returns this constant, because it rewrites any File in an interface
         * name to Entry.
         */
        EntryFile {
            public CacheCommand newCacheCommand() throws Exception {
                return new EntryFileCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return EntryFileListSession.class;
            }

            protected String tableName() {
                return "ts_entry_file";
            }

            protected String castorName() {
                return "TSSEntryFile";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getEntryFileCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Keyed by LoginID rather than the derived UserPreferencesID; fromAPIType cannot reach it,
         * because User in an interface name is rewritten to Login.
         */
        UserPreferences {
            public CacheCommand newCacheCommand() throws Exception {
                return new PreferenceCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return PreferencesListSession.class;
            }

            protected String tableName() {
                return "N/A";
            }

            protected String castorName() {
                return "TSSUserPreferences";
            }

            protected String idField() {
                return "LoginID";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getPreferenceCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        },
        /**
         * Also keyed by LoginID. A constant added after this one is non-primary, while one added
         * before Alias becomes primary.
         */
        IdleMessage {
            public CacheCommand newCacheCommand() throws Exception {
                return new IdleCacheCommand();
            }

            protected Class<? extends IManager> getManagerClass() {
                return IdleListSession.class;
            }

            protected String tableName() {
                return "N/A";
            }

            protected String castorName() {
                return "TSSIdleMessage";
            }

            protected String idField() {
                return "LoginID";
            }

            public Cache getCache() {
                try {
                    return CacheUtils.getIdleCache();
                } catch (Exception e) {
                    return Util.rethrow(e);
                }
            }
        };


        /**
         * Fixed at class initialisation and returned as-is by indexedTypes; the unmodifiable
         * wrapper makes add or remove throw UnsupportedOperationException.
         */
        private static final Set<Type> indexed;

        static {
            // Enum constants are initialised before other static members, so every constant named
            // here already exists when this block runs.
            indexed = Collections.unmodifiableSet(EnumSet.of(
                    Entry, Entity, Contact, Notification));
        }

        /**
         * Each constant's encoding class, resolved once and used by getCastorClass, by fromClass
         * and by the messages of the throwing defaults.
         */
        private Class clazz;

        {
            // Runs as each constant is constructed; castorName dispatches to the constant's
            // override, which works this early because each override returns a literal. A missing
            // class throws RuntimeException, so Type fails to initialise and later uses of it fail
            // with NoClassDefFoundError.
            clazz = findClass(fullName());
        }


        /**
         * Only EntityType, RelationshipType and EntryType override this. Every other type throws
         * here, and the message names the encoding class, e.g.
         * com.pelvatra.basin.encoding.TSSEntity.
         */
        public MarshalledObject getByTypeName(String pName) throws Exception {
            throw new NoSuchMethodException(clazz.getName() + " has no getByTypeName(String pName) on its cache.");
        }


        /**
         * Defaults to the constant's name, which idField and typeField build on; for example Entry
         * gives Entry here, EntryID as id field and EntryTypeID as type field.
         */
        protected String typeName() {
            return toString();
        }

        /**
         * Compared against last-operation names in fromLastOperationType; only AttributeDef
         * overrides it.
         */
        protected String lastOpName() {
            return toString();
        }

        /**
         * null for constants with no API; each non-null override is the simple name of the
         * interface that the same constant returns from getAPIClass.
         */
        protected String apiName() {
            return null;
        }

        /**
         * Combined with castorName by fullName, so every encoding class is looked up in this one
         * package.
         */
        protected String castorPackage() {
            return "com.pelvatra.basin.encoding";
        }

        /**
         * Every constant supplies this, and the instance initialiser calls it during construction,
         * so an override must not depend on other constants or static fields.
         */
        protected abstract String castorName();

        /**
         * For example, Entity gives "com.pelvatra.basin.encoding.TSSEntity".
         */
        protected String fullName() {
            return castorPackage() + '.' + castorName();
        }

        /**
         * Never null, because the initialiser throws instead of storing a missing class.
         */
        protected Class getCastorClass() {
            return clazz;
        }

        /**
         * Default for constants that declare no wrapper; since many share TSObject,
         * fromClass(TSObject.class) returns the first of them in declaration order, EntityType.
         */
        protected Class getWrapperClass() {
            return TSObject.class;
        }

        /**
         * Type-of-type constants all share typeID; the others append ID to their name, e.g.
         * Relationship gives RelationshipID while EntityType gives typeID.
         */
        protected String idField() {
            return (isType() ? "type" : typeName()) + "ID";
        }

        /**
         * Credential is the only override, giving externalIdentifier.
         */
        protected String nameField() {
            return isType() ? "typeName" : "name";
        }

        /**
         * For example Entry gives EntryTypeID; Relationship overrides it with TypeID.
         */
        protected String typeField() {
            return typeName() + "Type" + "ID";
        }

        /**
         * Required of every constant; most return a name beginning with ts_.
         */
        protected abstract String tableName();

        /**
         * Most constants stand for a single type; Entity is the only override and widens to
         * include Contact.
         */
        public EnumSet<Type> expand() {
            return EnumSet.of(this);
        }


        /**
         * null where there is no API interface; fromAPIType does not consult this and matches by
         * rewritten name instead.
         */
        protected Class getAPIClass() {
            return null;
        }


        /**
         * true only for EntityType, RelationshipType and EntryType.
         */
        protected boolean isType() {
            return false;
        }


        // A type enum returns itself; a primary type returns its "<name>Type" counterpart, if any.
        protected Type getTypeType() {
            // For instance Relationship gives RelationshipType, while Contact and Alias give null.
            return isType() ? this : typeType();
        }

        // Primary types are all constants declared before Alias.
        public boolean isPrimaryType() {
            // With the current order that is the first eleven constants, AttributeDef through
            // EntityDetails, including the three type-of-type constants.
            return ordinal() < Alias.ordinal();
        }

        /**
         * Every constant implements this; CorpLink and Attribute return null, the rest fetch from
         * CacheUtils.
         */
        public abstract Cache getCache();

        /**
         * Get the Type of type ([]Type)
         */
        private Type typeType() {
            // Non-primary constants skip the lookup and return null.
            if (!isPrimaryType())
                return null;
            try {
                // valueOf throws IllegalArgumentException when no constant has the derived name,
                // and the catch turns that into null; e.g. AttributeDef looks for AttributeDefType
                // and gets null.
                return valueOf(this.toString() + "Type");
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * A null name short-circuits to null; otherwise the class must exist, since this delegates
         * to the single-argument form.
         */
        public Class findClass(String pack, String name) {
            if (name == null)
                return null;
            return findClass(pack + '.' + name);
        }

        /**
         * Always requires the class to exist; a missing class becomes a RuntimeException rather
         * than null.
         */
        public Class findClass(String name) {
            return findClass(name, true);
        }

        /**
         * Inherited by Alias, CorpOfficer, CorpLink and EntryEntity, which do not override it; the
         * message uses the encoding class name, e.g. com.pelvatra.basin.encoding.TSSAlias.
         */
        public CacheCommand newCacheCommand() throws Exception {
            throw new NoSuchMethodException(clazz.getName() + " has no constructor for CacheCommand.");
        }

        /**
         * Class.forName also initialises the loaded class. With mustExist false a
         * ClassNotFoundException yields null, otherwise it is wrapped in RuntimeException; Errors
         * such as LinkageError are not Exceptions and pass through in both cases.
         */
        private Class findClass(String name, boolean mustExist) {
            try {
                return Class.forName(name);
            } catch (Exception e) {
                if (!mustExist)
                    return null;
                throw new RuntimeException(e);
            }
        }

        /**
         * null for Alias, CorpOfficer, CorpLink, EntryEntity and Attribute, which have no manager
         * session.
         */
        protected abstract Class<? extends IManager> getManagerClass();

        /**
         * Returns the same unmodifiable set on every call.
         */
        public static Set<Type> indexedTypes() {
            return indexed;
        }

        /**
         * Checks each constant in declaration order, comparing by identity against both the
         * encoding class and the wrapper class, so a subclass does not match. With no match it
         * throws NoSuchElementException; a null argument matches nothing and then throws
         * NullPointerException while building the message.
         */
        static public Type fromClass(Class c) {
            for (Type t : EnumSet.allOf(Type.class))
                if (t.getCastorClass() == c || t.getWrapperClass() == c)
                    return t;
            throw new NoSuchElementException("Unknown type: " + c.getName());
        }

        public static Type fromAPIType(Class atype) {
            if (!(atype.isInterface()))
                return null;
            try {
                return valueOf(atype.getSimpleName()
                        .replaceAll("Note|File|Research(Thread)?", "Entry")
                        .replaceAll("Corporate|Team", "Entity")
                        .replaceAll("User", "Login")
                        .replaceAll("Permission", "Credential")
                        .replaceAll("^I", ""));
            } catch (Exception e) {
                return null;
            }
        }

        public static Type fromLastOperationType(LastOperationDataTypeType lastOpType) {
            // A null argument throws NullPointerException here, before the try.
            String lastOpTypeName = lastOpType.toString();
            try {
                // The direct name match covers every constant whose lastOpName is its own name,
                // i.e. all but AttributeDef.
                return valueOf(lastOpTypeName);
            } catch (Exception e) {
                // Fall back to matching the last-operation name.
                for (Type t : EnumSet.allOf(Type.class))
                    if (t.lastOpName().equals(lastOpTypeName))
                        return t;
                // Reached only when neither an enum name nor any lastOpName matches;
                // AttributeDefinition, for one, finds AttributeDef in the loop first.
                throw new NoSuchElementException("Unknown type: " + lastOpTypeName);
            }
        }

    }

}
