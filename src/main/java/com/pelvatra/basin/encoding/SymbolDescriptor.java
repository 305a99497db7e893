/*
 * SymbolDescriptor tells Castor how Symbol maps to XML: a Symbol element with no namespace, whose
 * text content feeds the content field and whose symbolSet attribute feeds the symbolSet field.
 * The constructor registers one field descriptor per field. Each has an anonymous handler that
 * casts the target to Symbol and calls its getter or setter. The attribute handler is wrapped in
 * an EnumFieldHandler, so Castor converts between the attribute string and SymbolSymbolSetType.
 * The remaining methods report fixed class-level facts.
 */
package com.pelvatra.basin.encoding;

/**
 * Class SymbolDescriptor. Binds Symbol: the symbol is the element content and its symbol set the
 * attribute "symbolSet".
 */
public class SymbolDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;

    private java.lang.String nsPrefix;

    private java.lang.String nsURI;

    private java.lang.String xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    public SymbolDescriptor() {
        super();
        xmlName = "Symbol";
        elementDefinition = true;

        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;

        //-- _content
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_content", "PCDATA", org.exolab.castor.xml.NodeType.Text);
        // This handler reads the text content through getContent and writes it through setContent;
        // the Text node type ties it to the element's character data rather than to a child
        // element.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                Symbol target = (Symbol) object;
                return target.getContent();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    Symbol target = (Symbol) object;
                    target.setContent((java.lang.String) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Returns null, so this handler supplies no new object for the field.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);

        //-- _symbolSet
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.types.SymbolSymbolSetType.class, "_symbolSet", "symbolSet", org.exolab.castor.xml.NodeType.Attribute);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException {
                Symbol target = (Symbol) object;
                return target.getSymbolSet();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    Symbol target = (Symbol) object;
                    target.setSymbolSet((com.pelvatra.basin.encoding.types.SymbolSymbolSetType) value);
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return null;
            }
        };
        // Wrapping replaces the plain handler. Castor then goes through EnumFieldHandler, which
        // converts the attribute text to a SymbolSymbolSetType on read and back to text on write
        // before calling the inner handler.
        handler = new org.exolab.castor.xml.handlers.EnumFieldHandler(com.pelvatra.basin.encoding.types.SymbolSymbolSetType.class, handler);
        desc.setImmutable(true);
        desc.setHandler(handler);
        addFieldDescriptor(desc);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // Symbol extends no mapped class, so there is no parent descriptor.
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // identity is never assigned in this class, so this returns null and Symbol has no
        // identity field.
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.Symbol.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor serves as its own TypeValidator.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
