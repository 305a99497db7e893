/*
 * Adapts iterators, enumerations, collections, maps, arrays and single objects to one Iterator
 * view, and builds lists, sets and maps from them. getIterator picks the adapter for each source
 * kind. Base holds the shared next/hasNext logic: it serves a push-back queue first, then the
 * hasMore/nextObject hooks that subclasses override, and passes each newly fetched item through
 * coerceType. Wrapper, Converter, Transformer, Filter and Uniq stack so that an item is fetched,
 * transformed, dropped when the result is null, and optionally deduplicated by key. Mappers split
 * items into key/value pairs for the toMap and addAll helpers.
 */
package com.pelvatra.util;

import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

// huge margin for error in the iterators world
@SuppressWarnings({ "rawtypes", "unchecked" }) 
public class Iterators {
	

	static public final Map EMPTY_MAP = Collections.unmodifiableMap(new HashMap());

	// With a null delegate the plain iterator is returned, so items pass through unchanged.
	static public <S,T> Iterator<T> getIterator(Object o, Iterators.TransformerDelegate<S,T> transform) {
		return transform == null ? Iterators.getIterator(o) : new Iterators.Transformer(getIterator(o), transform);
	}

	// The checks run in this order. A Map yields its entries. Anything else goes to Arr, which
	// turns null into an empty iteration, an array into its elements, and any other object into a
	// single element.
	static public  Iterator getIterator(Object o) {
		return o instanceof Iterator ? (Iterator) o : 
			   o instanceof Enumeration ? new Iterators.Enum((Enumeration)o) :
			   o instanceof Collection ? ((Collection)o).iterator() :
			   o instanceof Map ? ((Map)o).entrySet().iterator() :
			   new Iterators.Arr(o);
	}

	static public  Collection getCollection(Object o) {
		return getCollection(o, null);
	}
	
	static public <S,T> Collection<T> getCollection(Object o, Iterators.TransformerDelegate<S,T> transform) {
		return getCollection(getIterator(o, transform));
	}

	static public <T> Collection<T> getCollection(Iterator<T> iter) {
		return addAll(new LinkedList(), iter);
	}

	static public <T> Set<T> setOf(Iterator<T> args) { 
		return addAll(new HashSet(), args); 
	}

	static public <T> Set<T> setOf(T... args) {
		return addAll(new HashSet(), new Iterators.Arr(args));
	}

	static public <T> T firstOf(T[] a) {
		return a == null || a.length == 0 ? null : a[0];
	}
	
	static public <T> T firstOf(Collection<T> c) {
		return c == null ? null : nextIn(c.iterator());
	}

	static public <T> T nextIn(Iterator<T> it) {
		return (it == null || !it.hasNext()) ? null : it.next();
	}
	
	// convert incoming to a set. copy it if it's not a set
	static public <T> Set<T> setOf(Iterable<T> coll) {
		// An existing Set is returned as the same instance, not a copy, so changes to the result
		// reach the caller's set.
		if (coll == null || coll instanceof Set) return (Set)coll;
		Set<T> s = new HashSet();
		s.addAll(getCollection(coll.iterator()));
		return s;
	}
	
	static public <T, C extends Collection<T>> C addAll(C toWhat, Iterator<T> what) {
		while (what.hasNext())
			toWhat.add(what.next());
		return toWhat;
	}

	// Null counts as 0 and arrays count their length. Any other non-collection object counts as 1,
	// which matches the single element that getIterator yields for it.
	static public int size(Object o) {
		if (o == null) 
			return 0;
		else if (o instanceof Collection)
			return ((Collection) o).size();
		else if (o instanceof Map)
			return ((Map) o).size();
		else if (o.getClass().isArray())
			return new Iterators.Arr(o).size();
		return 1;
	}

	static public interface TransformerDelegate<S,T> {
		public T transform(S obj) throws Exception;
	}

	static public interface Mapper<S,K,V> {
		public K getKey(S source);
		public V getValue(S source);
	} 

