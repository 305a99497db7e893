/*
 * Builds a refresh command holding every entity details item the given login is allowed to see.
 * The command is stamped with the latest entity-details sequence number from the last-operation
 * cache. getResult stays null until performAttempt has run. The attempt only reads caches and
 * reports itself as not replicated.
 */
package com.pelvatra.basin.entity.details.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entity.details.EntityDetailsCacheCommand;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Collection;

public class EntityDetailsRefreshCommandAttempt implements IAttempt

{

    String loginID;
    EntityDetailsCacheCommand mResult;

    public EntityDetailsRefreshCommandAttempt(String loginID)
    {
        this.loginID = loginID;
    }

    public void performAttempt()
            throws Exception
    {
        Collection allowedDetails = CacheUtils.getEntityDetailsCache().getAllowedMarshalledItems(loginID);
        EntityDetailsCacheCommand comm = new EntityDetailsCacheCommand();

        // The copy and the sequence-number read happen under the collection's own monitor, so they
        // happen together with respect to any other code that synchronizes on that collection.
        synchronized (allowedDetails)
        {
            comm.addMarshalledCollection(allowedDetails);
            comm.setSequenceNumber(
                    CacheUtils.getLastOperationCache().getLatestSequenceNumber(LastOperationDataTypeType.ENTITYDETAILS));
            comm.setIsRefresh();
        }
        // mResult is assigned only once the command is fully built, so getResult never exposes a
        // partly filled command.
        mResult = comm;
    }

    public EntityDetailsCacheCommand getResult()
    {
        return mResult;
    }

    public boolean isReplicated()
    {
        return false;
    }
}
