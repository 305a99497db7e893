/*
 * Maps rows of the provider country code table into TSSProviderCountryCode objects, and
 * ProviderCountryCodeBeanHib calls it for each row of its queries. encodeItemElement(ResultSet)
 * copies five string columns and two timestamp columns from the current row. The other XMLEncoder
 * hooks return null or do nothing, and the record and copy methods throw, so the bean-based
 * encoding path ends in copyTo's exception. The single instance comes from getInstance.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSProviderCountryCode;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class ProviderCountryCodeXMLEncoder extends XMLEncoder<TSSProviderCountryCode, ProviderCountryCodeBeanHib>
{
	private static Logger mLog = Logger.getLogger(ProviderCountryCodeXMLEncoder.class);
	
	/**
	 * Null until the first getInstance call creates the instance. After that, every finder in
	 * ProviderCountryCodeBeanHib shares the same object.
	 */
	private static ProviderCountryCodeXMLEncoder sEncoder = null;
	
	/** Returns the one-and-only instance of the ProviderCountryCodeXMLEncoder, creating it on first use. */
		public static ProviderCountryCodeXMLEncoder getInstance()
		{
			if(sEncoder == null)
			{
				sEncoder = new ProviderCountryCodeXMLEncoder();
			}
			return sEncoder;
		}
		
		
		/** Prevents creation of multiple instances of this singleton via the new operator */
		private ProviderCountryCodeXMLEncoder()
		{}
		
		
		
		/***********************/
		/** XMLEncoder Methods */
		/***********************/
		
		
		@Override
		protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
			// Returns null: this encoder builds no command or root element.
			return null;
		}
		
		@Override
		protected MarshalledObject createRoot(CacheCommand pCommand) {
			return null;
		}
		
		public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) throws Exception
		{
			// The cast throws ClassCastException for any other type. For a bean, copyTo always
			// throws in this class, so this method never returns a value.
			ProviderCountryCodeBeanHib curRecord = (ProviderCountryCodeBeanHib)pItem;
			
			return copyTo( (new TSSProviderCountryCode()), curRecord);
		}

		/**
		 * Converts a JDBC ResultSet into an MarshalledObject for one row of the results.
		 * 
		 * @param pItem the ResultSet to compact.
		 * @return MarshalledObject corresponding to the current row.
		 * @throws Exception if the rowset is invalid.
		 */
		public TSSProviderCountryCode encodeItemElement(ResultSet pItem) throws Exception
		{
			// Reads only the current row and never calls next, so the caller must already have
			// advanced the cursor. The ResultSet goes to Guard.notNull before any column is read.
			Guard.notNull(pItem, "pItem","ResultSet");
			
			TSSProviderCountryCode pProvider = new TSSProviderCountryCode();
			
			// The id column goes to setProviderCountryCodeID. Every label must match the names in
			// the bean's SELECT list, or JDBC throws SQLException.
			pProvider.setProviderCountryCodeID(pItem.getString("id"));
			pProvider.setProviderID(pItem.getString("provider_id"));
			pProvider.setCountryID(pItem.getString("country_id"));
			pProvider.setCode(pItem.getString("code"));
			pProvider.setDescription(pItem.getString("description"));
			// Timestamps are stored as epoch milliseconds through Timestamp.getTime. For example,
			// a timestamp one second after the epoch becomes 1000.
			pProvider.setCreationDate(pItem.getTimestamp("creationdate").getTime());
			pProvider.setModificationDate(pItem.getTimestamp("modificationdate").getTime());
			
			return pProvider;
		}
		
		/**
		 * Does nothing: no encoded item is added to any root.
		 */
		@Override
		public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {}
		
		
		
		/*****************************/
		/** XMLEncoder Record Methods */
		/*****************************/
		
		public ProviderCountryCodeBeanHib loadRecord(TSSProviderCountryCode pItem) throws Exception
		{
			// Every path throws a BasinException: one message for null input, and the
			// no-primary-key message for anything else.
			if(pItem == null)
			{
				throw new BasinException("Could not load record: Null MarshalledObject passed in");
			}
			else
			{
				throw new BasinException("This View does not have a primary key.");
			}
			
		}
		
		/**
		 * This method and both getRecord overloads throw a plain Exception for any argument.
		 */
		public ProviderCountryCodeBeanHib loadRecord(Serializable id) throws Exception
		{
			throw new Exception("No Longer Implemented");
		}
		
		public ProviderCountryCodeBeanHib getRecord(TSSProviderCountryCode pItem) throws Exception
		{
			throw new Exception("No Longer Implemented");
		}
		
		public ProviderCountryCodeBeanHib getRecord(Serializable id) throws Exception
	    {
			throw new Exception("No Longer Implemented");
	    }
		
		
		
		/************************/
		/** XMLEncoder Encoding */
		/************************/
		
		
		
		protected void copyMarshalledObjectToRecord(TSSProviderCountryCode pData, ProviderCountryCodeBeanHib pRecord)
				throws Exception
		{
			/* This Encoder doesn't implement the copyMarshalledObjectToRecord(Object, Object) function. */
			throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
		}
		
	    /**
	     * Neither copy direction moves data: both methods throw for any input.
	     */
	    public ProviderCountryCodeBeanHib copyFrom(TSSProviderCountryCode pProviderCountryCode, ProviderCountryCodeBeanHib pRecord) throws Exception
	    {
	    	throw new Exception("No Longer Implemented");
	    	
	    }
	    	    
	    
	    public TSSProviderCountryCode copyTo(TSSProviderCountryCode pProviderCountryCode, ProviderCountryCodeBeanHib pRecord) throws Exception
	    {
	    	throw new Exception("No Longer Implemented");
	    }

}
