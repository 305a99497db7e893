/*
 * Holds one user's preference settings as a Castor-bound XML object: four string fields and eleven
 * nested preference objects, each reached through a plain getter and setter. The object is written
 * out through a Castor Marshaller, to either a Writer or a SAX ContentHandler, and the static
 * unmarshal builds a new instance from a Reader. The validate method runs a Castor Validator over
 * the whole object, and isValid reports the same check as a boolean. The equals method compares
 * the superclass state and then all fifteen fields, in declaration order.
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

/** * Class TSSUserPreferences. */
public class TSSUserPreferences extends MarshalledObject implements Serializable {

    /**
     * The four string fields are null until set, and equals treats null as a value of its own: two
     * nulls match, while null against any string does not.
     */
    private String _outlookConnectionType;
    private String _lastEntity;
    private String _loginID;
    private String _version;
    /**
     * The nested preference objects are held by reference and compared through their own equals,
     * so how deeply two instances are compared depends on those classes.
     */
    private TSSEntityFinderPreferences _TSSEntityFinderPreferences;
    private TSSTamalePagePreferences _TSSTamalePagePreferences;
    private TSSMetauserPreferences _TSSMetauserPreferences;
    private TSSOutlookSynchPreferences _TSSOutlookSynchPreferences;
    private TSSPriorityNotificationPreferences _TSSPriorityNotificationPreferences;
    private TSSDateTimePreferences _TSSDateTimePreferences;
    private TSSLocalePreferences _TSSLocalePreferences;
    private TSSOfflinePreferences001 _TSSOfflinePreferences001;
    private TSSTickerFormatTypeOverride _TSSTickerFormatTypeOverride;
    private TSSRegionTypeOverride _TSSRegionTypeOverride;
    private ExtraOptions _extraOptions;

    /** * Method equals. * 
	 *  @param obj *
	 * 
	 *  @return boolean */
    public boolean equals(final java.lang.Object obj) {
        // Identity shortcut: an object always equals itself, so none of the fifteen field checks
        // below runs.
        if (this == obj)
            return true;
        // The superclass comparison runs before the type check, so its verdict decides first; when
        // it returns false, no field of this class is examined.
        if (super.equals(obj) == false)
            return false;
        // Any object that is not a TSSUserPreferences, or a subclass of it, skips every field
        // check and reaches the final return false.
        if (obj instanceof TSSUserPreferences) {
			TSSUserPreferences temp = (TSSUserPreferences) obj;
            // Null-safe comparison, repeated for each field: with "A" here and null there the
            // result is false; with null on both sides the check passes and moves on to the next
            // field.
            if (this._outlookConnectionType != null) {
				if (temp._outlookConnectionType == null)
					return false;
				else if (!(this._outlookConnectionType.equals(temp._outlookConnectionType)))
					return false;
			} else if (temp._outlookConnectionType != null)
				return false;
            if (this._lastEntity != null) {
				if (temp._lastEntity == null)
					return false;
				else if (!(this._lastEntity.equals(temp._lastEntity)))
					return false;
			} else if (temp._lastEntity != null)
				return false;
            if (this._loginID != null) {
				if (temp._loginID == null)
					return false;
				else if (!(this._loginID.equals(temp._loginID)))
					return false;
			} else if (temp._loginID != null)
				return false;
            if (this._version != null) {
				if (temp._version == null)
					return false;
				else if (!(this._version.equals(temp._version)))
					return false;
			} else if (temp._version != null)
				return false;
            // From here the fields are nested objects, but the same null-safe pattern applies,
            // with the nested class's equals deciding when both sides are set.
            if (this._TSSEntityFinderPreferences != null) {
				if (temp._TSSEntityFinderPreferences == null)
					return false;
				else if (!(this._TSSEntityFinderPreferences.equals(temp._TSSEntityFinderPreferences)))
					return false;
			} else if (temp._TSSEntityFinderPreferences != null)
				return false;
            if (this._TSSTamalePagePreferences != null) {
				if (temp._TSSTamalePagePreferences == null)
					return false;
				else if (!(this._TSSTamalePagePreferences.equals(temp._TSSTamalePagePreferences)))
					return false;
			} else if (temp._TSSTamalePagePreferences != null)
				return false;
            if (this._TSSMetauserPreferences != null) {
				if (temp._TSSMetauserPreferences == null)
					return false;
				else if (!(this._TSSMetauserPreferences.equals(temp._TSSMetauserPreferences)))
					return false;
			} else if (temp._TSSMetauserPreferences != null)
				return false;
            if (this._TSSOutlookSynchPreferences != null) {
				if (temp._TSSOutlookSynchPreferences == null)
					return false;
				else if (!(this._TSSOutlookSynchPreferences.equals(temp._TSSOutlookSynchPreferences)))
					return false;
			} else if (temp._TSSOutlookSynchPreferences != null)
				return false;
            if (this._TSSPriorityNotificationPreferences != null) {
				if (temp._TSSPriorityNotificationPreferences == null)
					return false;
				else if (!(this._TSSPriorityNotificationPreferences.equals(temp._TSSPriorityNotificationPreferences)))
					return false;
			} else if (temp._TSSPriorityNotificationPreferences != null)
				return false;
            if (this._TSSDateTimePreferences != null) {
				if (temp._TSSDateTimePreferences == null)
					return false;
				else if (!(this._TSSDateTimePreferences.equals(temp._TSSDateTimePreferences)))
					return false;
			} else if (temp._TSSDateTimePreferences != null)
				return false;
            if (this._TSSLocalePreferences != null) {
				if (temp._TSSLocalePreferences == null)
					return false;
				else if (!(this._TSSLocalePreferences.equals(temp._TSSLocalePreferences)))
					return false;
			} else if (temp._TSSLocalePreferences != null)
				return false;
            if (this._TSSOfflinePreferences001 != null) {
				if (temp._TSSOfflinePreferences001 == null)
					return false;
				else if (!(this._TSSOfflinePreferences001.equals(temp._TSSOfflinePreferences001)))
					return false;
			} else if (temp._TSSOfflinePreferences001 != null)
				return false;
            if (this._TSSTickerFormatTypeOverride != null) {
				if (temp._TSSTickerFormatTypeOverride == null)
					return false;
				else if (!(this._TSSTickerFormatTypeOverride.equals(temp._TSSTickerFormatTypeOverride)))
					return false;
			} else if (temp._TSSTickerFormatTypeOverride != null)
				return false;
            if (this._TSSRegionTypeOverride != null) {
				if (temp._TSSRegionTypeOverride == null)
					return false;
				else if (!(this._TSSRegionTypeOverride.equals(temp._TSSRegionTypeOverride)))
					return false;
			} else if (temp._TSSRegionTypeOverride != null)
				return false;
            if (this._extraOptions != null) {
				if (temp._extraOptions == null)
					return false;
				else if (!(this._extraOptions.equals(temp._extraOptions)))
					return false;
			} else if (temp._extraOptions != null)
				return false;
            // Reached only when every one of the fifteen fields matched under the null-safe rule
            // and the superclass check passed.
            return true;
        }
        return false;
    }
    
