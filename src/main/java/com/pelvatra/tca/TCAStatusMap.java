package com.pelvatra.tca;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.interfaces.EjbUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/**
 * Startup singleton holding the status of every registered TCA in the static mMap. Each TCA name
 * maps to a HashMap from management data name to String value, plus a TIMESTAMP_KEY entry. All
 * public methods lock this one instance; mMap is also reachable directly as a public static field,
 * outside that lock.
 */
@Service(objectName = "ts.tca:service=TCAStatusMap")
@Management(TCAStatusMapMBean.class)
@Startup
@Singleton(name = "ts/TCAStatusMap")
@DependsOn("CacheLoader")
public class TCAStatusMap implements TCAStatusMapMBean  {

  private static final Logger mLog = Logger.getLogger (TCAStatusMap.class);


  public TCAStatusMap () {
    super();
   }


  /** Implement the startService method */
  @PostConstruct
  protected void startService() throws Exception {
    mLog.info ("Starting TCAStatusMap service...");
    // Must run before the lookup below: no method checks mMap for null, so any call reaching a
    // null mMap would fail with NullPointerException.
    ensureMap();
    EjbUtil.getTCAStatusMap();  // publish it
    mLog.info ("Started TCAStatusMap service...");
  }

  /** Implement the stopService method */
  @PreDestroy
  protected void stopService() throws Exception  {
    mLog.info ("Stopping TCAStatusMap service...");
    // Clears the entries but leaves mMap allocated; because the field is static, a later start
    // reuses this same empty map.
    unbindMap();
    mLog.info ("Stopped TCAStatusMap service...");
  }



  // This is the map of all the names
  public static Map mMap;   // name -> Map  { tca name -> {mgmt data name -> {}}}


  // reserved management data item name for a timestamp
  public static final String TIMESTAMP_KEY = "TCA_TIMESTAMP";



  /**
   * register a TCA, mapping the TCA name onto a Map
   * 
   * @param pTCAName  the name of a TCA to be registered
   */
  public synchronized void registerTCA (String pTCAName) throws Exception  {

    // Rejecting null here means mMap never holds a null key.
    if (null == pTCAName)  {
      throw new BasinException ("Null argument pTCAName to method registerTCA");
    }
    // Re-registering an existing name throws away every datum submitted for it and empties the old
    // map. The timestamp is reset to "0" (epoch millisecond 0), so "0" means nothing has been
    // submitted since registration.
    Object testObj = mMap.get (pTCAName);
    if (testObj != null)  {
      mLog.warn ("attempt to register duplicate TCA name: name=" + pTCAName);
      mLog.warn ("   refreshing the map, wiping out the old one.");
      // wipe and nullify the map
      try { ((HashMap)testObj).clear (); }
      catch (Exception e) { ; }
      testObj = null;
      // remove the entry in the map
      mMap.remove (pTCAName);
    }
    // create a new HashMap
    HashMap tcaMap = new HashMap ();
    // now stuff in the timestamp
    tcaMap.put (TIMESTAMP_KEY,
        String.valueOf (new Date((long)0.0).getTime ()));
    // finally, put the new HashMap into the map of all maps
    mMap.put (pTCAName, tcaMap);
    // all done
    return;
  }


  /**
   * unregister a TCA: delete the map entry
   * 
   * @param pTCAName  the name of a TCA to be unregistered
   */
  public synchronized void unregisterTCA (String pTCAName)  {

    // A null or unknown name is silently ignored here, whereas the other methods throw for it.
    HashMap tcaMap = (HashMap)mMap.get (pTCAName);
    if (tcaMap != null)  {
      // wipe and nullify the map
      tcaMap.clear ();  tcaMap = null;
      // remove the named element
      mMap.remove (pTCAName);
    }
    // all done
    return;
  }


  /**
   * submit a (new) name value pair of management datum: add it to the TCA's HashMap,
   * trying to find the map associated with pTCAName
   * 
   * @param pTCAName          the name of the TCA
   * @param pName             the name associated with this management data item
   * @param pValue            the new value of this management data item
   */
  public synchronized void submitManagementDatum  (
      String pTCAName, String pName, String pValue) throws Exception  {

    // find the HashMap associated with pTCAName
    HashMap tcaMap = (HashMap)mMap.get (pTCAName);
    if (tcaMap == null)  {
      throw new Exception ("invalid tca name: " + pTCAName);
    }
    // Keeps clients from overwriting the timestamp, which only this class sets.
    if (TIMESTAMP_KEY.equals (pName))  {
      throw new Exception ("this management data name is reserved and cannot be used: " +
          TIMESTAMP_KEY);
    }

    // Place the new k,v in the HashMap, removing the old value first
    tcaMap.remove (pName);
    // Null names and values are accepted, so lookup returning null cannot tell a missing item from
    // one stored as null.
    tcaMap.put (pName, pValue);
    // update the timestamp as well
    tcaMap.remove (TIMESTAMP_KEY);
    // Milliseconds since the epoch as a decimal string, e.g. "1500" for 1.5 s past it. It is
    // refreshed on every submission, even when the value is unchanged.
    tcaMap.put (TIMESTAMP_KEY,
        String.valueOf (new Date().getTime ()));
    // done
    return;
  }


  /**
   * retrieve the value of the named management data item associated with the pTCAName
   * 
   * @param pTCAName          the name of the TCA
   * @param pName             the name of the management data item
   * @return                  the value of the named management datum: null if name not found
   */
  public synchronized String lookup (String pTCAName, String pName) throws Exception {

    // find the HashMap associated with pTCAName
    HashMap tcaMap = (HashMap)mMap.get (pTCAName);
    if (tcaMap == null)  {
      throw new Exception ("invalid tca name: " + pTCAName);
    }
    // Every value stored is a String, so the cast holds; asking for TIMESTAMP_KEY returns the
    // timestamp.
    return (String)tcaMap.get (pName);
  }


  /**
   * get all the management data values associated with the pTCAName
   * 
   * @param pTCAName          the name of the TCA
   * @return                  the Map -- a copy of, non-null
   */
  public synchronized Map getAllValues (String pTCAName) throws Exception {

    // find the HashMap associated with pTCAName
    HashMap tcaMap = (HashMap)mMap.get (pTCAName);
    if (null == tcaMap)  {
      throw new Exception ("invalid tca name: " + pTCAName);
    }
    // load up the return HashMap
    return new HashMap (tcaMap);
  }


  /**
   * Ensure the map is allocated
   */
  private void ensureMap ()  throws Exception  {
 
    // A second start keeps the existing map and its data.
    if (null == mMap)  {
      mMap = new HashMap ();
    }
    // done
    return;
  }
  /**
   * Clear the map
   */
  private void unbindMap () {
    if (mMap != null) {
      mMap.clear ();
    }
  }

}
