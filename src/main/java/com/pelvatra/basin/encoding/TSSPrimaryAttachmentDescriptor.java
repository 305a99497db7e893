/*
 * Supplies Castor with the XML mapping for TSSPrimaryAttachment: an element of that name in a
 * fixed namespace, with a sequence compositor and no field descriptors, so it has no child
 * elements. Identity, prefix, access mode and parent descriptor are all null.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSPrimaryAttachmentDescriptor.
 * The base of PrimaryAttachmentDescriptor.
 */
@SuppressWarnings("unchecked")
public class TSSPrimaryAttachmentDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


    private java.lang.String nsPrefix;
    /**
     * Only the namespace URI is set; nsPrefix stays null, so no prefix is fixed here.
     */
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/entry";
    private java.lang.String xmlName = "TSSPrimaryAttachment";
    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


    public TSSPrimaryAttachmentDescriptor() {
        super();
        elementDefinition = true;
        
        // The sequence compositor is set, but no fields are added, so the element has no child
        // elements to order.
        setCompositorAsSequence();
    }


    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        return null;
    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        return identity;
    }

    @Override
    public java.lang.Class getJavaClass()
    {
        return com.pelvatra.basin.encoding.TSSPrimaryAttachment.class;
    }

    @Override
    public java.lang.String getNameSpacePrefix()
    {
        return nsPrefix;
    }

    @Override
    public java.lang.String getNameSpaceURI()
    {
        return nsURI;
    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor itself serves as the type validator for TSSPrimaryAttachment.
        return this;
    }

    @Override
    public java.lang.String getXMLName()
    {
        return xmlName;
    }

    @Override
    public boolean isElementDefinition()
    {
        return elementDefinition;
    }

}
