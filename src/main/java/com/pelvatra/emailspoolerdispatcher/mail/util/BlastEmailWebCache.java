/*
 * Stores blast email bodies and attachments in a web-served cache directory and builds the HTTP
 * base URL for that directory. Every caching method hands its content to the inherited cacheLocal.
 * The attachment overloads first wrap their source in a buffered stream and close it once caching
 * ends.
 */
package com.pelvatra.emailspoolerdispatcher.mail.util;

import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.tca.WebCache;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.mail.MessagingException;
import javax.mail.internet.MimePart;
import javax.naming.NamingException;

public class BlastEmailWebCache extends WebCache {

    private String mCacheRelativePath;
    
    private ConfigListSession mConfigListSession;
    
    /**
     * The cache directory is the plain concatenation of root and path, so any separator must come
     * from the arguments: root "/data" with path "/blast" gives "/data/blast", and that same
     * "/blast" later forms the URL path. The config session is looked up once here and reused by
     * getURLWithoutFile.
     */
    public BlastEmailWebCache(String pCacheRootDirectory, String pCachePath)
            throws NamingException, Exception {

        super(pCacheRootDirectory + pCachePath);
        
        mCacheRelativePath = pCachePath;
        
        mConfigListSession = EjbUtil.getInstance(ConfigListSession.class);
    }

    public String cacheMessageBody(String pHTML, String pFilename) {

        return cacheLocal(pHTML, pFilename, false);

    }

    public String cacheAttachment(InputStream inputStream, final String pFileName)
            throws IOException {

        BufferedInputStream bufferedInputStream = null;

        try {
            bufferedInputStream = new BufferedInputStream(inputStream);

            return cacheLocal(bufferedInputStream, pFileName, false);

        } finally {

            if (bufferedInputStream != null)
                bufferedInputStream.close();

        }

    }

    public String cacheAttachment(File file, final String pFileName)
            throws IOException {

        BufferedInputStream bufferedInputStream = null;

        try {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));

            return cacheLocal(bufferedInputStream, pFileName, false);

        } finally {

            // If opening the file throws, the wrapper is still null, so the check skips close and
            // the exception propagates.
            if (bufferedInputStream != null)
                bufferedInputStream.close();

        }

    }

    public String cacheAttachment(MimePart mimePart, final String pFileName)
            throws IOException, MessagingException {

        BufferedInputStream bufferedInputStream = null;

        try {
            bufferedInputStream = new BufferedInputStream(mimePart
                    .getInputStream());

            return cacheLocal(bufferedInputStream, pFileName, false);

        } finally {

            if (bufferedInputStream != null)
                bufferedInputStream.close();

        }

    }

    public String getURLWithoutFile() throws Exception {
    	return "http://" + mConfigListSession.getServerIP() + ":8080" + mCacheRelativePath;
    }

}
