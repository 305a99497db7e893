package com.pelvatra.basin.notification.attempt;

/**
 * This class is used to contain data for attachments in Blast Email notification transforms.
 * The values will ultimately be used to transform the old and new locations of attachments
 * in Blast Emails so they can be successfully displayed in the new Parent Entry.
 */
public class AttachmentTransform
{
	/**
	 * Both URLs are set together before a transform is queued. An unset value would make the
	 * String.replace call in the body rewrite throw.
	 */
	private String mOldURL = null;
	private String mNewURL = null;

	/**
	 * New attachment location in Basin (/tweb/hex/...)
	 */
	public String getNewURL() 
	{
		return mNewURL;
	}
	public void setNewURL(String pNewURL) 
	{
		mNewURL = pNewURL;
	}
	/**
	 * Old attachment location in the notification body (/cache/notif/...)
	 */
	public String getOldURL() 
	{
		return mOldURL;
	}
	public void setOldURL(String pOldURL) 
	{
		mOldURL = pOldURL;
	}
}
