package com.pelvatra.chartsymbolmapper.service;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IResearchType;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cache.ICacheListener;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.configurationmanager.service.IConfiguration;
import com.pelvatra.configurationmanager.service.IConfigurationManager;

import java.io.IOException;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.RollingFileAppender;

/**
 * Maps EntryTypes to ChartSymbol/Color combinations as an ordinal value [0-239] which can in turn be used
 * in various front ends.
 * <p>
 * With 16 symbols and 15 colors there are 240 possible combinations.
 * <ul>
 * <li>When entry types are created, a mapping from guid to ordinal is made and persisted
 * <li>When an entry type is deleted, it relinquishes that ordinal
 * <li>A new entry type takes the next slot, or the lowest previously freed one
 * <li>The mapping is persisted in a configuration node so that it survives server restarts
 * </ul>
 * On startup the mapping is loaded from the configuration node, entries for entry types that
 * no longer exist are skipped, and any entry types not yet mapped are assigned an ordinal.
 */
@Singleton(name = "ts/ChartSymbolMapper")
@Startup
@DependsOn( { "CacheLoader", "TamaleConfigurationManagerService"})
public class ChartSymbolMapper implements ICacheListener {

	// The package name is also the logger name, so the file appender added in initializeLogging
	// also receives output from loggers under this package.
	private static final String mPackage = "com.pelvatra.chartsymbolmapper.service";
	private static Logger mLog = Logger.getLogger(mPackage);

	private static final String mServiceName = "ChartSymbolMapper";
	// Configuration type under which the mapping is stored, associated with the config node via an attribute
	private static final String ConfigurationType="ChartSymbolMap";

	// Written as the first line of the stored text. parseConfig rejects any other version, and
	// that leads to a fresh mapping.
	private static final int VERSION=1;

	private static final int SYMBOL_COUNT = 16;
	private static final int COLOR_COUNT = 15;
	// Equals SYMBOL_COUNT * COLOR_COUNT (16 * 15), so valid ordinals run from 0 to 239.
	private static final int COMBINATIONS = 240;


	// One past the highest ordinal handed out. When it equals the map size, no slot below it is
	// free; for example, slots 0-4 in use give mNext 5 and size 5.
	private int mNext = 0;
	private BitSet mUsedValues;
	private HashMap<String, Integer> mTypeMap;

	private IAPIContext mCtx;
	private IConfigurationManager mCfgMgr;
	private IUser mAdmin;

	// The configuration manager's permission shunt checks the same entity ID.
	private static final String ConfigEntityID = "91a717ed56ef3a471dd5f339b85dbcce";
	private static final String ConfigTypeAttributeDefID =  "a815322716f59376a86e9eeeb1b11e12";

	private RollingFileAppender mAppender;
	private Logger mRootLogger;
	private Logger mPkgLogger;

	/**
	 * Called by the container after construction
	 * @throws Exception - on catastrophic failures
	 */
	@PostConstruct
	public void startService() throws Exception {

		mLog.info("Starting " + mServiceName + "...");
		// Order matters here. mCtx must exist before loadConfig, because parseConfig looks up each
		// entry type through it. The listener is added last, so no cache event reaches a mapping
		// that has not been loaded.
		try {

			initializeLogging();
			//Get an API context for the administrator login
			mCtx = APIContextFactory.getInstance().getAPIContext(CacheUtils.getLoginCache().getMarshalledItem("23f03fe70a16aed0d7e210357164e401"));
			// Uses the same ID as the login lookup above.
			mAdmin = mCtx.GetByID(IUser.class, "23f03fe70a16aed0d7e210357164e401");
			//Get the configuration manager
			mCfgMgr = getConfigManager();
			//Load the mapping from the configuration node
			loadConfig();
			//Map any entry types that are not mapped yet
			if (scanEntryTypes()) {
				// Written only when the scan added a mapping, so an unchanged mapping is not saved
				// again on every startup.
				saveConfig();
			}
			//Add us as listener for events happening on the entry type cache
			CacheUtils.getEntryTypeCache().addCacheListener(this);
		} catch (Exception e) {
			//Exceptions reported but fallthrough for safety
			mLog.error("Error while starting " + mServiceName, e);
		}
		mLog.info("Started " + mServiceName);
	}

