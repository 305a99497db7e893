/*
 * Serves credential requests as a stateless remote bean and SOAP endpoint. Create, update and
 * delete each wrap the request in an attempt run through runAttempt. The performCUD override takes
 * create and delete results, groups credential IDs by login, and notifies each login's users.
 * setCredentials replaces an actor's credential set after a permission check. It refreshes each
 * user's contact and bounces sessions whose hold on the TamaleCompliance credential changes. The
 * loginHasCredential overloads resolve credential and login from several kinds of key and end in
 * the login object's hasPermission.
 */
package com.pelvatra.basin.credential;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.attempt.BounceSessionAttempt;
import com.pelvatra.basin.credential.attempt.CredentialCreateAttempt;
import com.pelvatra.basin.credential.attempt.CredentialDeleteAttempt;
import com.pelvatra.basin.credential.attempt.CredentialFindAttempt;
import com.pelvatra.basin.credential.attempt.CredentialRefreshAttempt;
import com.pelvatra.basin.credential.attempt.CredentialUpdateAttempt;
import com.pelvatra.basin.credential.attempt.SetCredentialsAttempt;
import com.pelvatra.basin.credential.utils.PermissionUtil;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.interfaces.CredentialListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.object.TSEntity;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TypeClass;
import com.pelvatra.basin.validate.GuardedOperation;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

/**
 * Worker methods for the Credential EJBs.
 * 
 */
