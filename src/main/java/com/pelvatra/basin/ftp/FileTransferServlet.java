/*
 * Serves authenticated HTTP file operations on files under /home/tsdata: a GET carries a command
 * parameter that selects download, thumbnail download, delete or an existence check, and a POST
 * uploads its request body to a path. Every request first passes authenticate, which checks the
 * tssLogin.loginID and tssLogin.sessionID parameters against the LoginSession bean. Every path
 * goes through Job.getFile, which rejects paths outside the data folder. Uploads are streamed to a
 * temporary file, optionally hash-checked, and then moved into place by commit. A static path map
 * shared by all instances refuses a second concurrent upload to the same path string until the
 * first one finishes.
 */
package com.pelvatra.basin.ftp;

import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.image.ImageScalerUtil;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.tca.ExtensionMIMETypeMappingRepository;
import com.pelvatra.util.FileHash;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;

import javax.servlet.ServletException;
import javax.servlet.ServletInputStream;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * This servlet handles the internal http file transfer protocol to / from clients.
 */
public class FileTransferServlet extends HttpServlet
{
    /** "command=delete" */
    public static final String GET_COMMAND_DELETE              = "delete";
    
    /** "command=download" */
    public static final String GET_COMMAND_DOWNLOAD         = "download";

    /** "command=contains" */
    public static final String GET_COMMAND_CONTAINS         = "contains";
    
    /** "command" */
    public static final String GET_COMMAND_PARAM            = "command";
    
    /** "path" */
    public static final String PATH_PARAM                       = "path";
    /** "size" */
    public static final String SIZE_PARAM                       = "size";
    
    /** "hash" */
    public static final String HASH_PARAM                       = "hash";

    /** "thumbnail" */
    public static final String THUMBNAIL_PARAM = "thumbnail";
    /** "width" */
    public static final String THUMBNAIL_WIDTH = "width";

    /** 240 */
    public static final Integer DEFAULT_THUMBNAIL_WIDTH = 240;    

    /**
     * Folder searched by download when a notification cache path is given without an extension; it
     * must match the prefix string tested in download.
     */
    private static final File NOTIF_CACHE_FILE = new File("/home/tsdata/cache/notif/");

    //map of all files to be uploaded
    private static HashMap<String, PostJob> mPathMap = new HashMap<String, PostJob>(100);
    /**
     * Monitor guarding every read and write of mPathMap; the map is a plain static HashMap shared
     * by all servlet instances and request threads, so registerJob and unregisterJob only touch it
     * while holding this lock.
     */
    private static Object mMapLock = new Object();


    
    private Logger mLog = Logger.getLogger(FileTransferServlet.class);
    
    /**
     * Dispatches GET commands after authentication; both path and command are required, and
     * command matching ignores case, so "Download" and "download" behave the same. IOExceptions
     * propagate unchanged, while any other failure, including access denied and unknown commands,
     * is logged and wrapped in a ServletException.
     */
    protected void doGet(HttpServletRequest pRequest, HttpServletResponse pResponse)	throws ServletException, IOException
    {
        try 
        {
            if(!authenticate(pRequest))
            {
                throw new Exception("access denied");
            }
            

            String path = pRequest.getParameter(PATH_PARAM);
            String command =pRequest.getParameter(GET_COMMAND_PARAM);
            
            if(path==null || command==null) throw new Exception("required parameter missing");
                
            if(command.equalsIgnoreCase(GET_COMMAND_DOWNLOAD))
            {
                boolean getThumbnail = false;
                
                String thumbstring = pRequest.getParameter(THUMBNAIL_PARAM);
                if(thumbstring != null)
                {
                    // Boolean.parseBoolean yields true only for "true" in any case, so values like
                    // "yes" or "1" fall through to a normal full-file download.
                    getThumbnail = Boolean.parseBoolean(thumbstring);

                    if(getThumbnail)
                    {
                        String widthstring = pRequest.getParameter(THUMBNAIL_WIDTH);
                    
                        int width = FileTransferServlet.DEFAULT_THUMBNAIL_WIDTH;
                        try
                        {
                            // Integer.parseInt throws NumberFormatException on a missing width as
                            // well as a malformed one, so width=abc and no width both give 240,
                            // while width=120 gives 120.
                            width = Integer.parseInt(widthstring);
                        }
                        catch (NumberFormatException nfe)
                        {
                            width = FileTransferServlet.DEFAULT_THUMBNAIL_WIDTH;
                        }

                        // Return here so the full-file download below is not also written into the
                        // same response.
                        downloadThumbnail(pResponse, path, pRequest.getRequestURI(), width);
                        return;
                    }
                }
                download(pResponse, path, pRequest.getRequestURI(), getThumbnail);
            }
            else if(command.equalsIgnoreCase(GET_COMMAND_DELETE))
            {
                delete(pResponse, path);
            }
            else if(command.equalsIgnoreCase(GET_COMMAND_CONTAINS))
            {
                contains(pResponse, path);
            }
            else
            {
                throw new Exception("unsupported command: " + command);
            }
        }
        catch (IOException ioe)
        {
            mLog.error("Error executing command", ioe);
            throw ioe;
        }
        catch (Exception e)
        {
            mLog.error("Error executing command", e);
            throw new ServletException(e);
        }
    }
    
