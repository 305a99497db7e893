package com.pelvatra.basin.rixml.etl.contact;

import com.pelvatra.basin.database.api.IContactView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entity.EntityXMLEncoder;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntityListSession;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Loads contact data from a data file, does maintenance on the contact table
 * and updates the contact cache with the changed contacts.
 */
public class MSContactProcessor {

	private static Logger sLog = Logger.getLogger(MSContactProcessor.class);

	/** Pathname of the data file we work with */
	private String mDataFilePath;

	/**
	 * Constructor, don't do any work.
	 */
	public MSContactProcessor(String pDataFilePath) {
		mDataFilePath = pDataFilePath;
	}

	/**
	 * Do all the work of loading the contact data, doing maintenance on the db
	 * through MSContactAttempt, and updating the contact cache if new/changed
	 * contacts were found.
	 * 
	 * @throws Exception
	 */
	public void process() throws Exception {
		// load contact data we were given
		sLog.debug("Loading contacts from " + mDataFilePath);
		List<MSContactEntityBeanHib> l = loadFromFile(mDataFilePath);
		sLog.debug("Loaded " + l.size() + " contacts");

		// do maintenance on data
		String msg = String.format("Doing maintenance on %1$s.",
				MSContactEntityBeanHib.TABLE_NAME);
		sLog.debug(msg);
		// Table maintenance runs before any cache work. The cache step sees only the list that
		// maintainTable returns.
		List<MSContactEntityBeanHib> updateList = MSContactAttempt
				.maintainTable(l);
		sLog.debug("DB is updated; now updating contact cache");
		updateContactCache(updateList);
		msg = String.format("Done maintenance on %1$s.",
				MSContactEntityBeanHib.TABLE_NAME);
		sLog.debug(msg);
	}

	/**
	 * Update the contact cache with the given list of data.
	 * 
	 * @param pUpdateList
	 *            The list to be used to update the cache.
	 */
	private void updateContactCache(List<MSContactEntityBeanHib> pUpdateList) {
		for (MSContactEntityBeanHib e : pUpdateList) {
			try {
				// A failure for one contact is logged, and the remaining contacts are still
				// processed.
				updateContactCache(e);
			} catch (Exception ex) {
				sLog.error(
						"failed to update contact cache: contact_id="
								+ e.getContactID(), ex);
			}
		}
	}

	/**
	 * Update the contact cache using just one contact.
	 * 
	 * @param pE
	 *            The contact to use to update the cache.
	 * @throws Exception
	 *             If contact not found by contact id, or associated entity not
	 *             found by entity id, or cache update errors occur.
	 */
	public static void updateContactCache(MSContactEntityBeanHib pE)
			throws Exception {
		TSSContact cFound = EjbUtil.getInstance(ContactListSession.class)
				.lookupByContactID(pE.getContactID());
		// A bean whose contact ID has no stored contact stops here, and nothing is sent to the
		// cache.
		if (cFound == null) {
			throw new Exception("contact not found: contact_id="
					+ pE.getContactID());
		}
		TSSEntity eFound = EjbUtil.getInstance(EntityListSession.class)
				.lookupEntityByID(cFound.getContactID());
		if (eFound == null) {
			throw new Exception("entity for contact not found (bad data?): "
					+ "entity_id=" + cFound.getContactID());
		}

		IContactView iView = (IContactView) DBViewFactory.generate(TSSContact.class);
		// Edits are made to copies from the view and the encoder, not to the objects returned by
		// the lookups.
		TSSContact uContact = iView.copy(cFound);
		TSSEntity uEntity = EntityXMLEncoder.getInstance().copy(eFound);

		// entity name w/ first middle last suffix -- skip parts missing data
		String data = pE.composeName();
		// A null or empty source value leaves the cached value unchanged rather than clearing it.
		// The same rule applies to email, phone and user type below.
		if (data != null && data.length() > 0) {
			uEntity.setName(data);
			uEntity.setShortname(data);
		}

		// contact email address
		data = pE.getEmailAddress();
		if (data != null && data.length() > 0) {
			uContact.setPrimaryEmail(data);
		}

		// contact phone
		data = pE.getPhoneNumber();
		if (data != null && data.length() > 0) {
			uContact.setBusinessPhone(data);
		}

		// contact job title from user type
		data = pE.getUserType();
		if (data != null && data.length() > 0) {
			uContact.setJobTitle(data);
		}

		TSSEntityList uEntityList = new TSSEntityList();
		uEntityList.addTSSEntity(uEntity);
		TSSCacheCommand entityUpdate = new TSSCacheCommand();
		entityUpdate.setChangeTarget(TSSCacheCommandChangeTargetType.ENTITY);
		// Both commands ask for immediate indexing.
		entityUpdate.setIndexImmediately(true);
		entityUpdate.setTSSCommand(TSSCacheCommandTSSCommandType.UPDATE);
		entityUpdate.setTSSEntityList(uEntityList);
		// The entity update is sent first. If it throws, the contact update below is never sent,
		// and the caller logs the failure.
		EjbUtil.getInstance(EntityListSession.class).updateElement(entityUpdate,
				true);

		TSSContactList uContactList = new TSSContactList();
		uContactList.addTSSContact(uContact);
		TSSCacheCommand contactUpdate = new TSSCacheCommand();
		contactUpdate.setChangeTarget(TSSCacheCommandChangeTargetType.CONTACT);
		contactUpdate.setIndexImmediately(true);
		contactUpdate.setTSSCommand(TSSCacheCommandTSSCommandType.UPDATE);
		contactUpdate.setTSSContactList(uContactList);
		EjbUtil.getInstance(ContactListSession.class).updateElement(
				contactUpdate, true);
	}

