/*
 * Tests one field against one value, either in memory through match or as an HQL fragment through
 * getHibernateQuery. match resolves the dotted field path through FieldReflector, caches the
 * subclass's CriteriaQueryComparison, and compares the query value with the field value read from
 * each target. getHibernateQuery builds the where text from the operator string of
 * getStringComparer instead, so those two subclass answers must describe the same test.
 */
package com.pelvatra.basin.query.intf;

import java.util.Date;
import java.util.Iterator;

public abstract class CriteriaQuery extends FieldReflector implements DataQuery {
    public static final String S_EQUALS = "=";
    public static final String S_EQUALS_IGNORE_CASE = "= UPPER";
    public static final String S_NOT_EQUAL = "<>";
    public static final String S_GREATER_THAN = ">";
    public static final String S_GREATER_THAN_OR_EQUALS = ">=";
    public static final String S_LESS_THAN = "<";
    public static final String S_LESS_THAN_OR_EQUAL = "<=";
    public static final String S_LIKE = "LIKE";
    public static final String S_CONTAINS = "IN";

    private boolean foundComparison = false;
    private CriteriaQueryComparison comparison;
    private boolean descriptorsRead = false;

    /**
     * Values that parse as integers are compared as integers, all others as
     * strings
     */
    public boolean match(Object target) throws QueryException {
	try {
	    // Descriptors are resolved once from the first target's classes and then reused, so later
	    // targets must have the same property types.
	    if (!descriptorsRead) {
		resolveDescriptors(target, getField());
		descriptorsRead = true;
	    }
	    if (!foundComparison) {
		comparison = getComparer();
		foundComparison = true;
	    }

	    Object obj = readValue(target);
	    Comparable x = getValue();
	    try {
		// "42" becomes Integer 42 before comparing, while "4.2" or "abc" stay Strings.
		x = Integer.parseInt(getValue());
	    } catch (Exception ignore) {

	    }

	    // A collection value, such as one a LIST path segment yields, matches if any element
	    // passes; an empty one never matches.
	    if (obj instanceof Iterable) {
		@SuppressWarnings({ "unchecked", "unused" })
		Iterable<Comparable> list = (Iterable) obj;
		@SuppressWarnings("unchecked")
		Iterator<Comparable> itr = list.iterator();
		while (itr.hasNext()) {
		    @SuppressWarnings("unused")
		    Comparable comparable = itr.next();
		    if (comparison.eval(x, comparable)) {
			return true;
		    }
		}
		return false;
	    }

	    @SuppressWarnings("unchecked")
	    Comparable val = (Comparable) obj;
	    return comparison.eval(x, val);
	} catch (QueryValidationException qe) {
	    // Path errors keep the QueryValidationException type; every other failure becomes a plain
	    // QueryException.
	    throw new QueryValidationException("Error querying for " + getField(), qe);
	} catch (Exception e) {
	    throw new QueryException("Error querying for " + getField(), e);
	}
    }

    public abstract CriteriaQueryComparison getComparer();

    public abstract String getField();

    public abstract String getStringComparer();

    public abstract String getValue();

    public static final String UPPER = "UPPER";

    public HibernateQuery getHibernateQuery() {
	HibernateQuery query = new HibernateQuery();

	Object val = getValue();
	if (val instanceof Iterable) {
	    @SuppressWarnings("unchecked")
	    Iterable list = (Iterable) val;

	    if (comparison == CriteriaQueryComparison.CONTAINS) {
		return constructContainsQuery(getField().toString(), list);
	    }
	    addField(query);
	    addQueryParameter(query, list.iterator().next());

	}
	else {
	    addField(query);
	    addQueryParameter(query, val);
	}
	return query;
    }

    private void addQueryParameter(HibernateQuery query, Object val) {
	String comparer = getStringComparer();
	// The trailing % makes a prefix match, e.g. "smi" is bound as "smi%".
	if (comparer.equals(S_LIKE)) {
	    query.getQueryParameters().add(new HibernateQueryParameter(val.toString() + '%'));
	}
	else {
	    String field = getField();
	    // If the field name contains "date" in any case and the value parses as a long, the value
	    // is bound as a Date of those epoch milliseconds; otherwise it is bound unchanged.
	    if (field.toLowerCase().indexOf("date") != -1) {
		long date = Long.MIN_VALUE;
		try {
		    date = Long.parseLong(val.toString());
		} catch (Exception e) {

		}
		if (date != Long.MIN_VALUE) {
		    val = new Date(date);
		}
	    }

	    query.getQueryParameters().add(new HibernateQueryParameter(val));
	}
    }

    /**
     * Builds the where fragment around one positional parameter. With field name, LIKE gives
     * "UPPER(name) LIKE UPPER(?)". "= UPPER" gives "UPPER(name) = UPPER (?)" because the operator
     * string already holds UPPER. IN gives "name IN ( ? )" and > gives "name > ?".
     */
    private void addField(HibernateQuery hq) {
	StringBuilder builder = new StringBuilder();
	String comparer = getStringComparer();

	if (comparer.equals(S_LIKE) || comparer.equals(S_EQUALS_IGNORE_CASE)) {
	    builder.append(UPPER);
	    builder.append('(');
	}
	builder.append(getField().toString());
	if (comparer.equals(S_LIKE) || comparer.equals(S_EQUALS_IGNORE_CASE)) {
	    // append a right parn for upper around field name
	    builder.append(')');
	}
	// Append a space after the field name
	builder.append(' ');

	builder.append(comparer);
	builder.append(' ');
	if (comparer.equals(S_CONTAINS)) {
	    builder.append("( ");
	}

	// only like comparisons add UPPER before the parameter
	if (comparer.equals(S_LIKE) || comparer.equals(S_EQUALS_IGNORE_CASE)) {
	    if (comparer.equals(S_LIKE)) {
		builder.append(UPPER);
	    }
	    builder.append('(');
	}
	builder.append(POSITIONAL_PARAMETER);
	if (comparer.equals(S_CONTAINS)) {
	    builder.append(" )");
	}

	if (comparer.equals(S_LIKE) || comparer.equals(S_EQUALS_IGNORE_CASE)) {
	    // close the paren opened around the parameter
	    builder.append(')');
	}
	hq.setWhereClause(builder.toString());
    }

}
