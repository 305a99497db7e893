package com.pelvatra.categorization;

/**
 * A container class for category IDs and their numerical scores.
 * Provides a <code>compareTo</code> that orders by descending score.
 */
public class CategoryScore
{
    /*
     * The Category ID.
     */
    private Object   mID;

    /*
     * The score.
     */
    private float    mScore;

    /**
     * Create a new <code>CategoryScore</code>
     * @param pID    The category ID.
     * @param pScore The raw score.
     */
    public CategoryScore(Object pID, float pScore)
    {
        mID    = pID;
        mScore = pScore;
    }

    /**
     * Accessor method for retrieving the category ID.
     * @return The category ID.
     */
    public Object getID()
    {
        return mID;
    }

    /**
     * Accessor method for retrieving the score.
     * @return The raw score.
     */
    public float getScore()
    {
        return mScore;
    }

    /**
     * Accessor for setting the score.
     * @param pScore The score to set (raw).
     */
    public void setScore(float pScore)
    {
        mScore = pScore;
    }

    /**
     * Compares by score, higher scores first.
     */
    public int compareTo(Object o)
    {
        // Any argument that is not a CategoryScore throws ClassCastException.
        CategoryScore theOther = (CategoryScore)o;

        // N.b. in this case, we flip-flop > and <.
        if(mScore == theOther.mScore)
        {
            return 0;
        }
        else if(mScore > theOther.mScore)
        {
            // A higher score returns -1 so it sorts first; e.g. 0.9 against 0.4 gives -1. A NaN
            // score is never equal or greater, so it always returns 1.
            return -1;
        }
        else
        {
            return 1;
        }
    }
}
