/*
 * Raw Hashtable from word or nickname to its ContactWord entry.
 */
package com.pelvatra.categorization.prototype.contact;

import java.util.Hashtable;

class ContactHT extends Hashtable
{
}
