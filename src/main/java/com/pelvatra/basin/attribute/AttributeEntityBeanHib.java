package com.pelvatra.basin.attribute;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.exception.InvalidFieldException;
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
 * The Class AttributeEntityBeanHib is an ORM for managing access to the data storage associated with
 * a AttributeEntityBeanHib.  AttributeEntityBeanHib will internally invoke an AttributeXMLEncoder
 * for encoding query results.
 *
 */
@Entity
@Table(name = "ts_attribute")
public class AttributeEntityBeanHib extends BasinEntityBean {

   /** The m log. */
   private static Logger                        mLog   = Logger.getLogger(AttributeEntityBeanHib.class);

   /** The Constant TABLE_NAME. */
   public static final String                   TABLE_NAME     = "ts_attribute";

   /** The Constant ALIAS. */
   public static final String                   ALIAS  = "_" + AttributeEntityBeanHib.class.getSimpleName();

   /** The definition i d. */
   protected String                             definitionID;

   /** The owner i d. */
   protected String                             ownerID;

   /** The value. */
   protected String value;

   /**
    * Instantiates a new Attribute Entity Bean
    */
   public AttributeEntityBeanHib() {
   }

   /**
    * Instantiates a new Attribute Entity Bean
    *
    * @param pId
    *           the p id
    */
   public AttributeEntityBeanHib(String pId) {
      super(pId);
   }

   /**
    * @return the definitionID
    */
   @Column(name="def_id")
   public String getDefinitionID() {
      return definitionID;
   }

   /**
    * @param pDefinitionID the definitionID to set
    */
   public void setDefinitionID(String pDefinitionID) {
      definitionID = pDefinitionID;
   }

   /**
    * @return the ownerID
    */
   @Column(name="owner_id")
   public String getOwnerID() {
      return ownerID;
   }

   /**
    * @param pOwnerID the ownerID to set
    */
   public void setOwnerID(String pOwnerID) {
      ownerID = pOwnerID;
   }

   /**
    * @return the value
    */
   @Column(name = "value")
   public String getValue() {
      return value;
   }

   /**
    * @param pValue
    *           the value to set
    */
   public void setValue(String pValue) {
      value = pValue;
   }

   /**
    * Removes all the attributes of the given owner id and then inserts the given attributes for it.
    *
    * @param pAttributeList
    *           the p attribute list
    * @param pOwnerID
    *           the p owner id
    * @throws Exception
    *            the exception
    */
   public static void clearAllAndThenInsert(List<TSSAttribute> pAttributeList, String pOwnerID) throws Exception {
      // Both arguments are checked before a connection is opened, so a null argument throws
      // without touching the table.
      Guard.notNull(pAttributeList, "pAttributeList", "java.util.List");
      Guard.notNull(pOwnerID, "pOwnerID", "String");

      // The delete and all inserts run on this one connection and are committed once at the end,
      // so on a SQLException the connection is handed to logRollbackAndThrow.
      try (Connection connection = getConnection()) {
         try (PreparedStatement deleteAttributes = connection.prepareStatement("DELETE FROM ts_attribute  WHERE owner_id = ?");
               PreparedStatement insertStatement = connection
                      .prepareStatement("INSERT INTO ts_attribute (id, def_id, owner_id, value) VALUES (?,?,?,?)")) {
            deleteAttributes.setString(1, pOwnerID);
            // The delete runs first, so every existing row for the owner is removed before the new
            // rows go in; an empty list therefore just clears the owner.
            deleteAttributes.executeUpdate();
            for (TSSAttribute lAttribute : pAttributeList) {
               // An attribute with a bad ID throws InvalidFieldException, which is not a
               // SQLException, so the second catch below rolls back and the commit is never reached.
               validate(lAttribute);
               insertStatement.setString(1, lAttribute.getAttributeID());
               insertStatement.setString(2, lAttribute.getAttributeDefinitionID());
               // Every row gets the owner ID passed in; any owner ID carried by the attribute
               // itself is ignored.
               insertStatement.setString(3, pOwnerID);
               insertStatement.setString(4, lAttribute.getValue());
               insertStatement.executeUpdate();
            }
            // This is the only commit, reached only after the delete and every insert have
            // succeeded.
            connection.commit();
         } catch (SQLException lException) {
            logRollbackAndThrow(connection, mLog, lException);
         } catch (Exception lException) {
            connection.rollback();
            throw lException;
         }
      }
   }

