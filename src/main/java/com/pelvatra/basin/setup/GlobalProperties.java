/*
 * Map of String keys to Object values backed by a HashMap, with a single shared instance seeded
 * from the JVM system properties. The seed is a copy taken at the first instance() call, so later
 * system property changes do not show here. Typed helpers read entries as booleans or strings, and
 * setProperty treats a null value as removal.
 */
package com.pelvatra.basin.setup;

import com.pelvatra.util.CommonStringUtils;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class GlobalProperties implements Map<String, Object> {
  private static GlobalProperties instance = null;

  /**
   * The first call builds the instance from System.getProperties(); later calls return that same
   * object.
   */
  public static GlobalProperties instance() {
    if (instance == null)
      instance = new GlobalProperties(System.getProperties());
    return instance;
  }

  public static void reset(File f) {
  }

  private Map<String, Object> props = new HashMap<String, Object>();

  private boolean convert_to_boolean(Object obj) {
    return CommonStringUtils.toBool(obj);
  }

  protected GlobalProperties(Properties pProperties) {
    // Each key is stored under its toString() form, with the value object kept as is.
    for (Object key : pProperties.keySet()) {
      props.put(key.toString(), pProperties.get(key));
    }
  }

  /**
   * isFalse is the exact negation of isTrue, so anything toBool does not treat as true reads as
   * false.
   */
  public boolean isTrue(String key) { return convert_to_boolean(get(key)); }
  public boolean isFalse(String key) { return !isTrue(key); }

  public String getProperty(String key) {
    Object val = get(key);
    // A missing key or a null value both come back as "" rather than null.
    if (val == null)
      return "";

    return val.toString();
  }

  public void setProperty(String key, Object value) {
    // A null key throws; a null value removes the key instead of storing null.
    if (key == null)
    {
      throw new RuntimeException("NULL key not allowed in setProperty");
    }

    if (value == null)
    {
      remove(key);
      return;
    }

    put(key, value);
  }

  public void clear()
  {
    props.clear(); 
  }

  public boolean containsValue(Object val)
  {
    return props.containsValue(val); 
  }

  public Set<Map.Entry<String, Object>> entrySet()
  {
    return props.entrySet();
  }

  public Object get(String key)
  {
    return props.get(key);
  }

  public boolean isEmpty()
  {
    return props.isEmpty();
  }

  public Set<String> keySet()
  {
    return props.keySet();
  }

  public Object put(String key, Object value)
  {
    return props.put(key, value);
  }

  public void putAll(Map<? extends String, ? extends Object> m)
  {
    props.putAll(m);
  }

  public Object remove(Object key)
  {
    return props.remove(key); 
  }

  public int size()
  {
    return props.size();
  }

  public Collection<Object> values()
  {
    return props.values();
  }

  public boolean containsKey(Object key)
  {
    return props.containsKey(key);
  }

  public Object get(java.lang.Object key)
  {
    return props.get(key);
  }

}
