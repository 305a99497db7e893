/*
 * Wraps entities in a cache command whose target type is the entity type and whose payload is a
 * TSSEntityList, built from one entity, a given list, or every stored entity for a refresh. Each
 * command names a fixed topic, encodes with the shared EntityXMLEncoder and applies to the entity
 * cache from CacheUtils. The no-argument constructor installs the empty list that every later
 * addition fills, so every other way of building a command runs it first.
 */
package com.pelvatra.basin.entity;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

/**
 * Cache adds -- Event handler 
 *
 */
public class EntityListCacheCommand extends CacheCommand {

    
    /**
     * The topic name is the same for every instance.
     */
    public String getTopicName() {
        return "pelvatra.backbone.data";
    }    

    public XMLEncoder getEncoder() {
    	return EntityXMLEncoder.getInstance();
    }
    
    /**
     * Chains to the no-argument constructor so the payload list exists before the entity is added,
     * then sets the command's entity properties from the same entity.
     */
    public EntityListCacheCommand (TSSEntity curEntity) throws BasinException, 
        FinderException, CreateException, NamingException {
        this();
        this.addMarshalledItem (curEntity);
        this.setEntityProperties(curEntity); //for event
    }
    
	public EntityListCacheCommand () {
		super(TSSCacheCommandChangeTargetType.ENTITY);
        // getMarshalledContents reads this list, so it must be in place before any item is added.
        mCommand.setTSSEntityList(new TSSEntityList());
    }
    
    /**
     * The list both fills the payload and sets the entity properties; the Iterable cast picks the
     * Iterable form of setEntityProperties.
     */
    public static EntityListCacheCommand getMarshalledCommand (List<TSSEntity> marshalledTypes) throws BasinException {
        EntityListCacheCommand command = new EntityListCacheCommand();
        command.addMarshalledCollection (marshalledTypes);
        command.setEntityProperties ((Iterable<TSSEntity>) marshalledTypes);
        return command;
    }
    
    /**
     * Returns the collection held by the payload list, so it shows every entity added by the
     * constructors or factory methods.
     */
    public synchronized Collection getMarshalledContents () {
        return this.mCommand.getTSSEntityList().getTSSEntityAsReference();
    }    

    /**
     * Builds a refresh command holding all entities.
     */
    public static EntityListCacheCommand getRefresh () throws FinderException, NamingException, Exception {
        // Fills the payload from findAll before marking it a refresh; unlike getMarshalledCommand,
        // it sets no entity properties.
        EntityListCacheCommand command = new EntityListCacheCommand();
        command.addMarshalledCollection(EntityEntityBeanHib.findAll());
        command.setIsRefresh();
        return command;
    }
    
    /* (non-Javadoc)
     * @see com.pelvatra.basin.cache.CacheCommand#getCache()
     */
    @Override
    public Cache getCache() throws Exception {
        // Commands of this class apply to the entity cache.
        return CacheUtils.getEntityCache();
    }
}
