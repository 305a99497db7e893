/*
 * Turns cascaded entity details into cache commands, tagging each with the ENTITYDETAILS data type
 * and the entity's ID. A create is first checked against the entity details cache by entity ID,
 * and that lookup decides whether the superclass create path or update path runs.
 */
package com.pelvatra.basin.entity.details.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entity.details.EntityDetailsCacheCommand;

import java.util.Collection;

public class EntityDetailsTranslator extends CascadeTranslator {

	@Override
	public CacheCommand createCommand(MarshalledObject source) throws Exception {
		return new EntityDetailsCacheCommand((TSSEntityDetails)source);
	}
	
	/**
	 * Narrows the inherited source so the other methods can read the entity ID without casting.
	 */
	@Override
	public TSSEntityDetails getSource() {
		return (TSSEntityDetails)super.getSource();
	}

	@Override
	public Collection translateCreateInternal() throws Exception {
		Collection result = null;
		// An entity already in the cache is translated as an update
		Object obj = CacheUtils.getEntityDetailsCache().getByEntityID(getSource().getEntityID());
		
		if (obj == null) {
			result = super.translateCreateInternal();
		} else {
			result = super.translateUpdateInternal();
		}
		
		return result;
	}

	@Override
	protected LastOperationDataTypeType getDataType() {
		return LastOperationDataTypeType.ENTITYDETAILS;
	}

	@Override
	protected String getObjectID() {
		// The same entity ID drives both the cache lookup in translateCreateInternal and the
		// object ID reported here.
		return getSource().getEntityID();
	}
}
