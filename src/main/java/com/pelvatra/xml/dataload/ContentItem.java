package com.pelvatra.xml.dataload;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

//---------------------------------/
//- Class/Interface Declaration   -/
//---------------------------------/

/**
 * Information about an item of content
 */
public class ContentItem extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * The title of the content
     */
    private String _title;

    /**
     * The author name of the content
     */
    private String _authorName;

    /**
     * The type of the content
     */
    private String _contentType;

    /**
     * The local file name for this content
     */
    private String _localFileName;

    //----------------/
    //- Constructors -/
    //----------------/

    public ContentItem() {
        // All four fields start null, which equals compares like any other value.
        super();
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method equals.
     * 
     * @param obj
     * @return true if the objects are equal.
     */
    @Override
    public boolean equals(
            final Object obj){
        if (this == obj) {
            return true;
        }
        // Whatever MarshalledObject compares must match before any field here is looked at.
        if (super.equals(obj)==false) {
            return false;
        }

        // Subclass instances pass this test too; objects of any other type are never equal.
        if ( obj instanceof ContentItem) {

            ContentItem temp = (ContentItem)obj;
            // For each field, two nulls match, null against a value never does, and otherwise
            // String.equals decides, so case matters.
            if (this._title != null) {
                if (temp._title == null) {
                    return false;
                }
                if (!(this._title.equals(temp._title))) {
                    return false;
                }
            } else if (temp._title != null) {
                return false;
            }
            // Same null rule for the author name.
            if (this._authorName != null) {
                if (temp._authorName == null) {
                    return false;
                }
                if (!(this._authorName.equals(temp._authorName))) {
                    return false;
                }
            } else if (temp._authorName != null) {
                return false;
            }
            // Same null rule for the content type.
            if (this._contentType != null) {
                if (temp._contentType == null) {
                    return false;
                }
                if (!(this._contentType.equals(temp._contentType))) {
                    return false;
                }
            } else if (temp._contentType != null) {
                return false;
            }
            // Same null rule for the local file name.
            if (this._localFileName != null) {
                if (temp._localFileName == null) {
                    return false;
                }
                if (!(this._localFileName.equals(temp._localFileName))) {
                    return false;
                }
            } else if (temp._localFileName != null) {
                return false;
            }
            return true;
        }
        return false;
    } //-- boolean equals(Object) 

    /**
     * Returns the value of field 'authorName'.
     * 
     * @return the value of field 'authorName'.
     */
    public String getAuthorName(
    ) {
        return this._authorName;
    } //-- java.lang.String getAuthorName() 

    /**
     * Returns the value of field 'contentType'.
     * 
     * @return the value of field 'contentType'.
     */
    public String getContentType(
    ) {
        return this._contentType;
    } //-- java.lang.String getContentType() 

    /**
     * Returns the value of field 'localFileName'.
     * 
     * @return the value of field 'localFileName'.
     */
    public String getLocalFileName(
    ) {
        return this._localFileName;
    } //-- java.lang.String getLocalFileName() 

    /**
     * Returns the value of field 'title'.
     * 
     * @return the value of field 'title'.
     */
    public String getTitle(
    ) {
        return this._title;
    } //-- java.lang.String getTitle() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException becomes false; other runtime exceptions from validate still
        // propagate.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor uses this class's descriptor to write the fields as XML; a schema violation
        // surfaces as ValidationException.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Same content as the Writer form, delivered as SAX events to the handler.
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'authorName'.
     * 
     * @param authorName the value of field 'authorName'.
     */
    public void setAuthorName(
            final String authorName) {
        this._authorName = authorName;
    } //-- void setAuthorName(java.lang.String) 

    /**
     * Sets the value of field 'contentType'.
     * 
     * @param contentType the value of field 'contentType'.
     */
    public void setContentType(
            final String contentType) {
        this._contentType = contentType;
    } //-- void setContentType(java.lang.String) 

    /**
     * Sets the value of field 'localFileName'.
     * 
     * @param LocalFileName the value of field 'localFileName'.
     */
    public void setLocalFileName(
            final String LocalFileName) {
        this._localFileName = LocalFileName;
    } //-- void setLocalFileName(java.lang.String) 

    /**
     * Sets the value of field 'title'.
     * 
     * @param title the value of field 'title'.
     */
    public void setTitle(
            final String title) {
        this._title = title;
    } //-- void setTitle(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.pelvatra.xml.dataload.ContentItem
     */
    public static com.pelvatra.xml.dataload.ContentItem unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new ContentItem from the XML; the cast holds because the target class is
        // passed in.
        return (com.pelvatra.xml.dataload.ContentItem) Unmarshaller.unmarshal(com.pelvatra.xml.dataload.ContentItem.class, reader);
    } //-- com.pelvatra.xml.dataload.ContentItem unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator per call checks this object against the rules in its Castor descriptor;
        // a broken rule throws ValidationException.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
