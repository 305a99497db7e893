/*
 * Maps hex-named files onto a two-level directory tree under a fixed data root, and exposes a SOAP
 * service that validates filenames and deletes files. deleteFile first runs checkFilename and uses
 * its result as the path relative to the data root. It then hands a FileDeleteAttempt to the
 * inherited runAttempt and returns that attempt's result. The cache-command operations that come
 * through Manager are stubbed out here: each one throws BasinException, and getItems throws
 * NotImplementedException.
 */
package com.pelvatra.basin.file;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.exception.NotImplementedException;
import com.pelvatra.basin.file.attempt.CheckFilenameAttempt;
import com.pelvatra.basin.file.attempt.FileDeleteAttempt;
import com.pelvatra.basin.interfaces.FileListSession;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.jboss.ws.api.annotation.WebContext;

@WebService(
    name = "FileList",
    targetNamespace = "http://www.vendor.example/svc/FileList",
    serviceName = "FileList"
)
@SOAPBinding(
    style = SOAPBinding.Style.DOCUMENT,
    use = SOAPBinding.Use.LITERAL,
    parameterStyle = SOAPBinding.ParameterStyle.WRAPPED
)
@WebContext(contextRoot = "/svc", urlPattern = "/FileList")
@Stateless(name="ts/FileListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(FileListSession.class)
public class FileSessionBean extends Manager implements FileListSession
{
    public static final String TYPE_NAME = "TSSEntryFile";

    /**
     * Prefixes the data root to the relative path from getHexPath, so "AB12" becomes
     * "/home/tsdata/hex/a/ab/AB12".
     */
    @Override              
    public String getAbsoluteHexPath(String pHexFilename) {
        return "/home/tsdata/" + getHexPath(pHexFilename);
    }

    /**
     * The first one and first two characters of the name, lowercased, become the two directory
     * levels, while the name itself keeps its case. A name shorter than two characters makes
     * substring throw StringIndexOutOfBoundsException, and a null name throws
     * NullPointerException.
     */
    public String getHexPath(String pHexFilename) {
        String subdir1 = pHexFilename.substring(0, 1);
        String subdir2 = pHexFilename.substring(0, 2);
        return "hex/" + subdir1.toLowerCase() + "/" + subdir2.toLowerCase() + "/" + pHexFilename;
    }
    
    @Override
    @WebMethod
    public String checkFilename(String pFilename) throws Exception {
        // The attempt object does the checking; its direct result is the relative path that
        // deleteFile builds on.
        CheckFilenameAttempt fca = new CheckFilenameAttempt(pFilename);
        return fca.getDirectResult();
    }

    public boolean deleteFile(String pFilename) throws Exception {
        // Validation runs before any deletion, and any exception it throws stops the delete.
        String localPath = checkFilename(pFilename);
        FileDeleteAttempt fda = new FileDeleteAttempt("/home/tsdata/" + localPath);
        // runAttempt comes from Manager; the result is read only after it returns.
        runAttempt(fda);
        return fda.getResult();
    }
    
        
    // Stubs for unsupported cache commands...
    
    @WebMethod(exclude=true)
    public CacheCommand refresh(TSSCacheCommand req) throws Exception {
        // This stub and the ones below throw BasinException instead of returning an empty result,
        // so callers see an explicit failure.
        throw new BasinException("Not Supported by File Manager");
    }
    public CacheCommand refreshCommandInternal() throws Exception {
        throw new BasinException("Not Supported by File Manager");
    }
    @WebMethod(exclude=true)
    public List create(TSSCacheCommand req) throws Exception {
        throw new BasinException("Not Supported by File Manager");
    }
    @WebMethod(exclude=true)
    public List update(TSSCacheCommand req) throws Exception {
        throw new BasinException("Not Supported by File Manager");
    }
    @WebMethod(exclude=true)
    public List delete(TSSCacheCommand req) throws Exception {
        throw new BasinException("Not Supported by File Manager");
    }


    
    // Defaults
    protected List getItems(TSSCacheCommand command) {
        throw new NotImplementedException();
    }
    protected String getTypeName() { return TYPE_NAME; }
    /**
     * No change target is reported for file entries.
     */
    protected TSSCacheCommandChangeTargetType getChangeTarget() { return null; }

    
}
