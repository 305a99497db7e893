/*
 * Turns entity rows into TSSEntity objects, forwards create, read, update, delete and lookup calls
 * to a database view generated for TSSEntity, and attaches TSSEntityList roots to cache commands.
 * One lazily created instance holds the generated object. For non-public entities it builds a
 * login mask: one bit per login sequence of the entity's users, read from the login cache. Users
 * missing from that cache add no bit.
 */
package com.pelvatra.basin.entity;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLControlCharacterFilter;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntityView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.basin.object.TSEntity;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.BitSetMask;
import com.pelvatra.util.Iterators;

import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class EntityXMLEncoder extends XMLEncoder<TSSEntity, EntityEntityBeanHib> {
	private static Logger mLog = Logger.getLogger(EntityXMLEncoder.class);
	
    /**
     * The single instance, created on the first getInstance call.
     */
    private static EntityXMLEncoder ee = null;
    public static final String ADMINISTRATOR_ID         = "23f03fe70a16aed0d7e210357164e401";
    public static final String UNSPECIFIED_ID           = "23f041bb0a16aed04e03dfffeaa6b815";
    public static final String UNCATEGORIZED_ID         = "e2b65b79dc934474a6c7d67de46d3a4f";
    
    /**
     * Both fields point to the same generated object; mIEntityView is that object cast to
     * IEntityView for the entity-type lookup.
     */
    private IDBCrud<TSSEntity> mIDBCrud;
    private IEntityView mIEntityView;
    
    /**
     * Synchronized so concurrent first calls create one instance and set its fields under the same
     * lock.
     */
    public static synchronized EntityXMLEncoder getInstance() {
        if (ee == null) {
        	ee = new EntityXMLEncoder();
            try {
                ee.mIDBCrud = DBViewFactory
                        .generate(TSSEntity.class);
                ee.mIEntityView = (IEntityView) ee.mIDBCrud;
            } catch (FieldValidationException e) {
            	mLog.error("Unexpeted exception", e);
            }
        }
        return ee;
    }
    
    private EntityXMLEncoder () {
		
	}
    
	/**
	 * Attaches the root list to the command and returns the command itself, not the list.
	 */
	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand,
			MarshalledObject root) {
        pCommand.setTSSEntityList((TSSEntityList) root);
		return pCommand;
	}

	/**
	 * Each call gives a new empty list; the command argument is not read.
	 */
	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand) {
		return new TSSEntityList();
	}

 	/**
 	 * Reads id, entity_type_id, name, short_name and is_public, stripping ISO control characters
 	 * from both names. A non-public entity gets its mask with no extra user. A failure there is
 	 * logged and the entity is still returned without a mask, so one bad row does not abort a
 	 * whole read.
 	 */
 	public TSSEntity encodeItemElement(ResultSet pItem) throws Exception {
 		Guard.notNull(pItem, "pItem", "ResultSet");
        TSSEntity entity = new TSSEntity();
        entity.setEntityID(pItem.getString("id"));
        entity.setEntityTypeID(pItem.getString("entity_type_id"));
        entity.setName(XMLControlCharacterFilter.filterISOControlCharacters(pItem.getString("name")));
        entity.setShortname (XMLControlCharacterFilter.filterISOControlCharacters(pItem.getString("short_name")));
        entity.setPublic (pItem.getBoolean("is_public"));
        if (!entity.getPublic()) {
            try {
                this.setMask(entity, null);
            } catch (Exception e) {
                mLog.error("Error calculating entity login mask for: " + entity.getEntityID(), e);
            }
        }
        return entity;
    }

    /**
     * Encodes the row without calculating the login mask.
     */
    public TSSEntity encodeItemElementNoMask (ResultSet pItem) throws Exception {
        Guard.notNull(pItem, "pItem", "ResultSet");
        TSSEntity entity = new TSSEntity();
        entity.setEntityID(pItem.getString("id"));
        entity.setEntityTypeID(pItem.getString("entity_type_id"));
        entity.setName(XMLControlCharacterFilter.filterISOControlCharacters(pItem.getString("name")));
        entity.setShortname (XMLControlCharacterFilter.filterISOControlCharacters(pItem.getString("short_name")));
        entity.setPublic (pItem.getBoolean("is_public"));
        return entity;
    }

	/**
	 * The write and read methods pass straight to the generated CRUD object.
	 */
	public final void create(TSSEntity pEntity) throws Exception {
        mIDBCrud.create(pEntity);
	}

	public final void update(TSSEntity pEntity) throws Exception {
        mIDBCrud.update(pEntity);
	}

    public final void delete(TSSEntity pEntity) throws Exception {
        mIDBCrud.delete(pEntity);
    }
    
	public final void delete(String pID) throws Exception {
        mIDBCrud.delete(pID);
	}

	/**
	 * The only call that goes through the entity view.
	 */
	public final String getEntityTypeID (String pID) throws Exception {
        return mIEntityView.getEntityTypeID (pID);
    }

   public final boolean exists (String pID) throws Exception {
       return mIDBCrud.exists(pID);
   }
   
    public final TSSEntity read(TSSEntity pItem) throws Exception {
        return mIDBCrud.read(pItem);
    }

    public final TSSEntity read(String pID) throws Exception {
        return mIDBCrud.read(pID);
    }     

	/**
	 * Appends one encoded entity to the TSSEntityList root.
	 */
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
		((TSSEntityList)pRoot).addTSSEntity((TSSEntity)pItem);
	}
	
    /**
     * Sets the login mask on the tss object from the logins of the entity's users,
     * plus the optional extra user id.
     */
    private void setMask (TSSEntity entity, String addUserid) throws Exception {
        BitSetMask loginMask = new BitSetMask();
        Iterable<String> userIds = new TSEntity(entity).getUserIds();
        if (addUserid != null) {
            // Adds the extra user id to the ids iterated below without changing the entity's own
            // user list.
            userIds = new Iterators.Chain<String>(userIds, addUserid);
        }
        for (String id : userIds) {
            TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(id);
            if (login == null) {
                mLog.warn ("Entity xml encoder failed to find expected member for relationship with ID: " + id );
                continue;
            }
            loginMask.set(login.getLoginSequence());
        }
        entity.setLoginMask(loginMask);
    }
	
	/**
	 * Public entities return at once with their mask untouched. Any failure while building the
	 * mask is passed to BasinException.handle. The method is synchronized on the shared instance.
	 */
	public synchronized void calculateMask(TSSEntity pEntity, String addUserid) throws BasinException {
        if (pEntity.getPublic()) return; // public entities get no mask
        try {
            setMask (pEntity, addUserid);
        } catch (Exception e) {
            BasinException.handle (e);
        }
    }

	public TSSEntity copy(TSSEntity pSource) {
		return copyContents (pSource, new TSSEntity());
	}

	/**
	 * Copies the five plain fields. The mask is copied only when the source has one; otherwise the
	 * destination keeps whatever mask it had.
	 */
	public TSSEntity copyContents(TSSEntity pSource, TSSEntity pDestination) {
		pDestination.setEntityID (pSource.getEntityID());
		pDestination.setEntityTypeID(pSource.getEntityTypeID());
		pDestination.setName(pSource.getName());
		pDestination.setPublic(pSource.getPublic());
		pDestination.setShortname(pSource.getShortname());
		if (pSource.getLoginMask() != null) {
			this.copyLoginMask(pSource, pDestination);
		}
		return pDestination;
	}
}
