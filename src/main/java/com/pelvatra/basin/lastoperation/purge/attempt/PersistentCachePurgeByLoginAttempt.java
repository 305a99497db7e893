/*
 * Purges the persistent cache of a single login. It creates or updates that login's purge record
 * through the base class, then returns the cascade built from the new purge. The attempt is
 * replicated.
 */
package com.pelvatra.basin.lastoperation.purge.attempt;

import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.encoding.types.TSSPersistentCachePurgeTypeType;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class PersistentCachePurgeByLoginAttempt extends PersistentCachePurgeAttemptBase implements IAttempt
{
    static final Logger mLog = Logger.getLogger(PersistentCachePurgeByLoginAttempt.class);
    
    protected String mLoginID;
    protected List mResult;
    private TSSPersistentCachePurgeTypeType mType;

    public PersistentCachePurgeByLoginAttempt(String pLoginID, TSSPersistentCachePurgeTypeType type)
    {
        mLoginID = pLoginID;
        mType = type;
    }
    
    public void performAttempt() throws Exception
    {
        mLog.info("Purging cache for login id " + mLoginID + " of type " + mType);
        
        // Replaced on each run, so getResult shows only the latest purge, and it is null before
        // the first performAttempt.
        mResult = new LinkedList();

        TSSPersistentCachePurge newPurge = generateNewPersistentCachePurge(mLoginID, mType);
        // The cascade is built from the record just saved, with the purge type given to the
        // constructor.
        mResult.addAll(CascadeManager.createCascade(newPurge, false));
    }

    public boolean isReplicated()
    {
        return true;
    }

    public List getResult()
    {
        return mResult;
    }

}
