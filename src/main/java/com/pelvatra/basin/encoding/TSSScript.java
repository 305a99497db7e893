/*
 * Holds one script entry as a Castor-bound bean: a type value, an ID, a name and the script text,
 * all set and read directly with no checks. marshal writes it as XML with validation chosen by
 * ValidationOverride.validate(), the static unmarshal rebuilds one from a Reader, and validate and
 * isValid run Castor's Validator over it. TSSScriptList keeps these entries in order.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;
import com.pelvatra.basin.encoding.types.TSSScriptTSSScriptTypeType;

import java.io.IOException;
import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class TSSScript  extends MarshalledObject implements Serializable {

    /**
     * Each of the four fields is null until its setter runs, and a null field is skipped by
     * nothing here but compared null-safely in equals.
     */
    private TSSScriptTSSScriptTypeType _TSSScriptType;

    private String _ID;

    private String _name;

    private String _script;

    public TSSScript() {
        super();
    }

    /**
     * Returns true for the same reference. Otherwise the superclass must agree, and then each
     * field needs both values null or both non-null and equal. For example, two scripts that
     * differ only in name are unequal.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj)
            return true;
        // If MarshalledObject's equality rejects obj, none of the four fields is compared.
        if (!super.equals(obj))
            return false;

        if (obj instanceof TSSScript) {
            TSSScript temp = (TSSScript)obj;
            if (this._TSSScriptType != null) {
                if (temp._TSSScriptType == null) return false;
                else if(!this._TSSScriptType.equals(temp._TSSScriptType))
                    return false;
            }
            else if (temp._TSSScriptType != null)
                return false;
            if (this._ID != null) {
                if (temp._ID == null) return false;
                else if(!this._ID.equals(temp._ID))
                    return false;
            }
            else if (temp._ID != null)
                return false;
            if (this._name != null) {
                if (temp._name == null) return false;
                else if(!this._name.equals(temp._name))
                    return false;
            }
            else if (temp._name != null)
                return false;
            if (this._script != null) {
                if (temp._script == null) return false;
                else if(!this._script.equals(temp._script))
                    return false;
            }
            else if (temp._script != null)
                return false;

            return true;
        }
        return false;
    }

    public String getID() {
        return _ID;
    }

    public String getName() {
        return _name;
    }

    public String getScript() {
        return _script;
    }

    public TSSScriptTSSScriptTypeType getTSSScriptType() {
        return _TSSScriptType;
    }

    /**
     * Only a ValidationException becomes false. Any other exception from validate propagates.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Validation before writing follows ValidationOverride.validate(). An IOException is rethrown
     * as a MarshalException without its cause.
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      try {
	Marshaller m = new Marshaller(out);
	m.setValidation(ValidationOverride.validate());
	m.marshal(this);
      } catch(IOException e) {
	throw new MarshalException();
      }
    }

    /**
     * Same flow as the Writer form, with SAX events sent to handler instead of text.
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
      try {
	Marshaller m = new Marshaller(handler);
	m.setValidation(ValidationOverride.validate());
	m.marshal(this);
      } catch(IOException e) {
	throw new MarshalException();
      }
    }

    public void setID(String ID) {
        _ID = ID;
    }

    public void setName(String name) {
        _name = name;
    }

    public void setScript(String script) {
        _script = script;
    }

    public void setTSSScriptType(TSSScriptTSSScriptTypeType TSSScriptType) {
        _TSSScriptType = TSSScriptType;
    }

    /**
     * Castor creates and fills a new TSSScript from reader, and the result is cast to this class.
     */
    public static com.pelvatra.basin.encoding.TSSScript unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.pelvatra.basin.encoding.TSSScript) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSScript.class, reader);
    }

    /**
     * A new Castor Validator is made on each call, and it throws ValidationException when this
     * object breaks its descriptor's rules.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
