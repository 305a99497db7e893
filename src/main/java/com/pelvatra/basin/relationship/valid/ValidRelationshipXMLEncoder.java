/*
 * Converts legal types (allowed parent and child entity type pairings with a relationship type and
 * its reciprocal) between persistence beans, JDBC rows and TSSLegalType objects, gathers them into
 * a TSSLegalTypeList, and validates them. Callers share one instance obtained through getInstance.
 * Beans are encoded with their ID and both relationship type IDs, while rows carry all five
 * fields. validateValidRelationship enforces the contact and privacy rules, and isPrivacyLegalType
 * picks out the two fixed privacy legal types, which alone may use privacy relationship types and
 * cannot be edited. The loadRecord, getRecord and copyMarshalledObjectToRecord methods always
 * throw.
 */
package com.pelvatra.basin.relationship.valid;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.encoding.TSSLegalTypeList;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Iterators;

import java.io.Serializable;
import java.sql.ResultSet;
import java.util.Map;

/**
 * Encodes valid relationships (legal types) and validates them.
 */
public class ValidRelationshipXMLEncoder extends XMLEncoder<TSSLegalType, ValidRelationshipEntityBeanHib>
{
  /**
   * legal type id for team membership privacy entity
   */
  public static final String TEAM_MEMBER_LEGALTYPE_ID = "0c07600210c74cac98c3ee608e75e3f3";
  /**
   * Second privacy legal type ID; isPrivacyLegalType accepts exactly this one and
   * TEAM_MEMBER_LEGALTYPE_ID.
   */
  public static final String TOPIC_MEMBER_LEGALTYPE_ID = "a8f1792fc8daef76f373b53bc57a3495";

  private static ValidRelationshipXMLEncoder re;
  /**
   * Returns the shared instance, creating it on the first call while the field is still null;
   * every later call returns that same object.
   */
  public static ValidRelationshipXMLEncoder getInstance()
  {
    if (ValidRelationshipXMLEncoder.re == null) {
      ValidRelationshipXMLEncoder.re = new ValidRelationshipXMLEncoder();
    }
    return ValidRelationshipXMLEncoder.re;
  }

  /**
   * Private constructor
   */
  private ValidRelationshipXMLEncoder()
  {
  }

