package com.pelvatra.categorization.filter;

import com.pelvatra.categorization.IFilter;
import com.pelvatra.util.Util;

import java.io.File;
import java.io.IOException;

/**
 * A filter that leaves the document as it is: the filtered document is a copy of the source
 */
public class PassThruFilter implements IFilter
{
    /**
     * @see com.pelvatra.categorization.IFilter#filter(File, File)
     */
    public void filter(File pSourceDocument, File pFilteredDocument) throws IOException
    {
        Util.copyFile(pSourceDocument, pFilteredDocument);
    }
}
