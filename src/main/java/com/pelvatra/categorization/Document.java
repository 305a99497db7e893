package com.pelvatra.categorization;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A Document
 */
public class Document
{
    /**
     * The extension given to all filtered documents
     */
    public static String EXT_FILTERED = ".flt";

    /*
     * The extension given to all normalized documents
     */
    public static String EXT_NORMALIZED = ".nrm";

    /*
     * The source filePath
     */
    private File mSourceDocument;

    /*
     * The filtered filePath
     */
    private File mFilteredDocument;

    /*
     * The normalized filePath
     */
    private File mNormalizedDocument;

    /*
     * The parent directory for all filter and normalized documents
     */
    private File mParentDirectory;

    /*
     * The source filePath extension
     */
    private String mExtension;

    /*
     * A base name for temporary files
     */
    private String mFileNameBase;

    /**
     * Create a new instance of <code>Document</code> given a filePath
     * @param pDocumentPath The filePath of the document
     */
    public Document(String pDocumentPath)
    {
        // Set the source document
        mSourceDocument = new File(pDocumentPath);

        // Determine the parent directory for all filtered and normalized documents
        String tmpPathString = System.getProperty("java.io.tmpdir");
        // Filtered and normalized copies go to the JVM temp directory, never next to the source.
        mParentDirectory = new File(tmpPathString);

        // Determine the file extension of the filePath
        String filename = mSourceDocument.getName();
        // E.g. "report.pdf" gives "pdf"; "report." and "archive" give an empty extension.
        int lastDotIndex = filename.lastIndexOf('.');
        int length = filename.length();
        if (lastDotIndex >= 0 && (lastDotIndex + 1) < length)
            mExtension = filename.substring(lastDotIndex + 1, length);
        else
            mExtension = "";

        // Determine the temporary filename base
        mFileNameBase = "";
        // E.g. "report.pdf" gives "report_", "archive" gives "archive", and ".cfg" gives "_".
        if (lastDotIndex >= 0)
            mFileNameBase = filename.substring(0, lastDotIndex) + "_";
        else
            mFileNameBase = filename;
        // File.createTempFile rejects prefixes shorter than three characters; e.g. "a.b" gives
        // "a_", which is padded to "a____".
        if (mFileNameBase.length() < 3)
            mFileNameBase = mFileNameBase + "___";
    }

    /**
     * Filter the document given a filter implementation
     * @param pFilter The filter to appy
     * @return The filtered document
     * @throws IOException On IO errors writing a filtered version of the document
     */
    public File apply(IFilter pFilter) throws IOException
    {
        // Ensure the source document exists
        if (!mSourceDocument.exists())
            throw new FileNotFoundException("source document not found");

        // Create the filtered version
        mFilteredDocument = File.createTempFile(mFileNameBase, EXT_FILTERED, mParentDirectory);
        // Each call makes a new temp file and tracks only the latest one, which is the one
        // isNormalized checks and dispose deletes.
        pFilter.filter(mSourceDocument, mFilteredDocument);

        // Return the filtered document
        return mFilteredDocument;
    }

    /**
     * Normalize the document given a normalizer implementation
     * @param pNormalizer The normalizer to apply
     * @return The normalized document
     * @throws IOException On IO errors writing a normalized version of the document
     */
    public File apply(INormalizer pNormalizer) throws IOException
    {
        // Ensure there is a filtered document
        if (this.mFilteredDocument == null)
            throw new FileNotFoundException("document not filtered; filter document first");
        // The file could have been deleted since filtering, for example by dispose, so both the
        // reference and the file on disk are checked.
        if (!this.mFilteredDocument.exists())
            throw new FileNotFoundException("filtered document does not exist: " + this.mFilteredDocument.getAbsolutePath());

        // Determine whether we are preprocessing a filtered document or a previously processed normalized document
        File source = null;
        // Repeated calls chain: the second and later runs normalize the previous normalized
        // output, not the filtered text.
        if (mNormalizedDocument == null || !mNormalizedDocument.exists())
            source = this.mFilteredDocument;
        else
            source = this.mNormalizedDocument;

        // Create a reader for the input file
        mNormalizedDocument = File.createTempFile(mFileNameBase, EXT_NORMALIZED, mParentDirectory);
        // The reader is opened before the writer. If the writer can't be created, the reader is
        // closed and the original FileNotFoundException is rethrown.
        FileReader reader = new FileReader(source);

        // Create a writer for the output file
        FileWriter writer = null;
        try
        {
            writer     = new FileWriter(mNormalizedDocument);
        }
        catch(FileNotFoundException fnfe)
        {
            try
            {
                reader.close();
            }
            catch(IOException ioe)
            {
                // Ignore...
            }
            throw fnfe;
        }

        // Perform the normalization
        try
        {
            // Both streams are closed even if normalization throws. Close errors in the finally
            // block are swallowed so they never replace the normalizer's exception.
            pNormalizer.normalize(reader, writer);
            writer.close();
        }
        finally
        {
            try
            {
                reader.close();
            }
            catch(Exception ignore)
            {
                // Ignore...
            }
            if (source != this.mFilteredDocument)
                source.delete();

            try
            {
                // Closing the FileWriter flushes buffered output; until then the normalized file
                // may be incomplete.
                writer.close();
            }
            catch(Exception ignore)
            {
                // Ignore...
            }
        }

        // Return the normalized document
        return mNormalizedDocument;
    }

    /**
     * Return the source document
     * @return The source document
     */
    public File getSourceDocument()
    {
        return mSourceDocument;
    }

    /**
     * Returns true if the document has been filtered
     * @return True if the document has been filtered
     */
    public boolean isFiltered()
    {
        // exists() is checked again, so a file deleted on disk or by dispose reports false.
        return (mFilteredDocument != null && mFilteredDocument.exists());
    }

    /**
     * Return the filtered document
     * @return The filtered document, or null if the document has not been filtered
     */
    public File getFilteredDocument()
    {
        return mFilteredDocument;
    }

    /**
     * Returns true if the document has been normalized
     * @return True if the document has been normalized
     */
    public boolean isNormalized()
    {
        return (mNormalizedDocument != null && mNormalizedDocument.exists());
    }

    /**
     * Return the normalized document
     * @return The normalized document, or null if the document has not been normalized
     */
    public File getNormalizedDocument()
    {
        return mNormalizedDocument;
    }

    /**
     * Returns the file extension
     * @return The file extension
     */
    public String getExtension()
    {
        return mExtension;
    }

    /**
     * Dispose of the document
     */
    public void dispose()
    {
        // Eliminate references
        mSourceDocument = null;

        // Delete the filtered document
        if (mFilteredDocument != null)
            mFilteredDocument.delete();

        // Delete the normalized document
        if (mNormalizedDocument != null)
            mNormalizedDocument.delete();
    }
}
