/*
 * Holds one portfolio upload configuration as a bean of string settings plus numeric and boolean
 * options, and converts it to and from XML through Castor. Each primitive option has a has-flag:
 * its setter raises the flag and its delete method lowers it, so callers can tell an explicit
 * value from the initial default. Writing goes through a Castor Marshaller whose validation is
 * switched on or off by ValidationOverride.validate() at each call. The static unmarshal builds an
 * instance from a Reader, and validate and isValid run Castor's Validator on the current state.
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
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class PortfolioUploadConfig extends MarshalledObject implements Serializable {

    private String _configID;
    private String _configName;
    private String _targetEntityID;
    private String _portfolioFileName;
    /**
     * Starts at -1 with _has_portfolioFileTime false, so -1 here means the time was never set
     * unless the flag says otherwise.
     */
    private long _portfolioFileTime = -1;
    private boolean _has_portfolioFileTime;
    private String _delimiter;
    /**
     * Defaults to 1 with the has-flag false, so getStartRowNum returns 1 before any set call while
     * hasStartRowNum reports false.
     */
    private int _startRowNum = 1;
    private boolean _has_startRowNum;
    private int _entityColumnNum = 1;
    private boolean _has_entityColumnNum;
    private String _relationshipTypeID;
    /**
     * Both relationship options default to true with their has-flags false, so a fresh object
     * answers true from the getters without having been configured.
     */
    private boolean _createReciprocals = true;
    private boolean _has_createReciprocals;
    private boolean _replaceExistingRelationships = true;
    private boolean _has_replaceExistingRelationships;
    private String _ignoresList;
    private String _errorContactID;
    private String _errorEntityID;

    /**
     * Lowers only the flag and leaves the stored value as it was: after setStartRowNum(5) then
     * deleteStartRowNum(), getStartRowNum still returns 5 while hasStartRowNum returns false. The
     * other delete methods work the same way.
     */
    public void deleteCreateReciprocals() {
        _has_createReciprocals = false;
    } //-- void deleteCreateReciprocals() 

    public void deleteEntityColumnNum() {
        _has_entityColumnNum = false;
    } //-- void deleteEntityColumnNum() 

    public void deletePortfolioFileTime() {
        _has_portfolioFileTime = false;
    } //-- void deletePortfolioFileTime() 

    public void deleteReplaceExistingRelationships() {
        _has_replaceExistingRelationships = false;
    } //-- void deleteReplaceExistingRelationships() 

    public void deleteStartRowNum() {
        _has_startRowNum = false;
    } //-- void deleteStartRowNum() 

    /**
     * Two objects are equal only when the superclass agrees and every field matches, with null
     * strings equal only to null. For primitives the has-flag is compared too, so an object given
     * setStartRowNum(1) differs from a fresh one even though both return 1.
     */
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        }
        // Whatever state the superclass compares must match before any field here is looked at.
        if (super.equals(obj)==false) {
            return false;
        }
        if (obj instanceof PortfolioUploadConfig) {
        
            PortfolioUploadConfig temp = (PortfolioUploadConfig)obj;
            if (this._configID != null) {
                if (temp._configID == null) return false;
                else if (!(this._configID.equals(temp._configID))) 
                    return false;
            }
            else if (temp._configID != null)
                return false;
            if (this._configName != null) {
                if (temp._configName == null) return false;
                else if (!(this._configName.equals(temp._configName))) 
                    return false;
            }
            else if (temp._configName != null)
                return false;
            if (this._targetEntityID != null) {
                if (temp._targetEntityID == null) return false;
                else if (!(this._targetEntityID.equals(temp._targetEntityID))) 
                    return false;
            }
            else if (temp._targetEntityID != null)
                return false;
            if (this._portfolioFileName != null) {
                if (temp._portfolioFileName == null) return false;
                else if (!(this._portfolioFileName.equals(temp._portfolioFileName))) 
                    return false;
            }
            else if (temp._portfolioFileName != null)
                return false;
            // Value and flag are checked separately, so equal times still fail when only one side
            // marked the time as set.
            if( this._portfolioFileTime != temp._portfolioFileTime )
                return false;
            if( this._has_portfolioFileTime != temp._has_portfolioFileTime)
                return false;
            if (this._delimiter != null) {
                if (temp._delimiter == null) return false;
                else if (!(this._delimiter.equals(temp._delimiter))) 
                    return false;
            }
            else if (temp._delimiter != null)
                return false;
            if( this._startRowNum != temp._startRowNum )
                return false;
            if( this._has_startRowNum != temp._has_startRowNum)
                return false;
            if( this._entityColumnNum != temp._entityColumnNum )
                return false;
            if( this._has_entityColumnNum != temp._has_entityColumnNum)
                return false;
            if (this._relationshipTypeID != null) {
                if (temp._relationshipTypeID == null) return false;
                else if (!(this._relationshipTypeID.equals(temp._relationshipTypeID))) 
                    return false;
            }
            else if (temp._relationshipTypeID != null)
                return false;
            if( this._createReciprocals != temp._createReciprocals )
                return false;
            if( this._has_createReciprocals != temp._has_createReciprocals)
                return false;
            if( this._replaceExistingRelationships != temp._replaceExistingRelationships )
                return false;
            if( this._has_replaceExistingRelationships != temp._has_replaceExistingRelationships)
                return false;
            if (this._ignoresList != null) {
                if (temp._ignoresList == null) return false;
                else if (!(this._ignoresList.equals(temp._ignoresList))) 
                    return false;
            }
            else if (temp._ignoresList != null)
                return false;
            if (this._errorContactID != null) {
                if (temp._errorContactID == null) return false;
                else if (!(this._errorContactID.equals(temp._errorContactID))) 
                    return false;
            }
            else if (temp._errorContactID != null)
                return false;
            if (this._errorEntityID != null) {
                if (temp._errorEntityID == null) return false;
                else if (!(this._errorEntityID.equals(temp._errorEntityID))) 
                    return false;
            }
            else if (temp._errorEntityID != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(Object) 

    public String getConfigID() {
        return this._configID;
    } //-- String getConfigID() 

    public String getConfigName() {
        return this._configName;
    } //-- String getConfigName() 

    public boolean getCreateReciprocals() {
        return this._createReciprocals;
    } //-- boolean getCreateReciprocals() 

    public String getDelimiter() {
        return this._delimiter;
    } //-- String getDelimiter() 

    public int getEntityColumnNum() {
        return this._entityColumnNum;
    } //-- int getEntityColumnNum() 

    public String getErrorContactID() {
        return this._errorContactID;
    } //-- String getErrorContactID() 

    public String getErrorEntityID() {
        return this._errorEntityID;
    } //-- String getErrorEntityID() 

    public String getIgnoresList() {
        return this._ignoresList;
    } //-- String getIgnoresList() 

    public String getPortfolioFileName() {
        return this._portfolioFileName;
    } //-- String getPortfolioFileName() 

    public long getPortfolioFileTime() {
        return this._portfolioFileTime;
    } //-- long getPortfolioFileTime() 

    public String getRelationshipTypeID() {
        return this._relationshipTypeID;
    } //-- String getRelationshipTypeID() 

    public boolean getReplaceExistingRelationships() {
        return this._replaceExistingRelationships;
    } //-- boolean getReplaceExistingRelationships() 

    public int getStartRowNum() {
        return this._startRowNum;
    } //-- int getStartRowNum() 

    public String getTargetEntityID() {
        return this._targetEntityID;
    } //-- String getTargetEntityID() 

    public boolean hasCreateReciprocals() {
        return this._has_createReciprocals;
    } //-- boolean hasCreateReciprocals() 

    public boolean hasEntityColumnNum() {
        return this._has_entityColumnNum;
    } //-- boolean hasEntityColumnNum() 

    public boolean hasPortfolioFileTime() {
        return this._has_portfolioFileTime;
    } //-- boolean hasPortfolioFileTime() 

    public boolean hasReplaceExistingRelationships() {
        return this._has_replaceExistingRelationships;
    } //-- boolean hasReplaceExistingRelationships() 

    public boolean hasStartRowNum() {
        return this._has_startRowNum;
    } //-- boolean hasStartRowNum() 

    /**
     * Turns a ValidationException into false; only that exception is caught, so runtime exceptions
     * from validation still propagate.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Writes this object as XML to the writer. An IOException from creating or using the
     * Marshaller is replaced by a MarshalException with no message or cause.
     */
    public void marshal(Writer out)
            throws MarshalException, ValidationException {
        try {
            Marshaller m = new Marshaller(out);
            // Validation during marshalling follows ValidationOverride.validate() at the time of
            // the call, so the same object may be written with or without checks.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new MarshalException();
        }
    } //-- void marshal(Writer) 

    /**
     * Same as the Writer form but sends SAX events to the handler; IOException is declared but
     * caught inside and rethrown as MarshalException.
     */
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

    public void setConfigID(String configID) {
        this._configID = configID;
    } //-- void setConfigID(String) 

    public void setConfigName(String configName) {
        this._configName = configName;
    } //-- void setConfigName(String) 

    /**
     * Each primitive setter stores the value and raises its has-flag; the String setters have no
     * flag, and null is stored as given.
     */
    public void setCreateReciprocals(boolean createReciprocals) {
        this._createReciprocals = createReciprocals;
        this._has_createReciprocals = true;
    } //-- void setCreateReciprocals(boolean) 

    public void setDelimiter(String delimiter) {
        this._delimiter = delimiter;
    } //-- void setDelimiter(String) 

    public void setEntityColumnNum(int entityColumnNum) {
        this._entityColumnNum = entityColumnNum;
        this._has_entityColumnNum = true;
    } //-- void setEntityColumnNum(int) 

    public void setErrorContactID(String errorContactID) {
        this._errorContactID = errorContactID;
    } //-- void setErrorContactID(String) 

    public void setErrorEntityID(String errorEntityID) {
        this._errorEntityID = errorEntityID;
    } //-- void setErrorEntityID(String) 

    public void setIgnoresList(String ignoresList) {
        this._ignoresList = ignoresList;
    } //-- void setIgnoresList(String) 

    public void setPortfolioFileName(String portfolioFileName) {
        this._portfolioFileName = portfolioFileName;
    } //-- void setPortfolioFileName(String) 

    public void setPortfolioFileTime(long portfolioFileTime) {
        this._portfolioFileTime = portfolioFileTime;
        this._has_portfolioFileTime = true;
    } //-- void setPortfolioFileTime(long) 

    public void setRelationshipTypeID(String relationshipTypeID) {
        this._relationshipTypeID = relationshipTypeID;
    } //-- void setRelationshipTypeID(String) 

    public void setReplaceExistingRelationships(boolean replaceExistingRelationships) {
        this._replaceExistingRelationships = replaceExistingRelationships;
        this._has_replaceExistingRelationships = true;
    } //-- void setReplaceExistingRelationships(boolean) 

    public void setStartRowNum(int startRowNum) {
        this._startRowNum = startRowNum;
        this._has_startRowNum = true;
    } //-- void setStartRowNum(int) 

    public void setTargetEntityID(String targetEntityID) {
        this._targetEntityID = targetEntityID;
    } //-- void setTargetEntityID(String) 

    /**
     * Castor builds a PortfolioUploadConfig from the reader's XML and fills it through its
     * setters. Malformed input raises MarshalException, and a constraint violation raises
     * ValidationException.
     */
    public static PortfolioUploadConfig unmarshal(Reader reader)
            throws MarshalException, ValidationException {
        return (PortfolioUploadConfig) Unmarshaller.unmarshal(PortfolioUploadConfig.class, reader);
    } //-- PortfolioUploadConfig unmarshal(Reader) 

    /**
     * A new Validator is created on every call and checks this object against Castor's constraints
     * for the class, throwing ValidationException when one is broken.
     */
    public void validate()
            throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
