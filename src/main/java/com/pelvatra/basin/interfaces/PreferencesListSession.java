/*
 * Adds two preference operations to the members inherited from IManager, each taking a
 * TSSUserPreferences and throwing Exception.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSUserPreferences;

public interface PreferencesListSession extends IManager {

  final String WS_NAME = "PreferencesList";

  public void updatePreferenceToFile(TSSUserPreferences uPref) throws Exception;

  public void deletePreferenceFromFile(TSSUserPreferences uPref) throws Exception;

}
