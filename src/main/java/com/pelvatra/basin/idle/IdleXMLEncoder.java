/*
 * Encodes idle cache commands. createRoot gives an empty TSSIdleMessageList, addEncodedItem
 * appends each TSSIdleMessage to that list, and createCommand attaches the filled list to the
 * outgoing TSSCacheCommand. Only this encoding path has a body. encodeItemElement returns null,
 * and every load, get and copy method throws BasinException.
 */
package com.pelvatra.basin.idle;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSIdleMessage;
import com.pelvatra.basin.encoding.TSSIdleMessageList;

import java.io.Serializable;

public class IdleXMLEncoder extends XMLEncoder<TSSIdleMessage,BasinEntityBean> {

    /**
     * Lazily created single instance, handed to every IdleCacheCommand through getInstance.
     */
    private static IdleXMLEncoder ixe;

    public static IdleXMLEncoder getInstance() {
        if (ixe == null) {
            ixe = new IdleXMLEncoder();
        }
        return ixe;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private IdleXMLEncoder() {
    }

    protected MarshalledObject createCommand( TSSCacheCommand pCommand, MarshalledObject root ) {
        // The cast needs root to be the list made by createRoot; any other type throws
        // ClassCastException.
        pCommand.setTSSIdleMessageList( (TSSIdleMessageList)root );
        return pCommand;
    }

    protected MarshalledObject createRoot( CacheCommand pCommand ) {
        return new TSSIdleMessageList();
    }

    public MarshalledObject encodeItemElement(Object pItem,TSSCacheCommand pComm) {
        return null;
    }

    /**
     * Both casts assume that pRoot came from createRoot and that pItem is a TSSIdleMessage.
     */
    public void addEncodedItem( MarshalledObject pItem, MarshalledObject pRoot ) {
        ((TSSIdleMessageList)pRoot).addTSSIdleMessage( (TSSIdleMessage)pItem );
    }

    public BasinEntityBean loadRecord(TSSIdleMessage pData) throws Exception {
        throw new BasinException( "This XML Encoder does not implement loadRecord" );
    }

    public BasinEntityBean loadRecord(Serializable id) throws Exception {
        throw new BasinException( "This XML Encoder does not implement loadRecord" );
    }

    public BasinEntityBean getRecord(TSSIdleMessage pData) throws Exception {
        throw new BasinException( "This XML Encoder does not implement getRecord" );
    }

    public BasinEntityBean getRecord(Serializable id) throws Exception {
        throw new BasinException( "This XML Encoder does not implement getRecord" );
    }

    protected void copyMarshalledObjectToRecord( TSSIdleMessage pData, BasinEntityBean pRecord ) throws Exception {
        throw new BasinException( "This XML Encoder does not implement copyMarshalledObjectToRecord" );
    }

}
