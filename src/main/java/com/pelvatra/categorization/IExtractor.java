package com.pelvatra.categorization;

import java.io.IOException;
import java.util.List;

/**
 * A generic extractor interface.  Implementations are responsible for
 * iterating through a document and producing category hits.
 */
public interface IExtractor
{
    /**
     * Adds a category to be searched for.
     * @param pID       The category ID.
     * @param pReceipe  Our recipe.
     * @throws Exception On errors
     */
    public void addCategory(Object pID, Object pReceipe) throws Exception;

    /**
     * Removes a category from the scan.
     * @param pID       The category ID.
     * @param pReceipe  Our recipe.
     */
    public void removeCategory(Object pID, Object pReceipe);

    /**
     * Clear the categories to be searched for.
     */
    public void clearCategories();

    /**
     * Extract category hits from the specified document
     * @param pDocument The document to process
     * @param pHits The List to write hits to
     * @throws IOException
     */
    public void extract(Document pDocument, List<CategoryHit> pHits) throws IOException;

    /**
     * Extract category hits from the specified document
     * @param pFileName The name of the document to process
     * @param pHits The List to write hits to
     * @throws IOException
     */
    public void extract(String pFileName, List<CategoryHit> pHits) throws IOException;
}
