/*
 * Command-line harness that sets up a Toolkit for corporate extraction, loads a lexicon from a
 * data directory, categorizes one text file and prints ticker scores. The constructor registers
 * the corporate normalizer, the ticker and name extractors, and the extraction routine under their
 * class names. main loads abbreviations, then corporate entities with composite names split into
 * aliases, then the alias file, because aliases are resolved against entities already loaded.
 * Extraction hits are scored by the Categorizer and passed to CorporateResultPrinter.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.CategoryScore;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.IExtractor;
import com.pelvatra.categorization.INormalizer;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.Categorizer;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.corporate.TickerExtractor;
import com.pelvatra.categorization.extractor.INamedEntity;
import com.pelvatra.categorization.extractor.NameExtractor;
import com.pelvatra.categorization.prototype.corporate.CatScore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Testing class for corporate extraction.
 */
public class CorporateRunner
{
    /**
     * Registry key for the name extractor; processCompositeCategory and processAlias look the
     * extractor up by it, and it is set before the constructor body runs.
     */
    protected String mNameExtractorName = NameExtractor.class.getName();

    public CorporateRunner()
    {
        // Initialize a brand new Toolkit.
        Toolkit.initialize();

        // Get the Toolkit normalizers.
        HashMap<String, INormalizer> normalizers = Toolkit.getInstance().getNormalizers();
        normalizers.put(
                com.pelvatra.categorization.corporate.Normalizer.class.getName(),
                new com.pelvatra.categorization.corporate.Normalizer());

        // Get the Toolkit extractors.
        HashMap<String, IExtractor> extractors = Toolkit.getInstance().getExtractors();
        extractors.put(
                TickerExtractor.class.getName(),
                new TickerExtractor());
        // The NameExtractor is given the corporate Normalizer's class name, the same key
        // registered just above, so the two must stay in step.
        extractors.put(
                mNameExtractorName,
                new NameExtractor(com.pelvatra.categorization.corporate.Normalizer.class.getName()));

        // Get the Toolkit extraction routines.
        HashMap<String, IExtractionRoutine> routines = Toolkit.getInstance().getExtractionRoutines();
        routines.put(
                ExtractionRoutine.class.getName(),
                new ExtractionRoutine());
    }

    /**
     * Each check runs only if the earlier ones passed, so at most one error message prints before
     * the usage line and exit code 1.
     */
    protected void argCheck(String[] pArgs)
    {
        boolean bError = false;

        // Check the number of parameters.
        if (pArgs.length < 2)
        {
            bError = true;
        }

        // Check the input file name.
        if (bError == false)
        {
            String fileName = pArgs[0];

            File f = new File(fileName);

            if (f.exists() == false)
            {
                System.err.println("error: TEXT_FILE does not exist.");
                bError = true;
            }
        }

        // Check the data file directory.
        if (bError == false)
        {
            String datadir = pArgs[1];

            File f = new File(datadir);

            if (f.exists() == false)
            {
                System.err.println("error: DATA_DIR does not exist.");
                bError = true;
            }
        }

        if (bError)
        {
            System.err.println("usage: prog_name TEXT_FILE DATA_DIR");

            System.exit(1);
        }
    }

    /**
     * Each line is split on '=' into an abbreviation and its expansion, e.g. INTL=INTERNATIONAL.
     * Parts after a second '=' are ignored, and a repeated abbreviation keeps its last value. A
     * line with fewer than two parts, including a blank line, throws NoSuchElementException, which
     * propagates after the finally block closes the reader.
     */
    protected void loadAbbreviationTable(File pInputFile) throws IOException
    {
        FileReader fisAbbrev = new FileReader(pInputFile);
        BufferedReader inAbbreviation = new BufferedReader(fisAbbrev);

        HashMap<String, String> abbrevTable = Toolkit.getInstance().getAbbreviationTable();
        String line = null;
        try
        {
        while ((line = inAbbreviation.readLine()) != null)
        {
            StringTokenizer st = new StringTokenizer(line, "=");
            String ab = st.nextToken();
            String wd = st.nextToken();
            abbrevTable.put(ab,wd);
        }

        }
        finally
        {
            inAbbreviation.close();
        }
    }

