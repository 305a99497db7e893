/*
 * Describes Password to Castor by hand: the class maps to an element named Password whose text
 * content is the access code. The constructor registers one text-node field whose handler calls
 * getContent when writing and setContent when reading. The getters report the bound class, XML
 * name and namespace to Castor. The namespace prefix and URI are never assigned, so both stay
 * null.
 */
package com.pelvatra.basin.encoding;

/**
 * Class PasswordDescriptor. Binds Password: the access code is the element content.
 */
public class PasswordDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public PasswordDescriptor() {
        super();
        xmlName = "Password";
        elementDefinition = true;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _content
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        // PCDATA with NodeType.Text maps the field to the element's character content rather than
        // to a child element or attribute; for example, <Password>abc</Password> gives the content
        // abc.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                Password target = (Password) object;
                return target.getContent();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    Password target = (Password) object;
                    target.setContent((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, such as a target that is not a Password, is reported as an
                    // IllegalStateException carrying only the message.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        // Ties this descriptor to Password, the class whose objects it describes.
        return com.pelvatra.basin.encoding.Password.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
