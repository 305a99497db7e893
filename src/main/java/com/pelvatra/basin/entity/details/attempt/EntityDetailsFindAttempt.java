/*
 * Looks up one entity's details in the entity details cache by entity ID and, when they are found,
 * wraps them in a find command that is marshalled at once. The constructor validates the input,
 * performAttempt does the lookup, and getResult is read afterwards. The attempt only reads the
 * cache, and isReplicated returns false.
 */
package com.pelvatra.basin.entity.details.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.entity.details.EntityDetailsCacheCommand;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

public class EntityDetailsFindAttempt implements IAttempt
{

    private TSSEntityDetails mDetails;
    private EntityDetailsCacheCommand mResult;

    public EntityDetailsFindAttempt(TSSEntityDetails pDetails)
            throws InvalidOperationException, InvalidFieldException
    {
        mDetails = pDetails;
        // The null check must come before checkID, because checkID dereferences mDetails.
        Guard.notNull(mDetails, GuardedOperation.Find, "TSSEntityDetails", "TSSEntityDetails");
        Guard.checkID(mDetails.getEntityID(), "EntityID", "TSSEntityDetails");
    }

    public void performAttempt()
            throws Exception
    {
        TSSEntityDetails details = CacheUtils.getEntityDetailsCache().getByEntityID(mDetails.getEntityID());
        // On a cache miss mResult stays null, so getResult returns null and callers must handle
        // that.
        if (details != null)
        {
            mResult = new EntityDetailsCacheCommand();
            mResult.addMarshalledItem(details);
            mResult.setIsFind();
            mResult.marshall();
        }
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
