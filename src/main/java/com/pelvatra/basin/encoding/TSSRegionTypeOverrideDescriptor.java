/*
 * Describes to Castor how a TSSRegionTypeOverride maps to XML: an element named
 * TSSRegionTypeOverride in a fixed namespace URI, with one attribute, "Type", that carries a
 * TSSRegionType value. The constructor builds that single field descriptor. It wraps the object's
 * getType and setType in a read/write handler, converts the value through an enumerated-field
 * handler, and attaches a validator. The getters then report these fixed names and settings to
 * Castor when it marshals, unmarshals or validates.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor descriptor for TSSRegionTypeOverride in the corporateentity namespace.
 */
public class TSSRegionTypeOverrideDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    /**
     * Never assigned in this class, so getIdentity returns null and the mapped type has no
     * identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSRegionTypeOverrideDescriptor() {
        super();
        nsURI = "http://www.vendor.example/schema/corporateentity";
        xmlName = "TSSRegionTypeOverride";
        elementDefinition = true;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;

        //-- _type
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.TSSRegionType.class, "_type", "Type", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(final java.lang.Object object) throws IllegalStateException {
                TSSRegionTypeOverride target = (TSSRegionTypeOverride) object;
                return target.getType();
            }
            public void setValue(final java.lang.Object object, final java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSRegionTypeOverride target = (TSSRegionTypeOverride) object;
                    target.setType((com.pelvatra.basin.encoding.types.TSSRegionType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Returns null, so this handler never creates an instance of the field's type itself.
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        // The types class is written and read as its string value through toString and valueOf.
        desc.setHandler(new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.TSSRegionType.class, handler));
        desc.setImmutable(true);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * No parent descriptor is given, so the mapped class takes no XML fields from a described
     * supertype.
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return TSSRegionTypeOverride.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * The descriptor is its own type validator, so validation checks the field descriptors added
     * in the constructor.
     */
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
