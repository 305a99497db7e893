package com.pelvatra.basin;

/**
 * Whether Castor validates what it marshals. Off, so that partial objects (a find by ID, a delete)
 * pass through, unless the system property "basin.validation" is "true".
 */
public class ValidationOverride
{
	public static boolean validate()
	{
		return Boolean.getBoolean("basin.validation");
	}
}
