/*
 * Tells Castor how TSSScriptList maps to XML: a root element named TSSScriptList in this
 * descriptor's namespace, holding a sequence of TSSScript child elements. The constructor
 * registers one multivalued element field whose handler reads the scripts through the array form
 * of getTSSScript. When unmarshalling, the handler appends each parsed TSSScript with
 * addTSSScript, so XML order becomes list order. The remaining getters report fixed metadata that
 * Castor reads while marshalling, unmarshalling and validating.
 */
package com.pelvatra.basin.encoding;

public class TSSScriptListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/jms/scriptlist";
    private java.lang.String xmlName = "TSSScriptList";
    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    /**
     * Same text as the element name given to the field descriptor below.
     */
    public static final java.lang.String TSSSCRIPT = "TSSScript";

    public TSSScriptListDescriptor() {
        elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _TSSScriptList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSScript.class, "_TSSScriptList", "TSSScript", org.exolab.castor.xml.NodeType.Element);
        // Castor calls getValue when marshalling and receives a fresh array. It calls newInstance
        // to get an empty TSSScript to fill, then setValue once per parsed element.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws IllegalStateException
            {
                TSSScriptList target = (TSSScriptList) object;
                return target.getTSSScript();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSScriptList target = (TSSScriptList) object;
                    target.addTSSScript( (com.pelvatra.basin.encoding.TSSScript) value);
                }
                catch (Exception ex) {
                    // Any failure, such as a value that is not a TSSScript, is reported as an
                    // IllegalStateException that carries only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSScript();
            }
        } );
        desc.setHandler(handler);
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/jms/scriptlist");
        // Marks the field as repeating, which is what lets the handler receive one setValue call
        // per TSSScript element.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        //-- validation code for: _TSSScriptList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of 0 means a TSSScriptList with no TSSScript children still passes validation.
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
     * identity is never assigned here, so this returns null.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }

    public java.lang.Class getJavaClass() {
        return com.pelvatra.basin.encoding.TSSScriptList.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }

    /**
     * The descriptor itself serves as the type validator, combining the field rules registered in
     * the constructor.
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
