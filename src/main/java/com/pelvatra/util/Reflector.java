/*
 * Looks up public methods and constructors of a class by reflection, caches them per class, and
 * filters them by name, argument count, regex or parameter types. The first lookup of a class
 * builds an unmodifiable map from lower-cased method name to a list of CachedMethod wrappers, with
 * public constructors stored under "<init>". Every later query reads that cached map. Queries wrap
 * the matching lists in Iterators.Filter driven by the private Filter class. The invoke helpers
 * take the first match and call it, so the overload that runs follows the order in which
 * Class.getMethods reported the methods.
 */
package com.pelvatra.util;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class Reflector
{
   /**
    * Keyed by class and filled lazily by getMethods(Class); each value is stored as an
    * unmodifiable map from lower-cased name to its wrappers.
    */
   private static Map<Class,Map<String,Collection<CachedMethod>>> cache = new ConcurrentHashMap<Class,Map<String,Collection<CachedMethod>>>();
   
   /**
    * Puts a Method or a Constructor behind one interface, so a constructor can be searched and
    * invoked like a method named "<init>".
    */
   public static class CachedMethod {
      private Member m;
      private Class[] params;
      
      private CachedMethod(Constructor m) {
         params = m.getParameterTypes();
         // Made accessible so that public members declared in a non-public class can still be
         // invoked reflectively; the Method constructor does the same.
         m.setAccessible(true);
         this.m = m;
      }
      private CachedMethod(Method m) {
         params = m.getParameterTypes();
         m.setAccessible(true);
         this.m = m;
      }
      public Class getDeclaringClass() {
         return m.getDeclaringClass();
      }
      
      public String getName() {
         return m instanceof Constructor?"<init>":m.getName();
      }
      
      public Class[] getParameterTypes() {
         return params;
      }
      
      public Class getReturnType() {
         // A constructor reports its declaring class as its return type, since invoking it
         // produces an instance of that class.
         return m instanceof Method? ((Method) m).getReturnType():getDeclaringClass();
      }
      
      public boolean isStatic() {
         return Modifier.isStatic(m.getModifiers());
      }
      public Object invoke(Object self, Object... args) throws Exception {
         try {
            // For a constructor, self is ignored and args go to newInstance. An exception thrown
            // by the target is reduced to its root cause by Util.rethrow, which throws it as is if
            // unchecked and otherwise wraps it in a RuntimeException.
            return m instanceof Method? ((Method) m).invoke(self, args):((Constructor) m).newInstance(args);
         } catch (InvocationTargetException ite) {
            return Util.rethrow(ite);
         }
      }
      
   }

   public static Collection<CachedMethod> allMethods(Class clazz) {
      // Chains every per-name list of the cached map, so the result holds the constructors under
      // "<init>" as well as the methods.
      return new Iterators.ChainCollection(getMethods(clazz).values());
   }
   
   public static Iterator<CachedMethod> getMethods(Class clazz, Pattern p, int nArgs) {
      return new Iterators.Filter<CachedMethod>(allMethods(clazz), new Filter(p, nArgs, null));
   }
   
   public static Iterator<CachedMethod> getMethods(Class clazz, Pattern p, Class... args) {
      // Passing args.length as nArgs makes matchTypes strict here, so each parameter type must be
      // identical to the given one, not merely assignable.
      return new Iterators.Filter<CachedMethod>(allMethods(clazz), new Filter(p, args.length, args));
   }
   
   private static Map<String,Collection<CachedMethod>> getMethods(Class clazz) {
      // Primitive classes have no methods or constructors to look up, so they get an empty map and
      // are never cached.
      if(clazz.isPrimitive()) return Iterators.EMPTY_MAP;
      
      Map<String,Collection<CachedMethod>> byName = cache.get(clazz);
      if(byName != null) return byName;
      
      byName = new HashMap<String,Collection<CachedMethod>>();
      Method[] methods = clazz.getMethods();
      for(Method mtd:methods) {
         // Keys are lower-cased and interned for case-insensitive lookup, so overloads and names
         // differing only in case share one list; each CachedMethod keeps the real name for exact
         // filtering.
         String name = mtd.getName().toLowerCase().intern();
         Collection<CachedMethod> list = byName.get(name);
         if(list == null) {
            list = new LinkedList<CachedMethod>();
            byName.put(name, list);
         }
         list.add(new CachedMethod(mtd));
      }
      
      // Only public constructors are collected, and the "<init>" key is added even when the list
      // stays empty.
      Constructor[] ctors = clazz.getConstructors();
      Collection<CachedMethod> ctorList = new LinkedList<CachedMethod>();
      byName.put("<init>", ctorList);
      
      for(Constructor c:ctors) {
         ctorList.add(new CachedMethod(c));
      }
      
      cache.put(clazz, byName = Collections.unmodifiableMap(byName));
      return byName;
   }
   
   public static Iterator<CachedMethod> getMethods(Class clazz, String name) {
      return getMethods(clazz, name, true);
   }
   
   public static Iterator<CachedMethod> getMethods(Class clazz, String name, boolean matchCase) {
      // Methods are cached under their lower-cased names
      Collection<CachedMethod> c = getMethods(clazz).get(name.toLowerCase());
      if(c == null) return null;
      // Returns null when no method has this name in any case. With matchCase set, the list is
      // filtered on the exact name, with nArgs -1 disabling the count check, so "getfoo" finds
      // getFoo only when matchCase is false.
      return matchCase? new Iterators.Filter<CachedMethod>(c, new Filter(name, -1, null)):c.iterator();
   }
   
   public static CachedMethod getMethod(Class clazz, String name, Class... types) throws NoSuchMethodException {
      // Looks for a case-sensitive, strict match: identical parameter types and the same count.
      CachedMethod m = Iterators.nextIn(getMethods(clazz, name, true, true, types));
      if(m == null)
         clazz.getMethod(name, types); //Get the error we want to give to the outside world
      return m;
   }
   
   public static Iterator<CachedMethod> getMethods(Class clazz, String name, int nArgs) {
      return getMethods(clazz, name, false, nArgs);
   }
   
   public static Iterator<CachedMethod> getMethods(Class clazz, String name, boolean matchCase, int nArgs) {
      // Fetches the case-insensitive list and lets Filter apply the exact-name check itself when
      // matchCase is set, together with the argument count.
      return new Iterators.Filter<CachedMethod>(getMethods(clazz, name, false),
         new Filter(matchCase? name:null, nArgs, null));
   }
   
   public static Iterator<CachedMethod> getMethods(Class clazz, String name, boolean matchCase, Class... types) {
      return getMethods(clazz, name, matchCase, false, types);
   }
   
   /**
    * Non-strict matching accepts any method whose parameter types are assignable from types, a
    * primitive parameter also taking its wrapper; strict matching requires identical types.
    */
   public static Iterator<CachedMethod> getMethods(Class clazz, String name, boolean matchCase, boolean strict, Class... types) {
      return new Iterators.Filter<CachedMethod>(getMethods(clazz, name, false),
         new Filter(matchCase? name:null, strict? types.length:-1, types));      
   }
   
   private static class Filter implements Iterators.TransformerDelegate<CachedMethod,CachedMethod> {
      private Pattern pattern;
      private String name;
      private Class[] args;
      private int nArgs;
      
      public Filter(String name, int nArgs, Class[] args) {
         this.name = name;
         this.nArgs = nArgs;
         this.args = args;
      }
      
      public Filter(Pattern p, int nArgs, Class[] args) {
         this.pattern = p;
         this.nArgs = nArgs;
         this.args = args;
      }
      
      public CachedMethod transform(CachedMethod m) {
         // Every non-null criterion must hold; a negative nArgs skips the count check. Null is
         // returned for a rejected method, and the method itself otherwise.
         if((nArgs >= 0 && nArgs != m.getParameterTypes().length) ||
            (name != null && !name.equals(m.getName())) ||
            (pattern != null && !pattern.matcher(m.getName()).matches()) ||
            (args != null && !matchTypes(m.getParameterTypes())))
            return null;
         return m;
      }
      
      private boolean matchTypes(Class[] target) {
         if(target.length != args.length) return false;
         for(int i = 0; i < target.length; i++) {
            // A non-negative nArgs means strict matching, where each type must be identical.
            // Otherwise a parameter accepts any assignable type, and a primitive parameter also
            // accepts its wrapper. The wrapper is the class of the default value read from a
            // one-element array of that primitive: int gives an int[] whose element boxes to
            // Integer, so Integer.class matches an int parameter.
            if((nArgs >= 0 && target[i] != args[i]) || !(target[i].isAssignableFrom(args[i]) ||
               target[i].isPrimitive() && Array.get(Array.newInstance(target[i], 1), 0).getClass() == args[i]))
               return false;
         }
         return true;
      }
   }

   
   public static void setField(Object o, String name, Object value) throws Exception {
      // setField(o, "Name", v) calls o.setName(v): the name is case-sensitive and the setter is
      // picked by the runtime class of v.
      invoke1(o, "set" + name, value);
   }

   public static Object getField(Object o, String name) throws Exception {
      return invoke0(o, "get" + name);
   }
   
   public static Object invoke1(Object o, String name, Object param) throws Exception {
      return invoken(o, name, param, 1);
   }
   
   public static Object invoke0(Object o, String name) throws Exception {
      return invoken(o, name, null, 0);
   }
   
   private static Object invoken(Object o, String name, Object param, int n) throws Exception {
      CachedMethod mtd =
         Iterators.nextIn(param == null?
            getMethods(o.getClass(), name, true, n):
            getMethods(o.getClass(), name, true, new Class[] {param.getClass()}));
      if(mtd == null) throw new NoSuchMethodException(o.getClass().getName() + "." + name + " with " + n + " arguments.");
      
      // The first match found is invoked; when several overloads qualify, the cached list order
      // decides which one runs.
      return n > 0? mtd.invoke(o, param) : mtd.invoke(o);
   }
   
   @SuppressWarnings("unchecked")
   public static <T> T newInstance(Class<T> clazz, Object... param) throws Exception {
      // Constructors are chosen by count alone, taking the first with param.length parameters
      // whatever their types.
      CachedMethod mtd = Iterators.nextIn(getMethods(clazz, "<init>", true, param.length));
      if(mtd == null) throw new NoSuchMethodException(clazz.getName() + " has no constructor with " + param.length + " arguments.");
      return (T) mtd.invoke(null, param);
   }
   
}
