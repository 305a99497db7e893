package com.pelvatra.basin.database.impl;

import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntityTypeView;
import com.pelvatra.basin.database.exception.RMSDatabaseException;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.exception.FieldValidationException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Iterators;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Data access for the ts_entity_type table, whose rows hold only an id and a name. Public methods
 * each open their own connection, while the overloads taking a Connection leave the commit to the
 * caller so several writes can share one transaction.
 */
public class EntityTypeView extends BaseView<TSSEntityType> implements IDBCrud<TSSEntityType>, IEntityTypeView{
  private static Logger mLog = Logger.getLogger(EntityTypeView.class);

  /**
   * The existence check and the write each take their own connection and transaction.
   */
  public void createOrUpdate(TSSEntityType pEntityType) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pEntityType, "pEntityType", "TSSEntityType");

    // Existence is judged by type ID only; the name plays no part in choosing update over create.
    if(exists(pEntityType)){
      update(pEntityType);
    }else{
      create(pEntityType);
    }
  }

  @Override
  public void create(TSSEntityType pEntityType) throws RMSDatabaseException, FieldValidationException {
    Guard.notNull(pEntityType, "pEntityType", "TSSEntityType");

    try (Connection connection = getConnection()) {
      // The inner catch handles a failed write or commit and rolls back on the same connection.
      // The outer catch covers opening or closing the connection, where no rollback is attempted.
      try {
        create(connection, pEntityType);
        connection.commit();
      } catch (SQLException e) {
        logRollbackAndThrow(connection, mLog, e);
      }
    } catch (SQLException e) {
      logAndThrow(mLog, e);
    }
  }

  public void update(TSSEntityType pEntityType) throws RMSDatabaseException, FieldValidationException {
    Guard.notNull(pEntityType, "pEntityType", "TSSEntityType");

    try (Connection connection = getConnection()) {
      try {
        update(connection, pEntityType);
        connection.commit();
      } catch (SQLException e) {
        logRollbackAndThrow(connection, mLog, e);
      }
    } catch (SQLException e) {
      logAndThrow(mLog, e);
    }
  }

  public void delete(TSSEntityType pEntityType) throws RMSDatabaseException, FieldValidationException {
    Guard.notNull(pEntityType, "pEntityType", "TSSEntityType");

    // Removes by type ID only; other fields of the passed entity are ignored.
    delete(pEntityType.getTypeID());
  }

  public void delete(String pID) throws RMSDatabaseException, FieldValidationException {
    Guard.notNull(pID, "pID", "String");

    try (Connection connection = getConnection()) {
      try {
        delete(connection, pID);
        connection.commit();
      } catch (SQLException e) {
        logRollbackAndThrow(connection, mLog, e);
      }
    } catch (SQLException e) {
      logAndThrow(mLog, e);
    }
  }

  public List<TSSEntityType> read() throws RMSDatabaseException, FieldValidationException{
    String SQL = "SELECT id, " +
                        "name " +
                  "FROM ts_entity_type";
    // An empty table yields an empty list, never null.
    List<TSSEntityType> list = new LinkedList<TSSEntityType>();
    try (Connection connection = getConnection()) {
      try (Statement statement = connection.createStatement();
           ResultSet rs = statement.executeQuery(SQL)) {
        while(rs.next()) {
          list.add(encode(rs));
        }
      }
    } catch (SQLException e) {
      logAndThrow(mLog, e);
    }
    return list;
  }


  public TSSEntityType read(TSSEntityType pEntityType) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pEntityType, "pEntityType", "TSSEntityType");
    return read(pEntityType.getTypeID());
  }

  public TSSEntityType read(String pID) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pID, "pID", "String");

    String sql = "SELECT id, " +
                        "name " +
                  "FROM ts_entity_type " +
                  "WHERE id = ?";
    try (Connection connection = getConnection();
         PreparedStatement ps = connection.prepareStatement(sql)) {
      ps.setString(1, pID);
      try(ResultSet rs = ps.executeQuery()){
        if(rs.next()){
          return encode(rs);
        }else{
          // Null here means no row has this ID.
          return null;
        }
      }
    } catch (SQLException e) {
      logAndThrow(mLog, e);
    }

    // Reached only if logAndThrow returns without throwing.
    return null;
  }

  /**
   * This method checks to see if the provided entity exists in the database.  This method only
   * checks the primary key of the database table.
   *
   * @param pEntityType
   * @return If a row with the entity's primary key exists
   * @throws RMSDatabaseException
   */
  public boolean exists(TSSEntityType pEntityType) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pEntityType, "pEntityType", "TSSEntityType");

    return exists(pEntityType.getTypeID());
  }


  /**
   * This method checks to see if the provided key exists in the database, by checking to see if
   * a row exists with the provided key.  This method only checks the primary key of the
   * database table.
   *
   * @param pID
   * @return If an identical primary key exists
   * @throws RMSDatabaseException
   */
  public boolean exists(String pID) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pID, "pID", "String");

    StringBuilder queryBuilder = new StringBuilder();
    queryBuilder.append("SELECT 1 ");
    queryBuilder.append("FROM ts_entity_type e ");
    queryBuilder.append("WHERE id = ?");
    String sql = queryBuilder.toString();

    try (Connection connection = getConnection();
        PreparedStatement ps = connection.prepareStatement(sql)) {
      ps.setString(1, pID);
      // Only whether a first row exists matters; the selected constant is never read.
      return ps.executeQuery().next();
    } catch (SQLException e) {
      logAndThrow(mLog, e);
    }

    return false;
  }

  public void validate(TSSEntityType pElement) throws FieldValidationException, FieldValidationException{
    Guard.notNull(pElement, "pElement", "TSSEntityType");

    // Only the name is checked here; the type ID is not validated.
    Guard.checkString(pElement.getTypeName(), "TypeName", "TSSEntityType", 128, false, false);
  }

  @Override
  public TSSEntityType copy(TSSEntityType pSource) throws FieldValidationException {
    Guard.notNull(pSource, "pSource", "TSSEntityType");

    return copy(pSource, new TSSEntityType());
  }

  @Override
  public TSSEntityType copy(TSSEntityType pSource, TSSEntityType pDestination) throws FieldValidationException {
    Guard.notNull(pSource, "pSource", "TSSEntityType");
    Guard.notNull(pDestination, "pDestination", "TSSEntityType");

    // Fields are written into pDestination, which is also returned, so the two-argument form
    // overwrites an existing object.
    copyLoginMask(pSource, pDestination);
    pDestination.setTypeID(pSource.getTypeID());
    pDestination.setTypeName(pSource.getTypeName());

    return pDestination;
  }

  /**
   * @return map of id to entity_type
   * @throws RMSDatabaseException
   * @throws FieldValidationException
   */
  public Map<String, TSSEntityType> mapByID() throws RMSDatabaseException, FieldValidationException{
    Map<String, TSSEntityType> map = new HashMap<String, TSSEntityType>();
    List<TSSEntityType> list = read();

    for(TSSEntityType et : list){
      // The type ID is the key, so if two rows shared an ID the later one would replace the
      // earlier.
      map.put(et.getTypeID(), et);
    }

    return map;
  }
  /**
   * This method checks whether a row with the provided TypeName already exists in the
   * database.  The comparison ignores case.
   *
   * @param pTypeName
   * @return If a duplicate Type Name exists
   * @throws RMSDatabaseException
   */
   public boolean isDuplicate(String pTypeName) throws RMSDatabaseException, FieldValidationException {
     Guard.notNull(pTypeName, "pTypeName", "String");

     StringBuilder queryBuilder = new StringBuilder();
     queryBuilder.append("SELECT 1 ");
     queryBuilder.append("FROM ts_entity_type e ");
     // lower() on both sides makes the match case-insensitive, so "Topic" and "topic" count as
     // duplicates.
     queryBuilder.append("WHERE lower(name) = lower(?)");

     String sql = queryBuilder.toString();

     try (Connection connection = getConnection();
         PreparedStatement ps = connection.prepareStatement(sql)) {
       ps.setString(1, pTypeName);
       return ps.executeQuery().next();
     } catch (SQLException e) {
       logAndThrow(mLog, e);
     }

     return false;
   }

   /**
    * This method checks to determine if a particular ts_entity_type record can be edited.
    * A fixed set of entity type IDs cannot be edited.
    * @param typeID The ID of the type of entity you are trying to update
    * @return if the entity type is editable or not
    */
   public boolean canEditEntityType(String typeID){

        // Any ID not in this list is reported as editable, including IDs that have no row in the
        // table. The array and set are built again on every call.
        String[] uneditableIDs = new String[]{
        "23f033c10a16aed032a69eb91443f178",
        "23f034000a16aed094f78a63e719bff5",
        "23f0342f0a16aed0d7385eff0a0a64e2",
        "23f0345d0a16aed05feb8336d584ec16",
        "23fd62440a16aed07635d76562cc1210",
        "c25521b41254446b80f1c7a5fb98a394"
        };
    return !Iterators.setOf(uneditableIDs).contains(typeID);
   }

  /**
  * This method checks whether the given ts_entity_type ID is one of the types allowed as a topic member.
  * @param typeID The ID of the entity type to check
  * @return if the entity type is valid for topic members
  */
   public boolean isValidTopicMember(String typeID) {
     // Both IDs here also appear in the uneditable list in canEditEntityType.
     return Iterators.setOf(new String[]{
     "23fd62440a16aed07635d76562cc1210",
     "c25521b41254446b80f1c7a5fb98a394"
     }).contains(typeID);
   }


  /**
   * This methods gets the TSSEntityType that matches the name provided, or returns null if it doesn't exist
   *
   * @param pName the name of the TSSEntityType you are looking for
   * @return TSSEntityType that matches the name
   * @throws RMSDatabaseException
   * @throws FieldValidationException
   */
  public TSSEntityType getByName(String pName) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pName, "pName", "String");
    // Unlike isDuplicate, the name is compared without lower(), so case handling follows the
    // column's own comparison. If several rows match, the first one returned is used.
    String SQL = "SELECT id, " +
                 "name " +
                 "FROM ts_entity_type " +
                 "WHERE name = ?";

    try (Connection connection = getConnection();
        PreparedStatement ps = connection.prepareStatement(SQL)) {
      ps.setString(1, pName);
      try(ResultSet rs = ps.executeQuery()){
        if(rs.next()){
          return encode(rs);
        }else{
          return null;
        }
      }
    } catch (SQLException e) {
      logAndThrow(mLog, e);
    }

    return null;
  }

  @Override
  public void create(Connection pConnection, TSSEntityType pEntity) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pConnection, "pConnection", "Connection");
    Guard.notNull(pEntity, "pEntity", "TSSEntityType");
    // Validation runs before any SQL, so a name that fails the check never reaches the database.
    validate(pEntity);

    String SQL = "INSERT INTO ts_entity_type  (id, name) VALUES (?,?)";

    try (PreparedStatement preparedStatement = pConnection.prepareStatement(SQL)) {

      preparedStatement.setString(1, pEntity.getTypeID());
      preparedStatement.setString(2, pEntity.getTypeName());
      preparedStatement.executeUpdate();
//      no commit here; the caller commits
    } catch (SQLException e) {
      logRollbackAndThrow(pConnection, mLog, e);
    }
  }

  @Override
  public void update(Connection pConnection, TSSEntityType pEntity) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pConnection, "pConnection", "Connection");
    Guard.notNull(pEntity, "pEntity", "TSSEntityType");
    validate(pEntity);

    // The id is set to its own value, so the key stays unchanged and only the name changes; an ID
    // with no row updates nothing and raises no error.
    String SQL = "UPDATE ts_entity_type SET " +
                 "  id = ?, " +
                 "name = ? " +
                 "WHERE id = ?";
    try (PreparedStatement preparedStatement = pConnection.prepareStatement(SQL)) {

      preparedStatement.setString(1, pEntity.getTypeID());
      preparedStatement.setString(2, pEntity.getTypeName());
      preparedStatement.setString(3, pEntity.getTypeID());

      preparedStatement.executeUpdate();
//      no commit here; the caller commits
    } catch (SQLException e) {
      logRollbackAndThrow(pConnection, mLog, e);
    }
  }

  @Override
  public void delete(Connection pConnection, String pID) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pConnection, "pConnection", "Connection");
    Guard.notNull(pID, "pID", "String");

    String SQL = "DELETE FROM ts_entity_type WHERE id = ?";
    try (PreparedStatement preparedStatement = pConnection.prepareStatement(SQL)) {
      preparedStatement.setString(1, pID);
      preparedStatement.executeUpdate();

//      no commit here; the caller commits
    } catch (SQLException e) {
      logRollbackAndThrow(pConnection, mLog, e);
    }
  }

  /**
   * Reading by column label means every query that feeds this method must select both id and name.
   */
  private TSSEntityType encode(ResultSet pItem) throws RMSDatabaseException, FieldValidationException{
    Guard.notNull(pItem, "pItem", "ResultSet");

    try {
      TSSEntityType marshalledType = new TSSEntityType();
      marshalledType.setTypeID(pItem.getString("id"));
      marshalledType.setTypeName(pItem.getString("name"));
      return marshalledType;
    } catch(Exception e) {
      mLog.error("Unexpected encoding error: ", e);
      throw new RMSDatabaseException(e);
    }
  }
}
