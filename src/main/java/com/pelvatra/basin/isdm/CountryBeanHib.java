package com.pelvatra.basin.isdm;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSCountry;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Entity Bean for Country Objects
 * Hibernate Implementation.
 */ 
public class CountryBeanHib extends BasinEntityBean 
{
    private static Logger mLog = Logger.getLogger(CountryBeanHib.class);

    public static final String TABLE_NAME = "sm_country";
    /**
     * Evaluates to "_CountryBeanHib".
     */
    public static final String ALIAS = "_" + CountryBeanHib.class.getSimpleName();
    
    public CountryBeanHib() 
    {
    }

    /**
     * Returns a list of TSSCountry objects for all countries in the database.
     * @return A List of TSSCountry objects.
     * @exception Exception Indicates SQL exceptions, runtime exceptions and/or logic exceptions.
     */
    public static List<TSSCountry> findAll() throws Exception
    {
        List<TSSCountry> col = new LinkedList<TSSCountry>();
        
        // Connection, statement and result set are closed in reverse order by try-with-resources,
        // also when a row fails to encode.
        try (Connection conn = CountryBeanHib.getConnection()) {
            try (Statement stmt = conn.createStatement()) {
                // Every selected column name must match one read by
                // CountryXMLEncoder.encodeItemElement(ResultSet), or that read fails.
                String sql = "SELECT e.id, e.name, e.description, e.creationdate, e.modificationdate, e.isocountrycode, e.isocountrycode_alpha3 FROM sm_country e";

                try (ResultSet results = stmt.executeQuery(sql)) {
                    // An empty table yields an empty list, never null.
                    while (results.next())
                    {
                        TSSCountry pCountry = CountryXMLEncoder.getInstance().encodeItemElement(results);
                        col.add(pCountry);
                    }
                }
            }
        }
        catch (SQLException ex)
        {
            // Failures from any step, including opening the connection, reach logAndThrow.
            logAndThrow(mLog, ex);
        }

        return col;
    }

    /**
     * Finds a Country by ISO Country Code.
     * @param pISOCode An ISO Country Code.
     * @return A TSSCountry object if found, null otherwise.
     * @exception Exception Indicates SQL exceptions, runtime exceptions and/or logic exceptions.
     */
    public static TSSCountry findByISOCountryCode(String pISOCode) throws Exception
    {
        try (Connection conn = CountryBeanHib.getConnection()) {
            String sql = "SELECT e.id, e.name, e.description, e.creationdate, e.modificationdate, e.isocountrycode, e.isocountrycode_alpha3 FROM sm_country e WHERE isocountrycode = ?";
            
            try (PreparedStatement stmt = conn.prepareStatement(sql)) {
            // The code is bound as a parameter, not spliced into the SQL. A null code binds SQL
            // NULL, which matches no row, so null is returned.
            stmt.setString(1, pISOCode);

            // Only failures running the query or reading the row reach logAndThrow. Errors opening
            // the connection or preparing the statement propagate as thrown.
            try {
            try (ResultSet results = stmt.executeQuery()) {
            // Only the first matching row is used; any further rows are ignored.
            if (results.next())
            {
                return CountryXMLEncoder.getInstance().encodeItemElement(results);
            }
            }
            }
            catch (SQLException ex)
            {
                logAndThrow(mLog, ex);
            }
            }
        }

        return null;
    }
}
