/*
 * Declares a single method that converts an object to a requested class.
 */
package com.pelvatra.basin.object;

interface Wrapper {
	<T> T coerceTo(Class<T> type);
}
