/*
 * Holds an ordered, editable list of TSSCentralScript entries and moves it to and from XML through
 * the Castor marshaller and unmarshaller. Every method works on one shared list field, which the
 * constructor sets to an empty LinkedList. Most methods copy entries into or out of that list, but
 * the two AsReference methods hand over or take the list object itself, so outside code and this
 * object then share it. Marshalling validates only when ValidationOverride.validate() says so.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;

/**
 * Class TSSCentralScriptList.
 */
public class TSSCentralScriptList extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * TSSCentralScript entries
     */
    private java.util.List _TSSCentralScriptList;


      //----------------/
     //- Constructors -/
    //----------------/

    public TSSCentralScriptList() {
        super();
        // The list starts out empty and never null, so callers can add at once and every size()
        // call below works until setTSSCentralScriptAsReference swaps in another list.
        this._TSSCentralScriptList = new java.util.LinkedList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addTSSCentralScript
     * 
     * @param vTSSCentralScript
     */
    public void addTSSCentralScript(com.pelvatra.basin.encoding.TSSCentralScript vTSSCentralScript)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Null entries and duplicates are accepted, because the list does not
        // check them.
        this._TSSCentralScriptList.add(vTSSCentralScript);
    } //-- void addTSSCentralScript(com.pelvatra.basin.encoding.TSSCentralScript) 

    /**
     * Method addTSSCentralScript
     * 
     * @param index
     * @param vTSSCentralScript
     */
    public void addTSSCentralScript(int index, com.pelvatra.basin.encoding.TSSCentralScript vTSSCentralScript)
        throws java.lang.IndexOutOfBoundsException
    {
        // Bounds are left to LinkedList.add, which accepts 0 through size inclusive. With three
        // entries, index 3 appends, and index 4 or -1 throws IndexOutOfBoundsException.
        this._TSSCentralScriptList.add(index, vTSSCentralScript);
    } //-- void addTSSCentralScript(int, com.pelvatra.basin.encoding.TSSCentralScript) 

    /**
     * Method removeAllTSSCentralScript
     */
    public void removeAllTSSCentralScript()
    {
        // Has the same effect as clearTSSCentralScript, which it calls.
        this.clearTSSCentralScript();
    }
            
    /**
     * Method clearTSSCentralScript
     * 
     */
    public void clearTSSCentralScript()
    {
        this._TSSCentralScriptList.clear();
    } //-- void clearTSSCentralScript() 

    /**
     * Method enumerateTSSCentralScript
     * 
     */
    public java.util.Enumeration enumerateTSSCentralScript()
    {
        // The enumeration walks the live list through the list's own iterator, so changing the
        // list while enumerating follows that iterator's rules.
        return new org.exolab.castor.util.IteratorEnumeration(this._TSSCentralScriptList.iterator());
    } //-- java.util.Enumeration enumerateTSSCentralScript() 

    /**
     * Method equals
     * 
     * @param obj
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // Base-class equality is checked first, and only if it passes are the lists compared.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSCentralScriptList) {
        
            TSSCentralScriptList temp = (TSSCentralScriptList)obj;
            if (this._TSSCentralScriptList != null) {
                // The null branches matter only after setTSSCentralScriptAsReference(null).
                // Otherwise both lists exist and List.equals compares them element by element in
                // order, using TSSCentralScript.equals.
                if (temp._TSSCentralScriptList == null) return false;
                else if (!(this._TSSCentralScriptList.equals(temp._TSSCentralScriptList))) 
                    return false;
            }
            else if (temp._TSSCentralScriptList != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Method getTSSCentralScript
     * 
     * @param index
     */
    public com.pelvatra.basin.encoding.TSSCentralScript getTSSCentralScript(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSCentralScriptList.size())) {
            // Unlike add, index == size is rejected here, so a list of two entries accepts only 0
            // and 1.
            throw new IndexOutOfBoundsException();
        }
        
        return (com.pelvatra.basin.encoding.TSSCentralScript) _TSSCentralScriptList.get(index);
    } //-- com.pelvatra.basin.encoding.TSSCentralScript getTSSCentralScript(int) 

    /**
     * Method getTSSCentralScript
     */
    public com.pelvatra.basin.encoding.TSSCentralScript[] getTSSCentralScript()
    {
        int size = this._TSSCentralScriptList.size();
        // Builds a new array each call, so writing into the array leaves the list untouched,
        // although the entries themselves are shared.
        com.pelvatra.basin.encoding.TSSCentralScript[] mArray = new com.pelvatra.basin.encoding.TSSCentralScript[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.pelvatra.basin.encoding.TSSCentralScript) _TSSCentralScriptList.get(index);
        }
        return mArray;
    } //-- com.pelvatra.basin.encoding.TSSCentralScript[] getTSSCentralScript() 

    /**
     * Method getTSSCentralScriptAsReference
     */
    public java.util.List getTSSCentralScriptAsReference()
    {
        // Returns the live list itself, not a copy. Adding or removing through it changes this
        // object and its marshalled output.
        return this._TSSCentralScriptList;
    } //-- java.util.List getTSSCentralScriptAsReference() 

    /**
     * Method getTSSCentralScriptCount
     */
    public int getTSSCentralScriptCount()
    {
        return this._TSSCentralScriptList.size();
    } //-- int getTSSCentralScriptCount() 

    /**
     * Method isValid
     * 
     */
    public boolean isValid()
    {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException is turned into false. Any other exception from validate
            // propagates to the caller.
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
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
			// Whether the marshaller validates the object before writing depends on the
			// ValidationOverride setting at call time.
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		} catch (IOException e) {
			// An IOException is rethrown as a plain MarshalException, so callers catch one
			// exception type from both marshal methods.
			throw new org.exolab.castor.xml.MarshalException();
		}
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
        	org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
	        m.setValidation(ValidationOverride.validate());
	        m.marshal(this);
		} catch (IOException e) {
			throw new org.exolab.castor.xml.MarshalException();
		}
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeTSSCentralScript
     * 
     * @param vTSSCentralScript
     */
    public boolean removeTSSCentralScript(com.pelvatra.basin.encoding.TSSCentralScript vTSSCentralScript)
    {
        // List.remove(Object) drops only the first entry equal by TSSCentralScript.equals and
        // returns false if none matches.
        boolean removed = _TSSCentralScriptList.remove(vTSSCentralScript);
        return removed;
    } //-- boolean removeTSSCentralScript(com.pelvatra.basin.encoding.TSSCentralScript) 

    /**
     * Method setTSSCentralScript
     * 
     * @param index
     * @param vTSSCentralScript
     */
    public void setTSSCentralScript(int index, com.pelvatra.basin.encoding.TSSCentralScript vTSSCentralScript)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._TSSCentralScriptList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place, so the size is unchanged. The bounds check above turns an
        // out-of-range index into IndexOutOfBoundsException before the list is touched.
        this._TSSCentralScriptList.set(index, vTSSCentralScript);
    } //-- void setTSSCentralScript(int, com.pelvatra.basin.encoding.TSSCentralScript) 

    /**
     * Method setTSSCentralScript
     * 
     * @param TSSCentralScriptArray
     */
    public void setTSSCentralScript(com.pelvatra.basin.encoding.TSSCentralScript[] TSSCentralScriptArray)
    {
        //-- copy array
        _TSSCentralScriptList.clear();
        
        // The list was already cleared, so a null array throws NullPointerException and leaves
        // this object empty.
        for (int i = 0; i < TSSCentralScriptArray.length; i++) {
            this._TSSCentralScriptList.add(TSSCentralScriptArray[i]);
        }
    } //-- void setTSSCentralScript(com.pelvatra.basin.encoding.TSSCentralScript[]) 

    /**
     * Method setTSSCentralScriptList
     * 
     * @param TSSCentralScriptCollection
     */
    public void setTSSCentralScriptList(java.util.List TSSCentralScriptCollection)
    {
        //-- copy collection
        _TSSCentralScriptList.clear();
        
        // Passing the list returned by getTSSCentralScriptAsReference leaves this object empty,
        // because clear has already emptied that same list before the loop reads it. An element
        // that is not a TSSCentralScript throws ClassCastException, and the elements copied before
        // it remain.
        for (int i = 0; i < TSSCentralScriptCollection.size(); i++) {
            this._TSSCentralScriptList.add((com.pelvatra.basin.encoding.TSSCentralScript)TSSCentralScriptCollection.get(i));
        }
    } //-- void setTSSCentralScriptList(java.util.List) 

    /**
     * Method setTSSCentralScriptAsReference
     * 
     * @param TSSCentralScriptCollection
     */
    public void setTSSCentralScriptAsReference(java.util.List TSSCentralScriptCollection)
    {
        // Stores the caller's list with no copy or type check. Later changes by either side are
        // seen by both, and a null argument makes the size-based methods throw
        // NullPointerException.
        this._TSSCentralScriptList = TSSCentralScriptCollection;
    } //-- void setTSSCentralScriptAsReference(java.util.List) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.pelvatra.basin.encoding.TSSCentralScriptList unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The reader's content becomes a new instance through Castor's class-based unmarshalling.
        // It does not alter any existing object.
        return (com.pelvatra.basin.encoding.TSSCentralScriptList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSCentralScriptList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSCentralScriptList unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Throws ValidationException when the object breaks its constraints. isValid relies on
        // this to produce its true or false answer.
        validator.validate(this);
    } //-- void validate() 

}
