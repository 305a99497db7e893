/*
 * Holds the clauses of one HQL or SQL query together with its positional parameter values, and
 * turns them into a Hibernate Query for a Session. Query classes fill in the where clause and
 * append to the live list returned by getQueryParameters; the caller supplies select, from, sort
 * and limit. getQueryString assembles the clauses. getHibernateQuery numbers each '?' and binds
 * parameters in list order, while getSQLQuery passes the text unchanged and registers result
 * entity classes.
 */
package com.pelvatra.basin.query.intf;

import java.util.LinkedList;
import java.util.List;

import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class HibernateQuery {
    public static final int NO_LIMIT = -1;

    public static final String SELECT = "SELECT ";
    public static final String FROM = "FROM ";
    public static final String WHERE = "WHERE ";
    public static final String ORDER_BY = "ORDER BY ";

    public HibernateQuery() {

    }

    /**
     * Only the where clause is set here. Field initializers run before this body, so the passed
     * list replaces the default empty one, and from, select and sort stay empty.
     */
    public HibernateQuery(String queryString, List<HibernateQueryParameter> queryParameters) {
	whereClause = queryString;
	this.queryParameters = queryParameters;
    }

    private int limit = NO_LIMIT;

    private String sort = "";

    private String selectClause = "";

    private String fromClause = "";

    private String whereClause = "";

    private List<HibernateQueryParameter> queryParameters = new LinkedList<HibernateQueryParameter>();

    public List<HibernateQueryParameter> getQueryParameters() {
	return queryParameters;
    }

    public void setQueryParameters(List<HibernateQueryParameter> queryParameters) {
	this.queryParameters = queryParameters;
    }

    public String getWhereClause() {
	return whereClause;
    }

    public void setWhereClause(String whereClause) {
	this.whereClause = whereClause;
    }

    /**
     * Produces e.g. "SELECT i FROM Item i WHERE age > ? ORDER BY name". FROM is always written
     * even when the from clause is empty, while an empty select, where or sort is left out.
     */
    protected String getQueryString() {
	StringBuilder queryString = new StringBuilder();
	if (selectClause != null && selectClause.length() > 0) {
	    queryString.append(SELECT);
	    queryString.append(selectClause);
	    queryString.append(' ');
	}
	queryString.append(FROM);
	queryString.append(fromClause);
	queryString.append(' ');
	if (whereClause != null && whereClause.length() > 0) {
	    queryString.append(WHERE);
	    queryString.append(whereClause);
	    queryString.append(' ');
	}
	if (sort != null && !sort.equals("")) {
	    queryString.append(ORDER_BY);
	    queryString.append(sort);
	}
	return queryString.toString();
    }

    /**
     * Positions start at 1 and follow list order, which must match the order of '?' in the where
     * clause.
     */
    private void setParameters(Query query) {
	int pos = 1;
	for (HibernateQueryParameter param : queryParameters) {
	    query.setParameter(pos, param.getParamValue());
	    pos++;
	}
    }

    private void setMaxResults(Query query) {
	// Only positive limits are applied, so NO_LIMIT and 0 both mean no limit.
	if (limit > 0) {
	    query.setMaxResults(limit);
	}
    }

    public Query getHibernateQuery(Session session) throws QueryException {
	Query query = null;
	// HQL takes numbered parameters only: the n-th '?' becomes ?n.
	StringBuilder hql = new StringBuilder();
	int pos = 1;
	// For example, "a > ? AND b = ?" becomes "a > ?1 AND b = ?2", the same positions setParameters
	// binds from the list.
	for (char c : getQueryString().toCharArray()) {
	    hql.append(c);
	    if (c == '?') {
		hql.append(pos++);
	    }
	}
	query = session.createQuery(hql.toString());
	setParameters(query);
	setMaxResults(query);
	return query;
    }

    public Query getSQLQuery(Session session, List<Class> entities) throws QueryException {
	SQLQuery query = null;
	query = session.createSQLQuery(getQueryString());
	setParameters(query);
	setMaxResults(query);
	for (Class entity : entities) {
	    query.addEntity(entity);
	}
	return query;
    }

    /**
     * Uses the same assembly as getQueryString, plus a trailing space after the sort and a LIMIT
     * suffix; this class never passes this text to Hibernate.
     */
    public String toString() {
	StringBuilder queryString = new StringBuilder();
	if (selectClause != null && selectClause.length() > 0) {
	    queryString.append(SELECT);
	    queryString.append(selectClause);
	    queryString.append(' ');
	}
	queryString.append(FROM);
	queryString.append(fromClause);
	queryString.append(' ');
	if (whereClause != null && whereClause.length() > 0) {
	    queryString.append(WHERE);
	    queryString.append(whereClause);
	    queryString.append(' ');
	}
	if (sort != null && !sort.equals("")) {
	    queryString.append(ORDER_BY);
	    queryString.append(sort);
	    queryString.append(' ');
	}

	if (limit > 0) {
	    queryString.append(" LIMIT ");
	    queryString.append(limit);
	}
	return queryString.toString();
    }

    public String getFromClause() {
	return fromClause;
    }

    public void setFromClause(String fromClause) {
	this.fromClause = fromClause;
    }

    public int getLimit() {
	return limit;
    }

    public void setLimit(int limit) {
	this.limit = limit;
    }

    public String getSort() {
	return sort;
    }

    public void setSort(String sort) {
	this.sort = sort;
    }

    public String getSelectClause() {
	return selectClause;
    }

    public void setSelectClause(String selectClause) {
	this.selectClause = selectClause;
    }

}
