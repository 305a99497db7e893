/*
 * Splits a text file into sentences at each period, one readSentence call per sentence; close
 * releases the file.
 */
package com.pelvatra.categorization.extractor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class SentenceReader {
	private StringBuilder mBuffer;
	private BufferedReader mReader;

	public SentenceReader(File pInputFile) throws FileNotFoundException {
		FileReader fr = new FileReader(pInputFile);
		mReader = new BufferedReader(fr);
		mBuffer = new StringBuilder(100);
	}

	private void clearBuffer(StringBuilder pBuffer) {
		if (pBuffer.length() > 0)
			pBuffer.delete(0, pBuffer.length());
	}		
	
	public String readSentence() throws IOException {
		clearBuffer(mBuffer);
		int c = -1;
		// The period is consumed but not returned. Text after the last period still comes back as
		// a final sentence, while two periods in a row give an empty string rather than null.
		while ((c = mReader.read()) > -1) {
			if ((char)c == '.') {
				break;
			}
			mBuffer.append((char)c);
		}
		// null is returned only at end of file with nothing read.
		if (c < 0 && mBuffer.length() < 1) {
			return null;
		}
		return mBuffer.toString();
	}
	
	public void close() {
		try {
			mReader.close();
		} catch (IOException ioe) {
		}
	}
}
