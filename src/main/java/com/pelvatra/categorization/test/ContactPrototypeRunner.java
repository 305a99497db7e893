/*
 * Entry point whose main method returns without doing anything.
 */
package com.pelvatra.categorization.test;

public class ContactPrototypeRunner
{
    public static void main(String[] args)
    {

    }
}
