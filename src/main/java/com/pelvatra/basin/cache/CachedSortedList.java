package com.pelvatra.basin.cache;

import com.pelvatra.basin.MarshalledObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/** General comparable-list cache
 */
public abstract class CachedSortedList implements CachedCollection {
	
	/** Set used to keep the cache synchronized
	 **/
	protected MarshalledObjectSet mSyncSet;
	
	
	public CachedSortedList() {
		mSyncSet = new MarshalledObjectSet();
	}
	
	/** Add an element to the cache **/
	public void addMarshalledItem(MarshalledObject pObject) {
		// An item whose unique ID is already present is ignored, and the first instance is kept.
		mSyncSet.addItem(pObject);
	}

	/** Remove an element from the cache **/
	public void removeMarshalledItem(MarshalledObject pObject) {
		mSyncSet.removeItem(pObject);
	}

	/** Update an element in the cache, adding it if it is not present.
	 */
	public void updateMarshalledItem(MarshalledObject pObject) {
		// Replaces by unique ID, or adds when absent.
		mSyncSet.updateItem(pObject);
	}

	/** Return a sorted copy of the internal list **/
	public List getSortedList() {
		// Sorts a copy so the set is untouched. Collections.sort is stable, so equal elements keep
		// the set's hash iteration order.
		List sortedList = new LinkedList(mSyncSet.getList());
		Collections.sort(sortedList, getSortComparator());
		return sortedList;
	}
	
	@Override
	/** Clear the cache content **/
	public void clear() {
		mSyncSet.clear();
	}
	

	/** This returns the comparator that will be used to sort the
	 * data in the list.
	 */
	public abstract Comparator getSortComparator();
	

	/** This returns the comparator that will be used to check for
	 * ID matching.
	 */
	public abstract Comparator getIDComparator();
	
}
