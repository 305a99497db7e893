/*
 * Builds a JavaMail MimeMessage for a notification from a list of entries. The code picks out the
 * note or event and its documents, then sets From, an optional Reply-To and an optional submitter
 * BCC, a subject and an HTML body. Both build methods assemble the body the same way: the body
 * generator fills the embedded-image and attachment lists, handleEmbeddedImages wraps the body
 * text, EmailUtils.handleAttachments builds the attachment multipart, and compileMessage joins
 * them. Temp files written along the way collect in mBodyPartFileList, and cleanup() removes them,
 * so it belongs after the message has been written out. getRecipients works on its own from the
 * contact list.
 */
package com.pelvatra.email.generator;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.FromDisplayName;
import com.pelvatra.basin.encoding.types.ReplyToAddress;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.email.notification.EmailNotification;
import com.pelvatra.email.util.EmailUtils;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class PriorityNotification implements EmailNotification
{
	private static Logger mLog = Logger.getLogger(PriorityNotification.class);
	/**
	 * When null, the default body generator is used; otherwise this text is passed to
	 * generateNotificationBodyForRules.
	 */
	private String mNewBody;
	private File mOutgoingTempDir;
	private TSSEntryList mTSSEntryList;
	private TSSContactList mTSSContactList;
	private NotificationSubjectGenerator mSubjectGenerator;
	private boolean mSubmitterBCC;
	private boolean mSecureEmail;

	/**
	 * Collects temp files from handleEmbeddedImages and from EmailUtils.handleAttachments across
	 * every build call. Nothing here clears it except through cleanup().
	 */
	private List<File> mBodyPartFileList;

	/**
	 * The full constructor is needed for getMimeMessagePushNotification, which dereferences
	 * mSubjectGenerator and reads both flags.
	 */
	public PriorityNotification(TSSEntryList pEntryList, TSSContactList pContactList, File pOutgoingTempDir,
		String pNewBody, NotificationSubjectGenerator pSubjectGenerator, boolean pSubmitterBCC, boolean pSecureEmail)
	{
		this.mOutgoingTempDir = pOutgoingTempDir;
		this.mBodyPartFileList = new LinkedList<File>();
		this.mNewBody = pNewBody;
		this.mTSSEntryList = pEntryList;
		this.mTSSContactList = pContactList;
		this.mSubjectGenerator = pSubjectGenerator;
		this.mSubmitterBCC = pSubmitterBCC;
		this.mSecureEmail = pSecureEmail;
	}

	/**
	 * Unlike getMimeMessage, this path does not check for a missing note, so the entries must
	 * contain a note or event or the call fails at note.getTSSEntryVersion(). Only encoding,
	 * messaging and naming exceptions are wrapped in BasinException; anything else propagates as
	 * is.
	 */
	public MimeMessage getMimeMessagePushNotification(Session pSession) throws Exception
	{
		try
		{
			// create message with no subject or recipient
			MimeMessage message = new MimeMessage(pSession);

			// parse out the note and the documents
			TSSEntryList entries = mTSSEntryList;
			TSSEntry note = EmailUtils.getNoteOrEvent(entries);
			TSSEntryList docs = EmailUtils.getDocuments(entries);

			// these lists are filled by the body generator
			List<TSSEntry> embeddedImages = new LinkedList<TSSEntry>();
			List<TSSEntry> attachments = new LinkedList<TSSEntry>();

			// handle from
			TSSEntity submitterEntity = CacheUtils.getEntityCache().getMarshalledItem(
				note.getTSSEntryVersion().getSubmitterID());
			TSSContact submitterContact = EmailUtils.lookupContactByEntityID(submitterEntity.getEntityID());

			InternetAddress address;
			// The sender address is always the configured from address, and only the display name
			// varies. With the submitter-name setting, a submitter named "Ann Lee" gets "Ann Lee"
			// plus the fixed suffix; otherwise the configured personal name is used.
			if (EmailAdapterConfiguration.getInstance().getFromDisplayName().toString().equals(
				FromDisplayName.SUBMITTERS_PERSONAL_NAME.toString()))
			{
				address = new InternetAddress(EmailAdapterConfiguration.getInstance().getMailAddressFrom(),
					submitterEntity.getName().concat(" via Tamale"));
			}
			else
			{
				address = new InternetAddress(EmailAdapterConfiguration.getInstance().getMailAddressFrom(),
					EmailAdapterConfiguration.getInstance().getMailPersonalName());
			}
			message.setFrom(address);

			// create reply to
			String email = submitterContact.getPrimaryEmail();

			// check to see if we have a valid email for the Submitter
			boolean validEmail = true;
			// Any exception while parsing or validating just marks the primary email invalid; it
			// then serves only as a fallback for Reply-To.
			try
			{
				InternetAddress emailAddr = new InternetAddress(email);
				emailAddr.validate();
			}
			catch (Exception ex)
			{
				validEmail = false;
			}

			// This flag depends on configuration alone and is passed to the body generator even if
			// no Reply-To header ends up set below.
			boolean replyToSubmitter = EmailAdapterConfiguration.getInstance().getReplyToAddress().toString().equals(
				ReplyToAddress.SUBMITTERS_EMAIL_ADDRESS.toString());

			if (replyToSubmitter)
			{
				InternetAddress[] replyTo = new InternetAddress[1];
				// With secure email on, the Reply-To preference is: secure address if valid, else
				// primary if valid, else none.
				if (mSecureEmail)
				{
					LoginSession bean = EjbUtil.getInstance(LoginSession.class);
					TSSLogin submitterLogin = CacheUtils.getLoginCache().getMarshalledItem(
						submitterEntity.getEntityID());
					String secEmail = bean.getSecureEmailAddress(submitterLogin);

					// We default to the user's secure email - so we'll
					// make sure the secure Email address is in the correct form
					boolean validSecEmail = true;
					try
					{
						InternetAddress emailAddr = new InternetAddress(secEmail);
						emailAddr.validate();
					}
					catch (Exception ex)
					{
						mLog.info("Exception trying to parse Secure Email " + secEmail, ex);
						validSecEmail = false;
					}

					if (validSecEmail)
					{
						replyTo[0] = new InternetAddress(secEmail, submitterEntity.getName());
					}
					else if (validEmail)
					{
						replyTo[0] = new InternetAddress(email, submitterEntity.getName());
					}

				}
				else if (validEmail)
				{
					replyTo[0] = new InternetAddress(email, submitterEntity.getName());
				}

				// replyTo[0] stays null when no candidate passed validation, and the header is
				// then left unset rather than written empty.
				if (replyTo[0] != null)
				{
					message.setReplyTo(replyTo);
				}
			}

			// add the submitter as bcc
			if (mSubmitterBCC)
			{
				// The BCC starts as the primary email, is replaced by the secure address only when
				// secure email is on and that address validates, and is then validated once more.
				// If it is invalid, no BCC is added and the failure is only logged.
				String bccEmail = submitterContact.getPrimaryEmail();
				if (mSecureEmail)
				{
					LoginSession bean = EjbUtil.getInstance(LoginSession.class);
					TSSLogin submitterLogin = CacheUtils.getLoginCache().getMarshalledItem(
						submitterEntity.getEntityID());
					String secEmail = bean.getSecureEmailAddress(submitterLogin);
					boolean isValid = true;
					try
					{
						InternetAddress emailAddr = new InternetAddress(secEmail);
						emailAddr.validate();
					}
					catch (Exception ex)
					{
						isValid = false;
					}

					if (isValid)
					{
						bccEmail = secEmail;
					}
				}

				// add the bcc
				boolean isValid = true;
				InternetAddress[] BCCaddress = new InternetAddress[1];
				try
				{
					InternetAddress emailAddr = new InternetAddress(bccEmail);
					emailAddr.validate();
				}
				catch (Exception ex)
				{
					mLog.info("Exception trying to parse BCC Email " + bccEmail, ex);
					isValid = false;
				}

				if (isValid)
				{
					BCCaddress[0] = new InternetAddress(bccEmail);
					message.setRecipients(MimeMessage.RecipientType.BCC, BCCaddress);
					// update the headers
					message.saveChanges();
					mLog.info("Setting the submitter as BCC: ");
					mLog.info(bccEmail);
				}
			}

			// create subject
			message.setSubject(mSubjectGenerator.generateNotificationSubject(note, docs));

			// create message
			String bodyText;
			if (null == mNewBody)
			{
				mLog.info("generateNotificationBody invoked.");
				bodyText = new DefaultNotificationBodyGenerator().generateNotificationBody(note, docs,
					new DefaultNotificationFooterWithIDGenerator(), replyToSubmitter, embeddedImages, attachments);
			}
			else
			{
				mLog.info("generateNotificationBodyForRules invoked.");
				bodyText = new DefaultNotificationBodyGenerator().generateNotificationBodyForRules(note, docs,
					new DefaultNotificationFooterWithIDGenerator(), replyToSubmitter, embeddedImages, attachments,
					mNewBody);
			}

			// we handle embedded images now and we add our body text into the message part 0
			MimeBodyPart messagePart = handleEmbeddedImages(embeddedImages, bodyText);

			// then we handle attachments and we get back a mime multi part that has
			// all our attachments minus the message.
			MimeMultipart attachmentsMultipart = EmailUtils.handleAttachments(attachments, mBodyPartFileList);

			try
			{
				compileMessage(messagePart, attachmentsMultipart, message);
				return message;
			}
			catch (IOException e)
			{
				throw new BasinException(e);
			}
		}
		catch (UnsupportedEncodingException uee)
		{
			mLog.error("Encountered a mail encoding not supported by JavaMail  ", uee);
			throw new BasinException(uee);
		}
		catch (MessagingException me)
		{
			mLog.error("Messaing Exception when sending email", me);
			throw new BasinException(me);
		}
		catch (NamingException me)
		{
			mLog.error("Could not find EJB", me);
			throw new BasinException(me);
		}

	}

	public PriorityNotification(TSSEntryList pEntryList, TSSContactList pContactList,
		File pOutgoingTempDir, String pNewBody)
	{
		this.mOutgoingTempDir = pOutgoingTempDir;
		this.mBodyPartFileList = new LinkedList<File>();
		this.mNewBody = pNewBody;
		this.mTSSEntryList = pEntryList;
		this.mTSSContactList = pContactList;
	}

	/**
	 * Returns null when the entries hold no note or event, so callers must check for null before
	 * sending. Every exception, including runtime ones, is logged and rethrown as BasinException.
	 */
	@Override
	public MimeMessage getMimeMessage(Session pSession) throws BasinException
	{
		try
		{
			// create message with no subject or recipient
			MimeMessage message = new MimeMessage(pSession);

			// parse out the note and the documents
			TSSEntryList entries = mTSSEntryList;
			TSSEntry note = EmailUtils.getNoteOrEvent(entries);
			TSSEntryList docs = EmailUtils.getDocuments(entries);

			// don't send empty messages
			if (null == note)
			{
				return null;
			}

			// these lists are filled by the body generator
			List<TSSEntry> embeddedImages = new LinkedList<TSSEntry>();
			List<TSSEntry> attachments = new LinkedList<TSSEntry>();

			// handle from
			TSSEntity submitterEntity = CacheUtils.getEntityCache().getMarshalledItem(
				note.getTSSEntryVersion().getSubmitterID());
			TSSContact submitterContact = EmailUtils.lookupContactByEntityID(submitterEntity.getEntityID());

			InternetAddress address;
			if (EmailAdapterConfiguration.getInstance().getFromDisplayName().toString().equals(
				FromDisplayName.SUBMITTERS_PERSONAL_NAME.toString()))
			{
				address = new InternetAddress(EmailAdapterConfiguration.getInstance().getMailAddressFrom(),
					submitterEntity.getName().concat(" via Tamale"));
			}
			else
			{
				address = new InternetAddress(EmailAdapterConfiguration.getInstance().getMailAddressFrom(),
					EmailAdapterConfiguration.getInstance().getMailPersonalName());
			}
			message.setFrom(address);

			// create reply to
			String email = submitterContact.getPrimaryEmail();

			// Here Reply-To to the submitter also requires a non-null, non-empty primary email,
			// and the body generator receives the same combined flag. No validation is done,
			// unlike the push variant.
			boolean replyToSubmitter = EmailAdapterConfiguration.getInstance().getReplyToAddress().toString().equals(
				ReplyToAddress.SUBMITTERS_EMAIL_ADDRESS.toString())
				&& email != null && !email.equals("");
			if (replyToSubmitter)
			{
				InternetAddress[] replyTo = new InternetAddress[1];
				replyTo[0] = new InternetAddress(email, submitterEntity.getName());
				message.setReplyTo(replyTo);
			}

			// create subject
			message.setSubject(new DefaultNotificationSubjectGenerator().generateNotificationSubjectWithPosConf(note,
				docs));

			// create message
			String bodyText;
			if (null == mNewBody)
			{
				mLog.info("generateNotificationBody invoked.");
				bodyText = new DefaultNotificationBodyGenerator().generateNotificationBody(note, docs,
					new DefaultNotificationFooterWithIDGenerator(), replyToSubmitter, embeddedImages, attachments);
			}
			else
			{
				mLog.info("generateNotificationBodyForRules invoked.");
				bodyText = new DefaultNotificationBodyGenerator().generateNotificationBodyForRules(note, docs,
					new DefaultNotificationFooterWithIDGenerator(), replyToSubmitter, embeddedImages, attachments,
					mNewBody);
			}

			// we handle embedded images now and we add our body text into the message part 0
			MimeBodyPart messagePart = handleEmbeddedImages(embeddedImages, bodyText);

			// then we handle attachments and we get back a mime multi part that has
			// all our attachments minus the message.
			MimeMultipart attachmentsMultipart = EmailUtils.handleAttachments(attachments, mBodyPartFileList);

			try
			{
				compileMessage(messagePart, attachmentsMultipart, message);
				return message;
			}
			catch (IOException e)
			{
				throw new BasinException(e);
			}
		}
		catch (UnsupportedEncodingException uee)
		{
			mLog.error("UnsupportedEncodingException means a driver is missing from JavaMail. Must be added.", uee);
			throw new BasinException(uee);
		}
		catch (MessagingException me)
		{
			mLog.error("MessagingException means the mime parts were invalid somehow.", me);
			throw new BasinException(me);
		}
		catch (Exception me)
		{
			mLog.error("Unexpected error: ", me);
			throw new BasinException(me);
		}

	}

	/**
	 * Yields one address per contact whose primary email is non-blank. A failed entity lookup only
	 * drops the personal name, which stays "", while a failed address construction skips that
	 * contact. For example, three contacts where one has a blank email give a two-element array.
	 */
	@Override
	public InternetAddress[] getRecipients()
	{
		List<InternetAddress> recipients = new LinkedList<InternetAddress>();
		for (TSSContact contact : mTSSContactList.getTSSContact())
		{
			String email = contact.getPrimaryEmail();
			String name = "";
			try
			{
				TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(contact.getContactID());
				name = entity.getName();
			}
			catch (Exception e)
			{
				mLog.warn("Could not entity for entity ID: " + contact.getContactID()
					+ ". Notification will not contain personal name.");
			}
			if (null != email && email.trim().length() != 0)
			{
				try
				{
					recipients.add(new InternetAddress(email, name));
				}
				catch (Exception e)
				{
					mLog.error("Can not make InternetAddress: " + name + "(" + email + ")");
				}
			}
			else
			{
				mLog.warn("No primary email address for " + name + ". Will continue...");
			}
		}
		
		return recipients.toArray(new InternetAddress[recipients.size()]);
	}

	@Override
	public void cleanup()
	{
	        EmailUtils.removeTempFiles(mBodyPartFileList);
	}

	/**
	 * With no images, returns a single text/html UTF-8 part. Otherwise it returns a part wrapping
	 * a multipart/related whose first part is the HTML text, followed by one part per image whose
	 * Content-ID is "<filename>", so the HTML can refer to it by cid.
	 */
	private MimeBodyPart handleEmbeddedImages(List<TSSEntry> pEmbeddedImages, String bodyText) throws MessagingException
	{
		OurMimeBodyPart messagePart = new OurMimeBodyPart();
		if (pEmbeddedImages.size() == 0)
		{
			messagePart.setContent(bodyText, "text/html; charset=UTF-8");
			messagePart.updateHeaders();
		}
		else
		{
			MimeMultipart multipartRelated = new MimeMultipart("related");

			OurMimeBodyPart textPart = new OurMimeBodyPart();
			textPart.setContent(bodyText, "text/html; charset=UTF-8");
			multipartRelated.addBodyPart(textPart);

			int i = 0;
			for (TSSEntry image : pEmbeddedImages)
			{
				// Incremented before use, so files are named embedded1.tmp, embedded2.tmp and so
				// on in mOutgoingTempDir. The numbering restarts at 1 on each call.
				i++;
				TSSEntryVersion version = image.getTSSEntryVersion();

				File tempFile = null;
				try
				{
					tempFile = new File(mOutgoingTempDir + File.separator + "embedded" + i + ".tmp");

					// When retrieval fails, the image is left out of the message and only logged;
					// the temp path is still recorded for cleanup.
					boolean fileIsRetrieved = EmailUtils.getFile(version, tempFile.getAbsolutePath());
					if (fileIsRetrieved)
					{
						MimeBodyPart embeddedImage = new MimeBodyPart();
						DataSource source = new FileDataSource(tempFile);
						embeddedImage.setDataHandler(new DataHandler(source));
						embeddedImage.setContentID("<" + version.getTSSEntryFile().getFilename() + ">");
						embeddedImage.setHeader("Content-Type", EmailUtils.getMIMEType(version.getTSSEntryFile()
							.getFileExtension()));
						multipartRelated.addBodyPart(embeddedImage);
					}
					else
					{
						mLog.error("Could not retrieve file: " + version.getFileID() + "(" + version.getTitle() + ")");
					}
				}
				finally
				{
					// remember the temp file so cleanup() can remove it
					if (tempFile != null)
					{
						mBodyPartFileList.add(tempFile);
						tempFile = null;
					}
				}

			}
			// Runs after all images are added so the text part's headers reflect its final
			// content.
			textPart.updateHeaders();
			messagePart.setContent(multipartRelated);
		}
		return messagePart;
	}

	/**
	 * With attachments, the body part is inserted at index 0 of their multipart, so the body comes
	 * before the attachments. Without attachments, the body part is unwrapped and its content set
	 * directly on the message.
	 */
	private void compileMessage(MimeBodyPart pMainBodyPart, MimeMultipart pAttachments, MimeMessage pMessage)
		throws MessagingException, IOException
	{
		if (pAttachments != null)
		{
			// add the body part to the pAttachments
			pAttachments.addBodyPart(pMainBodyPart, 0);
			pMessage.setContent(pAttachments);
		}
		else
		{
			// handleEmbeddedImages produces either a text/html part or a part holding a multipart,
			// so anything that is not HTML is taken to be that multipart and cast.
			if (pMainBodyPart.getContentType().startsWith("text/html"))
			{
				pMessage.setContent(pMainBodyPart.getContent(), "text/html; charset=UTF-8");
			}
			else
			{
				pMessage.setContent((Multipart) pMainBodyPart.getContent());
			}
		}

		// Updates the message headers to match the content set above.
		pMessage.saveChanges();
	}

}
