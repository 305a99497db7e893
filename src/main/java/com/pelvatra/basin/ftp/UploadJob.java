/*
 * Upload job that owns a temporary file receiving streamed chunks and the target file they will be
 * moved to. dispose deletes the temp file, and cancel additionally deletes the target, but only
 * when it did not exist before the job began.
 */
package com.pelvatra.basin.ftp;

import com.pelvatra.basin.encoding.TSSFileTransferCommand;

import java.io.File;

import org.apache.log4j.Logger;

public class UploadJob extends Job
{
    private static Logger mLog = Logger.getLogger(UploadJob.class);
    
    private File mTargetFile;
    private File mTempFile;
    private boolean mTargetExisted;
    
    public UploadJob(TSSFileTransferCommand pCommand, File pTargetFile, File pTempFile)
    {
        super(pCommand);
        
        mTargetFile = pTargetFile;
        mTempFile = pTempFile;
        // Captured once at construction, so cancel later leaves a pre-existing target alone.
        mTargetExisted = pTargetFile.exists();
    }
    
    public File getTargetFile()
    {
        return mTargetFile;
    }
    
    public File getTempFile()
    {
        return mTempFile;
    }
    
    @Override
    public void cancel()
    {
        //kill temp file
        dispose();
        
        //kill the file!
        try
        {
            if(!mTargetExisted && mTargetFile.exists())
            {
                Job.deleteFile(mTargetFile);            
            }
        }
        catch(Exception e)
        {
            mLog.error("failed to delete file while cancelling file upload: " + mTargetFile.getAbsolutePath());
        }
    }
        
    @Override
    public void dispose()
    {
        // Clears the inherited command and access date before removing the temp file; a missing
        // temp file counts as deleted.
        super.dispose();
        
        try
        {
            Job.deleteFile(mTempFile);
        }
        catch(Exception e)
        {
            mLog.error("failed to delete file while disposing resources: " + mTempFile.getAbsolutePath());
        }
    }    
}
