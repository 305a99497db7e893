/*
 * Collects one attempt's performance data (action, item type, accumulated ids and elapsed time)
 * and writes it as a single tab-delimited info line through log4j. Whether ids and timing are
 * recorded is decided once per instance, when the object is built, by checking whether this
 * class's logger has debug or info enabled; if neither is enabled, setIdString and the timer
 * methods do nothing. startAttemptTime must come before stopAttemptTime, because only start
 * creates the measurement.
 */
package com.pelvatra.basin.search.performance.attempt;

import com.pelvatra.basin.search.performance.SearchPerformaceMeasurement;

import org.apache.log4j.Logger;

public class SearchSessionIndexAddAttemptPerformance {

	protected String mAction = "";
	protected String mItemType = "";
	protected String mIdString = "";
	protected SearchPerformaceMeasurement mAttemptTime = null;
	
	protected final static String LOG_DELIMITER = "\t";
	protected final static String ID_DELIMITER = ",";
	
    private static Logger mSearchPerfLog = Logger.getLogger(SearchSessionIndexAddAttemptPerformance.class);
    /**
     * Runs as a field initializer when each instance is built, after the static logger exists, so
     * a later change to the log level does not affect an existing instance.
     */
    protected boolean mInfoLogLevel = infoLogLevel();	

    
    public void setAction(String action) {
    	mAction = action;
    }
    
    public void setItemType(String itemType) {
    	mItemType = itemType;
    }
    
    /**
     * Accumulates rather than replaces: calls with "a" and then "b" leave "a,b", because the comma
     * is added only once the string is non-empty.
     */
    public void setIdString(String IdString) {
    	
    	if (mInfoLogLevel == true ) {
    		StringBuffer sb = new StringBuffer(mIdString);
    	
    		if ( mIdString.length() > 0 ) {
    			sb.append(ID_DELIMITER);
    		}
    	
    		sb.append(IdString);
    	
    		mIdString = sb.toString();
    	}
    }

    
    public void startAttemptTime() {
    	if (mInfoLogLevel == true ) {
    		mAttemptTime = new SearchPerformaceMeasurement();
    		mAttemptTime.setStartTime();
    	}
    }

    
    public void stopAttemptTime() {
    	if (mInfoLogLevel == true ) {
    		mAttemptTime.setStopTime();
    	}
    }
    
    
    public String toString() {
    	StringBuffer sb = new StringBuffer();
    	
    	// Every field is preceded by a tab, so the line starts with a tab; a timer that was never
    	// started is appended as "null".
    	sb.append(LOG_DELIMITER).append(mAction)
    		.append(LOG_DELIMITER).append(mItemType)
    		.append(LOG_DELIMITER).append(mAttemptTime)
    		.append(LOG_DELIMITER).append(mIdString);
    	
    	return sb.toString();
    }
    
    
    public void logInfo() { 
    	mSearchPerfLog.info(toString());
    }

    
    private boolean infoLogLevel() {

    	boolean infoLogLevel = false;
    	
    	if ( mSearchPerfLog.isDebugEnabled() || mSearchPerfLog.isInfoEnabled() ) {
    		infoLogLevel = true;
    	}
    	
    	return infoLogLevel;
    }

}
