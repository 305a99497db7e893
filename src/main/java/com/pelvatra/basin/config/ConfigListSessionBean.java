/*
 * Serves the configuration documents for screen layout, system, portfolio upload, backup and the
 * cluster node list, as a stateless EJB and a SOAP service under /svc/ConfigList. Most
 * string-based web methods unmarshal the XML request into a TSS object, pass it to the matching
 * Element method, and marshal the answer back. The Element methods do their work by running
 * attempt objects through the overridden runAttempt, which hands failures to handleException.
 * System and portfolio upload configs live in static caches guarded by the class lock, node list
 * edits are read-modify-write steps under that same lock, and per-node JNDI environments are
 * cached in a shared static map keyed by IP.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.config.attempt.BackupConfigGetAttempt;
import com.pelvatra.basin.config.attempt.BackupConfigSetAttempt;
import com.pelvatra.basin.config.attempt.CheckConfigUpdatedAttempt;
import com.pelvatra.basin.config.attempt.LayoutConfigGetAttempt;
import com.pelvatra.basin.config.attempt.LayoutConfigGetFilenameAttempt;
import com.pelvatra.basin.config.attempt.LayoutConfigPublishMultiUserAttempt;
import com.pelvatra.basin.config.attempt.LayoutConfigSetAttempt;
import com.pelvatra.basin.config.attempt.NodeConfigGetAttempt;
import com.pelvatra.basin.config.attempt.NodeConfigSetAttempt;
import com.pelvatra.basin.config.attempt.PortfolioUploadConfigGetAttempt;
import com.pelvatra.basin.config.attempt.PortfolioUploadConfigSetAttempt;
import com.pelvatra.basin.config.attempt.SystemConfigGetAttempt;
import com.pelvatra.basin.config.attempt.SystemConfigSetAttempt;
import com.pelvatra.basin.encoding.TSSBackupConfig;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSConfig;
import com.pelvatra.basin.encoding.TSSConfigList;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSCredentialList;
import com.pelvatra.basin.encoding.TSSNodeConfig;
import com.pelvatra.basin.encoding.TSSNodeConfigList;
import com.pelvatra.basin.encoding.TSSPortfolioUploadConfig;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSConfigConfigNameType;
import com.pelvatra.basin.exception.NotImplementedException;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.util.CopyFile;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.Remote;
import javax.ejb.RemoveException;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

/**
 * Bean implementation class for Enterprise Bean: ConfigListSession
 * 
 * The Config List Session Bean provides the business methods for dealing
 * with the list of configuration files, and groups configuration elements
 * are interacted with via a static reference
 *
 */
