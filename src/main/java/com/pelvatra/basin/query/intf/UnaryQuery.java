/*
 * Holds up to six alternative sub-filters behind abstract getters. validate rejects more than one
 * being set, and getQuery returns whichever one is set, or null when none is.
 */
package com.pelvatra.basin.query.intf;

public abstract class UnaryQuery
{
    protected void validate() throws QueryValidationException
    {
        // Counts the sub-filters that are set. For example, an AND and an OR query both present
        // give a count of 2 and fail, while none present passes.
        int filters = 0;

        if (getNotQuery() != null)
            filters++;
        if (getAndQuery() != null)
            filters++;
        if (getOrQuery() != null)
            filters++;
        if (getCriteriaQuery() != null)
            filters++;
        if (getEntityRelationshipQuery() != null)
            filters++;
        if (getIDListQuery() != null)
            filters++;

        // check for valid individual filter construction
        if (filters > 1)
            throw new QueryValidationException(String.valueOf(filters) + " filters found. Unary filters must contain 0 or 1 subfilters");
    }

    /**
     * Without a prior validate call and with several sub-filters set, the first in this order
     * wins: NOT, AND, OR, criteria, entity relationship, ID list. A null result is treated as
     * match-all by QueryWrapper.match.
     */
    public DataQuery getQuery()
    {
        // return the first sub-filter that is set
        if (getNotQuery() != null)
            return getNotQuery();
        else if (getAndQuery() != null)
            return getAndQuery();
        else if (getOrQuery() != null)
            return getOrQuery();
        else if (getCriteriaQuery() != null)
            return getCriteriaQuery();
        else if (getEntityRelationshipQuery() != null)
            return getEntityRelationshipQuery();
        else if (getIDListQuery() != null)
            return getIDListQuery();
        else
            return null;
    }

    protected abstract NotQuery getNotQuery();
    protected abstract AndQuery getAndQuery();
    protected abstract OrQuery getOrQuery();
    protected abstract CriteriaQuery getCriteriaQuery();
    protected abstract EntityRelationshipQuery getEntityRelationshipQuery();
    protected abstract IDListQuery getIDListQuery();
}
