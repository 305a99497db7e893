/*
 * Declares a single shared constant holding the JMX domain name.
 */
package com.pelvatra.jmx;

public interface TamaleJMXConstants
{
	public static final String JMX_DOMAIN_NAME = "tamale-jmx";
}
