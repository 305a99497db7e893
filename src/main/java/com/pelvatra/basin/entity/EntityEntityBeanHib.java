/*
 * Static create, read, update and delete operations for rows of the ts_entity table, each row
 * mapped to a TSSEntity. Every method that takes an argument first checks it with Guard. Each
 * method then gets a connection from BasinEntityBean.getConnection, runs one SQL statement and
 * closes the connection and statement through try-with-resources. Writes commit explicitly and
 * pass SQL errors to logRollbackAndThrow, while reads pass them to logAndThrow and build TSSEntity
 * objects from result rows through EntityXMLEncoder. insert and update run validate before opening
 * any connection. Calls share no state beyond the logger and the constants.
 */
package com.pelvatra.basin.entity;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.entity.EntityInvalidShortnameException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

//---This class reads and writes entities at the database level---//
@Entity
@Table(name = EntityEntityBeanHib.TABLE_NAME)
public class EntityEntityBeanHib extends BasinEntityBean {
    
    //***Private Class Members***//
    static private Logger mLog = Logger.getLogger(EntityEntityBeanHib.class);
    
    //***Public Class Members***//
    public static final String TABLE_NAME = "ts_entity";
    /**
     * Evaluates to "_EntityEntityBeanHib", the underscore followed by the class's simple name.
     */
    public static final String ALIAS = "_" + EntityEntityBeanHib.class.getSimpleName();
    
    //***PUBLIC CLASS METHODS***//
    
    //Deletes a entity from the database
    public static void delete(TSSEntity pEntity) throws Exception {
        // Checks the entity itself first, then passes only its ID on, so deleting by object and
        // deleting by ID run the same SQL.
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        delete(pEntity.getEntityID());
    }
    
