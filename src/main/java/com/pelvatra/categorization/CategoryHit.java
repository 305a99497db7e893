package com.pelvatra.categorization;

import java.util.LinkedList;
import java.util.List;

/**
 * A representation of a category hit.  Encapsulates the relationship
 * between a document and a category.
 */
public class CategoryHit
{
    /*
     * Our category ID.
     */
    private Object                mID;

    /*
     * Our confidence.
     */
    private float                 mConfidence;

    /*
     * An indication of position.
     */
    private int                   mPosition;

    /*
     * Our match type.
     */
    private String                mMatchType;

    /*
     * Matched tokens, in order.
     */
    private List<String>          mMatchedTokens;

    /**
     * Create a new <code>CategoryHit</code>
     * @param pID      The category ID.
     * @param pConf    The confidence.
     * @param pPos     The position (character).
     * @param pType    The type of hit.
     * @param pTokens  All matched tokens, in order.
     */
    public CategoryHit(Object   pID,
                       float    pConf,
                       int      pPos,
                       String   pType,
                       String[] pTokens)
    {
        mConfidence = 0.0F;
        mID         = pID;
        mConfidence = pConf;
        mPosition   = pPos;
        mMatchType  = pType;

        // Tokens are copied into our own list, so later changes to the caller's array don't affect
        // this hit. A null array throws NullPointerException here.
        mMatchedTokens = new LinkedList<String>();
        // The order of the array is kept, so the tokens stay in the order they matched.
        for(String token : pTokens)
            mMatchedTokens.add(token);
    }

    /**
     * Accessor method to retrieve the category ID.
     * @return The category ID.
     */
    public Object getID()
    {
        return mID;
    }

    /**
     * Accessor method to retrieve the confidence level.
     * @return The confidence.
     */
    public float getConfidence()
    {
        return mConfidence;
    }

    /**
     * Accessor method to retrieve the position of the hit.
     * @return The position, in characters.
     */
    public int getPosition()
    {
        return mPosition;
    }

    /**
     * Accessor method to retrieve the type of category hit.
     * @return The type.
     */
    public String getMatchType()
    {
        return mMatchType;
    }

    /**
     * Accessor method for retrieving matched tokens.
     * @return The matched tokens.
     */
    public String[] getMatchedTokens()
    {
        // Each call returns a new array, so callers may change it without touching the stored
        // tokens.
        return mMatchedTokens.toArray(new String[0]);
    }
}
