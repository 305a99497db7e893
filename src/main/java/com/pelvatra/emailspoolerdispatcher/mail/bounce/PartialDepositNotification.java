package com.pelvatra.emailspoolerdispatcher.mail.bounce;

import com.pelvatra.email.configuration.Config;

import org.apache.james.mime4j.dom.Message;

/**
 * Tells a direct deposit sender that the e-mail was deposited only to the valid names of the
 * subject.
 */
public class PartialDepositNotification extends BounceNotification
{
	/**
	 * @param pInvalid the subject names that were not found, separated by blanks.
	 * @param pValid the subject names the e-mail was deposited to, separated by blanks.
	 * @param pEntryTypeName the entry type chosen when several matched, or null.
	 */
	public PartialDepositNotification(Message pMessage, String pInvalid, String pValid, String pEntryTypeName)
	{
		super(pMessage);
		setBounceText(NEWLINE + "The e-mail was deposited to: " + pValid
			+ NEWLINE + Config.BOUNCE_SHORTNAME_NOT_FOUND + ": " + pInvalid
			+ (null == pEntryTypeName ? "" : NEWLINE + "Several entry types matched; the entry type used is: " + pEntryTypeName)
			+ NEWLINE + NEWLINE);
	}
}
