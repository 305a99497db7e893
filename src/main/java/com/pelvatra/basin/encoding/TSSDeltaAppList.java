package com.pelvatra.basin.encoding;

/**
 * Class TSSDeltaAppList.
 */
public class TSSDeltaAppList extends com.pelvatra.basin.MarshalledObject 
implements java.io.Serializable
{
	/**
	 * The backing list may be replaced with a caller's list, or with null, through
	 * setTSSDeltaAppAsReference. Because of that, equals allows for null here and nothing forces
	 * the element type.
	 */
	private java.util.List _TSSDeltaAppList;

	public TSSDeltaAppList() 
	{
		super();
		_TSSDeltaAppList = new java.util.LinkedList();
	}

	/**
	 * 
	 * 
	 * @param vTSSDeltaApp
	 * @throws java.lang.IndexOutOfBoundsException
	**/
	public void addTSSDeltaApp(TSSDeltaApp vTSSDeltaApp)
	throws java.lang.IndexOutOfBoundsException
	{
		_TSSDeltaAppList.add(vTSSDeltaApp);
	} //-- void addTSSDeltaApp(TSSDeltaApp) 

	/**
	 * 
	 * 
	 * @param index
	 * @param vTSSDeltaApp
	 * @throws java.lang.IndexOutOfBoundsException
	**/
	public void addTSSDeltaApp(int index, TSSDeltaApp vTSSDeltaApp)
	throws java.lang.IndexOutOfBoundsException
	{
		// The index may equal the size, which appends. Any larger index, or a negative one,
		// throws.
		_TSSDeltaAppList.add(index, vTSSDeltaApp);
	} //-- void addTSSDeltaApp(int, TSSDeltaApp) 

	public void removeAllTSSDeltaApp()
	{
		// Same effect as clearTSSDeltaApp.
		this.clearTSSDeltaApp();
	} //-- void removeAllTSSDeltaApp() 

	public void clearTSSDeltaApp()
	{
		_TSSDeltaAppList.clear();
	} //-- void clearTSSDeltaApp() 

	/**
	 * 
	 * 
	 * @return Enumeration
	**/
	public java.util.Enumeration enumerateTSSDeltaApp()
	{
		// The enumeration wraps the list's own iterator. Changing the list while enumerating makes
		// the LinkedList iterator fail with ConcurrentModificationException.
		return new org.exolab.castor.util.IteratorEnumeration(_TSSDeltaAppList.iterator());
	} //-- java.util.Enumeration enumerateTSSDeltaApp() 

	/**
	 * Method equals.
	 * 
	 * @param obj
	 * @return true if the objects are equal.
	**/
	@Override
	public boolean equals(java.lang.Object obj)
	{
		if ( this == obj )
			return true;
		
		// The superclass check must pass before the lists are compared at all.
		if (super.equals(obj)==false)
			return false;
		
		if (obj instanceof TSSDeltaAppList) {
			
			TSSDeltaAppList temp = (TSSDeltaAppList)obj;
			if (this._TSSDeltaAppList != null) {
				if (temp._TSSDeltaAppList == null)
					return false;
				// List.equals compares in order, so the same apps in a different order are not
				// equal.
				if (!this._TSSDeltaAppList.equals(temp._TSSDeltaAppList))
					return false;
			}
			else if (temp._TSSDeltaAppList != null)
				return false;
			return true;
		}
		return false;
	} //-- boolean equals(java.lang.Object) 

	/**
	 * 
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 * @return TSSDeltaApp
	**/
	public TSSDeltaApp getTSSDeltaApp(int index)
	throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if ((index < 0) || (index >= _TSSDeltaAppList.size())) {
			throw new IndexOutOfBoundsException();
		}

		return (TSSDeltaApp) _TSSDeltaAppList.get(index);
	} //-- TSSDeltaApp getTSSDeltaApp(int) 

	/**
	 * 
	 * 
	 * @return TSSDeltaApp
	**/
	public TSSDeltaApp[] getTSSDeltaApp()
	{
		int size = _TSSDeltaAppList.size();
		TSSDeltaApp[] mArray = new TSSDeltaApp[size];
		for (int index = 0; index < size; index++) {
			// The array is a fresh copy of the list, but the TSSDeltaApp elements in it are the
			// same objects.
			mArray[index] = (TSSDeltaApp) _TSSDeltaAppList.get(index);
		}
		return mArray;
	} //-- TSSDeltaApp[] getTSSDeltaApp() 

	/**
	 * Method getTSSDeltaAppAsReference.Returns a reference to
	 * 'TSSDeltaAppList'. No type checking is performed on any
	 * modifications to the List.
	 * 
	 * @return the reference to the List for TSSDeltaApp
	**/
	public java.util.List getTSSDeltaAppAsReference()
	{
		// This returns the live list, not a copy. Elements added through it skip the casts, so a
		// wrong type only fails later with ClassCastException in the getters.
		return _TSSDeltaAppList;
	} //-- java.util.List getTSSDeltaAppAsReference() 

	/**
	 * 
	 * 
	 * @return int
	**/
	public int getTSSDeltaAppCount()
	{
		return _TSSDeltaAppList.size();
	} //-- int getTSSDeltaAppCount() 

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	**/
	public boolean isValid()
	{
		try {
			validate();
		}
		catch (org.exolab.castor.xml.ValidationException vex) {
			// Only ValidationException becomes false; any other exception still propagates.
			return false;
		}
		return true;
	} //-- boolean isValid() 

	/**
	 * Method marshal.
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	@Override
	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		try {
			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			// Whether the marshaller validates is read from ValidationOverride.validate() on every
			// call.
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			// The IOException is rethrown as a MarshalException with no message and no cause.
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	} //-- void marshal(java.io.Writer) 

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 * @throws java.io.IOException if an IOException occurs during
	 * marshaling
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	public void marshal(org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		try {
			org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
		
	} //-- void marshal(org.xml.sax.ContentHandler) 

	/**
	 * 
	 * 
	 * @param vTSSDeltaApp
	 * @return boolean
	**/
	public boolean removeTSSDeltaApp(TSSDeltaApp vTSSDeltaApp)
	{
		// Only the first equal element is removed. Returns false and leaves the list unchanged if
		// none matches.
		boolean removed = _TSSDeltaAppList.remove(vTSSDeltaApp);
		return removed;
	} //-- boolean removeTSSDeltaApp(TSSDeltaApp) 

	/**
	 * 
	 * 
	 * @param index
	 * @param vTSSDeltaApp
	 * @throws java.lang.IndexOutOfBoundsException
	**/
	public void setTSSDeltaApp(int index, TSSDeltaApp vTSSDeltaApp)
	throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if ((index < 0) || (index >= _TSSDeltaAppList.size())) {
			throw new IndexOutOfBoundsException();
		}
		_TSSDeltaAppList.set(index, vTSSDeltaApp);
	} //-- void setTSSDeltaApp(int, TSSDeltaApp) 

	/**
	 * 
	 * 
	 * @param TSSDeltaAppArray
	**/
	public void setTSSDeltaApp(TSSDeltaApp[] TSSDeltaAppArray)
	{
		//-- copy array
		_TSSDeltaAppList.clear();

		// The list is already cleared here, so a null array leaves it empty and then throws
		// NullPointerException.
		for (int i = 0; i < TSSDeltaAppArray.length; i++) {
				_TSSDeltaAppList.add(TSSDeltaAppArray[i]);
		}
	} //-- void setTSSDeltaApp(TSSDeltaApp[]) 

	/**
	 * Sets the value of 'TSSDeltaAppList' by copying the given
	 * List. All elements will be checked for type safety.
	 * 
	 * @param TSSDeltaAppCollection List to copy.
	**/
	public void setTSSDeltaAppList(java.util.List TSSDeltaAppCollection)
	{
		_TSSDeltaAppList.clear();
		for (int i = 0; i < TSSDeltaAppCollection.size(); i++) {
			// clear runs before the loop. An element of the wrong type therefore throws
			// ClassCastException midway, leaving only the elements before it in the list.
			_TSSDeltaAppList.add((TSSDeltaApp)TSSDeltaAppCollection.get(i));
		}
	} //-- void setTSSDeltaAppList(java.util.List) 

	/**
	 * Sets the value of '_TSSDeltaAppList' by setting it to the
	 * given List. No type checking is performed.
	 * @param TSSDeltaAppCollection the List to set.
	**/
	public void setTSSDeltaAppAsReference(java.util.List TSSDeltaAppCollection)
	{
		// This stores the caller's list itself, so later changes through either reference are
		// shared. A null argument makes add, size, clear and iteration throw NullPointerException
		// later.
		_TSSDeltaAppList = TSSDeltaAppCollection;
	} //-- void setTSSDeltaAppAsReference(java.util.List) 

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 * @return TSSDeltaAppList
	**/
	public static com.pelvatra.basin.encoding.TSSDeltaAppList unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		// This reads the whole document from reader and returns a new instance. The root element
		// must match this class's descriptor.
		return (TSSDeltaAppList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSDeltaAppList.class, reader);
	} //-- TSSDeltaAppList unmarshal(java.io.Reader) 

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	**/
	public void validate()
	throws org.exolab.castor.xml.ValidationException
	{
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 

}
