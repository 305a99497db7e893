/*
 * Keeps entities in several sorted lists at once so callers can page through them by index: a
 * master list of all entities, a list without the fixed type ID used by the Contact methods, and
 * one list per type ID created on first use. Every list sorts by case-insensitive shortname, then
 * by entity ID, so equal shortnames can coexist; lookups probe with a shortname-only comparator.
 * Adds and removes go to the master list first and touch the other lists only after it reports a
 * change, and an update is a remove followed by an add. All public methods of the outer class are
 * synchronized, which keeps the lists consistent with each other.
 */
package com.pelvatra.basin.entity.cache.lists;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedCollection;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.util.SortedQueryList;

import java.text.Collator;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class EntitySortedByShortName implements CachedCollection
{

  /**
   * master list including all entities.
   */
  SortedQueryList<TSSEntity> mMasterList;

  /**
   * list with all non-contact entities
   */
  SortedQueryList<TSSEntity> mNonContactList;

  /**
   * list of all entites by entity type ID.
   */
  HashMap<String, SortedQueryList<TSSEntity>> mEntityTypeMap;

  /**
   * The full ordering is for storing entities; the shortname-only variant is for probes, which
   * carry no entity ID.
   */
  ShortnameComparator mComparator = new ShortnameComparator();
  ShortnameComparator mShortnameOnlyComparator = new ShortnameComparator(true);
  /**
   * This resolves to the inner EntityIDComparator, which removeWithID uses to match entities by ID
   * alone.
   */
  EntityIDComparator mEntityIDComparator = new EntityIDComparator();
  protected static Logger mLog = Logger.getLogger(
      EntitySortedByShortName.class);

  public EntitySortedByShortName()
  {
    mMasterList = new SortedQueryList<TSSEntity>(mComparator);
    mNonContactList = new SortedQueryList<TSSEntity>(mComparator);
    // A type list is created on its first add and dropped once it is emptied, so a type with no
    // entities has no entry here.
    mEntityTypeMap = new HashMap<String, SortedQueryList<TSSEntity>>(40);
  }

  public synchronized void addMarshalledItem(MarshalledObject pObject)
  {
    TSSEntity e = (TSSEntity)pObject;
    boolean bIsNew = mMasterList.add(e);
    if (bIsNew)
    { // if not new, we'll assume we don't need to re-add. But we won't consider
      // an update, either.
      addToEntityTypeMap(e);
      if (!e.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210"))
      {
        mNonContactList.add(e);
      }
    } else
    {
      // A rejected add also leaves the type map and the non-contact list untouched, so all lists
      // keep the same set of entities.
      mLog.error("ignored attempt to add duplicate: shortname="
          + e.getShortname() + " id=" + e.getEntityID());
    }
  }

  public synchronized void removeMarshalledItem(MarshalledObject pObject)
  {
    TSSEntity e = (TSSEntity)pObject;
    boolean bRemoved = mMasterList.remove(e);

    if (bRemoved)
    {
      removeFromEntityTypeMap(e, false);
      mNonContactList.remove(e);
    } else
    {
      // entity "changed" since we last saw it, so we may not be able to remove
      // it without matching on the ID.
      removeWithID(mMasterList, e);
      // With pbUseID true, each list is scanned linearly, comparing entity IDs only.
      removeFromEntityTypeMap(e, true);
      removeWithID(mNonContactList, e);
    }
  }

  public synchronized void clear()
  {
    mMasterList.clear();
    mNonContactList.clear();
    Collection<SortedQueryList<TSSEntity>> lists = mEntityTypeMap.values();

    for (SortedQueryList<TSSEntity> l : lists)
    {
      l.clear();
    }
    // Dropping the entries means size(String), get(String, int) and the Contact methods throw
    // IllegalArgumentException until an entity of that type is added again.
    mEntityTypeMap.clear();
  }

  @Override
  public synchronized void updateMarshalledItem(MarshalledObject pObject)
      throws BasinException
  {
    // A null update is ignored, so it never reaches the cast in removeMarshalledItem.
    if (pObject == null)
    {
      return;
    }

    // Removing first, with its ID fallback, lets an entity whose shortname changed be reinserted
    // at its new sorted position.
    removeMarshalledItem(pObject);
    addMarshalledItem(pObject);
  }

  public synchronized TSSEntity find(String pTypeID, String pShortname)
  {
    SortedQueryList<TSSEntity> l = mEntityTypeMap.get(pTypeID);

    if (l == null)
    {
      throw new IllegalArgumentException(
          "pTypeID does not match any defined entity type: pTypeID=" + pTypeID);
    }

    // The probe has only a shortname set; the shortname-only comparator never reads IDs, so any
    // entity whose shortname matches, ignoring case, compares equal to it.
    TSSEntity e = new TSSEntity();
    e.setShortname(pShortname);
    return l.find(e, mShortnameOnlyComparator);
  }

  public synchronized int findClosestMatchIndex(String pShortname)
  {
    TSSEntity e = new TSSEntity();
    e.setShortname(pShortname);
    // The index is in master-list order, the same order that get(int) and getRange(int, int) read.
    return mMasterList.findClosestMatchIndex(e, mShortnameOnlyComparator);
  }

  public synchronized int findClosestMatchIndex(String pTypeID,
      String pShortname)
  {
    SortedQueryList<TSSEntity> l = mEntityTypeMap.get(pTypeID);

    if (l == null)
    {
      throw new IllegalArgumentException(
          "pTypeID does not match any defined entity type: pTypeID=" + pTypeID);
    }

    TSSEntity e = new TSSEntity();
    e.setShortname(pShortname);
    // The index is relative to that type's list, matching get(String, int).
    return l.findClosestMatchIndex(e, mShortnameOnlyComparator);
  }

  public synchronized int findIndexContact(String pShortname)
  {
    // This delegates with the fixed type ID, so it throws IllegalArgumentException when no entity
    // of that type is present.
    return findClosestMatchIndex("23fd62440a16aed07635d76562cc1210",
        pShortname);
  }

  public synchronized int findIndexNonContact(String pShortname)
  {
    TSSEntity e = new TSSEntity();
    e.setShortname(pShortname);
    // The index is relative to the non-contact list, for use with getNonContact and
    // getRangeNonContact.
    return mNonContactList.findClosestMatchIndex(e, mShortnameOnlyComparator);
  }

  public synchronized int size()
  {
    return mMasterList.size();
  }

  public synchronized int size(String pTypeID)
  {
    List<TSSEntity> l = mEntityTypeMap.get(pTypeID);

    if (l == null)
    {
      throw new IllegalArgumentException(
          "pTypeID does not match any defined entity type: pTypeID=" + pTypeID);
    }

    return l.size();
  }

  public synchronized int sizeContact()
  {
    return size("23fd62440a16aed07635d76562cc1210");
  }

  public synchronized int sizeNonContact()
  {
    return mNonContactList.size();
  }

  public synchronized TSSEntity get(int pIndex)
  {
    return mMasterList.get(pIndex);
  }

  public synchronized TSSEntity get(String pTypeID, int pIndex)
  {
    List<TSSEntity> l = mEntityTypeMap.get(pTypeID);

    if (l == null)
    {
      throw new IllegalArgumentException(
          "pTypeID does not match any defined entity type: pTypeID=" + pTypeID);
    }

    return l.get(pIndex);
  }

  public synchronized TSSEntity getContact(int pIndex)
  {
    return get("23fd62440a16aed07635d76562cc1210", pIndex);
  }

  public synchronized TSSEntity getNonContact(int pIndex)
  {
    return mNonContactList.get(pIndex);
  }

  public synchronized List<TSSEntity> getRange(int pBeginIndex, int pEndIndex)
  {
    // Copying the subList view into a new LinkedList gives the caller a list that later adds and
    // removes cannot disturb; the begin index is inclusive and the end index exclusive.
    return new LinkedList<TSSEntity>(mMasterList.subList(pBeginIndex, pEndIndex));
  }

  public synchronized List<TSSEntity> getRange(String pTypeID, int pBeginIndex,
      int pEndIndex)
  {
    SortedQueryList<TSSEntity> l = mEntityTypeMap.get(pTypeID);

    if (l == null)
    {
      throw new IllegalArgumentException(
          "pTypeID does not match any defined entity type: pTypeID=" + pTypeID);
    }

    return new LinkedList<TSSEntity>(l.subList(pBeginIndex, pEndIndex));
  }

  public synchronized List<TSSEntity> getRangeContact(int pBeginIndex,
      int pEndIndex)
  {
    return getRange("23fd62440a16aed07635d76562cc1210", pBeginIndex,
        pEndIndex);
  }

  public synchronized List<TSSEntity> getRangeNonContact(int pBeginIndex,
      int pEndIndex)
  {
    return new LinkedList<TSSEntity>(mNonContactList.subList(pBeginIndex,
        pEndIndex));
  }

  /**
   * The type's list is created on demand with the full comparator, so its order matches the master
   * list.
   */
  private void addToEntityTypeMap(TSSEntity pEntity)
  {
    String typeID = pEntity.getEntityTypeID();
    SortedQueryList<TSSEntity> l = mEntityTypeMap.get(typeID);
    if (l == null)
    {
      l = new SortedQueryList<TSSEntity>(mComparator);
      mEntityTypeMap.put(typeID, l);
    }
    l.add(pEntity);
  }

  /**
   * An entity of any type but the fixed one is searched for in every type list, not just the list
   * for its current type, and the search stops at the first list that yields a removal.
   */
  private void removeFromEntityTypeMap(TSSEntity pEntity, boolean pbUseID)
  {
    boolean removed = false;

    if (!"23fd62440a16aed07635d76562cc1210".equals(pEntity.getEntityTypeID()))
    {
      Iterator keyIterator = mEntityTypeMap.keySet().iterator();

      while (keyIterator.hasNext())
      {
        String typeID = (String)keyIterator.next();
        removed = removeFromEntityTypeMapInternal(pEntity, pbUseID, typeID);

        if (removed)
        {
          // Returning at once matters: the call may have removed this map entry, and advancing the
          // HashMap key iterator afterwards would throw ConcurrentModificationException.
          return;
        }
      }
    } else
    {
      removeFromEntityTypeMapInternal(pEntity, pbUseID, pEntity.getEntityTypeID());
    }
  }

  private boolean removeFromEntityTypeMapInternal(TSSEntity pEntity,
      boolean pbUseID, String pTypeID)
  {
    boolean removed;
    SortedQueryList<TSSEntity> l = mEntityTypeMap.get(pTypeID);

    // no list exists yet for this type, so there is nothing to remove
    if (l == null)
    {
      return false;
    }

    removed = (pbUseID ? removeWithID(l, pEntity) : l.remove(pEntity));
    if (removed)
    {
      if (l.size() == 0)
      {
        mEntityTypeMap.remove(pTypeID);
      }
    }

    return removed;
  }

  /**
   * Returns true after removing only the first entry whose ID equals pEntity's; a null entity
   * removes nothing.
   */
  private boolean removeWithID(SortedQueryList<TSSEntity> pList, TSSEntity pEntity)
  {
    if (pEntity == null)
    {
      return false;
    }

    for (int i = 0; i < pList.size(); i++)
    {
      TSSEntity e = pList.get(i);
      int compare = mEntityIDComparator.compare(e, pEntity);
      if (compare == 0)
      {
        // Because i is an int, this calls the index overload of remove, so no second comparator
        // search is made.
        pList.remove(i);
        return true;
      }
    }

    return false;
  }

  /**
   * Orders entities by shortname (case-insensitive), then by entity ID unless
   * only shortnames are to be compared.
   */
  protected class ShortnameComparator implements Comparator<TSSEntity>
  {
    private boolean mbCompareShortnameOnly = false;

    public ShortnameComparator()
    {
    }

    public ShortnameComparator(boolean pbCompareShortnameOnly)
    {
      mbCompareShortnameOnly = pbCompareShortnameOnly;
    }

    /**
     * For example, "abc" with ID "2" and "ABC" with ID "1" tie on shortname, so ID "1" sorts
     * first; the shortname-only variant returns 0 for the pair.
     */
    public int compare(TSSEntity o1, TSSEntity o2)
    {
      String shortname1 = o1.getShortname();
      String shortname2 = o2.getShortname();

      int result = String.CASE_INSENSITIVE_ORDER.compare(shortname1, shortname2);
      if (result != 0)
      {
        return result;
      } else if (mbCompareShortnameOnly)
      {
        return 0;
      }

      String id1 = o1.getEntityID();
      String id2 = o2.getEntityID();
      // This is a Collator for the default locale, so the order of IDs can vary with the JVM's
      // locale settings.
      Collator collator = Collator.getInstance();

      return collator.compare(id1, id2);
    }
  }

  /**
   * Orders entities by entity ID using the default collator.
   */
  protected class EntityIDComparator implements Comparator<TSSEntity>
  {
    public int compare(TSSEntity pEntity1, TSSEntity pEntity2)
    {
      String id1 = pEntity1.getEntityID();
      String id2 = pEntity2.getEntityID();

      Collator collator = Collator.getInstance();

      return collator.compare(id1, id2);
    }
  }
}
