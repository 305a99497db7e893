package com.pelvatra.tca;

import java.util.Map;

  /**
   * Management view of TCAStatusMap, also the type EjbUtil.getTCAStatusMap returns. Unknown TCA
   * names throw, except in unregisterTCA, which ignores them. Registering an existing name
   * replaces its data, and TIMESTAMP_KEY cannot be submitted. getAllValues returns a copy that
   * includes the timestamp.
   */
  public interface TCAStatusMapMBean {

  /**
   * register a TCA, mapping the TCA name onto a Map
   * 
   * @param pTCAName  the name of a TCA to be registered
   */
  public void registerTCA (String pTCAName) throws Exception ;


  /**
   * unregister a TCA: delete the map entry
   * 
   * @param pTCAName  the name of a TCA to be unregistered
   */
  public void unregisterTCA (String pTCAName) ;


  /**
   * submit a (new) name value pair of management datum: add it to the TCA's HashMap,
   * trying to find the map associated with pTCAName
   * 
   * @param pTCAName          the name of the TCA
   * @param pName             the name associated with this management data item
   * @param pValue            the new value of this management data item
   */
  public void submitManagementDatum  (
      String pTCAName, String pName, String pValue) throws Exception ;


  /**
   * get all the management data values associated with the pTCAName
   * 
   * @param pTCAName          the name of the TCA
   * @return                  the Map -- a copy of, probably non-null
   */
  public Map getAllValues (String pTCAName) throws Exception ;


  /**
   * retrieve the value of the named management data item associated with the pTCAName
   * 
   * @param pTCAName          the name of the TCA
   * @param pName             the name of the management data item
   * @return                  the value of the named management datum: null if name not found
   */
  public String lookup (String pTCAName, String pName) throws Exception ;
 
}
