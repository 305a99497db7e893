package com.pelvatra.basin.relationship.type;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSRelationshipType;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

/**
 * RelationshipTypeEntityBeanHib - 
 * 
 * handler that can handle all interaction with the RelationshipType table
 * basic create, read, update and delete, find by id, find by name and find all
 *
 */
@Entity
@Table(name="ts_relationship_type")
public class RelationshipTypeEntityBeanHib extends BasinEntityBean
{
    
    private static Logger mLog = Logger.getLogger(RelationshipTypeEntityBeanHib.class);

    /* ORM settings */
    public static final String ALIAS = "_RelationshipTypeEntityBeanHib";
    public static final String TABLE_NAME = "ts_relationship_type";
    
    /* persisted attributes */
    
    protected String name;

    /* accessors */
    
    public RelationshipTypeEntityBeanHib() {}
    
    public RelationshipTypeEntityBeanHib( String id )
	{
	    super( id );
	}
    
    @Column(name="name")
    public String getName()
	{
	    return name;
	}
    
    public void setName( String pName )
	{
	    this.name = pName;
	}
    

    /**
     *
     * insert
     *
     * creates a relationship type in the database from pRelationship parameter
     *
     * @param TSSRelationshipType pRelationship - relationship type
     *
     * @throws Exception - undetermined
     *
     */
    public static void insert( TSSRelationshipType pRelationship ) throws Exception
    {
        // This overload opens its own connection and closes it when done; the Connection overloads
        // leave closing to the caller.
        try ( Connection connection = getConnection() )
        {
            insert( connection, pRelationship );
            connection.commit();
        }
    }

    /**
    *
    * insert
    *
    * creates a relationship type in the database from pRelationship parameter
    *
    * @param Connection pConnection - JDBC Connection
    * @param TSSRelationshipType pRelationship - relationship type
    *
    * @throws Exception - undetermined
    *
    */
   public static void insert( Connection pConnection, TSSRelationshipType pRelationship ) throws Exception
   {
       Guard.notNull( pConnection, "pConnection", "Connection" );
       Guard.notNull( pRelationship, "pRelationship", "TSSRelationshipType" );
       try
       {
    	   // The id comes from the value object rather than the database, so the caller must set
    	   // it before inserting.
    	   final String INSERT_SQL = "INSERT INTO " + TABLE_NAME + " " +
    			   							" (id, name) VALUES (?,?)";
           try ( PreparedStatement prepstmt = pConnection.prepareStatement( INSERT_SQL ) )
           {
	           prepstmt.setString( 1, pRelationship.getTypeID() );
	           prepstmt.setString( 2, pRelationship.getTypeName() );
	           
	           prepstmt.executeUpdate();
           }
       }
       catch( final SQLException se )
       {
           // The caller's connection is passed along so the failure is handled on the same
           // connection the statement used.
           logRollbackAndThrow( pConnection, mLog, se );
       }
   }

    /**
     *
     * delete
     *
     * deletes a relationship type from the database using a TSSRelationshipType value object
     *
     * @param TSSRelationshipType pRelationship - relationship type to delete
     *
     * @throws Exception - undetermined
     *
     */
    public static void delete( TSSRelationshipType pRelationship ) throws Exception
    {
        try ( Connection connection = getConnection() )
        {
            delete( connection, pRelationship );
            connection.commit();
        }
    }

    /**
     *
     * delete
     *
     * deletes a relationship type from the database using a TSSRelationshipType value object
     *
     * @param Connection pConnection - JDBC Connection
     * @param TSSRelationshipType pRelationship - relationship type to delete
     *
     * @throws Exception
     *
     */
    public static void delete( Connection pConnection, TSSRelationshipType pRelationship ) throws Exception
    {
        Guard.notNull( pConnection, "pConnection", "Connection" );
        Guard.notNull( pRelationship, "pRelationship", "TSSRelationshipType" );
        try
        {
        	final String DELETE_SQL = "DELETE FROM " + TABLE_NAME + " WHERE id = ?";
            try ( PreparedStatement prepstmt = pConnection.prepareStatement( DELETE_SQL ) )
            {
	            prepstmt.setString( 1, pRelationship.getTypeID() );
	            prepstmt.executeUpdate();
            }
        }
        catch ( SQLException se )
        {
        	logRollbackAndThrow( pConnection, mLog, se );
        }
    }

    /**
     *
     * update
     *
     * updates the relationship type in the database using a TSSRelationshipType value object
     *
     * @param TSSRelationshipType pRelationship - relationship type to update
     *
     * @throws Exception
     *
     */
    public static void update( TSSRelationshipType pRelationship ) throws Exception
    {
        try ( Connection connection = getConnection() )
        {
            update( connection, pRelationship );
            connection.commit();
        }
    }

