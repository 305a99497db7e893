/*
 * Describes to Castor XML how a TSSCorporateCategoryData object maps to the
 * TSSCorporateCategoryData element in the categorization namespace. The constructor registers six
 * child element descriptors as a sequence, each paired with an anonymous handler that reads and
 * writes the data object through its typed getters and setters, and with a field validator. The
 * two string children, TimeStamp and ServerID, are optional; the four list children are required
 * and must occur at least once. The overridden getters report the fixed element name, namespace
 * and Java class, and the descriptor acts as its own type validator.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCorporateCategoryDataDescriptor.
 *
 */
@SuppressWarnings("unused")
public class TSSCorporateCategoryDataDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    /**
     * Namespace prefix; nothing in this class assigns it, so getNameSpacePrefix returns null.
     */
    private java.lang.String nsPrefix;
    /**
     * Applied both to the element itself through getNameSpaceURI and to every child descriptor the
     * constructor registers, so all six children share this namespace.
     */
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/categorization";
    private java.lang.String xmlName = "TSSCorporateCategoryData";
    private boolean elementDefinition;
    /**
     * Never assigned in this class, so getIdentity returns null and no child serves as an identity
     * field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * XML names of the six children, passed to the field descriptors below; changing a value
     * changes the element name that is read and written.
     */
    public static final String TIMESTAMP = "TimeStamp";
    public static final String SERVERID = "ServerID";
    public static final String TSSCORPORATELIST = "TSSCorporateList";
    public static final String TSSABBREVIATIONLIST = "TSSAbbreviationList";
    public static final String TSSSTOPLIST = "TSSStopList";
    public static final String TSSFMROVERRIDELIST = "TSSFMROverrideList";
    
    /**
     * Instantiates a new TSSCorporateCategoryDataDescriptor.
     */
    public TSSCorporateCategoryDataDescriptor() {
        super();
        elementDefinition = true;
        
        // With a sequence compositor, children are expected in the order their descriptors are
        // added below: TimeStamp first, TSSFMROverrideList last. Reordering the addFieldDescriptor
        // calls changes the expected element order.
        setCompositorAsSequence();
        // These three locals are reused by every field block; each block reassigns desc, handler
        // and fieldValidator before using them.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _timeStamp
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_timeStamp", TIMESTAMP, org.exolab.castor.xml.NodeType.Element);
        // Marked immutable because a String cannot be filled in place; the handler's newInstance
        // therefore returns null and the value arrives whole through setValue.
        desc.setImmutable(true);
        // Bridges Castor's untyped Object access to getTimeStamp and setTimeStamp on the data
        // object.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue(final java.lang.Object object) 
                    throws IllegalStateException
            {
                // The cast assumes Castor passes a TSSCorporateCategoryData; any other type throws
                // ClassCastException, which getValue does not catch.
                TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                return target.getTimeStamp();
            }
            @Override
            public void setValue( final java.lang.Object object, final java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                // Any failure here, including a ClassCastException from either cast, is rethrown
                // as IllegalStateException carrying only the original exception's toString text,
                // not the exception as cause.
                try
                {
                    TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                    target.setTimeStamp( (java.lang.String) value);
                }
                catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        // At most one TimeStamp element. No setRequired call and no minOccurs are given, so a null
        // time stamp still passes validation.
        desc.setMultivalued(false);
        // The descriptor is added before its validator is set; desc still refers to the same
        // object, so setting the validator afterwards still takes effect.
        super.addFieldDescriptor(desc);
        
        
        //-- validation code for: _timeStamp
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        final org.exolab.castor.xml.validators.StringValidator timeStampValidator = new org.exolab.castor.xml.validators.StringValidator();
        // Whitespace in the text is kept as is, with no trimming or collapsing.
        timeStampValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(timeStampValidator);
        desc.setValidator(fieldValidator);
        //-- _serverID
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_serverID", SERVERID, org.exolab.castor.xml.NodeType.Element);
        // Same pattern as the time stamp: immutable, optional, single-valued, whitespace
        // preserved.
        desc.setImmutable(true);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( final java.lang.Object object) 
                    throws IllegalStateException
            {
                TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                return target.getServerID();
            }
            @Override
            public void setValue( final java.lang.Object object, final java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                    target.setServerID( (java.lang.String) value);
                }
                catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return null;
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        desc.setMultivalued(false);
        super.addFieldDescriptor(desc);

        
        //-- validation code for: _serverID
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        final org.exolab.castor.xml.validators.StringValidator serverIDValidator = new org.exolab.castor.xml.validators.StringValidator();
        serverIDValidator.setWhiteSpace("preserve");
        fieldValidator.setValidator(serverIDValidator);
        desc.setValidator(fieldValidator);
        //-- _TSSCorporateList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSCorporateList.class, "_TSSCorporateList", TSSCORPORATELIST, org.exolab.castor.xml.NodeType.Element);
        // Handler for the corporate list, following the same getter and setter pattern as the
        // string fields.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( final java.lang.Object object) 
                    throws IllegalStateException
            {
                TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                return target.getTSSCorporateList();
            }
            @Override
            public void setValue( final java.lang.Object object, final java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                    target.setTSSCorporateList( (com.pelvatra.basin.encoding.TSSCorporateList) value);
                }
                catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // Unlike the string fields, returns a fresh empty TSSCorporateList so the
                // unmarshaller has an object to fill from the child element's content before
                // setValue stores it.
                return new com.pelvatra.basin.encoding.TSSCorporateList();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        // Required, together with minOccurs 1 below: validation of a data object whose
        // getTSSCorporateList returns null fails, so isValid on TSSCorporateCategoryData returns
        // false.
        desc.setRequired(true);
        desc.setMultivalued(false);
        super.addFieldDescriptor(desc);

        
        //-- validation code for: _TSSCorporateList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _TSSAbbreviationList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSAbbreviationList.class, "_TSSAbbreviationList", TSSABBREVIATIONLIST, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( final java.lang.Object object) 
                    throws IllegalStateException
            {
                TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                return target.getTSSAbbreviationList();
            }
            @Override
            public void setValue( final java.lang.Object object, final java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                    target.setTSSAbbreviationList( (com.pelvatra.basin.encoding.TSSAbbreviationList) value);
                }
                catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSAbbreviationList();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        desc.setRequired(true);
        desc.setMultivalued(false);
        super.addFieldDescriptor(desc);

        
        //-- validation code for: _TSSAbbreviationList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _TSSStopList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSStopList.class, "_TSSStopList", TSSSTOPLIST, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( final java.lang.Object object) 
                    throws IllegalStateException
            {
                TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                return target.getTSSStopList();
            }
            @Override
            public void setValue( final java.lang.Object object, final java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                    target.setTSSStopList( (com.pelvatra.basin.encoding.TSSStopList) value);
                }
                catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSStopList();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        desc.setRequired(true);
        desc.setMultivalued(false);
        super.addFieldDescriptor(desc);
        //-- validation code for: _TSSStopList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _TSSFMROverrideList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSFMROverrideList.class, "_TSSFMROverrideList", TSSFMROVERRIDELIST, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( final java.lang.Object object) 
                    throws IllegalStateException
            {
                TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                return target.getTSSFMROverrideList();
            }
            @Override
            public void setValue( final java.lang.Object object, final java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    TSSCorporateCategoryData target = (TSSCorporateCategoryData) object;
                    target.setTSSFMROverrideList( (com.pelvatra.basin.encoding.TSSFMROverrideList) value);
                }
                catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSFMROverrideList();
            }
        };
        desc.setHandler(handler);
        desc.setNameSpaceURI(nsURI);
        desc.setRequired(true);
        desc.setMultivalued(false);
        super.addFieldDescriptor(desc);
        
        //-- validation code for: _TSSFMROverrideList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }
    
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        // No access mode is declared for this descriptor.
        return null;
    }
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // No base class descriptor, so the six fields registered in the constructor are the only
        // ones this descriptor carries.
        return null;
    }
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return identity;
    }
    @Override
    @SuppressWarnings("rawtypes")
    public java.lang.Class getJavaClass() {
        // The class the handlers cast to and whose getters and setters they call.
        return com.pelvatra.basin.encoding.TSSCorporateCategoryData.class;
    }
    @Override
    public java.lang.String getNameSpacePrefix() {
        return nsPrefix;
    }
    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    }
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // XMLClassDescriptorImpl is itself a TypeValidator, so returning this makes the field
        // validators set up in the constructor, such as the minOccurs checks, the ones applied
        // when a TSSCorporateCategoryData is validated.
        return this;
    }
    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    }
    @Override
    public boolean isElementDefinition() {
        return elementDefinition;
    }
}
