/*
 * Stores and reads login records in the ts_login table over JDBC, and keeps a one-row
 * ts_login_sequence table. Each database method opens a connection from getConnection in
 * try-with-resources and runs one or two prepared statements. Writes commit explicitly and send an
 * SQLException to logRollbackAndThrow, while reads send it to logAndThrow, both inherited from
 * BaseView. Result rows become TSSLogin objects through encode, which fills a stored sequence
 * number of 0 from the LoginSequenceSession bean. Object and string arguments are checked with
 * Guard.notNull before any SQL runs, and createOrUpdate picks create or update by calling exists
 * first.
 */
package com.pelvatra.basin.database.impl;

import com.pelvatra.basin.contact.login.LoginSequenceNumberEntityBeanHib;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.ILoginView;
import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSequenceSession;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.javatuples.Pair;

/**
 * Keeps no per-instance state, so every call gets its own connection and statements, and nothing
 * carries over between calls except what is committed to the database.
 */
public class LoginView extends BaseView<TSSLogin> implements IDBCrud<TSSLogin>, ILoginView
{
    /**
     * Shared by all instances and used both by the BaseView helpers and directly by encode to log
     * failures.
     */
    private static Logger mLog = Logger.getLogger(LoginView.class);
    
    @Override
    public void insertSequenceNumber(int value) throws RMSDatabaseException,FieldValidationException
    {
        // Any SQLException thrown while the connection opens or closes reaches the outer catch,
        // which logs it without the rollback path.
        try(Connection cn = getConnection())
        {
            // The plain Statement runs only the unparameterised DELETE, and the PreparedStatement
            // does the insert; both are created before either statement runs.
            try(Statement st = cn.createStatement()) 
            {
                try (PreparedStatement ps = cn.prepareStatement("INSERT INTO ts_login_sequence (id, sequence_number) VALUES (?,?)"))
                {   
                    // Every existing row is removed before the insert, so after a successful
                    // commit the table holds exactly the one row written here.
                    st.executeUpdate("DELETE FROM ts_login_sequence");
                    // The id is a new value from Guid.generateGUID, given the string form of the
                    // entity bean class, which begins with "class " followed by the full class
                    // name.
                    ps.setString(1, Guid.generateGUID(LoginSequenceNumberEntityBeanHib.class.toString()));
                    ps.setInt(2, value);
                    ps.executeUpdate();
                    // One commit follows both statements, so the delete and insert are committed
                    // together; a failure in either goes to the rollback path below.
                    cn.commit();
                } 
            } 
            catch (SQLException sqle) 
            {
                logRollbackAndThrow(cn,mLog,sqle);
            }
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }
    }
    
