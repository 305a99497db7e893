/*
 * Full name and entity id stored per symbol in SymbolHT.
 */
package com.pelvatra.categorization.prototype.contact;

class ContactSymbol{
	ContactSymbol(String nam,int id)
	{
		this.fullName=nam;
		this.id=id;
	}
	String fullName;
	int id;
}
