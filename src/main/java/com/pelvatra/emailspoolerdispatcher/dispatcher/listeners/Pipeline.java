package com.pelvatra.emailspoolerdispatcher.dispatcher.listeners;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSBlastEmailAttachment;
import com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryTypeList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.TSSNotificationType;
import com.pelvatra.basin.encoding.types.DisplayDateTime;
import com.pelvatra.basin.encoding.types.PicholaDepositPreferencesPreferenceType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;
import com.pelvatra.basin.entry.type.EntryTypeXMLEncoder;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryTypeSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.connector.filetransfer.FileTransferClient;
import com.pelvatra.email.util.EmailUtils;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.DepositPreferenceException;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.EmailSpoolerDispatcherException;
import com.pelvatra.emailspoolerdispatcher.mail.bounce.MultipleContactsNotification;
import com.pelvatra.emailspoolerdispatcher.mail.bounce.PartialDepositNotification;
import com.pelvatra.emailspoolerdispatcher.mail.generator.DefaultBodyFramer;
import com.pelvatra.emailspoolerdispatcher.mail.generator.DefaultHtmlBodyGenerator;
import com.pelvatra.emailspoolerdispatcher.mail.generator.DefaultPlainTextBodyGenerator;
import com.pelvatra.emailspoolerdispatcher.mail.generator.HtmlBodyGenerator;
import com.pelvatra.emailspoolerdispatcher.mail.generator.PlainTextBodyGenerator;
import com.pelvatra.emailspoolerdispatcher.mail.util.BlastEmailWebCache;
import com.pelvatra.emailspoolerdispatcher.mail.util.ExtensionMIMETypeMappingRepository;
import com.pelvatra.emailspoolerdispatcher.mail.util.IncomingSubjectMatcher;
import com.pelvatra.emailspoolerdispatcher.nagios.NagiosCheck;
import com.pelvatra.emailspoolerdispatcher.rules.models.EmailContextFact;
import com.pelvatra.emailspoolerdispatcher.rules.operations.EntryTypeMatching;
import com.pelvatra.util.Guid;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NamingException;

import org.apache.james.mime4j.dom.BinaryBody;
import org.apache.james.mime4j.dom.Body;
import org.apache.james.mime4j.dom.Entity;
import org.apache.james.mime4j.dom.Header;
import org.apache.james.mime4j.dom.Message;
import org.apache.james.mime4j.dom.Multipart;
import org.apache.james.mime4j.dom.SingleBody;
import org.apache.james.mime4j.dom.TextBody;
import org.apache.james.mime4j.dom.address.Address;
import org.apache.james.mime4j.dom.address.AddressList;
import org.apache.james.mime4j.dom.address.Mailbox;
import org.apache.james.mime4j.dom.address.MailboxList;
import org.apache.james.mime4j.message.BodyPart;
import org.apache.james.mime4j.message.DefaultMessageBuilder;
import org.apache.james.mime4j.message.DefaultMessageWriter;
import org.apache.james.mime4j.stream.Field;
import org.apache.james.mime4j.stream.MimeConfig;
import org.apache.log4j.Logger;

public class Pipeline
{
    private static final Logger mLog = Logger.getLogger(Pipeline.class);

    /**
     * Root URL used for embedded images for Blast Emails.
     */
    public static final String ROOT_URL_EMBEDDED_IMAGES_BLASTEMAILS = "/cache/notif/";

    /**
     * Root URL used for embedded images for Direct Deposits.
     */
    public static final String ROOT_URL_EMBEDDED_IMAGES_DIRECTDEPOSIT = "/tweb";

    /**
     * directory for temporary files
     */
    public static final String TEMP_DIRECTORY = "/tmp/";

    /**
     * Root for the web cache
     */
    public static final String WEB_CACHE_ROOT_PATH = "/home/tsdata/";

    /**
     * The relative path of the web cache
     */
    public static final String WEB_CACHE_RELATIVE_PATH = "cache/notif/";

    /**
     * Absolute path for the web cache.
     */
    public static final String WEB_CACHE_PATH = WEB_CACHE_ROOT_PATH +
        WEB_CACHE_RELATIVE_PATH;
    
    public static final int ATTACHMENT_FILENAME_MAX_LENGTH = 128;
    public static final int ATTACHMENT_FILENAME_MAX_EXTENSION = 16;

    /**
     * <p>
     * Style used to fix Outlook-beautified emails. These emails will not retain their
     * formating in most web browsers so this style is added to the note to ensure
     * the formating is not lost.
     * </p>
     */
    public static final String OUTLOOK_CSS_STYLE = "<style>" +
        "p.MsoListParagraph, li.MsoListParagraph, div.MsoListParagraph" +
        "{\tmargin-left:.5in;margin-top:0in;margin-bottom:0in;margin-bottom:.0001pt;}" +
        "p.MsoNormal, li.MsoNormal, div.MsoNormal" +
        "{\tmargin:0in;margin-bottom:.0001pt;}" +
        "</style>";

    /**
     * BASE DIRECTORY USED BY METRO SERVER
     */
    public static final String BASE_DIR = "/home/tsdata/";
    
    /**
     * Blast Email Web Cache.
     */
    private BlastEmailWebCache mBlastWebCache;

    /**
     * Constructor.
     */
    public Pipeline()
        throws NamingException, Exception
    {
        initializeWebCache();
    }

    /**
     * Return the Blast Email web cache.
     */
    public BlastEmailWebCache getBlastWebCache()
    {
        return mBlastWebCache;
    }

    /**
     * Utility method to set the Blast Email web cache. The web cache should only
     * be initialized once per instance of the adapter.
     *
     * @pre pBlastWebCache != null
     */
    public void setBlastWebCache(BlastEmailWebCache pBlastWebCache)
    {
        mBlastWebCache = pBlastWebCache;
    }

    /**
     * Returns true if this part should be treated as an attachment.
     *
     * @param pBody
     * @pre pBody != null
     */
    public boolean isAttachment(Body pBody)
    {
        //see if it's an attachment
        return pBody instanceof BinaryBody ||
               (pBody.getParent() != null &&
               !"inline".equals(pBody.getParent().getDispositionType()) &&
                "attachment".equals(pBody.getParent().getDispositionType())) ||
               (mimeTypeIn(pBody, new String[] { "application", "message", "image", "audio", "video" }) ||
                (getFilename(pBody) != null));
    }

    /**
     * Method getDepositPreference.
     * @param pEC The email context
     * @param pMimeMessage The Apache mime4j message object returned from parsing the RFC 822 email text
     * @return PicholaDepositPreferencesPreferenceType
     */
    public PicholaDepositPreferencesPreferenceType getDepositPreference(EmailContextFact pEC, Message pMimeMessage)
    {
        PicholaDepositPreferencesPreferenceType aPreference = null;
        try
        {
            if (pEC.getSubmitter() == null)
            {
                pEC.setSubmitter(findSubmitter(pEC, pMimeMessage));
            }
        }
        catch (EmailSpoolerDispatcherException e)
        {
            mLog.warn("Cannot find sender.", e);
        }

        try
        {
            aPreference = PicholaDepositPreferencesPreferenceType.valueOf(EmailAdapterConfiguration.getInstance()
                .getDepositPreference(pEC.getSubmitter().getLoginID()).toString());
        }
        catch (Exception e)
        {
            mLog.warn("Cannot read preferences file.", e);
        }
        return aPreference;
    }

    /**
     * Method processIncomingDirectDepositEmail.
     * @param pEC The email context
     * @param pMimeMessage The Apache mime4j message object returned from parsing the RFC 822 email text
     * @param pDepositNotes boolean
     * @throws EmailSpoolerDispatcherException  DepositPreferenceException
     */
    public void processIncomingDirectDepositEmail(EmailContextFact pEC, Message pMimeMessage, boolean pDepositNotes)
        throws EmailSpoolerDispatcherException,
               DepositPreferenceException
    {
        //get deposit preference
        PicholaDepositPreferencesPreferenceType aUserPreference =
            getDepositPreference(pEC, pMimeMessage);

        if (aUserPreference == null)
        {
            String aUsername = null == pEC.getSubmitter() ? null : pEC.getSubmitter().getUsername();
            mLog.warn("Null deposit preference for user: " + aUsername +
                "\nDeposit preference should not be null. " +
                "Please check the Email adapter preferences page in the admin pages.");
            throw new DepositPreferenceException("User not authorized to send e-mail: " + aUsername);
        }

        //test if ignore mail
        if (aUserPreference == PicholaDepositPreferencesPreferenceType.NEVER)
        {
            mLog.debug("NEVER preference. Ignoring.");
            throw new DepositPreferenceException("User not authorized to send e-mail: " +
                pEC.getSubmitter().getUsername());
        }

        //get all entries
        TSSEntryList aEntryList = pEC.getTssEntryList();

        //test if deposit the Entry
        if (aUserPreference == PicholaDepositPreferencesPreferenceType.ALWAYS &&
            pDepositNotes)
        {
            try
            {
                depositEntry(aEntryList, pEC.getSubmitter());
            }
            catch (Exception e)
            {
                throw new EmailSpoolerDispatcherException(e);
            }
        }

        return;
    }

    /**
     * Method extractRecipients.
     * @param pEC The email context
     * @param pMimeMessage The Apache mime4j message object returned from parsing the RFC 822 email text
     */
    public void extractRecipients(EmailContextFact pEC, Message pMimeMessage)
    {
        pEC.setTOAddresses(extractAddresses(pMimeMessage.getTo()));
        pEC.setBCCAddresses(extractAddresses(pMimeMessage.getBcc()));
        pEC.setCCAddresses(extractAddresses(pMimeMessage.getCc()));
    }

    /**
     * Method depositEntry.
     * @param pEntryList TSSEntryList
     * @param pLogin TSSLogin
     * @throws Exception
     */
    public void depositEntry(TSSEntryList pEntryList, TSSLogin pLogin)
        throws Exception
    {
        TSSCacheCommand aCommand = new TSSCacheCommand();
        aCommand.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
        aCommand.setIndexImmediately(true);
        aCommand.setLoginID(pLogin.getLoginID());
        aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
        aCommand.setTSSEntryList(pEntryList);

        EjbUtil.getEntrySession().createElement(aCommand, true);
    }

    /**
     * Find the source based on: SourceID, FromAddress, ReplyToAddress OR DomainName
     * @param pEC EmailContextFact
     * @param pIAPIContext IAPIContext
     * @param pMimeMessage Message
     * @throws EmailSpoolerDispatcherException
     */
    public void findSourceForBlastEmail(EmailContextFact pEC,IAPIContext pIAPIContext,Message pMimeMessage)
        throws EmailSpoolerDispatcherException
    {
        //try to find the source
        if (pEC.getSourceID() != null) //find the source based on the ID
        {
            try
            {
                pEC.setSource(EjbUtil.getContactSession().lookupByContactID(
                        pEC.getSourceID()
                    ));
                //get source name
                IEntity aIEntity = pIAPIContext.GetByID(IEntity.class, pEC.getSourceID());
                if (null != aIEntity)
                {
                    pEC.setSourceName(aIEntity.GetName());
                }
                return;
            }
            catch (Exception e)
            {
                mLog.error("Unexpected error searching for sourceID "+pEC.getSourceID()+" The processing will continue and will find the next best SourceID match.", e);
            }
        }

        /**
            we want to try searching for the from address email first. If we find the from
            address email then there is sill a chance that the sender put in reply-to address
            that was different from their from address. By default, when someone hits 'Reply' on
            an email, it will populate from the reply address but they have the ability to obviously
            go and change it. So we should first try looking up the source via from address. If we
            are unable to find that source then try looking up the source based on the reply to
            address. If we can't find that source in Tamale then rely on domain-name matching.
        */

        //we should not allow a mime body that does not have from address
        if (null == pMimeMessage.getFrom())
        {
            throw new EmailSpoolerDispatcherException("From address is NULL. " +
                "Cannot process ill-formed email.");
        }

        MailboxList aFromMailboxList = pMimeMessage.getFrom();

        //we should not allow a mime body that does not have from address
        if (null == aFromMailboxList || aFromMailboxList.size() == 0) {
            throw new EmailSpoolerDispatcherException("From address is NULL. Cannot process ill-formed email.");
        }

        pEC.setFromAddress(aFromMailboxList.get(0));

        //get users from address
        pEC.setSource(lookupContactByEmail(pEC.getFromAddress().getAddress()));
        //if can't find the address in From then try looking up reply-to.
        if (pEC.getSource() == null && null != pMimeMessage.getReplyTo())
        {
            for (Address aAddress : pMimeMessage.getReplyTo())
            {
                Mailbox aReplyMailbox = (Mailbox) aAddress;
                pEC.setSource(lookupContactByEmail(aReplyMailbox.getAddress()));
                if (pEC.getSource() != null)
                {
                    break;
                }
            }
        }
        pEC.setFromName(pEC.getFromAddress().getName());

        //we should also mark it as a tamale user
        if (null != pEC.getSource() && null != pEC.getSource().getLoginID()
                && pEC.getSource().getLoginID().length() > 0)
        {
            pEC.setTamaleUser(true);
        }

        //if we can't find the source rely on domain-name matching
        pEC.setSourceID(null);
        if (pEC.getSource() != null)
        {
            pEC.setSourceID(pEC.getSource().getContactID());
        }
        pEC.setSourceName(pEC.getFromAddress().getDomain());
    }

