/*
 * Exposes filename checks for entry files as a SOAP web service on a stateless session bean, and
 * rejects every cache change request. checkFilename and checkFilenameWithoutPrefix each build a
 * check attempt, read its result directly, and pass any exception to the inherited
 * handleException. Cache work runs only through refreshCommandInternal and internalResetCache.
 * refreshCommandInternal runs a refresh attempt via the inherited runAttempt, and
 * internalResetCache closes and reopens the entry-file cache. getTypeName and getChangeTarget give
 * the base class this bean's type name and a null change target.
 */
package com.pelvatra.basin.entry.file;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entry.file.attempt.CheckEntryFilenameAttempt;
import com.pelvatra.basin.entry.file.attempt.CheckEntryFilenameWithoutPrefixAttempt;
import com.pelvatra.basin.entry.file.attempt.EntryFileRefreshCommandAttempt;
import com.pelvatra.basin.exception.NotImplementedException;
import com.pelvatra.basin.interfaces.EntryFileListSession;

import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.jboss.ws.api.annotation.WebContext;

/**
 * The document/literal wrapped binding means each operation's parameters arrive wrapped in one
 * element named after the operation, and container transactions are not supported for any method.
 */
@WebService(
		name = "EntryFileList", 
		targetNamespace = "http://www.service-vendor.example/svc/EntryFileList",
		serviceName = "EntryFileList")
@SOAPBinding(
		style = SOAPBinding.Style.DOCUMENT,
		use = SOAPBinding.Use.LITERAL, 
		parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/EntryFileList")
@Stateless(name="ts/EntryFileListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(EntryFileListSession.class)
public class EntryFileSessionBean extends Manager implements EntryFileListSession {
	
	public static final String TYPE_NAME = "TSSEntryFile"; 

	@WebMethod()
	public String checkFilename(String pFilename) throws Exception {
		// Stays null if the check throws and handleException returns without throwing, so callers
		// must be ready for a null reply.
		String result = null;
		try {
			CheckEntryFilenameAttempt attempt = new CheckEntryFilenameAttempt(pFilename);
			// The result is read straight from the attempt, without going through runAttempt as
			// refreshCommandInternal does.
			result = attempt.getDirectResult();
		} catch (Exception e) {
			handleException(e);
		}
		return result;
	}
	@WebMethod()
	public String checkFilenameWithoutPrefix(String pFilename) throws Exception {
		String result = null;
		// Same flow as checkFilename, but with the prefix-less check attempt, and it also returns
		// null on a handled failure.
		try {
			CheckEntryFilenameWithoutPrefixAttempt attempt = new CheckEntryFilenameWithoutPrefixAttempt(pFilename);
			result = attempt.getDirectResult();
		} catch (Exception e) {
			handleException(e);
		}
		return result;
	}
	
	/**
	 * Not published as a SOAP operation, and any call, whatever the request holds, ends in a
	 * BasinException.
	 */
	@WebMethod(exclude=true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		throw new BasinException("Not Supported by File Manager");
	}
	
	public CacheCommand refreshCommandInternal() throws Exception {
		EntryFileRefreshCommandAttempt attempt = new EntryFileRefreshCommandAttempt();
		runAttempt(attempt);
		return attempt.getResult();
	}
	
	@WebMethod(exclude=true)
	public List create(TSSCacheCommand pRequest) throws Exception {
		throw new BasinException("Not Supported by File Manager");
	}

	@WebMethod(exclude=true)
	public List update(TSSCacheCommand pRequest) throws Exception {
		throw new BasinException("Not Supported by File Manager");
	}
	
	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand pRequest) throws Exception {
		throw new BasinException("Not Supported by File Manager");
	}

	protected List getItems(TSSCacheCommand command) {
		throw new NotImplementedException();
	}

	protected String getTypeName() {
		return TYPE_NAME;
	}

	protected void internalResetCache() throws Exception {
		// close the cache and open it again
		CacheUtils.closeEntryFileCache();
		CacheUtils.getEntryFileCache();
	}

	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		// no change target for entry files
		return null;
	}
	

}
