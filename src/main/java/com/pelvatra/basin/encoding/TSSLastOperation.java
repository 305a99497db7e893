/*
 * Records one last operation as a marshallable object. It holds identifiers for the operation, the
 * object, the entity and the login, two enumerated type values, and three longs: sequence number,
 * date and flags. A primitive cannot be null, so each long is paired with a has-flag that its
 * setter raises and its delete method lowers. TSSLastOperationDescriptor reads these flags to
 * decide what to write. An instance is filled through setters or by the static unmarshal, checked
 * with validate or isValid, and written with either marshal overload, which asks
 * ValidationOverride whether Castor should validate while writing.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSLastOperationLastOperationType;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The last operation done on an object: what was done, to which object of which data
 * type, by whom, when, and under which sequence number.
 */
public class TSSLastOperation extends MarshalledObject implements java.io.Serializable {

    /**
     * String and enum fields are null until set, and null is their only sign of absence; they have
     * no separate flag.
     */
    private String _lastOperationID;
    private String _objectID;
    private long _sequenceNumber;
    /**
     * False until setSequenceNumber is called, while the number itself reads 0. Only
     * hasSequenceNumber, not the value, shows whether a number was given.
     */
    private boolean _has_sequenceNumber;
    private TSSLastOperationLastOperationType _lastOperation;
    private LastOperationDataTypeType _lastOperationDataType;
    private String _entityID;
    private String _loginID;
    /**
     * A raw long; the code gives it no unit or epoch.
     */
    private long _date;
    private boolean _has_date;
    private long _flags;
    private boolean _has_flags;

    public TSSLastOperation() {
        super();
    }

    /**
     * Like the other delete methods, this lowers only the has-flag and leaves the last stored
     * value in place.
     */
    public void deleteDate() {
        this._has_date = false;
    }

    public void deleteFlags() {
        this._has_flags = false;
    }

    public void deleteSequenceNumber() {
        this._has_sequenceNumber = false;
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // A mismatch in what the superclass compares ends the comparison before any field here is
        // checked.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSLastOperation) {
            TSSLastOperation temp = (TSSLastOperation) obj;
            if (this._lastOperationID != null) {
                if (temp._lastOperationID == null) return false;
                else if (!(this._lastOperationID.equals(temp._lastOperationID)))
                    return false;
            }
            else if (temp._lastOperationID != null)
                return false;
            if (this._objectID != null) {
                if (temp._objectID == null) return false;
                else if (!(this._objectID.equals(temp._objectID)))
                    return false;
            }
            else if (temp._objectID != null)
                return false;
            // Each number and its has-flag are compared separately. Two objects whose flags are
            // both lowered still differ if their leftover values differ.
            if (this._sequenceNumber != temp._sequenceNumber)
                return false;
            if (this._has_sequenceNumber != temp._has_sequenceNumber)
                return false;
            // Enum values use their own equals, and null on both sides counts as a match.
            if (this._lastOperation != null) {
                if (temp._lastOperation == null) return false;
                else if (!(this._lastOperation.equals(temp._lastOperation)))
                    return false;
            }
            else if (temp._lastOperation != null)
                return false;
            if (this._lastOperationDataType != null) {
                if (temp._lastOperationDataType == null) return false;
                else if (!(this._lastOperationDataType.equals(temp._lastOperationDataType)))
                    return false;
            }
            else if (temp._lastOperationDataType != null)
                return false;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID)))
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._loginID != null) {
                if (temp._loginID == null) return false;
                else if (!(this._loginID.equals(temp._loginID)))
                    return false;
            }
            else if (temp._loginID != null)
                return false;
            if (this._date != temp._date)
                return false;
            if (this._has_date != temp._has_date)
                return false;
            if (this._flags != temp._flags)
                return false;
            if (this._has_flags != temp._has_flags)
                return false;
            // Reached only when all twelve fields matched.
            return true;
        }
        return false;
    }

    /**
     * Returns the stored value even after deleteDate, so check hasDate first.
     */
    public long getDate() {
        return this._date;
    }

    public String getEntityID() {
        return this._entityID;
    }

    public long getFlags() {
        return this._flags;
    }

    public TSSLastOperationLastOperationType getLastOperation() {
        return this._lastOperation;
    }

    public LastOperationDataTypeType getLastOperationDataType() {
        return this._lastOperationDataType;
    }

    public String getLastOperationID() {
        return this._lastOperationID;
    }

    public String getLoginID() {
        return this._loginID;
    }

    public String getObjectID() {
        return this._objectID;
    }

    /**
     * Returns 0 when no sequence number was ever set.
     */
    public long getSequenceNumber() {
        return this._sequenceNumber;
    }

    public boolean hasDate() {
        return this._has_date;
    }

    public boolean hasFlags() {
        return this._has_flags;
    }

    public boolean hasSequenceNumber() {
        return this._has_sequenceNumber;
    }

    public boolean isValid() {
        try {
            // A ValidationException turns into false; any other exception passes through.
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
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is kept as the cause, so its message is still available to callers.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        // ValidationOverride decides whether Castor validates before writing to the handler.
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setDate(final long date) {
        this._date = date;
        // Raising the flag is what makes hasDate true, even for a date of 0.
        this._has_date = true;
    }

    public void setEntityID(final String entityID) {
        this._entityID = entityID;
    }

    public void setFlags(final long flags) {
        this._flags = flags;
        // Flags of 0 still count as set once this line runs.
        this._has_flags = true;
    }

    public void setLastOperation(final TSSLastOperationLastOperationType lastOperation) {
        this._lastOperation = lastOperation;
    }

    public void setLastOperationDataType(final LastOperationDataTypeType lastOperationDataType) {
        this._lastOperationDataType = lastOperationDataType;
    }

    public void setLastOperationID(final String lastOperationID) {
        this._lastOperationID = lastOperationID;
    }

    public void setLoginID(final String loginID) {
        this._loginID = loginID;
    }

    public void setObjectID(final String objectID) {
        this._objectID = objectID;
    }

    public void setSequenceNumber(final long sequenceNumber) {
        this._sequenceNumber = sequenceNumber;
        // Raising the flag is what lets the descriptor write the number, 0 included.
        this._has_sequenceNumber = true;
    }

    public static TSSLastOperation unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor builds the object through TSSLastOperationDescriptor. The cast holds because this
        // class is passed in.
        return (TSSLastOperation) Unmarshaller.unmarshal(TSSLastOperation.class, reader);
    }

    public void validate() throws ValidationException {
        // Every field validator in the descriptor has a minimum of zero, so an object with nothing
        // set passes those occurrence checks.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
