package com.pelvatra.categorization.filter;

import com.pelvatra.categorization.IFilter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
        try (InputStream in = new FileInputStream(pSourceDocument);
             OutputStream out = new FileOutputStream(pFilteredDocument))
        {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1)
                out.write(buffer, 0, n);
        }
    }
}
