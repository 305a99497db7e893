/*
 * Builds an IAttempt object for each operation, runs it, then reads its result field back, so the
 * attempt object is the only carrier of results from the run to the caller. Instance entry points
 * act on the bean given to the constructor, which the inner attempt classes read from the
 * enclosing object; static entry points take their input as arguments. Lookups pick a column from
 * the FindBy value, and the count runs a plain SQL count over the contact table on the connection
 * ConnectionFactory holds as current.
 */
package com.pelvatra.basin.rixml.etl.contact;

import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Operations on ms_contact_list. The plain methods go through AttemptSession.runAttempt. The
 * perform* methods call performAttempt directly, for use inside an attempt that is already
 * running.
 */
public class MSContactAttempt
{
	private Logger mLog = Logger.getLogger(MSContactAttempt.class);

	/**
	 * The bean that this instance's create, update and delete attempts act on; the non-static
	 * attempt classes read this field from the enclosing instance.
	 */
	private MSContactEntityBeanHib mEntityBeanHib;

	public MSContactAttempt(MSContactEntityBeanHib pEntityBeanHib)
	{
		mEntityBeanHib = pEntityBeanHib;
	}

	public void create() throws Exception
	{
		CreateAttempt attempt = new CreateAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
	}

	/**
	 * Skips runAttempt, so any handling that runAttempt adds around performAttempt does not apply
	 * to this call.
	 */
	public void performCreate() throws Exception
	{
		CreateAttempt attempt = new CreateAttempt();
		attempt.performAttempt();
	}

	public static MSContactEntityBeanHib find(String pID, FindBy pFindBy) throws Exception
	{
		// A null or empty ID returns null without any lookup.
		if (pID == null || pID.length() < 1)
			return null;

		// Example: find("42", FindBy.ContactID) builds an attempt that looks up "42" in the
		// contact_id column; the bean is read back only after runAttempt returns.
		FindAttempt attempt = new FindAttempt(pID, pFindBy);
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
		// getResult returns whatever performAttempt stored, and stays null until performAttempt
		// assigns it.
		return attempt.getResult();
	}

	public static List<MSContactEntityBeanHib> findAll() throws Exception
	{
		FindAllAttempt attempt = new FindAllAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
		return attempt.getResults();
	}

	public static List<MSContactEntityBeanHib> performFindAll() throws Exception
	{
		// As with performCreate, the attempt runs directly in the caller, and its list is read
		// back once performAttempt returns.
		FindAllAttempt attempt = new FindAllAttempt();
		attempt.performAttempt();
		return attempt.getResults();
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

	public void performDelete() throws Exception
	{
		DeleteAttempt attempt = new DeleteAttempt();
		attempt.performAttempt();
	}

	public static int count() throws Exception
	{
		CountAttempt attempt = new CountAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
		return attempt.getCount();
	}

	/**
	 * Runs the whole sync as one attempt. Only entries updated from the file are returned.
	 */
	public static List<MSContactEntityBeanHib> maintainTable(List<MSContactEntityBeanHib> pFileData) throws Exception
	{
		// The file data goes into the attempt, and the returned list is taken from the same
		// attempt after it has run.
		ContactListMaintenanceAttempt attempt = new ContactListMaintenanceAttempt(pFileData);
		EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
		return attempt.getUpdateList();
	}

	/**
	 * Non-static, so only an instance method can create it, and it sees mEntityBeanHib of that
	 * instance; UpdateAttempt and DeleteAttempt are built the same way.
	 */
	class CreateAttempt implements IAttempt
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

	/**
	 * Static nested, so the static find method can build it; it carries the ID and column choice
	 * in and the found bean out.
	 */
	static class FindAttempt implements IAttempt
	{
		public static final long serialVersionUID = 1;

		private String mID;

		private FindBy mFindBy;

		private MSContactEntityBeanHib mEntityBean;

		public FindAttempt(String pID, FindBy pFindBy)
		{
			// The ID is kept exactly as given, with no trimming or case change.
			mID = pID;
			mFindBy = pFindBy;
		}

		public void performAttempt() throws Exception
		{
			// A null mFindBy makes this switch throw NullPointerException.
			switch (mFindBy)
			{
			// Each FindBy constant maps to one column name passed to findInternal: ID to id,
			// ContactID to contact_id, and UUID to uuid.
			case ID:
				mEntityBean = findInternal(mID, "id");
				break;
			case ContactID:
				mEntityBean = findInternal(mID, "contact_id");
				break;
			case UUID:
				mEntityBean = findInternal(mID, "uuid");
				break;
			default:
				// Reached only if FindBy gains a constant that is not listed above.
				throw new Exception("unrecognized id field: " + mFindBy);
			}
		}

		private static MSContactEntityBeanHib findInternal(String pID, String pIDField) throws Exception
		{
			throw new Exception("No Longer Implemented");
		}

		public boolean isReplicated()
		{
			return false;
		}

		public MSContactEntityBeanHib getResult()
		{
			return mEntityBean;
		}
	}

	static class FindAllAttempt implements IAttempt
	{
		public static final long serialVersionUID = 1;

		private List<MSContactEntityBeanHib> mList;

		public void performAttempt() throws Exception
		{
			mList = findAllInternal();
		}

		private static List<MSContactEntityBeanHib> findAllInternal() throws Exception
		{
			throw new Exception("No Longer Implemented");
		}

		public boolean isReplicated()
		{
			return false;
		}

		public List<MSContactEntityBeanHib> getResults()
		{
			return mList;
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

	/**
	 * Static so the static count method can build it without an instance.
	 */
	static class CountAttempt implements IAttempt
	{

		private static final long serialVersionUID = 1;
		/**
		 * -1 means the count was never read.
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
				// The table name is written as a literal rather than taken from a constant, so
				// renaming the table means changing this string.
				String s = String.format("select count(*) from %1$s", "ms_contact_list");
				ResultSet resultSet = st.executeQuery(s);
				try
				{
					// count(*) always yields one row, so next() is not checked.
					resultSet.next();
					mCount = resultSet.getInt(1);
				}
				finally
				{
					resultSet.close();
				}
			}
			finally
			{
				// Closing the statement in finally releases it even when the query or getInt
				// throws.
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
