/*
 * Hashtable with no added members; holds symbol-to-CorpTicker entries.
 */
package com.pelvatra.categorization.prototype.corporate;

import java.util.Hashtable;

class TickerHT extends Hashtable
{
	
}
