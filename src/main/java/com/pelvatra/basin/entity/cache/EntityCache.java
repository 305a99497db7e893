/*
 * Keeps every entity in memory and serves lookups by id, short name, name, type, contact name and
 * position in a list sorted by short name. The constructor registers six indexes in the inherited
 * mCacheLists. refreshCache fills the cache from the database, and handleCacheCommand applies
 * incoming changes before relaying them to client caches. The sorted-list methods share one
 * query-type dispatch (null, "non-contact", "contact", or any other string passed through), so a
 * caller can page a filtered view. entityShortnameMatches finds entity short names that appear as
 * whole words in free text, and two static word lists suppress common words.
 */
package com.pelvatra.basin.entity.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.entity.EntityEntityBeanHib;
import com.pelvatra.basin.entity.EntityXMLEncoder;
import com.pelvatra.basin.entity.cache.lists.ContactEntitiesGroupByName;
import com.pelvatra.basin.entity.cache.lists.EntityGroupByType;
import com.pelvatra.basin.entity.cache.lists.EntityHashByID;
import com.pelvatra.basin.entity.cache.lists.EntityHashByName;
import com.pelvatra.basin.entity.cache.lists.EntityHashByShortName;
import com.pelvatra.basin.entity.cache.lists.EntitySortedByShortName;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import org.apache.log4j.Logger;

