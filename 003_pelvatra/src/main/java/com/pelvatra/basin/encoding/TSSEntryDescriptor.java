package com.pelvatra.basin.encoding;

/**
 * Class TSSEntryDescriptor.
 * Every field is written as Castor's introspection writes it, except that the attribute list is
 * written once, as TSSAttribute: introspection also finds getTSSAttributeAsReference /
 * setTSSAttributeAsReference, writes the list a second time under that name and so reads every
 * attribute back twice.
 */
public class TSSEntryDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public TSSEntryDescriptor() {
        super();
        org.exolab.castor.xml.XMLClassDescriptor introspected;
        try {
            introspected = new org.castor.xml.BackwardCompatibilityContext().getIntrospector().generateClassDescriptor(TSSEntry.class);
        } catch (org.exolab.castor.xml.MarshalException e) {
            throw new IllegalStateException(e.toString());
        }
        setXMLName(introspected.getXMLName());
        org.exolab.castor.xml.XMLFieldDescriptor[] fields = introspected.getAttributeDescriptors();
        for (int i = 0; i < fields.length; i++)
            addFieldDescriptor(fields[i]);
        fields = introspected.getElementDescriptors();
        for (int i = 0; i < fields.length; i++)
            if (!"TSSAttributeAsReference".equals(fields[i].getXMLName()))
                addFieldDescriptor(fields[i]);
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
        return com.pelvatra.basin.encoding.TSSEntry.class;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }
}
