/*
 * Yields a file's text one space-separated token at a time: readToken pulls sentences from a
 * SentenceReader on demand and splits each one with a StringTokenizer that is kept between calls.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.extractor.SentenceReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;

public class TokenReader
{

    private SentenceReader mReader;
    private StringTokenizer mNizer;

    public TokenReader(File pInputFile)
        throws FileNotFoundException
    {
        mReader = new SentenceReader(pInputFile);
    }

    public String readToken() throws IOException
    {
        // get a sentence
        while (mNizer == null ||
               !mNizer.hasMoreTokens())
        {
            // Sentences with no tokens, such as empty ones, are skipped by looping until one
            // yields a token; null means no sentences remain.
            String sentence = mReader.readSentence();

            if (sentence == null)
            {
                return null; // no more sentences
            }
            else
            {
                mNizer = new StringTokenizer(sentence, " ");
            }
        }

        return mNizer.nextToken();
    }
}
