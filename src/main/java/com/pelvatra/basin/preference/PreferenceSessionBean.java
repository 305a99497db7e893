/*
 * Stateless EJB and SOAP endpoint for the user-preference cache. Each operation wraps a
 * TSSUserPreferences item from a TSSCacheCommand in an attempt object, hands it to the runAttempt
 * method inherited from Manager, and then reads the attempt's result. Create, delete and update
 * run one attempt per preference and concatenate the returned command lists in request order. Find
 * stops at the first preference that yields a non-null command. The bean runs with container
 * transactions NOT_SUPPORTED.
 */
package com.pelvatra.basin.preference;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.interfaces.PreferencesListSession;
import com.pelvatra.basin.preference.attempt.DeletePreferenceFromFileAttempt;
import com.pelvatra.basin.preference.attempt.PreferenceCreateAttempt;
import com.pelvatra.basin.preference.attempt.PreferenceDeleteAttempt;
import com.pelvatra.basin.preference.attempt.PreferenceFindAttempt;
import com.pelvatra.basin.preference.attempt.PreferenceRefreshAttempt;
import com.pelvatra.basin.preference.attempt.PreferenceUpdateAttempt;
import com.pelvatra.basin.preference.attempt.UpdatePreferenceToFileAttempt;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "PreferencesList", targetNamespace = "http://www.pelvatra.com/svc/PreferencesList", serviceName = "PreferencesList")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/PreferencesList")
@Stateless(name = "ts/PreferencesListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(PreferencesListSession.class)
public class PreferenceSessionBean extends Manager implements PreferencesListSession {
	
	/**
	 * Returned by getTypeName for the inherited Manager logic.
	 */
	public static final String TYPE_NAME = "TSSUserPreferences";

	/**
	 * Web operation with no parameters, no result and no body.
	 */
	@WebMethod
	public void dummy() {
		
	}
	
	@WebMethod(exclude=true)
	public List create(TSSCacheCommand request) throws Exception {
		
		// Each attempt finishes before the next preference is read. An exception from runAttempt
		// ends the loop, and the commands gathered so far are never returned.
		Iterator iPrefs = request.getTSSUserPreferencesList().getTSSUserPreferencesAsReference().iterator();
		List commands = new LinkedList();
		while (iPrefs.hasNext()) {
			TSSUserPreferences curPref = (TSSUserPreferences)iPrefs.next();
			PreferenceCreateAttempt attempt = new PreferenceCreateAttempt(curPref);
			runAttempt(attempt);
			// Each attempt returns a list of commands and all of them are appended. For example,
			// two preferences that each yield two commands give a list of four.
			commands.addAll(attempt.getResult());
		}
		return commands;
	}

	@WebMethod(exclude=true)
	public List delete(TSSCacheCommand request) throws Exception {
		// Same loop as create, with a delete attempt for each preference.
		Iterator iPrefs = request.getTSSUserPreferencesList().getTSSUserPreferencesAsReference().iterator();
		List commands = new LinkedList();
		while (iPrefs.hasNext()) {
			TSSUserPreferences curPref = (TSSUserPreferences)iPrefs.next();
			PreferenceDeleteAttempt attempt = new PreferenceDeleteAttempt(curPref);
			runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
		
	}

	@WebMethod(exclude=true)
	public List update(TSSCacheCommand request) throws Exception {
		// Same loop as create, with an update attempt for each preference.
		Iterator iPrefs = request.getTSSUserPreferencesList().getTSSUserPreferencesAsReference().iterator();
		List commands = new LinkedList();
		while (iPrefs.hasNext()) {
			TSSUserPreferences curPref = (TSSUserPreferences)iPrefs.next();
			PreferenceUpdateAttempt attempt = new PreferenceUpdateAttempt(curPref);
			runAttempt(attempt);
			commands.addAll(attempt.getResult());
		}
		return commands;
	}

	@Override
	protected List getItems(TSSCacheCommand command) {
		// A null command or a null preference list yields null rather than an empty list, so
		// callers must check for null.
		if (command == null ||
				command.getTSSUserPreferencesList() == null)
			return null;
		else
			return command.getTSSUserPreferencesList().getTSSUserPreferencesAsReference();
	}

	@Override
	protected String getTypeName() {
		return TYPE_NAME;
	}
	
	/**
	 * Returns nothing. The outcome shows only through exceptions raised while the attempt runs.
	 */
	@Override
	public void updatePreferenceToFile(TSSUserPreferences pPref) throws Exception {
		updatePreferenceToFileInternal(pPref);
	}

	private void updatePreferenceToFileInternal(TSSUserPreferences pPref) throws Exception {
		UpdatePreferenceToFileAttempt attempt = new UpdatePreferenceToFileAttempt(pPref);
		runAttempt(attempt);
	}

	@Override
	public void deletePreferenceFromFile(TSSUserPreferences pPref) throws Exception {
		deletePreferenceFromFileInternal(pPref);
	}

	private void deletePreferenceFromFileInternal(TSSUserPreferences pPref)
			throws Exception {
		DeletePreferenceFromFileAttempt attempt = new DeletePreferenceFromFileAttempt(pPref);
		runAttempt(attempt);
	}

	@Override
	public CacheCommand refreshCommandInternal() throws Exception {
		PreferenceRefreshAttempt attempt = new PreferenceRefreshAttempt();
		runAttempt(attempt);
		return attempt.getResult();
	}

	@WebMethod(exclude=true)
	public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception {
		return refreshCommandInternal();
	}
	
	@WebMethod(exclude=true)
	public CacheCommand find(TSSCacheCommand request) throws Exception {
		TSSUserPreferences curPref = null;
		// Preferences are searched in index order and the first non-null result wins. For example,
		// with three preferences where the second matches, the third is never searched.
		for (int i = 0; i < request.getTSSUserPreferencesList().getTSSUserPreferencesCount(); i++) {
			curPref = request.getTSSUserPreferencesList().getTSSUserPreferences(i);
			PreferenceFindAttempt attempt = new PreferenceFindAttempt(curPref);
			runAttempt(attempt);
			PreferenceCacheCommand comm = attempt.getResult();
			if (comm != null)
				return comm;
		}
		// Reached when no preference matched or the list held no preferences.
		return null;
	}

	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() {
		return null;
	}
}
