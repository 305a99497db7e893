/*
 * Groups eight optional parts of a cascade rule set into one object that Castor reads from and
 * writes to XML. The parts are the create, update and delete lists; the create, update and delete
 * orders; a create-result order; and a translation list. Each part is held by reference through a
 * plain getter and setter and stays null until it is set. equals first needs the superclass to
 * agree, then compares all eight parts in turn with null-safe checks. marshal writes through a
 * Castor Marshaller whose validation is switched by ValidationOverride, and validate or isValid
 * runs a Castor Validator over the object.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * The cascade rules read from Cascade.xml: which objects cascade to which on create,
 * update and delete, the order of each, and the translator of each object class.
 */
public class TSSCascades extends MarshalledObject implements java.io.Serializable {

    /**
     * The constructor creates none of these parts, so every getter returns null on a new object
     * and callers must check for null before use.
     */
    private TSSCascadeCreateList _TSSCascadeCreateList;
    private TSSCascadeUpdateList _TSSCascadeUpdateList;
    private TSSCascadeDeleteList _TSSCascadeDeleteList;
    private TSSCascadeCreateOrder _TSSCascadeCreateOrder;
    private TSSCascadeUpdateOrder _TSSCascadeUpdateOrder;
    private TSSCascadeDeleteOrder _TSSCascadeDeleteOrder;
    private TSSCascadeCreateResultOrder _TSSCascadeCreateResultOrder;
    private TSSCascadeTranslationList _TSSCascadeTranslationList;

