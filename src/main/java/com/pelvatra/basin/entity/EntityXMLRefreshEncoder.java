/*
 * Assembles refresh payloads: builds an empty TSSEntityList root, attaches it to a cache command
 * and appends TSSEntity items to it. It decodes no rows, makes no database calls and computes no
 * login masks. One lazily created instance is shared.
 */
package com.pelvatra.basin.entity;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;

import org.apache.log4j.Logger;

public class EntityXMLRefreshEncoder extends XMLEncoder<TSSEntity, EntityEntityBeanHib> {
	private static Logger mLog = Logger.getLogger(EntityXMLRefreshEncoder.class);
	
    private static EntityXMLRefreshEncoder ee = null;
    
    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static EntityXMLRefreshEncoder getInstance() {
        if (ee == null) {
        	ee = new EntityXMLRefreshEncoder();
        }
        return ee;
    }
    
    private EntityXMLRefreshEncoder () {
	}

	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand,
			MarshalledObject root) {
        // As in EntityXMLEncoder, the root list goes onto the command and the command is returned.
        pCommand.setTSSEntityList((TSSEntityList) root);
		return pCommand;
	}

	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand) {
		return new TSSEntityList();
	}
	
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
		((TSSEntityList)pRoot).addTSSEntity((TSSEntity)pItem);
	}
}
