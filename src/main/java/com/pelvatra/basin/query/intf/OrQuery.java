package com.pelvatra.basin.query.intf;

import java.util.Iterator;

/**
 * Abstract class to wrap an OR compare expression
 */
public abstract class OrQuery extends MultipleQuery implements DataQuery
{
    /**
     * HQL Operator to indicate an or conditional
     */
    public static final String OR = "OR";

    /**
     * Attempts to match the supplied object to the query criteria.
     * Will return true if any of the sub-queries match the object.
     *
     * @param o The object to match
     * @return True iff the object matches
     * @throws QueryException Thrown if a query level error occurs
     */
    public boolean match(Object o) throws QueryException
    {
        Iterator itr = iterator();

        // Starts false, so an empty set of sub-queries never matches. The loop stops at the first
        // match, so later sub-queries are not evaluated.
        boolean match = false;
        while (!match && itr.hasNext())
        {
            DataQuery filter = (DataQuery)itr.next();

            match = match || filter.match(o);
        }

        return match;
    }

    public HibernateQuery getHibernateQuery()
    {
        return  getConjunctionQuery(OrQuery.OR);
    }
}
