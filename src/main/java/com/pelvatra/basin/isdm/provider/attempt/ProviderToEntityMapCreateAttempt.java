/*
 * Saves a new provider-to-entity mapping through ProviderToEntityMapBeanHib.saveOrUpdate after
 * setting its creation and modification times to the current time. The attempt reports itself as
 * replicated and returns no records.
 */
package com.pelvatra.basin.isdm.provider.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSProviderToEntityMap;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.isdm.provider.ProviderToEntityMapBeanHib;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class ProviderToEntityMapCreateAttempt implements IAttempt {

  private static Logger mLog = Logger.getLogger(ProviderToEntityMapCreateAttempt.class);
  private List mResult;
  private TSSProviderToEntityMap mCreateProviderToEntityMap;

  public ProviderToEntityMapCreateAttempt(TSSProviderToEntityMap pCreateProviderToEntityMap) throws BasinException {

    mCreateProviderToEntityMap = pCreateProviderToEntityMap;
  }

  @Override
  public void performAttempt() throws Exception {
    // The list is replaced on every run and nothing is added to it, so getResult returns an empty
    // list after performAttempt and null before the first run.
    mResult = new LinkedList();

    try {
      // These two calls change the caller's object. Each uses its own new Date(), so the two
      // values can differ by a millisecond.
      mCreateProviderToEntityMap.setCreationDate(new Date().getTime());
      mCreateProviderToEntityMap.setModificationDate(new Date().getTime());
      ProviderToEntityMapBeanHib.saveOrUpdate(mCreateProviderToEntityMap);
    } catch (IOException e) {
      mLog.error("Error saving provider to database.", e);
      throw new BasinException(e);
    }    
  }

  public List getResult() {
    return mResult;
  }

  
  public boolean isReplicated() {
    return true;
  }

}
