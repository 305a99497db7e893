/*
 * Hashtable with no added members; holds word-to-CorpWord entries.
 */
package com.pelvatra.categorization.prototype.corporate;

import java.util.Hashtable;

class CorpHT extends Hashtable
{
	
}
