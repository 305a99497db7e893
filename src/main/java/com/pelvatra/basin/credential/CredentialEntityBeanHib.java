/*
 * Static JDBC access for credentials in the ts_credential table and their links to logins in
 * ts_login_credential. Every method except the overload taking a TSSCredential opens its own
 * connection from getConnection and closes it through try-with-resources. Write methods commit
 * explicitly after all their statements run and pass any SQLException to logRollbackAndThrow. Read
 * methods pass any SQLException to logAndThrow and build results row by row with
 * CredentialXMLEncoder or EntityXMLEncoder. Link rows get a freshly generated Guid as their id,
 * and the only static state is the logger.
 */
package com.pelvatra.basin.credential;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.EntityXMLEncoder;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class CredentialEntityBeanHib extends BasinEntityBean {
    private static Logger mLog =  Logger.getLogger(CredentialEntityBeanHib.class);

    /**
     * Concatenated into the credential SQL below, while the link table name is written out in each
     * statement.
     */
    public static final String TABLE_NAME = "ts_credential";

    /**
     * Link rows go first and the credential row second, both under one commit, so no link row is
     * left pointing at a removed credential. An id that matches nothing deletes nothing and raises
     * no error.
     */
    public static void deleteCredential(String pCredentialID)
                                 throws Exception {
        Guard.notNull(pCredentialID, "pCredentialID","String");
        
        // Get the connection.
        try(Connection connection = getConnection()) {
            try(PreparedStatement pStatementEntities = connection.prepareStatement( "DELETE FROM ts_login_credential WHERE credential_id = ?" );
            		PreparedStatement pStatement = connection.prepareStatement( "DELETE FROM " + TABLE_NAME + " WHERE id = ?" ); ) {
                pStatementEntities.setString( 1 , pCredentialID );
                pStatementEntities.executeUpdate();                    
                pStatement.setString(1,pCredentialID);
                pStatement.executeUpdate();
                connection.commit();
            } 
            catch (SQLException sqle) {
    			logRollbackAndThrow(connection, mLog, sqle);
            }		
        }
	}
	

	
	/**
	 * Deletes the list of logins to credAssociation
	 * @param pCredentialID
	 * @param pEntityIDs
	 * @throws Exception
	 */
    public static void deleteCredentialEntityLoginIDs( String pCredentialID, List<String> pEntityIDs )
            throws Exception {
        Guard.notNull(pCredentialID, "pCredentialID","String");
        Guard.notNull(pEntityIDs, "pEntityIDs","List<String>");
        // An empty list returns before any connection is opened; building the statement anyway
        // would produce "IN ()", which is not valid SQL.
        if ( 0 == pEntityIDs.size() ) return;

        
        // Get the connection.
        try(Connection connection = getConnection();) {
            StringBuilder sql = new StringBuilder( "DELETE FROM ts_login_credential WHERE credential_id = ? AND login_id IN (" );
            int i = 0;
            for(String id : pEntityIDs){
                // The post-increment makes only the first pass skip the comma, so three ids give
                // "IN (?,?,?)".
                if ( ( i++ ) != 0 ) {
                    sql.append( ',' );
                }
                sql.append( '?' );
            }

            sql.append( ')' );

            try(PreparedStatement statement = connection.prepareStatement( sql.toString() )){
                statement.setString( 1 , pCredentialID );
                // Parameter 1 already holds the credential id, so the ids bind from 2 upward;
                // three ids land at 2, 3 and 4.
                int index = 2;
                for(String id : pEntityIDs){
                    statement.setString( index++ , id );
                }
                statement.executeUpdate();                    
                connection.commit();
            } catch (SQLException sqle) {
    			logRollbackAndThrow(connection, mLog, sqle);
            }		
        }
	}
	
	
    /**
     * Only adds links and never removes ones missing from the list. The static lock serializes
     * calls of this method within one JVM, so two callers adding the same pair in this process
     * cannot both pass the NOT IN check.
     */
    public static synchronized void updateCredentialEntityIDs( String pCredentialID , List<String> pEntityIDs )
            throws Exception {
        Guard.notNull(pCredentialID, "pCredentialID","String");
        Guard.notNull(pEntityIDs, "pEntityIDs","List<String>");

        try (Connection connection = getConnection();) {
            // The INSERT ... SELECT yields a row only when the pair is absent. Parameters 4 and 5
            // both carry the login id and parameter 6 the credential id, so an existing pair is
            // skipped rather than duplicated.
            try (PreparedStatement pStatementEntities = connection
                    .prepareStatement( "INSERT INTO ts_login_credential (id, login_id, credential_id) SELECT ?,?,? "
                            + "WHERE ? NOT IN (SELECT login_id FROM ts_login_credential WHERE login_id = ? AND credential_id = ?) " );) {
                // Every insert runs on the same uncommitted connection, so a login id repeated in
                // the list sees the earlier insert and is skipped the second time.
                for ( String id : pEntityIDs ) {
                    // Each link row needs its own id, so a new Guid is generated on every pass.
                    pStatementEntities.setString( 1, Guid.generateGUID( CredentialEntityBeanHib.class.toString() ) );
                    pStatementEntities.setString( 2, id );
                    pStatementEntities.setString( 3, pCredentialID );
                    pStatementEntities.setString( 4, id );
                    pStatementEntities.setString( 5, id );
                    pStatementEntities.setString( 6, pCredentialID );
                    pStatementEntities.executeUpdate();
                }
                connection.commit();
            } catch (SQLException sqle) {
    			logRollbackAndThrow(connection, mLog, sqle);
            }		
        }
	}
	
	
	
    /**
     * Writes the credential row and then one link row per login id, all under one commit. An empty
     * list creates the credential with no links. Unlike updateCredentialEntityIDs, no duplicate
     * check is made, so a repeated id is inserted twice.
     */
    public static void createCredential( TSSCredential pNewCredential , List<String> pEntityIDs )
            throws Exception {
        Guard.notNull(pNewCredential, "pNewCredential","TSSCredential");
        Guard.notNull(pEntityIDs, "pEntityIDs","List<String>");
        
        // Get the connection.
        try (Connection connection = getConnection();) {
            try (PreparedStatement pStatement = connection.prepareStatement( "INSERT INTO " + TABLE_NAME
                        + " (id, external_identifier, credential_name, credential_provider, mask_index) VALUES (?,?,?,?,?)" );
                    PreparedStatement pStatementEntities = connection
                    .prepareStatement( "INSERT INTO ts_login_credential (id, login_id, credential_id) VALUES (?,?,?)" );) {
                pStatement.setString( 1, pNewCredential.getCredentialID() );
                pStatement.setString( 2, pNewCredential.getExternalIdentifier() );
                pStatement.setString( 3, pNewCredential.getCredentialName() );
                pStatement.setString( 4, pNewCredential.getCredentialProvider() );
                pStatement.setInt( 5, ( int ) pNewCredential.getMaskIndex() );
                pStatement.executeUpdate();
                for ( String id : pEntityIDs ) {
                    pStatementEntities.setString( 1, Guid.generateGUID( CredentialEntityBeanHib.class.toString() ) );
                    pStatementEntities.setString( 2, id );
                    pStatementEntities.setString( 3, pNewCredential.getCredentialID() );
                    pStatementEntities.executeUpdate();
                }
                connection.commit();
            } catch (SQLException sqle) {
    			logRollbackAndThrow(connection, mLog, sqle);
            }		
        }
	}
	

	
    /**
     * Rewrites every column except id for the row with the credential's id and leaves its links
     * untouched. The affected-row count is ignored, so an unknown id updates nothing and still
     * commits without error.
     */
    public static void updateCredential( TSSCredential pNewCredential )
            throws Exception {
        Guard.notNull(pNewCredential, "pNewCredential","TSSCredential");
        
        // Get the connection.
        try(Connection connection = getConnection()) {
            try(PreparedStatement pStatement = connection.prepareStatement( "UPDATE " + TABLE_NAME + 
                        " SET external_identifier = ?, credential_name = ?, credential_provider = ?, mask_index = ? WHERE id = ?" ); ){
                pStatement.setString( 1, pNewCredential.getExternalIdentifier() );
                pStatement.setString( 2, pNewCredential.getCredentialName() );
                pStatement.setString( 3, pNewCredential.getCredentialProvider() );
                pStatement.setInt( 4, ( int ) pNewCredential.getMaskIndex() );
                pStatement.setString( 5, pNewCredential.getCredentialID() );
                pStatement.executeUpdate();
                connection.commit();         
            } catch (SQLException sqle) {
    			logRollbackAndThrow(connection, mLog, sqle);
            }		
        }
	}
	
	
	
    public static int getCredentialMaxMaskIndex() throws Exception {
        // Kept only if the query returns no row at all. MAX over an empty table still returns one
        // row holding NULL, and JDBC getInt turns NULL into 0, so an empty table yields 0, not -1.
        int nRetVal = -1;
        
        // Get the connection.
        try(Connection connection = getConnection();
        		Statement statement = connection.createStatement();) {
            
            try(ResultSet rs = statement.executeQuery( "SELECT MAX(mask_index) FROM " + TABLE_NAME );){
                if ( rs.next() ) {
                    nRetVal = rs.getInt( 1 );
                }                
            } catch (SQLException sqle) {
    			logAndThrow(mLog, sqle);
            }		
            
        }
        
		return nRetVal;
	}
	
	
	
    /**
     * Returns the login ids linked to the credential, or an empty list when there are none.
     */
    public static List<String> getCredentialledEntitiesLoginID( String pCredentialID )
            throws Exception {
        Guard.notNull(pCredentialID, "pCredentialID","String");
        List<String> list = new LinkedList<String>();        
        // Get the connection.
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement( "SELECT lc.login_id"
                        + " FROM  ts_login_credential lc where lc.credential_id = ?" );) {

            statement.setString( 1, pCredentialID );
            try (ResultSet rs = statement.executeQuery();) {
                while ( rs.next() ) {
                    list.add( new String( rs.getString( "login_id" ) ) );
                }
            } catch (SQLException sqle) {
    			logAndThrow(mLog, sqle);
            }		
            
        }

        
        return list;
    }
    
    /**
     * Reads the id from the credential before any null check, so a null argument fails here rather
     * than in Guard.
     */
    public static List<String> getCredentialledEntitiesLoginID( TSSCredential pCredential )
            throws Exception {
        return getCredentialledEntitiesLoginID( pCredential.getCredentialID() );
    }

        
    /**
     * The inner join keeps only links whose login_id matches a ts_entity row, so links to missing
     * entities are left out of the result.
     */
    public static List<TSSEntity> getCredentialledEntities( String pCredentialID )
            throws Exception {
        Guard.notNull(pCredentialID, "pCredentialID","String");
        List<TSSEntity> list = new LinkedList<TSSEntity>();
        
        // Get the connection.
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement( "SELECT e.id, e.name, e.short_name, e.is_public, e.entity_type_id"
                        + " FROM ts_entity e, ts_login_credential lc where lc.credential_id = ? and e.id = lc.login_id" );) {
            statement.setString( 1, pCredentialID );
            try (ResultSet rs = statement.executeQuery();) {
                while ( rs.next() ) {
                    list.add( EntityXMLEncoder.getInstance().encodeItemElement( rs ) );
                }
            } catch (SQLException sqle) {
    			logAndThrow(mLog, sqle);
            }		
            
        }

    	
        return list;
    }
	
	

    /**
     * Returns null when no row has this id; the id column is unique in practice only if the schema
     * makes it so, and only the first row is read.
     */
    public static TSSCredential getCredentialByID( String pCredentialID )
            throws Exception {
        Guard.notNull(pCredentialID, "pCredentialID","String");
        TSSCredential encCredential = null;
        
        // Get the connection.
        try (Connection connection = getConnection();
                PreparedStatement statement = connection.prepareStatement( "SELECT id, " + "external_identifier, "
                        + "credential_name, " + "credential_provider, " + "mask_index " + "FROM " + TABLE_NAME
                        + " WHERE id = ?" );) {

            statement.setString( 1, pCredentialID );
            try (ResultSet rs = statement.executeQuery();) {
                if ( rs.next() ) {
                    encCredential = CredentialXMLEncoder.getInstance().encodeItemElement( rs );
                }
            } catch (SQLException sqle) {
    			logAndThrow(mLog, sqle);
            }		

        }
        
		return encCredential;
	}
	
	
    /**
     * No ORDER BY is given, so callers needing a stable order must sort the result themselves.
     */
    public static List<TSSCredential> findAll()
    throws Exception {
        List<TSSCredential> list = new LinkedList<TSSCredential>();
        
        // Get the connection.
        try (Connection connection = getConnection();
                Statement statement = connection.createStatement();) {

            try (ResultSet rs = statement.executeQuery( "SELECT id, " + "external_identifier, "
                    + "credential_name, " + "credential_provider, " + "mask_index " + "FROM " + TABLE_NAME );) {
                while ( rs.next() )
                    list.add( CredentialXMLEncoder.getInstance().encodeItemElement( rs ) );
            } catch (SQLException sqle) {
    			logAndThrow(mLog, sqle);
            }		
        }
        return list;
    }
	
	
    /**
     * Check for the existence of a Credential by its ID.
     * 
     */    
    public static boolean exists( String pID ) throws Exception {
        Guard.notNull( pID, "pID","String");
        try {
            boolean found = false;
            // Get the connection.
            try( Connection connection = getConnection(); 
                    PreparedStatement statement = connection
                            .prepareStatement( "SELECT 1 FROM " + TABLE_NAME + " e WHERE id = ?" ); ) {
                statement.setString( 1, pID );
                // next() is true when at least one row matches, which is all that existence needs.
                found = statement.executeQuery().next();
            }
            return found;
        }
        catch( SQLException sqle ) {
            logAndThrow(mLog, sqle);
        }
        // Reached only when logAndThrow returns normally instead of throwing.
        return false;

    }
	
}