    /**
     * Handles an upload: the request body is the raw file content, and path, size and optional
     * hash come from request parameters. The job is registered before the temp file is written and
     * unregistered in finally whether commit succeeds or fails, and only then is OK written.
     */
    protected void doPost(HttpServletRequest pRequest, HttpServletResponse pResponse)
        throws ServletException, IOException
    {
        try 
        {
            if(!authenticate(pRequest))
            {
                throw new Exception("access denied");
            }
            
            PostJob job = getPostParameters(pRequest);
            
            // Kept outside the inner try: if registration fails because another upload holds the
            // path, the finally block below does not run and so cannot remove that other upload's
            // map entry.
            registerJob(job);                
 
            BufferedOutputStream bos = null;
            File tempFile = null;
            try
            {
                tempFile = File.createTempFile("ts-upload_", "_fts");
                FileOutputStream fos = new FileOutputStream(tempFile, false);
                bos = new BufferedOutputStream(fos);
                
                ServletInputStream sis = pRequest.getInputStream();
                int bufferSize = 8192;
                byte[] buffer = new byte[bufferSize];
                int bytes = 0;
                // Copies the body in 8 KB blocks until read returns -1 at end of stream.
                while ((bytes=sis.read(buffer, 0, bufferSize)) > 0)
                {
                    bos.write(buffer, 0, bytes);
                }
                // Closing flushes the buffered bytes to disk, which must happen before commit
                // hashes and moves the temp file.
                bos.close();
                
                //commit the file...
                commit(job, tempFile);
            }
            catch (Exception e)
            {
                // On failure the partly written temp file is closed and removed, and close errors
                // are swallowed so the original exception is the one rethrown.
                try
                {
                    bos.close();
                    tempFile.delete();
                }
                catch (Exception e2) { /* ignored */ }
                throw e;
            }
            finally {
                unregisterJob(job);
            }
            
            writeResponse(pResponse, "OK");
        }
        catch (IOException ioe)
        {
            mLog.error("Error executing command", ioe);
            throw ioe;
        }
        catch (Exception e)
        {
            mLog.error("Error executing command", e);
            throw new ServletException(e);
        }
    }
    
    /**
     * Builds a TSSLogin from the tssLogin.loginID and tssLogin.sessionID request parameters and
     * asks the LoginSession bean to check it. Returns false, after logging, when the bean cannot
     * be obtained, when checkSession throws, or when it reports the session invalid; only a true
     * check lets the request proceed.
     */
    private boolean authenticate(HttpServletRequest pRequest)
    {
        //create loginObject
        String loginID = pRequest.getParameter("tssLogin" + ".loginID");
        String sessionID = pRequest.getParameter("tssLogin" + ".sessionID");
        
        TSSLogin login = new TSSLogin();
        login.setLoginID(loginID);
        login.setSessionID(sessionID);
        
        LoginSession session = null;
        boolean bValidSession = false;
        try
        {
            //create ejb and get handle
            session = EjbUtil.getInstance(LoginSession.class);
            
            //check session ID
            bValidSession = session.checkSession(login);
          
        }
        catch (Exception e)
        {
            mLog.error("authentication attempt failed", e);
            return false;
        }

        if (!bValidSession) 
        {
            mLog.warn("invalid session ID for login id: " + login.getLoginID());
            return false;
        }
        
        return true;
    }    
    
    /**
     * Claims the upload path for this request; a second POST naming the same path string while the
     * first is still running fails with a duplicate upload error instead of writing the same
     * destination concurrently.
     */
    private void registerJob(PostJob pJob) throws Exception
    {
        synchronized(mMapLock)
        {
            if(mPathMap.containsKey(pJob.getPath()))
            {
                throw new Exception("duplicate upload attempt: " + pJob.getPath());
            }
            
            mPathMap.put(pJob.getPath(), pJob);
        }
    }
    
    private void unregisterJob(PostJob pJob)
    {
        synchronized(mMapLock) 
        {
            mPathMap.remove(pJob.getPath());
        }
    }
    
