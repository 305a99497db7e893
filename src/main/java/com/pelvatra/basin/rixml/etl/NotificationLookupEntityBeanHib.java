/*
 * Holds one notification lookup row as a persistent bean: a notification ID, a research ID and a
 * date mapped to columns of the rx_notif_lookup table. The setters normalise the IDs on the way
 * in, and createBlank gives a new bean with a freshly generated ID.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.util.Guid;

import java.util.Date;

import javax.persistence.Column;

public class NotificationLookupEntityBeanHib extends BasinEntityBean
{
	private static final long serialVersionUID = 1;

	public static final String TABLE_NAME = "rx_notif_lookup";

	/**
	 * Evaluates to "_NotificationLookupEntityBeanHib".
	 */
	public static final String ALIAS = "_" + NotificationLookupEntityBeanHib.class.getSimpleName();

	private String mNotificationID;
	private String mResearchID;
	private Date mDate;

	public NotificationLookupEntityBeanHib()
	{
	}

	public NotificationLookupEntityBeanHib(String pID)
	{
		super(pID);
	}

	public void setNotificationID(String pNotificationID)
	{
		// A null argument throws NullPointerException, because trim is called on it.
		this.mNotificationID = pNotificationID.trim();
	}

	@Column(name = "notif_id")
	public String getNotificationID()
	{
		return mNotificationID;
	}

	public void setResearchID(String pResearchID)
	{
		// Trimmed and lower-cased, so " ABC " is stored as "abc", matching the form FindAttempt
		// searches with.
		this.mResearchID = pResearchID.trim().toLowerCase();
	}

	@Column(name = "research_id")
	public String getResearchID()
	{
		return mResearchID;
	}

	public void setDate(Date pDate)
	{
		this.mDate = pDate;
	}

	@Column(name="date")
	public Date getDate()
	{
		return mDate;
	}

	public static NotificationLookupEntityBeanHib createBlank()
	{
		// Only the ID is set; the date stays null, so creating this bean takes the
		// server-timestamp branch of CreateAttempt.
		String id = Guid.generateGUID(new Object());
		return new NotificationLookupEntityBeanHib(id);
	}

}
