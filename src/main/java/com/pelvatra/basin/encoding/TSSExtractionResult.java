/*
 * Describes one match found in a text: the entity ID, the match type, an optional position and
 * confidence, and the matched tokens as a TokenList. The position and confidence are primitives,
 * so each has a boolean flag that records whether it was set. The setters raise the flag, and the
 * delete methods lower it without clearing the value. equals compares every field, including those
 * flags, once the superclass comparison agrees. The object is written and read as XML through
 * Castor, with write-time validation decided by ValidationOverride.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * One entity found in a text: where, how it matched, and the tokens it matched.
 */
public class TSSExtractionResult extends MarshalledObject implements java.io.Serializable {

    private String _entityID;
    private String _matchType;
    private int _position;
    /**
     * Needed because an int cannot be null: position 0 and an unset position are told apart only
     * by this flag.
     */
    private boolean _has_position;
    private float _confidence;
    /**
     * Distinguishes a confidence of 0.0 from no confidence at all.
     */
    private boolean _has_confidence;
    private TokenList _tokenList;

    public TSSExtractionResult() {
        super();
    }

    /**
     * Only the flag is cleared. After setConfidence(0.8f) and then deleteConfidence, hasConfidence
     * is false but getConfidence still returns 0.8.
     */
    public void deleteConfidence() {
        this._has_confidence = false;
    }

    /**
     * The stored position stays in place; only hasPosition changes to false.
     */
    public void deletePosition() {
        this._has_position = false;
    }

    public boolean equals(final java.lang.Object obj) {
        if (this == obj)
            return true;

        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSExtractionResult) {
            TSSExtractionResult temp = (TSSExtractionResult) obj;
            if (this._entityID != null) {
                if (temp._entityID == null) return false;
                else if (!(this._entityID.equals(temp._entityID)))
                    return false;
            }
            else if (temp._entityID != null)
                return false;
            if (this._matchType != null) {
                if (temp._matchType == null) return false;
                else if (!(this._matchType.equals(temp._matchType)))
                    return false;
            }
            else if (temp._matchType != null)
                return false;
            // Values are compared even when unset, so two results that both had their position
            // deleted, one with a stale 3 and one with a stale 5, are unequal.
            if (this._position != temp._position)
                return false;
            if (this._has_position != temp._has_position)
                return false;
            // The float comparison uses !=, so a NaN confidence never matches another NaN and two
            // such objects are unequal. The same object still equals itself through the identity
            // check.
            if (this._confidence != temp._confidence)
                return false;
            if (this._has_confidence != temp._has_confidence)
                return false;
            // The token lists are compared with TokenList.equals.
            if (this._tokenList != null) {
                if (temp._tokenList == null) return false;
                else if (!(this._tokenList.equals(temp._tokenList)))
                    return false;
            }
            else if (temp._tokenList != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns 0.0 if confidence was never set; call hasConfidence to tell the two cases apart.
     */
    public float getConfidence() {
        return this._confidence;
    }

    public String getEntityID() {
        return this._entityID;
    }

    public String getMatchType() {
        return this._matchType;
    }

    public int getPosition() {
        return this._position;
    }

    public TokenList getTokenList() {
        return this._tokenList;
    }

    public boolean hasConfidence() {
        return this._has_confidence;
    }

    public boolean hasPosition() {
        return this._has_position;
    }

    public boolean isValid() {
        try {
            // A ValidationException becomes false; other exceptions pass through.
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
            // ValidationOverride decides at call time whether Castor validates while writing.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The IOException is kept as the cause of the MarshalException.
            throw new MarshalException(e);
        }
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller m = new Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    public void setConfidence(final float confidence) {
        this._confidence = confidence;
        // Setting a value always marks it as present, even when the value is 0.
        this._has_confidence = true;
    }

    public void setEntityID(final String entityID) {
        this._entityID = entityID;
    }

    public void setMatchType(final String matchType) {
        this._matchType = matchType;
    }

    public void setPosition(final int position) {
        this._position = position;
        // Setting the position marks it as present, so hasPosition is true from here on.
        this._has_position = true;
    }

    public void setTokenList(final TokenList tokenList) {
        this._tokenList = tokenList;
    }

    public static TSSExtractionResult unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        // Castor builds the result from the reader using this class's mapping.
        return (TSSExtractionResult) Unmarshaller.unmarshal(TSSExtractionResult.class, reader);
    }

    public void validate() throws ValidationException {
        // Throws ValidationException if the object breaks the rules Castor holds for this class.
        new org.exolab.castor.xml.Validator().validate(this);
    }

}
