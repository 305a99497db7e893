/*
 * Normalizes words by looking them up in the caller's map, which is held by reference rather than
 * copied; normalize returns null for absent keys.
 */
package com.pelvatra.categorization.test;

import com.pelvatra.categorization.IWordNormalizer;

import java.util.HashMap;

public class WordNormalizer implements IWordNormalizer
{

    private HashMap<String, String> mMap;

    public WordNormalizer(HashMap<String, String> pMap)
    {
        mMap = pMap;
    }

    public boolean needToNormalize(String pKey)
    {
        return (mMap.containsKey(pKey));
    }

    public String normalize(String pKey)
    {
        return mMap.get(pKey);
    }
}
