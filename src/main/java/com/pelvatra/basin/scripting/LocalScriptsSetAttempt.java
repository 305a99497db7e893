/*
 * Validates the given script list and then writes it as XML to the file path the caller passes in.
 */
package com.pelvatra.basin.scripting;

import com.pelvatra.basin.encoding.TSSScriptList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileWriter;

public class LocalScriptsSetAttempt implements IAttempt
{
	private TSSScriptList mList;
	private String mFile;
	
	public LocalScriptsSetAttempt(TSSScriptList pList, String pFile)
	{
		mList = pList;
		mFile = pFile;
	}

	@Override
	public void performAttempt() throws Exception
	{
		// Validation runs before the writer is created, so an invalid list throws without touching
		// the existing file.
		mList.validate();

		FileWriter writer = null;
		try
		{
			File configFile = new File(mFile);
			// Creating the FileWriter empties an existing file, so a marshalling failure after
			// this point can leave it partly written.
			writer = new FileWriter(configFile);
			mList.marshal(writer);
		}
		catch (Exception ex)
		{
			throw ex;
		}
		finally {
			if (writer != null)
			{
				writer.close();
			}
		}
	}

	@Override
	public boolean isReplicated()
	{
		return false;
	}

}
