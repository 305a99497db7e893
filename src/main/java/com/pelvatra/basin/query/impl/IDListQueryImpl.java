/*
 * Adapts an encoded TSSIDListQuery to the IDListQuery model by exposing its field and its ID list.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSIDListQuery;
import com.pelvatra.basin.query.intf.IDListQuery;

import java.util.LinkedList;
import java.util.List;

public class IDListQueryImpl extends IDListQuery {

	private TSSIDListQuery tssQuery;
	
	public IDListQueryImpl(TSSIDListQuery tssQuery) {
		this.tssQuery = tssQuery;
	}

	@Override
	protected List<String> getList() {
		// Copies the IDs into a new list, so a caller that changes the result does not change the
		// encoded query.
		return new LinkedList<>(tssQuery.getIDAsReference());
	}

	@Override
	protected String getField() {
		return tssQuery.getField();
	}
}
