package com.pelvatra.rules.entry.model;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.ICorporate;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IResearchType;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.rules.model.BaseFact;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Rule fact for one note entry, seen from the user in mUserID. The INote behind the entry is
 * looked up on first use and then kept in miNote.
 */
public class EntryFact extends BaseFact {

	private static final Logger mLog = Logger.getLogger(EntryFact.class);
	protected TSSEntry mNote;
	protected INote miNote;

	protected String mUserID;
	protected IAPIContext mAPIContext;

	protected GuardedOperation mGuardedOperation;

	protected Date mTargetDate;
	protected Date mDistance;

	/**
	 * Only entries whose entry class is Note become facts, in input order. Other entries are
	 * dropped silently, so the list may be shorter than the input or empty. pOperation is not
	 * checked and may be null.
	 */
	public static List<EntryFact> createFactList(IAPIContext pIAPIContext,
			String pLoginID, List<TSSEntry> pEList,
			GuardedOperation pOperation) throws InvalidFieldException {

		Guard.notNull(pEList, "pEList", "List");
		Guard.notNull(pIAPIContext, "pIAPIContext", "IAPIContext");
		Guard.notNull(pLoginID, "pLoginID", "String");

		List<EntryFact> EFList = new LinkedList<EntryFact>();

		Iterator<TSSEntry> iter = pEList.iterator();

		while (iter.hasNext()) {
			TSSEntry anEntry = iter.next();

			if (anEntry.getEntryClass() == TSEntry.EntryClass.Note.value())
				EFList.add(new EntryFact(pIAPIContext, anEntry, pLoginID,
						pOperation));

		}
		return EFList;
	}

	/**
	 * Constructor for EntryFact
	 * 
	 * @param pAPIContext
	 *            : The TSS API context
	 * @param pNote
	 *            : The note to be observed
	 * @param pUserID
	 *            : The user ID of the user
	 */
	public EntryFact(IAPIContext pAPIContext, TSSEntry pNote, String pUserID,
			GuardedOperation pOperation) throws InvalidFieldException {

		Guard.notNull(pAPIContext, "pAPIContext", "IAPIContext");
		Guard.notNull(pNote, "pNote", "TSSEntry");
		Guard.notNull(pUserID, "pUserID", "String");

		mAPIContext = pAPIContext;
		mNote = pNote;
		mUserID = pUserID;
		mGuardedOperation = pOperation;

	}

	/**
	 * This method retrieves the TSSEntry instance associated with this
	 * EntryFact.
	 * 
	 * @return A TSSEntry instance for this EntryFact
	 */
	public TSSEntry getNote() {
		return (mNote);
	}

	/**
	 * Get the subject of the note
	 * 
	 * @return The Subject of the Note
	 */
	public String getSubject() throws BasinException {
		return (getINote().GetSubject());
	}

	/**
	 * Get the EntryClass of this Note
	 * 
	 * @return The EntryClass of this Note
	 */
	public int getEntryClass() {
		return (mNote.getEntryClass());
	}

	public boolean hasMultipleSubmitters() {
		return (this.mNote.getHasMultipleSubmitters());
	}

	/**
	 * Get the guarded operation of this note
	 * 
	 * @return The guarded operation of this note
	 */
	public GuardedOperation getOperation() {
		return (this.mGuardedOperation);
	}

