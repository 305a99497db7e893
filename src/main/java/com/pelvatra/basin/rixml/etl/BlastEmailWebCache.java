/*
 * Stores blast-email message bodies and attachment files in a local cache directory through the
 * inherited cacheLocal, and builds the HTTP base URL under which the relative cache path is
 * served. The constructor looks up ConfigListSession once, and getURLWithoutFile asks it for the
 * server IP on each call.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.tca.WebCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.naming.NamingException;

public class BlastEmailWebCache extends WebCache {

	private String mCacheRelativePath;
	private ConfigListSession mConfigListSession;

	public BlastEmailWebCache(String pCacheRootDirectory, String pCachePath) throws NamingException,
	Exception {
		// Root and relative path are joined with no separator, so one of them must supply the
		// slash.
		super(pCacheRootDirectory + pCachePath);
		mCacheRelativePath = pCachePath;
		mConfigListSession = EjbUtil
			.getInstance(ConfigListSession.class);
	}

	public String cacheMessageBody(String pHTML, String pFilename) {
		return cacheLocal(pHTML, pFilename, false);
	}

	public String cacheAttachment(File pAttachment, String pFileName) throws IOException {
		BufferedInputStream bufferedInputStream = null;
		try {
			bufferedInputStream = new BufferedInputStream(new FileInputStream(pAttachment));
			return cacheLocal(bufferedInputStream, pFileName, false);
		} finally {
			if (bufferedInputStream != null)
				bufferedInputStream.close();
		}
	}

	public String getURLWithoutFile() throws Exception {
		// the relative cache path must be separated from the port
		String path = mCacheRelativePath;
		if (path != null && !path.startsWith("/"))
			path = "/" + path;
		return "http://" + mConfigListSession.getServerIP() + ":"
			+ 8080 + path;
	}
}
