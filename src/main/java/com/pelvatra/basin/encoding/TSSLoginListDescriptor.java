/*
 * Maps a TSSLoginList to a TSSLoginList element in the session namespace, whose content is a
 * sequence of zero or more TSSLogin elements. The constructor builds one multivalued field
 * descriptor for those items. When marshaling, its handler reads the items through getTSSLogin.
 * When unmarshaling, Castor gets an empty TSSLogin from newInstance, fills it from the element,
 * and the handler appends it through addTSSLogin. The getters below report the name, namespace and
 * class fixed in the constructor.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor descriptor for TSSLoginList: one TSSLogin element for each item. Both sit in the
 * session namespace.
 */
public class TSSLoginListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Not assigned in this class, so getIdentity returns null and no field is marked as identity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSLoginListDescriptor() {
        super();
        nsURI = "http://www.pelvatra.com/schema/session";
        xmlName = "TSSLoginList";
        elementDefinition = true;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- _TSSLoginList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSLogin.class, "_TSSLoginList", "TSSLogin", org.exolab.castor.xml.NodeType.Element);
        // Handler that links Castor to TSSLoginList: getValue supplies every item for writing, and
        // setValue receives one filled TSSLogin at a time.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSLoginList target = (TSSLoginList) object;
                return target.getTSSLogin();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSLoginList target = (TSSLoginList) object;
                    // Called once for each element read, so the items are appended in document order.
                    target.addTSSLogin((TSSLogin) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, such as a value that is not a TSSLogin, is rethrown as
                    // IllegalStateException with only ex.toString() as its message.
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives Castor an empty TSSLogin to fill from each TSSLogin element before setValue
            // appends it.
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new TSSLogin();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/session");
        // Multivalued makes Castor write one TSSLogin element per item from getValue, and call
        // setValue once per element read.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets a list with no TSSLogin items pass validation.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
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
        return TSSLoginList.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own type validator, checking instances against the field
        // validator set in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
