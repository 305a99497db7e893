/*
 * Supplies rules listeners with an API context and a user object for the administrator, and routes
 * Drools system event messages to each subclass's logger. The context and user are created
 * together on first demand from the contact and login caches, so whichever getter runs first fills
 * both fields. Subclasses provide getLog and the lifecycle methods. Those without a knowledge
 * agent override getKnowledgeBase.
 */
package com.pelvatra.rules.listeners;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;

import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;
import org.drools.SystemEventListener;
import org.drools.agent.KnowledgeAgent;

/**
 * Base for rules listeners: supplies the administrator API context and logs Drools system events
 */
public abstract class RulesListenerBase 
implements SystemEventListener,IRulesListener
{
	protected KnowledgeAgent mKAgent; 
	protected IAPIContext mAPIContext;
	protected IUser mAdminUser;
	
	protected abstract Logger getLog();
	
	/** 
 	 * Return the Knowledge Base of the Knowledge Agent
 	 */
	public KnowledgeBase getKnowledgeBase()
	{
		// Requires mKAgent to have been set by a subclass's start; it is null until then.
		return mKAgent.getKnowledgeBase();
	}
	
	/**
	 * constructor
	 */
	public RulesListenerBase()
	{	
	}
	
	/** 
 	 * Return default Agenda Group Name
 	 */
   	public String getAgendaGroupName()
    {
       	return "NoAgendaGroup";
    }

   	/** 
	 * Return IAPIContext for administrator 
	 */
   	public IAPIContext getIAPIContext() throws Exception
    {
    	// Built on first use; later calls return the same context.
    	if ( null == mAPIContext )
    	{
    		createIAPIContext();
    	}
    	
       	return mAPIContext;
    }
 
  	/** 
	 * Return administrator 
	 */
   	public IUser getAdminUser() throws Exception
    {
    	// Checks the user rather than the context, so if an earlier build failed after setting the
    	// context, this call rebuilds both.
    	if ( null == mAdminUser )
    	{
    		createIAPIContext();
    	}
    	
       	return mAdminUser;
    }

    protected void createIAPIContext() throws BasinException,Exception
   	{
		// The administrator contact gives the login ID. That ID keys both the cached login used to
		// open the context and the user lookup through that context.
		TSSContact adminContact = CacheUtils.getContactCache().getAdministratorContact();
   		String adminLoginID = adminContact.getLoginID();
		mAPIContext = APIContextFactory.getInstance().getAPIContext(CacheUtils.getLoginCache().getMarshalledItem(adminLoginID));
		mAdminUser = mAPIContext.GetByID(IUser.class,adminLoginID);
   	}
    
    /*****************************
	 * client implementations of org.drools.SystemEventListener
	 *********************************/
    
	public void info(String message)
	{
		getLog().info(message);
	}

	public void info(String message, Object object) 
	{
	
		// Appends the object's text with no separator. The object must be non-null because
		// toString is called on it.
		getLog().info(message + object.toString());
	}

	public void warning(String message) 
	{
	
		getLog().warn(message);
	}

	public void warning(String message, Object object) 
	{
	
		getLog().warn(message + object.toString());
	}
	
	public void exception(String message, Throwable e) 
	{
		getLog().error(message,e);
	}
	
	public void exception(Throwable e) 
	{
		getLog().error(e);		
	}

	public void debug(String message) 
	{
		getLog().debug(message);
	}
    
	public void debug(String message, Object object) 
	{
		getLog().debug(message + object.toString());	
	}

    
}
