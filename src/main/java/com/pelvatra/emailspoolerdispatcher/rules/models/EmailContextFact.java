/*
 * Holds the state gathered for one email message as a fact object (it extends BaseFact): the
 * parsed MIME message, sender, recipients, subject, body and attachment parts, entry and entity
 * lists, deposit and smart-tagging flags, and entry-type matching thresholds. Most members only
 * store and return values. The recipient setters also build lowercase copies, so the matching LC
 * getters need no further work. Entities can be added as objects or looked up by ID in the entity
 * cache, and entries with an ID already in the list are skipped. Each getIs/setIs pair delegates
 * to an is/set method, so both naming styles read and write the same field.
 */
package com.pelvatra.emailspoolerdispatcher.rules.models;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSBlastEmailAttachment;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.emailspoolerdispatcher.mail.bounce.BounceNotification;
import com.pelvatra.rules.model.BaseFact;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.james.mime4j.dom.Body;
import org.apache.james.mime4j.dom.address.Mailbox;
import org.apache.log4j.Logger;

/**
 * <!-- EmailContextFact -->
 * <br>This is the extension to the base fact object specifically for SMTP messages.
 * <BR/>The SMTP specific attributes are set here.
 */
public class EmailContextFact extends BaseFact {

	/**
	 * Used only by dump, which logs at debug level.
	 */
	private static final Logger mLog = Logger.getLogger(EmailContextFact.class);

	/**
	 * The mime4j message is stored and returned as given. Nothing in this class parses or reads
	 * it.
	 */
	private org.apache.james.mime4j.dom.Message 	mimeMessage;

	/**
	 * Starts as null. No method here assigns a default value.
	 */
	private String 									entryTypeID  				= null;
	private String 									submitterName;
	private String 									submitterLoginID;
	private TSSLogin 								submitter;
	private TSSContact								source;
	private String 									sourceName;
	private String 									sourceID 					= null;
	private String 									subject;

	/**
	 * The raw recipient lists are kept by reference exactly as the setters receive them.
	 */
	private List<String> 							toAddresses;
	private List<String> 							BCCAddresses;
	private List<String> 							CCAddresses;

	/**
	 * Lowercase copies are rebuilt only by the matching setTO/setBCC/setCC call. If the raw list
	 * is changed in place later, its LC copy keeps the old values.
	 */
	private List<String> 							toAddressesLC;
	private List<String> 							BCCAddressesLC;
	private List<String> 							CCAddressesLC;


	/**
	 * Must be set before getFromNameLC is called, because that method calls toLowerCase on it
	 * without a null check.
	 */
	private String 									fromName;
	private Mailbox									fromAddress;
	private boolean									isTamaleUser 				= false;

	private String 									messageBodyFilename;
	private String 									mainMailBody;

	/**
	 * These collections start empty rather than null, so callers can append to them without any
	 * setup. The setters can replace them with any list.
	 */
	private List<Body> 								messageBodyParts 			= new LinkedList<Body>();
	private List<Body> 								attachmentBodyParts			= new LinkedList<Body>();
	private List<TSSBlastEmailAttachment> 			attachmentBEAs				= new LinkedList<TSSBlastEmailAttachment>();
	/**
	 * If setTSSEntityList passes null, getTSSEntityList replaces it with a fresh empty list. The
	 * add methods rely on that.
	 */
	private TSSEntryList							tssEntryList 				= new TSSEntryList();
	private TSSEntityList							tssEntityList 				= new TSSEntityList();

	private short									priority;
	private short									sentiment;
	private Date									displayDate;
	private BounceNotification 						bounceNotification 			= null;
	private TSSNotification							tssNotification		 		= null;

	private boolean 								isForceLiveWireDeposit 		= false;
	private boolean									isForceDirectDeposit		= false;
	private boolean 								isRunLivewireSmartTaggingBody = false;
	private boolean 								isRunLivewireSmartTaggingSubjectLine = false;

