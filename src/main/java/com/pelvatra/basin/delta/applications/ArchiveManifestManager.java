package com.pelvatra.basin.delta.applications;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.credentials.central.CentralAuthenticationManager;
import com.pelvatra.basin.encoding.TSSDeltaApp;
import com.pelvatra.basin.encoding.TSSDeltaAppList;
import com.pelvatra.basin.interfaces.CentralConfigSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.MQPublisherSession;
import com.pelvatra.basin.rest.central.BasinIdentifier;
import com.pelvatra.basin.rest.central.CentralAccessor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.NamingException;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.log4j.Logger;

/**
 * Loads the archive manifest from the local file system, and
 * compares it with the list from Central. Archives that don't
 * match Central's list are downloaded or deleted.
 * 
 *
 */
public class ArchiveManifestManager 
{
    public static final String RMS_SERVER_NAME = "server";
    public static final String RMS_CLIENT_NAME = "client";

    private static final String DELTA_TOPIC = "pelvatra.backbone.DeltaUpdate";
    // the number of time to try again before we assume an archive is troublesome and won't send it to clients.
    private static final int FAILOVER_TRIES = 5;
    
    private static Logger mLog = Logger.getLogger(ArchiveManifestManager.class);
    private ArrayList<TSSDeltaApp> mDownloadQueue = new ArrayList<TSSDeltaApp>();
    private ArrayList<TSSDeltaApp> mDeleteQueue = new ArrayList<TSSDeltaApp>();
    private static String ARC_CACHE = DeltaFilesystemScanner.ARC_ROOT;
    private ConcurrentHashMap<String,DeltaApplication> mDeltaApplicationRegistry = new ConcurrentHashMap<String,DeltaApplication>();
    
    // contains our instance
    private static ArchiveManifestManager mInstance = new ArchiveManifestManager();
    
    public synchronized TSSDeltaAppList getAllArchiveManifest(){
    	return DeltaFilesystemScanner.getAll();
    }
    
    /**
     * Singleton
     */
    public static ArchiveManifestManager getInstance() {
        // The instance is created eagerly when the class loads, so every caller shares one
        // registry and one pair of queues.
        return mInstance;
    }
    
    public synchronized DeltaApplication getDeltaApplication(String pName){
    	return mDeltaApplicationRegistry.get(pName);
    }
    
    /**
     * An unknown name is an error here, while getDeltaApplication returns null for it.
     */
    public synchronized String getProductionPath(String pAppName) throws Exception{
    	DeltaApplication app = mDeltaApplicationRegistry.get(pAppName);
    	if (app != null){
    		return app.getProductionPath();
    	}else{
    		throw new Exception("No application found with name: " + pAppName);
    	}
    }
    
    // restricted so that only this class and the applications classes can access

	/**
     * Path to this archive's directory.
     */
    static String getArchiveDir(TSSDeltaApp pApp) {
        // Each archive gets its own directory named by ID. For example, ID 42 with name app.zip is
        // stored at ARC_CACHE/42/app.zip.
        return ARC_CACHE + File.separator + pApp.getID();
    }
    
    /**
     * Path to the actual archive file.
     */
    static String getArchiveFile(TSSDeltaApp pApp) {
        return getArchiveDir(pApp) + File.separator + pApp.getName();
    }
    
    /**
     * Sync with Central's archive manifest: archives missing or outdated locally are
     * downloaded, and local archives not in the manifest are deleted.
     */
    public synchronized void sync(boolean pForceArchiveDeletion) {
        try {
            mLog.info("Starting task: synchronizing Delta TML's with Central.");
            mDownloadQueue.clear();
            mDeleteQueue.clear();
            //use accessor to get the archive list from Central
            CentralAccessor accessor = new CentralAccessor();
            TSSDeltaAppList serverManifest = accessor.getArchiveList();

            //iterate the archive list and compare versions to the ones on the filesystem
            for (TSSDeltaApp arc : serverManifest.getTSSDeltaApp()) {
                File arcFile = new File(getArchiveFile(arc));
                // A match needs both the same ID and the same version, so a local copy at another
                // version is queued for download.
                if (!doesLocalMatchManifest(arc, DeltaFilesystemScanner.getAll()))
                {
                    mDownloadQueue.add(arc);
                }
                else 
                {                	
                    // The scanner can list an archive whose file is gone, so a missing file is
                    // downloaded again even when the versions agree.
                    if (!arcFile.exists()) 
                    {
                        mDownloadQueue.add(arc);                        
                    } 
                    
                }
            }
            // The delete queue is built from the scan taken before any download, so files fetched
            // in this run are never queued for deletion. Deleting first matters because an old and
            // a new version share the ID directory, and deleteArchive removes that directory.
            calculateDeleteQueue(serverManifest);
            deleteArchives(FAILOVER_TRIES, pForceArchiveDeletion);
            downloadArchives(FAILOVER_TRIES);
        } catch (IOException ex) {
            mLog.error(ex.getMessage());
            return;
        } catch (Exception ex) {
            mLog.error("Error parsing archive manifest: ", ex);
            return;
        } finally {
            // The scanner is refreshed even after a failure, so getAll and getList reflect
            // whatever was deleted or downloaded.
            DeltaFilesystemScanner.refresh();
        }
    }
    
