package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.util.Iterators;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * Groups of marshalled objects, iterated as one flat sequence. The size is counted once, at
 * construction.
 */
public class TSObjectCollection<T extends TSObject> extends AbstractCollection<T> {
	
	private Collection data;
	private int sz = 0;

	@SuppressWarnings("unchecked")
	public TSObjectCollection(Set<TypeClass.Type> types) {
		this(types.iterator());
	}
	
	@SuppressWarnings("unchecked")
	TSObjectCollection(Set<TypeClass.Type> types, TSSCacheCommand cmd) {
		this(types.iterator(), cmd);
	}
	
	TSObjectCollection(Iterator<TypeClass.Type> types) { this(types, null); }
	
	@SuppressWarnings("unchecked")
	TSObjectCollection(Iterator<TypeClass.Type> types, TSSCacheCommand cmd) {
		this(getContents(types, cmd));
	}

	@SuppressWarnings("unchecked")
	public TSObjectCollection(Collection<MarshalledObject>... cnts) {
		this(Arrays.asList(cnts));
	}
	/**
	 * Each element of c is a group, and the size is the sum of the group sizes. Changes made to
	 * the groups later are not reflected in size().
	 */
	public TSObjectCollection(Collection c) {
		data = c;
		for (Object ret : data) {
			sz += Iterators.size(ret);
		}
	}
	
	/**
	 * Builds one group per type. With no command, each group is read synchronously from the type's
	 * cache; otherwise it comes through the proxy. A type whose fetch throws is skipped, so there
	 * can be fewer groups than types.
	 */
	private static Collection getContents(Iterator<TypeClass.Type> types, TSSCacheCommand c) {
		Collection ret = new LinkedList();
		Collection<MarshalledObject> newCol;
		int i = 0;		
		while (types.hasNext()) {
			TypeClass.Type t = types.next();
			newCol = null;
			try {
				if (c == null) {
					newCol = t.getCache().getAllMarshalledItemsSync();
				} else {
					newCol = (TSProxy.getList(c, t.getCastorClass()));
				}

				ret.add(newCol);
			} catch (Exception ex) {
				// types that cannot be fetched are skipped
			}
			i++;
		}
		return ret;
	}
		
	/** Returns the total number of objects in the collection */
	public int size() { return sz; }
	/** Returns an iterator over all the object guids in the collection */
	public Iterator<String> ids() { return new Iterators.Chain<String>(data.iterator()) {
		protected String coerceType(Object o) {
			return TSObject.getID((MarshalledObject) o); }
	};}
	
	/** Returns an iterator over all the TSS object in the collection */
	public Iterator<MarshalledObject> tss() { return new Iterators.Chain<MarshalledObject>(data.iterator()); }
	
	/** Returns a collection of all the TSS object in the collection */
	public Collection<MarshalledObject> tssObjects() { return new AbstractCollection<MarshalledObject>() {
		public Iterator<MarshalledObject> iterator() { return tss(); }
		public int size() { return sz; }
	};}
	
	/** Returns a view of the collection in which every item is upconverted via TSObject.getObject(tss) */
	public Collection<T> upconvert() { return new AbstractCollection<T>() {
		public @SuppressWarnings("unchecked") Iterator<T> iterator() { return TSObjectCollection.this.iterator(true); }
		public int size() { return sz; }
	};}
	
	public Iterator<T> iterator() { return iterator(false); }
	
	/**
	 * A null item yields null. Without upconvert, the type is taken from the item's runtime class.
	 */
	public Iterator<T> iterator(final boolean upconvert) { return new Iterators.Chain(data.iterator()) {
		protected T coerceType(Object o) {
			if (o==null) return null;
			if (upconvert) return (T) TSObject.getObject((MarshalledObject) o);
			return (T) TSObject.getObject(TypeClass.Type.fromClass(o.getClass()), (MarshalledObject) o);
		}
	};}
}
