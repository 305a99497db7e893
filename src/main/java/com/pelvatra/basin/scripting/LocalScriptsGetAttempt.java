/*
 * Loads a local script list from a fixed XML file path. When the file is absent the result is a
 * new empty list, not null. getResult returns null until performAttempt has run.
 */
package com.pelvatra.basin.scripting;

import com.pelvatra.basin.encoding.TSSScriptList;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileReader;

public class LocalScriptsGetAttempt implements IAttempt
{
	private static final String FILE = "/home/tsdata/LocalScripts.xml";

	private TSSScriptList mList;
	
	@Override
	public void performAttempt() throws Exception
	{
		TSSScriptList list = new TSSScriptList();
		File listFile = new File(FILE);
		if (listFile.exists())
		{
			list = readFile(FILE);
		}
		mList = list;
	}
	
	/**
	 * The reader is closed in finally even when unmarshalling throws; that exception leaves
	 * performAttempt before mList is assigned.
	 */
	private TSSScriptList readFile(String pFilename) throws Exception
	{
		FileReader reader = null;
		TSSScriptList result = null;
		try
		{
			reader = new FileReader(pFilename);
			result = TSSScriptList.unmarshal(reader); 
		}
		finally
		{
			if (reader != null)
			{
				reader.close();
			}
		}		
		return result;
	}

	public TSSScriptList getResult()
	{
		return mList;
	}

	@Override
	public boolean isReplicated()
	{
		return false;
	}
}
