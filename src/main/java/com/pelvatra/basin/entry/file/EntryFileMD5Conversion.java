/*
 * Derives a hex MD5 digest from a filename: doConversion appends a fixed string to the stored
 * name, hashes the bytes in the platform default charset and converts the digest to hex with
 * HexByteConverter.
 */
package com.pelvatra.basin.entry.file;

import com.pelvatra.util.HexByteConverter;

import java.security.MessageDigest;

public class EntryFileMD5Conversion {

    private String mFilename;

    public EntryFileMD5Conversion(String pFilename) {
        mFilename = pFilename;
    }

    protected String doConversion() throws Exception {
        String chaos = mFilename + "ASDFQERFAASDFASDFq3434kasdf987143asdfjalksjfa34545sljkfalskd55fjhgyurq66wouyaljhagybouykljf871";

        MessageDigest md = MessageDigest.getInstance("MD5");
        String filename = HexByteConverter.ByteArrayToHex(md.digest(chaos.getBytes()), "");

        md.reset();

        return filename;

    }

}
