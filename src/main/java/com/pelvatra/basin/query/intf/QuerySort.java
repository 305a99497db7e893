package com.pelvatra.basin.query.intf;

import java.util.Comparator;

/**
 * Base class for a querysort definition
 */
public abstract class QuerySort {
    /**
     * Sort Type: Ascending (Smallest to Largest)
     */
    public static final String ASCENDING = "ASC";

    /**
     * Sort Type: Descending (Largest to Smallest)
     */
    public static final String DESCENDING = "DESC";

    /**
     * Get the sort Field
     *
     * @return String Sort field
     */
    public abstract String getSortField();

    /**
     * Get the sort direction (asc / desc)
     *
     * @return QuerySortDirection Sort direction
     */
    public abstract QuerySortDirection getSortDirection();

    /**
     * Raw comparator used by QueryExecutor.sortResults. It must accept whatever element type the
     * sorted list holds.
     */
    public abstract Comparator getComparer();

}
