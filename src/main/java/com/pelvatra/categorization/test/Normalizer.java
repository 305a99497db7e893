package com.pelvatra.categorization.test;

import com.pelvatra.categorization.INormalizer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class provides normalization for the ExtractionToolkit.
 * <p>
 * The normalizer takes a string or a Reader as an argument and normalizes it
 * accordingly for the rest of the ExtractionToolkit.
 * <p>
 * A Normalizer can be used as a stand-alone tool to normalize a document and
 * write it to an output file for inspection.
 */
public class Normalizer implements INormalizer
{
    /**
     * Appended after upper-casing. It is public and non-final, so other code can change it before
     * normalizing.
     */
    public static String TERMINATOR = " e";

    /**
     * @see com.pelvatra.categorization.INormalizer#normalize(java.io.Reader, java.io.Writer)
     */
    public void normalize(Reader pInput, Writer pOutput) throws IOException
    {
        // This also closes the input reader.
        String doc = loadDocument(pInput);
        doc = normalize(doc);

        // Write the document.
        BufferedWriter bw = new BufferedWriter(pOutput);
        bw.write(doc);
        // Closing the buffered writer also closes pOutput.
        bw.close();
    }

    /**
     * Load the document into memory.
     */
    private String loadDocument(Reader pInput) throws IOException
    {
        BufferedReader inDoc = new BufferedReader(pInput);

        // Read the document into the buffer.
        StringBuffer sb = new StringBuffer();
        String line = null;
        while ((line = inDoc.readLine()) != null)
        {
            // readLine strips all line-ending kinds, so every line ends in a single "\n",
            // including the last one.
            sb.append(line + "\n");
        }

        inDoc.close();

        return new String(sb);
    }

    /**
     * Normalize the document:
     * - Upper-case it and append the terminator.
     * - Replace HTML elements by " " (space character).
     * - Replace U.S. with US
     * - Replace " O'" with " O "
     * - Replace " O&#146;" with " O "
     * - Remove &#146;
     * - Replace &#160; with ""
     * - Replace &nbsp; with ""
     * - Replace (all word characters).COM with \1 COM
     * - Replace ()[]{}+=*-, tabs, line breaks, commas, ! and / with " "
     *
     * @see com.pelvatra.categorization.INormalizer#normalize(java.lang.String)
     */
    public String normalize(String pDocument)
    {
        // Upper-case the document.
        pDocument = pDocument.toUpperCase();

        // The terminator is added before the regex steps, so those replacements also apply to it.
        pDocument += TERMINATOR;

        // Replace HTML elements by " ".
        Pattern patTag = Pattern.compile("\\<[^\\>]*\\>");
        Matcher mTag = patTag.matcher(pDocument);
        // Tags become a space rather than nothing, so words on either side do not merge.
        pDocument = mTag.replaceAll(" ");

         // Replace U.S. with US.
        Pattern patUS = Pattern.compile("U\\.S\\. ");
        Matcher mUS = patUS.matcher(pDocument);
        pDocument = mUS.replaceAll("US ");

        // Replace " O'" with " O "
        Pattern patO = Pattern.compile(" O\\'");
        Matcher mO = patO.matcher(pDocument);
        pDocument = mO.replaceAll(" O ");

        // Replace " O&#146;" with " O "
        Pattern patO2 = Pattern.compile(" O&#146;");
        Matcher mO2 = patO2.matcher(pDocument);
        pDocument = mO2.replaceAll(" O ");

        // Remove &#146;
        Pattern patApos = Pattern.compile("&#146;");
        Matcher mApos = patApos.matcher(pDocument);
        pDocument = mApos.replaceAll("");

        // Replace &#160; with ""
        Pattern patNbsp = Pattern.compile("&#160;");
        Matcher mNbsp = patNbsp.matcher(pDocument);
        pDocument = mNbsp.replaceAll("");

        // Replace &nbsp; with ""
        Pattern patNbsp2 = Pattern.compile("&NBSP;");
        Matcher mNbsp2 = patNbsp2.matcher(pDocument);
        pDocument = mNbsp2.replaceAll("");

        // Replace (all word characters).COM with \1 COM
        Pattern patDotCom = Pattern.compile("(\\w)\\.COM");
        Matcher mDotCom = patDotCom.matcher(pDocument);
        // Upper-casing first is what lets ".COM" match any original case.
        pDocument = mDotCom.replaceAll("$1 COM");

        // Remove/Replace problematic characters with ' '.
        String toSpace = "()[]{}+=*-\r\n\t,!/";
        for (int i=0; i < toSpace.length(); i++)
        {
            char c = toSpace.charAt(i);

            while (pDocument.contains(""+c))
                pDocument = pDocument.replace(c, ' ');
        }

        return pDocument;
    }
}
