/*
 * Raw Hashtable from symbol to the ContactSymbol last stored for it.
 */
package com.pelvatra.categorization.prototype.contact;

import java.util.Hashtable;

class SymbolHT extends Hashtable
{
}