	// A source that is at once an Iterator, an Enumeration and a re-iterable Iterable. Subclasses
	// only supply hasMore and nextObject, and may override coerceType, reset and size.
	static public class Base<T> implements Cloneable, Iterable<T>, Iterator<T>, Enumeration<T> {

		/**
		 * Items here are served before the underlying source, in the order they were pushed (added
		 * at the tail, removed from the head).
		 */
		private LinkedList<T> pushedBack = new LinkedList<T>();
		
		@Override public void remove() {
			throw new UnsupportedOperationException();
		}

		/**
		 * Final, so the push-back queue is always checked before the hasMore hook.
		 */
		@Override public final boolean hasNext() {
			return pushedBack.size() > 0 || hasMore();
		}
		
		public int countPushedBack() { return pushedBack.size(); }
		
		public Base<T> pushBack(T what) {
			pushedBack.add(what);
			return this;
		}

		public Collection<T> collection() {
			return getCollection(this);
		}

		public <C extends Collection> C collection(C target) {
			return (C) addAll(target, this);
		}
	
		public Set<T> toSet() {
			return setOf((Iterator<T>) this);
		}

		@Override public final T next() {
			if (!hasNext()) throw new NoSuchElementException();

			try  {
				// pullback any started first
				if (pushedBack.size() > 0)
					return pushedBack.removeFirst();

				return coerceType(nextObject());
			} catch (Exception e) {
				// Checked exceptions thrown by converters or transforms are rethrown unchecked,
				// since Iterator.next cannot declare them.
				throw new RuntimeException(e);
			}
		}