    /**
     * Parse the subject for blastemail shortnames/entities.
     * @param pSubject
     * @throws EmailSpoolerDispatcherException
     */
    public String parseSubjectForBlastEmail(String pSubject)
        throws EmailSpoolerDispatcherException
    {
        try
        {
            //remove any invalid xml characters from the subject string
            return EjbUtil.getValidateSession().validateStringForXML(pSubject);
        }
        catch (BasinException e)
        {
            mLog.warn("Unable to remove invalid xml characters from subject string.", e);
            throw new EmailSpoolerDispatcherException(e);
        }
    }

    /** Parse the subject for shortnames.
     * All parts of the subject found by the subject matcher are treated as entity names.
     * A direct deposit can contain multiple topics/assets.
     *
     * @param pEC The email context
     * @param pMimeMessage The Apache mime4j message object returned from parsing the RFC 822 email text
     * @param pIgnore - if parse and validation exceptions should be ignored, as they are in the CreateNotes method
     * @throws EmailSpoolerDispatcherException
     * @pre pEC, pEC.getMessage.getSubject != null !!!
     *
     * Entry type shortnames are evaluated as well. A matched entry type is set on the email context.
     *
     */
    public void parseSubjectForDirectDeposit(EmailContextFact pEC, Message pMimeMessage, boolean pIgnore )
            throws EmailSpoolerDispatcherException
    {
        String aSubject = null;
        Map <String, String> aUniqueLookupMap = new HashMap<String, String>();
        EntryTypeMatching etm = new EntryTypeMatching();
        int multipleContacts = 0;

        try
        {
            //remove any invalid xml characters from the subject string
            aSubject =
                EjbUtil.getValidateSession().validateStringForXML(pEC.getSubject());
        }
        catch (BasinException e)
        {
            mLog.warn("Unable to remove invalid xml characters from subject string.", e);
            throw new EmailSpoolerDispatcherException(e);
        }

        if (null != aSubject)
        {
            IncomingSubjectMatcher aSM = null;
            try {
                aSM = new IncomingSubjectMatcher(aSubject);
            } catch (EmailSpoolerDispatcherException esde) {
                if (pEC.getIsForceDirectDeposit()) //Force DirectDeposit
                    return;
                throw esde;
            }
            pEC.setPriority(aSM.getPriority());
            pEC.setSentiment(aSM.getSentiment());
            pEC.setSubject(aSM.getSubject());
            List <String> aSubjectList = aSM.getEntityShortnames();

            //some of the entity names might be invalid and we need to send out
            //partial submission notification if any of the entity names are invalid
            Collection <String> validShortnames = new HashSet<String>();
            Collection <String> invalidShortnames = new HashSet<String>();
            TSSEntryType tmpEntryType = null;
            int i = 0;
            for (String tmpSubjectString : aSubjectList)
            {
                try
                {
                    Collection <TSSEntity> tmpEntityCollection = new HashSet<TSSEntity>();

                    TSSEntity tmpEntity = null;
                    boolean hasPermissionsForAllEntities = true;

                    // Look up the entity by the shortname first.
                    boolean foundEntity = false;
                    boolean foundContact = false;

                    /**
                     * First, check to see if shortname specified exists.
                     */
                    tmpEntity = lookupEntityByShortname(tmpSubjectString);

                    if ( tmpEntity != null ) {
                        tmpEntityCollection.add(tmpEntity);
                        foundEntity = true;
                    }

                    if(tmpEntity == null && (new StringTokenizer(tmpSubjectString, " ")).countTokens() == 1){
                        // Retry a single-word shortname with a " USA" suffix.
                        tmpEntity = lookupEntityByShortname(tmpSubjectString + " USA");
                        if ( tmpEntity != null ) {
                            tmpEntityCollection.add(tmpEntity);
                            foundEntity = true;
                        }
                    }

                    for(TSSEntity tmpEntityProcessed : tmpEntityCollection){
                        if(isValidEntity(pEC, tmpEntityProcessed)){
                            if ( !aUniqueLookupMap.containsKey(tmpEntityProcessed.getEntityID()) ) {

                                try {
                                    pEC.addTSSEntity(tmpEntityProcessed);
                                    aUniqueLookupMap.put(tmpEntityProcessed.getEntityID(), tmpEntityProcessed.getEntityID());
                                }
                                catch(Exception ee){
                                    mLog.error("unexpected", ee);
                                }
                            }
                        } else{
                            mLog.warn("Entity not valid: "+tmpEntityProcessed.getName());
                            hasPermissionsForAllEntities = false;
                        }
                    }

                    /**
                     * Next, take the shortname and search for a contact name that is equal to the input string.
                     */
					boolean foundContactViaName = false;


                    TSSContactList tmpContacts = lookupContactsByName(tmpSubjectString);
                    if(tmpContacts.getTSSContactCount() > 1)
                        multipleContacts += tmpContacts.getTSSContactCount();
                    if(tmpContacts.getTSSContactCount() != 0){

						java.util.Iterator <TSSContact> ic = java.util.Arrays.asList(tmpContacts.getTSSContact()).iterator();
                            while(ic.hasNext()){
                                TSSContact tmpTssContact = ic.next();

                                if(tmpTssContact == null)
                                    continue;

                                if (!aUniqueLookupMap.containsKey(tmpTssContact.getContactID())) {
                                    foundContactViaName = true;

                                    TSSEntity tmpContactEntity = lookupEntityByID(tmpTssContact.getContactID());

                                    try {
                                        pEC.addTSSEntity(tmpContactEntity);
                                        aUniqueLookupMap.put(tmpContactEntity.getEntityID(), tmpContactEntity.getEntityID());
                                    }
                                    catch(Exception ee){
                                        mLog.error("unexpected", ee);
                                    }
                                    foundContactViaName = true;
								}
							}
					}

                    	//now process shortnames if possible
                    boolean validShortname = false;
                    boolean validEntryType = false;

					if (( (foundEntity || foundContact) && hasPermissionsForAllEntities) || foundContactViaName) {
						validShortnames.add(tmpSubjectString);
						validShortname = true;
					}

                    if (EmailAdapterConfiguration.getInstance()
                            .getEntryTypeMatchingOn() &&
                            isMessageFromTamaleUser(pEC))//user must be valid to find types
                    {
                        //check for an entry type
                        TSSEntryType aET = etm.matchEntryType(tmpSubjectString);
                        if (null != aET)
                        {
                            pEC.setEntryTypeID(aET.getTypeID());
                            // If mulitple matches, then we need to alert the user
                            if (etm.getNoMatches() > 0)
                            {
                                tmpEntryType = aET;
                            }

                            validEntryType = true;

                        }

                    }

                   	// This string isn't a valid shortname or doesn't refer to a valid topic
					if (!validShortname && !validEntryType) {
						mLog.warn("Shortname is not valid: "+tmpSubjectString);
						invalidShortnames.add(tmpSubjectString);
					}
                }
                catch(BasinException ignored)
                {
                    mLog.debug("Ignoring exception parsing subject line", ignored);
                }
                catch(Exception eignored)
                {
                    mLog.debug("Ignoring exception parsing subject line", eignored);
                }
                i++;
            }

            //multiple contacts found, notify user to fix this
            if (multipleContacts > 0)
            {
                pEC.setBounceNotification(new MultipleContactsNotification(pEC.getMimeMessage()));
            }

            //if the entity array does not contain even one valid Entity then throw exception
            //and then bounce the message back to the user.  as long as there are no entity
            // or invalid topic names in the direct deposit, then return the bounce message.
            if (pEC.getTSSEntityList().getTSSEntityCount() == 0 && !pIgnore)
            {
                mLog.warn("Cannot submit note to entities: '" + invalidShortnames +
                    "'. No such entities exists in Tamale. Bounce message will be sent.");
                throw new EmailSpoolerDispatcherException("Cannot find entities with shortname: " +
                    invalidShortnames);
            }
            else if (( invalidShortnames.size() > 0 || etm.getNoMatches() > 1 ) && !pIgnore) {
                //CONDITION: Some of the entity names were invalid but we have at least one valid entity to send the note to
                StringBuffer aBufferValid = new StringBuffer();
                for (String tmpString : validShortnames) {
                    aBufferValid.append(tmpString + " ");
                }

                //prepare a string buffer with concatenation of invalid entity names
                StringBuffer aBufferInvalid = new StringBuffer();
                for (String tmpString : invalidShortnames) {
                    aBufferInvalid.append(tmpString + " ");
                }

                pEC.setBounceNotification(new PartialDepositNotification(pMimeMessage,aBufferInvalid.toString(),aBufferValid.toString(), tmpEntryType != null && etm.getNoMatches() > 1 ? tmpEntryType.getTypeName() : null));

                NagiosCheck.getInstance().incrementNagiosPartialDirectDepositProcessed();
            }
        }
    }

    /**
     * Find the File IResearch thread that might be attached to the INote.
     *
     * @param pNote The IResearch Note.
     * @return File one of the IResearch threads (or null).
     */
    public IFile getAssociatedIFile(INote pNote)
        throws InvalidOperationException
    {
        Guard.notNull(pNote, Guard.FIND, "Email Spooler Note", "INote");
        IResearch[] aResearchArray = (pNote.GetThread()).GetResearch();

        for (IResearch aResearch : aResearchArray)
        {
            if (aResearch instanceof IFile)
            {
                return (IFile) aResearch;
            }
        }
        return null;
    }

    /**
     * Read the contents of the file, return as a string.
     */
    public String readFile(IFile pFile)
        throws EmailSpoolerDispatcherException
    {
        //prepare to read the file related to this note
        StringBuilder aSB = null;
        BufferedInputStream aFileInputStream = null;

        try
        {
            try
            {
                int aChar;
                aFileInputStream =
                    new BufferedInputStream(pFile.GetFile());

                //now calculate and allocate the size of the array to store characters form stream
                //this will lead to a change in capacity which we might want ot fine tune in the future
                aSB = new StringBuilder((int) pFile.GetSize());
                // now loop through and read the characters
                while (-1 != (aChar = aFileInputStream.read()))
                {
                    aSB.append((char)aChar);
                }
            }
            finally
            {
                if (aFileInputStream != null)
                {
                    aFileInputStream.close();
                }
            }
        }
        catch (IOException e)
        {
            mLog.error(e);
            throw new EmailSpoolerDispatcherException(e);
        }

        return aSB.toString();
    }

