package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSProvider;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Static read-only query over pr_provider. Each row becomes a TSSProvider through
 * ProviderXMLEncoder.
 */
public class ProviderBeanHib extends BasinEntityBean {
    private static Logger mLog = Logger.getLogger(ProviderBeanHib.class);

    public static final String TABLE_NAME = "pr_provider";
    /**
     * Evaluates to "_ProviderBeanHib".
     */
    public static final String ALIAS      = "_" + ProviderBeanHib.class.getSimpleName();

    /**
     * Returns every provider in the order the database yields them, or an empty list if the table
     * is empty.
     */
    public static List<TSSProvider> findAll() throws Exception {
        List<TSSProvider> list = new LinkedList<TSSProvider>();
        // The select list must contain every column label that
        // ProviderXMLEncoder.encodeItemElement reads.
        try (Connection db = getConnection() ;
            Statement ps = db.createStatement() ;
            ResultSet rs = ps.executeQuery("SELECT "+
                                           " id, name, description, creationdate, modificationdate "+
                                           "FROM " + ProviderBeanHib.TABLE_NAME + " ")) {
            while (rs.next()) {
                list.add(ProviderXMLEncoder.getInstance().encodeItemElement(rs));
            }
        } catch (SQLException se) {
            logAndThrow(mLog, se);
        }

        return list;
    }
}