	private boolean 								useLevenshteinEntryTypeMatching = false;
	/**
	 * Both thresholds are stored and returned here but not applied. One is an int and the other a
	 * double.
	 */
	private int 									levenshteinThreshold;
	private double									normalizedMatchThreshold;
	private String 									entityDomainAttributeDefinitionID			= null;
	private String 									entityDomainEntryTypeID			= null;	

	private String													tamaleID;
	/**
	 * Defaults to true until a caller sets it otherwise.
	 */
	private boolean													emailProcessed = true;

	
	public String getTamaleID() {
		return tamaleID;
	}

	public void setTamaleID(String a_tamaleID) {
		this.tamaleID = a_tamaleID;
	}

	public boolean getEmailProcessed() {
		return(emailProcessed);
	}

	public void setEmailProcessed(boolean a_emailProcessed) {
		this.emailProcessed = a_emailProcessed;
	}
	public double getNormalizedMatchThreshold() {
		return normalizedMatchThreshold;
	}
	public void setNormalizedMatchThreshold(double a_normalizedMatchThreshold) {
		normalizedMatchThreshold = a_normalizedMatchThreshold;
	}
	public int getLevenshteinThreshold() {
		return levenshteinThreshold;
	}
	public void setLevenshteinThreshold(int a_levenshteinThreshold) {
		levenshteinThreshold = a_levenshteinThreshold;
	}
	public boolean getUseLevenshteinEntryTypeMatching() {
		return useLevenshteinEntryTypeMatching;
	}
	public void setUseLevenshteinEntryTypeMatching(boolean a_useLevenshteinEntryTypeMatching) {
		useLevenshteinEntryTypeMatching = a_useLevenshteinEntryTypeMatching;
	}
	public String getEntityDomainAttributeDefinitionID() {
		return entityDomainAttributeDefinitionID;
	}
	public void setEntityDomainAttributeDefinitionID(String a_entityDomainAttributeDefinitionID) {
		this.entityDomainAttributeDefinitionID = a_entityDomainAttributeDefinitionID;
	}
	public String getEntityDomainEntryTypeID() {
		return entityDomainEntryTypeID;
	}
	public void setEntityDomainEntryTypeID(String a_entityDomainEntryTypeID) {
		this.entityDomainEntryTypeID = a_entityDomainEntryTypeID;
	}
	public void setMimeMessage(org.apache.james.mime4j.dom.Message mimeMessage) {
		this.mimeMessage = mimeMessage;
	}
	public org.apache.james.mime4j.dom.Message getMimeMessage(){
		return(mimeMessage);
	}
	public TSSContact getSource() {
		return source;
	}
	public void setSource(TSSContact a_source) {
		this.source = a_source;
	}
	/**
	 * Alias for getTssEntryList and setTssEntryList, so both spellings share one field.
	 */
	public TSSEntryList getTSSEntryList() {
		return getTssEntryList();
	}
	public void setTSSEntryList(TSSEntryList a_tssEntryList) {
		setTssEntryList(a_tssEntryList);
	}
	public String getEntryTypeID() {
		return entryTypeID;
	}
	public void setEntryTypeID(String a_entryTypeID) {
		this.entryTypeID = a_entryTypeID;
	}
	public String getMainMailBody() {
		return(mainMailBody);
	}
	public void setMainMailBody(String a_mainMailBody) {
		mainMailBody = a_mainMailBody;
	}
	public Mailbox getFromAddress() {
		return(fromAddress);
	}
	public void setFromAddress(Mailbox a_fromAddress) {
		fromAddress = a_fromAddress;
	}
	/**
	 * Precondition: fromName is non-null.
	 */
	public String getFromNameLC() {
		return(fromName.toLowerCase());
	}
	public String getFromName() {
		return(fromName);
	}
	public void setFromName(String a_fromName) {
		fromName = a_fromName;
	}
	/**
	 * Returns the sender mailbox's domain, or an empty string when no mailbox is set, so callers
	 * can compare the result without a null check.
	 */
	public String getFromDomain() {
		if (null != this.getFromAddress())
			return(this.getFromAddress().getDomain());
		return("");
	}

