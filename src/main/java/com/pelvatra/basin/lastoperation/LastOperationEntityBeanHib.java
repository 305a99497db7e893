/*
 * JPA-mapped row of the ts_last_operation table, together with static JDBC helpers that insert,
 * delete, clear, test for and read those rows. Each helper opens its own connection with
 * getConnection and runs one statement. Writes are committed, and statement and connection are
 * closed in finally blocks. Write failures go to logRollbackAndThrow along with the connection;
 * read failures go to logAndThrow. Reads turn each row into a TSSLastOperation through
 * LastOperationXMLEncoder, so callers receive that type rather than this bean.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * The table is named through TABLE_NAME, but the helper SQL below spells out the same name, so
 * renaming the table means changing both.
 */
@Entity
@Table(name = LastOperationEntityBeanHib.TABLE_NAME)
public class LastOperationEntityBeanHib extends BasinEntityBean
{
	private static Logger mLog = Logger.getLogger(LastOperationEntityBeanHib.class);
    public final static String TABLE_NAME = "ts_last_operation";
    /**
     * Evaluates to an underscore followed by the simple class name: "_LastOperationEntityBeanHib".
     */
    public final static String ALIAS = "_"+LastOperationEntityBeanHib.class.getSimpleName();
    
    // Fields
    protected String lastOperation;
    protected String dataType;
    protected long sequenceNumber;
    protected String objectID;
    protected String loginID;
    protected String entityID;
    protected long flags;
    /**
     * getByID and findAll read this column back, but insert never writes it.
     */
    protected Date date;

    // Constructors

    /**
	 * default constructor
	 */
    public LastOperationEntityBeanHib()
    {
    }

    /**
     * Passes the identifier to BasinEntityBean. The property fields keep their defaults: null
     * strings and zero numbers.
     */
    public LastOperationEntityBeanHib(String pId)
    {
        super(pId);
    }

    // Property accessors

    @Column(name = "data_type")
    public String getDataType() { return dataType; }
    public void setDataType(String pDataType) { dataType = pDataType; }

    @Column(name = "entity_id")
    public String getEntityID() { return entityID; }
    public void setEntityID(String pEntityId) { entityID = pEntityId; }

    @Column(name = "last_operation")
    public String getLastOperation() { return lastOperation; }
    public void setLastOperation(String pLastOperation) { lastOperation = pLastOperation; }

    @Column(name = "login_id")
    public String getLoginID() { return loginID; }
    @Column(name = "flags")
    public long getFlags() { return flags; }
    public void setFlags(long flags) { this.flags = flags; }

    
    public void setLoginID(String pLoginId) { loginID = pLoginId; }

    @Column(name = "object_id")
    public String getObjectID() { return objectID; }
    public void setObjectID(String pObjectId) { objectID = pObjectId; }

    @Column(name = "sequence_number")
    public long getSequenceNumber() { return sequenceNumber; }
    
    @Column(name = "date")
    public Date getDate() { return date; }
    public void setDate(Date d) { date = d; }

    public void setSequenceNumber(long pSequenceNumber) { sequenceNumber = pSequenceNumber; }


    /**
     * Deletes the lastOperationBean data record of the passed in lastOperation
     * @param pLastOperation
     * @throws Exception
     */
    public static void delete(TSSLastOperation pLastOperation) throws Exception
    {
        // Deletion matches on the record's lastOperationID. When no row matches, executeUpdate
        // affects zero rows and the commit still runs.
        Guard.notNull(pLastOperation, "pLastOperation", "TSSLastOperation");

        String sql =
            "DELETE FROM ts_last_operation" +
            " WHERE id = ?";

        Connection c = getConnection();
        try {
            PreparedStatement s = c.prepareStatement(sql);
            try {
                s.setString(1, pLastOperation.getLastOperationID());
                s.executeUpdate();
                c.commit();
            } finally {
                s.close();
            }
        } catch (SQLException e) {
            // Any SQLException from preparing, executing, committing or closing the statement
            // lands here with the connection. The outer finally closes the connection afterwards,
            // whatever logRollbackAndThrow does.
            logRollbackAndThrow(c, mLog, e);
        } finally {
            c.close();
        }
    }


   /**
    * Inserts a last operation record.
    * @param pLastOperation
    * @throws Exception
    */
   public static void insert(TSSLastOperation pLastOperation) throws Exception
   {
       Guard.notNull(pLastOperation, "pLastOperation", "TSSLastOperation");

       // date is not in the column list, so inserted rows do not take their date from the
       // TSSLastOperation.
       String sql =
           "INSERT INTO ts_last_operation" +
           " (id, object_id, sequence_number, last_operation, data_type, entity_id, login_id, flags)" +
           " VALUES (?,?,?,?,?,?,?,?)";

       Connection c = getConnection();
       try {
           PreparedStatement s = c.prepareStatement(sql);
           try {
               s.setString(1, pLastOperation.getLastOperationID());
               s.setString(2, pLastOperation.getObjectID());
               s.setLong(3, pLastOperation.getSequenceNumber());
               // Operation and data type are stored as their toString text. If either is null, the
               // NullPointerException bypasses the SQLException handler, though the finally blocks
               // still close the statement and connection.
               s.setString(4, pLastOperation.getLastOperation().toString());
               s.setString(5, pLastOperation.getLastOperationDataType().toString());
               s.setString(6, pLastOperation.getEntityID());
               s.setString(7, pLastOperation.getLoginID());
               s.setLong(8, pLastOperation.getFlags());
               s.executeUpdate();
               c.commit();
           } finally {
               s.close();
           }
       } catch (SQLException e) {
           logRollbackAndThrow(c, mLog, e);
       } finally {
           c.close();
       }
   }

