/*
 * Walks an object graph depth-first and collects each node the filter function accepts. Children
 * come from invoking a reflected no-argument method on each node. A parent is added before its
 * descendants. Any failure of that call makes the node a leaf.
 */
package com.pelvatra.util;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RecursiveFilter {



	private RecursiveFilterFunction filterFunction;

	private Method getIteratorMethod = null;

	public RecursiveFilter(Method iteratorMethod, RecursiveFilterFunction func) {

		this.filterFunction = func;

		this.getIteratorMethod = iteratorMethod;

	}

	public List find(Object head) {

		List nodes = new LinkedList();

		find_recursively(head,nodes);

		return nodes;

	}

	private void find_recursively(Object head,List lst) {

		if (filterFunction.matches(head)) {

			lst.add(head);

		}

		Iterator iter = null;

		try {

			iter = (Iterator) getIteratorMethod.invoke(head,

					new Object[0]);

			} catch (Exception exc) {

				// TODO: log

			}

		if (iter!=null) {

			while( iter.hasNext() ) {

				find_recursively( iter.next(), lst);

			}

		}

	}

}
