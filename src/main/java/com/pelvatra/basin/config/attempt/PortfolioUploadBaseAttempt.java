/*
 * Shared file handling for the portfolio upload configuration: readConfig unmarshals the XML file,
 * drops entries that fail validateConfig through removeInvalidConfigs and writes the pruned config
 * back, while writeConfig marshals a config to the file. Subclasses call these from
 * performAttempt, and the no-argument variants use mFilename, which keeps a fixed default path
 * unless the constructor is given a non-null name.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.PortfolioUploadConfig;
import com.pelvatra.basin.encoding.TSSPortfolioUploadConfig;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.util.CommonStringUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Base class for attempts that read and write the portfolio upload configuration file.
 * 
 */
public abstract class PortfolioUploadBaseAttempt implements IAttempt {
	private static Logger mLog = Logger.getLogger(PortfolioUploadBaseAttempt.class);
	
	private TSSPortfolioUploadConfig mResult;
	private String mFilename = "/home/tsdata/portfolio-upload-conf.xml";
	
	public PortfolioUploadBaseAttempt()
	{
	}

	public PortfolioUploadBaseAttempt(String filename)
	{
		this();
		// A null filename keeps the default path, so subclasses can pass null straight through.
		if (filename != null)
			mFilename = filename;
	}

	public String getFilename()
	{
		return mFilename;
	}

	protected TSSPortfolioUploadConfig readConfig()  throws Exception 
	{
		return readConfig(getFilename());
	}
	
	protected TSSPortfolioUploadConfig readConfig(String pFilename) throws Exception 
	{
		FileReader reader = null;
		TSSPortfolioUploadConfig result = null;
		try
		{
			reader = new FileReader(pFilename);
			result = TSSPortfolioUploadConfig.unmarshal(reader);				
		}
		finally {
			if(reader!=null)
				reader.close();
		}
		// The file is rewritten only when something was removed, which keeps it in step with what
		// is returned; for example, three entries where one has an empty delimiter give removed =
		// 1, and the file is rewritten holding two.
		if (removeInvalidConfigs(result) > 0)
			writeConfig(result, pFilename);
		return result;
	}
	
	protected void writeConfig(TSSPortfolioUploadConfig pConfig) throws Exception
	{
		writeConfig(pConfig, getFilename());
	}

	protected void writeConfig(TSSPortfolioUploadConfig pConfig, String pFilename) throws Exception
	{
		File output = new File(pFilename);
		FileWriter writer = null;
		try {
			writer = new FileWriter(output);
			pConfig.marshal(writer);
		}
		finally {
			if(writer!=null)
				writer.close();
		}		
	}
	public TSSPortfolioUploadConfig  getResult()
	{
		return mResult;
	}

	public boolean isReplicated() 
	{
		return false;
	}
	protected boolean validateConfig(PortfolioUploadConfig puc) throws Exception
	{
		String error = "";
		int errorStat = 0;
		CommonStringUtils util = new CommonStringUtils();
		
		// A null entry counts as valid and is kept.
		if (puc == null) return true;
		// Each failed check appends a message ending in ';', so one log line lists every problem,
		// and an error string that stays empty means the entry passed.
		if (util.isNullOrEmpty(puc.getTargetEntityID()) || !CacheUtils.getEntityCache().hasMarshalledItem(puc.getTargetEntityID()))
		{
			error += "Invalid target entity id: " + puc.getTargetEntityID() + ";";
		}
		if ( util.isNullOrEmpty(puc.getRelationshipTypeID()) || CacheUtils.getRelationshipTypeCache().getByTypeID(puc.getRelationshipTypeID()) == null)
		{
			error += "Invalid relationship type id: " + puc.getRelationshipTypeID() + ";";
		}
		
		if (util.isNullOrEmpty(puc.getConfigName()))
		{
			error += "Empty config name;";
		}
		if (util.isNullOrEmpty(puc.getDelimiter()))
		{
			error += "Empty delimiter;";
		}
		if (util.isNullOrEmpty(puc.getPortfolioFileName()))
		{
			error += "Empty filename;";
		}
		if (util.isNullOrEmpty(error))
		{
			return true;
		}
		mLog.error("Invalid upload config item id " + puc.getConfigID() + ": " + error + (errorStat > 0 ? " REMOVED." : " fixed."));
		return false;
	}
	protected int removeInvalidConfigs(TSSPortfolioUploadConfig cfg)
	{
		List <PortfolioUploadConfig> configs;
		int removed = 0;
		
		configs = cfg.getPortfolioUploadConfigList().getPortfolioUploadConfigAsReference();
		for (Iterator<PortfolioUploadConfig> it = configs.iterator(); it.hasNext();)
		{
			PortfolioUploadConfig puc = it.next();
			try 
			{
				// Valid entries are skipped; an entry that is invalid, or whose validation throws,
				// falls through to removal through the iterator, which avoids a
				// ConcurrentModificationException on the live list.
				if (validateConfig(puc)) continue;
			}
			catch (Exception e)
			{
				mLog.error("Exception trying to validate PUC id " + puc.getConfigID());
			}
			it.remove();
			++removed;
		}
		return removed;
	}
}
