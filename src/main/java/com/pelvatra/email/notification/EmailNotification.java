package com.pelvatra.email.notification;

import com.pelvatra.basin.BasinException;

import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * This interface represents email notification which will be sent to user
 * See GenericEmailNotification and PasswordEmailNotification for more details
 */
public interface EmailNotification {

	/**
	 * Create a MIME message from this Email notification
	 * 
	 * @param pSession
	 *            the session associated with the MIME message
	 * @return a MIME message object generate from this Email notification
	 * @throws BasinException
	 */
	public MimeMessage getMimeMessage(Session pSession) throws BasinException;

	/**
	 * Get the recipients for this Email notification
	 * 
	 * @return a list of recipients for this Email notification
	 */
	public InternetAddress[] getRecipients();

	/** Cleanup resources after sending email */
	public void cleanup();
}
