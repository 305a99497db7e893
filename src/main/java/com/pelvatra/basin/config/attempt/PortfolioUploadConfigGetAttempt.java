/*
 * Loads the portfolio upload configuration through readConfig, and creates and saves an empty
 * configuration when the file does not exist.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.PortfolioUploadConfigList;
import com.pelvatra.basin.encoding.TSSPortfolioUploadConfig;

import java.io.FileNotFoundException;

/**
 * Used to get the portfolio upload configuration file.
 * 
 */
public class PortfolioUploadConfigGetAttempt extends PortfolioUploadBaseAttempt
{
	TSSPortfolioUploadConfig mResult;
	
	public PortfolioUploadConfigGetAttempt(String filename) 
	{
		super(filename);
	}

	public PortfolioUploadConfigGetAttempt() 
	{	
		// Null selects the base class's default path.
		this(null);
	}

	public void performAttempt() throws Exception 
	{
		try
		{
			mResult = readConfig();
		}
		catch (FileNotFoundException fnofe)
		{
			// Only a missing file is handled here, and other read or parse errors propagate;
			// writing the empty config means later reads find a file.
			mResult = new TSSPortfolioUploadConfig();
			mResult.setPortfolioUploadConfigList(new PortfolioUploadConfigList());
			writeConfig(mResult);
		}
	}
	
	public TSSPortfolioUploadConfig getResult()
	{
		return mResult;
	}

	public boolean isReplicated() {
		return false;
	}
}
