/*
 * Turns notification updates and deletes into cascade cache commands. On update,
 * checkForPrivacyChange compares the entity IDs with the cached notification and builds a mask for
 * each side with getPrivacyMask. addProperty then fills a TARGETDELETE command for logins losing
 * access and a TARGETCREATE command for logins gaining it, and these come ahead of the base update
 * commands. On delete, news and blast-email files are removed from the cache directory through
 * fileInCacheDir, which keeps each removal inside that directory.
 */
package com.pelvatra.basin.notification.cascade;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSBlastEmailAttachment;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.encoding.types.TSSNotificationTypeTSSNotifTypeNameType;
import com.pelvatra.basin.notification.NotificationCacheCommand;
import com.pelvatra.util.BitSetMask;
import com.pelvatra.util.Iterators;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import org.apache.log4j.Logger;

public class NotificationTranslator extends CascadeTranslator
{
	private static Logger mLog = Logger.getLogger(NotificationTranslator.class);

	public TSSNotification getSource() { return ((TSSNotification)super.getSource()); }
	
	@Override
	public CacheCommand createCommand(MarshalledObject source) throws Exception {
		return new NotificationCacheCommand((TSSNotification)source);
	}
	
	@Override
	protected Collection translateUpdateInternal() throws Exception
	{
		// Privacy commands go first, in a LinkedList so the base update commands can be appended
		// after them.
		Collection results = new LinkedList(checkForPrivacyChange(getSource()));
		results.addAll(super.translateUpdateInternal());
		return results;
	}
	
	@Override
	protected Collection translateDeleteInternal() throws Exception
	{
		Collection commands = super.translateDeleteInternal();
		// Only a non-target delete removes cached files; targets return the base commands
		// untouched.
		if (isTarget())
			return commands;
		
		File cacheDir = new File("/home/tsdata/cache/notif/");
		if (!cacheDir.exists())
			return commands;
		
		try
		{
			if (getSource().getTSSNotificationType().getTSSNotifTypeName().equals(TSSNotificationTypeTSSNotifTypeNameType.NEWS) && 
					(getSource().getTSSNewsNotifDetails() != null) && 
					(getSource().getTSSNewsNotifDetails().getCacheFilename() != null))
			{
				File notifFile = fileInCacheDir(cacheDir,(getSource().getTSSNewsNotifDetails().getCacheFilename()));
				if(notifFile != null && notifFile.exists()) notifFile.delete();
			}
			else if (getSource().getTSSNotificationType().getTSSNotifTypeName().equals(TSSNotificationTypeTSSNotifTypeNameType.BLASTEMAIL) && 
					(getSource().getTSSBlastEmailNotifDetails() != null) && 
					(getSource().getTSSBlastEmailNotifDetails().getCachedEmailFilename() != null))
			{
				// Delete the actual email & its attachments
				String filename = getSource().getTSSBlastEmailNotifDetails().getCachedEmailFilename();
				// Looks up every notification that names this cached email file, to compare
				// against the notifications already in this cascade.
				Collection notifs = CacheUtils.getNotificationCache().getBlastEmailsNotifByFilename(filename);
				
				// If *all* of the notifications referencing this blast email are going to be deleted, then delete the blast email itself
				if (mPriorCascades.containsAll(notifs))
				{
					File notifFile = fileInCacheDir(cacheDir,filename);
					if (notifFile != null && notifFile.exists()) notifFile.delete();
					for(int i = 0; i < getSource().getTSSBlastEmailNotifDetails().getTSSBlastEmailAttachmentCount(); i++)
					{
						TSSBlastEmailAttachment att = getSource().getTSSBlastEmailNotifDetails().getTSSBlastEmailAttachment(i);
						File attFile = fileInCacheDir(cacheDir,att.getFileName());
						if (attFile != null && attFile.exists()) attFile.delete();
					}
				}
			}
		}
		catch (Exception ex) 
		{ 
			// Any failure during file cleanup is logged and swallowed, and the base delete
			// commands are still returned.
			mLog.error("Unable to delete file corresponding to notification: " + getSource().getNotificationID(), ex);
		}
		return commands;
	}
	