    private void calculateDeleteQueue(TSSDeltaAppList pArcs) {
        // load the archives on the filesystem
        for (TSSDeltaApp arc : DeltaFilesystemScanner.getAll().getTSSDeltaApp()) {
            // if anything doesnt match the manifest, add it to our delete queue.
            if (!doesLocalMatchManifest(arc, pArcs)) {
                mDeleteQueue.add(arc);
            }
        } 
    }
    
    /**
     * Returns true if the manifest contains an entry with the same ID and version.
     * @param pLocalArc
     * @param pCentralManifest
     */
    private boolean doesLocalMatchManifest(TSSDeltaApp pLocalArc, TSSDeltaAppList pCentralManifest) {
    	// Only the first entry with the same ID and version is needed; the loop stops there.
    	boolean isIn = false;
    	for (TSSDeltaApp arc : pCentralManifest.getTSSDeltaApp()) {
    		if (arc.getID().equals(pLocalArc.getID()) && arc.getVersion().equals(pLocalArc.getVersion())) {
    			isIn = true;
    			break;
    		}
    	}
    	return isIn;
    }

    /**
     * Downloads all archives in the download queue. If, for some reason, 
     * archives fail to download, they are queued for a retry and so on and so on.
     * Only pTries amount of times can this be retried.
     * @param pTries  The number of attempts to keep redownloading archives.
     */
    @SuppressWarnings("unchecked")
	private void downloadArchives(int pTries) {
		// The loop iterates over a copy because successful downloads are removed from
		// mDownloadQueue during the loop. The copy is sorted by ascending ID.
		List<TSSDeltaApp> downloadQueue = (ArrayList<TSSDeltaApp>) mDownloadQueue.clone();
		// Sort the list by ID.
		Collections.sort(downloadQueue, sTSSAppByIDComparator);
        for (TSSDeltaApp arc : downloadQueue) {
            try {
                fetchArchive(arc);
                mLog.info("Downloaded: " + arc.getName());
                mDownloadQueue.remove(arc); // this archive is good, remove it
            } catch (Exception ex) {
                mLog.error("Error downloading archive, " + arc.getName() + ": ", ex);
            }
        }
        
        // Each retry re-attempts only the archives still queued, with no delay between passes.
        // With FAILOVER_TRIES at 5 there are at most 6 passes.
        if (mDownloadQueue.size() > 0 && pTries > 0) {
            mLog.info("There were " + mDownloadQueue.size() + " archive(s) that failed to download. Trying again.");
            pTries--;
            downloadArchives(pTries);
        } else if (mDownloadQueue.size() > 0) {
            // Archives that keep failing stay in mDownloadQueue.
            mLog.warn("After several tries, " + mDownloadQueue.size() + " archives(s) failed to download; they will not be sent to the clients.");
        }
    }
    
    
    private String getCentralURL() throws Exception {
    	CentralConfigSession session = EjbUtil.getInstance(CentralConfigSession.class);
    	// The full request is the URL root + /delta/get/ +
    	// ?machineID=<machine>&appID=<ID>&type=mh.
    	return session.getURLRoot() + "/delta/get/";
    }
    
    private String getArchiveQueryString(TSSDeltaApp pApp) {
        return String.format("?machineID=%1$s&appID=%2$s&type=mh",
                              BasinIdentifier.getMachineID(), pApp.getID());
    }
    
    private String getDeltaAuthHeader(){
    	CentralAuthenticationManager cam = new CentralAuthenticationManager("delta");
    	// The header value is "Basic " followed by the header from the "delta" credentials.
    	return "Basic " + cam.getHeader();
    }
    
