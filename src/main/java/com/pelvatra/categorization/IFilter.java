package com.pelvatra.categorization;

import java.io.File;
import java.io.IOException;

/**
 * A filter that produces a filtered version of a source document
 */
public interface IFilter
{
    /**
     * Given a source file, produces a filtered file
     * @param pSourceDocument The source document
     * @param pFilteredDocument The filtered document to create
     */
    public void filter(File pSourceDocument, File pFilteredDocument) throws IOException;
}