   /**
    * Removes all TSSLastOperation's from the table.
    * @throws Exception
    */
   public static void clearAll() throws Exception
   {
       // Removes every row with one unconditional DELETE, committed as a single transaction.
       Connection c = getConnection();
       try {
           Statement s = c.createStatement();
           try {
               s.executeUpdate("DELETE FROM ts_last_operation");
               c.commit();
           } finally {
               s.close();
           }
       } catch (SQLException e) {
           logRollbackAndThrow(c, mLog, e);
       } finally {
           c.close();
       }
   }

   /**
    * Finds the existence of a TSSLastOperation with the given ID.
    * @param pID
    * @return true if a TSSLastOperation with the given ID exists.
    * @throws Exception
    */
   public static boolean exists(String pID) throws Exception
   {
       Guard.notNull(pID, "pID", "String");

       // Only whether a first row exists matters, so the selected constant is never read and
       // rs.next() gives the answer.
       String sql =
           "SELECT 1" +
           " FROM ts_last_operation" +
           " WHERE id = ?";

       Connection c = getConnection();
       try {
           PreparedStatement s = c.prepareStatement(sql);
           try {
               s.setString(1, pID);
               try {
                   ResultSet rs = s.executeQuery();
                   try {
                       return rs.next();
                   } finally {
                       rs.close();
                   }
               } catch (SQLException e) {
                   // Only failures while querying or reading results reach this handler. An
                   // SQLException from getConnection or prepareStatement propagates unchanged. No
                   // rollback is attempted, since nothing is written.
                   logAndThrow(mLog, e);
               }
           } finally {
               s.close();
           }
       } finally {
           c.close();
       }
       // Java demands a return here because the catch block does not end in a throw statement.
       return false;  // unreachable
   }

   /**
    * Finds the TSSLastOperation having the specified identifier
    * @param pID
    * @return the TSSLastOperation  or null if not found
    * @throws Exception
    */
   public static TSSLastOperation getByID(String pID) throws Exception
   {
       Guard.notNull(pID, "pID", "String");


       // Same column list as findAll, so the encoder receives the same row layout from both
       // methods.
       String sql =
           "SELECT id, object_id, sequence_number, last_operation, data_type, entity_id, login_id, date, flags" +
           " FROM ts_last_operation" +
           " WHERE id = ?";

       Connection c = getConnection();
       try {
           PreparedStatement s = c.prepareStatement(sql);
           try {
               s.setString(1, pID);
               try {
                   ResultSet rs = s.executeQuery();
                   try {
                       if (rs.next()) {
                           // Only the first matching row is converted and returned.
                           return LastOperationXMLEncoder.getInstance().encodeItemElement(rs);
                       }
                   } finally {
                       rs.close();
                   }
               } catch (SQLException e) {
                   logAndThrow(mLog, e);
               }
           } finally {
               s.close();
           }
       } finally {
           c.close();
       }
       // Reached when no row has the given id.
       return null;
   }


   /**
    * Finds all TSSLastOperations
    * @return a List of TSSLastOperation's (possibly empty, but never null)
    * @throws Exception
    */
   public static List<TSSLastOperation> findAll() throws Exception
   {
       // Created before any database work, so an empty table gives an empty list, never null.
       List<TSSLastOperation> list_ = new LinkedList<TSSLastOperation>();

       // There is no ORDER BY, so rows come back in whatever order the database returns them. Sort
       // with a LastOperationComparator when order matters.
       String sql = "SELECT id, object_id, sequence_number, last_operation, data_type, entity_id, login_id, date, flags" +
           " FROM ts_last_operation";

       // Unlike exists and getByID, this try also covers getConnection and createStatement, so
       // their SQLExceptions go through logAndThrow as well.
       try {
           Connection c = getConnection();
           try {
               Statement s = c.createStatement();
               try {
                   ResultSet rs = s.executeQuery(sql);
                   try {
                       while (rs.next()) {
                           list_.add(LastOperationXMLEncoder.getInstance().encodeItemElement(rs));
                       }
                   } finally {
                       rs.close();
                   }
               } finally {
                   s.close();
               }
           } finally {
               c.close();
           }
       } catch (SQLException e) {
           logAndThrow(mLog, e);
       }

       return list_;
   }
   
    }