   /**
    * This retrieves all attributes for all properties.
    *
    * @return the all of every attribute for all property definitions and values for all owners
    * @throws Exception
    *            the exception
    */
   public static List<TSSAttribute> findAll() throws Exception {
      // An empty table gives an empty list, not null.
      List<TSSAttribute> lTSSAttributes = new LinkedList<TSSAttribute>();
      try (Connection connection = getConnection();
            Statement select = connection.createStatement()) {
         // Retrieve Attributes
         try (ResultSet lAttrResults = select.executeQuery("SELECT e.id, e.def_id, e.owner_id, e.value FROM "
               + TABLE_NAME + " e");) {
            while (lAttrResults.next()) {
               // The encoder reads columns by name, so this query must keep selecting id, def_id,
               // owner_id and value.
               lTSSAttributes.add(AttributeXMLEncoder.getInstance().encodeItemElement(lAttrResults));
            }
         } catch (SQLException lException) {
            // This catch covers only the query and row reads; nothing is written here, so there is
            // nothing to roll back.
            logAndThrow(mLog, lException);
         }
      }
      return lTSSAttributes;
   }

   /**
    * This retrieves the owner IDs of all attributes whose definition has the specified name and
    * whose value is the specified value.
    *
    * @param pAttributeName
    *           the attribute definition name
    * @param pAttributeValue
    *           the p attribute value
    * @return the list of owner IDs that have the specified attribute
    * @throws Exception
    *            the exception
    */
   public static List<String> findOwnerIDByAttribute(String pAttributeName, String pAttributeValue) throws Exception {
      Guard.notNull(pAttributeName, "pAttributeName", "String");
      Guard.notNull(pAttributeValue, "pAttributeValue", "String");
      // There is no DISTINCT, so an owner with several matching rows appears once per row.
      List<String> lAttributeIDList = new LinkedList<String>();
      // Name matching goes through ts_attrdef, joined on its id to the attribute's def_id.
      try (Connection connection = getConnection();
            PreparedStatement select = connection.prepareStatement("SELECT att.owner_id"
            + " FROM ts_attrdef adef, ts_attribute att" + " WHERE adef.name = ? AND adef.id = att.def_id AND att.value = ?")) {
         select.setString(1, pAttributeName);
         select.setString(2, pAttributeValue);
         try (ResultSet lResults = select.executeQuery();) {
            while (lResults.next()) {
               lAttributeIDList.add(lResults.getString(1));
            }
         } catch (SQLException lException) {
            logAndThrow(mLog, lException);
         }
      }
      return lAttributeIDList;
   }

   /**
    * This retrieves the all of the TSSAttributes with the given ownerID
    *
    * @param pOwnerID the OwnerID the attributes are associated with
    * @return the list of attributes for the owner
    * @throws Exception the exception
    */
   public static List<TSSAttribute> findByOwnerID(String pOwnerID) throws Exception {
      Guard.notNull(pOwnerID, "pOwnerID", "String");
      List<TSSAttribute> lTSSAttributes = new LinkedList<TSSAttribute>();
      try (Connection connection = getConnection();
            PreparedStatement select = connection.prepareStatement("SELECT "
               + " e.id, e.def_id, e.owner_id, e.value FROM "
               + TABLE_NAME + " e"
               + "  WHERE owner_id = ?")) {
         // The select names the same columns that encodeItemElement reads by name; an owner with
         // no rows gives an empty list.
         select.setString(1, pOwnerID);
         try (ResultSet lResults = select.executeQuery()) {
            while (lResults.next()) { lTSSAttributes.add(AttributeXMLEncoder.getInstance().encodeItemElement(lResults));
            }
         } catch (SQLException lException) {
            logAndThrow(mLog, lException);
         }
      }
      return lTSSAttributes;
   }

   /**
    * This clears all attributes with the given ownerID
    *
    * @param pOwnerID the ownerID whose attributes are to be cleared
    * @throws Exception the exception
    */
   public static void clearAttributes(String pOwnerID) throws Exception {
      Guard.notNull(pOwnerID, "pOwnerID", "String");
      try (Connection connection = getConnection()) {
         try (PreparedStatement deleteAttributes = connection
                     .prepareStatement("DELETE FROM ts_attribute "
                           + " WHERE owner_id = ?")) {
            deleteAttributes.setString(1, pOwnerID);
            deleteAttributes.executeUpdate();
            // The delete is committed here; an owner with no rows still commits, removing nothing.
            connection.commit();
         } catch (SQLException lException) {
            logRollbackAndThrow(connection, mLog, lException);
         }
      }
   }

   /**
    * Verifies some of the elements in the TSSAttribute.
    *
    * @param pElement
    *           the p element
    * @throws InvalidFieldException
    *            the exception
    */
   private static void validate(TSSAttribute pElement) throws InvalidFieldException {
      // Only the two IDs are checked; the value and owner ID are not checked.
      Guard.checkID(pElement.getAttributeID(), "AttributeID", "TSSAttribute");
      Guard.checkID(pElement.getAttributeDefinitionID(), "AttributeDefinitionID", "TSSAttribute");
   }
}
