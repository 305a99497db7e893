package com.pelvatra.basin.encoding;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.ValidationOverride;

import java.io.IOException;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Holds process statistics in which every field is optional. Each primitive field has a paired
 * _has_ flag recording whether it was set, since an int, long or boolean cannot hold null.
 */
public class TSSClientProcessStatus extends MarshalledObject implements java.io.Serializable
{
    private boolean _responding;
    private boolean _has_responding;
    private int _handleCount;
    private boolean _has_handleCount;
    private int _threadCount;
    private boolean _has_threadCount;
    /**
     * The memory sizes are ints, so none can exceed 2,147,483,647 in whatever unit is stored. The
     * processor times below are longs.
     */
    private int _pagedMemorySize;
    private boolean _has_pagedMemorySize;
    private int _virtualMemorySize;
    private boolean _has_virtualMemorySize;
    private int _workingSet;
    private boolean _has_workingSet;
    private int _peakPagedMemorySize;
    private boolean _has_peakPagedMemorySize;
    private int _peakVirtualMemorySize;
    private boolean _has_peakVirtualMemorySize;
    private int _peakWorkingSet;
    private boolean _has_peakWorkingSet;
    /**
     * The priviledged, total and user processor times are stored independently, and nothing here
     * checks that the total equals the sum of the other two.
     */
    private long _priviledgedProcessorTime;
    private boolean _has_priviledgedProcessorTime;
    private long _totalProcessorTime;
    private boolean _has_totalProcessorTime;
    private long _userProcessorTime;
    private boolean _has_userProcessorTime;
    private int _nonpagedSystemMemorySize;
    private boolean _has_nonpagedSystemMemorySize;
    private int _pagedSystemMemorySize;
    private boolean _has_pagedSystemMemorySize;

    /**
     * All flags start false and all values start at 0 or false, so a new instance reports every
     * field as absent.
     */
    public TSSClientProcessStatus()
    {
        super();
    }

    /**
     * Each delete method only clears the presence flag. The stored value is left in place, so the
     * matching getter keeps returning it after deletion.
     */
    public void deleteHandleCount()
    {
        this._has_handleCount = false;
    }

    public void deleteNonpagedSystemMemorySize()
    {
        this._has_nonpagedSystemMemorySize = false;
    }

    public void deletePagedMemorySize()
    {
        this._has_pagedMemorySize = false;
    }

    public void deletePagedSystemMemorySize()
    {
        this._has_pagedSystemMemorySize = false;
    }

    public void deletePeakPagedMemorySize()
    {
        this._has_peakPagedMemorySize = false;
    }

    public void deletePeakVirtualMemorySize()
    {
        this._has_peakVirtualMemorySize = false;
    }

    public void deletePeakWorkingSet()
    {
        this._has_peakWorkingSet = false;
    }

    public void deletePriviledgedProcessorTime()
    {
        this._has_priviledgedProcessorTime = false;
    }

    /**
     * Clearing this flag leaves _responding as it was, and equals still compares that leftover
     * value.
     */
    public void deleteResponding()
    {
        this._has_responding = false;
    }

    public void deleteThreadCount()
    {
        this._has_threadCount = false;
    }

    public void deleteTotalProcessorTime()
    {
        this._has_totalProcessorTime = false;
    }

    public void deleteUserProcessorTime()
    {
        this._has_userProcessorTime = false;
    }

    public void deleteVirtualMemorySize()
    {
        this._has_virtualMemorySize = false;
    }

    public void deleteWorkingSet()
    {
        this._has_workingSet = false;
    }

