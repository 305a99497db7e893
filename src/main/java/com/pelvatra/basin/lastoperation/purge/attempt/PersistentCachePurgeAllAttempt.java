/*
 * Issues a purge to every login in the login cache. Unless the type is FILES_TYPE, it first clears
 * all last-operation rows and replaces the incarnation ID with a fresh GUID. It then creates or
 * updates one purge record per login through the base class and collects each cascade. Finally it
 * closes the purge cache, plus the last-operation cache when that was cleared, and gets each again
 * to reload it. The attempt is replicated.
 */
package com.pelvatra.basin.lastoperation.purge.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSPersistentCachePurgeTypeType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.lastoperation.LastOperationEntityBeanHib;
import com.pelvatra.basin.lastoperation.LastOperationIncarnationEntityBeanHib;
import com.pelvatra.util.Guid;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * Purges every login held in the login cache, using a single purge type for all of them.
 */
public class PersistentCachePurgeAllAttempt extends PersistentCachePurgeAttemptBase implements IAttempt
{
    private static final Logger mLog = Logger.getLogger(PersistentCachePurgeAllAttempt.class);
    
    /**
     * Gathers the cascade entries from every login. It is never reset, so a second performAttempt
     * appends to the first run's entries.
     */
    private List mResult = new LinkedList();
    private TSSPersistentCachePurgeTypeType mType;

    public PersistentCachePurgeAllAttempt(TSSPersistentCachePurgeTypeType type)
    {
        mType = type;
    }
    
    public void performAttempt() throws Exception
    {
        mLog.info("Purging all logins caches with purge request of type " + mType);
        
        // type 2 leaves the last operations untouched
        if(mType.getType() != TSSPersistentCachePurgeTypeType.FILES_TYPE)
        {
            LastOperationEntityBeanHib.clearAll();

            mLog.debug("Update incarnation ids");
            
            updateIncarnationIds();
        }
        
        mLog.debug("Send purges to all logins");
        sendPurgesToAllLogins();        

        mLog.debug("close purge cache");
        // Closed only after every login's record is written. The getPersistentCachePurgeCache call
        // at the end is made just for its reload, and its return value is discarded.
        CacheUtils.closePurgeCache();
        
        if(mType.getType() != TSSPersistentCachePurgeTypeType.FILES_TYPE)
        {
            mLog.debug("close last operations cache");            
            CacheUtils.closeLastOperationCache();
            
            mLog.debug("reload last operations cache");
            // Called only for its side effect of reopening the cache that was just closed, and the
            // returned cache is not used.
            CacheUtils.getLastOperationCache();
        }
        
        mLog.debug("reload purge cache");
        CacheUtils.getPersistentCachePurgeCache();        
    }
    
    private void sendPurgesToAllLogins() throws BasinException, NamingException, Exception
    {
        Collection logins = CacheUtils.getLoginCache().getAllMarshalledItemsSync();
        
        Iterator loginItr = logins.iterator();
        while(loginItr.hasNext())
        {
            TSSLogin login = (TSSLogin)loginItr.next();
            // Each login gets its own purge record, from generateNewPersistentCachePurge, and its
            // own cascade. An empty login cache leaves the result list empty.
            mResult.addAll(CascadeManager.createCascade(generateNewPersistentCachePurge(login.getLoginID(), mType), false));
        }
    }

    private void updateIncarnationIds() throws Exception
    {
        // Leaves exactly one incarnation row, holding a GUID made new on each call.
        LastOperationIncarnationEntityBeanHib.clearAll();
        LastOperationIncarnationEntityBeanHib.insert(Guid.generateGUID(this));
    }
    
    public List getResult()
    {
        return mResult;
    }

    public boolean isReplicated()
    {
        return true;
    }

}