	/**
	 * Lowercase form of getFromDomain. For example, a domain of "Mail.Example.COM" returns
	 * "mail.example.com". It also returns an empty string when there is no sender.
	 */
	public String getFromDomainLC() {
		if (null != this.getFromAddress())
			return(this.getFromAddress().getDomain().toLowerCase());
		return("");
	}

	/**
	 * Bean-style alias that reads the same field as isRunLivewireSmartTaggingSubjectLine.
	 */
	public boolean getIsRunLivewireSmartTaggingSubjectLine() {
		return(this.isRunLivewireSmartTaggingSubjectLine());
	}

	public void setIsRunLivewireSmartTaggingSubjectLine(
			boolean a_isRunLivewireSmartTaggingSubjectLine) {
		this.setRunLivewireSmartTaggingSubjectLine(a_isRunLivewireSmartTaggingSubjectLine);
	}

	public boolean getIsRunLivewireSmartTaggingBody() {
		return(this.isRunLivewireSmartTaggingBody());
	}

	public void setIsRunLivewireSmartTaggingBody(
			boolean a_isRunLivewireSmartTaggingBody) {
		this.setRunLivewireSmartTaggingBody(a_isRunLivewireSmartTaggingBody);
	}

	public TSSLogin getSubmitter() {
		return submitter;
	}
	public void setSubmitter(TSSLogin a_submitter) {
		this.submitter = a_submitter;
	}
	/**
	 * The getIs/setIs deposit methods delegate to isForce.../setForce..., so a flag set through
	 * either name can be read through the other.
	 */
	public boolean getIsForceDirectDeposit() {
		return(isForceDirectDeposit());
	}
	public void setIsForceDirectDeposit(boolean a_isForceDirectDeposit) {
		setForceDirectDeposit(a_isForceDirectDeposit);
	}
	public boolean getIsForceLiveWireDeposit() {
		return(isForceLiveWireDeposit());
	}
	
	public void setIsForceLiveWireDeposit(boolean a_isForceLiveWireDeposit) {
		setForceLiveWireDeposit(a_isForceLiveWireDeposit);
	}
	public String getSubmitterName() {
		return(submitterName);
	}
	public void setSubmitterName(String a_submitterName) {
		this.submitterName = a_submitterName;
	}

	public String getSubmitterLoginID() {
		return(submitterLoginID);
	}
	
	/**
	 * Declares BasinException but only assigns the field, so callers must still handle the checked
	 * exception.
	 */
	public void setSubmitterLoginID(String a_submitterLoginID) throws BasinException {
		submitterLoginID = a_submitterLoginID;
	}
	public String getSourceID() {
		return (sourceID);
	}
	public void setSourceID(String a_sourceID) {
		sourceID = a_sourceID;
	}
	public String getSourceName() {
		return(sourceName);
	}
	public void setSourceName(String a_sourceName) {
		this.sourceName = a_sourceName;
	}
	public List<String> getTOAddressesLC() {
		return(toAddressesLC);
	}
	public List<String> getTOAddresses() {
		return(toAddresses);
	}

	public void setTOAddresses(List<String> pList) {
		toAddresses = pList;
		toAddressesLC = toLowerCase(pList);
	}

	public List<String> getBCCAddressesLC() {
		return(BCCAddressesLC);
	}
	public List<String> getBCCAddresses() {
		return(BCCAddresses);
	}

	public void setBCCAddresses(List<String> pList) {
		BCCAddresses = pList;
		BCCAddressesLC = toLowerCase(pList);
	}

	public List<String> getCCAddressesLC() {
		return(CCAddressesLC);
	}
	public List<String> getCCAddresses() {
		return(CCAddresses);
	}

	public void setCCAddresses(List<String> pList) {
		CCAddresses = pList;
		CCAddressesLC = toLowerCase(pList);
	}

