package com.pelvatra.basin.encoding;

/**
 * Class TSSStreetEventsCredentialsListDescriptor.
 */
public class TSSStreetEventsCredentialsListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl
{


	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private java.lang.String nsPrefix;

	/**
	 * Every element of the list type is read and written in this namespace. Elements in another
	 * namespace do not match these descriptors.
	 */
	private java.lang.String nsURI = "http://www.pelvatra.com/schema/basin-cred/se";

	private java.lang.String xmlName;

	/**
	 * Field identity.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	/**
	 * Field elementDefinition.
	 */
	private boolean elementDefinition;

	/**
	 * This is the element name of each list entry, the same text passed to the field descriptor
	 * below.
	 */
	public static final java.lang.String TSSSTREETEVENTSCREDENTIALS = "TSSStreetEventsCredentials";


	// ----------------/
	// - Constructors -/
	// ----------------/

	public TSSStreetEventsCredentialsListDescriptor() {
		super();
		this.xmlName = "TSSStreetEventsCredentialsList";
		this.elementDefinition = true;


		//-- set grouping compositor
		setCompositorAsSequence();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
		org.exolab.castor.mapping.FieldHandler			  handler        = null;
		org.exolab.castor.xml.FieldValidator               fieldValidator = null;

		//-- initialize element descriptors

		//-- _TSSStreetEventsCredentialsList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSStreetEventsCredentials.class, "_TSSStreetEventsCredentialsList", "TSSStreetEventsCredentials", org.exolab.castor.xml.NodeType.Element);
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			public Object getValue( Object object ) 
					throws IllegalStateException
					{
				TSSStreetEventsCredentialsList target = (TSSStreetEventsCredentialsList) object;
				// Marshalling reads the entries through the array getter, so it works on a copy of
				// the list.
				return target.getTSSStreetEventsCredentials();
					}
			public void setValue( Object object, Object value) 
					throws IllegalStateException, IllegalArgumentException
					{
				try {
					TSSStreetEventsCredentialsList target = (TSSStreetEventsCredentialsList) object;
					// Unmarshalling calls this once per child element, appending entries in
					// document order.
					target.addTSSStreetEventsCredentials( (com.pelvatra.basin.encoding.TSSStreetEventsCredentials) value);
				} catch (Exception ex) {
					// Any failure is rethrown carrying only the message text of the original
					// exception.
					throw new IllegalStateException(ex.toString());
				}
					}
			public Object newInstance( Object parent ) {
				// Supplies an empty record for Castor to fill from each child element.
				return new com.pelvatra.basin.encoding.TSSStreetEventsCredentials();
			}
				} );
		desc.setHandler(handler);
		desc.setNameSpaceURI(nsURI);
		// Multivalued tells Castor to marshal every list entry as its own child element.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		//-- validation code for: _TSSStreetEventsCredentialsList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		{ //-- local scope
			// A list with no entries is valid.
			fieldValidator.setMinOccurs(0);
		}
		desc.setValidator(fieldValidator);
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode(
	)
	{
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return the extends
	 */
	public org.exolab.castor.mapping.ClassDescriptor getExtends(
	)
	{
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return the identity field, null if this class has no
	 * identity.
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity(
	)
	{
		// identity is never assigned in this class, so this returns null.
		return identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	 */
	public java.lang.Class getJavaClass(
	)
	{
		return com.pelvatra.basin.encoding.TSSStreetEventsCredentialsList.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling as XML.
	 */
	public java.lang.String getNameSpacePrefix(
	)
	{
		return nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and
	 * unmarshaling as XML.
	 */
	public java.lang.String getNameSpaceURI(
	)
	{
		return nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described by this
	 * ClassDescriptor.
	 */
	public org.exolab.castor.xml.TypeValidator getValidator(
	)
	{
		// The descriptor serves as its own type validator.
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	 */
	public java.lang.String getXMLName(
	)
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
	public boolean isElementDefinition(
	)
	{
		return elementDefinition;
	}

}
