package com.pelvatra.textextraction;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TextExtraction's "txt" type (also the search indexer's plain-text reading) gives the file decoded
 * with the platform charset as a whole: here a UTF-8 "é" whose two bytes lie on either side of byte 4096.
 */
public class TextExtractionTest
{
	@Rule
	public final TemporaryFolder mDir = new TemporaryFolder();

	@Test
	public void keepsCharacterAcrossChunks() throws Exception
	{
		final char[] myAs = new char[4095];
		Arrays.fill(myAs, 'a');
		final byte[] myBytes = (new String(myAs) + "é and more").getBytes(StandardCharsets.UTF_8);
		final File myFile = mDir.newFile("note.txt");
		Files.write(myFile.toPath(), myBytes);
		final TextExtraction myExtraction = new TextExtraction("txt", myFile);
		myExtraction.extractText();
		assertEquals(new String(myBytes), myExtraction.getString());
	}
}
