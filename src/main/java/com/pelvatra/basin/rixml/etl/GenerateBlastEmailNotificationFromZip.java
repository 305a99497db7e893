/*
 * Turns a research package into a blast-email TSSNotification. The overloads narrow step by step:
 * a zip stream or packaged document becomes components, the components become a parsed XML DOM and
 * a saved PDF, and the DOM-based overload does the work. It pulls values out of the DOM, gathers
 * matching cached entities, formats an HTML body that it stores in the web cache, copies the
 * attachments into that cache and assembles the notification. The BlastEmailWebCache made by each
 * constructor is the state that transferMessageBody and handleAttachment share.
 * createNotifications and handleAttachment then look for the cached files under WEB_CACHE_PATH to
 * record their sizes.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSBlastEmailAttachment;
import com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationType;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.rixml.etl.contact.FindBy;
import com.pelvatra.basin.rixml.etl.contact.MSContactAttempt;
import com.pelvatra.basin.rixml.etl.contact.MSContactEntityBeanHib;
import com.pelvatra.tca.FileTransferException;
import com.pelvatra.tca.TamaleConnectorKit;
import com.pelvatra.util.Guid;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class GenerateBlastEmailNotificationFromZip extends GenerateTSSEntryFromZip {

	public static final String WEB_CACHE_ROOT_PATH = "/home/tsdata/";
	public static final String WEB_CACHE_RELATIVE_PATH = "cache/notif/";
	/**
	 * Built from the same two parts the web cache is constructed with, so the file-size lookups
	 * search where the cache was set up.
	 */
	public static final String WEB_CACHE_PATH = WEB_CACHE_ROOT_PATH + WEB_CACHE_RELATIVE_PATH;

	private static Logger mLog = Logger
	.getLogger(GenerateBlastEmailNotificationFromZip.class);

	private BlastEmailWebCache mBlastWebCache;

	/**
	 * The web cache is created in both constructors, so getBlastWebCache returns a cache on any
	 * instance that finished construction.
	 */
	public GenerateBlastEmailNotificationFromZip() throws NamingException,
	Exception {
		initializeWebCache();
	}

	public GenerateBlastEmailNotificationFromZip(
		TamaleConnectorKit pTamaleConnectorKit, String pDefaultDepositEntity)
	throws NamingException, Exception {
		super(pTamaleConnectorKit, pDefaultDepositEntity);
		initializeWebCache();
	}

	/**
	 * Unzips the stream and applies the same fixed ResearchSource constant as the single-document
	 * overload below.
	 */
	public TSSNotification generateTSSNotification(InputStream pStream)
	throws BasinException, IOException, DecryptionException,
	ParserConfigurationException, SAXException {
		DocumentComponent[] components = MSRiXMLDocument.unzip(pStream);
		return generateTSSNotification(components,
			GenerateTSSEntryFromZip.ResearchSource.MORGAN_STANLEY);
	}

	public TSSNotification generateTSSNotification(MSRiXMLDocument pDocument)
	throws BasinException, IOException, DecryptionException,
	ParserConfigurationException, SAXException, UnrecognizedEncryptedFile {
		DocumentComponent[] components = pDocument.unpack();
		return generateTSSNotification(components,
			GenerateTSSEntryFromZip.ResearchSource.MORGAN_STANLEY);
	}

	/**
	 * Lets the caller choose the ResearchSource instead of the fixed default.
	 */
	public TSSNotification generateTSSNotification(MSRiXMLDocument pDocument, ResearchSource pSource)
	throws BasinException, IOException, DecryptionException,
	ParserConfigurationException, SAXException, UnrecognizedEncryptedFile {
		DocumentComponent[] components = pDocument.unpack();
		return generateTSSNotification(components, pSource);
	}

	public TSSNotification generateTSSNotification(DocumentComponent[] pComponents, ResearchSource pSource)
	throws BasinException, IOException, DecryptionException,
	ParserConfigurationException, SAXException {
		Document dom = null;
		File pdfAttachment = null;
		// Picks components by their last three characters, ignoring case: "Note.PDF" matches
		// "pdf", while a name of two characters or fewer is compared whole and matches neither. If
		// several components match, the last one wins; if none match, null is passed on.
		for (DocumentComponent c : pComponents) {
			String name = c.getName();
			String ext = name.length() > 2 ? name.substring(name.length() - 3)
			: name;
			if (ext.equalsIgnoreCase("xml")) {
				dom = MSRiXMLDocument.loadDOM(c.getContent());
			} else if (ext.equalsIgnoreCase("pdf")) {
				pdfAttachment = c
				.save("/home/tsdata/rixml/morganstanley");
			}
		}
		// No separate XML attachment is given here, so only the PDF is attached.
		return generateTSSNotification(dom, pdfAttachment, null, pSource);
	}

	public TSSNotification generateTSSNotification(Document pDom, File pPDFAttachment, File pRixmlAttachment, ResearchSource pSource)
	throws BasinException {
		try {
			// Asks for the factory of the standard DOM object model; if it is unavailable,
			// newInstance throws XPathFactoryConfigurationException, which is caught below.
			XPathFactory xpathFactory = XPathFactory
			.newInstance("http://java.sun.com/jaxp/xpath/dom");
			XPath xpath = xpathFactory.newXPath();
			EntityCache anEntityCache = CacheUtils.getEntityCache();

			Map<String, String> aMap = extractValues(pDom, xpath, pSource);
			String displayName = aMap.get("displayName");
			String synopsis = aMap.get("synopsis");
			String title = aMap.get("title");
			String bloombergTicker = aMap.get("bloombergTicker");
			String RIC = aMap.get("RIC");
			String SEDOL = aMap.get("SEDOL");
			String ISIN = aMap.get("ISIN");
			String thompsonFirstCall = aMap.get("thompsonFirstCall");
			String publisherDefined = aMap.get("publisherDefined");
			String companyName = aMap.get("companyName");
			String MIMEType = aMap.get("MIMEType");
			String industrySentiment = aMap.get("industrySentiment");
			String stockSentiment = aMap.get("stockSentiment");

			// A package whose values give no MIME type has its attachment treated as a PDF.
			if ( null == MIMEType )
				MIMEType = "application/pdf";

			TSSEntityList entityList = new TSSEntityList();

			// Entities are gathered in a fixed order: default deposit entity, market identifiers,
			// publisher code, company, then sector.
			addEntityIfExists(mDefaultDepositEntity, entityList, anEntityCache);
			addEntityIfExists(bloombergTicker, entityList, anEntityCache);
			addEntityIfExists(ISIN, entityList, anEntityCache);
			addEntityIfExists(SEDOL, entityList, anEntityCache);
			addEntityIfExists(RIC, entityList, anEntityCache);
			addEntityIfExists(publisherDefined, entityList, anEntityCache);

			// The company is looked up by its exact name and added only when the cache finds it.
			TSSEntity entitySymbol = anEntityCache.getEntityByName(companyName);
			if (null != entitySymbol)
				entityList.addTSSEntity(entitySymbol);

			// Include sector
			addSectorEntity(xpath, pDom, entityList, anEntityCache);

			// Each newline gains a line break tag so the text still breaks in HTML: "a\nb" becomes
			// "a<br/>\nb".
			synopsis = synopsis.replaceAll("\n", "<br/>\n");

			final StringBuilder sb = new StringBuilder();
			// StringBuilder writes a missing value as the text "null", so every label line appears
			// even when its value is absent.
			sb.append(title).append("\n\n");
			sb.append("<br/><br/>Bloomberg        : ").append(bloombergTicker)
			.append('\n');
			sb.append("<br/>RIC              : ").append(RIC).append('\n');
			sb.append("<br/>SEDOL            : ").append(SEDOL).append('\n');
			sb.append("<br/>ISIN             : ").append(ISIN).append('\n');
			sb.append("<br/>FIRSTCALL        : ").append(thompsonFirstCall)
			.append('\n');
			sb.append("<br/>PublisherDefined : ").append(publisherDefined)
			.append('\n');
			sb.append("<br/>CompanyName      : ").append(companyName)
			.append('\n');
			sb.append("<br/>IndustrySentiment: ").append(industrySentiment).append('\n');
			sb.append("<br/>stockSentiment   : ").append(stockSentiment).append('\n');
			sb.append("<br/><br/>").append(synopsis).append('\n');

			// Sized from the entity count so that each ID fills one slot, in the order the
			// entities were added.
			String[] aEntityIDArray = new String[entityList.getTSSEntityCount()];
			int i = 0;

			for (final TSSEntity entity : entityList.getTSSEntity()) {
				aEntityIDArray[i++] = entity.getEntityID();
			}

			// May be null when no contact matches; createNotifications then falls back to the
			// source display name.
			MSContactEntityBeanHib c = getMSContact(xpath, pDom);

			// Only the generated file name travels on; the HTML itself stays in the web cache.
			String aMessageBodyFileName = transferMessageBody(getHtml(sb.toString()));

			List attachments = new LinkedList();
			// The XML attachment, when given, is listed before the PDF.
			if (pRixmlAttachment != null) {
				TSSBlastEmailAttachment rixmlBlastEmailAttachment = handleAttachment(pRixmlAttachment, "application/xml");
				attachments.add(rixmlBlastEmailAttachment);
			}

			TSSBlastEmailAttachment pdfBlastEmailAttachment = handleAttachment(pPDFAttachment, MIMEType);
			attachments.add(pdfBlastEmailAttachment);

			return createNotifications(
				aMessageBodyFileName, aEntityIDArray, attachments, title, c, displayName);
		} catch (ParserConfigurationException e) {
			mLog.error("Could not configure the XML DOM parser. This probably means that the RiXML from Morgan Stanley is invalid. Check the XML.", e);
			throw new BasinException(e);
		} catch (XPathFactoryConfigurationException e) {
			mLog.error("Could not configure the XPath engine.", e);
			throw new BasinException(e);
		} catch (XPathExpressionException e) {
			mLog.error("Invalid XPath expression. This is most likely a syntax error in an XPath that should have been caught in testing. ", e);
			throw new BasinException(e);
		} catch (SAXException e) {
			mLog.error("SAX XML parser exception. This probably means that the RiXML from Morgan Stanley is invalid. Check the XML. ", e);
			throw new BasinException(e);
		} catch (IOException e) {
			mLog.error("Failure to write or read from disc. Could be out of disc space or permissions issue.", e);
			throw new BasinException(e);
		} catch (FileTransferException e) {
			mLog.error("Could not FTP transfer files to TRMS. Could be the ftpd is not responding, out of disc space or a very bad network issue.", e);
			throw new BasinException(e);
		} catch (NamingException e) {
			mLog.error("Could not access EJB 3.0 bean. Is JNDI working?", e);
			throw new BasinException(e);
		} catch (Exception e) {
			mLog.error("Unexpected exception", e);
			throw new BasinException(e);
		}
	}

	private MSContactEntityBeanHib getMSContact(XPath pXPath, Document pDom) throws Exception {
		// Reads the person ID of the primary member of the primary source organization; a STRING
		// evaluation yields an empty string when no node matches.
		String path = "/Research/Product/Source/Organization[@primaryIndicator='Yes']/PersonGroup/PersonGroupMember[@primaryIndicator='Yes']/Person/@personID";
		String uuid = (String)pXPath.evaluate(path, pDom, XPathConstants.STRING);
		path = "/Research/Product/Source/Organization[@primaryIndicator='Yes']/OrganizationName";
		String sourceCompanyName = (String)pXPath.evaluate(path, pDom, XPathConstants.STRING);
		// Without a contact found by that ID the method returns null and the organization name is
		// not used.
		MSContactEntityBeanHib e = MSContactAttempt.find(uuid, FindBy.UUID);
		if (e == null)
			return null;
		if (sourceCompanyName != null) {
			String n = sourceCompanyName.trim();
			// A blank organization name leaves the contact's stored company name as it is; a
			// non-blank one is stored untrimmed.
			if (n.equals("") == false)
				e.setCompanyName(sourceCompanyName);
		}
		return e;
	}

	protected BlastEmailWebCache getBlastWebCache() {
		return mBlastWebCache;
	}

	protected String transferMessageBody(String pMessageBody) {
		// Each call makes a fresh name such as "<guid>.html", so bodies cached one after another
		// get distinct file names.
		String messageBodyFileName = Guid.generateGUID(this) + ".html";
		getBlastWebCache().cacheMessageBody(pMessageBody, messageBodyFileName);
		return messageBodyFileName;
	}

	public TSSNotification createNotifications(String pMessageBodyFileName, String[] pArrayOfEntityIDs,
		List pBlastEmailAttachments, String pSubject, MSContactEntityBeanHib pMSContact, String pSourceName)
	throws Exception {
		final TSSNotificationType notifType = new TSSNotificationType();
		notifType.setTSSNotifTypeName(TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL);

		final TSSBlastEmailNotifDetails details = new TSSBlastEmailNotifDetails();
		details.setCachedEmailFilename(pMessageBodyFileName);
		// The full link is the cache base URL joined to the file name with a single slash.
		details.setFullEmailLink(getBlastWebCache().getURLWithoutFile() + "/"
			+ pMessageBodyFileName);
			final File file = new File(WEB_CACHE_PATH
				+ pMessageBodyFileName);
			// The size is filled in only when the cached body is found under WEB_CACHE_PATH;
			// otherwise a warning is logged and no size is set.
			if (file.exists()) {
				details.setFilesize(file.length());
			} else {
				mLog.warn("Blast email not found in web cache: " + pMessageBodyFileName);
			}

			details.setSubject(pSubject);

			// if MSContact not found, record each source and add "unknown" as from person
			String fromEmailAddress = "unknown_" + pSourceName.replaceAll(" ", "") + "@email.com";
			String contactID = null;
			// A found contact replaces the personal name and source name with its composed name,
			// and replaces the address and contact ID only where it has them.
			if (pMSContact != null) {
				pSourceName = pMSContact.composeName();
				if (pMSContact.getEmailAddress() != null)
					fromEmailAddress = pMSContact.getEmailAddress();
				if (pMSContact.getContactID() != null)
					contactID = pMSContact.getContactID();
				TSSContact c = pMSContact.createTSSContact();
				details.setTSSContact(c);
			}
			details.setFromPersonalName(pSourceName);
			details.setSourceName(pSourceName);
			details.setFromEmailAddress(fromEmailAddress);
			if (contactID != null)
				details.setContactID(contactID);

			details.setTSSBlastEmailAttachmentList(pBlastEmailAttachments);

			final TSSNotification notif = new TSSNotification();
			// The notification gets its own GUID and the current time in milliseconds since the
			// epoch.
			notif.setNotificationID(Guid.generateGUID(this));
			notif.setTime(new Date().getTime());
			notif.setTSSNotificationType(notifType);

			notif.setTSSBlastEmailNotifDetails(details);
			notif.setEntityID(pArrayOfEntityIDs);

			return notif;
	}

	protected TSSBlastEmailAttachment handleAttachment(File pAttachement,
		String pContentType) throws IOException {
		// With no file or no content type nothing is cached and null is returned.
		if (null != pAttachement && null != pContentType) {
			String fileExtension = getFileExtension(pAttachement.getName(), pContentType);
			// The cached copy gets a GUID name with the derived extension, while the title below
			// keeps the original name.
			String filename = Guid.generateGUID(this)
			+ fileExtension;
			String url = getBlastWebCache().cacheAttachment(pAttachement,
				filename);
			TSSBlastEmailAttachment blastAtt = new TSSBlastEmailAttachment();
			blastAtt.setFileExtension(fileExtension);
			blastAtt.setFileName(filename);
			blastAtt.setFullFileLink(url);
			final File file = new File(WEB_CACHE_PATH + filename);
			// Size and hash are recorded only when the copy is found at the cache path; a failed
			// hash is logged and the attachment is still returned without a hash.
			if (file.exists()) {
				blastAtt.setFilesize(file.length());
				try {
					blastAtt.setHash(mTamaleConnectorKit.calculateHash(file));
				} catch (IOException ioe) {
					mLog.warn("Failed to calculate hash of blast email attachment " + filename, ioe);
				}
			} else {
				mLog.warn("Blast email attachment not found in web cache: " + filename);
			}

			blastAtt
			.setTitle(getFilenameWithoutExtension(pAttachement.getName()));

			return blastAtt;
		}

		return null;
	}

	private void initializeWebCache() throws NamingException, Exception {
		// Uses the same root and relative parts that make up WEB_CACHE_PATH.
		mBlastWebCache = new BlastEmailWebCache(WEB_CACHE_ROOT_PATH, WEB_CACHE_RELATIVE_PATH);
	}
}
