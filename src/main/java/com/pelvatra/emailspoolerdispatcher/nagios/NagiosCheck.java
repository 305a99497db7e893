/*
 * Keeps process-wide processing counters in one eagerly created instance, which processing code
 * increments and monitoring reads through the getters. Each value is an AtomicInteger, so
 * increments from concurrent threads are counted without locking. nagiosReset zeroes the seven
 * counters together. The error count and the alive value can also be overwritten directly through
 * their setters.
 */
package com.pelvatra.emailspoolerdispatcher.nagios;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counters of the e-mail spooler, read by Nagios through the JMX attributes of
 * EmailSpoolerDispatcherService. They live in memory and start at 0 on each deployment.
 */
public class NagiosCheck
{
	/**
	 * Created when the class loads, so getInstance needs no locking and every caller shares these
	 * same counters.
	 */
	private static final NagiosCheck mInstance = new NagiosCheck();

	private final AtomicInteger mRulesMatches = new AtomicInteger();
	private final AtomicInteger mBounceNotificationsSent = new AtomicInteger();
	private final AtomicInteger mPartialDirectDepositProcessed = new AtomicInteger();
	private final AtomicInteger mDirectDepositProcessed = new AtomicInteger();
	private final AtomicInteger mLiveEmailsProcessed = new AtomicInteger();
	private final AtomicInteger mEmailsProcessedSuccessfully = new AtomicInteger();
	private final AtomicInteger mEmailProcessingErrors = new AtomicInteger();
	/**
	 * Changed only through setNagiosAlive and never incremented, so it stays 0 until that setter
	 * is first called.
	 */
	private final AtomicInteger mAlive = new AtomicInteger();

	public static NagiosCheck getInstance()
	{
		return mInstance;
	}

	/**
	 * Sets every counter back to 0. The alive value is not a counter and is kept.
	 */
	public void nagiosReset()
	{
		// Each counter is zeroed on its own, not in one atomic step, so a concurrent reader may
		// see some counters already at 0 and others not yet.
		mRulesMatches.set(0);
		mBounceNotificationsSent.set(0);
		mPartialDirectDepositProcessed.set(0);
		mDirectDepositProcessed.set(0);
		mLiveEmailsProcessed.set(0);
		mEmailsProcessedSuccessfully.set(0);
		mEmailProcessingErrors.set(0);
	}

	public int getNagiosRulesMatches() { return mRulesMatches.get(); }
	public void incrementNagiosRulesMatches() { mRulesMatches.incrementAndGet(); }

	public int getNagiosBounceNotificationsSent() { return mBounceNotificationsSent.get(); }
	public void incrementNagiosBounceNotificationsSent() { mBounceNotificationsSent.incrementAndGet(); }

	public int getNagiosPartialDirectDepositProcessed() { return mPartialDirectDepositProcessed.get(); }
	public void incrementNagiosPartialDirectDepositProcessed() { mPartialDirectDepositProcessed.incrementAndGet(); }

	public int getNagiosDirectDepositProcessed() { return mDirectDepositProcessed.get(); }
	public void incrementNagiosDirectDepositProcessed() { mDirectDepositProcessed.incrementAndGet(); }

	public int getNagiosLiveEmailsProcessed() { return mLiveEmailsProcessed.get(); }
	public void incrementNagiosLiveEmailsProcessed() { mLiveEmailsProcessed.incrementAndGet(); }

	public int getNagiosEmailsProcessedSuccessfully() { return mEmailsProcessedSuccessfully.get(); }
	public void incrementNagiosEmailsProcessedSuccessfully() { mEmailsProcessedSuccessfully.incrementAndGet(); }

	public int getNagiosEmailProcessingErrors() { return mEmailProcessingErrors.get(); }
	public void incrementNagiosEmailProcessingErrors() { mEmailProcessingErrors.incrementAndGet(); }
	/**
	 * Overwrites the count instead of adding to it; for example, after five errors, setting 0
	 * makes the next increment read 1.
	 */
	public void setNagiosEmailProcessingErrors(int pValue) { mEmailProcessingErrors.set(pValue); }

	public int getNagiosAlive() { return mAlive.get(); }
	public void setNagiosAlive(int pValue) { mAlive.set(pValue); }
}
