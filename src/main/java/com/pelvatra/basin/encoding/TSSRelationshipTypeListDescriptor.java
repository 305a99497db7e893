package com.pelvatra.basin.encoding;

/**
 * Class TSSRelationshipTypeListDescriptor.
 */
@SuppressWarnings("unchecked")
public class TSSRelationshipTypeListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

  // --------------------------/
  // - Class/Member Variables -/
  // --------------------------/

  /**
   * Field identity.
   */
  private org.exolab.castor.xml.XMLFieldDescriptor identity;

  /**
   * Field elementDefinition.
   */
  private boolean elementDefinition;

  /**
   * Field nsPrefix.
   */
  private java.lang.String nsPrefix;

  /**
   * Field nsURI.
   */
  private java.lang.String nsURI = "http://www.vendor.example/schema/relationship";

  /**
   * Field xmlName.
   */
  private java.lang.String xmlName = "TSSRelationshipTypeList";

  /**
   * Must match the XML attribute name given to the creation date descriptor below.
   */
  public static final String CREATIONDATE = "CreationDate";

  /**
   * Must match the XML element name given to the list descriptor below.
   */
  public static final String TSSRELATIONSHIPTYPE = "TSSRelationshipType";

  // ----------------/
  // - Constructors -/
  // ----------------/

  public TSSRelationshipTypeListDescriptor() {
    super();
    this.elementDefinition = true;
    // Sequence compositor: child elements are expected in the order their descriptors are added.
    this.setCompositorAsSequence();
    org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
    org.exolab.castor.mapping.FieldHandler handler = null;
    org.exolab.castor.xml.FieldValidator fieldValidator = null;
    // -- initialize attribute descriptors

    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_creationDate", "CreationDate", org.exolab.castor.xml.NodeType.Attribute);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
      @Override
      public Object getValue(Object object) throws IllegalStateException {
        TSSRelationshipTypeList target = (TSSRelationshipTypeList) object;
        if (!target.hasCreationDate()) {
          // An unset date yields null instead of the stored long, so the attribute is treated as
          // absent rather than written as 0.
          return null;
        }
        return new Long(target.getCreationDate());
      }

      @Override
      public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
          TSSRelationshipTypeList target = (TSSRelationshipTypeList) object;
          // a null value clears the field
          if (value == null) {

            // A null value clears only the presence flag. The previous long stays in the object.
            target.deleteCreationDate();
            return;
          }

          // The value must be a Long. Any other type fails the cast and is rethrown below as
          // IllegalStateException, keeping only the toString text.
          target.setCreationDate(((Long) value).longValue());
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      @Override
      public Object newInstance(Object parent) {
        // The attribute is a primitive long, so no child instance is ever created for it.
        return null;
      }
    };
    desc.setHandler(handler);
    desc.setMultivalued(false);
    addFieldDescriptor(desc);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    org.exolab.castor.xml.validators.LongValidator typeValidator;
    typeValidator = new org.exolab.castor.xml.validators.LongValidator();
    // The LongValidator is given no bounds, so any long passes.
    fieldValidator.setValidator(typeValidator);
    desc.setValidator(fieldValidator);
    // -- initialize element descriptors

    desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSRelationshipType.class, "_TSSRelationshipTypeList", "TSSRelationshipType", org.exolab.castor.xml.NodeType.Element);
    handler = new org.exolab.castor.xml.XMLFieldHandler() {
      @Override
      public Object getValue(Object object) throws IllegalStateException {
        TSSRelationshipTypeList target = (TSSRelationshipTypeList) object;
        // Returns the array copy, not the live list.
        return target.getTSSRelationshipType();
      }

      @Override
      public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
        try {
          TSSRelationshipTypeList target = (TSSRelationshipTypeList) object;
          // Each unmarshalled element is appended in turn, so list order equals document order.
          target.addTSSRelationshipType((TSSRelationshipType) value);
        } catch (java.lang.Exception ex) {
          throw new IllegalStateException(ex.toString());
        }
      }

      @Override
      public Object newInstance(Object parent) {
        // Gives the unmarshaller an empty element to fill for each child read.
        return new TSSRelationshipType();
      }
    };
    desc.setHandler(handler);
    // Must stay equal to nsURI above, or the children would be looked up in a different namespace
    // from their parent.
    desc.setNameSpaceURI("http://www.vendor.example/schema/relationship");
    desc.setMultivalued(true);
    addFieldDescriptor(desc);

    fieldValidator = new org.exolab.castor.xml.FieldValidator();
    // A minimum of 0 lets an empty list pass validation.
    fieldValidator.setMinOccurs(0);
    desc.setValidator(fieldValidator);
  }

  // -----------/
  // - Methods -/
  // -----------/

  /**
   * Method getAccessMode.
   * 
   * @return the access mode specified for this class.
   */
  @Override
  public org.exolab.castor.mapping.AccessMode getAccessMode() {
    // No access mode is declared for this class.
    return null;
  }

  /**
   * Method getExtends.
   * 
   * @return the extends
   */
  @Override
  public org.exolab.castor.mapping.ClassDescriptor getExtends() {
    // The described class has no base descriptor.
    return null;
  }

  /**
   * Method getIdentity.
   * 
   * @return the identity field, null if this class has no identity.
   */
  @Override
  public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
    // identity is never assigned in this class, so this returns null.
    return identity;
  }

  /**
   * Method getJavaClass.
   * 
   * @return the Java class represented by this descriptor.
   */
  @Override
  public java.lang.Class getJavaClass() {
    return TSSRelationshipTypeList.class;
  }

  /**
   * Method getNameSpacePrefix.
   * 
   * @return the namespace prefix to use when marshaling as XML.
   */
  @Override
  public java.lang.String getNameSpacePrefix() {
    // nsPrefix is never assigned in this class, so this returns null.
    return nsPrefix;
  }

  /**
   * Method getNameSpaceURI.
   * 
   * @return the namespace URI used when marshaling and unmarshaling as
   *         XML.
   */
  @Override
  public java.lang.String getNameSpaceURI() {
    return nsURI;
  }

  /**
   * Method getValidator.
   * 
   * @return a specific validator for the class described by this
   *         ClassDescriptor.
   */
  @Override
  public org.exolab.castor.xml.TypeValidator getValidator() {
    // This descriptor acts as its own TypeValidator for the described class.
    return this;
  }

  /**
   * Method getXMLName.
   * 
   * @return the XML Name for the Class being described.
   */
  @Override
  public java.lang.String getXMLName() {
    return xmlName;
  }

  /**
   * Method isElementDefinition.
   * 
   * @return true if XML schema definition of this Class is that of a
   *         global
   *         element or element with anonymous type definition.
   */
  @Override
  public boolean isElementDefinition() {
    return elementDefinition;
  }

}