	public String getSubject() {
		return(subject);
	}

	public void setSubject(String a_subject) {
		this.subject = a_subject;
	}

	/**
	 * Precondition: subject has been set. The value is lowercased on each call, not cached.
	 */
	public String getSubjectLC() {
		return(subject.toLowerCase());
	}

	/**
	 * Lazily replaces a null list with an empty one, so callers always get a list they can add to.
	 */
	public TSSEntityList getTSSEntityList() {
		if (null == tssEntityList)
			tssEntityList = new TSSEntityList();
		return tssEntityList;
	}

	public void setTSSEntityList(TSSEntityList pList) {
		this.tssEntityList = pList;

	}


	/**
	 * Appends pEntity only if no entity with the same entity ID is already present. The ID
	 * comparison makes this idempotent.
	 */
	public void addTSSEntity(TSSEntity pEntity) throws Exception {
		tssEntityList = getTSSEntityList();

		//check the list to see if it exists...
		if (!isInList(tssEntityList, pEntity))
			tssEntityList.addTSSEntity(pEntity);
	}

	public void addEntityID(String pID) throws Exception {
		tssEntityList = getTSSEntityList();
		
		// isInList calls getEntityID on this result, so this path expects the cache to return an
		// entity for pID.
		TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(pID);

		//check the list to see if it exists...
		if (!isInList(tssEntityList, entity))
			tssEntityList.addTSSEntity(entity);
	}
	
	/**
	 * Each ID is checked against the list as it grows, so repeats within pIDList are skipped too.
	 * For example, ["A","B","A"] adds A, then B, then skips the second A.
	 */
	public void addEntityID(List<String> pIDList) throws Exception {
		tssEntityList = getTSSEntityList();

		for (String id : pIDList) {
			TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(id);

			//check the list to see if it exists...
			if (!isInList(tssEntityList, entity))
				tssEntityList.addTSSEntity(entity);
		}
	
	}

	

	/**
	 * Reads the field directly, so tssEntityList must be non-null here. The array is sized from
	 * the entity count and filled in list order. With two entities it returns a length-2 array of
	 * their IDs.
	 */
	public String[] getEntityIDs(){
		String[] ids = new String[tssEntityList.getTSSEntityCount()];
		int i = 0;
		for (TSSEntity entity : tssEntityList.getTSSEntityAsReference()) {
			ids[i++] = entity.getEntityID();
		}
		return ids;
	}
	
	/**
	 * A null ID returns null at once. Otherwise this is a linear scan that returns the first
	 * entity whose ID equals pID, or null if none does.
	 */
	public TSSEntity getEntityByID(String pID) {
		if (null == pID)
			return null;
		for (TSSEntity entity : tssEntityList.getTSSEntityAsReference()) {
			if (pID.equals(entity.getEntityID()))
				return entity;
		}
		return null;
	}

	/**
	 * Linear scan comparing entity IDs with equals, called on each stored entity's ID. Both the
	 * stored entities and pEntity must have readable IDs.
	 */
	private boolean isInList(TSSEntityList pTSSEntityList, TSSEntity pEntity) {
		for (TSSEntity entity : pTSSEntityList.getTSSEntityAsReference()) {
			if (entity.getEntityID().equals(pEntity.getEntityID()))
				return true;
		}
		return false;
	}

	/**
	 * Builds a new list, keeping the original order and lowercasing each element. The input list
	 * is left unchanged.
	 */
	private List<String> toLowerCase(List<String> pList) {

		List<String> pListLC = new LinkedList<String>();

		for (String item : pList) {
			pListLC.add(item.toLowerCase());
		}

		return pListLC;
	}

