/*
 * Keeps a Drools knowledge base of entry permission rules in step with a configuration entry in
 * the entry cache. A single instance is built by getInstance. Its start loads the configuration
 * through the administrator context, registers for cache events, and generates the first knowledge
 * base if a configuration exists. Later create and update events for that configuration entry
 * reload it and rebuild the base from its JSON. A delete event drops the base, so getKnowledgeBase
 * returns null until a new configuration arrives.
 */
package com.pelvatra.rules.listeners;

import com.google.gson.Gson;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cache.ICacheListener;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.rules.entry.configuration.EntryPermissionRulesConfiguration;
import com.pelvatra.rules.entry.generator.JSONEntryRules;
import com.pelvatra.rules.entry.generator.KnowledgeBaseGenerator;
import com.pelvatra.rules.exceptions.RulesException;

import java.io.StringReader;

import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;

/**
 * Listens for and generates Entry Permission Rules whenever Administrator creates or changes the designated rules note
 */

public class RulesEntryPermissionsListener extends RulesListenerBase implements ICacheListener
{
    private static final Logger mLog = Logger.getLogger(  RulesEntryPermissionsListener.class );
    /**
     * Set only after start returns, so a start that throws leaves this null and the next
     * getInstance call tries again with a new listener.
     */
    private static RulesEntryPermissionsListener mRulesEntryPermissionsListener = null;
    /**
     * Null until rules are generated, and null again after the configuration entry is deleted. It
     * is replaced only when a generation succeeds, so a failed rebuild keeps the previous rules.
     */
    private KnowledgeBase mKBase = null;
    private EntryPermissionRulesConfiguration mConfiguration;
    
    public static synchronized RulesEntryPermissionsListener getInstance() throws RulesException,Exception
    {
        if ( null == mRulesEntryPermissionsListener )
        {
        	RulesEntryPermissionsListener listener = new RulesEntryPermissionsListener();
            listener.start();
            mRulesEntryPermissionsListener = listener;
        }
        return mRulesEntryPermissionsListener;
    }

    protected RulesEntryPermissionsListener()
    {
    }

	/**
	 * Overrides the base version, which reads a knowledge agent that this class never creates.
	 */
	public KnowledgeBase getKnowledgeBase()
    {
		return mKBase;
	}
	
   	@Override
    public String getAgendaGroupName()
    {
       	return "EntryRulesGroup";
    }
   	
	protected Logger getLog()
	{
		return mLog;
	}

	public void start() throws RulesException,Exception,InvalidOperationException
	{
		// Set before the cache registration below so that event handlers never see a null
		// configuration. The getIAPIContext call also fills mAPIContext, which generateRules reads
		// directly.
		mConfiguration = EntryPermissionRulesConfiguration.getInstance(getIAPIContext(),getAdminUser());
	
		CacheUtils.getEntryCache().addCacheListener(this);
		
		if (mConfiguration.foundConfiguration())
		{
			mLog.info("Generating Entry Permission rules...");
			
			// A configuration that does not generate leaves this started listener without rules
			// (as after a failed update), so getInstance does not start and register another.
			try
			{
			generateRules(mConfiguration.getValue());
			
			mLog.info("Entry Permission rules have been generated.");
			}
			catch (Exception e)
			{
				mLog.error("Entry Permission rules could not be generated", e);
			}
		}
		
		mLog.info("RulesEntryPermissionsListener started...");
	}
	
	public void stop() throws RulesException
	{
		try 
		{
			CacheUtils.getEntryCache().removeCacheListener(this);
			
			mLog.info("RulesEntryPermissionsListener stopped...");
		} 
		catch (BasinException e) 
		{
			mLog.error("Unexpected",e);
			
			throw new RulesException(e);
		}
	}
 
    public void cleared() throws Exception
    {
    	//nothing
    }

    /***
     * Event handler
     */
	public void created(MarshalledObject pObject) throws Exception
	{
		// Assumes every entry cache event carries a TSSEntry; any other object fails this cast.
		TSSEntry et  = (TSSEntry)pObject;
		mLog.debug("entry found on create "+et.getEntryID());
        if(mConfiguration.isOurConfiguration(et))
        {
        	mLog.debug("New EntryPermissionRulesConfiguration file has been created.");
        	regenerateRules(et);
        }
	}

	/***
     * Event handler
     */
	public void updated(MarshalledObject pObject) throws Exception
	{
		TSSEntry et  = (TSSEntry)pObject;
		mLog.debug("Entry found on update "+et.getEntryID());
        if(mConfiguration.isOurConfiguration(et))
        {
        	mLog.debug("New EntryPermissionRulesConfiguration file has been updated.");
         	regenerateRules(et);
        }
	}
	
	/***
     * Event handler
     */
	public void deleted(MarshalledObject pObject) throws Exception
	{
		TSSEntry et  = (TSSEntry)pObject;
		
		mLog.debug("Entry found on delete "+et.getEntryID());
        if(mConfiguration.isOurConfiguration(et))
        {
        	mLog.debug("EntryPermissionRulesConfiguration file has been deleted.");
        	// Leaves mConfiguration as it is, so later events are still tested against it.
        	mKBase = null;
        }
	}

	private void regenerateRules( TSSEntry et ) throws Exception
	{
		// Rules are rebuilt only when the entry loads as a configuration. A parse or build failure
		// propagates to the cache event caller.
		if(mConfiguration.loadFromEntry(et))
        {
        	mLog.info("Found recently update rules configuration: "+mConfiguration.getConfigurationName());

        	generateRules(mConfiguration.getValue());
        }
	}
	
	private void generateRules( String pJSON ) throws Exception
	{
		Gson gson = new Gson();
		
		// Gson maps the JSON onto JSONEntryRules by field name before the knowledge base is built
		// from it with the administrator context.
		JSONEntryRules rules = gson.fromJson(new StringReader(pJSON),JSONEntryRules.class);
		
		mKBase = KnowledgeBaseGenerator.generateKnowledgeBase(mAPIContext,rules);
	}
}
