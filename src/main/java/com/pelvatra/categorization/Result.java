package com.pelvatra.categorization;

import java.util.List;

/**
 * A Result
 */
public class Result
{
    /*
     * The document
     */
    private Document mDocument;

    /*
     * The category hits
     */
    private List<CategoryHit> mHits;

    // Filter Time.
    private long mFilterTime;

    // Normalization Time.
    private long mNormalizationTime;

    // Extraction Time.
    private long mExtractionTime;

    /**
     * Create a new instance of <code>Result</code>
     * @param pDocument The document whose contents produced the hits
     * @param pHits The category hits contained in the document
     * @param pFilterTime The time it took to filter the document
     * @param pNormalizationTime The time it took to normalize the document
     * @param pExtractionTime The time it took to extract the hits
     */
    public Result(Document pDocument, List<CategoryHit> pHits, long pFilterTime, long pNormalizationTime, long pExtractionTime) // NOHPMD
    {
        mFilterTime = Long.MIN_VALUE;
        mNormalizationTime = Long.MIN_VALUE;
        mExtractionTime = Long.MIN_VALUE;

        mDocument = pDocument;
        // The list is stored by reference, so later changes by the caller show through getHits,
        // and changes made through getHits reach the caller.
        mHits = pHits;
        mFilterTime = pFilterTime;
        mNormalizationTime = pNormalizationTime;
        mExtractionTime = pExtractionTime;
    }

    /**
     * Return the document whose contents are represented by the hits
     * @return The document whose contents are represented by the hits
     */
    public Document getDocument()
    {
        return mDocument;
    }

    /**
     * Return the time it took to filter the document
     * @return The time it took to filter the document
     */
    public long getFilterTime()
    {
        return mFilterTime;
    }

    /**
     * Return the time it took to normalize the document
     * @return The time it took to normalize the document
     */
    public long getNormalizationTime()
    {
        return mNormalizationTime;
    }

    /**
     * Return the time it took to extract the hits
     * @return The time it took to extract the hits
     */
    public long getExtractionTime()
    {
        return mExtractionTime;
    }

    /**
     * Return the category hits
     * @return The category hits
     */
    public List<CategoryHit> getHits()
    {
        return mHits;
    }
}
