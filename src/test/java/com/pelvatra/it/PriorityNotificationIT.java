package com.pelvatra.it;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

/**
 * Priority notifications: a new entry is e-mailed (through the local SMTP server, which keeps every
 * message in /var/mail/root) to each other user whose preferences ask for e-mail.
 */
public class PriorityNotificationIT
{
	private static final String ADMIN = PreferencesIT.ADMIN;

	@Test
	public void newEntriesAreMailedToAUserWhoAskedForThem() throws Exception
	{
		// A user with an e-mail address (an entity, its contact and its login) ...
		final String myMark = "notif" + System.nanoTime(), myUser = java.util.UUID.randomUUID().toString().replace("-", "");
		PresenceIT.vendorCall("ContactList", "create", "<TSSCacheCommand ChangeTarget=\"Contact\"><login-iD>" + ADMIN + "</login-iD>"
				+ "<e:TSSEntityList xmlns:e=\"http://www.pelvatra.com/schema/entity\"><e:TSSEntity _public=\"true\"><entity-iD>" + myUser + "</entity-iD>"
				+ "<name>" + myMark + "</name><shortname>" + myMark + "</shortname><entity-type-iD>23fd62440a16aed07635d76562cc1210</entity-type-iD></e:TSSEntity></e:TSSEntityList>"
				+ "<c:TSSContactList xmlns:c=\"http://www.pelvatra.com/schema/contact\"><c:TSSContact><contact-iD>" + myUser + "</contact-iD>"
				+ "<default-type-iD>23f035570a16aed0b1a7e4bda92a6552</default-type-iD><primary-email>" + myMark + "@localhost</primary-email></c:TSSContact></c:TSSContactList></TSSCacheCommand>");
		Soap.call("SessionLogin", "create", "<TSSCacheCommand ChangeTarget=\"Login\"><login-iD>" + ADMIN + "</login-iD><TSSLoginList>"
				+ "<TSSLogin Username=\"" + myMark + "\" Password=\"" + myMark + "\" LoginID=\"" + myUser + "\"/></TSSLoginList></TSSCacheCommand>");
		// ... who asks for an e-mail about every entry
		final String myPreferences = "<p:TSSUserPreferencesList xmlns:p=\"http://www.vendor.example/schema/userpreferences\"><p:TSSUserPreferences LoginID=\"" + myUser + "\">"
				+ "<p:TSSPriorityNotificationPreferences><p:TSSEmailNotificationPreferences EmailNotificationsEnabled=\"true\" MinEmailPriority=\"0\" WhichEntities=\"AllEntities\"/>"
				+ "</p:TSSPriorityNotificationPreferences></p:TSSUserPreferences></p:TSSUserPreferencesList>";
		Soap.call("PreferencesList", "create", "<TSSCacheCommand><login-iD>" + ADMIN + "</login-iD>" + myPreferences + "</TSSCacheCommand>");
		try
		{
			// The administrator files two news notifications as entries.
			for (final String myTitle : new String[] { myMark + "-first", myMark + "-second" })
			{
				final String myID = NotificationIT.idOf(Soap.call("NotificationList", "create", NotificationIT.command(NotificationIT.news(null, "none.html", myTitle, myTitle))));
				Soap.call("NotificationList", "convertNotificationToEntry", myID, ADMIN);
			}
			String myMail = "";
			for (int i = 0; i < 50 && !(myMail.contains("Subject: [Administrator] " + myMark + "-first") && myMail.contains("Subject: [Administrator] " + myMark + "-second")); i++)
			{
				Thread.sleep(200);
				myMail = new String(Files.readAllBytes(Paths.get("/var/mail/root")), StandardCharsets.ISO_8859_1);
			}
			assertTrue(myMail.contains(myMark + " <" + myMark + "@localhost>"));
			assertTrue(myMail.contains("Subject: [Administrator] " + myMark + "-first") && myMail.contains("Subject: [Administrator] " + myMark + "-second"));
		}
		finally
		{
			Soap.call("PreferencesList", "delete", "<TSSCacheCommand><login-iD>" + ADMIN + "</login-iD>" + myPreferences + "</TSSCacheCommand>");
		}
	}
}
