package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Holds a module name and an optional count. Because the count is a primitive int, whether it was
 * set is tracked by a separate flag rather than by null.
 */
public class TSSClientModuleCount extends MarshalledObject implements java.io.Serializable
{
    private java.lang.String _moduleName;
    private int _moduleCount;
    private boolean _has_moduleCount;

    public TSSClientModuleCount()
    {
        super();
    }

    /**
     * Only clears the presence flag. The stored count stays as it was, so getModuleCount still
     * returns the old value.
     */
    public void deleteModuleCount()
    {
        this._has_moduleCount = false;
    }

    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj )
            return true;
        
        // Fields of the parent are compared first, and any mismatch there returns false before the
        // fields of this class are read.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSClientModuleCount) {
            TSSClientModuleCount temp = (TSSClientModuleCount) obj;
            // Two null names count as equal, and a null name never equals a non-null one.
            if (this._moduleName != null) {
                if (temp._moduleName == null) return false;
                else if (!(this._moduleName.equals(temp._moduleName))) 
                    return false;
            }
            else if (temp._moduleName != null)
                return false;
            // The count is compared even when neither side has its flag set, so two objects with
            // deleted counts are equal only if their leftover values also match.
            if (this._moduleCount != temp._moduleCount)
                return false;
            if (this._has_moduleCount != temp._has_moduleCount)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'moduleCount'.
     * 
     * @return the value of field 'moduleCount'.
     */
    public int getModuleCount()
    {
        return this._moduleCount;
    }

    /**
     * Returns the value of field 'moduleName'.
     * 
     * @return the value of field 'moduleName'.
     */
    public java.lang.String getModuleName()
    {
        return this._moduleName;
    }

    /**
     * False for a new instance until setModuleCount is called. Until then getModuleCount returns
     * 0, and this flag is what tells that apart from a real zero.
     */
    public boolean hasModuleCount()
    {
        return this._has_moduleCount;
    }

    /**
     * Returns whether this object is valid according to the schema.
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only a ValidationException maps to false; any other exception thrown during
            // validation propagates.
            return false;
        }
        return true;
    }

    /**
     * Marshals this object to the given writer.
     * 
     * @param out the writer to marshal to
     * @throws org.exolab.castor.xml.MarshalException if marshaling fails
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
			Marshaller m = new Marshaller( out );
			// Whether the output is checked against the schema is decided by
			// ValidationOverride.validate() on each call, not fixed here.
			m.setValidation( ValidationOverride.validate() );
			m.marshal( this );
		} catch ( IOException e ) {
			// The IOException is rethrown as a MarshalException without the original exception
			// attached, so callers see only the declared Castor exception types.
			throw new MarshalException();
		}
    }

    /**
     * Marshals this object to the given content handler.
     * 
     * @param handler the content handler to marshal to
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if marshaling fails
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
		try {
			Marshaller m = new Marshaller(handler);
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		} catch (IOException e) {
			throw new MarshalException();
		}

    }

    /**
     * Sets the value of field 'moduleCount'.
     * 
     * @param moduleCount the value of field 'moduleCount'.
     */
    public void setModuleCount(int moduleCount)
    {
        this._moduleCount = moduleCount;
        this._has_moduleCount = true;
    }

    /**
     * Sets the value of field 'moduleName'.
     * 
     * @param moduleName the value of field 'moduleName'.
     */
    public void setModuleName(java.lang.String moduleName)
    {
        this._moduleName = moduleName;
    }

    /**
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if unmarshaling fails
     * @throws org.exolab.castor.xml.ValidationException if the
     * object is an invalid instance according to the schema
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSClientModuleCount
     */
    public static com.pelvatra.basin.encoding.TSSClientModuleCount unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSClientModuleCount) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSClientModuleCount.class, reader);
    }

    /**
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