    //Deletes a entity from the database
    public static void delete(String pID) throws Exception {
        
        // An unknown ID deletes zero rows and the method still returns normally, because the
        // update count is not checked.
        Guard.notNull(pID, "pID", "String");
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection()) {
            try (PreparedStatement delEntityPS = conn
                    .prepareStatement("DELETE FROM " + TABLE_NAME + "  WHERE id = ?")) {
                delEntityPS.setString(1, pID);
                delEntityPS.executeUpdate();
                // Commit is called explicitly, so the delete persists even when the connection is
                // not in auto-commit mode.
                conn.commit();
            } catch (SQLException sqle) {
                // On an SQL failure the connection is handed over for rollback before it is
                // closed, so a half-applied change is not left pending.
                logRollbackAndThrow(conn, mLog, sqle);
            }
        }
    }
    
    //Inserts a new entity
    public static void insert(TSSEntity pEntity) throws Exception {
        
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        // Validation runs before a connection is opened, so input that fails validation never
        // reaches the database.
        validate(pEntity);
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection()) {
            try (PreparedStatement addEntityPS = conn
                    .prepareStatement("INSERT INTO  " + TABLE_NAME
                            + "  (id, name, short_name, is_public, entity_type_id) VALUES (?,?,?,?,?)")) {
                
                // Parameter positions follow the column list in the INSERT text: id, name,
                // short_name, is_public, entity_type_id.
                addEntityPS.setString(1, pEntity.getEntityID());
                addEntityPS.setString(2, pEntity.getName());
                addEntityPS.setString(3, pEntity.getShortname());
                addEntityPS.setBoolean(4, pEntity.getPublic());
                addEntityPS.setString(5, pEntity.getEntityTypeID());
                
                addEntityPS.executeUpdate();
                conn.commit();
                
            } catch (SQLException sqle) {
                logRollbackAndThrow(conn, mLog, sqle);
            }
        }
        
    }
    
    //Makes a change to a existing entity
    public static void update(TSSEntity pEntity) throws Exception {
        
        Guard.notNull(pEntity, "pEntity", "TSSEntity");
        // The same validate rules as insert apply, so an update cannot store values that an insert
        // would reject.
        validate(pEntity);
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection()) {
            try (PreparedStatement updEntityPS = conn.prepareStatement("UPDATE " + TABLE_NAME
                    + " SET name = ?, short_name = ?, is_public = ?, entity_type_id = ? WHERE id = ?")) {
                updEntityPS.setString(1, pEntity.getName());
                updEntityPS.setString(2, pEntity.getShortname());
                updEntityPS.setBoolean(3, pEntity.getPublic());
                updEntityPS.setString(4, pEntity.getEntityTypeID());
                // The ID binds to the WHERE clause, which is the last placeholder. A missing ID
                // matches no row, and the method still returns normally.
                updEntityPS.setString(5, pEntity.getEntityID());
                
                updEntityPS.executeUpdate();
                conn.commit();
                
            } catch (SQLException sqle) {
                logRollbackAndThrow(conn, mLog, sqle);
            }
        }
        
    }
    
    //Returns the entity type ID of the entity with the given ID, or null if none exists
    public static String getEntityTypeID(String pID) throws Exception {
        Guard.notNull(pID, "pID", "String");
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection();
                PreparedStatement entPS = conn.prepareStatement("SELECT e.entity_type_id FROM " + TABLE_NAME
                        + " e WHERE id = ?")) {
            
            entPS.setString(1, pID);
            try (ResultSet rs = entPS.executeQuery()) {
                if (rs.next()) {
                    // Only the first matching row is read. The value is returned as a string.
                    return rs.getString(1);
                }
            }
            
        } catch (SQLException sqle) {
            logAndThrow(mLog, sqle);
        }
        // Reached when no row has this ID, or when logAndThrow returns instead of throwing.
        return null;
        
    }
    
    //Returns a entity by entity name
    public static TSSEntity getEntityByName(String pName) throws Exception {
        Guard.notNull(pName, "pName", "String");
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection();
                PreparedStatement entPS = conn.prepareStatement("SELECT e.id, e.name, e.short_name, e.is_public, "
                        + "e.entity_type_id FROM " + TABLE_NAME + " e WHERE LOWER(e.name) = LOWER(?)")) {
            
            // Both sides are lowered, so the match ignores case: "Acme" finds a stored "ACME". If
            // several names differ only by case, only the first row returned is used.
            entPS.setString(1, pName);
            try (ResultSet rs = entPS.executeQuery()) {
                if (rs.next()) {
                    // Builds the TSSEntity from the current row through encodeItemElement. findAll
                    // uses encodeItemElementNoMask instead.
                    return EntityXMLEncoder.getInstance().encodeItemElement(rs);
                }
            }
            
        } catch (SQLException sqle) {
            logAndThrow(mLog, sqle);
        }
        return null;
        
    }
    
    //Returns a entity by entity shortname
    public static TSSEntity getEntityByShortname(String pShortname) throws Exception {
        Guard.notNull(pShortname, "pShortname", "String");
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection();
                PreparedStatement entPS = conn.prepareStatement(
                        "SELECT e.id, e.name, e.short_name, e.is_public, " + "e.entity_type_id FROM " + TABLE_NAME + " e WHERE LOWER(e.short_name) = LOWER(?)")) {
            
            // The shortname lookup ignores case in the same way as the name lookup, so "acme" and
            // "ACME" find the same row.
            entPS.setString(1, pShortname);
            try (ResultSet rs = entPS.executeQuery()) {
                if (rs.next()) {
                    return EntityXMLEncoder.getInstance().encodeItemElement(rs);
                }
            }
            
        } catch (SQLException sqle) {
            logAndThrow(mLog, sqle);
        }
        return null;
        
    }
    
    //Returns ENTITY BY ID
    public static TSSEntity getEntityByID(String pID) throws Exception {
        Guard.notNull(pID, "pID", "String");
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection();
                PreparedStatement entPS = conn.prepareStatement("SELECT e.id, e.name, e.short_name, e.is_public, e.entity_type_id FROM "
                        + EntityEntityBeanHib.TABLE_NAME + " e WHERE id = ?")) {
            
            entPS.setString(1, pID);
            try (ResultSet rs = entPS.executeQuery()) {
                if (rs.next()) {
                    // The id comparison is an exact match, unlike the name and shortname lookups,
                    // which ignore case.
                    return EntityXMLEncoder.getInstance().encodeItemElement(rs);
                }
            }
            
        } catch (SQLException sqle) {
            logAndThrow(mLog, sqle);
        }
        return null;
    }
    
    //Returns true if a entity with the specified ID exists
    public static boolean exists(String pID) throws Exception {
        Guard.notNull(pID, "pID", "String");
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection();
                PreparedStatement entPS = conn.prepareStatement(
                        "SELECT 1 FROM " + EntityEntityBeanHib.TABLE_NAME + " e WHERE id = ?")) {
            
            entPS.setString(1, pID);
            ResultSet rs = entPS.executeQuery();
            // Selecting the constant 1 reads no columns. Whether a first row exists is the whole
            // answer.
            return rs.next();
            
        } catch (SQLException sqle) {
            logAndThrow(mLog, sqle);
        }
        // Reached only if logAndThrow returns instead of throwing.
        return false;
    }
    
    //Find all entities
    public static List<TSSEntity> findAll() throws Exception {
        // The list starts empty, so an empty table gives an empty list, not null.
        List<TSSEntity> retList = new LinkedList<TSSEntity>();
        
        // Get a Connection
        try (Connection conn = BasinEntityBean.getConnection();
                Statement stmt = conn.createStatement();
                ResultSet rs = stmt.executeQuery("SELECT e.id, e.name, e.short_name, e.is_public, e.entity_type_id FROM "
                        + EntityEntityBeanHib.TABLE_NAME + " e")) {
            while (rs.next()) {
                // Rows are appended in the order the database returns them. The query has no ORDER
                // BY, so that order is not fixed.
                retList.add(EntityXMLEncoder.getInstance().encodeItemElementNoMask(rs));
            }
        } catch (SQLException sqle) {
            logAndThrow(mLog, sqle);
        }
        return retList;
    }
    
    //Client provided field validation
    public static void validate(TSSEntity pElement) throws InvalidFieldException, EntityInvalidShortnameException {
        //===check name===//
        Guard.checkString(pElement.getName(), "Name", "TSSEntity", 1024, false, false);
        //===check shortname===//
        Guard.checkString(pElement.getShortname(), "Shortname", "TSSEntity", 128, false, false);
        //===check for invalid white spaces===//
        Guard.checkWhiteSpaces(pElement.getName(), "Name", "TSSEntity");
        // Whitespace checks come after the length checks for both name and shortname.
        Guard.checkWhiteSpaces(pElement.getShortname(), "Shortname", "TSSEntity");
        //===ID fields===//
        Guard.checkID(pElement.getEntityTypeID(), "EntityTypeID", "TSSEntity");
        //=== check for invalid shortname===//
        if (pElement.getShortname().indexOf(",") != -1) {
            // The shortname is rejected if it contains a comma anywhere: "ab,c" fails, while "abc"
            // passes.
            throw new EntityInvalidShortnameException("Entity can not be created with a comma in the shortname.");
        }
        //Contacts must have the same name and shortname
        if (pElement.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210")) {
            // The comparison is case-sensitive, so a name "Bob" with shortname "bob" is rejected
            // for this type.
            if (!pElement.getShortname().equals(pElement.getName())) {
                throw new InvalidFieldException("Shortname", "TSSEntity",
                        "TSSEntities with type contact must have the same name and shortname");
            }
        }
    }
}
