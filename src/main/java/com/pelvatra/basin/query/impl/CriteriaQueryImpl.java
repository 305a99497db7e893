/*
 * Adapts a TSSCriteriaQuery to the CriteriaQuery interface by reading its field, value and
 * comparison code on each call. The comparison code is mapped twice: to a CriteriaQueryComparison
 * by getComparer, and to operator text by getStringComparer. Both mappings treat a missing
 * comparison as equality and throw QueryValidationException for any code they do not list.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSCriteriaQuery;
import com.pelvatra.basin.encoding.types.TSSCriteriaQueryComparisonType;
import com.pelvatra.basin.query.intf.CriteriaQuery;
import com.pelvatra.basin.query.intf.CriteriaQueryComparison;
import com.pelvatra.basin.query.intf.QueryValidationException;

public class CriteriaQueryImpl extends CriteriaQuery {
	
	/**
	 * Every getter reads this object afresh, so it must be non-null before any getter is called;
	 * the constructor stores it without a check.
	 */
	private TSSCriteriaQuery tssQuery;
	
	public CriteriaQueryImpl(TSSCriteriaQuery filter) {
		tssQuery = filter;
	}
	
	/**
	 * Unknown codes throw QueryValidationException. A missing comparison means EQUAL.
	 */
	@Override
	public CriteriaQueryComparison getComparer() {
		TSSCriteriaQueryComparisonType comparison = tssQuery.getComparison();
		if(comparison!=null) {
			switch(comparison.getType()) {	
			case TSSCriteriaQueryComparisonType.EQUALS_TYPE:
				return CriteriaQueryComparison.EQUAL;
			case TSSCriteriaQueryComparisonType.NOTEQUAL_TYPE:
				return CriteriaQueryComparison.NOT_EQUAL;
			case TSSCriteriaQueryComparisonType.GREATERTHAN_TYPE:
				return CriteriaQueryComparison.GREATER_THAN;
			case TSSCriteriaQueryComparisonType.LESSTHAN_TYPE:
				return CriteriaQueryComparison.LESS_THAN;
			// Code 2 gives EQUAL here but "= UPPER" in getStringComparer. Keep the two switches in
			// step when codes are added.
			case TSSCriteriaQueryComparisonType.EQUALSIGNORECASE_TYPE:
				return CriteriaQueryComparison.EQUAL;
			case TSSCriteriaQueryComparisonType.CONTAINS_TYPE:
				return CriteriaQueryComparison.CONTAINS;
			case TSSCriteriaQueryComparisonType.LESSTHANOREQUAL_TYPE:
				return CriteriaQueryComparison.LESS_THAN_OR_EQUAL;
			case TSSCriteriaQueryComparisonType.GREATERTHANOREQUAL_TYPE:
				return CriteriaQueryComparison.GREATER_THAN_OR_EQUAL;
			case TSSCriteriaQueryComparisonType.LIKE_TYPE:
				return CriteriaQueryComparison.LIKE;
			default:
				// The message carries the comparison object's string form, not the bare code from
				// getType.
				throw new QueryValidationException("Invalid comparison: "+comparison);
			}
		} else {
			return CriteriaQueryComparison.EQUAL;
		}
	}

	@Override
	public String getField() {
		return tssQuery.getField();
	}

	@Override
	public String getValue() {
		return tssQuery.getValue();
	}

	/**
	 * The operator text per code, matching getComparer. Null gives "=".
	 */
	@Override
	public String getStringComparer() {
		// The cases must list the same codes as getComparer, or a code valid for one method throws
		// in the other.
		TSSCriteriaQueryComparisonType comparison = tssQuery.getComparison();
		if(comparison!=null) {
			switch(comparison.getType()) {	
			case TSSCriteriaQueryComparisonType.EQUALS_TYPE:
				return "=";
			case TSSCriteriaQueryComparisonType.NOTEQUAL_TYPE:
				return "<>";
			case TSSCriteriaQueryComparisonType.GREATERTHAN_TYPE:
				return ">";
			case TSSCriteriaQueryComparisonType.LESSTHAN_TYPE:
				return "<";
			case TSSCriteriaQueryComparisonType.EQUALSIGNORECASE_TYPE:
				return "= UPPER";
			case TSSCriteriaQueryComparisonType.CONTAINS_TYPE:
				// CONTAINS yields the text "IN" here, while getComparer returns
				// CriteriaQueryComparison.CONTAINS for the same code.
				return "IN";
			case TSSCriteriaQueryComparisonType.LESSTHANOREQUAL_TYPE:
				return "<=";
			case TSSCriteriaQueryComparisonType.GREATERTHANOREQUAL_TYPE:
				return ">=";
			case TSSCriteriaQueryComparisonType.LIKE_TYPE:
				return "LIKE";
			default:
				throw new QueryValidationException("Invalid comparison: "+comparison);
			}
		} else {
			// Matches getComparer's EQUAL for a null comparison, so both methods agree when no
			// comparison is set.
			return "=";
		}
	}
}
