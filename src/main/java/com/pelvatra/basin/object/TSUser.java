/*
 * Treats a user as a contact with added login content, and guards saves of its login fields.
 * Username edits and credential sets are recorded in fields that performCUD checks: with either
 * pending, or on any delete, the save needs the current user to hold an admin credential. Creating
 * a user first saves the contact part through the contact manager, then runs the inherited save,
 * then writes pending credentials grouped by provider. Clones carry the login content but no
 * password.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.CredentialListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IManager;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.MultiHashMap;
import org.apache.commons.collections.MultiMap;

public class TSUser extends TSContact {
	public TSUser(TypeClass.Type t, MarshalledObject... mo) throws Exception { 
		super(t, mo);
		// Each user gets login content alongside the contact content.
		addContent(TypeClass.Type.Login);
	}
	/**
	 * A null ID skips the inherited setter but still sets the login ID to null.
	 */
	@Override public TSUser setID(String id) { 
		if (id != null) super.setID(id);
		content(TSSLogin.class).setLoginID(id);
		return this;
	}
	@Override protected TSObject cloneImpl() throws Exception {
		TSUser u = (TSUser)super.cloneImpl();
		// Clones never inherit the password.
		u.setField("password", null);
		return u;
	}
	@Override protected Collection<Class<? extends MarshalledObject>> cloneTargets() {
		// Puts the login content ahead of the inherited clone targets.
		return new Iterators.ChainCollection<Class<? extends MarshalledObject>>(
			Arrays.asList(TSSLogin.class), super.cloneTargets());
	}

	@Override public TSObject makeEditable() throws Exception {
		return (TSUser)super.makeEditable();
	}	
	@Override protected TSSCacheCommand crudCommand(GuardedOperation oper) {
		// The command covers only this user, whatever the operation.
		return mkCommand(Arrays.asList(this), -1);
	}	
	@Override protected String[][] getPermissionsToSave() { return null; }
	@Override protected void performCUD(GuardedOperation oper) throws Exception {
		// Without admin, only creates or updates that change neither username nor credentials are
		// allowed; deletes always need admin.
		if ((oper != GuardedOperation.Delete && !usernameChanged && credentials == null) 
			|| EjbUtil.getInstance(LoginSession.class).loginHasAdminCredential(Manager.CURRENT_USER.get()))
		{
			if (oper == GuardedOperation.Create) { // save contact
				// The contact part is saved through the contact manager before the user's own
				// command.
				TSSCacheCommand contactCacheCommand = super.crudCommand(oper);
				((IManager)EjbUtil.getInstance(TypeClass.Type.Contact.getManagerClass())).performCUD(oper, contactCacheCommand);
			}
			if (oper == GuardedOperation.Delete) super.performCUD(oper);
			else {
				super.performCUD(oper);
				// Credentials are written only after the inherited save succeeds.
				if (credentials != null) {
					// re-set the credentials		
					saveCredentials(credentials);
				}
			}
		}
		else throw new InvalidOperationException(
			"Manipulating user fields requires admin privileges.");
	}
	@Override protected String apiName() { return type().apiName(); }
	@Override protected String getSpecialTypeName() { return "Contact"; }
	private void saveCredentials(Collection<String> creds) throws Exception {
		// An empty collection is sent as one call under a fixed provider name.
		if (creds.size() == 0) {
			EjbUtil.getInstance(CredentialListSession.class).setCredentials(creds, getID(), "Tamale Software", Manager.CURRENT_USER.get());
		}
		else {
			Map<String, Collection<String>> map = getCredentialsProviderMap(creds);
			for (String providerName : map.keySet()) {
				EjbUtil.getInstance(CredentialListSession.class)
					.setCredentials(map.get(providerName), this.getID(), providerName, Manager.CURRENT_USER.get());
			}
		}
	}
	private Map<String, Collection<String>> getCredentialsProviderMap(Collection<String> creds) throws BasinException {
		// MultiHashMap collects every credential ID under its provider, so two IDs from one
		// provider give one entry with both.
		MultiMap map = new MultiHashMap();
		for (String credID : creds) {
			String providerName = CacheUtils.getCredentialCache().getMarshalledItem(credID).getCredentialProvider();
			map.put(providerName, credID);
		}
		return map;
	}
	private boolean usernameChanged = false;
	public void setUsername(String username) {
		// Marks the save as needing admin rights.
		usernameChanged = true;
		content(TSSLogin.class).setUsername(username);
	}
	
	public void setCredentials(Set<String> creds) {
		// Null or empty sets are refused, so credentials stays null unless a real set was given.
		if (Util.isEmpty(creds)) throw new NullPointerException("Should have some credentials, thank you.");
		this.credentials = creds;
	}
}
