/*
 * Reports whether a file has changed since this class last answered true for that name. It keeps a
 * timestamp per filename in a static map that every instance in the JVM shares. The first check
 * for a name always returns true and records the current time. Later checks return true and
 * refresh the time only when the file's modification time is at or after the recorded time.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

public class CheckConfigUpdatedAttempt implements IAttempt
{
	private String mFilename;
	private boolean mResult;
	
	/**
	 * Keys are the filename strings exactly as passed, so two spellings of one path are tracked
	 * separately.
	 */
	private static HashMap sUpdateTimeMap;

	static
	{
		sUpdateTimeMap = new HashMap();
	}

	/**
	 * Typical constructor
	 */
	public CheckConfigUpdatedAttempt(String pFilename)
	{
		mFilename = pFilename;
		mResult = false;
	}
	
	/**
	 * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
	 */
	public void performAttempt() throws Exception
	{
		Long l_LastUpdateTime = null;
		l_LastUpdateTime  = (Long)sUpdateTimeMap.get(mFilename);
		if (l_LastUpdateTime == null)
		{
			sUpdateTimeMap.put(mFilename, new Long((new Date()).getTime()));
			mResult = true;
		}
		else
		{
			File input = new File(mFilename);
			// With a recorded time of 1000 and a modification time of 1000, >= yields true. A
			// missing file reports lastModified 0, so it yields false after the first check.
			if (input.lastModified() >= l_LastUpdateTime.longValue())
			{
				// The check time is recorded rather than the file's own time, so the next call is
				// true only if the file is modified at or after this moment.
				sUpdateTimeMap.put(mFilename, new Long((new Date()).getTime()));
				mResult = true;
			}
			else
			{
				mResult = false;
			}			
		}		
	}

	public boolean isReplicated() {
        return false;
    }
	
	/**
	 * Returns boolean value if 'mFilename' has been updated since
	 * last time checked.
	 */
	public boolean getResult() {
		return mResult;
	}
}
