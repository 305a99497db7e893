package com.pelvatra.basin.encoding;

import org.exolab.castor.xml.XMLFieldDescriptor;

/**
 * Class ExDividendDateDescriptor.
 */
public class ExDividendDateDescriptor extends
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

    public ExDividendDateDescriptor() 
    {
        super();
        // The parent DateTypeDescriptor is linked without flattening its fields into this one, so
        // the date fields stay described by the base descriptor.
        setExtendsWithoutFlatten(new com.pelvatra.basin.encoding.DateTypeDescriptor());
        // This element name must match the XML exactly for unmarshalling to pick this class.
        xmlName = "ExDividendDate";
        // This makes isElementDefinition report true, meaning a global element.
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
        // identity is never set in this class, so the superclass identity is always returned.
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
        return com.pelvatra.basin.encoding.ExDividendDate.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned, so this returns null and no prefix is written.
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
        // nsURI is never assigned, so the element is in no namespace.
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
        // The descriptor acts as its own TypeValidator and applies the inherited
        // DateTypeDescriptor rules.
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