	@PreDestroy
	public void stopService() {
		mLog.info("Stopping " + mServiceName + "...");
		try {
			CacheUtils.getEntryTypeCache().removeCacheListener(this);
		} catch (Exception e) {
			mLog.error("Error while stopping " + mServiceName, e);
		}
		mLog.info("Stopped " + mServiceName);
		if (mAppender != null) {
			if (mPkgLogger != null)
				mPkgLogger.removeAppender(mAppender);
			mAppender.close();
		}
	}

	// Nothing to do
	public void cleared() throws Exception { }

	// Nothing to do
	public void updated(MarshalledObject pObject) throws Exception {	}

	// A created entry type gets a mapping, which is then persisted
	public void created(MarshalledObject pObject) throws Exception {
		TSSEntryType type = (TSSEntryType)pObject;
		// Saves only when a new ordinal was assigned; a guid that is already mapped leaves the
		// stored text alone.
		if (mapEntryType(type.getTypeID()))
			saveConfig();
	}

	// When a delete happens it should change the saved data
	public void deleted(MarshalledObject pObject) throws Exception {
		TSSEntryType type = (TSSEntryType)pObject;
		// An unknown guid changes nothing and triggers no save.
		if (removeEntryType(type.getTypeID()))
			saveConfig();
	}

	/**
	 * Make sure existing entry types are mapped
	 * @return true if any new entry types needed to be mapped
	 * @throws Exception if there were any underlying exceptions
	 */
	private boolean scanEntryTypes() throws Exception {
		boolean updated = false;
		// Every cached entry type is offered; mapEntryType skips those already loaded from
		// configuration.
		for (Object o : CacheUtils.getEntryTypeCache().getAllMarshalledItemsSync()) {
			TSSEntryType type = (TSSEntryType)o;
			if (mapEntryType(type.getTypeID()))
				updated = true;
		}
		return updated;
	}

	/**
	 * Save state to configuration node
	 * @throws Exception if there were any underlying exceptions
	 */
	private void saveConfig() throws Exception {
		saveConfig(ConfigurationType, generateConfig());
	}

	/**
	 * Load state from configuration node
	 * @throws Exception if there were any underlying exceptions
	 */
	private void loadConfig() throws Exception {
		mLog.info("Loading configuration from configuration service");

		String config = getConfigValue(ConfigurationType);
		// Null or empty text, or text that fails to parse, leaves mTypeMap null and falls through
		// to an empty mapping below. scanEntryTypes then assigns fresh ordinals to every entry
		// type, and the save replaces the stored text.
		if (null != config && config.length() > 0) {
			try {
				parseConfig(config);
				mLog.info("Configuration parsed successfully");
			} catch (IllegalArgumentException e) {
				mLog.error("Error parsing ChartSymbolMapper configuration", e);
			}
		}
		if (mTypeMap == null) {
			mLog.info("No configuration available in config service");
			mTypeMap = new HashMap<String, Integer>();
			mUsedValues = new BitSet(COMBINATIONS);
		}
	}

	/**
	 * Turn state into raw config text
	 * @return a raw config text string for persisting
	 * @throws Exception if there were any underlying exceptions
	 */
	private String generateConfig() throws Exception {
		StringBuilder sb = new StringBuilder();
		// Produces "VERSION:1\r\n" followed by one "guid,ordinal\r\n" line per mapping, in HashMap
		// iteration order.
		sb.append("VERSION").append(":").append(VERSION).append("\r\n");
		for (Map.Entry<String, Integer> pair : mTypeMap.entrySet())
			sb.append(pair.getKey()).append(",").append(pair.getValue()).append("\r\n");
		return sb.toString();
	}

