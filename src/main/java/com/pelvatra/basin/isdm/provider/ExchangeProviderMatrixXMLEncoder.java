/*
 * Maps one row of the exchange provider matrix result set to a TSSExchangeProviderMatrix, reading
 * thirteen columns by label into their setters. One lazily created instance is shared through
 * getInstance, and the exchange matrix bean uses it for each row. The inherited command, root and
 * item hooks are overridden with bodies that build nothing.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSExchangeProviderMatrix;
import com.pelvatra.basin.validate.Guard;

import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class ExchangeProviderMatrixXMLEncoder extends XMLEncoder<TSSExchangeProviderMatrix, ExchangeProviderMatrixBeanHib> {
    private static org.apache.log4j.Logger mLog = org.apache.log4j.Logger.getLogger(ExchangeProviderMatrixXMLEncoder.class);
        
    private static ExchangeProviderMatrixXMLEncoder sEncoder = null;
    
    /**
     * Singleton access method.
     */   
    public static ExchangeProviderMatrixXMLEncoder getInstance() {
        // Built on the first call and reused after that.
        if (sEncoder == null) { sEncoder = new ExchangeProviderMatrixXMLEncoder(); }
        return sEncoder;        
    }
    
    private ExchangeProviderMatrixXMLEncoder() {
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
    
    public TSSExchangeProviderMatrix encodeItemElement(ResultSet pItem) throws Exception { 
        // The row is passed to Guard.notNull before any column is read.
        Guard.notNull(pItem,"pItem","ResultSet");
        
        TSSExchangeProviderMatrix item = new TSSExchangeProviderMatrix();
        // getInt gives 0 for SQL NULL, so a missing id turns into "0"; every other column is
        // copied as a string, and SQL NULL stays null.
        item.setID(String.valueOf(pItem.getInt("id")));
        item.setExchangeName(pItem.getString("exchange_name"));
        item.setExchangeID(pItem.getString("exchange_id"));
        item.setDescription(pItem.getString("description")); 
        item.setISOExchangeCode(pItem.getString("isoexchangecode"));
        item.setCountryID(pItem.getString("country_id"));
        item.setCity(pItem.getString("city"));
        // Three code columns and three provider id columns follow, each read into its own setter;
        // a column that is missing from the caller's SELECT makes getString throw an SQLException.
        item.setYahooCode(pItem.getString("yahoo_code"));
        item.setReutersCode(pItem.getString("reuters_code"));
        item.setTelekursCode(pItem.getString("telekurs_code"));              
        item.setYahooProviderID(pItem.getString("yahoo_provider_id"));
        item.setReutersProviderID(pItem.getString("reuters_provider_id"));                
        item.setTelekursProviderID(pItem.getString("telekurs_provider_id"));
        
        return item;
    }   
}
