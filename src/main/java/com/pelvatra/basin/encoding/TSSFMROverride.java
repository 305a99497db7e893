/*
 * Holds an ID, a name and a boolean FMR flag, and converts itself to and from XML with Castor. A
 * separate presence flag tells an explicit false apart from an unset value: setFMR sets both the
 * value and presence, while deleteFMR clears presence only. Marshalling, unmarshalling and
 * validation follow the same pattern as the list classes, with ValidationOverride.validate()
 * choosing whether marshalling validates.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class TSSFMROverride extends MarshalledObject implements Serializable {

    private String _ID;
    private String _name;
    /**
     * Meaningful only while _has_FMR is true; defaults to false.
     */
    private boolean _FMR;
    /**
     * Presence flag for _FMR, needed because a primitive boolean cannot be null.
     */
    private boolean _has_FMR;

    public TSSFMROverride() {
        super();
    }

    /**
     * Leaves _FMR as it was, so getFMR still returns the old value; check hasFMR before trusting
     * it.
     */
    public void deleteFMR() {
        this._has_FMR= false;
    }

    /**
     * Compares ID and name null-safely, then both flags. After deleteFMR, two objects that differ
     * only in their stale _FMR value still compare unequal.
     */
    public boolean equals(Object obj) {
        if ( this == obj )
            return true;

        if (super.equals(obj) == true) {
            if ( obj instanceof TSSFMROverride ) {
                TSSFMROverride temp = (TSSFMROverride) obj;
                if (_ID != null) {
                    if (temp._ID == null) return false;
                    else if (!(_ID.equals(temp._ID))) return false;
                }
                else if (temp._ID != null) return false;
                if (_name != null) {
                    if (temp._name == null) return false;
                    else if (!(_name.equals(temp._name))) return false;
                }
                else if (temp._name != null) return false;
                if (_FMR != temp._FMR) return false;
                if (_has_FMR != temp._has_FMR) return false;

                return true;
            }
            else {
                return false;
            }
        }
        else {
            return false;
        }

    }

    /**
     * Returns the stored value even when hasFMR is false, so a never-set flag reads as false.
     */
    public boolean getFMR() {
        return _FMR;
    }

    public String getID() {
        return _ID;
    }

    public String getName() {
        return _name;
    }

    public boolean hasFMR() {
        return _has_FMR;
    }

    /**
     * A ValidationException from validate() becomes false; other exceptions still propagate.
     */
    public boolean isValid() {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * IOException turns into a bare MarshalException, so its message and cause are lost.
     */
    public void marshal(Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e) {
            throw new MarshalException();
        }
    }

    public void marshal(ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        }
        catch (IOException e) {
            throw new MarshalException();
        }
    }

    /**
     * Marks the value present, so setFMR(false) still leaves hasFMR() true.
     */
    public void setFMR(boolean FMR) {
        _FMR = FMR;
        _has_FMR = true;
    }

    public void setID(String ID) {
        _ID = ID;
    }

    public void setName(String name) {
        _name = name;
    }

    /**
     * Castor creates the instance and sets ID, name and FMR from the parsed XML.
     */
    public static TSSFMROverride unmarshal(Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (TSSFMROverride) Unmarshaller.unmarshal(TSSFMROverride.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
