/*
 * Static JDBC operations on the ts_entry_entity link table, where each row holds an id, an
 * entity_id and an entry_id. Methods that take a Connection run on the caller's connection and
 * never commit. Any SQLException from them goes to the inherited logRollbackAndThrow helper along
 * with that connection. findAll and the single-argument clearEntryEntities open their own
 * connection through getConnection and close it when done. findAll turns each row into a
 * TSSEntryEntity through EntryEntityXMLEncoder.encodeItemElement.
 */
package com.pelvatra.basin.entry.entity;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Persistence operations for the ts_entry_entity table.
 */
public class EntryEntityEntityBeanHib extends BasinEntityBean
{
    private static Logger mLog = Logger.getLogger(
            EntryEntityEntityBeanHib.class);

    // Attributes
    public static final String TABLE_NAME = "ts_entry_entity";
    /**
     * Evaluates to the string "_EntryEntityEntityBeanHib".
     */
    public static final String ALIAS =
            "_" + EntryEntityEntityBeanHib.class.getSimpleName();

    
    // Methods

    public static void delete(
            Connection pConnection,
            TSSEntryEntity pEntry)
            throws Exception
    {
        Guard.notNull(pConnection, "pConnection", "Connection");
        Guard.notNull(pEntry, "pEntry", "TSSEntryEntity");

        // Matches on the primary id alone. If no row has that id, nothing changes and no error is
        // raised.
        try (PreparedStatement statement =
                pConnection.prepareStatement("DELETE FROM " + TABLE_NAME
                        + " WHERE id = ?"))
        {
            statement.setString(1, pEntry.getEntryEntityID());
            statement.executeUpdate();
        }
        catch (SQLException e)
        {
            logRollbackAndThrow(pConnection, mLog, e);
        }
    }

    public static void update(
            Connection pConnection,
            TSSEntryEntity pEntry)
            throws Exception
    {
        Guard.notNull(pConnection, "pConnection", "Connection");
        Guard.notNull(pEntry, "pEntry", "TSSEntryEntity");

        // The id is bound to both the SET and the WHERE clause, so the row keeps its key. Only
        // entity_id and entry_id take the new values.
        try
                (
                PreparedStatement statement =
                        pConnection.prepareStatement("UPDATE  " + TABLE_NAME
                                + " SET id = ?, entity_id = ?, entry_id = ?"
                                + " WHERE id = ?")
                )
        {
            statement.setString(1, pEntry.getEntryEntityID());
            statement.setString(2, pEntry.getEntityID());
            statement.setString(3, pEntry.getEntryID());
            statement.setString(4, pEntry.getEntryEntityID());
            statement.executeUpdate();
        }
        catch (SQLException e)
        {
            logRollbackAndThrow(pConnection, mLog, e);
        }
    }

    public static void insert(
            Connection pConnection,
            TSSEntryEntity pEntry)
            throws Exception
    {
        Guard.notNull(pConnection, "pConnection", "Connection");
        Guard.notNull(pEntry, "pEntry", "TSSEntryEntity");
        
        // All three columns come straight from pEntry, so its id must already be filled in.
        // EntryEntityXMLEncoder.createEntryEntityRecord generates one before calling this.
        try (PreparedStatement statement =
                pConnection.prepareStatement("INSERT INTO  " + TABLE_NAME
                        + "  (id, entity_id, entry_id  ) VALUES (?,?,?)"))
        {
            statement.setString(1, pEntry.getEntryEntityID());
            statement.setString(2, pEntry.getEntityID());
            statement.setString(3, pEntry.getEntryID());
            statement.executeUpdate();
        }
        catch (SQLException e)
        {
            logRollbackAndThrow(pConnection, mLog, e);
        }
    }

    public static List<TSSEntryEntity> findAll() throws Exception
    {
        List<TSSEntryEntity> list = new LinkedList<TSSEntryEntity>();
        
        // Try-with-resources closes the result set, statement and connection in reverse order,
        // even when a row fails to convert.
        try
                (
                Connection connection = getConnection();
                Statement statement = connection.createStatement();
                ResultSet rs = statement.executeQuery(
                        "SELECT e.id, e.entity_id, e.entry_id"
                                + " FROM " + TABLE_NAME + " e");
                )
        {
            while (rs.next())
            {
                // The selected columns keep their plain names (id, entity_id, entry_id), which are
                // the labels encodeItemElement reads.
                list.add(EntryEntityXMLEncoder.getInstance()
                        .encodeItemElement(rs));
            }
        }
        catch (SQLException ex)
        {
            // Uses logAndThrow rather than the rollback variant, since this read writes nothing
            // and owns its connection.
            logAndThrow(mLog, ex);
        }
        
        return list;
    }

    /**
     * Removes every link row for the entry in one statement. An entry with no links affects zero
     * rows without error.
     */
    public static void clearEntryEntities(Connection pConnection,
            String pEntryID)
            throws Exception
    {
        Guard.notNull(pConnection, "pConnection", "Connection");
        Guard.notNull(pEntryID, "pEntryID", "String");
        
        try (PreparedStatement pStatement =
                pConnection.prepareStatement(
                        "DELETE FROM " + TABLE_NAME + " WHERE entry_id = ?"))
        {
            pStatement.setString(1, pEntryID);
            pStatement.executeUpdate();
        }
        catch (SQLException e)
        {
            logRollbackAndThrow(pConnection, mLog, e);
        }
    }

    public static void clearEntryEntities(String pEntryID) throws Exception
    {
        Guard.notNull(pEntryID, "pEntryID", "String");
        
        // Commits only if the delete returns normally. On failure the exception propagates and the
        // try still closes the connection.
        try (Connection connection = getConnection())
        {
            clearEntryEntities(connection, pEntryID);
            connection.commit();
        }
    }

}
