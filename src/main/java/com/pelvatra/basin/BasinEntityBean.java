/*
 * Mapped JPA superclass that gives persisted entities a String id, plus JDBC helpers:
 * getConnection tags a fresh connection with the thread's Manager.CURRENT_USER, and the log
 * helpers record an SQLException and then rethrow it.
 */
package com.pelvatra.basin;

import com.pelvatra.basin.database.jdbc.ConnectionFactory;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.apache.log4j.Logger;

@MappedSuperclass
public class BasinEntityBean implements Serializable
{
	protected String		id ;

	public BasinEntityBean() {}

	public BasinEntityBean(final String pID) { setID(pID); }

	@Id
	public String getID()				{ return id; 		}
	public void setID(final String pID)	{ this.id = pID;	}

	/**
	 * The caller owns the returned connection and must close it. If tagging throws an
	 * SQLException, the connection is closed first, any close failure is attached as suppressed,
	 * and the exception is rethrown, so no half-set-up connection is returned.
	 */
	protected static Connection getConnection() throws SQLException
	{
		final String currUsr = Manager.CURRENT_USER.get();
		final Connection myConnection = ConnectionFactory.getConnection();
		try(PreparedStatement stmt = myConnection.prepareStatement("SELECT set_rms_user(?)"))
		{
			// a null user is passed as SQL NULL
			stmt.setString(1, currUsr);
			try(ResultSet rs = stmt.executeQuery())
			{
				rs.next();
				myConnection.commit();
			}
		}
		catch(final SQLException e)
		{
			try { myConnection.close(); } catch(final SQLException ce) { e.addSuppressed(ce); }
			throw e;
		}
		return myConnection;
	}

	/**
	 * If rollback itself throws, that exception propagates instead of pE.
	 */
	public static void logRollbackAndThrow(final Connection pConnection, final Logger pLogger, final SQLException pE)throws SQLException
	{
		pLogger.error("SQLError: ", pE);
		pConnection.rollback();
		throw pE;
	}

	public static void logAndThrow(final Logger pLogger, final SQLException pE)throws SQLException
	{
		pLogger.error("SQLError: ", pE);
		throw pE;
	}
}
