/*
 * Holds one ticker symbol with its provider, an exchange central ID and an ordered list of
 * regions, and converts it to and from XML with Castor. The add methods cap the regions list at
 * three entries. Regions are handled by add, indexed get and set, remove, clear, array,
 * enumeration and AsReference methods that all work on one LinkedList. equals compares the ticker,
 * provider, exchange ID and regions in order after the superclass check. marshal, unmarshal,
 * validate and isValid run through Castor's Marshaller, Unmarshaller and Validator.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.RefDataProvider;
import com.pelvatra.basin.encoding.types.RefDataRegion;

public class RefDataTicker extends MarshalledObject
        implements java.io.Serializable {


    //--------------------------/
    //- Class/Memeber Variables -/
    //--------------------------/

    private java.lang.String _ticker;

    private RefDataProvider _provider;

    private java.lang.String _exchangeCentralID;

    private java.util.List _regionsList = 
        new java.util.LinkedList();


      //----------------/
     //- Constructors -/
    //----------------/

    public RefDataTicker() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vRegions
     */
    public void addRegions(RefDataRegion vRegions)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for setting this element
        if ((_regionsList.size() + 1) > 3) {
            // The limit check counts the element about to be added. With 2 regions, 2+1=3 passes;
            // with 3 regions, 3+1=4 throws before the list is touched.
            throw new IndexOutOfBoundsException();
        }
        _regionsList.add(vRegions);
    }

    /**
     * 
     * 
     * @param index
     * @param vRegions
     */
    public void addRegions(int index, RefDataRegion vRegions)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for setting this element
        if ((_regionsList.size() + 1) > 3) {
            // Applies the same three-entry cap as the appending overload before LinkedList.add
            // checks the index, so a full list throws even for a legal position.
            throw new IndexOutOfBoundsException();
        }
        // Inserts before the element at index. An index above the current size makes
        // LinkedList.add throw IndexOutOfBoundsException; index equal to size appends.
        _regionsList.add(index, vRegions);
    }

    public void removeAllRegions()
    {
        this.clearRegions();
    }

    public void clearRegions()
    {
        _regionsList.clear();
    }

    /**
     * Method enumerateRegions
     */
    public java.util.Enumeration enumerateRegions()
    {
        // Wraps a live iterator, so changing the regions while enumerating can make LinkedList's
        // iterator throw ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(_regionsList.iterator());
    }

    /**
     * Method equals
     * @param obj 
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        // Identity shortcut, then the superclass must agree before the fields here are compared.
        if (!super.equals(obj))
            return false;

        if (obj instanceof RefDataTicker) {
            RefDataTicker temp = (RefDataTicker)obj;
            // Each scalar field matches when both sides are null or equal; a single null returns
            // false at once.
            if (this._ticker != null) {
                if (temp._ticker == null) return false;
               else if(!this._ticker.equals(temp._ticker))
                   return false;
            }
            else if(temp._ticker != null)
                return false;
            if (this._provider != null) {
                if (temp._provider == null) return false;
               else if(!this._provider.equals(temp._provider))
                   return false;
            }
            else if(temp._provider != null)
                return false;
            if (this._exchangeCentralID != null) {
                if (temp._exchangeCentralID == null) return false;
               else if(!this._exchangeCentralID.equals(temp._exchangeCentralID))
                   return false;
            }
            else if(temp._exchangeCentralID != null)
                return false;
            // Regions compare with List.equals, so the order matters. Example: [R1, R2] vs [R2,
            // R1] is unequal.
            if (this._regionsList != null) {
                if (temp._regionsList == null) return false;
               else if(!this._regionsList.equals(temp._regionsList))
                   return false;
            }
            else if(temp._regionsList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Method getExchangeCentralID
     */
    public java.lang.String getExchangeCentralID() {
        return this._exchangeCentralID;
    }

    /**
     * Method getProvider
     */
    public RefDataProvider getProvider() {
        return this._provider;
    }

    /**
     * 
     * 
     * @param index
     */
    public RefDataRegion getRegions(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _regionsList.size()) {
            // Accepts only 0 to size-1. Example: with 2 regions, index 2 throws.
            throw new IndexOutOfBoundsException();
        }

        // The cast holds while every element is a RefDataRegion; the AsReference setter does not
        // check its list's contents.
        return (RefDataRegion) _regionsList.get(index);
    }

    public RefDataRegion[] getRegions()
    {
        int size = _regionsList.size();
        // Makes a new array of the current references, so writing to it leaves the list unchanged.
        RefDataRegion[] mArray = new RefDataRegion[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (RefDataRegion) _regionsList.get(index);
        }
        return mArray;
    }

    /**
     * Method getRegionsAsReference
     */
    public java.util.List getRegionsAsReference()
    {
        // Returns the live list, so caller changes bypass the three-entry cap in the add methods.
        return _regionsList;
    }

    public int getRegionsCount()
    {
        return _regionsList.size();
    }

    /**
     * Method getTicker
     */
    public java.lang.String getTicker() {
        return this._ticker;
    }

    /**
     * Method isValid
     */
    public boolean isValid() {
        try {
            // Maps validate's ValidationException to false; other exceptions propagate.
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
            // Builds a new Marshaller per call and writes this instance as the root object.
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            //-- validation on marshalling is switched globally
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e) {
            // An IOException from the writer becomes a MarshalException, leaving only the declared
            // Castor exceptions for callers.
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
     * @param vRegions
     */
    public boolean removeRegions(RefDataRegion vRegions)
    {
        // Removes only the first region equal to the argument and returns false when none is
        // present.
        boolean removed = _regionsList.remove(vRegions);
        return removed;
    }

    /**
     * Method setExchangeCentralID
     * @param exchangeCentralID 
     */
    public void setExchangeCentralID(java.lang.String exchangeCentralID) {
        this._exchangeCentralID = exchangeCentralID;
    }

    /**
     * Method setProvider
     * @param provider 
     */
    public void setProvider(RefDataProvider provider) {
        this._provider = provider;
    }

    /**
     * 
     * 
     * @param index
     * @param vRegions
     */
    public void setRegions(int index, RefDataRegion vRegions)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if (index < 0 || index >= _regionsList.size()) {
            // The index must name an existing element, so set never grows the list. Example: with
            // 2 regions, index 1 replaces and index 2 throws.
            throw new IndexOutOfBoundsException();
        }
        //-- check bounds for setting this element
        if (index >= 3) {
            // Rejects indexes from 3 upward. Given the first check, this can only fire when the
            // list already holds more than three entries.
            throw new IndexOutOfBoundsException();
        }

        _regionsList.set(index, vRegions);
    }

     /**
     * 
     * 
     * @param regionsArray
     */
    public void setRegions(RefDataRegion[] regionsArray) {
        //-- copy array
        _regionsList.clear();
        // Clears first and then copies every array element in order, so a null array throws after
        // the list is emptied.
        for (int i = 0; i < regionsArray.length; i++) {
                _regionsList.add(regionsArray[i]);
        }
    }

    /**
     * Sets the value of 'regionsList' by copying the given List.
     * All elements will be checked for type safety.
     * 
     * @param regionsCollection a List to copy.
     */
    public void setRegionsList(java.util.List regionsCollection)
    {
        _regionsList.clear();
        for (int i = 0; i < regionsCollection.size(); i++) {
            // Casts each element while copying. A wrong type at position i throws
            // ClassCastException and leaves only elements 0 to i-1 in the already cleared list.
            _regionsList.add((RefDataRegion)regionsCollection.get(i));
        }
    }

    /**
     * Method setRegionsAsReference
     * @param regionsCollection 
     */
    public void setRegionsAsReference(java.util.List regionsCollection)
    {
        // Adopts the caller's list object itself, so changes made through either reference are
        // shared.
        this._regionsList = regionsCollection;
    }

    /**
     * Method setTicker
     * @param ticker 
     */
    public void setTicker(java.lang.String ticker) {
        this._ticker = ticker;
    }

    /**
     * Method unmarshal
     * @param reader 
     */
    public static RefDataTicker unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor creates a new RefDataTicker from the reader's XML; parse or validation problems
        // surface as the declared exceptions.
        return (RefDataTicker) org.exolab.castor.xml.Unmarshaller.unmarshal(RefDataTicker.class, reader);
    }

    /**
     * Method validate
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator checks the current state on every call.
        validator.validate(this);
    }

}
