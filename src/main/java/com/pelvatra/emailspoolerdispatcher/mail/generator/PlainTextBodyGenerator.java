package com.pelvatra.emailspoolerdispatcher.mail.generator;

/**
 * Combines an optional blurb and a footer into the plain-text body.
 */
public interface PlainTextBodyGenerator {

	/**
	 * Generates the plaintext body from the blurb and the footer
	 * 
	 * @param pOptionalBlurbPlainText
	 * @param pFooter
	 */
	public String generatePlainBody(String pOptionalBlurbPlainText, String pFooter);

}
