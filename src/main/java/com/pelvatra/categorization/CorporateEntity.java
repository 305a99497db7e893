package com.pelvatra.categorization;

import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.categorization.corporate.ICorporateEntity;
import com.pelvatra.categorization.extractor.INamedEntity;

/**
 * A representation of a corporate entity
 */
public class CorporateEntity implements ICorporateEntity, Cloneable
{
    /**
     * The underlying <code>TSSEntity</code>
     */
    private TSSEntity mTSSEntity;

    /**
     * The name that we responsible for.  This can differ
     * from that of our <code>TSSEntity</code> when we
     * are a mutation.
     */
    private String mName;

    /*
     * Whether or not we require a full match.
     */
    private boolean mFullMatchRequired;

    /**
     * Create a new <code>CorporateEntity</code>
     * @param pTSSEntity The underlying <code>TSSEntity</code>
     */
    public CorporateEntity(TSSEntity pTSSEntity)
    {
        mFullMatchRequired = false;

        mTSSEntity = pTSSEntity;
        // The name is read once here. An alias made by createAlias replaces it, while the ticker
        // and ID still come from the shared TSSEntity.
        mName = mTSSEntity.getName();
    }

    /**
     * Accessor method for retrieving the ticker.
     * @return The ticker.
     * @see com.pelvatra.categorization.corporate.ICorporateEntity#getTicker()
     */
    public String getTicker()
    {
        // The ticker is the entity's shortname. It is not copied, so it follows the TSSEntity.
        return mTSSEntity.getShortname();
    }

    /**
     * Accessor method for retrieving the name.
     * @return The name.
     * @see com.pelvatra.categorization.corporate.ICorporateEntity#getName()
     */
    public String getName()
    {
        return mName;
    }

    /**
     * Accessor method for retrieving our id.
     * @return The id.
     */
    public Object getID()
    {
        return mTSSEntity.getEntityID();
    }

    /**
     * Mutator method for our "full match required" state.
     * @param pbFMR
     */
    public void setFullMatchRequired(boolean pbFMR)
    {
        mFullMatchRequired = pbFMR;
    }

    /**
     * Accessor method for our "full match required" state.
     * @return "full match required" state.
     */
    public boolean fullMatchRequired()
    {
        return mFullMatchRequired;
    }

    /**
     * Create an 'alias' to ourselves.  This alias must use our ID
     * and not change any other state.
     */
    public INamedEntity createAlias(String pAlias)
    {
        CorporateEntity alias = null;

        try
        {
            // Object.clone is shallow, so the alias shares our TSSEntity and therefore the same ID
            // and ticker. Only the name and the full-match flag differ.
            alias = (CorporateEntity)this.clone();
            alias.mName = pAlias;
            alias.mFullMatchRequired = calcAliasFMR(pAlias); // NOHPMD
        }
        catch(CloneNotSupportedException cnse)
        {
            // Should never happen...
        }

        // Stays null only if clone throws, which Cloneable rules out for Object.clone.
        return alias;
    }

    /*
     * Calculate a value for "mFullMatchRequired" for the given alias.
     * @param pName The name of the alias.
     * @return The value.
     */
    private boolean calcAliasFMR(String pName)
    {
        // An entry in the override table wins. Without one, every alias requires a full match.
        Boolean b = Toolkit.getInstance().lookupFMROverrideTable(pName);
        if (b != null)
            return b.booleanValue();

        // Calculate.
        return true;
    }
}
