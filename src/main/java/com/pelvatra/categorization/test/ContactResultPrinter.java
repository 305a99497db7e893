/*
 * Gathers contact category hits through addScore and prints each as a name,relevancy line.
 * printScore sorts the held list in place with DescendingOrderByScore before writing, and
 * printProcessTime writes only mProcessTime.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.prototype.contact.CatHit;
import com.pelvatra.categorization.prototype.contact.DescendingOrderByScore;

import java.io.PrintStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ContactResultPrinter
{
    public long mLexiconLoadTime = 0L;
    public long mProcessTime = 0L;

    private List<CatHit> mScoreList = new LinkedList<CatHit>();

    public void addScore(CatHit pCatHit)
    {
        mScoreList.add(pCatHit);
    }

    public void printProcessTime(PrintStream pOut)
    {
        pOut.println(mProcessTime);
        pOut.flush();
    }

    public void printScore(PrintStream pOut)
    {
        Collections.sort(mScoreList, new DescendingOrderByScore());

        for (CatHit hit : mScoreList)
        {
            // Relevancy is printed with two decimals, so 0.8567 prints as 0.86.
            pOut.format(
                    "%s,%1.2f\n",
                    hit.name,
                    hit.relevancy);
        }

        pOut.flush();
    }
}
