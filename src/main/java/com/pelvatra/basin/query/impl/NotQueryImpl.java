/*
 * Adapts an encoded TSSNotQuery to the NotQuery model. Each getter returns null when the encoded
 * query lacks that branch; otherwise it wraps the branch in its matching Impl class. Nested Not
 * branches wrap recursively.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSAndQuery;
import com.pelvatra.basin.encoding.TSSCriteriaQuery;
import com.pelvatra.basin.encoding.TSSEntityRelationshipQuery;
import com.pelvatra.basin.encoding.TSSIDListQuery;
import com.pelvatra.basin.encoding.TSSNotQuery;
import com.pelvatra.basin.encoding.TSSOrQuery;
import com.pelvatra.basin.query.intf.AndQuery;
import com.pelvatra.basin.query.intf.CriteriaQuery;
import com.pelvatra.basin.query.intf.EntityRelationshipQuery;
import com.pelvatra.basin.query.intf.IDListQuery;
import com.pelvatra.basin.query.intf.NotQuery;
import com.pelvatra.basin.query.intf.OrQuery;

public class NotQueryImpl extends NotQuery {
	
	private TSSNotQuery tssQuery;
	
	public NotQueryImpl(TSSNotQuery query) {
		tssQuery = query;
		// Runs after tssQuery is assigned, so any getter called during validation reads the
		// encoded query rather than null.
		validate();
	}

	@Override
	protected AndQuery getAndQuery() {
		TSSAndQuery query = tssQuery.getTSSAndQuery();
		return query==null?null:new AndQueryImpl(query);
	}

	@Override
	protected CriteriaQuery getCriteriaQuery() {
		TSSCriteriaQuery query = tssQuery.getTSSCriteriaQuery();
		return query==null?null:new CriteriaQueryImpl(query);
	}

	@Override
	protected EntityRelationshipQuery getEntityRelationshipQuery() {
		TSSEntityRelationshipQuery query = tssQuery.getTSSEntityRelationshipQuery();
		return query==null?null:new EntityRelationshipQueryImpl(query);
	}

	@Override
	protected NotQuery getNotQuery() {
		TSSNotQuery query = tssQuery.getTSSNotQuery();
		// A new wrapper is built on every call. Building it runs validate() on the nested NOT at
		// that moment.
		return query==null?null:new NotQueryImpl(query);
	}

	@Override
	protected OrQuery getOrQuery() {
		TSSOrQuery query = tssQuery.getTSSOrQuery();
		return query==null?null:new OrQueryImpl(query);
	}

	@Override
	protected IDListQuery getIDListQuery() {
		TSSIDListQuery query = tssQuery.getTSSIDListQuery();
		return query==null?null:new IDListQueryImpl(query);
	}

}
