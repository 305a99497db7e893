/*
 * Cache command for entity details that targets ENTITYDETAILS, encodes with the details encoder,
 * works against the entity-details cache and uses a fixed topic name.
 */
package com.pelvatra.basin.entity.details;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

public class EntityDetailsCacheCommand extends CacheCommand
{

	public String getTopicName()
	{
		return "pelvatra.backbone.data";
	}
	
	public XMLEncoder getEncoder()
	{
		return EntityDetailsXMLEncoder.getInstance();
	}
	
	public EntityDetailsCacheCommand()
	{
		super(TSSCacheCommandChangeTargetType.ENTITYDETAILS);
	}
	
	/**
	 * Delegates to the no-arg constructor first so the change target is set. It then adds the
	 * details as the marshalled item and sets entity properties from its entity ID.
	 */
	public EntityDetailsCacheCommand(TSSEntityDetails pDetails) throws BasinException
	{
		this();
		addMarshalledItem(pDetails);
		setEntityProperties(pDetails.getEntityID());
		
	}

	public Cache getCache() throws Exception
	{
		return CacheUtils.getEntityDetailsCache();
	}

}
