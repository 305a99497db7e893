/*
 * Builds a refresh for one login from the notification cache. The items that login may see are
 * copied into a list, cut to the configured maximum and marshalled into a
 * NotificationCacheCommand. That command is stamped with the latest notification sequence number
 * and flagged as a refresh. getResult returns null until performAttempt has run.
 */
package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.notification.NotificationCacheCommand;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class NotificationRefreshAttempt implements IAttempt {

    String mLoginID;
    NotificationCacheCommand mResult;

    public NotificationRefreshAttempt(String pLoginID) {
        this.mLoginID = pLoginID;
    }

    @Override
    public boolean isReplicated() {
        return false;
    }

    public void performAttempt() throws Exception {
        @SuppressWarnings("unchecked") // the cache returns a raw Collection.
        Collection<String> allowedRefresh = CacheUtils.getNotificationCache().getAllowedMarshalledItems(mLoginID);
        List<String> cachedList = new LinkedList<String>();
        // The items are copied into a List so that subList can take the leading items.
        cachedList.addAll(allowedRefresh);
        // cap the list at the refresh max size
        Collection<String> refreshList = null;
        // For example, with a maximum of 100 and 150 allowed items, only the first 100 in cache
        // order are kept.
        if (cachedList.size() > getMaxRefreshCount()) {
            refreshList = (Collection<String>) cachedList.subList(0, getMaxRefreshCount());
        } else {
            refreshList = cachedList;
        }

        mResult = NotificationCacheCommand.getMarshalledCommand(refreshList);

        // set the sequence number
        mResult.setSequenceNumber(CacheUtils.getLastOperationCache().getLatestSequenceNumber(
                LastOperationDataTypeType.NOTIFICATION));
        mResult.setIsRefresh();
        mResult.marshall();
    }

    /**
     * Also used by NotificationHeteroRefreshAttempt, so both refreshes share one cap. Each call
     * reads the notification refresh size from the system configuration through a session lookup.
     */
    public static int getMaxRefreshCount() throws Exception {
        ConfigListSession configList = EjbUtil.getInstance(ConfigListSession.class);
        TSSSystemConfig sysConfig = configList.getSystemConfigElement();

        return sysConfig.getTSSCacheConfig().getNotificationRefreshMaxSize();
    }

    public NotificationCacheCommand getResult() {
        return mResult;
    }
}
