/*
 * Converts relationship types from database form, either entity beans or JDBC rows, into the
 * marshalled TSSRelationshipType, and supplies the TSSRelationshipTypeList root that cache
 * commands carry. Create, read, update and delete calls are forwarded to the entity bean class's
 * static JDBC methods, each of which runs on its own connection. A shared instance is handed out
 * by getInstance, and fixed type IDs decide which types count as privacy types and which may be
 * edited or deleted.
 */
package com.pelvatra.basin.relationship.type;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.encoding.TSSRelationshipTypeList;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Iterators;

import java.io.Serializable;
import java.sql.ResultSet;

public class RelationshipTypeXMLEncoder extends XMLEncoder<TSSRelationshipType, RelationshipTypeEntityBeanHib>
{
	/**
	 * Fixed IDs of built-in relationship types; the privacy, edit and delete checks below compare
	 * against them by exact string equality.
	 */
	public static final String TOPIC_MEMBER_ID = "23f035860a16aed0afeea486d034df90";
	public static final String OTHER_ID = "23f035570a16aed0b1a7e4bda92a6552";
	public static final String TEAM_MEMBER_ID = "ad852ce3518b4d7babd51a9ded4d35bf";
	public static final String EMAIL_SOURCE_ID = "e12f789f19a5463c82740f2b7bead4c9";

	private static RelationshipTypeXMLEncoder rte;


	/** static factory method for getting a handle on the relationship type encoder */
	public static RelationshipTypeXMLEncoder getInstance()
	{
		// Created lazily on the first call and reused for every later call.
		if ( rte == null )
			rte = new RelationshipTypeXMLEncoder();
		return rte;
	}

	/**
	 * Constructor - Obligatory private
	 *
	 * Access to the singleton instance is by static getInstance only
	 *
	 *
	 */
	private RelationshipTypeXMLEncoder()
	{
		super();
	}

	/**
	 * True only for the topic-member and team-member IDs; a null type gives false rather than
	 * throwing.
	 */
	public static boolean isPrivacyTypeID( final String type )
	{
		return ( type != null ) && 
				( type.equals( TOPIC_MEMBER_ID ) 
					|| type.equals( TEAM_MEMBER_ID ) );
	}


	@Override
	protected MarshalledObject createCommand( TSSCacheCommand pCommand, MarshalledObject root )
	{
		// The root must be the TSSRelationshipTypeList made by createRoot, otherwise the cast
		// throws ClassCastException.
		pCommand.setTSSRelationshipTypeList( (TSSRelationshipTypeList)root );
		return pCommand; 
	}


	@Override
	protected MarshalledObject createRoot( CacheCommand pCommand )
	{
		return new TSSRelationshipTypeList(); 
	}

	public MarshalledObject encodeItemElement( Object pItem, TSSCacheCommand pComm )
	{
		RelationshipTypeEntityBeanHib typeRecord = (RelationshipTypeEntityBeanHib)pItem;
		TSSRelationshipType type = new TSSRelationshipType();
		type.setTypeID( typeRecord.getID() );
		type.setTypeName( typeRecord.getName() );
		return type;
	}

	/**
	 * Reads the id and name columns at the result set's current row, so the caller must already
	 * have advanced it with next(), as getByID, getByName and findAll do.
	 */
	public TSSRelationshipType encodeItemElement( ResultSet pItem ) throws Exception
	{
		Guard.notNull( pItem, "pItem", "ResultSet" );
        TSSRelationshipType marshalledType = new TSSRelationshipType();
		marshalledType.setTypeID( pItem.getString( "id" ) );
		marshalledType.setTypeName( pItem.getString( "name" ) );
		return marshalledType;
	}


	
	public final void create(TSSRelationshipType pRelationshipType) throws Exception 
	{
		Guard.notNull( pRelationshipType, "pRelationshipType", "TSSRelationshipType" );
		RelationshipTypeEntityBeanHib.insert(pRelationshipType);
	}


	
	public final void delete(TSSRelationshipType pRelationshipType) throws Exception 
	{
		Guard.notNull( pRelationshipType, "pRelationshipType", "TSSRelationshipType" );
		RelationshipTypeEntityBeanHib.delete(pRelationshipType);
	}


	
	public final void update(TSSRelationshipType pRelationshipType) throws Exception 
	{
		Guard.notNull( pRelationshipType, "pRelationshipType", "TSSRelationshipType" );
		RelationshipTypeEntityBeanHib.update(pRelationshipType);
	}


	
	/**
	 * Only the type ID of the argument is used for the lookup; the result is null when no row has
	 * that ID.
	 */
	public final TSSRelationshipType read(TSSRelationshipType pRelationshipType ) throws Exception 
	{
		Guard.notNull( pRelationshipType, "pRelationshipType", "TSSRelationshipType" );
		return RelationshipTypeEntityBeanHib.getByID(pRelationshipType.getTypeID());
	}


	@Override
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{
		((TSSRelationshipTypeList)pRoot).addTSSRelationshipType( (TSSRelationshipType)pItem );
	}

    public static boolean canEditRelationshipType( final String typeID ) 
    {
    	// The topic-member, team-member and other types are fixed; every other ID, including the
    	// email-source type, may be edited.
    	return !Iterators.setOf( new String[]{ TOPIC_MEMBER_ID, TEAM_MEMBER_ID, 
					    			   OTHER_ID } ).contains( typeID );    	
    }

    public static boolean canDeleteRelationshipType( final String typeID ) 
    {
    	// Deletion is stricter than editing: the email-source type can be edited but not deleted.
    	return !Iterators.setOf( new String[]{ TOPIC_MEMBER_ID, TEAM_MEMBER_ID, 
					    			   OTHER_ID, EMAIL_SOURCE_ID } ).contains( typeID );    	
    }

	public RelationshipTypeEntityBeanHib loadRecord( TSSRelationshipType pItem ) throws Exception 
	{
		throw new Exception( "No Longer Implemented" );
	}


	public RelationshipTypeEntityBeanHib loadRecord( Serializable id ) throws Exception 
	{
		throw new Exception( "No Longer Implemented" );
	}

	public RelationshipTypeEntityBeanHib getRecord( TSSRelationshipType pItem ) throws Exception 
	{
		throw new Exception( "No Longer Implemented" );
	}


	public RelationshipTypeEntityBeanHib getRecord( Serializable id ) throws Exception 
	{
		throw new Exception( "No Longer Implemented" );
	}


	protected void copyMarshalledObjectToRecord( TSSRelationshipType m, RelationshipTypeEntityBeanHib pRecord )
			throws Exception 
	{
		throw new Exception( "No Longer Implemented" );
	}
}
