package com.pelvatra.basin.encoding;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * adding or removing a field breaks reading previously serialized instances.
 */
@SuppressWarnings("serial")
public class TSSEntryVersion extends com.pelvatra.basin.MarshalledObject implements java.io.Serializable
{
    private java.lang.String _entryVersionID;

    private com.pelvatra.basin.encoding.TSSEntryFile _TSSEntryFile;

    private java.lang.String _entryID;

    private java.lang.String _fileID;

    private java.lang.String _sourceID;

    private java.lang.String _submitterID;

    private java.lang.String _entryTypeID;

    private java.lang.String _title;

    /**
     * Primitive fields cannot hold null, so each one is paired with a _has_ flag that records
     * whether a value was ever set.
     */
    private long _displayDate;

    /**
     * keeps track of state for field: _displayDate
     */
    private boolean _has_displayDate;

    private long _submittedDate;

    /**
     * keeps track of state for field: _submittedDate
     */
    private boolean _has_submittedDate;

    private java.lang.String _blurb;

    private java.lang.String _maxBlurb;

    private boolean _isBackdated;

    /**
     * keeps track of state for field: _isBackdated
     */
    private boolean _has_isBackdated;

    /**
     * getSentiment() returns 0 before any set, so an explicit 0 can only be told apart from an
     * unset value through hasSentiment().
     */
    private short _sentiment = (short) 0;

    /**
     * keeps track of state for field: _sentiment
     */
    private boolean _has_sentiment;

    private short _priority = (short) 0;

    /**
     * keeps track of state for field: _priority
     */
    private boolean _has_priority;

    /**
     * Defaults to -1, so getHidden() returns -1 while hasHidden() is still false; read the flag
     * before trusting the value.
     */
    private int _hidden = -1;

    /**
     * keeps track of state for field: _hidden
     */
    private boolean _has_hidden;

    /**
     * Only clears the presence flag. The old value stays in the field, is still returned by
     * getDisplayDate(), and is still compared by equals().
     */
    public void deleteDisplayDate()
    {
        this._has_displayDate = false;
    }

    public void deleteHidden()
    {
        this._has_hidden = false;
    }

    public void deleteIsBackdated()
    {
        this._has_isBackdated = false;
    }

    public void deletePriority()
    {
        this._has_priority = false;
    }

    public void deleteSentiment()
    {
        this._has_sentiment = false;
    }

    public void deleteSubmittedDate()
    {
        this._has_submittedDate = false;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj) return true;
        // The superclass check runs first, so any state held by MarshalledObject must also match
        // before the fields here are compared.
        if (!super.equals(obj)) return false;

