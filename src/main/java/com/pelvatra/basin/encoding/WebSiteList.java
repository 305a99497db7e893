/*
 * Keeps an ordered list of WebSite entries for XML binding, backed by a LinkedList and reached by
 * index, by array copy or as the live list. Additions append or insert, index access is
 * bounds-checked, and whole-list setters either copy the given items or adopt the caller's list.
 * Marshal, unmarshal and validate go through the same Castor calls used by the other encoding
 * types.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class WebSiteList extends MarshalledObject implements java.io.Serializable {

    /**
     * Non-null unless setWebSiteAsReference is given null; equals is written to tolerate that
     * case.
     */
    private List _webSiteList = new LinkedList();

    public WebSiteList() {
        super();
    }

    /**
     * Appends at the end; null is accepted by LinkedList and stored as an entry.
     */
    public void addWebSite(final WebSite vWebSite) throws IndexOutOfBoundsException {
        _webSiteList.add(vWebSite);
    }

    public void addWebSite(final int index, final WebSite vWebSite) throws IndexOutOfBoundsException {
        _webSiteList.add(index, vWebSite);
    }

    public void removeAllWebSite() {
        clearWebSite();
    }

    public void clearWebSite() {
        _webSiteList.clear();
    }

    public java.util.Enumeration enumerateWebSite() {
        return new org.exolab.castor.util.IteratorEnumeration(_webSiteList.iterator());
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        if (super.equals(obj)==false) {
            return false;
        }

        if (obj instanceof WebSiteList) {
            WebSiteList temp = (WebSiteList)obj;
            if (this._webSiteList != null) {
                if (temp._webSiteList == null) {
                    return false;
                }
                if (!this._webSiteList.equals(temp._webSiteList)) {
                    return false;
                }
            } else if (temp._webSiteList != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The index must be from 0 to getWebSiteCount() minus 1; for two entries, index 2 throws
     * IndexOutOfBoundsException before the list is touched.
     */
    public WebSite getWebSite(final int index) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index<0 || index >= _webSiteList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (WebSite) _webSiteList.get(index);
    }

    /**
     * Builds a fresh array sized to the current count, so the caller can change the array without
     * affecting the list, though both hold the same WebSite objects.
     */
    public WebSite[] getWebSite() {
        int size = _webSiteList.size();
        WebSite[] mArray = new WebSite[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (WebSite) _webSiteList.get(index);
        }
        return mArray;
    }

    /**
     * Live list: changes made through it skip the index checks of setWebSite and getWebSite.
     */
    public List getWebSiteAsReference() {
        return _webSiteList;
    }

    public int getWebSiteCount() {
        return _webSiteList.size();
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Validation during writing follows ValidationOverride.validate(); I/O failures reach the
     * caller as MarshalException.
     */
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
     * Removes only the first entry equal to the argument and returns whether one was found.
     */
    public boolean removeWebSite(final WebSite vWebSite) {
        boolean removed = _webSiteList.remove(vWebSite);
        return removed;
    }

    /**
     * Replaces an existing entry only; unlike addWebSite(int, WebSite), an index equal to the
     * count is rejected, so it cannot append.
     */
    public void setWebSite(final int index, final WebSite vWebSite) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index<0 || index >= _webSiteList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _webSiteList.set(index, vWebSite);
    }

    public void setWebSite(final WebSite[] webSiteArray) {
        //-- copy array
        _webSiteList.clear();

        for (int i = 0; i < webSiteArray.length; i++) {
                _webSiteList.add(webSiteArray[i]);
        }
    }

    /**
     * Clears first, then copies by index with a cast to WebSite; an element of another type throws
     * ClassCastException after the earlier elements were added.
     */
    public void setWebSiteList(final List webSiteCollection) {
        _webSiteList.clear();
        for (int i = 0; i < webSiteCollection.size(); i++)
                _webSiteList.add((WebSite)webSiteCollection.get(i));
    }

    /**
     * Adopts the caller's list itself, so later changes on either side are shared; passing null
     * leaves the field null and later list calls throw NullPointerException.
     */
    public void setWebSiteAsReference(final List webSiteCollection) {
        _webSiteList = webSiteCollection;
    }

    public static WebSiteList unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (WebSiteList) Unmarshaller.unmarshal(WebSiteList.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
