/*
 * Upper-cases text, rewrites a few company-name forms, then turns each listed punctuation
 * character into a space. The string overload does the work. The Reader/Writer overload calls it
 * once per line and closes both streams when done. The character set comes from
 * DEFAULT_SPECIAL_CHARS or the constructor argument.
 */
package com.pelvatra.categorization.corporate;

import com.pelvatra.categorization.INormalizer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Normalizer implements INormalizer {

	/**
	 * Compiled once in the no-argument constructor; the other constructor chains to it through
	 * this(), so these are always set.
	 */
	private Pattern mPatUS;
	private Pattern mPatO;
	private Pattern mPatDotCom;

	/**
	 * Read by the field initializer when each instance is built, so a later reassignment only
	 * affects normalizers created afterwards.
	 */
	public static String DEFAULT_SPECIAL_CHARS
		= "()[]{}+=*-\r\t,!/.:;'\u2019";

	private String mSpecialChars = DEFAULT_SPECIAL_CHARS;

	public Normalizer() {
		mPatUS = Pattern.compile("U\\.S\\. ");
		mPatO  = Pattern.compile(" O\\'");
		mPatDotCom = Pattern.compile("(\\w)\\.COM");
	}

	public Normalizer(String pSpecialChars) {
		this();

		// A null set becomes empty, so only the three pattern rewrites and upper-casing apply.
		if(pSpecialChars == null)
			pSpecialChars = "";

		mSpecialChars = pSpecialChars;
	}

	public void normalize(Reader pInput, Writer pOutput) throws IOException {
		// wrap the reader and writer for more efficient I/O.
		BufferedReader in = new BufferedReader(pInput);
		BufferedWriter out = new BufferedWriter(pOutput);

		try {
			String line = null;
			boolean bFirstTime = true;

			while((line = in.readLine()) != null) {
				// A newline goes before every line except the first, and one more after the loop,
				// so "a\nb" becomes "A\nB\n" and empty input still yields "\n".
				if(bFirstTime)
					bFirstTime = false;
				else
					out.newLine();

				line = normalize(line);
				out.write(line);
			}

			out.newLine();
		}
		finally {
			// Closing the BufferedWriter flushes buffered output before the streams are released;
			// close errors are swallowed.
			try { out.close(); } catch(IOException ioe) { /* ignore */ }
			try { in.close();  } catch(IOException ioe) { /* ignore */ }
		}
	}

	public String normalize(String pString) {
		// Done first because all three patterns are upper case, so "u.s. " also matches.
		pString = pString.toUpperCase();

		Matcher mUS = mPatUS.matcher(pString);
		// "U.S. STEEL" becomes "US STEEL"; the trailing space is required, so a final "U.S." is
		// left for the punctuation step.
		pString = mUS.replaceAll("US ");

		Matcher mO = mPatO.matcher(pString);
		pString = mO.replaceAll(" O ");

		Matcher mDotCom = mPatDotCom.matcher(pString);
		// "AMAZON.COM" becomes "AMAZON COM"; a word character must precede the dot.
		pString = mDotCom.replaceAll("$1 COM");

		// Runs last because the rewrites above look for dots and apostrophes that this step
		// removes.
		pString = specialCharToSpace(pString);

		return pString;
	}

	private String specialCharToSpace(String pString) {
		StringBuilder buffer = new StringBuilder(pString);

		// One character replaces one, so the length and indexes never shift.
		for(int i = 0; i < buffer.length(); ++i) {
			char c = buffer.charAt(i);

			if( isSpecialChar(c) )
				buffer.setCharAt(i, ' ');
		}

		return buffer.toString();
	}

	private boolean isSpecialChar(char pChar) {
		return mSpecialChars.indexOf(pChar) > -1;
	}

}
