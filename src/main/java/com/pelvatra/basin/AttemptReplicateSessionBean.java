package com.pelvatra.basin;

import com.pelvatra.basin.encoding.TSSNodeConfig;
import com.pelvatra.basin.encoding.TSSNodeConfigList;
import com.pelvatra.basin.interfaces.AttemptReplicateSession;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.Hashtable;

import org.apache.log4j.Logger;

/**
 * Used for replicating attempts to the next node after
 * the primary DB attempt is successful.
 * 
 */
@javax.ejb.Stateless(name="ts/AttemptReplicateSession")
@javax.ejb.TransactionAttribute(javax.ejb.TransactionAttributeType.NOT_SUPPORTED)
@javax.ejb.Local(AttemptReplicateSession.class) // Accessible only by local services
public class AttemptReplicateSessionBean implements AttemptReplicateSession
{
	/** Log for this class */
	private Logger mLog = Logger.getLogger(AttemptReplicateSession.class);

	public static final int MAX_RETRIES = 5;

  	@Override
  	public void replicateAttempt(IAttempt pAttempt, TSSNodeConfigList nodeList) throws Exception
	{
		// A null list means replication starts from the full configured node list.
		if (nodeList == null)
			nodeList = EjbUtil.getInstance(ConfigListSession.class).getNodeConfigListElement();
  		
  		if (nodeList == null)
  		{
  			// A missing node list is not treated as an error
  			mLog.info("nodeList is null which can occur and thus we do not replicate.");
  			return;
  		}
  		
  		// Hand the attempt to the first remaining node, passing the rest of the list along
  		if (nodeList.getTSSNodeConfigCount() > 0)
  		{
			// The head node is removed before the call, so each node receives only the nodes after
			// it and the chain stops once the list is empty. For [A, B, C], A runs the attempt
			// with [B, C]. The caller's list object is modified.
			TSSNodeConfig nodeConfig = nodeList.getTSSNodeConfig(0);
			nodeList.removeTSSNodeConfig(nodeConfig);
  			
  			Hashtable env = EjbUtil.getInstance(ConfigListSession.class).getNodeJNDIEnvironment(nodeConfig);
  			EjbUtil.getInstance(AttemptSession.class, env).runReplicatedAttempt(pAttempt, nodeList);
  		}
	}
}
