package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Wraps a session ID, a login ID and an ordered list of TSSConfig entries for marshalling as one
 * document.
 */
public class TSSConfigList extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _sessionID;

    private java.lang.String _loginID;

    /**
     * The list is created at declaration, so it is never null unless setTSSConfigAsReference
     * installs null.
     */
    private java.util.List _TSSConfigList = new java.util.LinkedList();


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSConfigList() {
        super();
    } //-- com.pelvatra.basin.encoding.TSSConfigList()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vTSSConfig
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addTSSConfig(
            TSSConfig vTSSConfig)
    throws java.lang.IndexOutOfBoundsException {
        // Null and duplicate entries are accepted as given.
        _TSSConfigList.add(vTSSConfig);
    } //-- void addTSSConfig(TSSConfig) 

    /**
     * 
     * 
     * @param index
     * @param vTSSConfig
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addTSSConfig(
            int index,
            TSSConfig vTSSConfig)
    throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 to size inclusive, and size appends.
        _TSSConfigList.add(index, vTSSConfig);
    } //-- void addTSSConfig(int, TSSConfig) 

    /**
     * Method removeAllTSSConfig
     */
    public void removeAllTSSConfig(
    ) {
        clearTSSConfig();
    } //-- void removeAllTSSConfig() 

    /**
     * Method clearTSSConfig
     */
    public void clearTSSConfig(
    ) {
        _TSSConfigList.clear();
    } //-- void clearTSSConfig() 

    /**
     * Method enumerateTSSConfig
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateTSSConfig(
    ) {
        // The enumeration wraps a live iterator. Changing the list while enumerating makes the
        // default LinkedList's iterator fail.
        return new org.exolab.castor.util.IteratorEnumeration(_TSSConfigList.iterator());
    } //-- java.util.Enumeration enumerateTSSConfig() 

    /**
     * Method equals
     * 
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(
            java.lang.Object obj) {
        if ( this == obj )
            return true;
        // The superclass check must pass before any field is compared.
        if (!super.equals(obj)) {
            return false;
        }
        
        if (obj instanceof TSSConfigList) {
        
            TSSConfigList temp = (TSSConfigList)obj;
            if (this._sessionID != null) {
                if (temp._sessionID == null) return false;
                else if (!(this._sessionID.equals(temp._sessionID))) 
                    return false;
            }
            else if (temp._sessionID != null)
                return false;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID))) 
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            // Each element is compared with TSSConfig.equals, in order. Reordered but equal
            // entries compare unequal.
            if (this._TSSConfigList != null) {
                if (temp._TSSConfigList == null) return false;
                else if (!(this._TSSConfigList.equals(temp._TSSConfigList))) 
                    return false;
            }
            else if (temp._TSSConfigList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'loginID'.
     * 
     * @return the value of field 'LoginID'.
     */
    public java.lang.String getLoginID(
    ) {
        return this._loginID;
    } //-- java.lang.String getLoginID() 

    /**
     * Returns the value of field 'sessionID'.
     * 
     * @return the value of field 'SessionID'.
     */
    public java.lang.String getSessionID(
    ) {
        return this._sessionID;
    } //-- java.lang.String getSessionID() 

    /**
     * Method getTSSConfig
     * 
     * @param index
     * @return TSSConfig
     * @throws java.lang.IndexOutOfBoundsException
     */
    public TSSConfig getTSSConfig(
            int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSConfigList.size())) {
            // The explicit check throws before the list is touched, with no message.
            throw new IndexOutOfBoundsException();
        }
        
        return (TSSConfig) _TSSConfigList.get(index);
    } //-- TSSConfig getTSSConfig(int) 

    /**
     * Method getTSSConfig
     * 
     * @return TSSConfig[]
     */
    public TSSConfig[] getTSSConfig(
    ) {
        // This is a shallow snapshot. The array is new, but it holds the same TSSConfig objects,
        // so changes to them show here.
        int size = _TSSConfigList.size();
        TSSConfig[] mArray = new TSSConfig[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSConfig) _TSSConfigList.get(index);
        }
        return mArray;
    } //-- TSSConfig[] getTSSConfig() 

    /**
     * Method getTSSConfigAsReference
     * 
     * @return List
     */
    public java.util.List getTSSConfigAsReference(
    ) {
        // The live list is returned, and changes to it change this object.
        return _TSSConfigList;
    } //-- java.util.List getTSSConfigAsReference() 

    /**
     * Method getTSSConfigCount
     * 
     * @return int
     */
    public int getTSSConfigCount(
    ) {
        return _TSSConfigList.size();
    } //-- int getTSSConfigCount() 

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    @Override
	public void marshal(
            java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try
        {
        	Marshaller m = new Marshaller(out);
        	// ValidationOverride.validate() decides whether output is validated before it is
        	// written.
        	m.setValidation(ValidationOverride.validate());
        	
            m.marshal(this);
        }
        catch (java.io.IOException e) { throw new org.exolab.castor.xml.MarshalException(); }
        
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(
            org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try
        {
        	Marshaller m = new Marshaller(handler);
        	m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) { throw new org.exolab.castor.xml.MarshalException(); }
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSConfig
     * 
     * @param vTSSConfig
     * @return boolean
     */
    public boolean removeTSSConfig(
            TSSConfig vTSSConfig) {
        // This removes the first entry equal under TSSConfig.equals, not only the same instance.
        boolean removed = _TSSConfigList.remove(vTSSConfig);
        return removed;
    } //-- boolean removeTSSConfig(TSSConfig) 

    /**
     * Sets the value of field 'loginID'.
     * 
     * @param loginID the value of field 'loginID'.
     */
    public void setLoginID(
            java.lang.String loginID) {
        this._loginID = loginID;
    } //-- void setLoginID(java.lang.String) 

    /**
     * Sets the value of field 'sessionID'.
     * 
     * @param sessionID the value of field 'sessionID'.
     */
    public void setSessionID(
            java.lang.String sessionID) {
        this._sessionID = sessionID;
    } //-- void setSessionID(java.lang.String) 

    /**
     * 
     * 
     * @param index
     * @param vTSSConfig
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setTSSConfig(
            int index,
            TSSConfig vTSSConfig)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _TSSConfigList.size())) {
            // The index must already exist: 0 to size-1.
            throw new IndexOutOfBoundsException();
        }
        _TSSConfigList.set(index, vTSSConfig);
    } //-- void setTSSConfig(int, TSSConfig) 

    /**
     * 
     * 
     * @param TSSConfigArray
     */
    public void setTSSConfig(
            TSSConfig[] TSSConfigArray) {
        //-- copy array
        _TSSConfigList.clear();
        // The list is cleared before the loop. A null array throws after the list is already
        // empty.
        for (int i = 0; i < TSSConfigArray.length; i++) {
            _TSSConfigList.add(TSSConfigArray[i]);
        }
    } //-- void setTSSConfig(TSSConfig[]) 

    /**
     * Sets the value of 'TSSConfigList' by copying the given List.
     * 
     * @param TSSConfigCollection the List to copy.
     */
    public void setTSSConfigList(
            java.util.List TSSConfigCollection) {
        // Passing this object's own list from getTSSConfigAsReference empties it here, so nothing
        // is copied.
        _TSSConfigList.clear();
        for (int i = 0; i < TSSConfigCollection.size(); i++) {
            // A non-TSSConfig element throws ClassCastException partway, and the earlier entries
            // remain.
            _TSSConfigList.add((TSSConfig)TSSConfigCollection.get(i));
        }
    } //-- void setTSSConfigList(java.util.List) 

    /**
     * Method setTSSConfigAsReference
     * 
     * @param TSSConfigCollection
     */
    public void setTSSConfigAsReference(
            java.util.List TSSConfigCollection) {
        // The caller's list is adopted, not copied, and can hold anything, including null.
        _TSSConfigList = TSSConfigCollection;
    } //-- void setTSSConfigAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     * @return TSSConfigList
     */
    public static com.pelvatra.basin.encoding.TSSConfigList unmarshal(
            java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Each call builds a new instance from the reader, using the class's Castor mapping.
        return (com.pelvatra.basin.encoding.TSSConfigList) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSConfigList.class, reader);
    } //-- TSSConfigList unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
