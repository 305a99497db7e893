/*
 * Hashtable with no added members; holds abbreviation-to-word entries.
 */
package com.pelvatra.categorization.prototype.corporate;

import java.util.Hashtable;

class AbbrevHT extends Hashtable
{
	
}
