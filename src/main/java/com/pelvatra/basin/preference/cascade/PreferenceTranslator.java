/*
 * Turns preference changes in a cascade into PreferenceCacheCommand objects. For the non-target
 * side, it also writes the change to the preferences file through the PreferencesListSession bean.
 * Each translate method first asks the base class for its commands, then does the file write, then
 * returns the base-class commands unchanged. Create and update share the same file call; delete
 * uses its own.
 */
package com.pelvatra.basin.preference.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.PreferencesListSession;
import com.pelvatra.basin.preference.PreferenceCacheCommand;

import java.util.Collection;

public class PreferenceTranslator extends CascadeTranslator {
	
	@Override
	public TSSUserPreferences getSource() {
		// Narrows the base-class source to the preference type. A source of any other type fails
		// with a ClassCastException.
		return (TSSUserPreferences) super.getSource();
	}
	
	@Override
	public CacheCommand createCommand(MarshalledObject source) throws Exception {
		return new PreferenceCacheCommand((TSSUserPreferences) source);
	}
	
	@Override
	protected Collection translateDeleteInternal() throws Exception {
		Collection commands = super.translateDeleteInternal();

		if(!isTarget()) {
			// Runs after the base-class commands are built. If this call throws, the exception
			// propagates and those commands are never returned.
			EjbUtil.getInstance(PreferencesListSession.class).deletePreferenceFromFile(getSource());
		}

		return commands;
	}
	
	@Override
	protected Collection translateUpdateInternal() throws Exception {
		Collection commands = super.translateUpdateInternal();

		if(!isTarget()) {
			// Only the non-target side writes to the file. The target side returns the base-class
			// commands with no file change.
			EjbUtil.getInstance(PreferencesListSession.class).updatePreferenceToFile(getSource());
		}

		return commands;
	}
	
	@Override
	protected Collection translateCreateInternal() throws Exception {
		Collection commands = super.translateCreateInternal();

		if(!isTarget()) {
			// A create writes to the file with the same session call as an update.
			EjbUtil.getInstance(PreferencesListSession.class).updatePreferenceToFile(getSource());						
		}
		
		return commands;
	}
}
