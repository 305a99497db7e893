package com.pelvatra.basin.scripting;

import com.pelvatra.basin.encoding.PicholaScriptList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Marshaller;

public class PicholaConfigSetAttempt implements IAttempt
{
	private static final long serialVersionUID = -6889935751320550024L;
	
	private Logger mLog = Logger.getLogger(PicholaConfigSetAttempt.class);
	
	private PicholaScriptList mScriptList;

	private static final String SCRIPT_CONFIG = 
		"/home/tsdata/pichola/PicholaScriptConfig.xml";

	public PicholaConfigSetAttempt(PicholaScriptList pList)
	{
		mScriptList = pList;
	}

	@Override
	public void performAttempt() throws Exception
	{
		// Validation failures are thrown, since this call sits outside the try, and the file is
		// not touched. Later write errors are logged and then thrown to the caller.
		mScriptList.validate();

		FileWriter writer = null;
		try
		{
			File config = new File(SCRIPT_CONFIG);
			// Opening the writer truncates the file, so a failed marshal can leave it empty or
			// partly written.
			writer = new FileWriter(config);
			Marshaller.marshal(mScriptList, writer);
		}
		catch (Exception ex)
		{
			// Rethrown so the caller can tell a failed save from a successful one.
			mLog.error("Error saving script list configuration: ", ex);
			throw ex;
		}
		finally {
			if (writer != null)
			{
				try {
					writer.close();
				} catch (Exception ex) {
					mLog.error("Error closing the writer: ", ex);
				}
			}
		}
	}

	@Override
	public boolean isReplicated()
	{
		return false;
	}


}
