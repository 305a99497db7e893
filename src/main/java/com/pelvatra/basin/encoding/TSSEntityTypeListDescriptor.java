package com.pelvatra.basin.encoding;

/**
 * Class TSSEntityTypeListDescriptor.
 * 
 */
public class TSSEntityTypeListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	private boolean elementDefinition;

	/**
	 * Never assigned, so getNameSpacePrefix always returns null.
	 */
	private java.lang.String nsPrefix;

	private java.lang.String nsURI;

	private java.lang.String xmlName;

	/**
	 * Never assigned, so getIdentity always returns null and this class has no identity field.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	public static final String CREATIONDATE = "CreationDate";
	public static final String TSSENTITYTYPE = "TSSEntityType";


	//----------------/
	//- Constructors -/
	//----------------/

	public TSSEntityTypeListDescriptor()
	{
		super();
		nsURI = "http://www.pelvatra.com/schema/entity";
		xmlName = "TSSEntityTypeList";
		elementDefinition = true;

		//-- set grouping compositor
		setCompositorAsSequence();
		// These three variables are reused for each field below. Each field's handler and
		// validator must be attached before desc is reassigned.
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl	desc			= null;
		org.exolab.castor.mapping.FieldHandler				handler			= null;
		org.exolab.castor.xml.FieldValidator				fieldValidator	= null;

		//-- _CreationDate
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(long.class, "_creationDate", "CreationDate", org.exolab.castor.xml.NodeType.Attribute);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) 
				throws IllegalStateException
			{
				TSSEntityTypeList target = (TSSEntityTypeList) object;
				// Returning null for an unset date leaves the CreationDate attribute out rather
				// than writing 0.
				if (!target.hasCreationDate()) { return null; }
				return new Long(target.getCreationDate());
			}
			public void setValue( java.lang.Object object, java.lang.Object value) 
				throws IllegalStateException, IllegalArgumentException
			{
				try {
					TSSEntityTypeList target = (TSSEntityTypeList) object;
					// if null, use delete method for optional primitives 
					if (value == null) {
						// A null value clears the flag, because a primitive long cannot hold null.
						target.deleteCreationDate();
						return;
					}
					target.setCreationDate( ((Long) value).longValue());
				} catch (Exception ex) {
					// Any failure, including a value that is not a Long, is rethrown as
					// IllegalStateException carrying only the original exception's text.
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance(java.lang.Object parent) {
				// A primitive attribute value needs no new instance.
				return null;
			}
		};
		desc.setHandler(handler);
		desc.setMultivalued(false);
		addFieldDescriptor(desc);
		
		
		
		//-- validation code for: _creationDate
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		org.exolab.castor.xml.validators.LongValidator typeValidator;
		typeValidator = new org.exolab.castor.xml.validators.LongValidator();
		fieldValidator.setValidator(typeValidator);
		desc.setValidator(fieldValidator);
		//-- _TSSEntityTypeList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSEntityType.class, "_TSSEntityTypeList", "TSSEntityType", org.exolab.castor.xml.NodeType.Element);
		handler = new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) 
				throws IllegalStateException
			{
				TSSEntityTypeList target = (TSSEntityTypeList) object;
				// Hands out a fresh array copy, so the marshaller never walks the live list.
				return target.getTSSEntityType();
			}
			public void setValue( java.lang.Object object, java.lang.Object value) 
				throws IllegalStateException, IllegalArgumentException
			{
				try {
					TSSEntityTypeList target = (TSSEntityTypeList) object;
					// Each unmarshalled TSSEntityType element arrives in its own call and is
					// appended. Entries keep document order and add to any already present.
					target.addTSSEntityType( (com.pelvatra.basin.encoding.TSSEntityType) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance(java.lang.Object parent) {
				return new com.pelvatra.basin.encoding.TSSEntityType();
			}
		};
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.pelvatra.com/schema/entity");
		desc.setMultivalued(true);
		addFieldDescriptor(desc);
		
		
		
		//-- validation code for: _TSSEntityTypeList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// Zero entries are valid, and no upper bound is set.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode()
	{
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return the extends
	 */
	public org.exolab.castor.mapping.ClassDescriptor getExtends()
	{
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identity field, null if this class has no
	 * identity.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity()
	{
		return identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	public java.lang.Class getJavaClass()
	{
		return com.pelvatra.basin.encoding.TSSEntityTypeList.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	public java.lang.String getNameSpacePrefix()
	{
		return nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and
	 * unmarshaling as XML.
	 */
	public java.lang.String getNameSpaceURI()
	{
		return nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described by this
	 * ClassDescriptor.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator()
	{
		// The descriptor serves as its own type validator.
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	public java.lang.String getXMLName()
	{
		return xmlName;
	}

	/**
	 * Method isElementDefinition.
	 * 
	 * @return true if XML schema definition of this Class is that
	 * of a global
	 * element or element with anonymous type definition.
	 */
	public boolean isElementDefinition()
	{
		return elementDefinition;
	}

}