	/**
	 * Resolves name against cacheDir and returns it only if its canonical path lies below the
	 * directory, else null. The trailing separator matters: with a directory named notif,
	 * ../notif2/x resolves to a sibling starting with notif2 and is rejected, as is ../x.
	 */
	private static File fileInCacheDir(File cacheDir, String name) throws IOException
	{
		File f = new File(cacheDir, name);
		String base = cacheDir.getCanonicalPath() + File.separator;
		return f.getCanonicalPath().startsWith(base) ? f : null;
	}
	
	//=========================================
	//  CascadeTranslator overrides
	//=========================================
	protected LastOperationDataTypeType getDataType() { return LastOperationDataTypeType.NOTIFICATION; }
	protected String getObjectID() { return(getSource().getNotificationID()); }
		
	//=========================================
	//  Privacy Interface
	//=========================================
	protected BitSetMask getPrivacyMask(Collection<String> entityIds) throws BasinException
	{
		// Null means no private entity carried a login mask, so there is no restriction. Each
		// further private entity narrows the mask by AND, so masks 0110 and 0011 give 0010.
		BitSetMask bsm = null;
		for ( String id : entityIds)
		{
			TSSEntity e = CacheUtils.getEntityCache().getMarshalledItemNoThrow(id);
			if (e != null && !e.getPublic() && e.getLoginMask() != null)
				bsm = (bsm == null)
					? new BitSetMask(e.getLoginMask().getByteArray())
					: bsm.and(e.getLoginMask());
		}
		return(bsm);
	}

	protected boolean addProperty(CacheCommand c, TSSLogin login, BitSetMask ifset, BitSetMask butnot)
	{
		// A null ifset admits every login; otherwise the login must be in ifset. In every case
		// butnot must be non-null and must not contain it.
		if ((ifset != null && !ifset.get(login.getLoginSequence())) ||
							 butnot == null || butnot.get(login.getLoginSequence()))
			return(false);
		c.setLoginProperty(login);
		return(true);
	}
	
	protected Collection<CacheCommand> checkForPrivacyChange(TSSNotification not) throws Exception
	{
		Set<String> newIds = Iterators.setOf(not.getEntityIDAsReference());
		// The old IDs come from the notification currently cached under the same ID, so the update
		// is compared with what is stored now.
		Collection<String> oldIds = CacheUtils.getNotificationCache().getMarshalledItem(not.getNotificationID()).getEntityIDAsReference();
		// Equal size plus containment means the same ID set, so visibility cannot have changed and
		// no commands are produced.
		if (newIds.size() == oldIds.size() && oldIds.containsAll(newIds))
			return(Arrays.<CacheCommand>asList());

		BitSetMask oldMask = getPrivacyMask(oldIds), newMask = getPrivacyMask(newIds);
		// Both unrestricted, or identical masks, leave visibility unchanged.
		if ((oldMask == null && newMask == null) || 
			(oldMask != null && oldMask.equals(newMask)))
			return(Arrays.<CacheCommand>asList());
		
		// rm collects logins that lose sight of the notification and cr those that gain it; with
		// old mask {1,2} and new mask {2,3}, login 1 goes to rm and login 3 to cr.
		CacheCommand cr = baseCommand(TSSCacheCommandTSSCommandType.TARGETCREATE, getSource());
		CacheCommand rm = baseCommand(TSSCacheCommandTSSCommandType.TARGETDELETE, getSource());
		Set<String> compOfficerIDs =
			new HashSet<String>(Iterators.getCollection(
				CacheUtils.getContactCache().getComplianceOfficers(),			
				new Iterators.TransformerDelegate<TSSContact,String>() {
					public String transform(TSSContact contact) throws Exception { return(contact.getContactID()); }
				}));
		// Logins whose ID matches a compliance officer's contact ID are left out of both commands.
		for ( TSSLogin login : (Collection<TSSLogin>) CacheUtils.getLoginCache().getAllMarshalledItemsSync())
		{
			if (compOfficerIDs.contains(login.getLoginID()))
				continue;
			
			addProperty(rm, login, oldMask, newMask);
			// Because addProperty requires a non-null butnot, a null new mask leaves rm empty and
			// a null old mask leaves cr empty.
			addProperty(cr, login, newMask, oldMask);
		}
		return(Arrays.<CacheCommand>asList(rm, cr));
	}
}
