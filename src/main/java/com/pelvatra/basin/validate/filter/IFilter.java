package com.pelvatra.basin.validate.filter;

/**
 * A filter interface, responsible for applying a filter
 * operation on field values.
 */
public interface IFilter
{
    /**
     * Returns true if the filter is to be applied to a fieldname/value combination
     * @param pFieldName The field name
     * @param pVal The value
     * @return True if the filter can be applied
     */
    public boolean isApplicable(String pFieldName, String pVal);

    /**
     * Apply the the filter on a fieldName, val combination
     * @param pFieldName The field name
     * @param pVal The value
     * @return The filtered value
     */
    public String applyFilter(String pFieldName, String pVal);
}
