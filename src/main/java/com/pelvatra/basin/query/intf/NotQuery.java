/*
 * Negates one subquery: match inverts its result, and the HQL wraps its where clause as NOT (...)
 * while keeping its parameters. With no subquery, every target matches and an empty query is
 * returned.
 */
package com.pelvatra.basin.query.intf;

@SuppressWarnings("serial")
public abstract class NotQuery extends UnaryQuery implements DataQuery {

    public static final String NOT = "NOT";

    public boolean match(Object target) throws QueryException {
	DataQuery query = getQuery();
	if (query != null) {
	    return !query.match(target);
	}
	return true;
    }

    public HibernateQuery getHibernateQuery() {
	DataQuery query = getQuery();
	if (query != null) {
	    HibernateQuery subquery = query.getHibernateQuery();
	    subquery.setWhereClause(NOT + " (" + subquery.getWhereClause() + ")");
	    return subquery;
	}
	return new HibernateQuery();
    }
}
