/*
 * Package-private set of publication statuses, usable only within the etl package.
 */
package com.pelvatra.basin.rixml.etl;

enum StatusType
{
	Published,
	Revised,
	Deleted
}
