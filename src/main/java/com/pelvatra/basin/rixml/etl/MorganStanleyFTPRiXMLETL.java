/*
 * Polls an FTP directory for research extracts, downloads each regular file into a local retention
 * directory, unpacks it (optionally decrypting it), and either deposits it as an entry or creates
 * and deletes blast-email notifications, depending on the RiXML status it carries. execute allows
 * one run at a time through a static lock. executeInternal then loads task properties, opens the
 * FTP session, prepares the local and remote directories, moves the contact-list file to the front
 * and hands each file to processFile. processFile afterwards backs up or deletes the remote file,
 * and either deletes the local copy or uploads an error report under the remote reject directory.
 * The FTP client, generators and task live in instance fields that are set up per run and cleared
 * in executeInternal's finally block.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.encoding.TSSETLTaskProperty;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.etlconfig.ETLOperation;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.interfaces.NotificationListSession;
import com.pelvatra.basin.rixml.etl.contact.MSContactProcessor;
import com.pelvatra.tca.TamaleConnectorKit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.naming.NamingException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import javax.xml.xpath.XPathFactoryConfigurationException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;

public class MorganStanleyFTPRiXMLETL implements ETLOperation {
    private Logger mLog = Logger.getLogger(MorganStanleyFTPRiXMLETL.class);

    /**
     * Used as the starting value of mDefaultEntity, which is passed to both generators unless the
     * defaultentity property overrides it.
     */
    protected static final String MS_RIXML_ENTITY = "RIXMLTEST";
    /**
     * Local directory into which every downloaded file and saved component is written directly;
     * ensureFileSystem empties it at the start of each run.
     */
    protected static final String RIXML_RETENTION_AREA = "/home/tsdata/rixml/morganstanley";

    /**
     * loadConfigValues lower-cases incoming property names before comparing them with these keys,
     * so the keys must stay lowercase to match.
     */
    protected static final String FTPADDRESS = "ftpaddress";
    protected static final String USERNAME = "username";
    protected static final String PASSWORD = "password";
    protected static final String WORKINGDIRECTORY = "workingdirectory";
    protected static final String DEFAULT_ENTITY = "defaultentity";
    protected static final String RETAIN_DOCUMENT = "retain_document";
    protected static final String UNENCRYPTED_SOURCES = "unencrypted_sources";
    protected static final String CONTACT_LIST_FILENAME = "contact_list_filename";
    protected static final String CONTACT_LIST_KEY_FILE_PATH = "contact_list_keypath";
    protected static final String ATTACH_RIXML = "attach_rixml";
    protected static final String REMOTE_FILE_CLEANUP = "remote_file_cleanup";
    protected static final String DEPOSIT_AS_ENTRY = "deposit_as_entry";

    protected static final String DEFAULT_CONTACT_LIST_FILENAME = "ms_analyst_data.txt.pgp";

    /**
     * The string forms are kept so getPropertyList can report them; the matching mb booleans below
     * are parsed from them in loadConfigValues.
     */
    protected String mDepositAsEntry = "";
    protected String mFTPAddress = "";
    protected String mUserName = "";
    protected String mPassword = "";
    protected String mWorkingDirectory = ".";
    protected String mDefaultEntity = MS_RIXML_ENTITY;
    protected String mRetainDocument = "true";
    protected String mAttachRixml = "false";
    protected String mExpectUnencryptedData = "false";
    protected String mContactListFilename = DEFAULT_CONTACT_LIST_FILENAME;

    protected String mContactListKeyFilepath = "/home/tsdata/etc/ms_contact_list_keys.xml";

    protected TSSETLTask mTask = null;

    /**
     * Chooses between entry deposit and blast-email notification in processRiXMLDocument.
     */
    protected boolean mbDepositAsEntry = false;
    protected boolean mbRetainDocument = true;
    protected boolean mbExpectUnencryptedData = false;
    protected boolean mbAttachRixml = false;

    private TamaleConnectorKit mTamaleConnectorKit = null;

    protected FTPClient mFtpClient = null;

    protected GenerateBlastEmailNotificationFromZip mBlastGenerator = null;
    protected GenerateTSSEntryFromZip mEntryGenerator = null;

    /**
     * Static, so it is shared by every instance in the JVM; execute uses tryLock, so a run that
     * overlaps another is skipped rather than queued.
     */
    private static ReentrantLock sExecutionLock = new ReentrantLock();
    protected static final String sBackupBaseDir = "backup";

    /**
     * One error file shared by all reject uploads: saveError overwrites it and uploadReject reads
     * it right away, which relies on the lock keeping runs from overlapping.
     */
    protected static File sErrorFile = new File(RIXML_RETENTION_AREA + "/error.txt");

    /**
     * Evaluated against the unpacked RiXML DOM by getResearchID and getStatusInfo.
     */
    protected XPath mXPath;
    protected EntryListSession mEntryListSession;

    public MorganStanleyFTPRiXMLETL()
    {
        XPathFactory xpathFactory = null;
        try {
            // Requests an XPath factory for the standard W3C DOM object model, matching the
            // org.w3c.dom.Document values passed to evaluate.
            xpathFactory = XPathFactory.newInstance(XPathConstants.DOM_OBJECT_MODEL);
        } catch (XPathFactoryConfigurationException e)
        {
            mLog.fatal("Programming mistake: " + e);
        }
        mXPath = xpathFactory.newXPath();

        try {
            // The connector kit is named after the local host name; if the lookup fails, the field
            // keeps its null value.
            mTamaleConnectorKit = new TamaleConnectorKit(InetAddress.getLocalHost().getHostName());
        } catch (UnknownHostException e) {
            mLog.error(e);
        }

        try {
            // Looked up once per instance and used only for entry deposits.
            mEntryListSession = EjbUtil.getInstance(EntryListSession.class);
        } catch (NamingException e) {
            mLog.error(e);
        }
    }

    /**
     * Called at the start of each run and again by cleanupRemoteFile when the connection has
     * dropped. A failed login disconnects before throwing, so no open socket is left behind.
     * Binary type keeps zip and encrypted bytes unaltered in transfer, and the working directory
     * change makes every later relative path (reject, backup, plain file names) resolve under it.
     */
    protected FTPClient initFtpClient()
        throws Exception
    {
        FTPClient ftpClient = new FTPClient();
        ftpClient.connect(mFTPAddress);
        if (!ftpClient.login(mUserName, mPassword)) {
            ftpClient.disconnect();
            throw new IOException("FTP login failed for user " + mUserName);
        }
        ftpClient.enterLocalPassiveMode();
        ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
        ftpClient.changeWorkingDirectory(mWorkingDirectory);

        return ftpClient;
    }

    public void execute(TSSETLTask pTask)
    {
        if (sExecutionLock.tryLock()) {
            try {
                mLog.info("Starting: MorganStanleyFTPRiXMLETL.");
                executeInternal(pTask);
                mLog.info("Done: MorganStanleyFTPRiXMLETL.");
            } finally {
                sExecutionLock.unlock();
            }
        } else {
            mLog.info("Exiting because previous instance is still running.");
        }
    }

    /**
     * The order matters: configuration must be loaded before initFtpClient reads the address and
     * credentials, and ensureRemoteFileSystem and fetchFilesFromFTPServer need the open
     * mFtpClient.
     */
    public void executeInternal(TSSETLTask pTask)
    {
        mTask = pTask;

        // A failed configuration check returns before any connection is made, so the finally block
        // below never runs for it.
        if (!loadConfigValues())
        {
            return;
        }

        // FTP to extract ZIP file
        // Decrypt/Unzip extracted file

        try {
            mFtpClient = initFtpClient();

            mBlastGenerator = new GenerateBlastEmailNotificationFromZip(mTamaleConnectorKit, mDefaultEntity);
            mEntryGenerator = new GenerateTSSEntryFromZip(mTamaleConnectorKit, mDefaultEntity);

            // Empties the local retention area so leftovers from an earlier run cannot be mistaken
            // for this run's downloads.
            ensureFileSystem();
            ensureRemoteFileSystem();

            List<FTPFile> aFTPFileList = fetchFilesFromFTPServer();

            // Returning here still passes through the finally block, which logs out and clears the
            // per-run fields.
            if (0 == aFTPFileList.size())
            {
                mLog.info("No new files found on FTP site. "
                        + "No RiXML data will be deposited into TRMS .");
                return;
            }

            // Puts the contact list first so it is handled before any research documents in the
            // same listing.
            aFTPFileList = sortByProcessingOrder(aFTPFileList);
            for (FTPFile ftpFile : aFTPFileList) {
                try {
                    // Only UnrecognizedEncryptedFile is absorbed per file; any other exception
                    // from processFile leaves the loop, skips the remaining files and is logged by
                    // the catches below.
                    processFile(ftpFile);
                } catch (UnrecognizedEncryptedFile e) {
                    mLog.error(e);
                }
            }
        } catch (UnrecoverableKeyException e) {
            mLog.error("Could not recover the PGP key. Most likely not configured properly via the admin screen.",
                    e);
        } catch (NoSuchAlgorithmException e) {
            mLog.error("No such algorithm for keyring/keybinding in current use.",
                    e);
        } catch (NamingException e) {
            mLog.error("Could not instantiate EJB EntryListSession.",
                    e);
        } catch (SocketException e) {
            mLog.error("Socket connection issue. Network issue or perhaps wrong address.", e);
        } catch (FileNotFoundException e) {
            // FileNotFoundException and SocketException are subclasses of IOException, so they
            // must be caught before it to get their own messages.
            mLog.error("Could not find file on FTP site.", e);
        } catch (IOException e) {
            mLog.error("IOException when attempting to FTP and decrypt extracts", e);
        } catch (BasinException e) {
            mLog.error("", e);
        } catch (Exception e) {
            mLog.error("Unexpected exception.", e);
        } finally {
            // Logout and disconnect are tried separately, so a failed logout still leads to a
            // disconnect attempt.
            if (null != mFtpClient) {
                try {
                    mFtpClient.logout();
                } catch (IOException e) {
                    mLog.error("FTP logout error. Continuing...", e);
                }
                try {
                    if (mFtpClient.isConnected()) {
                        mFtpClient.disconnect();
                    }
                } catch (IOException e) {
                    mLog.error("FTP disconnect error. Continuing...", e);
                }
            }

            // Clearing these fields lets the next run on the same instance start fresh and keeps
            // the finished task from being retained.
            mFtpClient = null;
            mBlastGenerator = null;
            mEntryGenerator = null;
            mTask = null;
        }
    }

    private String contactListFilename()
    {
        // A null or empty configured name falls back to the default contact-list file name.
        return null==mContactListFilename || mContactListFilename.length()<1
             ? DEFAULT_CONTACT_LIST_FILENAME
             : mContactListFilename;
    }

    /**
     * Moves the contact-list file to the front and keeps every other file in its listed order; for
     * example [a.zip, contact list, b.zip] becomes [contact list, a.zip, b.zip]. The name match
     * here is case-sensitive.
     */
    private List<FTPFile> sortByProcessingOrder(List<FTPFile> pFileList)
    {
        List<FTPFile> list = new LinkedList<FTPFile>();
        FTPFile contactListFile = null;
        for (FTPFile f : pFileList)
        {
            if (contactListFilename().equals(f.getName())) {
                contactListFile = f;
            } else {
                list.add(f);
            }
        }
        if (null != contactListFile)
        {
            list.add(0, contactListFile);
        }
        return list;
    }

    private void ensureRemoteFileSystem()
        throws IOException
    {
        // Relative to the working directory; an empty listing is taken to mean the directory is
        // missing, and it is then created for uploadReject.
        String dirname = "reject";
        FTPFile[] matches = mFtpClient.listFiles(dirname);
        if (null == matches || matches.length < 1) {
            mFtpClient.makeDirectory(dirname);
        }
    }

    private void ensureFileSystem()
        throws BasinException
    {
        // If the retention area cannot be created, the run stops with a BasinException before any
        // download. Otherwise every entry in it is deleted, and each delete result is ignored.
        File tmpDir = new File(RIXML_RETENTION_AREA);
        if (!tmpDir.exists()) {
            boolean bSuccess = tmpDir.mkdirs();
            if (!bSuccess) {
                String errorString = "Directory does not exist. File will not be FTP downloaded. Please create this directory: "
                        + RIXML_RETENTION_AREA;
                mLog.error(errorString);
                throw new BasinException(errorString);
            }
        }
        // clear local files left over from earlier runs
        for (File file : tmpDir.listFiles()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * Takes the text after the last dot. "report.tar.zip" gives "zip" and ".zip" gives "zip",
     * while "README" gives null, and so does "archive.", because split drops trailing empty
     * strings.
     */
    protected String getExtension(FTPFile pFile) {
        String aFileName = pFile.getName();
        String[] aFileParts = aFileName.split("\\.");

        return (null != aFileParts && aFileParts.length > 1)
                   ? aFileParts[aFileParts.length-1]
                   : null;
    }

    /**
     * Non-files are ignored. The contact list and zip files are processed, and anything else
     * becomes an UnrecognizedFileTypeException. Handled errors are remembered in error, so the
     * same cleanup path runs for successes and failures; error decides between deleting the local
     * copy and uploading a reject report.
     */
    protected void processFile(FTPFile pFile)
        throws UnrecognizedEncryptedFile, Exception
    {
        if (!pFile.isFile())
        {
            return;
        }

        String ext = getExtension(pFile);
        Throwable error = null;
        File localFile = null;
        try {
            if (contactListFilename().equalsIgnoreCase(pFile.getName()))
            {
                // Returning here skips the remote cleanup and reject steps below, so the
                // contact-list file is not moved or deleted on the server.
                localFile = processContactList(pFile);
                return;
            }
            else if (null == ext)
            {
                // With no local file, cleanupRemoteFile later only moves or deletes the remote
                // file, and rejectFile then uploads the error report.
                throw new UnrecognizedFileTypeException();
            }
            else if (!ext.equalsIgnoreCase("zip"))
            {
                throw new UnrecognizedFileTypeException();
            }
            else
            {
                localFile = processRiXMLDocument(pFile);
            }
            // fall through to cleanup
        }
        catch (UnrecognizedFileTypeException e) {
            mLog.error(e.getMessage() + ": " + pFile.getName());
            error = e;
        }
        catch (BasinException be) {
            mLog.error("file processing error: " + pFile.getName(), be);
            // The cause is preferred so the uploaded error report shows the underlying stack trace
            // rather than the wrapper.
            error = be.getCause();
            if (null == error) {
                error = be;
            }
        }
        catch (DecryptionException de)
        {
            // A decryption failure on a file modified within the last 30 minutes is treated as an
            // upload still in progress: the local copy is removed and the remote file is left for
            // a later run. Older files are rejected as corrupt.
            if (!fileIsOld(pFile)) {
                // a recent file may still be only partially uploaded
                mLog.info("skipping incomplete file: " + pFile.getName());
                cleanupLocalFile(pFile);
                return;
            }
            mLog.error("corrupt file: " + pFile.getName());
            error = de;
        }
        catch (FileProcessingException fpe)
        {
            mLog.error(fpe);
            error = fpe.getCause();
            if (null == error) {
                error = fpe;
            }
        }
        catch (Exception allElse)
        {
            // Other exceptions skip all cleanup for this file and propagate to executeInternal,
            // which ends the whole run.
            throw allElse;
        }

        try {
            // The finally block ensures that local cleanup or the reject upload still happens even
            // if the remote backup or delete throws.
            cleanupRemoteFile(pFile, localFile, mbExpectUnencryptedData);
        } finally {
            if (null == error) {
                cleanupLocalFile(pFile);
            } else {
                rejectFile(pFile, error);
            }
        }
    }

    protected DocumentComponent[] getDocumentComponent(
            File pFile, boolean pbIsUnencrypted
    )
        throws Exception
    {
        // A null key configuration file makes the three-argument form call unpack() with no key
        // path.
        return getDocumentComponent(pFile, pbIsUnencrypted, null);
    }

    protected DocumentComponent[] getDocumentComponent(
            File pFile, boolean pbIsUnencrypted, String pKeyConfigFile
    )
        throws Exception
    {
        MSDocument msDocument = new MSDocument(pFile.getAbsolutePath(), pbIsUnencrypted);
        DocumentComponent[] components
                = (null == pKeyConfigFile)
                ? msDocument.unpack()
                : msDocument.unpack(pKeyConfigFile);
        return components;
    }

    protected DocumentComponent[] getDocumentComponentOldCryptix(
            File pFile, boolean pbIsUnencrypted
    )
        throws Exception
    {
        // Same dispatch as getDocumentComponent, but with the MSDocumentOldCryptix unpacker;
        // processContactList uses this variant.
        return getDocumentComponentOldCryptix(pFile, pbIsUnencrypted, null);
    }

    protected DocumentComponent[] getDocumentComponentOldCryptix(
            File pFile, boolean pbIsUnencrypted, String pKeyConfigFile
    )
        throws Exception
    {
        MSDocumentOldCryptix msDocument = new MSDocumentOldCryptix(pFile.getAbsolutePath(), pbIsUnencrypted);
        DocumentComponent[] components
                = (null == pKeyConfigFile)
                ? msDocument.unpack()
                : msDocument.unpack(pKeyConfigFile);
        return components;
    }

    protected File processContactList(FTPFile pFile)
        throws Exception
    {
        // Decryption uses the configured contact-list key file path. Only the first component is
        // saved to disk and given to MSContactProcessor.
        File originalFile = retrieveFile(mFtpClient, pFile);
        File extractedFile = null;
        // TODO: log the date in which this document was deposited and provide visibility via admin UI
        DocumentComponent[] components = getDocumentComponentOldCryptix(
                originalFile, mbExpectUnencryptedData, mContactListKeyFilepath
        );
        try {
            DocumentComponent c = components[0];
            // save writes the component to disk before the finally block disposes every component.
            extractedFile = c.save(RIXML_RETENTION_AREA);
        } finally {
            for(DocumentComponent component : components) {
                component.dispose();
            }
        }

        MSContactProcessor processor = new MSContactProcessor(extractedFile.getAbsolutePath());
        processor.process();
        // Returns the downloaded original, not the extracted file, to match what
        // processRiXMLDocument returns.
        return originalFile;
    }

    /**
     * Compares the server-reported timestamp with the local clock minus 30 × 60 × 1000 = 1,800,000
     * ms. A file stamped 10:00 checked at 10:20 has boundary 09:50, so it is not old; checked at
     * 10:31, it is.
     */
    private boolean fileIsOld(FTPFile pFile) {
        int timeWindowMinutes = 30;
        long now = System.currentTimeMillis();
        long window = timeWindowMinutes * 60L * 1000L;
        long boundary = now - window;
        Calendar calendar = pFile.getTimestamp();
        Date date = calendar.getTime();
        long timestamp = date.getTime();
        return (timestamp < boundary);
    }

    private void rejectFile(FTPFile pFile, Throwable pError)
            throws IOException
    {
        // The local copy is deleted in the finally block even if the upload throws; a name that
        // resolves outside the retention area gives null and nothing is deleted.
        File f = localFileFor(pFile.getName());
        try {
            uploadReject(pFile, f, pError);
        } finally {
            if (null != f) {
                //noinspection ResultOfMethodCallIgnored
                f.delete();
            }
        }
    }

    /*
    * Resolve a remote file name to a file directly inside the local
    * retention area; returns null if the name resolves elsewhere.
    */
    private File localFileFor(String pName)
        throws IOException
    {
        // Canonical paths collapse "..", links and nested segments. "a.zip" resolves to base/a.zip
        // and is accepted, while "../a.zip" or "sub/a.zip" has a different parent and yields null.
        File base = new File(RIXML_RETENTION_AREA).getCanonicalFile();
        File f = new File(base, pName);
        return base.equals(f.getCanonicalFile().getParentFile()) ? f : null;
    }

    private void uploadReject(FTPFile pRemoteFile, File pFile, Throwable pError)
            throws IOException
    {
        // Relative to the working directory, inside the reject directory made by
        // ensureRemoteFileSystem; only the stack-trace report is uploaded, as <name>.error.
        String remoteFilePath = "reject/" + pRemoteFile.getName();
        String remoteErrorPath = remoteFilePath + ".error";
        saveError(pError);

        InputStream fis = new FileInputStream(sErrorFile);
        try {
            // Upload failures are logged and not rethrown, so processFile goes on; the stream is
            // closed in the finally block either way.
            mFtpClient.storeFile(remoteErrorPath, fis);
        } catch (Exception e) {
            mLog.error(e);
        } finally {
            if (null != fis) {
                fis.close();
            }
        }
    }

    private void saveError(Throwable pError)
        throws IOException
    {
        PrintWriter writer = null;
        try {
            // PrintWriter(File) truncates the file, so it holds only the latest error.
            writer = new PrintWriter(sErrorFile);
            pError.printStackTrace(writer);
        } finally {
            if (null != writer)
            {
                writer.close();
            }
        }
    }

    private void cleanupLocalFile(FTPFile pFile)
        throws IOException, UnrecognizedEncryptedFile
    {
        // Uses the same name check as retrieveFile, so only a file directly inside the retention
        // area is deleted.
        File f = localFileFor(pFile.getName());
        if (null != f) {
            f.delete();
        }
    }

    /**
     * When documents are retained, the date comes from the file name or, failing that, the
     * timestamp. Unpacked components are uploaded to backup/Y/M/D/<name without
     * extension>/<component> and the original is renamed to backup/Y/M/D/<name>. Without
     * retention, the remote file is simply deleted.
     */
    private void cleanupRemoteFile(FTPFile pFile, File pLocalFile, boolean pbClearFile)
        throws Exception
    {
        if (!mFtpClient.isConnected()) {
            // make sure the ftp connection hasn't closed...
            mFtpClient = initFtpClient();
        }

        if (mbRetainDocument)
        {
            // try to get the year/month/day from the file *name*
            String[] ymd = null;
            try {
                ymd = MSFileDateExtractor.extractYearMonthDayViaFilename(pFile);
            } catch (Exception e) {
                // okay. we'll get it from the timestamp instead.
                mLog.debug("date extraction from filename failed (will use timestamp): "
                                 + pFile.getName());
                ymd = MSFileDateExtractor.extractYearMonthDayViaTimestamp(pFile);
            }
            
            // back up the unpacked components of a locally retrieved file
            if (null != pLocalFile)
            {
                // Unpacks the local file again, because the components from processing were
                // already disposed; pbClearFile carries the unencrypted-sources flag.
                DocumentComponent[] components = unpack(pLocalFile, pbClearFile);
                String[] ymdf = { ymd[0], ymd[1], ymd[2],
                            DocumentComponent.getNameWithoutExtension(pFile.getName()) };
                createDirs(ymdf);
                try {
                    for (DocumentComponent component : components) {
                        String path = String.format("%s/%s/%s/%s/%s/%s",
                                sBackupBaseDir, ymdf[0], ymdf[1], ymdf[2], ymdf[3],
                                component.getName()
                        );
                        InputStream content = component.getContent();
                        // Rewinds the stream to its start before upload; InputStream.reset throws
                        // IOException if the stream does not support it.
                        content.reset();
                        boolean bSuccess = mFtpClient.storeFile(path, content);
                        // A failed component backup is only logged, and the original is still
                        // moved into backup below.
                        if (!bSuccess) {
                            mLog.debug("file backup failed: " + path);
                        }
                    }
                } finally {
                    for(DocumentComponent component : components) {
                        component.dispose();
                    }
                }
            }

            // move encrypted extract to 'backup' on FTP server
            createDirs(ymd);
            String path = String.format("%s/%s/%s/%s/%s",
                    sBackupBaseDir, ymd[0], ymd[1], ymd[2],
                    pFile.getName()
            );
            mFtpClient.rename(pFile.getName(), path);
        } else {
            // delete encrypted extract on FTP server
            mFtpClient.deleteFile(pFile.getName());
        }
    }

    /**
     * Uses the default unpack() with no key file, as getDocumentComponent does for research
     * documents.
     */
    private DocumentComponent[] unpack(File pLocalEncryptedFile, boolean pbClearFile)
        throws IOException, DecryptionException, BasinException, UnrecognizedEncryptedFile
    {
        MSDocument msDocument = new MSDocument(pLocalEncryptedFile.getAbsolutePath(), pbClearFile);
        return msDocument.unpack();
    }

    /**
     * Creates each level in turn: {Y, M, D} yields backup, backup/Y, backup/Y/M and backup/Y/M/D.
     * An empty listing is treated as a missing directory.
     */
    private void createDirs(String[] pYmd)
        throws IOException
    {
        String path = sBackupBaseDir;
        FTPFile[] result = mFtpClient.listFiles(path);
        if (null == result || result.length < 1) {
            mFtpClient.makeDirectory(path);
        }
        for (String dir : pYmd)
        {
            path = path + "/" + dir;
            result = mFtpClient.listFiles(path);
            if (null == result || result.length < 1) {
                mFtpClient.makeDirectory(path);
            }
        }
    }

    /**
     * Downloads and unpacks the file. The XML component is parsed into the DOM, and PDF and
     * optional RiXML attachments are saved into the retention area before components are disposed.
     * The downloaded file is returned so processFile can back it up.
     */
    protected File processRiXMLDocument(FTPFile pFile)
        throws Exception
    {
        mLog.info("Most recent file retrieved is " + pFile.getName());

        File f = retrieveFile(mFtpClient, pFile);

        Document dom = null;
        File pdfAttachment = null;
        File rixmlAttachment = null;

        DocumentComponent[] components = getDocumentComponent(f, mbExpectUnencryptedData);
        try {
            for (DocumentComponent component : components) {
                String name = component.getName();
                // Classifies by the last three characters, so "a.xml" gives "xml"; a name shorter
                // than three characters is compared whole. If several XML components exist, the
                // last one parsed wins.
                String ext = name.length() > 2 ? name.substring(name.length() - 3) : name;
                if (ext.equalsIgnoreCase("xml")) {
                    dom = MSRiXMLDocument.loadDOM(component.getContent());
                    if (mbAttachRixml) {
                        // When attach_rixml is not true, the RiXML attachment stays null.
                        rixmlAttachment = component.save(RIXML_RETENTION_AREA);
                    }
                } else if (ext.equalsIgnoreCase("pdf")) {
                    pdfAttachment = component.save(RIXML_RETENTION_AREA);
                }
            }
        } finally {
            for(DocumentComponent component : components) {
                component.dispose();
            }
        }

        // TODO: When this process fails to import, log file somewhere in the server for debugging
        if (mbDepositAsEntry) {
            // Both paths read the research ID and status from the same DOM; only the delivery
            // target differs.
            processRiXMLDocumentInternalEntryDeposit(dom, pdfAttachment, rixmlAttachment);
        } else {
            // TODO: log xml dom versus pdf for troubleshooting
            processRiXMLDocumentInternalBlastEmail(dom, pdfAttachment, rixmlAttachment);
        }

        return f;
    }

    /**
     * Deleted does nothing here. Revised and Published each create a new entry, but only when a
     * PDF attachment exists.
     */
    private void processRiXMLDocumentInternalEntryDeposit(
            Document pDom, File pPDFAttachment, File pRixmlAttachment
    )
        throws Exception
    {
        getResearchID(pDom);
        StatusType status = getStatusInfo(pDom);
        switch (status) {
            case Deleted:
                break;

            // treat revisions as new for sake of simplicity
            case Revised:
            case Published:
                if (null != pPDFAttachment) //TODO: and rixml attachment must/should not be empty, but TBD)
                {
                    EntryCacheCommand cacheCommand = mEntryGenerator.generateEntryCacheCommand(
                            pDom, pPDFAttachment, pRixmlAttachment,
                            GenerateTSSEntryFromZip.ResearchSource.MORGAN_STANLEY
                    );
                    cacheCommand.getCommand().setLoginID("23f03fe70a16aed0d7e210357164e401");
                    // The cache command is encoded and created through the EJB session obtained in
                    // the constructor.
                    mEntryListSession.create(cacheCommand.encode());
                }
                break;

            default:
                mLog.error("unknown enum value: " + status);
                break;
        }
    }

    /**
     * A lookup record maps notification ID to research ID. Deleted removes the notification and
     * its lookup. Revised does the same and then, having no break, falls into Published, which
     * creates a new notification and records its lookup. So a revision without a PDF removes the
     * old notification and creates none.
     */
    private void processRiXMLDocumentInternalBlastEmail(
            Document pDom, File pPDFAttachment, File pRixmlAttachment
    )
        throws Exception
    {
        String researchID = getResearchID(pDom);
        StatusType status = getStatusInfo(pDom);
        switch (status) {
            case Deleted:
                NotificationLookupEntityBeanHib lookup = deleteNotification(researchID);
                if (null != lookup)
                {
                    deleteLookupRecord(lookup);
                }
                break;

            // treat revisions as new for sake of simplicity
            case Revised:
                lookup = deleteNotification(researchID);
                if (null != lookup)
                {
                    deleteLookupRecord(lookup);
                }
            case Published:
                if (null != pPDFAttachment)
                {
                    TSSNotification notification = mBlastGenerator.generateTSSNotification(
                            pDom, pPDFAttachment, pRixmlAttachment,
                            GenerateTSSEntryFromZip.ResearchSource.MORGAN_STANLEY
                    );
                    mTamaleConnectorKit.createNotification(notification);
                    saveLookupRecord(notification.getNotificationID(), getResearchID(pDom));
                }
                break;

            default:
                mLog.error("unknown enum value: " + status);
                break;
        }
    }

    /**
     * Failures are only logged, so an already deleted notification stays deleted even if its
     * lookup record remains.
     */
    private void deleteLookupRecord(NotificationLookupEntityBeanHib pEntityBeanHib) {
        try {
            NotificationLookupAttempt lookupAttempt
                    = new NotificationLookupAttempt(pEntityBeanHib);
            lookupAttempt.delete();
        }
        catch (Exception e)
        {
            mLog.error("failed to delete lookup record", e);
        }
    }

    /**
     * Failures are only logged; the notification then has no lookup record, and a later Deleted or
     * Revised for that research ID logs "document not found".
     */
    private void saveLookupRecord(String pNotificationID, String pResearchID) {
        try {
            NotificationLookupEntityBeanHib lookup = NotificationLookupEntityBeanHib.createBlank();
            lookup.setNotificationID(pNotificationID);
            lookup.setResearchID(pResearchID);
            NotificationLookupAttempt lookupAttempt
                    = new NotificationLookupAttempt(lookup);
            lookupAttempt.create();
        }
        catch (Exception e)
        {
            mLog.error("failed to create lookup record", e);
        }
    }

    private String getResearchID(Document pDom)
            throws XPathExpressionException
    {
        // STRING evaluation returns an empty string rather than null when the attribute is
        // missing.
        return (String)mXPath.evaluate("/Research/@researchID",
                pDom, XPathConstants.STRING
        );
    }

    /**
     * Returns the lookup bean that was found, or null; a null return tells callers there is no
     * lookup record to delete.
     */
    private NotificationLookupEntityBeanHib deleteNotification(String pResearchID)
            throws Exception
    {
        NotificationLookupEntityBeanHib thisOne
                = NotificationLookupAttempt.find(pResearchID);
        if (null != thisOne)
        {
            deleteNotification(thisOne);
        }
        else
        {
            mLog.error("document not found for deletion: " + pResearchID);
        }
        return thisOne;
    }

    private void deleteNotification(NotificationLookupEntityBeanHib pBeanHib)
            throws Exception
    {
        // The delete command carries a single notification identified only by its ID, with a
        // DELETE command aimed at the NOTIFICATION target.
        TSSNotification notification = new TSSNotification();
        notification.setNotificationID(pBeanHib.getNotificationID());
        TSSNotificationList notificationList = new TSSNotificationList();
        notificationList.addTSSNotification(notification);
        TSSCacheCommand cacheCommand = new TSSCacheCommand();
        cacheCommand.setTSSCommand(TSSCacheCommandTSSCommandType.DELETE);
        cacheCommand.setChangeTarget(TSSCacheCommandChangeTargetType.NOTIFICATION);
        cacheCommand.setTSSNotificationList(notificationList);
        EjbUtil.getInstance(NotificationListSession.class).deleteElement(cacheCommand, true);
    }

    private StatusType getStatusInfo(Document pDom)
            throws XPathExpressionException, FileProcessingException
    {
        String status = (String)mXPath.evaluate(
                "/Research/Product/StatusInfo/@statusType",
                pDom, XPathConstants.STRING
        );
        // valueOf is case-sensitive and throws IllegalArgumentException for an empty or unmatched
        // status. processFile rejects that file and the run continues.
        try {
            return StatusType.valueOf(status);
        } catch (IllegalArgumentException e) {
            throw new FileProcessingException("unknown status: " + status, e);
        }
    }

    /*
    * Download the given file from the FTP site
    * into the local retention area.
    */
    private File retrieveFile(FTPClient pFTPClient, FTPFile pFTPFile)
        throws IOException, FileNotFoundException, BasinException
    {
        File aFile = null;
        FileOutputStream fileStream = null;

        try {
            // Names that resolve outside the retention area become a BasinException, which
            // processFile turns into a reject.
            aFile = localFileFor(pFTPFile.getName());
            if (null == aFile) {
                throw new BasinException("Invalid file name: " + pFTPFile.getName());
            }
            // FileOutputStream truncates the file anyway, so this also works when the file already
            // exists.
            aFile.createNewFile();

            fileStream = new FileOutputStream(aFile);
            // The length check below is what detects an empty or failed download.
            pFTPClient.retrieveFile(pFTPFile.getName(), fileStream);

            // Closed before the length check so all bytes are on disk; the second close in the
            // finally block has no effect on a closed FileOutputStream.
            fileStream.close();

            // A zero-length download is treated as a retrieval error.
            if (!aFile.exists() || !(aFile.length() > 0)) {

                throw new BasinException("Error retrieving encrypted file: " + pFTPFile.getName());
            }
            return aFile;

        } finally {
            if (null != fileStream) {
                try {
                    fileStream.close();
                } catch (IOException ioex) {
                    mLog.error("IOException upon closing file stream. Continuing...", ioex);
                }
            }
        }
    }

    //TODO: deep copy of FTPFile for purpose of processing?
    // this code will be less confusing if we stop using the FTPFile object
    // to remove files from the server -- we probably shouldn't introduce
    // any operation that chokes if we have to reconnect. alternatively,
    // we may want to actually recreate it.
    private List<FTPFile> fetchFilesFromFTPServer()
            throws IOException
    {
        // Lists the working directory; only regular files are kept, so subdirectories such as
        // reject and backup are skipped. A null listing yields an empty list.
        FTPFile[] filesAtFtpSite = mFtpClient.listFiles();
        List<FTPFile> aLatestFiles = new LinkedList<FTPFile>();

        if (null != filesAtFtpSite) {
            for (FTPFile fileAtFtpSite : filesAtFtpSite) {
                if (fileAtFtpSite.isFile()) {
                    aLatestFiles.add(fileAtFtpSite);
                }
            }
        } else {
            mLog.info("No files on FTP site.");
        }
        return aLatestFiles;
    }

    public LinkedHashMap<String, String> getPropertyList() {
        // LinkedHashMap keeps insertion order, so properties are reported in the order they are
        // put here.
        LinkedHashMap<String, String> prop = new LinkedHashMap<String, String>();
        prop.put(FTPADDRESS, mFTPAddress);
        prop.put(USERNAME, mUserName);
        prop.put(PASSWORD, mPassword);
        prop.put(WORKINGDIRECTORY, mWorkingDirectory);
        prop.put(DEFAULT_ENTITY, mDefaultEntity);

        prop.put(RETAIN_DOCUMENT, mRetainDocument);
        prop.put(UNENCRYPTED_SOURCES, mExpectUnencryptedData);
        prop.put(CONTACT_LIST_FILENAME, mContactListFilename);
        prop.put(CONTACT_LIST_KEY_FILE_PATH, mContactListKeyFilepath);
        prop.put(ATTACH_RIXML, mAttachRixml);

        prop.put(DEPOSIT_AS_ENTRY, mDepositAsEntry);
        return prop;
    }

    /**
     * Property names match case-insensitively and unknown names are ignored. Flags become true
     * only for the value "true": retain_document, attach_rixml and unencrypted_sources ignore
     * case, but deposit_as_entry does not, so "TRUE" there gives false. Fields keep values from
     * earlier runs on the same instance.
     */
    protected boolean loadConfigValues() {
        List<TSSETLTaskProperty> properties = mTask.getTSSETLTaskPropertyAsReference();
        for (TSSETLTaskProperty taskProp : properties) {
            String name = taskProp.getPropertyName();
            String value = taskProp.getPropertyValue();
            if (name.toLowerCase().equals(FTPADDRESS)) {
                mFTPAddress = value;
            } else if (name.toLowerCase().equals(USERNAME)) {
                mUserName = value;
            } else if (name.toLowerCase().equals(PASSWORD)) {
                mPassword = value;
            } else if (name.toLowerCase().equals(WORKINGDIRECTORY)) {
                mWorkingDirectory = value;
            } else if (name.toLowerCase().equals(DEFAULT_ENTITY)) {
                mDefaultEntity = value;
            } else if (name.toLowerCase().equals(DEPOSIT_AS_ENTRY)) {
                mDepositAsEntry = value;
                mbDepositAsEntry = null != mDepositAsEntry
                        && mDepositAsEntry.equals("true");
            } else if (name.toLowerCase().equals(RETAIN_DOCUMENT)) {
                mRetainDocument = value;
                mbRetainDocument = null != mRetainDocument
                        && mRetainDocument.toLowerCase().equals("true");
            } else if (name.equalsIgnoreCase(ATTACH_RIXML)) {
                mAttachRixml = value;
                mbAttachRixml = null != mAttachRixml
                        && mAttachRixml.equalsIgnoreCase("true");
            } else if (name.equalsIgnoreCase(UNENCRYPTED_SOURCES)){
                mExpectUnencryptedData = value;
                mbExpectUnencryptedData = null != mExpectUnencryptedData
                        && mExpectUnencryptedData.equalsIgnoreCase("true");
            }
        }
        // The fields start as empty strings, so they fail this check only when a task property
        // supplies a null value; an empty address passes.
        if (null == mFTPAddress
            || null == mUserName
            || null == mPassword
        ) {
            mLog.error("The Morgan Stanley Extract ETL has been improperly defined.");
            return false;
        }

        return true;
    }
}
