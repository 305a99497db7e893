/*
 * Wraps an entry and its create, update or delete state with a due time so it can wait in a
 * java.util.concurrent delay queue until that time has passed.
 */
package com.pelvatra.rules.pushnotifications.listeners;

import com.pelvatra.basin.encoding.TSSEntry;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class EntryDelay implements Delayed {
    
    public static enum STATE {CREATE, UPDATE, DELETE}; 
    
    /**
     * Creation time in milliseconds; the remaining delay is measured from this moment.
     */
    private long mMark = System.currentTimeMillis();
    private long mDelay;
    private TSSEntry mTSSEntry; 
    private STATE mState;
    
    public EntryDelay(TSSEntry pTSSEntry, long pDelayInMilliseconds, STATE pState) {
        mDelay = pDelayInMilliseconds;
        mTSSEntry = pTSSEntry;
        mState = pState;
    }
    
    public TSSEntry getTSSEntry() {
        return mTSSEntry;
    }
    
    public STATE getState() {
    	return mState;
    }
    
    @Override
    public long getDelay(TimeUnit unit) {
        // Example: a 5000 ms delay created 2000 ms ago gives 3000 ms left; once more time has
        // passed than the delay, the result turns negative and the entry counts as due.
        long delta = mDelay - (System.currentTimeMillis() - mMark);
        
        // A zero or negative configured delay makes the entry due at once, whatever the elapsed
        // time.
        if (mDelay <= 0) {
        	return 0;
        }
        
        return unit.convert(delta, TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed o) {
        return (int)(this.getDelay(TimeUnit.MILLISECONDS) - o.getDelay(TimeUnit.MILLISECONDS));
    }
}
