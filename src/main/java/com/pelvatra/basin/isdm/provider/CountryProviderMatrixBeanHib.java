/*
 * Reads the country provider matrix table over plain JDBC, using the connection from the base
 * class. findAll selects every row and hands each one to the country matrix encoder singleton,
 * which turns it into a TSSCountryProviderMatrix. The lookup method maps an ISO country code to
 * the stored provider code for that country. Both methods close the connection, statement and
 * result set through try-with-resources and pass any SQLException to logAndThrow with this class's
 * logger.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSCountryProviderMatrix;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class CountryProviderMatrixBeanHib extends BasinEntityBean {
    private static Logger mLog = Logger.getLogger(CountryProviderMatrixBeanHib.class);
    
    public static final String TABLE_NAME = "pr_country_provider_matrix";
    /**
     * Resolves to "_CountryProviderMatrixBeanHib".
     */
    public static final String ALIAS      = "_" + CountryProviderMatrixBeanHib.class.getSimpleName();  
    
    public static List<TSSCountryProviderMatrix> findAll() throws Exception {
        List<TSSCountryProviderMatrix> list = new LinkedList<TSSCountryProviderMatrix>();
        // The selected column names must match the labels the encoder reads; renaming one here
        // makes encodeItemElement fail on that row.
        try (Connection db = getConnection() ;         
            Statement ps = db.createStatement() ;
            ResultSet rs = ps.executeQuery("SELECT "+
                                           " id, country_name, country_id, description, isocountrycode, isocountrycode_alpha3, bloomberg_code, bloomberg_provider_id "+
                                           "FROM " + CountryProviderMatrixBeanHib.TABLE_NAME + " ")) {
            while (rs.next()) {
                // LinkedList keeps rows in the order the database returns them; with no ORDER BY
                // that order is not fixed, and an empty table gives an empty list.
                list.add(CountryProviderMatrixXMLEncoder.getInstance().encodeItemElement(rs));
            }
        } catch (SQLException se) {
            logAndThrow(mLog, se);
        }    
        
        return list;
    }
    
    public static String findBloombergCountryCodeFromISOCountryCode(String pISOCountryCode) throws Exception {
        try (Connection db = getConnection();
             PreparedStatement ps = db.prepareStatement("SELECT"+
                                                        " cpm.bloomberg_code "+
                                                        "FROM " + CountryProviderMatrixBeanHib.TABLE_NAME + " cpm "+
                                                        "WHERE cpm.isocountrycode = ? OR cpm.isocountrycode_alpha3 = ?")) {
            // The same argument is bound to both placeholders, so a row matches when either the
            // isocountrycode or the isocountrycode_alpha3 column equals it.
            ps.setString(1, pISOCountryCode);
            ps.setString(2, pISOCountryCode);
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first matching row is read; with no ORDER BY, which duplicate wins is
                // left to the database, and no match falls through to null.
                if (rs.next()) {
                    return rs.getString("bloomberg_code");                                                       
                }
            }          
        } catch (SQLException se) {            
    		logAndThrow(mLog, se);
        }
        return null;
    }
}
