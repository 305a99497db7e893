package com.pelvatra.basin.ftp;

import com.pelvatra.basin.encoding.TSSFileTransferCommand;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.log4j.Logger;

public class Job
{
    /** 30 */
    public static final int EXPIRATION_MINUTES = 30;
    
    /** The folder that the transferred files lie in */
    public static final File DATA_FOLDER = new File("/home/tsdata");
    
    //The operating system
    private static boolean sbWindowsPlatform = false;

    private TSSFileTransferCommand mCommand;
    private Date mLastAccess;
    private static Logger mLog = Logger.getLogger(Job.class);    
    
    static
    {
        //The operating system
        sbWindowsPlatform = System.getProperty ("os.name").toLowerCase ().indexOf ("windows") > -1;  
    }
    
      
    /** Default constructor */
    public Job() { }
    
    /**
    * Initialize the job.
    * <p>The last access field is updated with the current date</p>
    * @param pCommand the last upload command response object
    */
    public Job(TSSFileTransferCommand pCommand)
    {
        mCommand = pCommand;
        mLastAccess = new java.util.Date();
    }
    
    public static boolean isWindowsPlatform()
    {
        return sbWindowsPlatform;
    }  
    
    /**
    * @return the current command of the job
    */    
    public TSSFileTransferCommand getCommand()
    {
        return mCommand;
    }
    
    /**
    * @return the handle of the job
    */
    public String getHandle()
    {
        return mCommand.getHandle();
    }
    
    /**
    * @return the path of the server side file
    */
    public String getPath()
    {
        return mCommand.getPath();
    }
    
    
    /**
    * Update the command and reset its last access date
    */
    public void update(TSSFileTransferCommand pCommand)
    {
        mCommand = pCommand;
        mLastAccess = new java.util.Date();
    }
    
    /**
    * 
    * @return true if the last access date is older than the default expiration threshold
    */
    public boolean isOld()
    {
        return isOld(null);
    }
    
    /**
    * 
    * @param pThresholdDate an old threshold date
    * @return true if the last access date is before the threshold date
    */
    public boolean isOld(java.util.Date pThresholdDate)
    {
        if(pThresholdDate == null)
        {
            pThresholdDate = computeThresholdDate(EXPIRATION_MINUTES);
        }
    
        return mLastAccess.before(pThresholdDate);
    }
    
    /**
    * 
    * @return the current date minus the number of specified minutes
    */
    public java.util.Date computeThresholdDate(int pExpirationMinutes)
    {
         GregorianCalendar now = new GregorianCalendar();
         now.add(Calendar.MINUTE, -1*pExpirationMinutes);
         
         return now.getTime();
    }

    /**
     * Do whatever necessary to cancel the job
     */
    public void cancel()
    {
        dispose();
    }
    
    /**
    * @return the file at pPath, which has to lie inside the data folder /home/tsdata
    */
    public static File getFile(String pPath) throws IOException
    {
        File file = new File(pPath);
        if(!file.getCanonicalPath().startsWith(DATA_FOLDER.getCanonicalPath() + File.separator))
        {
            throw new IOException("path outside " + DATA_FOLDER.getPath() + ": " + pPath);
        }
        return file;
    }
    
    public static boolean deleteFile(File pFile)
    {
        if(pFile.exists())
        {
            return pFile.delete();
        }
        else
        {
            mLog.debug("deleting an non-existent file: " + pFile.getAbsolutePath());
            return true;
        }
    }
    
    /**
    * Release back-end storage associated with the job
    */
    public void dispose()
    {
        mCommand = null;
        mLastAccess = null;
    }
}
