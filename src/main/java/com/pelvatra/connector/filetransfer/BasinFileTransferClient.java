package com.pelvatra.connector.filetransfer;

import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.FileListSession;
import com.pelvatra.util.CopyFile;

public class BasinFileTransferClient extends FileTransferClient
{
  /**
   * Copies the temp file to the local host and returns the new location.
   * 
   * @param pFilename the filename of the file to copy.
   * @return the filename and location of the copied file on the local host.
   */
  public String copyToLocalHost(String pFilename)
        throws Exception
  {
    // The copy is placed under the fixed data directory, using the name returned by checkFilename.
    // It is taken from the temp file, so cacheLocal must have run first.
    String fullPath = "/home/tsdata/" + 
        EjbUtil.getInstance(FileListSession.class).checkFilename(pFilename);

    CopyFile.copy(mTmpFile.getCanonicalPath(), fullPath);

    return fullPath;
  }
}
