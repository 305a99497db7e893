/*
 * Resolves a dotted property path such as "owner.name" into a chain of JavaBeans
 * PropertyDescriptors and reads that path from objects. Subclasses call resolveDescriptors once
 * with a sample object before any readValue(target). A LIST segment marks a collection: resolution
 * walks into its first element, and reading maps the rest of the path over every element and
 * returns a list. constructContainsQuery renders a set of values as an IN condition.
 */
package com.pelvatra.basin.query.intf;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class FieldReflector {
    protected static final Object[] EMPTY_OBJECT = new Object[] {};

    private static final Logger mLog = Logger.getLogger(FieldReflector.class);

    private static final String LIST = "LIST";
    /**
     * LIST_DESCRIPTOR is only an identity marker compared with ==; readValue returns before ever
     * invoking it.
     */
    private static final Object LIST_OBJECT = new Object();
    private static PropertyDescriptor LIST_DESCRIPTOR = null;
    static {
	try {
	    LIST_DESCRIPTOR = new PropertyDescriptor("toString", LIST_OBJECT.getClass(), "toString", null);
	} catch (Exception e) {
	    throw new QueryValidationException(e);
	}
    }

    protected List<PropertyDescriptor> descriptors;

    protected void resolveDescriptors(Object root, String path) {
	Object current = root;
	String fullField = path;
	int index = -1;
	descriptors = new LinkedList<PropertyDescriptor>();
	while ((index = fullField.indexOf(".")) != -1) {
	    try {
		String field = fullField.substring(0, index);

		fullField = fullField.substring(index + 1);

		if (field.equals(LIST)) {
		    descriptors.add(LIST_DESCRIPTOR);
		    @SuppressWarnings("unchecked")
		    Iterable<Object> iterable = (Iterable) current;
		    Iterator<Object> itr = iterable.iterator();
		    // Later segments are resolved against the list's first element, so a list that is
		    // empty at resolution time fails.
		    if (itr.hasNext()) {
			current = itr.next();
		    } else {
			throw new QueryValidationException("Could not find an object in the list");
		    }
		} else {
		    PropertyDescriptor descriptor = new PropertyDescriptor(field, current.getClass());
		    descriptors.add(descriptor);
		    current = descriptor.getReadMethod().invoke(current, EMPTY_OBJECT);
		}
	    } catch (Exception ie) {
		mLog.error(ie.getMessage(), ie);
		throw new QueryValidationException("Error getting field " + fullField + " from " + current.getClass()
			+ ". Check your field name and class definition");
	    }
	}
	try {
	    PropertyDescriptor descriptor = null;
	    // toString and intValue are described with an explicit read method and no write method,
	    // since they do not follow getter naming.
	    if (fullField.equals("toString") || fullField.equals("intValue")) {
		descriptor = new PropertyDescriptor(fullField, current.getClass(), fullField, null);
	    } else {
		descriptor = new PropertyDescriptor(fullField, current.getClass());
	    }
	    descriptors.add(descriptor);
	} catch (IntrospectionException ie) {
	    mLog.error(ie.getMessage(), ie);
	    throw new QueryValidationException("Error getting field " + fullField + " from " + current.getClass()
		    + ". Check your field name and class definition");
	}
    }

    protected Object readValue(Object target) throws IllegalArgumentException, IllegalAccessException,
	    InvocationTargetException {
	return readValue(target, descriptors);
    }

    protected Object readValue(Object root, List descriptors) throws IllegalArgumentException, IllegalAccessException,
	    InvocationTargetException {
	Object current = root;
	Iterator iterator = descriptors.iterator();
	int cur = 0;
	while (iterator.hasNext()) {
	    PropertyDescriptor descriptor = (PropertyDescriptor) iterator.next();

	    // The remaining descriptors are applied to each element. For example, [contacts, LIST,
	    // name] on an owner returns the names of all contacts, and a second LIST yields nested
	    // lists.
	    if (descriptor == LIST_DESCRIPTOR) {
		Iterable iterable = (Iterable) current;
		List<Object> values = new LinkedList();
		for (Object object : iterable) {
		    values.add(readValue(object, descriptors.subList(cur + 1, descriptors.size())));
		}
		return values;
	    }

	    current = descriptor.getReadMethod().invoke(current, EMPTY_OBJECT);
	    cur++;
	}
	return current;
    }

    protected HibernateQuery constructContainsQuery(String field, Iterable matches) {
	HibernateQuery hq = new HibernateQuery();

	// The IN clause is only written when there is at least one match
	boolean firstDone = false;
	StringBuilder builder = new StringBuilder();
	// Parameters are added in the same iteration order as the '?' marks, e.g. matches {a, b} give
	// "field IN ( ?,? )" bound to a, then b.
	for (Object val : matches) {
	    if (firstDone) {
		builder.append(',');
	    }
	    else {
		builder.append(field);
		builder.append(' ');
		builder.append(CriteriaQuery.S_CONTAINS);
		builder.append(' ');
		builder.append("( ");
		firstDone = true;
	    }
	    builder.append(CriteriaQuery.POSITIONAL_PARAMETER);
	    hq.getQueryParameters().add(new HibernateQueryParameter(val));
	}
	if (firstDone) {
	    builder.append(" )");
	    hq.setWhereClause(builder.toString());
	}
	return hq;
    }

}
