package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.NotificationListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.util.Guid;

import org.apache.log4j.Logger;

/**
 * Base class used to convert a Notification into an Entry: the create
 * command built by the subclass is sent, and the Notification is then deleted.
 *
 */ 
public abstract class NotificationToEntryAttempt implements IAttempt {

    // the ID of the original Notification
    protected String mNotifID;

    // who marked up the article?
    protected String mSubmitterID;

    // used to pass requests to the EntryListSession
    protected EntryListSession mEntrySession;

    // used to pass requests to the NotificationListSession
    protected NotificationListSession mNotifSession;

    // logger named after the package of this class
    private static org.apache.log4j.Logger mLog = org.apache.log4j.Logger.getLogger(NotificationToEntryAttempt.class.getPackage().getName());

    /**
     * Both sessions are looked up once here, so a lookup failure prevents construction.
     */
    public NotificationToEntryAttempt(String pNotificationID, String pSubmitterID) throws Exception {
        this.mNotifID = pNotificationID;
        this.mSubmitterID = pSubmitterID;
        mEntrySession = EjbUtil.getInstance(EntryListSession.class);
        mNotifSession = EjbUtil.getInstance(NotificationListSession.class);
    }

    public boolean isReplicated() {
        return false;
    }

    /**
     * The entry is created first and the notification deleted only after createElement returns; if
     * creation throws, the notification stays in place.
     */
    public void performAttempt() throws Exception {

        TSSNotification notif = CacheUtils.getNotificationCache().getMarshalledItem(mNotifID);

        // construct Create command and send to save the parent entry
        TSSCacheCommand create = constructCreateCommand(notif);

        // the submitter is passed as login ID of the command
        create.setLoginID(mSubmitterID);

        mEntrySession.createElement(create);

        deleteNotification(notif);
    }

    /**
     * Builds a new Entry File and the parent Entry, then saves the message
     * body of the notification to the file.
     *
     * @return the newly created parent Entry.
     */
    protected TSSEntry createAndTranferParentEnry(TSSNotification pNotif) throws BasinException,
            Exception {

        // The file is built first because its ID and the file object are attached to the parent
        // version.
        TSSEntryFile parentFile = constructFile();
        // create the parent entry, and set it with this file
        TSSEntry parentEntry = constructParentEntry(pNotif, parentFile);

        // build the message body and save the text to the file
        // save the file to the file system
        String html = getMessageBody(pNotif);

        // this will persist the note to the filesystem cache; the session (a remote view) fills in
        // a copy of the file, so the entry takes the copy it returns
        parentEntry.getTSSEntryVersion().setTSSEntryFile(mEntrySession.saveNoteToFile(parentFile, html));

        return parentEntry;
    }

    /**
     * Body is header, bold title line, notification text, then footer, in that order.
     */
    protected String getMessageBody(TSSNotification pNotif) throws Exception {
        return EntryXMLEncoder.getInstance().getHeader()
                + insertHTMLForSubject(pNotif)
                + getHTML(pNotif)
                + EntryXMLEncoder.getInstance().getFooter();
    }

    private String insertHTMLForSubject(TSSNotification pNotif) {
        return "<b>" + getTitle(pNotif) + "</b>" + "<br/>";
    }

    protected TSSEntry constructParentEntry(TSSNotification notif, TSSEntryFile parentFile)
            throws BasinException {
        TSSEntry parentEntry = new TSSEntry();
        // Every GUID here is generated separately, so entry, version, file and entity links never
        // share an ID.
        String parentEntryID = Guid.generateGUID(this);
        parentEntry.setEntryID(parentEntryID);
        parentEntry.setEntryClass(TSEntry.EntryClass.Note.value());

        TSSEntryVersion parentVersion = new TSSEntryVersion();
        parentVersion.setEntryVersionID(Guid.generateGUID(this));
        parentVersion.setDisplayDate(notif.getTime());
        parentVersion.setEntryID(parentEntryID);
        // The fixed type ID is tried first and the name only as a fallback; if neither finds a
        // type, getTypeID below throws NullPointerException.
        TSSEntryType type = CacheUtils.getEntryTypeCache().getMarshalledItem("61d45c9281484c1da3ce3c2e044f74c5");
        // just in case this is changed
        if (type == null) {
            type = CacheUtils.getEntryTypeCache().getByTypeName("Deposited Blast Email");
        }
        parentVersion.setEntryTypeID(type.getTypeID());

        // handle later
        parentVersion.setIsBackdated(false);

        // set the File and ID
        String sourceID = getSourceID(notif);
        parentVersion.setSourceID(sourceID);

        // set the submitter ID
        parentVersion.setSubmitterID(mSubmitterID);

        parentVersion.setTitle(getTitle(notif));
        parentVersion.setTSSEntryFile(parentFile);
        parentVersion.setFileID(parentFile.getEntryFileID());
        // lastly add the entry to the parentEntry
        parentEntry.setTSSEntryVersion(parentVersion);

        // New entries start with neutral priority and sentiment.
        parentVersion.setPriority((short) 0);
        parentVersion.setSentiment((short) 0);
        // handle all of the Entity Entries
        TSSEntryEntityList entityList = new TSSEntryEntityList();

        // loop through all of the entity IDs in the notification
        for (int i = 0; i < notif.getEntityIDCount(); ++i) {
            TSSEntryEntity e = new TSSEntryEntity();
            e.setEntryEntityID(Guid.generateGUID(this));
            e.setEntityID(notif.getEntityID()[i]);
            e.setEntryID(parentEntryID);
            entityList.addTSSEntryEntity(e);
        }
        parentEntry.setTSSEntryEntityList(entityList);

        return parentEntry;
    }

    protected TSSEntryFile constructFile() {
        TSSEntryFile file = new TSSEntryFile();
        file.setEntryFileID(Guid.generateGUID(this));
        // The filename is its own GUID, distinct from the file ID.
        file.setFilename(Guid.generateGUID(this));
        return file;
    }

    protected abstract String getSourceID(TSSNotification pNotif);

    protected abstract String getTitle(TSSNotification pNotif);

    /**
     * Reads the text of the cached notification file.
     *
     * @return the file text, or an empty string if it cannot be read
     */
    private String getHTML(TSSNotification pNotification) {

        // Stays empty when the text cannot be read, leaving only header, title and footer in the
        // body.
        String html = "";

        try {
            html = EjbUtil.getInstance(NotificationListSession.class).getTextFromNotificationCacheFile(pNotification.getNotificationID());
        } catch (Exception ex) {
            // Logged at debug level only and not rethrown, so the conversion carries on.
            mLog.debug(
                    "Unable to locate the notification file associated with this TSSNotification.  The  description will be used as the html body.",
                    ex);
        }

        return html;
    }

    protected abstract TSSCacheCommand constructCreateCommand(TSSNotification pNotif)
            throws Exception;

    /**
     * Deletes the notification after the create command has
     * successfully completed.
     */
    private void deleteNotification(TSSNotification pNotif) throws Exception {
        // Deletes exactly this notification, with the submitter as the login of the command.
        TSSCacheCommand cmd = new TSSCacheCommand();
        cmd.setChangeTarget(TSSCacheCommandChangeTargetType.NOTIFICATION);
        cmd.setTSSCommand(TSSCacheCommandTSSCommandType.DELETE);
        cmd.setLoginID(mSubmitterID);
        cmd.setTSSNotificationList(new TSSNotificationList());
        cmd.getTSSNotificationList().addTSSNotification(pNotif);
        mNotifSession.deleteElement(cmd);
    }
}