	/**
	 * Initialize state from raw config text
	 * @param config - the raw config text
	 * @throws Exception if there were any underlying exceptions
	 */
	private void parseConfig(String config) throws Exception {
		// split drops trailing empty strings, so the final \r\n adds no line. Text made only of
		// separators yields no lines at all.
		String[] lines = config.split("\r\n");
		if (lines.length < 1)
			throw new IllegalArgumentException("Invalid configuration (empty configuration): " + config);
		String[] verParts = lines[0].split(":");
		if (verParts.length != 2)
			throw new IllegalArgumentException("Invalid configuration (invalid version line): " + config);
		// NumberFormatException is a subclass of IllegalArgumentException, not the reverse, so the
		// unsupported-version exception passes through this catch unchanged.
		try {
			int version = Integer.parseInt(verParts[1]);
			if(version != VERSION)
				throw new IllegalArgumentException(String.format("Configuration version is not supported: %d, TML supports version: %d",
				version, VERSION));
		} catch (NumberFormatException ne) {
			throw new IllegalArgumentException("Invalid configuration (version is not a number): " + config, ne);
		}
		// Built in locals and assigned only at the end, so a parse error leaves mTypeMap null for
		// loadConfig to detect.
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		BitSet bits = new BitSet(COMBINATIONS);
		int max = -1;
		for (int x = 1; x < lines.length; x++) {
			String[] parts = lines[x].split(",");
			if (parts.length != 2)
				throw new IllegalArgumentException("Invalid line in configuration: " + lines[x]);
			String guid = parts[0];
			int index;
			try {
				index = Integer.parseInt(parts[1]);
			} catch (NumberFormatException nfe) {
				throw new IllegalArgumentException("Invalid index in configuration: " + lines[x], nfe);
			}
			if (index >= COMBINATIONS)
				throw new IllegalArgumentException(String.format(
					"Index %d is out of range in configuration, max is %d", index, COMBINATIONS - 1));
			// Entries whose type no longer exists are dropped. Their ordinals stay clear and
			// become holes for reuse.
			if (mCtx.GetByID(IResearchType.class, guid) != null) {
				map.put(guid, index);
				bits.set(index);
				if (index > max)
					max = index;
			} else {
				mLog.info("Skipping configuration for non-existent entryType: " + guid);
			}
		}
		mTypeMap = map;
		mUsedValues = bits;
		// Set past the highest kept ordinal, not past the count. For example, kept ordinals 0, 1
		// and 4 give mNext 5 with size 3, so the next new types get 2, then 3, then 5.
		mNext = max+1;
	}

	/**
	 * Assign entry type to available symbol/color combination
	 * @param guid - the GUID to assign to a combination
	 * @return true if symbol/color combination assigned
	 * @throws Exception if there were any underlying exceptions
	 */
	private boolean mapEntryType(String guid) throws Exception {
		// Should never map the same GUID twice
		if (mTypeMap.containsKey(guid)) {
			mLog.info("Ignoring already-mapped EntryType " + guid);
			return false;
		}
		if (mTypeMap.size() >= COMBINATIONS) {
			mLog.warn("No symbol/color combination left for EntryType " + guid);
			return false;
		}
		// Allocate "next" available index
		int index;
		// If no GUIDs have been removed, the 'next' available index will be the max index
		if (mNext == mTypeMap.size()) {
			index = mNext;
			mNext++;
			mLog.info(String.format("Mapping EntryType %s to next slot %d", guid, index));
		} else {
			// If a GUID has been removed then:
			index = mUsedValues.nextClearBit(0); // This it the index of the first available clear bit
			mLog.info(String.format("Mapping EntryType %s to previously deleted slot %2d", guid, index));
		}
		mTypeMap.put(guid, index);
		mUsedValues.set(index);
		return true;
	}

	/**
	 * Allow the "deleted" symbol/color combination to be reused
	 * @param guid - the GUID of the removed entry type
	 * @return true if symbol/color combination was relinquished
	 * @throws Exception - on catastrophe
	 */
	private boolean removeEntryType(String guid) throws Exception {
		// mNext is left as is, so the map size drops below it and the next mapping reuses the
		// lowest clear bit.
		Integer index = mTypeMap.remove(guid);
		if (index != null) {
			mLog.info(String.format("Removing mapping for EntryType %s from slot %d", guid, index));
			mUsedValues.clear(index);
		} else {
			mLog.info(String.format("Ignore delete of EntryType without mapping: " + guid));
		}
		return index != null;
	}

