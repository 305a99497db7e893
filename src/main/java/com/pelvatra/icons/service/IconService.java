/*
 * Keeps a per-entity-type icon path table as one JSON object stored through the configuration
 * manager. At startup, startService gets an API context and admin user from the login cache, and
 * loadConfig either finds the stored configuration whose attribute type equals ATTRIBUTE_NAME or
 * creates one that maps each non-protected entity type to the default icon. In both cases iconCfg
 * ends up holding an editable clone. addOrUpdate parses that JSON into a map, replaces one entry,
 * writes the whole object back and saves it, then removes the old uploaded file if it lay under
 * the extend directory. addOrUpdate relies on startService having set iconCfg first.
 */
package com.pelvatra.icons.service;

import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntityTypeSession;
import com.pelvatra.configurationmanager.service.IConfiguration;
import com.pelvatra.configurationmanager.service.IConfigurationManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Startup
@Singleton(name = "ts/IconService")
@DependsOn("TamaleConfigurationManagerService")
public class IconService implements IIconConfiguration
{
	private static final String SERVICE_NAME = "IconService";
	private static final String CONFIGURATION_NAME= "CustomICON";
	private static final String ATTRIBUTE_NAME = "CustomICONConfiguration";
	private static final String DEFAULT_ICON_NAME = "entity.png";
	
	
	/**
	 * Fixed table from display labels to icon file names, filled once by an instance initializer.
	 * A label containing a comma, such as "Checked, Not", is a single key. getDefaultIcons returns
	 * this same map object, so every caller shares it.
	 */
	private static final Map<String, String> defaultIcons= new HashMap<String, String>()
	{
		{
			put("Address, Default", "address_default.png");
			put("Allocation", "allocate.png");
			put("Attachment", "attachment.png");
			put("Blotter", "trade_blotter.png");
			put("Bookmark", "bookmark.png");
			put("Broker", "broker.png");
			put("Calculator", "calculator.png");
			put("Case Management / Case Book", "case_mgmt.png");
			put("Cash Transaction", "cash_transaction_2.png");
			put("Categories", "categories.png");
			put("Category", "category.png");
			put("Check, Denied", "check_x.png");
			put("Checked", "check_selected.png");
			put("Checked, Mixed", "check_mixed.png");
			put("Checked, Not", "check_blank.png");
			put("Comment", "comment.png");
			put("Company", "company.png");
			put("Custodian", "custodian.png");
			put("Database", "database.png");
			put("Entity", "entity.png");
			put("Favorite", "favorite.png");
			put("Fee Allocation", "fee_allocation.png");
			put("Fee Forecast", "forecast.png");
			put("File Sources", "open_file.png");
			put("Folder", "folder.png");
			put("Folder, Open", "open.png");
			put("Fund", "fund.png");
			put("Fund Class", "fund_class.png");
			put("Fund Feeder", "fund_feeder.png");
			put("Fund Investing Feeder", "fund_inv_feeder.png");
			put("Fund Master", "fund_master.png");
			put("Fund Series", "fund_series.png");
			put("Fund Sidepocket", "fund_sidepocket.png");
			put("Fund Subclass", "fund_subclass.png");
			put("Home", "home.png");
			put("Index", "index.png");
			put("Industry", "industry_group.png");
			put("Instructions", "instructions.png");
			put("Interested Party", "party.png");
			put("Journal", "journal.png");
			put("List", "list.png");
			put("Manager", "manager.png");
			put("Portfolio", "portfolio.png");
			put("Rebalance", "rebalance.png");
			put("Reference", "reference.png");
			put("Relationship", "relationship.png");
			put("Security", "lock.png");
			put("Security Issuer", "security_issuer.png");
			put("Status", "status.png");
			put("Strategy", "strategy.png");
			put("Table", "table.png");
			put("Tabs", "tabs.png");
			put("Task, Completed", "task_complete.png");
			put("Topic", "topic.png");
			put("Trading Desk", "desk.png");
			put("Warning", "warning.png");
		}
	};
	
	// Entity types excluded from the default icon configuration
	private static final List<String> protectedIcons= Arrays.asList("Contact", "Corporate", "Index",
																			  "Industry", "Team", "Topic");
	
	/**
	 * Set in startService and reused by loadConfig, createDefaultConfig and getConfig; mAdmin is
	 * the user passed to every configuration-manager call.
	 */
	private IAPIContext mCtx;
	private IConfigurationManager mCfgMgr;
	private IUser mAdmin;
	
	/**
	 * Editable clone of the stored icon configuration, assigned by loadConfig and read and saved
	 * by addOrUpdate.
	 */
	private IConfiguration iconCfg;
	
	private static Logger mLog = Logger.getLogger(IconService.class);
	
	/**
	 * Any exception from the context lookup, the user lookup or loadConfig is logged and not
	 * rethrown, so the bean still starts and logs "Started". In that case iconCfg may remain null.
	 */
	@PostConstruct
	public void startService() throws Exception
	{
		try
        {
            // The same identifier keys both the login cache entry and the user lookup on the next
            // line, so the context and mAdmin belong to one account.
            mCtx = APIContextFactory.getInstance().getAPIContext(CacheUtils.getLoginCache().getMarshalledItem("23f03fe70a16aed0d7e210357164e401"));
        
            mAdmin = mCtx.GetByID(IUser.class, "23f03fe70a16aed0d7e210357164e401");
            mCfgMgr = EjbUtil.getConfigurationManager();

            // load existing ICON config or create a new one
            loadConfig();
        }
        catch (Exception e)
        {
        	mLog.error("Error while starting " + SERVICE_NAME, e);
        }
        mLog.info("Started " + SERVICE_NAME);
	}
	
