/*
 * Loads every row of the exchange provider matrix table and turns each one into a
 * TSSExchangeProviderMatrix through the exchange matrix encoder singleton, returning them in a
 * list. Connection, statement and result set are closed by try-with-resources, and any
 * SQLException goes to logAndThrow with this class's logger.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSExchangeProviderMatrix;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class ExchangeProviderMatrixBeanHib extends BasinEntityBean {
    private static Logger mLog = Logger.getLogger(ExchangeProviderMatrixBeanHib.class);
    
    public static final String TABLE_NAME = "pr_exchange_provider_matrix";
    /**
     * Resolves to "_ExchangeProviderMatrixBeanHib".
     */
    public static final String ALIAS      = "_" + ExchangeProviderMatrixBeanHib.class.getSimpleName();   
    
    public static List<TSSExchangeProviderMatrix> findAll() throws Exception {
        List<TSSExchangeProviderMatrix> list = new LinkedList<TSSExchangeProviderMatrix>();
        
        // The selected names must match the labels the encoder reads; an empty table gives an
        // empty list.
        try (Connection db = getConnection();          
             Statement ps = db.createStatement() ;
             ResultSet rs = ps.executeQuery("SELECT"+
                                            " id, exchange_name, exchange_id, description, isoexchangecode, country_id, city, yahoo_code, reuters_code, telekurs_code, yahoo_provider_id, reuters_provider_id, telekurs_provider_id "+
                                            " FROM " + TABLE_NAME)
        ) {
            while (rs.next()) {
                list.add(ExchangeProviderMatrixXMLEncoder.getInstance().encodeItemElement(rs));
            }
        } catch (SQLException se) {
            logAndThrow(mLog, se);         
        }       
        
        return list;
    }
}
