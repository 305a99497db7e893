package com.pelvatra.basin.encoding;

/**
 * Class TSSEmailRulesConfigurationDescriptor.
 * Every field is written as Castor's introspection writes it, except the connector of the rule's
 * conditions and the rule's privacy: introspection cannot make their enumerated types (it drops
 * them, leaving the defaults AND and ME), so they are read as the attributes "connector" and
 * "privacy" through their valueOf(String).
 */
public class TSSEmailRulesConfigurationDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSEmailRulesConfigurationDescriptor() {
        super();
        org.exolab.castor.xml.XMLClassDescriptor introspected;
        try {
            introspected = new org.castor.xml.BackwardCompatibilityContext().getIntrospector().generateClassDescriptor(TSSEmailRulesConfiguration.class);
        } catch (org.exolab.castor.xml.MarshalException e) {
            throw new IllegalStateException(e.toString());
        }
        setXMLName(introspected.getXMLName());
        org.exolab.castor.xml.XMLFieldDescriptor[] fields = introspected.getAttributeDescriptors();
        for (int i = 0; i < fields.length; i++)
            addFieldDescriptor(fields[i]);
        fields = introspected.getElementDescriptors();
        for (int i = 0; i < fields.length; i++)
            if (fields[i].getFieldType() != com.pelvatra.basin.encoding.types.Conjunctions.class
                    && fields[i].getFieldType() != com.pelvatra.basin.encoding.types.EmailRulesPrivacy.class)
                addFieldDescriptor(fields[i]);

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _connector
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.Conjunctions.class, "_connector", "connector", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSEmailRulesConfiguration target = (TSSEmailRulesConfiguration) object;
                return target.getConnector();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSEmailRulesConfiguration target = (TSSEmailRulesConfiguration) object;
                    target.setConnector((com.pelvatra.basin.encoding.types.Conjunctions) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.Conjunctions.class, handler);
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _privacy
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.EmailRulesPrivacy.class, "_privacy", "privacy", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSEmailRulesConfiguration target = (TSSEmailRulesConfiguration) object;
                return target.getPrivacy();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSEmailRulesConfiguration target = (TSSEmailRulesConfiguration) object;
                    target.setPrivacy((com.pelvatra.basin.encoding.types.EmailRulesPrivacy) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.EmailRulesPrivacy.class, handler);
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
        return com.pelvatra.basin.encoding.TSSEmailRulesConfiguration.class;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
}
