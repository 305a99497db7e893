/*
 * Serves the central configuration as a stateless EJB and as a SOAP service under
 * /svc/CentralConfig. Reads and writes are attempt objects run by an AttemptSession bean, which is
 * looked up on each call. A static copy of the last loaded or saved configuration is shared by all
 * bean instances; only getHeader reads it, to build a Base64 credential string. getCentralConfig
 * runs a new get attempt on each call and does not use that copy.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.config.attempt.CentralGetAttempt;
import com.pelvatra.basin.config.attempt.CentralSetAttempt;
import com.pelvatra.basin.encoding.TSSCentralConfig;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.CentralConfigSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.StringWriter;

import javax.annotation.PostConstruct;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.castor.util.Base64Encoder;
import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "CentralConfig",
    targetNamespace = "http://www.pelvatra.com/svc/CentralConfig",
    serviceName = "CentralConfig"
)
@SOAPBinding(
    style = SOAPBinding.Style.DOCUMENT,
    use = SOAPBinding.Use.LITERAL,
    parameterStyle = SOAPBinding.ParameterStyle.WRAPPED
)
@WebContext(
    contextRoot = "/svc",
    urlPattern = "/CentralConfig"
)
@Stateless(name = "ts/CentralConfigSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(CentralConfigSession.class)
public class CentralConfigSessionBean implements CentralConfigSession {

    private static Logger mLog = Logger.getLogger(CentralConfigSessionBean.class);
    /**
     * Static, so one copy serves every instance: initializeBean primes it, saveCentralConfig
     * replaces it, and getHeader loads it lazily while it is still null.
     */
    private static TSSCentralConfig mTSSCentralConfig;

    @PostConstruct
    protected void initializeBean() {
        // Runs once for each instance the container creates; a failed load is only logged, which
        // leaves the shared copy as it was (null on first start) so getHeader can try again later.
        mLog.info("Initializing the CentralConfigSessionBean...");
        try {
            mTSSCentralConfig = this.getCentralConfig();
        } catch (BasinException e) {
            mLog.error("Could not read central configuration xml", e);
        }
        mLog.info("Finished initializing the CentralConfigSessionBean...");
    }
    
    protected <T extends IAttempt> T runAttempt(T attempt) throws BasinException {
        // Looks up an AttemptSession on every call and returns the same attempt object, so callers
        // read the outcome through its getResult; any failure, including the lookup, is logged and
        // rethrown wrapped in BasinException.
        try {
            AttemptSession lSession = EjbUtil.getInstance(AttemptSession.class);
            lSession.runAttempt(attempt);
        } catch (Exception e) {
            mLog.error("Error retrieving the central configuration: ", e);
            throw new BasinException(e);
        }
        return attempt;
    }
    
    public TSSCentralConfig getCentralConfig() throws BasinException {
        // Fetches anew through a get attempt each time and leaves the static copy untouched.
        return runAttempt(new CentralGetAttempt()).getResult();
    }
    
    @WebMethod(exclude=true)
    public String getURLRoot() throws BasinException {
        return getURLRoot(getCentralConfig());
    }
    @WebMethod(exclude=true)
    public String getURLRoot(TSSCentralConfig pConfig) throws BasinException {
        String lHost = pConfig.getHost();
        String lPort = pConfig.getPort();
        
        String lRoot = "http://";
        if (pConfig.getSSL()){
             lRoot = "https://";
        }
        lRoot = lRoot + lHost;
        if (lPort != null && !(lPort.trim()).equals(""))
            lRoot = lRoot.concat(":").concat(lPort);
        
        return lRoot;
    }
    
    @WebMethod
    public String getCentralConfigString() throws BasinException {
        String lReturnVal = "";
        // Marshals a freshly fetched config into XML text through a StringWriter; a marshalling
        // error is logged and wrapped in BasinException.
        TSSCentralConfig lConfig = this.getCentralConfig();

        StringWriter sw = new StringWriter();
        try {
            lConfig.marshal(sw);
            lReturnVal = sw.getBuffer().toString();
        } catch (Exception ex) {
            mLog.error("Error marshalling central data to string:", ex);
            throw new BasinException(ex);
        }
        
        return lReturnVal;
    }

    public void saveCentralConfig(TSSCentralConfig pConfig) throws BasinException {
        runAttempt(new CentralSetAttempt(pConfig));
        // Reached only after the set attempt returns, since runAttempt throws on failure, so a
        // failed save leaves the static copy unchanged.
        mTSSCentralConfig = pConfig;
    }

    public String getHeader() {
        // Returns the Base64 of the trimmed username, a colon and the trimmed password, encoded
        // from the platform's default charset; usernames " u " and "p" as password encode "u:p".
        // Returns an empty string when either value is null, and unlike initializeBean a failed
        // lazy load here surfaces as IllegalStateException.
        String lHeader = "";
        if (mTSSCentralConfig == null) {
            try {
                mTSSCentralConfig = this.getCentralConfig();
            } catch (BasinException e) {
                throw new IllegalStateException("Central configuration is not available", e);
            }
        }
        if (mTSSCentralConfig.getRefdatasourceUsername() != null && null != mTSSCentralConfig.getRefdatasourcePassword()) {
            lHeader = mTSSCentralConfig.getRefdatasourceUsername().trim()
                    + ":"
                    + mTSSCentralConfig.getRefdatasourcePassword().trim();
            lHeader = new String(Base64Encoder.encode(lHeader.getBytes()));
        }
        return lHeader;
    }
}
