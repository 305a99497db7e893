/*
 * Pairs a TSSEntry with a create, update or delete state and a millisecond delay counted from
 * construction, so that Delayed-based queues order entries by time left.
 */
package com.pelvatra.emailspoolerdispatcher.dispatcher.listeners;

import com.pelvatra.basin.encoding.TSSEntry;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class EntryDelay implements Delayed {

	public static enum STATE {CREATE, UPDATE, DELETE};
	
	private TSSEntry mTSSEntry;
	private long mDelay;
	/**
	 * The delay clock starts when the object is built, not at the separate submit time.
	 */
	private long mMark = System.currentTimeMillis();
	private STATE mState;
	private long mSubmitTimeInMilliseconds;
	
	public EntryDelay (TSSEntry pTSSEntry, long pDelayInMilliseconds, STATE pState, long pSubmitTimeInMilliseconds) {
		mDelay = pDelayInMilliseconds;
		mTSSEntry = pTSSEntry;
		mState = pState;
		mSubmitTimeInMilliseconds = pSubmitTimeInMilliseconds;
	}

	public long getSubmitTimeInMilliseconds() {
		return mSubmitTimeInMilliseconds;
	}

	public void setSubmitTimeInMilliseconds(long pSubmitTimeInMilliseconds) {
		mSubmitTimeInMilliseconds = pSubmitTimeInMilliseconds;
	}

	public TSSEntry getTSSEntry() {
		return mTSSEntry;
	}
	
	public STATE getState() {
		return mState;
	}

	@Override
	public long getDelay(TimeUnit unit) {
		// For example, a 5000 ms delay with 2000 ms elapsed leaves 3000; the result goes negative
		// once expired.
		long delta = mDelay - (System.currentTimeMillis() - mMark);
		if (mDelay <= 0) {
			return 0;
		}
		return unit.convert(delta, TimeUnit.MILLISECONDS);
	}

	@Override
	public int compareTo(Delayed o) {
		return Long.compare(getDelay(TimeUnit.MILLISECONDS), o.getDelay(TimeUnit.MILLISECONDS));
	}

}
