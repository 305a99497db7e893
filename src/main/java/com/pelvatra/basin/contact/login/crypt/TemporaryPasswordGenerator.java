package com.pelvatra.basin.contact.login.crypt;

import java.security.SecureRandom;

/**
 * Makes the temporary password that a password reset mails to the user, who types it in once and
 * then has to choose a new one. Letters and digits only, leaving out those easily misread
 * (0/O, 1/l/I).
 */
public class TemporaryPasswordGenerator {

	private static final String CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
	private static final int LENGTH = 8;
	private static final SecureRandom sRandom = new SecureRandom();

	public static String generatePassword() {
		StringBuilder password = new StringBuilder(LENGTH);
		for (int i = 0; i < LENGTH; i++) {
			password.append(CHARACTERS.charAt(sRandom.nextInt(CHARACTERS.length())));
		}
		return password.toString();
	}
}