    public TSSCascades() {
        super();
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        // If the superclass reports the objects unequal, none of the eight parts is compared.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSCascades) {
            TSSCascades temp = (TSSCascades) obj;
            // Each part follows one pattern: both null is equal, exactly one null is unequal, and
            // otherwise that part's own equals decides. The first mismatch returns false without
            // checking the remaining parts.
            if (this._TSSCascadeCreateList != null) {
                if (temp._TSSCascadeCreateList == null) return false;
                else if (!(this._TSSCascadeCreateList.equals(temp._TSSCascadeCreateList)))
                    return false;
            }
            else if (temp._TSSCascadeCreateList != null)
                return false;
            if (this._TSSCascadeUpdateList != null) {
                if (temp._TSSCascadeUpdateList == null) return false;
                else if (!(this._TSSCascadeUpdateList.equals(temp._TSSCascadeUpdateList)))
                    return false;
            }
            else if (temp._TSSCascadeUpdateList != null)
                return false;
            if (this._TSSCascadeDeleteList != null) {
                if (temp._TSSCascadeDeleteList == null) return false;
                else if (!(this._TSSCascadeDeleteList.equals(temp._TSSCascadeDeleteList)))
                    return false;
            }
            else if (temp._TSSCascadeDeleteList != null)
                return false;
            if (this._TSSCascadeCreateOrder != null) {
                if (temp._TSSCascadeCreateOrder == null) return false;
                else if (!(this._TSSCascadeCreateOrder.equals(temp._TSSCascadeCreateOrder)))
                    return false;
            }
            else if (temp._TSSCascadeCreateOrder != null)
                return false;
            if (this._TSSCascadeUpdateOrder != null) {
                if (temp._TSSCascadeUpdateOrder == null) return false;
                else if (!(this._TSSCascadeUpdateOrder.equals(temp._TSSCascadeUpdateOrder)))
                    return false;
            }
            else if (temp._TSSCascadeUpdateOrder != null)
                return false;
            if (this._TSSCascadeDeleteOrder != null) {
                if (temp._TSSCascadeDeleteOrder == null) return false;
                else if (!(this._TSSCascadeDeleteOrder.equals(temp._TSSCascadeDeleteOrder)))
                    return false;
            }
            else if (temp._TSSCascadeDeleteOrder != null)
                return false;
            if (this._TSSCascadeCreateResultOrder != null) {
                if (temp._TSSCascadeCreateResultOrder == null) return false;
                else if (!(this._TSSCascadeCreateResultOrder.equals(temp._TSSCascadeCreateResultOrder)))
                    return false;
            }
            else if (temp._TSSCascadeCreateResultOrder != null)
                return false;
            if (this._TSSCascadeTranslationList != null) {
                if (temp._TSSCascadeTranslationList == null) return false;
                else if (!(this._TSSCascadeTranslationList.equals(temp._TSSCascadeTranslationList)))
                    return false;
            }
            else if (temp._TSSCascadeTranslationList != null)
                return false;
            return true;
        }
        // Objects of any other class are unequal, even when super.equals accepted them.
        return false;
    }

    public TSSCascadeCreateList getTSSCascadeCreateList() {
        // Getters return the stored part itself, so changes made through it show in this object
        // and in any XML it writes later.
        return this._TSSCascadeCreateList;
    }

    public TSSCascadeCreateOrder getTSSCascadeCreateOrder() {
        return this._TSSCascadeCreateOrder;
    }

    public TSSCascadeCreateResultOrder getTSSCascadeCreateResultOrder() {
        return this._TSSCascadeCreateResultOrder;
    }

    public TSSCascadeDeleteList getTSSCascadeDeleteList() {
        return this._TSSCascadeDeleteList;
    }

    public TSSCascadeDeleteOrder getTSSCascadeDeleteOrder() {
        return this._TSSCascadeDeleteOrder;
    }

    public TSSCascadeTranslationList getTSSCascadeTranslationList() {
        return this._TSSCascadeTranslationList;
    }

    public TSSCascadeUpdateList getTSSCascadeUpdateList() {
        return this._TSSCascadeUpdateList;
    }

    public TSSCascadeUpdateOrder getTSSCascadeUpdateOrder() {
        return this._TSSCascadeUpdateOrder;
    }

    public boolean isValid() {
        try {
            // Only ValidationException is turned into false; other exceptions from validation
            // reach the caller.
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
            // The validation switch comes from ValidationOverride on every call, not from a
            // setting kept on this object.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is kept as the cause of the MarshalException, so the underlying
            // write failure stays visible to the caller.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        // On the SAX path an IOException is declared and passes through unchanged.
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setTSSCascadeCreateList(final TSSCascadeCreateList TSSCascadeCreateList) {
        // Setters store the reference without copying or checking it; passing null removes that
        // part, and equals then treats the part as absent.
        this._TSSCascadeCreateList = TSSCascadeCreateList;
    }

    public void setTSSCascadeCreateOrder(final TSSCascadeCreateOrder TSSCascadeCreateOrder) {
        this._TSSCascadeCreateOrder = TSSCascadeCreateOrder;
    }

    public void setTSSCascadeCreateResultOrder(final TSSCascadeCreateResultOrder TSSCascadeCreateResultOrder) {
        this._TSSCascadeCreateResultOrder = TSSCascadeCreateResultOrder;
    }

    public void setTSSCascadeDeleteList(final TSSCascadeDeleteList TSSCascadeDeleteList) {
        this._TSSCascadeDeleteList = TSSCascadeDeleteList;
    }

    public void setTSSCascadeDeleteOrder(final TSSCascadeDeleteOrder TSSCascadeDeleteOrder) {
        this._TSSCascadeDeleteOrder = TSSCascadeDeleteOrder;
    }

    public void setTSSCascadeTranslationList(final TSSCascadeTranslationList TSSCascadeTranslationList) {
        this._TSSCascadeTranslationList = TSSCascadeTranslationList;
    }

    public void setTSSCascadeUpdateList(final TSSCascadeUpdateList TSSCascadeUpdateList) {
        this._TSSCascadeUpdateList = TSSCascadeUpdateList;
    }

    public void setTSSCascadeUpdateOrder(final TSSCascadeUpdateOrder TSSCascadeUpdateOrder) {
        this._TSSCascadeUpdateOrder = TSSCascadeUpdateOrder;
    }

    public static TSSCascades unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor builds a new instance from the Reader. Parts that Castor does not set from the
        // input stay null, as they are after the constructor.
        return (TSSCascades) Unmarshaller.unmarshal(TSSCascades.class, reader);
    }

    public void validate() throws ValidationException {
        // A fresh Validator is used on each call, so nothing carries over between validations; it
        // throws ValidationException when a rule for this class fails.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
