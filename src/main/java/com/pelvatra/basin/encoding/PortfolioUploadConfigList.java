/*
 * Keeps an ordered collection of PortfolioUploadConfig entries in a LinkedList and converts the
 * whole collection to and from XML through Castor. Entries can be read by index, copied out as an
 * array, or shared as the live List. The copying setters refill the existing list, while
 * setPortfolioUploadConfigAsReference swaps in the caller's list itself. When reading XML, the
 * descriptor's handler appends one entry per child element through addPortfolioUploadConfig, and
 * when writing it reads the array from getPortfolioUploadConfig().
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class PortfolioUploadConfigList extends MarshalledObject implements Serializable {

    /**
     * Created empty by the constructor; after setPortfolioUploadConfigAsReference it is whatever
     * List the caller passed in.
     */
    private List _portfolioUploadConfigList;

    public PortfolioUploadConfigList() {
        super();
        _portfolioUploadConfigList = new LinkedList();
    } //-- com.pelvatra.basin.encoding.PortfolioUploadConfigList()

    public void addPortfolioUploadConfig(PortfolioUploadConfig vPortfolioUploadConfig)
        throws IndexOutOfBoundsException {
        _portfolioUploadConfigList.add(vPortfolioUploadConfig);
    } //-- void addPortfolioUploadConfig(PortfolioUploadConfig)

    /**
     * The index may run from 0 to the current size inclusive, and inserting at the size appends.
     */
    public void addPortfolioUploadConfig(int index, PortfolioUploadConfig vPortfolioUploadConfig)
        throws IndexOutOfBoundsException {
        _portfolioUploadConfigList.add(index, vPortfolioUploadConfig);
    } //-- void addPortfolioUploadConfig(int, PortfolioUploadConfig)

    public void removeAllPortfolioUploadConfig() {
        clearPortfolioUploadConfig();
    } //-- void removeAllPortfolioUploadConfig()

    public void clearPortfolioUploadConfig() {
        _portfolioUploadConfigList.clear();
    } //-- void clearPortfolioUploadConfig()

    /**
     * Wraps the live list's iterator, so the enumeration reflects the list itself and not a copy.
     */
    public Enumeration enumeratePortfolioUploadConfig() {
        return new IteratorEnumeration(_portfolioUploadConfigList.iterator());
    } //-- java.util.Enumeration enumeratePortfolioUploadConfig()

    /**
     * List.equals compares the entries pairwise in order using PortfolioUploadConfig.equals, so
     * the same configs in a different order are unequal.
     */
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        }

        if (super.equals(obj)==false) {
            return false;
        }

        if (obj instanceof PortfolioUploadConfigList) {

            PortfolioUploadConfigList temp = (PortfolioUploadConfigList)obj;
            if (this._portfolioUploadConfigList != null) {
                if (temp._portfolioUploadConfigList == null) {
                    return false;
                } else if (!(this._portfolioUploadConfigList.equals(temp._portfolioUploadConfigList))) {
                    return false;
                }
            } else if (temp._portfolioUploadConfigList != null) {
                return false;
            }
            return true;
        }
        return false;
    } //-- boolean equals(Object)

    /**
     * Valid indexes are 0 to size minus 1: with three entries, index 3 throws before the list is
     * touched.
     */
    public PortfolioUploadConfig getPortfolioUploadConfig(int index)
        throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _portfolioUploadConfigList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (PortfolioUploadConfig) _portfolioUploadConfigList.get(index);
    } //-- PortfolioUploadConfig getPortfolioUploadConfig(int)

    /**
     * Builds a new array on each call; the array is fresh but its elements are the same objects
     * held in the list.
     */
    public PortfolioUploadConfig[] getPortfolioUploadConfig() {
        int size = _portfolioUploadConfigList.size();
        PortfolioUploadConfig[] mArray = new PortfolioUploadConfig[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (PortfolioUploadConfig) _portfolioUploadConfigList.get(index);
        }
        return mArray;
    } //-- PortfolioUploadConfig[] getPortfolioUploadConfig()

    /**
     * Returns the live list, so adding or removing through it changes this object directly.
     */
    public List getPortfolioUploadConfigAsReference() {
        return _portfolioUploadConfigList;
    } //-- List getPortfolioUploadConfigAsReference()

    public int getPortfolioUploadConfigCount() {
        return _portfolioUploadConfigList.size();
    } //-- int getPortfolioUploadConfigCount()

    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid()

    public void marshal(Writer out)
        throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    } //-- void marshal(Writer)

    public void marshal(ContentHandler handler)
        throws IOException, MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    } //-- void marshal(ContentHandler)

    /**
     * Removes only the first entry equal to the argument by PortfolioUploadConfig.equals, and
     * returns false when none matches.
     */
    public boolean removePortfolioUploadConfig(PortfolioUploadConfig vPortfolioUploadConfig) {
        boolean removed = _portfolioUploadConfigList.remove(vPortfolioUploadConfig);
        return removed;
    } //-- boolean removePortfolioUploadConfig(PortfolioUploadConfig)

    /**
     * Unlike the insert form, replacing requires an existing index, so an index equal to the size
     * is rejected.
     */
    public void setPortfolioUploadConfig(int index, PortfolioUploadConfig vPortfolioUploadConfig)
        throws IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _portfolioUploadConfigList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _portfolioUploadConfigList.set(index, vPortfolioUploadConfig);
    } //-- void setPortfolioUploadConfig(int, PortfolioUploadConfig)

    /**
     * The list is cleared before the loop, so a null array throws NullPointerException after the
     * old entries are already gone.
     */
    public void setPortfolioUploadConfig(PortfolioUploadConfig[] portfolioUploadConfigArray) {
        //-- copy array
        _portfolioUploadConfigList.clear();

        for (int i = 0; i < portfolioUploadConfigArray.length; i++) {
            _portfolioUploadConfigList.add(portfolioUploadConfigArray[i]);
        }
    } //-- void setPortfolioUploadConfig(PortfolioUploadConfig[])

    /**
     * Each element is cast, so a non-config element throws ClassCastException with only the
     * earlier elements copied in.
     */
    public void setPortfolioUploadConfigList(List portfolioUploadConfigCollection) {
        _portfolioUploadConfigList.clear();
        for (int i = 0; i < portfolioUploadConfigCollection.size(); i++) {
            _portfolioUploadConfigList.add((PortfolioUploadConfig) portfolioUploadConfigCollection.get(i));
        }
    } //-- void setPortfolioUploadConfigList(List)

    /**
     * Stores the caller's list itself, so later changes on either side are shared.
     */
    public void setPortfolioUploadConfigAsReference(List portfolioUploadConfigCollection) {
        _portfolioUploadConfigList = portfolioUploadConfigCollection;
    } //-- void setPortfolioUploadConfigAsReference(List)

    public static PortfolioUploadConfigList unmarshal(Reader reader)
        throws MarshalException, ValidationException {
        return (PortfolioUploadConfigList) Unmarshaller.unmarshal(PortfolioUploadConfigList.class, reader);
    } //-- PortfolioUploadConfigList unmarshal(Reader)

    public void validate()
        throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate()

}
