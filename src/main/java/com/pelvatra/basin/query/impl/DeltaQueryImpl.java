/*
 * Presents an encoded TSSDeltaQuery as a DeltaQuery by passing through each of its nine sequence
 * numbers unchanged, one getter per kind of record. Nothing is computed or cached. Each call reads
 * the current value from the encoded query, so a change to that object shows up in the next call.
 */
package com.pelvatra.basin.query.impl;

import com.pelvatra.basin.encoding.TSSDeltaQuery;
import com.pelvatra.basin.query.intf.DeltaQuery;

public class DeltaQueryImpl extends DeltaQuery {

	private TSSDeltaQuery deltaQuery;
			
	public DeltaQueryImpl(TSSDeltaQuery deltaQuery) {
		this.deltaQuery = deltaQuery;
	}

	@Override
	public long getEntitySequenceNumber() {
		// Returned exactly as stored, with no check of range or sign.
		return deltaQuery.getEntitySequenceNumber();
	}

	@Override
	public long getEntityTypeSequenceNumber() {
		return deltaQuery.getEntityTypeSequenceNumber();
	}

	@Override
	public long getEntryTypeSequenceNumber() {
		return deltaQuery.getEntryTypeSequenceNumber();
	}

	@Override
	public long getEntrySequenceNumber() {
		return deltaQuery.getEntrySequenceNumber();
	}

	@Override
	public long getContactSequenceNumber() {
		return deltaQuery.getContactSequenceNumber();
	}

	@Override
	public long getNotificationSequenceNumber() {
		return deltaQuery.getNotificationSequenceNumber();
	}

	@Override
	public long getRelationshipSequenceNumber() {
		return deltaQuery.getRelationshipSequenceNumber();
	}

	@Override
	public long getRelationshipTypeSequenceNumber() {
		return deltaQuery.getRelationshipTypeSequenceNumber();
	}

	@Override
	public long getLegalTypeSequenceNumber() {
		return deltaQuery.getLegalTypeSequenceNumber();
	}
}
