/*
 * Maps the ts_valid_relationship table, where each row names a parent entity type, a child entity
 * type, a relationship type and a reciprocal relationship type, and offers static JDBC helpers to
 * create, delete and read rows. Each write helper opens a connection, runs one statement and
 * commits, and it passes an SQLException to logRollbackAndThrow. The read helpers pass an
 * SQLException to logAndThrow and build TSSLegalType objects from the current result-set row
 * through the ValidRelationshipXMLEncoder singleton. The relationship-type object setters keep the
 * matching ID columns in step.
 */
package com.pelvatra.basin.relationship.valid;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.relationship.type.RelationshipTypeEntityBeanHib;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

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
import javax.persistence.Transient;

import org.apache.log4j.Logger;

@Entity
@Table(name="ts_valid_relationship")
public class ValidRelationshipEntityBeanHib extends BasinEntityBean
{
  private static Logger mLog = Logger.getLogger(ValidRelationshipEntityBeanHib.class);

  /**
   * The value is an underscore followed by the simple class name, giving
   * "_ValidRelationshipEntityBeanHib".
   */
  public static final String ALIAS = "_" + ValidRelationshipEntityBeanHib.class.getSimpleName();
  public static final String TABLE_NAME = "ts_valid_relationship";

  /**
   * These four ID fields back the persisted columns named on their getters.
   */
  protected String parentEntityTypeID;
  protected String childEntityTypeID;
  protected String relationshipTypeID;
  protected String recipRelationshipTypeID;

  protected RelationshipTypeEntityBeanHib relationshipType;
  protected RelationshipTypeEntityBeanHib recipRelationshipType;

  public ValidRelationshipEntityBeanHib()
  {
    super();
  }

  public ValidRelationshipEntityBeanHib(String id)
  {
    super(id);
  }

  @Column(name="parent_ent_type_id")
  public String getParentEntityTypeID()
  {
    return parentEntityTypeID;
  }

  public void setParentEntityTypeID(String parentEntityTypeID)
  {
    this.parentEntityTypeID = parentEntityTypeID;
  }

  @Column(name="child_ent_type_id")
  public String getChildEntityTypeID()
  {
    return childEntityTypeID;
  }

  public void setChildEntityTypeID(String childEntityTypeID)
  {
    this.childEntityTypeID = childEntityTypeID;
  }

  @Column(name="relationship_type_id")
  public String getRelationshipTypeID()
  {
    return relationshipTypeID;
  }

  public void setRelationshipTypeID(String relationshipTypeID)
  {
    this.relationshipTypeID = relationshipTypeID;
  }

  @Column(name="recip_relationship_type_id")
  public String getRecipRelationshipTypeID()
  {
    return recipRelationshipTypeID;
  }

  public void setRecipRelationshipTypeID(String recipRelationshipTypeID)
  {
    this.recipRelationshipTypeID = recipRelationshipTypeID;
  }

  @Transient
  public RelationshipTypeEntityBeanHib getRelationshipType()
  {
    return relationshipType;
  }

  /**
   * Also copies the object's ID into relationshipTypeID so the persisted column follows the
   * object. A null argument sets the field and then throws NullPointerException, which leaves the
   * old ID in place.
   */
  public void setRelationshipType(RelationshipTypeEntityBeanHib pRel)
  {
    relationshipType = pRel;
    relationshipTypeID = pRel.getID();
  }

  @Transient
  public RelationshipTypeEntityBeanHib getRecipRelationshipType()
  {
    return recipRelationshipType;
  }

  /**
   * Pairs the reciprocal object with recipRelationshipTypeID in the same way as
   * setRelationshipType.
   */
  public void setRecipRelationshipType(RelationshipTypeEntityBeanHib pRel)
  {
    recipRelationshipType = pRel;
    recipRelationshipTypeID = pRel.getID();
  }
  
  /**
   ** Create
   **
   ** @param pTSSLegalType, a TSSLegalType object
   */
  public static void createValidRelationship(TSSLegalType pTSSLegalType) throws Exception
  {
    // guard argument
    Guard.notNull(pTSSLegalType, "pTSSLegalType", "TSSLegalType");

    try (Connection connection = getConnection()) {
      try (PreparedStatement pStatement = connection.prepareStatement("INSERT INTO " + TABLE_NAME + " (id, parent_ent_type_id, child_ent_type_id, relationship_type_id, recip_relationship_type_id) VALUES (?,?,?,?,?)")) {
        // The row id is the record's own legal type ID, so this insert keeps the ID the record
        // already has and does not generate one.
        pStatement.setString(1, pTSSLegalType.getLegalTypeID());
        pStatement.setString(2, pTSSLegalType.getParentEntityTypeID());
        pStatement.setString(3, pTSSLegalType.getChildEntityTypeID());
        pStatement.setString(4, pTSSLegalType.getRelationshipTypeID());
        pStatement.setString(5, pTSSLegalType.getRecipRelationshipTypeID());

        pStatement.executeUpdate();
        connection.commit();
      } catch (SQLException pException) {
        BasinEntityBean.logRollbackAndThrow(connection, mLog, pException);
      }
    }
  }

