package com.pelvatra.basin.entity.info;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorpOfficer;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

/**
 * Encoder for Corporate Officers.
 */
public class CorporateOfficerXMLEncoder extends XMLEncoder<TSSCorpOfficer,
	CorporateOfficerEntityBeanHib>
{
	
	private static Logger mLog = Logger.getLogger(CorporateOfficerXMLEncoder.class);
	private static CorporateOfficerXMLEncoder instance = null;
	
	/**
	 * Lazily creates the one shared encoder on first call; every later call returns that same
	 * instance.
	 */
	public static CorporateOfficerXMLEncoder getInstance()
	{
		if (instance == null)
		{
			instance = new CorporateOfficerXMLEncoder();
		}
		return instance;
	}
	
	/**
	 * Private, so instances come only from getInstance().
	 */
	private CorporateOfficerXMLEncoder()
	{
		
	}
	
	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root)
	{
		return null;
	}
	
	protected MarshalledObject createRoot(CacheCommand pCommand)
	{
		return null;
	}

	/**
	 * Maps a loaded officer record onto a new TSSCorpOfficer. pItem must be a
	 * CorporateOfficerEntityBeanHib or the cast throws ClassCastException; pComm is not read.
	 */
	public MarshalledObject encodeItemElement(Object pItem,
			TSSCacheCommand pComm) 
	{
		CorporateOfficerEntityBeanHib offRecord = (CorporateOfficerEntityBeanHib)pItem;
		TSSCorpOfficer curOfficer = new TSSCorpOfficer();
		
		// Add in the age
		curOfficer.setAge(offRecord.getAge());
		
		// Add in the name
		curOfficer.setName(offRecord.getName());
		curOfficer.setPosition(offRecord.getPosition());
		curOfficer.setOfficerID(offRecord.getID());
		curOfficer.setCorpInfoID(offRecord.getCorporateInfoID());
		
		// A record without a corporate info ID is treated as malformed: it is logged and null is
		// returned, so callers must skip null results.
		if ( curOfficer.getCorpInfoID() == null) 
		{
			mLog.warn("Poorly formed officer record, ignoring");
			return null;
		}
		
		return curOfficer;
	}
	
	/**
	 * Encodes an individual CorporateOfficer, represented
	 * by a ResultSet, into a TSSCorpOfficer.
	 * 
	 * @param pItem Data from an index recod organized as a ResultSet.
	 * @return XML object of type TSSCorpOfficer.
 	 * @throws if NULL is passed in from param pItem. */
	public TSSCorpOfficer encodeItemElement(ResultSet pItem) throws Exception
	{
		Guard.notNull(pItem, "pItem", "ResultSet");
		TSSCorpOfficer curOfficer = new TSSCorpOfficer();
		
		// Add in the age
		curOfficer.setAge(pItem.getString("age"));
		
		// Add in the name
		curOfficer.setName(pItem.getString("name"));
		curOfficer.setPosition(pItem.getString("position"));
		curOfficer.setOfficerID(pItem.getString("id"));
		curOfficer.setCorpInfoID(pItem.getString("corporate_info_id"));
		
		// Same rule as the record overload: a null corporate_info_id yields null rather than an
		// officer.
		if ( curOfficer.getCorpInfoID() == null) 
		{
			mLog.warn("Poorly formed officer record, ignoring");
			return null;
		}
		
		return curOfficer;
	}
	
	/**
	 * Creates a corporate officer record from the attributes
	 * in a TSSOfficer and its corresponding parent corp info.
	 * 
	 * @param pOfficer TSSCorpOfficer to encode.
	 * @throws if NULL is passed in from parameter pOfficer.
	 */
	public final void create(TSSCorpOfficer pOfficer) throws Exception
	{
		Guard.notNull(pOfficer, "pOfficer", "TSSCorpOfficer");
		CorporateOfficerEntityBeanHib.insert(pOfficer);
	}
	
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{
		
	}	

	/**
	 * @param pItem ID layout to query for.
	 * @return Loaded record that was found in database.
	 */
	public CorporateOfficerEntityBeanHib loadRecord(TSSCorpOfficer pItem) throws Exception
	{
		if (pItem == null) {
			throw new BasinException("Could not load record: Null MarshalledObject passed in");
		}

		return loadRecord(pItem.getOfficerID());
	}

	/**
	 * @param id key whos record we need.
	 */
	public CorporateOfficerEntityBeanHib loadRecord(Serializable id) throws Exception
	{
		throw new Exception("No Longer Implemented");		
	}

	public CorporateOfficerEntityBeanHib getRecord(TSSCorpOfficer pItem) throws Exception {
		throw new Exception("No Longer Implemented");		
	}

	public CorporateOfficerEntityBeanHib getRecord(Serializable id) throws Exception {
		throw new Exception("No Longer Implemented");		
	}

	public void copyMarshalledObjectToRecord(TSSCorpOfficer m, CorporateOfficerEntityBeanHib pRecord) throws Exception {
		throw new Exception("No Longer Implemented");		
	}

	/**
	 * Name, Position and Age are each limited to 256 characters. Name is the only one checked with
	 * both trailing flags false. CorpInfoID must pass Guard.checkID.
	 */
	protected void validate(TSSCorpOfficer pOfficer)
			throws InvalidFieldException {

		Guard.checkString(pOfficer.getName(), "Name", "TSSCorpOfficer", 256, false, false);
		Guard.checkString(pOfficer.getPosition(), "Position", "TSSCorpOfficer", 256, true, true);
		Guard.checkString(pOfficer.getAge(), "Age", "TSSCorpOfficer", 256, true, true);
		Guard.checkID(pOfficer.getCorpInfoID(), "CorpInfoID", "TSSCorpOfficer");
	}


	
	public TSSCorpOfficer copyCorporateOfficer(TSSCorpOfficer pSource)
	{
		// Fills a fresh TSSCorpOfficer, so pSource itself is never modified.
		return copyContents(pSource, new TSSCorpOfficer());
	}
	
	/**
	 * Overwrites every officer field and the login mask in pDestination, then returns it. A null
	 * argument throws NullPointerException.
	 */
	public TSSCorpOfficer copyContents(TSSCorpOfficer pSource, TSSCorpOfficer pDestination)
	{
		// Copy AgeCode
		pDestination.setAge(pSource.getAge());
		
		// Copy CorporateInfoID
		pDestination.setCorpInfoID(pSource.getCorpInfoID());
		
		// Copy LoginMask
		this.copyLoginMask(pSource, pDestination);
		
		// Copy Name
		pDestination.setName(pSource.getName());
		
		// Copy OfficerID
		pDestination.setOfficerID(pSource.getOfficerID());
		
		// Copy Position
		pDestination.setPosition(pSource.getPosition());
		
		// Return Destination
		return pDestination;
	}
}
