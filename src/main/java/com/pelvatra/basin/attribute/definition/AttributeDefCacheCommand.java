/*
 * Ties cache commands for the attribute-definition target type to the attribute definition cache,
 * the shared attribute definition XML encoder and the fixed topic name they are published under.
 */
package com.pelvatra.basin.attribute.definition;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

public class AttributeDefCacheCommand
extends CacheCommand
{
	public AttributeDefCacheCommand()
	{
		super(TSSCacheCommandChangeTargetType.ATTRIBUTEDEF);
	}
	
	public Cache getCache()
	throws Exception
	{
		return CacheUtils.getAttributeDefCache();
	}
	
	public XMLEncoder getEncoder()
	{
		return AttributeDefXMLEncoder.getInstance();
	}

	public String getTopicName()
	{
		return "pelvatra.backbone.data";
	}
}