	/**
	 * Load a list of contact objects directly from a file.
	 * 
	 * @param pDataFilePath
	 *            The pathname of the file with the contacts data.
	 * @return The list of contacts.
	 * @throws Exception
	 *             If there is an I/O or parsing problem.
	 */
	public static List<MSContactEntityBeanHib> loadFromFile(String pDataFilePath)
			throws Exception {
		FileInputStream fis = new FileInputStream(pDataFilePath);
		// loadFromStream closes this stream, including when loading fails.
		return loadFromStream(fis);
	}

	/**
	 * Loads contacts data from a tab delimited stream and returns a list of
	 * MSContactEntityBeanHib objects.
	 * 
	 * @param pInputStream
	 *            The input data to be processed.
	 * @return A list of contact data found in the input stream.
	 */
	public static List<MSContactEntityBeanHib> loadFromStream(
			InputStream pInputStream) throws Exception {
		// No charset is given, so the file is decoded with the platform default.
		InputStreamReader isr = new InputStreamReader(pInputStream);
		BufferedReader in = new BufferedReader(isr);

		// list to hold contacts being processed
		List<MSContactEntityBeanHib> l = new LinkedList<MSContactEntityBeanHib>();
		try {
			// skip the two header lines
			in.readLine();
			// Both header lines are dropped unread. A file with two or fewer lines yields an empty
			// list.
			in.readLine();
			String line = null;
			while ((line = in.readLine()) != null) {
				MSContactEntityBeanHib e = processLine(line);
				if (e != null) { // null means the line is ignored
					l.add(e);
				}
			}
		} finally {
			// Closing the reader also closes pInputStream.
			in.close();

		}
		return l;
	}

	/**
	 * Process a line from the contacts data file, converting it into a
	 * Contact object.
	 * 
	 * @param pLine
	 *            The line to process.
	 * @return The MSContactEntityBeanHib object that represents the data on the
	 *         line, or null if it is a line we want to ignore.
	 */
	private static MSContactEntityBeanHib processLine(String pLine) {
		// trim also strips leading and trailing tabs, so empty columns at either end of the line
		// are lost before splitting.
		pLine = pLine.trim();
		// sometimes the line can be empty
		if (pLine.equals(""))
			return null;
		// if the first char is a '(' then this is a line to ignore
		if (pLine.length() > 0 && pLine.charAt(0) == '(')
			return null;

		// split drops trailing empty strings. At least 16 fields are needed; fewer throws
		// ArrayIndexOutOfBoundsException and the line is discarded. Column 0 is never read, and no
		// contact ID is set here.
		String[] fields = pLine.split("\t");
		MSContactEntityBeanHib e = new MSContactEntityBeanHib();

		try { // catch-all exception handling, keep processing other lines
			String field = null;

			// last name
			field = fields[1].trim();
			// A literal "null" in any letter case leaves the property null, while an empty column
			// sets an empty string. The same rule applies to every column below.
			if (!field.equalsIgnoreCase("null"))
				e.setLastName(field);
			// first name
			field = fields[2].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setFirstName(field);
			// middle name
			field = fields[3].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setMiddleName(field);
			// suffix
			field = fields[4].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setSuffix(field);
			// japanese last name
			field = fields[5].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setJapaneseLastName(field);
			// japanese first name
			field = fields[6].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setJapaneseFirstName(field);
			// japanese last name pronunciation
			field = fields[7].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setJapaneseLastNamePronunciation(field);
			// japanese first name pronunciation
			field = fields[8].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setJapaneseFirstNamePronunciation(field);
			// title
			field = fields[9].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setTitle(field);
			// user type
			field = fields[10].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setUserType(field);
			// UUID
			field = fields[11].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setUUID(field);
			// research direct id
			field = fields[12].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setResearchDirectID(field);
			// jp research direct id
			field = fields[13].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setJPResearchDirectID(field);
			// phone number
			field = fields[14].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setPhoneNumber(field);
			// email address
			field = fields[15].trim();
			if (!field.equalsIgnoreCase("null"))
				e.setEmailAddress(field);
		} catch (Exception ex) {
			// Returning null makes loadFromStream skip the line, and any properties set before the
			// failure are dropped with it.
			e = null;
			// don't exit, just log it
			sLog.error("contact load failed on this line (discarded): " + pLine);
			sLog.error(ex);
		}
		return e;
	}
}
