package com.pelvatra.email.util;

import com.pelvatra.basin.encoding.ExtensionMIMETypeMapping;
import com.pelvatra.basin.encoding.Mapping;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * This is a database of mappings between email enclosure filename extensions
 * and the MIME type of the document. Lookups are synchronized.
 *
 */
public class ExtensionMIMETypeMappingRepository {
    /**
     *  The one instance of this class
     */
    protected static ExtensionMIMETypeMappingRepository theInstance;
    /**
     *  The MIME type to extension mapping
     */
    protected Hashtable<String, String> mExtensionRepository;
    /**
     *  The extension to MIME type mapping
     */
    protected Hashtable<String, String> mMIMETypeRepository;
    /**
     * The date the file was last read from disk and updated
     */
    protected Date mMappingFileLastRead;
    /**
     *  Flag that is set whenever this repository has been initialized
     */
    protected boolean mInitialized;
    /**
     * The name of the file name containing the mapping repository
     */
    protected String mRepositoryFilename = "/home/tsdata/etc/ExtensionMIMETypeMapping.xml";
    /**
     *  The file located at mRepositoryFilename
     */
    protected File mRepositoryFile;
    /**
     *  Where to log any messages
     */
    private static Logger mLogger;

    /**
     *  The synchronization lock for the repository.
     */
    protected Object mRepositoryLock;
    /**
     *  The default MIME type, "application/octet-stream"
     */
    public static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    /**
     * Both tables are sized for 300 entries up front. The File is built once from
     * mRepositoryFilename, so changing that field afterwards does not change which file is read.
     */
    protected ExtensionMIMETypeMappingRepository() {
        mMIMETypeRepository = new Hashtable<>(300);
        mExtensionRepository = new Hashtable<>(300);
        mLogger = Logger.getLogger(ExtensionMIMETypeMappingRepository.class);
        mRepositoryFile = new File(mRepositoryFilename);
        mRepositoryLock = new Object();
        mInitialized = false;
    }

    /**
     *  Gets the one and only instance of this class
     * @return the one and only instance of this class
     */
    public static synchronized ExtensionMIMETypeMappingRepository getInstance() {
        if (theInstance == null) {
            theInstance = new ExtensionMIMETypeMappingRepository();
        }
        return theInstance;
    }

    /**
     * Gets the MIME type for the extension
     * @param pExtension the extension to find the MIME type for
     * @return the MIME type for the extension
     */
    public String getMIMEType(String pExtension) {
        // Falls back to the default when the file could not be loaded, the extension is null, or
        // the extension has no mapping.
        String mimeType = DEFAULT_MIME_TYPE;
        synchronized (mRepositoryLock) {
            if (shouldInitialize()) {
                initializeRepositories();
            }
            // mInitialized is still false here if the reload just failed, so the empty tables are
            // skipped.
            if (mInitialized && pExtension != null) {
                if (mMIMETypeRepository.containsKey(pExtension)) {
                    mimeType = mMIMETypeRepository.get(pExtension);
                }
            }
        }
        return mimeType;
    }

    /**
     * Gets the extension for the MIME type
     * @param pMIMEType the MIME type to find the extension for
     * @return the extension for the MIME type
     */
    public String getExtension(String pMIMEType) {
        // Unlike getMIMEType, a null or unknown MIME type yields null rather than a default.
        String extension = null;
        synchronized (mRepositoryLock) {
            if (shouldInitialize()) {
                initializeRepositories();
            }
            if (mInitialized && pMIMEType != null) {
                if (mExtensionRepository.containsKey(pMIMEType)) {
                    extension = mExtensionRepository.get(pMIMEType);
                }
            }
        }
        return extension;
    }

    /**
     * Returns null when the name has no dot, but DEFAULT_MIME_TYPE when the extension is simply
     * unknown.
     */
    public String getMIMETypeFromFilename(String pFilename) {
        String ext = getExtensionFromFilename(pFilename);
        if (ext == null) {
            return null;
        }
        return getMIMEType(ext);
    }

    /**
     * The result keeps the leading dot and uses only the last one: "a.tar.gz" gives ".gz" and
     * "notes." gives ".". Lookups match only keys stored in that form.
     */
    public String getExtensionFromFilename(String pFilename) {
        if (pFilename == null) {
            return null;
        }
        int start = pFilename.lastIndexOf(".");
        if (start < 0) {
            return null;
        }
        return pFilename.substring(start);
    }

    /**
     * This method determines whether the repository should have its contents
     * read and updated from disk.
     * 
     * It returns true if:
     * The file has not yet been read from disk
     * The file has been updated after it was last read
     *
     * @return Returns true if the mappings in memory should be 
     *         updated from disk, otherwise returns false.
     */
    protected boolean shouldInitialize() {
        // Checked first so that mMappingFileLastRead, which stays null until the file has been
        // read once, is never dereferenced while null.
        if (!mInitialized) {
            return true;
        }
        // File.lastModified returns 0 for a missing file, so deleting the file keeps the current
        // mappings instead of forcing a reload.
        long lastModified = mRepositoryFile.lastModified();
        long lastRead = mMappingFileLastRead.getTime();
        if (lastModified > lastRead) {
            return true;
        }
        return false;
    }

    /**
     * This method creates the table of mappings between MIME types and 
     * extensions by unmarshalling the file on disk.
     */
    protected void initializeRepositories() {
        try {
            // The flag is cleared and both tables are emptied before reading. Any failure below
            // leaves empty tables with mInitialized false, and the next lookup retries the load.
            mInitialized = false;
            // Clear the previous mappings
            mExtensionRepository.clear();
            mMIMETypeRepository.clear();
            // Read new mappings from disk
            FileReader fr = new FileReader(mRepositoryFile);
            ExtensionMIMETypeMapping mappings;
            try {
                mappings = ExtensionMIMETypeMapping.unmarshal(fr);
            } finally {
                try {
                    fr.close();
                } catch (IOException e) {
                    mLogger.warn("Cannot close reader", e);
                }
            }
            mMappingFileLastRead = new Date();
            // Iterate through the entries and create the mappings
            Iterator<?> iterator = mappings.getMappingAsReference().iterator();
            Mapping mapping;
            // A repeated extension or MIME type overwrites the earlier entry, so the two tables
            // need not be exact inverses of each other.
            while (iterator.hasNext()) {
                mapping = (Mapping) iterator.next();
                mExtensionRepository.put(mapping.getMIMEType(),
                        mapping.getExtension());
                mMIMETypeRepository.put(mapping.getExtension(),
                        mapping.getMIMEType());
            }
            mInitialized = true;
        } catch (FileNotFoundException e) {
            mLogger.warn("Repository file not found or unreadable."
                    + " Mappings will not be initialized.", e);
        } catch (MarshalException e) {
            mLogger.warn(e);
        } catch (ValidationException e) {
            mLogger.warn(e);
        }
    }
}
