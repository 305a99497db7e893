/*
 * Holds one notification rule that Castor reads from and writes to XML: a name, a
 * NotificationType, a TSSEntryFilter and a TSSRuleActionDetail, each a plain field with its own
 * getter and setter. RuleDescriptor's field handlers call exactly these accessors during
 * marshalling and unmarshalling, so their names and parameter types must stay in step with that
 * descriptor. equals first defers to the superclass and then compares all four fields null-safely.
 * validate, marshal and unmarshal hand the whole object to Castor.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * One configurable notification rule: the entries it matches and what it does with them.
 * RuleDescriptor fixes its XML, so the notification type is read back.
 */
public class Rule extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    /**
     * All four fields start null and the setters accept null; equals treats null as matching only
     * another null.
     */
    private java.lang.String _name;

    private com.pelvatra.basin.encoding.types.NotificationType _notificationType;

    private com.pelvatra.basin.encoding.TSSEntryFilter _TSSEntryFilter;

    private com.pelvatra.basin.encoding.TSSRuleActionDetail _TSSRuleActionDetail;


    public Rule()
    {
        super();
    } //-- com.pelvatra.basin.encoding.Rule()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // The superclass comparison runs before any field is examined, so a false result from
        // MarshalledObject.equals rejects the match outright.
        if (super.equals(obj)==false) 
            return false;
        
        // Each field is compared the same way: both null matches, exactly one null fails,
        // otherwise the field's own equals decides, and the first difference returns false. For
        // example, two rules both named A with null filters but different notification types fail
        // at the second check.
        if (obj instanceof Rule) {
        
            Rule temp = (Rule)obj;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name))) 
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._notificationType != null) {
                if (temp._notificationType == null) return false;
                else if (!(this._notificationType.equals(temp._notificationType))) 
                    return false;
            }
            else if (temp._notificationType != null)
                return false;
            if (this._TSSEntryFilter != null) {
                if (temp._TSSEntryFilter == null) return false;
                else if (!(this._TSSEntryFilter.equals(temp._TSSEntryFilter))) 
                    return false;
            }
            else if (temp._TSSEntryFilter != null)
                return false;
            if (this._TSSRuleActionDetail != null) {
                if (temp._TSSRuleActionDetail == null) return false;
                else if (!(this._TSSRuleActionDetail.equals(temp._TSSRuleActionDetail))) 
                    return false;
            }
            else if (temp._TSSRuleActionDetail != null)
                return false;
            return true;
        }
        return false;
    } //-- boolean equals(java.lang.Object) 

    /**
     * Returns the value of field 'name'.
     */
    public java.lang.String getName()
    {
        return this._name;
    } //-- java.lang.String getName() 

    /**
     * Returns the value of field 'notificationType'.
     */
    public com.pelvatra.basin.encoding.types.NotificationType getNotificationType()
    {
        return this._notificationType;
    } //-- com.pelvatra.basin.encoding.types.NotificationType getNotificationType() 

    /**
     * Returns the value of field 'TSSEntryFilter'.
     */
    public com.pelvatra.basin.encoding.TSSEntryFilter getTSSEntryFilter()
    {
        return this._TSSEntryFilter;
    } //-- com.pelvatra.basin.encoding.TSSEntryFilter getTSSEntryFilter() 

    /**
     * Returns the value of field 'TSSRuleActionDetail'.
     */
    public com.pelvatra.basin.encoding.TSSRuleActionDetail getTSSRuleActionDetail()
    {
        return this._TSSRuleActionDetail;
    } //-- com.pelvatra.basin.encoding.TSSRuleActionDetail getTSSRuleActionDetail() 

    /**
     * Only ValidationException becomes false; any other exception raised while validating
     * propagates.
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( out );
            // Whether the Marshaller validates before writing is decided by
            // ValidationOverride.validate() on each call, not by this object.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // The IOException is replaced by a MarshalException with no cause attached, so the
            // underlying I/O error message is not carried along.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller( handler );
        m.setValidation(ValidationOverride.validate());
        m.marshal( this );
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'name'.
     */
    public void setName(final java.lang.String name)
    {
        this._name = name;
    } //-- void setName(java.lang.String) 

    /**
     * Sets the value of field 'notificationType'.
     */
    public void setNotificationType(final com.pelvatra.basin.encoding.types.NotificationType notificationType)
    {
        this._notificationType = notificationType;
    } //-- void setNotificationType(com.pelvatra.basin.encoding.types.NotificationType) 

    /**
     * Sets the value of field 'TSSEntryFilter'.
     */
    public void setTSSEntryFilter(final com.pelvatra.basin.encoding.TSSEntryFilter TSSEntryFilter)
    {
        this._TSSEntryFilter = TSSEntryFilter;
    } //-- void setTSSEntryFilter(com.pelvatra.basin.encoding.TSSEntryFilter) 

    /**
     * Sets the value of field 'TSSRuleActionDetail'.
     */
    public void setTSSRuleActionDetail(final com.pelvatra.basin.encoding.TSSRuleActionDetail TSSRuleActionDetail)
    {
        this._TSSRuleActionDetail = TSSRuleActionDetail;
    } //-- void setTSSRuleActionDetail(com.pelvatra.basin.encoding.TSSRuleActionDetail) 

    public static com.pelvatra.basin.encoding.Rule unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the object through Rule's class descriptor, and the result is cast back to
        // Rule.
        return (com.pelvatra.basin.encoding.Rule) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.Rule.class, reader);
    } //-- com.pelvatra.basin.encoding.Rule unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // Castor's Validator checks this object against the rules its class descriptor declares;
        // any violation surfaces as ValidationException.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