    /**
     * Requests the archive from Central and writes the response body to the
     * local archive file.
     * @param pApp
     * @throws Exception
     */
    private void fetchArchive(TSSDeltaApp pApp) throws Exception {
    	String archiveFilePath = getArchiveFile(pApp);
        mLog.info("Downloading TML to : " + archiveFilePath);
        File fileLocation = null;
        // The directory must exist before FileOutputStream can create the file inside it.
        fileLocation = preFlightChecks(pApp);

        //send the request
        DefaultHttpClient client = new DefaultHttpClient();
        HttpGet archiveGet = new HttpGet(getCentralURL() + getArchiveQueryString(pApp));
        archiveGet.setHeader("Authorization", getDeltaAuthHeader());

        HttpResponse fileSpool = client.execute(archiveGet);   
        FileOutputStream stream = null;
        File file = new File(archiveFilePath);
        try {
            int status = fileSpool.getStatusLine().getStatusCode();
            if (status < 200 || status >= 300) {
                throw new IOException("Central returned status " + status + " for archive " + pApp.getName());
            }
            stream = new FileOutputStream(file);
            //copy content to the local archive path
            IOUtils.copy(fileSpool.getEntity().getContent(), stream);
        } catch (IOException ex) {
            mLog.error("Error saving archive to server cache folder: ", ex);
            // A partial file is removed so a later scan does not treat it as a complete archive.
            if (file.exists() && !file.delete()) {
                mLog.error("Error deleting an archive file: " + file.getAbsolutePath());
            }
            // File.delete fails on a directory that is not empty, which is logged but not thrown.
            if (fileLocation.exists() && !fileLocation.delete()) {
                mLog.error("Error deleting archive folder: " + fileLocation.getAbsolutePath());
            }
            // Rethrowing keeps the archive in mDownloadQueue for the next pass.
            throw ex;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    mLog.error("Error closing file output stream: ", e);
                }
            }
            // This runs even after a failed write. The version must parse as a decimal long, and
            // it becomes the file's modification time in milliseconds. A NumberFormatException
            // thrown here replaces any IOException being rethrown.
            if (!file.setLastModified(Long.parseLong(pApp.getVersion()))) {
                mLog.error("Error setting last modified date on file: " + file.getAbsolutePath());
            }
            if (archiveGet != null) {
                try {
                    archiveGet.releaseConnection();
                } catch (Exception e) {
                    mLog.error("Error releasing connection to Central.");
                }
            }
        }
        mLog.info("Finished downloading TML to : " + archiveFilePath);
    }

    

    /**
     * Deletes all the archives in our delete queue. Archives are deleted from highest to lowest
     * ID.
     * 
     * @param pTries
     * @param pForceDeletion
     */
    @SuppressWarnings("unchecked")
	private void deleteArchives(int pTries, boolean pForceDeletion) {
		// The loop iterates over a copy because entries are removed from mDeleteQueue during the
		// loop. It deletes in descending ID order.
		List<TSSDeltaApp> reversedDeleteQueue = (List<TSSDeltaApp>) mDeleteQueue.clone();
		// sort the archives by ID in descending order
		Collections.sort(reversedDeleteQueue, new Comparator<TSSDeltaApp>() {
			@Override
			public int compare(TSSDeltaApp app1, TSSDeltaApp app2) {
				try {
					return app2.getID().compareTo(app1.getID());
				} catch (Exception e) {
					throw new RuntimeException("Failed to compare two TSSDeltaApp objects by ID.", e);
				}
			}
		});
		
		for (TSSDeltaApp arc : reversedDeleteQueue) {
			if (arc != null) {
				try {
					deleteArchive(arc);
					// The archive leaves the queue only when deleteArchive succeeded.
					mDeleteQueue.remove(arc);
				} catch (Exception ex) {
					mLog.warn("Unable to delete archive " + arc.getName()
							+ ": ", ex);
				}
			}
		}

		if (mDeleteQueue.size() > 0 && pTries > 0) {
			mLog.info("There were " + mDeleteQueue.size() + " archive(s) that failed deletion. Trying again.");
			pTries--;
			deleteArchives(pTries, pForceDeletion);
		} else if (mDeleteQueue.size() > 0) {
			mLog.warn("After several tries, " + mDeleteQueue.size() + " archive(s) failed deletion. "
					+ "Removing them from the manifest; they will not be sent to the clients.");
		}
	}
    
    /**
     * Deletes a specified archive from the filesystem.
     * 
     * @param pArc the archive to delete
     * @throws Exception 
     */
    private void deleteArchive(TSSDeltaApp pArc) throws Exception {
        // get the archive file
        File arcFile = new File(getArchiveFile(pArc));
        // to delete an archive:
        // (1) delete the archive file
        // (2) delete the archive directory        
        if (!arcFile.exists()) {
            // A missing file is only a warning, and the archive directory is left in place.
            mLog.warn("The requested archive, " + pArc.getName() + ", does not exist.");
            return;
        }
        if (!arcFile.delete()) {
            throw new BasinException("Could not delete archive: " + arcFile.getAbsolutePath());
        }
        // This only succeeds if the directory is empty. Any other file in it makes this throw
        // after the archive file has already been deleted.
        if (!new File(getArchiveDir(pArc)).delete()) {
            throw new BasinException("Could not delete archive directory: " + getArchiveDir(pArc));
        }
    }
    
    /**
     * Makes sure the directory for this archive exists, creating it if needed.
     **/
    private File preFlightChecks(TSSDeltaApp pArc) throws BasinException, IOException {
        File fileLocation = new File(getArchiveDir(pArc));
        if (!fileLocation.exists()) {
            // mkdir creates a single level, so ARC_CACHE itself must already exist.
            if (!fileLocation.mkdir()) {
                throw new BasinException("Could not create archive directory: " + fileLocation.getAbsolutePath());
            }
        }
        return fileLocation;
    }
    
    /**
     * Marshals the client archive list and sends it to
     * a JMS Topic.
     */
    public synchronized void publish() {
        MQPublisherSession pub;
        try {
        	String text = marshallArchiveManifest(RMS_CLIENT_NAME);
        	// Nothing is sent when the manifest is null, empty or whitespace only.
        	if (text == null || text.trim().equals("")) {
        		mLog.info("No data was retrieved from central; no message was published.");
        	} else {
	            pub = EjbUtil.getInstance(MQPublisherSession.class);
	            Properties props = new Properties();
	            props.put("Readable", true);
	            pub.sendTextMessage(DELTA_TOPIC, marshallArchiveManifest(RMS_CLIENT_NAME), props);
        	}
        } catch (NamingException e) {
            mLog.error("JMS topic was not found: " + DELTA_TOPIC, e);
        } catch (Exception e) {
            mLog.error("Unexpected exception: ", e);
        }
    }
    
    /**
     * Returns a string representation of what is contained in the archive serve cache,
     * either all archives ("ALL") or those for the given target.
     */
    public synchronized String marshallArchiveManifest(String pTarget) throws Exception {
        String result = "";
        StringWriter writer = null;
        try {
            writer = new StringWriter();

            // "ALL" selects every archive. Any other value is passed to getList as a target, for
            // example RMS_CLIENT_NAME in publish.
            if ("ALL".equals(pTarget)) {
                DeltaFilesystemScanner.getAll().marshal(writer);
            } else {
                DeltaFilesystemScanner.getList(pTarget).marshal(writer);
            }
            result = writer.getBuffer().toString();
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
        return result;
    }

    /**
     * Compares two TSSDeltaApp objects by their IDs.
     * 
     * @return a negative integer, zero, or a positive integer as this object
     *		is less than, equal to, or greater than the specified object.
     * @throws RuntimeException if the IDs cannot be compared
     */
	public static final Comparator<TSSDeltaApp> sTSSAppByIDComparator = new Comparator<TSSDeltaApp>() {
		@Override
		public int compare(TSSDeltaApp app1, TSSDeltaApp app2) {
			try {
				return app1.getID().compareTo(app2.getID());
			} catch (Exception e) {
				throw new RuntimeException("Failed to compare two TSSDeltaApp objects by ID.", e);
			}
		}
	};

    
    /**
     * Compares two DeltaApplication objects by the IDs of their applications.
     * @return a negative integer, zero, or a positive integer as this object
     *		is less than, equal to, or greater than the specified object.
     * @throws RuntimeException if the IDs cannot be compared
     */
	public static final Comparator<DeltaApplication> sAppByIDComparator = new Comparator<DeltaApplication>() {
		@Override
		public int compare(DeltaApplication app1, DeltaApplication app2) {
			return sTSSAppByIDComparator.compare(app1.getApp(), app2.getApp());
		}
	};
	
	/**
	 * Null or empty paths give null.
	 */
	public synchronized DeltaApplication getDeltaApplicationByPath(String path){
				
		// we don't register every part of the path, so iterate and match by prefix

		if (path == null || "".equals(path)){
			return null;
		}
		for(DeltaApplication deltaApplication : mDeltaApplicationRegistry.values()){
			// The first registered application whose production path is a prefix wins.
			// ConcurrentHashMap iteration order is unspecified, so if production paths nest,
			// either application may be returned.
			if (path.startsWith(deltaApplication.getProductionPath())){
				return deltaApplication;
			}
		}	
		
		return null;
	}
}