	/**
	 * Getters return the stored reference itself, so a caller that changes a returned nested
	 * object also changes this instance and its marshalled output.
	 */
	public ExtraOptions getExtraOptions()
	{
		return _extraOptions;
	}
	
	public String getLastEntity()
	{
		return _lastEntity;
	}
	
	public String getLoginID()
	{
		return _loginID;
	}
	
	public String getOutlookConnectionType()
	{
		return _outlookConnectionType;
	}
	
	public TSSDateTimePreferences getTSSDateTimePreferences()
	{
		return _TSSDateTimePreferences;
	}
		
	public TSSEntityFinderPreferences getTSSEntityFinderPreferences()
	{
		return _TSSEntityFinderPreferences;
	}
	
	public TSSLocalePreferences getTSSLocalePreferences()
	{
		return _TSSLocalePreferences;
	}
		
	public TSSMetauserPreferences getTSSMetauserPreferences()
	{
		return _TSSMetauserPreferences;
	}
		
	public TSSOfflinePreferences001 getTSSOfflinePreferences001()
	{
		return _TSSOfflinePreferences001;
	}
	
	public TSSOutlookSynchPreferences getTSSOutlookSynchPreferences()
	{
		return _TSSOutlookSynchPreferences;
	}
		
	public TSSPriorityNotificationPreferences getTSSPriorityNotificationPreferences()
	{
		return _TSSPriorityNotificationPreferences;
	}
		
	public TSSRegionTypeOverride getTSSRegionTypeOverride()
	{
		return _TSSRegionTypeOverride;
	}
		
	public TSSTamalePagePreferences getTSSTamalePagePreferences()
	{
		return _TSSTamalePagePreferences;
	}
	
	public TSSTickerFormatTypeOverride getTSSTickerFormatTypeOverride()
	{
		return _TSSTickerFormatTypeOverride;
	}

	/**
	 * May return null when no version was set or none was present in the unmarshalled XML.
	 */
	public String getVersion()
	{
		return _version;
	}
	
