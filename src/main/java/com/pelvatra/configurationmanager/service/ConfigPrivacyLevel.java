package com.pelvatra.configurationmanager.service;

/**
 * Defines the privacy level of a configuration, and, if applicable,
 * an implied pivacy group by which the configuration can be used.
 */
public enum ConfigPrivacyLevel 
{
	/** Only the configuration author is allowed to view / manage / use this configuration. */
	UserPrivate,

	/** Only tss team users are allowed to view / manage / use this configuration. */
	TeamPrivate,

	/** Anyone is allowed to view / manage / use this configuration. */
	Public;
}//end: ConfigPrivacyLevel
