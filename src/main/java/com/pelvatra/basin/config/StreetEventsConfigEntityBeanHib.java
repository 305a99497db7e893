package com.pelvatra.basin.config;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSStreetEventsConfig;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * Maps ts_street_events_adapter_config, but the static methods below use plain JDBC against the
 * same table, so a renamed column must change both the annotations and the SQL strings.
 */
@Entity
@Table(name="ts_street_events_adapter_config")
public class StreetEventsConfigEntityBeanHib extends BasinEntityBean {

	// Class Members
	
	private static Logger mLog = Logger.getLogger( StreetEventsConfigEntityBeanHib.class );
	
	// Constructor
	
	public StreetEventsConfigEntityBeanHib() {}
	public StreetEventsConfigEntityBeanHib( String id ) {
		super(id);
	}
	
	// Business Item Members
	protected String server;
	protected String path;
	protected String filename;
	protected String username;
	protected String password;
	
	@Column(name="server")
	public String getServer() { return server; }
	public void setServer(String pServer) { server = pServer; }
	@Column(name="path")
	public String getPath() { return path; }
	public void setPath(String pPath) { path = pPath; }
	@Column(name="filename")
	public String getFilename() { return filename; }
	public void setFilename(String pFilename) { filename = pFilename; }
	@Column(name="username")
	public String getUsername() { return username; }
	public void setUsername(String pName) { username = pName; }
	@Column(name="password")
	public String getPassword() { return password; }
	public void setPassword(String pPass) { password = pPass; }
	
	// StreetEventsConfig DAO
	
	/**Deletes any record with a matching ID from the DB
	* and then inserts the passed-in config.
	*
	* @param pSec - StreetEvent Config object to update
	*
	* @throws Exception if it crashes and burns
	*/
	public static void replace( TSSStreetEventsConfig pSec )
		throws Exception {
			
		Guard.notNull(pSec, "pSec", "TSSStreetEventsConfig");
		Guard.notNull(pSec.getID(), "ID", "TSSStreetEventsConfig.getID");
		
		// The explicit commit and rollback rely on getConnection returning a connection with
		// auto-commit off, so the delete and insert below land together or not at all.
		try (Connection con = getConnection()) {
			
			String sqlDelete = "DELETE FROM ts_street_events_adapter_config WHERE id = ?";
			String sqlInsert = "INSERT INTO ts_street_events_adapter_config (id, server, path, filename, username, password) " +
								"VALUES (?,?,?,?,?,?)";
			
			// Delete then insert acts as an upsert keyed on id. Both run before the single commit,
			// so a failed insert never leaves the old row removed on its own.
			try (PreparedStatement ps = con.prepareStatement( sqlDelete );
				 PreparedStatement ps2 = con.prepareStatement( sqlInsert )    ) {
				
				ps.setString( 1, pSec.getID() );
				ps.executeUpdate();
	
				// Parameter indexes follow the column order in sqlInsert: id, server, path,
				// filename, username, password.
				ps2.setString( 1, pSec.getID() );
				ps2.setString( 2, pSec.getServer() );
				ps2.setString( 3, pSec.getPath() );
				ps2.setString( 4, pSec.getFilename() );
				ps2.setString( 5, pSec.getUsername() );
				ps2.setString( 6, pSec.getPassword() );
				ps2.executeUpdate();
				con.commit();
			} catch (SQLException e) {
				// Only SQLExceptions from preparing or running the statements reach here; a
				// failure in getConnection propagates directly.
				logRollbackAndThrow( con, mLog, e );
			}
		}
	}
	
	/**Retrieves all the StreetEvent Config Items from the DB
	* 
	* @returns list containing all TSSStreetEventConfig objects from 
	*          the DB.  If no StreetEvent Config objects exist in the 
	*          DB, an empty list is returned.
	*
	* @throws Exception if it crashes and burns
	*/
	public static List<TSSStreetEventsConfig> findAll()
		throws Exception {
		
		// Stays empty when the table has no rows, so callers get an empty list, never null.
		List<TSSStreetEventsConfig> list = new LinkedList<TSSStreetEventsConfig>();
		
		try (Connection con = getConnection()) {
			
			String sql = "SELECT e.id, e.server, e.path, e.filename, e.username, e.password " +
					     "FROM ts_street_events_adapter_config e";
				 
			try (Statement st = con.createStatement()) {
				
				try (ResultSet r = st.executeQuery( sql )  ) {
					
					while(r.next()) {
						// Each row is mapped by column label through the encoder's static mapper.
						list.add( StreetEventsConfigXMLEncoder.getInstance().encodeItemElement( r ) );
					}
				} catch (SQLException e) {
					// Covers executeQuery and row mapping; a failure in createStatement propagates
					// without passing through logAndThrow.
					logAndThrow( mLog, e );
				}
			}
		}
		
		return list;
	}

