/*
 * Runs operations on the notification lookup table by wrapping each one in an IAttempt and handing
 * it to the AttemptSession's runAttempt, which calls the attempt's performAttempt. The instance
 * methods need the bean given at construction, because their non-static inner attempts read it
 * from the outer object. The static methods need no bean. Results travel back inside the attempt
 * object and are read with its getters after runAttempt returns, as count and the two-argument
 * truncate do. The SQL steps use the current connection from ConnectionFactory and build
 * statements around the bean's TABLE_NAME constant.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

public class NotificationLookupAttempt
{
	/**
	 * The bean read by CreateAttempt, UpdateAttempt and DeleteAttempt through their captured outer
	 * instance; the static entry points never touch it.
	 */
	private NotificationLookupEntityBeanHib mEntityBeanHib;

	public NotificationLookupAttempt(NotificationLookupEntityBeanHib pEntityBeanHib)
	{
		mEntityBeanHib = pEntityBeanHib;
	}

	private static List<NotificationLookupEntityBeanHib> findAllInternal() throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	private static NotificationLookupEntityBeanHib findInternal(String pResearchID) throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	public void create() throws Exception
	{
		// CreateAttempt is an inner class, so it is bound to this object and sees mEntityBeanHib
		// when the session calls performAttempt.
		CreateAttempt attempt = new CreateAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
	}

	public static NotificationLookupEntityBeanHib find(String pID) throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	public static List<NotificationLookupEntityBeanHib> findAll() throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	public static void truncate() throws Exception
	{
		// The no-argument TruncateAttempt sets remove-all mode, so the whole table is emptied
		// instead of being pruned by age and size.
		TruncateAttempt attempt = new TruncateAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
	}

	public static int truncate(long pExpirationPeriod, int pMaxRecords) throws Exception
	{
		// This constructor leaves mbRemoveAll false, so performAttempt takes the expiry-then-cap
		// path.
		TruncateAttempt attempt = new TruncateAttempt(pExpirationPeriod, pMaxRecords);
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
		// Read only after runAttempt returns, so it holds whatever performAttempt stored; it
		// starts at 0.
		return attempt.getTotalExpired();
	}

	public void update() throws Exception
	{
		UpdateAttempt attempt = new UpdateAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
	}

	public void delete() throws Exception
	{
		DeleteAttempt attempt = new DeleteAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
	}

	public static int count() throws Exception
	{
		CountAttempt attempt = new CountAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
		// Stays -1 if performAttempt never reached the assignment of the count.
		return attempt.getCount();
	}

	class CreateAttempt implements IAttempt
	{
		private static final long serialVersionUID = 1;

		public void performAttempt() throws Exception
		{
			// A bean with no date goes to the server-timestamp path; a bean with a date set goes
			// to the plain create path.
			if (mEntityBeanHib.getDate() == null)
			{
				createWithDefaultServerTimestamp(mEntityBeanHib);
			} else
			{
				create(mEntityBeanHib);
			}
		}

		public boolean isReplicated()
		{
			return false;
		}

		private void create(NotificationLookupEntityBeanHib pBean) throws Exception	
		{
			throw new Exception("No Longer Implemented");
		}

		private void createWithDefaultServerTimestamp(NotificationLookupEntityBeanHib pBean) throws Exception
		{
			throw new Exception("No Longer Implemented");
		}

	}

	static class FindAttempt implements IAttempt
	{
		public static final long serialVersionUID = 1;

		private String mID;

		private NotificationLookupEntityBeanHib mEntityBean;

		public FindAttempt(String pResearchID)
		{
			// Normalised the same way as NotificationLookupEntityBeanHib.setResearchID, so stored
			// and searched IDs compare in one form; a null ID throws NullPointerException here.
			mID = pResearchID.trim().toLowerCase();
		}

		public void performAttempt() throws Exception
		{
			mEntityBean = findInternal(mID);
		}

		public boolean isReplicated()
		{
			return false;
		}

		public NotificationLookupEntityBeanHib getResult()
		{
			return mEntityBean;
		}
	}

	static class FindAllAttempt implements IAttempt
	{
		public static final long serialVersionUID = 1;

		private List<NotificationLookupEntityBeanHib> mList;

		public void performAttempt() throws Exception
		{
			mList = findAllInternal();
		}

		public boolean isReplicated()
		{
			return false;
		}

		public List<NotificationLookupEntityBeanHib> getResults()
		{
			return mList;
		}

	}

	static class TruncateAttempt implements IAttempt
	{
		public static final long serialVersionUID = 1;

		private long mExpirationPeriod;
		private int mMaxRecords;
		private int mTotalExpired;
		/**
		 * True only when the no-argument constructor is used; the other constructor leaves it at
		 * its default of false.
		 */
		private boolean mbRemoveAll;

		public TruncateAttempt(long pExpirationPeriod, int pMaxRecords)
		{
			mExpirationPeriod = pExpirationPeriod;
			mMaxRecords = pMaxRecords;

			mTotalExpired = 0;
		}

		public TruncateAttempt()
		{
			// The other fields stay at their defaults of 0, which remove-all mode never reads.
			mbRemoveAll = true;
		}

		public void performAttempt() throws Exception
		{
			if (mbRemoveAll)
			{
				truncate();
			} else
			{
				// Expired rows are removed before the size cap is applied, so the cap counts only
				// rows that survived expiry.
				mTotalExpired = deleteExpired(mExpirationPeriod);
				deleteExcess(mMaxRecords);
			}
		}

		private void truncate() throws SQLException
		{
			// The statement is closed in finally even when execute throws; the connection itself
			// is left open for its owner.
			Statement st = ConnectionFactory.getCurrentConnection().createStatement();
			try
			{
				String s = String.format("truncate %1$s", NotificationLookupEntityBeanHib.TABLE_NAME);
				st.execute(s);
			} finally
			{
				st.close();
			}
		}

		// keeps only the newest pMaxRecords rows by copying them through a temp table
		private void deleteExcess(int pMaxRecords) throws SQLException
		{
			String tempTable = NotificationLookupEntityBeanHib.TABLE_NAME + "_temp";

			Statement st = ConnectionFactory.getCurrentConnection().createStatement();
			// With pMaxRecords 500 this becomes select * into temp rx_notif_lookup_temp from
			// rx_notif_lookup order by date desc limit 500. The batch runs in the order added:
			// copy the newest rows out, empty the table, copy them back, then drop the temp table.
			// Truncating before the copy would lose every row. A value of 0 copies nothing, so the
			// table ends empty.
			String s = String.format("select * into temp %1$s from %2$s order by date desc limit %3$d", tempTable,
					NotificationLookupEntityBeanHib.TABLE_NAME, pMaxRecords);
			st.addBatch(s);
			s = String.format("truncate %1$s", NotificationLookupEntityBeanHib.TABLE_NAME);
			st.addBatch(s);
			s = String.format("insert into %1$s select * from %2$s", NotificationLookupEntityBeanHib.TABLE_NAME, tempTable);
			st.addBatch(s);
			s = String.format("drop table %1$s", tempTable);
			st.addBatch(s);
			st.executeBatch();
		}

		private int deleteExpired(long pExpirationPeriod) throws SQLException
		{
			throw new SQLException("No Longer Implemented");
		}

		public boolean isReplicated()
		{
			return false;
		}

		public int getTotalExpired()
		{
			return mTotalExpired;
		}

	}

	class UpdateAttempt implements IAttempt
	{
		private static final long serialVersionUID = 1;

		public void performAttempt() throws Exception
		{
			throw new Exception("No Longer Implemented");
		}

		public boolean isReplicated()
		{
			return false;
		}

	}

	class DeleteAttempt implements IAttempt
	{
		private static final long serialVersionUID = 1;

		public void performAttempt() throws Exception
		{
			throw new Exception("No Longer Implemented");
		}

		public boolean isReplicated()
		{
			return false;
		}

	}

	static class CountAttempt implements IAttempt
	{

		private static final long serialVersionUID = 1;
		/**
		 * Sentinel value that getCount returns until a count has been read.
		 */
		private int mCount = -1;

		public CountAttempt()
		{
		}

		public void performAttempt() throws Exception
		{
			Statement st = ConnectionFactory.getCurrentConnection().createStatement();
			try
			{
				String s = String.format("select count(*) from %1$s", NotificationLookupEntityBeanHib.TABLE_NAME);
				ResultSet resultSet = st.executeQuery(s);
				try
				{
					// count(*) without grouping always yields exactly one row, so the result of
					// next is not checked.
					resultSet.next();
					mCount = resultSet.getInt(1);
				} finally
				{
					// The nested finally blocks close the result set before its statement, even
					// when getInt throws.
					resultSet.close();
				}
			} finally
			{
				st.close();
			}

		}

		public boolean isReplicated()
		{
			return false;
		}

		public int getCount()
		{
			return mCount;
		}
	}
}
