/*
 * Holds no fields of its own and is converted to and from XML with Castor: marshal writes it to a
 * writer or a SAX handler, and the static unmarshal builds a new one from a reader. validate
 * applies Castor's validator, and isValid reports the same check as true or false. equals relies
 * on the base class first and then only on the type, as there is nothing local to compare.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * Class TSSRegionTypeList.
 */
@SuppressWarnings("serial")
public class TSSRegionTypeList extends MarshalledObject implements java.io.Serializable
{

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    //----------------/
    //- Constructors -/
    //----------------/

    public TSSRegionTypeList()
    {
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Overrides the java.lang.Object.equals method.
     *
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(final java.lang.Object obj)
    {
        if ( this == obj )
            return true;

        // When the base class's equals says no, the lists differ; when it says yes, only the type
        // check below is left.
        if (super.equals(obj)==false)
            return false;

        if (obj instanceof TSSRegionTypeList) {

            TSSRegionTypeList temp = (TSSRegionTypeList)obj;
            // Returns true for any TSSRegionTypeList, or subclass instance, that passed the
            // base-class comparison.
            return true;
        }
        return false;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Swallows the ValidationException and answers false, so the message is lost; call
            // validate to keep it.
            return false;
        }
        return true;
    }

    /**
     *
     *
     * @param out
     */
    @Override
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Validation during writing is turned on or off by ValidationOverride.validate(), so
            // it can be skipped even when validate would fail.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // The writer's IOException is reported as a MarshalException with no cause attached.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     *
     *
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
        m.setValidation(ValidationOverride.validate());
        m.marshal(this);
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.pelvatra.basin.encoding.TSSRegionTypeList
     */
    public static com.pelvatra.basin.encoding.TSSRegionTypeList unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (com.pelvatra.basin.encoding.TSSRegionTypeList) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSRegionTypeList.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
