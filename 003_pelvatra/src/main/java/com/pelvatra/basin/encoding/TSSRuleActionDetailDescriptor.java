package com.pelvatra.basin.encoding;

/**
 * Class TSSRuleActionDetailDescriptor.
 * Every field is written as Castor's introspection writes it, except the enumerated choices of the
 * action (e-mail disposition, notification body, entity location in subject, entry metadata,
 * submitter BCC, secure e-mail): introspection cannot make them (it drops them), so they are read
 * as elements of the rules notification namespace through their valueOf(String).
 */
public class TSSRuleActionDetailDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private static final java.lang.String NAMESPACE =
        "http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification";

    private static final java.lang.Class[] ENUMERATIONS = {
        com.pelvatra.basin.encoding.types.EmailDisposition.class,
        com.pelvatra.basin.encoding.types.NotificationBody.class,
        com.pelvatra.basin.encoding.types.EntityLocationInSubject.class,
        com.pelvatra.basin.encoding.types.EntryMetaData.class,
        com.pelvatra.basin.encoding.types.SubmitterBCC.class,
        com.pelvatra.basin.encoding.types.SecureEmail.class,
    };

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSRuleActionDetailDescriptor() {
        super();
        org.exolab.castor.xml.XMLClassDescriptor introspected;
        try {
            introspected = new org.castor.xml.BackwardCompatibilityContext().getIntrospector().generateClassDescriptor(TSSRuleActionDetail.class);
        } catch (org.exolab.castor.xml.MarshalException e) {
            throw new IllegalStateException(e.toString());
        }
        setXMLName(introspected.getXMLName());
        org.exolab.castor.xml.XMLFieldDescriptor[] fields = introspected.getAttributeDescriptors();
        for (int i = 0; i < fields.length; i++)
            addFieldDescriptor(fields[i]);
        fields = introspected.getElementDescriptors();
        for (int i = 0; i < fields.length; i++)
            if (!java.util.Arrays.asList(ENUMERATIONS).contains(fields[i].getFieldType()))
                addFieldDescriptor(fields[i]);

        for (int i = 0; i < ENUMERATIONS.length; i++) {
            final java.lang.String name = ENUMERATIONS[i].getSimpleName();
            final java.lang.reflect.Method getter;
            final java.lang.reflect.Method setter;
            try {
                getter = TSSRuleActionDetail.class.getMethod("get" + name);
                setter = TSSRuleActionDetail.class.getMethod("set" + name, ENUMERATIONS[i]);
            } catch (java.lang.NoSuchMethodException e) {
                throw new IllegalStateException(e.toString());
            }
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(
                ENUMERATIONS[i], "_" + java.beans.Introspector.decapitalize(name), name, org.exolab.castor.xml.NodeType.Element);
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
            handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(ENUMERATIONS[i], handler);
            desc.setImmutable(true);
            desc.setHandler(handler);
            desc.setNameSpaceURI(NAMESPACE);
            addFieldDescriptor(desc);
        }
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
        return com.pelvatra.basin.encoding.TSSRuleActionDetail.class;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
}
