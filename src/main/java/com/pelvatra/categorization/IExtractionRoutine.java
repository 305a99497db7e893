package com.pelvatra.categorization;

import java.io.IOException;

/**
 * An IExtractionRoutine
 */
public interface IExtractionRoutine
{
    /**
     * Extract category information from the specified document. Implementations should perform a filtering, normalization step, and
     * category search.
     * @param pDocumentPath The path to the document being processed
     * @throws IOException On errors writing document versions or reading or writing database values
     */
    public Result extract(String pDocumentPath) throws IOException;

    /**
     * Extract category information from the specified document. Implementations should perform a filtering, normalization step, and
     * category search.
     * @param pDocument The document to process
     * @throws IOException On errors writing document versions or reading or writing database values
     */
    public Result extract(Document pDocument) throws IOException;
}
