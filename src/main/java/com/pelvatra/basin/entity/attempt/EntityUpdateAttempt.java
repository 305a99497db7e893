/*
 * Updates a stored entity: it validates the entity, refuses a type change into or out of either
 * listed type, writes the entity through EntityXMLEncoder, then runs the update cascade and
 * collects its results. For the contact type it also rewrites the entity-list cache commands in
 * the result so they carry the contact's cached form and are marked as contact changes. The
 * checksOnly flag lets the same path run only the validation and type checks without writing
 * anything.
 */
package com.pelvatra.basin.entity.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entity.EntityListCacheCommand;
import com.pelvatra.basin.entity.EntityXMLEncoder;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.Iterators;

import java.util.Set;

public class EntityUpdateAttempt
    extends EntityBaseAttempt {

    public EntityUpdateAttempt(TSSEntity pEntity) {
        super(pEntity);
    }


    public void performAttempt()
        throws Exception {
        updateInternal(false);
    }

    /**
     * The checks always run first. When checksOnly is true the method returns right after them, so
     * nothing is stored, cascaded or added to the result.
     */
    protected void updateInternal(boolean checksOnly)
        throws Exception {
        validate();
        
        String typeID = entity().getEntityTypeID();
        // The old type comes from the stored record for the same entity id, so it has to be read
        // before update() below overwrites that record.
        String oldTypeID = EntityXMLEncoder.getInstance().getEntityTypeID(entity().getEntityID());

        // Entity types that an update may neither change to nor from
        Set<String> unchangeable = Iterators.setOf(new String[] {
            "23fd62440a16aed07635d76562cc1210", // contact
            "c25521b41254446b80f1c7a5fb98a394"});

        // Example: a contact that stays a contact has typeChanged false and passes. A contact
        // moved to any other type, or any type moved to contact, throws.
        boolean typeChanged = ! oldTypeID.equals(typeID);
        if (typeChanged &&
            (unchangeable.contains(oldTypeID) ||
                unchangeable.contains(typeID))) {
            throw new InvalidFieldException("The value of EntityTypeID may not be changed in an update");
        }

        if (! checksOnly) {
            EntityXMLEncoder.getInstance().update(entity());
            // The cascade is told whether the type changed. Its results are added before the
            // contact step below, which edits the cache commands already in getResult().
            addResults(doCascade(GuardedOperation.Update, typeChanged));

            // Contacts also push the updated contact through the entity list cache commands
            if ("23fd62440a16aed07635d76562cc1210".equals(typeID)) {
                addToCacheCommandsOfType (getResult(), EntityListCacheCommand.class,
                    CacheUtils.getContactCache().getMarshalledItem(entity().getEntityID()),
                    new CacheCommandModifier() {
                        public void modify(CacheCommand cc) {
                            cc.setChangeTarget(TSSCacheCommandChangeTargetType.CONTACT);
                            cc.getLastOpData().setDataType(LastOperationDataTypeType.CONTACT);
                        }
                    });
            }

        }
    }
}
