/*
 * Wraps a knowledge base handed in by the caller so it can be used wherever a rules listener is
 * expected; start and stop only log. Each getInstance call builds and starts a new listener, and
 * none is cached.
 */
package com.pelvatra.rules.listeners;

import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.rules.exceptions.RulesException;

import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;

/**
 * Rules listener that serves a Knowledge Base supplied by the caller
 */
public class RulesShuntListener extends RulesListenerBase
{
    private static final Logger mLog = Logger.getLogger(  RulesShuntListener.class );
    /**
     * Fixed at construction. It may be null, in which case getKnowledgeBase returns null.
     */
    private KnowledgeBase mKBase;
    
    public static RulesShuntListener getInstance( KnowledgeBase pKBase ) throws RulesException,Exception
    {
		RulesShuntListener aRulesShuntListener = new RulesShuntListener( pKBase );
		
        aRulesShuntListener.start();
        
        return aRulesShuntListener;
    }

    protected RulesShuntListener( KnowledgeBase pKBase )
    {
    	mKBase = pKBase;
    }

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
		mLog.info("RulesShuntListener started...");
	}
	
	public void stop()
	{
			mLog.info("RulesShuntListener stopped...");
	}
 
}