	/**
	 * This method gets whether the user is on the same team as the submitter
	 * 
	 * @return Whether or not the user is on the same team as the submitter
	 */
	public boolean getUserOnSameTeamAsSubmitter() {

		// return if the user is the submitter
		String submitter = (this.mNote.getTSSEntryVersion()).getSubmitterID();
		// A user who is the submitter counts as a teammate without any cache lookup. mUserID is
		// never null after construction, so a null submitter gives false here instead of throwing.
		if (mUserID.equals(submitter))
			return (true);

		// get the parents of the user ID
		String teamsOfUser = "";
		// A cache failure is logged, not thrown, and teamsOfUser keeps whatever was built before
		// the failure.
		try {
			Collection<TSSRelationship> teams = CacheUtils
					.getRelationshipCache().getTeamMemberRelationshipsByChildID(
							mUserID);

			Iterator<TSSRelationship> iter = teams.iterator();
			while (iter.hasNext()) {
				TSSRelationship rel = iter.next();
				// Builds a semicolon-terminated list of the user's team IDs, e.g. "T1;T2;".
				teamsOfUser = teamsOfUser.concat(rel.getParentEntityID()) + ";";
			}
		} catch (BasinException e) {
			mLog.error("Error getting Relationships from Cache", e);
		}

		// get the parents of the submitter ID
		Collection<TSSRelationship> teamsOfSubmitter;
		// If this lookup fails, the error is logged and the method returns false.
		try {
			teamsOfSubmitter = CacheUtils.getRelationshipCache()
					.getTeamMemberRelationshipsByChildID(submitter);

			Iterator<TSSRelationship> submitterIter = teamsOfSubmitter
					.iterator();
			while (submitterIter.hasNext()) {
				TSSRelationship rel = submitterIter.next();

				// A submitter team matches when its ID is one whole entry in the user's team
				// list.
				if ((";" + teamsOfUser).contains(";" + rel.getParentEntityID() + ";"))
					return (true);
			}
		} catch (BasinException e) {
			mLog.error("Error getting Relationships from Cache", e);
		}

		// else return false
		return (false);
	}

	/**
	 * Get the date that this note was submitted, as a long
	 * 
	 * @return The date represented as a long
	 */
	public long getSubmittedDateMillis() {
		return ((mNote.getTSSEntryVersion()).getSubmittedDate());
	}

	/**
	 * Whether the user is me or not
	 * 
	 * @return Whether the user is me or not
	 */
	public boolean getUserIsMe() {
		String entrySubmitter = (this.mNote.getTSSEntryVersion())
				.getSubmitterID();
		return (this.mUserID.equals(entrySubmitter));
	}

	/**
	 * This method determines whether the logged in user is on one of the teams
	 * passed in
	 * 
	 * @param pTeamIDs
	 *            is a semicolon or comma delimited string representing managing teams.
	 * @return true if the user is on the team
	 */
	public boolean isUserOnTeam(String pTeamIDs) {

		String teamIDs = asIDList(pTeamIDs);
		try {
			// get the parents of the user ID
			Collection<TSSRelationship> teams = CacheUtils
					.getRelationshipCache().getTeamMemberRelationshipsByChildID(
							mUserID);
			Iterator<TSSRelationship> iter = null;
			// A null collection from the cache is treated as membership in no teams.
			if (teams != null) {
				iter = teams.iterator();

				while (iter.hasNext()) {
					TSSRelationship rel = iter.next();

					if (teamIDs.contains(";" + rel.getParentEntityID() + ";"))
						return (true);
				}
			}
		} catch (BasinException e) {
			mLog.error("Error getting Relationships from Cache", e);
		}

		return (false);
	}

	/**
	 * @return pIDs with ";" at both ends and each semicolon or comma, with the spaces around it,
	 *         as one ";", so an ID is listed when ";" + ID + ";" occurs in it
	 */
	private static String asIDList(String pIDs) {
		return (";" + pIDs + ";").replaceAll("\\s*[;,]\\s*", ";");
	}

	/**
	 * Whether the user is in the adhoc attributes that was passed in
	 * 
	 * @param pAdHocID
	 *            : The adhoc ID to check
	 * @return Whether the user is in the adhoc passed in
	 */
	public boolean isUserInAdhoc(String pAdHocID) {

		// get the value of the ad hoc that was passed in
		String adhocVal = getAdHocValue(pAdHocID);

		// return if the ad hoc value has the user in it
		if (asIDList(adhocVal).contains(";" + mUserID + ";"))
			return (true);

		// or if the user is on the list
		return (isUserOnTeam(adhocVal));
	}