    /** * Method isValid. *
	 *  
	 * @return boolean */
    public boolean isValid() {
        // Turns a ValidationException into false; runtime exceptions thrown during validation are
        // not caught and still reach the caller.
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /** * Method marshal. * 
	 * @param out  
	 * @throws org.exolab.castor.xml.MarshalException  
	 * @throws org.exolab.castor.xml.ValidationException */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
			// A new Marshaller is built on each call and bound to the given Writer, so no
			// marshalling state is kept between calls.
			Marshaller m = new Marshaller(out);
			// Whether an invalid object is rejected while marshalling depends on the
			// ValidationOverride switch, not on isValid; call validate first to check regardless
			// of that switch.
			m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /** * Method marshal. * 
	 * @param handler  
	 * @throws java.io.IOException if an IOException occurs during marshaling  
	 * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling  
	 * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Works like the Writer version, but emits SAX events to the handler instead of writing
        // characters.
        try {
			Marshaller m = new Marshaller(handler);
			// Uses the same ValidationOverride switch as the Writer version, so both paths apply
			// the same validation.
			m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (IOException e) {
            // An IOException raised inside the marshal call is rewrapped here, even though this
            // method's own signature also declares IOException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }
    
	/**
	 * Setters store the argument as given; passing null clears the field, and equals then matches
	 * it only against another null.
	 */
	public void setExtraOptions(ExtraOptions extraOptions)
	{
		this._extraOptions = extraOptions;
	}
	
	public void setLastEntity(String lastEntity)
	{
		this._lastEntity = lastEntity;
	}
		
	public void setLoginID(String loginID)
	{
		this._loginID = loginID;
	}

	public void setOutlookConnectionType(String outlookConnectionType)
	{
		this._outlookConnectionType = outlookConnectionType;
	}
	
	/**
	 * The nested object is stored by reference rather than copied, so later changes made through
	 * the caller's reference show up in this instance.
	 */
	public void setTSSDateTimePreferences(TSSDateTimePreferences TSSDateTimePreferences)
	{
		this._TSSDateTimePreferences = TSSDateTimePreferences;
	}
		
	public void setTSSEntityFinderPreferences(TSSEntityFinderPreferences TSSEntityFinderPreferences)
	{
		this._TSSEntityFinderPreferences = TSSEntityFinderPreferences;
	}
		
	public void setTSSLocalePreferences(TSSLocalePreferences TSSLocalePreferences)
	{
		this._TSSLocalePreferences = TSSLocalePreferences;
	}
		
	public void setTSSMetauserPreferences(TSSMetauserPreferences TSSMetauserPreferences)
	{
		this._TSSMetauserPreferences = TSSMetauserPreferences;
	}
		
	public void setTSSOfflinePreferences001(TSSOfflinePreferences001 TSSOfflinePreferences001)
	{
		this._TSSOfflinePreferences001 = TSSOfflinePreferences001;
	}
		
	public void setTSSOutlookSynchPreferences(TSSOutlookSynchPreferences TSSOutlookSynchPreferences)
	{
		this._TSSOutlookSynchPreferences = TSSOutlookSynchPreferences;
	}
		
	public void setTSSPriorityNotificationPreferences(TSSPriorityNotificationPreferences TSSPriorityNotificationPreferences)
	{
		this._TSSPriorityNotificationPreferences = TSSPriorityNotificationPreferences;
	}
		
	public void setTSSRegionTypeOverride(TSSRegionTypeOverride TSSRegionTypeOverride)
	{
		this._TSSRegionTypeOverride = TSSRegionTypeOverride;
	}
		
	public void setTSSTamalePagePreferences(TSSTamalePagePreferences TSSTamalePagePreferences)
	{
		this._TSSTamalePagePreferences = TSSTamalePagePreferences;
	}
		
	public void setTSSTickerFormatTypeOverride(TSSTickerFormatTypeOverride TSSTickerFormatTypeOverride)
	{
		this._TSSTickerFormatTypeOverride = TSSTickerFormatTypeOverride;
	}

	/**
	 * The version string is stored unchecked; nothing in this class compares it against any
	 * expected value.
	 */
	public void setVersion(String version)
	{
		this._version = version;
	}
	
    /** * Method unmarshal. * 
	 * @param reader  
	 * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling  
	 * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
	 * @return the unmarshaled com.pelvatra.basin.encoding.TSSUserPreferences */
    public static TSSUserPreferences unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory: Castor creates and fills a new instance from the XML read from the
        // Reader. The cast cannot fail, because the target class is passed in. Validation during
        // unmarshalling follows the Unmarshaller's own defaults, not the ValidationOverride switch
        // used by marshal.
        return (TSSUserPreferences)Unmarshaller.unmarshal(TSSUserPreferences.class, reader);
    }

    /** * Method validate. *
	 *  
	 * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is used on each call; it checks this object and its nested members
        // against their Castor descriptors and throws on failure. isValid relies on this method
        // for its boolean result.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
