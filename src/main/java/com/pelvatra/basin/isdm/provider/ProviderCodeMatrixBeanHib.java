/*
 * Reads the provider code matrix, whose rows pair a provider name with exchange and country codes,
 * names and ids. findAll turns every row into a TSSProviderCodeMatrix through the provider code
 * encoder singleton. findCountry joins the matrix to sm_country to resolve a provider's country
 * code to a TSSCountry, which the country encoder builds. Resources close through
 * try-with-resources, and any SQLException goes to logAndThrow with this class's logger.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSCountry;
import com.pelvatra.basin.encoding.TSSProviderCodeMatrix;
import com.pelvatra.basin.isdm.CountryXMLEncoder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderCodeMatrixBeanHib extends BasinEntityBean {
    private static Logger mLog = Logger.getLogger(ProviderCodeMatrixBeanHib.class);
    
    public static final String TABLE_NAME = "pr_provider_code_matrix";
    /**
     * Resolves to "_ProviderCodeMatrixBeanHib".
     */
    public static final String ALIAS      = "_" + ProviderCodeMatrixBeanHib.class.getSimpleName();
    
    public static List<TSSProviderCodeMatrix> findAll() throws Exception {
        List<TSSProviderCodeMatrix> list = new LinkedList<TSSProviderCodeMatrix>();
        
        // The columns are qualified with the e alias, but their result-set labels are the bare
        // column names the encoder reads.
        try (Connection db = getConnection();         
             Statement ps = db.createStatement();   
             ResultSet rs = ps.executeQuery("SELECT"+
                                            " e.id, e.provider_name, e.provider_id, e.exchange_code, e.exchange_name, e.exchange_id,"+
                                            " e.country_code, e.country_name, e.country_id "+
                                            "FROM " + TABLE_NAME+ " e")
        ) {
            while (rs.next()) {
                list.add(ProviderCodeMatrixXMLEncoder.getInstance().encodeItemElement(rs));
            }
        } catch (SQLException se) {
            logAndThrow(mLog, se);         
        }       
        
        return list;
    }
    
    public static TSSCountry findCountry(String pProviderName, String pCountryCode) throws Exception {
        // A matrix row for the given provider and country code supplies country_id, which must
        // equal an sm_country id. Only sm_country columns are selected, so the row goes to
        // CountryXMLEncoder rather than the matrix encoder.
        try (Connection db = getConnection() ;
             PreparedStatement ps = db.prepareStatement("SELECT"+
                                                        " e.id, e.name, e.description, e.creationdate, e.modificationdate, e.isocountrycode, e.isocountrycode_alpha3 "+
                                                        "FROM sm_country e, " + TABLE_NAME+ " pcm "+
                                                        "WHERE pcm.provider_name = ? AND " +
                                                              "pcm.country_code = ? AND " +
                                                              "pcm.country_id = e.id")
                                                                                                              ) {
            // Both arguments must match exactly: provider name P with code C finds only a matrix
            // row that holds both values.
            ps.setString(1, pProviderName);
            ps.setString(2, pCountryCode);
            
            try (ResultSet rs = ps.executeQuery()) {
                // The first joined row wins; no match returns null below.
                if (rs.next()) {
                    return CountryXMLEncoder.getInstance().encodeItemElement(rs);
                }
            }               
        } catch (SQLException se) {
            logAndThrow(mLog, se);         
        }   
        
        return null;
    }    
}
