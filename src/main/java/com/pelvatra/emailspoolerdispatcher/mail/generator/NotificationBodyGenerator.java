package com.pelvatra.emailspoolerdispatcher.mail.generator;

import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;

import java.util.List;

/**
 * Contract for producing a notification body from a parent entry, its children, and pinboard and
 * conversation items. The footer generator is supplied on each call.
 */
public interface NotificationBodyGenerator {


	/**
	 * Generates the notification body
	 * 
	 * @param pParent
	 * @param pChildren
	 * @param mNotificationFooterWithIDGenerator
	 * @param pRangeStart
	 * @param pPinboardItems
	 * @param pConvoItems
	 * @throws Exception
	 */
	String generateNotificationBody(TSSEntry pParent, TSSEntryList pChildren, NotificationFooterWithIDGenerator mNotificationFooterWithIDGenerator,
			boolean pRangeStart, List<TSSEntry> pPinboardItems, List<TSSEntry> pConvoItems)
			throws Exception;

}