  /**
   * Attaches the legal type list root to the given command and returns that same command; a root
   * that is not a TSSLegalTypeList makes the cast throw ClassCastException.
   */
  protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
    pCommand.setTSSLegalTypeList((TSSLegalTypeList)root);
    return pCommand;
  }

  /**
   * Each encoding starts from a new, empty TSSLegalTypeList; the command is not consulted.
   */
  protected MarshalledObject createRoot(CacheCommand pCommand) {
    return new TSSLegalTypeList();
  }

  /**
   * Generic entry point that casts the item to a bean and encodes it with no command and no
   * validation; a BasinException yields null instead of propagating, and an item that is not a
   * bean throws ClassCastException.
   */
  public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) {
    try {
      return encodeItemElement((ValidRelationshipEntityBeanHib)pItem, null, false);
    } catch(BasinException be) {
      return null;
    }
  }

  /**
   * Builds a legal type from the row the cursor is currently on, reading the five columns by name;
   * a missing column makes getString throw SQLException.
   */
  public TSSLegalType encodeItemElement(ResultSet pItem) throws Exception {
    Guard.notNull(pItem,"pItem","ResultSet");
    TSSLegalType marshalledLegalType = new TSSLegalType();
    marshalledLegalType.setLegalTypeID(pItem.getString("id"));
    marshalledLegalType.setParentEntityTypeID(pItem.getString("parent_ent_type_id"));
    marshalledLegalType.setChildEntityTypeID(pItem.getString("child_ent_type_id"));
    marshalledLegalType.setRelationshipTypeID(pItem.getString("relationship_type_id"));
    marshalledLegalType.setRecipRelationshipTypeID(pItem.getString("recip_relationship_type_id"));
    return marshalledLegalType;
  }

  /**
   * Takes the ID from the bean and both relationship type IDs from its linked relationship type
   * objects; parent and child entity type IDs are not set here. With validate true the result is
   * checked before it is returned, and a failing one throws InvalidFieldException.
   */
  public TSSLegalType encodeItemElement(ValidRelationshipEntityBeanHib valid, TSSCacheCommand pComm, boolean validate) throws BasinException
  {
    TSSLegalType elt = new TSSLegalType();
    elt.setLegalTypeID(valid.getID());
    elt.setRelationshipTypeID(valid.getRelationshipType().getID());
    elt.setRecipRelationshipTypeID(valid.getRecipRelationshipType().getID());
    if (validate) {
      validateValidRelationship(elt);
    }
    return elt;
  }

  /**
   * Applies three rules in order and throws InvalidFieldException at the first one that fails.
   */
  public void validateValidRelationship(TSSLegalType pLegalType) throws InvalidFieldException
  {
    // check valid relationship types
    if (("23fd62440a16aed07635d76562cc1210".equals(pLegalType.getChildEntityTypeID()))
                                                      !=
        ("23fd62440a16aed07635d76562cc1210".equals(pLegalType.getParentEntityTypeID()))) {
      // Reached when exactly one side uses the fixed entity type ID that the messages call
      // contact. A contact child with a non-contact parent gives "Should be contact"; a contact
      // parent with a non-contact child gives "Should not be contact". Both sides or neither side
      // may be contact.
      throw new InvalidFieldException("ParentEntityTypeID", "TSSLegalType", "Should" + ("23fd62440a16aed07635d76562cc1210".equals(pLegalType.getChildEntityTypeID()) ? "" : " not" ) + " be contact");
    }
    // Past the first rule, a contact parent means a contact child too; such legal types must be
    // symmetric, so relationship type A with reciprocal A passes while A with B fails.
    if ("23fd62440a16aed07635d76562cc1210".equals(pLegalType.getParentEntityTypeID()) &&
        !pLegalType.getRelationshipTypeID().equals(pLegalType.getRecipRelationshipTypeID())) {
      throw new InvalidFieldException("RecipRelationshipTypeID", "TSSLegalType", "RelationshipTypeID and RecipRelationshipTypeID should be identical for a contact legal type.");
    }
    // Keyed by relationship type ID with the field name as the value, as the lookup below reads
    // it, so an error names the field that holds the privacy type; equal IDs give a single key and
    // are checked once.
    Map<String,String> m = Iterators.toMap(pLegalType.getRelationshipTypeID(),"RelationshipTypeID",
                                           pLegalType.getRecipRelationshipTypeID(),"RecipRelationshipTypeID");
    for (String id : m.keySet()) {
      // A privacy relationship type on either side is allowed only inside one of the two privacy
      // legal types; any other legal type that uses one is rejected.
      if (RelationshipTypeXMLEncoder.isPrivacyTypeID(id) && !ValidRelationshipXMLEncoder.isPrivacyLegalType(pLegalType.getLegalTypeID())) {
        throw new InvalidFieldException(m.get(id), "TSSLegalType", "Cannot use privacy type");
      }
    }
  }

  /**
   * Rejects null, then persists through the bean's static create; no validation runs here.
   */
  public final void create(TSSLegalType pLegalType) throws Exception {
    Guard.notNull(pLegalType,"pLegalType","TSSLegalType");
    ValidRelationshipEntityBeanHib.createValidRelationship(pLegalType);
  }

  public final void delete(TSSLegalType pLegalType) throws Exception {
    Guard.notNull(pLegalType,"pLegalType","TSSLegalType");
    ValidRelationshipEntityBeanHib.deleteValidRelationship(pLegalType);
  }

  /**
   * Looks up by legal type ID alone, so the other fields of the argument are ignored.
   */
  public final TSSLegalType read(TSSLegalType pLegalType) throws Exception {
    Guard.notNull(pLegalType,"pLegalType","TSSLegalType");
    return ValidRelationshipEntityBeanHib.getByID(pLegalType.getLegalTypeID());
  }

  /**
   * Appends one encoded legal type to the list root; either argument of the wrong type makes its
   * cast throw ClassCastException.
   */
  public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
  {
    TSSLegalTypeList list = (TSSLegalTypeList)pRoot;
    TSSLegalType elt = (TSSLegalType)pItem;
    list.addTSSLegalType(elt);
  }

  /**
   * Only the privacy legal types are uneditable; a null ID throws NullPointerException here, as it
   * does in isPrivacyLegalType.
   */
  public static boolean canEditLegalType(String typeID) {
    return !ValidRelationshipXMLEncoder.isPrivacyLegalType(typeID);
  }

  /**
   * Calls equals on the argument, so a null typeID throws NullPointerException instead of
   * returning false.
   */
  public static boolean isPrivacyLegalType(String typeID) {
    if (typeID.equals(TEAM_MEMBER_LEGALTYPE_ID)) return true;
    if (typeID.equals(TOPIC_MEMBER_LEGALTYPE_ID)) return true;
    return false;
  }

// Backward compatibility methods.
/*****************************************************************************************************************************************/

  public ValidRelationshipEntityBeanHib loadRecord(TSSLegalType pItem) throws Exception
{
    // Throws on every call, as do the other loadRecord and getRecord overloads below.
    throw new Exception("No Longer Implemented");
  }

  public ValidRelationshipEntityBeanHib loadRecord(Serializable id) throws Exception
{
    throw new Exception("No Longer Implemented");
  }

  public ValidRelationshipEntityBeanHib getRecord(TSSLegalType pItem) throws Exception
{
    throw new Exception("No Longer Implemented");
  }

  public ValidRelationshipEntityBeanHib getRecord(Serializable id) throws Exception
{
    throw new Exception("No Longer Implemented");
  }

  protected void copyMarshalledObjectToRecord(TSSLegalType pData, ValidRelationshipEntityBeanHib pRecord) throws Exception
{
    // Throws on every call, so this encoder never copies a marshalled object onto a record.
    throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
  }

  public TSSLegalType copy (TSSLegalType pSource)
{
    return copyContents(pSource, new TSSLegalType());
  }

  /**
   * Copies the inherited login mask and all five legal type fields onto pDestination, overwriting
   * what it held, and returns pDestination, which lets copy pass in a new instance and return it
   * directly.
   */
  public TSSLegalType copyContents(TSSLegalType pSource, TSSLegalType pDestination)
{
    copyLoginMask(pSource, pDestination);
    pDestination.setChildEntityTypeID(pSource.getChildEntityTypeID());
    pDestination.setLegalTypeID(pSource.getLegalTypeID());
    pDestination.setParentEntityTypeID(pSource.getParentEntityTypeID());
    pDestination.setRecipRelationshipTypeID(pSource.getRecipRelationshipTypeID());
    pDestination.setRelationshipTypeID(pSource.getRelationshipTypeID());
    return pDestination;
  }
}
