/*
 * Reads sm_exchange rows over plain JDBC and returns them as TSSExchange objects. findAll returns
 * every row, or an empty list for an empty table. findByISOExchangeCode returns the first row with
 * a matching code, or null. ExchangeXMLEncoder.encodeItemElement converts each row, reading
 * columns by label. The connection, statement and result set are closed by try-with-resources.
 */
package com.pelvatra.basin.isdm;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSExchange;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Entity Bean for Exchanges
 * Hibernate Implementation
 */ 
public class ExchangeBeanHib extends BasinEntityBean 
{
    private static Logger mLog = Logger.getLogger(ExchangeBeanHib.class);
    
    public static final String TABLE_NAME = "sm_exchange";
    /**
     * Evaluates to "_ExchangeBeanHib".
     */
    public static final String ALIAS = "_" + ExchangeBeanHib.class.getSimpleName();
    
    public ExchangeBeanHib() 
    {
    }

    public static List<TSSExchange> findAll() throws Exception
    {
        List<TSSExchange> col = new LinkedList<TSSExchange>();
        
        try (Connection conn = getConnection()) {
            try (Statement stmt = conn.createStatement()) {
                // The column list must contain every label ExchangeXMLEncoder reads, or that read
                // fails.
                String sql = "SELECT e.id, e.name, e.description, e.creationdate, e.modificationdate, e.isoexchangecode, e.country_id, e.timezone, e.city, e.website FROM sm_exchange e";

                try (ResultSet results = stmt.executeQuery(sql)) {
                    while (results.next())
                    {
                        // The shared encoder reads the row the cursor now points at, so it must
                        // run inside the loop after next().
                        TSSExchange pExchange = ExchangeXMLEncoder.getInstance().encodeItemElement(results);
                        col.add(pExchange);
                    }
                }
            }
        }
        catch (SQLException ex)
        {
            // Only SQLException goes to logAndThrow; other exceptions from the encoder pass out of
            // the method unchanged.
            logAndThrow(mLog, ex);
        }

        return col;
    }

    /**
     * finds an exchange based on its ISO code
     */
    public static TSSExchange findByISOExchangeCode(String pISOCode) throws Exception {
        try (Connection conn = getConnection()) {
            String sql = "SELECT e.id, e.name, e.description, e.creationdate, e.modificationdate, e.isoexchangecode, e.country_id, e.timezone, e.city, e.website FROM sm_exchange e WHERE isoexchangecode = ?";

            try (PreparedStatement stmt = conn.prepareStatement(sql)) {
                // The code is bound as a parameter, so its text is never spliced into the SQL
                // string.
                stmt.setString(1, pISOCode);

                try (ResultSet results = stmt.executeQuery()) {
                    // Only the first matching row is converted; any further matches are ignored.
                    if (results.next())
                    {
                        return ExchangeXMLEncoder.getInstance().encodeItemElement(results);
                    }
                }
            }
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog, ex);
        }

        // Reached only when no row matches.
        return null;
    }
}
