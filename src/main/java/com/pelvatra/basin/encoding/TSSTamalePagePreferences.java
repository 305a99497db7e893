/*
 * Holds one set of page and report preferences (three integer numbers and thirteen boolean flags)
 * and converts it to and from XML through Castor. Each value is paired with a `_has_` flag that
 * records whether it was explicitly given: a setter stores the value and raises the flag, a delete
 * method lowers only the flag, and a getter returns the stored value whatever the flag says.
 * Callers that need to tell "unset" from "set to the default" must therefore check the matching
 * has method before trusting a getter. `equals` compares every value and every presence flag after
 * the superclass check. The marshal methods and `unmarshal` move the object through Castor's
 * `Marshaller` and `Unmarshaller`, and `validate` and `isValid` run Castor's `Validator` over it.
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

public class TSSTamalePagePreferences extends MarshalledObject implements Serializable
{
    /**
     * Each value field below is paired with the `_has_` field after it; the int values start at 0
     * and every `_has_` flag starts false until the matching setter runs.
     */
    private int _noteNumber;
    private boolean _has_noteNumber;
    private int _eventNumber;
    private boolean _has_eventNumber;
    private int _contentNumber;
    private boolean _has_contentNumber;
    private boolean _showRelationships;
    private boolean _has_showRelationships;
    private boolean _showEntityDetails;
    private boolean _has_showEntityDetails;
    private boolean _showContacts;
    private boolean _has_showContacts;
    private boolean _showContactDetails;
    private boolean _has_showContactDetails;
    private boolean _showEntities;
    private boolean _has_showEntities;
    private boolean _dateReportPrintThreads;
    private boolean _has_dateReportPrintThreads;
    private boolean _dateReportPrintFiles;
    private boolean _has_dateReportPrintFiles;
    private boolean _threadPrintFiles;
    private boolean _has_threadPrintFiles;
    /**
     * Starts true, yet its `_has_` flag starts false, so a fresh object answers true from
     * `getSelectedNotesEntireThread` while `hasSelectedNotesEntireThread` answers false.
     */
    private boolean _selectedNotesEntireThread = true;
    private boolean _has_selectedNotesEntireThread;
    private boolean _tamalePagePrintHtml;
    private boolean _has_tamalePagePrintHtml;
    private boolean _dateReportPrintHtml;
    private boolean _has_dateReportPrintHtml;
    private boolean _threadPrintHtml;
    private boolean _has_threadPrintHtml;
    /**
     * Same as above: a fresh object returns true from `getMostRecentFirst` but reports the value
     * as not present.
     */
    private boolean _mostRecentFirst = true;
    private boolean _has_mostRecentFirst;

    /**
     * Clears only the presence flag; the stored number is kept. For example, `setContentNumber(5)`
     * followed by `deleteContentNumber()` leaves `getContentNumber()` returning 5 while
     * `hasContentNumber()` returns false. A later setter call marks it present again.
     */
    public void deleteContentNumber()
    {
        this._has_contentNumber= false;
    }

    public void deleteDateReportPrintFiles()
    {
        this._has_dateReportPrintFiles= false;
    }

    public void deleteDateReportPrintHtml()
    {
        this._has_dateReportPrintHtml= false;
    }

    public void deleteDateReportPrintThreads()
    {
        this._has_dateReportPrintThreads= false;
    }

    public void deleteEventNumber()
    {
        this._has_eventNumber= false;
    }

    /**
     * Does not restore the initial true: after `setMostRecentFirst(false)` and then this call, the
     * getter still returns false, with presence off.
     */
    public void deleteMostRecentFirst()
    {
        this._has_mostRecentFirst= false;
    }

    public void deleteNoteNumber()
    {
        this._has_noteNumber= false;
    }

    public void deleteSelectedNotesEntireThread()
    {
        this._has_selectedNotesEntireThread= false;
    }

    public void deleteShowContactDetails()
    {
        this._has_showContactDetails= false;
    }

    public void deleteShowContacts()
    {
        this._has_showContacts= false;
    }

    public void deleteShowEntities()
    {
        this._has_showEntities= false;
    }

    public void deleteShowEntityDetails()
    {
        this._has_showEntityDetails= false;
    }

    public void deleteShowRelationships()
    {
        this._has_showRelationships= false;
    }

    public void deleteTamalePagePrintHtml()
    {
        this._has_tamalePagePrintHtml= false;
    }

    public void deleteThreadPrintFiles()
    {
        this._has_threadPrintFiles= false;
    }

    public void deleteThreadPrintHtml()
    {
        this._has_threadPrintHtml= false;
    }

    /**
     * Equality requires every value and every presence flag to match, including values whose
     * presence flag is off.
     */
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        // The superclass comparison must pass before any field here is looked at, so whatever
        // `MarshalledObject` compares also gates equality.
        if (!super.equals(obj)) return false;

        if ( obj instanceof TSSTamalePagePreferences ) {

            TSSTamalePagePreferences temp = (TSSTamalePagePreferences)obj;

            // Stored values are compared even when unset. An object set to 5 and then deleted
            // differs from one set to 7 and then deleted, although both report the number as
            // absent.
            if ( this._noteNumber != temp._noteNumber ) return false;

            if ( this._has_noteNumber != temp._has_noteNumber ) return false;
            if ( this._eventNumber != temp._eventNumber ) return false;
            if ( this._has_eventNumber != temp._has_eventNumber ) return false;
            if ( this._contentNumber != temp._contentNumber ) return false;
            if ( this._has_contentNumber != temp._has_contentNumber ) return false;
            if ( this._showRelationships != temp._showRelationships ) return false;
            if ( this._has_showRelationships != temp._has_showRelationships ) return false;
            if ( this._showEntityDetails != temp._showEntityDetails ) return false;
            if ( this._has_showEntityDetails != temp._has_showEntityDetails ) return false;
            if ( this._showContacts != temp._showContacts ) return false;
            if ( this._has_showContacts != temp._has_showContacts ) return false;
            if ( this._showContactDetails != temp._showContactDetails ) return false;
            if ( this._has_showContactDetails != temp._has_showContactDetails ) return false;
            if ( this._showEntities != temp._showEntities ) return false;
            if ( this._has_showEntities != temp._has_showEntities ) return false;
            if ( this._dateReportPrintThreads != temp._dateReportPrintThreads ) return false;
            if ( this._has_dateReportPrintThreads != temp._has_dateReportPrintThreads ) return false;
            if ( this._dateReportPrintFiles != temp._dateReportPrintFiles ) return false;
            if ( this._has_dateReportPrintFiles != temp._has_dateReportPrintFiles ) return false;
            if ( this._threadPrintFiles != temp._threadPrintFiles ) return false;
            if ( this._has_threadPrintFiles != temp._has_threadPrintFiles ) return false;
            if ( this._selectedNotesEntireThread != temp._selectedNotesEntireThread ) return false;
            if ( this._has_selectedNotesEntireThread != temp._has_selectedNotesEntireThread ) return false;
            if ( this._tamalePagePrintHtml != temp._tamalePagePrintHtml ) return false;
            if ( this._has_tamalePagePrintHtml != temp._has_tamalePagePrintHtml ) return false;
            if ( this._dateReportPrintHtml != temp._dateReportPrintHtml ) return false;
            if ( this._has_dateReportPrintHtml != temp._has_dateReportPrintHtml ) return false;
            if ( this._threadPrintHtml != temp._threadPrintHtml ) return false;
            if ( this._has_threadPrintHtml != temp._has_threadPrintHtml ) return false;
            if ( this._mostRecentFirst != temp._mostRecentFirst ) return false;
            if ( this._has_mostRecentFirst != temp._has_mostRecentFirst ) return false;

            return true;
        }

        // Reached only when the superclass accepted an object that is not a
        // `TSSTamalePagePreferences`.
        return false;
    }

    /**
     * Returns the stored number regardless of presence, so a never-set or deleted value still
     * comes back (0 if never set); check `hasContentNumber` first.
     */
    public int getContentNumber()
    {
        return this._contentNumber;
    }

    public boolean getDateReportPrintFiles()
    {
        return this._dateReportPrintFiles;
    }

    public boolean getDateReportPrintHtml()
    {
        return this._dateReportPrintHtml;
    }

    public boolean getDateReportPrintThreads()
    {
        return this._dateReportPrintThreads;
    }

    public int getEventNumber()
    {
        return this._eventNumber;
    }

    public boolean getMostRecentFirst()
    {
        return this._mostRecentFirst;
    }

    public int getNoteNumber()
    {
        return this._noteNumber;
    }

    public boolean getSelectedNotesEntireThread()
    {
        return this._selectedNotesEntireThread;
    }

    public boolean getShowContactDetails()
    {
        return this._showContactDetails;
    }

    public boolean getShowContacts()
    {
        return this._showContacts;
    }

    public boolean getShowEntities()
    {
        return this._showEntities;
    }

    public boolean getShowEntityDetails()
    {
        return this._showEntityDetails;
    }

    public boolean getShowRelationships()
    {
        return this._showRelationships;
    }

    public boolean getTamalePagePrintHtml()
    {
        return this._tamalePagePrintHtml;
    }

    public boolean getThreadPrintFiles()
    {
        return this._threadPrintFiles;
    }

    public boolean getThreadPrintHtml()
    {
        return this._threadPrintHtml;
    }

    /**
     * Reports whether the content number was set and not since deleted; this is the only way to
     * tell an explicit 0 from an absent value.
     */
    public boolean hasContentNumber()
    {
        return this._has_contentNumber;
    }

    public boolean hasDateReportPrintFiles()
    {
        return this._has_dateReportPrintFiles;
    }

    public boolean hasDateReportPrintHtml()
    {
        return this._has_dateReportPrintHtml;
    }

    public boolean hasDateReportPrintThreads()
    {
        return this._has_dateReportPrintThreads;
    }

    public boolean hasEventNumber()
    {
        return this._has_eventNumber;
    }

    public boolean hasMostRecentFirst()
    {
        return this._has_mostRecentFirst;
    }

    public boolean hasNoteNumber()
    {
        return this._has_noteNumber;
    }

    public boolean hasSelectedNotesEntireThread()
    {
        return this._has_selectedNotesEntireThread;
    }

    public boolean hasShowContactDetails()
    {
        return this._has_showContactDetails;
    }

    public boolean hasShowContacts()
    {
        return this._has_showContacts;
    }

    public boolean hasShowEntities()
    {
        return this._has_showEntities;
    }

    public boolean hasShowEntityDetails()
    {
        return this._has_showEntityDetails;
    }

    public boolean hasShowRelationships()
    {
        return this._has_showRelationships;
    }

    public boolean hasTamalePagePrintHtml()
    {
        return this._has_tamalePagePrintHtml;
    }

    public boolean hasThreadPrintFiles()
    {
        return this._has_threadPrintFiles;
    }

    public boolean hasThreadPrintHtml()
    {
        return this._has_threadPrintHtml;
    }

    /**
     * Turns a failed validation into false instead of an exception. Only `ValidationException` is
     * caught; any other exception from `validate` still propagates.
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Builds a new Castor `Marshaller` on the writer for each call. Whether the marshaller
     * validates is decided per call by `ValidationOverride.validate()`, so the same object may be
     * checked or not depending on that setting.
     */
    public void marshal(Writer out)
        throws MarshalException, ValidationException
    {

        try {
            Marshaller m = new Marshaller(out);
            m.setValidation(ValidationOverride.validate());
            m.marshal(this);
		}
		catch (IOException ioe) {
			// The `IOException` is replaced by a `MarshalException` with no message and no cause,
			// so the original I/O error detail is lost to the caller.
			throw new MarshalException();
		}
    }

    /**
     * Streams the object as SAX events into the handler instead of writing text. It uses the same
     * per-call validation switch as the `Writer` variant.
     */
    public void marshal(ContentHandler handler)
        throws java.io.IOException, MarshalException, ValidationException
    {
		try
		{
			Marshaller m = new Marshaller(handler);
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		}
		catch (IOException ioe) {
			// Although this method declares `IOException`, one raised inside the try block is
			// converted to a bare `MarshalException` and never reaches the caller as an
			// `IOException`.
			throw new MarshalException();
		}
    }

    /**
     * Stores the number and marks it present; no range check is made, so negative or zero values
     * are accepted as given.
     */
    public void setContentNumber(int contentNumber)
    {
        this._contentNumber= contentNumber;
        this._has_contentNumber = true;
    }

    public void setDateReportPrintFiles(boolean dateReportPrintFiles)
    {
        this._dateReportPrintFiles= dateReportPrintFiles;
        this._has_dateReportPrintFiles = true;
    }

    public void setDateReportPrintHtml(boolean dateReportPrintHtml)
    {
        this._dateReportPrintHtml= dateReportPrintHtml;
        this._has_dateReportPrintHtml = true;
    }

    public void setDateReportPrintThreads(boolean dateReportPrintThreads)
    {
        this._dateReportPrintThreads= dateReportPrintThreads;
        this._has_dateReportPrintThreads = true;
    }

    public void setEventNumber(int eventNumber)
    {
        this._eventNumber= eventNumber;
        this._has_eventNumber = true;
    }

    public void setMostRecentFirst(boolean mostRecentFirst)
    {
        this._mostRecentFirst= mostRecentFirst;
        this._has_mostRecentFirst = true;
    }

    public void setNoteNumber(int noteNumber)
    {
        this._noteNumber= noteNumber;
        this._has_noteNumber = true;
    }

    /**
     * Calling this with true still changes state: the value stays true, but
     * `hasSelectedNotesEntireThread` turns from false to true, and `equals` against a fresh object
     * then returns false.
     */
    public void setSelectedNotesEntireThread(boolean selectedNotesEntireThread)
    {
        this._selectedNotesEntireThread= selectedNotesEntireThread;
        this._has_selectedNotesEntireThread = true;
    }

    public void setShowContactDetails(boolean showContactDetails)
    {
        this._showContactDetails= showContactDetails;
        this._has_showContactDetails = true;
    }

    public void setShowContacts(boolean showContacts)
    {
        this._showContacts= showContacts;
        this._has_showContacts = true;
    }

    public void setShowEntities(boolean showEntities)
    {
        this._showEntities= showEntities;
        this._has_showEntities = true;
    }

    public void setShowEntityDetails(boolean showEntityDetails)
    {
        this._showEntityDetails= showEntityDetails;
        this._has_showEntityDetails = true;
    }

    public void setShowRelationships(boolean showRelationships)
    {
        this._showRelationships= showRelationships;
        this._has_showRelationships = true;
    }

    public void setTamalePagePrintHtml(boolean tamalePagePrintHtml)
    {
        this._tamalePagePrintHtml= tamalePagePrintHtml;
        this._has_tamalePagePrintHtml = true;
    }

    public void setThreadPrintFiles(boolean threadPrintFiles)
    {
        this._threadPrintFiles= threadPrintFiles;
        this._has_threadPrintFiles = true;
    }

    public void setThreadPrintHtml(boolean threadPrintHtml)
    {
        this._threadPrintHtml= threadPrintHtml;
        this._has_threadPrintHtml = true;
    }

    /**
     * Castor builds a new instance from the XML read from the reader; the cast to this class
     * assumes the document's root maps to this type. Malformed input surfaces as
     * `MarshalException` or `ValidationException`.
     */
    public static TSSTamalePagePreferences unmarshal(Reader reader)
        throws MarshalException, ValidationException
    {
        return (TSSTamalePagePreferences) Unmarshaller.unmarshal(TSSTamalePagePreferences.class, reader);
    }

    /**
     * A new Castor `Validator` checks this object on each call and throws `ValidationException` on
     * the first rule it breaks. The call returns normally when the object passes.
     */
    public void validate()
        throws ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
