package com.pelvatra.categorization;

import com.pelvatra.textextraction.TextExtraction;
import com.pelvatra.textextraction.UnableToIndexException;

import java.io.File;
import java.io.IOException;

/**
 * A filter implementation that uses the TextExtraction service
 */
public class TextFilter implements IFilter
{
    /*
     * The extension of the filtered files. Takes place of source extension.
     */
    private String mExtension;

    /**
     * Creates a new instance of <code>TextFilter</code>
     */
    public TextFilter(String pExtension)
    {
        mExtension = pExtension;
    }

    /**
     * @see com.pelvatra.categorization.IFilter#filter(File, File)
     */
    public void filter(File pSourceDocument, File pFilteredDocument) throws IOException
    {
        // Create a text extraction instance
        try
        {
            // mExtension is passed to TextExtraction in place of the source file's own extension.
            TextExtraction te = new TextExtraction(mExtension, pSourceDocument, pFilteredDocument);
            te.extractText();
        }
        catch(UnableToIndexException utie)
        {
            // Converted to fit IFilter's IOException signature; callers see only this fixed
            // message, not the original exception.
            throw new IOException("unable to index exception caught");   
        }
    }

    /**
     * @return Returns the extension.
     */
    public String getExtension()
    {
        return mExtension;
    }
}
