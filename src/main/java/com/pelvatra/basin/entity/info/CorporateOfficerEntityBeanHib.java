/*
 * Stores and loads corporate officer rows in the ts_corporate_officer table through plain JDBC.
 * Each static method opens its own connection with try-with-resources, runs one SQL statement and
 * turns result rows into TSSCorpOfficer objects through
 * CorporateOfficerXMLEncoder.encodeItemElement. Writes commit explicitly, and on SQLException they
 * pass the connection to logRollbackAndThrow. The instance fields and their @Column getters map
 * the same columns for the entity bean.
 */
package com.pelvatra.basin.entity.info;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSCorpOfficer;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;

import org.apache.log4j.Logger;

public class CorporateOfficerEntityBeanHib extends BasinEntityBean
{
	private static Logger mLog = Logger.getLogger(CorporateOfficerEntityBeanHib.class);
	
	/**
	 * Concatenated into every SQL string below, so renaming the table changes every query at once.
	 */
	public static final String TABLE_NAME							= "ts_corporate_officer";
	
	/**
	 * Every column is held as a String, age included, which matches the setString binding in
	 * update and insert.
	 */
	protected String						 name;
	protected String						 position;
	protected String						 age;
	protected String						corporateInfoID;
	
	public CorporateOfficerEntityBeanHib()
	{
	}
	
	public CorporateOfficerEntityBeanHib(String pID)
	{
		super(pID);
	}
	
	@Column(name="name")
	public String getName()
	{
		return name;
	}
	public void setName(String pName)
	{
		name = pName;
	}
	
	@Column(name="position")
	public String getPosition()
	{
		return position;
	}
	public void setPosition(String pPosition)
	{
		position = pPosition;
	}
	
	
	@Column(name="age")
	public String getAge()
	{
		return age;
	}
	public void setAge(String pAge)
	{
		age = pAge;
	}
	
	@Column(name="corporate_info_id")
	public String getCorporateInfoID()
	{
		return corporateInfoID;
	}
	
	public void setCorporateInfoID(String id)
	{
		corporateInfoID = id;
	}
	
	/**
	 * Builds one officer per row of the whole table, so an empty table gives an empty list. The
	 * list is returned only after the loop ends without an escaping SQLException.
	 */
	public static List<TSSCorpOfficer> findAll()
		throws Exception
	{
		List<TSSCorpOfficer> list = new LinkedList<TSSCorpOfficer>();
		
		try (Connection connection = getConnection();
			 Statement statement = connection.createStatement();
			 ResultSet rs = statement.executeQuery("SELECT e.id, e.name, e.position, e.age" +
					 ", e.corporate_info_id" +  
					 " FROM " + TABLE_NAME + " e"))
		{
			while (rs.next())
			{
				list.add(CorporateOfficerXMLEncoder.getInstance().encodeItemElement(rs));
			}
		}
		catch (SQLException e)
		{
			logAndThrow(mLog, e);
		}
		
		return list;
	}
	
	/**
	 * Returns the first matching row as an officer, or null when no row has that id.
	 */
	public static TSSCorpOfficer read(String pID)
		throws Exception
	{
		Guard.notNull(pID, "pID", "String");
		
		try (Connection connection = getConnection();
			 PreparedStatement statement = connection.prepareStatement("SELECT e.id, e.name, e.position, e.age" +
					 ", e.corporate_info_id" +  
					 " FROM " + TABLE_NAME + " e WHERE e.id = ?"))
		{
			statement.setString(1, pID);
			try (ResultSet rs = statement.executeQuery())
			{
				if (rs.next())
				{
					return CorporateOfficerXMLEncoder.getInstance().encodeItemElement(rs);
				}
			}
		}
		catch (SQLException e)
		{
			logAndThrow(mLog, e);
		}
		
		return null;
	}
	
	/**
	 * True when at least one row has the id. The query selects the constant 1, so no row data is
	 * read.
	 */
	public static boolean exists(String pID)
		throws Exception
	{
		Guard.notNull(pID, "pID", "String");
		
		try (Connection connection = getConnection();
			 PreparedStatement statement = connection.prepareStatement("SELECT 1 FROM " + TABLE_NAME + " e WHERE id = ?"))
		{
			statement.setString(1, pID);
			return statement.executeQuery().next();
		}
		catch (SQLException e)
		{
			logAndThrow(mLog, e);
		}
		
		return false;
	}
	
