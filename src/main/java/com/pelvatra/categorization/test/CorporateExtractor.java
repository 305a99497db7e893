/*
 * Command-line harness that loads the corporate lexicon through CorporateRunner, runs the
 * corporate extraction routine on one text file and prints a detailed report. printResult writes a
 * summary line, then lists each hit's ticker, name, confidence, match type, position, matched
 * tokens and context. getContext re-reads the normalized document with TokenReader to collect up
 * to ten tokens on either side of a hit, and printContext wraps them into an indented block.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.ExtractionRoutine;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.LinkedList;
import java.util.List;

public class CorporateExtractor extends CorporateRunner
{
    /**
     * Each hit ID must resolve to a Corporate in the Toolkit's category data, since it is cast to
     * get the ticker and name.
     */
    private void printResult(Result r) throws IOException
    {
        PrintStream o = System.out;

        Document doc = r.getDocument();

        // Summary layout: document name, hit count, then filter, normalization and extraction
        // times, a colon, and the comma-joined tickers of all hits.
        o.print("Summary: ");
        o.print(doc.getSourceDocument().getName());
        o.print(',');
        o.print(r.getHits().size());
        o.print(','); o.print(r.getFilterTime());
        o.print(','); o.print(r.getNormalizationTime());
        o.print(','); o.print(r.getExtractionTime());
        o.print(':');

        boolean bFirstTime = true;
        for (CategoryHit h : r.getHits())
        {
            if (bFirstTime) bFirstTime = false;
            else o.print(',');

            Corporate c = (Corporate)Toolkit.getInstance().getCategoryData(h.getID());
            o.print(c.getTicker());
        }

        o.println();
        o.println("----------------------------------------------------------------");
        o.println();

        for (CategoryHit h : r.getHits())
        {
            Corporate c = (Corporate)Toolkit.getInstance().getCategoryData(h.getID());

            o.println("        Ticker: "+c.getTicker());
            o.println("          Name: "+c.getName());
            o.println("    Conf Value: "+h.getConfidence());
            o.println("    Match Type: "+h.getMatchType());
            o.println("      Position: "+h.getPosition());
            o.print  ("Matched Tokens: ");

            for (String t : h.getMatchedTokens())
            {
                o.print(t+" ");
            }

            o.println();
            o.print("       Context: ");

            // Ticker matches print N/A; every other match type prints the tokens around it.
            if (h.getMatchType().equals("Ticker"))
            {
                // context doesn't really mean anything
                o.println("N/A");
            }
            else
            {
                printContext(o, getContext(r, h));
            }
            
            o.println();
        }
    }

    /**
     * Treats the hit position as a token index into the normalized document and keeps indexes from
     * begin up to, but not including, end. For example, position 25 with 2 matched tokens gives
     * begin 15 and end 37, so tokens 15 through 36 are kept; position 3 gives begin -7, which is
     * clamped to 0.
     */
    protected String[] getContext(Result r, CategoryHit h) throws IOException
    {
        int contextCount = 10;
        int begin = h.getPosition() - contextCount;
        begin = (begin < 0 ? 0 : begin);
        int end = h.getPosition() + h.getMatchedTokens().length + contextCount;

        Document d = r.getDocument();
        TokenReader tr = new TokenReader(d.getNormalizedDocument());

        int i = 0;
        List<String> l = new LinkedList<String>();

        String s = null;
        while ((s = tr.readToken()) != null)
        {
            if (begin <= i && i < end)
            {
                l.add(s);
            }

            // Reading stops once index end is reached, so the rest of the document is never
            // tokenized.
            if (i >= end)
            {
                break;
            }

            i++;
        }
        
        return l.toArray(new String[0]);
    }

    /**
     * Prints tokens separated by spaces and wraps once a line's running count exceeds 64, which is
     * 80 minus the 16-space indent on continuation lines. The token that crosses the limit stays
     * on its line, so lines can run past 64, and no newline or indent follows the final token.
     */
    protected void printContext(PrintStream o, String[] pContext)
    {
        String tab = "                ";
        int lineMax = 80 - tab.length();

        int charCount = 0;
        for (int i=0; i < pContext.length; i++)
        {
            String s = pContext[i];

            o.print(s+" ");
            charCount += (s.length() + 1);

            if (charCount > lineMax)
            {
                charCount = 0;

                // avoid putting final tab on blank line
                if (i < pContext.length-1)
                {
                    o.println();
                    o.print(tab);
                }
            }
        }

        o.println();
    }

    /**
     * Test harness, more complete than the single class test.
     */
    public static void main(String[] pArgs) throws Exception
    {
        // argCheck exits the program unless both the text file and the data directory exist;
        // loading then follows the same abbreviations, entities, aliases order as
        // CorporateRunner.main.
        CorporateExtractor runner = new CorporateExtractor();
        runner.argCheck(pArgs);

        String fileName = pArgs[0];
        String datadir = pArgs[1];

        // Load the abbreviation table.
        File abbrevFile = new File(datadir, "corpabbreviations.txt");
        runner.loadAbbreviationTable(abbrevFile);

        // Load the corporate entities.
        File entityFile = new File(datadir, "corpentities.txt");
        runner.loadCorporateEntities(entityFile);

        // Load the aliases.
        File aliasFile = new File(datadir, "corpaliases.txt");
        runner.loadAliases(aliasFile);

        // Process a document.
        // Kept past extract, which disposes of its document, since printResult reads it afterwards.
        Document doc = new Document(fileName) { public void dispose() { } };
        // The routine comes from the registry that the CorporateRunner constructor fills, keyed by
        // class name.
        IExtractionRoutine e = Toolkit.getInstance().getExtractionRoutine(ExtractionRoutine.class.getName());
        Result r = e.extract(doc);

        runner.printResult(r);
    }
}
