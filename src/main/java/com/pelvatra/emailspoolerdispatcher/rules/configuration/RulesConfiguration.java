/*
 * Reads the e-mail rule sets stored as XML in the configuration manager and unmarshals them with
 * Castor. getInstance builds one shared instance and resolves the administrator's login to an
 * IUser once, and every later manager read passes that user. The manager itself is looked up
 * afresh on each call. When that lookup fails, both finders return an empty result, an empty list
 * or null, instead of throwing.
 */
package com.pelvatra.emailspoolerdispatcher.rules.configuration;

import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.configurationmanager.service.IConfiguration;
import com.pelvatra.configurationmanager.service.IConfigurationManager;

import java.io.StringReader;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Unmarshaller;

/**
 * The e-mail rules configurations: ConfigurationManager configurations whose configuration
 * attribute is CONFIGURATION_ATTRIBUTE and whose value is a TSSEmailRulesConfigurationList in XML.
 * They are read as the administrator.
 */
public class RulesConfiguration
{
	private static final Logger mLog = Logger.getLogger(RulesConfiguration.class);

	public static final String CONFIGURATION_ATTRIBUTE = "EmailRulesConfiguration";

	private static RulesConfiguration mInstance = null;

	private IUser mUser;

	/**
	 * mInstance is assigned only after every lookup succeeds, so if one throws, no half-built
	 * instance is kept and the next call tries again.
	 */
	public static synchronized RulesConfiguration getInstance() throws Exception
	{
		if (null == mInstance)
		{
			RulesConfiguration aInstance = new RulesConfiguration();
			TSSContact adminContact = CacheUtils.getContactCache().getAdministratorContact();
			TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(adminContact.getLoginID());
			IAPIContext aContext = APIContextFactory.getInstance().getAPIContext(login);
			aInstance.mUser = aContext.GetByID(IUser.class, login.getLoginID());
			mInstance = aInstance;
		}
		return mInstance;
	}

	/**
	 * @return the manager, or null when it cannot be looked up.
	 */
	private IConfigurationManager getConfigurationManager()
	{
		try
		{
			// Not cached, so a manager that was unavailable earlier can still be found on a later
			// call.
			return EjbUtil.getConfigurationManager();
		}
		catch (Exception e)
		{
			mLog.error("Configuration Manager NOT obtained via JNDI. No e-mail rules configurations.", e);
			return null;
		}
	}

	private TSSEmailRulesConfigurationList unmarshal(IConfiguration pConfiguration) throws Exception
	{
		return (TSSEmailRulesConfigurationList) Unmarshaller.unmarshal(TSSEmailRulesConfigurationList.class,
			new StringReader(pConfiguration.getValue()));
	}

	/**
	 * @return every e-mail rules configuration; a configuration that cannot be read is logged and
	 *         left out.
	 */
	public List<TSSEmailRulesConfigurationList> findAllRulesConfigurations() throws Exception
	{
		List<TSSEmailRulesConfigurationList> aList = new LinkedList<TSSEmailRulesConfigurationList>();
		IConfigurationManager aManager = getConfigurationManager();
		if (null == aManager)
		{
			return aList;
		}

		// Every configuration comes back here, whatever its attribute, so the loop keeps only
		// those whose attribute value matches.
		for (IConfiguration aConfiguration : aManager.getConfigs(mUser))
		{
			IAttribute aType = aConfiguration.getConfigAttributeType();
			// A configuration with no attribute type is skipped, and the value comparison is exact
			// and case sensitive.
			if (null != aType && CONFIGURATION_ATTRIBUTE.equals(aType.GetValue()))
			{
				// Caught per configuration, so an unreadable value drops only itself and the rest
				// are still returned.
				try
				{
					aList.add(unmarshal(aConfiguration));
				}
				catch (Exception e)
				{
					mLog.error("Cannot read e-mail rules configuration " + aConfiguration.getID(), e);
				}
			}
		}
		return aList;
	}

	/**
	 * @return the e-mail rules configuration held by the entry or by its parent, or null when it
	 *         holds none.
	 */
	public TSSEmailRulesConfigurationList getRulesConfiguration(IAPIContext pIAPIContext, TSSEntry pEntry) throws Exception
	{
		IConfigurationManager aManager = getConfigurationManager();
		if (null == aManager || null == pEntry)
		{
			return null;
		}

		// The parent's ID wins when present, so an entry E2 whose parent is E1 is resolved through
		// E1's research and configuration.
		String aID = (null != pEntry.getParentEntryID()) ? pEntry.getParentEntryID() : pEntry.getEntryID();
		IResearch aResearch = pIAPIContext.GetByID(IResearch.class, aID);
		// The research is fetched with the caller's context, while the configuration at the end is
		// read as the stored administrator user.
		if (null == aResearch || !aManager.isValidConfiguration(aResearch, CONFIGURATION_ATTRIBUTE))
		{
			return null;
		}

		IConfiguration aConfiguration = aManager.getByID(aID, mUser);
		// Unlike in findAllRulesConfigurations, an unreadable value here is not caught, and the
		// Castor exception reaches the caller.
		return (null == aConfiguration) ? null : unmarshal(aConfiguration);
	}
}
