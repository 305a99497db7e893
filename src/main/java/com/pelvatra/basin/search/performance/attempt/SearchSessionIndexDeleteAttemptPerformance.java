/*
 * Inherits all fields, timing and tab-delimited logging of the add-attempt record unchanged.
 */
package com.pelvatra.basin.search.performance.attempt;

public class SearchSessionIndexDeleteAttemptPerformance extends
		SearchSessionIndexAddAttemptPerformance {
	
}