@Stateless(name = "ts/CredentialListSession")
@TransactionAttribute(value = TransactionAttributeType.NOT_SUPPORTED)
@Remote (CredentialListSession.class)
// Add WebService annotations in order to expose as a SOAP service
@WebService(name = "CredentialList", targetNamespace = "http://www.vendor.example/svc/CredentialList", serviceName = "CredentialList")
@WebContext (contextRoot = "/svc", urlPattern = "/CredentialList")
@SOAPBinding (style = SOAPBinding.Style.DOCUMENT,     use = SOAPBinding.Use.LITERAL, 
			  parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
public class CredentialListSessionBean extends Manager 
implements CredentialListSession
{
	private static Logger mLog = Logger.getLogger(CredentialListSession.class);
	
	// The only method in this class marked @WebMethod without exclude=true.
	@WebMethod
	public void dummy() { }

	public CacheCommand refreshCommandInternal() throws Exception
	{
		CredentialRefreshAttempt attempt = new CredentialRefreshAttempt();
		runAttempt(attempt);
		return (CacheCommand)attempt.getResult();
	}
	
	@WebMethod(exclude=true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception
	{
		// The request is ignored, so every refresh reloads all credentials.
		return refreshCommandInternal();
	}

	@WebMethod(exclude=true)
	public CacheCommand find(TSSCacheCommand request) throws Exception {
		// Tries each credential in order and returns the first non-null find result. For example,
		// if the first credential finds nothing and the second does, the second's result is
		// returned and any later ones are never tried. An empty list, or no match at all, returns
		// null.
		for (int i = 0; i < request.getTSSCredentialList().getTSSCredentialCount(); i++)
		{
		   TSSCredential cred = request.getTSSCredentialList().getTSSCredential()[i];
		   CredentialFindAttempt attempt = new CredentialFindAttempt(cred);
		   runAttempt(attempt);
		   if (attempt.getResult() != null)
			   return attempt.getResult();
		}
		return null;
	}

	@WebMethod(exclude=true)
	public List create(TSSCacheCommand request) 
	throws Exception {
		return runAttempt(new CredentialCreateAttempt(
				request)).getResult();
	}

	@WebMethod(exclude=true)
	public List update(TSSCacheCommand request) 
		throws Exception {
	return runAttempt(new CredentialUpdateAttempt(
			request)).getResult();
	}
	
	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand request) 
	throws Exception {
		return runAttempt(new CredentialDeleteAttempt(
			request)).getResult();
	}
	
	@Override
	protected List performCUD(CUDOperation oper, TSSCacheCommand request, boolean checkPermissions) throws BasinException {
		List<CacheCommand> result = super.performCUD(oper, request, checkPermissions);
		// Only Create and Delete send notifications. Update results are returned without any.
		if (result != null && (oper == CUDOperation.Create || oper == CUDOperation.Delete)) {
			Map<String,Set<String>> loginCreds = new HashMap<String,Set<String>>();
			for (CacheCommand cc : result) {
				// Only CredentialListCacheCommand results are inspected, and credentials with no
				// LoginID are skipped.
				if (cc instanceof CredentialListCacheCommand) {
					Iterator iter = cc.getMarshalledContents().iterator();
					while (iter.hasNext()) {
						TSSCredential cred = (TSSCredential)iter.next();
						if (cred.getLoginID() != null) {
							// Groups credential IDs by login. Results holding C1 and C2 for login
							// L and C3 for login M give {L: {C1, C2}, M: {C3}}.
							Set<String> creds = loginCreds.get(cred.getLoginID());
							if (creds == null)
								loginCreds.put(cred.getLoginID(), creds = new HashSet<String>());
							creds.add(cred.getCredentialID());
						}
					}
				}
			}
			for (String actor : loginCreds.keySet()) {
				try {
					// The login ID is looked up as an entity and cast to a team to get its users.
					// The grouped IDs are passed as the added set on Create or the removed set on
					// Delete, and the other set is empty. A failure is wrapped in a
					// BasinException, so the remaining logins are not notified.
					notifyCredentialChanges(
						((TSEntity.Team)(Object)TSObject.getByID(TypeClass.Type.Entity, actor)).getUsers(),
						oper == CUDOperation.Create ? loginCreds.get(actor) : new HashSet<String>(),
						oper == CUDOperation.Delete ? loginCreds.get(actor) : new HashSet<String>(),
						false);
				} catch (Exception e)         { throw new BasinException(e); }
			}
		}
		return result;
	}

	protected List getItems(TSSCacheCommand command)
	{
		List rList = null;
		if (command != null && command.getTSSCredentialList() != null)
			rList = command.getTSSCredentialList().getTSSCredentialAsReference();
		return rList;
	}
	
	protected String getTypeName()
	{
		return TYPE_NAME;
	}
	
	public static final String TYPE_NAME = "TSSCredential";
	
	public TSSCredential getLoginCredential(TSSCredential cred, String loginID)
	{
		// Builds a new credential copying only ID, name, provider and external identifier, with
		// the login ID replaced by the given one.
		TSSCredential loginCred = new TSSCredential();
		loginCred.setCredentialID(cred.getCredentialID());
		loginCred.setCredentialName(cred.getCredentialName());
		loginCred.setCredentialProvider(cred.getCredentialProvider());
		loginCred.setExternalIdentifier(cred.getExternalIdentifier());
		loginCred.setLoginID(loginID);
		return loginCred;
	}
	
	/**
	 * Sets the list of credentials associated with the given actor from pList,
	 * adding new credentials and removing those not specified on pList.
	 * 
	 * pLoginID is checked for the permissions needed to add or remove credentials.
	 * 
	 */
	public void setCredentials(Collection pList, String actor, String pProviderName, String pLoginID)
	throws BasinException
	{	
		try
		{
			// The attempt is built before it runs so that its added and removed sets can decide
			// which permissions to check first. Only additions produce the Create name, only
			// removals the Delete name, and both produce the same name twice. Nothing to change
			// means no permission check at all.
			SetCredentialsAttempt at = new SetCredentialsAttempt(actor, pList, pProviderName);
			
			List<String> perms = new LinkedList<String>();
			
			if (!at.getAddedCredentials().isEmpty()) 	perms.add(getCredentialPermissionName(GuardedOperation.Create));
			if (!at.getRemovedCredentials().isEmpty()) 	perms.add(getCredentialPermissionName(GuardedOperation.Delete));
			
			if (!perms.isEmpty()) PermissionUtil.checkPermission(pLoginID,perms);
			
			TSEntity[] users = ((TSEntity.Team)(Object)TSObject.getByID(TypeClass.Type.Entity, actor)).getUsers();
			TSObject compcred = TSObject.getByName(TypeClass.Type.Credential, "TamaleCompliance");
			// Records which users held the compliance credential before the attempt runs, so the
			// holding can be compared afterwards.
			Set<String> hadComp = new HashSet<String>();
			if (compcred != null)
				for (TSEntity u : users)
					if (loginHasCredential(u, compcred.getID())) hadComp.add(u.getID());
			
			// The attempt runs and its result is sent to the cache between the two compliance
			// checks.
			sendToCache(runAttempt(at).getResult());
			
			List<TSEntity> changed = new LinkedList<TSEntity>(), unchanged = new LinkedList<TSEntity>();
			for (TSEntity u : users)
				(compcred != null && loginHasCredential(u, compcred.getID()) != hadComp.contains(u.getID()) ? changed : unchanged).add(u);
			notifyCredentialChanges(changed.toArray(new TSEntity[0]),
				at.getAddedCredentials().keySet(), at.getRemovedCredentials().keySet(),	false);
			notifyCredentialChanges(unchanged.toArray(new TSEntity[0]),
				new HashSet<String>(), new HashSet<String>(), false);
				
		}
		catch (Exception e)
		{
			handleException(e);
		}
	}

	private void notifyCredentialChanges(TSEntity[] users, Set<String> added, Set<String> removed, boolean checkLoginHadComp) throws Exception {
		// For each user, the contact is refreshed from the cached login. Each user's failure is
		// logged and does not stop the rest.
		LoginSession logmgr = EjbUtil.getInstance(LoginSession.class);
		TSObject compcred = TSObject.getByName(TypeClass.Type.Credential, "TamaleCompliance");
		// newcomp is true only when the compliance credential is among the added IDs.
		boolean newcomp = compcred != null && added.contains(compcred.getID());
		for (TSEntity u : users) {
			try {
				logmgr.updateContactAfterLoginChange(CacheUtils.getLoginCache().getMarshalledItem(u.getID()));
				// Bounce the session when the compliance credential is gained or lost
				if (compcred != null && (newcomp || removed.contains(compcred.getID()))) {
					// With checkLoginHadComp false, as at every call site here, any gain or loss
					// of the compliance credential bounces the session. With true, it bounces only
					// when the user's current holding differs from newcomp.
					if (!checkLoginHadComp || (loginHasCredential(u, compcred.getID()) != newcomp))
						new BounceSessionAttempt(u.content(TSSLogin.class)).performAttempt();
				}
			} catch (Exception e) {
				mLog.error("Failed to process credential change notification: ", e);
			}
		}
	}
	
	/**
	 * Returns true if the current login has the specified credential and false if it
	 * does not.
	 * 
	 */
	@WebMethod(exclude=true)
	public boolean loginHasCredential(String credential, String loginID)
	throws Exception
	{
		TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(loginID);
		// The credential is resolved by external ID first and then by credential ID.
		TSSCredential cred = CacheUtils.getCredentialCache().getCredentialByExternalID(credential);
		if (cred == null && (cred = CacheUtils.getCredentialCache().getMarshalledItem(credential)) == null) {
			mLog.error("Invalid credential ID '"+credential+"' ignored at: ", new Exception("Traceback"));
			return false;
		}
		// The login is tried as a login ID, then a username, then an email, then a session ID. A
		// credential or login that cannot be resolved is logged with a traceback and answered
		// false instead of throwing.
		if (login == null && (login = CacheUtils.getLoginCache().getLoginByUsername(loginID)) == null && 
				(login = CacheUtils.getLoginCache().getLoginByEmail(loginID)) == null && 
				(login = CacheUtils.getLoginCache().getLoginBySessionID(loginID)) == null) {
			mLog.error("Invalid login ID '"+loginID+"' ignored at: ", new Exception("Traceback"));
			return false;
		}
		return loginHasCredential(cred, login);
	}

	/**
	 * Returns true if the current login has the specified credential and false if it
	 * does not. Only checks via login ID, not General ID as well.
	 * 
	 */
	@WebMethod(exclude=true)
	public boolean loginHasCredential(TSSCredential pCred, TSSLogin pLogin) 
	throws Exception
	{
		// Uses only the login's ID and passes it to the String overload.
		return loginHasCredential(pCred,pLogin.getLoginID());
	}

	/**
	 * Overloaded, accepting a login ID
	 * 
	 */
	@Override
	@WebMethod(exclude=true)
	public boolean loginHasCredential(TSSCredential pCred, String pLoginID)
	throws Exception
	{
		// A null login ID leaves obj null, which the final overload answers with false.
		TSObject obj = pLoginID == null ? null : TSObject.getByID(TypeClass.Type.Login,  pLoginID);
		return loginHasCredential(obj, pCred.getCredentialID());
	}

	/**
	 * Not for WebServices
	 */
	@WebMethod(exclude=true)
	public boolean loginHasCredential(TSObject login, String credential) 
	throws Exception
	{
		// The login object is cast to a team and asked whether it has the permission. A null login
		// or null credential returns false.
		return login != null && credential != null && ((TSEntity.Team)(Object)login).hasPermission(credential);
	}
	
	protected void internalResetCache() throws Exception
	{
		// The credential cache is closed and then requested again.
		CacheUtils.closeCredentialCache();
		CacheUtils.getCredentialCache();
	}

	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return null;
	}
	
	// Find needs no permission. Every other operation needs the same single permission name, so
	// create, update and delete are gated alike.
	public static String getCredentialPermissionName(GuardedOperation oper) {
		if (oper != GuardedOperation.Find)
			return "ALLOW_CHANGE_PERMISSION";
		return null;
	}
	
	@Override
	protected Collection<String> getRequiredPermissions(TSSCacheCommand request, GuardedOperation oper) {
		String perm = getCredentialPermissionName(oper);
		// Returns null for Find and a one-element list otherwise.
		return perm == null ? null : Arrays.asList(new String[]{perm});
	}
}
