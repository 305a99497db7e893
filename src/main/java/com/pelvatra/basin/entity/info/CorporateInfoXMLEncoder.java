/*
 * Converts corporate details between JDBC result rows and TSSCorporateDetails objects, and passes
 * create, read and delete requests to the static methods of CorporateInfoEntityBeanHib after null
 * checks and, for create, field validation. The one shared instance comes from getInstance().
 * encodeItemElement(ResultSet) builds details from the current row and attaches that company's
 * officers, fetched from the corporate officer cache by the row's id. copy and copyContents
 * duplicate a details object, handing each officer to CorporateOfficerXMLEncoder for its own copy.
 */
package com.pelvatra.basin.entity.info;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorpOfficer;
import com.pelvatra.basin.encoding.TSSCorpOfficerList;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;
import java.util.Collection;

import org.apache.log4j.Logger;

public class CorporateInfoXMLEncoder extends XMLEncoder<TSSCorporateDetails, CorporateInfoEntityBeanHib>
{
	private static Logger mLog = Logger.getLogger(CorporateInfoXMLEncoder.class);

	/**
	 * Shared instance; it stays null until the first getInstance() call creates it, and later
	 * calls return the same object.
	 */
	private static CorporateInfoXMLEncoder instance;
	
	public static CorporateInfoXMLEncoder getInstance()
	{
		if (instance == null)
		{
			instance = new CorporateInfoXMLEncoder();
		}
		return instance;
	}
	
