/*
 * Writes changes to an existing provider-to-entity mapping through
 * ProviderToEntityMapBeanHib.update. Unlike the create attempt, it sets no dates, and it reports
 * itself as replicated.
 */
package com.pelvatra.basin.isdm.provider.attempt;

import com.pelvatra.basin.encoding.TSSProviderToEntityMap;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.isdm.provider.ProviderToEntityMapBeanHib;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ProviderToEntityMapUpdateAttempt implements IAttempt {

  List mResult;
  TSSProviderToEntityMap mUpdateProviderToEntityMap;

  public ProviderToEntityMapUpdateAttempt(TSSProviderToEntityMap pUpdateProviderToEntityMap) {
    mUpdateProviderToEntityMap = pUpdateProviderToEntityMap;
  }

  public void performAttempt() throws Exception {
    // The list is replaced with an empty one on every run and nothing is added to it, so getResult
    // returns an empty list after a run.
    mResult = new LinkedList();
    ProviderToEntityMapBeanHib.update(mUpdateProviderToEntityMap);
  }

  /** 
   * This method does not return results from the attempt.
   */
  public List getResult() {
    return mResult;
  }

  /**
   * Returns true because an update changes stored data.
   */
  public boolean isReplicated() {
    return true;
  }
}
