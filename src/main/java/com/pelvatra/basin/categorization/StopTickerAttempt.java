/*
 * Runs stop ticker create, lookup, update, delete and bulk replace operations as IAttempt objects
 * passed to runAttempt on the AttemptSession instance from EjbUtil. Each attempt's performAttempt
 * delegates to the matching static method of StopTickerBeanHib. Inner classes read the ticker or
 * list given to this object's constructor. The static lookups use static nested classes whose
 * result field is read back once runAttempt returns.
 */
package com.pelvatra.basin.categorization;

import com.pelvatra.basin.encoding.TSSStopTicker;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.List;

import org.apache.log4j.Logger;

public class StopTickerAttempt {

	private Logger						mLog					= Logger.getLogger(StopTickerAttempt.class);

	private TSSStopTicker				mStopTicker;
	/**
	 * Only the list constructor sets it, and the single-ticker constructor leaves it null. Call
	 * replaceAll on list-built instances, and create, update and delete on single-ticker
	 * instances, since the other field is null.
	 */
	private List<TSSStopTicker>			mStopTickerList		= null;

	public StopTickerAttempt(TSSStopTicker pStopTicker) {
		mStopTicker = pStopTicker;
	}

	public StopTickerAttempt(List<TSSStopTicker> pStopTickerList) {
		mStopTickerList = pStopTickerList;
	}

	public void create() throws Exception {
		CreateAttempt att = new CreateAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(att);
	}

	public static TSSStopTicker find(String pID) throws Exception {
		// A null or empty ID skips the session and returns null. Any ID with at least one
		// character goes through.
		if (pID != null && pID.length() >= 1) {
			FindAttempt att = new FindAttempt(pID);
			EjbUtil.getInstance(AttemptSession.class).runAttempt(att);
			// Returns what StopTickerBeanHib.getByID gave performAttempt, null when nothing
			// matched.
			return att.getStopTicker();
		}
		return null;
	}
	
	public static List<TSSStopTicker> findAll() throws Exception {
		FindAllAttempt att = new FindAllAttempt();
		EjbUtil.getInstance(AttemptSession.class).runAttempt(att);
		// The list is produced inside performAttempt and only read here after runAttempt returns.
		return att.getStopList();		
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
	 * Non-static so performAttempt can read mStopTicker from the enclosing object.
	 */
	class CreateAttempt implements IAttempt {
		private static final long	serialVersionUID	= 1L;

		public void performAttempt() throws Exception {
			StopTickerBeanHib.insert(mStopTicker);
		}

		public boolean isReplicated() {
			return false;
		}
	}

	/**
	 * Static because find is static, so the ID and the looked-up ticker are held in this class's
	 * own fields rather than the outer object.
	 */
	static class FindAttempt implements IAttempt {
		public static final long		serialVersionUID	= 1L;

		private String					mID;
		private TSSStopTicker			mStopTicker;

		public FindAttempt(String pID) {
			mID = pID;
		}

		public void performAttempt() throws Exception {
			mStopTicker = findInternal(mID);
		}

		public boolean isReplicated() {
			return false;
		}

		public TSSStopTicker getStopTicker() {
			return mStopTicker;
		}
	}
	
	static class FindAllAttempt implements IAttempt {
		public static final long		serialVersionUID	= 1L;

		private List<TSSStopTicker>		mList;

		public FindAllAttempt() {
		}

		public void performAttempt() throws Exception {
			mList = findAllInternal();
		}

		public boolean isReplicated() {
			return false;
		}

		public List<TSSStopTicker> getStopList() {
			return mList;
		}
	}
	
	class UpdateAttempt implements IAttempt {
		private static final long	serialVersionUID	= 1L;

		public void performAttempt() throws Exception {
			StopTickerBeanHib.update(mStopTicker);
		}

		public boolean isReplicated() {
			return false;
		}
	}

	class DeleteAttempt implements IAttempt {
		private static final long	serialVersionUID	= 1L;

		public void performAttempt() throws Exception {
			StopTickerBeanHib.delete(mStopTicker);
		}

		public boolean isReplicated() {
			return false;
		}
	}

	/**
	 * Passes mStopTickerList, which is null unless the list constructor was used, to
	 * StopTickerBeanHib.replaceAll.
	 */
	class ReplaceAllAttempt implements IAttempt {
		private static final long	serialVersionUID	= 1L;

		public void performAttempt() throws Exception {
			StopTickerBeanHib.replaceAll(mStopTickerList);
		}

		public boolean isReplicated() {
			return false;
		}
	}

	private static List<TSSStopTicker> findAllInternal() throws Exception {
		return StopTickerBeanHib.findAll();
	}

	private static TSSStopTicker findInternal(String pID) throws Exception {
		return StopTickerBeanHib.getByID(pID);
	}

}
