/*
 * Gathers static helpers: delayed tasks on one shared daemon timer, exception unwrapping and
 * rethrowing, directory listing, file and stream copying, property loading, empty checks and a
 * stopwatch. Both alarm methods schedule onto the same background thread, so a slow task delays
 * the tasks queued after it. The rethrow and unwrap overloads all reach one method that walks to
 * the root cause, may log it and always throws; their generic return type lets callers write
 * return Util.rethrow(e) where a value is expected. Timer sums elapsed milliseconds across starts
 * and stops and formats the total from days down to milliseconds.
 */
package com.pelvatra.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.TimerTask;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.Priority;

public class Util
{
   private static final Logger mLog = Logger.getLogger("com.pelvatra.util");
   /**
    * A daemon thread, so pending alarms never keep the JVM alive.
    */
   private static final java.util.Timer timer = new java.util.Timer(true);

   /**
    * when is a delay in milliseconds. A RuntimeException is caught and logged because an uncaught
    * one would end the shared timer thread and cancel every other scheduled alarm. The returned
    * task can be cancelled before it runs.
    */
   public static TimerTask alarm(long when, final Runnable r) {
      TimerTask tt = new TimerTask() {
         public void run() {
            try {
               r.run();
            } catch(RuntimeException e) {
               mLog.error("Alarm task failed: ", e);
            }
         }
      };
      timer.schedule(tt, when);
      return tt;
   }
   
   /**
    * Wakes every thread waiting on monitor after when milliseconds; notifyAll must run inside
    * synchronized(monitor) or it throws IllegalMonitorStateException.
    */
   public static TimerTask alarm(long when, final Object monitor) {
      TimerTask tt = new TimerTask() {
         public void run() { synchronized(monitor) { monitor.notifyAll(); } }
      };
      timer.schedule(tt, when);
      return tt;
   }
   
   
   public static Throwable rootCause(Throwable e) {
      // Follows getCause links to the innermost throwable; returns e itself when it has no cause.
      while(e.getCause() != null) {
         e = e.getCause();
      }
      return e;
   }

   
   public static interface Delegate<T, S > { public T run(S param) throws Exception; }
   
   /**
    * Takes an exception and unwraps it to its innermost cause. That cause is thrown as is
    *    if it is a RuntimeException, otherwise it is wrapped in a new RuntimeException.
    * @param e A possibly nested exception
    * @return Nothing; this method always throws.
    */
   public static <T> T rethrow(Throwable e) { return unwrap(e, RuntimeException.class); }
   public static <T> T rethrow(Throwable e, Logger log, String message) { return unwrap(e, RuntimeException.class, log, message, null); }
   public static <T> T rethrow(Throwable e, Logger log) { return unwrap(e, RuntimeException.class, log, null, null); }
   public static <T> T rethrow(Throwable e, Logger log, String message, Priority level) { return unwrap(e, RuntimeException.class, log, message, level); }
   
   /**
    * With target Exception, a checked root cause is thrown as is, and only a root that is not an
    * Exception, such as an Error, gets wrapped.
    */
   public static <T> T unwrap(Throwable e) throws Exception { return unwrap(e, Exception.class); }
   public static <T,X extends Throwable> T unwrap(Throwable e, Class<X> target, Logger log) throws X { return unwrap(e, target, log, null); }
   public static <T,X extends Throwable> T unwrap(Throwable e, Class<X> target, Logger log, String message) throws X { return unwrap(e, target, log, message, null); }
   public static <T,X extends Throwable> T unwrap(Throwable e, Class<X> target) throws X { return unwrap(e, target, null, null, null); }
   
   public static <T,X extends Throwable> T unwrap(Throwable e, Class<X> target, Logger log, String message, Priority level) throws X {
      Throwable t = rootCause(e);
      // Logging defaults to ERROR and happens only when a logger is given and enabled for that
      // level; the root cause is logged, not e.
      if(level == null) level = Level.ERROR;
      if(log != null && log.isEnabledFor(level))
         log.log(level, message == null? "Caught exception: ":message, t);
      // Throws the root cause itself when it is an instance of target, and otherwise wraps it in a
      // RuntimeException, so this method never returns normally.
      if(target != null && target.isAssignableFrom(t.getClass()))
         throw (X) t;
      else throw new RuntimeException(t);
   }
   
   
   /**
    * pattern is a regular expression matched against the whole file name, and null accepts every
    * name.
    */
   public static String[] listDir(File dir, final String pattern) {
      String[] out = dir.list(new FilenameFilter() {
         public boolean accept(File dir, String name) {
            return pattern == null || name.matches(pattern);
         } 
      });
      // File.list returns null when dir is not a directory or cannot be read, so an empty array is
      // returned instead. Names are sorted in natural String order.
      if(out == null) return new String[0];
      Arrays.sort(out);
      return out;
   }
   
   public static void copyFile(String from, String to) throws IOException {
      copyFile(new File(from), new File(to));
   }
   
   public static void copyFile(File from, File to) throws IOException
   {
      InputStream is = null;
      OutputStream os = null;
      try {
         File dest = to.getParentFile();
         // Creates missing parent directories so a copy into a new folder works.
         if(dest != null && !dest.exists()) dest.mkdirs();
         
         is = new FileInputStream(from);
         os = new BufferedOutputStream(new FileOutputStream(to));
         copyStream (is, os);
      } finally {
         if(is != null) is.close();
         if(os != null) os.close();
      }
   }
   
