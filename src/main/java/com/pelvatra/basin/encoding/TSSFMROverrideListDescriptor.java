/*
 * Maps TSSFMROverrideList to an XML element named by xmlName in the nsURI namespace, holding a
 * sequence of zero or more TSSFMROverride children. The constructor registers one multivalued
 * field. Its handler returns the entries as an array when writing and appends each parsed child
 * through addTSSFMROverride when reading. The other methods report fixed metadata, null for access
 * mode, superclass and identity.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class TSSFMROverrideListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    private String nsURI = "http://www.pelvatra.com/schema/categorization";
    private String xmlName = "TSSFMROverrideList";
    private XMLFieldDescriptor identity;
    /**
     * The constructor passes a literal child name rather than this constant.
     */
    public static final String TSSFMROVERRIDE = "TSSFMROverride";
    public TSSFMROverrideListDescriptor() {

        elementDefinition = true;

        // Children are matched in sequence order; only one field is declared.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl  desc           = null;
        FieldHandler            handler        = null;
        FieldValidator          fieldValidator = null;
        // Ties the Java field name _TSSFMROverrideList to repeated TSSFMROverride elements.
        desc = new XMLFieldDescriptorImpl( TSSFMROverride.class, "_TSSFMROverrideList", "TSSFMROverride", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) throws IllegalStateException {
                TSSFMROverrideList target = (TSSFMROverrideList) object;
                // Hands Castor an array copy, which it writes as one child element per entry.
                return target.getTSSFMROverride();
            }
            // Appends each parsed child in document order. Any failure is rethrown as an
            // IllegalStateException holding only the original's text.
            public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSFMROverrideList target = (TSSFMROverrideList) object;
                    target.addTSSFMROverride( (TSSFMROverride) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies a blank TSSFMROverride for Castor to fill before setValue is called.
            public Object newInstance( Object parent ) {
                return new TSSFMROverride();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/categorization");
        // Multivalued, so repeated elements each add an entry rather than overwrite one.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        { //-- local scope
            // Zero occurrences are allowed, so an empty list validates; no maximum is set.
            fieldValidator.setMinOccurs(0);
        }
        desc.setValidator(fieldValidator);
    } //-- com.pelvatra.basin.encoding.TSSFMROverrideListDescriptor()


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
        return com.pelvatra.basin.encoding.TSSFMROverrideList.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * Returns itself so that Validator runs the field validators set in the constructor.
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
