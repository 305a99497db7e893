package com.pelvatra.basin.query.intf;

import com.pelvatra.basin.BasinException;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Abstract class for executing some query against a set of data
 * using some execution component.
 */
public abstract class QueryExecutor<T>
{
    private QueryWrapper wrapper;

    public QueryExecutor(QueryWrapper wrapper)
    {
        this.wrapper = wrapper;
    }

    protected QueryWrapper getWrapper()
    {
        return this.wrapper;
    }

    /**
     * Cache queries filter the items from getItems in memory with the wrapper's query. Every other
     * type takes the Hibernate path, which is not passed this query.
     */
    public QueryResult execute() throws QueryException, BasinException
    {
        DataQuery query = getWrapper().getQuery();

        QueryResult result = null;

        if (this.getQueryType() == QueryType.Cache)
        {
            // Filtered results keep the iteration order of getItems. No sort or cap is applied on
            // either path here.
            List<T> results = doQuery(getItems(), query);
            result = createResult(results);
        }
        else
        {
            List<T> results = doHibernateQuery();
            result = createHibernateResults(results);
        }

        return result;
    }

    protected abstract List<T> doHibernateQuery() throws QueryException, BasinException;

    protected abstract QueryResult createHibernateResults(List<T> results) throws BasinException;

    protected List<T> doQuery(Collection<T> input, DataQuery query) throws QueryException
    {
        List<T> results = new LinkedList<T>();

        // run the query (as a predicate filter over all items)
        for (T t : input)
        {
            // a missing query matches every item
            if (query == null || query.match(t))
                results.add(t);
        }

        return results;
    }

    /**
     * A null sort leaves the list unchanged. Otherwise the list is sorted in place, so it must be
     * modifiable.
     */
    protected void sortResults(List<T> input, QuerySort sort)
    {
        if (sort != null)
        {
            Comparator c = sort.getComparer();
            Collections.sort(input, c);
        }
    }

    /**
     * Cap the result set if necessary
     *
     * @param input The results to cap
     * @param cap The maximum number of results
     * @return List<T> The capped list
     */
    protected List<T> capResults(List<T> input, int cap)
    {
        // cap the result set if necessary
        if (cap > 0 && input.size() > cap)
            return input.subList(0, cap);
        else
            return input;
    }

    public abstract QueryType getQueryType();

    protected abstract Collection<T> getItems() throws BasinException;

    protected abstract QueryResult createResult(List<T> results) throws BasinException;
}
