/*
 * Tells Castor how TSSETLTask maps to XML: a TSSETLTask element with child elements ID, TaskName,
 * ClassName and IsDefault, then repeated TSSETLTaskProperty, in that order. The constructor builds
 * one field descriptor per field, each with an anonymous handler. The handler reads through the
 * task's getter when writing and stores through its setter when reading. Each field also gets a
 * validator with minimum occurrence zero, so every child may be missing. The getters at the end
 * report the bound class and element name, and return null for namespace, identity, superclass and
 * access mode.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSETLTask. The properties are read back through
 * addTSSETLTaskProperty, once per element.
 */
public class TSSETLTaskDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Set true in the constructor and reported by isElementDefinition.
     */
    private boolean elementDefinition;
    /**
     * Neither namespace field is assigned, so getNameSpacePrefix and getNameSpaceURI return null.
     */
    private String nsPrefix;
    private String nsURI;
    private String xmlName = "TSSETLTask";
    /**
     * Never assigned, so getIdentity returns null.
     */
    private XMLFieldDescriptor identity;

    public TSSETLTaskDescriptor() {
        super();
        elementDefinition = true;

        // Under a sequence compositor, the order in which field descriptors are added below is the
        // child order, so moving a block changes the expected XML.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _ID
        desc = new XMLFieldDescriptorImpl(String.class, "_ID", "ID", NodeType.Element);
        // The ID handler returns the current string, null when unset, and stores incoming values
        // with setID. A failure such as a wrong-typed value giving ClassCastException is rethrown
        // as IllegalStateException carrying only the original's text.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSETLTask target = (TSSETLTask) object;
                return target.getID();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSETLTask target = (TSSETLTask) object;
                    target.setID((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // A text value needs no object built first, so null is returned.
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Minimum occurrence zero makes ID optional, so validate accepts a task with no ID.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _taskName
        desc = new XMLFieldDescriptorImpl(String.class, "_taskName", "TaskName", NodeType.Element);
        // TaskName follows the same get and set pattern as ID and is likewise optional.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSETLTask target = (TSSETLTask) object;
                return target.getTaskName();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSETLTask target = (TSSETLTask) object;
                    target.setTaskName((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _className
        desc = new XMLFieldDescriptorImpl(String.class, "_className", "ClassName", NodeType.Element);
        // ClassName is handled the same way; the string is stored as given, with no check that it
        // names a loadable class.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSETLTask target = (TSSETLTask) object;
                return target.getClassName();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSETLTask target = (TSSETLTask) object;
                    target.setClassName((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _isDefault
        desc = new XMLFieldDescriptorImpl(Boolean.TYPE, "_isDefault", "IsDefault", NodeType.Element);
        // The IsDefault handler goes through the has-flag. getValue returns null while the flag is
        // unset, and a null from Castor calls deleteIsDefault instead of storing false. A present
        // value is unboxed, so a value of true leads to setIsDefault(true) and hasIsDefault true.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSETLTask target = (TSSETLTask) object;
                if (!target.hasIsDefault()) {
                    return null;
                }
                return Boolean.valueOf(target.getIsDefault());
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSETLTask target = (TSSETLTask) object;
                    if (value == null) {
                        target.deleteIsDefault();
                        return;
                    }
                    target.setIsDefault(((Boolean) value).booleanValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _TSSETLTaskPropertyList
        desc = new XMLFieldDescriptorImpl(TSSETLTaskProperty.class, "_TSSETLTaskPropertyList", "TSSETLTaskProperty", NodeType.Element);
        // getValue hands Castor the whole array, but setValue receives one TSSETLTaskProperty at a
        // time and appends it. A task with three property elements therefore gets three setValue
        // calls.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSETLTask target = (TSSETLTask) object;
                return target.getTSSETLTaskProperty();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSETLTask target = (TSSETLTask) object;
                    target.addTSSETLTaskProperty((TSSETLTaskProperty) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Gives Castor a fresh TSSETLTaskProperty to fill from each property element
                // before setValue adds it.
                return new TSSETLTaskProperty();
            }
        };
        desc.setHandler(handler);
        // Marks the field as a collection so the element may repeat.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // Minimum zero, with no maximum set here, allows a task with no properties.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    /**
     * No access mode and no superclass descriptor.
     */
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
        // Binds this descriptor to TSSETLTask, the class Castor creates when reading this element.
        return TSSETLTask.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor itself serves as the type validator, checking each field against the
        // validators attached in the constructor.
        return this;
    }

    public java.lang.String getXMLName() {
        // Element name, fixed to TSSETLTask by the field initializer.
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