    public String getFileExtension(String pFullPathname)
    {
        if (pFullPathname == null)
        {
            return "";
        }

        if (pFullPathname.lastIndexOf(".") == -1)
        {
            return "";
        }

        int nIndex = pFullPathname.lastIndexOf(".");
        if (nIndex == -1)
        {
            return "";
        }
        String aReturn = pFullPathname.substring(nIndex,
            pFullPathname.length());

        return cullFileExtension(aReturn);
    }

    public String getFileExtension(String pFilename, String pContentType)
    {
        String extension = "";
        if (pFilename == null || pFilename.lastIndexOf(".") == -1)
        {
            /**
             * We can't find the filename extension, so lets see if we
             * can derive it from the mimetype
             */
            String mimeType = pContentType.toLowerCase();
            if (mimeType != null && mimeType.indexOf(";") != -1)
            {
                mimeType = mimeType.substring(0,mimeType.indexOf(";"));
            }

            extension = ExtensionMIMETypeMappingRepository.
                getInstance().getExtension(mimeType);
            if (extension == null)
            {
                extension = "";
            }
        }
        else
        {
            extension = pFilename.substring(pFilename.lastIndexOf("."));
        }

        if (!extension.equals("") &&
            !extension.startsWith("."))
        {
            extension = "." + extension;
        }

        return cullFileExtension(extension);
    }

    public String cullFileExtension(String pFilename)
    {
        if (pFilename != null && pFilename.length() >= ATTACHMENT_FILENAME_MAX_EXTENSION)
        {
            return pFilename.substring(0, ATTACHMENT_FILENAME_MAX_EXTENSION - 1);
        }
        else
        {
            return pFilename;
        }
    }

    /** Retrieve contact by the given e-mail, return null if can't find
     * @param pEmail
     * @return com.pelvatra.basin.encoding.TSSContact
     */
    public TSSContact lookupContactByEmail(String pEmail)
    {
        TSSContact aContact = null;

        // todo - BUG... we need to use a more intelligent filtering search to find
        // user records by email if their primary email is different than their from
        // field.  Sometimes people send emails from other peoples machines...

        try
        {
            TSSContactList aContactList =
                EjbUtil.getContactSession().lookupByEmail(pEmail);
            if (aContactList.getTSSContactCount() > 0 )
            {
                aContact = aContactList.getTSSContact(0);
            }
        }
        catch (Exception e)
        {
            mLog.error("Exception thrown while retrieving contact by Email (Method lookupContactByEmail)", e);
        }

        return aContact;
    }

    /** Retrieve contacts by searching through a list of given e-mails
     * @param pEmail
     * @return list of the contacts found
     */
    public List<TSSContact> lookupContactByEmail(List<String> pEmail)
    {
        List<TSSContact> aContactList = new LinkedList<TSSContact>();
        TSSContact aContact = null;

        // todo - BUG... we need to use a more intelligent filtering search to find
        // user records by email if their primary email is different than their from
        // field.  Sometimes people send emails from other peoples machines...

        for (String email : pEmail)
        {
            try
            {
                TSSContactList aContactHelperList =
                    EjbUtil.getContactSession().lookupByEmail(email);
                if (aContactHelperList.getTSSContactCount() > 0 )
                {
                    aContact = aContactHelperList.getTSSContact(0);
                    aContactList.add(aContact);
                }
            }
            catch (Exception e)
            {
                mLog.error("Exception thrown while retrieving contact by Email (Method lookupContactByEmail)", e);
            }
        }

        return aContactList;
    }

    /**
     * <p>
     * Extracts the plain text from a {@link org.apache.james.mime4j.dom.TextBody}. Everything is
     * read "as is" without any conversion.
     * </p>
     *
     * @param pTextBody
     *            {@link TextBody} to read
     * @return {@link String} containing the text
     * @throws IOException
     *             thrown if {@link TextBody} cannot be read
     * @throws UnsupportedEncodingException
     *             thrown if charset could not be determined
     */
    public String getTextOfBody(TextBody pTextBody) throws IOException
    {
        /**
         * MIME4J does not provide a method to do this at the moment, so we'll have
         * to write one ourselves.
         */
        ByteArrayOutputStream aBOS = new ByteArrayOutputStream();
        pTextBody.writeTo(aBOS);

        /**
         * Check the charset from the MIME declaration. If undefined, use
         * UTF-8.
         */
        String aCharset = pTextBody.getMimeCharset();
        if (aCharset == null)
        {
            aCharset = "UTF-8";
        }

        mLog.debug("charset of text body is : " + aCharset);

        /**
         * Convert the ByteArray to String using the correct charset.
         */
        String convertedMailBody = aBOS.toString(aCharset);

        // remove MIME Type soft-carriage-returns
        convertedMailBody = convertedMailBody.replaceAll("=\n", "");
        return convertedMailBody;
    }

    /**
     * Returns the mail body of the email message. The body will be framed in
     * a very simple HTML page (just a div). This method will either take the
     * HTML or plain text part of the email and use this as the body. If multiple
     * body parts exist, they will be done in order. Only one of either the plain
     * or normal text should exist per pEC, so don't worry about combining them.
     * This is the ONLY method that should be used
     * to get the email body. No other methods should call getTextOfBody
     * @param pEC - The email context data
     * @return String
     * @pre - at least one body part found for pEC
     */
    public String getMailBody(EmailContextFact pEC)
    {
        // first build a list of all body parts and corresponding text. The size
        // of this list should equal the number of body parts.
        List <String> bodyParts = new LinkedList<String>();

        // Body Generators
        HtmlBodyGenerator htmlBodyGenerator = null;
        PlainTextBodyGenerator plainTextBodyGenerator = null;

        String aBody;

        //at this point the body should only contain top-most part i.e. text or html
        for (Body tmp_body : pEC.getMessageBodyParts())
        {
            try
            {
                if (tmp_body instanceof TextBody)
                {
                    TextBody aTextBody = (TextBody) tmp_body;

                    // get the text of the actual body
                    String convertedMailBody = getTextOfBody(aTextBody);
                    mLog.debug("getTextOfBody returns: " + convertedMailBody);
                    String mailBodyMIMEContentType =
                        aTextBody.getParent().getMimeType();

                    //if body is html type then add it as html
                    if (mailBodyMIMEContentType.startsWith("text/html"))
                    {
                        htmlBodyGenerator = new DefaultHtmlBodyGenerator();
                        aBody = htmlBodyGenerator.generateHtmlBody(pEC.getSubject(),
                                convertedMailBody);
                        bodyParts.add(aBody);
                    }
                    //else if the body is plain text, add it as plain text
                    else if (mailBodyMIMEContentType.startsWith("text/plain"))
                    {
                        plainTextBodyGenerator = new DefaultPlainTextBodyGenerator();
                        aBody = plainTextBodyGenerator.generatePlainBody(pEC.getSubject(),
                            convertedMailBody);
                        bodyParts.add(aBody);
                    }
                }
            }
            catch (Exception e)
            {
                mLog.warn("Cannot extract mail body part. The Tamale note will not have this part.", e);
            }
        }

        // now frame the body parts
        return frameBody(bodyParts, pEC.getSubject());
    }

    /**
     * Frames the collection of body parts within the simple HTML page.
     * @param bodyParts - HTML body parts of the email
     * @param subject - the subject (GUI requirement: comes on top as a <br>)
     * @return String the framed HTML
     */
    public String frameBody(List <String> bodyParts, String subject)
    {
        DefaultBodyFramer aBF = new DefaultBodyFramer();
        return aBF.getFramedHTML(subject, bodyParts);
    }

    /**
     * Extracts all body parts from the given email and appends
     * it to the "pAllParts" list of body parts.
     *
     * @param pMessage - Email from which to lookup body parts
     * @param pAllParts - List to which found body parts should be
     * appended. This list should be empty upon call.
     * @pre pAllParts != null and should be empty
     * @post A list of all body parts will be obtained from the email
     * placed into pAllParts
     */
    public void extractBodyParts(Message pMessage, List <Body> pAllParts)
    {
        extractBodyParts((Entity) pMessage, pAllParts);
    }

    /**
     * Extracts all body parts from the given entity and appends
     * it to the "pAllParts" list of body parts.
     *
     * @param pEntity - Email from which to lookup body parts
     * @param pAllParts - List to which found body parts should be
     * appended. This list should be empty upon call.
     * @pre pAllParts != null and should be empty
     * @post A list of all body parts will be obtained from the email
     * placed into pAllParts
     */
    public void extractBodyParts(Entity pEntity, List <Body> pAllParts)
    {
        extractBodyParts(pEntity.getBody(), pAllParts);
    }

    /**
     * Extracts all body parts from the given body part and appends
     * it to the "pAllParts" list of body parts.
     *
     * @param pBodyPart - Email from which to lookup body parts
     * @param pAllParts - List to which found body parts should be
     * appended. This list should be empty upon call
     * @pre pAllParts != null and should be empty
     * @post A list of all body parts will be obtained from the email
     * placed into pAllParts
     */
    public void extractBodyParts(BodyPart pBodyPart, List <Body> pAllParts)
    {
        extractBodyParts(pBodyPart.getBody(), pAllParts);
    }

    /**
     * Extracts all body parts from a given body and appends it
     * to the "pAllParts" list of body parts.
     *
     * @param pBody - Body from which to look for other body parts
     * @param pAllParts - List to which found body parts should be
     * appended. This list should be empty upon call.
     * @pre pAllParts != null and should be empty
     * @post A list of all body parts will be obtained from the email
     * will be placed at the end of the pAllParts list
     */
    public void extractBodyParts(Body pBody, List <Body> pAllParts)
    {
        if (pBody instanceof Multipart)
        {
            Multipart aMultipart = (Multipart) pBody;
            Body bestPart;
            if (aMultipart.getSubType().equals("alternative"))
            {
                bestPart = findBestPart(aMultipart);
                if (bestPart != null)
                {
                    pAllParts.add(bestPart);
                }
                findAllAttachments(aMultipart, pAllParts);
            }
            else
            {
                for (Entity aBP : aMultipart.getBodyParts())
                {
                    extractBodyParts(aBP, pAllParts);
                }
            }
        }
        else if (pBody instanceof Message)
        {
            pAllParts.add(pBody);
             // this must be an attached email within the email
            extractBodyParts((Message)pBody, pAllParts);
        }
        else if (pBody instanceof BinaryBody)
        {
            //this could be an attachment
            pAllParts.add(pBody);
        }
        else if (pBody instanceof SingleBody)
        {
            pAllParts.add(pBody);
        }
        else if (pBody instanceof TextBody)
        {
            pAllParts.add(pBody);
        }
        else
        {
            // unknown kind of body, it is not added
            mLog.warn("Did not recognize part...");
        }
    }

    /**
     * In some emails, a multipart/mixed body may contain multipart/alternative tags
     * with the best part being within the multipart/alternative. We would like to keep
     * all the other parts within the mixed structure as-is. This method looks for
     * all attachments and appends them into the pAllParts array. Only one level
     * deep is searched.
     * @param pMultipart The multipart to search
     * @param pAllParts The array to which attachments will be added
     */
    public void findAllAttachments(Multipart pMultipart, List <Body> pAllParts)
    {
        Entity bestPart = null;
        for (Entity aEP : pMultipart.getBodyParts())
        {
            if (aEP.isMultipart())
            {
                findAllAttachments((Multipart) aEP.getBody(), pAllParts);
                return;
            }

            if (isAttachment(aEP.getBody()))
            {
                pAllParts.add(aEP.getBody());
            }
        }
    }

