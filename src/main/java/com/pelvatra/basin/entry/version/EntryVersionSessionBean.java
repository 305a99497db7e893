/*
 * Publishes an empty dummy SOAP operation for entry versions on a stateless session bean, and
 * rejects every cache change request with a BasinException. refreshCommandInternal runs a refresh
 * attempt through the inherited runAttempt and returns its result. internalResetCache closes and
 * then reopens the entry-version cache. getTypeName and getChangeTarget give the base class this
 * bean's type name and a null change target.
 */
package com.pelvatra.basin.entry.version;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entry.version.attempt.EntryVersionRefreshCommandAttempt;
import com.pelvatra.basin.exception.NotImplementedException;
import com.pelvatra.basin.interfaces.EntryVersionSession;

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
		name = "EntryVersion", 
		targetNamespace = "http://www.service-vendor.example/svc/EntryVersion",
		serviceName = "EntryVersion")
@SOAPBinding(
		style = SOAPBinding.Style.DOCUMENT,
		use = SOAPBinding.Use.LITERAL, 
		parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/EntryVersion")
@Stateless(name="ts/EntryVersionSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(EntryVersionSession.class)
public class EntryVersionSessionBean extends Manager implements EntryVersionSession {
	
	public static final String TYPE_NAME = "TSSEntryVersion"; 
	
	@WebMethod public void dummy() {
		
	}
	
	@WebMethod(exclude=true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		// The request is never read, so a refresh through this method always fails;
		// refreshCommandInternal is the path that runs the refresh attempt.
		throw new BasinException("Not Supported by Version Manager");
	}
	
	public CacheCommand refreshCommandInternal() throws Exception {
		// runAttempt hands back the attempt it ran, and the result is read from that returned
		// instance.
		EntryVersionRefreshCommandAttempt attempt = runAttempt(new EntryVersionRefreshCommandAttempt());
		return attempt.getResult();
	}
	
	@WebMethod(exclude=true)
	public List create(TSSCacheCommand pRequest) throws Exception {
		// Like update and delete, this method is kept out of the SOAP contract and rejects any
		// request before looking at its contents.
		throw new BasinException("Not Supported by Version Manager");
	}

	@WebMethod(exclude=true)
	public List update(TSSCacheCommand pRequest) throws Exception {
		throw new BasinException("Not Supported by Version Manager");
	}
	
	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand pRequest) throws Exception {
		throw new BasinException("Not Supported by Version Manager");
	}

	protected List getItems(TSSCacheCommand command) {
		throw new NotImplementedException();
	}

	protected String getTypeName() {
		return TYPE_NAME;
	}

	protected void internalResetCache() throws Exception {
		// close the cache and open it again
		CacheUtils.closeEntryVersionCache();
		CacheUtils.getEntryVersionCache();
	}

	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		// no change target for entry versions
		return null;
	}
	

}
