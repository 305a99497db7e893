/*
 * Tells Castor how TSSUserPreferencesList maps to XML. The constructor sets the element name and
 * namespace and registers a single field descriptor. When marshalling, that descriptor's handler
 * reads the whole list as an array. When unmarshalling, it asks newInstance for an empty
 * TSSUserPreferences for each child element and then appends it through addTSSUserPreferences. The
 * getters return the values fixed in the constructor.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor descriptor for TSSUserPreferencesList: one TSSUserPreferences element for each item. Both sit in the
 * userpreferences namespace.
 */
public class TSSUserPreferencesListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned in this class, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSUserPreferencesListDescriptor() {
        super();
        nsURI = "http://www.vendor.example/schema/userpreferences";
        xmlName = "TSSUserPreferencesList";
        elementDefinition = true;
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- _TSSUserPreferencesList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSUserPreferences.class, "_TSSUserPreferencesList", "TSSUserPreferences", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSUserPreferencesList target = (TSSUserPreferencesList) object;
                // Returns a new array, so Castor writes one TSSUserPreferences element for each
                // item present at the time of the call.
                return target.getTSSUserPreferences();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSUserPreferencesList target = (TSSUserPreferencesList) object;
                    // Called once for each element read, so the items are appended in document order.
                    target.addTSSUserPreferences((TSSUserPreferences) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, such as a value that is not a TSSUserPreferences, is rethrown
                    // as IllegalStateException carrying only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // Castor fills this empty object from the child element before passing it to
                // setValue.
                return new TSSUserPreferences();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.vendor.example/schema/userpreferences");
        // Multivalued makes Castor call setValue once for each occurrence rather than keep a
        // single value.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of 0 lets an element with no children validate; no maximum is set here.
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
        return TSSUserPreferencesList.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own type validator.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
