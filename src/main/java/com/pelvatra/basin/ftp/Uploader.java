/*
 * Executes chunked upload commands for a file transfer session, keeping its jobs in the parent
 * FileTransferSessionBean under their handles. The expected order is a first upload command with
 * sequence number 0 that creates an UploadJob and temp file, then further upload commands that
 * append their data to that temp file, then a commit that optionally verifies a hash and renames
 * the temp file onto the target. Cancel drops the job through the parent, and delete removes a
 * file under the data folder directly.
 */
package com.pelvatra.basin.ftp;

import com.pelvatra.basin.encoding.TSSFileTransferCommand;
import com.pelvatra.basin.interfaces.FileTransferSession;
import com.pelvatra.util.FileHash;
import com.pelvatra.util.Guid;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;

/**
* This class is responsible for saving a file to a real local filesystem
*/
public class Uploader {
    private static Logger mLog = Logger.getLogger(Uploader.class);

    private FileTransferSessionBean mParent;

    public Uploader(FileTransferSessionBean pParent) {
        mParent = pParent;
    }

    /**
     * Every handled action returns the same command object, updated in place for new uploads; an
     * unknown action is only logged and yields null.
     */
    public TSSFileTransferCommand execute(TSSFileTransferCommand pCommand) throws Exception {
        TSSFileTransferCommand result = null;

        // action codes: 0 = cancel, 1 = upload, 2 = delete, 3 = commit
        switch (pCommand.getAction()) {
            case FileTransferSession.CANCEL: {
                result = cancel(pCommand);
                break;
            }
            case FileTransferSession.EXECUTE: {
                result = upload(pCommand);
                break;
            }
            case FileTransferSession.DELETE: {
                result = delete(pCommand);
                break;
            }
            case FileTransferSession.COMMIT: {
                result = commit(pCommand);
                break;
            }
            default: {
                mLog.warn("invalid command (ignored): " + pCommand.getAction());
            }
        }

        return result;
    }

    private TSSFileTransferCommand upload(TSSFileTransferCommand pCommand) throws Exception {
        TSSFileTransferCommand result = null;

        
        int sequenceNumber = pCommand.getSequenceNumber();
        String handle = pCommand.getHandle();
        
        // A known handle means the job already exists, so the chunk is appended; an unknown handle
        // is accepted only as the opening command with sequence number 0, and anything else fails.
        if (mParent.jobExists(handle)) {
            result = append(pCommand);
        } else {
            //this should probably be the first upload command sequence
            if (sequenceNumber != 0) {
                throw new Exception("invalid handle for upload: " + pCommand.getPath());
            }

            result = initiate(pCommand);
        }

        return result;
    }    
    
    /**
     * Opens a new upload without writing any payload: a missing or empty handle is replaced by a
     * generated GUID, the target path is checked against the data folder before the temp file is
     * created, and the returned command carries the handle that later chunks must send.
     */
    private TSSFileTransferCommand initiate(TSSFileTransferCommand pCommand) throws Exception
    {
        String handle = pCommand.getHandle();
        if(pCommand.getHandle()==null || pCommand.getHandle().length()<1)
        {
            handle = Guid.generateGUID(this);
        }
        File tempFile = null;
        File targetFile = Job.getFile(pCommand.getPath());
        
        try
        {
            //create temp file
            tempFile = File.createTempFile("ts-ft_", "bin");
        }
        catch(IOException ioe)
        {
            throw new Exception("I/O exception during temp file creation", ioe);
        }
        
        //construct job and persist it
        pCommand.setHandle(handle);
        pCommand.setSequenceNumber(0);
        
        UploadJob job = new UploadJob(pCommand, targetFile, tempFile);
        
        //insert job to the job list
        mParent.insertJob(job);
        
        return pCommand;
    }
            
