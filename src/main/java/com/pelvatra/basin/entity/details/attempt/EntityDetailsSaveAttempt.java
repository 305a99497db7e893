/*
 * Validates and persists one entity's details for a create or update, then cascades the change and
 * keeps the collection the cascade returns. The constructor rejects Delete outright. reset swaps
 * in new details and clears the result, so one instance can be rerun. performAttempt checks that
 * the entity exists and is not of the excluded type. It can replace the corporate entity ID with
 * the value already cached for that entity, then saves through the XML encoder and stores the
 * cascade output.
 */
package com.pelvatra.basin.entity.details.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.entity.EntityEntityBeanHib;
import com.pelvatra.basin.entity.details.EntityDetailsXMLEncoder;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;

import java.util.Collection;
import java.util.LinkedList;

public class EntityDetailsSaveAttempt implements IAttempt
{

    private TSSEntityDetails mDetails;
    private GuardedOperation operation;
    /**
     * reset sets this to an empty list, and only a completed performAttempt replaces it with the
     * cascade output; an attempt that throws leaves it empty.
     */
    private Collection mResult;
    /**
     * When true, the corporate entity ID that gets saved comes from the cached details, not from
     * the incoming ones.
     */
    private boolean mUseCachedRefData;

    public EntityDetailsSaveAttempt(GuardedOperation oper, TSSEntityDetails details, boolean useCachedRefData)
            throws BasinException
    {
        if (oper == GuardedOperation.Delete)
        {
            throw new BasinException("Entity details can not be deleted directly");
        }
        operation = oper;
        mUseCachedRefData = useCachedRefData;
        // reset initialises both mDetails and mResult, so getResult returns an empty list, not
        // null, before performAttempt runs.
        reset(details);
    }

    public Collection getResult()
    {
        return mResult;
    }

    public boolean isReplicated()
    {
        return true;
    }

    public EntityDetailsSaveAttempt reset(TSSEntityDetails details)
    {
        mDetails = details;
        mResult = new LinkedList();
        return this;
    }

    public void performAttempt()
            throws Exception
    {
        // The ID is checked here, not in the constructor, so details supplied later through reset
        // are validated too.
        Guard.checkID(mDetails.getEntityID(), "EntityID", "TSSEntityDetails");
        TSSEntity entityRecord = EntityEntityBeanHib.getEntityByID(mDetails.getEntityID());
        if (entityRecord == null)
        {
            throw new InvalidOperationException(operation, "EntityID", "TSSEntityDetails",
                    "Entity with id=" + mDetails.getEntityID() + " does not exist");
        }
        // entity type id of contacts
        else if (entityRecord.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210"))
        {
            throw new InvalidOperationException(operation, "EntityTypeID", "TSSEntity",
                    "Entity details may not be updated for contacts");
        }

        if (mUseCachedRefData)
        {
            String corpEntityID = null;
            // On Create the cache is not consulted, so corpEntityID stays null and any corporate
            // entity ID in the incoming details is overwritten with null below.
            if (operation != GuardedOperation.Create)
            {
                TSSEntityDetails oldDetails = CacheUtils.getEntityDetailsCache().getMarshalledItem(mDetails.getEntityID());
                if (null != oldDetails)
                {
                    TSSCorporateDetails oldCorpDetails = oldDetails.getTSSCorporateDetails();
                    if (oldCorpDetails != null)
                        corpEntityID = oldCorpDetails.getCorporateEntityID();
                }
            }
            // Example: the cache holds corporate ID X but the request has no corporate details, so
            // an empty TSSCorporateDetails is created to carry X. If the cache holds no ID,
            // incoming corporate details get their ID set to null.
            if (corpEntityID != null && mDetails.getTSSCorporateDetails() == null)
                mDetails.setTSSCorporateDetails(new TSSCorporateDetails());
            if (mDetails.getTSSCorporateDetails() != null)
                mDetails.getTSSCorporateDetails().setCorporateEntityID(corpEntityID);
        }
        EntityDetailsXMLEncoder.getInstance().save(mDetails);
        // The cascade runs only after the save and receives the details as saved, including any
        // corporate entity ID replaced above.
        mResult = CascadeManager.cascade(operation, mDetails, false);
    }
}
