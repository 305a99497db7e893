/*
 * Holds an optional version and an ordered list of RdReferenceData entries and converts them to
 * and from XML with Castor. Callers fill it through the add and set methods, then marshal it to a
 * Writer or SAX ContentHandler, or rebuild it from a Reader with the static unmarshal; validate
 * and isValid check the same state. Every list method works on one shared list field, which the
 * AsReference methods expose or replace directly.
 */
package com.pelvatra.basin.encoding;

public class RdSynchronize extends com.pelvatra.basin.MarshalledObject 
implements java.io.Serializable
{
    private com.pelvatra.basin.encoding.types.RdSynchronizeVersionType _version;
    /**
     * Starts empty so the count, array and enumeration methods work before any add; it stays a
     * LinkedList only until setRdReferenceDataAsReference stores the caller's list in its place.
     */
    private java.util.List _rdReferenceDataList = new java.util.LinkedList();
    public RdSynchronize() 
    {
        super();
    } 
    public void addRdReferenceData(com.pelvatra.basin.encoding.RdReferenceData vRdReferenceData) throws java.lang.IndexOutOfBoundsException
    {
        _rdReferenceDataList.add(vRdReferenceData);
    } 
    /**
     * LinkedList.add takes indexes 0 through size, so an index equal to the count appends;
     * anything outside that range throws IndexOutOfBoundsException.
     */
    public void addRdReferenceData(int index, com.pelvatra.basin.encoding.RdReferenceData vRdReferenceData) throws java.lang.IndexOutOfBoundsException
    {
        _rdReferenceDataList.add(index, vRdReferenceData);
    } 
    public void removeAllRdReferenceData() 
    {
        clearRdReferenceData();
    } 
    public void clearRdReferenceData() 
    {
        _rdReferenceDataList.clear();
    } 
    public java.util.Enumeration enumerateRdReferenceData()
    {
        return new org.exolab.castor.util.IteratorEnumeration(_rdReferenceDataList.iterator());
    } 
    public boolean equals(
    final java.lang.Object obj) 
    {
        if ( this == obj ) 
            return true;
                
        
        if ( !super.equals(obj) ) 
            return false;
                
        
        if ( obj instanceof RdSynchronize ) {
        
            RdSynchronize temp = (RdSynchronize)obj;
            // Fields compare null-safely: two nulls match, one null does not, otherwise equals
            // decides. Lists must hold equal elements in the same order, so [a, b] and [b, a]
            // differ.
            if (this._version != null) {
                if (temp._version == null) return false;
                else if (!(this._version.equals(temp._version))) 
                    return false;
            }
            else if (temp._version != null)
                return false;
            if (this._rdReferenceDataList != null) {
                if (temp._rdReferenceDataList == null) return false;
                else if (!(this._rdReferenceDataList.equals(temp._rdReferenceDataList))) 
                    return false;
            }
            else if (temp._rdReferenceDataList != null)
                return false;
            return true;
        }
        return false;
    } 
    public com.pelvatra.basin.encoding.RdReferenceData getRdReferenceData(int index) throws java.lang.IndexOutOfBoundsException
    {
        // With three entries the valid indexes are 0 to 2; index 3 throws here before the list is
        // touched.
        if ((index < 0) || (index >= _rdReferenceDataList.size())) {
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.RdReferenceData) _rdReferenceDataList.get(index);
    } 
    public com.pelvatra.basin.encoding.RdReferenceData[] getRdReferenceData() 
    {
        // Copies into a new array, so changing the array leaves the list intact, though the
        // RdReferenceData entries themselves are shared.
        int size = _rdReferenceDataList.size();
        RdReferenceData[] mArray = new RdReferenceData[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (RdReferenceData) _rdReferenceDataList.get(index);
        }
        return mArray;
    } 
    public java.util.List getRdReferenceDataAsReference() 
    {
        return _rdReferenceDataList;
    } 
    public int getRdReferenceDataCount() 
    {
        return _rdReferenceDataList.size();
    } 
    public com.pelvatra.basin.encoding.types.RdSynchronizeVersionType getVersion() 
    {
        return this._version;
    } 
    public boolean isValid() 
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } 
    public void marshal(
    final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        // Validation is switched on or off by the flag that ValidationOverride.validate()
        // supplies; an IOException is rethrown as a MarshalException that does not carry the
        // original exception.
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } 
    public void marshal(
    final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException ex) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    } 
    public boolean removeRdReferenceData(com.pelvatra.basin.encoding.RdReferenceData vRdReferenceData) 
    {
        boolean removed = _rdReferenceDataList.remove(vRdReferenceData);
        return removed;
    } 
    public void setRdReferenceData(int index, com.pelvatra.basin.encoding.RdReferenceData vRdReferenceData) throws java.lang.IndexOutOfBoundsException
    {
        // Unlike the insert form, set needs an existing slot, so an index equal to the count is
        // rejected.
        if ((index < 0) || (index >= _rdReferenceDataList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _rdReferenceDataList.set(index, vRdReferenceData);
    } 
    public void setRdReferenceData(com.pelvatra.basin.encoding.RdReferenceData[] rdReferenceDataArray) 
    {
        
        // The clear comes first, so the array fully replaces the old contents; a null array throws
        // NullPointerException after the list has already been emptied.
        _rdReferenceDataList.clear();
        for (int i = 0; i < rdReferenceDataArray.length; i++) {
                _rdReferenceDataList.add(rdReferenceDataArray[i]);
        }
    } 
    public void setRdReferenceDataList(java.util.List rdReferenceDataCollection) 
    {
        // Each element is cast to RdReferenceData; since clearing comes first, passing the list
        // this object already holds leaves it empty.
        _rdReferenceDataList.clear();
        for (int i = 0; i < rdReferenceDataCollection.size(); i++) {
                _rdReferenceDataList.add((com.pelvatra.basin.encoding.RdReferenceData)rdReferenceDataCollection.get(i));
        }
    } 
    public void setRdReferenceDataAsReference(java.util.List rdReferenceDataCollection) 
    {
        
        
        // Stores the caller's list without copying, so both sides see later changes; after a null,
        // the count, get and add methods throw NullPointerException while equals still copes.
        this._rdReferenceDataList = rdReferenceDataCollection;
    } 
    public void setVersion(com.pelvatra.basin.encoding.types.RdSynchronizeVersionType version) 
    {
        this._version = version;
    } 
    public static com.pelvatra.basin.encoding.RdSynchronize unmarshal(
    final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.RdSynchronize) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.RdSynchronize.class, reader);
    } 
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } 
}
