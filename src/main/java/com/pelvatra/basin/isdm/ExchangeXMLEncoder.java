/*
 * Converts the current row of an exchange query into a TSSExchange for ExchangeBeanHib's finders,
 * through one lazily created shared encoder. The command and root hooks return null and
 * addEncodedItem does nothing. encodeItemElement(ResultSet) is the only conversion here, and it
 * reads only minimal row data.
 */
package com.pelvatra.basin.isdm;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSExchange;
import com.pelvatra.basin.validate.Guard;

import java.sql.ResultSet;

import org.apache.log4j.Logger;

/**
 * Encoder converting exchange rows into TSSExchange objects.
 */
public class ExchangeXMLEncoder extends XMLEncoder<TSSExchange, ExchangeBeanHib>
{
    private static Logger mLog = Logger.getLogger(ExchangeXMLEncoder.class);

    private static ExchangeXMLEncoder sEncoder;
    
    /**
     * Creates the instance on the first call and returns it on every later one.
     */
    public static ExchangeXMLEncoder getInstance()
    {
        if (sEncoder == null)
            sEncoder = new ExchangeXMLEncoder();
            
        return sEncoder;
    }

    private ExchangeXMLEncoder()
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

    public TSSExchange encodeItemElement(ResultSet pItem) throws Exception
    {
        // The ResultSet is checked before any column is read.
        Guard.notNull(pItem, "pItem", "ResultSet");
        
        TSSExchange tssExchange = new TSSExchange();
        
        // Labels must match the SELECT lists in ExchangeBeanHib; the cursor must already be on a
        // row.
        tssExchange.setExchangeID(pItem.getString("id"));
        tssExchange.setName(pItem.getString("name"));
        tssExchange.setDescription(pItem.getString("description"));
        // Timestamps become epoch milliseconds, and both columns must be non-NULL for getTime to
        // run.
        tssExchange.setCreationDate(pItem.getTimestamp("creationdate").getTime());
        tssExchange.setModificationDate(pItem.getTimestamp("modificationdate").getTime());
        tssExchange.setISOExchangeCode(pItem.getString("isoexchangecode"));
        // Only the country's id string is kept; no country object is loaded for the exchange.
        tssExchange.setCountryID(pItem.getString("country_id"));
        tssExchange.setTimeZone(pItem.getString("timezone"));
        tssExchange.setCity(pItem.getString("city"));
        tssExchange.setWebSite(pItem.getString("website"));

        return tssExchange;        
    }

    /**
     * No Operation.
     */
    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
    {
        return;
    }
}