    /**
     * Method findBestPart.
     * Finds the best part to present within the multipart/alternative thread. The
     * function tries to accept either a html or text version so it will use what
     * is available. If the decoding machine only sees *plain* text, it shouldn't
     * be rendering the *Outlook* specific tags.
     * @param pMultipart The multipart/alternative thread
     * @return Body The best part (may be an attachment of type other than text or html)
     */
    public Body findBestPart(Multipart pMultipart)
    {
        Entity bestPart = null;
        for (Entity aEP : pMultipart.getBodyParts())
        {
            if (aEP.isMultipart())
            {
                return findBestPart((Multipart) aEP.getBody());
            }
            else
            {
                if (bestPart == null || !bestPart.getMimeType().equals("text/html"))
                {
                    bestPart = aEP;
                }
            }
        }
        return null != bestPart ? bestPart.getBody() : null;
    }

    /**
     * Debug method for dealing with MIME Content-Types.
     */
    public void dumpMimeType(Body pBody)
    {
        if (pBody.getParent() != null)
        {
            mLog.info("Content-Type:" + pBody.getParent().getMimeType());
        }
    }

    /**
     * Method dump
     * @param pAddressList AddressList
     */
    public void dump(AddressList pAddressList)
    {
        if (null == pAddressList)
        {
            return;
        }
        for (Address aAddress : pAddressList)
        {
            mLog.info("ReplyTO: " + ((Mailbox) aAddress).getName());
        }
    }

    /**
     * Initializes the web cache for this adapter instance.
     */
    public void initializeWebCache()
        throws NamingException, Exception
    {
        mBlastWebCache = new BlastEmailWebCache(WEB_CACHE_ROOT_PATH,
                WEB_CACHE_RELATIVE_PATH);
    }

    /**
     * This method will place the given text into the web cache under a unique
     * file name. This unique file name will be returned.
     *
     * @param pMessageBody
     *            This string containing the mail body
     * @pre pMessageBody != null
     * @post the return string is the filename of the string within the cache
     */
    public String transferMessageBody(String pMessageBody)
    {
        String messageBodyFileName = null;
        String newFileName = null;

        /**
         * Generate a unique file name for the mail body
         */
        newFileName = Guid.generateGUID(this) + ".html";

        messageBodyFileName = newFileName;

        /**
         * Write the file to the cache
         */
        getBlastWebCache().cacheMessageBody(pMessageBody, newFileName);

        return messageBodyFileName;
    }

    /**
     * pEC is expected to hold a notification list that contains the list of entities to
     * which the attachment should be sent.
     *
     * @pre pEC has a notification list set
     */
    public TSSBlastEmailAttachment handleAttachment(EmailContextFact pEC,
                                                    SingleBody pAttachement,
                                                    String pContentType)
        throws IOException
    {

        if (null == pAttachement || null == pContentType ||
            pAttachement.getParent() == null) {
            return null;
        }

        // Determine the extension - this will be needed later.
        String extension = getFileExtension(getFilename(pAttachement),pContentType);

        // Create a random filename for the attachment
        String fileName = Guid.generateGUID(this) + extension;

        // Write the attachment into the cache, pass in the input stream to the cache directly.
        String url = getBlastWebCache().cacheAttachment(
            pAttachement.getInputStream(),
            fileName);

        handleEmbeddedImage(ROOT_URL_EMBEDDED_IMAGES_BLASTEMAILS, pEC, pAttachement, fileName);

        /**
         * Now, proxy the data back to the server.
         * NOTE that there may be other entities to which this new notification
         * should be sent.
         */
        TSSBlastEmailAttachment blastAtt = new TSSBlastEmailAttachment();
        blastAtt.setFileExtension(extension);
        blastAtt.setFileName(fileName);
        blastAtt.setFullFileLink(url);

        // Find the filesize
        File f = new File(WEB_CACHE_PATH + fileName);
        if (f.exists())
        {
            blastAtt.setFilesize(f.length());

            // calculate the hash which can be used to retrieve the file later
            try
            {
                blastAtt.setHash(FileTransferClient.calculateFileHash(f));
            } catch (IOException ioe)
            {
                mLog.warn("Failed to calculate hash of blast email attachment " + fileName, ioe);
            }
        }
        else
        {
            mLog.warn("Blast email attachment not found in web cache: " + fileName);
        }

        //set the title
        String title = this.getFilenameWithoutExtension(getFilename(pAttachement));
        if (title == null || title.trim().length() == 0)
        {
            title = Guid.generateGUID(this);
        }
        blastAtt.setTitle(title);

        return blastAtt;

    }

    public TSSBlastEmailAttachment handleAttachment(EmailContextFact pEC,
                                                    Message pAttachement,
                                                    String pContentType)
        throws IOException, EmailSpoolerDispatcherException
    {

        if (null == pAttachement || null == pContentType ||
            pAttachement.getParent() == null) {
            return null;
        }

        BodyPart aBP = (BodyPart) pAttachement.getParent();
        aBP.setFilename(this.parseSubjectForBlastEmail(pAttachement.getSubject())+".eml");

        // Determine the extension - this will be needed later.
        String extension = getFileExtension(getFilename(pAttachement),pContentType);

        // Create a random filename for the attachment
        String fileName = Guid.generateGUID(this) + extension;

        ByteArrayOutputStream aBytes = new ByteArrayOutputStream();
        DefaultMessageWriter DMW = new DefaultMessageWriter();
        DMW.writeMessage(pAttachement, aBytes);

        // Write the attachment into the cache, pass in the input stream to the cache directly.
        String url = getBlastWebCache().cacheAttachment(
            new ByteArrayInputStream(aBytes.toByteArray()),
            fileName);

        /**
         * Now, proxy the data back to the server.
         * NOTE that there may be other entities to which this new notification
         * should be sent.
         */
        TSSBlastEmailAttachment blastAtt = new TSSBlastEmailAttachment();
        blastAtt.setFileExtension(extension);
        blastAtt.setFileName(fileName);
        blastAtt.setFullFileLink(url);

        // Find the filesize
        File f = new File(WEB_CACHE_PATH + fileName);
        if (f.exists())
        {
            blastAtt.setFilesize(f.length());

            // calculate the hash which can be used to retrieve the file later
            try
            {
                blastAtt.setHash(FileTransferClient.calculateFileHash(f));
            } catch (IOException ioe)
            {
                mLog.warn("Failed to calculate hash of blast email attachment " + fileName, ioe);
            }
        }
        else
        {
            mLog.warn("Blast email attachment not found in web cache: " + fileName);
        }

        //set the title
        String title = this.getFilenameWithoutExtension(getFilename(pAttachement));
        blastAtt.setTitle(title);

        return blastAtt;

    }
    

    /**
     * Creates a notificaiton.
     * @param pEC - email context
     * @param pArrayOfEntityIDs - IDs of the entities to notify
     * @pre, pArrayOfEntityIDs != null and has shortnames.
     * @pre, if there is no from address, we should use: "unknown_<source name>@email.com". Yes, we fake it.
     * @post the return value will be a new TSSNotification ready to be indexed.
     */
    public TSSNotification createNotifications(EmailContextFact pEC,
                                                 String[] pArrayOfEntityIDs)
        throws Exception
    {
        com.pelvatra.basin.encoding.TSSNotification aNotif =
            new com.pelvatra.basin.encoding.TSSNotification();

        // First, create a notification type
        TSSNotificationType aNotifType = new TSSNotificationType();
        aNotifType.setTSSNotifTypeName(TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL);

        TSSBlastEmailNotifDetails aNotifDetails = new TSSBlastEmailNotifDetails();

        //set message body url
        aNotifDetails.setCachedEmailFilename(pEC.getMessageBodyFilename());
        aNotifDetails.setFullEmailLink(getBlastWebCache().getURLWithoutFile() +
            "/" + pEC.getMessageBodyFilename());

        //set message body size
        File msgBody = new File(WEB_CACHE_PATH + pEC.getMessageBodyFilename());
        if (msgBody.exists())
        {
            aNotifDetails.setFilesize(msgBody.length());
        }
        else
        {
            mLog.warn("Blast email not found in web cache: " +
                pEC.getMessageBodyFilename());
        }

        // Set the subject of the Notification
        aNotifDetails.setSubject(pEC.getSubject());

        //if there is no valid from-address then fake one from the source name
        Mailbox fromMailbox = getFromAddress(pEC.getMimeMessage());
        String fromEmail;
        if (pEC.getFromAddress() == null || fromMailbox == null)
        {
            fromEmail = "unknown_" + pEC.getSourceName().replaceAll(" ", "") + "@email.com";
        }
        else
        {
            fromEmail = fromMailbox.getAddress();
            pEC.setSourceName(fromMailbox.getName());
        }
        aNotifDetails.setFromPersonalName(pEC.getSourceName());
        aNotifDetails.setSourceName(pEC.getSourceName());
        aNotifDetails.setFromEmailAddress(fromEmail);

        if (pEC.getSourceID() != null)
        {
            aNotifDetails.setContactID(pEC.getSourceID());
        }
        aNotifDetails.setTSSBlastEmailAttachmentList(new LinkedList<TSSBlastEmailAttachment>(pEC.getAttachmentBEAs()));

        // Set the notification details in the notification
        aNotif.setNotificationID(Guid.generateGUID(this));
        aNotif.setTime(new Date().getTime());
        aNotif.setTSSNotificationType(aNotifType);
        aNotif.setTSSBlastEmailNotifDetails(aNotifDetails);

        // Set the properties for the Notification

        aNotif.setEntityID(pArrayOfEntityIDs);

        return aNotif;
    }

    public String getFilenameWithoutExtension(String pFilename)
    {

        if (pFilename == null || pFilename.lastIndexOf(".") == -1)
        {
            return pFilename;
        }

        // get rid of the extension and submit it to Tamale
        int dotIx = pFilename.lastIndexOf(".");
        if (dotIx > 0)
        {
            pFilename = pFilename.substring(0,dotIx);
        }

        return pFilename;
    }

    /**
     * Returns the command of the first cache command in the list, or null if
     * the list is null or empty.
     * @param commands
     * @throws BasinException
     */
    public TSSCacheCommand getFirst(List <CacheCommand> commands)
        throws BasinException
    {
        if (commands == null || commands.size() == 0 )
        {
            return null;
        }

        return commands.get(0).getCommand();
    }

    /**
     * Creates a new notification.
     * @param pNotification notification to be created
     * @pre pNotification != null
     */
    public TSSCacheCommand createNotification(TSSNotification pNotification)
        throws Exception
    {

        TSSNotificationList aList = new TSSNotificationList();

        // Set the creation date
        aList.setCreationDate(new Date().getTime());
        aList.addTSSNotification(pNotification);

        return createNotificationList(aList);
    }

    /**
     * Creates a new notification list
     * @param list List of notifications to be created
     * @pre, list != null and has 0 or more notification objects.
     * @post, creates a new notification.
     */
    public TSSCacheCommand createNotificationList(TSSNotificationList list)
        throws Exception
    {
        TSSCacheCommand create = new TSSCacheCommand();
        create.setChangeTarget(TSSCacheCommandChangeTargetType.NOTIFICATION);
        create.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
        create.setTSSNotificationList(list);

        return getFirst(
            EjbUtil.getNotificationSession().createElement(
                create,true
            ));
    }

    /**
     * Retrieve the ContentID from the MIME part.
     *
     * @param pBody The MIME Body part.
     * @return String the Content-ID header.
     */
    public String getContentID(Body pBody)
    {
        Field aField = pBody.getParent().getHeader().getField("Content-ID");
        return (aField != null) ? aField.getBody() : null;
    }

    /**
     * Retrieve the Content-Location from the MIME part.
     *
     * @param pBody The MIME Body part.
     * @return String the Content-Location header.
     */
    public String getContentLocation(Body pBody)
    {
        Field aField = pBody.getParent().getHeader().getField("Content-Location");
        return (aField != null) ? aField.getBody() : null;
    }


