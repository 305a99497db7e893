/*
 * Command-line entry point that prints one value from Guid.generateGUID to standard output.
 */
package com.pelvatra.util;

public class GuidPrinter {
    public static void main(String[] args) {
	
	    String guid = Guid.generateGUID(new Object());
	
	    System.out.println(guid);
	}
}
