/*
 * Hands out JDBC connections from the data source bound in JNDI as java:/TSDataDS, with
 * auto-commit turned off. Both public methods go through getTSDataDS and getDataSource, and
 * getDataSource turns a NamingException into an SQLException.
 */
package com.pelvatra.basin.database.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 *  This class simply gets connections from the TSData data source.
 *
 *
 */
public class ConnectionFactory
{
    private static DataSource mDataSource;

    public static Connection getConnection() throws SQLException {

        Connection lConn = getTSDataDS().getConnection();
        // Auto-commit is off, so the caller must commit explicitly for work to persist, as
        // doUpdate does before closing.
        lConn.setAutoCommit(false);
        return lConn;
    }

    public static Connection getCurrentConnection() throws SQLException
    {
        // we just hope whatever you use to call this method has a transaction
        return getConnection();
    }

    private static DataSource getTSDataDS() throws SQLException
    {
        return getDataSource("java:/TSDataDS");
    }

    private static DataSource getDataSource(String pName) throws SQLException
    {
        if (mDataSource != null)
        {
            return mDataSource;
        }
        else
        {
            try
            {
                Context lContext = new InitialContext();
                return (DataSource) lContext.lookup(pName);
            }
            catch (NamingException ne)
            {
                throw new SQLException("Naming lookup failure: " + ne.getMessage());
            }
        }
    }
}
