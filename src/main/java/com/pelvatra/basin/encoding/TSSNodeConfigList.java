package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSNodeConfigList.
 */
public class TSSNodeConfigList extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.util.List _TSSNodeConfigList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSNodeConfigList() {
        super();
        // Starts empty, never null, unless setTSSNodeConfigAsReference later replaces it.
        this._TSSNodeConfigList = new java.util.LinkedList();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vTSSNodeConfig
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSNodeConfig(com.pelvatra.basin.encoding.TSSNodeConfig vTSSNodeConfig)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null are stored as given.
        this._TSSNodeConfigList.add(vTSSNodeConfig);
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSNodeConfig
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSNodeConfig(int index, com.pelvatra.basin.encoding.TSSNodeConfig vTSSNodeConfig)
    throws java.lang.IndexOutOfBoundsException {
        // With 2 configs, index 2 appends and index 3 throws IndexOutOfBoundsException.
        this._TSSNodeConfigList.add(index, vTSSNodeConfig);
    }

    public void removeAllTSSNodeConfig() {
        this.clearTSSNodeConfig();
    }

    public void clearTSSNodeConfig() {
        this._TSSNodeConfigList.clear();
    }

    /**
     * Method enumerateTSSNodeConfig.
     * 
     * @return an Enumeration over all
     * com.pelvatra.basin.encoding.TSSNodeConfig elements
     */
    public java.util.Enumeration enumerateTSSNodeConfig() {
        // The enumeration walks the live list. Changing the list meanwhile can make the iterator
        // throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSNodeConfigList.iterator());
    }

    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSNodeConfigList) {
        
            TSSNodeConfigList temp = (TSSNodeConfigList)obj;
            // Elements are compared in order with TSSNodeConfig.equals, so the same addresses in
            // another order make the lists unequal.
            if (this._TSSNodeConfigList != null) {
                if (temp._TSSNodeConfigList == null) return false;
                else if (!(this._TSSNodeConfigList.equals(temp._TSSNodeConfigList))) 
                    return false;
            }
            else if (temp._TSSNodeConfigList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * com.pelvatra.basin.encoding.TSSNodeConfig at the given
     * index
     */
    public com.pelvatra.basin.encoding.TSSNodeConfig getTSSNodeConfig(int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._TSSNodeConfigList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // This cast throws ClassCastException if another type entered through the reference
        // methods.
        return (com.pelvatra.basin.encoding.TSSNodeConfig) _TSSNodeConfigList.get(index);
    }

    /**
     * Method getTSSNodeConfig.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public com.pelvatra.basin.encoding.TSSNodeConfig[] getTSSNodeConfig() {
        int size = this._TSSNodeConfigList.size();
        // The array is new, but its TSSNodeConfig objects are the ones held in the list. Changing
        // one through the array changes this list's element.
        com.pelvatra.basin.encoding.TSSNodeConfig[] mArray = new com.pelvatra.basin.encoding.TSSNodeConfig[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSNodeConfig) this._TSSNodeConfigList.get(index);
        }
        return mArray;
    }

    /**
     * Method getTSSNodeConfigAsReference.Returns a reference to
     * '_TSSNodeConfigList'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getTSSNodeConfigAsReference() {
        // Returns the backing list itself. Edits made through it change this object and skip the
        // casts done by setTSSNodeConfigList.
        return this._TSSNodeConfigList;
    }

    /**
     * Method getTSSNodeConfigCount.
     * 
     * @return the size of this collection
     */
    public int getTSSNodeConfigCount() {
        return this._TSSNodeConfigList.size();
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether validation runs before writing follows ValidationOverride.validate() at each
            // call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException while writing is reported as a MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public boolean removeTSSNodeConfig(com.pelvatra.basin.encoding.TSSNodeConfig vTSSNodeConfig) {
        // Matching uses TSSNodeConfig.equals, so an equal config, not only the same object, is
        // removed. Only the first match goes.
        boolean removed = _TSSNodeConfigList.remove(vTSSNodeConfig);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSNodeConfig
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSNodeConfig(int index, com.pelvatra.basin.encoding.TSSNodeConfig vTSSNodeConfig)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._TSSNodeConfigList.size()) {
            // set needs an existing element. With 2 configs, index 2 is rejected here though
            // addTSSNodeConfig(2, ...) would append.
            throw new IndexOutOfBoundsException();
        }
        
        this._TSSNodeConfigList.set(index, vTSSNodeConfig);
    }

    public void setTSSNodeConfig(com.pelvatra.basin.encoding.TSSNodeConfig[] TSSNodeConfigArray) {
        //-- copy array
        _TSSNodeConfigList.clear();
        
        // The list is cleared before length is read, so a null array leaves it empty and then
        // throws NullPointerException.
        for (int i = 0; i < TSSNodeConfigArray.length; i++) {
                this._TSSNodeConfigList.add(TSSNodeConfigArray[i]);
        }
    }

    /**
     * Sets the value of 'TSSNodeConfig' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param TSSNodeConfigList the List to copy.
     */
    public void setTSSNodeConfigList(java.util.List TSSNodeConfigList) {
        // copy list
        this._TSSNodeConfigList.clear();
        
        // Passing the list returned by getTSSNodeConfigAsReference() copies nothing, because the
        // clear above has already emptied it.
        for (int i = 0; i < TSSNodeConfigList.size(); i++) {
            // An element of another type throws ClassCastException partway through, leaving only
            // the elements copied before it.
            this._TSSNodeConfigList.add((com.pelvatra.basin.encoding.TSSNodeConfig)TSSNodeConfigList.get(i));
        }
    }

    /**
     * Sets the value of '_TSSNodeConfigList' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param TSSNodeConfigList the List to set.
     */
    public void setTSSNodeConfigAsReference(java.util.List TSSNodeConfigList) {
        // Afterwards the caller and this object share one list, so later changes made here show in
        // the caller's list. A null list makes every list method except equals throw
        // NullPointerException.
        this._TSSNodeConfigList = TSSNodeConfigList;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSNodeConfigList
     */
    public static com.pelvatra.basin.encoding.TSSNodeConfigList unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance and fills the list it holds from the reader.
        return (com.pelvatra.basin.encoding.TSSNodeConfigList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSNodeConfigList.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
