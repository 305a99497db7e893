package com.pelvatra.basin.query.intf;

import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Orders objects by one named field, read by reflection. The order is reversed when the direction
 * is Descending.
 */
public class QueryComparer extends FieldReflector implements Comparator
{
    private Logger mLog = Logger.getLogger(QueryComparer.class);

    private QuerySortDirection sortDirection;
    private String field;
    private boolean descriptorsRead = false;

    public QueryComparer(QuerySortDirection sortDirection, String field)
    {
        this.sortDirection = sortDirection;
        this.field = field;
    }

    /**
     * @see java.util.Comparator#compare(Object, Object)
     */
    public int compare(Object arg0, Object arg1)
    {
        // Descriptors are resolved once, from the first object compared, so later objects are read
        // with them too.
        if (!descriptorsRead)
        {
            this.resolveDescriptors(arg0, field);
            descriptorsRead = true;
        }

        try
        {
            Comparable x = (Comparable) readValue(arg0);
            Comparable y = (Comparable) readValue(arg1);
            int val;
            if (x == null || y == null) {
                // Null values order before non-null ones.
                val = (x == null) ? ((y == null) ? 0 : -1) : 1;
            } else {
                val = x.compareTo(y);
            }
            if (sortDirection == QuerySortDirection.Descending) {
                val = -val;
            }
            return val;
        }
        catch (ClassCastException e)
        {
            // Values that are not mutually comparable are reported to the caller.
            throw e;
        }
        catch (Exception e)
        {
            // Any other failure reading the values is logged and the pair is treated as equal.
            mLog.error(String.format("Error comparing %1$s and %2$s", arg0.toString(), arg1.toString()), e);
        }

        return 0;
    }
}
