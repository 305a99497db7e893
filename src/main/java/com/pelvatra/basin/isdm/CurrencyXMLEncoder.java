/*
 * Binds TSSCurrency and CurrencyBeanHib to the XMLEncoder base through one shared encoder. The
 * command and root hooks return null and addEncodedItem does nothing. Unlike the country encoder
 * it has no ResultSet path: encodeItemElement casts the item to CurrencyBeanHib and hands it to
 * copyTo. loadRecord(TSSCurrency) checks for null and then delegates by currency id to
 * loadRecord(Serializable).
 */
package com.pelvatra.basin.isdm;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCurrency;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Encoder between CurrencyBeanHib records and TSSCurrency objects.
 */
public class CurrencyXMLEncoder extends XMLEncoder<TSSCurrency, CurrencyBeanHib>
{
    private static Logger mLog = Logger.getLogger(CurrencyXMLEncoder.class);

    /**
     * Shared instance; it stays null until getInstance first runs.
     */
    private static CurrencyXMLEncoder sEncoder;
    
    /**
     * Builds the encoder on the first call; later calls return the same object.
     */
    public static CurrencyXMLEncoder getInstance()
    {
        if (sEncoder == null)
            sEncoder = new CurrencyXMLEncoder();
            
        return sEncoder;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private CurrencyXMLEncoder()
    {
    }
    
    /**
     * @return Always null.
     */
    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root)
    {
        return null;
    }
    
    /**
     * @return Always null.
     */
    @Override
    protected MarshalledObject createRoot(CacheCommand pCommand)
    {
        return null;
    }    

    /**
     * Provides conversion from a CurrencyBeanHib record to MarshalledObject(TSSCurrency)
     */
    public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) throws Exception
    {
        //treat the item as a currency bean
        CurrencyBeanHib curRecord = (CurrencyBeanHib)pItem;
        
        //create matching marshalled object
        return copyTo(new TSSCurrency(), curRecord);
    }

    /**
     * No Operation.
     */
    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
    {
        return;
    }


    /**
     * Converts a marshalled currency into a lookup by its id, so both loadRecord overloads end in
     * the same code.
     */
    public CurrencyBeanHib loadRecord(TSSCurrency pItem) throws Exception
    {
        // A null item fails here with BasinException, before getCurrencyID would dereference it.
        if (pItem == null)
            throw new BasinException("Could not load record: Null MarshalledObject passed in");

        return this.loadRecord(pItem.getCurrencyID());
    }

    public CurrencyBeanHib loadRecord(Serializable id) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public CurrencyBeanHib getRecord(TSSCurrency pItem) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public CurrencyBeanHib getRecord(Serializable id) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    /**
     * Always throws BasinException, so this encoder never writes a marshalled object's fields onto
     * a record.
     */
    protected void copyMarshalledObjectToRecord(TSSCurrency pData, CurrencyBeanHib pRecord) throws Exception
    {
        throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
    }

    public CurrencyBeanHib copyFrom(TSSCurrency pCurrency, CurrencyBeanHib pRecord) throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    public TSSCurrency copyTo(TSSCurrency pCurrency, CurrencyBeanHib pRecord) throws Exception
    {
        throw new Exception("No Longer Implemented");
    }
}
