/*
 * Maps a filename to a sharded storage path. performAttempt hashes the name plus a fixed suffix
 * with MD5, turns the digest into hex and nests it under two directory levels taken from its first
 * one and two characters. getDirectResult runs the computation and returns the path, while
 * getResult only returns the last computed value, which is null before any run.
 */
package com.pelvatra.basin.file.attempt;

import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.util.HexByteConverter;

import java.security.MessageDigest;

public class CheckFilenameAttempt implements IAttempt {

	String mFilename = null;
	String mResult = null;
	
	public CheckFilenameAttempt(String pFilename) {
		mFilename = pFilename;
	}

	public void performAttempt() throws Exception {
		String input = mFilename
			+ "ASDFQERFAASDFASDFq3434kasdf987143asdfjalksjfa34"
			+ "545sljkfalskd55fjhgyurq66wouyaljhagybouykljf871";

		MessageDigest md = MessageDigest.getInstance("MD5");
		
		String filename = HexByteConverter.ByteArrayToHex(md.digest(input.getBytes()), "");
		md.reset();
		
		String firstChar = filename.substring(0, 1);
		String firstTwo = filename.substring(0, 2);
		
		// Only the directory parts are lowercased; the full hex name keeps the converter's case.
		filename = "hex/" + firstChar.toLowerCase() + "/" + firstTwo.toLowerCase() + "/" + filename;
		
		mResult = filename;
	}

	/**
	 * performs the attempt and returns its result.
	 */
	public String getDirectResult() throws Exception {
		performAttempt();
		return mResult;
	}
	
	/**
	 * returns the hashed file path computed by performAttempt().
	 */
	public String getResult() {
		return mResult;
	}

	public boolean isReplicated() {
		return false;
	}
}
