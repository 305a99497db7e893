/*
 * Validates a node configuration, marshals it to the path NodeConfigGetAttempt reads, then exposes
 * it through getResult.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSNodeConfigList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

/**
 * Used to store the node configuration file.
 * 
 */
public class NodeConfigSetAttempt implements IAttempt {
	
	TSSNodeConfigList mConfig;
	TSSNodeConfigList mResult;
	
	public NodeConfigSetAttempt(TSSNodeConfigList pConfig){
		mConfig = pConfig;
	}
	
	public void performAttempt() throws Exception {
		File output;
		FileWriter writer = null;
		
		// Validation runs before the FileWriter opens, because opening the writer truncates the
		// existing file; an invalid config therefore leaves the old file untouched.
		mConfig.validate();
		
		/* Open output */
		output = new File(NodeConfigGetAttempt.NODE_CONFIG_FILENAME);
		try {
			writer = new FileWriter(output);
			mConfig.marshal(writer);
		}
		finally {
			if(writer!=null)
				writer.close();
		}
		
		// Set only after the write completes, so an exception leaves getResult returning null.
		mResult = mConfig;	
	}
	
	public TSSNodeConfigList getResult(){
		return mResult;
	}

	public boolean isReplicated() {
		return false;
	}
}
