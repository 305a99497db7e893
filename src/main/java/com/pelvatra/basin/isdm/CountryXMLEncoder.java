/*
 * Turns rows of the country table into TSSCountry objects for CountryBeanHib's JDBC finders,
 * through one shared encoder instance. The finders run the query and move the cursor. They then
 * pass the ResultSet to encodeItemElement(ResultSet), which reads only the current row. The
 * XMLEncoder hooks for commands, roots and added items return null or do nothing.
 * loadRecord(TSSCountry) rejects a null item and then looks the record up by the item's country
 * id.
 */
package com.pelvatra.basin.isdm;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCountry;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

/**
 * Encoder converting country rows into TSSCountry objects.
 */
public class CountryXMLEncoder extends XMLEncoder<TSSCountry, CountryBeanHib>
{
    private static Logger mLog = Logger.getLogger(CountryXMLEncoder.class);

    /**
     * Shared instance; it stays null until the first getInstance call.
     */
    private static CountryXMLEncoder sEncoder;
    
    /**
     * Creates the encoder on the first call and returns that same object on every later call, so
     * all finders share one instance.
     */
    public static CountryXMLEncoder getInstance()
    {
        if (sEncoder == null)
            sEncoder = new CountryXMLEncoder();
            
        return sEncoder;
    }

    /**
     * Private, so getInstance is the only way to get an encoder.
     */
    private CountryXMLEncoder()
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
     * Provides conversion from a CountryBeanHib record to MarshalledObject(TSSCountry)
     */
    public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) throws Exception
    {
        //treat the item as a country bean
        CountryBeanHib curRecord = (CountryBeanHib)pItem;
        
        //create matching marshalled object
        return copyTo(new TSSCountry(), curRecord);
    }
    /**
     * Provides conversion from ResultSet to MarshalledObject(TSSCountry)
     * This does not handle nested items or related elements.
     * Just minimal data from the current row.
     */
    public TSSCountry encodeItemElement(ResultSet pItem) throws Exception
    {
        // The argument is checked before any column is read.
        Guard.notNull(pItem, "pItem", "ResultSet");
        
        // A fresh object is built per call, so each row yields its own TSSCountry, which the
        // caller may keep after the cursor moves on.
        TSSCountry tssCountry = new TSSCountry();
        
        // Columns are read by label from whatever row the cursor is on, so the caller must already
        // have called next(). The labels match the SELECT lists in CountryBeanHib, so a renamed
        // column must change in both places.
        tssCountry.setCountryID(pItem.getString("id"));
        tssCountry.setName(pItem.getString("name"));
        tssCountry.setDescription(pItem.getString("description"));
        // Each timestamp becomes epoch milliseconds; a value one second after the epoch is stored
        // as 1000. Both timestamp columns must hold values, since getTimestamp returns null for
        // SQL NULL and getTime would then throw.
        tssCountry.setCreationDate(pItem.getTimestamp("creationdate").getTime());
        tssCountry.setModificationDate(pItem.getTimestamp("modificationdate").getTime());
        tssCountry.setISOCountryCode(pItem.getString("isocountrycode"));
        tssCountry.setISOCountryCodeAlpha3(pItem.getString("isocountrycode_alpha3"));
        
        return tssCountry;        
    }    

    /**
     * No Operation.
     */
    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
    {
        return;
    }


    public CountryBeanHib loadRecord(TSSCountry pItem) throws Exception
    {
        // A null item is rejected with BasinException before getCountryID is called on it.
        if (pItem == null)
            throw new BasinException("Could not load record: Null MarshalledObject passed in");

        return this.loadRecord(pItem.getCountryID());
    }

    public CountryBeanHib loadRecord(Serializable id) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public CountryBeanHib getRecord(TSSCountry pItem) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public CountryBeanHib getRecord(Serializable id) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    protected void copyMarshalledObjectToRecord(TSSCountry pData, CountryBeanHib pRecord) throws Exception
    {
        throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
    }

    public CountryBeanHib copyFrom(TSSCountry pCountry) throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    public TSSCountry copyTo(TSSCountry pCountry, CountryBeanHib pRecord) throws Exception
    {
        throw new Exception("No Longer Implemented");
    }
}
