/*
 * Builds cache commands that carry relationship types for the relationship-type cache. Each
 * command publishes on a fixed topic and encodes through the shared relationship-type encoder. A
 * command is filled either from a collection that is already marshalled or, for a refresh, from
 * every row of the relationship-type table.
 */
package com.pelvatra.basin.relationship.type;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.naming.NamingException;

public class RelationshipTypeCacheCommand extends CacheCommand
{
	@Override
	public String getTopicName()
	{
		return "pelvatra.backbone.data";
	}
	
	@Override
	public XMLEncoder getEncoder() 
	{
		return RelationshipTypeXMLEncoder.getInstance();
	}
	
	public RelationshipTypeCacheCommand()
	{
	    super( TSSCacheCommandChangeTargetType.RELATIONSHIPTYPE );
	}

	public static RelationshipTypeCacheCommand getMarshalledInstance( Collection pMarshalledContents )
	{
		RelationshipTypeCacheCommand command = new RelationshipTypeCacheCommand();
		command.addMarshalledCollection( pMarshalledContents );
		return command;
	}

	/**
	 * Reads all rows through findAll, which opens and closes its own connection, and then marks
	 * the command as a refresh; database failures propagate as exceptions.
	 */
	public static RelationshipTypeCacheCommand getRefresh() throws FinderException, NamingException, Exception
	{
		RelationshipTypeCacheCommand command = new RelationshipTypeCacheCommand();
		command.addMarshalledCollection( RelationshipTypeEntityBeanHib.findAll() );
		command.setIsRefresh();
		return command;
	}


	@Override
	public Cache getCache() throws Exception
	{
		return CacheUtils.getRelationshipTypeCache();
	}
}