		public Object clone() {
			try {
				Base copy = (Base) super.clone();
				// The clone gets its own queue so that draining one copy leaves the other
				// untouched. Every other field is shared by the shallow clone.
				copy.pushedBack = new LinkedList(pushedBack);
				return copy;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public Base reset() { return this; }
		
		public int size() {
			throw new UnsupportedOperationException();
		}

		/**
		 * Each for-each loop works on a reset clone, so the original keeps its position. For a
		 * Wrapper whose inner object is itself an Iterator, reset gets that same object back, so
		 * the clone continues from the shared position.
		 */
		@Override public Iterator<T> iterator() {
			return ( ( Base) this.clone() ).reset();
		}

		@Override public T nextElement() {
			return next();
		}

		@Override public boolean hasMoreElements() {
			return hasNext();
		}

		protected T coerceType(Object obj) throws Exception {
			return (T) obj;
		}

		protected Object nextObject() {
			return null;
		}

		protected boolean hasMore() {
			return false;
		}

	}

	// Holds the source object and re-derives an iterator from it on each reset, so collections,
	// maps and arrays can be walked again.
	static public class Wrapper<T> extends Base<T> {
		private Object inner;
		private Iterator iter;
		
		public Wrapper() {}
		
		public Wrapper(Object what) { reset(what); }
		
		@Override public Base reset() {
			iter = getIterator(inner);
			return this;
		}

		@Override public int size() {
			return Iterators.size(inner);
		}

		public Wrapper reset(Object what) {
			inner = what;
			reset();
			return this;
		}
		
		@Override protected Object nextObject() {
			return iter.next();
		}

		@Override protected boolean hasMore() {
			return iter != null && iter.hasNext();
		}
		
		protected Object getWrapped() { return null; }
	
	}
	
	// Used as a filter predicate: it returns the object when its runtime class is assignable to
	// any listed class, otherwise null, which the Filter treats as a drop.
	static public class TypeCheck<T> implements TransformerDelegate<Object,T> {
		private Class<? extends T>[] classes;

		public TypeCheck(Class<? extends T>... clazz) {
			classes = clazz;
		}

		@Override public T transform(Object obj) {
			if (obj == null) return null;
			Class c = obj.getClass();
			for (Class clazz : classes)
				if (clazz.isAssignableFrom(c))
					return (T) obj;
			return null;
		}
		
	}
	
	static public abstract class Converter<S,T> extends Wrapper<T> {
		public Converter(Object inner) {
			super(inner);
		}
		public abstract T convert(S value) throws Exception;
		
		/**
		 * Every item fetched from the source goes through convert before next returns it.
		 */
		@Override public T coerceType(Object obj) throws Exception {
			return convert((S) obj);
		}
	}
	
	static public class Transformer<S,T> extends Converter<S,T> implements TransformerDelegate<S,T> {
		private TransformerDelegate<S,T> td;

		public Transformer(Object inner, TransformerDelegate<S,T> td) {
			// td has to be set before reset runs, because Filter.reset prefetches an item through
			// transform, which reads td. That is why the super call passes null and reset comes
			// after the assignment.
			super(null);
			this.td = td;
			reset(inner);
		}
		
		@Override public T transform(S obj) throws Exception {
			return td == null ? (T) obj : td.transform(obj);
		}

		@Override public T convert(S obj) throws Exception {
			return transform(obj);
		}
	}

	// Any item whose transform result is null is dropped. With a null predicate, transform returns
	// the item itself, so only null items are skipped.
	static public class Filter<T> extends Transformer<T,T> {
		public Filter(Object inner) {
			this(inner, null);
		}

		public Filter(Object inner, TransformerDelegate<T,T> predicate) {
			super(inner, predicate);
		}

		@Override public Base reset() {
			((Base) this).pushedBack.clear();
			super.reset();
			// Prefetches the first kept item into the push-back queue, so hasNext is already
			// answered after a reset.
			hasMore();
			return this;
		}
		
		// if i have the slot, get it
		@Override protected boolean hasMore() {
			T obj = null;
			
			while (obj == null && super.hasMore()) {
				try {
					obj = transform((T) nextObject());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
			
			if (obj != null)
				pushBack(obj);
			
			return obj != null;
		}
	}

	static public class Uniq<T> extends Filter<T> {

		private Mapper mapper;
		private Set seen = new HashSet();

		public Uniq(Object what, IdentityMapper mapper, TransformerDelegate<T, T> td) {
			// While the super constructor runs, mapper is still null, so the first reset leaves
			// seen null. The second reset, after mapper is set, builds the real set.
			super(null, td); // reset below
			this.mapper = mapper;			
			reset(what); // drive
		}

		public Uniq(Object what, IdentityMapper mapper) {
			this(what, mapper, null);
		}

		public Uniq(Object what) {
			this(what, null, null);
		}

		protected Object getKey(T obj) {
			return mapper.getKey(obj);
		}

		@Override public Base reset() {
			// With no mapper, seen stays null and every non-null item passes through without
			// deduplication.
			seen = mapper == null ? null : new HashSet();
			return super.reset();
		}

		@Override public T transform(T obj) throws Exception {
			obj = super.transform(obj);
			// seen.add returns false for a key already met, so a later item with the same identity
			// becomes null and Filter drops it. For identities a, b, a only the first two items
			// pass.
			return ( obj == null || seen == null || seen.add(getKey(obj)) ) ? obj : null;
		}

	}

	static public class Enum<T> extends Base<T> {
		private Enumeration e;

		public Enum(Enumeration e) {
			this.e = e;
		}

		@Override protected boolean hasMore() {
			return e != null && e.hasMoreElements();
		}

		@Override protected Object nextObject() {
			return e.nextElement();
		}
	}

	static public class Arr<T> extends Base<T> {
		private Object array;
		private int idx = 0;

		/**
		 * Null becomes an empty array and a non-array object becomes a one-element array, so size
		 * and indexing always work through java.lang.reflect.Array, primitive arrays included.
		 */
		public Arr(Object a) {
			if (a == null) 
				array = new Object[0];
			else if (!a.getClass().isArray()) 
				array = new Object[]{a};
			else
				array = a;
		}

		@Override public int size() {
			return Array.getLength(array);
		}

		@Override protected boolean hasMore() {
			return idx < size();
		}

		@Override public Object nextObject() {
			return Array.get(array, idx++);
		}

		@Override public Base<T> reset() {
			idx = 0; 
			return this;
		}

	}

	// Stops after sz items even when the source has more. served counts the items handed out and
	// is cleared on reset.
	static public class Head<T> extends Wrapper<T> {
		private int sz;
		private int served;

		public Head(Collection<T> c, int size) {
			super(c);
			sz = size;
		}

		public Head(Iterator<T> it, int size) {
			super(it);
			sz = size;
		}

		@Override protected boolean hasMore() {
			return served < sz && super.hasMore();
		}

		@Override protected Object nextObject() {
			served++;
			return super.nextObject();
		}
		
		@Override public Base<T> reset() {
			served = 0;
			return super.reset();
		}

	}

	// Concatenates the iterators of every element taken from data. Each element goes through
	// getIterator, so it may be a collection, map, array or single object.
	static public class Chain<T> extends Base<T> {
		private Iterator data;
		private Iterator iter = null;

		public Chain(Iterator its) {
			reset(its);
		}

		public Chain(Collection its) {
			this(its.iterator());
		}
		public Chain(Object... its) {
			this(Arrays.asList(its).iterator());
		}
		
		@Override protected boolean hasMore() {
			return iter != null && iter.hasNext();
		}

		@Override protected Object nextObject() {
			Object obj = iter.next();
			// Advancing right after the last item of the current source keeps hasMore accurate,
			// since hasMore only looks at iter.
			if (!iter.hasNext())
				nextIter();
			return obj;
		}

		protected boolean nextIter() {
			iter = null;
			if (data == null) return false;
			
			while (data.hasNext() && ((iter = Iterators.getIterator(data.next())) == null || !iter.hasNext())) { };
			return hasNext();
		}

		protected void reset(Iterator redata) {
			data = redata;
			nextIter(); // set up initial iter (if any)
		}

	}

	static public class ChainCollection<T> extends AbstractCollection<T> {
		Collection<Collection> origData;
		
		public ChainCollection(Collection... data) {
			this(Arrays.asList(data));
		}
		
		public ChainCollection(Collection data) {
			this.origData = data;
		}

		/**
		 * Sums Iterators.size for each member, so a null member adds 0 and a member that is not a
		 * collection adds 1.
		 */
		@Override public int size() {
			int n = 0;
			for (Collection c : this.origData)
				n += Iterators.size(c);
			return n;
		}
		
		@Override public Iterator<T> iterator() {
			return new Chain<T>(this.origData.iterator());
		}
	}
	
	static public class EntryMapper<K, V> implements Mapper<Map.Entry<K, V>, K, V> {

		@Override public K getKey(Map.Entry<K, V> source) {
			return source.getKey();
		}

		@Override public V getValue(Map.Entry<K, V> source) {
			return source.getValue();
		}
		
	}
	
	static abstract public class IdentityMapper<V> implements Mapper<V,String,V> {
		abstract public String getIdentity(V source);

		@Override public String getKey(V source) {
			return getIdentity(source);
		}

		@Override public V getValue(V source) {
			return source;
		}
	}

	static public class SelfToConstMapper<S, V> implements Mapper<S,S,V> {
		private V target;
		
		public SelfToConstMapper(V value) {
			this.target = value;
		}
		
		@Override public S getKey(S source) {
			return source;
		}

		@Override public V getValue(S source) {
			return target;
		}
		
	}
	
	static public <K extends java.lang.Enum<K>,T> Map<K,T> enumMap(Class<K> clazz, T... data) {
		// Pairs the enum constants, in declaration order, with data. Extra data values are
		// ignored. Fewer values than constants make Arr.next throw NoSuchElementException.
		return addAll(new EnumMap<K,T>(clazz), new Arr<K>(clazz.getEnumConstants()), new Arr<T>(data));
	}
	
	static public Map toMap(Iterator keysAndValues) {
		Object key = null;
		Map target = new HashMap();
		while(keysAndValues.hasNext()) {
			// Items alternate key, value. (a, 1, b, 2) gives {a=1, b=2}. A null in a key position
			// is read again as a key slot, so the next item becomes the key. A trailing key with
			// no value is dropped.
			if (key == null) {
				key = keysAndValues.next();
			} else {
				target.put(key, keysAndValues.next());
				key = null;
			}
		}
		return target;
	}
	
	static public <K,V, M extends Map<K,V>> M toMap(M map, Map.Entry<K,V>[] entries) {
		return toMap(map, new Arr<Map.Entry<K,V>>(entries), new EntryMapper<K, V>());
	}

	static public Map toMap(Collection keysAndValues) {
		return toMap(keysAndValues.iterator());
	}

	static public Map toMap(Object ... keysAndValues) {
		return toMap(Arrays.asList(keysAndValues));
	}

	static public <S,K,V> Map<K, V> toMap(Collection<S> col, Mapper<S, K, V> mapper) {
		return toMap(new HashMap<K, V>(), col == null ? null : col.iterator(), mapper);
	}

	static public <S,K,V> Map<K,V> toMap(Iterator<S> iter, Mapper<S,K,V> mapper) {
		return toMap(new HashMap<K,V>(), iter, mapper);
	}

	static public <S,K,V> Map<K, V> toMap(S[] data, Mapper<S, K, V> mapper) {
		return toMap(new HashMap<K, V>(), new Iterators.Arr<S>(data), mapper);
	}

	static public <S,K,V, M extends Map<K, V>> M toMap(M map, Iterator<S> iter, Mapper<S, K, V> mapper) {
		addAll(map, iter, mapper);
		return map;
	}
	
	static public <S,K,V> Map<K, V> addAll(Map<K,V> map, Iterable<K> keys, Iterable<V> values) {
		Iterator<V> vs = values.iterator();
		// values is walked in step with keys, so values must yield at least as many items as keys.
		for (K k : keys) map.put(k, vs.next());
		return map;
	}

	// Null sources, null keys and null values are skipped. The return value counts puts whose
	// previous value was null, so a repeated key is counted only once.
	static public <S,K,V> int addAll(Map<K, V> map, Iterator<S> iter, Mapper<S, K, V> mapper) {
		int n = 0;
		if (iter == null) return 0;
		while (iter.hasNext()) {
			S source = iter.next();
			if (source == null) continue;
			K key = mapper.getKey(source);
			V value = mapper.getValue(source);
			if (key == null || value == null) continue;
			if (map.put(key, value) == null)
				n++;
		}
		return n;
	}

	public static <K,V> Map<K,V> addAll(Map<K,V> target, Map<K,V> source) {
		if (target == null) target = new HashMap<K,V>();
		if (source != null) target.putAll(source);
		return target;
	}

	static public <S,T> Collection<T> transform(Object source, TransformerDelegate<S,T>transform) {
		return getCollection(new Transformer<S,T>(source, transform));
	}
	static public <S,T> Collection<T> filter(Object source, TransformerDelegate<S,T> predicate) {
		return filter(source,predicate,null);
	}
	static public <S,T> Collection<T> filter(Object source, TransformerDelegate<S,T> predicate, IdentityMapper mapper) {
		// The Transformer yields null for rejected items, and Uniq, being a Filter, drops those
		// nulls and then applies the identity-based deduplication.
		return getCollection(new Uniq(new Transformer<S,T>(source, predicate), mapper));
	}

	static public <T, C extends Collection<T>> C typeFilter(C target, Iterator it, Class<? extends T>... types) {
		return (C) addAll(target, new Iterators.Filter(it, new TypeCheck<T>(types)));
	}
	static public <T> Collection<T> typeFilter(Object it, Class<? extends T>... types) {
		return getCollection(new Iterators.Filter<T>(it, new TypeCheck(types)));
	}

	static public <T> Collection<T> typeFilter(Collection in, Class<? extends T>... types) {
		return typeFilter(in.iterator(), types);
	}
	
}
