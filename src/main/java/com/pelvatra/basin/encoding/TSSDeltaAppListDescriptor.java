package com.pelvatra.basin.encoding;

/**
 * Class TSSDeltaAppListDescriptor.
 */
public class TSSDeltaAppListDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

	private java.lang.String nsPrefix;

	private java.lang.String nsURI;

	private java.lang.String xmlName;

	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	/**
	 * Field TSSDELTAAPP.
	**/
	public static final java.lang.String TSSDELTAAPP = "TSSDeltaApp";

	private boolean elementDefinition;


      //----------------/
     //- Constructors -/
    //----------------/

	public TSSDeltaAppListDescriptor() 
	{
		super();
		// This must match the root element name for unmarshal to map a document to
		// TSSDeltaAppList.
		xmlName = "TSSDeltaAppList";
		elementDefinition = true;

		//-- set grouping compositor
		setCompositorAsSequence();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
		org.exolab.castor.mapping.FieldHandler             handler        = null;
		org.exolab.castor.xml.FieldValidator               fieldValidator = null;

		//-- Set namespace
		nsURI = "http://www.pelvatra.com/schema/delta";
		//-- _TSSDeltaAppList
		desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(com.pelvatra.basin.encoding.TSSDeltaApp.class, "_TSSDeltaAppList", "TSSDeltaApp", org.exolab.castor.xml.NodeType.Element);
		handler = (new org.exolab.castor.xml.XMLFieldHandler() {
			public java.lang.Object getValue( java.lang.Object object ) 
				throws IllegalStateException
			{
				TSSDeltaAppList target = (TSSDeltaAppList) object;
				// The marshaller gets an array copy, so it walks a snapshot rather than the live
				// list.
				return target.getTSSDeltaApp();
			}
			public void setValue( java.lang.Object object, java.lang.Object value) 
				throws IllegalStateException, IllegalArgumentException
			{
				try {
					TSSDeltaAppList target = (TSSDeltaAppList) object;
					// Called once for each TSSDeltaApp element while unmarshalling. Each value is
					// appended, so document order is kept. Any failure, including a wrong value
					// type, is rethrown as IllegalStateException carrying only the message text.
					target.addTSSDeltaApp( (com.pelvatra.basin.encoding.TSSDeltaApp) value);
				} catch (Exception ex) {
					throw new IllegalStateException(ex.toString());
				}
			}
			public java.lang.Object newInstance( java.lang.Object parent ) {
				// A new, empty TSSDeltaApp is made for each child element before it is filled.
				return new com.pelvatra.basin.encoding.TSSDeltaApp();
			}
		} );
		desc.setHandler(handler);
		desc.setNameSpaceURI("http://www.pelvatra.com/schema/delta");
		// Multivalued means the handler is called per element rather than once for the whole list.
		desc.setMultivalued(true);
		addFieldDescriptor(desc);

		//-- validation code for: _TSSDeltaAppList
		fieldValidator = new org.exolab.castor.xml.FieldValidator();
		// With a minimum of 0 an empty list is valid. No maximum is set.
		fieldValidator.setMinOccurs(0);
		desc.setValidator(fieldValidator);
	} //-- com.pelvatra.basin.encoding.TSSDeltaAppListDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return the access mode specified for this class.
	**/
	public org.exolab.castor.mapping.AccessMode getAccessMode()
	{
		// Null means no access mode is given for this class.
		return null;
	} //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

	/**
	 * Method getExtends.
	 * 
	 * @return the extends element defined in the XML Schema for
	 * this class.
	**/
	public org.exolab.castor.mapping.ClassDescriptor getExtends()
	{
		// Null means the type extends no other described class.
		return null;
	} //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

	/**
	 * Method getIdentity.
	 * 
	 * @return the identity field, null if this class has no
	 * identity.
	**/
	public org.exolab.castor.mapping.FieldDescriptor getIdentity()
	{
		// identity is never assigned, so this class has no identity field.
		return identity;
	} //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

	/**
	 * Method getJavaClass.
	 * 
	 * @return the Java class represented by this descriptor.
	**/
	public java.lang.Class getJavaClass()
	{
		return com.pelvatra.basin.encoding.TSSDeltaAppList.class;
	} //-- java.lang.Class getJavaClass() 

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return the namespace prefix to use when marshaling as XML.
	**/
	public java.lang.String getNameSpacePrefix()
	{
		// nsPrefix is never assigned, so this is null and the marshaller chooses the prefix.
		return nsPrefix;
	} //-- java.lang.String getNameSpacePrefix() 

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return the namespace URI used when marshaling and
	 * unmarshaling as XML.
	**/
	public java.lang.String getNameSpaceURI()
	{
		return nsURI;
	} //-- java.lang.String getNameSpaceURI() 

	/**
	 * Method getValidator.
	 * 
	 * @return a specific validator for the class described by this
	 * ClassDescriptor.
	**/
	public org.exolab.castor.xml.TypeValidator getValidator()
	{
		// The descriptor acts as its own type validator, using the field validators set in the
		// constructor.
		return this;
	} //-- org.exolab.castor.xml.TypeValidator getValidator() 

	/**
	 * Method getXMLName.
	 * 
	 * @return the XML Name for the Class being described.
	**/
	public java.lang.String getXMLName()
	{
		return xmlName;
	} //-- java.lang.String getXMLName() 

	/**
	 * Method isElementDefinition.
	 * 
	 * @return true if XML schema definition of this Class is that
	 * of a global
	 * element or element with anonymous type definition.
	**/
	public boolean isElementDefinition()
	{
		return elementDefinition;
	} //-- boolean isElementDefinition() 

}
