package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

/**
 * This structure is used to encode all the information necessary to
 * fully qualify a news story along with a URI to the cache file of the
 * full article.
 */
public class TSSNewsNotifDetails extends MarshalledObject implements java.io.Serializable {

    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * The name of the Publisher
     */
    private java.lang.String _sourceName;

    /**
     * News headline
     */
    private java.lang.String _newsHeadline;

    /**
     * the actual news story
     */
    private java.lang.String _articleAbstract;

    /**
     * Link that points to the origin of the story or the full
     * story
     */
    private java.lang.String _fullStoryLink;

    /**
     * The URN that points to the HTML cache of the news
     * article.
     */
    private java.lang.String _cacheFilename;

    /**
     * This field contains the hash value of the story
     */
    private java.lang.String _storyHash;


    //----------------/
    //- Constructors -/
    //----------------/

    public TSSNewsNotifDetails() {
        // All six fields start null. Nothing in this class fills them or derives one from another,
        // so storyHash is not recomputed when the story fields change.
        super();
    }


    //-----------/
    //- Methods -/
    //-----------/

    public boolean equals(java.lang.Object obj) {
        if ( this == obj )
            return true;
        
        // The superclass comparison runs first, so it can reject two notifications before any of
        // the six fields is compared.
        if (super.equals(obj) == false)
            return false;
        
        if (obj instanceof TSSNewsNotifDetails) {
        
            TSSNewsNotifDetails temp = (TSSNewsNotifDetails)obj;
            // Every field takes part. Two notifications are equal only when all six pairs match,
            // each pair being either both null or equal strings.
            if (this._sourceName != null) {
                if (temp._sourceName == null) return false;
                else if (!(this._sourceName.equals(temp._sourceName))) 
                    return false;
            }
            else if (temp._sourceName != null)
                return false;
            if (this._newsHeadline != null) {
                if (temp._newsHeadline == null) return false;
                else if (!(this._newsHeadline.equals(temp._newsHeadline))) 
                    return false;
            }
            else if (temp._newsHeadline != null)
                return false;
            if (this._articleAbstract != null) {
                if (temp._articleAbstract == null) return false;
                else if (!(this._articleAbstract.equals(temp._articleAbstract))) 
                    return false;
            }
            else if (temp._articleAbstract != null)
                return false;
            if (this._fullStoryLink != null) {
                if (temp._fullStoryLink == null) return false;
                else if (!(this._fullStoryLink.equals(temp._fullStoryLink))) 
                    return false;
            }
            else if (temp._fullStoryLink != null)
                return false;
            // The cache file name is compared as text only; no file is opened or resolved.
            if (this._cacheFilename != null) {
                if (temp._cacheFilename == null) return false;
                else if (!(this._cacheFilename.equals(temp._cacheFilename))) 
                    return false;
            }
            else if (temp._cacheFilename != null)
                return false;
            // The stored hash is compared like the other fields, not used as a shortcut. Equal
            // hashes with different headlines still make the objects unequal.
            if (this._storyHash != null) {
                if (temp._storyHash == null) return false;
                else if (!(this._storyHash.equals(temp._storyHash))) 
                    return false;
            }
            else if (temp._storyHash != null)
                return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'articleAbstract'. The field
     * 'articleAbstract' has the following description: the actual
     * news story
     * 
     * @return the value of field 'articleAbstract'.
     */
    public java.lang.String getArticleAbstract() {
        return this._articleAbstract;
    }

    /**
     * Returns the value of field 'cacheFilename'. The field
     * 'cacheFilename' has the following description: The URN that
     * points to the HTML cache of the news article.
     * 
     * @return the value of field 'cacheFilename'.
     */
    public java.lang.String getCacheFilename() {
        return this._cacheFilename;
    }

    /**
     * Returns the value of field 'fullStoryLink'. The field
     * 'fullStoryLink' has the following description: Link that
     * points to the origin of the story or the full story
     * 
     * @return the value of field 'fullStoryLink'.
     */
    public java.lang.String getFullStoryLink() {
        return this._fullStoryLink;
    }

    /**
     * Returns the value of field 'newsHeadline'. The field
     * 'newsHeadline' has the following description: News headline
     * 
     * @return the value of field 'newsHeadline'.
     */
    public java.lang.String getNewsHeadline() {
        return this._newsHeadline;
    }

    /**
     * Returns the value of field 'sourceName'. The field
     * 'sourceName' has the following description: The name of the
     * Publisher
     * 
     * @return the value of field 'sourceName'.
     */
    public java.lang.String getSourceName() {
        return this._sourceName;
    }

    /**
     * Returns the value of field 'storyHash'. The field
     * 'storyHash' has the following description: This field
     * contains the hash value of the story
     * 
     * @return the value of field 'storyHash'.
     */
    public java.lang.String getStoryHash() {
        return this._storyHash;
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException is turned into false; the reason for the failure is lost.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether Castor validates before writing is decided on each call by
            // ValidationOverride.validate().
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // An IOException while writing reaches callers as a MarshalException.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        try {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            // Castor sends the object to the handler as SAX events instead of writing text.
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
        } catch (java.io.IOException e) {
            // Although this method declares IOException, one raised inside this block reaches the
            // caller as a MarshalException instead.
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Sets the value of field 'articleAbstract'. The field
     * 'articleAbstract' has the following description: the actual
     * news story
     * 
     * @param articleAbstract the value of field 'articleAbstract'.
     */
    public void setArticleAbstract(java.lang.String articleAbstract) {
        this._articleAbstract = articleAbstract;
    }

    /**
     * Sets the value of field 'cacheFilename'. The field
     * 'cacheFilename' has the following description: The URN that
     * points to the HTML cache of the news article.
     * 
     * @param cacheFilename the value of field 'cacheFilename'.
     */
    public void setCacheFilename(java.lang.String cacheFilename) {
        this._cacheFilename = cacheFilename;
    }

    /**
     * Sets the value of field 'fullStoryLink'. The field
     * 'fullStoryLink' has the following description: Link that
     * points to the origin of the story or the full story
     * 
     * @param fullStoryLink the value of field 'fullStoryLink'.
     */
    public void setFullStoryLink(java.lang.String fullStoryLink) {
        this._fullStoryLink = fullStoryLink;
    }

    /**
     * Sets the value of field 'newsHeadline'. The field
     * 'newsHeadline' has the following description: News headline
     * 
     * @param newsHeadline the value of field 'newsHeadline'.
     */
    public void setNewsHeadline(java.lang.String newsHeadline) {
        this._newsHeadline = newsHeadline;
    }

    /**
     * Sets the value of field 'sourceName'. The field
     * 'sourceName' has the following description: The name of the
     * Publisher
     * 
     * @param sourceName the value of field 'sourceName'.
     */
    public void setSourceName(java.lang.String sourceName) {
        this._sourceName = sourceName;
    }

    /**
     * Sets the value of field 'storyHash'. The field 'storyHash'
     * has the following description: This field contains the hash
     * value of the story
     * 
     * @param storyHash the value of field 'storyHash'.
     */
    public void setStoryHash(java.lang.String storyHash) {
        // Stored as given. It is not checked against the headline, abstract or any other field.
        this._storyHash = storyHash;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSNewsNotifDetails
     */
    public static com.pelvatra.basin.encoding.TSSNewsNotifDetails unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new instance from the reader. The cast matches the class passed in.
        return (com.pelvatra.basin.encoding.TSSNewsNotifDetails) org.exolab.castor.xml.Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSNewsNotifDetails.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