    /**
     * Method handleEmbeddedImage.
     * @param pEC EmailContextFact
     * @param pMimePart SingleBody
     * @param pEntry TSSEntry
     * @return boolean
     */
    public boolean handleEmbeddedImage(EmailContextFact pEC,
                                       SingleBody pMimePart,
                                       TSSEntry pEntry)
    {
        String aFilenameOnServer = null;
        try
        {
            aFilenameOnServer = "/" + getRemoteFilename(pEntry.getTSSEntryVersion().getTSSEntryFile());
        }
        catch(Exception e)
        {
            mLog.warn("Couldn't get TSSEntryFile's name for embedded image.  Not embedding", e);
        }

        if(aFilenameOnServer != null)
        {
            return handleEmbeddedImage(ROOT_URL_EMBEDDED_IMAGES_DIRECTDEPOSIT, pEC, pMimePart, aFilenameOnServer);
        }
        else
        {
            return false;
        }
    }

    /**
     * Handle embedded links from HTML. This includes resetting the
     * links in the document text to the case name the file is being cached as.
     *
     * @param pSingleBody The MIME Body part.
     * @param pFileName String The file name the content has been cached as.
     * @return Boolean true - image was embedded, false - not embedded.
     */
    public boolean handleEmbeddedImage(String pRootURLForEmbeddedImage,
        EmailContextFact pEC, SingleBody pSingleBody, String pFileName)
    {
        //determine if this is an embedded image
        String aID = getContentID(pSingleBody);
        String aFileURL = pRootURLForEmbeddedImage + pFileName;
        boolean aFoundRef = false;

        if (aID != null)
        {
            //strip off <>
            aID = aID.replaceFirst(".*<","");
            aID = aID.replaceFirst(">.*","");

            //add cid:
            aID = "cid:" + aID;

            if (pEC.getMainMailBody().indexOf(aID) != -1)
            {
                pEC.setMainMailBody(pEC.getMainMailBody().replace(aID, aFileURL));
                aFoundRef = true;
            }
        }
        else if (pSingleBody.getParent().getMimeType().startsWith("image"))
        {
            // Message was generated by Outlook RTF thing. Search for the name in it.

            String aFileNameTagEncoded = "&lt;&lt;" +
                pSingleBody.getParent().getFilename() + "&gt;&gt;";
            String aText = pEC.getMainMailBody();
            int aIx = aText.indexOf(aFileNameTagEncoded);

            if (aIx != -1)
            {
                //encoded
                //XXX: this is somewhat of a hack to fix Outlook serialization BUGs
                //<<filename.ext>> => <img src="filename.ext">
                String aTextBefore = aText.substring(0,aIx);
                String aImageTag = "<img src=\""+aFileURL+"\">";
                String aTextAfter =
                    aText.substring(aIx + aFileNameTagEncoded.length());

                pEC.setMainMailBody(aTextBefore + aImageTag + aTextAfter);
                aFoundRef = true;
            }
            else
            {
                //we have more information
                String aContentLocation = getContentLocation(pSingleBody);
                if (aContentLocation != null)
                {
                    if (pEC.getMainMailBody().indexOf(aContentLocation) != -1)
                    {
                        pEC.setMainMailBody(pEC.getMainMailBody().replaceFirst(
                            Pattern.quote("\""+aContentLocation+"\""),
                            Matcher.quoteReplacement("\""+aFileURL+"\"")
                        ));
                        aFoundRef = true;
                    }
                    else
                    {
                        URL aURL = null;
                        try
                        {
                            aURL = new URL(aContentLocation);
                            String aLocation = aURL.getFile();
                            if (pEC.getMainMailBody().indexOf(aLocation) != -1)
                            {
                                pEC.setMainMailBody(pEC.getMainMailBody().replaceFirst(
                                    Pattern.quote("\"" + aLocation + "\""),
                                    Matcher.quoteReplacement("\"" + aFileURL + "\"")
                                ));
                            }
                            else if (aLocation.startsWith("/"))
                            {
                                //remove first /
                                aLocation = aLocation.substring(1,aLocation.length());
                                if (pEC.getMainMailBody().indexOf(aLocation) !=
                                        -1)
                                {
                                    pEC.setMainMailBody(pEC.getMainMailBody().
                                        replaceFirst(Pattern.quote("\"" + aLocation + "\""),
                                            Matcher.quoteReplacement("\"" + aFileURL + "\"")));
                                }
                            }
                        }
                        catch(MalformedURLException mue)
                        {
                            //We tried to be really nice. It might not
                            //be the fault of this doc because the ref might be wrong.
                        }
                    }
                }

            }
        }
        return aFoundRef;
    }

    /**
     * Method lookupLoginByEmail.
     * @param pEmail String
     * @return TSSLogin
     */
    public TSSLogin lookupLoginByEmail(String pEmail)
    {
        TSSLogin aLogin = null;
        try
        {
            TSSContactList aContactList = EjbUtil.getContactSession()
                    .lookupByEmail(pEmail);
            for (TSSContact aContact : aContactList.getTSSContactAsReference())
            {
                aLogin = EjbUtil.getLoginSession()
                        .findByContactID(aContact.getContactID());
                if (aLogin != null && aLogin.getLoginID() != null)
                {
                    return aLogin;
                }
            }
        }
        catch(Exception e)
        {
            mLog.error("Exception thrown while retrieving login by Email (Method lookupLoginByEmail)", e);
        }


        return null;
    }

    /**
     * Return the TSS Login ID associated with this email message or returns
     * null if the sender was not a Tamale user.
     * @param pMimeMessage
     * @pre pMimeMessage != null
     */
    public TSSLogin getLoginFromMessage(Message pMimeMessage)
    {
        MailboxList aFromMailboxList = pMimeMessage.getFrom();

        return (null ==
            aFromMailboxList || aFromMailboxList.size() == 0) ? null :
            lookupLoginByEmail(aFromMailboxList.get(0).getAddress());
    }

    /**
     * Returns true if the sender of this message is associated with a TSS
     * account.
     * @param pEC
     * @pre pEC != null
     */
    public boolean isMessageFromTamaleUser(EmailContextFact pEC)
    {
        return isMessageFromTamaleUser(pEC.getMimeMessage());
    }

    /**
     * Returns true if the sender of this message is associated with a TSS
     * account.
     * @param pMimeMessage
     * @pre pMimeMessage != null
     */
    public boolean isMessageFromTamaleUser(Message pMimeMessage)
    {
        return (null != getLoginFromMessage(pMimeMessage));
    }

    /**
     * @throws EmailSpoolerDispatcherException
     * @return boolean true if the message has a source or sources are not required.
     */
    public boolean hasValidSource(EmailContextFact pEC)
        throws EmailSpoolerDispatcherException
    {
        try
        {
            return (pEC.getSourceID() != null ||
                !EmailAdapterConfiguration.getInstance()
                    .getAcceptBlastEmailsOnlyFromTamaleContacts());
        }
        catch(Exception e)
        {
            throw new EmailSpoolerDispatcherException(e);
        }
    }

    /**
     * Method hasValidSourceBlastEmail checks whether a BlastEmail Message has the appropriate Source credentials
     * @return boolean
     * @throws EmailSpoolerDispatcherException
     */
    public boolean hasValidSourceBlastEmail(EmailContextFact pEC, IAPIContext pIAPIContext)
        throws EmailSpoolerDispatcherException
    {
        try
        {
            findSourceForBlastEmail(pEC, pIAPIContext, pEC.getMimeMessage());
            return (pEC.getSourceID() != null ||
                !EmailAdapterConfiguration.getInstance()
                    .getAcceptBlastEmailsOnlyFromTamaleContacts());
        }
        catch(Exception e)
        {
            throw new EmailSpoolerDispatcherException(e);
        }
    }

    /**
     * @return boolean if the pattern in the subject is valid.
     * @pre pEC.subject != null
     */
    public boolean isTamaleMessage(EmailContextFact pEC)
    {
        // ignore token pattern in subject if we are forcing a direct deposit ..
        if (pEC.getIsForceDirectDeposit())
        {
            return true;
        }

        try
        {
            Pattern aPattern =
                EmailAdapterConfiguration.getInstance().
                    getPatternForEmailMessageSubject();
            // More testing might be needed here to check the format of the subject line.
            // For one, the EntityID could be on the left hand side of the message or
            // the submitter could enter a random string of text on the same line as the
            // EntityID tokens.
            Matcher aMatcher = aPattern.matcher(
                    pEC.getSubject());

            return
                aMatcher.matches();
        }
        catch(Exception e)
        {
            mLog.error(e);
            return false;
        }
    }

