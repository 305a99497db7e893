package com.pelvatra.basin.database.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import org.apache.log4j.Logger;

/**
 *  Methods to build prepared statements and run simple selects/updates.
 *
 *
 */
public class SQLUtility
{
    // Log4j logger.
    private static final Logger mLog = Logger.getLogger(SQLUtility.class);

    /**
     *  Utility method that takes a list of objects and sets them into the prepared statement
     *  starting with index=1 to N.
     */
    public static PreparedStatement setParams(PreparedStatement stmt, Object... params) throws Exception
    {
        // JDBC parameter indexes start at 1, so params[0] binds to index 1. With no params the
        // statement is returned unchanged.
        for (int idx = 1; idx <= params.length; idx++)
        {
            // setObject leaves the SQL type to the driver, which infers it from each value's Java
            // type.
            stmt.setObject(idx, params[idx-1]);
        }
        return stmt;
    }

    /**
     *  Executes a select with the given params and returns its rows as a disconnected ResultSet.
     *  The statement and connection are closed before this method returns.
     *
     */
    public static ResultSet doSelect(String sql, Object... params) throws Exception
    {
        try (Connection conn = ConnectionFactory.getConnection())
        {
            try (PreparedStatement ps = conn.prepareStatement(sql))
            {
                try (ResultSet rs = setParams(ps, params).executeQuery())
                {
                    CachedRowSet result = RowSetProvider.newFactory().createCachedRowSet();
                    result.populate(rs);
                    return result;
                }
            }
        }
    }

    /**
     *  Utility method executes an update by using a Connection manager, PreparedStatement,
     *  setting params via setParams method above and returning result of executeUpdate.
     */
    public static int doUpdate(String sql, Object... params) throws Exception
    {
        try (Connection conn = ConnectionFactory.getConnection())
        {
            try (PreparedStatement ps = conn.prepareStatement(sql))
            {
                int result = setParams(ps, params).executeUpdate();
                // The commit is required because ConnectionFactory turns auto-commit off. It runs
                // only after executeUpdate succeeds, and the returned value is the update count
                // from executeUpdate.
                conn.commit();
                return result;
            }
        }
    }



}
