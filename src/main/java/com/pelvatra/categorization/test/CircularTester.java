/*
 * Feeds each category's own name back through the corporate extraction routine and categorizer,
 * and reports whether that category comes back as the only match. For each CorporateEntity in the
 * Toolkit's category data, doItManDoIt extracts hits from the entity's name and scores them with
 * the shared Categorizer in mCat. It then prints one line per entity: failed, matched, wrong with
 * the name returned, or multiply matched with the count and names. main requires a category data
 * file path, builds the tester from its absolute path, then runs the pass.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.CategoryScore;
import com.pelvatra.categorization.CorporateEntity;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.Categorizer;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.driver.Driver;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * A class for testing extraction/categorization of corporate records against
 * a corporate category data file.
 */
public class CircularTester extends Driver
{
    /**
     * Printed to standard error when the argument is missing or construction fails.
     */
    public static String USAGE = "usage: PROG_NAME CATEGORY_DATA_XML";

    /**
     * One Categorizer is reused for every entity in doItManDoIt.
     */
    protected Categorizer mCat = new Categorizer();

    /**
     * Creates a tester for the given category data file.
     */
    public CircularTester(String pDataFilePath) throws Exception
    {
        super(pDataFilePath);
    }

    /**
     * For each category data item, process its name and examine the results.
     */
    public void doItManDoIt() throws IOException
    {
        Collection c = Toolkit.getInstance().getAllCategoryData();
        CorporateEntity[] entities = (CorporateEntity[])c.toArray(new CorporateEntity[0]);

        for (CorporateEntity entity : entities)
        {
            System.out.print(entity.getName()+": ");
            // The routine is fetched from the Toolkit using the ExtractionRoutine class name as
            // its key.
            IExtractionRoutine er = Toolkit.getInstance().getExtractionRoutine(ExtractionRoutine.class.getName());
            // The input text is only the entity's name, so a correct pass yields exactly that
            // entity's ID.
            Result r = er.extract(entity.getName());
            List<CategoryScore> l = mCat.categorize(r.getHits());

            // The outcome depends on list size: zero prints failed, one is checked against the
            // entity's ID, and two or more are all listed.
            if (l.size() < 1)
            {
                // totally failed
                System.out.println("failed.");
            }
            else if (l.size() == 1)
            {
                CategoryScore s = l.get(0);

                // IDs are boxed Integers, so equals compares their values rather than object
                // identity.
                if (entity.getID().equals(s.getID()))
                {
                    // didn't crash and burn and got it right
                    System.out.println("matched.");
                }
                else
                {
                    CorporateEntity ce = (CorporateEntity)Toolkit.getInstance().getCategoryData(s.getID());
                    System.out.println("wrong ("+ce.getName()+")");
                }
            }
            else
            {
                // Example output for two scores: multiply matched (2:ACME CORP,ACME HOLDINGS).
                System.out.print("multiply matched (");
                System.out.print(l.size()+":");

                boolean bFirst = true;
                for (CategoryScore s : l)
                {
                    // The flag puts a comma before every name except the first.
                    if (bFirst) bFirst = false;
                    else System.out.print(',');

                    CorporateEntity ce = (CorporateEntity)Toolkit.getInstance().getCategoryData(s.getID());
                    System.out.print(ce.getName());
                }

                System.out.println(").");
            }
        }
    }

    /**
     * Main.
     */
    public static void main(String[] pArgs) throws IOException
    {
        if (pArgs.length < 1)
        {
            System.err.println(USAGE);
            System.exit(1);
        }

        File f = new File(pArgs[0]);

        CircularTester t = null;
        try
        {
            // If construction throws, the message and usage go to standard error and
            // System.exit(2) ends the program, so t is never null when doItManDoIt runs.
            t = new CircularTester(f.getAbsolutePath());
        }
        catch (Exception e)
        {
            System.err.println("error: "+e.getMessage());
            System.err.println(USAGE);
            System.exit(2);
        }

        t.doItManDoIt();
    }
}
