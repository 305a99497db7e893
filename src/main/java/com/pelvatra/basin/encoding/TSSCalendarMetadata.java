/*
 * Collects the name/value pairs and touch points of a calendar event in two ordered lists and
 * moves them to and from XML with Castor. The constructor creates both lists empty and no method
 * of this class reassigns them, so the add, indexed-get and array methods work on them without
 * null checks. setTSSTouchPoint refills the touch-point list in place. marshal, unmarshal,
 * validate and isValid follow the package's Castor pattern, with validation during marshal
 * switched by ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TSSCalendarMetadata. Name/value pairs and touch points of a calendar event. Bound
 * through TSSCalendarMetadataDescriptor.
 */
@SuppressWarnings("serial")
public class TSSCalendarMetadata extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    private java.util.List<TSSNameValuePair> _TSSNameValuePairList;

    private java.util.List<TSSTouchPoint> _TSSTouchPointList;

    public TSSCalendarMetadata() {
        super();
        // Because the lists are created here, a new object returns empty arrays and compares as
        // empty rather than failing on null.
        this._TSSNameValuePairList = new java.util.ArrayList<TSSNameValuePair>();
        this._TSSTouchPointList = new java.util.ArrayList<TSSTouchPoint>();
    }

    /**
     * Appends the given TSSNameValuePair to the list.
     */
    public void addTSSNameValuePair(final TSSNameValuePair vTSSNameValuePair) {
        // Null and duplicate entries are stored as given; the order of the calls is the order of
        // the list.
        this._TSSNameValuePairList.add(vTSSNameValuePair);
    }

    /**
     * Appends the given TSSTouchPoint to the list.
     */
    public void addTSSTouchPoint(final TSSTouchPoint vTSSTouchPoint) {
        this._TSSTouchPointList.add(vTSSTouchPoint);
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if ( this == obj )
            return true;

        // The superclass is not consulted, so two instances with equal lists are equal whatever
        // state they inherit. List.equals compares element by element in order, so the same pairs
        // in another order are unequal.
        if (obj instanceof TSSCalendarMetadata) {
            TSSCalendarMetadata temp = (TSSCalendarMetadata)obj;
            if (this._TSSNameValuePairList != null) {
                if (temp._TSSNameValuePairList == null) return false;
                else if (!(this._TSSNameValuePairList.equals(temp._TSSNameValuePairList)))
                    return false;
            }
            else if (temp._TSSNameValuePairList != null)
                return false;
            if (this._TSSTouchPointList != null) {
                if (temp._TSSTouchPointList == null) return false;
                else if (!(this._TSSTouchPointList.equals(temp._TSSTouchPointList)))
                    return false;
            }
            else if (temp._TSSTouchPointList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the TSSNameValuePair at the given index.
     */
    public TSSNameValuePair getTSSNameValuePair(final int index) throws java.lang.IndexOutOfBoundsException {
        // The check runs before get so that the message can show the valid range. On an empty list
        // the range reads "[0..-1]": index 0 with no pairs fails with that text.
        if (index < 0 || index >= this._TSSNameValuePairList.size()) {
            throw new IndexOutOfBoundsException("getTSSNameValuePair: Index value '" + index + "' not in range [0.." + (this._TSSNameValuePairList.size() - 1) + "]");
        }
        return this._TSSNameValuePairList.get(index);
    }

    /**
     * Returns a copy of the TSSNameValuePair list as an array.
     */
    public TSSNameValuePair[] getTSSNameValuePair() {
        TSSNameValuePair[] array = new TSSNameValuePair[0];
        // toArray returns a new array sized to the list; changing the array does not change the
        // list, but its elements are the same objects the list holds.
        return this._TSSNameValuePairList.toArray(array);
    }

    /**
     * Returns the TSSTouchPoint at the given index.
     */
    public TSSTouchPoint getTSSTouchPoint(final int index) throws java.lang.IndexOutOfBoundsException {
        // This is the same range check as for the pairs, using the size of the touch-point list.
        if (index < 0 || index >= this._TSSTouchPointList.size()) {
            throw new IndexOutOfBoundsException("getTSSTouchPoint: Index value '" + index + "' not in range [0.." + (this._TSSTouchPointList.size() - 1) + "]");
        }
        return this._TSSTouchPointList.get(index);
    }

    /**
     * Returns a copy of the TSSTouchPoint list as an array.
     */
    public TSSTouchPoint[] getTSSTouchPoint() {
        TSSTouchPoint[] array = new TSSTouchPoint[0];
        return this._TSSTouchPointList.toArray(array);
    }

    public boolean isValid() {
        try {
            // Only ValidationException becomes false; other exceptions from validation reach the
            // caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // The validation switch is read from ValidationOverride on every call.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException from the Writer becomes a new MarshalException without the original
            // exception attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Replaces the TSSTouchPoint list with the contents of the given array.
     */
    public void setTSSTouchPoint(final TSSTouchPoint[] vTSSTouchPointArray) {
        // The list is emptied before the array is read. A null array therefore throws
        // NullPointerException after the old touch points are already gone, and null elements are
        // copied in as they are.
        this._TSSTouchPointList.clear();
        for (int i = 0; i < vTSSTouchPointArray.length; i++) {
            this._TSSTouchPointList.add(vTSSTouchPointArray[i]);
        }
    }

    public static TSSCalendarMetadata unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the Reader, and the result is cast to this class.
        return (TSSCalendarMetadata) Unmarshaller.unmarshal(TSSCalendarMetadata.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made per call and throws ValidationException when the object breaks a
        // rule Castor holds for this class.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