  /**
   ** Create new valid relationship type
   **
   ** @param pParentEntityTypeName the Name of the Parent Entity
   ** @param pChildEntityTypeName the name of the Child Entity
   ** @param pRelationshipTypeName the Name of the Relationship Type
   ** @param pReciprocalRelationshipTypeName the name of the Reciprocal Relationship Type
   ** @return the new ID of the ValidRelationshipType
   */
  public static String createValidRelationship(String pParentEntityTypeName, String pChildEntityTypeName,
                                                  String pRelationshipTypeName, String pReciprocalRelationshipTypeName)
          throws Exception
  {
    // guard arguments
    Guard.notNull(pParentEntityTypeName, "pParentEntityTypeName", "String");
    Guard.notNull(pChildEntityTypeName, "pChildEntityTypeName", "String");
    Guard.notNull(pRelationshipTypeName, "pRelationshipTypeName", "String");
    Guard.notNull(pReciprocalRelationshipTypeName, "pReciprocalRelationshipTypeName", "String");

    try (Connection connection = getConnection()) {
      // Scalar subqueries turn each name into an ID inside the INSERT. A name with no match stores
      // NULL in that column, and a name matching several rows makes the statement fail with an
      // SQLException.
      try (PreparedStatement pStatement = connection.prepareStatement("INSERT INTO " + TABLE_NAME + " (id, parent_ent_type_id, child_ent_type_id, relationship_type_id, recip_relationship_type_id)" +
              " VALUES (?, (SELECT id FROM ts_entity_type WHERE name = ?)," +
              "(SELECT id FROM ts_entity_type WHERE name = ?) ,(SELECT id FROM ts_relationship_type WHERE name = ?)," +
              "(SELECT id FROM ts_relationship_type WHERE name = ?))")) {
        // The new row ID is a GUID generated from the class's toString text, and it is returned
        // after the commit so the caller can refer to the new row.
        final String ID = Guid.generateGUID(ValidRelationshipEntityBeanHib.class.toString());

        pStatement.setString(1, ID);
        pStatement.setString(2, pParentEntityTypeName);
        pStatement.setString(3, pChildEntityTypeName);
        pStatement.setString(4, pRelationshipTypeName);
        pStatement.setString(5, pReciprocalRelationshipTypeName);

        pStatement.executeUpdate();
        connection.commit();
        return ID;
      } catch (SQLException pException) {
        BasinEntityBean.logRollbackAndThrow(connection, mLog, pException);
      }
    }
    // Reached only when the call in the catch block returns instead of throwing.
    return null;
  }

  /**
   ** Delete Valid Relationship
   **
   ** @param pTSSLegalType, a TSSLegalType object
   */
  public static void deleteValidRelationship(TSSLegalType pTSSLegalType) throws Exception
  {
    // guard argument
    Guard.notNull(pTSSLegalType, "pTSSLegalType", "TSSLegalType");
    // Delegates with the record's legal type ID, which is the row id that
    // createValidRelationship(TSSLegalType) stored.
    deleteValidRelationship(pTSSLegalType.getLegalTypeID());
  }

  /**
   ** Delete Valid Relationship
   **
   ** @param pID, the ID of the Valid Relationship
   */
  public static void deleteValidRelationship(String pID) throws Exception
  {
    // guard argument
    Guard.notNull(pID, "pID", "String");

    try (Connection connection = getConnection()) {
      try (PreparedStatement pStatement = connection.prepareStatement("DELETE FROM " + TABLE_NAME + " WHERE id = ?")) {
        pStatement.setString(1, pID);

        // An id that matches no row deletes nothing, and the commit still runs without error.
        pStatement.executeUpdate();
        connection.commit();
      } catch (SQLException pException) {
        BasinEntityBean.logRollbackAndThrow(connection, mLog, pException);
      }
    }
  }

  /**
   ** Find Valid Relationship
   **
   ** @param pID the ID of the Valid Relationship
   ** @return the valid relationship as an TSSLegalType object or null
   */
  public static TSSLegalType getByID(String pID) throws Exception
  {
    // guard argument
    Guard.notNull(pID, "pID", "String");

    // The catch is outside the connection block, so an SQLException from opening or closing the
    // connection also reaches logAndThrow.
    try (Connection connection = getConnection()) {

      // create statement and execute the statement
      try (PreparedStatement statement = connection.prepareStatement("SELECT id, parent_ent_type_id, child_ent_type_id, relationship_type_id, recip_relationship_type_id FROM " + TABLE_NAME + " WHERE id = ?")) {
        statement.setString(1, pID);

        // Only the first matching row is encoded; if no row matches, control falls through to
        // return null.
        try (ResultSet resultSet = statement.executeQuery()) {
          //check if found
          if (resultSet.next()) {
            //return TSSLegalType object
            return ValidRelationshipXMLEncoder.getInstance().encodeItemElement(resultSet);
          }
        }
      }
    } catch (SQLException pException) {
      BasinEntityBean.logAndThrow(mLog, pException);
    }
    return null;
  }

  /**
   * Find All valid relationship types
   *
   * @return a collection of TSSLegalType objects
   */
  public static List<TSSLegalType> findAll() throws Exception
  {
    // Returns an empty list when the table has no rows, and the query has no ORDER BY, so rows
    // come in whatever order the database returns.
    final List<TSSLegalType> list = new LinkedList<>();

    try (Connection connection = getConnection()) {
      try (Statement statement = connection.createStatement()) {
        try (ResultSet resultSet = statement.executeQuery("SELECT id, parent_ent_type_id, child_ent_type_id, relationship_type_id, recip_relationship_type_id FROM " + TABLE_NAME)) {
          while (resultSet.next()) {
            // Each row is encoded while the result set is positioned on it, before next() moves
            // on.
            list.add(ValidRelationshipXMLEncoder.getInstance().encodeItemElement(resultSet));
          }
        }
      }
    } catch (SQLException pException) {
      BasinEntityBean.logAndThrow(mLog, pException);
    }
    return list;
  }

}
