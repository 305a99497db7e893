/*
 * Builds a password-reset email from a TSSPasswordEmail. The subject and recipient come from the
 * email object, and the sender comes from the EmailAdapterConfiguration singleton. getBodyPart
 * assembles fixed wording around the user's full name and the temporary password. getMimeMessage
 * wraps that single text part in a multipart and turns any failure into a logged BasinException.
 * getRecipients logs a bad address and returns an empty array. cleanup does nothing because no
 * temporary files are created here.
 */
package com.pelvatra.email.password;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSPasswordEmail;
import com.pelvatra.email.notification.EmailNotification;
import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;

import javax.mail.BodyPart;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;

public class PasswordEmailNotification implements EmailNotification {

   private static Logger mLog = Logger.getLogger(PasswordEmailNotification.class);

   private TSSPasswordEmail mPasswordEmail = null;

   /**
    * Initialize PasswordEmailNotification
    * 
    * @param pPasswordEmail
    *           the email that should be sent
    */
   public PasswordEmailNotification(TSSPasswordEmail pPasswordEmail) {

      mPasswordEmail = pPasswordEmail;
   }

   /**
    * Creates a MIME message object with the content of the PasswordEmailNotification object
    * 
    * @param pSession
    *           the Java Mail Session associated with the email to be send
    * @return the MIME message generated from the content of the Tamale Email notification
    * @throws BasinException
    */
   public MimeMessage getMimeMessage(Session pSession) throws BasinException {

      MimeMessage message = new MimeMessage(pSession);
      try {

         // The configuration getter is called twice: once for the null check and once for the
         // value. A null sender is replaced by the empty string before InternetAddress parses it.
         message.setFrom(new InternetAddress((null != EmailAdapterConfiguration.getInstance()
               .getMailAddressFrom()) ? EmailAdapterConfiguration.getInstance().getMailAddressFrom() : ""));
         message.setSubject(mPasswordEmail.getSubject());

         // There are no attachments here, so the multipart holds exactly one part, the generated
         // text body.
         MimeMultipart multipart = new MimeMultipart();
         multipart.addBodyPart(getBodyPart());
         message.setContent(multipart);

      }
      catch (AddressException e) {
         // This handler is placed before the MessagingException one because AddressException is
         // its subclass.
         mLog.error("Address Exception. Most likely email addresses are malformed.", e);
         throw new BasinException(e);
      }
      catch (MessagingException e) {
         mLog.error("Messaging Exception. Most likely MIME parts are malformed.", e);
         throw new BasinException(e);
      }
      catch (Exception e) {
         // Any other runtime failure, for example from the configuration singleton, is logged and
         // wrapped the same way as the mail exceptions.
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

      try {
         // Only the single getTo address is used; a parse failure falls through to the empty array
         // below.
         return new InternetAddress[] { new InternetAddress(mPasswordEmail.getTo()) };
      }
      catch (AddressException e) {
         mLog.error("Error with InternetAddress", e);
      }

      return new InternetAddress[] {};
   }

   public void cleanup() {
      // no temporary resources to release
   }

   private BodyPart getBodyPart() throws MessagingException {
      BodyPart bodyPart = new MimeBodyPart();

      // 1024 is only the starting capacity, and the builder grows if the assembled text is longer.
      StringBuilder sb = new StringBuilder(1024);

      // A null full name yields "Hello ," with no name, and the four newlines leave blank lines
      // before the first paragraph.
      sb.append("Hello ").append((null != mPasswordEmail.getFullUserName()) ? mPasswordEmail.getFullUserName() : "").append(",\n\n\n\n");

      sb.append("In response to a request to change your Tamale password, your password has been reset.  \n\n");

      sb.append("Please log in with this temporary Tamale password using the Tamale Desktop Client.  Once you log in, you will be prompted to create your new Tamale password.  \n\n");

      // String concatenation inserts the password as is; a null password would appear as the text
      // "null".
      sb.append("Your temporary password is: " + mPasswordEmail.getPassword()
            + "     This temporary password will expire after 1 hour.\n\n\n\n");

      sb.append("If you did not request a temporary password, or feel you have received this message in error, please contact Tamale Support or your Local IT Department.\n\n");

      sb.append("Tamale Support:  \n");
      sb.append("support@vendor.example \n");
      sb.append("US:   800-555-0100  \n");
      sb.append("EMEA: +44 (0) 800-555-0199 x2 \n");

      // The whole assembled text becomes one text/plain part; the line breaks are literal "\n"
      // characters.
      bodyPart.setText(sb.toString());
      return bodyPart;
   }
}
