/*
 * Splits character input into whitespace-separated tokens and passes each through the toolkit's
 * word normalizer. When the append-terminator flag is set, the TERMINATOR token is returned once
 * after the last real token, and null on every later call. close releases the underlying reader.
 */
package com.pelvatra.categorization.extractor;

import com.pelvatra.categorization.IWordNormalizer;
import com.pelvatra.categorization.Toolkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

public class TokenReader {

	public static String TERMINATOR = "e";
	private StringBuilder mBuffer;
	private BufferedReader mReader;
	private IWordNormalizer mWordNormalizer;
	private boolean mbAppendTerminator = false;
	private boolean mbTheEnd = false;
	
	public TokenReader(Reader pInput) {
		init(pInput);
	}
	
	public TokenReader(Reader pInput, boolean pbAppendTerminator) {
		init(pInput);
		mbAppendTerminator = pbAppendTerminator;
	}	
	
	public TokenReader(File pInputFile) throws FileNotFoundException {
		FileReader fr = new FileReader(pInputFile);
		init(fr);
	}

	public TokenReader(File pInputFile, boolean pbAppendTerminator) throws FileNotFoundException {
		this(pInputFile);
		mbAppendTerminator = pbAppendTerminator;
	}
	
	public TokenReader(String pString) {
		StringReader sr = new StringReader(pString);
		init(sr);
	}

	public TokenReader(String pString, boolean pbAppendTerminator) {
		this(pString);
		mbAppendTerminator = pbAppendTerminator;
	}	
	
	private void init(Reader pInput) {
		mReader = new BufferedReader(pInput);
		mBuffer = new StringBuilder(100);
		mWordNormalizer = Toolkit.getInstance().getWordNormalizer();
	}
	
	private void clearBuffer(StringBuilder pBuffer) {
		if (pBuffer.length() > 0)
			pBuffer.delete(0, pBuffer.length());
	}		
	
	/**
	 * Any character with code below 33 counts as whitespace: space, tab, newline and the other
	 * control characters.
	 */
	private boolean isWhiteSpace(int pChar) {
		return pChar < 33;
	}
	
	private int skipWhiteSpaces() throws IOException {
		int c = -1;
		do {
			c = mReader.read();
		} while(c > -1 && isWhiteSpace(c));
		return c;
	}
	
	public String readToken() throws IOException {
		// Because of mbTheEnd, the terminator is returned only once; otherwise every later call
		// would return it again and a read-until-null loop would never end.
		if (mbTheEnd) {
			return null;
		}
		clearBuffer(mBuffer);
		int c = skipWhiteSpaces();
		if (c < 0) {
			mbTheEnd = true;
			return (mbAppendTerminator ? TERMINATOR : null);
		}
		mBuffer.append((char)c);
		// Reading stops at the first whitespace character, which is consumed and dropped, or at
		// end of input.
		while ((c = mReader.read()) > -1) {
			if (isWhiteSpace(c)) {
				break;
			}
			mBuffer.append((char)c);
		}
		if (c < 0 && mBuffer.length() < 1) {
			mbTheEnd = true;
			return (mbAppendTerminator ? TERMINATOR : null);
		}
		// Only real tokens are normalized; the terminator is returned as it stands.
		return normalizeWord(mBuffer.toString());
	}
	
	private String normalizeWord(String pInput) {
		return mWordNormalizer.normalize(pInput);
	}
	
	public void close() {
		try {
			mReader.close();
		} catch (IOException ioe) {
		}
	}
}
