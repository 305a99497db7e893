/*
 * Deletes an entity, refusing the three special entity IDs named in its error messages. The delete
 * goes through the encoder. The entity is then looked up in the entity cache and, if it is still
 * there, the deletion is cascaded from that cached copy.
 */
package com.pelvatra.basin.entity.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.EntityXMLEncoder;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.validate.Guard;

import org.apache.log4j.Logger;

public class EntityDeleteAttempt extends EntityBaseAttempt {
	/*
	 * READ WRITE ATTEMPT
	 */
	private static Logger mLog = Logger.getLogger(EntityDeleteAttempt.class);

	public EntityDeleteAttempt(TSSEntity pEntity, String pLoginId) {
		super(pEntity, pLoginId);
	}

	public void performAttempt() throws Exception {
		// The ID format is checked before the special-entity comparisons.
		Guard.checkID(entity().getEntityID(), "EntityID", "TSSEntity");
		if (entity().getEntityID().equals("23f03fe70a16aed0d7e210357164e401")) {
			throw new InvalidOperationException(Guard.DELETE, "EntityID", "TSSEntity",
					"Cannot delete special Entity: Administrator");
		}
		if (entity().getEntityID().equals("23f041bb0a16aed04e03dfffeaa6b815")) {
			throw new InvalidOperationException(Guard.DELETE, "EntityID", "TSSEntity",
					"Cannot delete special Entity: Unspecified");
		}
		if (entity().getEntityID().equals("e2b65b79dc934474a6c7d67de46d3a4f")) {
			throw new InvalidOperationException(Guard.DELETE, "EntityID", "TSSEntity",
					"Cannot delete special Entity: Uncategorized");
		}

		EntityXMLEncoder.getInstance().delete(entity());
		// The cascade uses the cached copy, not the caller's object; if the cache no longer holds
		// the entity, no commands are produced and the result stays empty.
		TSSEntity found = CacheUtils.getEntityCache().getMarshalledItemNoThrow(entity().getEntityID());
		if (found != null) {
			addResults(CascadeManager.deleteCascade(found, false));
		}
	}

	public boolean isReplicated() {
		return true;
	}
}
