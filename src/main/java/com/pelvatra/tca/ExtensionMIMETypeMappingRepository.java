package com.pelvatra.tca;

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
 * This class provides methods to convert file extension to mime-type and vice-versa.
 */
public class ExtensionMIMETypeMappingRepository {
	/** Singleton instance */
	protected static ExtensionMIMETypeMappingRepository theInstance;

	/** Contains "MIME-type" => "file-extension" mappings */
	protected Hashtable mExtensionRepository;
	
	/** Contains "file-extension" => "MIME-type" mappings */
	protected Hashtable mMIMETypeRepository;
	
	/** Date the mappings file was last read. We keep track of this to determine whether to reload the mappings */
	protected Date mMappingFileLastRead;
	
	/** Flag indicating whether we've loaded the association repositories */
	protected boolean mInitialized;
	
	/**
	 * Filename containing "extension" => "mime-type" mappings.
	 */
	protected String mRepositoryFilename = "/home/tsdata/etc/ExtensionMIMETypeMapping.xml";

	/**
	 * Actual repository file.
	 */
	protected File mRepositoryFile;

    private static Logger mLogger;

	/**
	 * Locking object for access to collections and objects in this class.
	 */
	protected Object mRepositoryLock;

	/** Use the default MIME-type, if none is found for file extension */
	public static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    /**
     * The constructor is protected so callers go through getInstance. Both maps start empty and
     * mInitialized is false, so the first lookup triggers a load from the file.
     */
    protected ExtensionMIMETypeMappingRepository() {
        mMIMETypeRepository	= new Hashtable(300);
		mExtensionRepository= new Hashtable(300);
        mLogger             = Logger.getLogger(ExtensionMIMETypeMappingRepository.class);

		mRepositoryFile 	= new File(mRepositoryFilename);
		mRepositoryLock		= new Object() ;
		mInitialized		= false;
    }

	/**
	 * Creates the shared instance lazily on the first call.
	 */
	public static synchronized ExtensionMIMETypeMappingRepository getInstance() {
		if (theInstance == null) {
			theInstance = new ExtensionMIMETypeMappingRepository();
		}
		return theInstance;
	}

	/**
	 * Retrieve mime-type for the specified extension.
	 *
	 * @param pExtension	File extension.
	 * @return				Mime Type with the specified extension, or "application/octet-stream" if none could be found.
	 */
	public String getMIMEType(String pExtension) {
		String mimeType = DEFAULT_MIME_TYPE;

		// The reload check and the lookup run under one lock, so no reader sees the maps between
		// the clear and the refill in initializeRepositories.
		synchronized (mRepositoryLock) {
			if (shouldInitialize()) {
				initializeRepositories();
			}
			// If loading failed, mInitialized stays false and the default type is returned. Keys
			// must match exactly, including the dot and case, e.g. ".pdf" but not "pdf" or ".PDF".
			if (mInitialized && pExtension != null && mMIMETypeRepository.containsKey(pExtension)) {
				mimeType = (String)mMIMETypeRepository.get(pExtension);
			}
		}

		return mimeType;
	}

	/**
	 * Retrieve the file extension (including DOT (.) character) that this MIME type is associated with
	 *
	 * @param pMIMEType	Mime Type
	 * @return			File extension that <code>pMIMEType</code> is associated with, or null if not found
	 */
	public String getExtension(String pMIMEType) {
		String extension = null;

		synchronized (mRepositoryLock) {
			if (shouldInitialize()) {
				initializeRepositories();
			}

			// Unlike getMIMEType, this returns null rather than a default when nothing is loaded
			// or nothing is mapped.
			if (mInitialized && pMIMEType != null && mExtensionRepository.containsKey(pMIMEType)) {
				extension =  (String)mExtensionRepository.get(pMIMEType);
			}
		}

		return extension;
	}

	/** 
	 * Retrieve the MIME-type of the specified file, based on the extension
	 * 
	 * @param pFilename	Filename 
	 * @return	MIME-type of the file, or null if could not be determined
	 */
	public String getMIMETypeFromFilename(String pFilename) {
		String ext = getExtensionFromFilename(pFilename);

		if (ext == null) {
			return null;
		}

		return getMIMEType(ext);
	}

	/**
	 * Retrieve the file extension (with DOT (.) character) from the specified filename.
	 * Everything from the last DOT in the filename forward is returned, or null if there is no DOT.
	 */
	public String getExtensionFromFilename(String pFilename) {
		if (pFilename == null) {
			return null;
		}

		// The last dot wins: "a.tar.gz" gives ".gz", a name ending in a dot gives ".", and a dot
		// in a directory part counts too ("/x.d/file" gives ".d/file").
		int start = pFilename.lastIndexOf(".");

		if (start < 0) {
			return null;
		}

		return pFilename.substring(start);
	}
	
	/**
	 * Determine whether we should reinitialize the mapping repositories.
	 * 
	 * @return	true if our mapping repositories should be reinitialized, false otherwise.
	 */
	protected boolean shouldInitialize() {
		// Until a load succeeds, every call retries it. mMappingFileLastRead is read only after
		// that, once it has been set.
		if (mInitialized == false) {
			return true;
		} 

		// File.lastModified() returns 0 for a missing file, so deleting the file after a load
		// keeps the loaded mappings instead of reloading.
		long lastModified = mRepositoryFile.lastModified();
		long lastRead = mMappingFileLastRead.getTime();

		if (lastModified > lastRead) {
			return true;
		}

		return false;
	}
	
	/**
	 * Initialize the MIME-type/file-extension repositories.
	 */
	protected void initializeRepositories() {
		try {
			// The maps are cleared and the flag reset first, so a failed load leaves empty maps
			// and lookups fall back until a later call retries.
			mInitialized = false;

			mExtensionRepository.clear();
			mMIMETypeRepository.clear();

			FileReader fr = new FileReader(mRepositoryFile);
			ExtensionMIMETypeMapping mappings;
			try {
				mappings = ExtensionMIMETypeMapping.unmarshal(fr);
			} finally {
				try {
					fr.close();
				} catch (IOException ex) {
					mLogger.warn("Cannot close reader", ex);
				}
			}
			mMappingFileLastRead = new Date();

			Iterator iterator = mappings.getMappingAsReference().iterator();

			while (iterator.hasNext()) {
				Mapping mapping = (Mapping)iterator.next();

				// For a repeated MIME type or extension, the later mapping overwrites the earlier
				// one. A null MIME type or extension makes Hashtable.put throw
				// NullPointerException, leaving mInitialized false.
				mExtensionRepository.put(mapping.getMIMEType(), mapping.getExtension());
				mMIMETypeRepository.put(mapping.getExtension(), mapping.getMIMEType());
			}

			mInitialized = true;
		} catch (FileNotFoundException ex) {
			mLogger.warn("Repository file not found or unreadable. Mappings will not be initialized.", ex);
		} catch (MarshalException ex) {
            mLogger.warn(ex);
		} catch (ValidationException ex) {
            mLogger.warn(ex);
		}
	}

}