    /**
     * Returns true if the MIME type of this subject matches that of the
     * passed in values
     */
    public boolean mimeTypeIn(Body pBody, String[] pMimeTypes)
    {
        if ((null == pBody.getParent()) || null == pMimeTypes)
        {
            return false;
        }
        String aMimeType = pBody.getParent().getMimeType().toLowerCase();

        for (String aType : pMimeTypes)
        {
            if (aMimeType.startsWith(aType))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Determines the filename of the body part. If the part has no filename, the
     * name parameter of the content-type header is used. Control characters are
     * removed and overly long names are shortened.
     */
    public String getFilename(Body pBody)
    {
        String aFoundFilename = null != pBody.getParent() ?
            pBody.getParent().getFilename() : null;
        String aMimeType = null != pBody.getParent() ?
            pBody.getParent().getMimeType() : null;

        //check if we can get the filename from the content-type header
        if(aFoundFilename == null)
        {
            Header mimeHeader = null != pBody.getParent() ? pBody.getParent().getHeader() : null;
            Field aField = null != mimeHeader ? mimeHeader.getField("content-type") : null;
            String headerBody = null != aField && null != aField.getBody() ? aField.getBody() : "";
            Pattern pattern = Pattern.compile(".*name=(.*)");
            Matcher matcher = pattern.matcher(headerBody);
            boolean matchFound = matcher.find();

            if(matchFound)
            {
                aFoundFilename = matcher.group(1).replace('"', '\0');
            }
        }//end of content type header filename search

        if (null != aFoundFilename)
        {
            aFoundFilename = removeControlCharactersFromFilename(aFoundFilename);

            String aExtension = getFileExtension(aFoundFilename);
            // remove the extension from the filename, we'll need to perform some other filename cleanup
            // and we'll add the raw extension afterwards
            aFoundFilename = getFilenameWithoutExtension(aFoundFilename);
            if (aFoundFilename.length() >=
                Pipeline.ATTACHMENT_FILENAME_MAX_LENGTH)
            {
                // trim the name if it's over our allowable max length
                aFoundFilename = aFoundFilename.substring(0,
                    Pipeline.ATTACHMENT_FILENAME_MAX_LENGTH-1) + aExtension;

            }
            else
            {
                // if the filename we derived is short enough then great, we'll just add the extension to it
                aFoundFilename = aFoundFilename + aExtension;
            }
        }
        return aFoundFilename;
    }

    public TSSContact lookupContactByEntityID(String pEntityID)
        throws Exception
    {
        TSSContact aContactID = null;
        TSSContact aContact = new TSSContact();

        aContact.setContactID(pEntityID);

        TSSContactList aContactList = new TSSContactList();
        aContactList.addTSSContact(aContact);

        TSSCacheCommand aCommand = new TSSCacheCommand();
        aCommand.setChangeTarget(TSSCacheCommandChangeTargetType.CONTACT);
        aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);
        aCommand.setTSSContactList(aContactList);

        TSSCacheCommand aFoundTSSCommand =
            EjbUtil.getContactSession().findCommand(aCommand);

        if (aFoundTSSCommand != null)
        {
            if (aFoundTSSCommand.getTSSContactList() != null && aFoundTSSCommand.getTSSContactList().getTSSContactCount() > 0)
            {
                aContactID = aFoundTSSCommand.getTSSContactList().getTSSContact(0);
            }
        }

        return aContactID;
    }

    /** Get login, if can't find a valid user from address then find the default user for email adapter
     * @param pEC
     * @param pMimeMessage
     * @throws EmailSpoolerDispatcherException
     * @return com.pelvatra.basin.encoding.TSSLogin
     */
    public TSSLogin getSender(EmailContextFact pEC, Message pMimeMessage)
       throws EmailSpoolerDispatcherException
    {
        try
        {
            TSSLogin aLoginID = getLoginFromMessage(pMimeMessage);
            if (aLoginID != null && aLoginID.getLoginID() != null)
            {
                return aLoginID;
            }
            if (null == getFrom(pMimeMessage))
            {
                mLog.error(
                    "Cannot find user in Tamale with e-mail address: The FROM address was NULL!");
                mLog.error(
                    "The Sender could not be found in which case the default Email Adapter User will be used.");
                return CacheUtils.getLoginCache().
                    getMarshalledItem(EmailSpoolerDispatcherEntryCacheListener.
                        getInstance().getEmailAdapterUser().GetId());
            }
            else
            {
                mLog.error("Cannot find user in Tamale with e-mail address: " +
                    getFrom(pMimeMessage));
                mLog.error(
                    "The Sender could not be found in which case the default Email Adapter User will be used.");
                return CacheUtils.getLoginCache().
                    getMarshalledItem(EmailSpoolerDispatcherEntryCacheListener.
                        getInstance().getEmailAdapterUser().GetId());
            }
        }
        catch (Exception e)
        {
            mLog.error("Could not obtain UUID of Email Adapter User:", e);
            throw new EmailSpoolerDispatcherException(e);
        }

    }

    /**
     * Finds the submitter of the message.
     *
     * @return TSSLogin The sender login
     */
    public TSSLogin findSubmitter(EmailContextFact pEC, Message pMimeMessage)
        throws EmailSpoolerDispatcherException
    {
        return getSender(pEC, pMimeMessage);
    }

    /**
     * Method findSourceForDirectDeposit.
     * @param pEC EmailContextFact
     * @param pMimeMessage Message
     * @throws EmailSpoolerDispatcherException
     */
    public void findSourceForDirectDeposit(EmailContextFact pEC,Message pMimeMessage)
        throws EmailSpoolerDispatcherException
    {
        //the from address of the message
        pEC.setFromName(getFrom(pMimeMessage));
        pEC.setFromAddress(getFromAddress(pMimeMessage));

        if (pEC.getSourceID() != null)
        {
            try
            {
                pEC.setSource(lookupContactByEntityID(pEC.getSourceID()));
                if (pEC.getSource() != null)
                {
                    pEC.setTamaleUser(true);
                }
            }
            catch(Exception ignored)
            {
                mLog.warn(
                    "Cannot find contact for ID: " +
                    pEC.getSubmitter().getLoginID(), ignored);
            }
        }
        else
        {
            try
            {
                pEC.setSource(lookupContactByEntityID(pEC.getSubmitter().getLoginID()));
                if (pEC.getSource() != null)
                {
                    pEC.setSourceID(pEC.getSource().getContactID());
                    pEC.setTamaleUser(true);
                }
            }
            catch(Exception ignored)
            {
                mLog.warn(
                    "Cannot find contact for ID: " +
                    pEC.getSubmitter().getLoginID(), ignored);
            }
        }

    }

    /**
     * Returns the RFC 822 address of the sender of the
     * Message.
     * @param pMimeMessage
     * @return String The sender address, or null
     */
    public String getFrom(Message pMimeMessage)
    {
        MailboxList aFromMailboxList = pMimeMessage.getFrom();

        return (null ==
            aFromMailboxList || aFromMailboxList.size() == 0) ? null :
            aFromMailboxList.get(0).getAddress();
    }

    /**
     * Returns the mailbox of the sender of the
     * Message.
     * @param pMimeMessage
     * @return Mailbox The sender mailbox, or null
     */
    public Mailbox getFromAddress(Message pMimeMessage)
    {
        MailboxList aFromMailboxList = pMimeMessage.getFrom();

        return (null ==
            aFromMailboxList || aFromMailboxList.size() == 0) ? null :
            aFromMailboxList.get(0);
    }

    /**
     * Retrieve the entity by looking at the shortname of the entity.
     * @param pShortName - The shortname string
     * @throws BasinException weird
     * @pre the input string is an existing text for the shortname field of an entity
     * @post BasinException will be thrown if couldn't look up entity for some reason
     *                TSSEntity entry will be returned
     */
    public TSSEntity lookupEntityByShortname(String pShortName)
        throws BasinException
    {
        return EjbUtil.getEntitySession().lookupEntityByShortname(pShortName);
    }

    /**
     * Retrieves contact by name.
     *
     * @throws BasinException
     * @pre name can't be null and should probably be not empty
     * @return list of contacts that match the given name
     */
     public TSSContactList lookupContactsByName(String pName)
            throws BasinException
    {
        return EjbUtil.getContactSession().lookupByName(pName);
    }

    /**
     * Sets the display date based on users preferences.
     * @param pEC
     * @param pMimeMessage
     */
    public void setDisplayDate(EmailContextFact pEC, Message pMimeMessage)
    {
        try
        {
            // type 1: use the time stamp of the e-mail
            if (EmailAdapterConfiguration.getInstance().getEmailDisplayDateTime().getType() == DisplayDateTime.EMAILTIME_TYPE)
            {
                setDisplayDateFromEmailTime(pEC, pMimeMessage);
            }
        }
        catch (Exception e)
        {
            mLog.warn("Cannot parse date. Deferring display date to the server.", e);
        }
    }

    /**
     * Sets the display date to the time in the email time stamp.
     *
     * @pEC
     * @pMimeMessage
     */
    public void setDisplayDateFromEmailTime(EmailContextFact pEC, Message pMimeMessage)
    {
        //the display date has not already been set
        if (pEC.getDisplayDate() == null)
        {
            pEC.setDisplayDate(pMimeMessage.getDate());
            if (pEC.getDisplayDate() == null)
            {
                pEC.setDisplayDate(new Date());
            }
        }
    }

    /**
     * Verifies that an entity is valid for the incoming message. This would include
     * testing if the entity is public (backwards compatability) or if it is private,
     * that the contact has membership in the topic.
     * @param pEC
     * @param pEntity
     * @pre pEntity != null
     * @return boolean
     */
    public boolean isValidEntity(EmailContextFact pEC, TSSEntity pEntity)
    {
        // Public topics are always valid.
        if ( pEntity.getPublic() ) {
            return true;
        }

        // Verify that the contact is a member of the topic.
        try {
            return isTopicMember(pEntity, pEC.getSource());
        } catch ( BasinException be ) {
            mLog.error("Error calling isTopicMember", be);
            return false;
        }

    }

    /*
     * Checks whether the login of the contact is allowed on the topic.
     */
    public boolean isTopicMember(TSSEntity pEntity, TSSContact pContact)
            throws BasinException
    {
        try
        {
            return EjbUtil.getEntitySession().loginIsAllowed(pEntity, pContact.getLoginID());
        }
        catch(BasinException e)
        {
            throw e;
        }
        catch(Exception e)
        {
            throw new BasinException(e);
        }
    }

    /*
     * Generates a filename for the entry. File entries get their filename from the server,
     * other entries get a generated GUID.
     */
    public TSSEntry generateFilename(TSSEntry pEntry)
        throws BasinException
    {
        TSSEntryVersion aVersion = pEntry.getTSSEntryVersion();

        if(!TSEntry.EntryClass.File.equals(pEntry.getEntryClass()))
        {
            pEntry.getTSSEntryVersion().getTSSEntryFile().setFilename(Guid.generateGUID(aVersion).toString());
        }
        else
        {
            TSSEntryList aEntryList = new TSSEntryList();
            aEntryList.addTSSEntry(pEntry);

            TSSCacheCommand aCommand = new TSSCacheCommand();
            aCommand.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
            aCommand.setTSSEntryList(aEntryList);
            aCommand.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);

            TSSCacheCommand aResponse = null;
            try
            {
                aResponse =
                    EjbUtil.getEntrySession().requestFilenameElement(aCommand);
            }
            catch (Exception e)
            {
                throw new BasinException(e);
            }
            aEntryList = aResponse.getTSSEntryList();

            pEntry = aEntryList.getTSSEntry(0);
        }

        return pEntry;
    }

    /**
     * get actual filename of server
     * @param pEntryFile
     * @return
     */
    public String getRemoteFilename(TSSEntryFile pEntryFile)
    {
        String aFilenameOnServer = null;
        try
        {
            aFilenameOnServer =
                EjbUtil.getEntryFileSession().checkFilename(pEntryFile.
                getFilename());
        }
        catch (Exception e)
        {
            mLog.warn("Cannot get remote file name", e);
        }

        return aFilenameOnServer;
    }

    /**
     * transfer content to server
     * @param pFromFilename
     * @param pToFilename
     * @throws BasinException
     * @throws IOException
     */
    public void transferFile(String pFromFilename, String pToFilename)
        throws BasinException, IOException
    {
        String sFinalName = null;
        try
        {
            //check the filename #baseDir + connector path
            sFinalName = BASE_DIR + EjbUtil.getEntryFileSession().
                checkFilename(pToFilename);

        }
        catch(Exception e)
        {
            throw new BasinException(e);
        }

        //copy the file to the final
        EmailUtils.copy(pFromFilename, sFinalName);
    }

    /**
     * transfer file content to server envir
     * @param pFullPathname full name of file
     * @param pEntry entry to be transferred
     * @throws BasinException on failed transfer
     */
    public TSSEntry transferFile(String pFullPathname, TSSEntry pEntry)
        throws BasinException, IOException
    {
        //we need to set the file extension
        String sExtension = this.getFileExtension(pFullPathname);

        File tmpFile = new File(pFullPathname);

        TSSEntryFile aFile = new TSSEntryFile();
        aFile.setLocalFilename(pFullPathname);
        aFile.setFileExtension(sExtension);
        aFile.setFilesize(tmpFile.length());
        // set the calculated hash of the file
        aFile.setHash(FileTransferClient.calculateFileHash(tmpFile));

        pEntry.getTSSEntryVersion().setTSSEntryFile(aFile);

        pEntry = generateFilename(pEntry);

        String filename = pEntry.getTSSEntryVersion().getTSSEntryFile().getFilename();
        transferFile(pFullPathname, filename);

        //tell the server the extension

        pEntry.getTSSEntryVersion().getTSSEntryFile().setFileExtension(sExtension);

        return pEntry;
    }

    /**
     * Method parseMessage.
     * @param pEC EmailContextFact
     * @param pMimeMessage Message
     * @param pIgnoreExceptions boolean : If forced directdeposit
     * @param pDontParseSubjectBrackets boolean : If forward of email to alias with /DirectDeposit/
     * @throws EmailSpoolerDispatcherException
     */
    public void parseMessage(EmailContextFact pEC, Message pMimeMessage, boolean pIgnoreExceptions, boolean pDontParseSubjectBrackets )
        throws EmailSpoolerDispatcherException
    {
        // set display date
        setDisplayDate(pEC, pMimeMessage);

        try
        {
            if (null == pEC.getSubmitter())
            {
                // Find submitter based on the from field
                //this information should be used later on to find if the submitter can deposit the note
                //to a certain entity/Topic
                pEC.setSubmitter(findSubmitter(pEC,pMimeMessage));
            }

            /**
             * Sets sourceID parameter
             * sourceID is same as submitterID if not set
             */
            if (null != pEC.getSubmitter() && null == pEC.getSourceID() )
            {
                pEC.setSourceID(pEC.getSubmitter().getLoginID());
            }
        } catch (EmailSpoolerDispatcherException esde) {
            if (!pIgnoreExceptions)
                throw esde;
        }

        // Find source of content in Tamale
        //we will store this info in the EC contact object (EC.setSource)
        try
        {
            //this information we need to know to find entities/topics to which this user can deposit from
            findSourceForDirectDeposit(pEC, pMimeMessage);
        } catch (EmailSpoolerDispatcherException esde) {
            if (!pIgnoreExceptions)
                throw esde;
        }

        try
        {
            // /DirectDeposit/ aliases: the subject is not parsed for brackets
            if (pDontParseSubjectBrackets)
            {
                pEC.setSubject(EjbUtil.getValidateSession().validateStringForXML(pEC.getSubject()));
            }
            else
            {
                //this information we need to know to find entities/topics to which this user can deposit from
                parseSubjectForDirectDeposit(pEC, pMimeMessage, pIgnoreExceptions);
            }
        } catch (EmailSpoolerDispatcherException esde) {
            if (!pIgnoreExceptions)
                throw esde;
        } catch (BasinException be) {
            //remove any invalid xml characters from the subject string
            if (!pIgnoreExceptions) {
                mLog.warn("Unable to remove invalid xml characters from subject string.", be);
                throw new EmailSpoolerDispatcherException(be);
            }
        }
    }