	/**Retrieves a TSSStreetEventConfig object from the DB that
	* matches the passed-in ID from the DB.
	*
	* @param pID - ID of TSSStreetEventConfig to retrieve from the DB.   
	*
	* @returns TSSStreetEventConfig object for the selected record, or null if a match 
	*          could not be found.
	*
	* @throws Exception if it crashes and burns
	*/
	public static TSSStreetEventsConfig getByID( String pID ) 
		throws Exception {
		
		Guard.notNull( pID, "pID", "String" );
		
		try (Connection con = getConnection() ) {
			
			String sql = "SELECT e.id, e.server, e.path, e.filename, e.username, e.password " +
						 "FROM ts_street_events_adapter_config e " +
						 "WHERE e.id = ?";
			
			try (PreparedStatement ps = con.prepareStatement( sql )  ) {
				
				ps.setString( 1, pID );
				
				try (ResultSet r = ps.executeQuery() ) {
				
					// Only the first matching row is used; id is expected to be unique, and any
					// extra rows are ignored.
					if(r.next()) return StreetEventsConfigXMLEncoder.getInstance().encodeItemElement( r );
				
				} catch (SQLException e) {
					logAndThrow( mLog, e );
				}
			}
		}
		
		// No matching row yields null rather than an exception.
		return null;
	}
	
	/**Removes a TSSStreetEventConfig object from the DB.
	*
	* @param pSec - StreetEventConfig object to remove from the DB   
	*
	* @throws Exception if it crashes and burns
	*/
	public static void delete( TSSStreetEventsConfig pSec )   
		throws Exception {
			
		Guard.notNull(pSec, "pSec", "TSSStreetEventsConfig");
		Guard.notNull(pSec.getID(), "ID", "TSSStreetEventsConfig.getID");
		
		// Delegates to the String overload, so this delete runs and commits in its own
		// transaction.
		StreetEventsConfigEntityBeanHib.delete(pSec.getID());		
	}
	
	/**Removes a TSSStreetEventConfig object from the database 
	* that matches the passed-in ID
	*
	* @param pID - ID of TSSStreetEventConfig to remove from DB  
	*
	* @throws Exception if it crashes and burns 
	*/
	public static void delete( String pID )   
		throws Exception {
			
		Guard.notNull( pID, "pID", "String" );
		
		try (Connection con = getConnection()) {
			
			String sql = "DELETE FROM ts_street_events_adapter_config WHERE id = ?";
			
			try (PreparedStatement ps = con.prepareStatement( sql ) ) {
				
				ps.setString( 1, pID );
				// An ID with no row deletes zero rows and is not treated as an error.
				ps.executeUpdate();
				con.commit();
			} catch (SQLException e) {
				logRollbackAndThrow( con, mLog, e );
			}
		}
	}
	
	/**Removes the TSSStreetEventConfigs in the pSECList from the DB
	* in a single transaction.
	*
	* @param pSECList - List of streetEventConfig objects to delete from the DB.
	*
	* @throws Exception if it crashes and burns  
	*/
	public static void delete( List<TSSStreetEventsConfig> pSECList ) 
		throws Exception {
			
		// An empty list prepares the statement, deletes nothing and commits.
		Guard.notNull( pSECList, "pSECList", "TSSStreetEventsConfig" );
		
		try (Connection con = getConnection()) {
		
			String sql = "DELETE FROM ts_street_events_adapter_config WHERE id = ?";
			
			try (PreparedStatement ps = con.prepareStatement( sql )  ) {
				
				for(TSSStreetEventsConfig streetConfig : pSECList) {
					// Each ID is checked before its delete runs; nothing is committed until every
					// element has been processed.
					Guard.notNull( streetConfig.getID(), "ID", "TSSStreetEventsConfig.getID" );
					
					ps.setString( 1, streetConfig.getID() );
					ps.executeUpdate();
				}
				
				con.commit();
			} catch (SQLException e) {
				logRollbackAndThrow( con, mLog, e );
			}
		}
	}

	/**Checks to see if an entry for the given ID exists.
	*
	* @param pID - the ID to check for 
	*
	* @return boolean representing whether or not an entry
	* exists for the given ID   
	*
	* @throws Exception if it crashes and burns  
	*/
	public static boolean exists( String pID )
		throws Exception {
		
		Guard.notNull( pID, "pID", "String" );
		
		try (Connection con = getConnection() ) {
		
			String sql = "SELECT 1 FROM ts_street_events_adapter_config WHERE id = ?";
			
			try (PreparedStatement ps = con.prepareStatement( sql ) ) {
				
				ps.setString( 1, pID );
				
				try (ResultSet r = ps.executeQuery()) {
					// True if at least one row has this id.
					return r.next();
				} catch (SQLException e) {
					logAndThrow( mLog, e );
				}
			}
		}
		return false;
	}
}
