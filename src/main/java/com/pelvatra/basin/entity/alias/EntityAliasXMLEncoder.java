/*
 * Builds TSSAlias objects from either an alias bean or a result row, and copies aliases. It
 * assembles no cache commands: createCommand and createRoot return null and addEncodedItem does
 * nothing. The record-loading and record-fetching methods end by throwing instead of returning a
 * bean. One lazily created instance is shared, and the bean's queries call it.
 */
package com.pelvatra.basin.entity.alias;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

public class EntityAliasXMLEncoder extends XMLEncoder<TSSAlias, EntityAliasEntityBeanHib> {

    /**
     * The single instance, created on the first getInstance call.
     */
    private static EntityAliasXMLEncoder ee = null;
    
    public static EntityAliasXMLEncoder getInstance() {
        if (ee == null) {
        	ee = new EntityAliasXMLEncoder();
        }
        return ee;
    }
    
    private EntityAliasXMLEncoder () {
	}

	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand,
			MarshalledObject root) {
		return null;
	}

	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand) {
		return null;
	}

	/**
	 * Casts the argument to the alias bean, so any other type throws ClassCastException. The
	 * bean's id becomes the alias id.
	 */
	public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) {
        EntityAliasEntityBeanHib entityRecord = (EntityAliasEntityBeanHib) pItem;
        TSSAlias alias = new TSSAlias();
        alias.setAliasID(entityRecord.getID());
        alias.setAliasName(entityRecord.getName());
        alias.setEntityID(entityRecord.getEntityID());
		return alias;
	}

	/**
	 * Reads the same three columns that the bean's SELECT statements return.
	 */
	public TSSAlias encodeItemElement(ResultSet pItem) throws Exception {
 		Guard.notNull(pItem, "pItem", "ResultSet");
        TSSAlias alias = new TSSAlias();
        alias.setAliasID(pItem.getString("id"));
        alias.setAliasName(pItem.getString("name"));
        alias.setEntityID(pItem.getString("entity_id"));
        return alias;
    }	
	
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
		//Not Used
	}

    /**
     * A null alias gets a BasinException with a message; otherwise the call goes on to the id form
     * with the alias id.
     */
    public EntityAliasEntityBeanHib loadRecord(TSSAlias pItem) throws Exception {
        if (pItem == null) {
            throw new BasinException ("Could not load record: Null MarshalledObject passed in");
        }
        return this.loadRecord (pItem.getAliasID());
    }

    public EntityAliasEntityBeanHib loadRecord(Serializable id) throws Exception {
    	throw new Exception ("No Longer Implemented");
    }

    public EntityAliasEntityBeanHib getRecord(TSSAlias pItem) throws Exception {
    	throw new Exception ("No Longer Implemented");
    }

    public EntityAliasEntityBeanHib getRecord(Serializable id) throws Exception {
    	throw new Exception ("No Longer Implemented");
    }

    public void copyMarshalledObjectToRecord (TSSAlias m, EntityAliasEntityBeanHib pRecord) throws Exception {
	}

	public TSSAlias copy(TSSAlias pSource) {
		return copyContents (pSource, new TSSAlias());
	}

	/**
	 * Copies the three alias fields and then the login mask; unlike the entity encoder, it does
	 * not first check that the source has a mask.
	 */
	public TSSAlias copyContents(TSSAlias pSource, TSSAlias pDestination) {
		pDestination.setAliasID (pSource.getAliasID());
		pDestination.setAliasName(pSource.getAliasName());
		pDestination.setEntityID(pSource.getEntityID());
		copyLoginMask(pSource, pDestination);
		return pDestination;
	}
}
