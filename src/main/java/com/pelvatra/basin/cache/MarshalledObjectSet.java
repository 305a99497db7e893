/*
 * Keeps marshalled objects in a map from an ID string, where the static getUniqueID picks which ID
 * getter to call by testing the object's type. addItem keeps the first object stored for an ID and
 * ignores later ones, removeItem drops whatever is stored under the argument's ID, and updateItem
 * stores the argument whether or not the ID was already present. getList hands out a snapshot
 * copy, and other caches build on this type through these calls and through getUniqueID.
 */
package com.pelvatra.basin.cache;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;
import com.pelvatra.basin.encoding.TSSClientStatus;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSCorpLink;
import com.pelvatra.basin.encoding.TSSCorpOfficer;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.encoding.TSSCorporateEntity;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.encoding.TSSPortfolio;
import com.pelvatra.basin.encoding.TSSProvider;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.TSSSecurity;
import com.pelvatra.basin.encoding.TSSSession;
import com.pelvatra.basin.encoding.TSSTickerSymbols;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A set keyed by getUniqueID, holding at most one object per ID. All instance methods lock
 * this instance.
 */
public class MarshalledObjectSet {

    /**
     * Maps each ID from getUniqueID to the one object stored for it; HashMap accepts a null key,
     * so every object whose ID comes back null shares a single slot.
     */
    private Map<String, MarshalledObject> mBacker;
    /**
     * Static, so the instance methods and the static getUniqueID log through the same logger.
     */
    private static Logger mLog = Logger.getLogger(MarshalledObjectSet.class);

    public MarshalledObjectSet() {
        mBacker = new HashMap<String, MarshalledObject>();
    }

    /**
     * Adds the given MarshalledObject to the set. Will not add if the set already contains an object with the same ID.
     */
    public void addItem(MarshalledObject pObj) {
        synchronized (this) {
            String key = getUniqueID(pObj);
            Object test = mBacker.get(key);
            // A duplicate ID is not reported to the caller: it is logged at debug level and the
            // original object stays, so replacing an item needs updateItem instead.
            if (test != null) {
                mLog.debug("Error attempting to add an item to a MarshalledObjectSet. Set already contains item with identical key. Ignoring add request, keeping old item.");
            } else {
                mBacker.put(key, pObj);
            }
        }
    }

    /**
     * Removes the given MarshalledObject from the set if an item with an identical id is in the set
     */
    public void removeItem(MarshalledObject pObj) {
        synchronized (this) {
            // Matching is by ID only, not by object identity, so removing a separate instance that
            // carries ID "42" removes the stored object with ID "42".
            String key = getUniqueID(pObj);
            Object test = mBacker.get(key);
            if (test == null) {
                mLog.debug("Error attempting to remove an item to a MarshalledObjectSet. Set does not contain item with identical key. Ignoring remove request.");
            } else {
                mBacker.remove(key);
            }
        }
    }

    /**
     * Updates the object in the set, adding it if it is not present.
     */
    public void updateItem(MarshalledObject pObj) {
        synchronized (this) {
            String key = getUniqueID(pObj);
            Object test = mBacker.get(key);
            // A missing ID only logs at debug level; the method then falls through to the insert,
            // so update also works as add.
            if (test == null) {
                mLog.debug("Error attempting to update an item in a MarshalledObjectSet. Set does not contain item with identical key. Adding item as new.");
            } else {
                mBacker.remove(key);
            }
            // Runs on both branches, so afterwards pObj is the stored object for its ID whatever
            // was there before.
            mBacker.put(key, pObj);
        }
    }

    public void clear() {
        // This locks this instance, as the other methods do.
        synchronized (this) {
            mBacker.clear();
        }
    }

