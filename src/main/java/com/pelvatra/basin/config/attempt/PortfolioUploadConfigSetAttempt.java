/*
 * Validates the given portfolio upload configuration and writes it to the file chosen at
 * construction, then returns the same object from getResult.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSPortfolioUploadConfig;

/**
 * Used to write the upload configuration file.
 * 
 *
 */
public class PortfolioUploadConfigSetAttempt extends PortfolioUploadBaseAttempt {
	
	private TSSPortfolioUploadConfig mConfig;
	private TSSPortfolioUploadConfig mResult;
	
	public PortfolioUploadConfigSetAttempt(TSSPortfolioUploadConfig pConfig){
		// Passing null selects the base class's default path.
		this(pConfig, null);
	}
	
	public PortfolioUploadConfigSetAttempt(TSSPortfolioUploadConfig pConfig, String pFilename){
		super(pFilename);
		mConfig = pConfig;
	}
	
	public void performAttempt() throws Exception {
		mConfig.validate();
		
		writeConfig(mConfig);
		
		// Stays null if validation or writing throws.
		mResult = mConfig;	
	}
	
	public TSSPortfolioUploadConfig getResult() {
		return mResult;
	}
}
