/*
 * Stores and reads last-operation incarnation ids in a single database table through static JDBC
 * helpers, each opening its own connection from the base class. insert adds one id row, get
 * returns the id of the first row the query yields, and clearAll deletes every row. The two
 * writing methods commit explicitly and pass any SQLException to the base class's rollback helper.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class LastOperationIncarnationEntityBeanHib
    extends BasinEntityBean
{
    private static Logger mLog =
        Logger.getLogger(LastOperationIncarnationEntityBeanHib.class);

    public static final String TABLE_NAME = "ts_last_operation_incarnation";

    /**
     * Resolves to an underscore followed by the simple class name, giving
     * "_LastOperationIncarnationEntityBeanHib".
     */
    public static final String ALIAS = "_" +
        LastOperationIncarnationEntityBeanHib.class.getSimpleName();

    public LastOperationIncarnationEntityBeanHib()
    {

    }

    public LastOperationIncarnationEntityBeanHib(String pId)
    {
        super(pId);
    }

    public static void insert(String pID)
            throws Exception
    {
        // A null id is rejected here, before any connection is opened.
        Guard.notNull(pID, "pID", "String");

        try (Connection connection = getConnection())
        {
            try (PreparedStatement statement = connection.
                    prepareStatement("INSERT INTO " + TABLE_NAME + " (id) " +
                                     "VALUES (?)"))
            {
                statement.setString(1, pID);
                statement.executeUpdate();
                connection.commit();
            }
            catch (SQLException se)
            {
                // Called inside the outer try, so the connection is still open for the rollback;
                // an SQLException thrown by getConnection itself is not caught here and propagates
                // unchanged.
                logRollbackAndThrow(connection, mLog, se);
            }
        }
    }

   public static String get()
           throws Exception
   {
      try (Connection connection = getConnection())
      {
         try (Statement statement = connection.createStatement())
         {
            // There is no ORDER BY, so with several rows which id comes back is not defined; with
            // no rows the method falls through and returns null.
            try (ResultSet rs = statement.executeQuery("SELECT id FROM " + TABLE_NAME))
            {
               if (rs.next()) {
                  return rs.getString(1);
               }
            }
         }
      }
      catch (SQLException e)
      {
         logAndThrow(mLog, e);
      }
      return null;
   }

   public static void clearAll()
            throws Exception
    {
        try (Connection connection = getConnection())
        {
            try (Statement statement = connection.createStatement())
            {
                statement.executeUpdate("DELETE FROM " + TABLE_NAME);
                connection.commit();
            }
            catch (SQLException se)
            {
                logRollbackAndThrow(connection, mLog, se);
            }
        }
    }
}
