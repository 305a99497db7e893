package com.pelvatra.email.generator;

import javax.mail.MessagingException;
import javax.mail.internet.MimeBodyPart;

public class OurMimeBodyPart extends MimeBodyPart {

	 // Makes updateHeaders callable from outside the class
	 @Override
	 public void updateHeaders() throws MessagingException {
		 super.updateHeaders();
	 }
	
}