    /**
     *
     * update
     *
     * updates the relationship type in the database using a TSSRelationshipType value object
     *
     * @param Connection pConnection - JDBC Connection
     * @param TSSRelationshipType pRelationship - relationship type to update
     *
     * @throws Exception
     *
     */
    public static void update( Connection pConnection, TSSRelationshipType pRelationship ) throws Exception
    {
        Guard.notNull( pConnection, "pConnection", "Connection" );
        Guard.notNull( pRelationship, "pRelationship", "TSSRelationshipType" );
        try
        {
        	// The id is bound to both SET and WHERE, so a row always keeps its id and only its
        	// name changes. An id with no row updates nothing and raises no error.
        	final String UPDATE_SQL = "UPDATE " + TABLE_NAME
					+ " SET   id = ?, name = ?" + " WHERE id = ?";
            try ( PreparedStatement prepstmt = pConnection.prepareStatement( UPDATE_SQL ) )
            {
	            prepstmt.setString( 1, pRelationship.getTypeID() );
	            prepstmt.setString( 2, pRelationship.getTypeName() );
	            prepstmt.setString( 3, pRelationship.getTypeID() );
	            prepstmt.executeUpdate();
            }
        }
        catch ( SQLException se )
        {
            logRollbackAndThrow( pConnection, mLog, se );
        }
    }
    
    /**
     *
     * getByID
     *
     * Used to find a relationship type by its id
     *
     * @param String pID - id of the relationship type
     *
     * @return TSSRelationshipType - the relationship type found, or null
     *
     * @throws Exception
     *
     */
    public static TSSRelationshipType getByID( final String pID ) throws Exception
    {
    	Guard.notNull( pID, "pID", "String" );
        try
        {
            try ( Connection connection = getConnection() )
            {
            	final String SELECT_BY_RELATIONSHIP_ID = "SELECT id, name FROM " + TABLE_NAME + " WHERE id = ?";
                try ( PreparedStatement prepstmt = connection.prepareStatement( SELECT_BY_RELATIONSHIP_ID ) )
                {
	                prepstmt.setString( 1, pID );
	                
	                try ( ResultSet rs = prepstmt.executeQuery() )
	                {
		                // Only the first row is read; the query has no ORDER BY, so duplicate ids
		                // would give an arbitrary one.
		                if ( rs.next() )
							return RelationshipTypeXMLEncoder.getInstance().encodeItemElement( rs );
		            }
                }
	        }
        }
        catch ( SQLException se )
        {
            // The SQLException goes through logAndThrow; no rollback is attempted because this
            // method only reads.
            logAndThrow( mLog, se );
        }
        
        return null;
    }


    /**
     * Exact, case-sensitive match on name, subject to the database collation. Returns null when
     * nothing matches.
     */
    public static TSSRelationshipType getByName( final String pName ) throws Exception
    {
    	Guard.notNull( pName, "pName", "String" );
        try
        {
            try ( Connection connection = getConnection() )
            {
            	final String SELECT_BY_RELATIONSHIP_NAME = "SELECT id, name FROM " + TABLE_NAME + " WHERE name = ?";
                try ( PreparedStatement prepstmt = connection.prepareStatement( SELECT_BY_RELATIONSHIP_NAME ) )
                {
	                prepstmt.setString( 1, pName );
	                
	                try ( ResultSet rs = prepstmt.executeQuery() )
	                {
		                // Name is not used as a key here, so if several rows share a name, the
		                // first one the database returns wins.
		                if ( rs.next() )
		                	return RelationshipTypeXMLEncoder.getInstance().encodeItemElement( rs );
		            }
                }
	        }
        }
        catch ( SQLException se )
        {
            logAndThrow( mLog, se );
        }
        return null;
    }
    
    /**
	 * 
	 * findAll
	 * 
	 * 
	 * @return Collection of TSSRelationshipType objects found
	 * 
	 * @throws Exception
	 * 		if connection, system, or database failures occur
	 * 
	 */
	public static List<TSSRelationshipType> findAll() throws Exception
	{
	    List<TSSRelationshipType> list = new LinkedList<TSSRelationshipType>();
	
	    try
	    {
	        try ( Connection connection = getConnection() )
	        {
	        	final String SELECT_ALL_RELATIONSHIP_TYPES = "SELECT id, name FROM " + TABLE_NAME;
	            try ( Statement stmt = connection.createStatement() )
	            {
		            try ( ResultSet rs = stmt.executeQuery( SELECT_ALL_RELATIONSHIP_TYPES ) )
		            {
			            while ( rs.next() )
			       		    		list.add( RelationshipTypeXMLEncoder.getInstance().encodeItemElement( rs ) );
		            }
	            }
	        }
	    }
	    catch ( SQLException se )
	    {
	        logAndThrow( mLog, se );
	    }
	    return list;
	}
}
