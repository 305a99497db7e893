/*
 * Turns rows of a purge-record query into TSSPersistentCachePurge items and puts them together
 * under a TSSPersistentCachePurgeList that rides on a TSSCacheCommand. createRoot supplies an
 * empty list, addEncodedItem appends each encoded item to it, and createCommand attaches that same
 * list to the command. copyContents clones one purge item into another, and
 * copyMarshalledObjectToRecord moves item fields onto a persistence record. The record lookups
 * throw instead of returning anything.
 */
package com.pelvatra.basin.lastoperation.purge;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.encoding.TSSPersistentCachePurgeList;
import com.pelvatra.basin.encoding.types.TSSPersistentCachePurgeTypeType;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class PersistentCachePurgeXMLEncoder extends XMLEncoder<TSSPersistentCachePurge, PersistentCachePurgeEntityBeanHib>
{
    private static Logger mLog = Logger.getLogger(PersistentCachePurgeXMLEncoder.class);
    /**
     * Single shared instance, created by the first getInstance call and returned by every later
     * call.
     */
    private static PersistentCachePurgeXMLEncoder loe; 
    /**
     * Private so that instances come only from getInstance.
     */
    private PersistentCachePurgeXMLEncoder(){}

    public static PersistentCachePurgeXMLEncoder getInstance(){
        if (loe==null) loe=new PersistentCachePurgeXMLEncoder();
        return loe;
    }


    protected MarshalledObject createCommand (TSSCacheCommand pCommand, MarshalledObject root)
    {
        // The root must be the TSSPersistentCachePurgeList made by createRoot, or the cast throws
        // ClassCastException.
        pCommand.setTSSPersistentCachePurgeList((TSSPersistentCachePurgeList)root);
        return pCommand;
    }

    protected MarshalledObject createRoot(CacheCommand pCommand)
    {
        return new TSSPersistentCachePurgeList();
    }

    /**
     * The Object must be a non-null ResultSet positioned on a row. Guard rejects null, and any
     * other type fails the cast with ClassCastException. The column mapping is the same as in the
     * ResultSet overload below.
     */
    public MarshalledObject encodeItemElement(Object pObject, TSSCacheCommand pComm) throws Exception
    {
        Guard.notNull(pObject, "pObject", "Object");

        ResultSet pItem = (ResultSet)pObject;
        
        TSSPersistentCachePurge purgeItem = new TSSPersistentCachePurge();
        purgeItem.setPersistentCachePurgeID(pItem.getString("id"));
        purgeItem.setSequenceNumber(pItem.getInt("sequence_number"));
        purgeItem.setFileHash(pItem.getString("file_hash"));
        purgeItem.setLoginID(pItem.getString("login_id"));
        // No type column is read, so every encoded item is marked ALL, whatever purge type was
        // used when the record was written.
        purgeItem.setType(TSSPersistentCachePurgeTypeType.ALL);

        return purgeItem;
    }
    
    public TSSPersistentCachePurge encodeItemElement(ResultSet pItem) throws Exception
    {
        Guard.notNull(pItem, "pItem", "ResultSet");

        TSSPersistentCachePurge purgeItem = new TSSPersistentCachePurge();
        
        purgeItem.setPersistentCachePurgeID(pItem.getString("id"));
        purgeItem.setSequenceNumber(pItem.getInt("sequence_number"));
        purgeItem.setFileHash(pItem.getString("file_hash"));
        purgeItem.setLoginID(pItem.getString("login_id"));
        purgeItem.setType(TSSPersistentCachePurgeTypeType.ALL);
        return purgeItem;
    }

    /**
     * Only sequence number, file hash and login ID are copied. The record's own ID is left as it
     * is, and the purge type is not carried over.
     */
    public void copyMarshalledObjectToRecord(TSSPersistentCachePurge pPurge, PersistentCachePurgeEntityBeanHib pRecord) throws Exception
    {
        pRecord.setSequenceNumber(pPurge.getSequenceNumber());
        pRecord.setFileHash(pPurge.getFileHash());
        pRecord.setLoginID(pPurge.getLoginID());
    }

    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
    {
        ((TSSPersistentCachePurgeList)pRoot).
            addTSSPersistentCachePurge((com.pelvatra.basin.encoding.TSSPersistentCachePurge)pItem);
    }

    /**
     * Copies all five fields, type included, so the destination becomes a full duplicate. The
     * purge attempt base then overwrites the type, sequence number and file hash on the copy.
     */
    public void copyContents(TSSPersistentCachePurge pSource, TSSPersistentCachePurge pDestination)
    {
        pDestination.setLoginID(pSource.getLoginID());
        pDestination.setPersistentCachePurgeID(pSource.getPersistentCachePurgeID());
        pDestination.setSequenceNumber(pSource.getSequenceNumber());
        pDestination.setFileHash(pSource.getFileHash());
        pDestination.setType(pSource.getType());
    }

	/**
	 * This method and the three record accessors after it throw an Exception on every call, so
	 * callers get no entity back.
	 */
	public PersistentCachePurgeEntityBeanHib loadRecord(TSSPersistentCachePurge pItem) throws Exception {
		throw new Exception("No Longer Implemented");
	}

	public PersistentCachePurgeEntityBeanHib loadRecord(Serializable id) throws Exception {
		throw new Exception("No Longer Implemented");
	}

	public PersistentCachePurgeEntityBeanHib getRecord(TSSPersistentCachePurge pItem) throws Exception {
		throw new Exception("No Longer Implemented");
	}

	public PersistentCachePurgeEntityBeanHib getRecord(Serializable id) throws Exception {
		throw new Exception("No Longer Implemented");
	}
}
