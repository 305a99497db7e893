package com.pelvatra.categorization;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

/**
 * An interface for objects that produce normalized versions of strings
 */
public interface INormalizer
{
    /**
     * Given an input stream of text, write an output stream of normalized text
     * @param pInput The input stream of text
     * @param pOutput The output stream of normalized text
     * @throws IOException On failure to read from the input or write to the output is reported
     */
    public void normalize(Reader pInput, Writer pOutput) throws IOException;

    /**
     * Given a string of text, return its normalized version
     * @param text The text to normalize
     * @return normalized text
     */
    public String normalize(String text);
}