public class EntityCache
    extends Cache {

    private static Logger mLog = Logger.getLogger(EntityCache.class);

    /**
     * This is the primary index: every id-based lookup and getAllMarshalledItemsSync read from it.
     */
    protected EntityHashByID mHashById = new EntityHashByID();
    protected EntityHashByShortName mHashByShortname = new EntityHashByShortName();
    protected EntityHashByName mHashByName = new EntityHashByName();
    protected EntityGroupByType mGroupByType = new EntityGroupByType();
    protected ContactEntitiesGroupByName mContactsGroupByName = new ContactEntitiesGroupByName();
    /**
     * Backs all the index, size and range methods, whose int indexes are positions in this list's
     * ordering.
     */
    protected EntitySortedByShortName mSortedByShortName = new EntitySortedByShortName();


    /**
     * A short name in this set never counts as a match in entityShortnameMatches, whatever the
     * case of the searched text.
     */
    static private HashSet<String>  sKeyWordIgnoreList = new HashSet<String>();
    /**
     * Both sets are static and read by the static matcher, but only the constructor fills them.
     * Until an EntityCache exists they are empty and suppress nothing.
     */
    static private HashSet<String>  sKeyWordUppercaseIgnoreList = new HashSet<String>();

    public EntityCache() {
        // Registers all six indexes in the inherited mCacheLists list.
        mCacheLists.add(mHashByShortname);
        mCacheLists.add(mHashById);
        mCacheLists.add(mHashByName);
        mCacheLists.add(mGroupByType);
        mCacheLists.add(mContactsGroupByName);
        mCacheLists.add(mSortedByShortName);

        // Each construction adds every word again. HashSet drops repeats, so extra instances leave
        // the contents of the sets unchanged.
        sKeyWordIgnoreList.add("A");
        sKeyWordIgnoreList.add("RE");
        sKeyWordIgnoreList.add("FW");
        sKeyWordIgnoreList.add("BUY");
        sKeyWordIgnoreList.add("SELL");
        sKeyWordIgnoreList.add("HOLD");
        sKeyWordIgnoreList.add("CITI");
        sKeyWordIgnoreList.add("UBS");
        sKeyWordIgnoreList.add("GDP");
        sKeyWordIgnoreList.add("CEO");
        sKeyWordIgnoreList.add("ETC");
        sKeyWordIgnoreList.add("INC");
        sKeyWordIgnoreList.add("LLC");
        sKeyWordIgnoreList.add("WIRE");
        
        // These terms should be ignored only if the query is uppercase
        sKeyWordUppercaseIgnoreList.add("ABLE");
        sKeyWordUppercaseIgnoreList.add("AD");
        sKeyWordUppercaseIgnoreList.add("AIM");
        sKeyWordUppercaseIgnoreList.add("AIR");
        sKeyWordUppercaseIgnoreList.add("ALL");
    	sKeyWordUppercaseIgnoreList.add("AN");
   		sKeyWordUppercaseIgnoreList.add("AND");
    	sKeyWordUppercaseIgnoreList.add("ARE");
    	sKeyWordUppercaseIgnoreList.add("ASIA");
    	sKeyWordUppercaseIgnoreList.add("AT");
    	sKeyWordUppercaseIgnoreList.add("BE");
    	sKeyWordUppercaseIgnoreList.add("BEAR");
    	sKeyWordUppercaseIgnoreList.add("BID");
    	sKeyWordUppercaseIgnoreList.add("BITS");
    	sKeyWordUppercaseIgnoreList.add("CARS");
    	sKeyWordUppercaseIgnoreList.add("CD");
    	sKeyWordUppercaseIgnoreList.add("CENT");
    	sKeyWordUppercaseIgnoreList.add("CD");
    	sKeyWordUppercaseIgnoreList.add("CO");
    	sKeyWordUppercaseIgnoreList.add("COM");
    	sKeyWordUppercaseIgnoreList.add("COST");
    	sKeyWordUppercaseIgnoreList.add("CURE");
    	sKeyWordUppercaseIgnoreList.add("DATA");
    	sKeyWordUppercaseIgnoreList.add("DEAR");
    	sKeyWordUppercaseIgnoreList.add("DISK");
    	sKeyWordUppercaseIgnoreList.add("DO");
    	sKeyWordUppercaseIgnoreList.add("FARM");
    	sKeyWordUppercaseIgnoreList.add("FIRE");
    	sKeyWordUppercaseIgnoreList.add("FIX");
    	sKeyWordUppercaseIgnoreList.add("FORM");
    	sKeyWordUppercaseIgnoreList.add("FUEL");
    	sKeyWordUppercaseIgnoreList.add("GET");
    	sKeyWordUppercaseIgnoreList.add("GLAD");
    	sKeyWordUppercaseIgnoreList.add("GROW");
    	sKeyWordUppercaseIgnoreList.add("HAS"); 
    	sKeyWordUppercaseIgnoreList.add("HE");   
    	sKeyWordUppercaseIgnoreList.add("HIT");
    	sKeyWordUppercaseIgnoreList.add("HOOK");
    	sKeyWordUppercaseIgnoreList.add("HOST");
    	sKeyWordUppercaseIgnoreList.add("IN");
    	sKeyWordUppercaseIgnoreList.add("IS");
    	sKeyWordUppercaseIgnoreList.add("JOB");
    	sKeyWordUppercaseIgnoreList.add("JOE");
    	sKeyWordUppercaseIgnoreList.add("KEYS");
    	sKeyWordUppercaseIgnoreList.add("LAWS");
    	sKeyWordUppercaseIgnoreList.add("LENS");
    	sKeyWordUppercaseIgnoreList.add("LIFE");
    	sKeyWordUppercaseIgnoreList.add("LITE");
    	sKeyWordUppercaseIgnoreList.add("LOOK");
    	sKeyWordUppercaseIgnoreList.add("LOW");
    	sKeyWordUppercaseIgnoreList.add("MAIN");
    	sKeyWordUppercaseIgnoreList.add("MAY");
    	sKeyWordUppercaseIgnoreList.add("MIND");
    	sKeyWordUppercaseIgnoreList.add("NEW");
    	sKeyWordUppercaseIgnoreList.add("O");
    	sKeyWordUppercaseIgnoreList.add("ONE");
    	sKeyWordUppercaseIgnoreList.add("OPEN");
    	sKeyWordUppercaseIgnoreList.add("OVER");
    	sKeyWordUppercaseIgnoreList.add("POP");
    	sKeyWordUppercaseIgnoreList.add("ROCK");
    	sKeyWordUppercaseIgnoreList.add("RUN");
    	sKeyWordUppercaseIgnoreList.add("SAY");
    	sKeyWordUppercaseIgnoreList.add("SEE");
    	sKeyWordUppercaseIgnoreList.add("SEMI");
    	sKeyWordUppercaseIgnoreList.add("SO");
    	sKeyWordUppercaseIgnoreList.add("TAGS");
    	sKeyWordUppercaseIgnoreList.add("TEXT");
    	sKeyWordUppercaseIgnoreList.add("THE");
    	sKeyWordUppercaseIgnoreList.add("THIRD");
    	sKeyWordUppercaseIgnoreList.add("TO");
    	sKeyWordUppercaseIgnoreList.add("TOO");
    	sKeyWordUppercaseIgnoreList.add("TRY");
    	sKeyWordUppercaseIgnoreList.add("UN");
    	sKeyWordUppercaseIgnoreList.add("WEB");
    	sKeyWordUppercaseIgnoreList.add("WON");
    	sKeyWordUppercaseIgnoreList.add("WORK");

    }

    /**
     * Loads all entities into the cache and recalculates their login masks.
     */
    public void refreshCache()
        throws BasinException {
        try {
            mLog.info("Building refresh cache for entities");
            // Reads every entity from the database and adds the whole list to the cache before any
            // mask is computed.
            List<TSSEntity> entities = EntityEntityBeanHib.findAll();
            addMarshalledCollection(entities);

            // now recalculate the login mask of each item
            for (TSSEntity record : entities) {
                if (record.hasPublic()==true && record.getPublic()==false)
                    mLog.debug("Entity Cache: Found private entity " + record.getName() +
                            " (" + record.getEntityID()+ ") with mask: " + record.getLoginMask());

                // Computes the mask for each loaded record with a null second argument. The debug
                // lines around it log a private entity's mask before and after.
                EntityXMLEncoder.getInstance().calculateMask(record,null);
                if (record.hasPublic()==true && record.getPublic()==false)
                    mLog.debug("Updated mask: " + record.getLoginMask());
            }
            mLog.info("Finished building refresh cache for entities");

        } catch (Exception e) {
            // Any failure, whether in loading or in masking, is logged and rethrown wrapped in
            // BasinException, and the remaining records are not processed.
            mLog.warn("Error refreshing public entity refresh", e);
            throw new BasinException(e);
        }


    }


    /**
     * Two entities count as the same cached object when their entity ids are equal; no other field
     * is compared.
     */
    protected boolean compareMarshalledObjects(MarshalledObject p1, MarshalledObject p2) {
        TSSEntity e1 = (TSSEntity)p1;
        TSSEntity e2 = (TSSEntity)p2;
        return e1.getEntityID().equals(e2.getEntityID());

     }


    /**
     * Every object is accepted for caching.
     */
    protected boolean shouldCache(MarshalledObject pObj) {
        return true;
    }

    /**
     * Unlike getMarshalledItemNoThrow, a missing id throws CachedEntityNotFoundException instead
     * of returning null.
     */
    public TSSEntity getMarshalledItem(String pEntityID) {
        TSSEntity entity = (TSSEntity)mHashById.getMarshalledItem(pEntityID);
        if (entity == null) {
            throw new CachedEntityNotFoundException("Could not find entity with id: " + pEntityID + " in TSSEntity Cache.");
        }
        return entity;
    }

    public TSSEntity getMarshalledItemNoThrow(String pEntityID) {

        return (TSSEntity)mHashById.getMarshalledItem(pEntityID);
    }

    public boolean hasMarshalledItem(String pEntityID) {
        return mHashById.hasMarshalledItem(pEntityID);
    }

    /**
     * Returns whatever the id index holds, so its order also sets which entity counts as first in
     * findNonContactEntitiesByShortnameMatch.
     */
    public Collection getAllMarshalledItemsSync() {
        return mHashById.getAllItems();
    }


    /**
     * A null short name gives null. Otherwise the lookup key is the lower-cased name, so "ACME"
     * and "acme" reach the same entry.
     */
    public TSSEntity getEntityByShortname(String pShortname) {
        if (null == pShortname) {
            return null;
        }
        return  (TSSEntity)mHashByShortname.getMarshalledItem(pShortname.toLowerCase());
    }


    /**
     * Works like getEntityByShortname, keyed on the lower-cased full name.
     */
    public TSSEntity getEntityByName(String pName) {
        if (null == pName) {
            return null;
        }
        return  (TSSEntity)mHashByName.getMarshalledItem(pName.toLowerCase());
    }


    /**
     * Never returns null: an unknown type gives a new empty LinkedList.
     */
    public Collection getEntitiesByType(String pTypeID) {
        Collection col = mGroupByType.getValuesForKey(pTypeID);
        if (null == col) {
            col = new LinkedList();
        }
        return col;
    }


    /**
     * A null name, or a name with no entry, gives an empty list rather than null.
     */
    public Collection getContactEntitiesByName(String pName) {
        Collection col = null;
        if (pName != null) {
            col = mContactsGroupByName.getListByKey(pName.toLowerCase());
        }
        if (null == col) {
            col = new LinkedList();
        }
        return col;
    }



    /**
     * Scans every cached entity, skips the contact type id, and collects those whose short name
     * occurs as a standalone word in pString. With pStopAfterFirstMatch the result holds at most
     * one entity: the first match in the order getAllMarshalledItemsSync returns.
     */
    public TSSEntityList findNonContactEntitiesByShortnameMatch(String pString, boolean pStopAfterFirstMatch) {
        Collection allEntities = getAllMarshalledItemsSync();
        TSSEntityList matches = new TSSEntityList();
        for (Iterator iterator = allEntities.iterator(); iterator.hasNext();) {
            TSSEntity entity = (TSSEntity) iterator.next();
            // skip contacts
            if (entity.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210")) {
                continue;
            }
            try {
                boolean match = entityShortnameMatches(pString, entity.getShortname());
                if (match) {
                    matches.addTSSEntity(entity);
                    if (pStopAfterFirstMatch) {
                        break;
                    }
                }
            } catch (PatternSyntaxException e) {
                Logger.getLogger("com.pelvatra.basin.entity.cache.EntityCache").warn("Couldn't run regex expression to match entity: " + entity.getEntityID(),e);
            }
        }
        return matches;
    }





    /**
     * Closest-match position in the full short-name ordering, the same as the two-argument form
     * with a null query type.
     */
    public int findIndexFromShortnameList(String pShortname) {
        return mSortedByShortName.findClosestMatchIndex(pShortname);
    }


   
    
    public TSSEntity findByShortname(String pEntityTypeID, String pShortname) {
    	return mSortedByShortName.find(pEntityTypeID, pShortname);
    }

    /**
     * Null searches the full list, "non-contact" and "contact" search those filtered views, and
     * any other string is passed through as the query type. size, getFromShortnameList and
     * getRangeFromShortnameList dispatch the same way, so pass one query type to all of them when
     * paging a view.
     */
    public int findIndexFromShortnameList(String pQueryType, String pShortname) {
        if (pQueryType == null)
            return mSortedByShortName.findClosestMatchIndex(pShortname);

        if (pQueryType.equals("non-contact"))
            return mSortedByShortName.findIndexNonContact(pShortname);

        if (pQueryType.equals("contact"))
            return mSortedByShortName.findIndexContact(pShortname);
        
        return mSortedByShortName.findClosestMatchIndex(pQueryType, pShortname);
    }


    /**
     * Size of the full sorted list, counting both contacts and non-contacts.
     */
    public int size() {
        return mSortedByShortName.size();
    }


    public int size(String pQueryType) {
        if (pQueryType == null)
            return mSortedByShortName.size();

        if (pQueryType.equals("non-contact"))
            return mSortedByShortName.sizeNonContact();

        if (pQueryType.equals("contact"))
            return mSortedByShortName.sizeContact();
        
        return mSortedByShortName.size(pQueryType);
    }

    
    /**
     * pIndex is a position in the full sorted list, as returned by the one-argument
     * findIndexFromShortnameList.
     */
    public TSSEntity getFromShortnameList(int pIndex) {
        return mSortedByShortName.get(pIndex);
    }

    public TSSEntity getFromShortnameList(String pQueryType, int pIndex) {
        if (pQueryType == null)
            return mSortedByShortName.get(pIndex);
        
        if (pQueryType.equals("non-contact"))
            return mSortedByShortName.getNonContact(pIndex);

        if (pQueryType.equals("contact"))
            return mSortedByShortName.getContact(pIndex);

        return mSortedByShortName.get(pQueryType, pIndex);
    }

    public List<TSSEntity> getRangeFromShortnameList(int pBeginIndex, int pEndIndex) {
        return mSortedByShortName.getRange(pBeginIndex, pEndIndex);
    }

    /**
     * Begin and end indexes must come from the same query type passed here, or they refer to a
     * different view.
     */
    public List<TSSEntity> getRangeFromShortnameList(String pQueryType, int pBeginIndex, int pEndIndex) {
        if (pQueryType == null)
            return mSortedByShortName.getRange(pBeginIndex, pEndIndex);
        
        if (pQueryType.equals("non-contact"))
            return mSortedByShortName.getRangeNonContact(pBeginIndex, pEndIndex);

        if (pQueryType.equals("contact"))
            return mSortedByShortName.getRangeContact(pBeginIndex, pEndIndex);

        return mSortedByShortName.getRange(pQueryType, pBeginIndex, pEndIndex);
    }


    /**
     * Tests whether the short name appears in the text as a standalone token, comparing
     * lower-cased copies; only the first occurrence found by indexOf is checked. The character
     * before it must not be a letter, digit, _, -, ', . , + or &. The character after must not be
     * a letter, digit, _, -, + or &, so a trailing period or apostrophe is allowed. Example: in
     * "... AKT.L ...", "akt" follows a space and is followed by '.', so it passes.
     */
    private static boolean entityShortnameMatches(String pMatchString, String pEntityShortname) {
        String matchString = pMatchString.toLowerCase();
        String entityShortname = pEntityShortname.toLowerCase();
        int matchIndex = matchString.indexOf(entityShortname);
        if (matchIndex >= 0) {
            // A match at index 0 has no preceding character, so the check on the character before
            // it is skipped.
            if (matchIndex != 0) {
                char before = matchString.charAt(matchIndex -1);
                if ((Character.isLetterOrDigit(before)) || (before == '_') || (before == '-') || (before == '\'') || (before == '.')|| (before == '+') || (before == '&') ) {
                    return false;
                }
            }
            // A match that ends at the last character has nothing after it, so this check is
            // skipped. Otherwise charAt reads the character right after the match.
            if (matchIndex != matchString.length() - entityShortname.length()) {
                char after = matchString.charAt(matchIndex + entityShortname.length());
                if ((Character.isLetterOrDigit(after)) || (after == '_') || (after == '-') || (after == '+') || (after == '&') ) {
                    return false;
                }
            }

            //If the query is upper case then it should be compared to a specialized list of uppercase words that need to be
            //ignored.
            if (pMatchString.toUpperCase().equals(pMatchString) && sKeyWordUppercaseIgnoreList.contains(pEntityShortname)) {
                return false;
            }

            if (sKeyWordIgnoreList.contains(pEntityShortname)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * Timing harness: builds all 26^3 = 17,576 three-letter upper-case names and logs how long
     * matching them against each sample subject takes. It never constructs an EntityCache, so both
     * word lists are empty during the run.
     */
    public static void main (String[] args) {
        Date loading = new Date();

        List entityNames = new LinkedList();
        char[] letters = new char[]{'A','B','C','D','E','F','G','H','I','J','K','L','M','N','O','P','Q','R','S','T','U','V','W','X','Y','Z'};
        mLog.info("START: Loading Entities");

        for (int i = 0; i < letters.length; i++) {
            for (int j = 0; j < letters.length; j++) {
                for (int k = 0; k < letters.length; k++) {
                    String s = Character.toString(letters[i])+Character.toString(letters[j])+Character.toString(letters[k]);
                    entityNames.add(s);
                }
            }
        }

        // Elapsed time in milliseconds.
        long loadMillis = (new Date()).getTime() - loading.getTime();
        mLog.info("FINISH: Loading " + entityNames.size() + " Entities-" + loadMillis + " milliseconds.");

        String testSubject="CSFB: The CSFB Healthcare Daily - CRL, MLNM, LPNT, KOSN, THRX, AG P, AET, TECN.S, AKT.L, SHP.L, CSFB Phoenix Healthcare Conference";
        testSubjectLine(entityNames, testSubject);

         String testSubject2="2005-2006 CSFB Chemical Industry Primer -- Did you receive your copy?";
        testSubjectLine(entityNames, testSubject2);

        String testSubject3="DEL Financials";
        testSubjectLine(entityNames, testSubject3);
    }

    /**
     * Counts how many names match the subject and logs the count with the elapsed milliseconds,
     * measured between two Date readings.
     */
    private static void testSubjectLine(List entityNames, String testSubject) {
        mLog.info("START: Searching for matches withOUT REGEX against: '" + testSubject+"'");
        Date searching = new Date();
        int matchCount = 0;
        for (Iterator iterator = entityNames.iterator(); iterator.hasNext();) {
            String entityName  = (String) iterator.next();
            boolean match = entityShortnameMatches(testSubject, entityName);
            if (match) {
                    matchCount++;
            }
        }
        long searchMillis = (new Date()).getTime() - searching.getTime();
        mLog.info("FINISH: Searching for matches withOUT REGEX- Found " + matchCount + " matches in " + searchMillis + " milliseconds.");
    }

    /**
     * Applies the entity list carried by the command to this cache and passes the command itself
     * to updateCache as well.
     */
    public void handleCommand(TSSCacheCommand comm)
        throws BasinException {
        updateCache(comm.getTSSEntityList().getTSSEntityAsReference(), comm);
    }


    /**
     * Updates this cache first and then relays the command to client caches. If the local update
     * throws, nothing is relayed.
     */
    public void handleCacheCommand(CacheCommand comm)
            throws Exception {

        handleCommand(comm.getCommand());
        relayCommandToClientCaches(comm);

    }


    /**
     * An entity needs no other objects alongside it, so the list holds only the object itself.
     */
    public Collection getRequiredEntities(MarshalledObject pObj)
        throws BasinException {
        return Arrays.asList(new MarshalledObject[] { pObj });
    }


    /**
     * An id missing from the cache counts as allowed; otherwise memberIsAllowed decides for the
     * cached entity.
     */
    public boolean memberIsAllowedCached(String pObjID, String pLoginID) {
        TSSEntity o = getMarshalledItemNoThrow(pObjID);
        return
            o == null ||
            memberIsAllowed(o, pLoginID);
    }
}
