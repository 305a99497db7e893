/*
 * Castor XML class descriptor that maps TSSEntryFilter to the TSSEntryFilter element in the
 * namespace held by nsURI. The constructor registers eleven field descriptors in sequence order:
 * three optional single booleans and eight repeatable child-element lists. Each one pairs an
 * anonymous XMLFieldHandler, which reads and writes a TSSEntryFilter through its accessors, with a
 * FieldValidator. The marshaller pulls values through getValue, and the unmarshaller pushes parsed
 * values through newInstance and setValue. The overridden getters below report fixed metadata: the
 * Java class, the element name, the namespace, and this descriptor acting as its own validator.
 */
package com.pelvatra.basin.encoding;

/**
 * Class TSSEntryFilterDescriptor.
 */
@SuppressWarnings("unchecked")
public class TSSEntryFilterDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;
    /**
     * The namespace returned by getNameSpaceURI. Each field descriptor in the constructor repeats
     * the same URI as a literal, so a change to the namespace must be made in all twelve places.
     */
    private java.lang.String nsURI = "http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification";
    /**
     * Element name for the described class, returned by getXMLName.
     */
    private java.lang.String xmlName = "TSSEntryFilter";
    /**
     * Left false by the field initialiser; the constructor sets it to true before any field
     * descriptor is built.
     */
    private boolean elementDefinition;
    /**
     * Nothing in this class assigns it, so getIdentity returns null and the mapped class has no
     * identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    /**
     * Each constant matches the XML element name passed to one field descriptor in the
     * constructor, so callers can refer to child elements without repeating the literals.
     */
    public static final java.lang.String APPLYTOORIGINALDEPOSIT = "ApplyToOriginalDeposit";
    public static final java.lang.String APPLYTOENTRYEDITS = "ApplyToEntryEdits";
    public static final java.lang.String APPLYTOSIDENOTES = "ApplyToSideNotes";
    public static final java.lang.String FILTERENTITIES = "FilterEntities";
    public static final java.lang.String FILTERENTRYTYPES = "FilterEntryTypes";
    public static final java.lang.String FILTERPRIORITY = "FilterPriority";
    public static final java.lang.String FILTERSOURCE = "FilterSource";
    public static final java.lang.String FILTERSUBMITTER = "FilterSubmitter";
    public static final java.lang.String FILTERSENTIMENT = "FilterSentiment";
    public static final java.lang.String FILTERTEAMS = "FilterTeams";
    public static final java.lang.String TSSDATERANGE = "TSSDateRange";


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSEntryFilterDescriptor() {
        // Lets XMLClassDescriptorImpl set up its field-descriptor storage before
        // addFieldDescriptor is called below.
        super();
        // Reported by isElementDefinition.
        elementDefinition = true;
        
        // Marks the content model as a sequence, so the order of the addFieldDescriptor calls
        // below is the order in which the child elements are described.
        setCompositorAsSequence();
        // These three locals are reused for every field; each block reassigns them before they are
        // configured and added.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
          //-- _applyToOriginalDeposit
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_applyToOriginalDeposit", "ApplyToOriginalDeposit", org.exolab.castor.xml.NodeType.Element);
        // Bridges Castor and the optional primitive boolean on TSSEntryFilter, using its has, get,
        // set and delete methods.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                // A primitive boolean cannot show that it is absent, so the has flag decides
                // instead: an unset field yields null, and Castor writes no element for a null
                // value.
                if(!target.hasApplyToOriginalDeposit()) { return null; }
                // Boxes to the shared Boolean constants. For example, a filter whose
                // setApplyToOriginalDeposit(true) was called yields Boolean.TRUE here.
                return (target.getApplyToOriginalDeposit()? Boolean.TRUE : Boolean.FALSE);
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                // Everything in the body is wrapped, so a wrong value type (ClassCastException on
                // the Boolean cast) surfaces as IllegalStateException.
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Clears the has flag instead of storing false, so an explicit null resets
                        // the field to unset.
                        target.deleteApplyToOriginalDeposit();
                        return;
                    }
                    // The unmarshaller hands over a Boolean already converted from the element
                    // text, so only unboxing is needed here.
                    target.setApplyToOriginalDeposit( ((Boolean) value).booleanValue());
                }
                catch (Exception ex) {
                    // Only the text of the original exception is kept, not the exception object
                    // itself.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // A primitive field has no child object to build, so no instance is supplied.
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        // At most one ApplyToOriginalDeposit element maps to this field.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        //-- validation code for: _applyToOriginalDeposit
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          // Checks during validation that the field value is a boolean.
          org.exolab.castor.xml.validators.BooleanValidator typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
          fieldValidator.setValidator(typeValidator);
        }
        // Attaches the validator to the descriptor, so Validator.validate on a TSSEntryFilter
        // checks this field.
        temp.setValidator(fieldValidator);
          //-- _applyToEntryEdits
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_applyToEntryEdits", "ApplyToEntryEdits", org.exolab.castor.xml.NodeType.Element);
        // Same optional-boolean pattern as ApplyToOriginalDeposit, routed through the
        // ApplyToEntryEdits accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                // Unset means null, so no ApplyToEntryEdits element is written.
                if(!target.hasApplyToEntryEdits()) { return null; }
                return (target.getApplyToEntryEdits()? Boolean.TRUE : Boolean.FALSE);
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null from the unmarshaller clears the has flag rather than storing
                        // false.
                        target.deleteApplyToEntryEdits();
                        return;
                    }
                    target.setApplyToEntryEdits( ((Boolean) value).booleanValue());
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        // Single-valued: one ApplyToEntryEdits element at most.
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        //-- validation code for: _applyToEntryEdits
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          org.exolab.castor.xml.validators.BooleanValidator typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
          fieldValidator.setValidator(typeValidator);
        }
        temp.setValidator(fieldValidator);
          //-- _applyToSideNotes
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(boolean.class, "_applyToSideNotes", "ApplyToSideNotes", org.exolab.castor.xml.NodeType.Element);
        // Same optional-boolean pattern again, routed through the ApplyToSideNotes accessors.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                // Returns null while ApplyToSideNotes is unset, so the element is left out when
                // marshalling.
                if(!target.hasApplyToSideNotes()) { return null; }
                return (target.getApplyToSideNotes()? Boolean.TRUE : Boolean.FALSE);
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // if null, use delete method for optional primitives 
                    if (value == null) {
                        // Null resets the side-notes flag to unset.
                        target.deleteApplyToSideNotes();
                        return;
                    }
                    target.setApplyToSideNotes( ((Boolean) value).booleanValue());
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return null;
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(false);
        addFieldDescriptor(temp);
        
        //-- validation code for: _applyToSideNotes
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
          org.exolab.castor.xml.validators.BooleanValidator typeValidator = new org.exolab.castor.xml.validators.BooleanValidator();
          fieldValidator.setValidator(typeValidator);
        }
        temp.setValidator(fieldValidator);
          //-- _filterEntitiesList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FilterEntities.class, "_filterEntitiesList", "FilterEntities", org.exolab.castor.xml.NodeType.Element);
        // Handler for a repeatable child element. getValue returns whatever getFilterEntities
        // yields, and because the descriptor is multivalued the marshaller writes one
        // FilterEntities element for each item.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                return target.getFilterEntities();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // Called once per parsed FilterEntities element, and it appends rather than
                    // replaces. Three elements in the input lead to three addFilterEntities calls,
                    // and the list keeps their document order.
                    target.addFilterEntities( (FilterEntities) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Supplies an empty FilterEntities for the unmarshaller to fill from the element's
                // content before setValue adds it to the target.
                return new FilterEntities();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        // Marks the field as a collection, which is why setValue appends instead of overwriting.
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _filterEntitiesList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets the element be absent altogether. No maximum is set here, so any
        // count passes.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
          //-- _filterEntryTypesList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FilterEntryTypes.class, "_filterEntryTypesList", "FilterEntryTypes", org.exolab.castor.xml.NodeType.Element);
        // Same list pattern for FilterEntryTypes: read the whole collection, add one item per
        // parsed element.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                return target.getFilterEntryTypes();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // Appends one FilterEntryTypes per element. A cast failure is rethrown as
                    // IllegalStateException.
                    target.addFilterEntryTypes( (FilterEntryTypes) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Gives the unmarshaller a fresh FilterEntryTypes to populate.
                return new FilterEntryTypes();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _filterEntryTypesList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // FilterEntryTypes may occur zero or more times.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
          //-- _filterPriorityList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FilterPriority.class, "_filterPriorityList", "FilterPriority", org.exolab.castor.xml.NodeType.Element);
        // Same list pattern for FilterPriority.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                return target.getFilterPriority();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // Each parsed FilterPriority element is added to the target's list in document
                    // order.
                    target.addFilterPriority( (FilterPriority) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new FilterPriority();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _filterPriorityList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // FilterPriority is optional and repeatable.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
          //-- _filterSourceList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FilterSource.class, "_filterSourceList", "FilterSource", org.exolab.castor.xml.NodeType.Element);
        // Same list pattern for FilterSource.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                return target.getFilterSource();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // Appends each parsed FilterSource to the target.
                    target.addFilterSource( (FilterSource) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new FilterSource();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _filterSourceList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero FilterSource elements is valid.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
          //-- _filterSubmitterList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FilterSubmitter.class, "_filterSubmitterList", "FilterSubmitter", org.exolab.castor.xml.NodeType.Element);
        // Same list pattern for FilterSubmitter.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                return target.getFilterSubmitter();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // Appends each parsed FilterSubmitter to the target.
                    target.addFilterSubmitter( (FilterSubmitter) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new FilterSubmitter();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _filterSubmitterList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero FilterSubmitter elements is valid.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
          //-- _filterSentimentList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FilterSentiment.class, "_filterSentimentList", "FilterSentiment", org.exolab.castor.xml.NodeType.Element);
        // Same list pattern for FilterSentiment.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                return target.getFilterSentiment();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // Appends each parsed FilterSentiment to the target.
                    target.addFilterSentiment( (FilterSentiment) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new FilterSentiment();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _filterSentimentList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero FilterSentiment elements is valid.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
          //-- _filterTeamsList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(FilterTeams.class, "_filterTeamsList", "FilterTeams", org.exolab.castor.xml.NodeType.Element);
        // Same list pattern for FilterTeams.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                return target.getFilterTeams();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // Appends each parsed FilterTeams to the target.
                    target.addFilterTeams( (FilterTeams) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                return new FilterTeams();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _filterTeamsList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Zero FilterTeams elements is valid.
        fieldValidator.setMinOccurs(0);
        temp.setValidator(fieldValidator);
          //-- _TSSDateRangeList
        temp = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(TSSDateRange.class, "_TSSDateRangeList", "TSSDateRange", org.exolab.castor.xml.NodeType.Element);
        // Same list pattern for TSSDateRange, the last child in the sequence.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            	public Object getValue( Object object ) 
                throws IllegalStateException
            {
                TSSEntryFilter target = (TSSEntryFilter) object;
                return target.getTSSDateRange();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    TSSEntryFilter target = (TSSEntryFilter) object;
                    // Appends each parsed TSSDateRange to the target in document order.
                    target.addTSSDateRange( (TSSDateRange) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance(Object parent) {
                // Fresh TSSDateRange for the unmarshaller to fill.
                return new TSSDateRange();
            }
        };
        temp.setHandler(handler);
        temp.setNameSpaceURI("http://www.pelvatra.com/schema/rulesnotifications/configurablerulesbasednotification");
        temp.setMultivalued(true);
        addFieldDescriptor(temp);
        
        //-- validation code for: _TSSDateRangeList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(0);
        // TSSDateRange may be absent. This is the last descriptor added, so it closes the
        // sequence.
        temp.setValidator(fieldValidator);
    }





      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.Returns the access mode
     * specified for this class.
     * 
     * @return the access mode specified for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // No access mode is specified for this class.
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extended ClassDescriptor
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // No parent descriptor, so every field of TSSEntryFilter is described in this constructor.
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity FieldDescriptor
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Always null here, because the identity field is never assigned.
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    @Override
    public java.lang.Class getJavaClass()
    {
        // Binds this descriptor to TSSEntryFilter, the type that every handler above casts its
        // target object to.
        return com.pelvatra.basin.encoding.TSSEntryFilter.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    @Override
    public java.lang.String getNameSpacePrefix()
    {
        // nsPrefix is never assigned, so null is returned and no fixed prefix is asked for.
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    @Override
    public java.lang.String getNameSpaceURI()
    {
        // The same namespace that the constructor gives each child element.
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // XMLClassDescriptorImpl serves as a TypeValidator itself, so validating a TSSEntryFilter
        // runs the field validators registered in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML name for the class described by this
     * ClassDescriptor.
     */
    @Override
    public java.lang.String getXMLName()
    {
        // The element name that Castor matches when marshalling or unmarshalling a TSSEntryFilter.
        return xmlName;
    }

    /**
     * Returns true if this XML schema type is a complex type
     * definition or if this XML schema type is a simple type used
     * for model group definition.
     * 
     * @return true if this XML Schema definition is a complex type.
     */
    @Override
    public boolean isElementDefinition()
    {
        // True once the constructor has run.
        return elementDefinition;
    }

}
