/*
 * Holds a name and an ordered list of rule configurations, and turns them into XML and back
 * through Castor. Both marshal methods build a Marshaller whose validation is switched by
 * ValidationOverride.validate(). unmarshal has Castor build a new instance from a Reader. validate
 * and isValid check the object against the field rules in its descriptor. The rules list is
 * reached only through the reference getter, which the descriptor's handler also uses to add each
 * unmarshalled rule.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.ValidationOverride;

/**
 * A named set of e-mail disposition rules.
 * TSSEmailRulesConfigurationListDescriptor fixes its XML, so the rules are read and written once.
 */
public class TSSEmailRulesConfigurationList extends com.pelvatra.basin.MarshalledObject
implements java.io.Serializable
{

    private java.lang.String _name;

    /**
     * No method here replaces this list, so it is not null after construction; callers change the
     * rules through the reference getter.
     */
    private java.util.List<com.pelvatra.basin.encoding.TSSEmailRulesConfiguration> _TSSEmailRulesConfigurationList;


    public TSSEmailRulesConfigurationList()
    {
        super();
        // A LinkedList keeps rules in insertion order, so unmarshalled rules stay in the order
        // their elements appear in the XML.
        this._TSSEmailRulesConfigurationList = new java.util.LinkedList<com.pelvatra.basin.encoding.TSSEmailRulesConfiguration>();
    } //-- com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList()

    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;
        
        // A false result from the superclass comparison ends the check before any field of this
        // class is compared.
        if (super.equals(obj)==false) 
            return false;
        
        if (obj instanceof TSSEmailRulesConfigurationList) {
        
            TSSEmailRulesConfigurationList temp = (TSSEmailRulesConfigurationList)obj;
            // Names compare null-safely: two null names match, but a null and a non-null name do
            // not.
            if (this._name != null) {
                if (temp._name == null) return false;
                else if (!(this._name.equals(temp._name))) 
                    return false;
            }
            else if (temp._name != null)
                return false;
            // List.equals compares element by element in order, so the same rules in a different
            // order make the objects unequal.
            if (this._TSSEmailRulesConfigurationList != null) {
                if (temp._TSSEmailRulesConfigurationList == null) return false;
                else if (!(this._TSSEmailRulesConfigurationList.equals(temp._TSSEmailRulesConfigurationList))) 
                    return false;
            }
            else if (temp._TSSEmailRulesConfigurationList != null)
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
     * Returns the live list of TSSEmailRulesConfiguration items, not a copy.
     */
    public java.util.List<com.pelvatra.basin.encoding.TSSEmailRulesConfiguration> getTSSEmailRulesConfigurationAsReference()
    {
        return this._TSSEmailRulesConfigurationList;
    } //-- java.util.List getTSSEmailRulesConfigurationAsReference() 

    public boolean isValid()
    {
        try {
            // Only a ValidationException becomes false; any other exception from validation
            // propagates to the caller.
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
            // ValidationOverride.validate() is read on every call and decides whether Castor
            // validates the object before writing it.
            m.setValidation(ValidationOverride.validate());
            m.marshal( this );
        } catch(java.io.IOException e) {
            // An IOException from creating the Marshaller on the Writer becomes a MarshalException
            // with no message.
            throw new org.exolab.castor.xml.MarshalException();
        }
    } //-- void marshal(java.io.Writer) 

    /**
     * Unlike the Writer variant, this one lets IOException reach the caller.
     */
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

    public static com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList.class, reader);
    } //-- com.pelvatra.basin.encoding.TSSEmailRulesConfigurationList unmarshal(java.io.Reader) 

    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
