package com.pelvatra.basin.relationship.valid.cache;

/**
 * Comparator class for sorting valid relationship objects by their legal type IDs. <BR>
 * <BR>
 */
public class ValidRelationshipIDComparator implements java.util.Comparator
{

	/**
	 * Compares the legal type IDs of 2 <code>TSSLegalType</code> objects.
	 * 
	 * @param o1
	 * @param o2
	 * @return an int < 0 if o1 comes before o2, and 0 if they're the same, or > 0 if o1 comes after o2.
	 */
	@Override
	public int compare(Object o1, Object o2)
	{
		com.pelvatra.basin.encoding.TSSLegalType n1 = (com.pelvatra.basin.encoding.TSSLegalType) o1;
		com.pelvatra.basin.encoding.TSSLegalType n2 = (com.pelvatra.basin.encoding.TSSLegalType) o2;
		// Orders by legal type id using String.compareTo, so ordering is case-sensitive by
		// character code; for example "B" sorts before "a".
		return n1.getLegalTypeID().compareTo(n2.getLegalTypeID());
	}
}
