package com.pelvatra.it;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Priority notifications: a new entry is e-mailed (through the local SMTP server, which keeps every
 * message in /var/mail/root) to each other user whose preferences ask for e-mail.
 */
public class PriorityNotificationIT
{
	@Test
	public void newEntriesAreMailedToAUserWhoAskedForThem() throws Exception
	{
		// A user with an e-mail address (an entity, its contact and its login) ...
		final String myMark = "notif" + System.nanoTime(), myUser = Cmd.id();
		Soap.call("ContactList", "create", "<TSSCacheCommand ChangeTarget=\"Contact\"><login-iD>" + Cmd.ADMIN + "</login-iD>"
				+ "<e:TSSEntityList xmlns:e=\"http://www.pelvatra.com/schema/entity\"><e:TSSEntity _public=\"true\"><entity-iD>" + myUser + "</entity-iD>"
				+ "<name>" + myMark + "</name><shortname>" + myMark + "</shortname><entity-type-iD>" + Cmd.CONTACT_TYPE + "</entity-type-iD></e:TSSEntity></e:TSSEntityList>"
				+ "<c:TSSContactList xmlns:c=\"http://www.pelvatra.com/schema/contact\"><c:TSSContact><contact-iD>" + myUser + "</contact-iD>"
				+ "<default-type-iD>" + Cmd.OTHER_RELATIONSHIP + "</default-type-iD><primary-email>" + myMark + "@localhost</primary-email></c:TSSContact></c:TSSContactList></TSSCacheCommand>");
		Soap.call("SessionLogin", "create", "<TSSCacheCommand ChangeTarget=\"Login\"><login-iD>" + Cmd.ADMIN + "</login-iD><TSSLoginList>"
				+ "<TSSLogin Username=\"" + myMark + "\" Password=\"" + myMark + "\" LoginID=\"" + myUser + "\"/></TSSLoginList></TSSCacheCommand>");
		// ... who asks for an e-mail about every entry
		final String myPreferences = "<p:TSSUserPreferencesList xmlns:p=\"http://www.vendor.example/schema/userpreferences\"><p:TSSUserPreferences LoginID=\"" + myUser + "\">"
				+ "<p:TSSPriorityNotificationPreferences><p:TSSEmailNotificationPreferences EmailNotificationsEnabled=\"true\" MinEmailPriority=\"0\" WhichEntities=\"AllEntities\"/>"
				+ "</p:TSSPriorityNotificationPreferences></p:TSSUserPreferences></p:TSSUserPreferencesList>";
		Soap.call("PreferencesList", "create", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD>" + myPreferences + "</TSSCacheCommand>");
		try
		{
			// The administrator files two news notifications as entries.
			for (final String myTitle : new String[] { myMark + "-first", myMark + "-second" })
			{
				final String myID = NotificationIT.createNews("none.html", myTitle, myTitle);
				Soap.call("NotificationList", "convertNotificationToEntry", myID, Cmd.ADMIN);
			}
			final String myMail = MailIT.mailbox(10000, "Subject: [Administrator] " + myMark + "-first", "Subject: [Administrator] " + myMark + "-second");
			assertTrue(myMail.contains(myMark + " <" + myMark + "@localhost>"));
			assertTrue(myMail.contains("Subject: [Administrator] " + myMark + "-first") && myMail.contains("Subject: [Administrator] " + myMark + "-second"));
		}
		finally
		{
			Soap.call("PreferencesList", "delete", "<TSSCacheCommand><login-iD>" + Cmd.ADMIN + "</login-iD>" + myPreferences + "</TSSCacheCommand>");
		}
	}
}
