/*
 * Stores and reads provider-to-entity map rows in the pr_provider_to_entity_map table with plain
 * JDBC, using connections from getConnection. The writers that take a Connection run their
 * statement and leave the commit to the caller. saveOrUpdate, the single-argument update and
 * delete open their own connection, commit on it and close it through try-with-resources.
 * saveOrUpdate chooses between update and insert by asking exists whether the row's id is already
 * stored. The finders select the same six columns and turn each row into a TSSProviderToEntityMap
 * through the shared ProviderToEntityMapXMLEncoder instance; SQL errors from reads go to
 * logAndThrow and those from writes go to logRollbackAndThrow.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSProviderToEntityMap;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderToEntityMapBeanHib extends BasinEntityBean
{
	private static Logger mLog = Logger
			.getLogger(ProviderToEntityMapBeanHib.class);
	
	public static final String TABLE_NAME = "pr_provider_to_entity_map";
	/**
	 * Evaluates to "_ProviderToEntityMapBeanHib", an underscore followed by the simple class name.
	 */
	public static final String ALIAS = "_" + ProviderToEntityMapBeanHib.class.getSimpleName();

	/**
	 * Returns true when the id query finds at least one row. The ResultSet is not closed on its
	 * own, but JDBC closes it when the statement is closed.
	 */
	public static boolean exists(Connection pConnection, String pID) throws Exception
	{
		Guard.notNull(pID,"pID","String");
		//check if it exists
		try
		{
			String estat = "SELECT 1 FROM "+TABLE_NAME + " WHERE id = ?";
			try (PreparedStatement select = pConnection.prepareStatement(estat)) 
			{
				select.setString(1, pID);
				ResultSet rs = select.executeQuery();
				return rs.next();
			}
		}
		catch (SQLException sqlEx)
		{
			logAndThrow(mLog, sqlEx);
		}
		// Reached only when logAndThrow comes back without throwing.
		return false;
	}
	
	public static void saveOrUpdate(TSSProviderToEntityMap pPEM) throws Exception
	{
		Guard.notNull(pPEM,"pPEM","TSSProviderToEntityMap");
		try (Connection connection = getConnection())
		{
			// A null id skips the lookup and goes straight to insert, which then generates a GUID.
			// For example, id "abc" already stored leads to update, while "abc" not stored leads
			// to an insert that keeps "abc" as the key.
			if (pPEM.getProviderToEntityMapID() != null && ProviderToEntityMapBeanHib.exists(connection, pPEM.getProviderToEntityMapID()))
				ProviderToEntityMapBeanHib.update(connection, pPEM);
			else
				ProviderToEntityMapBeanHib.insert(connection, pPEM);
			// The commit runs only when update or insert has returned normally.
			connection.commit();
		}
	}
	
	/**
	 * Opens its own connection and commits the update on it.
	 */
	public static void update(TSSProviderToEntityMap pPEM) throws Exception
	{
		Guard.notNull(pPEM,"pPEM","TSSProviderToEntityMap");
		
		try (Connection connection = getConnection())
		{
			update(connection, pPEM);
			connection.commit();
		}
	}
		
	/**
	 * Writes four columns and leaves creationdate unchanged. The modification time comes from the
	 * object, not the clock, and an id with no matching row updates nothing without raising an
	 * error.
	 */
	public static void update(Connection pConnection, TSSProviderToEntityMap pPEM) throws Exception
	{	
		Guard.notNull(pConnection,"pConnection","Connection");
		Guard.notNull(pPEM,"pPEM","TSSProviderToEntityMap");
		
		try
		{
			String stat = "UPDATE " + TABLE_NAME + 
			" SET entity_id = ?, provider_id = ?, customer_id = ?, modificationdate = ?" +
			" WHERE id = ?";
			
			try (PreparedStatement stmnt = pConnection.prepareStatement(stat))
			{
				stmnt.setString(1, pPEM.getEntityID());
				stmnt.setString(2, pPEM.getProviderID());
				stmnt.setString(3, pPEM.getCustomerID());
				// Timestamp(long) reads the value as milliseconds since the epoch.
				stmnt.setTimestamp(4, new Timestamp(pPEM.getModificationDate()));
				stmnt.setString(5, pPEM.getProviderToEntityMapID());
				stmnt.executeUpdate();
			}
		}
		catch (SQLException sqlEx)
		{
			logRollbackAndThrow(pConnection, mLog, sqlEx);
		}
	}
	
	public static void insert (Connection pConnection, TSSProviderToEntityMap pPEM) throws Exception
	{
		Guard.notNull(pConnection,"pConnection","Connection");
		Guard.notNull(pPEM,"pPEM","TSSProviderToEntityMap");
		
		try
		{
			String statement = "INSERT INTO " + TABLE_NAME + " (id, entity_id, provider_id, customer_id, creationdate, modificationdate) VALUES (?,?,?,?,?,?)";
			try (PreparedStatement insert = pConnection.prepareStatement(statement))
			{
				// The generated id is bound only to the statement; pPEM keeps its null id, so the
				// caller cannot learn the new key from the object.
				if (pPEM.getProviderToEntityMapID() == null)
					insert.setString(1, Guid.generateGUID(pPEM));
				else
					insert.setString(1, pPEM.getProviderToEntityMapID());
				
				insert.setString(2, pPEM.getEntityID());
				insert.setString(3, pPEM.getProviderID());
				insert.setString(4, pPEM.getCustomerID());
				insert.setTimestamp(5, new java.sql.Timestamp(pPEM.getCreationDate()));
				insert.setTimestamp(6, new java.sql.Timestamp(pPEM.getModificationDate()));
				insert.executeUpdate();
			}
		}
		catch (SQLException sqlEx)
		{
			logRollbackAndThrow(pConnection, mLog, sqlEx);
		}			
	}
	
	/**
	 * Deletes by id only, and an id with no matching row deletes nothing without error. The commit
	 * sits inside the try so that a failure reaches the rollback path.
	 */
	public static void delete(TSSProviderToEntityMap pPEM) throws Exception
	{
		Guard.notNull(pPEM,"pPEM","TSSProviderToEntityMap");
		try (Connection connection = getConnection())
		{
			try (PreparedStatement delete = connection.prepareStatement("DELETE FROM " + TABLE_NAME +  "  WHERE id = ?"))
			{
				delete.setString(1,pPEM.getProviderToEntityMapID());
				delete.executeUpdate();
				connection.commit();
			}
			catch (SQLException sqlEx)
			{
				logRollbackAndThrow(connection, mLog, sqlEx);
			}
		}
	}
	
	
	/**
	 * Returns an empty list for an empty table. There is no ORDER BY, so the database decides the
	 * row order.
	 */
	public static List<TSSProviderToEntityMap> findAll()
	throws Exception 
	{
		List<TSSProviderToEntityMap> list = new LinkedList<TSSProviderToEntityMap>();
		try (Connection connection = getConnection();) 
		{
			String stat = "SELECT e.id, e.entity_id, e.provider_id, e.customer_id, e.creationdate, e.modificationdate FROM " + TABLE_NAME + " e";
			try (Statement statement = connection.createStatement())
			{
				try (ResultSet rs = statement.executeQuery(stat))
				{
					while (rs.next()) 
					{
						list.add(ProviderToEntityMapXMLEncoder.getInstance().encodeItemElement(rs)); 
					}
				}
			}
		}
		catch (SQLException sqlEx)
		{
			logAndThrow(mLog, sqlEx);
		}
		return list;
	}
	

	/**
	 * Binding a null pID compares entity_id = NULL, which matches no row in SQL, so the list comes
	 * back empty.
	 */
	public static List<TSSProviderToEntityMap> findByEntityID(String pID) throws Exception
	{
		List<TSSProviderToEntityMap> list = new LinkedList<TSSProviderToEntityMap>();
		try (Connection connection = getConnection())
		{
			String stat = "SELECT e.id, e.entity_id, e.provider_id, e.customer_id, e.creationdate, e.modificationdate FROM " + TABLE_NAME + " e WHERE entity_id = ?";
			try (PreparedStatement statement = connection.prepareStatement(stat))
			{
				statement.setString(1,pID);
				try (ResultSet rs = statement.executeQuery()) 
				{
					while (rs.next()) 
						list.add(ProviderToEntityMapXMLEncoder.getInstance().encodeItemElement(rs)); 
				}
			}
		}
		catch (SQLException sqlEx)
		{
			logAndThrow(mLog, sqlEx);
		}
		return list;
	}
	
	/**
	 * Returns the matching row, or null when there is none.
	 */
	public static TSSProviderToEntityMap findByID(String pID) throws Exception
	{
		try (Connection connection = getConnection())
		{
			String stat = "SELECT e.id, e.entity_id, e.provider_id, e.customer_id, e.creationdate, e.modificationdate FROM " + TABLE_NAME + " e WHERE id = ?";
			try (PreparedStatement statement = connection.prepareStatement(stat))
			{
				statement.setString(1, pID);
				try (ResultSet rs = statement.executeQuery())
				{
					if (rs.next()) 
						return ProviderToEntityMapXMLEncoder.getInstance().encodeItemElement(rs);
					else
						return null;
				}
			}
		}
		catch (SQLException sqlEx)
		{
			logAndThrow(mLog, sqlEx);
		}
		return null;
	}
	
	/**
	 * Returns only the first matching row even when a customer has several. With no ORDER BY,
	 * which row comes first is not fixed.
	 */
	public static TSSProviderToEntityMap findByCustomerID(String pID) throws Exception
	{
		try (Connection connection = getConnection())
		{
			String stat = "SELECT e.id, e.entity_id, e.provider_id, e.customer_id, e.creationdate, e.modificationdate FROM " + TABLE_NAME + " e WHERE customer_id = ?";
			try (PreparedStatement statement = connection.prepareStatement(stat))
			{
				statement.setString(1, pID);
				try (ResultSet rs = statement.executeQuery())
				{
					if (rs.next()) 
						return ProviderToEntityMapXMLEncoder.getInstance().encodeItemElement(rs); 
					else
						return null;
				}
			}
		}
		catch (SQLException sqlEx)
		{
			logAndThrow(mLog, sqlEx);
		}
		return null;
	}
}
