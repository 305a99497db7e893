/*
 * Last-operation contract adding to IManager a create, a reset of the minimum sequence number and
 * range queries keyed by an incarnation ID. Delta refreshes take a minimum and a maximum sequence
 * number and come in TSSCacheCommandList and String forms. A full snapshot takes only the
 * incarnation ID.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommandList;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.lastoperation.LastOperationCacheCommand;

public interface LastOperationListSession extends IManager {

	final static public String WS_NAME = "LastOperationList";


	public LastOperationCacheCommand createLastOperation(TSSLastOperation last) throws Exception;

	public void resetMinimumSequenceNumber() throws Exception;

	public String getIncarnationID() throws BasinException;
	public TSSCacheCommand getCurrentRangeElement(String incarnationID) throws Exception;
	public String getCurrentRange(String incarnationID) throws Exception;
	/**
	 * The two longs bound the sequence range to fetch.
	 */
	public TSSCacheCommandList incrementalDeltaRefreshElement(String incarnationID, long minSequenceNumber, long maxSequenceNumber) throws Exception;
	public String incrementalDeltaRefresh(String incarnationID, long minSequenceNumber, long maxSequenceNumber) throws Exception;
	public TSSCacheCommandList fullRefreshSnapshot(String incarnationID) throws Exception;

}