@WebService(name = "ConfigList",
    targetNamespace = "http://www.pelvatra.com/svc/ConfigList",
    serviceName = "ConfigList"
)
@SOAPBinding(
    style = SOAPBinding.Style.DOCUMENT,
    use = SOAPBinding.Use.LITERAL,
    parameterStyle = SOAPBinding.ParameterStyle.WRAPPED
)
@WebContext(
    contextRoot = "/svc",
    urlPattern = "/ConfigList"
)
@Stateless(name = "ts/ConfigListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(ConfigListSession.class)
public class ConfigListSessionBean extends Manager implements ConfigListSession {

    private static Logger mLog = Logger.getLogger(ConfigListSessionBean.class);
    /**
     * Static caches shared by all bean instances; both are read and replaced only while holding
     * the ConfigListSessionBean class lock.
     */
    private static TSSSystemConfig sSystemConfig = null;
    private static TSSPortfolioUploadConfig sPortfolioUploadConfig = null;
    private static String mDeployDirectory;
    
    /**
     * Keyed by node IP address; each value is the JNDI environment built by getNodeJNDIEnvironment
     * and is reused for later lookups of that IP.
     */
    public static Hashtable<String, Hashtable> sNodeEnvironments = new Hashtable<String, Hashtable>();
    public static final String TYPE_NAME = "Config";
    
    /**
     *
     * @param pRequest - A XML representation of a TSSConfigList
     * @return String - A XML representation of a TSSConfigList
     */
    @WebMethod
    public String getLayoutConfig(String pRequest) throws BasinException {
        // Unmarshals the XML request, runs the get attempt and marshals the answer back; any
        // exception goes to handleException, and lReturnVal stays null unless marshalling
        // finished.
        String lReturnVal = null;
        try {
            TSSConfigList lInputParms = TSSConfigList.unmarshal(new StringReader(pRequest));
            StringWriter sw = new StringWriter();
            getLayoutConfigElement(lInputParms).marshal(sw);
            lReturnVal = sw.getBuffer().toString();
        } catch (Exception e) {
            this.handleException(e);
        }
        return lReturnVal;
    }
    
    /**
     *
     * @param pRequest - TSSConfigList
     * @return TSSConfigList - TSSConfigList
     */
    public TSSConfigList getLayoutConfigElement(TSSConfigList pRequest) throws Exception {
        // Returns the list produced by the LayoutConfigGetAttempt after the overridden runAttempt
        // has run it.
        return runAttempt(new LayoutConfigGetAttempt(pRequest)).getResult();
    }

    /**
     *
     * @param pRequest - String
     * @return String - Marshalled TSSConfigList
     */
    @WebMethod
    public String setLayoutConfig(String pRequest) throws BasinException {
        // Follows the same unmarshal, delegate and marshal path as getLayoutConfig, but through
        // setLayoutConfigElement, so a publish request is routed there too.
        String lReturnVal = null;
        try {
            TSSConfigList lInputParms = TSSConfigList.unmarshal(new StringReader(pRequest));
            StringWriter sw = new StringWriter();
            setLayoutConfigElement(lInputParms).marshal(sw);
            lReturnVal = sw.getBuffer().toString();
        } catch (Exception e) {
            this.handleException(e);
        }
        return lReturnVal;
    }

    public TSSConfigList setLayoutConfigPublishMultiUserElement(TSSConfigList pRequest) throws BasinException {
        TSSConfigList lResult = null;
        try {
            // Publishes through the multi-user attempt; its result is returned without the revert,
            // publisher and date stamping that setLayoutConfigElement applies to ordinary saves.
            lResult = this.runAttempt(new LayoutConfigPublishMultiUserAttempt(pRequest)).getResult();
        } catch (Exception e) {
            this.handleException(e);
        }
        return lResult;
    }
    
    /**
     *
     * @param pRequest - TSSConfigList
     * @return TSSConfigList - Updated TSSConfigList
     */
    public TSSConfigList setLayoutConfigElement(TSSConfigList pRequest) throws BasinException {

        TSSConfigList lResult = null;

        // Validate the request. Just handle Publish TreeConfig
        if(pRequest.getTSSConfigCount()==1){
            // Only a request with exactly one config can be routed to publishing; a multi-config
            // request that contains a publish entry goes through the ordinary set attempt.
            TSSConfig lConfig = pRequest.getTSSConfig(0);
            // The name is compared by reference against the enumerated type constant.
            if(lConfig.getConfigName()==TSSConfigConfigNameType.PUBLISHSCREENLAYOUT){
                return this.setLayoutConfigPublishMultiUserElement(pRequest);
            }
        }

        try {
            lResult = this.runAttempt(new LayoutConfigSetAttempt(pRequest)).getResult();
        } catch (Exception e) {
            this.handleException(e);
        }
        // Stamps only the first config of the result: revert cleared, publisher id set to "1", and
        // publication date set to the current time in epoch milliseconds.
        TSSConfig lConfig = lResult.getTSSConfig(0);
        lConfig.setRevert(false);
        lConfig.setPublisherUserID("1");
        Date d = new Date();
        lResult.getTSSConfig(0).setPublicationDate(d.getTime());
        return lResult;
    }

    /**
     * Contract spec:
     *   Input Parameters:  None
     *   Response: The layout config file
     * 
     * Since there is only one layout file this imply's nothing is needed for the request. but will be passed in to stay consistent to the contract.
     */
    @WebMethod
    public String getLayoutFilename(String pRequest) throws BasinException {
        String lReturnVal = null;
        try {
            // The request is still unmarshalled, so it must be valid TSSConfigList XML even though
            // the contract needs no input.
            TSSConfigList lInputParms = TSSConfigList.unmarshal(new StringReader(pRequest));
            StringWriter sw = new StringWriter();
            getLayoutFilenameElement(lInputParms).marshal(sw);
            lReturnVal = sw.getBuffer().toString();
        } catch (Exception e) {
            this.handleException(e);
        }
        return lReturnVal;
    }

    /**
     * Contract spec:
     *   Input Parameters:  None
     *   Response: The layout config file
     * 
     * Since there is only one layout file this imply's nothing is needed for the request. but will be passed in to stay consistent to the contract.
     */
    public TSSConfigList getLayoutFilenameElement(TSSConfigList pRequest) throws BasinException {
        return runAttempt(new LayoutConfigGetFilenameAttempt(pRequest)).getResult();
    }

    /**
     *@return long - System Time in long format
     */
    @WebMethod
    public long getSystemTime() throws Exception {
        // Milliseconds since the epoch by the server clock.
        Date d = new Date();
        return d.getTime();
    }

    
    /**
     *
     * @return TSSSystemConfig - The object service representation of the system config
     */
    @Override
    public TSSSystemConfig getSystemConfigElement() throws BasinException {
        // The class lock covers every instance because the cache is static. The cache reloads when
        // it is empty or when CheckConfigUpdatedAttempt reports the file changed; when empty,
        // short-circuiting skips the check. The load calls getDirectResult instead of going
        // through runAttempt, and a failure keeps the previous cache and rethrows carrying only
        // the message text.
        synchronized (ConfigListSessionBean.class) {
            if (sSystemConfig == null || this.isConfigUpdated("/home/tsdata/system-config.xml")) {
                try {
                    SystemConfigGetAttempt mSCGA = new SystemConfigGetAttempt();
                    sSystemConfig = mSCGA.getDirectResult();
                } catch (Exception e) {
                    throw new BasinException("Error getting system config element\n" + e.getMessage());
                }
            }
        }
        return sSystemConfig;
    }
    
    private boolean isConfigUpdated(String pFilename) throws BasinException {
        // Runs a CheckConfigUpdatedAttempt for the given path and returns its result as the
        // changed flag.
        return runAttempt(new CheckConfigUpdatedAttempt(pFilename)).getResult();
    }

    /**
     *
     * @param pConfig - TSSSystemConfig
     */
    public void setSystemConfigElement(TSSSystemConfig pConfig) throws BasinException {
        // Stores through the attempt outside the lock, then caches the config the attempt
        // returned, not pConfig, under the same class lock that getSystemConfigElement reads with.
        TSSSystemConfig lConfig = runAttempt(new SystemConfigSetAttempt(pConfig)).getResult();
        synchronized (  ConfigListSessionBean.class ) {
            sSystemConfig = lConfig;
        }
    }

    @WebMethod
    public String getSystemConfig() throws BasinException {
        String lResult = null;
        // Loads or reloads the config before marshalling, so a failed load throws before any XML
        // is built.
        TSSSystemConfig lSystemConfig = this.getSystemConfigElement();
        StringWriter sw = new StringWriter();
        try {
            lSystemConfig.marshal(sw);
            lResult = sw.getBuffer().toString();
        } catch (Exception e) {
            this.handleException(e);
        }
        return lResult;
    }

    @WebMethod
    public void setSystemConfig(String pConfig) throws BasinException {
        TSSSystemConfig lSystemConfig = null;
        try {
            // A parse error goes to handleException before the store is attempted.
            lSystemConfig = TSSSystemConfig.unmarshal(new StringReader(pConfig));
        } catch (Exception e) {
            this.handleException(e);
        }
        this.setSystemConfigElement(lSystemConfig);
    }
    
    @WebMethod
    public String getPortfolioUploadConfig() throws BasinException {
        String lResult = null;
        TSSPortfolioUploadConfig lSystemConfig = this.getPortfolioUploadConfigElement();
        StringWriter sw = new StringWriter();
        try {
            lSystemConfig.marshal(sw);
            lResult = sw.getBuffer().toString();
        } catch (Exception e) {
            this.handleException(e);
        }
        return lResult;
    }

    public TSSPortfolioUploadConfig getPortfolioUploadConfigElement() throws BasinException {
        // Loaded on first use and then served from the static cache; unlike the system config it
        // is never checked for file changes, so only setPortfolioUploadConfigElement replaces it.
        synchronized (ConfigListSessionBean.class){
           if(sPortfolioUploadConfig == null){
               sPortfolioUploadConfig = runAttempt(new PortfolioUploadConfigGetAttempt()).getResult();
           }
        }
        return sPortfolioUploadConfig;
    }

    /**
     *
     * @param pConfig - TSSPortfolioUploadConfig
     */
    public void setPortfolioUploadConfigElement(TSSPortfolioUploadConfig pConfig) throws BasinException {
        // The cache takes the config returned by the attempt, once the store has run.
        TSSPortfolioUploadConfig lConfig = runAttempt(new PortfolioUploadConfigSetAttempt(pConfig)).getResult();
        synchronized (ConfigListSessionBean.class){
           sPortfolioUploadConfig = lConfig;
        }
    }

    /**
     *
     * @return TSSNodeConfigList - The node config list element
     */
    @Override
    public synchronized TSSNodeConfigList getNodeConfigListElement() throws BasinException {
        // Fetches the list anew on each call; the lock is only this instance's monitor, so calls
        // on different bean instances can overlap.
        return runAttempt(new NodeConfigGetAttempt()).getResult();
    }

    /**
     * Copies the file into the given directory unless it already exists there
     */
    protected void copyFile(File pSrcFile, String pDestFileDir)throws Exception {
    	// The destination keeps the source file's name; an existing file there is left untouched
    	// rather than overwritten.
    	File lDstFile = new File(pDestFileDir, pSrcFile.getName());
        if(!lDstFile.exists()) {
            CopyFile.copy(pSrcFile.getAbsolutePath(), lDstFile.getAbsolutePath());
        }
    }

    /**
     *
     * @param pConfig - TSSNodeConfigList to store
     */
    public synchronized void setNodeConfigListElement(TSSNodeConfigList pConfig) throws BasinException {
        try {
            runAttempt(new NodeConfigSetAttempt(pConfig));
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Adds the node unless a node with the same IP address is already listed
     * @param pNode - TSSNodeConfig to add
     */
    public synchronized void addNodeConfig(TSSNodeConfig pNode) throws BasinException {
        // The class lock makes reading, checking and writing the node list one step across all
        // instances, so two concurrent adds cannot each save a list that lacks the other's node;
        // the nested calls to the synchronized get and set methods re-enter this instance's
        // monitor, which Java monitors allow.
        synchronized (ConfigListSessionBean.class) {
        try {
            TSSNodeConfigList lConfig = this.getNodeConfigListElement();
            Iterator lNodes = lConfig.getTSSNodeConfigAsReference().iterator();
            while(lNodes.hasNext()) {
                TSSNodeConfig lCurNode = (TSSNodeConfig) lNodes.next();
                // Matches by IP address alone; finding a duplicate returns without saving, so
                // adding a node whose address is already listed leaves the list unchanged.
                if(lCurNode.getNodeIpAddr().equals( pNode.getNodeIpAddr() )) {
                    return;
                }
            }
            // Appends to the fetched list and writes the whole list back.
            lConfig.addTSSNodeConfig(pNode);
            this.setNodeConfigListElement(lConfig);
        } catch (Exception e) {
            handleException(e);
        }
        }
    }
    /**
     * Removes the first node with the same IP address
     * @param pNode - TSSNodeConfig to remove
     */
    public synchronized void removeNodeConfig(TSSNodeConfig pNode) throws BasinException {
        // Holds the class lock for the same read, modify and write reason as addNodeConfig.
        synchronized (ConfigListSessionBean.class) {
        try {
            TSSNodeConfigList lConfig = this.getNodeConfigListElement();
            Iterator lNodes = lConfig.getTSSNodeConfigAsReference().iterator();
            while(lNodes.hasNext()) {
                TSSNodeConfig lCurNode = (TSSNodeConfig) lNodes.next();
                // Removes and saves only the first node with that address: for nodes listed as A,
                // B, A, removing A leaves B, A. When no node matches, nothing is written.
                if(lCurNode.getNodeIpAddr().equals( pNode.getNodeIpAddr() )) {
                    lConfig.removeTSSNodeConfig(lCurNode);
                    this.setNodeConfigListElement(lConfig);
                    return;
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        }
    }

    @Override
    public Hashtable getNodeJNDIEnvironment(TSSNodeConfig pNode) {
        Hashtable lEnv = null;
        synchronized (ConfigListSessionBean.sNodeEnvironments) {
            lEnv = ConfigListSessionBean.sNodeEnvironments.get(pNode.getNodeIpAddr());
            if(lEnv == null) {
                lEnv = new Hashtable();
                lEnv.put( javax.naming.Context.INITIAL_CONTEXT_FACTORY, "org.jnp.interfaces.NamingContextFactory" );
                lEnv.put( javax.naming.Context.URL_PKG_PREFIXES,"org.jboss.naming:org.jnp.interfaces" );
                lEnv.put( javax.naming.Context.PROVIDER_URL, "jnp://" + pNode.getNodeIpAddr() + ":1099");
                ConfigListSessionBean.sNodeEnvironments.put(pNode.getNodeIpAddr(), lEnv);
            }
        }
        return lEnv;
    }

    public synchronized TSSBackupConfig getBackupConfigElement() throws BasinException {
        try {
            return runAttempt(new BackupConfigGetAttempt()).getResult();
        } catch (Exception e) {
            this.handleException(e);
        }
        // Reached only when the exception handler returns instead of throwing.
        return null;
    }

    /**
     * @param pConfig - TSSBackupConfig
     */
    public synchronized void setBackupConfigElement(TSSBackupConfig pConfig) throws BasinException {
        try {
            BackupConfigSetAttempt lAttempt = new BackupConfigSetAttempt(pConfig);
            runAttempt(lAttempt);
        } catch (Exception e) {
            this.handleException(e);
        }
    }

    @WebMethod
    public String getBackupConfig() throws BasinException {
        String lResult = null;
        TSSBackupConfig lSystemConfig = this.getBackupConfigElement();
        StringWriter sw = new StringWriter();
        try {
            lSystemConfig.marshal(sw);
            lResult = sw.getBuffer().toString();
        } catch (Exception e) {
            this.handleException(e);
        }
        return lResult;
    }

    /**
     *
     * @param pConfig - A XML representation of a TSSBackupConfig
     */
    @WebMethod
    public void setBackupConfig(String pConfig) throws BasinException {
        TSSBackupConfig lBackupConfig = null;
        try {
            // A parse error goes to handleException before the store is attempted.
            lBackupConfig = TSSBackupConfig.unmarshal(new StringReader(pConfig));
        } catch (Exception e) {
            this.handleException(e);
        }
        this.setBackupConfigElement(lBackupConfig);
    }

    public String getServerIP() throws Exception {
        // Looks only at the interface named eth0.
        NetworkInterface lEth0 = NetworkInterface.getByName("eth0");

        // A machine without eth0 falls through to the local host's address.
        Enumeration<InetAddress> lIps = lEth0 == null ? java.util.Collections.<InetAddress>emptyEnumeration() : lEth0.getInetAddresses();

        while(lIps.hasMoreElements()) {
            InetAddress lCurAddr = lIps.nextElement();
            if(!lCurAddr.getHostName().equalsIgnoreCase("localhost") && !lCurAddr.getHostName().equalsIgnoreCase("127.0.0.1") && lCurAddr.getHostAddress().contains(":")==false)
                return lCurAddr.getHostAddress();
        }

        // Also reached when eth0 exists but none of its addresses qualify.
        return InetAddress.getLocalHost().getHostAddress();
    }

    
    /**
     * Creates Command with <TSSCredentialList>
     * @param pCredential - TSSCredential
     * @return TSSCacheCommand
     */
    protected TSSCacheCommand getCredentialCommand(TSSCredential pCredential) {
        // Wraps the single credential in a new one-element credential list on an otherwise empty
        // command.
        TSSCacheCommand lCommand = new TSSCacheCommand();
        TSSCredentialList lCredList = new TSSCredentialList();
        lCredList.addTSSCredential(pCredential);

        lCommand.setTSSCredentialList(lCredList);

        return lCommand;
    }

    @WebMethod(exclude=true)
    public CacheCommand refresh(TSSCacheCommand pRequest) throws FinderException, NamingException, BasinException, CreateException {
        // refresh, refreshCommandInternal, create, update and delete each reject the inherited
        // cache-command operations by throwing BasinException; all except refreshCommandInternal
        // are also kept out of the SOAP interface.
        throw new BasinException("Method is not supported by ConfigManager");
    }

    public CacheCommand refreshCommandInternal() throws FinderException, NamingException, BasinException, CreateException {
        throw new BasinException("Method is not supported by ConfigManager");
    }
  
    @WebMethod(exclude=true)
    public List create(TSSCacheCommand pConfig) throws FinderException, NamingException, BasinException, CreateException {
        throw new BasinException("Method is not supported by ConfigManager");
    }

    @WebMethod(exclude=true)
    public List update(TSSCacheCommand pConfig) throws FinderException, NamingException, BasinException, CreateException {
        throw new BasinException("Method is not supported by ConfigManager");
    }
    
    @Override
    public <T extends IAttempt> T runAttempt(T attempt) throws BasinException {
        // Calls to runAttempt in this bean end up here: on success Manager's result is returned,
        // and on failure handleException receives the exception; if that returns, the attempt
        // itself comes back holding whatever result it had.
        try {
            return super.runAttempt(attempt);
        } catch (Exception e) {
            this.handleException(e);
            return attempt;
        }
    }
    
    @WebMethod(exclude=true)
    public List delete(TSSCacheCommand pConfig) throws FinderException, NamingException, BasinException, CreateException, RemoveException {
        throw new BasinException("Method is not supported by ConfigManager");
    }

    protected List getItems(TSSCacheCommand pConfig) {
        // Calling it throws NotImplementedException.
        throw new NotImplementedException();
    }

    protected String getTypeName() {
        // Same text as TYPE_NAME.
        return "Config";
    }

    protected TSSCacheCommandChangeTargetType getChangeTarget() {
        // No change target is defined for config commands.
        return null;
    }

}