    /**
     * Opens the temp file in append mode for each chunk and writes the first getSize bytes of
     * getData. update then refreshes the job's last access time, which Job.isOld compares against
     * a 30 minute threshold. Any failure asks the parent to cancel the job and is rethrown
     * wrapped.
     */
    private TSSFileTransferCommand append(TSSFileTransferCommand pCommand) throws Exception
    {
        OutputStream out = null;
        
        try
        {
            UploadJob job = (UploadJob) mParent.getJob(pCommand.getHandle());                
            
            //write stuff to file by appending to it
            byte[] data = pCommand.getData();
            int size = pCommand.getSize();
            
            //write to the temp file
            File outfile = job.getTempFile();
            
            out = new FileOutputStream(outfile, true);
            out.write(data, 0, size);
            
            //job exists, appending more work to this.
            job.update(pCommand);
        }
        catch (Exception e)
        {            
            //cancel the job
            cancel(pCommand);

            mLog.debug("append operation failed: " + e.getMessage());
            
            throw new Exception("file write operation failed", e);
        }
        finally
        {
            try
            {
                out.close();
            } 
            catch (Exception e2)
            {
                mLog.debug("failed to close output stream: " + e2.getMessage());
            }
        }

        return pCommand;
    }
    
    private TSSFileTransferCommand cancel(TSSFileTransferCommand pCommand)
    {
        //kill the job
        mParent.cancelJob(pCommand.getHandle());
        
        return pCommand;
    }
    
    private TSSFileTransferCommand delete(TSSFileTransferCommand pCommand) throws Exception
    {
        String path = pCommand.getPath();
        File f = Job.getFile(path);
        Job.deleteFile(f);
        
        return pCommand;
    }    
    
    /**
     * A hash is verified only when present and non-empty. On any failure the job is cancelled and
     * the exception rethrown; only a successful commit removes the job from the parent with
     * deleteJob.
     */
    private TSSFileTransferCommand commit(TSSFileTransferCommand pCommand) throws Exception
    {
        try
        {
            //does hash exist?
            if(pCommand.getHash()!=null && pCommand.getHash().length()>0)
            {
                commitWithCheck(pCommand);
            }
            else
            {
                commitWithoutCheck(pCommand);
            }
        }
        catch(Exception e)
        {
            mLog.warn("commit failure (possible corruption during tranfer): "+ e.getMessage());
            mParent.cancelJob(pCommand.getHandle());
            
            throw e;
        }
        
        
        //cleanup: We need to delete the job from the job list
        mParent.deleteJob(pCommand.getHandle());
        
        return pCommand;
    }
    
    private void commitWithCheck(TSSFileTransferCommand pCommand) throws Exception
    {
        checkFileHash(pCommand);
        
        commitFile(pCommand);
    }
    
    private void commitWithoutCheck(TSSFileTransferCommand pCommand) throws Exception
    {
        commitFile(pCommand);
    }    
    
    private void commitFile(TSSFileTransferCommand pCommand) throws IOException
    {
        UploadJob job = (UploadJob) mParent.getJob(pCommand.getHandle());
        
        //the commit concept is defined as 'moving the completed file to its final destination'
        File source = job.getTempFile();
        File target = job.getTargetFile();

        boolean bSuccess = move(source, target);
        
        if(!bSuccess)
        {
            throw new IOException("commit failed: " + target.getPath());
        }
    }

    private void checkFileHash(TSSFileTransferCommand pCommand) throws IOException 
    {
        //look up the upload job
        UploadJob job = (UploadJob) mParent.getJob(pCommand.getHandle());    

        File file = job.getTempFile();
        
        String myHash = FileHash.getHash(file);        
        String allegedHash = pCommand.getHash();

        // A null hash from FileHash is treated as a mismatch, so the commit fails rather than
        // passing unchecked.
        if (myHash == null || !myHash.equalsIgnoreCase(allegedHash))
        {
            throw new IOException("file corruption (file hash mis-match)");
        }
    }
    
    /**
     * Renames the temp file onto the target and reports success. On Windows an existing target is
     * deleted first because renameTo does not replace an existing file there; when the target is
     * new, its parent directories are created. A false result makes commitFile throw.
     */
    private boolean move(File pSource, File pTarget)
    {
        if(!pSource.exists())
        {
            return false;
        }
        else if(pTarget.exists())
        {
            //delete the target file first
            if(Job.isWindowsPlatform()) Job.deleteFile(pTarget);
        }
        else
        {
            //destination directories may not exist....
            File f = pTarget.getParentFile();
            if(f != null) f.mkdirs();
        }
            
        //use the file rename method to move the file            
        return pSource.renameTo(pTarget);
    }
}
