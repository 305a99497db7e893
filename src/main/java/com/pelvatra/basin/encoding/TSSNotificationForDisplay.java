/*
 * Builds display-ready text for one TSSNotification. The constructor resolves the linked entities'
 * short names from the entity cache, asks the DateConversionSession bean for login-specific long
 * and short dates, and picks a headline, source and link from whichever detail block is present.
 * The getters then return these precomputed values, so later changes to the notification are not
 * reflected. The link choice calls canInline, which reads mNotif, so mNotif must be assigned
 * before the detail checks.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.interfaces.DateConversionSession;
import com.pelvatra.basin.interfaces.EjbUtil;

import java.text.DateFormat;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Class TSSNotificationForDisplay.
 */
public class TSSNotificationForDisplay {

	private static Logger mLog = Logger.getLogger(TSSNotificationForDisplay.class);
	TSSNotification mNotif;
	String mEntityName;
	String mFormattedDate;
	String mShortFormattedDate;
	String mHeadline;
    String mSource;
    String mLink;
      //----------------/
     //- Constructors -/
    //----------------/

    public TSSNotificationForDisplay() 
    {
        super();    
    } //-- com.pelvatra.basin.encoding.TSSNotificationForDisplay()
    
    /**
     * News details take precedence over blast-email details; with neither present, headline,
     * source and link stay null.
     */
    public TSSNotificationForDisplay(TSSNotification pNotif, String pLoginID) throws Exception{
    	super();
    	mNotif = pNotif;
    	mEntityName = calculateEntityNames();
    	mFormattedDate = EjbUtil
        .getInstance(DateConversionSession.class)
        .getDisplayableDate(pLoginID, pNotif.getTime() );
    	mShortFormattedDate = EjbUtil
		.getInstance(DateConversionSession.class)
		.getShortDisplayableDate(pLoginID, pNotif.getTime() );
		if(pNotif.getTSSNewsNotifDetails() != null){
			mHeadline = pNotif.getTSSNewsNotifDetails().getNewsHeadline(); 
			mSource = pNotif.getTSSNewsNotifDetails().getSourceName();
			// canInline checks blast-email details first, so if both blocks exist, this news link
			// choice follows the blast email's full link.
			if(canInline()) {
				mLink = "/tweb/NotificationDisplay.do?formPostType=View&tssNotification.notificationID=" + pNotif.getNotificationID();
			} else {
				mLink = pNotif.getTSSNewsNotifDetails().getFullStoryLink();
			} 
		} else if (pNotif.getTSSBlastEmailNotifDetails() != null) {
			mHeadline = pNotif.getTSSBlastEmailNotifDetails().getSubject();
			mSource = pNotif.getTSSBlastEmailNotifDetails().getSourceName();
			mLink = "/tweb/NotificationDisplay.do?formPostType=View&tssNotification.notificationID=" + pNotif.getNotificationID();
		}
    }
    
   /**
    * Appends each short name followed by ", " and then trims the last two characters. For example,
    * IDs for A and B give "A, B, " and then "A, B"; an empty ID array gives "".
    */
   private String calculateEntityNames() throws BasinException{
		String names = "";
		String[] entityIDs = mNotif.getEntityID();

		for (int i = 0; i < entityIDs.length; ++i) {
			TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(
					entityIDs[i]);
			names += entity.getShortname();
			if (i < entityIDs.length)
				names += ", ";
		}
		if (names.length() > 2)
			names = names.substring(0, names.length() - 2);
		
		return names;
	}
    
    /**
     * Formats with the JVM's default locale and time zone, unlike mShortFormattedDate, which is
     * converted for a specific login.
     */
    public String getShortDate(){
    	DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
		DateFormat.SHORT);
		return df.format(new Date(this.getNotification().getTime()));
    	
    }
    
    public boolean hasLink(){
    	return mLink != null && mLink.trim().length() > 0;
    }

    public String getLink(){
    	return mLink;
    }
    /**
     * Drops the first "/tweb", so "/tweb/NotificationDisplay.do?..." becomes
     * "/NotificationDisplay.do?...". A null mLink throws here, so callers should check hasLink
     * first.
     */
    public String getNoRootLink(){
        return mLink.replaceFirst("/tweb", "");
    }
    public String getSource(){
		return mSource;
	}
	public String getEntityName(){
		return mEntityName;
	}
	public String getHeadline(){
		return mHeadline;
	}
	public String getFormattedDate(){
		return mFormattedDate;
	}

	public String getShortFormattedDate(){
		return mShortFormattedDate;
	}

	public TSSNotification getNotification(){
		// Lazily creates an empty notification so that getShortDate can run after the no-argument
		// constructor.
		if(mNotif == null){
			mNotif = new TSSNotification();
		}
		return mNotif;
	}
	
	/**
	   * canInline
	   * Used to determine if an notification link can be displayed in an inline frame.
	   */
	   
	  public boolean canInline(){
		// Blast-email links must end in "html", while news links may end in "htm" or "html". The
		// checks are case-sensitive, so "STORY.HTM" gives false.
		if (mNotif.getTSSBlastEmailNotifDetails() != null && 
			mNotif.getTSSBlastEmailNotifDetails().getFullEmailLink() != null) {
			return mNotif.getTSSBlastEmailNotifDetails().getFullEmailLink().endsWith("html");
		} else if (mNotif.getTSSNewsNotifDetails() != null && 
			mNotif.getTSSNewsNotifDetails().getFullStoryLink() != null) {
				return mNotif.getTSSNewsNotifDetails().getFullStoryLink().endsWith("htm")
					|| mNotif.getTSSNewsNotifDetails().getFullStoryLink().endsWith("html");
		} else {
			return false;
		}
	}	

	/**
	 * getCanInline
	 * Used to determine if an notification link can be displayed in an inline frame.
	 */
	  
	public boolean getCanInline(){
		return canInline();
	}
}
