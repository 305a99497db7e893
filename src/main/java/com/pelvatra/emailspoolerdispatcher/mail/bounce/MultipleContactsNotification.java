package com.pelvatra.emailspoolerdispatcher.mail.bounce;

import org.apache.james.mime4j.dom.Message;

/**
 * Tells a direct deposit sender that a name in the subject matched more than one contact.
 */
public class MultipleContactsNotification extends BounceNotification
{
	public MultipleContactsNotification(Message pMessage)
	{
		super(pMessage);
		setBounceText(NEWLINE + "More than one contact matches a name in the subject: " + pMessage.getSubject()
			+ NEWLINE + "Use the contact's shortname or e-mail address so that the entry reaches the intended contact."
			+ NEWLINE + NEWLINE);
	}
}
