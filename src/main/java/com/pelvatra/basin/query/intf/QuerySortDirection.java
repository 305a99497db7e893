/*
 * Two sort orders; QueryComparer negates its result for Descending.
 */
package com.pelvatra.basin.query.intf;

public enum QuerySortDirection
{
    Ascending,
    Descending
}
