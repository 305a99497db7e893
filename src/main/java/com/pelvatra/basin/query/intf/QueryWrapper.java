package com.pelvatra.basin.query.intf;

import com.pelvatra.basin.encoding.TSSSearchRequest;

/**
 * This class serves as the wrapper for a query and its settings.
 *
 */

public abstract class QueryWrapper extends UnaryQuery implements DataQuery
{
    /**
     * The login id of the user performing the query
     */
    private String loginID;

    public QueryWrapper()
    {
        super();
    }

    /**
     * Tests the supplied object against the filter expression and determines
     * whether the object matches.
     *
     * @param o The object to match
     * @return True iff the object matches
     * @throws QueryException Thrown if a query level error occurs
     */
    public boolean match(Object o) throws QueryException
    {
        // A wrapper with no sub-query matches every object, the same rule doQuery applies to a
        // null query.
        DataQuery query = getQuery();
        if (query != null)
            return query.match(o);
        else
            return true;
    }

    public HibernateQuery getHibernateQuery()
    {
        DataQuery query = getQuery();
        if (query != null)
            return query.getHibernateQuery();

        // With no sub-query, an empty HibernateQuery is returned instead of null.
        return new HibernateQuery();
    }

    public abstract DeltaQuery getDeltaQuery();

    public abstract boolean getFetchSurroundingData();

    public abstract TSSSearchRequest getSearchRequest();

    public abstract String getDataType();

    public abstract int getCap();

    public abstract QuerySort getSort();

    /**
     * Returns the user login id for the query invoker
     *
     * @return String The user login id
     */
    public String getLoginID()
    {
        return loginID;
    }

    /**
     * Sets the user login id for the query invoker
     *
     */
    public void setLoginID(String pLoginID)
    {
        loginID = pLoginID;
    }
}
