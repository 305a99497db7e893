package com.pelvatra.basin.entry.attempt;

import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.validate.GuardedOperation;

/**
 * Hook that can decide an entry permission check before the normal rules run. Each implementation
 * returns one ShuntResult for the entry, contact, operation and parent entry.
 */
public interface IEntryPermissionShunt {

    /**
     * Only the first non-NOOP result counts, so the order in which shunts are consulted can change
     * the outcome.
     */
    public enum ShuntResult {

        /***
         * If NOOP is any result returned by any PermissionShunt encountered before an OVERRIDE_* result
         * then the EntryPermissionManager will follow its normal course of determining permission.
         */
        NOOP,

        /***
         * If OVERRIDE_TRUE is the first non-NOOP result returned by any PermissionShunt then the requested
         * GuardedOperation will complete without any other permission checks, as if the created or modified
         * entry was submitted by the contact and the result is "no exception from EntryModeratorMgr".
         *
         */
        OVERRIDE_TRUE,

        /***
         * If OVERRIDE_FALSE is the first non-NOOP result returned by any PermissionShunt then the requested
         * GuardedOperation will fail without any other permission checks, as if the created or modified
         * entry was submitted by the contact and the result is a "BasinSecurityException".
         */
        OVERRIDE_FALSE
    }

    /**
     * @param entry Either a new entry if PermissionShunt is invoked for a GuardedOperation.Create, or the
     * existing entry that will be updated or deleted.
     * @param parentEntry If a create operation, then this is a parent entry that the entry is literally
     * or implicitly a child of. If not a create operation then this is a parent entry that has already been
     * associated with the <code>entry</code> parameter.
     */
    public ShuntResult isAuthorized(TSSEntry entry,
                                    TSSContact contact,
                                    GuardedOperation operation,
                                    TSSEntry parentEntry);
}
