package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSBlastEmailAttachment;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.FileListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.connector.filetransfer.BasinFileTransferClient;
import com.pelvatra.connector.filetransfer.FileTransferClient;
import com.pelvatra.util.Guid;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * This attempt creates a parent entry in Basin for a blast email.  It also creates separate
 * child entries underneath the parent for the attachments of the blast email.
 */
public class BlastNotificationToEntryAttempt extends
		NotificationToEntryAttempt
{
	/**
	 * Filled while the children are transferred and read when the parent body is rewritten, so
	 * children must be processed before the parent file is saved.
	 */
	private List mAttachmentTransforms = new LinkedList();

	public BlastNotificationToEntryAttempt(String pNotificationID,
			String pSubmitterID) throws Exception
	{
		super(pNotificationID, pSubmitterID);
	}

	@Override
	protected TSSCacheCommand constructCreateCommand(TSSNotification pNotif) throws Exception
	{
		// Construct the parent TSSEntry
		TSSEntryFile parentFile = constructFile();
		// The parent is built first because every child copies its entry ID, display date and
		// source ID. The parent file is saved last, once all link rewrites are known.
		TSSEntry parentEntry = constructParentEntry(pNotif, parentFile);
		// Create the child attachments
		TSSCacheCommand create = createChildAttachmentEntries(parentEntry, pNotif);
		// Transfer the parent
		this.transferParentEntry(pNotif, parentEntry);
		return create;
	}

	private void transferParentEntry(TSSNotification pNotif, TSSEntry pParentEntry) throws Exception
	{
        // Now go and transfer the parent;
        String html = this.updateAttachmentLinksInBody(pNotif);
        // The session (a remote view) fills in a copy of the file; the entry takes that copy.
        pParentEntry.getTSSEntryVersion().setTSSEntryFile(
                this.mEntrySession.saveNoteToFile(pParentEntry.getTSSEntryVersion().getTSSEntryFile(), html));
	}

	private String updateAttachmentLinksInBody(TSSNotification pNotif) throws Exception
	{
		String html = this.getMessageBody(pNotif);

		// Now we need to update any attachment links
        Iterator attIter = mAttachmentTransforms.iterator();
        while (attIter.hasNext())
        {
            AttachmentTransform transform = (AttachmentTransform) attIter.next();
            // String.replace rewrites every literal occurrence. Transforms run in attachment
            // order, so each later old URL is matched against text that earlier transforms have
            // already rewritten.
            html = html.replace(transform.getOldURL(), transform.getNewURL());
        }
        return html;
	}

	/**
	 * This method constructs and transfers all of the attachments as child entries of the parent.
	 */
	private TSSCacheCommand createChildAttachmentEntries(TSSEntry pParentEntry, TSSNotification pNotif) throws Exception
	{
		// Construct a cache command that creates the Parent entry and all children attachment entries
		TSSCacheCommand create = new TSSCacheCommand();
		create.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
		create.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
		TSSEntryList entryList = new TSSEntryList();
		create.setTSSEntryList(entryList);

		// Place the parent entry into the entries to be created
		entryList.addTSSEntry(pParentEntry);

		// For each attachment send the data to a file server using
		// the file transfer client.
		if (pNotif.getTSSBlastEmailNotifDetails().getTSSBlastEmailAttachment() != null)
		{
			Iterator iter = pNotif.getTSSBlastEmailNotifDetails().getTSSBlastEmailAttachmentAsReference().iterator();
			while (iter.hasNext())
			{
				TSSBlastEmailAttachment att = (TSSBlastEmailAttachment) iter.next();
				String attFilePath = transferChildAttachment(pParentEntry, entryList, att);
				// Now we need to save the fact that if we find a transform, we need to work backwards
				// and figure out what filename was used vs. what filename we are going to use
				int hexIndex = attFilePath.indexOf("/hex");
				if (hexIndex >= 0)
				{
					// If we found the hex section, then transform etc.
					attFilePath = "/tweb" + attFilePath.substring(hexIndex);
					AttachmentTransform transform = new AttachmentTransform();
					// This must match exactly how the notification body references the attachment,
					// or the replace finds nothing.
					transform.setOldURL("/cache/notif/" + att.getFileName());
					transform.setNewURL(attFilePath);
					mAttachmentTransforms.add(transform);
				}
			}
		}
		return create;
	}

	/**
	 * Always adds one child entry to the list and returns the stored file path. A hash match
	 * reuses the stored file instead of uploading.
	 */
	private String transferChildAttachment(TSSEntry pParentEntry, TSSEntryList entryList, TSSBlastEmailAttachment att) throws Exception, FileNotFoundException, IOException
	{
		// Look for an already stored file with the same hash so it can be reused
		File file = resolveCachedAttachment(att.getFileName());
		TSSEntryFile existingFile = CacheUtils.getEntryFileCache().getEntryFileByHash(
				FileTransferClient.calculateFileHash(file));
		TSSEntry attEntry = this.constructChildAttachmentEntry(att, pParentEntry);
		// Always add this entry
		entryList.addTSSEntry(attEntry);
		if (existingFile == null)
		{
			BasinFileTransferClient transferClient = new BasinFileTransferClient();
			FileInputStream fileInputStream = new FileInputStream(file);
			try
			{
				transferClient.cacheLocal(fileInputStream, att.getFileExtension());
			}
			finally
			{
				fileInputStream.close();
			}
			// The copy is stored under the child's generated GUID filename. Hash and size come
			// from the transfer client only after the copy.
			String actualFilePath = transferClient.copyToLocalHost(attEntry.getTSSEntryVersion().getTSSEntryFile().getFilename());
			attEntry.getTSSEntryVersion().getTSSEntryFile().setHash(transferClient.getHashDigest());
			attEntry.getTSSEntryVersion().getTSSEntryFile().setFilesize(transferClient.getFilesize());
			return actualFilePath;
		}
		else
		{
			// Reuse the existing file
			attEntry.getTSSEntryVersion().setTSSEntryFile(existingFile);
			// Built under /home/tsdata/ so the caller can find "/hex" in it.
			return "/home/tsdata/" + EjbUtil.getInstance(FileListSession.class).checkFilename(existingFile.getFilename());
		}
	}

	/**
	 * Resolves a name inside the notification cache directory. Names that resolve outside it, such
	 * as "../x", throw FileNotFoundException. The trailing separator keeps a sibling like "notif2"
	 * from passing the prefix check.
	 */
	private File resolveCachedAttachment(String pFileName) throws IOException
	{
		File base = new File("/home/tsdata/cache/notif/").getCanonicalFile();
		File file = new File(base, pFileName);
		if (!file.getCanonicalPath().startsWith(base.getPath() + File.separator))
			throw new FileNotFoundException(pFileName);
		return file;
	}

	private TSSEntry constructChildAttachmentEntry(TSSBlastEmailAttachment pAtt, TSSEntry pParentEntry) throws Exception
	{
		// OK, Now we have a parent and a file, so use the notification data to populate the child entries
		TSSEntry entry = new TSSEntry();
		// Entry ID, file ID and stored filename each get their own GUID.
		entry.setEntryID(Guid.generateGUID(this).toString());
		entry.setParentEntryID(pParentEntry.getEntryID());
		entry.setEntryClass(TSEntry.EntryClass.File.value());

		TSSEntryFile entryFile = new TSSEntryFile();
		entryFile.setEntryFileID(Guid.generateGUID(this).toString());
		entryFile.setFileExtension(pAtt.getFileExtension());
		entryFile.setFilename(Guid.generateGUID(this).toString());

		TSSEntryVersion entryVersion = new TSSEntryVersion();
		entryVersion.setEntryVersionID(Guid.generateGUID(this));
		entryVersion.setDisplayDate(pParentEntry.getTSSEntryVersion().getDisplayDate());
		entryVersion.setEntryID(entry.getEntryID());
		// Looks up the type by fixed ID first and falls back to the type name when that ID is not
		// cached.
		TSSEntryType type = CacheUtils.getEntryTypeCache().getMarshalledItem("61d45c9281484c1da3ce3c2e044f74c5");
		if (type == null)
            type = CacheUtils.getEntryTypeCache().getByTypeName("Deposited Blast Email");
		entryVersion.setEntryTypeID(type.getTypeID());
		// The child is not backdated. Its display date is the parent's.
		entryVersion.setIsBackdated(false);
		// SourceID comes from the parent entry
		entryVersion.setSourceID(pParentEntry.getTSSEntryVersion().getSourceID());
		entryVersion.setSubmitterID(mSubmitterID);
		entryVersion.setTitle(pAtt.getTitle());
		entryVersion.setTSSEntryFile(entryFile);
		entryVersion.setFileID(entryFile.getEntryFileID());
		
		entry.setTSSEntryVersion(entryVersion);
		// Make the entity list null by default
		entry.setTSSEntryEntityList(null);
		return entry;
	}

	@Override
	protected String getSourceID(TSSNotification pNotif)
	{
		String sourceID = pNotif.getTSSBlastEmailNotifDetails().getContactID();
		// A blast without a contact gets the same fixed source ID that news notifications always
		// use.
		if (sourceID == null)
			sourceID = "23f041bb0a16aed04e03dfffeaa6b815";
		return sourceID;
	}

	@Override
	protected String getTitle(TSSNotification pNotif)
	{
		return pNotif.getTSSBlastEmailNotifDetails().getSubject();
	}
}
