/*
 * Accumulates corporate category scores and timing fields, then prints them as CSV.
 * printTimeHeader and printScoreHeader write header rows whose columns match printTime and
 * printScores. printScores first sorts the accumulated list in place with DescendingOrderByScore.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.prototype.corporate.CatScore;
import com.pelvatra.categorization.prototype.corporate.DescendingOrderByScore;

import java.io.PrintStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class CorporateResultPrinter
{
    public long mLexiconLoadTime = 0L;
    public long mDocumentLoadTime = 0L;
    public long mNormalizationTime = 0L;
    public long mProcessTime = 0L;
    private List<CatScore> mScores = new LinkedList<CatScore>();

    /**
     * Returns the total count held after appending, not the number just added.
     */
    public int addScores(List<CatScore> pScores)
    {
        mScores.addAll(pScores);
        return mScores.size();
    }

    public int addScore(CatScore pScore)
    {
        mScores.add(pScore);
        return mScores.size();
    }

    /**
     * Static, so a header can be printed once before any instance writes its rows.
     */
    public static void printTimeHeader(PrintStream pOut)
    {
        pOut.println("lexicon,document,normalization,process");
        pOut.flush();
    }

    public void printTime(PrintStream pOut)
    {
        pOut.println(
                mLexiconLoadTime+","+mDocumentLoadTime+","+
                mNormalizationTime+","+mProcessTime);
        pOut.flush();
    }

    public void printProcessTime(PrintStream pOut)
    {
        pOut.println(mProcessTime);
        pOut.flush();
    }

    public static void printScoreHeader(PrintStream pOut)
    {
        pOut.println("symbol,confidence");
        pOut.flush();
    }

    public void printScores(PrintStream pOut)
    {
        Collections.sort(mScores, new DescendingOrderByScore());

        for (CatScore score : mScores)
        {
            // Each row holds the symbol and the score to two decimals, e.g. ACM,0.75.
            pOut.format(
                    "%s,%1.2f\n",
                    score.symbol,
                    score.score);
        }

        pOut.flush();
    }
}
