/*
 * Turns provider exchange code rows into TSSProviderExchangeCode objects through one shared
 * encoder instance. The ResultSet overload reads the current row's columns by name and fills a new
 * object. The load, get and copy methods throw BasinException or Exception instead of returning a
 * record. The root and command hooks return null and addEncodedItem does nothing.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSProviderExchangeCode;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class ProviderExchangeCodeXMLEncoder extends XMLEncoder<com.pelvatra.basin.encoding.TSSProviderExchangeCode, com.pelvatra.basin.isdm.provider.ProviderExchangeCodeBeanHib>

{
	private static Logger mLog = Logger.getLogger(ProviderExchangeCodeXMLEncoder.class);
	
	private static ProviderExchangeCodeXMLEncoder sEncoder = null;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call; the
	 * constructor is private, so this is the only way to obtain one.
	 */
	public static ProviderExchangeCodeXMLEncoder getInstance()
	{
		if (sEncoder == null) sEncoder = new ProviderExchangeCodeXMLEncoder();
		return sEncoder;
	}	
	
	private ProviderExchangeCodeXMLEncoder(){}
	
	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
		return null;
	}

	protected MarshalledObject createRoot(CacheCommand pCommand) {
		return null;
	}
	
	public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm)
		throws Exception
	{
		ProviderExchangeCodeBeanHib curRecord = (ProviderExchangeCodeBeanHib) pItem;		
		return copyTo(new TSSProviderExchangeCode(),curRecord);
	}
	/**
	 * Reads only the row the cursor is on, so the caller must already have moved onto a row with
	 * next(). String columns are copied as they are, and a SQL NULL becomes a null field.
	 */
	public TSSProviderExchangeCode encodeItemElement(ResultSet pItem)
	throws Exception
	{
		Guard.notNull(pItem, "pItem", "ResultSet");
		TSSProviderExchangeCode pProvider = new TSSProviderExchangeCode();
		pProvider.setProviderExchangeCodeID(pItem.getString("id"));
		pProvider.setProviderID(pItem.getString("provider_id"));
		pProvider.setExchangeID(pItem.getString("exchange_id"));
		pProvider.setCode(pItem.getString("code"));
		pProvider.setDescription(pItem.getString("description"));
		// getTime() gives epoch milliseconds, but getTimestamp returns null for a SQL NULL, so a
		// row with no creation or modification date throws NullPointerException here.
		pProvider.setCreationDate(pItem.getTimestamp("creationdate").getTime());
		pProvider.setModificationDate(pItem.getTimestamp("modificationdate").getTime());
		return pProvider;
	}
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{}
	
	public ProviderExchangeCodeBeanHib loadRecord(TSSProviderExchangeCode pItem)
			throws Exception {
		// The null check runs first so a null argument gets its own message; any non-null item
		// still ends in the exception below.
		if (pItem == null) {
			throw new BasinException("Could not load record: Null MarshalledObject passed in");
		}
		
		throw new BasinException("This View does not have a primary key.");
		
	}

	public ProviderExchangeCodeBeanHib loadRecord(Serializable id)
			throws Exception 
	{
	    throw new Exception("No Longer Implemented");
	}
	
	public ProviderExchangeCodeBeanHib getRecord(TSSProviderExchangeCode pItem)
			throws Exception {
	    throw new Exception("No Longer Implemented");
	}


	public ProviderExchangeCodeBeanHib getRecord(Serializable id)
		throws Exception {
		throw new Exception("No Longer Implemented");
	}
 
	protected void copyMarshalledObjectToRecord(TSSProviderExchangeCode pData, ProviderExchangeCodeBeanHib pRecord)
			throws Exception {
	    throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
	    
	}
	
	public ProviderExchangeCodeBeanHib copyFrom(TSSProviderExchangeCode pProviderExchangeCode, ProviderExchangeCodeBeanHib pRecord)
		throws Exception{
		throw new Exception("No Longer Implemented");
	}
	
	public TSSProviderExchangeCode copyTo(TSSProviderExchangeCode pProviderExchangeCode, ProviderExchangeCodeBeanHib pRecord)
	throws Exception
	{
		throw new Exception("No Longer Implemented");
	}	
}
