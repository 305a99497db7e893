/*
 * Converts attribute definitions between TSSAttributeDefinition objects, entity records and JDBC
 * result rows, and wraps definition lists into cache commands. One lazily created instance is
 * shared through getInstance. encodeItemElement builds a definition from the id, name and
 * default_val columns. copyContents copies those three fields between definitions.
 * copyMarshalledObjectToRecord validates a definition and moves its name and default onto an
 * entity record. For cache messages, createRoot starts an empty definition list, addEncodedItem
 * appends to it and createCommand attaches it to the command.
 */
package com.pelvatra.basin.attribute.definition;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;
import com.pelvatra.basin.encoding.TSSAttributeDefinitionList;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class AttributeDefXMLEncoder
	extends XMLEncoder<TSSAttributeDefinition, AttributeDefEntityBeanHib>
{
	private static Logger mLog = Logger.getLogger(AttributeDefXMLEncoder.class);
	
	/**
	 * Holds the shared instance and stays null until the first getInstance call.
	 */
	private static AttributeDefXMLEncoder ade;
	
	//allday event dates
	public static final String ALLDAY_ID = "150085e20a16b4203cd6271b2efe6603";
	public static final String ENDDATE_ID = "150085e20a16b420b8a683501af1ec16";
	public static final String STARTDATETYPE_ID = "150085e20a16b420950f58a28a6fd7e2";

	//common event info
	public static final String ATTENDEES_ID = "fdfb16ea274e45c6928a273e42451427";
	public static final String LOCATION_ID = "f8daf99c58654c11b50de36f624f53ab";
	
	//earnings
	public static final String EARNINGSCONFCQE_ID = "dade696477b64771b947f3782a157f8b";
	public static final String EARNINGSCONFCYE_ID = "8b8229acbb784729bc558d56de093775";
	public static final String EARNINGSRELEASECQE_ID = "58d0a6828ba24fa2a90e6fa94f12b0f3";
	public static final String EARNINGSRELEASECYE_ID = "fee600f838f9412bb7e6b7c1a28beb1c";
	
	//feed event
	public static final String FEEDEVENTID_ID = "1a8e7341bc7442b5a78b43e77a2645d8";

	//attributes
	public static final String PRIMARYPHONE_ID = "b8745655a33043759a3b8f249adeeba9";
	public static final String PRIMARYPASSWD_ID = "685c9030ab28774448ad15824f786830";
	public static final String FREETEXT_ID = "a8f376ba5a8a45e0bbdc597d365433bf";
	
	public static AttributeDefXMLEncoder getInstance()
	{
		// Creates the instance on first use; the private constructor leaves getInstance as the
		// only way to obtain one.
		if (ade == null) {
			ade = new AttributeDefXMLEncoder();
		}
		return ade;
	}
	
	private AttributeDefXMLEncoder()
	{
	}
	
	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	// Convert to XML                                                                     '
	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{
		((TSSAttributeDefinitionList)pRoot).addTSSAttributeDefinition((TSSAttributeDefinition)pItem);
	}

	protected void copyMarshalledObjectToRecord(TSSAttributeDefinition pItem, AttributeDefEntityBeanHib pRecord)
	throws Exception
	{
		// Validation runs before the record is touched, so a failed check leaves it unchanged; the
		// ID is checked but not copied onto the record.
		Guard.checkID(pItem.getAttributeDefinitionID(), "AttributeDefinitionID", "TSSAttributeDefinition");
		Guard.checkString(pItem.getName(), "Name", "TSSAttributeDefinition", 256, false, false);
		pRecord.setName(pItem.getName());
		pRecord.setDefaultVal(pItem.getDefault());
	}

	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject pRoot)
	{
		// The root is cast to a definition list, so it must come from createRoot; the command
		// object itself is returned with the list attached.
		pCommand.setTSSAttributeDefinitionList((TSSAttributeDefinitionList)pRoot);
		return pCommand;
	}
	
	protected MarshalledObject createRoot(CacheCommand pCommand)
	{
		return new TSSAttributeDefinitionList();
	}

	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	// Retrieve record
	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	public AttributeDefEntityBeanHib getRecord(TSSAttributeDefinition pItem) 
	throws Exception
	{
		// A null item is rejected with a BasinException before its ID is used for the lookup.
		if (pItem == null) throw new BasinException("Could not get record: Null MarshalledObject passed in");
		return getRecord(pItem.getAttributeDefinitionID());
	}

	public AttributeDefEntityBeanHib getRecord(Serializable id) throws Exception
	{
		throw new Exception("No Longer Implemented");
	}
	
	public AttributeDefEntityBeanHib loadRecord(TSSAttributeDefinition pItem) throws Exception
	{
		throw new Exception("No Longer Implemented");
	}

	public AttributeDefEntityBeanHib loadRecord(Serializable id) throws Exception
	{
		throw new Exception("No Longer Implemented");
	}
	
	public TSSAttributeDefinition copy(TSSAttributeDefinition pSource)
	{
		// Returns a new definition that carries only the ID, name and default of the source.
		return copyContents(pSource, new TSSAttributeDefinition());
	}
	
	public TSSAttributeDefinition copyContents(TSSAttributeDefinition pSource, TSSAttributeDefinition pDestination)
	{
		pDestination.setAttributeDefinitionID(pSource.getAttributeDefinitionID());
		pDestination.setName(pSource.getName());
		pDestination.setDefault(pSource.getDefault());
		return pDestination;
	}
	
	public TSSAttributeDefinition encodeItemElement(ResultSet pItem) 
	throws SQLException, InvalidFieldException
	{
		// The row is read at the cursor's current position, so the caller must first advance it
		// with next(), as findAll does.
		Guard.notNull(pItem, "pItem", "ResultSet");
		
		TSSAttributeDefinition attrdef = new TSSAttributeDefinition();
		// Columns are read by label, so the query must select id, name and default_val; a SQL NULL
		// in any of them comes through as null.
		attrdef.setAttributeDefinitionID(pItem.getString("id"));
		attrdef.setName(pItem.getString("name"));
		attrdef.setDefault(pItem.getString("default_val"));
		
		return attrdef;
	}
}
