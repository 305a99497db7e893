package com.pelvatra.basin;

/**
 * Removes the control characters that XML 1.0 cannot hold (all below 0x20 but tab, line feed and
 * carriage return), so that text read from the database can be marshalled.
 */
public class XMLControlCharacterFilter
{
	public static String filterISOControlCharacters(final String pText)
	{
		return filterISOControlCharactersFromXML(pText);
	}

	/**
	 * Blanks, in place, the characters that XML 1.0 cannot hold.
	 */
	public static void filterISOControlCharacters(final char[] pText)
	{
		for (int i = 0; i < pText.length; i++)
			if (pText[i] < 0x20 && pText[i] != '\t' && pText[i] != '\n' && pText[i] != '\r')
				pText[i] = ' ';
	}

	public static String filterISOControlCharactersFromXML(final String pXml)
	{
		if (pXml == null)
			return null;
		final StringBuilder myXml = new StringBuilder(pXml.length());
		for (int i = 0; i < pXml.length(); i++)
		{
			final char c = pXml.charAt(i);
			if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r')
				myXml.append(c);
		}
		return myXml.toString();
	}
}