    @Override
    public boolean equals(Object obj)
    {
        if ( this == obj )
            return true;
        
        // Fields declared in MarshalledObject are compared first, and a mismatch there returns
        // false before any field of this class is read.
        if (super.equals(obj)==false)
            return false;
        
        if (obj instanceof TSSClientProcessStatus) {
            TSSClientProcessStatus temp = (TSSClientProcessStatus) obj;
            // Each field is compared by value and then by flag. Values are compared even when both
            // flags are false, so deleted fields still affect equality. For example,
            // setThreadCount(4) then deleteThreadCount() on one object, and setThreadCount(8) then
            // deleteThreadCount() on another, leaves the two unequal.
            if (this._responding != temp._responding)
                return false;
            if (this._has_responding != temp._has_responding)
                return false;
            if (this._handleCount != temp._handleCount)
                return false;
            if (this._has_handleCount != temp._has_handleCount)
                return false;
            if (this._threadCount != temp._threadCount)
                return false;
            if (this._has_threadCount != temp._has_threadCount)
                return false;
            if (this._pagedMemorySize != temp._pagedMemorySize)
                return false;
            if (this._has_pagedMemorySize != temp._has_pagedMemorySize)
                return false;
            if (this._virtualMemorySize != temp._virtualMemorySize)
                return false;
            if (this._has_virtualMemorySize != temp._has_virtualMemorySize)
                return false;
            if (this._workingSet != temp._workingSet)
                return false;
            if (this._has_workingSet != temp._has_workingSet)
                return false;
            if (this._peakPagedMemorySize != temp._peakPagedMemorySize)
                return false;
            if (this._has_peakPagedMemorySize != temp._has_peakPagedMemorySize)
                return false;
            if (this._peakVirtualMemorySize != temp._peakVirtualMemorySize)
                return false;
            if (this._has_peakVirtualMemorySize != temp._has_peakVirtualMemorySize)
                return false;
            if (this._peakWorkingSet != temp._peakWorkingSet)
                return false;
            if (this._has_peakWorkingSet != temp._has_peakWorkingSet)
                return false;
            if (this._priviledgedProcessorTime != temp._priviledgedProcessorTime)
                return false;
            if (this._has_priviledgedProcessorTime != temp._has_priviledgedProcessorTime)
                return false;
            if (this._totalProcessorTime != temp._totalProcessorTime)
                return false;
            if (this._has_totalProcessorTime != temp._has_totalProcessorTime)
                return false;
            if (this._userProcessorTime != temp._userProcessorTime)
                return false;
            if (this._has_userProcessorTime != temp._has_userProcessorTime)
                return false;
            if (this._nonpagedSystemMemorySize != temp._nonpagedSystemMemorySize)
                return false;
            if (this._has_nonpagedSystemMemorySize != temp._has_nonpagedSystemMemorySize)
                return false;
            if (this._pagedSystemMemorySize != temp._pagedSystemMemorySize)
                return false;
            if (this._has_pagedSystemMemorySize != temp._has_pagedSystemMemorySize)
                return false;
            // A field added to this class needs both a value check and a flag check above. Without
            // them, two instances that differ only in that field compare equal.
            return true;
        }
        return false;
    }

    /**
     * Returns the value of field 'handleCount'.
     * 
     * @return the value of field 'handleCount'.
     */
    public int getHandleCount()
    {
        // Returns 0 when the handle count was never set. Call hasHandleCount to tell that apart
        // from a real zero; the other int and long getters behave the same way.
        return this._handleCount;
    }

    /**
     * Returns the value of field 'nonpagedSystemMemorySize'.
     * 
     * @return the value of field 'nonpagedSystemMemorySize'.
     */
    public int getNonpagedSystemMemorySize()
    {
        return this._nonpagedSystemMemorySize;
    }

    /**
     * Returns the value of field 'pagedMemorySize'.
     * 
     * @return the value of field 'pagedMemorySize'.
     */
    public int getPagedMemorySize()
    {
        return this._pagedMemorySize;
    }

    /**
     * Returns the value of field 'pagedSystemMemorySize'.
     * 
     * @return the value of field 'pagedSystemMemorySize'.
     */
    public int getPagedSystemMemorySize()
    {
        return this._pagedSystemMemorySize;
    }

    /**
     * Returns the value of field 'peakPagedMemorySize'.
     * 
     * @return the value of field 'peakPagedMemorySize'.
     */
    public int getPeakPagedMemorySize()
    {
        return this._peakPagedMemorySize;
    }

    /**
     * Returns the value of field 'peakVirtualMemorySize'.
     * 
     * @return the value of field 'peakVirtualMemorySize'.
     */
    public int getPeakVirtualMemorySize()
    {
        return this._peakVirtualMemorySize;
    }

    /**
     * Returns the value of field 'peakWorkingSet'.
     * 
     * @return the value of field 'peakWorkingSet'.
     */
    public int getPeakWorkingSet()
    {
        return this._peakWorkingSet;
    }

    /**
     * Returns the value of field 'priviledgedProcessorTime'.
     * 
     * @return the value of field 'priviledgedProcessorTime'.
     */
    public long getPriviledgedProcessorTime()
    {
        return this._priviledgedProcessorTime;
    }

