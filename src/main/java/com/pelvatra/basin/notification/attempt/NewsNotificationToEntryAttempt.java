/*
 * Turns a news notification into one Basin entry create command. The base class drives the
 * conversion and calls back into getSourceID, getTitle and constructCreateCommand. The title comes
 * from the news headline, and the command carries only the parent entry, with no child attachment
 * entries.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;

/**
 * This class creates an entry according to the news notification that is passed into it.  The News Notification
 * creates a parent entry with no attachments.
 */
public class NewsNotificationToEntryAttempt extends NotificationToEntryAttempt
{

	public NewsNotificationToEntryAttempt(String pNotificationID,
			String pSubmitterID) throws Exception
	{
		super(pNotificationID, pSubmitterID);
	}

	@Override
	protected String getSourceID(TSSNotification pNotif)
	{
		// Every news entry gets this one fixed source ID, whatever the notification holds; the
		// blast attempt uses it only when no contact ID is set.
		return "23f041bb0a16aed04e03dfffeaa6b815";
	}

	@Override
	protected String getTitle(TSSNotification pNotif)
	{
		return pNotif.getTSSNewsNotifDetails().getNewsHeadline();
	}

	@Override
	protected TSSCacheCommand constructCreateCommand(TSSNotification pNotif) throws Exception
	{
		// The parent is built and transferred first, so the command below only has to list it.
		TSSEntry parent = this.createAndTranferParentEnry(pNotif);

		TSSCacheCommand create = new TSSCacheCommand();
		create.setChangeTarget(TSSCacheCommandChangeTargetType.ENTRY);
		create.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
		TSSEntryList entryList = new TSSEntryList();
		create.setTSSEntryList(entryList);
		entryList.addTSSEntry(parent);
		return create;
	}
}
