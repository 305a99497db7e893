/*
 * Maps rows of a provider code matrix query into TSSProviderCodeMatrix objects for callers that
 * already hold a positioned JDBC ResultSet. Only encodeItemElement(ResultSet) produces a value: it
 * copies nine string columns of the current row into a new object. The XMLEncoder hooks return
 * null or do nothing, and every record and copy method throws, so the bean-based encodeItemElement
 * path ends in the exception from copyTo. Callers reach the one shared instance through
 * getInstance.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSProviderCodeMatrix;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class ProviderCodeMatrixXMLEncoder extends XMLEncoder<TSSProviderCodeMatrix, ProviderCodeMatrixBeanHib>
{
	private static Logger mLog = Logger.getLogger(ProviderCodeMatrixXMLEncoder.class);
	
	/**
	 * Null until the first getInstance call creates the instance; every later call returns that
	 * same object.
	 */
	private static ProviderCodeMatrixXMLEncoder sEncoder = null;
	
	/** Returns the one-and-only instance of the ProviderCodeMatrixXMLEncoder, creating it on first use. */
		public static ProviderCodeMatrixXMLEncoder getInstance()
		{
			if(sEncoder == null)
			{
				sEncoder = new ProviderCodeMatrixXMLEncoder();
			}
			return sEncoder;
		}
		
		
		/** Prevents creation of multiple instances of this singleton via the new operator */
		private ProviderCodeMatrixXMLEncoder()
		{}
		
		
		
		/***********************/
		/** XMLEncoder Methods */
		/***********************/
		
		
		@Override
		protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
			// Returns null: this encoder builds no command element.
			return null;
		}
		
		@Override
		protected MarshalledObject createRoot(CacheCommand pCommand) {
			// No root element is built either, so callers get null.
			return null;
		}
		
		public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) throws Exception
		{
			// The cast throws ClassCastException when pItem is not a ProviderCodeMatrixBeanHib.
			// Otherwise copyTo runs, and in this class copyTo always throws, so this method never
			// returns normally.
			ProviderCodeMatrixBeanHib curRecord = (ProviderCodeMatrixBeanHib)pItem;
			
			return copyTo( (new TSSProviderCodeMatrix()), curRecord);
		}

		/**
		 * Converts a JDBC ResultSet into an MarshalledObject for one row of the results.
		 * 
		 * @param pItem the ResultSet to compact.
		 * @return MarshalledObject corresponding to the current row.
		 * @throws Exception if the rowset is invalid.
		 */
		public TSSProviderCodeMatrix encodeItemElement(ResultSet pItem) throws Exception
		{
			// Only the row under the cursor is read, and next is never called, so the caller must
			// already have moved the ResultSet onto a row. The ResultSet goes to Guard.notNull
			// before any column is read.
			Guard.notNull(pItem, "pItem","ResultSet");
			
			TSSProviderCodeMatrix pProvider = new TSSProviderCodeMatrix();
			// Columns are read by label with getString, so the query must select columns with
			// exactly these names. JDBC throws SQLException for a missing label, and a SQL NULL
			// becomes a null field.
			pProvider.setID(pItem.getString("id"));
			pProvider.setProviderName(pItem.getString("provider_name"));
			pProvider.setProviderID(pItem.getString("provider_id"));
			pProvider.setExchangeCode(pItem.getString("exchange_code"));
			pProvider.setExchangeName(pItem.getString("exchange_name"));
			pProvider.setExchangeID(pItem.getString("exchange_id"));
			pProvider.setCountryCode(pItem.getString("country_code"));
			pProvider.setCountryName(pItem.getString("country_name"));
			pProvider.setCountryID(pItem.getString("country_id"));
			return pProvider;
		}
		
		/**
		 * Does nothing: encoded items are never attached to a root.
		 */
		@Override
		public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {}
		
		
		
		/*****************************/
		/** XMLEncoder Record Methods */
		/*****************************/
		
		public ProviderCodeMatrixBeanHib loadRecord(TSSProviderCodeMatrix pItem) throws Exception
		{
			// Every path throws a BasinException. A null argument gets the null-object message,
			// and any other argument gets the message that the view has no primary key.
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
		 * This method and the two getRecord overloads throw a plain Exception for any argument,
		 * including null.
		 */
		public ProviderCodeMatrixBeanHib loadRecord(Serializable id) throws Exception
		{
			throw new Exception("No Longer Implemented");
		}
		
		public ProviderCodeMatrixBeanHib getRecord(TSSProviderCodeMatrix pItem) throws Exception
		{
			throw new Exception("No Longer Implemented");
		}
		
		public ProviderCodeMatrixBeanHib getRecord(Serializable id) throws Exception
	    {
			throw new Exception("No Longer Implemented");
	    }
		
		
		
		/************************/
		/** XMLEncoder Encoding */
		/************************/
		
		
		
		protected void copyMarshalledObjectToRecord(TSSProviderCodeMatrix pData, ProviderCodeMatrixBeanHib pRecord)
				throws Exception
		{
			/* This Encoder doesn't implement the copyMarshalledObjectToRecord(Object, Object) function. */
			throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
		}
		
	    /**
	     * Both copy directions throw for any argument, so no value ever moves between the bean and
	     * the TSS object.
	     */
	    public ProviderCodeMatrixBeanHib copyFrom(TSSProviderCodeMatrix pProviderCodeMatrix, ProviderCodeMatrixBeanHib pRecord) throws Exception
	    {
	    	throw new Exception("No Longer Implemented");
	    	
	    }
	    	    
	    
	    public TSSProviderCodeMatrix copyTo(TSSProviderCodeMatrix pProviderCodeMatrix, ProviderCodeMatrixBeanHib pRecord) throws Exception
	    {
	    	throw new Exception("No Longer Implemented");
	    }

}
