/*
 * Static argument checks that return normally when a value is acceptable and throw otherwise.
 * Overloads taking a GuardedOperation throw InvalidOperationException naming the operation; the
 * rest throw InvalidFieldException carrying the field name, type and a reason. String checks cover
 * null, empty, length and surrounding whitespace, and ID checks require a 32-character lowercase
 * hex string before any equality test.
 */
package com.pelvatra.basin.validate;

import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;

import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Guard {
    /**
     * Shorthands for the GuardedOperation values, for callers of the operation-aware overloads.
     */
    public static final GuardedOperation CREATE = GuardedOperation.Create;
    public static final GuardedOperation UPDATE = GuardedOperation.Update;
    public static final GuardedOperation DELETE = GuardedOperation.Delete;
    public static final GuardedOperation FIND = GuardedOperation.Find;
    public static void notNull(Object x, GuardedOperation operation,
                               String fieldName, String type) throws InvalidOperationException {
        // Same check as the five-argument form, with a default reason.
        notNull(x, operation, fieldName, type, "Should not be null");

    }
    public static void notNull(Object x, GuardedOperation operation,
                               String fieldName,
                               String type,
                               String reason) throws InvalidOperationException {
        if (x == null) {
            throw new InvalidOperationException(operation, type, fieldName, reason);
        }
    }

    /**
     * Field-level form: a null throws InvalidFieldException rather than InvalidOperationException.
     */
    public static void notNull(Object x, String fieldName, String type) throws InvalidFieldException {
        notNull(x, fieldName, type, "Can't be null.");
    }
    public static void notNull(Object x, String fieldName, String type, String reason) throws InvalidFieldException {
        if (x == null) {
            throw new InvalidFieldException(fieldName, type, reason);
        }
    }

    public static void isNull(Object x, String fieldName, String type) throws InvalidFieldException {
        if (x != null) {
            throw new InvalidFieldException(fieldName, type, "Must be null");
        }
    }

    public static void isNull(Object x, String fieldName, String type, String reason) throws InvalidFieldException {
        if (x != null) {
            throw new InvalidFieldException(fieldName, type, reason);
        }
    }

    public static void isNullOrEmpty(Collection x, String fieldName, String type, String reason) throws InvalidFieldException {
        // Passes on null or an empty collection; any element at all throws with the given reason.
        if (x == null || x.size() == 0) {
            return;
        }

        throw new InvalidFieldException(fieldName, type, reason);
    }

    public static void notEmpty(Collection items, GuardedOperation operation, String type) throws InvalidOperationException {
        // The collection itself must be non-null; only emptiness is checked.
        if (items.size() == 0) {
            throw new InvalidOperationException(operation, type, "The collection should not be empty.");
        }
    }

    public static void notEmpty(Collection items, String fieldName, String type) throws InvalidFieldException {
        if (items.size() == 0) {
            throw new InvalidFieldException(fieldName, type, "The collection should not be empty");
        }
    }

    public static void checkString(String val, String fieldName, String type) throws InvalidFieldException {
        if (val == null) { throw new InvalidFieldException(fieldName, type, "Can't be null."); }
        if (val.equals("")) { throw new InvalidFieldException(fieldName, type, "Can't be empty."); }
    }

    /**
     * Each flag relaxes one rule; the length check applies only to non-null values. Example:
     * maxlen 10 with an 11-character string throws, while null passes the length check and fails
     * only when canBeNull is false.
     */
    public static void checkString(String val, String fieldName, String type, int maxlen, boolean canBeNull, boolean canBeEmpty) throws InvalidFieldException {
        if (!canBeNull && val == null) { throw new InvalidFieldException(fieldName, type, "Can't be null."); }
        if (!canBeEmpty && val != null && val.equals("")) { throw new InvalidFieldException(fieldName, type, "Can't be empty."); }
        if (val != null && val.length() > maxlen) { throw new InvalidFieldException(fieldName, type, "Can't have more than " + maxlen + " characters."); }
    }

    /**
     * Matches when the first and last characters are non-whitespace; the optional group lets a
     * single character like "a" pass. Since . does not match line terminators by default, a value
     * with an interior newline also fails.
     */
    public static final Pattern sLeadAndTrailWhiteSpaceRegex = Pattern.compile("^\\S(.*\\S)?$");
    public static void checkWhiteSpaces(String value, String fieldName, String type) throws InvalidFieldException {
        // Null and empty values are not checked here.
        if (value != null && value.length() > 0) {
            Matcher m = sLeadAndTrailWhiteSpaceRegex.matcher(value);
            if (!m.matches()) {
                throw new InvalidFieldException(fieldName, type, "Can't contain leading or trailing white spaces.");
            }
        }
    }

    /**
     * Same null and empty rules as the length-limited overload, with no length limit.
     */
    public static void checkString(String val, String fieldName, String type, boolean canBeNull, boolean canBeEmpty) throws InvalidFieldException {
        if (!canBeNull && val == null) { throw new InvalidFieldException(fieldName, type, "Can't be null."); }
        if (!canBeEmpty && val != null && val.equals("")) { throw new InvalidFieldException(fieldName, type, "Can't be empty."); }
    }

    public static void checkID(String id, String fieldName, String type) throws InvalidFieldException {
        notNull(id, fieldName, type);
        // The length is checked before the characters, so a short ID fails with the length message
        // even if it has bad characters.
        if (id.length() != 32) {
            throw new InvalidFieldException(fieldName, type, "Must be 32 characters " + id);
        }

        for (char c : id.toCharArray()) {
            // Only lowercase hex is accepted: "0a1f..." passes, while an uppercase "A" or a dash
            // throws the format error.
            if ((('a' <= c) && (c <= 'f'))
                    || (('0' <= c) && (c <= '9')))
            {
                continue;
            } else {
                throw new InvalidFieldException(fieldName, type, "Invalid guid format " + id);
            }
        }
    }

    public static void checkIDMatch(String x, String y, String fieldName, String type) throws InvalidFieldException {
        checkIDMatch(x, y, fieldName, type, "IDs do not match. Expected " + x + ". Found " + y);
    }

    public static void checkIDMatch(String x, String y, String fieldName, String type, String reason) throws InvalidFieldException {
        // Both IDs must be well formed before they are compared, so an invalid ID throws its
        // format error, not the mismatch reason.
        checkID(x, fieldName, type);
        checkID(y, fieldName, type);
        if (!x.equals(y)) {
            throw new InvalidFieldException(fieldName, type, reason);
        }
    }

    public static void checkIDDifferent(String x, String y, String fieldName, String type, String reason) throws InvalidFieldException {
        // Well-formed IDs that are equal throw with the caller's reason.
        checkID(x, fieldName, type);
        checkID(y, fieldName, type);
        if (x.equals(y)) {
            throw new InvalidFieldException(fieldName, type, reason);
        }
    }

    public static void areEqual(Object x, Object y, String fieldName, String type, String reason) throws InvalidFieldException {
        // Passes when x and y are the same reference, when x is null whatever y is, or when
        // x.equals(y); only a non-null x unequal to y throws.
        if (x != y &&
            x != null &&
            !x.equals(y)) {
            throw new InvalidFieldException(fieldName, type, reason);
        }
    }
}
