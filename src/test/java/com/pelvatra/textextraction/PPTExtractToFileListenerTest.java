package com.pelvatra.textextraction;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.hslf.usermodel.SlideShow;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * TextExtraction's "ppt" type (also the search indexer's PowerPoint text) writes the text of every
 * text-bytes atom of a PowerPoint 97 file (lines split by CR): here POI's blank deck, whose master title we set.
 */
public class PPTExtractToFileListenerTest
{
	@Rule
	public final TemporaryFolder mDir = new TemporaryFolder();

	@Test
	public void writesEachTextWhole() throws Exception
	{
		final SlideShow myShow = new SlideShow();
		myShow.getSlidesMasters()[0].getTextRuns()[0].setText("Quarterly results");
		final File myFile = mDir.newFile("deck.ppt");
		try (FileOutputStream myOut = new FileOutputStream(myFile))
		{
			myShow.write(myOut);
		}
		final TextExtraction myExtraction = new TextExtraction("ppt", myFile);
		myExtraction.extractText();
		assertEquals("Quarterly results" + "Click to edit Master text styles\rSecond level\rThird level\rFourth level\rFifth level",
				myExtraction.getString());
	}
}
