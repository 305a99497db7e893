package com.pelvatra.basin.encoding;

/**
 * Class TSSCacheCommandDescriptor.
 * Every field is written as Castor's introspection writes it, except the command type and the
 * change target: their enumerated types are written as attributes through their valueOf(String),
 * which introspection cannot do (it drops them).
 */
public class TSSCacheCommandDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSCacheCommandDescriptor() {
        super();
        org.exolab.castor.xml.XMLClassDescriptor introspected;
        try {
            introspected = new org.castor.xml.BackwardCompatibilityContext().getIntrospector().generateClassDescriptor(TSSCacheCommand.class);
        } catch (org.exolab.castor.xml.MarshalException e) {
            throw new IllegalStateException(e.toString());
        }
        setXMLName(introspected.getXMLName());
        org.exolab.castor.xml.XMLFieldDescriptor[] fields = introspected.getAttributeDescriptors();
        for (int i = 0; i < fields.length; i++)
            addFieldDescriptor(fields[i]);
        fields = introspected.getElementDescriptors();
        for (int i = 0; i < fields.length; i++)
            if (fields[i].getFieldType() != com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType.class
                    && fields[i].getFieldType() != com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType.class)
                addFieldDescriptor(fields[i]);

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _TSSCommand
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType.class, "_TSSCommand", "TSSCommand", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSCacheCommand target = (TSSCacheCommand) object;
                return target.getTSSCommand();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCacheCommand target = (TSSCacheCommand) object;
                    target.setTSSCommand((com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType.class, handler);
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _changeTarget
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType.class, "_changeTarget", "ChangeTarget", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                TSSCacheCommand target = (TSSCacheCommand) object;
                return target.getChangeTarget();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSCacheCommand target = (TSSCacheCommand) object;
                    target.setChangeTarget((com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType.class, handler);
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
        return com.pelvatra.basin.encoding.TSSCacheCommand.class;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
}
