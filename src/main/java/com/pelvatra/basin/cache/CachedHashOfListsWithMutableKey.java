package com.pelvatra.basin.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Indexes items both by ID and by key, both taken from an InfoRetriever. Every public method
 * synchronizes on this instance.
 */
public class CachedHashOfListsWithMutableKey<T extends MarshalledObject> implements CachedCollection {

	/** Map of the current item's keys to the actual marshalled objects.
	 *  Don't really need the MarshalledObjectSet since we are using IDs as keys	
	 **/
	private Map<String, Collection<T>> keyToObjectMap;	
	
	private Map<String, T> idToObjectMap;
	
	/**
	 * Removal reads the key from the object passed in. That object must report the same key it was
	 * added under.
	 */
	private InfoRetriever<T> retriever;
	
	public static interface InfoRetriever<T> {
		public String getKey(T pObject);
		public String getID(T pObject);
	}
	
	/** Default constructor **/
	public CachedHashOfListsWithMutableKey(InfoRetriever pRetriever) {
		keyToObjectMap = new HashMap<String, Collection<T>>();
		idToObjectMap = new HashMap<String, T>();
		retriever = pRetriever;
	}
	
	@Override
	/**
	 *  @param MarshalledObject to add. Will throw an exception if item already exists in the cache
	 *  
	 */
	public synchronized void addMarshalledItem(MarshalledObject obj) {
		// The cast to T is unchecked, so a wrong type only fails when the retriever uses it.
		T castObj = (T)obj;
		String id = getIDFromObject(castObj);
		
		//If the ID exists in the cache, don't add it
		//throw exception
		if(hasMarshalledItem(castObj))
			throw new RuntimeException("Object already exists in the cache");
		
		idToObjectMap.put(id, castObj);
		addObjectToCollection(castObj);
	}

	@Override
	public synchronized void clear() {
		keyToObjectMap.clear();
		idToObjectMap.clear();
	}

	@Override
	/**
	 *  @param MarshalledObject to remove. No-op if item is not in the cache
	 */
	public synchronized void removeMarshalledItem(MarshalledObject obj) {
		T castObj = (T)obj;
		//If the ID does not exist in the cache, don't remove it
		if(!hasMarshalledItem(castObj))
			return;
		
		String id = getIDFromObject(castObj);
		
		idToObjectMap.remove(id);
		removeObjectFromCollection(castObj);
	}

	@Override
	/**
	 *  @param MarshalledObject to update in the cache. Replaces the cached item with the same ID.
	 */
	public synchronized void updateMarshalledItem(MarshalledObject obj) throws BasinException {
		T castObj = (T)obj;
		String id = getIDFromObject(castObj);
		T existingObject = idToObjectMap.get(id);
		// The cached instance is removed under its own key before the new one is filed under its
		// current key. This lets the key change between versions.
		if(existingObject != null)
			removeMarshalledItem(existingObject);
		addMarshalledItem(castObj);
	}
	
	/** Boolean method which returns true if object is in the cache
	 */
	public synchronized boolean hasMarshalledItem(T obj) {
		String id = getIDFromObject(obj);
		if(idToObjectMap.containsKey(id))
			return true;
		else 
			return false;
	}
	
	public synchronized boolean hasKey(String key) {
		if(keyToObjectMap.containsKey(key))
			return true;
		else 
			return false;
	}
	
	public synchronized Collection<T> getValuesForKey(String key) {
		// Returns the live internal collection, not a copy. The result is null for a key never
		// seen, and empty once all its items are removed.
		return keyToObjectMap.get(key);
	}
	
	private String getKeyFromObject(T pObject) {
		return retriever.getKey(pObject);
	}
	
	private String getIDFromObject(T pObject) {
		return retriever.getID(pObject);
	}
	
	private void addObjectToCollection(T obj) {
		String key = getKeyFromObject(obj);
		Collection<T> objects = keyToObjectMap.get(key);
		if(objects == null) {
			objects = new LinkedList<T>();
			keyToObjectMap.put(key, objects);
		}
		// LinkedList accepts duplicates. Only the ID check in addMarshalledItem keeps an ID from
		// appearing twice.
		objects.add(obj);
	}
	
	private void removeObjectFromCollection(T obj) {
		String key = getKeyFromObject(obj);
		// The item is removed from the list by equals().
		Collection<T> objects = keyToObjectMap.get(key);
		//Should probably throw an not exists error here
		objects.remove(obj);
	}
}
