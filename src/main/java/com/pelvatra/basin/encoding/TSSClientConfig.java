package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;
import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;

/**
 * class TSSClientConfig
 */
public class TSSClientConfig extends MarshalledObject implements Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _contentDeletionWindow
     */
    private int _contentDeletionWindow = 7;

    /**
     * keeps track of state for field: _contentDeletionWindow
     */
    private boolean _has_contentDeletionWindow;

    /**
     * Field _noteDeletionWindow
     */
    private int _noteDeletionWindow = 7;

    /**
     * keeps track of state for field: _noteDeletionWindow
     */
    private boolean _has_noteDeletionWindow;

    /**
     * Field _commentDeletionWindow
     */
    private int _commentDeletionWindow = 7;

    /**
     * keeps track of state for field: _commentDeletionWindow
     */
    private boolean _has_commentDeletionWindow;

    /**
     * Field _filePurgeProtectionWindow
     */
    private int _filePurgeProtectionWindow = 7;

    /**
     * keeps track of state for field: _filePurgeProtectionWindow
     */
    private boolean _has_filePurgeProtectionWindow;

    /**
     * Field _blurbLength
     */
    private int _blurbLength = 512;

    /**
     * keeps track of state for field: _blurbLength
     */
    private boolean _has_blurbLength;

    /**
     * Field _showGoToAssist
     */
    private boolean _showGoToAssist;

    /**
     * keeps track of state for field: _showGoToAssist
     */
    private boolean _has_showGoToAssist;

    /**
     * Field _showFullOffline
     */
    private boolean _showFullOffline = true;

    /**
     * keeps track of state for field: _showFullOffline
     */
    private boolean _has_showFullOffline;

    /**
     * Field _clientPasswordManagement
     */
    private boolean _clientPasswordManagement = true;

    /**
     * keeps track of state for field: _clientPasswordManagement
     */
    private boolean _has_clientPasswordManagement;

    /**
     * Field _TSSTickerFormatTypeOverride
     */
    private TSSTickerFormatTypeOverride _TSSTickerFormatTypeOverride;

    /**
     * Field _TSSRegionTypeOverride
     */
    private TSSRegionTypeOverride _TSSRegionTypeOverride;

    /**
     * Field _shortNameFormat
     */
    private String _shortNameFormat;

    /**
     * Field _autoLoginAllowed
     */
    private boolean _autoLoginAllowed = true;

    /**
     * keeps track of state for field: _autoLoginAllowed
     */
    private boolean _has_autoLoginAllowed;


      //-----------/
     //- Methods -/
    //-----------/

    public void deleteAutoLoginAllowed()
    {
        // Clears only the presence flag, so hasAutoLoginAllowed() turns false while
        // getAutoLoginAllowed() keeps returning the last value set, or true if it was never set.
        // The other delete methods behave the same way for their own fields.
        this._has_autoLoginAllowed= false;
    }

    /**
     * Leaves _blurbLength unchanged. After setBlurbLength(100) and then this call,
     * getBlurbLength() still returns 100, but hasBlurbLength() is false.
     */
    public void deleteBlurbLength()
    {
        this._has_blurbLength= false;
    }

    public void deleteClientPasswordManagement()
    {
        this._has_clientPasswordManagement= false;
    }

    public void deleteCommentDeletionWindow()
    {
        this._has_commentDeletionWindow= false;
    }

    public void deleteContentDeletionWindow()
    {
        this._has_contentDeletionWindow= false;
    }

    public void deleteFilePurgeProtectionWindow()
    {
        this._has_filePurgeProtectionWindow= false;
    }

    public void deleteNoteDeletionWindow()
    {
        this._has_noteDeletionWindow= false;
    }

    public void deleteShowFullOffline()
    {
        this._has_showFullOffline= false;
    }

    public void deleteShowGoToAssist()
    {
        this._has_showGoToAssist= false;
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
        // Two instances count as equal only when every value and every presence flag match.
        if ( this == obj )
            return true;
        // The superclass check runs first, so any state MarshalledObject compares also decides
        // equality here.
        if (super.equals(obj)==false)
            return false;

        if (obj instanceof TSSClientConfig) {
        	TSSClientConfig temp = (TSSClientConfig)obj;
            if (_contentDeletionWindow != temp._contentDeletionWindow)
                return false;
            // Presence takes part in equality. An instance where setContentDeletionWindow(7) was
            // called is not equal to a fresh one, even though both return 7.
            if (_has_contentDeletionWindow != temp._has_contentDeletionWindow)
                return false;
            if (_noteDeletionWindow != temp._noteDeletionWindow)
                return false;
            if (_has_noteDeletionWindow != temp._has_noteDeletionWindow)
                return false;
            if (_commentDeletionWindow != temp._commentDeletionWindow)
                return false;
            if (_has_commentDeletionWindow != temp._has_commentDeletionWindow)
                return false;
            if (_filePurgeProtectionWindow != temp._filePurgeProtectionWindow)
                return false;
            if (_has_filePurgeProtectionWindow != temp._has_filePurgeProtectionWindow)
                return false;
            if (_blurbLength != temp._blurbLength)
                return false;
            if (_has_blurbLength != temp._has_blurbLength)
                return false;
            if (_showGoToAssist != temp._showGoToAssist)
                return false;
            if (_has_showGoToAssist != temp._has_showGoToAssist)
                return false;
            if (_showFullOffline != temp._showFullOffline)
                return false;
            if (_has_showFullOffline != temp._has_showFullOffline)
                return false;
            if (_clientPasswordManagement != temp._clientPasswordManagement)
                return false;
            if (_has_clientPasswordManagement != temp._has_clientPasswordManagement)
                return false;
            // The two override objects and _shortNameFormat have no presence flag, so null stands
            // for absent. Two nulls are equal; null and non-null are not.
            if (this._TSSTickerFormatTypeOverride != null) {
                if (temp._TSSTickerFormatTypeOverride == null) return false;
                else if (!(this._TSSTickerFormatTypeOverride.equals(temp._TSSTickerFormatTypeOverride)))
                    return false;
            }
            else if (temp._TSSTickerFormatTypeOverride != null)
                return false;
            if (this._TSSRegionTypeOverride != null) {
                if (temp._TSSRegionTypeOverride == null) return false;
                else if (!(this._TSSRegionTypeOverride.equals(temp._TSSRegionTypeOverride)))
                    return false;
            }
            else if (temp._TSSRegionTypeOverride != null)
                return false;
            if (this._shortNameFormat != null) {
                if (temp._shortNameFormat == null) return false;
                else if (!(this._shortNameFormat.equals(temp._shortNameFormat)))
                    return false;
            }
            else if (temp._shortNameFormat != null)
                return false;
            // This check follows the object fields, matching field declaration order. Keep the two
            // in line when adding fields.
            if (_autoLoginAllowed != temp._autoLoginAllowed)
                return false;
            if (_has_autoLoginAllowed != temp._has_autoLoginAllowed)
                return false;
            return true;
        }
        // Any other type fails here, including null, unless the superclass check already returned
        // false.
        return false;
    }

    /**
     * Returns the value of field 'autoLoginAllowed'.
     * 
     * @return the value of field 'AutoLoginAllowed'.
     */
    public boolean getAutoLoginAllowed()
    {
        // With no setter call this returns the declared default of true, not false. Use
        // hasAutoLoginAllowed() to tell a set value from the default.
        return this._autoLoginAllowed;
    }

    /**
     * Returns the value of field 'blurbLength'.
     * 
     * @return the value of field 'BlurbLength'.
     */
    public int getBlurbLength()
    {
        // Defaults to 512 until set. Nothing here restricts the range; only validate() would
        // reject a value.
        return this._blurbLength;
    }

    /**
     * Returns the value of field 'clientPasswordManagement'.
     * 
     * @return the value of field 'ClientPasswordManagement'.
     */
    public boolean getClientPasswordManagement()
    {
        return this._clientPasswordManagement;
    }

    /**
     * Returns the value of field 'commentDeletionWindow'.
     * 
     * @return the value of field 'CommentDeletionWindow'.
     */
    public int getCommentDeletionWindow()
    {
        // Defaults to 7, as do the other three window fields.
        return this._commentDeletionWindow;
    }

    /**
     * Returns the value of field 'contentDeletionWindow'.
     * 
     * @return the value of field 'ContentDeletionWindow'.
     */
    public int getContentDeletionWindow()
    {
        return this._contentDeletionWindow;
    }

    /**
     * Returns the value of field 'filePurgeProtectionWindow'.
     * 
     * @return the value of field 'FilePurgeProtectionWindow'.
     */
    public int getFilePurgeProtectionWindow()
    {
        return this._filePurgeProtectionWindow;
    }

    /**
     * Returns the value of field 'noteDeletionWindow'.
     * 
     * @return the value of field 'NoteDeletionWindow'.
     */
    public int getNoteDeletionWindow()
    {
        return this._noteDeletionWindow;
    }

    /**
     * Returns the value of field 'shortNameFormat'.
     * 
     * @return the value of field 'ShortNameFormat'.
     */
    public String getShortNameFormat()
    {
        // May be null, which means absent; this field has no presence flag.
        return this._shortNameFormat;
    }

    /**
     * Returns the value of field 'showFullOffline'.
     * 
     * @return the value of field 'ShowFullOffline'.
     */
    public boolean getShowFullOffline()
    {
        return this._showFullOffline;
    }

    /**
     * Returns the value of field 'showGoToAssist'.
     * 
     * @return the value of field 'ShowGoToAssist'.
     */
    public boolean getShowGoToAssist()
    {
        // Defaults to false, so a false result alone does not show it was set.
        return this._showGoToAssist;
    }

    /**
     * Returns the value of field 'TSSRegionTypeOverride'.
     * 
     * @return the value of field 'TSSRegionTypeOverride'.
     */
    public TSSRegionTypeOverride getTSSRegionTypeOverride()
    {
        return this._TSSRegionTypeOverride;
    }

    /**
     * Returns the value of field 'TSSTickerFormatTypeOverride'.
     * 
     * @return the value of field 'TSSTickerFormatTypeOverride'.
     */
    public TSSTickerFormatTypeOverride getTSSTickerFormatTypeOverride()
    {
        return this._TSSTickerFormatTypeOverride;
    }

    /**
     * Method hasAutoLoginAllowed.
     * 
     * @return true if a value has been set for AutoLoginAllowed
     */
    public boolean hasAutoLoginAllowed()
    {
        // False on a new instance and after deleteAutoLoginAllowed(); true after any setter call,
        // including one that passes the default value.
        return this._has_autoLoginAllowed;
    }

    /**
     * Method hasBlurbLength.
     * 
     * @return true if a value has been set for BlurbLength
     */
    public boolean hasBlurbLength()
    {
        return this._has_blurbLength;
    }

    /**
     * Method hasClientPasswordManagement.
     * 
     * @return true if a value has been set for
     * ClientPasswordManagement
     */
    public boolean hasClientPasswordManagement()
    {
        return this._has_clientPasswordManagement;
    }

    /**
     * Method hasCommentDeletionWindow.
     * 
     * @return true if a value has been set for
     * CommentDeletionWindow
     */
    public boolean hasCommentDeletionWindow()
    {
        return this._has_commentDeletionWindow;
    }

    /**
     * Method hasContentDeletionWindow.
     * 
     * @return true if a value has been set for
     * ContentDeletionWindow
     */
    public boolean hasContentDeletionWindow()
    {
        return this._has_contentDeletionWindow;
    }

    /**
     * Method hasFilePurgeProtectionWindow.
     * 
     * @return true if a value has been set for
     * FilePurgeProtectionWindow
     */
    public boolean hasFilePurgeProtectionWindow()
    {
        return this._has_filePurgeProtectionWindow;
    }

    /**
     * Method hasNoteDeletionWindow.
     * 
     * @return true if a value has been set for
     * NoteDeletionWindow
     */
    public boolean hasNoteDeletionWindow()
    {
        return this._has_noteDeletionWindow;
    }

    /**
     * Method hasShowFullOffline.
     * 
     * @return true if a value has been set for ShowFullOffline
     */
    public boolean hasShowFullOffline()
    {
        return this._has_showFullOffline;
    }

    /**
     * Method hasShowGoToAssist.
     * 
     * @return true if a value has been set for ShowGoToAssist
     */
    public boolean hasShowGoToAssist()
    {
        return this._has_showGoToAssist;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        // Turns a validation failure into false. Other runtime exceptions from validate() still
        // propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
    	try {
    		// Marshals through a new Castor Marshaller on each call; no marshaller state is kept
    		// between calls.
    		Marshaller m = new Marshaller(out);
			// ValidationOverride.validate() decides whether this object is checked before it is
			// written, so invalid content may be output when that is off.
			m.setValidation(ValidationOverride.validate());
	        m.marshal(this);
	        return;
    	} catch (IOException e) {
    		// An IOException is reported as a MarshalException with no message, so callers only
    		// have to handle the two declared Castor exceptions.
    		throw new MarshalException();
    	}
    }

    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
    	// Same flow as marshal(Writer), but events go to a SAX ContentHandler. IOException is
    	// declared yet is still turned into MarshalException here.
    	try {
    		Marshaller m = new Marshaller(handler);
			m.setValidation(ValidationOverride.validate());
	        m.marshal(this);
	        return;
    	} catch (IOException e) {
    		throw new MarshalException();
    	}
    }

    /**
     * Sets the value of field 'autoLoginAllowed'.
     * 
     * @param autoLoginAllowed the value of field
     * 'autoLoginAllowed'.
     */
    public void setAutoLoginAllowed(boolean autoLoginAllowed)
    {
        this._autoLoginAllowed = autoLoginAllowed;
        // Setting the flag even when the value equals the default changes hasAutoLoginAllowed()
        // and equals() results.
        this._has_autoLoginAllowed = true;
    }

    /**
     * Sets the value of field 'blurbLength'.
     * 
     * @param blurbLength the value of field 'blurbLength'.
     */
    public void setBlurbLength(int blurbLength)
    {
        // Any int is accepted, including zero and negatives; only validate() would reject one.
        this._blurbLength = blurbLength;
        this._has_blurbLength = true;
    }

    /**
     * Sets the value of field 'clientPasswordManagement'.
     * 
     * @param clientPasswordManagement the value of field
     * 'clientPasswordManagement'.
     */
    public void setClientPasswordManagement(boolean clientPasswordManagement)
    {
        this._clientPasswordManagement = clientPasswordManagement;
        this._has_clientPasswordManagement = true;
    }

    /**
     * Sets the value of field 'commentDeletionWindow'.
     * 
     * @param commentDeletionWindow the value of field
     * 'commentDeletionWindow'.
     */
    public void setCommentDeletionWindow(int commentDeletionWindow)
    {
        this._commentDeletionWindow = commentDeletionWindow;
        this._has_commentDeletionWindow = true;
    }

    /**
     * Sets the value of field 'contentDeletionWindow'.
     * 
     * @param contentDeletionWindow the value of field
     * 'contentDeletionWindow'.
     */
    public void setContentDeletionWindow(int contentDeletionWindow)
    {
        // Marks the field as set, which affects equals() against instances holding the default of
        // 7.
        this._contentDeletionWindow = contentDeletionWindow;
        this._has_contentDeletionWindow = true;
    }

    /**
     * Sets the value of field 'filePurgeProtectionWindow'.
     * 
     * @param filePurgeProtectionWindow the value of field
     * 'filePurgeProtectionWindow'.
     */
    public void setFilePurgeProtectionWindow(int filePurgeProtectionWindow)
    {
        this._filePurgeProtectionWindow = filePurgeProtectionWindow;
        this._has_filePurgeProtectionWindow = true;
    }

    /**
     * Sets the value of field 'noteDeletionWindow'.
     * 
     * @param noteDeletionWindow the value of field
     * 'noteDeletionWindow'.
     */
    public void setNoteDeletionWindow(int noteDeletionWindow)
    {
        this._noteDeletionWindow = noteDeletionWindow;
        this._has_noteDeletionWindow = true;
    }

    /**
     * Sets the value of field 'shortNameFormat'.
     * 
     * @param shortNameFormat the value of field 'shortNameFormat'.
     */
    public void setShortNameFormat(String shortNameFormat)
    {
        // Null is accepted and means absent; no presence flag is kept.
        this._shortNameFormat = shortNameFormat;
    }

    /**
     * Sets the value of field 'showFullOffline'.
     * 
     * @param showFullOffline the value of field 'showFullOffline'.
     */
    public void setShowFullOffline(boolean showFullOffline)
    {
        this._showFullOffline = showFullOffline;
        this._has_showFullOffline = true;
    }

    /**
     * Sets the value of field 'showGoToAssist'.
     * 
     * @param showGoToAssist the value of field 'showGoToAssist'.
     */
    public void setShowGoToAssist(boolean showGoToAssist)
    {
        this._showGoToAssist = showGoToAssist;
        this._has_showGoToAssist = true;
    }

    /**
     * Sets the value of field 'TSSRegionTypeOverride'.
     * 
     * @param TSSRegionTypeOverride the value of field
     * 'TSSRegionTypeOverride'.
     */
    public void setTSSRegionTypeOverride(
            TSSRegionTypeOverride TSSRegionTypeOverride)
    {
        // Null clears the override; equals() then treats it as absent.
        this._TSSRegionTypeOverride = TSSRegionTypeOverride;
    }

    /**
     * Sets the value of field 'TSSTickerFormatTypeOverride'.
     * 
     * @param TSSTickerFormatTypeOverride the value of field
     * 'TSSTickerFormatTypeOverride'.
     */
    public void setTSSTickerFormatTypeOverride(
            TSSTickerFormatTypeOverride TSSTickerFormatTypeOverride)
    {
        this._TSSTickerFormatTypeOverride = TSSTickerFormatTypeOverride;
    }

    /**
     * Castor builds the instance from the reader. The cast is safe because the requested class is
     * TSSClientConfig.
     */
    public static TSSClientConfig unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (TSSClientConfig) 
			org.exolab.castor.xml.Unmarshaller.unmarshal(TSSClientConfig.class, reader);
    }

    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A new Castor Validator is made per call and checks this object against its class
        // descriptor. It throws ValidationException on the first failure.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