    /**
     * Returns the value of field 'responding'.
     * 
     * @return the value of field 'responding'.
     */
    public boolean getResponding()
    {
        // Returns false both when the process was reported as not responding and when the value
        // was never set. Use hasResponding to distinguish the two.
        return this._responding;
    }

    /**
     * Returns the value of field 'threadCount'.
     * 
     * @return the value of field 'threadCount'.
     */
    public int getThreadCount()
    {
        return this._threadCount;
    }

    /**
     * Returns the value of field 'totalProcessorTime'.
     * 
     * @return the value of field 'totalProcessorTime'.
     */
    public long getTotalProcessorTime()
    {
        return this._totalProcessorTime;
    }

    /**
     * Returns the value of field 'userProcessorTime'.
     * 
     * @return the value of field 'userProcessorTime'.
     */
    public long getUserProcessorTime()
    {
        return this._userProcessorTime;
    }

    /**
     * Returns the value of field 'virtualMemorySize'.
     * 
     * @return the value of field 'virtualMemorySize'.
     */
    public int getVirtualMemorySize()
    {
        return this._virtualMemorySize;
    }

    /**
     * Returns the value of field 'workingSet'.
     * 
     * @return the value of field 'workingSet'.
     */
    public int getWorkingSet()
    {
        return this._workingSet;
    }

    /**
     * True only after setHandleCount and until deleteHandleCount. The other has methods follow the
     * same rule for their own fields.
     */
    public boolean hasHandleCount()
    {
        return this._has_handleCount;
    }

    public boolean hasNonpagedSystemMemorySize()
    {
        return this._has_nonpagedSystemMemorySize;
    }

    public boolean hasPagedMemorySize()
    {
        return this._has_pagedMemorySize;
    }

    public boolean hasPagedSystemMemorySize()
    {
        return this._has_pagedSystemMemorySize;
    }

    public boolean hasPeakPagedMemorySize()
    {
        return this._has_peakPagedMemorySize;
    }

    public boolean hasPeakVirtualMemorySize()
    {
        return this._has_peakVirtualMemorySize;
    }

    public boolean hasPeakWorkingSet()
    {
        return this._has_peakWorkingSet;
    }

    public boolean hasPriviledgedProcessorTime()
    {
        return this._has_priviledgedProcessorTime;
    }

    public boolean hasResponding()
    {
        return this._has_responding;
    }

    public boolean hasThreadCount()
    {
        return this._has_threadCount;
    }

    public boolean hasTotalProcessorTime()
    {
        return this._has_totalProcessorTime;
    }

    public boolean hasUserProcessorTime()
    {
        return this._has_userProcessorTime;
    }

    public boolean hasVirtualMemorySize()
    {
        return this._has_virtualMemorySize;
    }

    public boolean hasWorkingSet()
    {
        return this._has_workingSet;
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
		// Although IOException is declared, an IOException thrown while marshalling is converted
		// to a MarshalException, just as in the Writer form.
		try {
			Marshaller m = new Marshaller(handler);
			m.setValidation(ValidationOverride.validate());
			m.marshal(this);
		} catch (IOException e) {
			throw new MarshalException();
		}

    }

    /**
     * Sets the value of field 'handleCount'.
     * 
     * @param handleCount the value of field 'handleCount'.
     */
    public void setHandleCount(int handleCount)
    {
        // Every setter stores the value and marks it present. Passing 0 still counts as set, so
        // hasHandleCount becomes true even though the value equals the default.
        this._handleCount = handleCount;
        this._has_handleCount = true;
    }

    /**
     * Sets the value of field 'nonpagedSystemMemorySize'.
     * 
     * @param nonpagedSystemMemorySize the value of field
     * 'nonpagedSystemMemorySize'.
     */
    public void setNonpagedSystemMemorySize(int nonpagedSystemMemorySize)
    {
        this._nonpagedSystemMemorySize = nonpagedSystemMemorySize;
        this._has_nonpagedSystemMemorySize = true;
    }

    /**
     * Sets the value of field 'pagedMemorySize'.
     * 
     * @param pagedMemorySize the value of field 'pagedMemorySize'.
     */
    public void setPagedMemorySize(int pagedMemorySize)
    {
        this._pagedMemorySize = pagedMemorySize;
        this._has_pagedMemorySize = true;
    }