	/**
	 * Get one value from a configuration persistence node
	 * @param type - the "type" of the configuration node
	 * @return the text value of the selected configuration node
	 * @throws Exception on catastrophe
	 */
	private String getConfigValue(String type) throws Exception {
		IConfiguration config = this.getConfig(type);
		if (config != null)
			return config.getValue();
		return null;
	}

	/**
	 * Get a configuration persistence node that matches the type
	 * @param type - the "type" of the configuration node
	 * @return the configuration node that matches the type or null
	 * @throws Exception on catastrophe
	 */
	private IConfiguration getConfig(String type) throws Exception {
		// Scans every configuration visible to the admin user and returns the first one whose type
		// attribute equals the given type.
		for (IConfiguration config : mCfgMgr.getConfigs(mAdmin)) {
			IAttribute attr = config.getConfigAttributeType();
			if (attr != null) {
				String val = attr.GetValue();
				if (type.equals(val))
					return config;
			}
		}
		return null;
	}

	/**
	 * Persist a configuration value under a certain "type"
	 * @param type - the "type" you want to associate with the configuration
	 * @param value - your textual configuration for the type
	 * @throws Exception on catastrophe
	 */
	private void saveConfig(String type, String value) throws Exception {
		// An existing node is edited through a clone; otherwise a node is created with the type as
		// both arguments. In either case the value replaces the whole stored text.
		IConfiguration config = getConfig(type);
		if (config != null)
			config = mCfgMgr.cloneToEdit(config, mAdmin);
		else
			config = mCfgMgr.createNew(type,type, mAdmin);
		config.setValue(value);
		config.save();
	}

	/**
	 * Get reference to the configuration manager
	 * @return the configuration manager api
	 * @throws Exception
	 */
	private static IConfigurationManager getConfigManager() throws Exception {
		return EjbUtil.getConfigurationManager();
	}

	public Logger getPkgLogger() {
		return mPkgLogger;
	}
	public void setPkgLogger(Logger pkgLogger) {
		mPkgLogger = pkgLogger;
	}
	public Logger getRootLogger() {
		return mRootLogger;
	}
	public void setRootLogger(Logger rootLogger) {
		mRootLogger = rootLogger;
	}
	public RollingFileAppender getAppender() {
		return mAppender;
	}
	public void setAppender(RollingFileAppender appender) {
		mAppender = appender;
	}

	/**
	 * Sends this package's logging to its own rolling file in the server log directory
	 */
	private void initializeLogging()
		throws IOException, Exception
	{

		mRootLogger = Logger.getRootLogger();
		if (null == mRootLogger) {
			mLog.warn("ChartSymbolMapper could not configure the log4j logging mechanism. Logging will be sent entirely to server.log.");
			return;
		}

		mPkgLogger = mRootLogger;
		mPkgLogger = Logger.getLogger(mPackage);

		//remove appender if it exists and add it back
		mPkgLogger.removeAppender(mServiceName);

		String jbossServerLogDir = System.getProperty("jboss.server.log.dir");

		mAppender = new RollingFileAppender(
			new PatternLayout("%d %-5r %-5p [%c] (%t:%x) %m%n"),
			jbossServerLogDir + "/" + mServiceName + ".log", true);
		mAppender.setName(mServiceName);
		mAppender.setMaxFileSize("10MB");
		// Rolls at 10MB and keeps 5 backups, so at most 6 files, about 60MB in all.
		mAppender.setMaxBackupIndex(5);

		mPkgLogger.setLevel(Level.INFO);
		// Messages stop at this logger and are not also passed to the root logger's appenders.
		mPkgLogger.setAdditivity(false);
		mPkgLogger.addAppender(mAppender);

		// From here on, mLog is the package logger that owns the file appender.
		mLog = mPkgLogger;
	}
}
