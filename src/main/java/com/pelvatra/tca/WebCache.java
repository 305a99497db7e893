package com.pelvatra.tca;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.log4j.Logger;

/**
 * Writes notification content into a local directory and returns a server-relative URL for it.
 */
public class WebCache {
		private static Logger mLog = Logger.getLogger(WebCache.class);
		private String mCacheDirectory;
		protected InetAddress mHostAddr;

		/**
		 * Create a web cache backed by a local storage directory for targetted notification seed images and data
		 *
		 * @param pCacheDirectory	Local directory that will store the images and stories
		 */
		public WebCache(String pCacheDirectory){
				// A failed host lookup is only logged, which leaves mHostAddr null.
				this.mCacheDirectory = pCacheDirectory;
				try {
						mHostAddr = NotificationUtils.getHostInetAddr();
						mLog.info("Using address of " + mHostAddr.getHostAddress() + " corresponding to name: " + mHostAddr.getHostName());
				} catch (UnknownHostException e) {
						mLog.error(e.getMessage(), e);
				} catch (SocketException e) {
						mLog.error(e.getMessage(), e);
				}

		}

		/**
		 * Cache a given notification's images to a local server, and return the appropriate local HTTP url leading directly to them.
		 *
		 * @param pIn			Input stream to use for caching.
		 * @param pFilename		Name of file that will become it's local equivalent.
		 * @param pAppend		true if data should be appended to exisitng file, false to overwrite file.
		 * @return 				URL to cached images
		 */
		public String cacheLocal(InputStream pIn, String pFilename, boolean pAppend){

			FileOutputStream mCacheFileStream = null;
			try{

				// pFilename is appended as is, so the directory must end with a separator:
				// "/x/cache" + "a.png" gives "/x/cachea.png", which the check below rejects.
				File mCacheFile = new File(mCacheDirectory + pFilename);
				// The canonical-path check rejects names like "../x" that resolve outside the
				// directory. The rejection is logged, and an empty string is returned.
				if (!isInCacheDirectory(mCacheFile)) {
					throw new IOException("File " + pFilename + " is outside the cache directory");
				}
				if(!mCacheFile.exists()){
 					mCacheFile.createNewFile();
				}

				mCacheFileStream = new FileOutputStream(mCacheFile,pAppend);
				byte[] buffer = new byte[1024];
				int count = 0;

				// read returns -1 at end of stream. pIn is read to the end but not closed here;
				// the caller owns it.
				while((count = pIn.read(buffer)) >= 0){
					mCacheFileStream.write(buffer, 0, count);
				}
			} catch (IOException excep) {
				mLog.warn("Exception occurred in saving to " + pFilename, excep);
				return "";
			} finally {
				try {
					if (mCacheFileStream != null) {
						mCacheFileStream.close();
					}
				} catch (IOException excep) {
					mLog.warn("Error occurred in closing stream.", excep);
				}
			}

			// Determine file extension
			int extIndex = pFilename.lastIndexOf(".");
			String extension = ".unknown";

			// If we found an extension, use it. Otherwise keep ".unknown"
			if (extIndex >= 0) {
					extension = pFilename.substring(extIndex);
			}

			// The URL always points at "cache/notif/" whatever mCacheDirectory is, e.g. "a.png"
			// gives "/tweb/fileServer/newsstory.png?cacheFile=/cache/notif/a.png".
			return "/tweb/fileServer/newsstory" + extension + "?cacheFile=/" + "cache/notif/" + pFilename;
		}

		/**
		 * Determine whether the given file resolves to a location inside the cache directory.
		 */
		private boolean isInCacheDirectory(File pFile) throws IOException {
			// A null or empty directory means the current working directory.
			String dir = (mCacheDirectory == null || mCacheDirectory.length() == 0) ? "." : mCacheDirectory;
			String basePath = new File(dir).getCanonicalPath();
			String filePath = pFile.getCanonicalPath();
			// The separator is appended so that "/data/cache2/f" does not pass for base
			// "/data/cache". The directory itself does not match; only paths inside it do.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return filePath.startsWith(prefix);
		}

		/**
		 * Cache a given notification's images to a local server, and return the appropriate local HTTP url leading directly to them.
		 *
		 * @param pMsg			String to use for caching.
		 * @param pFilename		Name of file that will become it's local equivalent.
		 * @param pAppend		true if data should be appended to exisitng file, false to overwrite file.
		 * @return 				URL to cached images
		 */
		public String cacheLocal(String pMsg, String pFilename, boolean pAppend){
			try {
				// Every Java platform supports UTF-8, so the empty-string branch below is not
				// expected to run.
				InputStream is = new ByteArrayInputStream(pMsg.getBytes("UTF-8"));
				return cacheLocal(is, pFilename, pAppend);
			} catch (UnsupportedEncodingException excep) {
				mLog.error("Unexpected encoding error", excep);
				return "";
			}
		}

		/**
		 * Cache a given notification's images to a local server, and return the appropriate local HTTP url leading directly to them.
		 *
		 * @param pMsg			Array of bytes to use for caching.
		 * @param pFilename		Name of file that will become it's local equivalent.
		 * @param pAppend		true if data should be appended to exisitng file, false to overwrite file.
		 * @return 				URL to cached images
		 */
		public String cacheLocal(byte[] pMsg, String pFilename, boolean pAppend){
				// A null array writes nothing and returns null rather than a URL.
				if (pMsg == null) {
						return null;
				} else {
						InputStream is = new ByteArrayInputStream(pMsg);
						return cacheLocal(is, pFilename, pAppend);
				}
		}
}
