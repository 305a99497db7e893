/*
 * Carries one step of a file transfer: login and session IDs, direction and action codes, a job
 * handle, a path and hash, a sequence number, a block size, a total size, and the raw bytes. Five
 * numeric fields are primitives paired with boolean flags. Each setter raises its field's flag,
 * and each delete method lowers the flag but leaves the old value in place. equals compares every
 * string, number and flag, and compares the byte arrays by content, after the superclass
 * comparison agrees. Castor converts the object to and from XML, and ValidationOverride decides
 * whether writing validates.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * One step of a file upload or download: direction and action codes, the job handle,
 * the path, and a block of data with its sequence number and size.
 */
public class TSSFileTransferCommand extends MarshalledObject implements java.io.Serializable {

    private String _loginID;
    private String _sessionID;
    /**
     * An int code. Because 0 is also the default, hasDirection is the only way to tell whether it
     * was set.
     */
    private int _direction;
    private boolean _has_direction;
    /**
     * An int code with the same flag pattern as direction; hasAction reports whether it was set.
     */
    private int _action;
    private boolean _has_action;
    private String _handle;
    private String _path;
    private String _hash;
    /**
     * Defaults to 0, which matches an unset number unless hasSequenceNumber is checked.
     */
    private int _sequenceNumber;
    private boolean _has_sequenceNumber;
    /**
     * An int, so it holds at most Integer.MAX_VALUE; nothing here ties it to the length of _data.
     */
    private int _size;
    private boolean _has_size;
    /**
     * A long, so a total above the int range can be stored, unlike _size.
     */
    private long _totalSize;
    private boolean _has_totalSize;
    /**
     * Kept by reference: setData and getData share the caller's array rather than copying it.
     */
    private byte[] _data;

    public TSSFileTransferCommand() {
        super();
    }

    /**
     * Clears only the flag; getAction still returns the last value set.
     */
    public void deleteAction() {
        this._has_action = false;
    }

    public void deleteDirection() {
        this._has_direction = false;
    }

    public void deleteSequenceNumber() {
        this._has_sequenceNumber = false;
    }

    public void deleteSize() {
        this._has_size = false;
    }

    /**
     * After deletion, getTotalSize still returns the old value while hasTotalSize reports false.
     */
    public void deleteTotalSize() {
        this._has_totalSize = false;
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSFileTransferCommand) {
            TSSFileTransferCommand temp = (TSSFileTransferCommand) obj;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID)))
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._sessionID != null) {
                if (temp._sessionID == null) return false;
                else if (!(this._sessionID.equals(temp._sessionID)))
                    return false;
            }
            else if (temp._sessionID != null)
                return false;
            // Values and flags are compared separately, so a deleted direction of 1 and a deleted
            // direction of 2 do not match.
            if (this._direction != temp._direction)
                return false;
            if (this._has_direction != temp._has_direction)
                return false;
            if (this._action != temp._action)
                return false;
            if (this._has_action != temp._has_action)
                return false;
            if (this._handle != null) {
                if (temp._handle == null) return false;
                else if (!(this._handle.equals(temp._handle)))
                    return false;
            }
            else if (temp._handle != null)
                return false;
            if (this._path != null) {
                if (temp._path == null) return false;
                else if (!(this._path.equals(temp._path)))
                    return false;
            }
            else if (temp._path != null)
                return false;
            if (this._hash != null) {
                if (temp._hash == null) return false;
                else if (!(this._hash.equals(temp._hash)))
                    return false;
            }
            else if (temp._hash != null)
                return false;
            // Stale sequence numbers count too, so two commands whose sequence numbers were
            // deleted still differ if the old values differ.
            if (this._sequenceNumber != temp._sequenceNumber)
                return false;
            if (this._has_sequenceNumber != temp._has_sequenceNumber)
                return false;
            if (this._size != temp._size)
                return false;
            if (this._has_size != temp._has_size)
                return false;
            // A plain long comparison; the flag is checked on the next line.
            if (this._totalSize != temp._totalSize)
                return false;
            if (this._has_totalSize != temp._has_totalSize)
                return false;
            // Arrays.equals compares content: two separate arrays holding {1, 2} match, two nulls
            // match, and null against an empty array does not.
            if (!java.util.Arrays.equals(this._data, temp._data))
                return false;
            return true;
        }
        return false;
    }

    public int getAction() {
        return this._action;
    }

    public byte[] getData() {
        // The stored array itself is returned, so writing into it changes this command's data.
        return this._data;
    }

    public int getDirection() {
        return this._direction;
    }

    public String getHandle() {
        return this._handle;
    }

    public String getHash() {
        return this._hash;
    }

    public String getLoginID() {
        return this._loginID;
    }

    public String getPath() {
        return this._path;
    }

    public int getSequenceNumber() {
        return this._sequenceNumber;
    }

    public String getSessionID() {
        return this._sessionID;
    }

    public int getSize() {
        return this._size;
    }

    public long getTotalSize() {
        return this._totalSize;
    }

    /**
     * Use this before getAction, because 0 is returned both when unset and when set to 0.
     */
    public boolean hasAction() {
        return this._has_action;
    }

    public boolean hasDirection() {
        return this._has_direction;
    }

    public boolean hasSequenceNumber() {
        return this._has_sequenceNumber;
    }

    public boolean hasSize() {
        return this._has_size;
    }

    public boolean hasTotalSize() {
        return this._has_totalSize;
    }

    public boolean isValid() {
        try {
            // Only a ValidationException is turned into false.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // Whether the XML is validated while writing is decided by ValidationOverride at call
            // time.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is kept as the cause, so its details reach the caller.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        // An IOException on this path is declared and propagates as it is.
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setAction(final int action) {
        this._action = action;
        this._has_action = true;
    }

    public void setData(final byte[] data) {
        // No copy is made and _size is not updated; the array length and the size field are set
        // independently.
        this._data = data;
    }

    public void setDirection(final int direction) {
        this._direction = direction;
        this._has_direction = true;
    }

    public void setHandle(final String handle) {
        this._handle = handle;
    }

    public void setHash(final String hash) {
        this._hash = hash;
    }

    public void setLoginID(final String loginID) {
        this._loginID = loginID;
    }

    public void setPath(final String path) {
        this._path = path;
    }

    public void setSequenceNumber(final int sequenceNumber) {
        // Setting the number also marks it as present, even for 0.
        this._sequenceNumber = sequenceNumber;
        this._has_sequenceNumber = true;
    }

    public void setSessionID(final String sessionID) {
        this._sessionID = sessionID;
    }

    public void setSize(final int size) {
        this._size = size;
        // The size and its flag are set together, so hasSize is true after any call, including
        // setSize(0).
        this._has_size = true;
    }

    public void setTotalSize(final long totalSize) {
        // Stores the total and marks it as present, so hasTotalSize is true afterwards.
        this._totalSize = totalSize;
        this._has_totalSize = true;
    }

    public static TSSFileTransferCommand unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor creates the command and fills it from the reader using this class's mapping.
        return (TSSFileTransferCommand) Unmarshaller.unmarshal(TSSFileTransferCommand.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator checks the command against its mapping rules and throws
        // ValidationException on a violation.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
