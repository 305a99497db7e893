/*
 * Helpers for an email adapter, all static. The only state they share is the logger. Sending
 * builds a JavaMail SMTP session from the configured host, port and timeouts, then sends a
 * MimeMessage or raw RFC 822 text to its TO recipients. Lookups go through backend session beans
 * fetched from EjbUtil, with naming failures rewrapped as BasinException; they build single-item
 * FIND commands for entries, entry types and contacts, or format dates. Attachment building copies
 * stored files into OS temp files; the caller gathers these and later deletes them with
 * removeTempFiles. There are also stream and file copy helpers and an external process runner with
 * a timeout.
 */
package com.pelvatra.email.util;

import com.sun.mail.smtp.SMTPTransport;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryTypeList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.DateConversionSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.interfaces.EntryTypeSession;
import com.pelvatra.basin.interfaces.FileListSession;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.email.configuration.IEmailConfiguration;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.util.CommonStringUtils;
import com.pelvatra.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringBufferInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.TimerTask;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.naming.NamingException;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.MultipartPostMethod;
import org.apache.commons.httpclient.methods.multipart.StringPart;
import org.apache.log4j.Logger;

/**
 * Various helper methods for sending emails
 */
public class EmailUtils {

	private static Logger mLog = Logger.getLogger(EmailUtils.class);

