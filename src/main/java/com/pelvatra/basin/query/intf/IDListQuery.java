/*
 * Matches targets whose field value, or any element of a collection-valued field, is among the IDs
 * from getList, and renders the same IDs as an IN condition. The ID set is built once and shared
 * by both paths.
 */
package com.pelvatra.basin.query.intf;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@SuppressWarnings("serial")
public abstract class IDListQuery extends FieldReflector implements DataQuery {

    private Set<String> idSet = null;
    private boolean descriptorsRead = false;

    public boolean match(Object target) throws QueryException {
	if (idSet == null) {
	    idSet = new HashSet(getList());
	}

	// Runs outside the try, so a bad field path escapes as QueryValidationException rather than
	// being wrapped in QueryException.
	if (!descriptorsRead) {
	    resolveDescriptors(target, getField());
	    descriptorsRead = true;
	}

	try {
	    Object obj = readValue(target);

	    if (obj instanceof Iterable) {
		@SuppressWarnings({ "unchecked", "unused" })
		Iterable<Object> list = (Iterable) obj;
		@SuppressWarnings("unchecked")
		Iterator<Object> itr = list.iterator();
		while (itr.hasNext()) {
		    Object object = itr.next();
		    // Lookup uses equals against a set of Strings, so field values of another type, such
		    // as a Long, never match.
		    if (idSet.contains(object)) {
			return true;
		    }
		}
		return false;
	    }

	    Object id = obj;
	    return idSet.contains(id);
	}
	catch (Exception e) {
	    throw new QueryException(String.format("Error reading id from %1$s for %2$s", target.toString(), getField()), e);
	}
    }

    protected abstract List<String> getList();

    protected abstract String getField();

    public HibernateQuery getHibernateQuery() {
	if (idSet == null) {
	    idSet = new HashSet(getList());
	}

	return constructContainsQuery(getField(), idSet);
    }
}
