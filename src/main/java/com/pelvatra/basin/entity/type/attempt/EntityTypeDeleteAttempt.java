/*
 * Deletes an entity type once its ID is valid and the database view allows editing it, then
 * gathers cascade results built from the cached copy of the type. Relationship-list cache commands
 * among those results are stamped with last-operation data naming the first relationship they
 * carry. getResult returns the list, and isReplicated reports true.
 */
package com.pelvatra.basin.entity.type.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntityTypeView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.lastoperation.LastOperationData;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;
import com.pelvatra.basin.validate.Guard;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

public class EntityTypeDeleteAttempt implements IAttempt
{
    private static Logger mLog = Logger.getLogger(EntityTypeDeleteAttempt.class);

    private TSSEntityType mType;
    private List mResult;

    /**
     * Constructs a new entity type delete attempt
     * 
     * @param pType
     */
    public EntityTypeDeleteAttempt(TSSEntityType pType)
    {
        mType = pType;
    }

    public void performAttempt() throws Exception
    {
        // The list is reset before the checks, so a rejected delete leaves an empty list rather
        // than the previous run's results.
        mResult = new LinkedList();

        Guard.checkID(mType.getTypeID(), "TypeID", "TSSEntityType");

        // Get the db view to call the database
        IDBCrud iCrud = DBViewFactory.generate(TSSEntityType.class);
        IEntityTypeView iView = (IEntityTypeView) iCrud;
        if (!iView.canEditEntityType(mType.getTypeID()))
            throw new InvalidOperationException(Guard.DELETE, "TypeID", "TSSEntityType",
                    "Deleting type with id=" + mType.getTypeID() + " is not allowed");

        // The database row is removed first, and the cascade below is built from the cached record
        // looked up by ID, not from the database.
        iCrud.delete(mType);

        try
        {
            TSSEntityType found = CacheUtils.getEntityTypeCache().getMarshalledItem(
                    mType.getTypeID());
            mResult.addAll(CascadeManager.deleteCascade(found, false));

            // Only RelationshipListCacheCommand entries are changed; every other cascade result
            // passes through untouched.
            for (Iterator itr = mResult.iterator(); itr.hasNext();)
            {
                Object next = itr.next();
                if (next instanceof RelationshipListCacheCommand)
                {
                    RelationshipListCacheCommand rlcc = (RelationshipListCacheCommand) next;

                    // This skips a missing command, a missing list or an empty list. With three
                    // relationships in the list, only the one at index 0 supplies the ID recorded
                    // as the last operation.
                    if ((rlcc.getCommand() != null) && (rlcc.getCommand().getTSSRelationshipList() != null)
                            && (rlcc.getCommand().getTSSRelationshipList().getTSSRelationshipCount() > 0))
                    {
                        TSSRelationship r = rlcc.getCommand().getTSSRelationshipList().getTSSRelationship(0);

                        rlcc.setLastOpData(new LastOperationData(LastOperationDataTypeType.RELATIONSHIP, r
                                .getRelationshipID()));
                    }
                }
            }
        }
        catch (ObjectNotFoundException e)
        {
            // The exception is logged and not rethrown, so the database delete stands and the
            // caller may receive an empty result list.
            mLog.warn("Could not find Entity type event to delete");
        }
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
