/*
 * Creates an entity: it validates, persists through the encoder, and cascades the creation. It
 * then creates an empty details record for the entity and cascades that too. Both command sets are
 * collected in that order.
 */
package com.pelvatra.basin.entity.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.entity.EntityXMLEncoder;
import com.pelvatra.basin.entity.details.EntityDetailsCacheCommand;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.Iterators;

import java.util.Collection;

/* WRITE ATTEMPT */
public class EntityCreateAttempt extends EntityBaseAttempt {

	public EntityCreateAttempt(TSSEntity pEntity, String pLoginId) {
		super(pEntity, pLoginId);
	}

	public void performAttempt() throws Exception {
		// Validation runs before anything is persisted, so a rejected entity leaves no record.
		validate();
		EntityXMLEncoder.getInstance().create(entity());
		addResults(doCascade(GuardedOperation.Create, false));
		addResults(createDetails());
	}

	/**
	 * The details carry only the entity ID; each EntityDetailsCacheCommand in the results is given
	 * this entity's properties, and other command types are returned unchanged.
	 */
	protected Collection<CacheCommand> createDetails() throws Exception {
		TSSEntityDetails details = new TSSEntityDetails();
		details.setEntityID(entity().getEntityID());
		Collection<CacheCommand> results = CascadeManager.createCascade(details, false);
		for (EntityDetailsCacheCommand edcc : Iterators.typeFilter(results, EntityDetailsCacheCommand.class)) {
			edcc.setEntityProperties(entity());
		}

		return results;
	}

	/**
	 * Returning false here makes validate reject the literal type ID; only an override returning
	 * true lets such entities through.
	 */
	protected boolean isContact() {
		return false;
	}

	@Override
	protected void validate() throws Exception {
		super.validate();
		if (!isContact() && "23fd62440a16aed07635d76562cc1210".equals(entity().getEntityTypeID())) {
			throw new InvalidFieldException("EntityTypeID", "TSSEntity",
					"Contacts must be created via the contact session bean");
		}

	}
}
