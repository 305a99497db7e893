/*
 * Builds a MIME message from a TSSGenericEmail, using its sender, subject, plain-text body and
 * optional attachments, behind the EmailNotification calls. getMimeMessage always puts the body in
 * a multipart. When attachments exist, the body goes ahead of the attachment parts that
 * EmailUtils.handleAttachments returns; otherwise it stands alone. The same mTempAttachmentFiles
 * list is handed to handleAttachments and later to removeTempFiles in cleanup, so cleanup belongs
 * after the message has been built and sent.
 */
package com.pelvatra.email.genericmail;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSGenericEmail;
import com.pelvatra.email.notification.EmailNotification;
import com.pelvatra.email.util.EmailUtils;

import java.util.LinkedList;
import java.util.List;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;

public class GenericEmailNotification implements EmailNotification {

    private static Logger mLog = Logger.getLogger(GenericEmailNotification.class);

    private TSSGenericEmail mGenericEmail = null;

    /**
     * Shared between getMimeMessage, which passes it to EmailUtils.handleAttachments, and cleanup,
     * which passes the same list to removeTempFiles; it is a raw List, so its elements are
     * untyped.
     */
    private List mTempAttachmentFiles;

    /**
     * Initialize GenericEmailNotification
     * 
     * @param pGenericEmail
     *            the email that should be sent
     */
    public GenericEmailNotification(TSSGenericEmail pGenericEmail) {
       
        mGenericEmail = pGenericEmail;
        mTempAttachmentFiles = new LinkedList();
    }

    /**
     * Creates a MIME message object with the content of the GenericEmailNotification object
     * 
     * @param pSession
     *            the Java Mail Session associated with the email to be send
     * @return the MIME message generated from the content of the Tamale Email notification
     * @throws BasinException
     */
    public MimeMessage getMimeMessage(Session pSession) throws BasinException {

        MimeMessage message = new MimeMessage(pSession);
        try {
            message.setFrom(new InternetAddress(mGenericEmail.getFrom()));
            message.setSubject(mGenericEmail.getSubject());
            
            // A null list and an empty list both take the else branch, which gives a multipart
            // holding only the text body.
            List attachments = mGenericEmail.getTSSEntryAsReference();
            if(null != attachments && attachments.size() > 0) 
            {
                MimeMultipart attachmentsMultipart = EmailUtils.handleAttachments(attachments, mTempAttachmentFiles);
                // Index 0 inserts the text body before the attachment parts already placed in the
                // multipart by handleAttachments.
                attachmentsMultipart.addBodyPart(getBodyPart(), 0);
                message.setContent(attachmentsMultipart); 
  
            } else {
                MimeMultipart multipart = new MimeMultipart();
                multipart.addBodyPart(getBodyPart());
                message.setContent(multipart);
            }
           
            // saveChanges makes JavaMail update headers such as Content-Type from the content just
            // set, so it has to follow setContent.
            message.saveChanges();
        } catch (AddressException e) {
            // AddressException extends MessagingException, so this handler has to come before the
            // MessagingException one for the address-specific message to be logged.
            mLog.error("Address Exception. Most likely email addresses are malformed.", e);
            throw new BasinException(e);
        } catch (MessagingException e) {
            mLog.error("Messaging Exception. Most likely MIME parts are malformed.", e);
            throw new BasinException(e);
        } catch (Exception e) {
            // Any other failure, including runtime exceptions from EmailUtils, is logged and
            // wrapped in BasinException, so callers only ever see that checked type.
            mLog.error("Unexpected error forming MIME message: ", e);
            throw new BasinException(e);
        }

        return message;
    }

    /**
     * Get the recipients for this Tamale Email notification object
     * 
     * @return a list of recipients for this Email
     */
    public InternetAddress[] getRecipients() {
        // Exactly one recipient is built from getTo; a malformed address is logged and an empty
        // array is returned instead, so callers get zero recipients rather than an exception.
        try {
            return new InternetAddress[] { new InternetAddress(mGenericEmail.getTo()) };
        } catch (AddressException e) {
            mLog.error("Error with InternetAddress", e);
        }

        return new InternetAddress[] {};
    }

    /**
     * If getMimeMessage was never called, the list is still empty when it is passed to
     * removeTempFiles.
     */
    public void cleanup() {
        EmailUtils.removeTempFiles(mTempAttachmentFiles);       
    }

    private BodyPart getBodyPart() throws MessagingException {
        BodyPart bodyPart = new MimeBodyPart();
        // setText makes this a text/plain part holding the email body unchanged.
        bodyPart.setText(mGenericEmail.getBody());
        return bodyPart;
    }   
}
