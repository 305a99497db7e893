package com.pelvatra.emailspoolerdispatcher.mail.bounce;

import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.emailspoolerdispatcher.mail.exception.EmailProcessingException;
import com.pelvatra.emailspoolerdispatcher.mail.generator.DefaultBounceGenerator;

import java.io.ByteArrayOutputStream;
import java.util.Properties;

import javax.mail.Message.RecipientType;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.james.mime4j.dom.Message;
import org.apache.james.mime4j.dom.address.Mailbox;
import org.apache.james.mime4j.dom.address.MailboxList;

/**
 * A reply to the sender of a spooled e-mail that could not be processed, telling what went wrong.
 * It is sent from the mailer address of the e-mail adapter configuration.
 */
public class BounceNotification
{
	/** Line separator of RFC 822 text. */
	protected static final String NEWLINE = "\r\n";

	private final Message mMessage;
	private String mBounceText;

	/**
	 * The text comes from DefaultBounceGenerator, which picks it by the phrases in the exception's
	 * message.
	 */
	public BounceNotification(Message pMessage, Exception pException)
	{
		this(pMessage);
		EmailProcessingException aException = (pException instanceof EmailProcessingException)
			? (EmailProcessingException) pException
			: new EmailProcessingException(String.valueOf(pException.getMessage()), pException);
		mBounceText = new DefaultBounceGenerator().createBounceMessage(aException);
	}

	/**
	 * @param pReason a reason such as "Subject is not proper: ...", turned into text the same way as
	 *        an exception message.
	 */
	public BounceNotification(Message pMessage, String pReason)
	{
		this(pMessage, new EmailProcessingException(pReason));
	}

	/**
	 * For subclasses, which set their own text.
	 */
	protected BounceNotification(Message pMessage)
	{
		mMessage = pMessage;
	}

	protected void setBounceText(String pBounceText)
	{
		mBounceText = pBounceText;
	}

	/**
	 * @return the complete bounce e-mail, addressed to the first From address of the original
	 *         message, ready for EmailUtils.sendEmail.
	 */
	public String getRFC822BounceMessage() throws Exception
	{
		EmailAdapterConfiguration aConfig = EmailAdapterConfiguration.getInstance();
		MimeMessage aBounce = new MimeMessage(Session.getInstance(new Properties()));

		aBounce.setFrom(new InternetAddress(aConfig.getMailAddressFrom(), aConfig.getMailPersonalName()));

		MailboxList aFrom = mMessage.getFrom();
		if (null != aFrom && aFrom.size() > 0)
		{
			Mailbox aSender = aFrom.get(0);
			aBounce.setRecipient(RecipientType.TO, new InternetAddress(aSender.getAddress()));
		}

		String aSubject = mMessage.getSubject();
		aBounce.setSubject("Re: " + (null == aSubject ? "" : aSubject), "UTF-8");
		aBounce.setText("Your e-mail could not be processed." + NEWLINE + mBounceText, "UTF-8");
		aBounce.saveChanges();

		ByteArrayOutputStream aOut = new ByteArrayOutputStream();
		aBounce.writeTo(aOut);
		return aOut.toString("US-ASCII");
	}
}
