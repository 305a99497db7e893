/*
 * Removes the provider-to-entity mapping given at construction through
 * ProviderToEntityMapBeanHib.delete. The attempt reports itself as replicated.
 */
package com.pelvatra.basin.isdm.provider.attempt;

import com.pelvatra.basin.encoding.TSSProviderToEntityMap;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.isdm.provider.ProviderToEntityMapBeanHib;

import java.util.List;

import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class ProviderToEntityMapDeleteAttempt implements IAttempt {

  private static Logger mLog = Logger.getLogger(ProviderToEntityMapDeleteAttempt.class);
  List mResult;
  TSSProviderToEntityMap mDeleteProviderToEntityMap;

  public ProviderToEntityMapDeleteAttempt(TSSProviderToEntityMap pDeleteProviderToEntityMap) {
    mDeleteProviderToEntityMap = pDeleteProviderToEntityMap;
  }

  /**
   * Any exception from delete reaches the caller unwrapped, and nothing is logged here.
   */
  public void performAttempt() throws Exception {
    ProviderToEntityMapBeanHib.delete(mDeleteProviderToEntityMap);
  }

  /** 
   * This method does not return results from the attempt.
   */
  public List getResult() {
    return mResult;
  }

  /**
   * Returns true, as the create and update attempts do, since this attempt changes stored data.
   */
  public boolean isReplicated() {
    return true;
  }

}
