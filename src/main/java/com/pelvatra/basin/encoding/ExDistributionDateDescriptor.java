package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class ExDistributionDateDescriptor.
 */
public class ExDistributionDateDescriptor extends
                com.pelvatra.basin.encoding.DateTypeDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    private boolean elementDefinition;

    private XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public ExDistributionDateDescriptor() 
    {
        super();
        // DateTypeDescriptor is linked as the parent without flattening, so the inherited date
        // fields are described there and not copied into this descriptor.
        setExtendsWithoutFlatten(new com.pelvatra.basin.encoding.DateTypeDescriptor());
        // This is the XML element name used for marshalling and unmarshalling. It must match the
        // element name in the document exactly.
        xmlName = "ExDistributionDate";
        // This marks the class as a global element definition, which isElementDefinition reports
        // to Castor.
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
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // A null access mode leaves the choice to Castor's default.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends.
     * 
     * @return the ClassDescriptor this class extends.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return super.getExtends();
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity description.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // identity is never assigned in this class, so this always returns the superclass
        // identity.
        if (identity == null) return super.getIdentity();
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass.
     * 
     * @return the Java class that this ClassDescriptor describes.
     */
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.ExDistributionDate.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned here, so the element is written with no namespace prefix.
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI()
    {
        // nsURI is never assigned here, so this is null and the element carries no namespace.
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor serves as its own type validator, so validation uses the rules inherited
        // from DateTypeDescriptor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName()
    {
        return xmlName;
    } //-- java.lang.String getXMLName() 

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition()
    {
        return elementDefinition;
    } //-- boolean isElementDefinition() 

}
