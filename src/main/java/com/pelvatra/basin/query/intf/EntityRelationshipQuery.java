/*
 * Matches targets whose field holds the ID of a root entity or of any entity reached by following
 * child links a set number of levels down. fillEntities builds the ID set lazily, and match and
 * getHibernateQuery share it; getHibernateQuery emits the set as an IN condition. The field path
 * is resolved from the first matched target.
 */
package com.pelvatra.basin.query.intf;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("serial")
public abstract class EntityRelationshipQuery extends FieldReflector implements DataQuery {
    private boolean descriptorsRead = false;
    private Set<String> entities = null;

    public boolean match(Object target) throws QueryException {
	try {
	    if (entities == null) {
		fillEntities();
	    }
	    if (!descriptorsRead) {
		resolveDescriptors(target, getField());
		descriptorsRead = true;
	    }

	    Object obj = readValue(target);

	    // A list-valued field matches if any of its IDs is in the set; its elements must be
	    // Strings.
	    if (obj instanceof List) {
		@SuppressWarnings("unchecked")
		List<String> list = (List) obj;
		Iterator itr = list.iterator();
		while (itr.hasNext()) {
		    String listID = (String) itr.next();
		    if (entities.contains(listID)) {
			return true;
		    }
		}
		return false;
	    }

	    String entityID = (String) obj;
	    return entities.contains(entityID);
	}
	catch (Exception e) {
	    throw new QueryException("Error executing EntityRelationshipQuery for " + getField(), e);
	}
    }

    public abstract int getDepth();

    public abstract String getEntityID();

    public abstract Collection getChildEntityIDs(String entityID);

    public abstract String getField();

    public HibernateQuery getHibernateQuery() {
	if (entities == null) {
	    fillEntities();
	}
	return constructContainsQuery(getField(), entities);
    }

    private void fillEntities() {
	String id = getEntityID();
	entities = new HashSet<String>();
	entities.add(id);

	List lookup = new LinkedList();
	lookup.add(id);

	// Breadth-first expansion where each pass looks up only the IDs found on the previous pass.
	// For example, depth 2 with A→{B,C} and B→{D} yields {A,B,C,D}, and depth 0 keeps only the
	// root ID.
	for (int i = 0; i < getDepth(); i++) {
	    List found = new LinkedList();
	    Iterator lookupItr = lookup.iterator();
	    while (lookupItr.hasNext()) {
		String entityID = (String) lookupItr.next();
		Collection children = getChildEntityIDs(entityID);
		found.addAll(children);
		entities.addAll(children);
	    }
	    lookup = found;
	}
    }
}