   public static void copyStream(InputStream from, OutputStream to) throws IOException {
      // Copies in 64 KiB chunks until read signals end of stream. Neither stream is flushed or
      // closed here; that is left to the caller.
      byte[] buffer = new byte[65536];
      int count = 0;
      while((count = from.read(buffer)) > 0) {
         to.write(buffer, 0, count);
      }
   }
   
   
   /**
    * Returns null for a missing file instead of throwing; the caller owns and must close the
    * stream.
    */
   public static FileInputStream safeOpen(String filename) {
      try {
         return new FileInputStream(filename);
      } catch(FileNotFoundException fnofe) {
         return null;
      }
   }
   
   public static Properties readProperties(String... filenames) {
      Properties props = new Properties();
      // Files load in order into one Properties, so a key in a later file replaces the same key
      // from an earlier one. Missing or unreadable files are logged and skipped, and if none load
      // the result is empty.
      for(String filename:filenames) {
         InputStream is = safeOpen(filename);
         if(is == null) {
            mLog.warn("File " + filename + " not found for properties. Skipping.");
            continue;
         }
         try {
            props.load(is);
         } catch(Exception e) {
            mLog.error("Faield to read properties from " + filename + ": ", e);
         } finally {
            try {
               is.close();
            } catch(IOException ioe) {
               mLog.error("Error closing input stream in readProperties. Ignoring.");
            }
         }
      }
      return props;
   }

   public static boolean emptyString(String s) {
      // A string of only whitespace counts as empty.
      return s == null || s.trim().length() == 0;
   }
   
   public static boolean isEmpty(Map m) {
      return (m == null || m.size() == 0);
   }
   
   public static boolean isEmpty(Collection c) {
      return (c == null || c.size() == 0);
   }
   
   public static String intern(String s) {
      if(s != null)
         s = s.intern();
      return s;
   }
   
   /**
    * A stopwatch whose elapsed holds the accumulated total and whose started holds the time of the
    * last accumulation while running; a started of 0 means stopped. Every constructor starts it at
    * once, logging msg if one is given.
    */
   public static class Timer {
      
      private long elapsed = 0;
      private long started = 0;
      private Logger log = Util.mLog;
      private Priority level = Level.INFO;
      
      public Timer(Logger log, Priority l, String msg) {
         if(l != null) this.level = l;
         if(log != null) this.log = log;
         restart(msg);
      }
      public Timer(Logger log) {
         this(log, (Priority) null, (String) null);
      }
      public Timer(Logger log, String msg) {
         this(log, (Priority) null, msg);
      }
      public Timer() {
         this((Logger) null, (Priority) null, (String) null);
      }
      
      public void start() {
         start(null);
      }
      
      /**
       * Calling start while running moves started to now without adding the interval since the
       * last accumulation.
       */
      public void start(String msg) {
         started = System.currentTimeMillis();
         if(msg != null) log.log(level, msg);
      }
      
      /**
       * Returns the total so far, then clears it and leaves the timer stopped.
       */
      public long reset() {
         long e = elapsed();
         elapsed = 0;
         started = 0;
         return e;
      }
      
      public long restart() {
         return restart(null);
      }
      
      public long restart(String msg) {
         long e = reset();
         start(msg);
         return e;
      }
      
      public long elapsed() {
         return elapsed(System.currentTimeMillis());
      }
      
      public long stop() {
         return elapsed(0);
      }
      
      public String toString() {
         return format(elapsed());
      }
      
      public long debug(String msg) {
         return debug(log, msg);
      }
      
      public long debug(Logger l, String msg) {
         return print(l, Level.DEBUG, msg);
      }
      
      public long print(String msg) {
         return print(log, level, msg);
      }
      
      public long print(Logger l, String msg) {
         return print(l, level, msg);
      }
      
      public long print(Priority p, String msg) {
         return print(log, p, msg);
      }
      
      /**
       * Adds the time since started, then sets started to the given time. Passing now keeps the
       * timer running without double counting, and passing 0 stops it. For example, started at
       * 1000, elapsed() at 1500 gives 500 and moves started to 1500; stop() at 1800 gives 800, and
       * later calls keep returning 800.
       */
      private long elapsed(long time) {
         if(started > 0) {
            elapsed += (time == 0? System.currentTimeMillis():time) - started;
            started = time;
         }
         return elapsed;
      }
      
      /**
       * Logs the running total without stopping the timer.
       */
      public long print(Logger l, Priority p, String msg) {
         long e = elapsed();
         l.log(p, msg + ": " + format(e));
         return e;
      }
      
      public static String format(long time) {
         // Each step keeps the remainder for one unit and divides by that unit's size;
         // Long.MAX_VALUE leaves all remaining days in the last slot.
         long[] qs = {1000, 60, 60, 24, Long.MAX_VALUE};
         String[] txt = {"ms", "sec", "min", "hrs", "days"};
         
         long[] vals = new long[qs.length];
         for(int i = 0; i < qs.length; i++) {
            vals[i] = time%qs[i];
            time /= qs[i];
         }
         
         StringBuffer sb = new StringBuffer();
         boolean started = false;
         // Leading zero units are skipped, but zeros after the first shown unit are kept. For
         // example, 3723004 splits into 4 ms, 3 sec, 2 min, 1 hrs and 0 days and prints "1 hrs., 2
         // min., 3 sec., 4 ms."; 0 gives an empty string.
         for(int i = qs.length-1; i >= 0; i--) {
            if(started || vals[i] != 0) {
               if(started) sb.append(", ");
               started = true;
               sb.append(vals[i] + " " + txt[i] + ".");
            }
            
         }
         return sb.toString();
      }
   }
   
   //Collects every value passed to run
   public static class Collector<S> extends LinkedList<S> implements Delegate<Boolean, S> {

      /**
       * Appends param and always returns false; duplicates and nulls are kept in arrival order.
       */
      public Boolean run(S param) {
         add(param);
         return false;
      }
   }

}
