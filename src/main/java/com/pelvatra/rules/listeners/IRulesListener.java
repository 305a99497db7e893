package com.pelvatra.rules.listeners;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.rules.exceptions.RulesException;

import org.drools.KnowledgeBase;

public interface IRulesListener 
{
 	/** 
 	 * Return null if no Knowledge Base
 	 */

	public KnowledgeBase getKnowledgeBase();
	
 	/** 
 	 * Return the API context used for rules processing
 	 */
public 	IAPIContext getIAPIContext() throws Exception;

	/** 
 	 * Return Agenda Group Name
 	 */
	public String getAgendaGroupName();

	/**
	 * The listeners shown here call start once from getInstance, right after construction. stop
	 * undoes whatever start registered.
	 */
	public void start() throws RulesException,Exception,InvalidOperationException;

	public void stop() throws RulesException;
}
