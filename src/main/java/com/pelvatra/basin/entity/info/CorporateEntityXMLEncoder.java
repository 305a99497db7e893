/*
 * Encodes corporate entities into a TSSCorporateEntityList attached to a TSSCacheCommand.
 * createRoot supplies an empty list for each command, every encoded item is appended through
 * addEncodedItem, and createCommand hangs the finished list on the command. One instance is shared
 * through getInstance. copy builds a separate TSSCorporateEntity carrying the same field values as
 * its source.
 */
package com.pelvatra.basin.entity.info;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorporateEntity;
import com.pelvatra.basin.encoding.TSSCorporateEntityList;

import java.io.Serializable;

import org.apache.log4j.Logger;

public class CorporateEntityXMLEncoder extends XMLEncoder<TSSCorporateEntity, CorporateEntityBeanHib>
{
    private static Logger mLog = Logger.getLogger(CorporateEntityXMLEncoder.class);

    private static CorporateEntityXMLEncoder sEncoder;
    
    /**
     * Created on the first call and returned on every later one; the private constructor makes
     * this the only way to obtain an encoder.
     */
    public static CorporateEntityXMLEncoder getInstance()
    {
        if (sEncoder == null)
            sEncoder = new CorporateEntityXMLEncoder();
        return sEncoder;
    }
    
    private CorporateEntityXMLEncoder() {}

    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root)
    {
        // Returns the same command it was given, now holding the list, rather than a new object.
        pCommand.setTSSCorporateEntityList((TSSCorporateEntityList)root);
        return pCommand;
    }

    @Override
    protected MarshalledObject createRoot(CacheCommand pCommand)
    {
        // The command argument is not read; every call returns a new empty list.
        return new TSSCorporateEntityList();
    }

    public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) throws Exception
    {
        CorporateEntityBeanHib curRecord = (CorporateEntityBeanHib)pItem;
        return copyTo(new TSSCorporateEntity(), curRecord);
    }

    /**
     * Both arguments are cast, so the root must come from createRoot and the item must be a
     * TSSCorporateEntity, or a ClassCastException is thrown.
     */
    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
    {
        ((TSSCorporateEntityList)pRoot).addTSSCorporateEntity((TSSCorporateEntity)pItem);
    }

    public CorporateEntityBeanHib loadRecord(TSSCorporateEntity pItem) throws Exception {
        // A null item is rejected with BasinException before any lookup. Otherwise the lookup goes
        // through the Serializable overload, keyed by the item's corporate entity ID.
        if (pItem == null) {
            throw new BasinException("Could not load record: Null MarshalledObject passed in");
        }
        return loadRecord(pItem.getCorporateEntityID());
    }

    public CorporateEntityBeanHib loadRecord(Serializable id) throws Exception {
    	throw new Exception("No Longer Implemented");
    }

    public CorporateEntityBeanHib getRecord(TSSCorporateEntity pItem) throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    public CorporateEntityBeanHib getRecord(Serializable id) throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    protected void copyMarshalledObjectToRecord(TSSCorporateEntity pData, CorporateEntityBeanHib pRecord) throws Exception {
    	throw new Exception("No Longer Implemented");
    }

    public TSSCorporateEntity copyTo(TSSCorporateEntity pCorporateEntity, CorporateEntityBeanHib pRecord) throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    public CorporateEntityBeanHib copyFrom(TSSCorporateEntity pCorporateEntity, CorporateEntityBeanHib pRecord) throws Exception
    {
    	throw new Exception("No Longer Implemented");
    }

    public TSSCorporateEntity copy(TSSCorporateEntity source)
    {
    	// The source must not be null, or the first getter throws NullPointerException.
    	TSSCorporateEntity result = new TSSCorporateEntity();

        result.setAddress(source.getAddress());
        result.setCentralID(source.getCentralID());
        result.setCIK(source.getCIK());
        result.setCorporateEntityID(source.getCorporateEntityID());
        result.setDescription(source.getDescription());
        result.setEACID(source.getEACID());
        result.setEmployeeCount(source.getEmployeeCount());
        result.setEntityID(source.getEntityID());
        result.setFax(source.getFax());
        result.setFiscalYear(source.getFiscalYear());
        result.setGK(source.getGK());
        result.setName(source.getName());
        result.setPhone(source.getPhone());
        result.setPrimarySecurityID(source.getPrimarySecurityID());
        result.setShortname(source.getShortname());
        result.setSIC(source.getSIC());
        result.setStatus(source.getStatus());
        result.setWeblink(source.getWeblink());
        // Login mask values are carried over by the inherited helper rather than by a setter here.
        // A field added to TSSCorporateEntity needs its own line above to be carried over.
        copyLoginMask(source, result);
        
        return result;
    }
}
