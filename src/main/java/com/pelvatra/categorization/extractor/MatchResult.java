package com.pelvatra.categorization.extractor;

/**
 * Outcome of feeding one document token to a Name.
 */
public enum MatchResult {
	/** failed to match */
	Mismatch,
	/** partial match */
	GettingWarmer,
	/** almost there*/
	NearMatch,
	/** complete match */
	FullMatch
}