    /**
     * Reads tab-separated rows of integer ID, name, ticker, an ignored column and a full-match
     * flag, e.g. 1234, ACME CORP, ACM, 0, 1 becomes Corporate(ACME CORP, ACM, 1234, true). Only a
     * first character of '1' in the flag means true. A row whose first column is not an integer,
     * such as a header, is skipped; a blank row, or a numeric row with fewer than five columns,
     * throws NoSuchElementException.
     */
    protected void loadCorporateEntities(File pInputFile) throws Exception
    {
        FileReader fis = new FileReader(pInputFile);
        BufferedReader in = new BufferedReader(fis);

        String sCorp = null;
        try
        {
        while ((sCorp = in.readLine()) != null)
        {
            StringTokenizer st = new StringTokenizer(sCorp, "\t");
            String cik = st.nextToken();
            int id = 0;
            try
            {
                id = Integer.parseInt(cik);
            }
            catch (NumberFormatException nfe)
            {
                continue; // guess it wasn't a legit line
            }
            String name = st.nextToken();
            String symbol = st.nextToken();
            st.nextToken(); // skip the expired filer column
            String sFMR = st.nextToken();
            boolean fullMatchRequirement = (sFMR.charAt(0) == '1');

            Corporate c = new Corporate(name, symbol, new Integer(id), fullMatchRequirement);

            Toolkit.getInstance().addCategory(c.getID(), c);
        }

        }
        finally
        {
            in.close();
        }
        
        // Composite names are handled only after every row is loaded and the reader is closed.
        processCompositeCategory();
    }

    /**
     * Linear scan for an exact, case-sensitive name match; returns the first match, or null when
     * no name matches.
     */
    protected INamedEntity findNamedEntity(String pName, INamedEntity[] pCategories)
    {
        for (INamedEntity ne : pCategories)
        {
            if (pName.equals(ne.getName()))
            {
                return ne;
            }
        }

        return null;
    }

    /**
     * Replaces each category named like "LAST(FIRST)TRAILER" in the name
     * extractor with aliases in both name orders.
     */
    protected void processCompositeCategory() throws Exception
    {   
        // The loop walks an array copy of the category data rather than the live collection.
        Collection col = Toolkit.getInstance().getAllCategoryData();
        INamedEntity[] namedOnes = (INamedEntity[])col.toArray(new INamedEntity[0]);
        IExtractor extractor = Toolkit.getInstance().getExtractor(mNameExtractorName);

        for (INamedEntity ne : namedOnes)
        {
            String name = ne.getName();

            // Example: SMITH(JOHN)JR yields lastName SMITH, firstName JOHN and trailer JR, which
            // are registered as JOHN SMITH JR and SMITH JOHN JR under the original ID. With
            // nothing after ')', the trailer is empty and each alias ends in a space.
            if (ne.getName().contains("("))
            {
                // remove and re-add this guy (we're editing the name!)
                extractor.removeCategory(ne.getID(), ne);

                try
                {
                    // A missing ')', or one placed before '(', makes substring throw before any
                    // alias is added, and the catch puts the original entity back under its ID.
                    String lastName = name.substring(0, name.indexOf("("));
                    String firstName = name.substring(name.indexOf("(")+1, name.indexOf(")"));
                    String trailer = name.substring(name.indexOf(")")+1);
                    extractor.addCategory(ne.getID(), ne.createAlias(firstName+" "+lastName+" "+trailer));
                    extractor.addCategory(ne.getID(), ne.createAlias(lastName+" "+firstName+" "+trailer));

                }
                catch(Exception e){
                    System.err.println("failed to add composite category: "+name);
                    extractor.addCategory(ne.getID(), ne);
                }
            }
        }

    }

