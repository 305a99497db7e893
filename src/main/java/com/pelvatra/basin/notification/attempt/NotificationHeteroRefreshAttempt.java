package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSRelatedEntities;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.notification.NotificationCacheCommand;

import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

/**
 * Used by the <code>CacheCommand</code> to get the list of latest
 * <code>Notifications</code> currently in cache for the related <code>Entities</code>.
 */
public class NotificationHeteroRefreshAttempt implements IAttempt {

    /**
     * Login whose permissions filter the cached notifications, and the related entities whose
     * notifications are collected.
     */
    String mLoginID;
    NotificationCacheCommand mResult;
    TSSRelatedEntities mRelEntities;

    public NotificationHeteroRefreshAttempt(String pLoginID,
            TSSRelatedEntities pRelEntities) {
        this.mLoginID = pLoginID;
        this.mRelEntities = pRelEntities;
    }

    @Override
    public boolean isReplicated() {
        return false;
    }

    public void performAttempt() throws Exception {

        // Notifications are appended entity by entity in enumeration order; one seen under two
        // entities is added twice, as addAll does no de-duplication.
        List<String> masterCachedNotifList = new LinkedList<String>();
        Enumeration relEntEnum = mRelEntities.enumerateRelatedEntityID();
        while (relEntEnum.hasMoreElements()) {

            // add the allowed notifications of one Entity to the list
            String relEntID = (String) relEntEnum.nextElement();
            @SuppressWarnings("unchecked") // the cache returns a raw Collection.
            Collection<String> entityRefreshCol = CacheUtils.getNotificationCache().getMarshalledNotificationsForEntity(relEntID);
            // The cached collection's lock is held while it is filtered, so writers that lock the
            // same object cannot change it mid-iteration.
            synchronized (entityRefreshCol) {
                @SuppressWarnings("unchecked") // the cache returns a raw Collection.
                Collection<String> allowedRefresh = CacheUtils.getNotificationCache().getAllowedMarshalledItems(mLoginID,
                        entityRefreshCol);
                masterCachedNotifList.addAll(allowedRefresh);
            }
        }

        // cap the list at the refresh max size.
        if (masterCachedNotifList.size() > NotificationRefreshAttempt.getMaxRefreshCount()) {
            // Keeps the first N in entity order, e.g. 250 collected with a maximum of 100 sends
            // the first 100; the sublist is a view of the full list.
            Collection<String> truncatedList = masterCachedNotifList.subList(0,
                    NotificationRefreshAttempt.getMaxRefreshCount());
            mResult = NotificationCacheCommand.getMarshalledCommand(truncatedList);
        } else {
            mResult = NotificationCacheCommand.getMarshalledCommand(masterCachedNotifList);
        }

        // The refresh flag must be set before marshall() so it is included in the marshalled form.
        mResult.setIsRefresh();
        mResult.marshall();
    }

    public NotificationCacheCommand getResult() {
        return mResult;
    }
}
