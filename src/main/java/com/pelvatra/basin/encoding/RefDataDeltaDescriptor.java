/*
 * Tells Castor's XML binding how a RefDataDelta maps to and from a RefDataDelta element in the
 * RefData namespace. The constructor registers five element field descriptors in sequence order:
 * DataVersion, then the country, exchange, corporate entity and security lists. Each descriptor
 * has an anonymous handler that reads through RefDataDelta's getters and writes through its setter
 * or single-item add methods. A FieldValidator on each descriptor sets its occurrence rules:
 * DataVersion must appear once, and each list may appear zero or more times.
 */
package com.pelvatra.basin.encoding;

/**
 * Class RefDataDeltaDescriptor.
 * 
 */

public class RefDataDeltaDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	private boolean elementDefinition;


	/**
	 * Never assigned, so getNameSpacePrefix returns null and no prefix is declared here.
	 */
	private java.lang.String nsPrefix;


	/**
	 * The same namespace string is set on each list field descriptor below; changing one without
	 * the others would split the element across two namespaces.
	 */
	private java.lang.String nsURI = "http://www.pelvatra.com/schema/RefData";


	private java.lang.String xmlName = "RefDataDelta";


	/**
	 * Never assigned, so getIdentity always returns null.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	//----------------/
	//- Constructors -/
	//----------------/

	public RefDataDeltaDescriptor() 
	{
		super();
		// Reported by isElementDefinition; the class is described as a top-level element named by
		// xmlName.
		this.elementDefinition = true;
		//-- set grouping compositor
		setCompositorAsSequence();
		// These three locals are reused for every field in turn. For each field the steps run in
		// order: build desc, attach its handler, register it, then give that same desc its
		// validator before desc is reassigned.
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
		org.exolab.castor.mapping.FieldHandler             handler        = null;
		org.exolab.castor.xml.FieldValidator               fieldValidator = null;

		//-- initialize element descriptors

		//-- _dataVersion
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(java.lang.String.class, "_dataVersion", "DataVersion", org.exolab.castor.xml.NodeType.Element);
		desc.setImmutable(true);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) 
			throws IllegalStateException
			{
				RefDataDelta target = (RefDataDelta) object;
				// Returns the String as stored, null if it was never set.
				return target.getDataVersion();
			}
			public void setValue( java.lang.Object object, java.lang.Object value) 
			throws IllegalStateException, IllegalArgumentException
			{
				// Any failure, such as a value that is not a String, is rethrown as
				// IllegalStateException carrying only the original exception's text.
				try {
					RefDataDelta target = (RefDataDelta) object;
					target.setDataVersion( (java.lang.String) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance( java.lang.Object parent ) {
				// A plain String field has no child object to construct, so null is returned.
				return null;
			}
		};
		desc.setHandler(handler);
		// Together with minOccurs 1 below, a delta without DataVersion fails validate(), so
		// isValid returns false for it.
		desc.setRequired(true);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);

		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		fieldValidator.setMinOccurs(1);
		{ //-- local scope
			org.exolab.castor.xml.validators.StringValidator typeValidator = new org.exolab.castor.xml.validators.StringValidator();
			// Text is kept exactly as read, with no trimming or collapsing of spaces.
			typeValidator.setWhiteSpace("preserve");
			fieldValidator.setValidator(typeValidator);
		}
		desc.setValidator(fieldValidator);

		//-- _refDataCountryList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.RefDataCountry.class, "_refDataCountryList", "RefDataCountry", org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) 
			throws IllegalStateException
			{
				RefDataDelta target = (RefDataDelta) object;
				// Returns the array copy from getRefDataCountry(); an empty list yields a
				// zero-length array, so no RefDataCountry elements are written.
				return target.getRefDataCountry();
			}
			public void setValue( java.lang.Object object, java.lang.Object value) 
			throws IllegalStateException, IllegalArgumentException
			{
				try {
					RefDataDelta target = (RefDataDelta) object;
					// Called once per RefDataCountry element read. Each call appends through
					// addRefDataCountry, so element order in the XML becomes list order.
					target.addRefDataCountry( (com.pelvatra.basin.encoding.RefDataCountry) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance( java.lang.Object parent ) {
				// Supplies the empty RefDataCountry object that is populated from the element and
				// then passed to setValue.
				return new com.pelvatra.basin.encoding.RefDataCountry();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.pelvatra.com/schema/RefData");
		// Multivalued marks this field as a collection, so it is handled as repeated
		// RefDataCountry elements rather than a single value.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// Only a minimum is set, so any number of RefDataCountry elements, including none, passes
		// validation.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
		//-- _refDataExchangeList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.RefDataExchange.class, "_refDataExchangeList", "RefDataExchange", org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) 
			throws IllegalStateException
			{
				RefDataDelta target = (RefDataDelta) object;
				// Same pattern as the country field: an array copy of the exchange list, in list
				// order.
				return target.getRefDataExchange();
			}
			public void setValue( java.lang.Object object, java.lang.Object value) 
			throws IllegalStateException, IllegalArgumentException
			{
				try {
					RefDataDelta target = (RefDataDelta) object;
					// Appends each RefDataExchange element read, in document order.
					target.addRefDataExchange( (com.pelvatra.basin.encoding.RefDataExchange) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance( java.lang.Object parent ) {
				return new com.pelvatra.basin.encoding.RefDataExchange();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.pelvatra.com/schema/RefData");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// Exchanges are optional and unbounded, as for countries.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
		//-- _refDataCorporateEntityList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.RefDataCorporateEntity.class, "_refDataCorporateEntityList", "RefDataCorporateEntity", org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) 
			throws IllegalStateException
			{
				RefDataDelta target = (RefDataDelta) object;
				// Array copy of the corporate entity list; empty gives zero elements.
				return target.getRefDataCorporateEntity();
			}
			public void setValue( java.lang.Object object, java.lang.Object value) 
			throws IllegalStateException, IllegalArgumentException
			{
				try {
					RefDataDelta target = (RefDataDelta) object;
					// Appends each RefDataCorporateEntity element read, in document order.
					target.addRefDataCorporateEntity( (com.pelvatra.basin.encoding.RefDataCorporateEntity) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance( java.lang.Object parent ) {
				return new com.pelvatra.basin.encoding.RefDataCorporateEntity();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.pelvatra.com/schema/RefData");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
		//-- _refDataSecurityList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.RefDataSecurity.class, "_refDataSecurityList", "RefDataSecurity", org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) 
			throws IllegalStateException
			{
				RefDataDelta target = (RefDataDelta) object;
				// Array copy of the security list; this is the last field registered, so these
				// elements come last in the sequence.
				return target.getRefDataSecurity();
			}
			public void setValue( java.lang.Object object, java.lang.Object value) 
			throws IllegalStateException, IllegalArgumentException
			{
				try {
					RefDataDelta target = (RefDataDelta) object;
					// Appends each RefDataSecurity element read, in document order.
					target.addRefDataSecurity( (com.pelvatra.basin.encoding.RefDataSecurity) value);
				} catch (java.lang.Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance( java.lang.Object parent ) {
				return new com.pelvatra.basin.encoding.RefDataSecurity();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.pelvatra.com/schema/RefData");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// Securities are optional and unbounded, as for the other lists.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
	}



	/**
	 * These constants repeat the XML element names given to the descriptors above; keep the two in
	 * step if a name changes.
	 */
	public static final String DATAVERSION = "DataVersion";
	public static final String REFDATACOUNTRY = "RefDataCountry";
	public static final String REFDATAEXCHANGE = "RefDataExchange";
	public static final String REFDATACORPORATEENTITY = "RefDataCorporateEntity";
	public static final String REFDATASECURITY = "RefDataSecurity";


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode(
	) {
		// No access mode is declared for this class.
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return the extended ClassDescriptor.
	 */
	public org.exolab.castor.mapping.ClassDescriptor getExtends(
	) {
		// No parent descriptor is returned, so only the five fields registered in the constructor
		// are described for RefDataDelta.
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identity field, null if this class has no
	 * identity.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity(
	) {
		return identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Class corresponding to this descriptor.
	 */
	public java.lang.Class getJavaClass(
	) {
		return com.pelvatra.basin.encoding.RefDataDelta.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling as
	 * XML.
	 */
	public java.lang.String getNameSpacePrefix(
	) {
		return nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and
	 * unmarshaling as XML.
	 */
	public java.lang.String getNameSpaceURI(
	) {
		return nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described by this
	 * ClassDescriptor.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator(
	) {
		// The descriptor acts as its own TypeValidator, so checking a RefDataDelta applies each
		// registered field's FieldValidator rules.
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	public java.lang.String getXMLName(
	) {
		// Root element name used when marshalling and matched when unmarshalling.
		return xmlName;
	}

	/**
	 * Method isElementDefinition.
	 * 
	 * @return true if XML schema definition of this Class is that
	 * of a global
	 * element or element with anonymous type definition.
	 */
	public boolean isElementDefinition(
	) {
		return elementDefinition;
	}

}