    public void transportData(EmailContextFact pEC, boolean pIgnoreExceptions)
        throws EmailSpoolerDispatcherException, IOException
    {
        pEC.setTssEntryList(new TSSEntryList());

        // transfer attachments
        try
        {
            transferAttachments(pEC);
        }
        catch (EmailSpoolerDispatcherException esde)
        {
            if (!pIgnoreExceptions)
                throw esde;
        }

        // parse email body
        try
        {
            transferEmailBody(pEC);
        }
        catch (IOException ioe)
        {
            if (!pIgnoreExceptions)
                throw ioe;
        }
    }

    /**
     * transferAttachments to tamale
     * @param pEC
     * @throws EmailSpoolerDispatcherException
     * @pre pEC != null and pEC has attachments
     */
    public void transferAttachments(EmailContextFact pEC)
        throws EmailSpoolerDispatcherException
    {
        for (Body aBody : pEC.getAttachmentBodyParts())
        {
            TSSEntry aEntry = null;
            try
            {
                //transfer entry part
                aEntry = transferBodyPart(
                    aBody, TSEntry.EntryClass.File, pEC);
            }
            catch (IOException exception)
            {
                mLog.warn(
                    "Cannot read attachment or write to file. The attachment will be missing from Tamale. ",
                    exception);
            }
            catch (Exception exception)
            {
                mLog.warn("An attachment will be missing.", exception);
            }
            if (null != aEntry && aBody instanceof BinaryBody)
            {
                handleEmbeddedImage(pEC, (BinaryBody) aBody, aEntry);
            }

            if (null != aEntry && !pEC.getTssEntryList()
                .getTSSEntryAsReference().contains(aEntry))
            {
                pEC.getTssEntryList().addTSSEntry(aEntry);
            }
        }
    }

