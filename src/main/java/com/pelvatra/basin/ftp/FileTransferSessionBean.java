/*
 * Runs authenticated file transfers sent as XML and keeps a registry of transfer jobs keyed by
 * handle. execute decodes the request with Castor, and executeCommand checks the login and session
 * through LoginSession. It then passes the command to a Downloader or Uploader built with this
 * bean, and the result is marshalled back to XML. The job map is static, so every bean instance in
 * the container shares it, and each access synchronizes on the map itself. insertJob, getJob,
 * cancelJob and deleteJob manage single entries by handle, while removeStaleJobs and cancelAllJobs
 * sweep them in bulk.
 */
package com.pelvatra.basin.ftp;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.encoding.TSSFileTransferCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.FileTransferSession;
import com.pelvatra.basin.interfaces.LoginSession;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.jboss.ws.api.annotation.WebContext;

@WebService(
    name = "FileTransfer",
    targetNamespace = "http://www.vendor.example/svc/FileTransfer",
    serviceName = "FileTransfer"
)
@SOAPBinding(
    style = SOAPBinding.Style.DOCUMENT,
    use = SOAPBinding.Use.LITERAL,
    parameterStyle = SOAPBinding.ParameterStyle.WRAPPED
)
@WebContext(contextRoot = "/svc", urlPattern = "/FileTransfer")
@Stateless(name="ts/FileTransferSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
public class FileTransferSessionBean implements FileTransferSession
{
    private static Logger mLog = Logger.getLogger(FileTransferSessionBean.class);
    /**
     * The capacity of 100 is only a sizing hint, and the map grows past it. Entries stay until
     * they are cancelled, deleted or swept.
     */
    private static HashMap<String,Job> mJobMap = new HashMap<String,Job>(100);
    
    public TSSFileTransferCommand executeCommand(TSSFileTransferCommand pCommand) 
            throws Exception {
        TSSFileTransferCommand result = null;
        // Authentication happens before the direction is read, so a command that fails it never
        // reaches a transfer class. The exception message carries the session and login IDs.
        if (!authenticate(pCommand))
            throw new Exception(
                  "authentication failure: session ID(" + pCommand.getSessionID() + ") login ID(" +
                  pCommand.getLoginID() + ")");

        // Only DOWNLOAD and UPLOAD are accepted; any other value is logged and rejected.
        switch (pCommand.getDirection()) {
            case FileTransferSession.DOWNLOAD:
                result = new Downloader(this).execute(pCommand);
                break;
            case FileTransferSession.UPLOAD:
                result = new Uploader(this).execute(pCommand);
                break;
            default:
                mLog.warn("invalid command direction: " + pCommand.getDirection());
                throw new Exception("invalid command direction: " + pCommand.getDirection());
        }
        return result;
    }

    @WebMethod
    public String execute(String pRequestXml) throws BasinException {
        String result = null;

        // A result is returned only when decoding, executing and encoding all succeed. Any failure
        // goes to handleException, which always throws.
        try {
            TSSFileTransferCommand request = decodeCommand(pRequestXml);
            TSSFileTransferCommand resultCommand = executeCommand(request);
            result = encodeCommand(resultCommand);
        } catch (Exception e) {
            handleException(e);
        }
        
        return result;
    }

    protected void removeStaleJobs(boolean all) {
        synchronized(mJobMap) {
            // Removing through the iterator lets entries be dropped during the walk without
            // ConcurrentModificationException.
            Iterator<Map.Entry<String,Job>> it = mJobMap.entrySet().iterator();
            while (it.hasNext()) {
                Job job = it.next().getValue();
                // Null values are always dropped. With all set, every job goes; otherwise only
                // jobs whose isOld reports true are dropped. Each removed non-null job is also
                // cancelled.
                if (job == null || all || job.isOld()) {
                    it.remove();
                    if (job != null) job.cancel();
                }
            }
        }
    }
    
    @WebMethod 
    public void removeStaleJobs() {
        removeStaleJobs(false);
    }
    
    @WebMethod(exclude=true)
    public void cancelAllJobs() {
        removeStaleJobs(true);
    }
    
    @WebMethod
    public int getPendingJobCount() {
        synchronized(mJobMap) {
            return mJobMap.size();
        }
    }
    
    
    /**
     * Any failure to look up or query LoginSession is logged and counted as a rejection, so lookup
     * errors show up as authentication failures.
     */
    private boolean authenticate(TSSFileTransferCommand pCommand) {
        TSSLogin login = new TSSLogin();
        login.setLoginID(pCommand.getLoginID());
        login.setSessionID(pCommand.getSessionID());

        LoginSession session = null;
        boolean bValidSession = false;
        try {
            session = EjbUtil.getInstance(LoginSession.class);
            bValidSession = session.checkSession(login);
        } catch(Exception e) {
            mLog.error("authentication attempt failed", e);
            return false;
        }
        
        if (!bValidSession) {
            mLog.warn("invalid session ID (" + login.getSessionID() + ") for login id: " + login.getLoginID());
            return false;
        }
            
        return true;
    }

        
    private String encodeCommand(TSSFileTransferCommand pCommand) throws Exception {
        StringWriter sw = new StringWriter();
        pCommand.marshal(sw);        
        return sw.toString();
    }
    
    /**
     * Castor parse errors and validation errors are both wrapped in BasinException, so execute's
     * handler deals with one checked type.
     */
    private TSSFileTransferCommand decodeCommand(String pXml) throws BasinException {
        try {
            return TSSFileTransferCommand.unmarshal(new StringReader(pXml));            
        } catch (MarshalException e) {
            throw new BasinException(e);
        } catch (ValidationException e) {
            throw new BasinException(e);
        }
    }
    
    private void handleException(Exception e) throws BasinException {
        // Expected exceptions are logged at warn level with the message only, without a stack
        // trace, and then rethrown unchanged. Every other exception is logged with its stack trace
        // at error level.
        if (e instanceof ExpectedBasinException) {
            mLog.warn(e.getMessage());
            throw (ExpectedBasinException)e;
        } else {
            mLog.error(e.getMessage(), e);
            // A BasinException is rethrown as is; any other exception is wrapped so that execute
            // only ever throws BasinException.
            if (e instanceof BasinException) {
                throw (BasinException)e;
            } else {
                throw new BasinException(e);
            }
        }        
    }

    
    public boolean jobExists(String pHandle) {
        synchronized(mJobMap) {
            return mJobMap.containsKey(pHandle);
        }
    }

    public void insertJob(Job pJob) throws Exception {
        synchronized(mJobMap) {
            // jobExists takes the same monitor again, which Java's reentrant locks allow. Holding
            // the lock across both the check and the put keeps two threads from registering the
            // same handle.
            if (jobExists(pJob.getHandle())) {
                throw new Exception("duplicate job.");
            } else {
                mJobMap.put(pJob.getHandle(), pJob);                
            }
        }
    }

    public int cancelJob(String pHandle) {
        return cancelJob(pHandle, false);
    }

    public int deleteJob(String pHandle) {
        return cancelJob(pHandle, true);
    }
    
    /**
     * When dispose is set, dispose() is called instead of cancel(). The return value is the number
     * of jobs left: with 3 jobs and a valid handle it returns 2. An unknown handle makes getJob
     * throw, the failure is logged at debug level, and 3 is returned unchanged.
     */
    protected int cancelJob(String pHandle, boolean dispose) {
        synchronized(mJobMap) {
            try {
                // getJob locks the map again inside this block, which reentrancy allows. If it
                // throws, the remove below is skipped.
                Job job = getJob(pHandle);
                mJobMap.remove(pHandle);
                if (dispose) {
                    job.dispose();
                } else {
                    job.cancel();
                }
            } catch (Exception e) {
                mLog.debug("job cancel failed", e);
            }
            
            return mJobMap.size();
        }
    }
    
    /**
     * Only the map read is locked, and the null check runs on the local copy. An absent handle
     * throws IOException naming that handle.
     */
    public Job getJob(String pHandle) throws IOException {
        Job job = null;
        synchronized(mJobMap) {
            job = mJobMap.get(pHandle);
        }       
        if (job == null)
            throw new IOException("invalid handle: " + pHandle);
        return job;
    }
    
}
