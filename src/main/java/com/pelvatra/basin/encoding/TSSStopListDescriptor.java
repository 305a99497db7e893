/*
 * Supplies Castor with the XML binding for TSSStopList: a TSSStopList element in the
 * categorization namespace holding any number of TSSStopTicker child elements in sequence. The
 * constructor registers one multivalued field. When writing, its handler reads all entries as an
 * array. When reading, it appends each parsed entry through addTSSStopTicker. The getters return
 * the name, namespace and class fixed at construction.
 */
package com.pelvatra.basin.encoding;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Castor class descriptor for TSSStopList: a sequence of TSSStopTicker elements.
 */
public class TSSStopListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private boolean elementDefinition;
    private String nsPrefix;
    /**
     * Read both by getNameSpaceURI and by the child field's descriptor, so changing it here moves
     * the list element and its children together.
     */
    private String nsURI = "http://www.pelvatra.com/schema/categorization";
    private String xmlName = "TSSStopList";
    private XMLFieldDescriptor identity;

    public TSSStopListDescriptor() {
        super();
        elementDefinition = true;

        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler handler = null;
        FieldValidator fieldValidator = null;

        //-- _TSSStopTickerList
        desc = new XMLFieldDescriptorImpl(TSSStopTicker.class, "_TSSStopTickerList", "TSSStopTicker", NodeType.Element);
        // The two directions differ: reads return the full array, while writes add one entry for
        // each parsed element.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                TSSStopList target = (TSSStopList) object;
                return target.getTSSStopTicker();
            }
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    TSSStopList target = (TSSStopList) object;
                    target.addTSSStopTicker((TSSStopTicker) value);
                } catch (Exception ex) {
                    // Any failure, including a value that is not a TSSStopTicker, surfaces as
                    // IllegalStateException carrying only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Castor fills this fresh TSSStopTicker from one child element, then hands it to
                // setValue.
                return new TSSStopTicker();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        // A minimum of 0 lets a TSSStopList with no entries pass validation.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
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
        return TSSStopList.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor acts as its own type validator over the field validator set above.
        return this;
    }

    public java.lang.String getXMLName() {
        return xmlName;
    }

    public boolean isElementDefinition() {
        return elementDefinition;
    }

}
