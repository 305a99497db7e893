package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSTickerFormatType;

import java.io.IOException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

/**
 * Castor-bound record for one ticker symbol entry. Every field is a nullable reference, and null
 * means the value is absent. Equality compares all eight fields as well as the superclass.
 */
public class TSSTickerSymbols extends MarshalledObject implements java.io.Serializable {
    private java.lang.String _tickerSymbolsID;

    private java.lang.String _corporateEntityID;

    private java.lang.String _providerID;

    private java.lang.String _securityID;

    private java.lang.String _exchangeID;

    private java.lang.String _ticker;

    private TSSTickerFormatType _suffixType;

    private TSSRegionTypeList _TSSRegionTypeList;

    public TSSTickerSymbols() {
        super();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }

        // The superclass comparison has to pass before any field here is looked at. A mismatch
        // there ends the check early.
        if (!super.equals(obj)) {
            return false;
        }

        // instanceof is false for null and for any other type, so both fall through to the final
        // false.
        if (obj instanceof TSSTickerSymbols) {

            TSSTickerSymbols temp = (TSSTickerSymbols) obj;
            // Each field follows the same rule: two nulls match, a single null does not, and
            // otherwise the values' own equals decides. The first mismatch returns at once.
            if (this._tickerSymbolsID != null) {
                if (temp._tickerSymbolsID == null) {
                    return false;
                } else if (!(this._tickerSymbolsID.equals(temp._tickerSymbolsID))) {
                    return false;
                }
            } else if (temp._tickerSymbolsID != null) {
                return false;
            }
            if (this._corporateEntityID != null) {
                if (temp._corporateEntityID == null) {
                    return false;
                } else if (!(this._corporateEntityID.equals(temp._corporateEntityID))) {
                    return false;
                }
            } else if (temp._corporateEntityID != null) {
                return false;
            }
            if (this._providerID != null) {
                if (temp._providerID == null) {
                    return false;
                } else if (!(this._providerID.equals(temp._providerID))) {
                    return false;
                }
            } else if (temp._providerID != null) {
                return false;
            }
            if (this._securityID != null) {
                if (temp._securityID == null) {
                    return false;
                } else if (!(this._securityID.equals(temp._securityID))) {
                    return false;
                }
            } else if (temp._securityID != null) {
                return false;
            }
            if (this._exchangeID != null) {
                if (temp._exchangeID == null) {
                    return false;
                } else if (!(this._exchangeID.equals(temp._exchangeID))) {
                    return false;
                }
            } else if (temp._exchangeID != null) {
                return false;
            }
            if (this._ticker != null) {
                if (temp._ticker == null) {
                    return false;
                } else if (!(this._ticker.equals(temp._ticker))) {
                    return false;
                }
            } else if (temp._ticker != null) {
                return false;
            }
            // Enum-like type compared through its own equals, not by identity.
            if (this._suffixType != null) {
                if (temp._suffixType == null) {
                    return false;
                } else if (!(this._suffixType.equals(temp._suffixType))) {
                    return false;
                }
            } else if (temp._suffixType != null) {
                return false;
            }
            // The region list is compared through TSSRegionTypeList.equals, so its contents decide
            // the result here.
            if (this._TSSRegionTypeList != null) {
                if (temp._TSSRegionTypeList == null) {
                    return false;
                } else if (!(this._TSSRegionTypeList.equals(temp._TSSRegionTypeList))) {
                    return false;
                }
            } else if (temp._TSSRegionTypeList != null) {
                return false;
            }

            // Reached only when all eight fields matched pairwise.
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'corporateEntityID'. The field
     * 'corporateEntityID' has the following description: The
     * corporateEntityID
     * 
     * @return the value of field 'CorporateEntityID'.
     */
    public java.lang.String getCorporateEntityID() {
        return this._corporateEntityID;
    }

    /**
     * Returns the value of field 'exchangeID'. The field
     * 'exchangeID' has the following description: The exchangeID
     * 
     * @return the value of field 'ExchangeID'.
     */
    public java.lang.String getExchangeID() {
        return this._exchangeID;
    }

    /**
     * Returns the value of field 'providerID'. The field
     * 'providerID' has the following description: The providerID
     * 
     * @return the value of field 'ProviderID'.
     */
    public java.lang.String getProviderID() {
        return this._providerID;
    }

    /**
     * Returns the value of field 'securityID'. The field
     * 'securityID' has the following description: The securityID
     * 
     * @return the value of field 'SecurityID'.
     */
    public java.lang.String getSecurityID() {
        return this._securityID;
    }

    /**
     * Returns the value of field 'suffixType'. The field 'suffixType' has the following description: The suffixType
     * 
     * @return the value of field 'SuffixType'.
     */
    public com.pelvatra.basin.encoding.types.TSSTickerFormatType getSuffixType() {
        return this._suffixType;
    }

    /**
     * Returns the value of field 'TSSRegionTypeList'. The field 'TSSRegionTypeList' has the following description: Internal
     * reference to the TSSRegionTypeList type.
     * 
     * @return the value of field 'TSSRegionTypeList'.
     */
    public TSSRegionTypeList getTSSRegionTypeList() {
        return this._TSSRegionTypeList;
    }

    /**
     * Returns the value of field 'ticker'. The field 'ticker' has the following description: The ticker
     * 
     * @return the value of field 'Ticker'.
     */
    public java.lang.String getTicker() {
        return this._ticker;
    }

    /**
     * Stays null until it is set or unmarshalled.
     */
    public java.lang.String getTickerSymbolsID() {
        return this._tickerSymbolsID;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        // Only ValidationException is turned into false. Any other exception thrown by validate
        // still propagates.
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * @param out
     * 
     * @throws MarshalException
     *             if object is null or if any SAXException
     *             is thrown during marshaling
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    @Override
    public void marshal(java.io.Writer out) throws MarshalException, ValidationException {
        try {
            // A new Marshaller is built per call. Whether it validates before writing is read from
            // ValidationOverride on every call, so changing that setting affects all later
            // marshals.
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            // An IOException from the writer is raised as MarshalException, so callers only see
            // the declared exception types.
            throw new MarshalException();
        }
    }

    /**
     * @param handler
     * 
     * @throws IOException
     *             if an IOException occurs during marshaling
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     * @throws MarshalException
     *             if object is null or if any SAXException
     *             is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws IOException, MarshalException, ValidationException {
        // Same steps as the Writer variant, but the output goes to a SAX handler. IOException is
        // caught here too, even though the signature still declares it.
        try {
            Marshaller m = new Marshaller(handler);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    }

    /**
     * Sets the value of field 'corporateEntityID'. The field 'corporateEntityID' has the following description: The
     * corporateEntityID
     * 
     * @param corporateEntityID
     *            the value of field 'corporateEntityID'.
     */
    public void setCorporateEntityID(java.lang.String corporateEntityID) {
        this._corporateEntityID = corporateEntityID;
    }

    /**
     * Sets the value of field 'exchangeID'. The field 'exchangeID' has the following description: The exchangeID
     * 
     * @param exchangeID
     *            the value of field 'exchangeID'.
     */
    public void setExchangeID(java.lang.String exchangeID) {
        this._exchangeID = exchangeID;
    }

    /**
     * Sets the value of field 'providerID'. The field 'providerID' has the following description: The providerID
     * 
     * @param providerID
     *            the value of field 'providerID'.
     */
    public void setProviderID(java.lang.String providerID) {
        this._providerID = providerID;
    }

    /**
     * Sets the value of field 'securityID'. The field 'securityID' has the following description: The securityID
     * 
     * @param securityID
     *            the value of field 'securityID'.
     */
    public void setSecurityID(java.lang.String securityID) {
        this._securityID = securityID;
    }

    /**
     * Sets the value of field 'suffixType'. The field 'suffixType' has the following description: The suffixType
     * 
     * @param suffixType
     *            the value of field 'suffixType'.
     */
    public void setSuffixType(com.pelvatra.basin.encoding.types.TSSTickerFormatType suffixType) {
        this._suffixType = suffixType;
    }

    /**
     * Sets the value of field 'TSSRegionTypeList'. The field 'TSSRegionTypeList' has the following description: Internal
     * reference to the TSSRegionTypeList type.
     * 
     * @param TSSRegionTypeList
     *            the value of field 'TSSRegionTypeList'.
     */
    public void setTSSRegionTypeList(TSSRegionTypeList TSSRegionTypeList) {
        this._TSSRegionTypeList = TSSRegionTypeList;
    }

    /**
     * Sets the value of field 'ticker'. The field 'ticker' has the following description: The ticker
     * 
     * @param ticker
     *            the value of field 'ticker'.
     */
    public void setTicker(java.lang.String ticker) {
        this._ticker = ticker;
    }

    /**
     * Accepts null, which equals then treats as an absent identifier.
     */
    public void setTickerSymbolsID(java.lang.String tickerSymbolsID) {
        this._tickerSymbolsID = tickerSymbolsID;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSTickerSymbols
     */
    public static com.pelvatra.basin.encoding.TSSTickerSymbols unmarshal(java.io.Reader reader) throws MarshalException,
            ValidationException {
        // Castor looks up the mapping for this class. The cast holds because the target class is
        // passed explicitly.
        return (com.pelvatra.basin.encoding.TSSTickerSymbols) Unmarshaller.unmarshal(
                com.pelvatra.basin.encoding.TSSTickerSymbols.class, reader);
    }

    /**
     * @throws ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    public void validate() throws ValidationException {
        // A fresh Validator checks this object against its descriptors. The first violation is
        // thrown rather than collected.
        Validator validator = new Validator();
        validator.validate(this);
    }
}
