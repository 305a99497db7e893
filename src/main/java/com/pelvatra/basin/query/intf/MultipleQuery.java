/*
 * Chains subqueries from six subclass-supplied collections into one iteration, and joins their
 * where fragments with a conjunction word for subclasses such as AndQuery. The iterator visits
 * AND, OR, NOT, criteria, relationship and ID-list queries in that order.
 */
package com.pelvatra.basin.query.intf;

import java.util.Collection;
import java.util.Iterator;

@SuppressWarnings("serial")
public abstract class MultipleQuery implements Iterable<DataQuery> {

    public abstract Collection<DataQuery> getAndQueries();

    public abstract Collection<DataQuery> getOrQueries();

    public abstract Collection<DataQuery> getNotQueries();

    public abstract Collection<DataQuery> getCriteriaQueries();

    public abstract Collection<DataQuery> getEntityRelationshipQueries();

    public abstract Collection<DataQuery> getIDListQueries();

    public Iterator<DataQuery> iterator() {
	return new Itr();
    }

    class Itr implements Iterator<DataQuery> {

	private static final int BEGIN = 0;
	private static final int AND = 1;
	private static final int OR = 2;
	private static final int NOT = 3;
	private static final int CRITERIA = 4;
	private static final int REL = 5;
	private static final int ID = 6;

	private int filter = BEGIN;
	private Iterator<DataQuery> itr = null;

	public boolean hasNext() {
	    // Cases fall through without break: an exhausted collection switches to the next one's
	    // iterator and checks it at once, so empty collections are skipped. next must follow
	    // hasNext, since itr is null until the first hasNext call.
	    switch (filter) {
	    case BEGIN:
		itr = getAndQueries().iterator();
		filter = AND;
	    case AND:
		if (itr.hasNext()) {
		    return true;
		}
		itr = getOrQueries().iterator();
		filter = OR;
	    case OR:
		if (itr.hasNext()) {
		    return true;
		}
		itr = getNotQueries().iterator();
		filter = NOT;
	    case NOT:
		if (itr.hasNext()) {
		    return true;
		}
		itr = getCriteriaQueries().iterator();
		filter = CRITERIA;
	    case CRITERIA:
		if (itr.hasNext()) {
		    return true;
		}
		itr = getEntityRelationshipQueries().iterator();
		filter = REL;
	    case REL:
		if (itr.hasNext()) {
		    return true;
		}
		itr = getIDListQueries().iterator();
		filter = ID;
	    case ID:
		return itr.hasNext();
	    default:
		throw new QueryValidationException("Multiple filter could not find next filter");
	    }
	}

	public DataQuery next() {
	    return itr.next();
	}

	public void remove() {
	    throw new RuntimeException("Not implemented");
	}
    }

    protected HibernateQuery getConjunctionQuery(String conjuction) {
	HibernateQuery query = new HibernateQuery();
	StringBuilder builder = new StringBuilder();
	boolean firstDone = false;
	// Subquery parameters are appended in iteration order, matching their '?' order in the text.
	// For example, "a = ?" and "b > ?" with AND give "((a = ?) AND (b > ?))". With no subqueries
	// the where clause is empty.
	for (DataQuery subquery : this) {
	    HibernateQuery hq = subquery.getHibernateQuery();
	    if (firstDone) {
		builder.append(' ');
		builder.append(conjuction);
		builder.append(' ');
	    } else {
		builder.append('(');
		firstDone = true;
	    }
	    builder.append('(');
	    builder.append(hq.getWhereClause());
	    builder.append(')');
	    query.getQueryParameters().addAll(hq.getQueryParameters());
	}

	if (firstDone) {
	    builder.append(')');
	}
	query.setWhereClause(builder.toString());
	return query;
    }
}