    @Override
    public void createOrUpdate(TSSLogin pLogin) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pLogin, "pLogin", "TSSLogin");
        
        // exists opens and closes its own connection, so the existence check and the following
        // write run on separate connections.
        if (exists(pLogin))
        {
            update(pLogin);
        }
        else
        {
            create(pLogin);
        }
    }
    
    @Override
    public void create(TSSLogin pLogin) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pLogin, "pLogin", "TSSLogin");
        
        // validate only null-checks, so create adds no field-level checks beyond what the database
        // enforces.
        validate(pLogin);

        try(Connection cn = getConnection())
        {
            // Writes neither sqlce_password nor password_create; those columns are set only by
            // replace and the two-argument update.
            try (PreparedStatement ps = cn.prepareStatement("INSERT INTO ts_login (id, username, sequence_number, password, password_temporary_flag) VALUES (?,?,?,?,?)"))
            {   
                ps.setString(1, pLogin.getLoginID());
                ps.setString(2, pLogin.getUsername());
                ps.setLong(3, pLogin.getLoginSequence());
                ps.setString(4, pLogin.getPassword());
                ps.setBoolean(5, pLogin.getPasswordTemporary());

                ps.executeUpdate();
                cn.commit();
            } 
            catch (SQLException sqle) 
            {
                logRollbackAndThrow(cn,mLog,sqle);
            }
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }
    }
    
    @Override
    public void update(TSSLogin pLogin) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pLogin, "pLogin", "TSSLogin");
        
        validate(pLogin);

        // Every update through this overload stamps password_create with the current time, even
        // when the password itself has not changed.
        update(pLogin,new Date());
    }
    
    @Override
    public void delete(TSSLogin pLogin) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pLogin, "pLogin", "TSSLogin");

        // Only the login id is used, so the other fields of pLogin play no part in which row is
        // removed.
        delete(pLogin.getLoginID());
    }
    
    @Override
    public void delete(String pID) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pID, "pID", "String");
        
        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("DELETE FROM ts_login WHERE id = ?"))
            {   
                ps.setString(1, pID);

                // An id with no matching row deletes nothing and raises no error.
                ps.executeUpdate();
                cn.commit();
            } 
            catch (SQLException sqle) 
            {
                logRollbackAndThrow(cn,mLog,sqle);
            }
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }
    }
    
    @Override
    public List<TSSLogin> read() throws RMSDatabaseException,FieldValidationException
    {
        // An empty table yields an empty list, not null.
        List<TSSLogin> lValues = new LinkedList<>();
        
        try(Connection cn = getConnection())
        {
            try (Statement st = cn.createStatement())
            {   
                try (ResultSet rs = st.executeQuery("SELECT id, username, sequence_number, password, password_temporary_flag FROM ts_login")) 
                {
                    while (rs.next())
                    {
                        // encode may call the LoginSequenceSession bean for each row whose stored
                        // sequence is 0, so a large read can make many bean calls.
                        lValues.add(encode(rs));
                    }
                } 
                catch (SQLException sqle) 
                {
                    logAndThrow(mLog,sqle);
                }
            } 
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }
        
        return lValues;
    }
    
    @Override
    public TSSLogin read(TSSLogin pLogin) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pLogin, "pLogin", "TSSLogin");
        
        return read(pLogin.getLoginID());
    }
    
    @Override
    public TSSLogin read(String pID) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pID, "pID", "String");
        
        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("SELECT id, username, sequence_number, password, password_temporary_flag FROM ts_login WHERE id = ?"))
            {   
                ps.setString(1, pID);

                try (ResultSet rs = ps.executeQuery())
                {
                    // The loop returns on its first pass, so only the first matching row is read;
                    // if the query finds no row, the method falls through to return null.
                    while (rs.next())
                    {
                        return encode(rs);
                    }
                } 
                catch (SQLException sqle) 
                {
                    logAndThrow(mLog,sqle);
                }
            } 
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }    
        
        return null;
    }
    
    @Override
    public boolean exists(TSSLogin pLogin) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pLogin, "pLogin", "TSSLogin");
        
        return exists(pLogin.getLoginID());
    }
    
    @Override
    public boolean exists(String pID) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pID, "pID", "String");

        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("SELECT 1 FROM ts_login WHERE id = ?"))
            {   
                ps.setString(1, pID);

                try (ResultSet rs = ps.executeQuery())
                {
                    // True when at least one row has the id; the SELECT 1 avoids reading any
                    // column values.
                    return rs.next();
                } 
                catch (SQLException sqle) 
                {
                    logAndThrow(mLog,sqle);
                }
            } 
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }    
        
        return false;
    }
    
    @Override
    public void validate(TSSLogin pElement) throws FieldValidationException 
    {
        // Only a null check; no field of the login is inspected.
        Guard.notNull(pElement, "pElement", "TSSLogin");
    }
    
    @Override
    public TSSLogin copy(TSSLogin pSource) throws FieldValidationException
    {
        Guard.notNull(pSource,"pSource","TSSLogin");
        
        // A fresh TSSLogin is filled by the two-argument overload, so both paths copy the same set
        // of properties.
        return copy(pSource,new TSSLogin());
    }
    
    @Override
    public TSSLogin copy(TSSLogin pSource,TSSLogin pDestination) throws FieldValidationException
    {
        Guard.notNull(pSource,"pSource","TSSLogin");
        Guard.notNull(pDestination,"pDestination","TSSLogin");

        pDestination.setLoginID(pSource.getLoginID());
        pDestination.setUsername(pSource.getUsername());
        pDestination.setPassword(pSource.getPassword());
        // Session id, bounce and session password are copied even though none of the SQL in this
        // class reads or writes them.
        pDestination.setSessionID(pSource.getSessionID());
        pDestination.setBounce(pSource.getBounce());
        pDestination.setLoginSequence(pSource.getLoginSequence());
        pDestination.setSessionPassword(pSource.getSessionPassword());
        pDestination.setPasswordTemporary(pSource.getPasswordTemporary());
        
        return pDestination;
    }
    
    @Override
    public TSSLogin findByUsername(String pUsername) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pUsername, "pUsername", "String");
        
        try(Connection cn = getConnection())
        {
            // If several rows share a username, the query has no ORDER BY, so which one comes back
            // first is up to the database.
            try (PreparedStatement ps = cn.prepareStatement("SELECT id, username, sequence_number, password, password_temporary_flag FROM ts_login WHERE username = ?"))
            {   
                ps.setString(1, pUsername);

                try (ResultSet rs = ps.executeQuery())
                {
                    // Returns the first matching row; an unknown username ends with null below.
                    while (rs.next())
                    {
                        return encode(rs);
                    }
                } 
                catch (SQLException sqle) 
                {
                    logAndThrow(mLog,sqle);
                }
            } 
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }    
        
        return null;
    }
    
    @Override
    public boolean existsByUsername(String pUsername) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pUsername, "pUsername", "String");

        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("SELECT 1 FROM ts_login WHERE username = ?"))
            {   
                ps.setString(1, pUsername);

                try (ResultSet rs = ps.executeQuery())
                {
                    return rs.next();
                } 
                catch (SQLException sqle) 
                {
                    logAndThrow(mLog,sqle);
                }
            } 
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }    
        
        return false;
    }
    
    @Override
    public void update(TSSLogin pLogin, java.util.Date pPasswordCreatedDate) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pLogin, "pLogin", "TSSLogin");
        // Unlike the one-argument update, this overload does not call validate, only the null
        // guards.
        Guard.notNull(pPasswordCreatedDate, "pPasswordCreatedDate", "java.util.Date");
        
        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("UPDATE ts_login SET username = ?, sequence_number = ?, password = ?, password_temporary_flag = ?, password_create = ? WHERE id = ?"))
            {   
                ps.setString(1, pLogin.getUsername());
                ps.setLong(2, pLogin.getLoginSequence());
                ps.setString(3, pLogin.getPassword());
                ps.setBoolean(4, pLogin.getPasswordTemporary());
                // The Timestamp is built from getTime milliseconds, so a Date whose getTime is
                // 1500 becomes a Timestamp of 1500 ms, keeping the sub-second part.
                ps.setTimestamp(5, new Timestamp(pPasswordCreatedDate.getTime()));
                // The id is bound last because it belongs to the WHERE clause, after the five SET
                // columns.
                ps.setString(6,pLogin.getLoginID());

                ps.executeUpdate();
                cn.commit();
            } 
            catch (SQLException sqle) 
            {
                logRollbackAndThrow(cn,mLog,sqle);
            }
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }
    }
    
    @Override
    public void replace(TSSLogin pLogin, java.util.Date pPasswordCreatedDate, String pSQLCEPassword) throws RMSDatabaseException,FieldValidationException
    { 
        Guard.notNull(pLogin, "pLogin", "TSSLogin");
        Guard.notNull(pPasswordCreatedDate, "pPasswordCreatedDate", "java.util.Date");
        Guard.notNull(pSQLCEPassword, "pSQLCEPassword", "String");
        
        try(Connection cn = getConnection())
        {
            // Both statements are prepared before either runs, so a failure while preparing the
            // insert happens before the delete has executed.
            try (PreparedStatement psDelete = cn.prepareStatement("DELETE FROM ts_login WHERE id = ?"))
            {
                try (PreparedStatement psInsert = cn.prepareStatement("INSERT INTO ts_login (id, username, sequence_number, password, password_temporary_flag, sqlce_password, password_create) VALUES (?,?,?,?,?,?,?)"))
                {   
                    psDelete.setString(1, pLogin.getLoginID());

                    // Works whether or not the row exists: a missing id deletes nothing and the
                    // insert below still creates it.
                    psDelete.executeUpdate();
                    
                    psInsert.setString(1, pLogin.getLoginID());
                    psInsert.setString(2, pLogin.getUsername());
                    psInsert.setLong(3, pLogin.getLoginSequence());
                    psInsert.setString(4, pLogin.getPassword());
                    psInsert.setBoolean(5, pLogin.getPasswordTemporary());
                    // Unlike create, this insert also fills sqlce_password and password_create, so
                    // replace is the only path here that sets sqlce_password.
                    psInsert.setString(6,pSQLCEPassword);
                    psInsert.setTimestamp(7,new Timestamp(pPasswordCreatedDate.getTime()));
                  
                    psInsert.executeUpdate();
                            
                    // The single commit covers the delete and the insert together; if the insert
                    // fails, the catch below sends the connection to the rollback path.
                    cn.commit();
                } 
            } catch (SQLException sqle)
            {
                logRollbackAndThrow(cn,mLog,sqle);
            }
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }
    }
    
    
    @Override
    public void updateSecureEmailAddress(String pID, String pSecureEmailAddress) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pSecureEmailAddress, "pSecureEmailAddress", "String");
        Guard.notNull(pID, "pID", "String");
        
        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("UPDATE ts_login SET secure_email_address = ? WHERE id = ?"))
            {   
                ps.setString(1, pSecureEmailAddress);
                ps.setString(2,pID);

                // Changes only secure_email_address; an unknown id updates no row and raises no
                // error.
                ps.executeUpdate();
                cn.commit();
            } 
            catch (SQLException sqle) 
            {
                logRollbackAndThrow(cn,mLog,sqle);
            }
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }
    }
    
    @Override
    public long findSequenceNumberByID(String pID) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pID, "pID", "String");

        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("SELECT sequence_number FROM ts_login WHERE id = ?"))
            {   
                ps.setString(1, pID);

                try (ResultSet rs = ps.executeQuery())
                {
                    while (rs.next())
                    {
                        // The int column value is widened to the long return type, and only the
                        // first matching row is read.
                        return rs.getInt(1);
                    }
                } 
                catch (SQLException sqle) 
                {
                    logAndThrow(mLog,sqle);
                }
            } 
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }    
        
        // A missing id returns 0, the same value as a row whose stored sequence is 0, so callers
        // cannot tell the two apart from the result alone; unlike encode, no bean lookup replaces
        // it here.
        return 0;
    }
    
    @Override
    public String findSQLCEPasswordByID(String pID) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pID, "pID", "String");

        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("SELECT sqlce_password FROM ts_login WHERE id = ?"))
            {   
                ps.setString(1, pID);

                try (ResultSet rs = ps.executeQuery())
                {
                    while (rs.next())
                    {
                        // Returns null both for a missing row and for a row whose sqlce_password
                        // column is SQL NULL.
                        return rs.getString(1);
                    }
                } 
                catch (SQLException sqle) 
                {
                    logAndThrow(mLog,sqle);
                }
            } 
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }    
        
        return null;
    }
    
    @Override
    public Pair<String,java.util.Date> findSecureEmailAddressByID(String pID) throws RMSDatabaseException,FieldValidationException
    {
        Guard.notNull(pID, "pID", "String");

        try(Connection cn = getConnection())
        {
            try (PreparedStatement ps = cn.prepareStatement("SELECT secure_email_address, password_create FROM ts_login WHERE id = ?"))
            {   
                ps.setString(1, pID);

                try (ResultSet rs = ps.executeQuery())
                {
                    while (rs.next())
                    {
                        // The password_create Timestamp is returned as the Date half of the pair;
                        // either half can be null if its column is SQL NULL.
                        return new Pair<>(rs.getString(1), rs.getTimestamp(2));
                    }
                } 
                catch (SQLException sqle) 
                {
                    logAndThrow(mLog,sqle);
                }
            } 
        }
        catch (SQLException ex)
        {
            logAndThrow(mLog,ex);
        }    
        
        // Null signals that no row has the id, as distinct from a pair holding null values.
        return null;
    }
    
    /**
     * Maps the current row of pItem by column name, so any query passed in must select id,
     * username, password, password_temporary_flag and sequence_number; it does not advance the
     * cursor.
     */
    public TSSLogin encode(ResultSet pItem) throws RMSDatabaseException,FieldValidationException
    { 
        Guard.notNull(pItem, "pItem", "ResultSet");
       
        try
        {
            TSSLogin curLogin = new TSSLogin();
            
            // Columns are read by label, so their order in the SELECT lists above does not matter.
            curLogin.setLoginID(pItem.getString("id"));
            curLogin.setUsername(pItem.getString("username"));
            curLogin.setPassword(pItem.getString("password"));
            curLogin.setPasswordTemporary(pItem.getBoolean("password_temporary_flag"));
            // Read with getInt, so a SQL NULL in sequence_number arrives as 0 and falls into the
            // replacement branch below.
            curLogin.setLoginSequence(pItem.getInt("sequence_number"));
            
            // a stored sequence of 0 is replaced by the next number from the login sequence session
            if (curLogin.getLoginSequence() == 0)
            {
                int value;
                
                try 
                {
                    //create the session access object
                    LoginSequenceSession loginSequenceSession = EjbUtil.getInstance(LoginSequenceSession.class);


                    // The bean is looked up anew for each row that needs a number, and the number
                    // it returns is not written back to ts_login by this method.
                    value = loginSequenceSession.getNextLoginSequenceNumber();
                } 
                catch (Exception ex) 
                {
                    // Logged here with its own message before it is wrapped.
                    mLog.error(ex.getMessage(),ex);

                    // the lookup failure is reported to the caller
                    throw new RMSDatabaseException(ex);
                }

                // Set only after a successful lookup, so a returned login never keeps a sequence
                // of 0 from this branch.
                curLogin.setLoginSequence(value);
            }

            return curLogin;
        }
        catch (Exception ex)
        {
            // Also catches the RMSDatabaseException thrown just above, so a bean lookup failure is
            // logged a second time and wrapped in another RMSDatabaseException.
            mLog.error("Unexpected encoding error: ",ex);
            throw new RMSDatabaseException(ex);
        }
    }
}
