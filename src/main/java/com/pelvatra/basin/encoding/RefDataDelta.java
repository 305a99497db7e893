package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class RefDataDelta.
 * 
 */
public class RefDataDelta extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/
    /**
     * Dataset version name
     */
    private java.lang.String _dataVersion;

    /**
     * Country data
     */
    private java.util.List _refDataCountryList;

    /**
     * Exchanges
     */
    private java.util.List _refDataExchangeList;

    /**
     * List of CorporateEntity
     */
    private java.util.List _refDataCorporateEntityList;

    /**
     * Securities
     */
    private java.util.List _refDataSecurityList;

    //----------------/
    //- Constructors -/
    //----------------/

    public RefDataDelta() {
        // All four lists start empty, never null, so the accessors use them without checks. Only
        // the AsReference setters can replace them.
        super();
        this._refDataCountryList = new java.util.LinkedList();
        this._refDataExchangeList = new java.util.LinkedList();
        this._refDataCorporateEntityList = new java.util.LinkedList();
        this._refDataSecurityList = new java.util.LinkedList();
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method addRefDataCorporateEntity.
     * 
     * @param vRefDataCorporateEntity
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRefDataCorporateEntity(
            final RefDataCorporateEntity vRefDataCorporateEntity)
    throws java.lang.IndexOutOfBoundsException {
        // Appends with no null or duplicate check. The unmarshaller calls this once per element it
        // reads, so the list keeps document order.
        this._refDataCorporateEntityList.add(vRefDataCorporateEntity);
    }

    /**
     * Method addRefDataCorporateEntity.
     * 
     * @param index
     * @param vRefDataCorporateEntity
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRefDataCorporateEntity(
            final int index,
            final RefDataCorporateEntity vRefDataCorporateEntity)
    throws java.lang.IndexOutOfBoundsException {
        // The index may run from 0 to the current count inclusive, and an index equal to the count
        // appends. Outside that range LinkedList throws IndexOutOfBoundsException and nothing is
        // added.
        this._refDataCorporateEntityList.add(index, vRefDataCorporateEntity);
    }

    /**
     * Method addRefDataCountry.
     * 
     * @param vRefDataCountry
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRefDataCountry(final RefDataCountry vRefDataCountry)
    throws java.lang.IndexOutOfBoundsException {
        this._refDataCountryList.add(vRefDataCountry);
    }

    /**
     * Method addRefDataCountry.
     * 
     * @param index
     * @param vRefDataCountry
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRefDataCountry(
            final int index,
            final RefDataCountry vRefDataCountry)
    throws java.lang.IndexOutOfBoundsException {
        this._refDataCountryList.add(index, vRefDataCountry);
    }

    /**
     * Method addRefDataExchange.
     * 
     * @param vRefDataExchange
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRefDataExchange(final RefDataExchange vRefDataExchange)
    throws java.lang.IndexOutOfBoundsException {
        this._refDataExchangeList.add(vRefDataExchange);
    }

    /**
     * Method addRefDataExchange.
     * 
     * @param index
     * @param vRefDataExchange
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRefDataExchange(
            final int index,
            final RefDataExchange vRefDataExchange)
    throws java.lang.IndexOutOfBoundsException {
        this._refDataExchangeList.add(index, vRefDataExchange);
    }

    /**
     * Method addRefDataSecurity.
     * 
     * @param vRefDataSecurity
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRefDataSecurity(final RefDataSecurity vRefDataSecurity)
    throws java.lang.IndexOutOfBoundsException {
        this._refDataSecurityList.add(vRefDataSecurity);
    }

    /**
     * Method addRefDataSecurity.
     * 
     * @param index
     * @param vRefDataSecurity
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addRefDataSecurity(
            final int index,
            final RefDataSecurity vRefDataSecurity)
    throws java.lang.IndexOutOfBoundsException {
        this._refDataSecurityList.add(index, vRefDataSecurity);
    }

    /**
     * Method removeAllRefDataCorporateEntity.
     */
    public void removeAllRefDataCorporateEntity() {
        this.clearRefDataCorporateEntity();
    }

    /**
     * Method clearRefDataCorporateEntity.
     */
    public void clearRefDataCorporateEntity() {
        this._refDataCorporateEntityList.clear();
    }

    /**
     * Method removeAllRefDataCountry.
     */
    public void removeAllRefDataCountry() {
        this.clearRefDataCountry();
    }

    /**
     * Method clearRefDataCountry.
     */
    public void clearRefDataCountry() {
        this._refDataCountryList.clear();
    }

    /**
     * Method removeAllRefDataExchange.
     */
    public void removeAllRefDataExchange() {
        this.clearRefDataExchange();
    }

    /**
     * Method clearRefDataExchange.
     */
    public void clearRefDataExchange() {
        this._refDataExchangeList.clear();
    }

    /**
     * Method removeAllRefDataSecurity.
     */
    public void removeAllRefDataSecurity() {
        this.clearRefDataSecurity();
    }

    /**
     * Method clearRefDataSecurity.
     */
    public void clearRefDataSecurity() {
        this._refDataSecurityList.clear();
    }

    /**
     * Method enumerateRefDataCorporateEntity.
     * 
     * @return an Enumeration over all RefDataCorporateEntity elements
     */
    public java.util.Enumeration enumerateRefDataCorporateEntity(
    ) {
        // The enumeration walks the live list, not a snapshot. With the default LinkedList,
        // changing the list before the enumeration finishes makes the next step throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._refDataCorporateEntityList.iterator());
    }

    /**
     * Method enumerateRefDataCountry.
     * 
     * @return an Enumeration over all RefDataCountry elements
     */
    public java.util.Enumeration enumerateRefDataCountry(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._refDataCountryList.iterator());
    }

    /**
     * Method enumerateRefDataExchange.
     * 
     * @return an Enumeration over all RefDataExchange elements
     */
    public java.util.Enumeration enumerateRefDataExchange(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._refDataExchangeList.iterator());
    }

    /**
     * Method enumerateRefDataSecurity.
     * 
     * @return an Enumeration over all RefDataSecurity elements
     */
    public java.util.Enumeration enumerateRefDataSecurity(
    ) {
        return new org.exolab.castor.util.IteratorEnumeration(this._refDataSecurityList.iterator());
    }

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(
            final java.lang.Object obj) {
        if ( this == obj )
            return true;

        // The superclass comparison runs first and can reject the match before any field here is
        // compared.
        if (super.equals(obj)==false)
            return false;

        if (obj instanceof RefDataDelta) {

            RefDataDelta temp = (RefDataDelta)obj;
            // A null dataVersion equals only another null dataVersion.
            if (this._dataVersion != null) {
                if (temp._dataVersion == null) return false;
                else if (!(this._dataVersion.equals(temp._dataVersion))) 
                    return false;
            }
            else if (temp._dataVersion != null)
                return false;
            // List.equals is order-sensitive, so two deltas with the same elements in a different
            // order are not equal. The null branches only matter after a null was passed to an
            // AsReference setter, since the constructor never leaves a list null.
            if (this._refDataCountryList != null) {
                if (temp._refDataCountryList == null) return false;
                else if (!(this._refDataCountryList.equals(temp._refDataCountryList))) 
                    return false;
            }
            else if (temp._refDataCountryList != null)
                return false;
            if (this._refDataExchangeList != null) {
                if (temp._refDataExchangeList == null) return false;
                else if (!(this._refDataExchangeList.equals(temp._refDataExchangeList))) 
                    return false;
            }
            else if (temp._refDataExchangeList != null)
                return false;
            if (this._refDataCorporateEntityList != null) {
                if (temp._refDataCorporateEntityList == null) return false;
                else if (!(this._refDataCorporateEntityList.equals(temp._refDataCorporateEntityList))) 
                    return false;
            }
            else if (temp._refDataCorporateEntityList != null)
                return false;
            if (this._refDataSecurityList != null) {
                if (temp._refDataSecurityList == null) return false;
                else if (!(this._refDataSecurityList.equals(temp._refDataSecurityList))) 
                    return false;
            }
            else if (temp._refDataSecurityList != null)
                return false;
            return true;
        }
        // Any object that is not a RefDataDelta, null included, is unequal.
        return false;
    }

    /**
     * Returns the value of field 'dataVersion'. The field
     * 'dataVersion' has the following description: Dataset
     * version name
     * 
     * @return the value of field 'dataVersion'.
     */
    public java.lang.String getDataVersion(
    ) {
        return this._dataVersion;
    }

    /**
     * Method getRefDataCorporateEntity.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the RefDataCorporateEntity at the
     * given index
     */
    public RefDataCorporateEntity getRefDataCorporateEntity(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._refDataCorporateEntityList.size()) {
            // The explicit check gives the same exception whatever list backs the field. The valid
            // range is 0 to count minus one, so on an empty list every index fails.
            throw new IndexOutOfBoundsException();
        }

        // The cast throws ClassCastException if another type was put in through the AsReference
        // list.
        return (RefDataCorporateEntity) _refDataCorporateEntityList.get(index);
    }

    /**
     * Method getRefDataCorporateEntity.Returns the contents of
     * the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public RefDataCorporateEntity[] getRefDataCorporateEntity(
    ) {
        // The array is a fresh copy sized at call time, so changing it does not change this
        // object. An empty list gives an empty array, never null. The descriptor's getValue
        // marshals from this copy.
        RefDataCorporateEntity[] mArray = new RefDataCorporateEntity[this._refDataCorporateEntityList.size()];
        for (int index = 0; index < this._refDataCorporateEntityList.size(); index++) {
            mArray[index] = (RefDataCorporateEntity) _refDataCorporateEntityList.get(index);
        }
        return mArray;
    }

    /**
     * Method getRefDataCorporateEntityAsReference.Returns a
     * reference to 'refDataCorporateEntity'. No type checking is
     * performed on any modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getRefDataCorporateEntityAsReference(
    ) {
        // Returns the live backing list. Anything put in it is marshalled as is, and the type is
        // only checked when a getter casts the element.
        return this._refDataCorporateEntityList;
    }

    /**
     * Method getRefDataCorporateEntityCount.
     * 
     * @return the size of this collection
     */
    public int getRefDataCorporateEntityCount(
    ) {
        return this._refDataCorporateEntityList.size();
    }

    /**
     * Method getRefDataCountry.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the RefDataCountry at the given index
     */
    public RefDataCountry getRefDataCountry(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._refDataCountryList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (RefDataCountry) _refDataCountryList.get(index);
    }

    /**
     * Method getRefDataCountry.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public RefDataCountry[] getRefDataCountry(
    ) {
        RefDataCountry[] mArray = new RefDataCountry[this._refDataCountryList.size()];
        for (int index = 0; index < this._refDataCountryList.size(); index++) {
            mArray[index] = (RefDataCountry) _refDataCountryList.get(index);
        }
        return mArray;
    }

    /**
     * Method getRefDataCountryAsReference.Returns a reference to
     * 'refDataCountry'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getRefDataCountryAsReference(
    ) {
        return this._refDataCountryList;
    }

    /**
     * Method getRefDataCountryCount.
     * 
     * @return the size of this collection
     */
    public int getRefDataCountryCount(
    ) {
        return this._refDataCountryList.size();
    }

    /**
     * Method getRefDataExchange.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the RefDataExchange at the given index
     */
    public RefDataExchange getRefDataExchange(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._refDataExchangeList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (RefDataExchange) _refDataExchangeList.get(index);
    }

    /**
     * Method getRefDataExchange.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public RefDataExchange[] getRefDataExchange(
    ) {
        RefDataExchange[] mArray = new RefDataExchange[this._refDataExchangeList.size()];
        for (int index = 0; index < this._refDataExchangeList.size(); index++) {
            mArray[index] = (RefDataExchange) _refDataExchangeList.get(index);
        }
        return mArray;
    }

    /**
     * Method getRefDataExchangeAsReference.Returns a reference to
     * 'refDataExchange'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getRefDataExchangeAsReference(
    ) {
        return this._refDataExchangeList;
    }

    /**
     * Method getRefDataExchangeCount.
     * 
     * @return the size of this collection
     */
    public int getRefDataExchangeCount(
    ) {
        return this._refDataExchangeList.size();
    }

    /**
     * Method getRefDataSecurity.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the RefDataSecurity at the given index
     */
    public RefDataSecurity getRefDataSecurity(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._refDataSecurityList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (RefDataSecurity) _refDataSecurityList.get(index);
    }

    /**
     * Method getRefDataSecurity.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public RefDataSecurity[] getRefDataSecurity(
    ) {
        RefDataSecurity[] mArray = new RefDataSecurity[this._refDataSecurityList.size()];
        for (int index = 0; index < this._refDataSecurityList.size(); index++) {
            mArray[index] = (RefDataSecurity) _refDataSecurityList.get(index);
        }
        return mArray;
    }

    /**
     * Method getRefDataSecurityAsReference.Returns a reference to
     * 'refDataSecurity'. No type checking is performed on any
     * modifications to the List.
     * 
     * @return a reference to the List backing this class
     */
    public java.util.List getRefDataSecurityAsReference(
    ) {
        return this._refDataSecurityList;
    }

    /**
     * Method getRefDataSecurityCount.
     * 
     * @return the size of this collection
     */
    public int getRefDataSecurityCount(
    ) {
        return this._refDataSecurityList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException becomes false. Other runtime exceptions from validate still
            // propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // ValidationOverride.validate() decides on each call whether the Marshaller checks the
            // object before writing. The same object can therefore be written with or without
            // validation.
            if (ValidationOverride.validate()) {
            	m.setValidation(true);
            } else {
            	m.setValidation(false);
            }
            m.marshal(this);
        } catch (java.io.IOException ex) {
            // An IOException from the writer surfaces as a MarshalException with no message or
            // cause.
            throw new MarshalException();
        }
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            // This is the ContentHandler form, with the same per-call validation choice as the
            // Writer form.
            Marshaller m = new Marshaller(handler);
            if (ValidationOverride.validate()) {
            	m.setValidation(true);
            } else {
            	m.setValidation(false);
            }
            m.marshal(this);
        } catch (java.io.IOException ex) {
            // IOException is declared, but one raised while marshalling is rethrown here as a
            // MarshalException.
            throw new MarshalException();
        }
    }

    /**
     * Method removeRefDataCorporateEntity.
     * 
     * @param vRefDataCorporateEntity
     * @return true if the object was removed from the collection.
     */
    public boolean removeRefDataCorporateEntity(
            final RefDataCorporateEntity vRefDataCorporateEntity) {
        // Matching uses the element's equals and removes only the first match, so an element added
        // twice needs two calls. If nothing matches, it returns false and the list is unchanged.
        boolean removed = _refDataCorporateEntityList.remove(vRefDataCorporateEntity);
        return removed;
    }

    /**
     * Method removeRefDataCountry.
     * 
     * @param vRefDataCountry
     * @return true if the object was removed from the collection.
     */
    public boolean removeRefDataCountry(
            final RefDataCountry vRefDataCountry) {
        boolean removed = _refDataCountryList.remove(vRefDataCountry);
        return removed;
    }

    /**
     * Method removeRefDataExchange.
     * 
     * @param vRefDataExchange
     * @return true if the object was removed from the collection.
     */
    public boolean removeRefDataExchange(
            final RefDataExchange vRefDataExchange) {
        boolean removed = _refDataExchangeList.remove(vRefDataExchange);
        return removed;
    }

    /**
     * Method removeRefDataSecurity.
     * 
     * @param vRefDataSecurity
     * @return true if the object was removed from the collection.
     */
    public boolean removeRefDataSecurity(
            final RefDataSecurity vRefDataSecurity) {
        boolean removed = _refDataSecurityList.remove(vRefDataSecurity);
        return removed;
    }

    /**
     * Sets the value of field 'dataVersion'. The field
     * 'dataVersion' has the following description: Dataset
     * version name
     * 
     * @param dataVersion the value of field 'dataVersion'.
     */
    public void setDataVersion(
            final java.lang.String dataVersion) {
        // Null is accepted here, but validate then fails because the descriptor marks DataVersion
        // as required.
        this._dataVersion = dataVersion;
    }

    /**
     * 
     * 
     * @param index
     * @param vRefDataCorporateEntity
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRefDataCorporateEntity(
            final int index,
            final RefDataCorporateEntity vRefDataCorporateEntity)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._refDataCorporateEntityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces an element in place. Unlike add, an index equal to the count is rejected.
        this._refDataCorporateEntityList.set(index, vRefDataCorporateEntity);
    }

    /**
     * 
     * 
     * @param refDataCorporateEntityArray
     */
    public void setRefDataCorporateEntity(
            final RefDataCorporateEntity[] refDataCorporateEntityArray) {
        //-- copy array
        _refDataCorporateEntityList.clear();

        // The backing list is cleared before the array is read, so a null array leaves the list
        // empty and then throws NullPointerException. Elements are copied one at a time with no
        // type, null or duplicate check. The array itself is not kept, so later changes to it do
        // not reach this object.
        for (int i = 0; i < refDataCorporateEntityArray.length; i++) {
            this._refDataCorporateEntityList.add(refDataCorporateEntityArray[i]);
        }
    }

    /**
     * Sets the value of 'refDataCorporateEntity' by copying the
     * given List. All elements will be checked for type safety.
     * 
     * @param refDataCorporateEntityCollection the List to copy.
     */
    public void setRefDataCorporateEntityList(
            final java.util.List refDataCorporateEntityCollection) {
        // The list is cleared before the copy starts. So the given list must not be the one
        // returned by getRefDataCorporateEntityAsReference: that list would be emptied first and
        // the result would stay empty. Each element is cast as it is copied. A wrong type throws
        // ClassCastException, and the elements before it stay added.
        this._refDataCorporateEntityList.clear();

        for (int i = 0; i < refDataCorporateEntityCollection.size(); i++) {
            this._refDataCorporateEntityList.add((RefDataCorporateEntity) refDataCorporateEntityCollection.get(i));
        }
    }

    /**
     * Sets the value of 'refDataCorporateEntity' by setting it to
     * the given List. No type checking is performed.
     * 
     * @param refDataCorporateEntityCollection the List to set.
     */
    public void setRefDataCorporateEntityAsReference(
            final java.util.List refDataCorporateEntityCollection) {
        // The given list becomes the backing list itself, not a copy, so changes made by either
        // side are seen by both. A null here leaves the field null. The add, get, count and clear
        // methods then throw NullPointerException, and equals counts two such nulls as equal.
        this._refDataCorporateEntityList = refDataCorporateEntityCollection;
    }

    /**
     * 
     * 
     * @param index
     * @param vRefDataCountry
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRefDataCountry(
            final int index,
            final RefDataCountry vRefDataCountry)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._refDataCountryList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._refDataCountryList.set(index, vRefDataCountry);
    }

    /**
     * 
     * 
     * @param refDataCountryArray
     */
    public void setRefDataCountry(
            final RefDataCountry[] refDataCountryArray) {
        //-- copy array
        _refDataCountryList.clear();

        // Same as the corporate entity array setter: a null array clears the list before it
        // throws.
        for (int i = 0; i < refDataCountryArray.length; i++) {
            this._refDataCountryList.add(refDataCountryArray[i]);
        }
    }

    /**
     * Sets the value of 'refDataCountry' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param refDataCountryCollection the List to copy.
     */
    public void setRefDataCountryList(
            final java.util.List refDataCountryCollection) {
        // Same as setRefDataCorporateEntityList: do not pass the AsReference list, and a bad
        // element leaves a partial copy.
        this._refDataCountryList.clear();

        for (int i = 0; i < refDataCountryCollection.size(); i++) {
            this._refDataCountryList.add((RefDataCountry) refDataCountryCollection.get(i));
        }
    }

    /**
     * Sets the value of 'refDataCountry' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param refDataCountryCollection the List to set.
     */
    public void setRefDataCountryAsReference(
            final java.util.List refDataCountryCollection) {
        // The list is shared, not copied. A null here breaks the other country accessors.
        this._refDataCountryList = refDataCountryCollection;
    }

    /**
     * 
     * 
     * @param index
     * @param vRefDataExchange
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRefDataExchange(
            final int index,
            final RefDataExchange vRefDataExchange)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._refDataExchangeList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._refDataExchangeList.set(index, vRefDataExchange);
    }

    /**
     * 
     * 
     * @param refDataExchangeArray
     */
    public void setRefDataExchange(
            final RefDataExchange[] refDataExchangeArray) {
        //-- copy array
        _refDataExchangeList.clear();

        // A null array clears the list before it throws. Elements are copied unchecked.
        for (int i = 0; i < refDataExchangeArray.length; i++) {
            this._refDataExchangeList.add(refDataExchangeArray[i]);
        }
    }

    /**
     * Sets the value of 'refDataExchange' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param refDataExchangeCollection the List to copy.
     */
    public void setRefDataExchangeList(
            final java.util.List refDataExchangeCollection) {
        // Do not pass the AsReference list. A bad element leaves a partial copy.
        this._refDataExchangeList.clear();

        for (int i = 0; i < refDataExchangeCollection.size(); i++) {
            this._refDataExchangeList.add((RefDataExchange) refDataExchangeCollection.get(i));
        }
    }

    /**
     * Sets the value of 'refDataExchange' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param refDataExchangeCollection the List to set.
     */
    public void setRefDataExchangeAsReference(
            final java.util.List refDataExchangeCollection) {
        // The list is shared, not copied. A null here breaks the other exchange accessors.
        this._refDataExchangeList = refDataExchangeCollection;
    }

    /**
     * 
     * 
     * @param index
     * @param vRefDataSecurity
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setRefDataSecurity(
            final int index,
            final RefDataSecurity vRefDataSecurity)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._refDataSecurityList.size()) {
            throw new IndexOutOfBoundsException();
        }
        this._refDataSecurityList.set(index, vRefDataSecurity);
    }

    /**
     * 
     * 
     * @param refDataSecurityArray
     */
    public void setRefDataSecurity(
            final RefDataSecurity[] refDataSecurityArray) {
        //-- copy array
        _refDataSecurityList.clear();

        // A null array clears the list before it throws. Elements are copied unchecked.
        for (int i = 0; i < refDataSecurityArray.length; i++) {
            this._refDataSecurityList.add(refDataSecurityArray[i]);
        }
    }

    /**
     * Sets the value of 'refDataSecurity' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param refDataSecurityCollection the List to copy.
     */
    public void setRefDataSecurityList(
            final java.util.List refDataSecurityCollection) {
        // Do not pass the AsReference list. A bad element leaves a partial copy.
        this._refDataSecurityList.clear();

        for (int i = 0; i < refDataSecurityCollection.size(); i++) {
            this._refDataSecurityList.add((RefDataSecurity) refDataSecurityCollection.get(i));
        }
    }

    /**
     * Sets the value of 'refDataSecurity' by setting it to the
     * given List. No type checking is performed.
     * 
     * @param refDataSecurityCollection the List to set.
     */
    public void setRefDataSecurityAsReference(
            final java.util.List refDataSecurityCollection) {
        // The list is shared, not copied. A null here breaks the other security accessors.
        this._refDataSecurityList = refDataSecurityCollection;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled RefDataDelta
     */
    public static com.pelvatra.basin.encoding.RefDataDelta unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds the object through the handlers of its class descriptor. List elements are
        // therefore appended in document order, and DataVersion is set from its element text.
        return (com.pelvatra.basin.encoding.RefDataDelta) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RefDataDelta.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is used on each call. It applies the descriptor's rules: DataVersion
        // must be present, and each list may be empty.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
