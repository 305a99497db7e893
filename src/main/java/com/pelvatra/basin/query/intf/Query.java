/*
 * Routes a query to one of nine abstract handlers, chosen by the data type string the wrapper
 * reports. The wrapper is fixed at construction and passed unchanged to whichever handler is
 * picked, and subclasses supply the handlers. Validation failures reach the caller as they are,
 * while any other handler failure is wrapped in a QueryException.
 */
package com.pelvatra.basin.query.intf;

public abstract class Query
{
    public static final String CONTACT = "CONTACT";
    public static final String ENTITY = "ENTITY";
    public static final String ENTITY_DETAILS = "ENTITY_DETAILS";
    public static final String ENTITY_TYPE = "ENTITY_TYPE";
    public static final String ENTRY = "ENTRY";
    public static final String ENTRY_TYPE = "ENTRY_TYPE";
    public static final String LEGAL_TYPE = "LEGAL_TYPE";
    public static final String NOTIFICATION = "NOTIFICATION";
    public static final String RELATIONSHIP = "RELATIONSHIP";
    public static final String RELATIONSHIP_TYPE = "RELATIONSHIP_TYPE";


    public Query(QueryWrapper wrapper)
    {
        this.wrapper = wrapper;
    }

    private QueryWrapper wrapper;


    public QueryResult execute() throws QueryException
    {
        try
        {
            // The match is exact and case sensitive, so "ENTRY" is dispatched while "entry" falls
            // through to the validation error. A null type makes equals throw a
            // NullPointerException, which the generic catch below wraps in a QueryException.
            String type = wrapper.getDataType();
            if (type.equals(CONTACT))
                return contactQuery(wrapper);
            else if (type.equals(ENTITY))
                return entityQuery(wrapper);
            else if (type.equals(ENTITY_DETAILS))
                return entityDetailsQuery(wrapper);
            else if (type.equals(ENTITY_TYPE))
                return entityTypeQuery(wrapper);
            else if (type.equals(ENTRY))
                return entryQuery(wrapper);
            else if (type.equals(ENTRY_TYPE))
                return entryTypeQuery(wrapper);
            else if (type.equals(LEGAL_TYPE))
                return legalTypeQuery(wrapper);
            else if (type.equals(NOTIFICATION))
                return notificationQuery(wrapper);
            else if (type.equals(RELATIONSHIP_TYPE))
                return relationshipTypeQuery(wrapper);
            else
                throw new QueryValidationException("Invalid data type specified: " + type);
        }
        catch (QueryValidationException qe)
        {
            // QueryValidationException is unchecked, so the Exception clause below would otherwise
            // wrap it. Rethrowing it here keeps bad input apart from execution errors, and Java
            // requires this narrower clause to come before the general one.
            throw qe;
        }
        catch (Exception e)
        {
            // Checked handler failures, and unchecked ones other than validation errors, are
            // wrapped so callers only ever see QueryException or QueryValidationException.
            throw new QueryException(e);
        }
    }

    /**
     * Each handler gets the same wrapper held by this instance and may throw any exception, which
     * execute converts as described above.
     */
    protected abstract QueryResult contactQuery(QueryWrapper wrapper) throws Exception;
    protected abstract QueryResult entityQuery(QueryWrapper wrapper) throws Exception;
    protected abstract QueryResult entityDetailsQuery(QueryWrapper wrapper) throws Exception;
    protected abstract QueryResult entityTypeQuery(QueryWrapper wrapper) throws Exception;
    protected abstract QueryResult entryQuery(QueryWrapper wrapper) throws Exception;
    protected abstract QueryResult entryTypeQuery(QueryWrapper wrapper) throws Exception;
    protected abstract QueryResult legalTypeQuery(QueryWrapper wrapper) throws Exception;
    protected abstract QueryResult notificationQuery(QueryWrapper wrapper) throws Exception;
    protected abstract QueryResult relationshipTypeQuery(QueryWrapper wrapper) throws Exception;
}