	/**
	 * Each session getter fetches the bean from EjbUtil on every call, with no caching here. It
	 * turns NamingException into BasinException, so callers handle a single checked type.
	 */
	private static EntryListSession getEntrySession() throws BasinException {
		try {
			return EjbUtil.getInstance(EntryListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}
	
	private static EntryFileListSession getEntryFileSession() throws BasinException {
		try {
			return EjbUtil.getInstance(EntryFileListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}
	
	private static FileListSession getFileListSession() throws BasinException {
		try {
			return EjbUtil.getInstance(FileListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}
	
	private static DateConversionSession getDateConversionSession() throws BasinException {
		try {
			return EjbUtil.getInstance(DateConversionSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}
	
	private static LoginSession getLoginSession() throws BasinException {
		try {
			return EjbUtil.getInstance(LoginSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}
	
	private static EntryTypeSession getEntryTypeSession() throws BasinException {
		try {
			return EjbUtil.getInstance(EntryTypeSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}

	private static ContactListSession getContactSession() throws BasinException {
		try {
			return EjbUtil.getInstance(ContactListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}
	
	/**
	 * Sends the message to the given recipients. If no session is given, one is created from the
	 * email adapter configuration.
	 */
	public static void sendMimeMessage(MimeMessage pMimeMessage, InternetAddress[] pRecipients, List<String> pCCRecipients, Session pSession) throws MessagingException, Exception {
		// Declared outside the try so the finally block can close the transport, even when a later
		// step such as connect fails.
		SMTPTransport transport = null;
        try{
        	Session aSession = pSession;
        	// A null session is built exactly as createSession() does, from the email adapter
        	// configuration and the interface's default timeouts.
        	if (null == pSession) {
	    		aSession = createSession(
	    			EmailAdapterConfiguration.getInstance().getEmailSMTPServerAddress(),
					String.valueOf(EmailAdapterConfiguration.getInstance().getEmailSMTPServerPortAddress()),
					IEmailConfiguration.SOCKET_CONNECTION_TIMEOUT,
					IEmailConfiguration.SOCKET_IO_TIMEOUT);
        	}

			transport = (SMTPTransport) aSession.getTransport("smtp");
        	// connect() takes no arguments, so host, port and timeouts come from the session
        	// properties set in createSession.
        	transport.connect();
        	
        	// This replaces any TO addresses already on the message rather than adding to them.
        	pMimeMessage.setRecipients(MimeMessage.RecipientType.TO, pRecipients);
        	
        	mLog.info("Sending email to the following recipients: ");
        	for(InternetAddress address: pRecipients){
        		mLog.info(address.getAddress());
        	}
        	
        	// CC is set only for a non-empty list. Each string is parsed by the InternetAddress
        	// constructor, so one malformed address throws before anything is sent. CC goes into
        	// the header only, because sendMessage below is given just the TO list.
        	if (null != pCCRecipients && pCCRecipients.size() > 0) {
        		InternetAddress[] addresses = new InternetAddress[pCCRecipients.size()];
        		int i = 0;
        		for (String address : pCCRecipients) {
        			addresses[i++] = new InternetAddress(address);
        		}
        		pMimeMessage.setRecipients(MimeMessage.RecipientType.CC, addresses);
        	}
        	// saveChanges brings the message headers in line with the recipient changes before the
        	// send.
        	pMimeMessage.saveChanges();
        	
        	try {
            	// getRecipients returns null when the message has no TO header; that case is
            	// logged and no send is tried.
            	if(pMimeMessage.getRecipients(MimeMessage.RecipientType.TO)!=null){
            		// **** BEGIN CAUTION **** //
            		// If you would like to add another recipient to the mail, do NOT use transport.addRecipents!
            		// Add it to the mime message using pMimeMessage.setRecipients(MimeMessage.RecipientType.TO, pRecipients);
		        	// and call transport.sendMessage(pMimeMessage, pMimeMessage.getRecipients(MimeMessage.RecipientType.TO)) here...
		        	// **** END CAUTION **** //
		        	transport.sendMessage(pMimeMessage, pMimeMessage.getRecipients(MimeMessage.RecipientType.TO));
            	}
            	else{
            		mLog.error("No recipients for email notification. No email will be sent. Subject: " + pMimeMessage.getSubject());
            	}
            } catch (SendFailedException sfe) {
            	mLog.error("Cannot send mail with subject: " + pMimeMessage.getSubject(), sfe);
            }
        	
        } finally {
        	// Close errors are logged, not thrown, so they cannot replace an exception already
        	// leaving the try block.
        	if (transport != null) {
        		try {
        			transport.close();
        		} catch (MessagingException e) {
        			mLog.error("Error while closing connection to SMTP.", e);
        		}
        	}
        }
	}
	
	/**
	 * Parses raw RFC 822 text into a MimeMessage and sends it to the addresses in its TO header.
	 * Any failure is logged and rethrown as BasinException. The SMTP dialogue is captured in
	 * memory and logged at debug level on both success and failure.
	 */
	public static void sendEmail(String pRFC822Text) throws BasinException {
		SMTPTransport transport = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

		try
        {
    		Session aSession = createSession(
    			EmailAdapterConfiguration.getInstance().getEmailSMTPServerAddress(),
				String.valueOf(EmailAdapterConfiguration.getInstance().getEmailSMTPServerPortAddress()),
				IEmailConfiguration.SOCKET_CONNECTION_TIMEOUT,
				IEmailConfiguration.SOCKET_IO_TIMEOUT);

    		// Debug output goes to the in-memory PrintStream, not the console, so the finally
    		// block can log the whole session.
    		aSession.setDebug(true);
    		aSession.setDebugOut(ps);

    		MimeMessage aMessage = new MimeMessage(aSession, new StringBufferInputStream(pRFC822Text));
        	transport = (SMTPTransport) aSession.getTransport("smtp");
        	transport.connect();
        	// Only TO recipients are passed as the envelope, so CC or BCC headers in the text get
        	// no copy.
        	transport.sendMessage(aMessage, aMessage.getRecipients(MimeMessage.RecipientType.TO));
        } 
		catch (Exception e) {
			mLog.error("SMTP Error: ", e);
			throw new BasinException(e);
		} finally {
        	mLog.debug("SMTP Output follows");
        	try {
				mLog.debug(baos.toString("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				mLog.error("Does not support UTF-8.", e);
			}
        	
        	if (transport != null) {
        		try {
        			transport.close();
        		} catch (MessagingException e) {
        			mLog.error("Error while closing connection to SMTP. Continuing...", e);
        		}
        	}
        }
	}
	
	/**
	 * Returns "" when the entry cannot be copied, null when the backend finds no match, and
	 * otherwise the blurb of the first match. The marshal and unmarshal round trip puts a fresh
	 * TSSEntry into the command, leaving the caller's object out of it.
	 */
	public static String getPlainBody(TSSEntry pEntry) throws BasinException {
		String result = "";
		TSSEntry tmpEntry = null;
		try {
			StringWriter sw = new StringWriter();
			pEntry.marshal(sw);
			tmpEntry = TSSEntry.unmarshal(new StringReader(sw.toString()));
		}catch(Exception e) {
			mLog.error(e);
			return result;
		}
		// create new command
		TSSCacheCommand cmd = new TSSCacheCommand();

		// set changeTarget to "Entry"
		cmd.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);

		// set command to "find"
		cmd.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);

		// add TSSEntry to command and send
		cmd.setTSSEntryList(new TSSEntryList());
		// The command carries exactly one entry, the copy, as the FIND criterion for
		// getPlainBodyElement.
		cmd.getTSSEntryList().addTSSEntry(tmpEntry);
		
		TSSCacheCommand pResult = getEntrySession().getPlainBodyElement(cmd);

		if (pResult != null && pResult.getTSSEntryList() != null && pResult.getTSSEntryList().getTSSEntryCount() > 0) {
			// Only the first returned entry counts; its version's blurb is the plain body.
			return pResult.getTSSEntryList().getTSSEntry(0).getTSSEntryVersion().getBlurb();
		}
		else {
			return null;
		}
	}
	
	public static String runCSSInliner(String pMsg){
		try{
			// Posts the message to the local sanitizer service; on any failure the original message is returned
			HttpClient restapiclient = new HttpClient();
	    	String fullURL =  "http://localhost:6256/notif_sanitizer/";
	    	
			MultipartPostMethod restpost = new MultipartPostMethod(fullURL);

			// The whole message goes in a single multipart field named "input", encoded as UTF-8.
			restpost.addPart(new StringPart("input", pMsg, "UTF-8"));
			
			restpost.releaseConnection();
	    		    	
			int httpResponse = restapiclient.executeMethod(restpost);
			
			// A non-200 status logs the service's response body at info level and returns the
			// input unchanged.
			if (httpResponse != 200){
				mLog.info("Error from inliner");
				mLog.info(restpost.getResponseBodyAsString());
				return pMsg;
			}
			// The response bytes are decoded as UTF-8, matching the request encoding.
			return new String(restpost.getResponseBody(), "UTF-8");
		}catch(HttpException he){
			return pMsg;
		}catch(IOException ioe){
			return pMsg;
		}catch(Exception ex){
			return pMsg;
		}
	}
	
	public static String getFormattedBody(TSSEntry pEntry) throws BasinException {
		return getEntrySession().getFormattedBody(pEntry);
	}

	public static TSSEntryEntityList getEntryEntityList(TSSEntry pEntry) throws Exception {
		return getEntrySession().getEntryEntityList(pEntry);
	}

	public static String getRemoteFilename(TSSEntryFile pEntryFile) throws Exception{
		return getEntryFileSession().checkFilename(pEntryFile.getFilename());
	}
	
	/**
	 * The entity ID must resolve to a login; that login's ID is what the date conversion session
	 * uses to format the date, without the time.
	 */
	public static String getDisplayableDate(String pEntityID, Date pDate) throws Exception {
		TSSLogin pLogin = getLoginSession().findByEntityID(pEntityID);
		return getDateConversionSession().getDisplayableDateNoTime(pLogin.getLoginID(), pDate);
	}

	/**
	 * The same login resolution as getDisplayableDate, but the date is formatted with its time.
	 */
	public static String getDisplayableDateWithTime(String pEntityID, Date pDate) throws Exception {
		TSSLogin pLogin = getLoginSession().findByEntityID(pEntityID);
		return getDateConversionSession().getDisplayableDate(pLogin.getLoginID(), pDate);
	}
	
	/**
	 * The probe carries both ID and name; findByIDOrName decides how they are matched. The first
	 * returned type is the result, or null when there is none.
	 */
	public static TSSEntryType findEntryType(String pTypeID, String pTypeName) throws Exception{
		TSSCacheCommand pCommand = new TSSCacheCommand();
		// set changeTarget to "EntryType"
		pCommand.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRYTYPE);
		
		TSSEntryTypeList typeList = new TSSEntryTypeList();
		TSSEntryType type = new TSSEntryType();
		type.setTypeID(pTypeID);
		type.setTypeName(pTypeName);
		
		typeList.addTSSEntryType(type);
		pCommand.setTSSEntryTypeList(typeList);

		// set command to "find"
		pCommand.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);
		
		TSSCacheCommand pRet = getEntryTypeSession().findByIDOrName(pCommand);
		
		if(pRet != null && pRet.getTSSEntryTypeList() != null && pRet.getTSSEntryTypeList().getTSSEntryTypeCount() > 0){
			return pRet.getTSSEntryTypeList().getTSSEntryType(0);
		}
		return null;
	}
	
	public static Session createSession() throws NamingException, BasinException, Exception {
		return createSession(EmailAdapterConfiguration.getInstance().getEmailSMTPServerAddress(),
		                     String.valueOf(EmailAdapterConfiguration.getInstance().getEmailSMTPServerPortAddress()),
                             IEmailConfiguration.SOCKET_CONNECTION_TIMEOUT, IEmailConfiguration.SOCKET_IO_TIMEOUT);
	}
	
	/**
	 * String.valueOf on a String argument returns it unchanged, or "null" for null, so the port
	 * reaches the properties as given.
	 */
	public static Session createSession(String pSMTPServer, String pSMTPPort) {
		return createSession(pSMTPServer, String.valueOf(pSMTPPort), IEmailConfiguration.SOCKET_CONNECTION_TIMEOUT, IEmailConfiguration.SOCKET_IO_TIMEOUT);
	}
	
	public static Session createSession(String pSMTPServer, String pSMTPPort,
                                        int pSocketConnectionTimeout, int pSocketIOTimeout) {
		Properties properties = new Properties();
		// sendpartial true lets a send go on past rejected addresses, reporting them afterwards
		// through SendFailedException; reportsuccess false means successful deliveries raise no
		// exception.
		properties.setProperty("mail.smtp.sendpartial",  "true");
		properties.setProperty("mail.smtp.reportsuccess",  "false");
		
		properties.setProperty("mail.smtp.host", pSMTPServer);
		properties.setProperty("mail.smtp.port",  pSMTPPort);
		// The JavaMail connect and socket read timeouts are taken in milliseconds, stored as
		// strings.
		properties.put("mail.smtp.connectiontimeout", String.valueOf(pSocketConnectionTimeout));
		properties.put("mail.smtp.timeout", String.valueOf(pSocketIOTimeout));
		properties.put("mail.transport.protocol", "smtp");
		Session session = null;
		// getInstance makes a new session each call, with no authenticator, so sessions never
		// share properties.
		session = Session.getInstance(properties, null);
		return session;
	}

	/**
	 * Makes sure four configured working directories exist. Any exception, including a
	 * configuration failure, is logged and swallowed, so callers never see it.
	 */
	public static void verifyPicholaFolders() {
		try {
			EmailAdapterConfiguration eac = EmailAdapterConfiguration.getInstance();
			verifyFolder(eac.getAwaitingConfStoreDir());
			verifyFolder(eac.getIncomingTempDir());
			verifyFolder(eac.getOutgoingTempDir());
			verifyFolder(eac.getPersistentQueueDir());
		} catch (Exception e) {
			mLog.error("Could not create email adapter folders.", e);
		}
	}
	
	private static void verifyFolder(String sPath) {
		File f = null;
		f = new File(sPath);
        if(!f.exists()) {
        	f.mkdirs();
        }
	}
	
	/**
	 * Returns a new list holding the same entry objects whose class is File, in input order; the
	 * input list is not changed.
	 */
	public static TSSEntryList getDocuments(TSSEntryList pTSSEntryList){
		TSSEntryList docList = new TSSEntryList();
		for(TSSEntry entry: pTSSEntryList.getTSSEntry()){
			if(TSEntry.EntryClass.File.equals(entry.getEntryClass())){
				docList.addTSSEntry(entry);
			}
		}		
		return docList;
	}

	/**
	 * Returns the first Note or Event in list order, or null after logging an error when there is
	 * none.
	 */
	public static TSSEntry getNoteOrEvent(TSSEntryList pTSSEntryList){
		for(TSSEntry entry: pTSSEntryList.getTSSEntry()){
			if(TSEntry.EntryClass.Note.equals(entry.getEntryClass()) || TSEntry.EntryClass.Event.equals(entry.getEntryClass())){
				return entry;
			}
		}
		mLog.error("No note entry in list");
		return null;
	}
	
	public static boolean isNoteOrEvent(TSSEntry pTSSEntry){
		if(null != pTSSEntry){
			return TSEntry.EntryClass.Note.equals(pTSSEntry.getEntryClass()) || TSEntry.EntryClass.Event.equals(pTSSEntry.getEntryClass());
		}
		else{
			return false;
		}
	
	}
	
	/**
	 * Returns null for an empty list, so callers must check for it. Otherwise it returns a "mixed"
	 * multipart with one part per retrieved file; a file that cannot be retrieved is logged and
	 * skipped.
	 */
	public static MimeMultipart handleAttachments(List<TSSEntry> pAttachments, List<File> pBodyPartFileList) throws Exception, MessagingException {
		
		if (pAttachments.size() == 0) {
			return null;
		}
	    MimeMultipart multipartMixed = new MimeMultipart("mixed");
	    
        File outgoingTempDir = getTmpDir();
	    // The counter starts at 1 inside the loop, so the third attachment is written to
	    // attach3.tmp in the OS temp directory.
	    int i=0;
	    for (TSSEntry attachment : pAttachments) {
	    	i++;
			TSSEntryVersion version = attachment.getTSSEntryVersion();
	  		
			File tempFile = null;
        	boolean fileIsRetrieved;
        	try {
                tempFile = new File(outgoingTempDir + File.separator + "attach" + i + ".tmp");
                // getFile reports failure by returning false, not by throwing, so a missing file
                // lands in the else branch.
                fileIsRetrieved = EmailUtils.getFile(version, tempFile.getAbsolutePath());

                if (fileIsRetrieved) {
        			MimeBodyPart attachmentPart = new MimeBodyPart();
        			DataSource source = new FileDataSource(tempFile);
        			attachmentPart.setDataHandler(new DataHandler(source));
        			// Title and extension are joined with no separator added: a title "Report" and
        			// extension ".pdf" give "Report.pdf".
        			attachmentPart.setFileName(version.getTitle() + version.getTSSEntryFile().getFileExtension());
        			
        			// Sets Content-Type explicitly from the extension's mapping rather than
        			// leaving it to the data handler.
        			attachmentPart.setHeader("Content-Type", getMIMEType(version.getTSSEntryFile().getFileExtension()));
        			
        			multipartMixed.addBodyPart(attachmentPart);
        		} else {
        			mLog.error("Could not retrieve file: " + version.getFileID() + "(" + version.getTitle() + ")");
        		}
            } finally {
            	// Every temp file, retrieved or not, goes to the caller's list. The files must
            	// outlive this method because FileDataSource reads them only when the message is
            	// written; removeTempFiles deletes them afterwards.
            	if (tempFile != null) {
            		pBodyPartFileList.add(tempFile);
            		tempFile = null;
            	}
            }   
		}
		return multipartMixed;
	}

	/**
	 * Deletes only entries that exist and are not directories; each delete result is ignored.
	 */
	public static void removeTempFiles(List<File> pFileList) {
		for (File f : pFileList) {
			if (f.exists() && !f.isDirectory()) {
				f.delete();
			}
		}
	}
	
	/**
	 * The entity ID is used as the contact ID in a single-contact FIND. The first match is
	 * returned, or null when there is none.
	 */
	public static TSSContact lookupContactByEntityID(String pEntityID) throws Exception{
		TSSContact result = null;
		
		TSSContact contact = new TSSContact();
		contact.setContactID(pEntityID);
		
		
		TSSContactList contactList = new TSSContactList();
		contactList.addTSSContact(contact);
		
		TSSCacheCommand command = new TSSCacheCommand();
		command.setChangeTarget(TSSCacheCommandChangeTargetType.CONTACT);
		command.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);
		command.setTSSContactList(contactList);

		TSSCacheCommand findCommand = getContactSession().findCommand(command);
		
		if(null != findCommand && null != findCommand.getTSSContactList() && findCommand.getTSSContactList().getTSSContactCount() > 0){
			result = findCommand.getTSSContactList().getTSSContact(0);
		}
		
		return result;
	}
	
	/**
	 * The source path is a fixed directory prefix plus the name returned by checkFilename. Returns
	 * false when the version has no file record or when any lookup or copy step throws, logging
	 * the exception in that case.
	 */
	public static boolean getFile(TSSEntryVersion pEntryVersion, String pLocalFilename) {
		
		TSSEntryFile entryFile = pEntryVersion.getTSSEntryFile();
		if(entryFile == null) {
			return false;
		}
		
		try {
			
			String noteFile = "/home/tsdata/" + getEntryFileSession().checkFilename(entryFile.getFilename());
			
			copy(noteFile, pLocalFilename);
			
			return true;
		} catch (Exception e) {
			mLog.error("Error obtaining file from server", e);
			return false;
		} 
	}
	
	/**
	 * If the target cannot be opened, the input stream is closed before the exception is rethrown.
	 * After that, the stream copy owns and closes both streams; an existing target file is
	 * overwritten.
	 */
	public static void copy(String fromFileName, String toFileName) throws IOException {
		FileInputStream in = new FileInputStream(fromFileName);
		FileOutputStream out;
		try {
			out = new FileOutputStream(toFileName);
		} catch (IOException e) {
			in.close();
			throw e;
		}
		copy(in, out);
     }
	
	/**
	 * Copies in 4096-byte chunks until read returns -1. Both streams are always closed in finally,
	 * with close errors ignored, so callers must not use either stream afterwards.
	 */
	public static void copy(InputStream pFromInputStream, OutputStream pToOutputStream) throws IOException {
	    try {
	    	byte[] buffer = new byte[4096];
	    	int bytesRead;
	    	while ((bytesRead = pFromInputStream.read(buffer)) != -1) {
	    		pToOutputStream.write(buffer, 0, bytesRead);
	    	}
	    } finally {
	    	if (pFromInputStream != null) {
	    		try {
	    			pFromInputStream.close();
	    		} catch (IOException e) {
	    			// ignore
	    		}
	    	}
	    	if (pToOutputStream != null) {
	    		try {
	    			pToOutputStream.close();
	    		} catch (IOException e) {
	    			// ignore
	    		}
	    	}
	    }
	}
	
	public static String getMIMEType(String pExtension) {
		// The extension lookup is delegated to the shared mapping repository instance.
		return ExtensionMIMETypeMappingRepository.getInstance().getMIMEType(pExtension);
	}
	
	/**
	 * Returns a File pointer to the OS temporary directory
	 * @return File pointer to OS temporary directory
	 */
	public static File getTmpDir() throws Exception {
		
		// The property is read on every call, so a change to java.io.tmpdir takes effect at once.
		return new File(System.getProperty("java.io.tmpdir"));
	}
	
	/**
	 * Runs the command, waits for it and returns its exit code; exceptions are logged and
	 * rethrown. Null arguments become empty strings, since Runtime.exec does not accept null array
	 * elements.
	 */
	public static int exec(final String... command) throws Exception {
		   final long timeout = 30000;
		   int returnVal = -1;
		   InputStream ss[] = { null, null };
		   final String cmd[] = new String[command.length];
		   try {
               // Replace null arguments with empty strings
               for (int i = 0; i < command.length; i++) {
                   if (command[i] == null) {
                       cmd[i] = "";
                   } else {
                       cmd[i] = command[i].toString();
                   }
               }
			   final Process p = Runtime.getRuntime().exec(cmd);
			   ss = new InputStream[] { p.getInputStream(), p.getErrorStream() };

			   long startTime = System.currentTimeMillis();
			   // The alarm's runnable destroys the process once the 30000 timeout passes. The
			   // TimerTask is cancelled after waitFor returns, so a process that finishes in time
			   // is not touched.
			   TimerTask tt = Util.alarm(timeout, new Runnable() {public void run() { mLog.error("Exec of fetchmail timeout expired. Killing external process."); p.destroy();}});
			   final InputStream stdout = ss[0];
			   // stdout is drained and discarded on a daemon thread while stderr is read on this
			   // thread, so a full pipe cannot stall the child. The daemon flag stops the drainer
			   // from keeping the JVM alive.
			   Thread drain = new Thread(new Runnable() {public void run() { try { byte[] b = new byte[4096]; while (stdout.read(b) != -1) { } } catch (IOException e) { } }});
			   drain.setDaemon(true);
			   drain.start();

            String stderr = CommonStringUtils.streamToString(ss[1]);

				CommonStringUtils.discardStream(ss);
				// waitFor blocks until the process exits on its own or is destroyed by the alarm.
				returnVal = p.waitFor();
				mLog.debug("waitFor returns after" + (System.currentTimeMillis() - startTime) + " millis.");
				tt.cancel();
				p.destroy();
				
				// A non-zero exit is logged with the space-joined command and the captured stderr,
				// but is still returned rather than thrown.
				if (returnVal != 0) {
			        mLog.error(CommonStringUtils.concat(' ', cmd) + " returned an error value(" + returnVal + ") and said: " + stderr);
				}
		  } catch (Exception ex) {
			  mLog.error(ex);
              CommonStringUtils.discardStream(ss);               
              throw ex;
		  } finally {
			  CommonStringUtils.discardStream(ss);
		  }
		  return returnVal;
	}
	
	
}
