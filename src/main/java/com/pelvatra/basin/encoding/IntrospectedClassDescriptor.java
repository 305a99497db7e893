package com.pelvatra.basin.encoding;

/**
 * Class IntrospectedClassDescriptor.
 * Base of the descriptors that write a class as Castor's introspection writes it, with two
 * exceptions. Its enumerated fields, which introspection cannot make (it drops them), are left
 * out, and a subclass adds them through addEnumeratedField, which reads and writes them through
 * their valueOf(String). Its getXAsReference/setXAsReference lists are left out too: introspection
 * would write each list a second time under that name, and so read every item back twice.
 */
public abstract class IntrospectedClassDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private final java.lang.Class javaClass;

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    protected IntrospectedClassDescriptor(final java.lang.Class pJavaClass, final java.lang.Class... pEnumerations) {
        super();
        javaClass = pJavaClass;
        org.exolab.castor.xml.XMLClassDescriptor introspected;
        try {
            introspected = new org.castor.xml.BackwardCompatibilityContext().getIntrospector().generateClassDescriptor(pJavaClass);
        } catch (org.exolab.castor.xml.MarshalException e) {
            throw new IllegalStateException(e.toString());
        }
        setXMLName(introspected.getXMLName());
        org.exolab.castor.xml.XMLFieldDescriptor[] fields = introspected.getAttributeDescriptors();
        for (int i = 0; i < fields.length; i++)
            addFieldDescriptor(fields[i]);
        fields = introspected.getElementDescriptors();
        for (int i = 0; i < fields.length; i++)
            if (!fields[i].getFieldName().endsWith("AsReference")
                    && !java.util.Arrays.asList(pEnumerations).contains(fields[i].getFieldType()))
                addFieldDescriptor(fields[i]);
    }

    /**
     * Adds the enumerated field pName of type pType, read with get<pName>() and written with
     * set<pName>(pType), or, when pMultivalued, add<pName>(pType) for each item.
     */
    protected void addEnumeratedField(final java.lang.Class pType, final java.lang.String pName, final java.lang.String pXMLName,
            final org.exolab.castor.xml.NodeType pNodeType, final java.lang.String pNameSpaceURI, final boolean pMultivalued) {
        final java.lang.reflect.Method getter;
        final java.lang.reflect.Method setter;
        try {
            getter = javaClass.getMethod("get" + pName);
            setter = javaClass.getMethod((pMultivalued ? "add" : "set") + pName, pType);
        } catch (java.lang.NoSuchMethodException e) {
            throw new IllegalStateException(e.toString());
        }
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
            pType, "_" + java.beans.Introspector.decapitalize(pName), pXMLName, pNodeType);
        org.exolab.castor.mapping.FieldHandler handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                try {
                    return getter.invoke(object);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    setter.invoke(object, value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(pType, handler);
        desc.setImmutable(true);
        desc.setHandler(handler);
        desc.setMultivalued(pMultivalued);
        desc.setNameSpaceURI(pNameSpaceURI);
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
        return javaClass;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
}
