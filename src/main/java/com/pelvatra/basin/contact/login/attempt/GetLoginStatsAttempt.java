/*
 * Queries ts_entry_version for per-submitter statistics: the latest submitted_date and the number
 * of rows for each submitter_id. The filters are one submitter ID and a date range that includes
 * fromDate and excludes toDate. The base SQLQueryAttempt gets the select, a map from condition
 * prefixes to values, and a trailing group by clause.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.query.attempt.SQLQueryAttempt;
import com.pelvatra.util.Iterators;

import java.sql.Timestamp;
import java.util.Map;

public class GetLoginStatsAttempt extends SQLQueryAttempt<Map<String, Object>> {

	private static final String SQL = "select submitter_id as \"LoginID\", "
			+ "max(submitted_date) as \"LastSubmission\", "
			+ " count(*) as \"ContentCount\" from ts_entry_version ";

	public GetLoginStatsAttempt(String loginID, Timestamp fromDate,	Timestamp toDate) {
		// Each map key ends with its comparison operator, so submitted_date>= and submitted_date<
		// make the range half-open.
		super(SQL, Iterators.toMap("submitter_id=", loginID,
				"submitted_date>=", fromDate,
				"submitted_date<", toDate),
				"group by submitter_id");
	}

}
