/*
 * Receives client status reports over a SOAP web service as a stateless bean built on Manager.
 * update is the only operation that does work: for each TSSClientStatus in the request it logs a
 * compact XML line and runs a ClientStatusUpdateAttempt through the inherited runAttempt. refresh,
 * create, find, delete and refreshCommandInternal all throw BasinException with "Not Supported.".
 * The remaining protected overrides give Manager the item list, type name, cache reset and change
 * target for this type.
 */
package com.pelvatra.basin.clientstatus;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.clientstatus.attempt.ClientStatusUpdateAttempt;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSClientStatus;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.interfaces.ClientStatusListSession;

import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

@WebService(
		name="ClientStatusList",
		targetNamespace="http://www.vendor.example/svc/ClientStatusList",
		serviceName="ClientStatusList"
)
@SOAPBinding(
		style=SOAPBinding.Style.DOCUMENT, 
		use=SOAPBinding.Use.LITERAL,
		parameterStyle=SOAPBinding.ParameterStyle.WRAPPED
)
@WebContext(
		contextRoot="/svc",
		urlPattern="/ClientStatusList"
)
@Stateless(name="ts/ClientStatusListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
public class ClientStatusListSessionBean extends Manager implements ClientStatusListSession {
	/**
	 * A named logger category rather than one named after the class, so client status lines can be
	 * routed to their own log output.
	 */
	private static final Logger mLog = Logger.getLogger("status.log.client");
    public static final String SEQUENCE_NUMBER_ERROR_SUMMARY = "/home/tsdata/sequence_number_error_summary.txt";
    public static final String SEQUENCE_NUMBER_ERROR_DETAIL = "/home/tsdata/sequence_number_error_detail.txt";
    public static final String LOCAL_SERVER_DATA_ERROR_SUMMARY = "/home/tsdata/local_server_error_summary.txt";
    public static final String LOCAL_SERVER_DATA_ERROR_DETAIL = "/home/tsdata/local_server_error_detail.txt";
    public static final String CLIENT_VALIDATION_ERROR = "/home/tsdata/client_validation_error.txt";

	public static final String TYPE_NAME = "TSSClientStatus";
	
	/**
	 * Within this class, this is the only web method that is not excluded.
	 */
	@WebMethod
	public void dummy() { }

	public CacheCommand refreshCommandInternal() throws Exception {
		throw new BasinException("Not Supported.");
	}
	
	@WebMethod (exclude=true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		throw new BasinException("Not Supported.");
	}
	
	@WebMethod (exclude=true)
	public List create(TSSCacheCommand request) throws Exception {
		throw new BasinException("Not Supported.");
	}

	@WebMethod (exclude=true)
	public CacheCommand find(TSSCacheCommand request) throws Exception {
		throw new BasinException("Not Supported.");
	}
	
	/**
	 * The status list is read from the request again on every iteration. A request without a list
	 * throws NullPointerException. An empty list is returned whatever the attempts did.
	 */
	@WebMethod (exclude=true)
	public List update(TSSCacheCommand request) throws Exception {
    	ClientStatusUpdateAttempt attempt;
    	TSSClientStatus curStat;
    	
    	for(int i=0;i<request.getTSSClientStatusList().getTSSClientStatusCount();i++) {
    		curStat = request.getTSSClientStatusList().getTSSClientStatus(i);
    		mLog.debug(statusToLogString(curStat));
    		
			attempt = new ClientStatusUpdateAttempt(curStat);
			runAttempt(attempt);
    	}
    	
        return new LinkedList();
	}
	
	/**
	 * Produces a line such as <Client loginID='g' username='u' contact='c'> followed by the
	 * process status XML and </Client>.
	 */
	private String statusToLogString(final TSSClientStatus status) {
		String guid = status.getLoginID();
		String username = "";
		String contname = "";
		String stat = "";
		
		// Without a process status the whole line is an empty string, even when a loginID is
		// present.
		if (status.getTSSClientProcessStatus() == null) {
			return "";
		}
		
		try {
	        StringWriter sw = new StringWriter(1024);
	        status.getTSSClientProcessStatus().marshal(sw);
	        // Strips the XML declaration and default namespace attributes. For example, <?xml
	        // version="1.0"?><s xmlns="n"> becomes <s>.
	        stat = sw.toString().replaceAll("<\\?[^?]*\\?>","").replaceAll(" xmlns=\"[^\"]*\"","");
		   
	        // Names are looked up only for a non-blank loginID. The contact name comes from the
	        // entity cache under the login's own ID; if no entity is found, the resulting
	        // exception is caught below, leaving username set and contact empty.
	        if (guid != null && guid.trim().length() != 0) {
	            TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(guid);
	            if (login != null) {
	            	username = login.getUsername();
	            	contname = CacheUtils.getEntityCache().getMarshalledItem(login.getLoginID()).getName();
	            }
	        }
		}
		catch (Exception e) {
			// Whatever fields were filled before the failure are still written into the line.
			mLog.error("Failed to serialize client status: ", e);
		}

		return 		    
	    new StringBuffer(1024).append("<Client loginID='").append(guid).append("' ").
	    append("username='").append(username).append("' ").
	    append("contact='").append(contname).append("'>").
	    append(stat).append("</Client>").toString();
	}
	
	/**
	 * Returns null when the command or its status list is missing, rather than an empty list.
	 */
	protected List getItems(TSSCacheCommand command) {
		if (command==null||command.getTSSClientStatusList()==null) {
			return null;
		} else {
			return command.getTSSClientStatusList().getTSSClientStatusAsReference();
		}
	}
	
	protected String getTypeName() {
		return TYPE_NAME;
	}

	@WebMethod (exclude=true)
	public List delete(TSSCacheCommand request) throws Exception {
		throw new BasinException("Not Supported.");
	}


	/**
	 * The order matters: the cache is closed first and then obtained again; reversing the calls
	 * would close the cache that was just obtained.
	 */
	protected void internalResetCache() throws Exception {
		CacheUtils.closeClientStatusCache();
		CacheUtils.getClientStatusCache();
	}

	/**
	 * This type supplies no change target.
	 */
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return null;
	}
}