    /**
     * Checks the types in the written order and returns the ID from the first match, so an object
     * that matches several of the listed types takes the earliest one's ID. An unmatched type logs
     * an error and returns null.
     */
    public static String getUniqueID(MarshalledObject pObj) {
        String id = null;
        if (pObj instanceof TSSContact) {
            id = ((TSSContact) pObj).getContactID();
        } else if (pObj instanceof TSSLogin) {
            id = ((TSSLogin) pObj).getLoginID();
        } else if (pObj instanceof TSSCredential) {
            id = ((TSSCredential) pObj).getCredentialID();
        } else if (pObj instanceof TSSEntity) {
            id = ((TSSEntity) pObj).getEntityID();
        } else if (pObj instanceof TSSAlias) {
            id = ((TSSAlias) pObj).getAliasID();
        } else if (pObj instanceof TSSEntityDetails) {
            id = ((TSSEntityDetails) pObj).getEntityID();
        } else if (pObj instanceof TSSCorpLink) {
            id = ((TSSCorpLink) pObj).getLinkID();
        } else if (pObj instanceof TSSCorpOfficer) {
            id = ((TSSCorpOfficer) pObj).getOfficerID();
        } else if (pObj instanceof TSSCorporateDetails) {
            id = ((TSSCorporateDetails) pObj).getCorpInfoID();
        } else if (pObj instanceof TSSNotification) {
            id = ((TSSNotification) pObj).getNotificationID();
        } else if (pObj instanceof TSSRelationship) {
            id = ((TSSRelationship) pObj).getRelationshipID();
        } else if (pObj instanceof TSSLegalType) {
            id = ((TSSLegalType) pObj).getLegalTypeID();
        } else if (pObj instanceof TSSClientStatus) {
            id = ((TSSClientStatus) pObj).getID();
        } else if (pObj instanceof TSSEntry) {
            id = ((TSSEntry) pObj).getEntryID();
        } else if (pObj instanceof TSSEntryEntity) {
            TSSEntryEntity ee = (TSSEntryEntity) pObj;
            // Joins the two IDs as strings, e.g. entry "E1" with entity "N7" gives "E1N7", so one
            // entry linked to several entities yields a separate item per entity.
            id = ee.getEntryID() + ee.getEntityID();
        } else if (pObj instanceof TSSEntryFile) {
            id = ((TSSEntryFile) pObj).getEntryFileID();
        } else if (pObj instanceof TSSEntryVersion) {
            id = ((TSSEntryVersion) pObj).getEntryVersionID();
        } else if (pObj instanceof TSSLastOperation) {
            TSSLastOperation lastOperation = (TSSLastOperation) pObj;
            id = lastOperation.getLastOperationID();
        } else if (pObj instanceof TSSPersistentCachePurge) {
            id = ((TSSPersistentCachePurge) pObj).getPersistentCachePurgeID();
        } else if (pObj instanceof TSSSession) {
            id = ((TSSSession) pObj).getSessionID();
        } else if ((Object) pObj instanceof TSSTickerSymbols) {
            id = ((TSSTickerSymbols) (Object) pObj)
                    .getTickerSymbolsID();
        } else if (pObj instanceof TSSCorporateEntity) {
            id = ((TSSCorporateEntity) pObj)
                    .getCorporateEntityID();
        } else if ((Object) pObj instanceof TSSSecurity) {
            id = ((TSSSecurity) (Object) pObj).getSecurityID();
        } else if ((Object) pObj instanceof TSSPortfolio) {
            id = ((TSSPortfolio) (Object) pObj).getPortfolioID();
        } else if (pObj instanceof TSSProvider) {
            id = ((TSSProvider) pObj).getProviderID();
        } else if (pObj instanceof TSSAttributeDefinition) {
            id = ((TSSAttributeDefinition) pObj).getAttributeDefinitionID();
        } else if (pObj instanceof TSSAttribute) {
            // Attributes are keyed by their definition ID, so two attributes with the same
            // definition ID occupy one slot in a set.
            id = ((TSSAttribute) pObj).getAttributeDefinitionID();
        } else {
            mLog.error("Unknown marshalled object type sent to MarshalledObjectSet. Cannot determine id.");
        }

        return id;
    }

    /**
     * Create a copy of the internal list.
     */
    public List getList() {
        LinkedList list;
        // Copying under the lock gives callers a list they can iterate or change without affecting
        // the set or racing with writers; later changes to the set do not show in it.
        synchronized (this) {
            list = new LinkedList(mBacker.values());
        }
        return list;
    }

}
