/*
 * Adapts an encoded TSSAndQuery to the AndQuery model. Each getter walks one kind of encoded child
 * query and wraps every entry in its matching Impl class. Nested And, Or and Not children are
 * wrapped the same way, so a whole query tree is adapted level by level as it is read. Every call
 * builds new wrapper objects, in the same order as the encoded list.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSAndQuery;
import com.pelvatra.basin.encoding.TSSCriteriaQuery;
import com.pelvatra.basin.encoding.TSSEntityRelationshipQuery;
import com.pelvatra.basin.encoding.TSSIDListQuery;
import com.pelvatra.basin.encoding.TSSNotQuery;
import com.pelvatra.basin.encoding.TSSOrQuery;
import com.pelvatra.basin.query.intf.AndQuery;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class AndQueryImpl extends AndQuery {
	
	private TSSAndQuery tssQuery;
	
	public AndQueryImpl(TSSAndQuery filter) {
		tssQuery = filter;
	}

	@Override
	public Collection getAndQueries() {
		// The returned list is new on each call. Adding to it or removing from it does not change
		// the encoded query.
		List queries = new LinkedList();
		Collection<TSSAndQuery> tssqueries = tssQuery.getTSSAndQueryAsReference();
		for(TSSAndQuery filter:tssqueries) {
			// The nested AND is wrapped here, but its own children are only wrapped when its
			// getters are called.
			queries.add(new AndQueryImpl(filter));
		}
		return queries;
	}

	@Override
	public Collection getOrQueries() {
		List queries = new LinkedList();
		Collection<TSSOrQuery> tssqueries = tssQuery.getTSSOrQueryAsReference();
		for(TSSOrQuery filter:tssqueries) {
			queries.add(new OrQueryImpl(filter));
		}
		return queries;
	}

	@Override
	public Collection getNotQueries() {
		List queries = new LinkedList();
		Collection<TSSNotQuery> tssqueries = tssQuery.getTSSNotQueryAsReference();
		for(TSSNotQuery filter:tssqueries) {
			queries.add(new NotQueryImpl(filter));
		}
		return queries;
	}

	@Override
	public Collection getCriteriaQueries() {
		List queries = new LinkedList();
		Collection<TSSCriteriaQuery> tssqueries = tssQuery.getTSSCriteriaQueryAsReference();
		for(TSSCriteriaQuery filter:tssqueries) {
			queries.add(new CriteriaQueryImpl(filter));
		}
		return queries;
	}

	@Override
	public Collection getEntityRelationshipQueries() {
		List queries = new LinkedList();
		Collection<TSSEntityRelationshipQuery> tssqueries = tssQuery.getTSSEntityRelationshipQueryAsReference();
		for(TSSEntityRelationshipQuery filter:tssqueries) {
			queries.add(new EntityRelationshipQueryImpl(filter));
		}
		return queries;
	}

	@Override
	public Collection getIDListQueries() {
		List queries = new LinkedList();
		Collection<TSSIDListQuery> tssqueries = tssQuery.getTSSIDListQueryAsReference();
		for(TSSIDListQuery filter:tssqueries) {
			queries.add(new IDListQueryImpl(filter));
		}
		return queries;
	}

}
