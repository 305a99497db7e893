package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.config.ConfigEntityBeanHib;
import com.pelvatra.basin.encoding.TSSConfigList;
import com.pelvatra.basin.encoding.TSSConfigTable;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSConfigConfigNameType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.util.Guid;

import java.util.List;

/**
 * Gets the file name for the current screen layout list.
 *
 */
public class LayoutConfigGetFilenameAttempt implements IAttempt {

	TSSConfigList mList;
	
	public LayoutConfigGetFilenameAttempt(TSSConfigList pList){
		this.mList = pList;
	}
	
	/**
	 * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
	 */
	public void performAttempt() throws Exception {
		TSSLogin cachedLogin = null; 
		
		/* First attempt to locate the login record by loginID. If this fails,
		 * attempt to locate the record by sessionID.
		 */
		cachedLogin = CacheUtils.getLoginCache().getMarshalledItem(mList.getLoginID());
		if(cachedLogin==null){
			cachedLogin = CacheUtils.getLoginCache().getLoginBySessionID(mList.getSessionID());
			if(cachedLogin==null){
				throw new BasinException("Invalid sessionID passed while attempting to get layout filename");
			}
		}
			
		/* Look for the private layout first; if there is none, fall back
		 * to the published layout.
		 */
		List <TSSConfigTable> configRecordList = ConfigEntityBeanHib.findConfigByLoginIdAndName(
			cachedLogin.getLoginID(),
			TSSConfigConfigNameType.SCREENLAYOUT.toString());
		TSSConfigTable configRecord = null;
		if(configRecordList.size()>0){
			configRecord = configRecordList.get(0);
		}
		
		if(configRecord==null){
			//Check publish layout
			configRecordList = ConfigEntityBeanHib.findConfigByLoginIdAndName(
					cachedLogin.getLoginID(),
					TSSConfigConfigNameType.PUBLISHSCREENLAYOUT.toString());
			if(configRecordList.size()>0){
				configRecord = configRecordList.get(0);
			}			
		}
		
		TSSEntryFile file = new TSSEntryFile();
		mList.getTSSConfig(0).setTSSEntryFile(file);
		
		if(configRecord==null){
			//Return new record
			file.setFilename(Guid.generateGUID(this));
		} else {
			//Return existing filename
			file.setFilename(configRecord.getFilename());
		}
	}

	/**
	 * @see com.pelvatra.basin.interfaces.IAttempt#isReplicated()
	 */
	public boolean isReplicated() {
		return false;
	}

	public TSSConfigList getResult() {
		return mList;
	}

}
