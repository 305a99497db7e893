package com.pelvatra.basin.query.intf;

public interface DataQuery {
    /**
     * Placeholder every generated where clause uses. Values are bound in their order of
     * appearance.
     */
    public static final String POSITIONAL_PARAMETER = "?";

    /**
     * Determine if a subject object is matching this query
     * 
     * @param subject
     *            The subject to match
     * @return True if the subject matches this query
     * @throws QueryException
     */
    public boolean match(Object subject) throws QueryException;

    public HibernateQuery getHibernateQuery();
}
