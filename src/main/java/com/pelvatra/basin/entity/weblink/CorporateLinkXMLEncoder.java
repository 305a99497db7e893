/*
 * Converts corporate web links into TSSCorpLink marshalled objects, either from a
 * CorporateWebLinkEntityBeanHib or straight from a ts_corp_weblink row, and validates TSSCorpLink
 * fields before copying them onto an entity bean. One shared instance is handed out by
 * getInstance. Both encode paths return null for a link with no entity ID, so callers such as the
 * bean's findAll must skip nulls. Command and root creation return null, addEncodedItem does
 * nothing, and the loadRecord and getRecord overloads throw BasinException.
 */
package com.pelvatra.basin.entity.weblink;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorpLink;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

/**
 * @ TSS DataItem = Corporate Link
 * @ TSS Table= ts_corp_weblink
 * @ TSS Columns= id, display, url, entity_id
 */
public class CorporateLinkXMLEncoder extends XMLEncoder<TSSCorpLink, CorporateWebLinkEntityBeanHib>
{
	private static Logger mLog = Logger.getLogger(CorporateLinkXMLEncoder.class);
	private static CorporateLinkXMLEncoder instance = null;

	/**
	 * Builds the instance on the first call and returns that same one afterwards; the private
	 * constructor stops other code from making more.
	 */
	public static CorporateLinkXMLEncoder getInstance()
	{
		if (CorporateLinkXMLEncoder.instance == null)
		{
			CorporateLinkXMLEncoder.instance = new CorporateLinkXMLEncoder();
		}
		return CorporateLinkXMLEncoder.instance;
	}

	private CorporateLinkXMLEncoder()
	{}

	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject pRoot)
	{
		return null;
	}

	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand)
	{
		return null;
	}

	/**
	 * Maps display to name, URL to value and the bean's ID to link ID; pItem must be a
	 * CorporateWebLinkEntityBeanHib or the cast throws.
	 */
	public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm)
	{
		CorporateWebLinkEntityBeanHib curLink = (CorporateWebLinkEntityBeanHib) pItem;

		TSSCorpLink corpLink = new TSSCorpLink();
		corpLink.setName(curLink.getDisplay());
		corpLink.setValue(curLink.getURL());
		corpLink.setLinkID(curLink.getID());
		corpLink.setEntityID(curLink.getEntityID());
		// A link with a null entity ID is logged and dropped by returning null instead of the
		// partly filled object.
		if (corpLink.getEntityID() == null)
		{
			mLog.warn("Poorly formed web link, ignoring");
			return null;
		}

		return corpLink;
	}

	/**
	 * Reads only the row the cursor is on, so the caller advances it; the result set must contain
	 * the display, url, id and entity_id columns, as findAll's SELECT does.
	 */
	public TSSCorpLink encodeItemElement(ResultSet pItem) throws Exception
	{
		Guard.notNull(pItem,"pItem","ResultSet");

		TSSCorpLink corpLink = new TSSCorpLink();
		corpLink.setName(pItem.getString("display"));
		corpLink.setValue(pItem.getString("url"));
		corpLink.setLinkID(pItem.getString("id"));
		corpLink.setEntityID(pItem.getString("entity_id"));
		if (corpLink.getEntityID() == null)
		{
			mLog.warn("Poorly formed web link, ignoring");
			return null;
		}

		return corpLink;
	}

	@Override
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{
	}

	public CorporateWebLinkEntityBeanHib loadRecord(TSSCorpLink pItem) throws Exception
	{
		throw new BasinException("This XML Encoder does not implement loadRecord");
	}

	public CorporateWebLinkEntityBeanHib loadRecord(Serializable pID) throws Exception
	{
		throw new BasinException("This XML Encoder does not implement loadRecord");
	}

	public CorporateWebLinkEntityBeanHib getRecord(TSSCorpLink pItem) throws Exception
	{
		throw new BasinException("This XML Encoder does not implement getRecord");
	}

	public CorporateWebLinkEntityBeanHib getRecord(Serializable pID) throws Exception
	{
		throw new BasinException("This XML Encoder does not implement getRecord");
	}

	/**
	 * All three checks run before any setter, so a failing name, value or entity ID leaves pRecord
	 * untouched; name and value are checked against a limit of 1024. The link ID is not copied.
	 */
	public void copyMarshalledObjectToRecord(TSSCorpLink m, CorporateWebLinkEntityBeanHib pRecord) throws Exception
	{
		Guard.checkString(m.getName(), "Name", "TSSCorpLink", 1024, false, false);
		Guard.checkString(m.getValue(), "Value", "TSSCorpLink", 1024, false, false);
		Guard.checkID(m.getEntityID(), "EntityID", "TSSCorpLink");

		pRecord.setDisplay(m.getName());
		pRecord.setURL(m.getValue());
		pRecord.setEntityID(m.getEntityID());
	}

	public TSSCorpLink copy(TSSCorpLink pSource)
	{
		return copyContents(pSource, new TSSCorpLink());
	}

	/**
	 * Copies entity ID, link ID, the login mask through the base encoder, name and value into
	 * pDestination and returns it, which lets copy hand back a freshly filled object.
	 */
	public TSSCorpLink copyContents(TSSCorpLink pSource, TSSCorpLink pDestination)
	{
		pDestination.setEntityID(pSource.getEntityID());
		pDestination.setLinkID(pSource.getLinkID());
		super.copyLoginMask(pSource, pDestination);
		pDestination.setName(pSource.getName());
		pDestination.setValue(pSource.getValue());
		return pDestination;
	}
}
