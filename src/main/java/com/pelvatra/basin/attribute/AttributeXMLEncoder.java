package com.pelvatra.basin.attribute;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;
import java.util.List;

/**
 * Single shared instance; the constructor is private, so getInstance is the only way to get one.
 */
public class AttributeXMLEncoder extends XMLEncoder<TSSAttribute, AttributeEntityBeanHib> {
   private static AttributeXMLEncoder instance;

   public static AttributeXMLEncoder getInstance() {
      // Created on the first call and reused afterwards.
      if (instance == null) {
         instance = new AttributeXMLEncoder();
      }
      return instance;
   }

   private AttributeXMLEncoder() {}

   /* (non-Javadoc)
    * @see com.pelvatra.basin.XMLEncoder#addEncodedItem(com.pelvatra.basin.MarshalledObject, com.pelvatra.basin.MarshalledObject)
    */
   @Override
   public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
      // Does nothing for Attributes
   }

   /**
    * Copies the MarshalledObject contents into the appropriate Attribute record.
    *
    * @param curAttribute the Attribute with the data
    * @param curRecord the record to copy the data to
    * @throws Exception
    *         if there is a problem during the translation
    */
   public void copyMarshalledObjectToRecord(TSSAttribute curAttribute, AttributeEntityBeanHib curRecord)
         throws Exception {
      // Both IDs are checked before anything is copied, so a failing check leaves the record
      // unchanged.
      Guard.checkID(curAttribute.getAttributeID(), "AttributeID", "TSSAttribute");
      Guard.checkID(curAttribute.getAttributeDefinitionID(), "AttributeDefinitionID", "TSSAttribute");
      // Only the definition ID and value are copied; the record's own ID and owner ID are left as
      // they were.
      curRecord.setDefinitionID(curAttribute.getAttributeDefinitionID());
      curRecord.setValue(curAttribute.getValue());
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.XMLEncoder#createCommand(com.pelvatra.basin.encoding.TSSCacheCommand, com.pelvatra.basin.MarshalledObject)
    */
   @Override
   protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
      // Does nothing for Attributes
      return null;
   }

   /* (non-Javadoc)
    * @see com.pelvatra.basin.XMLEncoder#createRoot(com.pelvatra.basin.cache.CacheCommand)
    */
   @Override
   protected MarshalledObject createRoot(CacheCommand command) {
      // Does nothing for Attributes
      return null;
   }

  /**
   * Columns are read by name, so any query feeding this must return id, def_id, value and owner_id
   * under those names.
   */
  public TSSAttribute encodeItemElement(ResultSet pItem) throws Exception {
     Guard.notNull(pItem, "pItem", "ResultSet");
     TSSAttribute curAttribute = new TSSAttribute();
     curAttribute.setAttributeID(pItem.getString("id"));
     curAttribute.setAttributeDefinitionID(pItem.getString("def_id"));
     curAttribute.setValue(pItem.getString("value"));
     curAttribute.setOwnerID(pItem.getString("owner_id"));
     return curAttribute;
   }

   public AttributeEntityBeanHib getRecord(TSSAttribute pItem) throws Exception {
      throw new Exception("No Longer Implemented");
   }

   public AttributeEntityBeanHib getRecord(Serializable id) throws Exception {
      throw new Exception("No Longer Implemented");
   }

   public AttributeEntityBeanHib loadRecord(TSSAttribute pItem) throws Exception {
      throw new Exception("No Longer Implemented");
   }

   public AttributeEntityBeanHib loadRecord(Serializable id) throws Exception {
      throw new Exception("No Long Implemented");
   }

   /**
    * @param pSource
    *           the source attribute
    * @param pDestination
    *           the destination attribute
    */
   public void copyContents(TSSAttribute pSource, TSSAttribute pDestination) {
      // The owner ID is not copied, so the destination keeps its own owner ID.
      pDestination.setAttributeID(pSource.getAttributeID());
      pDestination.setAttributeDefinitionID(pSource.getAttributeDefinitionID());
      pDestination.setValue(pSource.getValue());
   }

   /**
    * Copy the contents of the source attribute list to the destination attribute list
    *
    * @param pSource the source attribute list
    * @param pDestination the destination attribute list
    */
   public void copyContents(List<TSSAttribute> pSource, List<TSSAttribute> pDestination) {
      // The destination is emptied first, so its old contents are replaced rather than appended
      // to; passing the same list as both arguments leaves it empty.
      pDestination.clear();
      for (TSSAttribute attr : pSource) {
         // Each element is a new object, so later changes to source attributes do not show up in
         // the destination.
         TSSAttribute newAttr = new TSSAttribute();
         copyContents(attr, newAttr);
         pDestination.add(newAttr);
      }
   }

}
