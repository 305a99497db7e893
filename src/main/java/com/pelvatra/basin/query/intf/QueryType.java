package com.pelvatra.basin.query.intf;

/**
 * Type of query to execute
 */
public enum QueryType
{
    /**
     * Query run against the cached items
     */
    Cache,
    /**
     * Both Hibernate types take the non-cache path in QueryExecutor.execute.
     */
    Hibernate_HQL,
    Hibernate_SQL
}
