package com.pelvatra.basin.encoding;

/**
 * Castor class descriptor mapping RecordDate to the element name RecordDate.
 */
public class RecordDateDescriptor extends com.pelvatra.basin.encoding.DateTypeDescriptor {
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

      
      //----------------/
     //- Constructors -/
    //----------------/

    public RecordDateDescriptor() {
        super();
        // Registers a DateTypeDescriptor as the descriptor this one extends, matching RecordDate
        // extends DateType.
        setExtendsWithoutFlatten(new com.pelvatra.basin.encoding.DateTypeDescriptor());
        xmlName = "RecordDate";
        // True marks RecordDate as a global element definition with its own element name.
        elementDefinition = true;
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        // Null leaves the access mode unspecified.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extends information for this
     * class-descriptor.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return super.getExtends();
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field of the Java class described by
     * this descriptor.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // identity is never assigned in this class, so this always defers to the superclass.
        return (identity == null) ? 
            super.getIdentity()
          : identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Class being described by this
     * ClassDescriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return com.pelvatra.basin.encoding.RecordDate.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // nsPrefix and nsURI are never assigned in this class, so both getters always return null.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor acts as its own validator. This relies on the superclass making it a
        // TypeValidator.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return elementDefinition;
    }

}
