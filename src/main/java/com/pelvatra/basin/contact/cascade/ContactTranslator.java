/*
 * Turns contact creates, updates and deletes into lists of cache commands for the cascade
 * machinery. A delete moves the deleted contact's role as submitter or source of entry versions
 * over to the contact held in `unspecified`. It also clears the contact from blast email
 * notifications and only then appends the contact's own delete command, committing direct database
 * writes on one connection. A create links existing blast email notifications with a matching
 * address to the new contact ID, and an update triggers search reindexing. Each change is made on
 * a fresh instance filled by an encoder's copyContents, not on the cached object.
 */
package com.pelvatra.basin.contact.cascade;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.database.jdbc.ConnectionFactory;
import com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.entry.version.EntryVersionEntityBeanHib;
import com.pelvatra.basin.entry.version.EntryVersionXMLEncoder;
import com.pelvatra.basin.notification.NotificationXMLEncoder;
import com.pelvatra.basin.search.indexing.SearchIndexQueueManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * @see com.pelvatra.basin.cascade.CascadeTranslator
 * 
 * @see com.pelvatra.basin.encoding.TSSCacheCommand
 * @see com.pelvatra.basin.cascade.CascadeManager
 */
public class ContactTranslator extends CascadeTranslator
{
    /**
     * Create a new instance of ContactListCacheCommand to be submitted.
     *
     * @param source The contact to be included in the command
     */
    public CacheCommand createCommand(MarshalledObject source)
    {
        // The source must be a TSSContact; any other type fails here with a ClassCastException.
        return new ContactListCacheCommand((TSSContact)source);
    }

    /**
     * @see com.pelvatra.basin.cascade.CascadeTranslator#getSource()
     */
    public TSSContact getSource()
    {
        // Narrows the inherited source to TSSContact so callers need no cast.
        return (TSSContact)super.getSource();
    }

