/*
 * Maps the ts_entry_type table (id and name columns) as a persistence entity and adds static JDBC
 * helpers that write and read TSSEntryType values directly. Each write comes in two forms. One
 * opens its own connection, calls the connection-taking form and then commits. The other only runs
 * the statement on the caller's connection, leaves committing to the caller, and hands SQL
 * failures to logRollbackAndThrow with that connection. Reads open their own connection and build
 * each TSSEntryType from a result row through EntryTypeXMLEncoder.
 */
package com.pelvatra.basin.entry.type;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSEntryType;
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

@Entity
@Table( name = EntryTypeEntityBeanHib.TABLE_NAME)
public class EntryTypeEntityBeanHib 
	extends BasinEntityBean 
{
	private static Logger mLog = Logger.getLogger(EntryTypeEntityBeanHib.class);
	public static final String ALIAS = "_" + EntryTypeEntityBeanHib.class.getSimpleName();
	public static final String TABLE_NAME = "ts_entry_type";
	
	protected String name;
	
	public EntryTypeEntityBeanHib() {
		super();
	}
	
	public EntryTypeEntityBeanHib(String pId) {
		super(pId);
	}
	
	
	@Column( name = "name")
	public String getName() {
		return this.name;
	}

	public void setName( String pName ) {
		this.name = pName;
	}
	

	// Update TSSEntryType data in the database using a new connection.
	public static void update( TSSEntryType pEntry ) throws Exception
	{
		// Commit is reached only if the inner call returns normally; if it throws,
		// try-with-resources closes the connection without committing here.
		try ( Connection lConnection = getConnection() ) {
			update( lConnection, pEntry );
			lConnection.commit();
		}
	}

	// Update TSSEntryType data in the database using the given JDBC connection.
	public static void update( Connection pConnection, TSSEntryType pEntry ) throws Exception
	{
		Guard.notNull(pConnection,"pConnection","Connection");
		Guard.notNull(pEntry,"pEntry","TSSEntryType");
		// The SET writes id back with the same value it matches on, so in effect only name
		// changes; if no row has that id, nothing is updated and no error is raised.
		try (	PreparedStatement lStatement = pConnection.prepareStatement(
				"UPDATE " + TABLE_NAME +
				" SET " +
				"  id = ?, " +
				"name = ?" +
				" WHERE id = ?"
		) ) {
			// Parameters bind in order: 1 is the new id, 2 the name, 3 the id in the WHERE clause,
			// so getTypeID fills both id slots.
			int columnCount = 1;
			lStatement.setString(  columnCount++, pEntry.getTypeID() );
			lStatement.setString(  columnCount++, pEntry.getTypeName() );
			lStatement.setString( columnCount++, pEntry.getTypeID() );
			lStatement.executeUpdate();
		}
		catch(SQLException sqlEx) {
			// Only SQLExceptions reach this handler; other exceptions propagate without it.
			logRollbackAndThrow(pConnection, mLog, sqlEx);
		}
	}

	// Insert new TSSEntryType data in the database using a new connection.
	public static void insert( TSSEntryType pEntry ) throws Exception
	{
		try ( Connection lConnection = getConnection() ) {
			insert( lConnection, pEntry );
			lConnection.commit();
		}
	}

	// Insert new TSSEntryType data in the database using the given JDBC connection.
	public static void insert( Connection pConnection, TSSEntryType pEntry ) throws Exception
	{
		Guard.notNull(pConnection,"pConnection","Connection");
		Guard.notNull(pEntry,"pEntry","TSSEntryType");
		try (	PreparedStatement lStatement = pConnection.prepareStatement(
				"INSERT INTO " + TABLE_NAME +
				" " +
				" (id, name) VALUES (?,?)"
		) ) {
			int columnCount = 1;
			// Binding order must match the (id, name) column list in the statement.
			lStatement.setString( columnCount++, pEntry.getTypeID() );
			lStatement.setString( columnCount++, pEntry.getTypeName() );
			lStatement.executeUpdate();
		}
		catch(SQLException sqlEx) {
			logRollbackAndThrow(pConnection, mLog, sqlEx);
		}
	}

	// Delete TSSEntryType data from the database using a new connection.
	public static void delete( TSSEntryType pEntry ) throws Exception
	{
		try ( Connection lConnection = getConnection() ) {
			delete( lConnection, pEntry );
			lConnection.commit();
		}
	}

	// Delete TSSEntryType data from the database using the given JDBC connection.
	public static void delete( Connection pConnection, TSSEntryType pEntry ) throws Exception
	{
		Guard.notNull(pConnection,"pConnection","Connection");
		Guard.notNull(pEntry,"pEntry","TSSEntryType");
		try (	PreparedStatement lStatement = pConnection.prepareStatement(
				"DELETE FROM " + TABLE_NAME +
				" WHERE id = ?"
		) ) {
			int columnCount = 1;
			// A missing id deletes no rows and is not reported, since the update count is ignored.
			lStatement.setString( columnCount++, pEntry.getTypeID() );
			lStatement.executeUpdate();
		}
		catch(SQLException sqlEx) {
			logRollbackAndThrow(pConnection, mLog, sqlEx);
		}
	}

	// Return the TSSEntryType for the given identifier.
	public static TSSEntryType getByID( String pID ) throws Exception
	{
		Guard.notNull(pID,"pID","String");
		// Stays null when no row matches, so callers must handle a null result.
		TSSEntryType returnObject = null;
		try (	Connection lConnection = getConnection();
				PreparedStatement lStatement = lConnection.prepareStatement(
				"SELECT id, name FROM " + EntryTypeEntityBeanHib.TABLE_NAME + " WHERE id = ?"
		) ) {
			int columnCount = 1;
			lStatement.setString( columnCount++, pID );
			try (	ResultSet rs = lStatement.executeQuery() ) {
				if ( rs.next() ) {
					returnObject = EntryTypeXMLEncoder.getInstance().encodeItemElement(rs);
				}
			}
			catch (SQLException sqlEx) {
				// This catch belongs to the inner try, so it covers executeQuery, reading and
				// encoding; a failure in getConnection or prepareStatement propagates without
				// logAndThrow.
				logAndThrow(mLog, sqlEx);
			}
		}
		return returnObject;
	}
	
	// Return the TSSEntryType for the given name.
	public static TSSEntryType getByName( String pName ) throws Exception
	{
		Guard.notNull(pName,"pName","String");
		TSSEntryType returnObject = null;
		try (	Connection lConnection = getConnection();
				PreparedStatement lStatement = lConnection.prepareStatement(
				"SELECT id, name FROM " + EntryTypeEntityBeanHib.TABLE_NAME + " WHERE name = ?"
		) ) {
			int columnCount = 1;
			lStatement.setString( columnCount++, pName );
			try (	ResultSet rs = lStatement.executeQuery() ) {
				// If several rows share the name, only the first row the query returns is used,
				// and without ORDER BY that order is up to the database.
				if ( rs.next() ) {
					returnObject = EntryTypeXMLEncoder.getInstance().encodeItemElement(rs);
				}
			}
			catch (SQLException sqlEx) {
				logAndThrow(mLog, sqlEx);
			}
		}
		return returnObject;
	}
		
	// Return all the EntryTypes in the database.
	public static List<TSSEntryType> findAll() throws Exception
	{
		// An empty table yields an empty list, not null.
		List<TSSEntryType> returnObject = new LinkedList<TSSEntryType>();
		try (	Connection lConnection = getConnection();
				Statement lStatement = lConnection.createStatement();
		) {
			try (	ResultSet rs = lStatement.executeQuery( "SELECT id, name FROM " + EntryTypeEntityBeanHib.TABLE_NAME ) ) {
				while (rs.next()) {
					returnObject.add( EntryTypeXMLEncoder.getInstance().encodeItemElement(rs) );
				}
			}
		}
		catch (SQLException sqlEx) {
			// Unlike the single-row lookups, this catch is on the outer try, so connection and
			// statement failures are logged as well.
			logAndThrow(mLog, sqlEx);
		}
		return returnObject;
	}
}