	/**
	 * Debug dump of the sender, source and subject fields. The TO list must already be set,
	 * because it is iterated without a null check.
	 */
	public void dump() {

		mLog.debug("FromName  : " + fromName);
		mLog.debug("FromDomain: " + this.getFromDomain());

		mLog.debug("sourceName: " + this.getSourceName());
		mLog.debug("sourceID  : " + this.getSourceID());

		mLog.debug("Subject   : " + this.getSubject());

		// Only the TO recipients are logged. CC and BCC are not included.
		Iterator<String> itr = this.getTOAddresses().listIterator();

		while (itr.hasNext()) {
			String t = itr.next();
			mLog.debug("TO: " + t);
		}
	}

	public void setTamaleUser(boolean isTamaleUser) {
		this.isTamaleUser = isTamaleUser;
	}

	public boolean isTamaleUser() {
		return isTamaleUser;
	}

	public void setMessageBodyFilename(String messageBodyFilename) {
		this.messageBodyFilename = messageBodyFilename;
	}

	public String getMessageBodyFilename() {
		return messageBodyFilename;
	}

	public void setMessageBodyParts(List<Body> messageBodyParts) {
		this.messageBodyParts = messageBodyParts;
	}

	public List<Body> getMessageBodyParts() {
		return messageBodyParts;
	}

	public void setAttachmentBodyParts(List<Body> attachmentBodyParts) {
		this.attachmentBodyParts = attachmentBodyParts;
	}

	public List<Body> getAttachmentBodyParts() {
		return attachmentBodyParts;
	}

	public void setAttachmentBEAs(List<TSSBlastEmailAttachment> attachmentBEAs) {
		this.attachmentBEAs = attachmentBEAs;
	}

	public List<TSSBlastEmailAttachment> getAttachmentBEAs() {
		return attachmentBEAs;
	}

	public void setTssEntryList(TSSEntryList tssEntryList) {
		this.tssEntryList = tssEntryList;
	}

	public TSSEntryList getTssEntryList() {
		return tssEntryList;
	}

	public void setPriority(short priority) {
		this.priority = priority;
	}

	public short getPriority() {
		return priority;
	}

	public void setSentiment(short sentiment) {
		this.sentiment = sentiment;
	}

	public short getSentiment() {
		return sentiment;
	}

	public void setDisplayDate(Date displayDate) {
		this.displayDate = displayDate;
	}

	public Date getDisplayDate() {
		return displayDate;
	}

	public void setBounceNotification(BounceNotification bounceNotification) {
		this.bounceNotification = bounceNotification;
	}

	public BounceNotification getBounceNotification() {
		return bounceNotification;
	}

	public void setTssNotification(TSSNotification tssNotification) {
		this.tssNotification = tssNotification;
	}

	public TSSNotification getTssNotification() {
		return tssNotification;
	}

	/**
	 * The underlying setters and getters behind the setIs/getIs aliases above. Both routes change
	 * the same boolean fields.
	 */
	public void setForceLiveWireDeposit(boolean isForceLiveWireDeposit) {
		this.isForceLiveWireDeposit = isForceLiveWireDeposit;
	}

	public boolean isForceLiveWireDeposit() {
		return isForceLiveWireDeposit;
	}

	public void setForceDirectDeposit(boolean isForceDirectDeposit) {
		this.isForceDirectDeposit = isForceDirectDeposit;
	}

	public boolean isForceDirectDeposit() {
		return isForceDirectDeposit;
	}

	public void setRunLivewireSmartTaggingBody(boolean isRunLivewireSmartTaggingBody) {
		this.isRunLivewireSmartTaggingBody = isRunLivewireSmartTaggingBody;
	}

	public boolean isRunLivewireSmartTaggingBody() {
		return isRunLivewireSmartTaggingBody;
	}

	public void setRunLivewireSmartTaggingSubjectLine(boolean isRunLivewireSmartTaggingSubjectLine) {
		this.isRunLivewireSmartTaggingSubjectLine = isRunLivewireSmartTaggingSubjectLine;
	}

	public boolean isRunLivewireSmartTaggingSubjectLine() {
		return isRunLivewireSmartTaggingSubjectLine;
	}
}
