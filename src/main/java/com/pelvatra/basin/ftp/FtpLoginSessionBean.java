/*
 * Serves the FTP password from the first line of a file on disk and caches it in static fields
 * shared by all bean instances. getFtpPassword rereads the file only when nothing is cached or the
 * file's modification time has changed, while refreshFtpPassword forces a reread. The check and
 * the read happen while holding the class lock, so concurrent callers never read the file at the
 * same time.
 */
package com.pelvatra.basin.ftp;

import com.pelvatra.basin.interfaces.FtpLoginSession;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

@WebService(
    name = "FtpLogin",
    targetNamespace = "http://www.vendor.example/svc/FtpLogin",
    serviceName = "FtpLogin"
)
@SOAPBinding(
    style = SOAPBinding.Style.DOCUMENT,
    use = SOAPBinding.Use.LITERAL,
    parameterStyle = SOAPBinding.ParameterStyle.WRAPPED
)
@WebContext(contextRoot = "/svc", urlPattern = "/FtpLogin")
@Stateless(name="ts/FtpLoginSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(FtpLoginSession.class)
public class FtpLoginSessionBean implements FtpLoginSession
{
    private static Logger mLog = Logger.getLogger(FtpLoginSessionBean.class);
    
    private final static String PASSWORD_FILE_PATH = "/home/tsdata/etc/tsdata-pword.txt";

    /**
     * The cached value and the file time it was read at; mPassword stays null until the first read
     * completes.
     */
    private static String mPassword = null;
    private static long mLastModified = 0;
                        
    @WebMethod
    public String getFtpPassword() throws Exception {
        return refreshPassword(false);
    }
    
    @WebMethod
    public String refreshFtpPassword() throws Exception {
        return refreshPassword(true);
    }
    
    protected static String refreshPassword(boolean force) throws Exception {
        File passwordFile = new File(PASSWORD_FILE_PATH);
            
        // A missing file is an error only before anything is cached. After that, the last value
        // keeps being served.
        if (!passwordFile.exists()) {
            if (mPassword == null)
                throw new IOException(
                        "Required password file does not exist: " + PASSWORD_FILE_PATH + ".");
            else 
                return mPassword;
        }

        synchronized (FtpLoginSessionBean.class) {
            // Any difference in modification time triggers a reread, whether the file became newer
            // or older.
            if (mPassword == null || force || mLastModified != passwordFile.lastModified()) {
                if (mPassword != null) 
                    mLog.debug( (force)? 
                            "Force refresh ftp password is requested by a client.  Reading from the password file." :
                            "Change in password file detected.  Reading the new password.");
                readPassword(passwordFile);
            }
        }        
        return mPassword;
    }

    protected static void readPassword(File passwordFile) 
            throws FileNotFoundException, IOException, InterruptedException {
        
        // With 5 attempts 500 ms apart, a file that stays empty delays the caller about 2.5
        // seconds before the read gives up.
        final int MAX_RETRY_COUNT = 5;
        final int RETRY_INTERVAL_MILLIS = 500;
        String password = "";

        // The loop runs i from 0 to 5, but the pass where i equals 5 only logs and exits, so the
        // file is read at most five times.
        for (int i = 0; i <= MAX_RETRY_COUNT; i++) {           
            if (i == MAX_RETRY_COUNT) {
                mLog.error("Maxed out retries for reading ftp password: " +
                        "'" + passwordFile.getPath() + "'");
                // After the retries run out, the cache holds an empty string rather than null.
                // Later calls return it until the file's modification time changes or a refresh is
                // forced.
                password = "";
                break;
            }

            BufferedReader reader = new BufferedReader(new FileReader(passwordFile));   
            try {
                // Only the first line counts. A missing or empty first line is logged, and the
                // read is retried after a pause.
                password = reader.readLine();
                if (password == null || password.length() < 1) {
                    mLog.info("Read a corrupt ftp password (retry=" + i + "): " + 
                            "'" + password + "'");
                    password = "";
                    Thread.sleep(RETRY_INTERVAL_MILLIS);
                    continue;
                } else if (password.length() != 8) {
                    mLog.debug("Read a password that is not 8-char long: length=" + password.length());
                }
                break;
            } finally {
                // The finally block closes the reader on every path, including the continue that
                // starts a retry.
                reader.close();
            }
        }
    
        mPassword = password;
        // Storing the time together with the password lets refreshPassword skip rereads while the
        // file is unchanged.
        mLastModified = passwordFile.lastModified();
    }
    
}
