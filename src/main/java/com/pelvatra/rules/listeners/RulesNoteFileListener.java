/*
 * Builds the rules through a Drools knowledge agent that reads the changeset file in a fixed
 * permissioning folder. It then starts resource scanning so edits to the listed resources are
 * picked up every five seconds. start must run before getKnowledgeBase, since the inherited
 * version reads the agent that start creates. stop halts the scanning services and disposes of the
 * agent. getInstance keeps a single instance and is visible only inside this package.
 */
package com.pelvatra.rules.listeners;

import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.rules.exceptions.RulesException;

import java.io.File;

import org.apache.log4j.Logger;
import org.drools.SystemEventListenerFactory;
import org.drools.agent.KnowledgeAgentConfiguration;
import org.drools.agent.KnowledgeAgentFactory;
import org.drools.io.ResourceChangeScannerConfiguration;
import org.drools.io.ResourceFactory;

/**
 * Loads rules through a KnowledgeAgent from a changeset file and rescans it for changes
 */
public class RulesNoteFileListener extends RulesListenerBase
{
    private static final Logger mLog = Logger.getLogger(  RulesNoteFileListener.class );
    
	/**
	 * Held as a string because it is passed straight into a scanner configuration property.
	 */
	private static final String KNOWLEDGE_AGENT_SCAN_SECONDS = "5";
   	private static final String RULES_CHANGESET_FILENAME = "changeset.xml";
    private static final String RULES_FILENAME = "RulesNoteCRUD.drl";
    private static final String RULES_PATH = "/home/tsdata/rules";
    private static final String RULES_REPOSITORY = RULES_PATH+"/permissioning";
    private static final String RULES_FILENAME_PATH = RULES_REPOSITORY+"/"+RULES_FILENAME;
    private static final String RULES_CHANGESET = RULES_REPOSITORY+"/"+RULES_CHANGESET_FILENAME;
    /**
     * Set only after start completes, so a failed start leaves no instance and the next call
     * retries.
     */
    private static RulesNoteFileListener mRulesNoteFileListener;

    static RulesNoteFileListener getInstance() throws RulesException,Exception
    {
        if ( null == mRulesNoteFileListener )
        {
       	 	RulesNoteFileListener aListener = new RulesNoteFileListener();
       	 	aListener.start();
       	 	mRulesNoteFileListener = aListener;
        }
        return mRulesNoteFileListener;
       
    }

    protected RulesNoteFileListener()
    {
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
	    mLog.info("Constructing KnowledgeAgent");
        
		// Set the drools.schema.validating system property to "false" to turn off schema validation of DRL resources
	    System.setProperty( "drools.schema.validating", "false" );
	    
		// From here on, Drools reports its own messages through the logging methods inherited from
		// the base class.
		SystemEventListenerFactory.setSystemEventListener(this);
	    
		File aRulesFile = new File(RULES_REPOSITORY);
	    // Creates the repository folder if it is missing. The changeset file is expected there, as
	    // nothing here creates it.
	    aRulesFile.mkdirs();
		aRulesFile = new File(RULES_FILENAME_PATH);
		File aRulesChangeset = new File(RULES_CHANGESET);

		KnowledgeAgentConfiguration kaconf = KnowledgeAgentFactory.newKnowledgeAgentConfiguration();

		ResourceChangeScannerConfiguration sconf = ResourceFactory.getResourceChangeScannerService().newResourceChangeScannerConfiguration();
	     
	     // configure the scanner to scan every 5 seconds

		sconf.setProperty( "drools.resource.scanner.interval", KNOWLEDGE_AGENT_SCAN_SECONDS );

		System.setProperty( "drools.sequential", "true" );
	

		mKAgent = KnowledgeAgentFactory.newKnowledgeAgent( "RulesEngineAgentNoteCRUD", kaconf );
	    // The agent builds its knowledge base from the resources that the changeset lists.
	    mKAgent.applyChangeSet(
				ResourceFactory.newFileResource(aRulesChangeset) );

	    // Configured before the scanner starts so the five-second interval applies from the first
	    // scan.
	    ResourceFactory.getResourceChangeScannerService().configure( sconf );

	    ResourceFactory.getResourceChangeNotifierService().start();

	    ResourceFactory.getResourceChangeScannerService().start();
	
		mLog.info("KnowledgeAgent constructed.");
	}
	
	public void stop() 
	{
		// Scanning and notification stop first, so change notifications cease before the agent is
		// disposed.
		ResourceFactory.getResourceChangeNotifierService().stop();
		ResourceFactory.getResourceChangeScannerService().stop();
		mKAgent.dispose();
	}
}
