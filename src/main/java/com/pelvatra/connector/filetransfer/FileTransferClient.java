package com.pelvatra.connector.filetransfer;

import com.pelvatra.util.HexByteConverter;
import com.twmacinta.util.MD5InputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;

/**
 * Each instance owns one temp file. Content is cached into it, then hashed, sent or copied; close
 * deletes it.
 */
public class FileTransferClient
{
  private FTPClient mClient;
  private static Logger mLog = Logger.getLogger(FileTransferClient.class);

  protected File mTmpFile;
  private FileOutputStream mTmpFileStream;
  private String mHashDigest;
  private long mFilesize;
  private String mExtension;

  public FileTransferClient()
  {
    super();
    mClient = new FTPClient();
    // If the temp file cannot be created, the error is only logged and both temp fields stay null,
    // so later calls that use them fail.
    createTempFileStream();
  }

  private void createTempFileStream()
  {
    try {
      mTmpFile = File.createTempFile("ts-ft-", ".tmp");
      mTmpFileStream = new FileOutputStream(mTmpFile);
    }
    catch (IOException e) {
      mLog.warn("Error occurred in opening a temp file: ", e);
    }
  }

  /**
   * Receive and cache a file into the temp file.
   * @param pIn the input stream from which the file will be read.
   * @param pExtension the extension of the file to be read.
   * @return true if operation was successful, false otherwise.
   */
  public boolean cacheLocal(InputStream pIn, String pExtension)
  {
    try {
      mExtension = pExtension;

      byte[] buffer = new byte[1024];
      int count = 0;

      // read returns -1 only at end of stream. A read of 0 bytes keeps the loop going.
      while ((count = pIn.read(buffer)) >= 0) {
        mTmpFileStream.write(buffer, 0, count);
      }

      // Hash and size are set only after the whole stream is copied. If the copy throws, both keep
      // their previous values.
      calculateHash();
      mFilesize = mTmpFile.length();
    }
    catch (IOException e) {
      mLog.warn("Exception occurred in saving.", e);
      return false;
    }
    finally {
      try {
        // The stream is closed even on success, so an instance caches content only once. A second
        // call writes to a closed stream and returns false.
        mTmpFileStream.close();
      }
      catch (IOException e) {
        mLog.warn("Error occurred in closing stream.", e);
      }
    }

    return true;
  }

  /**
   * Cache the text as a local file, given the String.
   *
   * @param pMsg the text to be cached.
   * @return true if operation was successful, the false otherwise.
   */
  public boolean cacheLocalText(String pMsg)
  {
    try {
      // UTF-8 is a standard charset on every Java platform, so this catch is not reached in
      // practice.
      ByteArrayInputStream in = new ByteArrayInputStream(pMsg.getBytes("UTF-8"));
      boolean result = cacheLocal(in,".txt");
      try {
        in.close();
      }
      catch (IOException ioe) {
        mLog.warn("Error closing stream",ioe);
      }
      return result;
    } catch (UnsupportedEncodingException e) {
      mLog.error("Unexpected encoding error",e);
    }
    return false;
  }

  /**
   * Cache the text as a local file, given the String.
   * This method is useful if you want to print an attribute in HTML format.
   *
   * @param pMsg the text to be cached.
   * @return true if operation was successful, the false otherwise.
   */
  public boolean cacheLocalHtml(String pMsg)
  {
    try {
      ByteArrayInputStream in = new ByteArrayInputStream(pMsg.getBytes("UTF-8"));
      return cacheLocal(in,".html");
    } catch (UnsupportedEncodingException e) {
      mLog.error("Unexpected encoding error",e);
    }
    return false;
  }

  /**
   * Calculate the hash of the cached file.
   */
  public void calculateHash()
    throws IOException
  {
    calculateHash(mTmpFile);
  }

  public void calculateHash(File pFile)
    throws IOException
  {
    mHashDigest = calculateFileHash(pFile);
  }

  /**
   * MD5InputStream updates the digest as bytes pass through read, so the file must be read to the
   * end before hash() is called.
   */
  public static String calculateFileHash(File file) throws IOException 
  {
    MD5InputStream hashInput = null;
    FileInputStream input = null;
    try
    {
      input = new FileInputStream(file);
      hashInput = new MD5InputStream(input);

      byte[] buffer = new byte[1024];
      while (hashInput.read(buffer) != -1)
      {
        // do nothing, as the hash calculation is triggered by the read() call
      }
      byte[] bytes = hashInput.hash();

      return HexByteConverter.ByteArrayToHexEx(bytes);
    }
    finally
    {
      if(null != hashInput)
      {
        try {hashInput.close(); } catch(Exception e) {}
      }
      if(null != input)
      {
        try {input.close();} catch(Exception e) {}
      }
    }
  }
  
