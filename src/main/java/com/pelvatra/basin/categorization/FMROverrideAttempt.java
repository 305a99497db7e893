/*
 * Wraps each create, lookup, update, delete and bulk replace of FMR override records in an
 * IAttempt object and passes it to runAttempt on the AttemptSession instance obtained from
 * EjbUtil. Each attempt's performAttempt calls the matching static method of FMROverrideBeanHib.
 * Instance operations use non-static inner classes that read the override or list given to the
 * constructor. The static find and findAll use static nested classes that keep their result in a
 * field, which is read back after runAttempt returns.
 */
package com.pelvatra.basin.categorization;

import com.pelvatra.basin.encoding.TSSFMROverride;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.List;

import org.apache.log4j.Logger;

public class FMROverrideAttempt {

	private Logger					mLog					= Logger.getLogger(AbbreviationAttempt.class);

	private TSSFMROverride			mFMROverride;
	/**
	 * Set only by the list constructor, and the single-override constructor leaves it null. Use
	 * replaceAll on instances built from a list, and create, update and delete on instances built
	 * from one override; the other field is null in each case.
	 */
	private List<TSSFMROverride>	mFMROverrideList		= null;

	public FMROverrideAttempt(TSSFMROverride pFMROverride) {
		mFMROverride = pFMROverride;
	}

	public FMROverrideAttempt(List<TSSFMROverride> pFMROverrideList) {
		mFMROverrideList = pFMROverrideList;
	}

	public void create() throws Exception {
		CreateAttempt att = new CreateAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(att);
	}

	public static TSSFMROverride find(String pID) throws Exception {
		// A null or empty ID returns null without contacting the session. A one-character ID such
		// as "A" passes the check.
		if (pID != null && pID.length() >= 1) {
			FindAttempt att = new FindAttempt(pID);
			EjbUtil.getInstance(AttemptSession.class).runAttempt(att);
			// The field was filled by performAttempt from FMROverrideBeanHib.getByID, so it is
			// null when no row has that ID.
			return att.getOverride();
		}
		return null;
	}
	
	public static List<TSSFMROverride> findAll() throws Exception {
		FindAllAttempt att = new FindAllAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(att);
		return att.getOverrides();		
	}
	
	public void update() throws Exception {
		UpdateAttempt att = new UpdateAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(att);
	}

	public void replaceAll() throws Exception {
		EjbUtil.getInstance(AttemptSession.class).runAttempt(new ReplaceAllAttempt());
	}

	public void delete() throws Exception {
		DeleteAttempt att = new DeleteAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(att);
	}

	/**
	 * A non-static inner class, so performAttempt can read the enclosing instance's mFMROverride
	 * without copying it.
	 */
	class CreateAttempt implements IAttempt {
		private static final long	serialVersionUID	= 1L;

		public void performAttempt() throws Exception {
			FMROverrideBeanHib.insert(mFMROverride);
		}

		public boolean isReplicated() {
			return false;
		}
	}

	/**
	 * Static because find is static and has no enclosing instance. The ID going in and the
	 * override coming out both travel in this attempt's own fields.
	 */
	static class FindAttempt implements IAttempt {
		public static final long	serialVersionUID	= 1L;
		private String				mID;
		private TSSFMROverride		mOverride;

		public FindAttempt(String pID) {
			mID = pID;
		}

		public void performAttempt() throws Exception {
			mOverride = findInternal(mID);
		}

		public boolean isReplicated() {
			return false;
		}

		public TSSFMROverride getOverride() {
			return mOverride;
		}
	}
	
	static class FindAllAttempt implements IAttempt {
		public static final long	serialVersionUID	= 1L;

		private List<TSSFMROverride>	mList;

		public FindAllAttempt() {
		}

		public void performAttempt() throws Exception {
			mList = findAllInternal();
		}

		public boolean isReplicated() {
			return false;
		}

		public List<TSSFMROverride> getOverrides() {
			return mList;
		}
	}

	class UpdateAttempt implements IAttempt {
		private static final long	serialVersionUID	= 1L;

		public void performAttempt() throws Exception {
			FMROverrideBeanHib.update(mFMROverride);
		}

		public boolean isReplicated() {
			return false;
		}
	}

	class DeleteAttempt implements IAttempt {
		private static final long	serialVersionUID	= 1L;

		public void performAttempt() throws Exception {
			FMROverrideBeanHib.delete(mFMROverride);
		}

		public boolean isReplicated() {
			return false;
		}
	}

	/**
	 * Hands the constructor's list to FMROverrideBeanHib.replaceAll, which deletes every existing
	 * row before inserting the list's entries.
	 */
	class ReplaceAllAttempt implements IAttempt {
		private static final long	serialVersionUID	= 1L;

		public void performAttempt() throws Exception {
			FMROverrideBeanHib.replaceAll(mFMROverrideList);
		}

		public boolean isReplicated() {
			return false;
		}
	}

	private static List<TSSFMROverride> findAllInternal() throws Exception {
		return FMROverrideBeanHib.findAll();
	}

	private static TSSFMROverride findInternal(String pID) throws Exception {
		return FMROverrideBeanHib.getByID(pID);
	}

}