	/**
	 * This method checks the date that this was submitted
	 * 
	 * @param pTarget
	 *            : Date to check against
	 * @param pComparison
	 *            : Type of comparison (GreaterThan, LessThan)
	 * @return Whether the submitted date passes the comparison
	 */
	public boolean checkSubmittedDate(long pTarget, String pComparison) {

		// get the date as a long
		long val = getSubmittedDateMillis();

		// return whether the date is greater than or not
		if (pComparison.equals("GreaterThan"))
			return (val > pTarget);
		else
			return (val < pTarget);
	}

	/**
	 * This method checks whether something is greater than the current time by
	 * the distance passed in
	 * 
	 * @param pMillis
	 *            : Time in terms of millis to check for
	 * @param pComparison
	 *            : Comparison to check (greater than, less than)
	 * @return Whether the date passes the comparison
	 */
	public boolean checkSubmittedDateDistance(long pMillis, String pComparison) {
		// The target is now plus pMillis. For example, pMillis = -86400000 puts the target one day
		// in the past, so "GreaterThan" passes for notes submitted within the last day.
		return (checkSubmittedDate(System.currentTimeMillis() + pMillis,
				pComparison));
	}

	/**
	 * Get the entry type as a string
	 * 
	 * @return Entry type as a string
	 */
	public String getEntryType() throws Exception {

		// get the entry type ID
		String entryTypeID = (this.mNote.getTSSEntryVersion()).getEntryTypeID();
		// A missing entry type ID, or one that resolves to no research type, fails through Guard
		// instead of returning null.
		Guard.notNull(entryTypeID, "entryTypeID", "String");

		IResearchType rt = mAPIContext.GetByID(IResearchType.class,
				entryTypeID);
		Guard.notNull(rt, "rt", "IResearchType");

		return (rt.GetName());
	}

	public String getEntryTypeID() throws Exception {

		// get the entry type ID
		return (this.mNote.getTSSEntryVersion()).getEntryTypeID();
	}

	/**
	 * This method gets the value of the attribute with the ID provided
	 * 
	 * @param pAttributeId
	 *            : ID required
	 * @return Value for that ID
	 */
	public String getAdHocValue(String pAttributeId) {

		// A null ID is logged and treated like a missing attribute, so callers get "" rather than
		// null from this path.
		if (pAttributeId == null) {
			mLog.error("Null attribute id in EntryFact.getAdHocValue()");

			return "";
		}

		// get the list of attributes
		Collection<TSSAttribute> list = this.mNote
				.getTSSAttributeAsReference();

		// for the list of attributes
		Iterator<TSSAttribute> iter = list.iterator();

		while (iter.hasNext()) {

			TSSAttribute anAttr;
			anAttr = iter.next();

			// if the id matches, return it
			if (pAttributeId.equals(anAttr.getAttributeDefinitionID())) {
				// The first attribute whose definition ID matches wins, and later duplicates are
				// ignored.
				return anAttr.getValue();
			}

		}

		return "";
	}

	/**
	 * Get the numeric value of an adhoc attribute.
	 * 
	 * @param pAttributeName
	 *            : ID of the attribute to retrieve
	 * @return The numeric value (a NumberFormatException is thrown if the
	 *         value is not numeric)
	 */
	public int getAdHocValueNumeric(String pAttributeName)
			throws BasinException, InvalidFieldException {
		String valueAtt = getAdHocValue(pAttributeName);
		// There is no default value. A missing attribute gives "", which makes parseInt throw
		// NumberFormatException, as does any non-integer text.
		return Integer.parseInt(valueAtt);
	}

	/**
	 * Get whether this user is a compliance officer
	 * 
	 * @return Whether this user is a compliance officer
	 */
	public boolean getIsComplianceOfficer() throws BasinException {
		// Permissions are checked by name through the credential cache on every call. Nothing is
		// kept in this object.
		return CacheUtils.getCredentialCache().hasPermission(mUserID,
				"TamaleCompliance");

	}

	/**
	 * Get whether this user is a Tamale admin
	 * 
	 * @return Whether this user is a Tamale admin
	 */
	public boolean getIsAdministrator() throws BasinException {
		return CacheUtils.getCredentialCache().hasPermission(mUserID,
				"TamaleAdmin");
	}