    //Actually move file to its permanent destination on disk.
    private void commit(PostJob pJob, File pTempFile) throws Exception
    {
        //check the hash
        if(pJob.hasHash())
        {
            // When the client sent a hash, the received bytes are hashed and compared ignoring
            // case, so a mismatch aborts before the destination is touched.
            String allegedHash = pJob.getHash();
            String realHash = FileHash.getHash(pTempFile);
            if(!allegedHash.equalsIgnoreCase(realHash))
            {
                throw new Exception("file corruption (file hash mis-match)");
            }
        }
        
        //commit the file
        File destination = Job.getFile(pJob.getPath());
        // createTempFile leaves an empty file here; it serves as the backup slot for an existing
        // destination and is deleted on every path that completes normally.
        File destinationTemp = File.createTempFile("ts-commit_", "_fts");
        
        //rename command only works across same filesystems, so handle the case where we are moving to a different filesystem
        //first we move an existing destination file out of the way.
        //then, we will play around until either:
        //  1) the file has been moved on successfully, or 
        //  2) we are left back at where we started, if an exception is thrown
        boolean hadOriginal = destination.exists();
        // Back up the existing file first so a failed move can restore it; renameTo may fail
        // across filesystems, in which case renameFile copies the bytes and removes the original.
        if(hadOriginal)
        {
            //move destination out of the way so we can still restore it
            if(!destination.renameTo(destinationTemp))
            {
                renameFile(destination, destinationTemp);
            }
        }
        
        //move pTempFile to destination
        if(pTempFile.renameTo(destination))
        {
            //both renames eventually worked, this is ok
            if(destinationTemp.exists()) destinationTemp.delete();
        }
        else
        {
            //this rename has to work.  if not, worst case is that we have to restore.
            try
            {
                // Copy fallback for when the rename cannot move the upload, for example onto
                // another filesystem.
                renameFile(pTempFile, destination);
                //move on
                if(destinationTemp.exists()) destinationTemp.delete();
            }
            catch (Exception e)
            {
                //restore the file if we have to.
                if(hadOriginal)
                {
                    // Restore the backup over the destination, by rename or else by copy, so the
                    // previous content is back before the error is rethrown.
                    if(!destinationTemp.renameTo(destination))
                    {
                        renameFile(destinationTemp, destination);
                    }
                }
                else
                {
                    // No earlier file existed, so any partial copy at the destination and the
                    // empty backup slot are both removed.
                    destination.delete();
                    destinationTemp.delete();
                }
                throw e;
            }
        }
    } 
    
    /**
     * Moves a file by copying it in 1 KB blocks and then deleting the source. fos is closed inside
     * the try so that a failed final write raises an exception, which skips the delete and leaves
     * the source in place; the finally block only releases streams and ignores close errors.
     */
    private void renameFile(File in, File out) throws IOException
    {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        
        try 
        {
            fis = new FileInputStream(in);
            fos = new FileOutputStream(out);
            
            byte[] buf = new byte[1024];
            int i=0;
            while((i=fis.read(buf))!=-1) 
            {
                fos.write(buf, 0, i);
            }
            fos.close();
        }
        finally
        {        
            try
            {
                fis.close(); 
            }
            catch(Exception e) { /* ignore */ }
            try
            {
                fos.close();
            } 
            catch (Exception e) { /* ignore */ }
        }
        
        in.delete();
    }
    
    
    
    /**
     * Writes a single plain-text line; callers use OK for success and true or false for contains.
     */
    private void writeResponse(HttpServletResponse pResponse, String message) throws IOException 
    {
        pResponse.setContentType("text/plain");
                    
        PrintWriter w = pResponse.getWriter();
        
        w.println(message);
    }
    
    /**
     * Streams a scaled JPEG of the file at pPath, using the width chosen in doGet. The Found
     * header is added before any image bytes are written because headers cannot change once the
     * body starts, and closing bos also closes the servlet output stream. A missing file yields
     * Found false and an empty body.
     */
    private void downloadThumbnail(HttpServletResponse pResponse, String pPath, String requestURI, int width) throws Exception
    {
        ServletOutputStream sos = pResponse.getOutputStream();
        
        File file = Job.getFile(pPath);
        if (file.exists())
        {
            pResponse.addHeader("Found", Boolean.TRUE.toString());
            pResponse.setContentType("image/jpeg");
            
            BufferedOutputStream bos = null;
            try
            {
                bos = new BufferedOutputStream(sos);
                ImageScalerUtil.scaleImage(bos, width, pPath);
            }
            finally
            {
                if (bos != null)
                    try { bos.close(); } catch (Exception e) { }
            }
        }
        else
        {
            pResponse.addHeader("Found", Boolean.FALSE.toString());
        }
    }

