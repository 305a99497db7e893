/*
 * Corporate category record carrying a name, ticker, integer ID and full-match flag, all set in
 * the constructor. createAlias makes a shallow clone that keeps the ticker and ID, swaps in the
 * alias name and forces a full match, so a hit on an alias maps back to the same category ID.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.corporate.ICorporateEntity;

/**
 * A corporate record (when combined with appropriate access functions).
 */
public class Corporate implements ICorporateEntity, Cloneable
{
    private String mName;
    private String mTicker;
    private Integer mID;
    private boolean mbFullMatchRequired;

    /**
     * Creates a corporate record.
     */
    public Corporate(String pName, String pTicker, Integer pID, boolean pbFullMatchRequired)
    {
        mName = pName;
        mTicker = pTicker;
        mID = pID;
        mbFullMatchRequired = pbFullMatchRequired;
    }

    /**
     * @see INamedEntity#getName
     */
    public String getName()
    {
        return mName;
    }

    /**
     * @see ICorporateEntity#getTicker
     */
    public String getTicker()
    {
        return mTicker;
    }

    /**
     * @see INamedEntity#getID
     */
    public Integer getID()
    {
        return mID;
    }

    /**
     * @see INamedEntity#fullMatchRequired
     */
    public boolean fullMatchRequired()
    {
        return mbFullMatchRequired;
    }

    /**
     * @see INamedEntity#createAlias
     */
    public Corporate createAlias(String pAlias)
    {
        Corporate alias = null;

        try
        {
            // Because this class implements Cloneable, Object.clone does not throw here, so the
            // catch is never reached and alias comes back non-null.
            alias = (Corporate)clone();
            alias.mName = pAlias;
            alias.mbFullMatchRequired = true;   // aliases always require full match
        }
        catch (CloneNotSupportedException cnse){}

        return alias;
    }

    public String toString()
    {
        // Fields are joined with commas in declaration order, e.g. ACME CORP, ACM, 1234, true.
        return mName+", "+mTicker+", "+mID+", "+mbFullMatchRequired;
    }
}
