package com.pelvatra.basin.api;

import java.io.InputStream;

/**
 * <p>
 * A file stored as research.
 * </p>
 * 
 */

public interface IFile extends IResearch {

    /**
     * @return an InputStream of the file
     */
    public InputStream GetFile();

    /**
     * @param fileInputStream
     *            an InputStream of the file
     */
    public void SetFile(InputStream fileInputStream);

    /**
     * @return the Filename
     */
    public String GetFilename();

    /**
     * @param value
     *            the Filename to set
     */
    public void SetFilename(String value);

    /**
     * @return the Extension
     */
    public String GetExtension();

    /**
     * @param value
     *            the Extension to set
     */
    public void SetExtension(String value);

    /**
     * @return the Size
     */
    public long GetSize();

    /**
     * @return the Hash
     */
    public String GetHash();

}
