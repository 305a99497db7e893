/*
 * Returns the screen layout entries for the login behind a request, and copies the request's
 * session id into the result. The login is looked up in the login cache by login id and then by
 * session id; an unknown session raises ExpectedBasinException. If the first request entry asks
 * for revert and a previous layout record exists, the stored screen and published layouts are
 * deleted, the previous record is renamed to the screen layout, and that record is returned alone.
 * Otherwise a published layout takes precedence: its first record is returned if any exists, else
 * every screen layout record.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.config.ConfigEntityBeanHib;
import com.pelvatra.basin.encoding.TSSConfig;
import com.pelvatra.basin.encoding.TSSConfigList;
import com.pelvatra.basin.encoding.TSSConfigTable;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSConfigConfigNameType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;

import java.util.List;

import org.apache.log4j.Logger;

public class LayoutConfigGetAttempt extends LayoutConfigBaseAttempt {

    
    /** Squelch Warning */
    private static final long serialVersionUID = 2427339055972465946L;

    private static Logger mLog = Logger.getLogger(LayoutConfigGetAttempt.class);
    
    
    public LayoutConfigGetAttempt(TSSConfigList pList) throws Exception
    {
        super( pList );
    }

    public void performAttempt() throws Exception
    {
        TSSLogin cachedLogin = null;
        mResult = new TSSConfigList();
        mResult.setSessionID( mList.getSessionID() );
        // The lookup by login id comes first, and the session id is the fallback only when that
        // gives null.
        cachedLogin = CacheUtils.getLoginCache().getMarshalledItem(mList.getLoginID());
        if (cachedLogin == null)
        {
            cachedLogin = CacheUtils.getLoginCache().getLoginBySessionID(mList.getSessionID());
            if (cachedLogin == null)
            {
                throw new ExpectedBasinException("Invalid sessionID passed while attempting to get layout session (" + mList.getSessionID() + ")");
            }
        }
        EntryFileListSession entryFileSession = EjbUtil
                .getInstance(EntryFileListSession.class);

        // Only the first request entry decides whether this is a revert.
        if (mList.getTSSConfig(0).getRevert())
        {
            mLog.info("revert the last layout");
            List<TSSConfigTable> previousConfigBeanHibList = ConfigEntityBeanHib.findConfigByLoginIdAndName(cachedLogin.getLoginID(), 
            		TSSConfigConfigNameType.PREVIOUSSCREENLAYOUT.toString());
            // With no previous layout the revert flag has no effect, and the normal lookup below
            // runs.
            if (previousConfigBeanHibList.size() > 0) {
            	// deleteConfiguration removes every matching record and its file, not just the
            	// first one.
            	deleteConfiguration(ConfigEntityBeanHib.findConfigByLoginIdAndName(cachedLogin.getLoginID(), 
                		TSSConfigConfigNameType.SCREENLAYOUT.toString()));
                
                //	publishscreenlayout should be deleted also to avoid it take precedent over screenlayout
                deleteConfiguration(ConfigEntityBeanHib.findConfigByLoginIdAndName(cachedLogin.getLoginID(), 
                		TSSConfigConfigNameType.PUBLISHSCREENLAYOUT.toString()));
                
                // Only the first previous record is used; any others keep the previous-layout
                // name.
                TSSConfigTable previousConfigBeanHib = previousConfigBeanHibList.get(0);
                // The record is renamed in place rather than copied. Its file is reused and no
                // previous record remains, so a second revert falls through to the normal lookup.
                previousConfigBeanHib.setName(TSSConfigConfigNameType.SCREENLAYOUT.toString());
                updateConfiguration(previousConfigBeanHib);
                
                TSSConfig tssConfig = generateTSSConfig();
                
				TSSEntryFile otherFile = getFileInfo(previousConfigBeanHib);
				otherFile.setLocalFilename(entryFileSession.checkFilename(previousConfigBeanHib.getFilename()));
				tssConfig.setTSSEntryFile(otherFile);
				// Unlike the other branches, this one takes the publication date from the stored
				// record instead of keeping generateTSSConfig's current time.
				tssConfig.setPublicationDate(previousConfigBeanHib.getPublicationDate());
				tssConfig.setConfigName(TSSConfigConfigNameType.SCREENLAYOUT);
				tssConfig.setDescription(previousConfigBeanHib.getDescription());
				mResult.addTSSConfig(tssConfig);
                return;
            }
        }
        
        List<TSSConfigTable> otherConfigs = null;
        otherConfigs = ConfigEntityBeanHib.findConfigByLoginIdAndName(cachedLogin.getLoginID(),
                TSSConfigConfigNameType.PUBLISHSCREENLAYOUT.toString());
        //	if there is a publisscreenlayout send it. ignore screenlayout
        if (otherConfigs.size() > 0) {
			// Only the first published record is sent, even if several exist.
			TSSConfigTable otherConfig = otherConfigs.get(0);
			TSSConfig tssConfig = generateTSSConfig();
			TSSEntryFile otherFile = getFileInfo(otherConfig);
			otherFile.setLocalFilename(entryFileSession.checkFilename(otherConfig.getFilename()));
			tssConfig.setTSSEntryFile(otherFile);
			tssConfig.setConfigName(TSSConfigConfigNameType.PUBLISHSCREENLAYOUT);
			tssConfig.setDescription(otherConfig.getDescription());
			mResult.addTSSConfig(tssConfig);
        } else {
            // find screenlayout only
        	otherConfigs = ConfigEntityBeanHib.findConfigByLoginIdAndName(cachedLogin.getLoginID(),
        			TSSConfigConfigNameType.SCREENLAYOUT.toString());
            // Each screen layout record becomes one result entry. With no records, the result
            // carries just the session id and has no entries.
            for (TSSConfigTable otherConfig : otherConfigs) {

                TSSConfig tssConfig = generateTSSConfig();
                
				TSSEntryFile otherFile = getFileInfo(otherConfig);
				otherFile.setLocalFilename(entryFileSession.checkFilename(otherConfig.getFilename()));
				tssConfig.setTSSEntryFile(otherFile);
				tssConfig.setConfigName(TSSConfigConfigNameType.SCREENLAYOUT);
				tssConfig.setDescription(otherConfig.getDescription());
				mResult.addTSSConfig(tssConfig);
            }
        }
        
    }

    
}
