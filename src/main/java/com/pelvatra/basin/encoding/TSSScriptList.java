/*
 * Keeps an ordered collection of TSSScript entries that Castor maps to and from XML. The
 * collection starts as an empty LinkedList and is the state behind every add, get, set, count,
 * enumeration and reference accessor. During unmarshalling, the TSSScriptListDescriptor handler
 * appends each parsed TSSScript with addTSSScript, so XML order becomes list order. During
 * marshalling, it reads the entries through the array form of getTSSScript. validate and isValid
 * check the whole object with Castor's Validator.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class TSSScriptList extends MarshalledObject implements Serializable {
    /**
     * Raw list that setTSSScriptAsReference can replace with the caller's list, and all accessors
     * then share that list.
     */
    private List _TSSScriptList;
    public TSSScriptList() {
        super();
        _TSSScriptList = new java.util.LinkedList();
    }

    public void addTSSScript(TSSScript vTSSScript) throws java.lang.IndexOutOfBoundsException {
        _TSSScriptList.add(vTSSScript);
    }

    /**
     * Inserts at index and shifts later scripts back. Index may be from 0 to the current count, so
     * with 2 scripts index 2 appends and index 3 throws.
     */
    public void addTSSScript(int index, TSSScript vTSSScript) throws java.lang.IndexOutOfBoundsException {
        _TSSScriptList.add(index, vTSSScript);
    }

    /**
     * Delegates to clearTSSScript, so both names empty the same list.
     */
    public void removeAllTSSScript() {
        this.clearTSSScript();
    }

    public void clearTSSScript() {
        _TSSScriptList.clear();
    }

    /**
     * Wraps the live iterator rather than a copy, so changing the list while enumerating makes the
     * LinkedList iterator fail.
     */
    public java.util.Enumeration enumerateTSSScript() {
        return new IteratorEnumeration(_TSSScriptList.iterator());
    }

    /**
     * Identity, then superclass equality, then a null-safe List.equals comparison. Two lists are
     * equal only with the same scripts in the same order.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj)
            return true;
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSScriptList) {
            TSSScriptList temp = (TSSScriptList)obj;
            if (this._TSSScriptList != null) {
                if (temp._TSSScriptList == null) return false;
                else if (!(this._TSSScriptList.equals(temp._TSSScriptList)))
                    return false;
            }
            else if (temp._TSSScriptList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * The explicit check rejects index < 0 or index >= count with a message-less
     * IndexOutOfBoundsException. With 3 scripts, index 3 fails.
     */
    public TSSScript getTSSScript(int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _TSSScriptList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (TSSScript) _TSSScriptList.get(index);
    }

    /**
     * Copies the scripts into a new array of exactly the current count, so an empty list gives a
     * zero-length array. The descriptor's handler uses this form when marshalling.
     */
    public TSSScript[] getTSSScript() {
        int size = _TSSScriptList.size();
        TSSScript[] mArray = new TSSScript[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TSSScript) _TSSScriptList.get(index);
        }
        return mArray;
    }

    /**
     * Returns the backing list itself, so edits through it change this object.
     */
    public List getTSSScriptAsReference() {
        return _TSSScriptList;
    }

    public int getTSSScriptCount(){
        return _TSSScriptList.size();
    }

    /**
     * Turns only a ValidationException into false.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Whether Castor validates before writing depends on ValidationOverride.validate(). An
     * IOException is rethrown as a bare MarshalException.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
            try {
		Marshaller m = new Marshaller(out);
		m.setValidation(ValidationOverride.validate());
		m.marshal(this);
            } catch(IOException e) {
		throw new MarshalException();
            }
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      try {
	Marshaller m = new Marshaller(handler);
	m.setValidation(ValidationOverride.validate());
	m.marshal(this);
      } catch(IOException e) {
	throw new MarshalException();
      }
    }

    /**
     * Removes the first equal script only and returns false when none matches.
     */
    public boolean removeTSSScript(TSSScript vTSSScript) {
        boolean removed = _TSSScriptList.remove(vTSSScript);
        return removed;
    }

    /**
     * Replaces an existing position and cannot append, so an index equal to the count is rejected.
     */
    public void setTSSScript(int index, TSSScript vTSSScript) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _TSSScriptList.size()) {
            throw new IndexOutOfBoundsException();
        }

        _TSSScriptList.set(index, vTSSScript);
    }

    /**
     * The list is cleared before copying, so a null array throws NullPointerException and leaves
     * the list empty.
     */
    public void setTSSScript(TSSScript[] TSSScriptArray) {

        _TSSScriptList.clear();

        for (int i = 0; i < TSSScriptArray.length; i++) {
                _TSSScriptList.add(TSSScriptArray[i]);
        }
    }

    /**
     * Each element is cast on copy, and a wrong type throws ClassCastException after earlier
     * elements were added. Passing this object's own list empties it, because clear runs before
     * the size is read.
     */
    public void setTSSScriptList(List TSSScriptCollection) {

        _TSSScriptList.clear();

        for (int i = 0; i < TSSScriptCollection.size(); i++) {
                _TSSScriptList.add((TSSScript)TSSScriptCollection.get(i));
        }
    }

    /**
     * Adopts the caller's list, so the two stay linked. A null here makes later list calls throw
     * NullPointerException.
     */
    public void setTSSScriptAsReference(List TSSScriptCollection) {

        _TSSScriptList = TSSScriptCollection;
    }

    /**
     * Castor builds a new TSSScriptList from reader, using TSSScriptListDescriptor's handler to
     * fill the list.
     */
    public static com.pelvatra.basin.encoding.TSSScriptList unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.pelvatra.basin.encoding.TSSScriptList) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSScriptList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
