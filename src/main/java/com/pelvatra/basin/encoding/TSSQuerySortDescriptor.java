/*
 * Describes TSSQuerySort to Castor: the element name, its namespace, and two child elements in
 * sequence, each with a handler that reads and writes the object through its getters and setters.
 * The constructor builds both field descriptors, and the getters then report fixed class-level
 * facts that Castor asks for. Both children get a validator with a minimum of zero, so either may
 * be absent. The direction's handler is wrapped so its text is converted to and from the types
 * class.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.encoding.types.TSSQuerySortSortDirectionType;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.handlers.EnumFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSQuerySort. The direction goes through an EnumFieldHandler.
 */
public class TSSQuerySortDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    /**
     * Used for the class and for both field descriptors, so the child elements are expected in the
     * same namespace as the parent element.
     */
    private String nsURI = "http://www.software-vendor.example/schema/query";
    private String xmlName = "TSSQuerySort";
    private XMLFieldDescriptor identity;

    public TSSQuerySortDescriptor() {
        super();
        elementDefinition = true;

        // Sequence compositor: the children are written in the order their descriptors are added
        // below, sort field first and direction second.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _sortField
        desc = new XMLFieldDescriptorImpl(String.class, "_sortField", "SortField", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSQuerySort target = (TSSQuerySort) object;
                return target.getSortField();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSQuerySort target = (TSSQuerySort) object;
                    target.setSortField((String) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // A minimum occurrence of zero makes the element optional, so validation passes when the
        // sort field is null.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        //-- _sortDirection
        desc = new XMLFieldDescriptorImpl(TSSQuerySortSortDirectionType.class, "_sortDirection", "SortDirection", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSQuerySort target = (TSSQuerySort) object;
                return target.getSortDirection();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSQuerySort target = (TSSQuerySort) object;
                    target.setSortDirection((TSSQuerySortSortDirectionType) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        // Wraps the plain handler so element text is turned into a TSSQuerySortSortDirectionType
        // on read and back into text on write; the inner handler only ever sees typed values.
        handler = new EnumFieldHandler(TSSQuerySortSortDirectionType.class, handler);
        // Marks the value as immutable, so a change to it means creating a new direction object
        // from the text rather than updating an existing one.
        desc.setImmutable(true);
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    }

    /**
     * No identity descriptor is assigned anywhere here, so this returns null and the class has no
     * identity field.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return TSSQuerySort.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * The descriptor validates TSSQuerySort objects itself, checking each field against the
     * validator set in the constructor.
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
