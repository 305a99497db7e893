/*
 * Looks up server components by JNDI name and returns them to callers as typed references. Each
 * lookup builds a fresh InitialContext, casts the bound object and closes the context in a
 * finally, so no context outlives the call and calls share no state. The session getters go
 * through getInstance, which builds the name from the interface's simple name, and they rethrow
 * NamingException as BasinException. The service getters use fixed names and pass NamingException
 * through. getTopicControl alone returns a management proxy rather than a JNDI lookup result.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.categorization.CategorizationService;
import com.pelvatra.configurationmanager.service.IConfigurationManager;
import com.pelvatra.configurationmanager.service.TamaleConfigurationManagerServiceMBean;
import com.pelvatra.email.configuration.IEmailConfiguration;
import com.pelvatra.emailspoolerdispatcher.dispatcher.service.EmailSpoolerDispatcherServiceMBean;
import com.pelvatra.icons.service.IIconConfiguration;
import com.pelvatra.rules.pushnotifications.service.RulesEntryServiceMBean;
import com.pelvatra.tca.TCAStatusMapMBean;

import java.lang.management.ManagementFactory;
import java.util.Hashtable;

import javax.ejb.TransactionAttributeType;
import javax.management.MBeanServerInvocationHandler;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.hornetq.api.jms.management.TopicControl;

public class EjbUtil {

	/**
	 * NOT_SUPPORTED makes the container run a method outside any transaction, suspending one the
	 * caller may have open.
	 */
	public final static TransactionAttributeType DEFAULT_TRANSACTION_TYPE = TransactionAttributeType.NOT_SUPPORTED;


	public static SearchSession getGlobalSearchSessionInstance() throws NamingException {
		// A null environment makes InitialContext take its settings from the default sources, such
		// as jndi.properties and system properties.
		InitialContext ctx = new InitialContext(null);
		try {
			return (SearchSession)ctx.lookup("java:global/basin/rms/ts/SearchSession!com.pelvatra.basin.interfaces.SearchSession");
		}
		finally {
			// The finally closes the context whether the lookup returns or throws.
			ctx.close();
		}
	}


	/**
	 * Each session getter below has this shape: getInstance builds the java:global name from the
	 * class, and a NamingException comes back wrapped in BasinException, so callers catch only one
	 * checked type.
	 */
	public static CategorizationSession getCategorizationSession() throws BasinException {
		try {
			return getInstance(CategorizationSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static EntryListSession getEntrySession() throws BasinException {
		try {
			return getInstance(EntryListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static ContactListSession getContactSession() throws BasinException {
		try {
			return getInstance(ContactListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static NotificationListSession getNotificationSession() throws BasinException {
		try {
			return getInstance(NotificationListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static LoginSession getLoginSession() throws BasinException {
		try {
			return getInstance(LoginSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static EntityListSession getEntitySession() throws BasinException {
		try {
			return getInstance(EntityListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static EntryTypeSession getEntryTypeSession() throws BasinException {
		try {
			return getInstance(EntryTypeSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static EntryFileListSession getEntryFileSession() throws BasinException {
		try {
			return getInstance(EntryFileListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static RelationshipListSession getRelationshipSession() throws BasinException {
		try {
			return getInstance(RelationshipListSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static ValidateSession getValidateSession() throws BasinException {
		try {
			return getInstance(ValidateSession.class);
		}
		catch (NamingException e) {
			throw new BasinException(e);
		}
	}


	public static CategorizationService getCategorizationServiceInstance() throws NamingException
	{
		InitialContext ctx = new InitialContext(null);
		try
		{
			// CategorizationService lives outside com.pelvatra.basin.interfaces, so getInstance
			// cannot build this name, because it always appends that package to the name.
			return (CategorizationService)ctx.lookup("java:global/basin/rms/ts/CategorizationService!com.pelvatra.categorization.CategorizationService");
		}
		finally
		{
			ctx.close();
		}
	}


	public static RulesEntryServiceMBean getRulesEntryServiceInstance() throws NamingException
	{
		InitialContext ctx = new InitialContext(null);
		try
		{
			// This name and the EmailSpoolerDispatcher name have no ts/ segment, so getInstance
			// cannot produce them.
			return (RulesEntryServiceMBean)ctx.lookup("java:global/basin/rms/RulesEntryService!com.pelvatra.rules.pushnotifications.service.RulesEntryServiceMBean");
		}
		finally
		{
			ctx.close();
		}
	}


	public static EmailSpoolerDispatcherServiceMBean getEmailSpoolerDispatcherServiceInstance() throws NamingException
	{
		InitialContext ctx = new InitialContext(null);
		try
		{
			return (EmailSpoolerDispatcherServiceMBean)ctx.lookup("java:global/basin/rms/EmailSpoolerDispatcherService!com.pelvatra.emailspoolerdispatcher.dispatcher.service.EmailSpoolerDispatcherServiceMBean");
		}
		finally
		{
			ctx.close();
		}
	}


    public static TCAStatusMapMBean getTCAStatusMap() throws NamingException {
    	InitialContext ctx = new InitialContext(null);
    	try {
    		return (TCAStatusMapMBean)ctx.lookup("java:global/basin/rms/ts/TCAStatusMap!com.pelvatra.tca.TCAStatusMapMBean");
    	}
    	finally {
    		ctx.close();
    	}
    }

	public final static String CACHELOADER_JNDI = "java:global/basin/rms/CacheLoader!com.pelvatra.basin.cache.CacheLoader";

    public final static String CONFIGURATIONMANAGER_JNDI = "java:global/basin/rms/TamaleConfigurationManagerService!com.pelvatra.configurationmanager.service.TamaleConfigurationManagerServiceMBean";

	public static IConfigurationManager getConfigurationManager() throws NamingException, Exception {
		InitialContext ctx = new InitialContext(null);
		try {
			TamaleConfigurationManagerServiceMBean service = (TamaleConfigurationManagerServiceMBean) ctx.lookup(CONFIGURATIONMANAGER_JNDI);
			// If the lookup yields null, this returns null rather than failing on the
			// getConfigurationManager call, so callers must check the result.
			return service != null ? service.getConfigurationManager() : null;
		}
		finally {
			ctx.close();
		}
	}


	public static IEmailConfiguration getEmailConfiguration() throws NamingException {
		InitialContext ctx = new InitialContext(null);
			try {
			return (IEmailConfiguration)ctx.lookup("java:global/basin/rms/ts/EmailConfiguration!com.pelvatra.email.configuration.IEmailConfiguration");
		}
		finally {
			ctx.close();
		}
	}


	public static IIconConfiguration getIconConfiguration() throws NamingException {
		InitialContext ctx = new InitialContext(null);
			try {
			return (IIconConfiguration)ctx.lookup("java:global/basin/rms/ts/IconService!com.pelvatra.icons.service.IIconConfiguration");
		}
		finally {
			ctx.close();
		}
	}


	public static TopicControl getTopicControl() throws NamingException {
		InitialContext ctx = new InitialContext(null);
			try {
			// Unlike the other names, this is not a java:global binding. It names the management
			// resource of one messaging topic, reached through the platform MBean server.
			ObjectName topicName = new ObjectName("jboss.as:subsystem=messaging,hornetq-server=default,jms-topic=pelvatra.backbone.data");
			// newProxyInstance does not check that the MBean is registered, so a missing topic
			// shows up only when a method is called on the proxy. The false argument means the
			// proxy does not also implement NotificationEmitter.
			return MBeanServerInvocationHandler.newProxyInstance(ManagementFactory.getPlatformMBeanServer(), topicName, TopicControl.class, false);
		}
		catch (MalformedObjectNameException e) {
			// The exception is rewrapped so callers handle NamingException as they do for the
			// other getters, and the original is kept as the root cause.
			NamingException ne = new NamingException(e.getMessage());
			ne.setRootCause(e);
			throw ne;
		}
		finally {
			ctx.close();
		}
	}


	/**
	 * The cast to T is unchecked, so a bean of the wrong type fails with ClassCastException at the
	 * caller's assignment, not here. The interface suffix is always in this package, so type must
	 * be declared here. For example, CategorizationSession resolves to
	 * java:global/basin/rms/ts/CategorizationSession!com.pelvatra.basin.interfaces.CategorizationSession.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getInstance(Class<T> type, Hashtable env) throws NamingException {
		// A non-null env configures the context, for example for a remote server, and also drops
		// the java:global/ prefix from the name built below.
		InitialContext ctx = new InitialContext(env);
		String name = type.getName();
		// Both strings start after the last dot, so only the simple name reaches the lookup. A
		// nested interface would keep its Outer$Inner form from getName.
		String onlyName = name.substring(name.lastIndexOf(".") + 1);
		name = "ts/" + name.substring(name.lastIndexOf(".") + 1);
		try {
			// A remote server (env given) answers the beans it exports: java:jboss/exported/basin/rms/...
			return (T)ctx.lookup((env == null ? "java:global/" : "") + "basin/rms/" + name + "!com.pelvatra.basin.interfaces." + onlyName);
		}
		finally {
			ctx.close();
		}
	}


	/**
	 * Passing null selects the default naming environment and the java:global/ form of the name.
	 */
	public static <T> T getInstance(Class<T> type) throws NamingException {
		return getInstance(type, null);
	}
}
