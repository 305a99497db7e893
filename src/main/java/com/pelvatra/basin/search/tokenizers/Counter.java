/*
 * Holds one or two tokens with a double count that starts at 1.0, and is used both for raw
 * frequencies and for collocation scores. Its natural order is descending by count, so
 * Collections.sort puts the highest values first.
 */
package com.pelvatra.basin.search.tokenizers;

/**
 * Wrapper for Counters
 */

public final class Counter
	implements Comparable<Counter> {
	private double mCounter = 1.0;
	private String mToken1 = "";
	private String mToken2 = "";
	
	public Counter(String pToken) {
		mToken1 = pToken;
	}
	
	public Counter(String pToken1, String pToken2) {
		mToken1 = pToken1;
		mToken2 = pToken2;
	}
	
	public String getToken() {
		return mToken1;
	}
	
	public void setToken(String pToken) {
		mToken1 = pToken;
	}
	
	public String getToken1() {
		return getToken();
	}
	
	public void setToken1(String pToken1) {
		setToken(pToken1);
	}
	
	public String getToken2() {
		return mToken2;
	}
	
	public void setToken2(String pToken2) {
		mToken2 = pToken2;
	}
	
	public double getCounter() {
		return mCounter;
	}
	
	public void setCounter(double pCounter) {
		mCounter = pCounter;
	}
	
	public void increment() {
		mCounter ++;
	}

	public int compareTo(Counter o) {
		// The arguments are swapped to sort in descending order: counts 3 and 5 compare so that
		// the 5 comes first.
		return Double.compare(o.mCounter, mCounter);
	}

	public String asBigram() {
		return mToken1 + " " + mToken2;
	}
	
	public String toString() {
		if( null == mToken2 ) {
			return mToken1+" : "+mCounter;
		}
		return mToken1+" "+mToken2 + " : "+mCounter;
	}
}
