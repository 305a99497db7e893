package com.pelvatra.basin.config;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSStreetEventsConfig;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class StreetEventsConfigXMLEncoder extends XMLEncoder<TSSStreetEventsConfig, StreetEventsConfigEntityBeanHib> {
	
	private static StreetEventsConfigXMLEncoder instance;
	
	/**
	 * Static getter method for retrieving the singleton StreetEventsConfigXMLEncoder object.
	 * The instance is created lazily on first use.
	 * @return StreetEventsConfigXMLEncoder instance
	 */
	public static StreetEventsConfigXMLEncoder getInstance() {
		if(instance == null) {
			instance = new StreetEventsConfigXMLEncoder();
		}
		return instance;
	}
	
	//Encoder is Singleton, prevent other instances
	private StreetEventsConfigXMLEncoder() {}

	
	/**
	 * This is a fall through method with a no-op implementation.
	 * StreetEventsConfig should not have any cache commands sent
	 * on it.
	 */
	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand,
			MarshalledObject root) {
		return null;
	}
	
	/**
	 * This is a fall through method with a no-op implementation.
	 * StreetEventsConfig should not have cache commands sent
	 * on it.
	 */
	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand) {
		return null;
	}

	/**
	 * This is a fall through method with a no-op implementation.
	 * StreetEventsConfig creates it's own xml document outside of 
	 * the blind encoding of cache commands
	 */
	public MarshalledObject encodeItemElement(Object pItem,
			TSSCacheCommand pComm) {
		return null;
	}
	
	/**
	 * Encodes a new document representing a TSSStreetEventsConfig
	 * @param pItem - ResultSet representing the one and only config item
	 * @return populated TSSStreetEventsConfig object
	 * @throws InvalidFieldException 
	 * @throws SQLException 
	 */
	public static TSSStreetEventsConfig encodeItemElement( ResultSet pItem )
		throws InvalidFieldException, SQLException {
		
		// Reads the row the cursor is already on, so the caller must have called next() first.
		// Columns are read by label, so the query must expose id, server, path, filename, username
		// and password under those names. An "e." table prefix does not change the label.
		Guard.notNull( pItem, "pItem", "ResultSet" );
		
		TSSStreetEventsConfig sec = new TSSStreetEventsConfig();
		
		sec.setID(pItem.getString("id"));
		sec.setServer(pItem.getString("server"));
		sec.setPath(pItem.getString("path"));
		sec.setFilename(pItem.getString("filename"));
		sec.setUsername(pItem.getString("username"));
		sec.setPassword(pItem.getString("password"));
		
		return sec;
	}
	
	/**
	 * This is a fall through method with a no-op implementation.
	 * StreetEventsConfig does not build a document encoding the way
	 * the rest of the *XMLCodec works
	 */
	@Override
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {	}
	
	/**
	 * Copies the values of the businessItem to the hibernate
	 * StreetEventsConfigEntityBeanHib representing a DB record
	 * @param item TSSStreetEventsConfig object to copy values from
	 * @param record StreetEventsConfigEntityBeanHib to copy values to
	 */
	public void copyMarshalledObjectToRecord(TSSStreetEventsConfig item, StreetEventsConfigEntityBeanHib record) {
		// The ID is not copied here, unlike copyRecordToItem, so the record keeps the ID it was
		// built with.
		record.setPassword( item.getPassword() );
		record.setServer( item.getServer() );
		record.setPath( item.getPath() );
		record.setUsername( item.getUsername() );
		record.setFilename( item.getFilename() );
	}
	
	/**
	 * Copies the values of the hibernate StreetEventsConfigEntityBeanHib to the
	 * TSSStreetEventsConfig representing a DB record
	 * @param item TSSStreetEventsConfig object to copy values to
	 * @param record StreetEventsConfigEntityBeanHib to copy values from
	 */
	public void copyRecordToItem(TSSStreetEventsConfig item, StreetEventsConfigEntityBeanHib record) {
		// Copies the ID as well, so the item ends up identifying the same row as the record.
		item.setID( record.getID() );
		item.setServer( record.getServer() );
		item.setPath( record.getPath() );
		item.setPassword( record.getPassword() );
		item.setUsername( record.getUsername() );
		item.setFilename( record.getFilename() );
	}
	
	/**
	 * Loads and returns the StreetEventsConfig object representing the DB 
	 * record described by item
	 * @param pItem - TSSStreetEventsConfig that has a matching DB record
	 * @return StreetEventsConfig object loaded from DB
	 * @throws Exception for problems loading the record
	 */
	public StreetEventsConfigEntityBeanHib loadRecord( TSSStreetEventsConfig pItem )
		throws Exception {
			
		if( pItem == null )
			throw new BasinException("Could not load record: Null MarshalledObject passed in");
		// A null item is rejected with BasinException before any lookup by ID.
		return loadRecord(pItem.getID());
	}

	public StreetEventsConfigEntityBeanHib loadRecord(Serializable id)
			throws Exception {
		throw new Exception( "No Longer Implemented" );
	}

	public StreetEventsConfigEntityBeanHib getRecord( TSSStreetEventsConfig pItem ) throws Exception {
		throw new Exception( "No Longer Implemented" );
	}

	public StreetEventsConfigEntityBeanHib getRecord( Serializable pId ) throws Exception {
		throw new Exception( "No Longer Implemented" );
	}}
