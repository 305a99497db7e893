package com.pelvatra.categorization;

/**
 * A Word Normalizer
 */
public interface IWordNormalizer
{
    /**
     * Normalizes a word (any non-alphanumeric character is removed from the beginning and
     * end of the word and it is returned uppercased)
     * @param pWord The word to normalize
     * @return The normalized word
     */
    public String normalize(String pWord);
}