    /**
     * Sets the value of field 'pagedSystemMemorySize'.
     * 
     * @param pagedSystemMemorySize the value of field
     * 'pagedSystemMemorySize'.
     */
    public void setPagedSystemMemorySize(int pagedSystemMemorySize)
    {
        this._pagedSystemMemorySize = pagedSystemMemorySize;
        this._has_pagedSystemMemorySize = true;
    }

    /**
     * Sets the value of field 'peakPagedMemorySize'.
     * 
     * @param peakPagedMemorySize the value of field
     * 'peakPagedMemorySize'.
     */
    public void setPeakPagedMemorySize(int peakPagedMemorySize)
    {
        this._peakPagedMemorySize = peakPagedMemorySize;
        this._has_peakPagedMemorySize = true;
    }

    /**
     * Sets the value of field 'peakVirtualMemorySize'.
     * 
     * @param peakVirtualMemorySize the value of field
     * 'peakVirtualMemorySize'.
     */
    public void setPeakVirtualMemorySize(int peakVirtualMemorySize)
    {
        this._peakVirtualMemorySize = peakVirtualMemorySize;
        this._has_peakVirtualMemorySize = true;
    }

    /**
     * Sets the value of field 'peakWorkingSet'.
     * 
     * @param peakWorkingSet the value of field 'peakWorkingSet'.
     */
    public void setPeakWorkingSet(int peakWorkingSet)
    {
        this._peakWorkingSet = peakWorkingSet;
        this._has_peakWorkingSet = true;
    }

    /**
     * Sets the value of field 'priviledgedProcessorTime'.
     * 
     * @param priviledgedProcessorTime the value of field
     * 'priviledgedProcessorTime'.
     */
    public void setPriviledgedProcessorTime(long priviledgedProcessorTime)
    {
        this._priviledgedProcessorTime = priviledgedProcessorTime;
        this._has_priviledgedProcessorTime = true;
    }

    /**
     * Sets the value of field 'responding'.
     * 
     * @param responding the value of field 'responding'.
     */
    public void setResponding(boolean responding)
    {
        // setResponding(false) marks the field present. A fresh instance also reads false here,
        // but is absent.
        this._responding = responding;
        this._has_responding = true;
    }

    /**
     * Sets the value of field 'threadCount'.
     * 
     * @param threadCount the value of field 'threadCount'.
     */
    public void setThreadCount(int threadCount)
    {
        this._threadCount = threadCount;
        this._has_threadCount = true;
    }

    /**
     * Sets the value of field 'totalProcessorTime'.
     * 
     * @param totalProcessorTime the value of field
     * 'totalProcessorTime'.
     */
    public void setTotalProcessorTime(long totalProcessorTime)
    {
        this._totalProcessorTime = totalProcessorTime;
        this._has_totalProcessorTime = true;
    }

    /**
     * Sets the value of field 'userProcessorTime'.
     * 
     * @param userProcessorTime the value of field
     * 'userProcessorTime'.
     */
    public void setUserProcessorTime(long userProcessorTime)
    {
        this._userProcessorTime = userProcessorTime;
        this._has_userProcessorTime = true;
    }

    /**
     * Sets the value of field 'virtualMemorySize'.
     * 
     * @param virtualMemorySize the value of field
     * 'virtualMemorySize'.
     */
    public void setVirtualMemorySize(int virtualMemorySize)
    {
        this._virtualMemorySize = virtualMemorySize;
        this._has_virtualMemorySize = true;
    }

    /**
     * Sets the value of field 'workingSet'.
     * 
     * @param workingSet the value of field 'workingSet'.
     */
    public void setWorkingSet(int workingSet)
    {
        this._workingSet = workingSet;
        this._has_workingSet = true;
    }

    /**
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if unmarshaling fails
     * @throws org.exolab.castor.xml.ValidationException if the
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.pelvatra.basin.encoding.TSSClientProcessStatus
     */
    public static com.pelvatra.basin.encoding.TSSClientProcessStatus unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Each call builds a new instance from the XML in the reader; nothing is reused between
        // calls.
        return (com.pelvatra.basin.encoding.TSSClientProcessStatus) Unmarshaller.unmarshal(com.pelvatra.basin.encoding.TSSClientProcessStatus.class, reader);
    }

    /**
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is created on every call, so no validation state is shared between calls
        // or instances.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