    /**
     * @see com.pelvatra.basin.cascade.CascadeTranslator#translateDeleteInternal()
     */
    protected Collection translateDeleteInternal() throws Exception
    {
        // The connection is closed by try-with-resources after either the commit or the rollback
        // in the inner catch.
        try (Connection connection = ConnectionFactory.getConnection()) {
        try {
            Collection commands = new LinkedList();

            // Fetches by fixed ID the contact whose ID replaces the deleted contact's in submitter
            // and source fields.
            TSSContact unspecified = CacheUtils.getContactCache().getContactByID("23f041bb0a16aed04e03dfffeaa6b815");

            // One timestamp is shared, so every entry touched by this delete gets the same
            // accessed date.
            Date now = new Date();

            // Update entry versions where the deleted contact is the submitter
            Collection submittedVersions = CacheUtils.getEntryVersionCache().getMarshalledVersionsForSubmitter(getSource().getContactID());
            // A version can appear in both collections when the deleted contact is its submitter
            // and its source.
            Collection sourcedVersions = CacheUtils.getEntryVersionCache().getMarshalledVersionsForSource(getSource().getContactID());
            // Versions found in both collections are deferred to the second loop, which changes
            // both fields at once and emits a single cascade per version.
            List sourcedVersionsToSubmit = new LinkedList();
            for (Iterator submittedVersionsItr = submittedVersions.iterator(); submittedVersionsItr.hasNext();)
            {
                TSSEntryVersion curVersionCached, curVersion;
                curVersionCached = (TSSEntryVersion)submittedVersionsItr.next();

                // BasinDB only
                if (!isTarget()) {
                    // Writes the submitter change straight to the database through the shared
                    // connection; when isTarget() is true only cache commands are produced.
                    curVersion = new TSSEntryVersion();
                    EntryVersionXMLEncoder.getInstance().copyContents(curVersionCached, curVersion);
                    curVersion.setSubmitterID(unspecified.getContactID());
                    EntryVersionEntityBeanHib.update(connection, curVersion);
                }
                
                // check to see if there is an item in sourcedVersions
                if (sourcedVersions.contains(curVersionCached)) {
                    // if there is then save this item in a special list for later
                    // the list will be used in updating source id field
                    sourcedVersionsToSubmit.add(curVersionCached);
                } else {
                    // if there isn't then update the curent item
                    curVersion = new TSSEntryVersion();
                    // Versions only submitted by the deleted contact are cascaded here, with just
                    // the submitter replaced.
                    EntryVersionXMLEncoder.getInstance().copyContents(curVersionCached, curVersion);
                    curVersion.setSubmitterID(unspecified.getContactID());
    
                    // if the deleted version is the current version update the last modified dates
                    TSSEntry curEntryCached = null;
                    curEntryCached = CacheUtils.getEntryCache().getMarshalledItem(curVersion.getEntryID());
                    // Only when this version is the entry's current one is the entry itself
                    // re-cascaded, carrying the edited version and the new accessed date.
                    if (curVersion.getEntryVersionID().equals(curEntryCached.getTSSEntryVersion().getEntryVersionID())) {
                        TSSEntry curEntry = new TSSEntry();
                        EntryXMLEncoder.getInstance().copyContents(curEntryCached, curEntry);
                        curEntry.setAccessedDate(now.getTime());
                        curEntry.setTSSEntryVersion(curVersion);
                        // The entry's commands are queued before the version's own update
                        // commands.
                        commands.addAll(CascadeManager.updateCascade(curEntry, isTarget()));
                    }
    
                    commands.addAll(CascadeManager.updateCascade(curVersion, isTarget()));
                    
                }
            }

            // now update the entry versions that have to do with modifying source
            for (Iterator sourcedVersionsItr = sourcedVersions.iterator(); sourcedVersionsItr.hasNext();)
            {
                TSSEntryVersion curVersionCached, curVersion;
                curVersionCached = (TSSEntryVersion)sourcedVersionsItr.next();
                
                // BasinDB only
                if (!isTarget()) {
                    // Each sourced version is written again from a fresh copy of the cached
                    // version, which still holds the old submitter.
                    curVersion = new TSSEntryVersion();
                    EntryVersionXMLEncoder.getInstance().copyContents(curVersionCached, curVersion);
                    curVersion.setSourceID(unspecified.getContactID());
                    // Without this, the write below would restore the old submitter that the first
                    // loop already replaced. For example, a version both submitted and sourced by
                    // the deleted contact ends up with both fields set to the `unspecified` ID.
                    if (sourcedVersionsToSubmit.contains(curVersionCached)) {
                        curVersion.setSubmitterID(unspecified.getContactID());
                    }
                    EntryVersionEntityBeanHib.update(connection, curVersion);
                }
             
                // create the version list
                curVersion = new TSSEntryVersion();
                EntryVersionXMLEncoder.getInstance().copyContents(curVersionCached, curVersion);
                curVersion.setSourceID(unspecified.getContactID());
                if (sourcedVersionsToSubmit.contains(curVersionCached)) {
                    curVersion.setSubmitterID(unspecified.getContactID());
                }
             
                // if the deleted version is the current version update the last modified dates    
                TSSEntry curEntryCached = null;
                curEntryCached = CacheUtils.getEntryCache().getMarshalledItem(curVersion.getEntryID());
                // Same current-version check as in the first loop, so the entry reflects the
                // version's new source.
                if (curVersion.getEntryVersionID().equals(curEntryCached.getTSSEntryVersion().getEntryVersionID())) {
                    TSSEntry curEntry = new TSSEntry();
                    EntryXMLEncoder.getInstance().copyContents(curEntryCached, curEntry);
                    curEntry.setAccessedDate(now.getTime());
                    curEntry.setTSSEntryVersion(curVersion);
                    commands.addAll(CascadeManager.updateCascade(curEntry, isTarget()));
                }
             
                commands.addAll(CascadeManager.updateCascade(curVersion, isTarget()));

            }
            
            // Clear the contact reference from blast email notifications set to the contact
            Collection notifs = CacheUtils.getNotificationCache().getMarshalledNotificationsForContact(getSource().getContactID());
            // Only notifications the notification cache links to the deleted contact are examined.
            for (Iterator notifsItr = notifs.iterator(); notifsItr.hasNext();)
            {
                TSSNotification curNotifCached, curNotif;
                curNotifCached = (TSSNotification)notifsItr.next();

                curNotif = new TSSNotification();
                NotificationXMLEncoder.getInstance().copyContents(curNotifCached, curNotif);

                TSSBlastEmailNotifDetails details = curNotif.getTSSBlastEmailNotifDetails();
                // Notifications without blast email details carry no contact reference and produce
                // no command.
                if (details != null) {
                    details.setContactID(null);
                    commands.addAll(CascadeManager.updateCascade(curNotif, isTarget()));
                }
            }
            
            // The contact's own delete command is appended after all the updates that drop
            // references to it.
            commands.add(baseCommand(TSSCacheCommandTSSCommandType.DELETE, getSource()));
            
            // The commit runs only after every version write has succeeded. An SQLException from
            // any write rolls back all of them through the helper in the catch.
            connection.commit();
            return commands;
        } catch (SQLException e) {
            BasinEntityBean.logRollbackAndThrow(connection, mLog, e);
            return null;
        }
        }
    }

