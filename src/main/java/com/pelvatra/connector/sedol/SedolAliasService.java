package com.pelvatra.connector.sedol;

import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;

/** This service loads the SEDOL alias maps at startup and answers SEDOL lookups from them.
 * 
 */
@Service (objectName="ts.search:service=SedolAliasService")
@Management(SedolAliasServiceMBean.class)
@Singleton(name="ts/SedolAliasService")
@Startup
@DependsOn("CacheLoader")
public class SedolAliasService
{
	

	/***************************************************************************
	 * STATIC ELEMENTS
	 */
	private static HashMap<String,String> mAliasMap;
	private static HashMap<String,String> mSedolMap;
	private static Logger mLog = Logger.getLogger(SedolAliasService.class);
	
	
	/***************************************************************************
	 * PUBLIC METHODS
	 */
	/** Returns the alias map loaded at startup.
	 * @return The alias map, or null if it has not been loaded.
	 */
	public static HashMap<String,String> getAliasMap() 
	{
		return mAliasMap;
	}

    

	/** Returns the SEDOL map loaded at startup, in the same run as the alias map.
	 * 
	 * @return The SEDOL map, or null if it has not been loaded.
	 */
	public static HashMap<String,String> getSedolMap()	
	{
		return mSedolMap;
		
	}

    

	/** Looks up the entry ID for the given SEDOL in the alias map; the SEDOL
	 * is upper-cased before the lookup.
	 * @param pSEDOL The SEDOL.
	 * @return The entry ID corresponding to the SEDOL, or null if 
	 * not found or the map is not loaded.
	 */
	public static String lookupEntityIDBySEDOL(String pSEDOL)
	{
		if(pSEDOL == null) {
			return null;
		}
		// Read the static field once so the null check and the lookup use the same map, even if
		// startService replaces it meanwhile.
		Map<String,String> theMap = mAliasMap;
		if(theMap == null) {
			return null;
			}
		
		// Only upper-case keys can match, because the SEDOL is upper-cased and the map is not.
		return theMap.get(pSEDOL.toUpperCase());       
	}


    

	/***************************************************************************
	 * SERVICE MANAGEMENT
	 * @throws Exception
	 */
	@PostConstruct
	protected void startService() throws Exception
	{
		mLog.info("Starting Sedol Alias Service");

		//Create attempt
		AttemptSession session = EjbUtil.getInstance(AttemptSession.class);
		SedolAliasAttempt action = new SedolAliasAttempt();
		session.runAttempt(action);
		
		//Set alias map
		mAliasMap = action.getResult();
		// Both maps come from the same attempt run, so they were loaded together.
		mSedolMap = action.getSedolResult();
		
		// The count is for the alias map only; "unknown" means the attempt returned no map.
		mLog.info("Sedol Alias Service started: " + (mAliasMap==null?"unknown":mAliasMap.size()) + " items.");
	}

    

	@PreDestroy
	protected void stopService()
		throws Exception
	{
		// The getters hand out these same map instances, so clearing them also empties any map a
		// caller still holds.
		mLog.info("Stopping Sedol Alias Service");

		//Clear
		if(mAliasMap != null) mAliasMap.clear();
		if(mSedolMap != null) mSedolMap.clear();
		
		mLog.info("Sedol Alias Service stopped");
	}

}