        // A non-null object of another type falls through to false. An object of a subclass is
        // compared on these fields only.
        if (obj instanceof TSSEntryVersion)
        {

            TSSEntryVersion temp = (TSSEntryVersion) obj;
            // String and object fields are compared null-safely, and two nulls count as equal.
            // These fields have no presence flag, so null is the only "absent" marker.
            if (this._entryVersionID != null)
            {
                if (temp._entryVersionID == null) return false;
                else if (!(this._entryVersionID.equals(temp._entryVersionID))) return false;
            }
            else if (temp._entryVersionID != null) return false;
            // Delegates to TSSEntryFile.equals, so its notion of equality decides the result here.
            if (this._TSSEntryFile != null)
            {
                if (temp._TSSEntryFile == null) return false;
                else if (!(this._TSSEntryFile.equals(temp._TSSEntryFile))) return false;
            }
            else if (temp._TSSEntryFile != null) return false;
            if (this._entryID != null)
            {
                if (temp._entryID == null) return false;
                else if (!(this._entryID.equals(temp._entryID))) return false;
            }
            else if (temp._entryID != null) return false;
            if (this._fileID != null)
            {
                if (temp._fileID == null) return false;
                else if (!(this._fileID.equals(temp._fileID))) return false;
            }
            else if (temp._fileID != null) return false;
            if (this._sourceID != null)
            {
                if (temp._sourceID == null) return false;
                else if (!(this._sourceID.equals(temp._sourceID))) return false;
            }
            else if (temp._sourceID != null) return false;
            if (this._submitterID != null)
            {
                if (temp._submitterID == null) return false;
                else if (!(this._submitterID.equals(temp._submitterID))) return false;
            }
            else if (temp._submitterID != null) return false;
            if (this._entryTypeID != null)
            {
                if (temp._entryTypeID == null) return false;
                else if (!(this._entryTypeID.equals(temp._entryTypeID))) return false;
            }
            else if (temp._entryTypeID != null) return false;
            if (this._title != null)
            {
                if (temp._title == null) return false;
                else if (!(this._title.equals(temp._title))) return false;
            }
            else if (temp._title != null) return false;
            // Both value and flag take part, so two objects with equal values but different
            // presence differ. A deleted field with a stale value also differs from one that was
            // never set, e.g. 5/false versus 0/false.
            if (this._displayDate != temp._displayDate) return false;
            if (this._has_displayDate != temp._has_displayDate) return false;
            if (this._submittedDate != temp._submittedDate) return false;
            if (this._has_submittedDate != temp._has_submittedDate) return false;
            if (this._blurb != null)
            {
                if (temp._blurb == null) return false;
                else if (!(this._blurb.equals(temp._blurb))) return false;
            }
            else if (temp._blurb != null) return false;
            if (this._maxBlurb != null)
            {
                if (temp._maxBlurb == null) return false;
                else if (!(this._maxBlurb.equals(temp._maxBlurb))) return false;
            }
            else if (temp._maxBlurb != null) return false;
            if (this._isBackdated != temp._isBackdated) return false;
            if (this._has_isBackdated != temp._has_isBackdated) return false;
            if (this._sentiment != temp._sentiment) return false;
            if (this._has_sentiment != temp._has_sentiment) return false;
            if (this._priority != temp._priority) return false;
            if (this._has_priority != temp._has_priority) return false;
            if (this._hidden != temp._hidden) return false;
            if (this._has_hidden != temp._has_hidden) return false;
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'blurb'.
     * 
     * @return the value of field 'Blurb'.
     */
    public java.lang.String getBlurb()
    {
        return this._blurb;
    }

    /**
     * Returns the value of field 'displayDate'.
     * 
     * @return the value of field 'DisplayDate'.
     */
    public long getDisplayDate()
    {
        return this._displayDate;
    }

    /**
     * Returns the value of field 'entryID'.
     * 
     * @return the value of field 'EntryID'.
     */
    public java.lang.String getEntryID()
    {
        return this._entryID;
    }

    /**
     * Returns the value of field 'entryTypeID'.
     * 
     * @return the value of field 'EntryTypeID'.
     */
    public java.lang.String getEntryTypeID()
    {
        return this._entryTypeID;
    }

    /**
     * Returns the value of field 'entryVersionID'.
     * 
     * @return the value of field 'EntryVersionID'.
     */
    public java.lang.String getEntryVersionID()
    {
        return this._entryVersionID;
    }

    /**
     * Returns the value of field 'fileID'.
     * 
     * @return the value of field 'FileID'.
     */
    public java.lang.String getFileID()
    {
        return this._fileID;
    }

    /**
     * Returns the value of field 'hidden'.
     * 
     * @return the value of field 'Hidden'.
     */
    public int getHidden()
    {
        return this._hidden;
    }

    /**
     * Returns the value of field 'isBackdated'.
     * 
     * @return the value of field 'IsBackdated'.
     */
    public boolean getIsBackdated()
    {
        return this._isBackdated;
    }

    /**
     * Returns the value of field 'maxBlurb'.
     * 
     * @return the value of field 'MaxBlurb'.
     */
    public java.lang.String getMaxBlurb()
    {
        return this._maxBlurb;
    }

    /**
     * Returns the value of field 'priority'.
     * 
     * @return the value of field 'Priority'.
     */
    public short getPriority()
    {
        return this._priority;
    }

    /**
     * Returns the value of field 'sentiment'.
     * 
     * @return the value of field 'Sentiment'.
     */
    public short getSentiment()
    {
        return this._sentiment;
    }

    /**
     * Returns the value of field 'sourceID'.
     * 
     * @return the value of field 'SourceID'.
     */
    public java.lang.String getSourceID()
    {
        return this._sourceID;
    }

    /**
     * Returns the value of field 'submittedDate'.
     * 
     * @return the value of field 'SubmittedDate'.
     */
    public long getSubmittedDate()
    {
        return this._submittedDate;
    }

    /**
     * Returns the value of field 'submitterID'.
     * 
     * @return the value of field 'SubmitterID'.
     */
    public java.lang.String getSubmitterID()
    {
        return this._submitterID;
    }

    /**
     * Returns the value of field 'TSSEntryFile'.
     * 
     * @return the value of field 'TSSEntryFile'.
     */
    public com.pelvatra.basin.encoding.TSSEntryFile getTSSEntryFile()
    {
        return this._TSSEntryFile;
    }

    /**
     * Returns the value of field 'title'.
     * 
     * @return the value of field 'Title'.
     */
    public java.lang.String getTitle()
    {
        return this._title;
    }

    /**
     * @return true if DisplayDate has been set
     */
    public boolean hasDisplayDate()
    {
        return this._has_displayDate;
    }

    /**
     * @return true if Hidden has been set
     */
    public boolean hasHidden()
    {
        return this._has_hidden;
    }

    /**
     * @return true if IsBackdated has been set
     */
    public boolean hasIsBackdated()
    {
        return this._has_isBackdated;
    }

    /**
     * @return true if Priority has been set
     */
    public boolean hasPriority()
    {
        return this._has_priority;
    }

    /**
     * @return true if Sentiment has been set
     */
    public boolean hasSentiment()
    {
        return this._has_sentiment;
    }

    /**
     * @return true if SubmittedDate has been set
     */
    public boolean hasSubmittedDate()
    {
        return this._has_submittedDate;
    }

    /**
     * @return true if this object passes validation
     */
    public boolean isValid()
    {
        // Turns a ValidationException into false, so the caller loses the reason. Call validate()
        // directly to get the message.
        try
        {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex)
        {
            return false;
        }
        return true;
    }

    /**
     * Marshals this object to the given writer.
     * 
     * @param out
     */
    @Override
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException
    {
        // An IOException from the writer is rethrown as a MarshalException, so callers see only
        // Castor exceptions.
        try
        {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(out);
            // Whether the marshaller validates depends on ValidationOverride.validate(), so an
            // invalid object may still be written when that returns false.
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e)
        {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Marshals this object to the given SAX content handler.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The IOException is caught and rethrown as a MarshalException even though the method
        // declares IOException.
        try
        {
            org.exolab.castor.xml.Marshaller m = new org.exolab.castor.xml.Marshaller(handler);
            m.setValidation(com.pelvatra.basin.ValidationOverride.validate());
            m.marshal(this);
        }
        catch (java.io.IOException e)
        {
            throw new org.exolab.castor.xml.MarshalException();
        }
    }

    /**
     * Sets the value of field 'blurb'.
     * 
     * @param blurb the value of field 'blurb'.
     */
    public void setBlurb(final java.lang.String blurb)
    {
        // Object-valued setters keep no flag. Passing null is the only way to clear the field.
        this._blurb = blurb;
    }

    /**
     * Sets the value of field 'displayDate'.
     * 
     * @param displayDate the value of field 'displayDate'.
     */
    public void setDisplayDate(final long displayDate)
    {
        // Every setter of a primitive field sets the flag as well. Assigning the field directly
        // would leave has...() reporting false.
        this._displayDate = displayDate;
        this._has_displayDate = true;
    }

    /**
     * Sets the value of field 'entryID'.
     * 
     * @param entryID the value of field 'entryID'.
     */
    public void setEntryID(final java.lang.String entryID)
    {
        this._entryID = entryID;
    }

    /**
     * Sets the value of field 'entryTypeID'.
     * 
     * @param entryTypeID the value of field 'entryTypeID'.
     */
    public void setEntryTypeID(final java.lang.String entryTypeID)
    {
        this._entryTypeID = entryTypeID;
    }

    /**
     * Sets the value of field 'entryVersionID'.
     * 
     * @param entryVersionID the value of field 'entryVersionID'.
     */
    public void setEntryVersionID(final java.lang.String entryVersionID)
    {
        this._entryVersionID = entryVersionID;
    }

    /**
     * Sets the value of field 'fileID'.
     * 
     * @param fileID the value of field 'fileID'.
     */
    public void setFileID(final java.lang.String fileID)
    {
        this._fileID = fileID;
    }

    /**
     * Sets the value of field 'hidden'.
     * 
     * @param hidden the value of field 'hidden'.
     */
    public void setHidden(final int hidden)
    {
        this._hidden = hidden;
        this._has_hidden = true;
    }

    /**
     * Sets the value of field 'isBackdated'.
     * 
     * @param isBackdated the value of field 'isBackdated'.
     */
    public void setIsBackdated(final boolean isBackdated)
    {
        this._isBackdated = isBackdated;
        this._has_isBackdated = true;
    }

    /**
     * Sets the value of field 'maxBlurb'.
     * 
     * @param maxBlurb the value of field 'maxBlurb'.
     */
    public void setMaxBlurb(final java.lang.String maxBlurb)
    {
        this._maxBlurb = maxBlurb;
    }

    /**
     * Sets the value of field 'priority'.
     * 
     * @param priority the value of field 'priority'.
     */
    public void setPriority(final short priority)
    {
        this._priority = priority;
        this._has_priority = true;
    }

    /**
     * Sets the value of field 'sentiment'.
     * 
     * @param sentiment the value of field 'sentiment'.
     */
    public void setSentiment(final short sentiment)
    {
        this._sentiment = sentiment;
        this._has_sentiment = true;
    }

    /**
     * Sets the value of field 'sourceID'.
     * 
     * @param sourceID the value of field 'sourceID'.
     */
    public void setSourceID(final java.lang.String sourceID)
    {
        this._sourceID = sourceID;
    }

    /**
     * Sets the value of field 'submittedDate'.
     * 
     * @param submittedDate the value of field 'submittedDate'.
     */
    public void setSubmittedDate(final long submittedDate)
    {
        this._submittedDate = submittedDate;
        this._has_submittedDate = true;
    }

    /**
     * Sets the value of field 'submitterID'.
     * 
     * @param submitterID the value of field 'submitterID'.
     */
    public void setSubmitterID(final java.lang.String submitterID)
    {
        this._submitterID = submitterID;
    }

    /**
     * Sets the value of field 'TSSEntryFile'.
     * 
     * @param TSSEntryFile the value of field 'TSSEntryFile'.
     */
    public void setTSSEntryFile(final com.pelvatra.basin.encoding.TSSEntryFile TSSEntryFile)
    {
        this._TSSEntryFile = TSSEntryFile;
    }

    /**
     * Sets the value of field 'title'.
     * 
     * @param title the value of field 'title'.
     */
    public void setTitle(final java.lang.String title)
    {
        this._title = title;
    }

    /**
     * Unmarshals a TSSEntryVersion from the given reader.
     * 
     * @param reader
     * @return the constructed object
     */
    public static com.pelvatra.basin.encoding.TSSEntryVersion unmarshal(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor builds the instance through reflection on this class and its field descriptors.
        // It needs the no-arg constructor, and the cast holds because the target class is passed
        // explicitly.
        return (com.pelvatra.basin.encoding.TSSEntryVersion) org.exolab.castor.xml.Unmarshaller.unmarshal(
                com.pelvatra.basin.encoding.TSSEntryVersion.class, reader);
    }

    /**
     * Validates this object.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object is invalid
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created on each call and checks this object against the constraints
        // Castor has for the class. It throws on the first violation.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
