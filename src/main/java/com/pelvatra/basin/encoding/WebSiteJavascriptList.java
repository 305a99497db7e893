/*
 * Keeps an ordered, growable list of WebSiteJavascriptItem entries for XML binding, backed by a
 * LinkedList. The descriptor registered for this class reads the entries through
 * getWebSiteJavascriptItem() when marshalling and calls addWebSiteJavascriptItem once per
 * WebSiteJavascriptItem element when unmarshalling, so element order becomes list order. Its field
 * validator sets minOccurs to 0, so an empty list is allowed. Copying setters replace the
 * contents, while the AsReference pair shares the list object itself with the caller.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class WebSiteJavascriptList extends MarshalledObject implements java.io.Serializable {

    /**
     * Starts empty; it becomes null only through setWebSiteJavascriptItemAsReference(null), which
     * is why equals checks it for null.
     */
    private List _webSiteJavascriptItemList = new LinkedList();

    public WebSiteJavascriptList() {
        super();
    }

    public void addWebSiteJavascriptItem(final WebSiteJavascriptItem vWebSiteJavascriptItem) throws IndexOutOfBoundsException {
        _webSiteJavascriptItemList.add(vWebSiteJavascriptItem);
    }

    /**
     * LinkedList.add shifts later items back; index may equal the size to append, so with two
     * items index 2 appends and index 3 throws IndexOutOfBoundsException.
     */
    public void addWebSiteJavascriptItem(final int index, final WebSiteJavascriptItem vWebSiteJavascriptItem) throws IndexOutOfBoundsException {
        _webSiteJavascriptItemList.add(index, vWebSiteJavascriptItem);
    }

    public void removeAllWebSiteJavascriptItem() {
        clearWebSiteJavascriptItem();
    }

    public void clearWebSiteJavascriptItem() {
        _webSiteJavascriptItemList.clear();
    }

    /**
     * The enumeration walks the live list; changing the list while enumerating makes the
     * underlying LinkedList iterator throw ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateWebSiteJavascriptItem() {
        return new org.exolab.castor.util.IteratorEnumeration(_webSiteJavascriptItemList.iterator());
    }

    /**
     * Lists are equal when they hold equal items in the same order, each compared with
     * WebSiteJavascriptItem.equals.
     */
    public boolean equals(final java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (super.equals(obj)==false) {
            return false;
        }

        if (obj instanceof WebSiteJavascriptList) {
            WebSiteJavascriptList temp = (WebSiteJavascriptList)obj;
            if (this._webSiteJavascriptItemList != null) {
                if (temp._webSiteJavascriptItemList == null) {
                    return false;
                }
                if (!this._webSiteJavascriptItemList.equals(temp._webSiteJavascriptItemList)) {
                    return false;
                }
            } else if (temp._webSiteJavascriptItemList != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Valid indexes run from 0 to the count minus 1; with three items, index 3 or -1 throws
     * IndexOutOfBoundsException.
     */
    public WebSiteJavascriptItem getWebSiteJavascriptItem(final int index) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index<0 || index >= _webSiteJavascriptItemList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (WebSiteJavascriptItem) _webSiteJavascriptItemList.get(index);
    }

    /**
     * Returns a new array of the current size holding the same item objects, so reordering the
     * array leaves the list unchanged but editing an item shows in both. An empty list yields a
     * zero-length array.
     */
    public WebSiteJavascriptItem[] getWebSiteJavascriptItem() {
        int size = _webSiteJavascriptItemList.size();
        WebSiteJavascriptItem[] mArray = new WebSiteJavascriptItem[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (WebSiteJavascriptItem) _webSiteJavascriptItemList.get(index);
        }
        return mArray;
    }

    /**
     * Returns the live list, so adding or removing through it changes this object directly.
     */
    public List getWebSiteJavascriptItemAsReference() {
        return _webSiteJavascriptItemList;
    }

    public int getWebSiteJavascriptItemCount() {
        return _webSiteJavascriptItemList.size();
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch(java.io.IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Removes the first item equal to the argument under WebSiteJavascriptItem.equals and returns
     * false if none matches.
     */
    public boolean removeWebSiteJavascriptItem(final WebSiteJavascriptItem vWebSiteJavascriptItem) {
        boolean removed = _webSiteJavascriptItemList.remove(vWebSiteJavascriptItem);
        return removed;
    }

    public void setWebSiteJavascriptItem(final int index, final WebSiteJavascriptItem vWebSiteJavascriptItem) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index<0 || index >= _webSiteJavascriptItemList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _webSiteJavascriptItemList.set(index, vWebSiteJavascriptItem);
    }

    /**
     * Clears the list before copying, so the result holds exactly the array's items in order; a
     * null array throws NullPointerException after the list has already been emptied.
     */
    public void setWebSiteJavascriptItem(final WebSiteJavascriptItem[] webSiteJavascriptItemArray) {
        //-- copy array
        _webSiteJavascriptItemList.clear();

        for (int i = 0; i < webSiteJavascriptItemArray.length; i++) {
                _webSiteJavascriptItemList.add(webSiteJavascriptItemArray[i]);
        }
    }

    /**
     * Copies each element with a cast, so an element that is not a WebSiteJavascriptItem throws
     * ClassCastException partway, leaving the items copied before it in place.
     */
    public void setWebSiteJavascriptItemList(final List webSiteJavascriptItemCollection) {
        _webSiteJavascriptItemList.clear();
        for (int i = 0; i < webSiteJavascriptItemCollection.size(); i++)
                _webSiteJavascriptItemList.add((WebSiteJavascriptItem)webSiteJavascriptItemCollection.get(i));
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes on either side are seen by
     * both.
     */
    public void setWebSiteJavascriptItemAsReference(final List webSiteJavascriptItemCollection) {
        _webSiteJavascriptItemList = webSiteJavascriptItemCollection;
    }

    public static WebSiteJavascriptList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (WebSiteJavascriptList) Unmarshaller.unmarshal(WebSiteJavascriptList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