    protected Collection translateUpdateInternal() throws Exception
    {
        // The base class builds the update commands; reindexing is added on top.
        Collection commands = super.translateUpdateInternal();

        // Reindexing compares against the cached contact, so it has to run before the cache
        // receives the update.
        contactReindexing(getSource());

        return commands;
    }

    /**
     * @see com.pelvatra.basin.cascade.CascadeTranslator#translateCreateInternal()
     */
    protected Collection translateCreateInternal() throws Exception
    {
        Collection commands = super.translateCreateInternal();

        String firstEmail = getSource().getPrimaryEmail();
        String secondEmail = getSource().getSecondaryEmail();
        // Both addresses are searched, so a notification matching either one is linked to the new
        // contact.
        String emails[] = { firstEmail, secondEmail };

        Collection notifs = new LinkedList();

        // Add to a list of notifications that already have the email address set.
        for (int i = 0; i < emails.length; i++)
        {
            String email = emails[i];
            // Null or empty addresses are skipped and no cache lookup is made for them.
            if (email != null && email.length() > 0) {
                Collection emailNotifs = CacheUtils.getNotificationCache().getBlastEmailNotifsByEmailAddress(email);
                notifs.addAll(emailNotifs);
            }
        }

        // Iterate over the notification list and update the contact id
        for (Iterator notifsItr = notifs.iterator(); notifsItr.hasNext();)
        {
            TSSNotification curNotifCached, curNotif;
            curNotifCached = (TSSNotification)notifsItr.next();

            curNotif = new TSSNotification();
            NotificationXMLEncoder.getInstance().copyContents(curNotifCached, curNotif);

            TSSBlastEmailNotifDetails details = curNotif.getTSSBlastEmailNotifDetails();
            if (details != null) {
               // Sets the new contact's ID on the copy, which is cascaded in place of the cached
               // notification.
               details.setContactID(getSource().getContactID());
               commands.addAll(CascadeManager.updateCascade(curNotif, isTarget()));
            }
        }

        return commands;
    }

    private void contactReindexing(TSSContact pContact)  throws Exception
    {
        // The cached contact is the pre-update state passed with the new contact to the reindexing
        // queue.
        TSSContact oldContact = CacheUtils.getContactCache().getMarshalledItem(pContact.getContactID());
        SearchIndexQueueManager.getInstance().contactReindexing(oldContact, pContact);
    }

    /**
     * @see com.pelvatra.basin.cascade.CascadeTranslator#getDataType()
     */
    protected LastOperationDataTypeType getDataType()
    {
        // Marks the commands built by this translator as contact operations.
        return LastOperationDataTypeType.CONTACT;
    }

    /**
     * @see com.pelvatra.basin.cascade.CascadeTranslator#getObjectID()
     */
    protected String getObjectID()
    {
        // The contact ID identifies the object in the commands built by the base class.
        return getSource().getContactID();
    }

    /**
     * Receives the rollback logging when the delete's database writes fail.
     */
    private static Logger mLog = Logger.getLogger(ContactTranslator.class);
}
