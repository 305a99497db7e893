package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSMorganStanleyKeys.
 */
public class TSSMorganStanleyKeys extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _privateKey;

    private java.lang.String _signatureKey;

    private java.lang.String _passPhrase;

    private java.util.List _extractsList;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSMorganStanleyKeys() {
        super();
        // The extracts list starts empty, never null. Every list method below relies on that
        // unless setExtractsAsReference later replaces it.
        this._extractsList = new java.util.LinkedList();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vExtracts
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addExtracts(java.lang.String vExtracts)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null are stored as given, since LinkedList accepts
        // both.
        this._extractsList.add(vExtracts);
    }

    /**
     * 
     * 
     * @param index
     * @param vExtracts
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addExtracts(int index, java.lang.String vExtracts)
    throws java.lang.IndexOutOfBoundsException {
        // LinkedList accepts index == size and appends there. With 3 extracts, index 3 appends
        // while index 4 throws IndexOutOfBoundsException.
        this._extractsList.add(index, vExtracts);
    }

    public void removeAllExtracts() {
        // Delegates to clearExtracts(), so the two methods always behave alike.
        this.clearExtracts();
    }

    public void clearExtracts() {
        this._extractsList.clear();
    }

    /**
     * Method enumerateExtracts.
     * 
     * @return an Enumeration over all
     * java.lang.String elements
     */
    public java.util.Enumeration enumerateExtracts() {
        // The enumeration walks the live list. Changing the list while enumerating can make the
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._extractsList.iterator());
    }

    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass comparison runs first; if it rejects, none of the keys or extracts are
        // compared.
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSMorganStanleyKeys) {
        
            TSSMorganStanleyKeys temp = (TSSMorganStanleyKeys)obj;
            if (this._privateKey != null) {
                if (temp._privateKey == null) return false;
                else if (!(this._privateKey.equals(temp._privateKey))) 
                    return false;
            }
            else if (temp._privateKey != null)
                return false;
            if (this._signatureKey != null) {
                if (temp._signatureKey == null) return false;
                else if (!(this._signatureKey.equals(temp._signatureKey))) 
                    return false;
            }
            else if (temp._signatureKey != null)
                return false;
            if (this._passPhrase != null) {
                if (temp._passPhrase == null) return false;
                else if (!(this._passPhrase.equals(temp._passPhrase))) 
                    return false;
            }
            else if (temp._passPhrase != null)
                return false;
            // List.equals compares element by element in order, so the same extracts in a
            // different order make the objects unequal.
            if (this._extractsList != null) {
                if (temp._extractsList == null) return false;
                else if (!(this._extractsList.equals(temp._extractsList))) 
                    return false;
            }
            else if (temp._extractsList != null)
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
     * @return the value of the java.lang.String at the given index
     */
    public java.lang.String getExtracts(int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._extractsList.size()) {
            throw new IndexOutOfBoundsException();
        }
        
        // This cast throws ClassCastException if a non-String entered the list through
        // getExtractsAsReference or setExtractsAsReference.
        return (java.lang.String) _extractsList.get(index);
    }

    /**
     * Method getExtracts.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public java.lang.String[] getExtracts() {
        int size = this._extractsList.size();
        // The array is new, so changing its slots leaves the list untouched. An empty list gives a
        // zero-length array, never null.
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String) this._extractsList.get(index);
        }
        return mArray;
    }

    /**
     * Method getExtractsAsReference.Returns a reference to
     * 'extracts'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getExtractsAsReference() {
        // Returns the backing list itself. Edits made through it change this object and skip the
        // String casts done by setExtractsList.
        return this._extractsList;
    }

    /**
     * Method getExtractsCount.
     * 
     * @return the size of this collection
     */
    public int getExtractsCount() {
        return this._extractsList.size();
    }

    /**
     * Returns the value of field 'passPhrase'.
     * 
     * @return the value of field 'passPhrase'.
     */
    public java.lang.String getPassPhrase() {
        return this._passPhrase;
    }

    /**
     * Returns the value of field 'privateKey'.
     * 
     * @return the value of field 'privateKey'.
     */
    public java.lang.String getPrivateKey() {
        return this._privateKey;
    }

    /**
     * Returns the value of field 'signatureKey'.
     * 
     * @return the value of field 'signatureKey'.
     */
    public java.lang.String getSignatureKey() {
        return this._signatureKey;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException is turned into false; any other exception thrown during
            // validation still propagates.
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

    public boolean removeExtracts(java.lang.String vExtracts) {
        // Removes only the first element equal to the argument, so a later duplicate stays.
        // Returns false when nothing matched.
        boolean removed = _extractsList.remove(vExtracts);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vExtracts
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setExtracts(int index, java.lang.String vExtracts)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._extractsList.size()) {
            // set needs an existing element. With 3 extracts, index 3 is rejected here even though
            // addExtracts(3, ...) would append.
            throw new IndexOutOfBoundsException();
        }
        
        this._extractsList.set(index, vExtracts);
    }

    public void setExtracts(java.lang.String[] extractsArray) {
        //-- copy array
        _extractsList.clear();
        
        // The list is cleared before length is read, so a null array leaves the list empty and
        // then throws NullPointerException.
        for (int i = 0; i < extractsArray.length; i++) {
                this._extractsList.add(extractsArray[i]);
        }
    }

    /**
     * Sets the value of 'extracts' by copying the given List.
     * All elements will be checked for type safety.
     * 
     * @param extractsList the List to copy.
     */
    public void setExtractsList(java.util.List extractsList) {
        // copy list
        this._extractsList.clear();
        
        // Passing the list returned by getExtractsAsReference() copies nothing, because the clear
        // above has already emptied it.
        for (int i = 0; i < extractsList.size(); i++) {
            // A non-String element throws ClassCastException partway through, leaving only the
            // elements copied before it.
            this._extractsList.add((java.lang.String)extractsList.get(i));
        }
    }

    /**
     * Sets the value of 'extracts' by setting it to the given
     * List. No type checking is performed.
     * 
     * @param extractsList the List to set.
     */
    public void setExtractsAsReference(java.util.List extractsList) {
        // Afterwards the caller and this object share one list, so later add or clear calls here
        // change the caller's list too. A null list makes every list method except equals throw
        // NullPointerException.
        this._extractsList = extractsList;
    }

    /**
     * Sets the value of field 'passPhrase'.
     * 
     * @param passPhrase the value of field 'passPhrase'.
     */
    public void setPassPhrase(java.lang.String passPhrase) {
        this._passPhrase = passPhrase;
    }

    /**
     * Sets the value of field 'privateKey'.
     * 
     * @param privateKey the value of field 'privateKey'.
     */
    public void setPrivateKey(java.lang.String privateKey) {
        this._privateKey = privateKey;
    }

    /**
     * Sets the value of field 'signatureKey'.
     * 
     * @param signatureKey the value of field 'signatureKey'.
     */
    public void setSignatureKey(java.lang.String signatureKey) {
        this._signatureKey = signatureKey;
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
     * com.pelvatra.basin.encoding.TSSMorganStanleyKeys
     */
    public static com.pelvatra.basin.encoding.TSSMorganStanleyKeys unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the reader. The extracts list it fills is the one
        // created by the constructor unless Castor replaces it.
        return (com.pelvatra.basin.encoding.TSSMorganStanleyKeys) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSMorganStanleyKeys.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so no state carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
