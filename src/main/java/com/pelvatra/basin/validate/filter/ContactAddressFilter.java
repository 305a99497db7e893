package com.pelvatra.basin.validate.filter;

/**
 * A filter designed specifically for business and home address
 * fields.  It replaces all CR-LF entries with LF entries and
 * trims the result.
 */
public class ContactAddressFilter implements IFilter
{
    /**
     * @see com.pelvatra.basin.validate.filter.IFilter#isApplicable
     */
    @Override
    public boolean isApplicable(String pFieldName, String pVal)
    {
        boolean rVal = pFieldName.endsWith("BusinessAddress") ||
            pFieldName.endsWith("HomeAddress");
        // Null values are never applicable, so applyFilter can use the value without a null check.
        rVal = rVal && (pVal != null); 
        return rVal;
    }

    @Override
    public String applyFilter(String pFieldName, String pVal)
    {
        String rVal = null;
        // CR-LF pairs are collapsed before trimming; e.g. "1 Main St\r\nTown\r\n" becomes "1 Main
        // St\nTown".
        rVal = pVal.replaceAll("\r\n", "\n");
        rVal = rVal.trim();
        return rVal;
    }
}
