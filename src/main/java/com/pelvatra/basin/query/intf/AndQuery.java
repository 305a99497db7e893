/*
 * Matches a target only when every subquery yielded by MultipleQuery's iteration matches, and
 * renders them as one HQL condition joined by AND.
 */
package com.pelvatra.basin.query.intf;

import java.util.Iterator;

@SuppressWarnings("serial")
public abstract class AndQuery extends MultipleQuery implements DataQuery {
    public static final String AND = "AND";

    public boolean match(Object target) throws QueryException {
	boolean match = true;
	Iterator itr = iterator();
	// Stops at the first failing subquery; with no subqueries the result stays true.
	while (match && itr.hasNext()) {
	    DataQuery filter = (DataQuery) itr.next();
	    match = match && filter.match(target);
	}
	return match;
    }

    public HibernateQuery getHibernateQuery() {
	return getConjunctionQuery(AND);
    }
}