    /**
     * Registers an alias for the named base category.
     *
     * @param pBaseName   The name of the base category.
     * @param pAlias      The alias.
     * @param pCategories The array of eligible categories.
     */
    public void processAlias(String pBaseName, String pAlias, INamedEntity[] pCategories)
            throws Exception
    {
        // The alias goes to the name extractor only, under the alias's own ID, which a Corporate
        // alias shares with its base. An unknown base name leaves ne null, so createAlias throws
        // NullPointerException.
        IExtractor e = Toolkit.getInstance().getExtractor(mNameExtractorName);

        INamedEntity ne = findNamedEntity(pBaseName, pCategories);

        INamedEntity alias = ne.createAlias(pAlias);
        e.addCategory(alias.getID(), alias);
    }

    /**
     * Each line reads ALIAS=TARGET, e.g. ACME=ACME CORP, where TARGET must exactly equal a loaded
     * entity's name. The candidate array is built once before reading, from the entities
     * loadCorporateEntities added.
     */
    protected void loadAliases(File pInputFile) throws Exception
    {
        FileReader fisAlias = new FileReader(pInputFile);
        BufferedReader inAlias = new BufferedReader(fisAlias);

        Collection rawCategories = Toolkit.getInstance().getAllCategoryData();
        INamedEntity[] categories = (INamedEntity[])rawCategories.toArray(new INamedEntity[0]);

        // Add each of the aliases to the Toolkit as a alias.
        String line = null;
        try
        {
        while ((line = inAlias.readLine()) != null)
        {
            StringTokenizer st = new StringTokenizer(line, "=");
            String alias = st.nextToken();
            String target = st.nextToken();

            processAlias(target, alias, categories);
        }

        }
        finally
        {
            inAlias.close();
        }
    }

    /**
     * Test harness, maybe a bit less than complete like the multiclass opus.
     */
    public static void main(String[] args) throws Exception
    {
        CorporateRunner runner = new CorporateRunner();
        CorporateResultPrinter p = new CorporateResultPrinter();

        runner.argCheck(args);

        String fileName = args[0];
        String datadir = args[1];

        // Load the abbreviation table.
        long time = System.currentTimeMillis();

        File abbrevFile = new File(datadir, "corpabbreviations.txt");
        runner.loadAbbreviationTable(abbrevFile);

        // Load the corporate entities.
        File entityFile = new File(datadir, "corpentities.txt");
        runner.loadCorporateEntities(entityFile);

        // Load the aliases.
        File aliasFile = new File(datadir, "corpaliases.txt");
        runner.loadAliases(aliasFile);

        // Lexicon time covers abbreviation, entity and alias loading together, in milliseconds.
        time = System.currentTimeMillis() - time;
        p.mLexiconLoadTime = time;

        // Process a document.
        Document doc = new Document(fileName);
        IExtractionRoutine e = Toolkit.getInstance().getExtractionRoutine(ExtractionRoutine.class.getName());
        Result r = e.extract(doc);

        // Only the routine's own extraction time is recorded; the categorization below is not
        // timed.
        p.mProcessTime = r.getExtractionTime();

        Categorizer categorizer = new Categorizer();
        List<CategoryScore> catScores = categorizer.categorize(r.getHits());

        for (CategoryScore s : catScores)
        {
            // Each scored ID must map to a Corporate or the cast throws ClassCastException; its ID
            // and ticker become the CatScore's integer and symbol.
            Corporate c = (Corporate)Toolkit.getInstance().getCategoryData(s.getID());

            CatScore cs = new CatScore(c.getID().intValue(), c.getTicker(), s.getScore());

            p.addScore(cs);
        }

        // Scores go to standard output and the process time to standard error, so the two can be
        // captured separately.
        p.printScores(System.out);
        p.printProcessTime(System.err);
    }
}
