/*
 * Named entity holding a contact name and integer ID fixed at construction; fullMatchRequired
 * always returns true and createAlias returns null instead of a new entity.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.extractor.INamedEntity;

public class Contact implements INamedEntity
{
    private String mName;
    private Integer mID;

    public Contact(String pName, Integer pID)
    {
        mName = pName;
        mID   = pID;
    }

    public String getName()
    {
        return mName;
    }

    public Integer getID()
    {
        return mID;
    }

    public boolean fullMatchRequired()
    {
        return true;
    }

    public INamedEntity createAlias(String pAlias)
    {
        return null;
    }
}
