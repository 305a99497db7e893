/*
 * Reads the Pichola script list from a fixed XML path using Castor's unmarshaller. When the file
 * is absent, or reading it fails, the result is an empty list and the error is only logged.
 * getResult returns null until performAttempt has run.
 */
package com.pelvatra.basin.scripting;

import com.pelvatra.basin.encoding.PicholaScriptList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Unmarshaller;

public class PicholaConfigGetAttempt implements IAttempt 
{
	private Logger mLog = Logger.getLogger(PicholaConfigGetAttempt.class);
		
	private PicholaScriptList mScriptList;
	
	private static final String SCRIPT_CONFIG = 
		"/home/tsdata/pichola/PicholaScriptConfig.xml";

	@Override
	public void performAttempt() throws Exception
	{
		FileReader reader = null;
		PicholaScriptList list = new PicholaScriptList();
		try
		{
			File configFile = new File(SCRIPT_CONFIG);
			if (configFile.exists())
			{
				reader = new FileReader(configFile);
				list = (PicholaScriptList)Unmarshaller.unmarshal(
					PicholaScriptList.class, reader);
			}
		}
		catch (Exception ex)
		{
			// The error is not rethrown, so the caller gets the same empty list for a broken file
			// as for a missing one.
			mLog.error("Error loading script list configuration: ", ex);
		}
		finally {
			if (reader != null)
			{
				// close sits outside the catch, so an IOException from it propagates and skips the
				// assignment of mScriptList below.
				reader.close();
			}
		}
		mScriptList = list;
	}

	public PicholaScriptList getResult()
	{
		return mScriptList;
	}

	@Override
	public boolean isReplicated()
	{
		return false;
	}

}