  /**
   * Returns an empty string instead of throwing when the digest cannot be computed.
   */
  public static String calculateHash(byte[] input)
  {
    try
    {
      MessageDigest md = MessageDigest.getInstance("MD5");
      byte[] output = md.digest(input);

      return HexByteConverter.ByteArrayToHexEx(output);
    }
    catch (Exception e)
    {
      mLog.error(e);
      return "";
    }
  }

  /**
   * Send the cached file from local host to another server.
   * @param pRemoteFilename the filename used in the remote host.
   * @param pServer the remote host.
   * @return true if operation successful, false otherwise.
   */
  public boolean sendToServer(
        String pRemoteFilename,
        String pServer,
        String pUsername,
        String pPassword)
  {
    // && short-circuits, so storeFile and logout are skipped after a failed login, while
    // setFileType and disconnect still run.
    boolean rValue = true;
    FileInputStream input = null;

    try {
      input = new FileInputStream(mTmpFile);

      mClient.connect(pServer);

      rValue = rValue && mClient.login(pUsername,pPassword);

      mClient.setFileType(FTP.BINARY_FILE_TYPE);
      rValue = rValue && mClient.storeFile(pRemoteFilename,input);
      rValue = rValue && mClient.logout();
      mClient.disconnect();
    }
    catch (Exception e) {
      rValue = false;
      mLog.error("Error occurred in sending file to server.",e);
    }
    finally {
      if (null != input) {
        try {
          input.close();
        }
        catch (Exception e1) {
        }
      }
      disconnectIfConnected();
    }
    return rValue;
  }

  public boolean sendToServer(String pRemoteFilename, String pServer)
  {
    return sendToServer(pRemoteFilename, pServer, "tsdata", "FTP_PASSWORD_PLACEHOLDER");
  }

  /**
   * Get a file from another server to the local host.
   * @param pRemoteFilename the filename of the file in the server.
   * @param pLocalFilename the filename to be used in the local host.
   * @param pServer the server.
   * @return true if operation successful, false otherwise.
   */
  public boolean getFromServer(
        String pRemoteFilename,
        String pLocalFilename,
        String pServer,
        String pUsername,
        String pPassword)
  {
    // Starts false so that an exception before login reports failure. The local file is opened
    // before connecting, so an existing file of that name is truncated even if the transfer then
    // fails.
    boolean rValue = false;
    FileOutputStream output = null;
    try {
      output = new FileOutputStream(pLocalFilename);

      mClient.connect(pServer);
      rValue = mClient.login(
                  pUsername,
                  pPassword);

      mClient.setFileType(FTP.BINARY_FILE_TYPE);
      
      rValue = rValue && mClient.retrieveFile(pRemoteFilename,output);
      rValue = rValue && mClient.logout();
      mClient.disconnect();
      output.close();
    }
    catch (Exception e) {
      mLog.error("Error occurred in receiving file from server.",e);
    }
    finally {
      if (null != output) {
        try {
          output.close();
        }
        catch (IOException e1) {
        }
      }
      disconnectIfConnected();
    }
    return rValue;
  }

  /**
   * Closes the control connection that a failed transfer left open; a close error is ignored.
   */
  private void disconnectIfConnected()
  {
    if (mClient.isConnected()) {
      try {
        mClient.disconnect();
      }
      catch (IOException e1) {
      }
    }
  }

  public void close()
  {
    // Closes the temp stream and deletes the temp file; hash, size and extension keep their values.
    if (null != mTmpFileStream) {
      try {
        mTmpFileStream.close();
      }
      catch (IOException e) {
        mLog.warn("Error occurred in closing stream.", e);
      }
    }
    mTmpFile.delete();
  }

  public long getFilesize() {
    return mFilesize;
  }

  public String getHashDigest() {
    return mHashDigest;
  }

  public String getExtension() {
    return mExtension;
  }

  public void setExtension(String extension) {
    mExtension = extension;
  }

  public File getTmpFile() {
    return mTmpFile;
  }

  public OutputStream getTmpOutputStream() {
    return mTmpFileStream;
  }

  /**
   * mTmpFileStream is not replaced, so cacheLocal still writes to the original temp file, while
   * hashing, size and copying use the new one.
   */
  public void setTmpFile(File tmpFile) {
    mTmpFile = tmpFile;
  }

}
