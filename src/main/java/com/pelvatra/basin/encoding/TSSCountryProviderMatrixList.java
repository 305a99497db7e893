package com.pelvatra.basin.encoding;

/**
 * An ordered list of TSSCountryProviderMatrix entries. The List is untyped, so only the casts on
 * read enforce the element type.
 */
public class TSSCountryProviderMatrixList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

	/**
     * Field _TSSCountryProviderMatrixList
     */
    private java.util.List _TSSCountryProviderMatrixList;

    public TSSCountryProviderMatrixList() {
        super();
        // Starts empty and not null. Only setTSSCountryProviderMatrixAsReference can replace it,
        // with null included.
        this._TSSCountryProviderMatrixList = new java.util.LinkedList();
    }

    /**
     * 
     * 
     * @param vTSSCountryProviderMatrix
     */
    public void addTSSCountryProviderMatrix(final com.pelvatra.basin.encoding.TSSCountryProviderMatrix vTSSCountryProviderMatrix) throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null are accepted.
        this._TSSCountryProviderMatrixList.add(vTSSCountryProviderMatrix);
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSCountryProviderMatrix
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addTSSCountryProviderMatrix(final int index, final com.pelvatra.basin.encoding.TSSCountryProviderMatrix vTSSCountryProviderMatrix) throws java.lang.IndexOutOfBoundsException {
        // Valid indexes run from 0 up to and including the current size. An index equal to size
        // appends.
        this._TSSCountryProviderMatrixList.add(index, vTSSCountryProviderMatrix);
    }

    /**
     * Same effect as clearTSSCountryProviderMatrix.
     */
    public void removeAllTSSCountryProviderMatrix() {
        this.clearTSSCountryProviderMatrix();
    }

    public void clearTSSCountryProviderMatrix() {
        this._TSSCountryProviderMatrixList.clear();
    }

    /**
     * Method enumerateTSSCountryProviderMatrix.
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateTSSCountryProviderMatrix() {
        // Walks the live list. Changing the list while enumerating can make the underlying
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSCountryProviderMatrixList.iterator());
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return boolean
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (!super.equals(obj)) {
            return false;
        }

        if (obj instanceof TSSCountryProviderMatrixList) {
            TSSCountryProviderMatrixList temp = (TSSCountryProviderMatrixList)obj;
            // Entries are compared in order with their own equals, so the same items in a
            // different order are unequal.
            if (this._TSSCountryProviderMatrixList != null) {
                if (temp._TSSCountryProviderMatrixList == null) return false;
                else if (!(this._TSSCountryProviderMatrixList.equals(temp._TSSCountryProviderMatrixList))) 
                    return false;
            }
            else if (temp._TSSCountryProviderMatrixList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getTSSCountryProviderMatrix.
     * 
     * @param index
     * @return TSSCountryProviderMatrix
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.pelvatra.basin.encoding.TSSCountryProviderMatrix getTSSCountryProviderMatrix(final int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._TSSCountryProviderMatrixList.size()) {
            // Checked before the list is touched. Unlike add(int, ...), an index equal to size is
            // rejected here.
            throw new IndexOutOfBoundsException();
        }

        return (com.pelvatra.basin.encoding.TSSCountryProviderMatrix) _TSSCountryProviderMatrixList.get(index);
    }

    /**
     * Method getTSSCountryProviderMatrix.Returns the
     * contents of the collection in an Array.
     * 
     * @return TSSCountryProviderMatrix[]
     */
    public com.pelvatra.basin.encoding.TSSCountryProviderMatrix[] getTSSCountryProviderMatrix() {
        int size = this._TSSCountryProviderMatrixList.size();
        // A new array is built on each call, so replacing its slots leaves the list unchanged. The
        // entries themselves are the same objects.
        com.pelvatra.basin.encoding.TSSCountryProviderMatrix[] mArray = new com.pelvatra.basin.encoding.TSSCountryProviderMatrix[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSCountryProviderMatrix) _TSSCountryProviderMatrixList.get(index);
        }
        return mArray;
    }

    /**
     * Method getTSSCountryProviderMatrixAsReference.Returns
     * a reference to 'this._TSSCountryProviderMatrixList'.
     * No type checking is performed on any modifications to
     * the List.
     * 
     * @return List
     */
    public java.util.List getTSSCountryProviderMatrixAsReference() {
        // Returns the live list. Changes made by callers show up here, and a non-matrix element
        // only fails at a later cast.
        return this._TSSCountryProviderMatrixList;
    }

    /**
     * Method getTSSCountryProviderMatrixCount.
     * 
     * @return the size of this collection
     */
    public int getTSSCountryProviderMatrixCount() {
        return this._TSSCountryProviderMatrixList.size();
    }

    /**
     * @return boolean
     */
    public boolean isValid() {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Marshals this object to the given writer.
     *
     * @param out
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
    }

    /**
     * Method removeTSSCountryProviderMatrix.
     * 
     * @param vTSSCountryProviderMatrix
     * @return true if the object was removed from the collection.
     */
    public boolean removeTSSCountryProviderMatrix(final com.pelvatra.basin.encoding.TSSCountryProviderMatrix vTSSCountryProviderMatrix) {
        // Removes the first entry that matches by equals, not by identity. Returns false when
        // nothing matches.
        boolean removed = _TSSCountryProviderMatrixList.remove(vTSSCountryProviderMatrix);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vTSSCountryProviderMatrix
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setTSSCountryProviderMatrix(final int index, final com.pelvatra.basin.encoding.TSSCountryProviderMatrix vTSSCountryProviderMatrix) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._TSSCountryProviderMatrixList.size()) {
            throw new IndexOutOfBoundsException();
        }

        // Replaces the entry at index rather than inserting, so the count stays the same.
        this._TSSCountryProviderMatrixList.set(index, vTSSCountryProviderMatrix);
    }

    /**
     * 
     * 
     * @param TSSCountryProviderMatrixArray
     */
    public void setTSSCountryProviderMatrix(final com.pelvatra.basin.encoding.TSSCountryProviderMatrix[] TSSCountryProviderMatrixArray) {
        //-- copy array
        _TSSCountryProviderMatrixList.clear();

        // A null array throws NullPointerException after the list has already been cleared, which
        // leaves it empty.
        for (int i = 0; i < TSSCountryProviderMatrixArray.length; i++) {
            this._TSSCountryProviderMatrixList.add(TSSCountryProviderMatrixArray[i]);
        }
    }

    /**
     * Sets the value of '_TSSCountryProviderMatrixList' by
     * copying the given List. All elements will be checked for
     * type safety.
     * 
     * @param TSSCountryProviderMatrixCollection the List
     * to copy.
     */
    public void setTSSCountryProviderMatrixList(final java.util.List TSSCountryProviderMatrixCollection) {
        this._TSSCountryProviderMatrixList.clear();
        for (int i = 0; i < TSSCountryProviderMatrixCollection.size(); i++) {
            // Each element is cast as it is copied. A foreign element throws ClassCastException
            // part way, leaving only the entries before it in the list.
            this._TSSCountryProviderMatrixList.add((TSSCountryProviderMatrix) TSSCountryProviderMatrixCollection.get(i));
        }
    }

    /**
     * Sets the value of '_TSSCountryProviderMatrixList' by
     * setting it to the given List. No type checking is
     * performed.
     * 
     * @param TSSCountryProviderMatrixCollection
     */
    public void setTSSCountryProviderMatrixAsReference(final java.util.List TSSCountryProviderMatrixCollection) {
        // Shares the caller's list without copying, so later changes on either side show on both.
        // Passing null makes the other methods throw NullPointerException.
        this._TSSCountryProviderMatrixList = TSSCountryProviderMatrixCollection;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return TSSCountryProviderMatrixList
     */
    public static com.pelvatra.basin.encoding.TSSCountryProviderMatrixList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSCountryProviderMatrixList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCountryProviderMatrixList.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
			m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
			m.marshal(this);
		} catch (java.io.IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
	}

}
