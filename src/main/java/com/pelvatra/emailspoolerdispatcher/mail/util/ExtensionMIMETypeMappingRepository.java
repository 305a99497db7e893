/*
 * Keeps a process-wide, two-way lookup between file extensions and MIME types, loaded from an XML
 * mapping file. getInstance lazily creates the single instance. Each lookup takes mRepositoryLock,
 * reloads both tables if they were never loaded or the file changed since the last read, then
 * answers from memory. A failed load leaves the tables empty and marked uninitialized, so lookups
 * fall back to defaults and the next call tries the load again.
 */
package com.pelvatra.emailspoolerdispatcher.mail.util;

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

public class ExtensionMIMETypeMappingRepository {

    protected static ExtensionMIMETypeMappingRepository theInstance;

    /**
     * Keyed by MIME type and holding the extension; only getExtension reads it.
     */
    protected Hashtable<String, String> mExtensionRepository;

    /**
     * Keyed by extension, including its leading dot as produced by getExtensionFromFilename, and
     * holding the MIME type.
     */
    protected Hashtable<String, String> mMIMETypeRepository;

    /**
     * Set only after a successful unmarshal, so it is non-null whenever shouldInitialize compares
     * against it.
     */
    protected Date mMappingFileLastRead;

    protected boolean mInitialized;

    protected String mRepositoryFilename = "/home/tsdata/etc/ExtensionMIMETypeMapping.xml";

    protected File mRepositoryFile;
    
    private static Logger mLogger;
    
    protected Object mRepositoryLock;

    public static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    protected ExtensionMIMETypeMappingRepository() {

        super();

        mMIMETypeRepository = new Hashtable<String, String>(300);

        mExtensionRepository = new Hashtable<String, String>(300);

        mLogger = Logger.getLogger(ExtensionMIMETypeMappingRepository.class);
        
        mRepositoryFile = new File(mRepositoryFilename);

        mRepositoryLock = new Object();

        mInitialized = false;

    }

    public static synchronized ExtensionMIMETypeMappingRepository getInstance() {
        
        if (ExtensionMIMETypeMappingRepository.theInstance == null)
            ExtensionMIMETypeMappingRepository.theInstance = new ExtensionMIMETypeMappingRepository();

        return ExtensionMIMETypeMappingRepository.theInstance;

    }

    /**
     * Returns DEFAULT_MIME_TYPE for a null or unknown extension or when loading failed, so this
     * method never returns null.
     */
    public String getMIMEType(String pExtension) {

        String mimeType = DEFAULT_MIME_TYPE;

        synchronized (mRepositoryLock) {
        
            if (shouldInitialize()) {
                initializeRepositories();
            }

            if (mInitialized && (pExtension != null)
                    && mMIMETypeRepository.containsKey(pExtension)) {
                mimeType = mMIMETypeRepository.get(pExtension);
            }

        }

        return mimeType;

    }

    /**
     * Unlike getMIMEType, a miss, a null argument or a failed load returns null.
     */
    public String getExtension(String pMIMEType) {

        String extension = null;

        synchronized (mRepositoryLock) {
            if (shouldInitialize()) {
                initializeRepositories();
            }

            if (mInitialized && (pMIMEType != null)
                    && mExtensionRepository.containsKey(pMIMEType)) {
                extension = mExtensionRepository.get(pMIMEType);
            }
        }

        return extension;

    }

    /**
     * A filename with no dot returns null rather than the default type, while a dot followed by an
     * unknown extension returns DEFAULT_MIME_TYPE.
     */
    public String getMIMETypeFromFilename(String pFilename) {

        String ext = getExtensionFromFilename(pFilename);

        if (ext == null)
            return null;

        return getMIMEType(ext);

    }

    public String getExtensionFromFilename(String pFilename) {

        if (pFilename == null)
            return null;

        int start = pFilename.lastIndexOf(".");

        if (start < 0)
            return null;

        // The extension keeps its dot and only the last segment counts: "archive.tar.gz" gives
        // ".gz", and "notes." gives ".".
        return pFilename.substring(start);

    }

    protected boolean shouldInitialize() {

        if (!mInitialized) {
            return true;
        }

        // File.lastModified returns 0 when the file is missing, so deleting the file never
        // triggers a reload and the loaded mappings stay in use.
        long lastModified = mRepositoryFile.lastModified();

        long lastRead = mMappingFileLastRead.getTime();

        if (lastModified > lastRead) {
            return true;
        }

        return false;

    }

    protected void initializeRepositories() {

        try {

            // The flag and both tables are reset before reading, so an exception anywhere below
            // leaves empty tables and mInitialized false, which makes the next lookup retry the
            // load.
            mInitialized = false;

            mExtensionRepository.clear();

            mMIMETypeRepository.clear();

            FileReader fr = new FileReader(mRepositoryFile);

            ExtensionMIMETypeMapping mappings;

            try {
                mappings = ExtensionMIMETypeMapping
                        .unmarshal(fr);
            } finally {
                try {
                    fr.close();
                } catch (IOException e1) {
                    mLogger.warn("Cannot close reader", e1);
                }
            }

            mMappingFileLastRead = new Date();

            Iterator<Mapping> iterator = mappings.getMappingAsReference().iterator();

            while (iterator.hasNext()) {

                Mapping mapping = iterator.next();

                // When two mappings share a key, the later one overwrites the earlier, so each
                // table keeps the last entry in file order for that key.
                mExtensionRepository.put(mapping.getMIMEType(), mapping
                        .getExtension());

                mMIMETypeRepository.put(mapping.getExtension(), mapping
                        .getMIMEType());

            }

            mInitialized = true;

        } catch (FileNotFoundException e) {
            mLogger.warn(
                    "Repository file not found or unreadable. Mappings will not be initialized.",
                    e);
        } catch (MarshalException e) {
            mLogger.warn(e);
        } catch (ValidationException e) {
            mLogger.warn(e);
        }

    }

}
