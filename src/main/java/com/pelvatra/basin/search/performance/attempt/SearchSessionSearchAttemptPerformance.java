/*
 * Extends the attempt record with client and server query strings, a result count, a result depth
 * and six more timers covering index open and close, query creation and execution, result
 * construction and a loop. Each start method creates a fresh measurement only when info or debug
 * logging was enabled at construction, and each stop method depends on its matching start having
 * run first. The overridden toString writes a longer tab-delimited line that leaves out the
 * inherited id string.
 */
package com.pelvatra.basin.search.performance.attempt;

import com.pelvatra.basin.search.performance.SearchPerformaceMeasurement;

public class SearchSessionSearchAttemptPerformance extends
		SearchSessionIndexAddAttemptPerformance {
	
	private String mClientQueryString = "";
	private String mServerQueryString = "";
	private int mSearchResultCount = 0;
	private SearchPerformaceMeasurement mQueryCreateTime = null;
	private SearchPerformaceMeasurement mQueryExecuteTime = null;
	/**
	 * Has no initializer but still starts as null, like the other timers, until
	 * startConstructResultsTime runs.
	 */
	private SearchPerformaceMeasurement mConstructResultsTime;
	private SearchPerformaceMeasurement mLoopTime = null;
	private SearchPerformaceMeasurement mIndexOpenTime = null;
	private SearchPerformaceMeasurement mIndexCloseTime = null;
	private int mResultDepth = 0;

	public void setClientQueryString ( String clientQueryString ) {
		mClientQueryString = clientQueryString;
	}


	public void setServerQueryString (String serverQueryString) {
		mServerQueryString = serverQueryString;
	}
	
	
	/**
	 * The count, depth and query strings are stored regardless of the log level, unlike the
	 * timers.
	 */
	public void setSearchResultCount (int searchResultCount) {
		mSearchResultCount = searchResultCount;
	}
	
	
	/**
	 * Calling start again replaces the earlier measurement, so only the latest interval is kept
	 * and reported.
	 */
	public void startConstructResultsTime() {
		if (mInfoLogLevel == true ) {
			mConstructResultsTime = new SearchPerformaceMeasurement();
			mConstructResultsTime.setStartTime();
		}
	}
	
	
	public void stopConstructResultsTime() {
		if (mInfoLogLevel == true ) {
			mConstructResultsTime.setStopTime();
		}
	}

	
	public void startQueryCreateTime() {
		if (mInfoLogLevel == true ) {
			mQueryCreateTime = new SearchPerformaceMeasurement();
			mQueryCreateTime.setStartTime();
		}
	}
	
	
	public void stopQueryCreateTime() {
		if (mInfoLogLevel == true ) {
			mQueryCreateTime.setStopTime();
		}
	}
	

	public void startQueryExecuteTime() {
		if (mInfoLogLevel == true ) {
			mQueryExecuteTime = new SearchPerformaceMeasurement();
			mQueryExecuteTime.setStartTime();
		}
	}
	
	
	public void stopQueryExecuteTime() {
		if (mInfoLogLevel == true ) {
			mQueryExecuteTime.setStopTime();
		}
	}
	
	
	public void setResultDepth( int pDepth ) {
		mResultDepth = pDepth;
	}
	
	
	public void startLoopTime() {
		if (mInfoLogLevel == true ) {
			mLoopTime = new SearchPerformaceMeasurement();
			mLoopTime.setStartTime();
		}
	}
	
	
	public void stopLoopTime() {
		if (mInfoLogLevel == true ) {
			mLoopTime.setStopTime();
		}
	}

	
	public void startIndexOpenTime() {
		if (mInfoLogLevel == true ) {
			mIndexOpenTime = new SearchPerformaceMeasurement();
			mIndexOpenTime.setStartTime();
		}
	}
	
	
	public void stopIndexOpenTime() {
		if (mInfoLogLevel == true ) {
			mIndexOpenTime.setStopTime();
		}
	}

	
	public void startIndexCloseTime() {
		if (mInfoLogLevel == true ) {
			mIndexCloseTime = new SearchPerformaceMeasurement();
			mIndexCloseTime.setStartTime();
		}
	}
	
	
	public void stopIndexCloseTime() {
		if (mInfoLogLevel == true ) {
			mIndexCloseTime.setStopTime();
		}
	}

	
    /**
     * Writes 13 tab-prefixed columns in a fixed order: action, item type, attempt time, index
     * open, index close, client query, server query, result count, query create, query execute,
     * construct results, depth and loop. Timers that were never started print as "null", so the
     * column positions stay the same.
     */
    public String toString() {
    	StringBuffer sb = new StringBuffer();

    	sb.append(LOG_DELIMITER).append(mAction)
			.append(LOG_DELIMITER).append(mItemType)
	    	.append(LOG_DELIMITER).append(mAttemptTime)
			.append(LOG_DELIMITER).append(mIndexOpenTime)
			.append(LOG_DELIMITER).append(mIndexCloseTime)
			.append(LOG_DELIMITER).append(mClientQueryString)
	    	.append(LOG_DELIMITER).append(mServerQueryString)
	    	.append(LOG_DELIMITER).append(mSearchResultCount)
			.append(LOG_DELIMITER).append(mQueryCreateTime)
	    	.append(LOG_DELIMITER).append(mQueryExecuteTime)
	    	.append(LOG_DELIMITER).append(mConstructResultsTime)
	    	.append(LOG_DELIMITER).append(mResultDepth)
	    	.append(LOG_DELIMITER).append(mLoopTime)			
    		;

    	return sb.toString();
    }

}