    /**
     * Writes the main mail body to a temporary file and transfers it as the note.
     * @param pEC
     * @throws IOException
     */
    public void transferEmailBody(EmailContextFact pEC)
        throws IOException
    {
        TSSEntry aNoteEntry = null;
        File aFile = new File(TEMP_DIRECTORY+Guid.generateGUID(this)+".eml");

        BufferedWriter bw = null;
        try
        {
            try
            {
                bw = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(aFile, false), "UTF-8"));
                String aMainMailBody = pEC.getMainMailBody();

                int ix = aMainMailBody.indexOf("<head>");
                if (ix < 0)
                {
                    ix = aMainMailBody.indexOf("<HEAD>");
                }

                if (ix < 0)
                {
                    bw.write(aMainMailBody);
                }
                else
                {
                    bw.write(aMainMailBody.substring(0, ix + 6));
                    bw.write(OUTLOOK_CSS_STYLE);
                    bw.write(aMainMailBody.substring(ix + 6,
                        aMainMailBody.length()));
                }
                bw.flush();
                aNoteEntry = transferContent(pEC, aFile,
                            "text/html", TSEntry.EntryClass.Note,
                            pEC.getTSSEntityList(), pEC.getPriority(), pEC.getSentiment(),
                            pEC.getSubmitter().getLoginID(), pEC.getSourceID(), pEC.getMessageBodyFilename());
             }
             catch (Exception e)
             {
                mLog.warn("Note body cannot be created. The e-mail will not be processed.", e);
            }
        }
        finally
        {
            try
            {
                if (bw != null) {
                    bw.close();
                    bw = null;
                }
                if (aFile.exists() && !aFile.isDirectory()) {
                    aFile.delete();
                }
            } catch (IOException e) {
            }
        }

        if (null != aNoteEntry)
        {
            retrieveTamaleID(pEC);
            pEC.setTssEntryList(
                compileTSSEntryList(pEC,
                    pEC.getTssEntryList(), aNoteEntry));
        }
        else
        {
            // Couldn't generate an email; temporarily removing all entry 
            // List.
            pEC.setTssEntryList(null);
        }
    }

    /**
     * Method compileTSSEntryList.
     * @param pEC EmailContextFact
     * @param pDocumentEntries TSSEntryList
     * @param pParentNoteEntry TSSEntry
     * @return TSSEntryList
     */
    public TSSEntryList compileTSSEntryList(EmailContextFact pEC,
                               TSSEntryList pDocumentEntries,
                               TSSEntry pParentNoteEntry)
    {
        /**
         * Set the entry type of the parent note entry
         */
        pParentNoteEntry.setEntryClass(TSEntry.EntryClass.Note.value());

        /* If a TamaleID is found, add this note to the note with the TamaleID
         * specified. You do so by:
         *
         *    o  Set the ParentEntryID field of the note entry being
         *         transfered to the TamaleID
         *    o  Set the "EntryAssociationList" to null (since it's disallowed)
         *    o  Use the entities of the TamaleID note
         */
        if (null != pEC.getTamaleID() && doesEntryExist(pEC.getTamaleID()))
        {
            pParentNoteEntry.setParentEntryID(pEC.getTamaleID());
            pParentNoteEntry.setTSSEntryEntityList(null);
            TSSEntityList entities = getEntityList(pEC.getTamaleID());
            if (!pEC.getTSSEntityList().equals(entities))
            {
                pEC.setTSSEntityList(entities);
            }
        }

        /* Set the parent entry ID to all the attachments
         */
        for (Iterator <TSSEntry> it =
            pDocumentEntries.getTSSEntryAsReference().iterator();
            it.hasNext(); )
        {
            TSSEntry entry = it.next();
            entry.setEntryClass(TSEntry.EntryClass.File.value());
            entry.setParentEntryID(pParentNoteEntry.getEntryID());
            entry.setTSSEntryEntityList(null);
        }

        if (!pDocumentEntries.getTSSEntryAsReference()
            .contains(pParentNoteEntry))
        {
            pDocumentEntries.addTSSEntry(pParentNoteEntry);
        }
        return pDocumentEntries;
    }

    /**
     * Method transferBodyPart.
     * @param pBody Body
     * @param pEntryClass TSEntry.EntryClass
     * @return TSSEntry
     * @throws Exception
     */
    protected TSSEntry transferBodyPart(Body pBody,
                                        TSEntry.EntryClass pEntryClass,
                                        EmailContextFact pEC)
            throws Exception
    {
        File bodyFile = bodyToTempFile(pEC, pBody);
        try
        {
            return transferContent(pEC, bodyFile, pBody.getParent().getMimeType(),
                pEntryClass, null, pEC.getPriority(), pEC.getSentiment(),
                pEC.getSubmitter().getLoginID(), pEC.getSourceID(), getFilename(pBody));
        }
        finally
        {
            if (null != bodyFile)
            {
                bodyFile.delete();
                File aDir = bodyFile.getParentFile();
                if (null != aDir && !aDir.equals(new File(TEMP_DIRECTORY)))
                {
                    aDir.delete();
                }
            }
        }
    }

    /**
     * Method transferContent.
     * @param pFile File
     * @param pContentType String
     * @param pEntryClass TSEntry.EntryClass
     * @param pEntityList TSSEntityList
     * @param pPriority int
     * @param pSentiment int
     * @param pSubmitterID String
     * @param pSourceID String
     * @param pFilename String
     * @return TSSEntry
     * @throws IOException
     * @throws BasinException
     */
    public TSSEntry transferContent(
        EmailContextFact pEC, File pFile, String pContentType,
                TSEntry.EntryClass pEntryClass, TSSEntityList pEntityList,
                int pPriority,
                int pSentiment, String pSubmitterID, String pSourceID,
                String pFilename)
            throws IOException, BasinException
    {
        TSSEntry aEntry = new TSSEntry();
        aEntry.setEntryID(Guid.generateGUID(this));
        aEntry.setTSSEntryVersion(new TSSEntryVersion());

        aEntry.getTSSEntryVersion().setEntryVersionID(Guid.generateGUID(this));
        aEntry.getTSSEntryVersion().setEntryID(aEntry.getEntryID());
        aEntry.getTSSEntryVersion().setSourceID(pSourceID);
        aEntry.getTSSEntryVersion().setSubmitterID(pSubmitterID);
        aEntry.setEntryClass(pEntryClass.value());
        aEntry.getTSSEntryVersion().setPriority((short) pPriority);
        aEntry.getTSSEntryVersion().setSentiment((short) pSentiment);
        aEntry.getTSSEntryVersion().setIsBackdated(false);
        aEntry.getTSSEntryVersion().setTitle(pEC.getSubject());

        if (pEntryClass == TSEntry.EntryClass.Note)
        {
            TSSEntryEntityList aEEList = new TSSEntryEntityList();
            for (TSSEntity aEntity : pEntityList.getTSSEntity())
            {
                TSSEntryEntity aEE = new TSSEntryEntity();
                aEE.setEntityID(aEntity.getEntityID());
                aEE.setEntryID(aEntry.getEntryID());
                aEE.setEntryEntityID(Guid.generateGUID(this));
                aEEList.addTSSEntryEntity(aEE);
            }
            aEntry.setTSSEntryEntityList(aEEList);
        }

        // transfer file into Tamale, if it fails an BasinException will be thrown.
        // No need to parse the service...just transport it
        aEntry = transferFile(pFile.getAbsolutePath(), aEntry);

        // The entry file and the entry version share the same FileID.
        String entryFileID = Guid.generateGUID(this);
        aEntry.getTSSEntryVersion().getTSSEntryFile().setEntryFileID(entryFileID);
        aEntry.getTSSEntryVersion().setFileID(entryFileID);

        /**
         * Determine the type of the entry and set it. NOTE: the callout has to tell us
         * what we are looking for.
         */
        TSSEntryType aType = null;

        try
        {
            // if the entry file class is note, then look up the type
            // entries look up their own types right now
            if (pEntryClass != TSEntry.EntryClass.File)
            {
                if (null == pEC.getEntryTypeID())
                {
                    aType = getEntryType(null);
                }
                else
                {
                    aType = findEntryType(pEC.getEntryTypeID(),pEC.getEntryTypeID());
                }
            }
            else
            {
                aType = getEntryType(getFileExtension(pFilename, pContentType + ";"));
            }
        }
        catch(Exception e)
        {
            throw new BasinException(e);
        }

        aEntry.getTSSEntryVersion().setEntryTypeID(aType.getTypeID());

        //we add title without extension for all entries except for the note
        if (pEntryClass != TSEntry.EntryClass.Note)
        {
            if (null != pFilename)
            {
                aEntry.getTSSEntryVersion().setTitle(
                    getFilenameWithoutExtension(pFilename));
            }
            else
            {
                aEntry.getTSSEntryVersion().setTitle(
                    getFilenameWithoutExtension(pFile.getName()));
            }
        }

        // set date in displayDate property of entry version
        if (null != pEC.getDisplayDate())
        {
            aEntry.getTSSEntryVersion().setDisplayDate(
                pEC.getDisplayDate().getTime());
        }

        return aEntry;
    }


    /**
     * Method getEntryType. Falls back to the TamaleNote type.
     * @param pExtension String
     * @return TSSEntryType
     */
    protected TSSEntryType getEntryType(String pExtension)
        throws Exception
    {
        String aTypeID = null;
        String aTypeName = null;
        aTypeID = EntryTypeXMLEncoder.getTypeIDByExt(pExtension);
        aTypeName = EntryTypeXMLEncoder.getTypeNameByExt(pExtension);

        TSSEntryType aType = null;
        if ((aTypeID == null && aTypeName == null) ||
                (aType = findEntryType(aTypeID, aTypeName)) == null)
        {
            aType =
                    findEntryType("d70218d00a16ada08d6bf55b0b29ef9b","TamaleNote");
        }

        return aType;
    }

    /**
     * Method findEntryType.
     * @param pTypeID String
     * @param pTypeName String
     * @return TSSEntryType
     * @throws BasinException
     * @throws NamingException
     */
    protected TSSEntryType findEntryType(String pTypeID, String pTypeName)
        throws BasinException, NamingException
    {
        EntryTypeSession entryTypeSession =
                EjbUtil.getEntryTypeSession();
        TSSCacheCommand command = new TSSCacheCommand();
        TSSEntryTypeList entryTypeList = new TSSEntryTypeList();
        TSSEntryType type = new TSSEntryType();

        type.setTypeID(pTypeID);
        type.setTypeName(pTypeName);

        entryTypeList.addTSSEntryType(type);
        command.setTSSEntryTypeList(entryTypeList);

        command.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRYTYPE);
        command.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);

        TSSCacheCommand result = entryTypeSession.findByIDOrName(command);
        if (result != null &&
            result.getTSSEntryTypeList() != null &&
            result.getTSSEntryTypeList().getTSSEntryTypeCount() > 0)
        {
            return result.getTSSEntryTypeList().getTSSEntryType(0);
        }
        return null;
    }

    /**
     * Method extractInputStream.
     * @param pBody Body
     * @return InputStream
     * @throws IOException
     */
    public InputStream extractInputStream(Body pBody) throws IOException {
        if (pBody instanceof BinaryBody) {
            return ((BinaryBody) pBody).getInputStream();
        }
        if (pBody instanceof TextBody) {
            String aCharset = ((TextBody) pBody).getMimeCharset();
            return new ByteArrayInputStream(getTextOfBody((TextBody) pBody).getBytes(null == aCharset ? "UTF-8" : aCharset));
        }
        if (pBody instanceof Message) {
            DefaultMessageWriter DMW = new DefaultMessageWriter();
            ByteArrayOutputStream out = new ByteArrayOutputStream();

            DMW.writeBody(pBody, out);

            return new ByteArrayInputStream(out.toByteArray());
        }
        return null;
    }

    /**
     * Method bodyToTempFile.
     * @param pEC EmailContextFact
     * @param pBody Body
     * @return File
     * @throws FileNotFoundException
     * @throws IOException
     */
    public File bodyToTempFile(EmailContextFact pEC, Body pBody)
            throws FileNotFoundException, IOException
    {
        InputStream aIS = extractInputStream(pBody);
        if (null == aIS)
        {
            mLog.warn(
                "Could not extract InputStream from body: " + pBody.toString());
            return null;
        }
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;

        String aFilename = getFilename(pBody);
        File aF = null;

        /**
         * Invalid filename characters are removed from the attachment name.
         */
        if (null != aFilename && !(pBody instanceof Message))
        {
            aF = newTempFileInOwnDirectory(removeAllInvalidFilenameCharacters(aFilename));
        }
        else
        {
            if(pBody instanceof Message)
            {
                String subject = ((Message) pBody).getSubject();
                aF = newTempFileInOwnDirectory(removeAllInvalidFilenameCharacters(subject) + ".eml");
            }
            else
            {
                aF = new File(TEMP_DIRECTORY + Guid.generateGUID(this) + ".html");
            }
        }

        try {
            int aI = -1;
            bos = new BufferedOutputStream(new FileOutputStream(aF));
            bis = new BufferedInputStream(aIS);
            do {
                aI = bis.read();
                if (aI != -1) {
                    bos.write(aI);
                }
            } while (aI != -1);
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                    bos = null;
                }
            } catch (IOException e) {
            }

            try {
                if (bis != null) {
                    bis.close();
                    bis = null;
                }
            } catch (IOException e) {
            }
        }
        return aF;
    }

    /**
     * Returns a cached TSSEntity object.
     * @param pEntityID
     * @throws BasinException
     * @return com.pelvatra.basin.encoding.TSSEntity
     * @pre pEntityID != null
     */
    public TSSEntity lookupEntityByID(String pEntityID)
        throws BasinException
    {
        return CacheUtils.getEntityCache().getMarshalledItemNoThrow(pEntityID);
    }

    /**
     El-Cheapo filename clean-up.
     */
    public String removeControlCharactersFromFilename(String pFilename)
    {
        int UTF16_REPLACEMENT_CHAR = 0xFFFD;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < pFilename.length(); i++)
        {
            int ch = pFilename.codePointAt(i);
            if ((ch != UTF16_REPLACEMENT_CHAR && ch >= 0x0020 && ch < 0x007F) ||
                (ch > 0x009F))
            {
                sb.append(pFilename.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     check for invalid UTF16 replacement chars
     */
    public String removeUTF16ReplacementCharacters(String pString)
    {
        try
        {
            String v2 = new String(pString.getBytes("UTF-8"),"UTF-8");
            mLog.info("Formatted SUBJECT: "+v2);
            pString = v2;
        }
        catch(UnsupportedEncodingException uee)
        {
            mLog.error("", uee);
        }

        //we want to find some...
        int UTF16_REPLACEMENT_CHAR = 0xFFFD;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < pString.length(); i++)
        {
            int ch = pString.codePointAt(i);
            if ((ch != UTF16_REPLACEMENT_CHAR && ch < 0x7F) || (ch > 0x9F))
            {
                sb.append(pString.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
        check for bug with percent sign in subject line
    */
    public boolean isQEncodedSubject(String pRFC822MimeEmailText)
    {
        if (null == pRFC822MimeEmailText)
        {
            return false;
        }
        Pattern p =
            Pattern.compile(".*^Subject\\: \\=\\?.*",Pattern.MULTILINE);
        Matcher m =
            p.matcher(pRFC822MimeEmailText);

        if (m.find())
        {
            return true;
        }

        return false;
    }

    /**
     * Method extractAddresses.
     * @param pAddresses AddressList
     * @return List
     */
    public List <String> extractAddresses(AddressList pAddresses)
    {
        List <String> list = new LinkedList<String>();

        if (null != pAddresses)
        {
            for (Mailbox mailbox : pAddresses.flatten())
            {
                list.add(mailbox.getAddress().trim());
            }
        }

        return list;
    }

    /*
        Creates a lenient message builder without size limits.
     */
    public DefaultMessageBuilder generateDefaultMessageBuilder()
    {
        MimeConfig mimeEntityConfig = new MimeConfig();
        //using max permitted values (practically all)
        mimeEntityConfig.setMaxLineLen(-1);
        mimeEntityConfig.setMaxHeaderLen(-1);
        mimeEntityConfig.setMaxHeaderCount(-1);
        mimeEntityConfig.setMaxContentLen(-1L);
        mimeEntityConfig.setStrictParsing(false);
        mimeEntityConfig.setMalformedHeaderStartsBody(true);

        DefaultMessageBuilder DMB = new DefaultMessageBuilder();
        DMB.setMimeEntityConfig(mimeEntityConfig);

        return DMB;
    }

    /**
     * Creates a file with the given name inside a newly created, uniquely named
     * directory below the temporary directory. Names that do not denote a file
     * directly inside that directory are replaced with a generated name.
     */
    private File newTempFileInOwnDirectory(String pName)
        throws IOException
    {
        File aDir = new File(TEMP_DIRECTORY + Guid.generateGUID(this));
        if (!aDir.mkdirs())
        {
            throw new IOException("Cannot create temporary directory " + aDir.getPath());
        }
        File aFile = new File(aDir, pName);
        if (pName.length() == 0 ||
            !aDir.getCanonicalFile().equals(aFile.getCanonicalFile().getParentFile()))
        {
            aFile = new File(aDir, Guid.generateGUID(this));
        }
        return aFile;
    }

    private String removeAllInvalidFilenameCharacters(String pFilename)
    {
        if (null == pFilename)
        {
            return pFilename;
        }

        /**
         * This list has been compiled from the set of forbidden characters on Windows, Linux, and Mac OSX.
         * Unlike the WebStartEmailSpooler, all invalid characters are simply removed, rather than being replaced with "_"
         */
        return pFilename.replaceAll("[/:\\\\*?<>|]","");
    }

    /**
     * Method retrieveTamaleID.
     * @param pEC EmailContextFact
     */
    private void retrieveTamaleID(EmailContextFact pEC)
    {
        try
        {
            Pattern aPatternTamaleID =
            EmailAdapterConfiguration.getInstance().getPatternForTamaleIdInBody();

            Matcher aMatcherTamaleID =
                null;

            String aTextToSearch =
                null;
            //at this point the body should only contain top-most part
            for (Body tmp_body : pEC.getMessageBodyParts())
            {
                try
                {
                    if ((tmp_body instanceof TextBody))
                    {
                        TextBody aTextBody = (TextBody) tmp_body;

                        // get the text of the actual body
                        aTextToSearch =
                            getTextOfBody(aTextBody);

                        // attempt to retrieve the tamaleID
                        aMatcherTamaleID =
                            aPatternTamaleID.matcher(aTextToSearch);

                        //The matcher does not match if the Tamale ID is not
                        //discovered in this part of the message
                        if (aMatcherTamaleID.matches())
                        {
                            pEC.setTamaleID(aMatcherTamaleID.group(2));
                            return;
                        }
                    }
                }
                catch (Exception e)
                {
                    mLog.warn("Cannot extract mail body part. Will not search for Tamale-ID within that part", e);
                }
            }
        }
        catch (Exception e)
        {
            mLog.warn("Exception during search for Tamale-ID. Search will not continue.", e);
        }
    }

    /*
     * Checks to see whether a given entryID has a corresponding Entry object in the cache which is not null.
     */
    private boolean doesEntryExist(String pEntryID)
    {
        boolean doExist = false;
        try
        {
        TSSEntry aEntry = CacheUtils.getEntryCache().getMarshalledItem(pEntryID);
            if (aEntry != null)
            {
                doExist = true;
            }
        }
        catch (Exception e)
        {
            mLog.warn(
                "Exception while trying to find whether entry with EntryID=" + pEntryID +
                ". Assuming entry does not exist.", e);
        }
        return doExist;
    }

    /**
     * Creates a list of TSSEntity objects pertaining to a particular entry ID
     * @param pEntryID entryID (or TamaleID) of note
     * @return TSSEntityList of entity objects
     */
    public TSSEntityList getEntityList (String pEntryID)
    {
        TSSEntityList entities = new TSSEntityList();
        try
        {
            TSSEntry aEntry = CacheUtils.getEntryCache().getMarshalledItem(pEntryID);
            if (aEntry != null)
            {
                for (TSSEntryEntity tssEntryEntity: CacheUtils.getEntryCache().getEntryEntityList(aEntry).getTSSEntryEntity())
                {
                    String entityID = tssEntryEntity.getEntityID();
                    TSSEntity tssEntity = lookupEntityByID(entityID);
                    if (tssEntity != null)
                    {
                        entities.addTSSEntity(tssEntity);
                    }
                }
            }
        }
        catch (Exception e)
        {
            mLog.warn(
                "Exception while trying to find entity list for entry with EntryID=" + pEntryID +
                ". Assuming entry does not exist.", e);
        }
        return entities;
    }
}
