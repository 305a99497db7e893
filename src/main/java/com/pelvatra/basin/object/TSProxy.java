/*
 * Dispatches calls by name across an ordered list of target objects through reflection, converting
 * arguments and results between types so that one handler can stand behind a dynamic proxy for
 * several interfaces. A call reaches invoke, either from a proxy built by makeProxy or directly by
 * name. For proxy calls, methods are resolved first on the handler itself and then on each target.
 * Arguments are coerced in place by makeCompatible and coerceType, and the result is coerced to
 * the requested return type. Successful resolutions go into a static cache keyed by the caller's
 * class and method signature, shared by all instances, while static helpers read and write named
 * properties and the list-holder properties of marshalled objects.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.ContainedType;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Reflector;
import com.pelvatra.util.Reflector.CachedMethod;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TSProxy implements InvocationHandler {

	/**
	 * Targets in insertion order; dispatch tries them in this order, and the first that resolves
	 * and returns a usable result wins.
	 */
	private List tgts = new LinkedList();

	public TSProxy(Object... tgts) {
		addTargets(tgts);
	}

	/**
	 * Object.clone() throws a checked exception;
	 * rethrow any failure as a RuntimeException instead.
	 */
	protected Object clone() {
		try {
			return cloneImpl();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} 
	}

	/**
	 * Object.clone copies fields shallowly, so the copy shares this tgts list with the original.
	 */
	protected TSProxy cloneImpl() throws Exception {
		return (TSProxy)super.clone();
	}

	protected Collection targets() {
		return tgts;
	}

	protected void addTargets(Object... ts) {
		for (Object t : ts) {
			addTarget(t);
		}
	}

	/**
	 * Returns the argument so a caller can add a target and keep a reference to it in one
	 * expression.
	 */
	protected <T> T addTarget(T t) {
		targets().add(t);
		return t;
	}

	protected void setTarget(Object t) {
		setTarget(t, t.getClass());
	}
	
	/**
	 * Replaces only the first target whose class is clazz or a subtype of it; when none matches,
	 * the list is left unchanged and t is not added.
	 */
	protected void setTarget(Object t, Class clazz) {
		ListIterator li = tgts.listIterator();
		while (li.hasNext()) {
			if (clazz.isAssignableFrom(li.next().getClass())) {
				li.set(t);
				break;
			}
		}
	}

	protected <T> Collection<T> targets(Class<? extends T>... types) {
		return Iterators.typeFilter(tgts, types);
	}

	/**
	 * Returns this when the handler itself is of the requested type. Otherwise each target is
	 * tried with coerceType in order, skipping any that raise ClassCastException, and null results
	 * when none converts.
	 */
	public <T> T coerceTo(Class<T> clazz) throws Exception {
		if (clazz.isAssignableFrom(getClass())) {
			return (T)this;
		}
		for (Object t : targets()) {
			try {
				return coerceType(t, clazz);
			} catch (ClassCastException e) {}
		}
		return null;
	}

	/**
	 * Each converted element is added to dest; a conversion failure surfaces as a RuntimeException
	 * wrapping the original, which aborts the copy partway.
	 */
	protected <T> Collection<T> coerceElements(Iterator source, Class<T> clazz, final Collection<? extends T> dest) throws Exception {
		return (Collection<T>)Iterators.addAll(dest,
							new Iterators.Transformer(source, 
							new Iterators.TransformerDelegate() { public Object transform(Object o) {
							try {
								return TSProxy.this.coerceType(o, clazz);
							} catch (Exception e) {
								throw new RuntimeException(e);
							}
						} }));
	}

	/**
	 * Decides whether a value of type1 can pass for type2 through boxing, unboxing or numeric
	 * widening across the box. For example, isBoxable(int.class, Long.class) picks boxed Long,
	 * unboxed int and unbox false; the loop records int at index 2, then Long at index 3, and
	 * returns false == (2 >= 3), which is true. A boxed type with no TYPE field, such as String,
	 * makes getField throw, and canCast turns that into false.
	 */
	public boolean isBoxable(Class type1, Class type2) throws Exception {

		Class[] numbers = { Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class };

		// If both or neither type is primitive, boxed and unboxed end up as the same class and the
		// next test returns false.
		Class boxed = type1.isPrimitive() ? type2 : type1;
		Class unboxed = type2.isPrimitive() ? type2 : type1;
		if (boxed == unboxed) return false;

		// unbox is true when type1 is the wrapper, meaning the value moves from a wrapper toward a
		// primitive.
		boolean unbox = (boxed == type1);

		// check primitives + void against wrappers
		if (((Class)boxed.getField("TYPE").get(null)) == unboxed) return true;
		if (!Number.class.isAssignableFrom(boxed)) return false;

		int primIdx = -1, realIdx = -1;
		for (int i=0; i<numbers.length; i++) {
			if (((Class)numbers[i].getField("TYPE").get(null)) == unboxed) primIdx = i;
			if (numbers[i] == boxed) realIdx = i;
			// Stops as soon as the index found first rules out the direction, since the table runs
			// from narrowest to widest.
			if ((primIdx < 0 && realIdx >= 0) && !unbox || (realIdx < 0 && primIdx >= 0) && unbox) return false;
			// With both indices known, unboxing is allowed only toward a wider primitive and
			// boxing only into a wider wrapper; equal pairs were already accepted above.
			if (primIdx >= 0 && realIdx >= 0) return unbox == (primIdx >= realIdx);
		}

		return false;
	}

	/**
	 * A null target type accepts anything, and array types are compared by component type
	 * recursively, so String[] casts to Object[]. Void.TYPE accepts any source, and any exception
	 * from isBoxable yields false.
	 */
	public boolean canCast(Class what, Class toWhat) {
		try {
			if (toWhat == null) return true;

			if (toWhat.isArray() && what.isArray())
				return canCast(what.getComponentType(), toWhat.getComponentType());
			
			return 
				toWhat == what ||
				toWhat.equals(Void.TYPE) ||
				toWhat.isAssignableFrom(what) ||
				isBoxable(what, toWhat);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Uses the enum's toInt method when Reflector finds and invokes one, narrowing its numeric
	 * result to short; any failure there falls back to the ordinal.
	 */
	public short enumToInt(Enum e) {
		try {
			return ((Number)Reflector.getMethod(e.getClass(), "toInt").invoke(e)).shortValue();
		} catch (Exception ex) {
			return (short)e.ordinal();
		}
	}

	/**
	 * Tries, in order, a direct cast, collection building, Wrapper delegation, interface proxying,
	 * enum to number, static valueOf and enum lookup; collections or arrays bound for an array
	 * type are converted element by element. Null sources pass through unchanged, and a void
	 * target yields null. For example, "5" to Integer.class reaches the valueOf loop, which can
	 * return the result of a static valueOf taking a String.
	 */
	protected <T> T coerceType(Object source, Class<T> clazz) throws Exception {
		if (clazz == null) return (T)source;
		if (clazz.equals(Void.TYPE)) return null;
		
		if (source == null || canCast(source.getClass(), clazz)) return (T)source;
		// This branch handles every case except a collection or array source bound for an array
		// type, which falls through to the element-wise copy below.
		if (!((source instanceof Collection || source.getClass().isArray()) && clazz.isArray()))
		{
			if (Collection.class.isAssignableFrom(clazz)) {
				// Targets that accept an ArrayList get an ArrayList; any other collection type
				// gets a HashSet.
				Collection target = clazz.isAssignableFrom(ArrayList.class) ? new ArrayList() : new HashSet();
				return (T)Iterators.addAll(target, Iterators.getIterator(source));
			}
			if (source instanceof Wrapper) return ((Wrapper)source).coerceTo(clazz);
			// An interface target gets a new dynamic proxy around source, or one built from source
			// itself when it is already a TSProxy.
			if (clazz.isInterface()) return getProxy(source, clazz);

			// An enum source is converted through its toInt method,
			// falling back to its ordinal.
			if (source.getClass().isEnum()) return (T)(Short)enumToInt((Enum)source);

			// this is most likely an enum or an int convertible through some static method.
			Iterator<CachedMethod> it = Reflector.getMethods(clazz, "valueOf", true, 1);
			while (it.hasNext()) {
				CachedMethod cm = it.next();
				// Only the first parameter is checked: a method is chosen when the source's class
				// can be cast to it.
				if (cm.isStatic() && canCast(source.getClass(), cm.getParameterTypes()[0]))
					return (T)cm.invoke(null, source);
			}
			if (clazz.isEnum()) {
				// A number picks the constant at that index, so 2 yields the third constant. An
				// index out of range falls through to a lookup by the number's text, which throws
				// IllegalArgumentException when no constant has that name.
				if (source instanceof Number) {
					int idx = ((Number)source).intValue();
					Object[] constants = clazz.getEnumConstants();
					if (idx >= 0 && idx < constants.length) {
						return (T)constants[idx];
					}
				}
				return (T)Enum.valueOf((Class)clazz, source.toString());
			}
			throw new ClassCastException("Cannot coerce " + source.getClass().getName() + " into " + clazz.getName());
		}
		// Elements are converted into an intermediate list so the array can be sized from the
		// count; Array.set then stores each one, unwrapping it when the component type is
		// primitive.
		Collection elems = coerceElements(Iterators.getIterator(source), clazz.getComponentType(), new LinkedList());
		Object arr = Array.newInstance(clazz.getComponentType(), elems.size());
		int i = 0;
		for (Object e : elems) Array.set(arr, i++, e);
		return (T)arr;
	}

	/**
	 * Coerces each argument to its parameter type, leaving entries with a null type unchanged.
	 * params is rewritten only after every conversion succeeds, so a failed match leaves the
	 * caller's arguments untouched. Only a RuntimeException, ClassCastException included, means
	 * not compatible; checked exceptions propagate.
	 */
	protected boolean makeCompatible(Class[] types, Object[] params) throws Exception {
		if (types == null || params == null || types.length != params.length) return false;

		Object[] converted = params.clone();
		try {
			for (int i=0; i<params.length; i++) {
				if (types[i] != null) converted[i] = coerceType(params[i], types[i]);
			}
		} catch (RuntimeException e) {
			return false;
		}

		System.arraycopy(converted, 0, params, 0, params.length);

		return true;
	}

	/**
	 * Given the specified argument values, find an
	 * appropriate method on <code>target</code> specified by
	 * <code>name</code>. <code>target</code> is the object to
	 * search for the method.
	 *
	 * @param target the object to search for the method
	 * @param name the method name
	 * @param types the requested parameter types; not used for matching
	 * @param params the runtime argument values to invoke
	 *
	 * @return a method matching the provided name and
	 * argument values, or null if none is found
	 */
	protected CachedMethod resolveMethod(Object target, String name, Class[] types, Object[] params) throws Exception {
		Iterator<CachedMethod> it = Reflector.getMethods(target.getClass(), name, params == null ? 0 : params.length);
		while (it.hasNext()) {
			CachedMethod cm = it.next();
			// makeCompatible converts params in place on success, so the returned method comes
			// with arguments already adapted to it; the first candidate that accepts them all
			// wins.
			if (makeCompatible(cm.getParameterTypes(), params)) return cm;
		}
		return null;		
	}

	/**
	 * Reads a property through its getter: getField("Name") calls getName with no arguments.
	 */
	public <T> T getField(String name) throws Exception {
		return (T)invoke("get" + name);
	}
	
	/**
	 * The value's own class is passed as the requested type, or null for a null value, and this is
	 * returned for chaining.
	 */
	public <T extends TSProxy> T setField(String name, Object value) throws Exception {
		invoke("set" + name, value == null ? null : value.getClass(), value);
		return (T)this;
	}

	/**
	 * Works out the element type to convert a collection result into. A ContainedType annotation
	 * on a collection-returning method wins; otherwise the first element's specializeType(null) is
	 * used if that element is a TSProxy. Empty or null results and void methods yield null,
	 * meaning no conversion.
	 */
	protected Class getBasicTargetType(Method mtd, Collection result) {
		
		if (result == null || result.size() == 0) return null;

		Class clazz = mtd.getReturnType();
		if (clazz.equals(Void.TYPE)) return null;

		ContainedType ct =
			Collection.class.isAssignableFrom(clazz) ?
				Iterators.firstOf(Iterators.typeFilter(mtd.getAnnotations(), ContainedType.class)) : null; 
		if (ct != null) return ct.value();

		Object elem = result.iterator().next();		
		if (elem instanceof TSProxy)
			return ((TSProxy)elem).specializeType(null);
		
		return null;
	}

	protected Object invokeInternal(Object target, String name, Class[] types, Class retType, Object[] params) throws Exception {
		// Search this proxy first, then its targets.
		return invoke(target, new Iterators.ChainCollection(Arrays.asList(new TSProxy[]{ this }), targets()), name, types, retType, params);
	}

	/**
	 * Entry point for calls on a proxy from makeProxy; target is the proxy instance, whose class
	 * keys the method cache. A collection result with a known element type is rebuilt into a new
	 * ArrayList if the declared return type accepts one, else a HashSet.
	 */
	public Object invoke(Object target, Method mtd, Object[] params) throws Exception {
		Object result = invokeInternal(target, mtd.getName(), mtd.getParameterTypes(), mtd.getReturnType(), params);
		if (result instanceof Collection) {
			Collection colResult = (Collection)result;
			Class clazz = getBasicTargetType(mtd, colResult);
			if (clazz != null)
				result = coerceElements(colResult.iterator(), clazz,
					mtd.getReturnType().isAssignableFrom(ArrayList.class) ? new ArrayList() : new HashSet());
		}
		return result;
	}

	/**
	 * Takes all parameter types first, then all values in the same order: invoke("setX",
	 * String.class, "a") gives type String and value "a". With Object as return type, any result
	 * passes through unconverted.
	 */
	public Object invoke(String mtdName, Object... typesAndParams) throws Exception {
		if (typesAndParams.length % 2 != 0)
			throw new IllegalArgumentException("Must be even number of varargs!");		
		int argc = typesAndParams.length / 2;
		Class[] types = new Class[argc];
		Object[] params = new Object[argc];
		for (int i=0; i<argc; i++) {
			types[i] = (Class)typesAndParams[i];
			params[i] = typesAndParams[argc+i];
		}
		return invoke(mtdName, types, Object.class, params);
	}

	public <T> T invoke(String mtdName, Class[] types, Class<T> retType, Object... params) throws Exception {
		return invoke(targets(), mtdName, types, retType, params);
	}
	
	protected <T> T invoke(Collection ts, String mtdName, Class[] types, Class<T> retType, Object... params) throws Exception {
		// No self object is passed, so these direct calls neither read nor fill the method cache.
		return invoke(null, ts, mtdName, types, retType, params);
	}

	/**
	 * Maps the class of the object handed in as self to its resolved methods, keyed by name and
	 * parameter types.
	 */
	static final ConcurrentHashMap<Class, Map<MethodHash, CachedMethod>> methodCache
		= new ConcurrentHashMap<Class, Map<MethodHash, CachedMethod>>();

	/**
	 * A lookup finds an entry only when the requested types equal, element by element, the types
	 * the entry was stored under.
	 */
	protected CachedMethod getCachedMethod(Object self, String mtdName, Class[] params) {
		Map<MethodHash, CachedMethod> cache = methodCache.get(self.getClass());
		return cache == null ? null : cache.get(new MethodHash(mtdName, params));
	}

	/**
	 * Returns whichever value ends up in the map, so threads racing to insert the same key all
	 * receive one shared instance.
	 */
	protected static <K, V> V concurrentPut(ConcurrentHashMap map, K key, V value) {
		V old = (V)map.putIfAbsent(key, value);
		return old == null ? value : old;
	}

	/**
	 * Arrays are compared and hashed by contents here, since plain array equality is by identity
	 * and would never match a fresh key.
	 */
	protected static class MethodHash {
		private String name;
		private Class[] parameters;
		public MethodHash(String name, Class[] parameters) {
			this.name = name; this.parameters = parameters;
		}
		public String getName() { return name; }
		public Class[] getParameters() { return parameters; }		
		public boolean equals(Object o) {
			if (!(o instanceof MethodHash)) return false;
			MethodHash mh = (MethodHash)o;
			return mh.name.equals(name) && Arrays.equals(mh.parameters, parameters);
		}
		public int hashCode() {
			return name.hashCode() ^ Arrays.hashCode(parameters);
		}
	}

	/**
	 * Stores under the method's declared parameter types; the first entry for a given name and
	 * types is kept.
	 */
	protected void saveCachedMethod(Object self, String mtdName, CachedMethod m) {
		concurrentPut(methodCache, self.getClass(),
					  new ConcurrentHashMap<MethodHash, CachedMethod>()).
					  putIfAbsent(new MethodHash(mtdName, m.getParameterTypes()), m);
	}

	/**
	 * With a cached method, the first target of its declaring class receives the call; if none
	 * exists, the method is resolved again and the cache entry replaced. Without one, each target
	 * is tried in turn. The call runs before its result is coerced to retType, and a
	 * ClassCastException there moves on to the next target, so that call's side effects remain.
	 * Only successful coercions are cached, and only when self is not null.
	 */
	@SuppressWarnings(value = "unchecked")
	protected <T> T invoke(Object self, Collection ts,
		String mtdName, Class[] types, Class<T> retType, Object... params) throws Exception {
		// A missing argument array becomes empty so that resolution looks for methods with no
		// arguments.
		if (params == null) params = new Object[]{};
		CachedMethod m = self == null ? null : getCachedMethod(self, mtdName, types);
		if (m != null) {
			Object target = Iterators.nextIn(new Iterators.Filter<Object>(ts, new Iterators.TypeCheck(m.getDeclaringClass())));
			if (target == null) {
				// The cached method's declaring class is not among the targets, so it is resolved
				// on the targets and the entry is replaced.
				m = null;
				for (Object t : ts) {
					m = resolveMethod(target = t, mtdName, types, params);
					if (m != null) break;
				}
				if (m == null) throw new NoSuchMethodError(getClass().getName() + ":" + mtdName);
				methodCache.get(self.getClass()).put(new MethodHash(mtdName, types), m);
			}
			// Adapts arguments to the cached method in place; the call proceeds whatever
			// makeCompatible returns.
			makeCompatible(m.getParameterTypes(), params);
			return coerceType(m.invoke(target, params), retType);
		} else {
			for (Object t : ts) {
				m = resolveMethod(t, mtdName, types, params);
				if (m != null) {
					Object ret = m.invoke(t, params);
					try {
						T result = coerceType(ret, retType);
						if (self != null) saveCachedMethod(self, mtdName, m);
						return result;
					} catch (ClassCastException e) {}
				}
			}
			// Reached when no target resolves the name or every result failed coercion.
			throw new NoSuchMethodError(getClass().getName() + ":" + mtdName);
		}
	}

	/**
	 * The base returns its argument, so getBasicTargetType receives null from it.
	 */
	protected Class specializeType(Class gen) {
		return gen;
	}

	@SuppressWarnings(value = "unchecked")
	public <T> T makeProxy(Class... interfaces) {
		Class[] ifs = new Class[interfaces.length + 1];
		for (int i=0; i<interfaces.length; i++)
			ifs[i] = specializeType(interfaces[i]);
		ifs[interfaces.length] = Wrapper.class;
		return (T)Proxy.newProxyInstance(interfaces[0].getClassLoader(), ifs, this);
	}

	public static <T> T getProxy(Class<T> iface, Object... targets) {
		return getProxy(targets, new Class[]{ iface });
	}

	/**
	 * An existing TSProxy becomes the handler itself rather than a target inside a new one.
	 */
	public static <T> T getProxy(Object target, Class... interfaces) {
		return target instanceof TSProxy ?
			((TSProxy)target).<T>makeProxy(interfaces) :
			getProxy(new Object[]{ target }, interfaces);
	}

	public static <T> T getProxy(Object[] targets, Class[] interfaces) {
		return new TSProxy(targets).<T>makeProxy(interfaces);
	}

	/**
	 * Appends objects to the list properties of target, one list per runtime class. The list is
	 * looked up again only when the class differs from the previous element's, and is created
	 * through setList when absent; null elements are skipped.
	 */
	public static <T extends MarshalledObject>
	void addToList(final MarshalledObject target, Iterator<T> toAdd) {
		Class clazz = null;
		List list = null;
		for (T obj : Iterators.getCollection(toAdd)) {
			if (obj == null) continue;
			if (obj.getClass() != clazz) {
				clazz = obj.getClass();
				list = getList(target, (Class<T>)clazz);
				if (list == null) list = setList(target, clazz, new LinkedList());
			}
			list.add(obj);
		}
	}

	public static <T extends MarshalledObject> void
	addToList(MarshalledObject target, T... toAdd) {
		addToList(target, (Iterator<T>)Iterators.getIterator(toAdd));
	}

	public static<T> List<T> getList(MarshalledObject o, final Class<T> type) {
		return getList(o, type.getSimpleName());
	}
	
	/**
	 * For name Item this reads the ItemList property, then that holder's ItemAsReference property;
	 * a null object or holder yields null, and failures are rethrown unchecked.
	 */
	public static List getList(MarshalledObject o, String name) {
		try {
			if (o == null) return null;
			Object wrapper = TSProxy.getField(o, name + "List");
			if (wrapper == null) return null;
			return (List)TSProxy.getField(wrapper, name + "AsReference");
		} catch (Exception e) { throw new RuntimeException(e); }
	}
	
	public static<T> List<T> setList(MarshalledObject o, final Class<T> clazz, Collection<T> list) {
		return setList(o, clazz.getName(), list);
	}
	
	/**
	 * Takes a fully qualified name: for com.a.Item the holder property is ItemList, and a missing
	 * holder is created by instantiating com.a.ItemList with its no-argument constructor.
	 */
	public static List setList(MarshalledObject o, String className, Collection list) {
		String sName = className.substring(className.lastIndexOf(".") + 1);
		try {
			Object wrapper = getField(o, sName + "List");
			if (wrapper == null) {
				wrapper = Class.forName(className + "List").newInstance();
				setField(o, sName + "List", wrapper);
			}
			// Store a copy of the given list.
			List al = new ArrayList(list == null ? new ArrayList() : list);
			setField(wrapper, sName + "AsReference", al);
			return al;
		} catch (Exception e) { throw new RuntimeException(e); }
	}
	
	/**
	 * Errors and unchecked exceptions pass through unchanged, and checked ones are wrapped, so
	 * callers need no throws clause.
	 */
	protected static void setField(Object o, String name, Object value) {
		try {
			if (o instanceof TSProxy)
				((TSProxy)o).setField(name, value);
			else
				Reflector.setField(o, name, value);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException re) {
			throw re;
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Same exception policy as setField; a TSProxy is read through its getter dispatch, anything
	 * else through Reflector.
	 */
	public static <T> T getField(Object o, String name) {
		try {
			return o instanceof TSProxy ? (T)((TSProxy)o).getField(name)
				: (T)Reflector.getField(o, name);
		} catch (Error err) {
			throw err;
		} catch (RuntimeException re) {
			throw re;
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}
	
	public static TSProxy unwrap(Object proxy) throws Exception {
		return unwrap(proxy, TSProxy.class); 
	}

	/**
	 * Casts to Wrapper, so the argument must implement it, as every proxy from makeProxy does.
	 */
	public static <T> T unwrap(Object proxy, Class<T> type) throws Exception {
		return ((Wrapper)proxy).coerceTo(type);
	}
	
	/**
	 * Maps an object to a key read from one property and a value read from another, or to the
	 * object itself when no value property is given.
	 */
	public static class FieldMapper implements Iterators.Mapper {
		
		private String mKeyField, mValueField;
		
		public FieldMapper(String field) {
			this(field, null);
		}

		public FieldMapper(String kField, String vField) {
			mKeyField = kField;
			mValueField = vField;
		}

		public Object getKey(Object o) {
			return TSProxy.getField(o, mKeyField);
		}
		
		public Object getValue(Object o) {
			return mValueField == null ? o : TSProxy.getField(o, mValueField);
		}
		
	}

}