	private CorporateInfoXMLEncoder()
	{
	}
	
	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root)
	{
		return null;
	}

	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand)
	{
		return null;
	}

	/**
	 * Any exception from encodeInternal is logged and turned into a null result, so callers must
	 * check for null instead of catching. pComm is not read.
	 */
	public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm)
	{
		try
		{
			return encodeInternal(pItem);
		}
		catch (Exception e)
		{
			mLog.error("Error encoding corporate info", e);
			return null;
		}
	}

	/**
	 * Reads the row the cursor is on now, so the caller must already have called next() on the
	 * ResultSet; a missing column fails with SQLException.
	 */
	public TSSCorporateDetails encodeItemElement(ResultSet pItem)
		throws Exception
	{
		Guard.notNull(pItem, "pItem", "ResultSet");
		
		TSSCorporateDetails corporate = null;
		
		corporate = new TSSCorporateDetails();
		corporate.setAddress(pItem.getString("address"));
		corporate.setCorpInfoID(pItem.getString("id"));
		corporate.setEmail(pItem.getString("email"));
		corporate.setEmployees(pItem.getString("employee_count"));
		corporate.setFax(pItem.getString("fax"));
		corporate.setPhone(pItem.getString("phone"));
		
		// Officers are looked up by the same "id" column that became CorpInfoID, so the cache must
		// be keyed by corporate info id. The officer list is set only when that collection is
		// non-null and non-empty, so a company with no officers keeps the default list.
		Collection officers = CacheUtils.getCorporateOfficerCache().getCorpOfficersByCorpInfoID(pItem.getString("id"));
		if (officers != null && officers.size() > 0)
		{
			TSSCorpOfficerList offList = new TSSCorpOfficerList();
			offList.getTSSCorpOfficerAsReference().addAll(officers);
			corporate.setTSSCorpOfficerList(offList);
		}
		corporate.setCorporateEntityID(pItem.getString("ce_corporate_entity_id"));
		
		return corporate;
	}

	/**
	 * Validation runs before the insert, so a field that fails Guard.checkString raises
	 * InvalidFieldException and nothing reaches the database.
	 */
	public final void create(TSSCorporateDetails pDetails)
		throws Exception
	{
		Guard.notNull(pDetails, "pDetails", "TSSCorporateDetails");
		validate(pDetails);
		
		CorporateInfoEntityBeanHib.insert(pDetails);
	}

	public final void update(TSSCorporateDetails pDetails)
		throws Exception
	{	
		throw new BasinException("Not Yet Implemented.");
	}

	public final void delete(TSSCorporateDetails pDetails)
		throws Exception
	{
		Guard.notNull(pDetails, "pDetails", "TSSCorporateDetails");
		CorporateInfoEntityBeanHib.delete(pDetails);
	}

	public final void delete(String pID)
		throws Exception
	{
		Guard.notNull(pID, "pID", "String");
		CorporateInfoEntityBeanHib.delete(pID);
	}

	/**
	 * Only the item's CorpInfoID is used for the lookup; its other fields are ignored, and the
	 * stored row is returned as a new object.
	 */
	public final TSSCorporateDetails read(TSSCorporateDetails pItem)
		throws Exception
	{
		Guard.notNull(pItem, "pItem", "TSSCorporateDetails");
		return CorporateInfoEntityBeanHib.read(pItem.getCorpInfoID());
	}

	public final TSSCorporateDetails read(String pID)
		throws Exception
	{
		Guard.notNull(pID, "pID", "String");
		return CorporateInfoEntityBeanHib.read(pID);
	}

	public MarshalledObject encodeInternal(Object pItem)
		throws Exception
	{
		return null;
	}
	
	@Override
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{
	}
	
	/**
	 * A null item raises BasinException here; otherwise the call goes on to
	 * loadRecord(Serializable) with the item's CorpInfoID, which throws an Exception in every
	 * case.
	 */
	public CorporateInfoEntityBeanHib loadRecord(TSSCorporateDetails pItem)
		throws Exception
	{
		if (pItem == null)
			throw new BasinException("Could not load record: Null MarshalledObject passed in");
		return loadRecord(pItem.getCorpInfoID());
	}
	
	public CorporateInfoEntityBeanHib loadRecord(Serializable id)
		throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	public CorporateInfoEntityBeanHib getRecord(TSSCorporateDetails pItem)
		throws Exception
	{
		throw new Exception("No Longer Implemented");
	}
	
	public CorporateInfoEntityBeanHib getRecord(Serializable id)
		throws Exception
	{
		throw new Exception("No Longer Implemented");
	}
	
	public void saveOrUpdateRecord(TSSCorporateDetails pDetails, CorporateInfoEntityBeanHib pRecord)
		throws Exception
	{
		throw new Exception("No Longer Implemented");
	}
	
	public void copyMarshalledObjectToRecord(TSSCorporateDetails pDetails, CorporateInfoEntityBeanHib pRecord)
		throws Exception
		{
		throw new Exception("No Longer Implemented");
		}
	
	/**
	 * Sets the maximum lengths: Address 1024, Email 256, and Employees, Fax and Phone 128 each.
	 * CorpInfoID and CorporateEntityID are not checked here.
	 */
	protected void validate(TSSCorporateDetails mDetails) throws InvalidFieldException
	{
		Guard.checkString(mDetails.getAddress(), "Address",
				"TSSCorporateDetails", 1024, true, true);
		Guard.checkString(mDetails.getEmail(), "Email",
				"TSSCorporateDetails", 256, true, true);
		Guard.checkString(mDetails.getEmployees(), "Employees",
				"TSSCorporateDetails", 128, true, true);
		Guard.checkString(mDetails.getFax(), "Fax",
				"TSSCorporateDetails", 128, true, true);
		Guard.checkString(mDetails.getPhone(), "Phone",
				"TSSCorporateDetails", 128, true, true);
	}
		
	/**
	 * Creates a deep copy of the given object all the way down into its sub-objects.
	 * 
	 * @return A copy of the <code>TSSCorporateDetails</code> object.
	 */
	public TSSCorporateDetails copy(TSSCorporateDetails pSource)
	{
		// The destination always starts as a new, empty TSSCorporateDetails, so nothing from an
		// earlier object can carry over into the copy.
		return copyContents(pSource, new TSSCorporateDetails());
	}
	
	/**
	 * Copies the contents of the source <code>TSSCorporateDetails</code> object into the
	 * destination object.
	 * 
	 * @param pDestination The destination object.
	 * @return The populated destination object.
	 */
	public TSSCorporateDetails copyContents(TSSCorporateDetails pSource, TSSCorporateDetails pDestination)
	{
		// String fields are assigned directly, which is enough because strings cannot change. A
		// null pSource or pDestination fails with NullPointerException on this first line.
		pDestination.setAddress(pSource.getAddress());
		pDestination.setCorpInfoID(pSource.getCorpInfoID());
		pDestination.setCorporateEntityID(pSource.getCorporateEntityID());
		pDestination.setCusip(pSource.getCusip());
		pDestination.setEmail(pSource.getEmail());
		pDestination.setEmployees(pSource.getEmployees());
		pDestination.setFax(pSource.getFax());
		
		copyLoginMask(pSource, pDestination);

		pDestination.setPhone(pSource.getPhone());
		// When the source has no officer list, the destination's list is left as it was, so a
		// reused destination can keep its old officers. When there is a list, a new one replaces
		// it, and each element is cast to TSSCorpOfficer and copied through
		// CorporateOfficerXMLEncoder.
		if (pSource.getTSSCorpOfficerList() != null)
		{
			pDestination.setTSSCorpOfficerList(new TSSCorpOfficerList());
			for (Object obj : pSource.getTSSCorpOfficerList().getTSSCorpOfficerAsReference())
			{
				TSSCorpOfficer o = (TSSCorpOfficer) obj;
				pDestination.getTSSCorpOfficerList().addTSSCorpOfficer(CorporateOfficerXMLEncoder.getInstance().copyCorporateOfficer(o));
			}
		}
		
		return pDestination;
	}
}
