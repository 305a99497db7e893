/*
 * Turns one result-set row of the country provider matrix into a TSSCountryProviderMatrix by
 * reading each column by label and passing it to the matching setter. A single lazily created
 * instance is shared through getInstance, and the matrix bean calls it once per row. The command,
 * root and item hooks inherited from XMLEncoder are overridden with bodies that build nothing.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCountryProviderMatrix;

import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class CountryProviderMatrixXMLEncoder extends XMLEncoder<TSSCountryProviderMatrix, CountryProviderMatrixBeanHib>
{
    private static org.apache.log4j.Logger mLog = org.apache.log4j.Logger.getLogger(CountryProviderMatrixXMLEncoder.class);
    private static CountryProviderMatrixXMLEncoder sEncoder = null;
    
    /**
     * Singleton access method.
     */   
    public static CountryProviderMatrixXMLEncoder getInstance() {
        // Created on the first call; later calls return the same object.
        if (sEncoder == null) {
            sEncoder = new CountryProviderMatrixXMLEncoder();
        }
        
        return sEncoder;        
    }
    
    private CountryProviderMatrixXMLEncoder() {
        super();
    }
    
    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
        return null;
    }
    
    @Override
    protected MarshalledObject createRoot(CacheCommand pCommand) {
        return null;
    }
    
    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
    }
    
    /**
     * Reads from the row the cursor is already on, so the caller must have advanced it with
     * next(); this method does not move the cursor.
     */
    public TSSCountryProviderMatrix encodeItemElement(ResultSet pItem) throws Exception {
        TSSCountryProviderMatrix record = new TSSCountryProviderMatrix();
        // getInt returns 0 for SQL NULL, so a null id becomes "0", while id 42 becomes "42"; the
        // string columns keep SQL NULL as null.
        record.setID(String.valueOf(pItem.getInt("id")));
        record.setCountryName(pItem.getString("country_name"));
        record.setCountryID(pItem.getString("country_id"));
        record.setDescription(pItem.getString("description"));
        record.setISOCountryCode(pItem.getString("isocountrycode"));
        record.setISOCountryCodeAlpha3(pItem.getString("isocountrycode_alpha3"));
        record.setBloombergCode(pItem.getString("bloomberg_code"));
        record.setBloombergProviderID(pItem.getString("bloomberg_provider_id"));
        
        return record;
    }
   
}
