package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.config.ConfigEntityBeanHib;
import com.pelvatra.basin.encoding.TSSConfig;
import com.pelvatra.basin.encoding.TSSConfigList;
import com.pelvatra.basin.encoding.TSSConfigTable;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSConfigConfigNameType;
import com.pelvatra.util.Guid;

import java.util.Date;
import java.util.List;

/**
 * Stores the screen layout.
 * 
 *
 */
public class LayoutConfigSetAttempt extends LayoutConfigBaseAttempt {
	
	private static final long serialVersionUID = -8664564812264708638L;
	public static final int MAX_VERSIONS = 10;
	public static final int VERSION_INCREMENT = 10;
	
	public LayoutConfigSetAttempt(TSSConfigList pList) throws Exception{
		super(pList);
	}
	
	public void performAttempt() throws Exception {
		TSSLogin cachedLogin = null;
		TSSEntryFile file;
		
		/* Validate */
		mList.validate();
		
		/* First attempt to locate the login record by loginID. If this fails,
		 * attempt to locate the record by sessionID.
		 */
		cachedLogin = CacheUtils.getLoginCache().getMarshalledItem(mList.getLoginID());
		if(cachedLogin==null){
			cachedLogin = CacheUtils.getLoginCache().getLoginBySessionID(mList.getSessionID());
			if(cachedLogin==null){
				throw new BasinException("Invalid sessionID passed while attempting to set layout");
			}
		}
				
		/* Check for a Screen Layout with Screen Layout type: */
		List <TSSConfigTable> configRecordList = ConfigEntityBeanHib.findConfigByLoginIdAndName(
			cachedLogin.getLoginID(),
			TSSConfigConfigNameType.SCREENLAYOUT.toString());
		TSSConfigTable configRecord = null;
		if(configRecordList.size()==1)
			configRecord = configRecordList.get(0);
		else if(configRecordList.size()>1){
			/* TODO: this should not be necessary, but just in case, mark all pre-existing layouts
			 * as deprecated.
			 */
			for(TSSConfigTable screenLayoutBeanHib: configRecordList){
				screenLayoutBeanHib.setName(TSSConfigConfigNameType.DEPRECATEDSCREENLAYOUT.toString());

				/* Note that we do not delete the file. There is no way to tell who else is looking at
				 * the file.
				 */
				updateConfiguration(screenLayoutBeanHib);
			}
		}
		
		if(configRecord == null){
			//Check for published layout
			configRecordList = ConfigEntityBeanHib.findConfigByLoginIdAndName(
			cachedLogin.getLoginID(),
			TSSConfigConfigNameType.PUBLISHSCREENLAYOUT.toString());
			if(configRecordList.size()>0){
				configRecord = configRecordList.get(0);
				configRecord.setName(TSSConfigConfigNameType.SCREENLAYOUT.toString());
			}
		}
		
		
		if(configRecord == null) {
			//If ScreenLayout does not exist, create a new one
			TSSConfigTable newConfig = new TSSConfigTable();
			newConfig.setConfigTableID(Guid.generateGUID(this));
			newConfig.setLoginID(cachedLogin.getLoginID());
			
			//Create File and obtain pointer
			file = createNewFile(mList, newConfig);
			
			//Do this as the last step
			newConfig.setName(TSSConfigConfigNameType.SCREENLAYOUT.toString());
	
			//Actually insert into database
			ConfigEntityBeanHib.save(newConfig);
		}
		else {
			//Just update the values
			file = updateFile(mList.getTSSConfig(0).getTSSEntryFile(), configRecord);
		}
		
		//Create result
		mResult = new TSSConfigList();
		mResult.setSessionID(mList.getSessionID());
		
		TSSConfig config = new TSSConfig();
		config.setConfigName(TSSConfigConfigNameType.SCREENLAYOUT);
		config.setTSSEntryFile(file);
		config.setPublicationDate(new java.util.Date().getTime());
		
		mResult.addTSSConfig(config);
		
	}
}
