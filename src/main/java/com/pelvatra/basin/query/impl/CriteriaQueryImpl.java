package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSCriteriaQuery;
import com.pelvatra.basin.encoding.types.TSSCriteriaQueryComparisonType;
import com.pelvatra.basin.query.intf.CriteriaQuery;
import com.pelvatra.basin.query.intf.CriteriaQueryComparison;
import com.pelvatra.basin.query.intf.QueryValidationException;

public class CriteriaQueryImpl extends CriteriaQuery {
	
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
			case 1:
				return CriteriaQueryComparison.EQUAL;
			case 3:
				return CriteriaQueryComparison.NOT_EQUAL;
			case 4:
				return CriteriaQueryComparison.GREATER_THAN;
			case 6:
				return CriteriaQueryComparison.LESS_THAN;
			// Code 2 gives EQUAL here but "= UPPER" in getStringComparer. Keep the two switches in
			// step when codes are added.
			case 2:
				return CriteriaQueryComparison.EQUAL;
			case 0:
				return CriteriaQueryComparison.CONTAINS;
			case 7:
				return CriteriaQueryComparison.LESS_THAN_OR_EQUAL;
			case 5:
				return CriteriaQueryComparison.GREATER_THAN_OR_EQUAL;
			case 8:
				return CriteriaQueryComparison.LIKE;
			default:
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
		TSSCriteriaQueryComparisonType comparison = tssQuery.getComparison();
		if(comparison!=null) {
			switch(comparison.getType()) {	
			case 1:
				return "=";
			case 3:
				return "<>";
			case 4:
				return ">";
			case 6:
				return "<";
			case 2:
				return "= UPPER";
			case 0:
				return "IN";
			case 7:
				return "<=";
			case 5:
				return ">=";
			case 8:
				return "LIKE";
			default:
				throw new QueryValidationException("Invalid comparison: "+comparison);
			}
		} else {
			return "=";
		}
	}
}
