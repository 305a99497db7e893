/*
 * Holds one security's reference data (identifiers, type, status and description) together with an
 * ordered list of RefDataTicker entries, and converts it to and from XML with Castor. Scalar
 * fields use plain getters and setters. The ticker accessors (add, indexed get and set, remove,
 * clear, array and enumeration) all work on one LinkedList, and the two AsReference methods expose
 * or replace that list object itself. equals compares the list and every scalar field after the
 * superclass check. marshal uses a per-call Castor Marshaller, unmarshal builds a new instance
 * from a Reader, and validate and isValid run Castor's Validator.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.RefDataSecurityStatus;
import com.pelvatra.basin.encoding.types.RefDataSecurityType;

public class RefDataSecurity extends MarshalledObject
        implements java.io.Serializable {


    //--------------------------/
    //- Class/Memeber Variables -/
    //--------------------------/

    private java.util.List _refDataTickerList = 
        new java.util.LinkedList();

    private java.lang.String _issuerGK;

    private java.lang.String _valoren;

    private java.lang.String _ID;

    /**
     * Starts null; no default status is assigned anywhere in this class.
     */
    private RefDataSecurityStatus _status;

    private RefDataSecurityType _securityType;

    private java.lang.String _description;

    private java.lang.String _CUSIP;

    private java.lang.String _SEDOL;

    private java.lang.String _ISIN;


      //----------------/
     //- Constructors -/
    //----------------/

    public RefDataSecurity() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vRefDataTicker
     */
    public void addRefDataTicker(RefDataTicker vRefDataTicker)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Duplicates and null are accepted, since no check runs before
        // LinkedList.add.
        _refDataTickerList.add(vRefDataTicker);
    }

    /**
     * 
     * 
     * @param index
     * @param vRefDataTicker
     */
    public void addRefDataTicker(int index, RefDataTicker vRefDataTicker)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts before the element now at index and shifts later ones right. LinkedList.add
        // throws IndexOutOfBoundsException when index is below 0 or above the size, so index equal
        // to size appends. Example: with two tickers, index 2 appends and index 3 throws.
        _refDataTickerList.add(index, vRefDataTicker);
    }

    public void removeAllRefDataTicker()
    {
        // Only delegates, so it has the same effect as clearRefDataTicker.
        this.clearRefDataTicker();
    }

    public void clearRefDataTicker()
    {
        _refDataTickerList.clear();
    }

    /**
     * Method enumerateRefDataTicker
     */
    public java.util.Enumeration enumerateRefDataTicker()
    {
        // Wraps a live iterator over the list, so changing the list while the enumeration is in
        // use can make LinkedList's iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_refDataTickerList.iterator());
    }

    /**
     * Method equals
     * @param obj 
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        // Identity shortcut, then the superclass must agree before the tickers and fields here are
        // compared.
        if (!super.equals(obj))
            return false;

        // A non-RefDataSecurity argument, including null, falls through to the final false.
        if (obj instanceof RefDataSecurity) {
            RefDataSecurity temp = (RefDataSecurity)obj;
            // Tickers compare with List.equals: same size and pairwise equal in order, using
            // RefDataTicker.equals. Example: [A, B] vs [B, A] is unequal. A null list, possible
            // after setRefDataTickerAsReference(null), equals only another null list.
            if (this._refDataTickerList != null) {
                if (temp._refDataTickerList == null) return false;
               else if(!this._refDataTickerList.equals(temp._refDataTickerList))
                   return false;
            }
            else if(temp._refDataTickerList != null)
                return false;
            // The nine scalar fields that follow use the same null-aware check: two nulls match,
            // one null fails, and otherwise equals decides.
            if (this._issuerGK != null) {
                if (temp._issuerGK == null) return false;
               else if(!this._issuerGK.equals(temp._issuerGK))
                   return false;
            }
            else if(temp._issuerGK != null)
                return false;
            if (this._valoren != null) {
                if (temp._valoren == null) return false;
               else if(!this._valoren.equals(temp._valoren))
                   return false;
            }
            else if(temp._valoren != null)
                return false;
            if (this._ID != null) {
                if (temp._ID == null) return false;
               else if(!this._ID.equals(temp._ID))
                   return false;
            }
            else if(temp._ID != null)
                return false;
            if (this._status != null) {
                if (temp._status == null) return false;
               else if(!this._status.equals(temp._status))
                   return false;
            }
            else if(temp._status != null)
                return false;
            if (this._securityType != null) {
                if (temp._securityType == null) return false;
               else if(!this._securityType.equals(temp._securityType))
                   return false;
            }
            else if(temp._securityType != null)
                return false;
            if (this._description != null) {
                if (temp._description == null) return false;
               else if(!this._description.equals(temp._description))
                   return false;
            }
            else if(temp._description != null)
                return false;
            if (this._CUSIP != null) {
                if (temp._CUSIP == null) return false;
               else if(!this._CUSIP.equals(temp._CUSIP))
                   return false;
            }
            else if(temp._CUSIP != null)
                return false;
            if (this._SEDOL != null) {
                if (temp._SEDOL == null) return false;
               else if(!this._SEDOL.equals(temp._SEDOL))
                   return false;
            }
            else if(temp._SEDOL != null)
                return false;
            if (this._ISIN != null) {
                if (temp._ISIN == null) return false;
               else if(!this._ISIN.equals(temp._ISIN))
                   return false;
            }
            else if(temp._ISIN != null)
                return false;
            // Reached only when the ticker list and all nine scalar fields have matched.
            return true;
        }
        return false;
    }

    /**
     * Method getCUSIP
     */
    public java.lang.String getCUSIP() {
        return this._CUSIP;
    }

    /**
     * Method getDescription
     */
    public java.lang.String getDescription() {
        return this._description;
    }

    /**
     * Method getID
     */
    public java.lang.String getID() {
        return this._ID;
    }

    /**
     * Method getISIN
     */
    public java.lang.String getISIN() {
        return this._ISIN;
    }

    /**
     * Method getIssuerGK
     */
    public java.lang.String getIssuerGK() {
        return this._issuerGK;
    }

    /**
     * 
     * 
     * @param index
     */
    public RefDataTicker getRefDataTicker(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _refDataTickerList.size()) {
            // Rejects any index outside 0 to size-1 before the list is touched. Example: with 3
            // tickers, indexes 0 to 2 pass, while 3 and -1 throw.
            throw new IndexOutOfBoundsException();
        }

        // The cast holds only while every element is a RefDataTicker, which the typed add and set
        // methods ensure but the AsReference setter does not check.
        return (RefDataTicker) _refDataTickerList.get(index);
    }

    public RefDataTicker[] getRefDataTicker()
    {
        int size = _refDataTickerList.size();
        // Copies the references into a new array, so replacing array slots leaves the list
        // unchanged; the RefDataTicker objects themselves are shared.
        RefDataTicker[] mArray = new RefDataTicker[size];
        for (int index = 0; index < size; index++) {
            // Indexed get on a LinkedList walks the nodes, so this loop grows quadratically with
            // the number of tickers.
            mArray[index] = (RefDataTicker) _refDataTickerList.get(index);
        }
        return mArray;
    }

    /**
     * Method getRefDataTickerAsReference
     */
    public java.util.List getRefDataTickerAsReference()
    {
        // Returns the live list, not a copy, so caller changes alter this object's tickers and its
        // equals result.
        return _refDataTickerList;
    }

    public int getRefDataTickerCount()
    {
        // Counts the elements now in the list, including any nulls added through the add methods.
        return _refDataTickerList.size();
    }

    /**
     * Method getSEDOL
     */
    public java.lang.String getSEDOL() {
        return this._SEDOL;
    }

    /**
     * Method getSecurityType
     */
    public RefDataSecurityType getSecurityType() {
        return this._securityType;
    }

    /**
     * Method getStatus
     */
    public RefDataSecurityStatus getStatus() {
        return this._status;
    }

    /**
     * Method getValoren
     */
    public java.lang.String getValoren() {
        return this._valoren;
    }

    /**
     * Method isValid
     */
    public boolean isValid() {
        try {
            // Converts validate's ValidationException into false; other exceptions still
            // propagate.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * @param out 
     */
    @Override
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            // A new Marshaller is built for each call, with this instance as the root object
            // written.
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            //-- validation on marshalling is switched globally
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            // An IOException from the writer is reported as a MarshalException, so callers see
            // only the declared Castor exceptions.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Method marshal
     * @param handler 
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            // Same steps as the Writer overload, with output sent as SAX events to the handler.
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
     * 
     * @param vRefDataTicker
     */
    public boolean removeRefDataTicker(RefDataTicker vRefDataTicker)
    {
        // List.remove(Object) drops only the first element that RefDataTicker.equals matches,
        // which need not be the same instance, and returns false when none matches.
        boolean removed = _refDataTickerList.remove(vRefDataTicker);
        return removed;
    }

    /**
     * Method setCUSIP
     * @param CUSIP 
     */
    public void setCUSIP(java.lang.String CUSIP) {
        this._CUSIP = CUSIP;
    }

    /**
     * Method setDescription
     * @param description 
     */
    public void setDescription(java.lang.String description) {
        this._description = description;
    }

    /**
     * Method setID
     * @param ID 
     */
    public void setID(java.lang.String ID) {
        this._ID = ID;
    }

    /**
     * Method setISIN
     * @param ISIN 
     */
    public void setISIN(java.lang.String ISIN) {
        this._ISIN = ISIN;
    }

    /**
     * Method setIssuerGK
     * @param issuerGK 
     */
    public void setIssuerGK(java.lang.String issuerGK) {
        this._issuerGK = issuerGK;
    }

    /**
     * 
     * 
     * @param index
     * @param vRefDataTicker
     */
    public void setRefDataTicker(int index, RefDataTicker vRefDataTicker)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _refDataTickerList.size()) {
            // Rejects index equal to size as well, so set can only replace an existing ticker and
            // never append. Example: with 2 tickers, index 1 replaces and index 2 throws.
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place without shifting the other elements.
        _refDataTickerList.set(index, vRefDataTicker);
    }

     /**
     * 
     * 
     * @param refDataTickerArray
     */
    public void setRefDataTicker(RefDataTicker[] refDataTickerArray) {
        //-- copy array
        _refDataTickerList.clear();
        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves no tickers; null elements inside the array are copied as
        // they are.
        for (int i = 0; i < refDataTickerArray.length; i++) {
                _refDataTickerList.add(refDataTickerArray[i]);
        }
    }

    /**
     * Sets the value of 'refDataTickerList' by copying the given
     * List. All elements will be checked for type safety.
     * 
     * @param refDataTickerCollection a List to copy.
     */
    public void setRefDataTickerList(java.util.List refDataTickerCollection)
    {
        _refDataTickerList.clear();
        for (int i = 0; i < refDataTickerCollection.size(); i++) {
            // Each element is cast as it is copied. Since the list was already cleared, a
            // non-RefDataTicker at position i throws ClassCastException and leaves only elements 0
            // to i-1.
            _refDataTickerList.add((RefDataTicker)refDataTickerCollection.get(i));
        }
    }

    /**
     * Method setRefDataTickerAsReference
     * @param refDataTickerCollection 
     */
    public void setRefDataTickerAsReference(java.util.List refDataTickerCollection)
    {
        // Adopts the caller's list object itself, so later changes through either reference are
        // shared, and every ticker method from then on works on that List.
        this._refDataTickerList = refDataTickerCollection;
    }

    /**
     * Method setSEDOL
     * @param SEDOL 
     */
    public void setSEDOL(java.lang.String SEDOL) {
        this._SEDOL = SEDOL;
    }

    /**
     * Method setSecurityType
     * @param securityType 
     */
    public void setSecurityType(RefDataSecurityType securityType) {
        this._securityType = securityType;
    }

    /**
     * Method setStatus
     * @param status 
     */
    public void setStatus(RefDataSecurityStatus status) {
        this._status = status;
    }

    /**
     * Method setValoren
     * @param valoren 
     */
    public void setValoren(java.lang.String valoren) {
        this._valoren = valoren;
    }

    /**
     * Method unmarshal
     * @param reader 
     */
    public static RefDataSecurity unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new RefDataSecurity, including its ticker list, from the reader's XML;
        // parse or validation problems surface as the declared exceptions.
        return (RefDataSecurity) org.exolab.castor.xml.Unmarshaller.unmarshal(RefDataSecurity.class, reader);
    }

    /**
     * Method validate
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator checks the current state each call, so the result reflects every
        // change made through the setters or the live list.
        validator.validate(this);
    }

}
