/*
 * Each constant compares the query value x with a field value y, and every constant returns false
 * when either is null, NOT_EQUAL included. The ordering constants read from the field value's
 * side: GREATER_THAN is true when x < y, so a query value of 10 matches a field value of 12.
 */
package com.pelvatra.basin.query.intf;

public enum CriteriaQueryComparison {
    EQUAL {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    return x.equals(y);
	}

    },
    EQUAL_IGNORE_CASE {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    String first = x.toString();
	    String second = y.toString();
	    // Compares string forms, so Integer 42 matches a field value of "42".
	    return 0 == first.compareToIgnoreCase(second);

	}
    },

    CONTAINS {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    return x.equals(y);
	}

    },

    NOT_EQUAL {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    return !x.equals(y);
	}
    },

    GREATER_THAN {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    return x.compareTo(y) < 0;
	}
    },

    GREATER_THAN_OR_EQUAL {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    return x.compareTo(y) <= 0;
	}

    },
    LESS_THAN {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    return x.compareTo(y) > 0;
	}
    },

    LESS_THAN_OR_EQUAL {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    return x.compareTo(y) >= 0;
	}
    },

    /**
     * Case-insensitive, and both values must be Strings. Tests whether lookFor starts at index 0
     * or just after each space of the target.
     */
    LIKE {
	@SuppressWarnings("unchecked")
	boolean eval(Comparable x, Comparable y) {
	    if (x == null || y == null)
		return false;
	    String sVal = ((String) y).toLowerCase();
	    String lookFor = ((String) x).toLowerCase();
	    int spaceIndex = 0;
	    do {
		// With lookFor "smi" and target "john smith", index 0 fails; indexOf then finds the space
		// at 4, so index 5 is tried and matches. When no space remains, indexOf gives -1, the
		// index becomes 0 and the loop ends.
		if (sVal.startsWith(lookFor, spaceIndex))
		    return true;
		spaceIndex = sVal.indexOf(' ', spaceIndex) + 1;
	    } while (spaceIndex > 0);
	    return false;
	}
    };

    abstract boolean eval(Comparable x, Comparable y);
}
