/*
 * Looks up a stored provider-to-entity mapping by the ID of the object given at construction. The
 * match is held until getResult or getFoundProviderToEntityMap reads it. The attempt only reads,
 * and it reports itself as not replicated.
 */
package com.pelvatra.basin.isdm.provider.attempt;

import com.pelvatra.basin.encoding.TSSProviderToEntityMap;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.isdm.provider.ProviderToEntityMapBeanHib;

public class ProviderToEntityMapFindAttempt implements IAttempt {

  TSSProviderToEntityMap mProviderToEntityMap;
  TSSProviderToEntityMap mFoundProviderToEntityMap;

  public ProviderToEntityMapFindAttempt(TSSProviderToEntityMap pProviderToEntityMap) {
    mProviderToEntityMap = pProviderToEntityMap;
    // Stays null until performAttempt runs, so reading the result before that returns null.
    mFoundProviderToEntityMap = null;
  }
  
  public void performAttempt() throws Exception {
    // Only the mapping ID of the given object is used for the lookup; its other fields are
    // ignored.
    mFoundProviderToEntityMap = ProviderToEntityMapBeanHib.findByID(mProviderToEntityMap.getProviderToEntityMapID());
  }

  public TSSProviderToEntityMap getFoundProviderToEntityMap() {
    return mFoundProviderToEntityMap;
  }
  
  public TSSProviderToEntityMap getResult() {
    return getFoundProviderToEntityMap();
  }
  
  /**
   * Returns false, unlike the create, update and delete attempts, because this attempt only reads.
   */
  public boolean isReplicated() {
    return false;
  }
}