    /**
     * Streams the file at pPath with Found, TotalSize and a content type, or sets Found false when
     * nothing matches. Job.getFile runs first, so even notification cache lookups must lie inside
     * /home/tsdata.
     */
    private void download(HttpServletResponse pResponse, String pPath, String requestURI, boolean pGetThumbnail) throws Exception
    {
        File file = Job.getFile(pPath);
        // A notification cache path with no '.' anywhere is treated as a name fragment: for
        // /home/tsdata/cache/notif/abc, a folder holding only abc.png serves abc.png, but if
        // xabc.jpg is also there the two matches give Found false. listFiles returns null when the
        // folder is missing or unreadable, which is also reported as not found.
        if (pPath.startsWith("/home/tsdata/cache/notif/") && pPath.indexOf(".") == -1)
        {
            final String filename = file.getName();
            File[] matching = NOTIF_CACHE_FILE.listFiles(new FileFilter()
                {
                    @Override
                    public boolean accept(File pathname)
                    {
                        return pathname.getName().indexOf(filename) != -1;
                    }
                });
            if (matching == null || matching.length != 1)
            {
                pResponse.addHeader("Found", Boolean.FALSE.toString());
                return;
            }
            file = matching[0];
        }
        
        ServletOutputStream sos = pResponse.getOutputStream();
        
        BufferedInputStream bis = null;
        try
        {
            if (file.exists())
            {
                pResponse.addHeader("Found", Boolean.TRUE.toString());

                // Content type is looked up from the requested path, then from the request URI,
                // and falls back to application/octet-stream when neither maps to a type.
                String mimeType = ExtensionMIMETypeMappingRepository.getInstance().getMIMETypeFromFilename(pPath);
                if (mimeType == null) mimeType = ExtensionMIMETypeMappingRepository.getInstance().getMIMETypeFromFilename(requestURI);
                if (mimeType == null) mimeType = "application/octet-stream";
                pResponse.setContentType(mimeType);

                long size = file.length();
                // Total size is sent as a header before the body so the client can tell how many
                // bytes to expect.
                pResponse.addHeader("TotalSize", Long.toString(size));
                
                FileInputStream fis = new FileInputStream(file);
                bis = new BufferedInputStream(fis);
                
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];
                int bytes = 0;
                while ((bytes = bis.read(buffer, 0, bufferSize)) > 0)
                {
                    sos.write(buffer, 0, bytes);
                }
            }
            else
            {
                pResponse.addHeader("Found", Boolean.FALSE.toString());
            }
        }
        finally 
        {
            try {
                // Only the file stream is closed here; the servlet output stream is left to the
                // container.
                if(bis!=null) bis.close();
            }
            catch(Exception e) { /* ignored */ }
        }
    }        
    
    /**
     * A file that is already absent counts as deleted: the exception is raised only when delete
     * fails and the file still exists, so deleting a missing path still answers OK.
     */
    private void delete(HttpServletResponse pResponse, String pPath) throws IOException
    {
        File f = Job.getFile(pPath);
        if(!f.delete() && f.exists())
        {
            throw new IOException("could not delete file: " + pPath);
        }
        
        writeResponse(pResponse, "OK");
    }
    
    /**
     * Answers true or false in the body once Job.getFile has confined pPath to the data folder; a
     * path outside it raises IOException instead of answering false.
     */
    private void contains(HttpServletResponse pResponse, String pPath) throws IOException
    {
        File f = Job.getFile(pPath);
        
        if(f.exists())
        {
            writeResponse(pResponse, "true");
        }
        else
        {
            writeResponse(pResponse, "false");
        }
    }    
        
    /**
     * Reads the upload parameters: path is required, and size must parse as a long, which
     * Long.parseLong also refuses for a missing value, so both failures abort the upload; hash is
     * optional and may be null or empty.
     */
    private PostJob getPostParameters(HttpServletRequest pRequest) throws Exception
    {
        String path = pRequest.getParameter(FileTransferServlet.PATH_PARAM);
        if(path==null) 
        {
            throw new Exception("null for parameter: '" + FileTransferServlet.PATH_PARAM + "'");
        }
        
        String strSize = pRequest.getParameter(FileTransferServlet.SIZE_PARAM);
        long size = 0;
        try
        {
            size = Long.parseLong(strSize);
        }
        catch (Exception e)
        {
            throw new Exception("invalid parameter for size: " + strSize, e);
        }
        
        
        String hash = pRequest.getParameter(FileTransferServlet.HASH_PARAM);
        
        return new PostJob(path, size, hash);
    }
    
    /**
     * Per-request record of an upload's parameters, stored as the mPathMap value under its own
     * path.
     */
    private class PostJob
    {
        private String mPath;
        private long mSize = 0;
        private String mHash;
        
        public PostJob(String pPath, long pSize, String pHash)
        {
            mPath = pPath;
            mSize = pSize;
            mHash = pHash;
        }
        
        public String getPath()
        {
            return mPath;
        }
        
        public long getSize()
        {
            return mSize;
        }
        
        public String getHash()
        {
            return mHash;
        }
        
        public boolean hasHash()
        {
            // An empty hash parameter is treated the same as none, so commit skips verification
            // for both.
            return (mHash != null && mHash.length()>0);
        }
    }    
}