	/**
	 * Get the user's ID
	 * 
	 * @return The user ID
	 */
	public String getUserID() throws Exception {
		return (this.mUserID);
	}

	/**
	 * Get the user name
	 * 
	 * @return The user name
	 */
	public String getUserName() throws Exception {

		// get the iuser
		IUser iUser = mAPIContext.GetByID(IUser.class, this.mUserID);

		// get the username
		return (iUser.GetUsername());
	}

	/**
	 * Get the list of entities that the thread is related to
	 * 
	 * @return A list of entities
	 */
	public List<String> getEntities() throws Exception {

		// Each thread entity contributes one name, in the order GetEntities returns them.
		IEntity[] outEntities = getINote().GetThread().GetEntities();

		List<String> out = new LinkedList<String>();

		// for each instance
		for (IEntity entity : outEntities) {

			String name = entity.GetName();

			// try to get the corporate if possible
			try {
				// If the entity does not resolve as a corporate, the exception is swallowed and
				// the entity's own name is used.
				ICorporate corp = mAPIContext.GetByID(ICorporate.class,
						entity.GetId());
				name = corp.GetShortname();
			} catch (Exception e) {
				// failed
			}

			// add the value
			out.add(name);

		}

		return (out);
	}

	/**
	 * Get the sentiment of the thread
	 * 
	 * @return The sentiment of the thread
	 */
	public int getSentiment() throws BasinException {
		IResearch.Sentiment value = getINote().GetSentiment();
		// The ordinal depends on declaration order in IResearch.Sentiment. Reordering that enum
		// changes the numbers rules compare against.
		return (value.ordinal());
	}

	/**
	 * Get the priority of the thread
	 * 
	 * @return The priority of the thread
	 */
	public int getPriority() throws BasinException {
		IResearch.Priority val = getINote().GetPriority();
		// As with sentiment, the result depends on declaration order in IResearch.Priority.
		return val.ordinal();

	}

	/**
	 * Get the display date of the thread
	 * 
	 * @return The display date
	 */
	public long getDisplayDate() throws BasinException {
		return (getINote().GetDisplayDate());
	}

	/**
	 * Instance method to get the submitter
	 * 
	 * @return Name of the submitter of the note
	 */
	public String getSubmitter() throws BasinException {

		// if the contact exists
		IContact iContact = getINote().GetSubmitter();

		// With no submitter contact this returns null, whereas getSubmitterID returns "" in the
		// same case.
		if (null != iContact)
			return (iContact.GetName());

		return (null);
	}

	/**
	 * Instance method to get the submitter
	 * 
	 * @return ID of the submitter of the note
	 */
	public String getSubmitterID() throws BasinException {

		// if the contact exists
		IContact iContact = getINote().GetSubmitter();

		if (null != iContact)
			return (iContact.GetId());

		return ("");
	}

	/**
	 * Get the source of the entry
	 * 
	 * @return The source of the entry
	 */
	public String getSource() throws BasinException {
		return (getSource(getINote()));
	}

	/**
	 * Instance method to get the source
	 * 
	 * @return The source name or null if no source
	 */
	protected String getSource(IResearch pResearch) {

		IContact[] iContacts = pResearch.GetSources();
		// Only the first source counts. A null or empty array, or a null first element, gives
		// null.
		if (iContacts != null && iContacts.length > 0 && iContacts[0] != null) {
			return (iContacts[0].GetName());
		}

		return (null);
	}

	/**
	 * Get the INote
	 * 
	 * @return The INote
	 */
	protected INote getINote() throws BasinException {

		// The INote is loaded once. A failed lookup is wrapped in BasinException and miNote stays
		// null, so the next call tries again.
		if (null == miNote) {

			try {
				miNote = mAPIContext.GetByID(INote.class, mNote.getEntryID());
			} catch (Exception e) {
				throw new BasinException(e);
			}

		}

		return (miNote);
	}

}
