/*
 * Wraps user preference records as a cache command, tying it to the preference XML encoder and the
 * preference cache, and gives it no topic name.
 */
package com.pelvatra.basin.preference;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSUserPreferences;

public class PreferenceCacheCommand extends CacheCommand {

    public PreferenceCacheCommand() {
    }

    /**
     * Adds the given preferences as the command's marshalled item at construction time.
     */
    public PreferenceCacheCommand(TSSUserPreferences pPrefs) throws BasinException {
        this.addMarshalledItem(pPrefs);
    }

    @Override
    public String getTopicName() {
        return null;
    }

    @Override
    public XMLEncoder getEncoder() {
        return PreferencesXMLEncoder.getInstance();
    }

    @Override
    public Cache getCache() throws Exception {
        return CacheUtils.getPreferenceCache();
    }

}
