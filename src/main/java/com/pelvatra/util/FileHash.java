/*
 * Computes a file's MD5 digest by streaming the file through MessageDigest in 8192-byte chunks.
 * The result is returned as uppercase hex with no separators, or null when reading or digesting
 * fails. Failures are only logged at debug level.
 */
package com.pelvatra.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.apache.log4j.Logger;

/**
* Utilibility class to get the MD5 Hash of the given File
*/
public class FileHash {
    
    private static Logger mLog = Logger.getLogger(FileHash.class);
    
    protected FileHash() {
    }
    
    public static String getHash(File pFile) {
        InputStream in = null;
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            byte buffer[] = new byte[8192];
            int read = 0;
            in = new FileInputStream(pFile);
            while((read = in.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
        }
        catch(Exception e) {
            mLog.debug("failed to read from file: " + e.getMessage());
            // Returning here still runs the finally block, so closing the stream is still
            // attempted.
            return null;
        }
        finally {
            try {
                in.close();
                in = null;
            }
            catch(Exception e) {
                mLog.debug("failed to close stream: " + e.getMessage());
            }
        }
        
        try {
            byte md5sum[] = md.digest();
            // The 16-byte digest becomes 32 hex characters, two per byte with the high nibble
            // first.
            return HexByteConverter.ByteArrayToHexEx(md5sum);
        }
        catch(Exception e) {
            mLog.debug("failed to take digest: " + e.getMessage());
            return null;
        }
    }
}
