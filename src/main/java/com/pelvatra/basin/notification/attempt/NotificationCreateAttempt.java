/*
 * Creates a notification and is marked as replicated. It gives the notification a generated ID
 * when it has none, has the XML encoder compute its mask from the caller's credential, then
 * collects whatever the cascade creation returns into the result list.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.notification.NotificationXMLEncoder;
import com.pelvatra.util.Guid;

import java.util.LinkedList;
import java.util.List;

public class NotificationCreateAttempt implements IAttempt
{
	TSSCredential mCred;
	TSSNotification mNotification;
	List mResult;
	
	public NotificationCreateAttempt(TSSCredential pCred, TSSNotification pNotification)
	{
		mCred = pCred;
		mNotification = pNotification;
	}
	
	@Override
	public void performAttempt() throws Exception
	{
		mResult = new LinkedList();
		// Assign an ID if the notification has none
		if (mNotification.getNotificationID() == null || mNotification.getNotificationID().equals(""))
	    	mNotification.setNotificationID(Guid.generateGUID(this));
		// Runs after the ID check, so a notification that arrived with a null or empty ID reaches
		// the mask and the cascade with its new GUID.
		NotificationXMLEncoder.getInstance().calculateMask(mCred, mNotification);
		mResult.addAll(CascadeManager.createCascade(mNotification, false));
	}
	
	public List getResult()
	{
		return mResult;
	}

	@Override
	public boolean isReplicated()
	{
		return true;
	}
}