	@PreDestroy
    public void stopService()
    {
        mLog.info("Stopping " + SERVICE_NAME + "...");	
        mLog.info("Stopped " + SERVICE_NAME);
    }
	
	public Map<String, String> getDefaultIcons() 
	{
		return defaultIcons;
	}
	
	/**
	 * Replaces one entity type's icon path. A previous path under the extend directory has its
	 * file removed from disk after the new path is stored. Paths under the default directory are
	 * never deleted.
	 */
	public void addOrUpdate(String entityType, String iconPath) throws Exception
	{
		// Example: stored {"Fund":"/home/tsdata/icons/extend/a.png"} and addOrUpdate("Fund",
		// "/home/tsdata/icons/extend/b.png") gives oldPath a.png, saves b.png, then deletes a.png.
		// A new entity type has no oldPath, so nothing is deleted. The file is removed only after
		// save returns, so a failed save leaves the old file in place before the exception is
		// rethrown.
		try
		{
			Map<String, String> preValue = parseConfigValue(iconCfg.getValue());
			String oldPath = preValue.get(entityType);
			
			preValue.put(entityType, iconPath);
			String postValue = buildCfgValue(preValue);
			iconCfg.setValue(postValue);
			iconCfg.save();
			
			if (oldPath != null && oldPath.startsWith("/home/tsdata/icons/extend/"))
			{
				deletePreUploadedIcon(oldPath);
			}
		}
		catch (Exception e) 
		{
			mLog.error("Error while updating icon configuration", e);
			throw e;
		}
	}
	
	/**
	 * A missing file is skipped, and the boolean result of delete is ignored, so a failed delete
	 * goes unreported.
	 */
	private void deletePreUploadedIcon(String path) 
	{
		File file = new File(path);
		if (file.exists())
			file.delete();
	}
	
	private void loadConfig() throws Exception
	{
		// A found configuration is cloned for editing here, while createDefaultConfig already
		// returns a clone, so both branches leave iconCfg in the same editable form.
		iconCfg = getConfig(ATTRIBUTE_NAME);
		iconCfg =  (iconCfg != null) ? mCfgMgr.cloneToEdit(iconCfg, mAdmin) : createDefaultConfig();
		
		mLog.info( "Icon configuration loaded");
	}
	
	/**
	 * Refreshes the entity-type cache element and then removes protected type names from the
	 * returned list in place, using CollectionUtils.filter, before handing that same list back.
	 */
	private List<TSSEntityType> getEntityTypes() throws Exception
	{
		EntityTypeSession etSession = EjbUtil.getInstance(EntityTypeSession.class);
		TSSCacheCommand command = etSession.refreshElement().getCommand(); 
		List<TSSEntityType> entityTypes = command.getTSSEntityTypeList().getTSSEntityTypeAsReference();
		
		CollectionUtils.filter(entityTypes, new Predicate()
		{
			public boolean evaluate(Object object)
			{
				TSSEntityType et = (TSSEntityType) object;
				return !protectedIcons.contains(et.getTypeName());
			}
		});
		
		return entityTypes;
	}
	
	/**
	 * The new configuration is saved with its generated value before it is cloned, so the default
	 * table is stored even if nothing is edited later.
	 */
	private IConfiguration createDefaultConfig() throws Exception
	{
		List<TSSEntityType> entityTypes = getEntityTypes();
		String cfgValue = buildCfgValue(entityTypes);
		
		IConfiguration cfg = mCfgMgr.createNew(CONFIGURATION_NAME, ATTRIBUTE_NAME, mAdmin);
		cfg.setValue(cfgValue);
		cfg.save();
		
		return mCfgMgr.cloneToEdit(cfg, mAdmin);
	}
	
	/**
	 * Returns the first configuration whose attribute type value equals type. Configurations
	 * without an attribute type are skipped, and null means none matched, which makes loadConfig
	 * create a default.
	 */
	private IConfiguration getConfig(String type) throws Exception
	{
		for (IConfiguration config : mCfgMgr.getConfigs(mAdmin) )
		{
			IAttribute attr = config.getConfigAttributeType();
			if (attr != null) 
			{
				String val = attr.GetValue();	
				if (type.equals(val))
					return config;
			}
		}		
		return null;
	}
	
	/**
	 * Each type gets the same path, e.g. {"Fund":"/home/tsdata/icons/default/entity.png"}. A
	 * repeated type name yields a single key because JSONObject.put overwrites.
	 */
	private String buildCfgValue(List<TSSEntityType> entityTypes) throws JSONException
	{
		 JSONObject cfg = new JSONObject();
		 for (TSSEntityType et : entityTypes)
		 {
			 cfg.put(et.getTypeName(), "/home/tsdata/icons/default/" + DEFAULT_ICON_NAME);
		 }
		 
		 return  cfg.toString();
	}
	
	private String buildCfgValue(Map<String, String> preValue) throws JSONException
	{
		JSONObject value = new JSONObject();
		for (Map.Entry<String, String> entry : preValue.entrySet())
		{
			value.put(entry.getKey(), entry.getValue());
		}
		
		return value.toString();
	}
	
	/**
	 * The value must be JSON text whose top level is an object; anything else fails the cast.
	 * Non-string values are kept as their toString form.
	 */
	private Map<String, String> parseConfigValue(String value) throws Exception
	{
		Map<String, String> map = new HashMap<String, String>();		
				
		JSONTokener tokener = new JSONTokener( value);
		
		JSONObject obj = (JSONObject) tokener.nextValue();
		Iterator<String> itor = obj.keys();
		
		while (itor.hasNext())
		{
			String key = itor.next();
			map.put(key, obj.get(key).toString());
		}
		
		return map;
	}
}