	/**
	 * The parameter order must match the SET list, with the officer id bound last for the WHERE
	 * clause. Unlike insert, no validation runs. An id that matches no row updates nothing and
	 * reports no error.
	 */
	public static void update(TSSCorpOfficer pOfficer)
		throws Exception
	{
		Guard.notNull(pOfficer, "pOfficer", "TSSCorpOfficer");
		
		try (Connection connection = getConnection())
		{
			try (PreparedStatement statement = connection.prepareStatement("UPDATE " + TABLE_NAME +
					 " SET name = ?, position = ?, age = ?, corporate_info_id = ?" + 
					 " WHERE id = ?"))
			{
				statement.setString(1, pOfficer.getName());
				statement.setString(2, pOfficer.getPosition());
				statement.setString(3, pOfficer.getAge());
				statement.setString(4, pOfficer.getCorpInfoID());
				statement.setString(5, pOfficer.getOfficerID());
				
				statement.executeUpdate();
				// The change is saved only by this explicit commit, and it runs only after
				// executeUpdate succeeds.
				connection.commit();
			}
			catch (SQLException e)
			{
				logRollbackAndThrow(connection, mLog, e);
			}
		}
	}
	
	/**
	 * validate runs before any connection is opened, so an invalid officer never reaches the
	 * database. The five parameters follow the column order id, name, position, age,
	 * corporate_info_id.
	 */
	public static void insert(TSSCorpOfficer pOfficer)
		throws Exception
	{
		Guard.notNull(pOfficer, "pOfficer", "TSSEntity");
		
		validate(pOfficer);
		
		try (Connection connection = getConnection())
		{
			try (PreparedStatement statement = connection.prepareStatement("INSERT INTO  " + TABLE_NAME + " " +
					 " (id, name, position, age, corporate_info_id) VALUES (?,?,?,?,?)" ))
			{
				statement.setString(1, pOfficer.getOfficerID());
				statement.setString(2, pOfficer.getName());
				statement.setString(3, pOfficer.getPosition());
				statement.setString(4, pOfficer.getAge());
				statement.setString(5, pOfficer.getCorpInfoID());
				
				statement.executeUpdate();
				connection.commit();
			}
			catch (SQLException e)
			{
				logRollbackAndThrow(connection, mLog, e);
			}
		}
	}
	
	/**
	 * pOfficer is used without a null check, so null fails with NullPointerException before the
	 * guard in delete(String) is reached.
	 */
	public static void delete(TSSCorpOfficer pOfficer)
		throws Exception
	{
		delete(pOfficer.getOfficerID());
	}
	
	/**
	 * A missing id deletes no rows and raises no error.
	 */
	public static void delete(String pID)
		throws Exception
	{
		Guard.notNull(pID, "pID", "String");
		
		try (Connection connection = getConnection())
		{
			try (PreparedStatement statement = connection.prepareStatement("DELETE FROM " + TABLE_NAME + " " +
					 " WHERE id = ?" ))
			{
				statement.setString(1, pID);
				
				statement.executeUpdate();
				connection.commit();
			}
			catch (SQLException e)
			{
				logRollbackAndThrow(connection, mLog, e);
			}
		}
	}
	
	/**
	 * Name, Position and Age may each be up to 256 characters, and Name uses different Guard flags
	 * from the other two. CorpInfoID goes through Guard.checkID. The officer id itself is not
	 * checked.
	 */
	public static void validate(TSSCorpOfficer pOfficer)
		throws InvalidFieldException
	{
		Guard.checkString(pOfficer.getName(), "Name", 
				"TSSCorpOfficer", 256, false, false);
		Guard.checkString(pOfficer.getPosition(), "Position", 
				"TSSCorpOfficer", 256, true, true);
		Guard.checkString(pOfficer.getAge(), "Age", 
				"TSSCorpOfficer", 256, true, true);
		Guard.checkID(pOfficer.getCorpInfoID(), "CorpInfoID", "TSSCorpOfficer");
	}
}
