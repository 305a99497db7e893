/*
 * Stores TSSEntity records in the ts_entity table and builds a login bit mask for each entity that
 * is not public. Each write validates its input, opens a connection from the base view, runs one
 * prepared statement and commits. SQL errors raised after the connection is open go to
 * logRollbackAndThrow with that connection; errors from opening it go to logAndThrow. Readers turn
 * each row into a TSSEntity through encode, which calls setMask for non-public rows. setMask looks
 * up each member's login sequence number through the login view built in the constructor and sets
 * that bit.
 */
package com.pelvatra.basin.database.impl;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLControlCharacterFilter;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntityView;
import com.pelvatra.basin.database.api.ILoginView;
import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.object.TSEntity;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.entity.EntityInvalidShortnameException;
import com.pelvatra.util.BitSetMask;
import com.pelvatra.util.Iterators;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * The view for the <code>TSSEntity</code> object.
 * 
 */
public class EntityView
extends BaseView<TSSEntity>
implements IDBCrud<TSSEntity>, IEntityView
{
    //~ Static Fields /////////////////////////////////////////////////////////
    
    /** The logger. */
    private static Logger mLog = Logger.getLogger(EntityView.class);
    
    //~ Fields ////////////////////////////////////////////////////////////////
    
    /** The login view. */
    private ILoginView mILoginView;
    
    //~ Constructors //////////////////////////////////////////////////////////

    /**
     * Creates a new EntityView object.
     *
     * @throws FieldValidationException 
     */
    public EntityView()
    throws FieldValidationException
    {
        // The login view is created once per EntityView and kept in mLILoginView-style state;
        // setMask calls it for every member ID, so it must exist before any read or mask
        // calculation runs.
        super();
        
        // Generate the login view
        mILoginView = (ILoginView) DBViewFactory.generate(TSSLogin.class);
    }

    //~ Methods ///////////////////////////////////////////////////////////////
    
    @Override
    public void createOrUpdate(TSSEntity pEntity)
    throws RMSDatabaseException, FieldValidationException
    {
        // The null check runs first because exists dereferences the entity's ID.
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        
        // exists and the following write each open their own connection, so another writer can
        // change the row between the check and the update or insert.
        if (exists(pEntity))
        {
            update(pEntity);            
        }
        else
        {
            create(pEntity);
        }        
    }

    /**
     * Inserts a new row keyed by the entity's ID; validation must pass before a connection is
     * opened.
     */
    @Override
    public void create(TSSEntity pEntity)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        // validate throws before any database work, so an invalid entity never reaches the INSERT.
        validate(pEntity);
        
        // The outer try-with-resources owns the connection and closes it after the commit or
        // rollback.
        try(
                Connection con = getConnection())
        {
            // The inner try keeps the connection in scope so the catch can hand it to
            // logRollbackAndThrow.
            try(
                    PreparedStatement pInsEntity = con.prepareStatement(
                            "INSERT INTO ts_entity (id, name, short_name, is_public, entity_type_id) "
                            + "VALUES (?,?,?,?,?)"))
            {
                // Parameter order follows the column list: id, name, short_name, is_public,
                // entity_type_id.
                pInsEntity.setString(1, pEntity.getEntityID());
                pInsEntity.setString(2, pEntity.getName());
                pInsEntity.setString(3, pEntity.getShortname());
                pInsEntity.setBoolean(4, pEntity.getPublic());
                pInsEntity.setString(5, pEntity.getEntityTypeID());
                pInsEntity.executeUpdate();
                
                // The commit is explicit, so nothing written here is kept unless this line is
                // reached.
                con.commit();
            }
            catch(SQLException ex)
            {
                // Statement and commit failures land here with the connection still open.
                logRollbackAndThrow(con, mLog, ex);
            }
        }
        catch(SQLException ex)
        {
        	// Only failures from getConnection or from closing resources reach this handler.
        	logAndThrow(mLog, ex);
        }
    }
    
    /**
     * Rewrites every column except id, which is used only in the WHERE clause.
     */
    @Override
    public void update(TSSEntity pEntity)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        validate(pEntity);
        
        try(
                Connection con = getConnection())
        {
            try(
                    PreparedStatement pUpdEntity = con.prepareStatement(
                            "UPDATE ts_entity SET name = ?, short_name = ?, is_public = ?, entity_type_id = ? WHERE id = ?"))
            {
                pUpdEntity.setString(1, pEntity.getName());
                pUpdEntity.setString(2, pEntity.getShortname());
                pUpdEntity.setBoolean(3, pEntity.getPublic());
                pUpdEntity.setString(4, pEntity.getEntityTypeID());
                // The ID is the fifth parameter because it matches the WHERE placeholder after the
                // four SET columns; if no row has this ID, no row changes and no error is raised.
                pUpdEntity.setString(5, pEntity.getEntityID());
                pUpdEntity.executeUpdate();
                
                con.commit();
            }
            catch(SQLException ex)
            {
                logRollbackAndThrow(con, mLog, ex);
            }
        } 
        catch(SQLException ex)
        {
        	logAndThrow(mLog, ex);
        }
    }

    /**
     * Delete.
     *
     * @param pEntity the entity
     * @throws RMSDatabaseException the RMS database exception
     */
    @Override
    public void delete(TSSEntity pEntity)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        // Deleting by entity only forwards its ID, so the other fields of the entity are never
        // read.
        delete(pEntity.getEntityID());
    }
    
    @Override
    public void delete(String pID)
    throws RMSDatabaseException, FieldValidationException
    {
        // A missing ID is rejected before a connection is opened.
        Guard.notNull(pID, "pID", "String");

        try(
                Connection con = getConnection())
        {
            try(
                    PreparedStatement pDelEntity = con.prepareStatement(
                            "DELETE FROM ts_entity  WHERE id = ?"))
            {
                pDelEntity.setString(1, pID);
                pDelEntity.executeUpdate();
                
                // If the ID matches no row the DELETE affects nothing, and this commit still runs
                // without error.
                con.commit();
            }
            catch(SQLException ex)
            {
                logRollbackAndThrow(con, mLog, ex);
            }
        }
        catch(SQLException ex)
        {
        	logAndThrow(mLog, ex);
        }
    }

    @Override
    public List<TSSEntity> read()
    throws RMSDatabaseException, FieldValidationException
    {
        // The list is filled in row order and returned even when the table is empty.
        final List<TSSEntity> items = new LinkedList<>();
        
        try(
                Connection con = getConnection();
                Statement pSelEntity = con.createStatement())
        {
            
            try(
                    ResultSet rs = pSelEntity.executeQuery(
                            "SELECT e.id, e.name, e.short_name, e.is_public, e.entity_type_id FROM ts_entity e"))
            {
                // Each row passes through encode, so non-public entities come back with a mask
                // computed from their current members.
                while (rs.next())
                {
                    TSSEntity t = encode(rs);                    
                    items.add(t);
                }
            }            
        }
        catch(SQLException ex)
        {
        	logAndThrow(mLog, ex);
        }
        
        // After a SQLException, logAndThrow is reached before this return; with no rows the result
        // is an empty list.
        return items;
    }

    @Override
    public TSSEntity read(TSSEntity pEntity)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pEntity, "pEntity", "TSSEntity");        
        return read(pEntity.getEntityID());
    }
    
    @Override
    public TSSEntity read(String pID)
    throws RMSDatabaseException, FieldValidationException
    {
        // Stays null when no row has the given ID.
        TSSEntity t = null;        
        Guard.notNull(pID, "pID", "String");
        
        try(
                Connection con = getConnection();
                PreparedStatement pSelEntities = con.prepareStatement(
                        "SELECT e.id, e.name, e.short_name, e.is_public, e.entity_type_id FROM ts_entity e WHERE id = ?"))
        {
            pSelEntities.setString(1, pID);
            
            try(
                ResultSet rs = pSelEntities.executeQuery())
            {
                // Only the first row is used; id is the lookup key.
                if (rs.next())
                {
                    t = encode(rs);                    
                }
            }
        }
        catch(SQLException ex)
        {
        	logAndThrow(mLog, ex);
        }

        // Returns null for an unknown ID rather than throwing.
        return t;
    }

    @Override
    public boolean exists(TSSEntity pEntity)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        return exists(pEntity.getEntityID());
    }

    @Override
    public boolean exists(String pID)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pID, "pID", "String");
        
        try(
                Connection con = getConnection();
                PreparedStatement pSelEntity = con.prepareStatement(
                        "SELECT 1 FROM ts_entity e WHERE id = ?"))                
        {
            pSelEntity.setString(1, pID);
            // True as soon as the query yields at least one row; the selected value itself is
            // ignored.
            return pSelEntity.executeQuery().next();
        }
        catch(SQLException ex)
        {
        	logAndThrow(mLog, ex);
        }
        
        // Will never happen, but the compiler demands it
        return false;
    }
    
    @Override
    public void validate(TSSEntity pElement)
    throws FieldValidationException, FieldValidationException
    {
        // The checks run in a fixed order, so the first failing field decides which exception the
        // caller sees.
        Guard.notNull(pElement, "pElement", "TSSEntity");
        
        // Additional field validation
        Guard.checkString(pElement.getName(), "Name", "TSSEntity", 1024, false, false);
        // Shortname is limited to 128 characters and name, on the line above, to 1024.
        Guard.checkString(pElement.getShortname(), "Shortname", "TSSEntity", 128, false, false);
        Guard.checkWhiteSpaces(pElement.getName(), "Name", "TSSEntity");
        Guard.checkWhiteSpaces(pElement.getShortname(), "Shortname", "TSSEntity");

        Guard.checkID(pElement.getEntityTypeID(), "EntityTypeID", "TSSEntity");
        
        // A shortname containing a comma is refused, for example "Sales,East".
        if(pElement.getShortname().indexOf(",") != -1) {
            throw new EntityInvalidShortnameException("Entity can not be created with a comma in the shortname.");
        }   
        
        // Contact entities must have matching name and shortname
        if (pElement.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210") && !pElement.getShortname().equals(pElement.getName()))
        {
            // This fires only for the entity type ID shown in the condition; the name comparison
            // is exact and case-sensitive.
            throw new InvalidFieldException("Shortname", "TSSEntity", "TSSEntities with type contact must have the same name and shortname");
        }
    }

	/**
	 * Copies into a fresh TSSEntity through the two-argument copy.
	 */
	@Override
	public TSSEntity copy(TSSEntity pSource)
	throws FieldValidationException
	{
		Guard.notNull(pSource, "pSource", "TSSEntity");
		// The source is checked here and checked again inside the two-argument overload.
		return copy(pSource, new TSSEntity());
	}
	
	@Override
	public TSSEntity copy(TSSEntity pSource, TSSEntity pDestination)
	throws FieldValidationException
	{
		Guard.notNull(pSource, "pSource", "TSSEntity");
		Guard.notNull(pDestination, "pDestination", "TSSEntity");

		// Copy the basic fields
		pDestination.setEntityID(pSource.getEntityID());
		// The five basic fields are copied one by one into the destination, overwriting whatever
		// it held.
		pDestination.setEntityTypeID(pSource.getEntityTypeID());
		pDestination.setName(pSource.getName());
		pDestination.setPublic(pSource.getPublic());
		pDestination.setShortname(pSource.getShortname());

		// Copy the login mask
		if (pSource.getLoginMask() != null)
		{
			// When the source has no login mask, the destination's own mask is left unchanged.
			copyLoginMask(pSource, pDestination);
		}
		
		// Return the destination
		return pDestination;
	}
	
    @Override
    public String getEntityTypeID(TSSEntity pEntity)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        // Forwards to the lookup by ID, which returns null when no row matches.
        return getEntityTypeID(pEntity.getEntityID());
    }

    @Override
    public String getEntityTypeID(String pID)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pID, "pID", "String");
        
        String uid = null;
        
        try(
                Connection con = getConnection();
                PreparedStatement pSelEntities = con.prepareStatement(
                        "SELECT e.entity_type_id FROM ts_entity e WHERE id = ?"))
        {
            pSelEntities.setString(1, pID);
            
            try(
                ResultSet rs = pSelEntities.executeQuery())
            {
                // Only the type column is selected, so no encode or mask calculation runs here.
                if (rs.next())
                {
                    uid = rs.getString(1);                    
                }
            }
        }
        catch(SQLException ex)
        {
        	logAndThrow(mLog, ex);
        }
        
        // Null means no entity has this ID.
        return uid;
    }
	
    @Override
    public TSSEntity getEntityByName(String pName)
    throws RMSDatabaseException, FieldValidationException
    {
        // The name is matched case-insensitively by applying LOWER to both sides in SQL.
        Guard.notNull(pName, "pName", "String");

        TSSEntity t = null;    

        try(
                Connection con = getConnection();
                PreparedStatement pSelEntities = con.prepareStatement(
                        "SELECT e.id, e.name, e.short_name, e.is_public, e.entity_type_id FROM ts_entity e WHERE LOWER(e.name) = LOWER(?)"))
        {
            // If several rows share a name up to case, the first row the database returns is used.
            pSelEntities.setString(1, pName);
            
            try(
                ResultSet rs = pSelEntities.executeQuery())
            {
                if (rs.next())
                {
                    t = encode(rs);                    
                }
            }
        }
        catch(SQLException ex)
        {
        	logAndThrow(mLog, ex);
        }

        return t;
    }
	
    /**
     * Works like getEntityByName but compares short_name; for example "ABC" matches a stored
     * "abc".
     */
    @Override
    public TSSEntity getEntityByShortname(String pShortname)
    throws RMSDatabaseException, FieldValidationException
    {
        Guard.notNull(pShortname, "pShortname", "String");

        TSSEntity t = null;        

        try(
                Connection con = getConnection();
                final PreparedStatement pSelEntities = con.prepareStatement(
                        "SELECT e.id, e.name, e.short_name, e.is_public, e.entity_type_id FROM ts_entity e WHERE LOWER(e.short_name) = LOWER(?)"))
        {
            pSelEntities.setString(1, pShortname);
            
            try(            
                ResultSet rs = pSelEntities.executeQuery())
            {
                // Only the first matching row is encoded, and null is returned when none matches.
                if (rs.next())
                {
                    t = encode(rs);                    
                }
            }
        }
        catch(SQLException ex)
        {
        	logAndThrow(mLog, ex);
        }

        return t;
    }
	
	/**
	 * Recomputes the entity's mask, optionally including one more user who is not yet a member;
	 * the method is synchronized on this view.
	 */
	@Override
	public synchronized void calculateMask(TSSEntity pEntity, String pAddUserID)
	throws FieldValidationException, BasinException
	{
	    Guard.notNull(pEntity, "pEntity", "TSSEntity");
	    Guard.notNull(pAddUserID, "pAddUserID", "String");
	    
		// If the entity is public then there is no mask
		if (pEntity.getPublic())
		{
			// Public entities leave their existing mask untouched.
			return;
		}

		// Calculate the login mask
		try
        {
            // setMask replaces the mask on the entity passed in; pAddUserID is added to the member
            // IDs for this calculation.
            setMask(pEntity, pAddUserID);
        }
        catch (Exception ex)
		{
            mLog.error("Unexpected exception: ", ex);
		    // Any failure, including one from the login view, is logged and rethrown as
		    // BasinException.
		    throw new BasinException(ex);
        }
	}	

	//~ Helper Methods ////////////////////////////////////////////////////////

    /**
     * Encode.
     *
     * @param pItem the item
     * @return the tSS entity
     * @throws RMSDatabaseException the RMS database exception
     */
    private TSSEntity encode(ResultSet pItem)
    throws RMSDatabaseException, FieldValidationException
		{
			// Builds a TSSEntity from the current row of an open ResultSet without moving the
			// cursor.
			Guard.notNull(pItem, "pItem", "ResultSet");
			
	
			try
			{
			    TSSEntity item = new TSSEntity();
	
			    item.setEntityID(pItem.getString("id"));
			    item.setEntityTypeID(pItem.getString("entity_type_id"));
			    // Name and shortname pass through filterISOControlCharacters before they are
			    // stored on the item.
			    item.setName(XMLControlCharacterFilter.filterISOControlCharacters(pItem.getString("name")));
			    item.setShortname(XMLControlCharacterFilter.filterISOControlCharacters(pItem.getString("short_name")));
			    item.setPublic(pItem.getBoolean("is_public"));
				    
					// Setup the encoding of login information
	            if (!item.getPublic())
	            	{
	            		try
	            		{
			            // Passing null means only the entity's existing members are used.
			            setMask(item, null);			            
	            		}
	            		catch (Exception ex)
	            		{
				            // A mask failure is logged and not rethrown, so the row is still
				            // returned, without a mask from this call.
				            mLog.error("Error calculating entity login mask for: " + item.getEntityID(), ex);
	            		}
	            	}
		    	
			    return item;
			} 
			catch (Exception ex)
			{
			    mLog.error("Unexpected encoding error: ", ex);
			    // Any other failure while reading columns or setting fields is wrapped in
			    // RMSDatabaseException.
			    throw new RMSDatabaseException(ex);
			}
		}
    
    /**
	 * Sets the mask.
	 *
     * @param entity the entity
     * @param pAddUserID the add user id
	 * @throws Exception the exception
	 */
	private void setMask(final TSSEntity entity, final String pAddUserID) throws Exception
		{
		    // A fresh mask is built each time, so bits of users who are no longer members are not
		    // carried over.
		    final BitSetMask loginMask = new BitSetMask();
		    Iterable<String> userIds = new TSEntity(entity).getUserIds();
		    
		    // Chaining appends the extra ID after the member IDs, so it is looked up last; if it
		    // is already a member, the same bit is just set twice.
		    if (pAddUserID != null)
		    {
		        // Add an additional user before setting the mask
		        userIds = new Iterators.Chain<String>(userIds, pAddUserID);
		    }
		    
		    for(String id:userIds)
		    {
		        // Each member costs one lookup through the login view.
		        final long loginSequence = mILoginView.findSequenceNumberByID(id);
		        // Zero is treated as "no login found"; that ID is logged and skipped, so no bit is
		        // set for it.
		        if(loginSequence == 0)
		        {
		            mLog.warn("Entity xml encoder failed to find expected member for relationship with ID: " + id);
		            continue;
		        }
		        // The sequence number becomes the bit index; for example, members with sequences 3
		        // and 7 give a mask with bits 3 and 7 set.
		        loginMask.set((int)loginSequence);
		    }
		    
		    // Set the entity login mask
			entity.setLoginMask(loginMask);
}
}
