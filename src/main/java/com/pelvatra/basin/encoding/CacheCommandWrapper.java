/*
 * Builds TSSCacheCommand objects and merges pairs of them. Each command carries an optional list
 * per record category plus scalar fields such as IDs, a creation date and a sequence number. A
 * wrapper holds one command and writes every setter and add call straight through to it, creating
 * a category's list the first time an item of that category is added. The static intersect keeps,
 * for ten categories, the items of the first command whose ID also appears in the second, and the
 * static combine builds an ID-deduplicated union of the same ten categories. Both then call
 * combineOtherData to copy scalar fields, preferring the first command's values, and the instance
 * forms of both swap the wrapped command for the merged result.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CacheCommandWrapper {
	/**
	 * The one command that all setters and add methods mutate. The instance forms of intersect and
	 * combine replace it with a new object, so a reference obtained earlier from
	 * getTSSCacheCommand then points to the pre-merge command.
	 */
	private TSSCacheCommand command;

	/**
	 * Wraps the given command without copying it, so changes made through the wrapper are visible
	 * to anyone else holding the same command object; a null command makes every later setter or
	 * add call throw NullPointerException.
	 */
	public CacheCommandWrapper(TSSCacheCommand command) {
		this.command = command;
	}
	
	/**
	 * Starts from a freshly constructed command; the add methods below create any category list
	 * that is still null, so they work whatever lists the constructor leaves unset.
	 */
	public CacheCommandWrapper() {
		this(new TSSCacheCommand());
	}
	
	/**
	 * Returns the live wrapped command, not a copy; after an instance intersect or combine this
	 * returns a different object than before.
	 */
	public TSSCacheCommand getTSSCacheCommand() {
		return this.command;
	}

	/**
	 * Sets the command type; the merged command built by intersect or combine does not receive
	 * this value from either input.
	 */
	public void setCommand(TSSCacheCommandTSSCommandType commandType) {
		this.command.setTSSCommand(commandType);
	}
	
	/**
	 * In a merge only the first command's creation date is carried into the result.
	 */
	public void setCreationDate(long date) {
		this.command.setCreationDate(date);
	}
	
	public void setLoginID(String loginID) {
		this.command.setLoginID(loginID);
	}
	
	public void setEntityID(String entityID) {
		this.command.setEntityID(entityID);
	}
	
	public void setContactID(String contactID) {
		this.command.setContactID(contactID);
	}
	
	/**
	 * In a merge the sequence number is taken from the first command only, never from the second.
	 */
	public void setSequenceNumber(long sequenceNumber) {
		this.command.setSequenceNumber(sequenceNumber);
	}
	
	/**
	 * Like the sequence number, the merged command's index-immediately flag always comes from the
	 * first command.
	 */
	public void setIndexImmediately(boolean indexImmediately) {
		this.command.setIndexImmediately(indexImmediately);
	}
	
	/**
	 * Creates the relationship list on first use, so a command that never receives a relationship
	 * keeps a null list, which the intersect and combine helpers treat as the category being
	 * absent. Each call appends, and this method makes no ID check, so duplicates are kept.
	 */
	public void addRelationship(TSSRelationship r) {
	       if(this.command.getTSSRelationshipList() == null)
	            this.command.setTSSRelationshipList(new TSSRelationshipList());
	        this.command.getTSSRelationshipList().addTSSRelationship(r);
	}
	
    /**
     * Adds in iteration order through addRelationship; an empty collection leaves a null list
     * null, and a null collection throws NullPointerException from the loop.
     */
    public void addRelationships(Collection<TSSRelationship> rels) {
        for(TSSRelationship relationship : rels)
            addRelationship(relationship);
    }
    
    /**
     * Same lazy-create-then-append pattern as addRelationship, applied to relationship types;
     * every single-item add method below follows it for its own category.
     */
    public void addRelationshipType(TSSRelationshipType type) {
        if(this.command.getTSSRelationshipTypeList() == null)
            this.command.setTSSRelationshipTypeList(new TSSRelationshipTypeList());
        this.command.getTSSRelationshipTypeList().addTSSRelationshipType(type);
    }
    
    public void addRelationshipTypes(Collection<TSSRelationshipType> types) {
        for(TSSRelationshipType type : types)
            addRelationshipType(type);
    }
    
    /**
     * intersectEntities fills the merged command through addEntities and this method, which is why
     * the merged entity list stays null when no entity matched.
     */
    public void addEntity(TSSEntity e) {
        if(this.command.getTSSEntityList() == null)
            this.command.setTSSEntityList(new TSSEntityList());
        this.command.getTSSEntityList().addTSSEntity(e);
    }
    
    public void addEntities(Collection<TSSEntity> entities) {
        for(TSSEntity entity : entities)
            addEntity(entity);
    }
    
    /**
     * The merge helpers key entity details on getEntityID, so two details objects for the same
     * entity count as one item there, though this method accepts both.
     */
    public void addEntityDetail(TSSEntityDetails e) {
        if(this.command.getTSSEntityDetailsList() == null)
            this.command.setTSSEntityDetailsList(new TSSEntityDetailsList());
        this.command.getTSSEntityDetailsList().addTSSEntityDetails(e);
    }
    
    public void addEntityDetails(Collection<TSSEntityDetails> details) {
        for(TSSEntityDetails detail : details)
            addEntityDetail(detail);
    }
    
    public void addEntityType(TSSEntityType type) {
        if(this.command.getTSSEntityTypeList() == null)
            this.command.setTSSEntityTypeList(new TSSEntityTypeList());
        this.command.getTSSEntityTypeList().addTSSEntityType(type);
    }
    
    public void addEntityTypes(Collection<TSSEntityType> types) {
        for(TSSEntityType type : types)
            addEntityType(type);
    }
    
    /**
     * Legal types are matched by getLegalTypeID in the merge helpers, not by the getTypeID used
     * for the other type categories.
     */
    public void addLegalType(TSSLegalType type) {
        if(this.command.getTSSLegalTypeList() == null)
            this.command.setTSSLegalTypeList(new TSSLegalTypeList());
        this.command.getTSSLegalTypeList().addTSSLegalType(type);
    }
    
    public void addLegalTypes(Collection<TSSLegalType> types) {
        for(TSSLegalType type : types)
            addLegalType(type);
    }
    
    /**
     * Contacts added here take part in both merges, keyed on getContactID.
     */
    public void addContact(TSSContact contact) {
        if(this.command.getTSSContactList() == null)
            this.command.setTSSContactList(new TSSContactList());
        this.command.getTSSContactList().addTSSContact(contact);
    }
    
    public void addContacts(Collection<TSSContact> contacts) {
        for(TSSContact contact : contacts)
            addContact(contact);
    }
    
    /**
     * Entries are matched by getEntryID in the merge helpers.
     */
    public void addEntry(TSSEntry entry) {
        if(this.command.getTSSEntryList() == null)
            this.command.setTSSEntryList(new TSSEntryList());
        this.command.getTSSEntryList().addTSSEntry(entry);
    }
    
    public void addEntries(Collection<TSSEntry> entries) {
        for(TSSEntry entry : entries)
            addEntry(entry);
    }
    
    /**
     * Notifications are matched by getNotificationID in the merge helpers.
     */
    public void addNotification(TSSNotification n) {
        if(this.command.getTSSNotificationList() == null)
            this.command.setTSSNotificationList(new TSSNotificationList());
        this.command.getTSSNotificationList().addTSSNotification(n);
    }
    
    public void addNotifications(Collection<TSSNotification> notifs) {
        for(TSSNotification notification : notifs)
            addNotification(notification);
    }
    
    /**
     * Credentials, logins, client statuses, user preferences, idle messages, priority
     * notifications, last operations, persistent cache purges, search requests and data queries
     * are outside the ten categories that intersect and combine copy, so a merged command drops
     * them.
     */
    public void addCredential(TSSCredential c) {
        if(this.command.getTSSCredentialList() == null)
            this.command.setTSSCredentialList(new TSSCredentialList());
        this.command.getTSSCredentialList().addTSSCredential(c);
    }
    
    public void addCredentials(Collection<TSSCredential> creds) {
        for(TSSCredential credential : creds)
            addCredential(credential);
    }
    
    public void addLogin(TSSLogin login) {
        if(this.command.getTSSLoginList() == null)
            this.command.setTSSLoginList(new TSSLoginList());
        this.command.getTSSLoginList().addTSSLogin(login);
    }
    
    public void addLogins(Collection<TSSLogin> logins) {
        for(TSSLogin login : logins)
            addLogin(login);
    }
    
    public void addClientStatus(TSSClientStatus s) {
        if(this.command.getTSSClientStatusList() == null)
            this.command.setTSSClientStatusList(new TSSClientStatusList());
        this.command.getTSSClientStatusList().addTSSClientStatus(s);
    }
    
    public void addClientStatuses(Collection<TSSClientStatus> statuses) {
        for(TSSClientStatus status : statuses)
            addClientStatus(status);
    }
    
    public void addEntryType(TSSEntryType type) {
        if(this.command.getTSSEntryTypeList() == null)
            this.command.setTSSEntryTypeList(new TSSEntryTypeList());
        this.command.getTSSEntryTypeList().addTSSEntryType(type);
    }
    
    public void addEntryTypes(Collection<TSSEntryType> types) {
        for(TSSEntryType type : types)
            addEntryType(type);
    }
    
    public void addUserPreference(TSSUserPreferences p) {
        if(this.command.getTSSUserPreferencesList() == null)
            this.command.setTSSUserPreferencesList(new TSSUserPreferencesList());
        this.command.getTSSUserPreferencesList().addTSSUserPreferences(p);
    }
    
    /**
     * Loops over addUserPreference once per element, so the same empty and null collection rules
     * as the other plural add methods apply.
     */
    public void addUserPreferenes(Collection<TSSUserPreferences> prefs) {
        for(TSSUserPreferences preferences : prefs)
            addUserPreference(preferences);
    }
    
    public void addIdleMessage(TSSIdleMessage m) {
        if(this.command.getTSSIdleMessageList() == null)
            this.command.setTSSIdleMessageList(new TSSIdleMessageList());
        this.command.getTSSIdleMessageList().addTSSIdleMessage(m);
    }
    
    public void addIdleMessages(Collection<TSSIdleMessage> messages) {
        for(TSSIdleMessage message : messages)
            addIdleMessage(message);
    }
    
    public void addPriorityNotification(TSSPriorityNotification n) {
        if(this.command.getTSSPriorityNotificationList() == null)
            this.command.setTSSPriorityNotificationList(new TSSPriorityNotificationList());
        this.command.getTSSPriorityNotificationList().addTSSPriorityNotification(n);
    }
    
    /**
     * Calls addPriorityNotification per element; these items live in their own list, separate from
     * the one addNotification fills.
     */
    public void addPriorityNotifications(Collection<TSSPriorityNotification> notifs) {
        for(TSSPriorityNotification notification : notifs)
            addPriorityNotification(notification);
    }
    
    public void addLastOperation(TSSLastOperation o) {
        if(this.command.getTSSLastOperationList() == null)
            this.command.setTSSLastOperationList(new TSSLastOperationList());
        this.command.getTSSLastOperationList().addTSSLastOperation(o);
    }
    
    public void addLastOperations(Collection<TSSLastOperation> ops) {
        for(TSSLastOperation operation : ops)
            addLastOperation(operation);
    }
    
    public void addPersistentCachePurge(TSSPersistentCachePurge p) {
        if(this.command.getTSSPersistentCachePurgeList() == null)
            this.command.setTSSPersistentCachePurgeList(new TSSPersistentCachePurgeList());
        this.command.getTSSPersistentCachePurgeList().addTSSPersistentCachePurge(p);
    }
    
    public void addPersistentCachePurges(Collection<TSSPersistentCachePurge> purges) {
        for(TSSPersistentCachePurge purge : purges)
            addPersistentCachePurge(purge);
    }
    
    public void addSearchRequest(TSSSearchRequest r) {
        if(this.command.getTSSSearchRequestList() == null)
            this.command.setTSSSearchRequestList(new TSSSearchRequestList());
        this.command.getTSSSearchRequestList().setTSSSearchRequest(r);
    }
    
    public void addSearchRequests(Collection<TSSSearchRequest> requests) {
        for(TSSSearchRequest request : requests)
            addSearchRequest(request);
    }
    
    public void addCacheQuery(TSSDataQuery query) {
        if(this.command.getTSSDataQueryList() == null)
            this.command.setTSSDataQueryList(new TSSDataQueryList());
        this.command.getTSSDataQueryList().addTSSDataQuery(query);
    }
    
    /**
     * Calls addCacheQuery per element in iteration order; a null collection throws
     * NullPointerException from the loop.
     */
    public void addCacheQueries(Collection<TSSDataQuery> queries) {
        for(TSSDataQuery query : queries)
            addCacheQuery(query);
    }
    
    /**
     * Replaces the wrapped command with the intersection of it and x, with the current command in
     * the first position, so its items and its scalar fields win.
     */
    public void intersect(TSSCacheCommand x) {
        this.command = intersect(this.command, x);
    }
    
    /**
     * Traced for one category: if x holds entities A, B and B2, where B2 has B's ID, and y holds B
     * and C, the key set is {B, C}; A is skipped, B is kept and its key removed, and B2 is then
     * skipped, giving [B] taken from x. The ten category calls touch separate lists, so their
     * order does not matter.
     */
    public static TSSCacheCommand intersect(TSSCacheCommand x, TSSCacheCommand y) {
        // A wrapper rather than a bare command, so the lazy add methods create only the lists that
        // end up with at least one match.
        CacheCommandWrapper combined  = new CacheCommandWrapper();
        
        intersectContacts(x, y, combined);
        intersectEntities(x, y, combined);
        intersectEntityDetails(x, y, combined);
        intersectEntityTypes(x, y, combined);
        intersectEntries(x, y, combined);
        intersectEntryTypes(x, y, combined);
        intersectLegalTypes(x, y, combined);
        intersectNotifications(x, y, combined);
        intersectRelationships(x, y, combined);
        intersectRelationshipTypes(x, y, combined);
        
        // Scalar fields are copied after the lists; combineOtherData writes into the wrapper's
        // command directly, so the wrapper serves only as a vehicle for its add methods.
        combineOtherData(x, y, combined.getTSSCacheCommand());
        
        return combined.getTSSCacheCommand();
    }

    /**
     * Runs only when both commands have the list; if either is null the category is absent from
     * the result.
     */
    private static void intersectRelationshipTypes(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSRelationshipTypeList() != null && y.getTSSRelationshipTypeList() != null) {
            
            List<TSSRelationshipType> first = x.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference();
            List<TSSRelationshipType> second = y.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference();
            // Keys come from the second command only, so duplicate IDs within y collapse to one
            // key, and both the objects and the order of the result come from x.
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSRelationshipType type : second) {
                keys.add(type.getTypeID());
            }
            
            List<TSSRelationshipType> intersection = new LinkedList<TSSRelationshipType>();
            
            for(TSSRelationshipType type : first) {
                if(keys.contains(type.getTypeID())) {
                    // Removing the key lets only the first x item with a given ID through; without
                    // it every repeat of that ID in x would be copied.
                    keys.remove(type.getTypeID());
                    intersection.add(type);
                }
            }
            
            // Skipping the add for an empty result keeps the merged list null rather than empty.
            if(intersection.size() > 0) {
                combined.addRelationshipTypes(intersection);
            }
        }
    }

    /**
     * Matches on getRelationshipID; a HashSet accepts null, so items with a null ID in both lists
     * match each other like any other key.
     */
    private static void intersectRelationships(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSRelationshipList() != null && y.getTSSRelationshipList() != null) {
            
            List<TSSRelationship> first = x.getTSSRelationshipList().getTSSRelationshipAsReference();
            List<TSSRelationship> second = y.getTSSRelationshipList().getTSSRelationshipAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSRelationship rel : second) {
                keys.add(rel.getRelationshipID());
            }
            
            List<TSSRelationship> intersection = new LinkedList<TSSRelationship>();
            
            for(TSSRelationship rel : first) {
                if(keys.contains(rel.getRelationshipID())) {
                    keys.remove(rel.getRelationshipID());
                    intersection.add(rel);
                }
            }
            
            if(intersection.size() > 0) {
                combined.addRelationships(intersection);
            }
        }

    }

    /**
     * Same first-wins matching as the other intersect helpers, keyed on getNotificationID.
     */
    private static void intersectNotifications(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSNotificationList() != null && y.getTSSNotificationList() != null) {
            
            List<TSSNotification> first = x.getTSSNotificationList().getTSSNotificationAsReference();
            List<TSSNotification> second = y.getTSSNotificationList().getTSSNotificationAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSNotification notif : second) {
                keys.add(notif.getNotificationID());
            }
            
            List<TSSNotification> intersection = new LinkedList<TSSNotification>();
            
            for(TSSNotification notif : first) {
                if(keys.contains(notif.getNotificationID())) {
                    keys.remove(notif.getNotificationID());
                    intersection.add(notif);
                }
            }
            
            if(intersection.size() > 0) {
                combined.addNotifications(intersection);
            }
        }

    }

    /**
     * Keyed on getLegalTypeID; a legal type present only in y never reaches the result.
     */
    private static void intersectLegalTypes(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSLegalTypeList() != null && y.getTSSLegalTypeList() != null) {
            
            List<TSSLegalType> first = x.getTSSLegalTypeList().getTSSLegalTypeAsReference();
            List<TSSLegalType> second = y.getTSSLegalTypeList().getTSSLegalTypeAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSLegalType type : second) {
                keys.add(type.getLegalTypeID());
            }
            
            List<TSSLegalType> intersection = new LinkedList<TSSLegalType>();
            
            for(TSSLegalType type : first) {
                if(keys.contains(type.getLegalTypeID())) {
                    keys.remove(type.getLegalTypeID());
                    intersection.add(type);
                }
            }
            
            if(intersection.size() > 0) {
                combined.addLegalTypes(intersection);
            }
        }
    }

    /**
     * Entry types use getTypeID, the same accessor name as entity and relationship types, but each
     * category is matched only against its own list.
     */
    private static void intersectEntryTypes(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSEntryTypeList() != null && y.getTSSEntryTypeList() != null) {
            
            List<TSSEntryType> first = x.getTSSEntryTypeList().getTSSEntryTypeAsReference();
            List<TSSEntryType> second = y.getTSSEntryTypeList().getTSSEntryTypeAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSEntryType type : second) {
                keys.add(type.getTypeID());
            }
            
            List<TSSEntryType> intersection = new LinkedList<TSSEntryType>();
            
            for(TSSEntryType type : first) {
                if(keys.contains(type.getTypeID())) {
                    keys.remove(type.getTypeID());
                    intersection.add(type);
                }
            }
            
            if(intersection.size() > 0) {
                combined.addEntryTypes(intersection);
            }
        }

    }

    /**
     * Example: x entries [E1, E2] and y entries [E2] give [E2] taken from x; a y entry missing
     * from x never appears.
     */
    private static void intersectEntries(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSEntryList() != null && y.getTSSEntryList() != null) {
            
            List<TSSEntry> first = x.getTSSEntryList().getTSSEntryAsReference();
            List<TSSEntry> second = y.getTSSEntryList().getTSSEntryAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSEntry entry : second) {
                keys.add(entry.getEntryID());
            }
            
            List<TSSEntry> intersection = new LinkedList<TSSEntry>();
            
            for(TSSEntry entry : first) {
                if(keys.contains(entry.getEntryID())) {
                    keys.remove(entry.getEntryID());
                    intersection.add(entry);
                }
            }
            
            if(intersection.size() > 0) {
                combined.addEntries(intersection);
            }
        }
    }

    /**
     * Called first by intersect, but since it only fills the contact list its position among the
     * ten calls has no effect.
     */
    private static void intersectContacts(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSContactList() != null && y.getTSSContactList() != null) {
            
            List<TSSContact> first = x.getTSSContactList().getTSSContactAsReference();
            List<TSSContact> second = y.getTSSContactList().getTSSContactAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSContact contact : second) {
                keys.add(contact.getContactID());
            }
            
            List<TSSContact> intersection = new LinkedList<TSSContact>();
            
            for(TSSContact contact : first) {
                if(keys.contains(contact.getContactID())) {
                    keys.remove(contact.getContactID());
                    intersection.add(contact);
                }
            }
            
            if(intersection.size() > 0) {
                combined.addContacts(intersection);
            }
        }
        
    }

    /**
     * Entity types keyed on getTypeID; with an empty list in either command the key set or the
     * scan is empty and nothing is added.
     */
    private static void intersectEntityTypes(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSEntityTypeList() != null && y.getTSSEntityTypeList() != null) {
            
            List<TSSEntityType> first = x.getTSSEntityTypeList().getTSSEntityTypeAsReference();
            List<TSSEntityType> second = y.getTSSEntityTypeList().getTSSEntityTypeAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSEntityType type : second) {
                keys.add(type.getTypeID());
            }
            
            List<TSSEntityType> intersection = new LinkedList<TSSEntityType>();
            
            for(TSSEntityType type : first) {
                if(keys.contains(type.getTypeID())) {
                    keys.remove(type.getTypeID());
                    intersection.add(type);
                }
            }
            
            if(intersection.size() > 0) {
                combined.addEntityTypes(intersection);
            }
        }
    }

    /**
     * Keyed on getEntityID, the same key intersectEntities uses, but checked against the details
     * lists only, so an entity can match while its details do not.
     */
    private static void intersectEntityDetails(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSEntityDetailsList() != null && y.getTSSEntityDetailsList() != null) {
            
            List<TSSEntityDetails> first = x.getTSSEntityDetailsList().getTSSEntityDetailsAsReference();
            List<TSSEntityDetails> second = y.getTSSEntityDetailsList().getTSSEntityDetailsAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSEntityDetails details : second) {
                keys.add(details.getEntityID());
            }
            
            List<TSSEntityDetails> intersection = new LinkedList<TSSEntityDetails>();
            
            for(TSSEntityDetails details : first) {
                if(keys.contains(details.getEntityID())) {
                    keys.remove(details.getEntityID());
                    intersection.add(details);
                }
            }
            
            if(intersection.size() > 0) {
                combined.addEntityDetails(intersection);
            }
        }
    }

    /**
     * Matches entities on getEntityID with the same build-keys-from-y then scan-x steps as the
     * helpers above.
     */
    private static void intersectEntities(TSSCacheCommand x, TSSCacheCommand y, CacheCommandWrapper combined) {
        if (x.getTSSEntityList() != null && y.getTSSEntityList() != null) {
            
            List<TSSEntity> first = x.getTSSEntityList().getTSSEntityAsReference();
            List<TSSEntity> second = y.getTSSEntityList().getTSSEntityAsReference();
            HashSet<String> keys = new HashSet<String>(second.size());
            
            for(TSSEntity entity : second) {
                keys.add(entity.getEntityID());
            }
            
            List<TSSEntity> intersection = new LinkedList<TSSEntity>();
            
            // Each lookup and removal is a hash operation, so the pass costs roughly the sizes of
            // both lists added together.
            for(TSSEntity entity : first) {
                if(keys.contains(entity.getEntityID())) {
                    keys.remove(entity.getEntityID());
                    intersection.add(entity);
                }
            }
            if(intersection.size() > 0) {
                combined.addEntities(intersection);
            }
        }
    }
    
    /**
     * Replaces the wrapped command with the union of it and x; the current command comes first, so
     * its item wins whenever both hold the same ID.
     */
    public void combine(TSSCacheCommand x) {
        this.command = combine(this.command, x);
    }
    
    /**
     * Example: x entities [A1, B] and y entities [A2, C], where A1 and A2 share an ID, combine to
     * [A1, B, C]. Unlike intersect, a category whose list is non-null in either input always gets
     * a list in the result, even if both inputs' lists are empty.
     */
    public static TSSCacheCommand combine(TSSCacheCommand x, TSSCacheCommand y) {
        TSSCacheCommand combined  = new TSSCacheCommand();
        
        combineContacts(x, y, combined);
        combineEntities(x, y, combined);
        combineEntityDetails(x, y, combined);
        combineEntityTypes(x, y, combined);
        combineEntries(x, y, combined);
        combineEntryTypes(x, y, combined);
        combineLegalTypes(x, y, combined);
        combineNotifications(x, y, combined);
        combineRelationships(x, y, combined);
        combineRelationshipTypes(x, y, combined);
        
        // Runs after the lists, filling the scalar fields on the same new command.
        combineOtherData(x, y, combined);
        
        return combined;
    }

    /**
     * Creation date, log activity, sequence number and the index-immediately flag always come from
     * x, whatever y holds. The three IDs fall back to y only when x's is null; when both are null
     * the target's ID is left as the new command had it.
     */
    private static void combineOtherData(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        target.setCreationDate(x.getCreationDate());
        target.setLogActivity(x.getLogActivity());
        
        // Example: a null contact ID in x and a set one in y gives y's; a set one in x gives x's
        // whatever y holds.
        if(x.getContactID() != null || y.getContactID() != null) {
            if(x.getContactID() != null)
                target.setContactID(x.getContactID());
            else
                target.setContactID(y.getContactID());
        }
        
        if(x.getEntityID() != null || y.getEntityID() != null) {
            if(x.getEntityID() != null)
                target.setEntityID(x.getEntityID());
            else
                target.setEntityID(y.getEntityID());
        }
        
        if(x.getLoginID() != null || y.getLoginID() != null) {
            if(x.getLoginID() != null)
                target.setLoginID(x.getLoginID());
            else
                target.setLoginID(y.getLoginID());
        }
        
        target.setSequenceNumber(x.getSequenceNumber());
        target.setIndexImmediately(x.getIndexImmediately());
    }

    private static void combineNotifications(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        // The result gets its own new list container and LinkedList, but the items placed in it
        // are the input objects themselves.
        if(x.getTSSNotificationList() != null || y.getTSSNotificationList() != null) {
            target.setTSSNotificationList(new TSSNotificationList());
            // The map serves only as a seen-set shared by both addNotifications calls, which is
            // what drops y's items whose ID already came from x.
            Map<String, TSSNotification> map = new HashMap<String, TSSNotification>();
            List<TSSNotification> combination = new LinkedList<TSSNotification>();
            
            // x is read first, so on an ID clash x's item is kept, and all x items come before any
            // y item.
            if(x.getTSSNotificationList() != null)
                addNotifications(map, x.getTSSNotificationList().getTSSNotificationAsReference(), combination);
            
            if(y.getTSSNotificationList() != null) 
                addNotifications(map, y.getTSSNotificationList().getTSSNotificationAsReference(), combination);
            
            target.getTSSNotificationList().setTSSNotificationAsReference(combination);
        }
    }
    
    /**
     * Keeps the first item seen for each ID in encounter order, whether the repeat comes from the
     * same list or from the list added earlier through the same map.
     */
    private static void addNotifications(Map map, List<TSSNotification> notifications, List<TSSNotification> combination) {
        for(TSSNotification notif : notifications) {
            if(!map.containsKey(notif.getNotificationID())) {
                map.put(notif.getNotificationID(), notif);
                combination.add(notif);
            }
        }
    }

    /**
     * Entry types are deduplicated on getTypeID with the same x-first union as
     * combineNotifications.
     */
    private static void combineEntryTypes(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSEntryTypeList() != null || y.getTSSEntryTypeList() != null) {
            target.setTSSEntryTypeList(new TSSEntryTypeList());
            Map<String, TSSEntryType> map = new HashMap<String, TSSEntryType>();
            List<TSSEntryType> combination = new LinkedList<TSSEntryType>();
            
            if(x.getTSSEntryTypeList() != null)
                addEntryTypes(map, x.getTSSEntryTypeList().getTSSEntryTypeAsReference(), combination);
            
            if(y.getTSSEntryTypeList() != null) 
                addEntryTypes(map, y.getTSSEntryTypeList().getTSSEntryTypeAsReference(), combination);
            
            target.getTSSEntryTypeList().setTSSEntryTypeAsReference(combination);
        }
    }
    
    /**
     * First item per type ID wins; later ones with that ID, from either list, are skipped.
     */
    private static void addEntryTypes(Map map, List<TSSEntryType> types, List<TSSEntryType> combination) {
        for(TSSEntryType type : types) {
            if(!map.containsKey(type.getTypeID())) {
                map.put(type.getTypeID(), type);
                combination.add(type);
            }
        }
    }

    /**
     * Entries merged by getEntryID; if only y has a list, the result is y's entries with repeated
     * IDs removed.
     */
    private static void combineEntries(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSEntryList() != null || y.getTSSEntryList() != null) {
            target.setTSSEntryList(new TSSEntryList());
            Map<String, TSSEntry> map = new HashMap<String, TSSEntry>();
            List<TSSEntry> combination = new LinkedList<TSSEntry>();
            
            if(x.getTSSEntryList() != null)
                addEntries(map, x.getTSSEntryList().getTSSEntryAsReference(), combination);
            
            if(y.getTSSEntryList() != null) 
                addEntries(map, y.getTSSEntryList().getTSSEntryAsReference(), combination);
            
            target.getTSSEntryList().setTSSEntryAsReference(combination);
        }
    }
    
    /**
     * Deduplicates on getEntryID using the map shared across the x and y calls.
     */
    private static void addEntries(Map map, List<TSSEntry> entries, List<TSSEntry> combination) {
        for(TSSEntry entry : entries) {
            if(!map.containsKey(entry.getEntryID())) {
                map.put(entry.getEntryID(), entry);
                combination.add(entry);
            }
        }
    }

    /**
     * Called first by combine; the contact union touches no other category.
     */
    private static void combineContacts(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSContactList() != null || y.getTSSContactList() != null) {
            target.setTSSContactList(new TSSContactList());
            Map<String, TSSContact> map = new HashMap<String, TSSContact>();
            List<TSSContact> combination = new LinkedList<TSSContact>();
            
            if(x.getTSSContactList() != null)
                addContacts(map, x.getTSSContactList().getTSSContactAsReference(), combination); 
            
            if(y.getTSSContactList() != null) 
                addContacts(map, y.getTSSContactList().getTSSContactAsReference(), combination);
            
            target.getTSSContactList().setTSSContactAsReference(combination);
        }
    }
    
    /**
     * First contact per getContactID is kept; a null ID is a valid map key, so only the first
     * null-ID contact survives.
     */
    private static void addContacts(Map map, List<TSSContact> contacts, List<TSSContact> combination) {
        for(TSSContact contact : contacts) {
            if(!map.containsKey(contact.getContactID())) {
                map.put(contact.getContactID(), contact);
                combination.add(contact);
            }
        }
    }

    /**
     * Legal types merged by getLegalTypeID, x first.
     */
    private static void combineLegalTypes(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSLegalTypeList() != null || y.getTSSLegalTypeList() != null) {
            target.setTSSLegalTypeList(new TSSLegalTypeList());
            Map<String, TSSLegalType> map = new HashMap<String, TSSLegalType>();
            List<TSSLegalType> combination = new LinkedList<TSSLegalType>();
            
            if(x.getTSSLegalTypeList() != null)
                addLegalTypes(map, x.getTSSLegalTypeList().getTSSLegalTypeAsReference(), combination);
            
            if(y.getTSSLegalTypeList() != null) 
                addLegalTypes(map, y.getTSSLegalTypeList().getTSSLegalTypeAsReference(), combination);
            
            target.getTSSLegalTypeList().setTSSLegalTypeAsReference(combination);
        }
    }
    
    /**
     * Skips any legal type whose ID the shared map already holds.
     */
    private static void addLegalTypes(Map map, List<TSSLegalType> legalTypes, List<TSSLegalType> combination) {
        for(TSSLegalType legalType : legalTypes) {
            if(!map.containsKey(legalType.getLegalTypeID())) {
                map.put(legalType.getLegalTypeID(), legalType);
                combination.add(legalType);
            }
        }
    }

    /**
     * Details merged by getEntityID, so one entity's details from y are dropped if x already had
     * details for that entity.
     */
    private static void combineEntityDetails(TSSCacheCommand x,  TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSEntityDetailsList() != null || y.getTSSEntityDetailsList() != null) {
            target.setTSSEntityDetailsList(new TSSEntityDetailsList());
            Map<String, TSSEntityDetails> map = new HashMap<String, TSSEntityDetails>();
            List<TSSEntityDetails> combination = new LinkedList<TSSEntityDetails>();
            
            if(x.getTSSEntityDetailsList() != null)
                addEntityDetails(map, x.getTSSEntityDetailsList().getTSSEntityDetailsAsReference(), combination);
            
            if(y.getTSSEntityDetailsList() != null) 
                addEntityDetails(map, y.getTSSEntityDetailsList().getTSSEntityDetailsAsReference(), combination);
            
            target.getTSSEntityDetailsList().setTSSEntityDetailsAsReference(combination);
        }
    }
    
    /**
     * Keeps the first details object per entity ID in encounter order.
     */
    private static void addEntityDetails(Map map, List<TSSEntityDetails> entityDetails, List<TSSEntityDetails> combination) {
        for(TSSEntityDetails entityDetail : entityDetails) {
            if(!map.containsKey(entityDetail.getEntityID())) {
                map.put(entityDetail.getEntityID(), entityDetail);
                combination.add(entityDetail);
            }
        }
    }

    /**
     * Entity types merged by getTypeID; both lists empty still yields an empty, non-null list in
     * the target.
     */
    private static void combineEntityTypes(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSEntityTypeList() != null || y.getTSSEntityTypeList() != null) {
            target.setTSSEntityTypeList(new TSSEntityTypeList());
            Map<String, TSSEntityType> map = new HashMap<String, TSSEntityType>();
            List<TSSEntityType> combination = new LinkedList<TSSEntityType>();
            
            if(x.getTSSEntityTypeList() != null)
                addEntityTypes(map, x.getTSSEntityTypeList().getTSSEntityTypeAsReference(), combination);
            
            if(y.getTSSEntityTypeList() != null) 
                addEntityTypes(map, y.getTSSEntityTypeList().getTSSEntityTypeAsReference(), combination);
            
            target.getTSSEntityTypeList().setTSSEntityTypeAsReference(combination);
        }
    }
    
    /**
     * First entity type per type ID wins across both input lists.
     */
    private static void addEntityTypes(Map map, List<TSSEntityType> entityTypes, List<TSSEntityType> combination) {
        for(TSSEntityType entityType : entityTypes) {
            if(!map.containsKey(entityType.getTypeID())) {
                map.put(entityType.getTypeID(), entityType);
                combination.add(entityType);
            }
        }
    }

    /**
     * Entity union keyed on getEntityID, x first, y's new IDs appended after.
     */
    private static void combineEntities(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSEntityList() != null || y.getTSSEntityList() != null) {
            target.setTSSEntityList(new TSSEntityList());
            Map<String, TSSEntity> map = new HashMap<String, TSSEntity>();
            List<TSSEntity> combination = new LinkedList<TSSEntity>();
            
            if(x.getTSSEntityList() != null)
                addEntities(map, x.getTSSEntityList().getTSSEntityAsReference(), combination);
            
            if(y.getTSSEntityList() != null) 
                addEntities(map, y.getTSSEntityList().getTSSEntityAsReference(), combination);
            
            target.getTSSEntityList().setTSSEntityAsReference(combination);
        }
    }
    
    /**
     * Adds each entity whose ID is not yet in the map, recording the ID so later repeats are
     * skipped.
     */
    private static void addEntities(Map map, List<TSSEntity> entities, List<TSSEntity> combination) {
        for(TSSEntity entity : entities) {
            if(!map.containsKey(entity.getEntityID())) {
                map.put(entity.getEntityID(), entity);
                combination.add(entity);
            }
        }
    }
    
    /**
     * Relationship types merged by getTypeID with the same x-first rule.
     */
    private static void combineRelationshipTypes(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSRelationshipTypeList() != null || y.getTSSRelationshipTypeList() != null) {
            target.setTSSRelationshipTypeList(new TSSRelationshipTypeList());
            Map<String, TSSRelationshipType> map = new HashMap<String, TSSRelationshipType>();
            List<TSSRelationshipType> combination = new LinkedList<TSSRelationshipType>();
            
            if(x.getTSSRelationshipTypeList() != null)
                addRelationshipTypes(map, x.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference(), combination); 
            
            if(y.getTSSRelationshipTypeList() != null) 
                addRelationshipTypes(map, y.getTSSRelationshipTypeList().getTSSRelationshipTypeAsReference(), combination);
            
            target.getTSSRelationshipTypeList().setTSSRelationshipTypeAsReference(combination);
        }
    }
    
    /**
     * Keeps the first relationship type per type ID in encounter order.
     */
    private static void addRelationshipTypes(Map map, List<TSSRelationshipType> types, List<TSSRelationshipType> combination) {
        for(TSSRelationshipType type : types) {
            if(!map.containsKey(type.getTypeID())) {
                map.put(type.getTypeID(), type);
                combination.add(type);
            }
        }
    }

    /**
     * Relationships merged by getRelationshipID; the last of the ten list unions combine runs
     * before the scalar fields.
     */
    private static void combineRelationships(TSSCacheCommand x, TSSCacheCommand y, TSSCacheCommand target) {
        if(x.getTSSRelationshipList() != null || y.getTSSRelationshipList() != null) {
            target.setTSSRelationshipList(new TSSRelationshipList());
            Map<String, TSSRelationship> map = new HashMap<String, TSSRelationship>();
            List<TSSRelationship> combination = new LinkedList<TSSRelationship>();
            
            if(x.getTSSRelationshipList() != null)
                addRelationships(map, x.getTSSRelationshipList().getTSSRelationshipAsReference(), combination); 
            
            if(y.getTSSRelationshipList() != null) 
                addRelationships(map, y.getTSSRelationshipList().getTSSRelationshipAsReference(), combination);
            
            target.getTSSRelationshipList().setTSSRelationshipAsReference(combination);
        }
    }
    
    /**
     * First relationship per ID is kept; the map persists across the x and y calls, so y's repeats
     * of x's IDs are dropped.
     */
    private static void addRelationships(Map map, List<TSSRelationship> rels, List<TSSRelationship> combination) {
        for(TSSRelationship rel : rels) {
            if(!map.containsKey(rel.getRelationshipID())) {
                map.put(rel.getRelationshipID(), rel);
                combination.add(rel);
            }
        }
    }
}
