/*
 * Describes to Castor how a TSSOrQuery maps to an XML element named TSSOrQuery in the query
 * namespace. The constructor registers six child element fields, one for each query type: not,
 * and, or, criteria, entity-relationship and ID-list. Each field is multivalued and optional, so
 * an OR query may hold any mix of child queries, including nested OR queries. For every field, a
 * handler reads the children through the matching getter when marshalling and appends them one at
 * a time through the matching add method when unmarshalling.
 */
package com.pelvatra.basin.encoding;

/**
 * Castor class descriptor for TSSOrQuery.
 */
@SuppressWarnings("unchecked")
public class TSSOrQueryDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
	
	  //--------------------------/
	 //- Class/Member Variables -/
	//--------------------------/

	/** Field elementDefinition */
	private boolean elementDefinition;

	/** Field nsPrefix */
	private String nsPrefix;

	/** Field nsURI */
	private String nsURI = "http://www.software-vendor.example/schema/query";

	/** Field xmlName */
	private String xmlName = "TSSOrQuery";

	/** Field identity */
	@SuppressWarnings("hiding")
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	/** Field TSSNOTQUERY */
	public static final String TSSNOTQUERY = "TSSNotQuery";

	/** Field TSSANDQUERY */
	public static final String TSSANDQUERY = "TSSAndQuery";

	/** Field TSSORQUERY */
	public static final String TSSORQUERY = "TSSOrQuery";

	/** Field TSSCRITERIAQUERY */
	public static final String TSSCRITERIAQUERY = "TSSCriteriaQuery";

	/** Field TSSENTITYRELATIONSHIPQUERY */
	public static final String TSSENTITYRELATIONSHIPQUERY = "TSSEntityRelationshipQuery";

	/** Field TSSIDLISTQUERY */
	public static final String TSSIDLISTQUERY = "TSSIDListQuery";

	  //----------------/
	 //- Constructors -/
	//----------------/

	/**
	 * Constructor for TSSOrQueryDescriptor
	 */
	public TSSOrQueryDescriptor() {
		super();
		// Marks the described type as a top-level element, which isElementDefinition reports to
		// Castor.
		this.elementDefinition = true;
		
		// Child elements form a sequence, and the field descriptors below are added in a fixed
		// order: not, and, or, criteria, entity-relationship, ID-list.
		setCompositorAsSequence();
		// These three locals are reused for each field in turn; each block reassigns them before
		// registering the next field.
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
		org.exolab.castor.mapping.FieldHandler             handler        = null;
		org.exolab.castor.xml.FieldValidator               fieldValidator = null;
		
		//-- initialize element descriptors
		
		//-- _TSSNotQueryList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSNotQuery.class, "_TSSNotQueryList", "TSSNotQuery", org.exolab.castor.xml.NodeType.Element);
		// Castor calls this handler with the TSSOrQuery being read or written as the object
		// argument, so the cast in each method assumes that type.
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			@SuppressWarnings("synthetic-access")
			public Object getValue( Object object ) throws IllegalStateException {
				TSSOrQuery target = (TSSOrQuery) object;
				// Returns whatever the getter yields, and the marshaller writes each entry as a
				// TSSNotQuery element.
				return target.getTSSNotQuery();
			}
			@SuppressWarnings("synthetic-access")
			public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				// Because the field is multivalued, the unmarshaller calls this once for each
				// TSSNotQuery element, so the add call builds the list in document order.
				try {
					TSSOrQuery target = (TSSOrQuery) object;
					target.addTSSNotQuery( (com.pelvatra.basin.encoding.TSSNotQuery) value);
				} catch (Exception ex) {
					// Any failure, such as a value of the wrong type causing a ClassCastException,
					// becomes an IllegalStateException that carries only the original exception's
					// text.
					throw new IllegalStateException(ex.toString());
				}
			}
			public Object newInstance(Object parent) {
				// Supplies an empty child for the unmarshaller to fill before it is passed to
				// setValue; the parent argument is not used.
				return new com.pelvatra.basin.encoding.TSSNotQuery();
			}
		} );
		desc.setHandler(handler);
		// The child element must carry the same namespace URI as the enclosing element to match
		// this field.
		desc.setNameSpaceURI("http://www.software-vendor.example/schema/query");
		// Multivalued lets the element repeat, so three TSSNotQuery children produce three
		// setValue calls.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		
		//-- validation code for: _TSSNotQueryList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ //-- local scope
		  // A minimum of zero means an OR query with no TSSNotQuery children still passes
		  // validation; no maximum is set here.
		  fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
		//-- _TSSAndQueryList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSAndQuery.class, "_TSSAndQueryList", "TSSAndQuery", org.exolab.castor.xml.NodeType.Element);
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			@SuppressWarnings("synthetic-access")
			public Object getValue( Object object ) throws IllegalStateException {
				TSSOrQuery target = (TSSOrQuery) object;
				return target.getTSSAndQuery();
			}
			@SuppressWarnings("synthetic-access")
			public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					TSSOrQuery target = (TSSOrQuery) object;
					// Appends one TSSAndQuery per matching element, in the same way as the
					// not-query field above.
					target.addTSSAndQuery( (com.pelvatra.basin.encoding.TSSAndQuery) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public Object newInstance(Object parent) {
				return new com.pelvatra.basin.encoding.TSSAndQuery();
			}
		} );
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.software-vendor.example/schema/query");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		
		//-- validation code for: _TSSAndQueryList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ //-- local scope
		  fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
		//-- _TSSOrQueryList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSOrQuery.class, "_TSSOrQueryList", "TSSOrQuery", org.exolab.castor.xml.NodeType.Element);
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			@SuppressWarnings("synthetic-access")
			public Object getValue( Object object ) throws IllegalStateException {
				TSSOrQuery target = (TSSOrQuery) object;
				return target.getTSSOrQuery();
			}
			@SuppressWarnings("synthetic-access")
			public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					TSSOrQuery target = (TSSOrQuery) object;
					// The descriptor for the class's own type makes nesting recursive: a
					// TSSOrQuery child is read with this same descriptor, and its children are
					// appended here.
					target.addTSSOrQuery( (com.pelvatra.basin.encoding.TSSOrQuery) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public Object newInstance(Object parent) {
				return new com.pelvatra.basin.encoding.TSSOrQuery();
			}
		} );
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.software-vendor.example/schema/query");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		
		//-- validation code for: _TSSOrQueryList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ //-- local scope
		  fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
		//-- _TSSCriteriaQueryList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSCriteriaQuery.class, "_TSSCriteriaQueryList", "TSSCriteriaQuery", org.exolab.castor.xml.NodeType.Element);
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			@SuppressWarnings("synthetic-access")
			public Object getValue( Object object ) throws IllegalStateException {
				TSSOrQuery target = (TSSOrQuery) object;
				return target.getTSSCriteriaQuery();
			}
			@SuppressWarnings("synthetic-access")
			public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					TSSOrQuery target = (TSSOrQuery) object;
					// Each TSSCriteriaQuery element becomes one add call on the enclosing OR
					// query.
					target.addTSSCriteriaQuery( (com.pelvatra.basin.encoding.TSSCriteriaQuery) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public Object newInstance(Object parent) {
				return new com.pelvatra.basin.encoding.TSSCriteriaQuery();
			}
		} );
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.software-vendor.example/schema/query");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		
		//-- validation code for: _TSSCriteriaQueryList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ //-- local scope
		  // Criteria children are optional like every other child type, so an OR query may be made
		  // up entirely of other query kinds.
		  fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
		//-- _TSSEntityRelationshipQueryList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntityRelationshipQuery.class, "_TSSEntityRelationshipQueryList", "TSSEntityRelationshipQuery", org.exolab.castor.xml.NodeType.Element);
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			@SuppressWarnings("synthetic-access")
			public Object getValue( Object object ) throws IllegalStateException {
				TSSOrQuery target = (TSSOrQuery) object;
				return target.getTSSEntityRelationshipQuery();
			}
			@SuppressWarnings("synthetic-access")
			public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					TSSOrQuery target = (TSSOrQuery) object;
					// Appends one entity-relationship child per element; a value of another type
					// fails the cast and is reported as an IllegalStateException.
					target.addTSSEntityRelationshipQuery( (com.pelvatra.basin.encoding.TSSEntityRelationshipQuery) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public Object newInstance(Object parent) {
				return new com.pelvatra.basin.encoding.TSSEntityRelationshipQuery();
			}
		} );
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.software-vendor.example/schema/query");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		
		//-- validation code for: _TSSEntityRelationshipQueryList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ //-- local scope
		  fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
		//-- _TSSIDListQueryList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSIDListQuery.class, "_TSSIDListQueryList", "TSSIDListQuery", org.exolab.castor.xml.NodeType.Element);
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			@SuppressWarnings("synthetic-access")
			public Object getValue( Object object ) throws IllegalStateException {
				TSSOrQuery target = (TSSOrQuery) object;
				return target.getTSSIDListQuery();
			}
			@SuppressWarnings("synthetic-access")
			public void setValue( Object object, Object value) throws IllegalStateException, IllegalArgumentException {
				try {
					TSSOrQuery target = (TSSOrQuery) object;
					// Appends one ID-list child per TSSIDListQuery element.
					target.addTSSIDListQuery( (com.pelvatra.basin.encoding.TSSIDListQuery) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public Object newInstance(Object parent) {
				return new com.pelvatra.basin.encoding.TSSIDListQuery();
			}
		} );
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.software-vendor.example/schema/query");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		
		//-- validation code for: _TSSIDListQueryList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ //-- local scope
		  // The last field's validator, like the others, allows zero occurrences, so an empty
		  // TSSOrQuery element is valid under these rules.
		  fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
	}

	  //-----------/
	 //- Methods -/
	//-----------/

	/**
	 * Method getAccessMode
	 * @return the access mode specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode( ) {
		// Null means no access mode is given for this class.
		return null;
	}

	/**
	 * Method getExtends
	 * @return the extends
	 */
	public org.exolab.castor.mapping.ClassDescriptor getExtends( ) {
		// No parent descriptor is given, so the six fields added in the constructor are the only
		// ones described.
		return null;
	}

	/**
	 * Method getIdentity
	 * @return the identity field, null if this class has no
	 * identity.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity( ) {
		// Nothing in this class assigns identity, so this returns null and the type has no
		// identity field.
		return identity;
	}

	/**
	 * Method getJavaClass
	 * @return the Class corresponding to this descriptor.
	 */
	public java.lang.Class getJavaClass( ) {
		// Ties this descriptor to TSSOrQuery, the type that the handlers cast to and the or-query
		// newInstance creates.
		return com.pelvatra.basin.encoding.TSSOrQuery.class;
	}

	/**
	 * Method getNameSpacePrefix
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	public java.lang.String getNameSpacePrefix( ) {
		// nsPrefix is never set here, so this returns null and no particular prefix is chosen for
		// the namespace.
		return this.nsPrefix;
	}

	/**
	 * Method getNameSpaceURI
	 * @return the namespace URI used when marshaling and
	 * unmarshaling as XML.
	 */
	public java.lang.String getNameSpaceURI( ) {
		// This is the same URI that each child field declares, so parent and children share one
		// namespace.
		return this.nsURI;
	}

	/**
	 * Method getValidator
	 * @return a specific validator for the class described by this
	 * ClassDescriptor.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator( ) {
		// The descriptor acts as its own validator, checking instances against the field
		// validators attached in the constructor.
		return this;
	}

	/**
	 * Method getXMLName
	 * @return the XML Name for the Class being described.
	 */
	public java.lang.String getXMLName( ) {
		// This name is the same string as the TSSORQUERY constant and the name of the or-query
		// child field, which is why the element can nest inside itself.
		return this.xmlName;
	}

	/**
	 * Method isElementDefinition
	 * @return true if XML schema definition of this Class is that
	 * of a global
	 * element or element with anonymous type definition.
	 */
	public boolean isElementDefinition( ) {
		// True because the constructor sets it, and no other code in this class changes it.
		return this.elementDefinition;
	}

}
