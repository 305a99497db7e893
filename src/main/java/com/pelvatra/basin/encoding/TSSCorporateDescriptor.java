/*
 * Describes to Castor XML how a TSSCorporate object maps to the TSSCorporate element in the
 * categorization namespace. The constructor registers two required children as a sequence,
 * TSSEntity then TSSEntityDetails, each read and written through TSSCorporate's getters and
 * setters by an anonymous handler. Unlike the parent, each child is placed in its own namespace.
 * Both children need at least one occurrence, so validation rejects a TSSCorporate that lacks
 * either one.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSCorporateDescriptor.
 *
 */
@SuppressWarnings("unused")
public class TSSCorporateDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
    private java.lang.String nsPrefix;
    /**
     * Namespace of the TSSCorporate element itself only; both children override it with their own
     * namespace URIs below.
     */
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/categorization";
    private java.lang.String xmlName = "TSSCorporate";
    private boolean elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    
    public static final String TSSENTITY = "TSSEntity";
    public static final String TSSENTITYDETAILS = "TSSEntityDetails";

    public TSSCorporateDescriptor() {
        super();
        elementDefinition = true;
        
        // Sequence order follows the addFieldDescriptor calls: TSSEntity must come before
        // TSSEntityDetails.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _TSSEntity
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntity.class, "_TSSEntity", TSSENTITY, org.exolab.castor.xml.NodeType.Element);
        // Handler mapping the TSSEntity child onto getTSSEntity and setTSSEntity of the
        // TSSCorporate passed in.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( final java.lang.Object object) 
                    throws IllegalStateException
            {
                TSSCorporate target = (TSSCorporate) object;
                return target.getTSSEntity();
            }
            @Override
            public void setValue( final java.lang.Object object, final java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    TSSCorporate target = (TSSCorporate) object;
                    target.setTSSEntity( (com.pelvatra.basin.encoding.TSSEntity) value);
                }
                catch (final Exception ex) {
                    // Any failure, including a failed cast of object or value, becomes an
                    // IllegalStateException carrying only the original toString text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                // Supplies an empty TSSEntity for the unmarshaller to fill from the child element
                // before setValue stores it.
                return new com.pelvatra.basin.encoding.TSSEntity();
            }
        };
        desc.setHandler(handler);
        // The child element is matched in the entity namespace, not the parent's categorization
        // namespace.
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/entity");
        desc.setRequired(true);
        desc.setMultivalued(false);
        super.addFieldDescriptor(desc);
        
        //-- validation code for: _TSSEntity
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With setRequired above, a null TSSEntity fails validation of the TSSCorporate.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
        //-- _TSSEntityDetails
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntityDetails.class, "_TSSEntityDetails", "TSSEntityDetails", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            @Override
            public java.lang.Object getValue( final java.lang.Object object) 
                    throws IllegalStateException
            {
                TSSCorporate target = (TSSCorporate) object;
                return target.getTSSEntityDetails();
            }
            @Override
            public void setValue( final java.lang.Object object, final java.lang.Object value)
                    throws IllegalStateException, IllegalArgumentException
            {
                try
                {
                    TSSCorporate target = (TSSCorporate) object;
                    target.setTSSEntityDetails( (com.pelvatra.basin.encoding.TSSEntityDetails) value);
                }
                catch (final Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            @Override
            public java.lang.Object newInstance(final java.lang.Object parent) {
                return new com.pelvatra.basin.encoding.TSSEntityDetails();
            }
        };
        desc.setHandler(handler);
        // This child lives in the entity details namespace, distinct from both the parent and the
        // TSSEntity child.
        desc.setNameSpaceURI("http://www.pelvatra.com/schema/entity/details");
        desc.setRequired(true);
        desc.setMultivalued(false);
        super.addFieldDescriptor(desc);

        
        //-- validation code for: _TSSEntityDetails
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A null TSSEntityDetails fails validation, just as a null TSSEntity does.
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }
    
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        // No base class descriptor, so TSSEntity and TSSEntityDetails are the only fields
        // described.
        return null;
    }
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Never assigned in this class, so this returns null.
        return identity;
    }
    @Override
    @SuppressWarnings("rawtypes")
    public java.lang.Class getJavaClass() {
        // The class the handlers cast to before calling its getters and setters.
        return com.pelvatra.basin.encoding.TSSCorporate.class;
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
        // Returning this makes the two minOccurs checks above the ones applied when a TSSCorporate
        // is validated.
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
