/*
 * Reads the node configuration from a fixed XML path and unmarshals it into a TSSNodeConfigList
 * that getResult returns; NodeConfigSetAttempt writes to the same path.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSNodeConfigList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;

/**
 * Used to get the node configuration file.
 * 
 */
public class NodeConfigGetAttempt implements IAttempt {
	
	public static final String NODE_CONFIG_FILENAME = "/home/tsdata/node-list-conf.xml";
	
	TSSNodeConfigList mResult;
	
	public void performAttempt() throws Exception {
		File input;
		FileReader reader = null;
		// Starting with an empty list means a missing file yields an empty configuration rather
		// than null, and getResult still returns that empty list if unmarshalling throws.
		mResult = new TSSNodeConfigList();
		
		/* Read in configuration file or keep an empty configuration */
		input = new File(NODE_CONFIG_FILENAME);
		if(input.exists()){	
			try
			{
				reader = new FileReader(input);
				mResult = TSSNodeConfigList.unmarshal(reader);				
			}
			finally {
				if(reader!=null)
					reader.close();
			}
		}
	}
	
	public TSSNodeConfigList getResult(){
		return mResult;
	}

	public boolean isReplicated() {
		return false;
	}
}
