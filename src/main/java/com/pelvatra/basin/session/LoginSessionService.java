package com.pelvatra.basin.session;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSSession;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.jboss.annotation.ejb.Management;
import org.jboss.annotation.ejb.Service;
import org.jboss.logging.Logger;

@Service(objectName="ts.basin:service=LoginSessionService")
@Management(LoginSessionMBean.class)
@Startup
@Singleton
@DependsOn("CacheLoader")
public class LoginSessionService implements LoginSessionMBean
{
	private static Logger mLog = Logger.getLogger (LoginSessionService.class);
	private static LoginSessionService mInstance = null;
	private volatile Flusher worker = null;
	/**
	 * 10 * 60 * 1000 = 600000 ms, ten minutes between flushes.
	 */
	private volatile long threshold = 10 * 60 * 1000;

	public static LoginSessionService getInstance ()
	{
		return mInstance;
	}

	@PostConstruct
	protected void startService () throws Exception
	{
		mLog.info ("LoginSessionService has started");
		mInstance = this;
		Flusher f = new Flusher ();
		this.worker = f;
		f.start ();
	}

	protected void createService () throws Exception
	{
		mInstance = this;
	}

	@PreDestroy
	protected void stopService () throws Exception
	{
		Flusher flusher = worker;
		// Clearing worker first makes run leave its loop. Wake then ends the wait, and join blocks
		// until the final flush is done.
		worker = null;
		if (flusher != null && flusher.isAlive ()) {
			flusher.wake ();
			flusher.join ();
		}
	}

	public long getThreshold ()
	{
		return this.threshold;
	}

	public synchronized void setThreshold (long val)
	{
		this.threshold = val;
		Flusher f = worker;
		if (f != null) {
			f.setDelay (val);
		}
	}

	public String getStatus ()
	{
		Flusher f = worker;
		return (f == null ? "Stopped" : f.status ());
	}

	public int flushNow ()
	{
		Flusher f = worker;
		// Returns the backlog size at the moment of waking, or -1 once stopped.
		return (f == null ? -1 : f.wake ());
	}

	public int getBacklogSize ()
	{
		Flusher f = worker;
		return (f == null ? -1 : f.backlogSize ());
	}

	public Date getLastRun ()
	{
		Flusher f = worker;
		return (f == null ? null : new Date (f.lastRun));
	}

	public TSSSession createSession (String loginID, SessionType type) throws BasinException
	{
		TSSSession sess = LoginSessionAccessor.createSession (loginID, type);
		CacheUtils.getSessionCache ().addMarshalledItem (sess);
		return sess;
	}

	public void updateSession (String sessionID) throws BasinException
	{
		updateSession (CacheUtils.getSessionCache ().getSessionBySessionId (sessionID));
	}

	public void updateSession (TSSSession session)
	{
		if (session == null)
			return;
		session.setLastUpdatedDate (System.currentTimeMillis ());
		// Once stopped, the timestamp still changes but the session is no longer queued for the
		// database.
		Flusher flusher = worker;
		if (flusher != null) {
			flusher.push (session);
		}
	}

	/**
	 * Background worker service.
	 */
	class Flusher extends Thread
	{

		/** backlog buffer
		 * This maintains a list of sessions that need to be updated in the DB.
		 */
		private Map<String, TSSSession> backlog = new HashMap<String, TSSSession> ();

		/**
		 * This lock is used for synchronization and notification for thread wakeup.
		 */
		private Object lock = new Object ();

		/** flag indicating that the updater is waiting. */
		private volatile boolean waiting;

		/**
		 * alarm - raised when the thread gets notified and needs to wake up.
		 */
		private volatile boolean alarmed;

		/** last execution time */
		private volatile long lastRun = 0;
		/** delay from last execution */
		private volatile long delay = threshold;

		public Flusher ()
		{
			super ("LoginSessionUpdater");
			// Sets lastRun to now, so the first flush waits a full delay.
			beginLoop ();
		}

		@Override
		public void run ()
		{
			// After stopService clears worker, the loop still drains any remaining backlog before
			// the thread exits.
			while (worker == this || backlog.size () > 0) {
				try {
					LoginSessionAccessor.updateSessions (waitBacklog ());
				} catch (Exception e) {
					mLog.error ("Failed to flush login sessions: ", e);
				}
			}
			mLog.info ("Service stopped. Exiting on request.");
		}

		/**
		 * Wake the thread up and return the current backlog size.
		 */
		int wake ()
		{
			synchronized (lock) {
				alarmed = true;
				if (waiting) {
					lock.notify ();
				}
				return backlog.size ();
			}
		}

		/**
		 * Display status for the monitoring system
		 */
		String status ()
		{
			synchronized (lock) {
				return (waiting ? "Waiting" : "Running");
			}
		}

		int backlogSize ()
		{
			synchronized (lock) {
				return backlog.size ();
			}
		}

		/**
		 * Push a session into the waiting queue.
		 */
		void push (TSSSession session)
		{
			synchronized (lock) {
				// Keyed by session ID, so repeated updates before a flush collapse into one write
				// of the latest object.
				backlog.put (session.getSessionID (), session);
				if (waiting) {
					lock.notify ();
				}
			}
		}

		void setDelay (long d)
		{
			synchronized (lock) {
				delay = d;
				if (waiting) {
					lock.notify ();
				}
			}
		}

		/**
		 * Wait for a list of sessions to be flushed and start a new loop.
		 */
		private Collection<TSSSession> waitBacklog ()
		{
			synchronized (lock) {
				waiting = true;
				// While the backlog is non-empty the wait times out when the delay expires;
				// otherwise it is rechecked on push, wake or setDelay.
				// A flush runs once the delay since lastRun has passed and the backlog
				// is non-empty, or at once when alarmed.
				while (!alarmed && (System.currentTimeMillis () < (lastRun + delay) || backlog.size () == 0)) {
					try {
						long remaining = lastRun + delay - System.currentTimeMillis ();
						if (backlog.size () == 0) {
							lock.wait ();
						} else if (remaining > 0) {
							lock.wait (remaining);
						}
					} catch (InterruptedException e) {
						// The interrupt ends the wait early, and whatever is queued is flushed.
						break;
					}
				}
				return beginLoop ();
			}
		}

		/**
		 * Reset, record the time of the loop start.
		 */
		private Collection<TSSSession> beginLoop ()
		{
			// switch buffer
			Map<String, TSSSession> toFlush = backlog;
			// A fresh map is swapped in under the lock, so the database write in run happens
			// outside it and push is not blocked during a flush.
			backlog = new HashMap<String, TSSSession> ();
			lastRun = System.currentTimeMillis ();
			alarmed = waiting = false;
			return (toFlush == null ? null : toFlush.values ());
		}

	}
}
