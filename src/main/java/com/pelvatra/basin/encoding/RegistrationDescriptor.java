package com.pelvatra.basin.encoding;

/**
 * Class RegistrationDescriptor.
 */
public class RegistrationDescriptor extends RegistrationTypeDescriptor {


    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private boolean elementDefinition;

    /**
     * nsPrefix and nsURI are never assigned in this class, so both namespace getters return null.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned in this class, so getIdentity always falls back to the superclass.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public RegistrationDescriptor() {
        super();
        // Links RegistrationTypeDescriptor as the parent, so the inherited fields are described
        // there rather than repeated here.
        setExtendsWithoutFlatten(new RegistrationTypeDescriptor());
        // Element name written when marshalling and matched when unmarshalling.
        xmlName = "Registration";
        // Marks Registration as a global element, as reported by isElementDefinition.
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
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // Returning null leaves this class with no access mode of its own.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extends super class for this class.
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return super.getExtends();
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, falling back to the super
     * class's identity when none is set here.
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        if (identity == null) {
            return super.getIdentity();
        }
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Class that this descriptor is describing.
     */
    @Override
    public java.lang.Class getJavaClass() {
        // Tells Castor which class to create when this descriptor drives unmarshalling.
        return com.pelvatra.basin.encoding.Registration.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own validator, so validation applies the field rules it
        // inherits.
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
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    @Override
    public boolean isElementDefinition() {
        return elementDefinition;
    }


}
