/*
 * Public set of the three keys a contact lookup can search by.
 */
package com.pelvatra.basin.rixml.etl.contact;

public enum FindBy
{
	ID, ContactID, UUID
}
