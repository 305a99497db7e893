/*
 * Holds a purge request made of an ID, a sequence number, a file hash, a login ID and a type, and
 * converts it to and from XML with Castor. The sequence number is a primitive long paired with a
 * presence flag: setSequenceNumber sets both, deleteSequenceNumber clears only the flag, and
 * hasSequenceNumber reports the flag, so check the flag before relying on getSequenceNumber.
 * equals compares every field, the flag included, after the base class check. Unlike the other
 * types here, the Writer form of marshal keeps the IOException as the cause of its
 * MarshalException.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSPersistentCachePurgeTypeType;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * A request to purge a login's persistent cache, from a sequence number on.
 */
public class TSSPersistentCachePurge extends MarshalledObject implements java.io.Serializable {

    private String _persistentCachePurgeID;
    /**
     * Defaults to 0; its value means something only while _has_sequenceNumber is true.
     */
    private long _sequenceNumber;
    /**
     * Presence flag for _sequenceNumber, because a primitive long cannot be null to show it is
     * unset.
     */
    private boolean _has_sequenceNumber;
    private String _fileHash;
    private String _loginID;
    /**
     * Null until setType is called or the value is read from XML.
     */
    private TSSPersistentCachePurgeTypeType _type;

    public TSSPersistentCachePurge() {
        super();
    }

    public void deleteSequenceNumber() {
        // Clears only the flag; _sequenceNumber keeps its last value, so getSequenceNumber still
        // returns it.
        this._has_sequenceNumber = false;
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // The base class check runs first, and a failure there returns false before any field is
        // compared.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSPersistentCachePurge) {
            TSSPersistentCachePurge temp = (TSSPersistentCachePurge) obj;
            if (this._persistentCachePurgeID != null) {
                if (temp._persistentCachePurgeID == null) return false;
                else if (!(this._persistentCachePurgeID.equals(temp._persistentCachePurgeID)))
                    return false;
            }
            else if (temp._persistentCachePurgeID != null)
                return false;
            // The value and the flag are compared separately, so two objects whose sequence
            // numbers were both deleted are still unequal if the old values differ, for example 5
            // and 7.
            if (this._sequenceNumber != temp._sequenceNumber)
                return false;
            if (this._has_sequenceNumber != temp._has_sequenceNumber)
                return false;
            if (this._fileHash != null) {
                if (temp._fileHash == null) return false;
                else if (!(this._fileHash.equals(temp._fileHash)))
                    return false;
            }
            else if (temp._fileHash != null)
                return false;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID)))
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._type != null) {
                if (temp._type == null) return false;
                else if (!(this._type.equals(temp._type)))
                    return false;
            }
            else if (temp._type != null)
                return false;
            return true;
        }
        return false;
    }

    public String getFileHash() {
        return this._fileHash;
    }

    public String getLoginID() {
        return this._loginID;
    }

    public String getPersistentCachePurgeID() {
        return this._persistentCachePurgeID;
    }

    public long getSequenceNumber() {
        // Returns 0 on a new object and the last value set after deleteSequenceNumber;
        // hasSequenceNumber tells which case applies.
        return this._sequenceNumber;
    }

    public TSSPersistentCachePurgeTypeType getType() {
        return this._type;
    }

    public boolean hasSequenceNumber() {
        return this._has_sequenceNumber;
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The exception is dropped, so false carries no reason.
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // ValidationOverride.validate() decides at run time whether Castor validates before
            // writing.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is passed as the cause, so the underlying I/O error stays available
            // to callers.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setFileHash(final String fileHash) {
        this._fileHash = fileHash;
    }

    public void setLoginID(final String loginID) {
        this._loginID = loginID;
    }

    public void setPersistentCachePurgeID(final String persistentCachePurgeID) {
        this._persistentCachePurgeID = persistentCachePurgeID;
    }

    public void setSequenceNumber(final long sequenceNumber) {
        this._sequenceNumber = sequenceNumber;
        // Setting a value always marks it present; no method sets the value and leaves the flag
        // false.
        this._has_sequenceNumber = true;
    }

    public void setType(final TSSPersistentCachePurgeTypeType type) {
        this._type = type;
    }

    public static TSSPersistentCachePurge unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor builds the instance from reader; parse or mapping errors come back as
        // MarshalException and constraint failures as ValidationException.
        return (TSSPersistentCachePurge) Unmarshaller.unmarshal(TSSPersistentCachePurge.class, reader);
    }

    public void validate() throws ValidationException {
        // The Validator is created for this call only, and it checks this object against the
        // constraints Castor holds for its class.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
