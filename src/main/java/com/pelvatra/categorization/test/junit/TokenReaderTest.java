/*
 * Checks that TokenReader splits text on any mix of spaces, tabs, "\r" and "\n", and returns each
 * token passed through the Toolkit word normalizer. When the terminator is requested, it must come
 * back once, and every later read must return null.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.IWordNormalizer;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.extractor.TokenReader;

import java.io.IOException;

import junit.framework.Assert;

public class TokenReaderTest extends ToolkitTest {
	public TokenReaderTest() {
	}
	
	public TokenReaderTest(String pName) {
		super(pName);
	}

	private void appendAll(StringBuffer[] pBuffers, String pString) {
		for (StringBuffer sb : pBuffers) {
			sb.append(pString);
		}
	}
	
	protected void basicTest(boolean pbAppendTerminator) throws IOException {
		String[] tokens = new String[] {"1", "800", "A", "Bird","(on)","a", "WIRE", "%3", "&", "@", "^", "1", "800"};
		StringBuffer[] sbs = new StringBuffer[] {new StringBuffer(), new StringBuffer(), new StringBuffer()};
		// Builds three copies of the same text: the first plain, the second with leading blank
		// lines added here, the third with trailing blank lines added after the loop. Together
		// they cover leading and trailing whitespace.
		sbs[1].append("\r\n\r\n");
		
		int i = 1;
		for (String t : tokens) {
			appendAll(sbs, t);
			// Because i starts at 1, the separators cycle through "\n", "\r\n", a spaced "\r" and
			// "\n", a tab, eight spaces, and then "\n" on every sixth token. With 13 tokens the
			// cycle runs twice and then one step more.
			switch(i++ % 6) {
			case 0:
				appendAll(sbs, "\n");
				break;
			case 1:
				appendAll(sbs, "\n");
				break;
			case 2:
				appendAll(sbs, "\r\n");
				break;
			case 3:
				appendAll(sbs, "    \r    \n");
				break;
			case 4:
				appendAll(sbs, "\t");
				break;
			case 5:
				appendAll(sbs, "        ");
				break;
			default:
				appendAll(sbs, " ");
				break;
			}
		}
		
		sbs[2].append("\n\n\n");
		
		String input1 = sbs[0].toString();
		String input2 = sbs[1].toString();
		String input3 = sbs[2].toString();

		TokenReader tr1 = new TokenReader(input1, pbAppendTerminator);
		TokenReader tr2 = new TokenReader(input2, pbAppendTerminator);
		TokenReader tr3 = new TokenReader(input3, pbAppendTerminator);
		
		IWordNormalizer norm = Toolkit.getInstance().getWordNormalizer();
		for (String t : tokens) {
			String t1 = tr1.readToken();
			String t2 = tr2.readToken();
			String t3 = tr3.readToken();
			Assert.assertEquals(norm.normalize(t), t1);
			Assert.assertEquals(norm.normalize(t), t2);
			Assert.assertEquals(norm.normalize(t), t3);
		}
		
		if (pbAppendTerminator) {
			Assert.assertEquals(tr1.readToken(), TokenReader.TERMINATOR);
			Assert.assertEquals(tr2.readToken(), TokenReader.TERMINATOR);
			Assert.assertEquals(tr3.readToken(), TokenReader.TERMINATOR);
		}
		
		// Ten more reads past the end must all return null, showing the reader stays exhausted.
		for (int j = 0; j < 10; ++j) {
			Assert.assertNull(tr1.readToken());
			Assert.assertNull(tr2.readToken());
			Assert.assertNull(tr3.readToken());
		}
	}
	
	public void testBasics() throws IOException {
		basicTest(true);
		basicTest(false);
	}
}
