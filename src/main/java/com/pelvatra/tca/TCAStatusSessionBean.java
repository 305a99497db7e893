package com.pelvatra.tca;

import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.TCAStatusSession;

import java.util.Map;

import javax.ejb.Remote;
import javax.ejb.Stateless;

/**
 * Session bean that allows external clients to implement
 * tools for TCA management and control.
 *
 */

@Stateless(name = "ts/TCAStatusSession")
@Remote(TCAStatusSession.class)
public class TCAStatusSessionBean implements TCAStatusSession  {

  /**
   * register a TCA, mapping the TCA name onto a Map
   * 
   * @param pTCAName  the name of a TCA to be registered
   */
  public void registerTCA (String pTCAName) throws Exception  {

    // Stateless remote facade: each call fetches the singleton map afresh and delegates. No state
    // lives in the bean, so every client shares one set of TCA data. Checked exceptions from the
    // map, such as an unknown TCA name, propagate to the remote caller.
    TCAStatusMapMBean status = EjbUtil.getTCAStatusMap ();
    status.registerTCA (pTCAName);
    // and done
    return;
  }


  /**
   * unregister a TCA: delete the map entry
   * 
   * @param pTCAName  the name of a TCA to be unregistered
   */
  public void unregisterTCA (String pTCAName) throws Exception  {

    TCAStatusMapMBean status = EjbUtil.getTCAStatusMap ();
    // Unlike the other calls, an unknown name is ignored here rather than reported.
    status.unregisterTCA (pTCAName);
    // and done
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
  public void submitManagementDatum  (
      String pTCAName, String pName, String pValue) throws Exception  {

    TCAStatusMapMBean status = EjbUtil.getTCAStatusMap ();
    // The map rejects a submission that uses TIMESTAMP_KEY as the name.
    status.submitManagementDatum (pTCAName, pName, pValue);
    // all done
    return;
  }


  /**
   * retrieve the value of the named management data item associated with the pTCAName
   * 
   * @param pTCAName          the name of the TCA
   * @param pName             the name of the management data item
   * @return                  the value of the named management datum: null if name not found
   */
  public String lookup (String pTCAName, String pName) throws Exception  {

    TCAStatusMapMBean status = EjbUtil.getTCAStatusMap ();
    // Null means either no such item or an item stored as null.
    String rVal = status.lookup (pTCAName, pName);
    // and done
    return rVal;
  }


  /**
   * get all the management data values associated with the pTCAName
   * 
   * @param pTCAName          the name of the TCA
   * @return                  the Map -- a copy of, non-null
   */
  public java.util.Map getAllValues (String pTCAName) throws Exception   {

    TCAStatusMapMBean status = EjbUtil.getTCAStatusMap ();
    // The map is a copy; changing it does not affect the stored status.
    Map m = status.getAllValues (pTCAName);
    // done
    return m;
  }

}
