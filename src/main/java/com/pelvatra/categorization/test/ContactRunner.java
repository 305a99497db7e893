/*
 * Entry point whose main method returns immediately, doing no work.
 */
package com.pelvatra.categorization.test;

public class ContactRunner
{
    public static void main(String[] args)
    {

    }
}
