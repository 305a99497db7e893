/*
 * Sets the cache's minimum sequence number for every last-operation data type. The value is taken
 * from the lowest-sorted cached operation, or is 0 when the cache is empty. isReplicated returns
 * true, unlike the refresh attempt.
 */
package com.pelvatra.basin.lastoperation.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.lastoperation.LastOperationComparator;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

public class LastOperationResetMinimumSequenceNumberAttempt implements IAttempt
{	
	@Override
	public void performAttempt() throws Exception
	{
		Enumeration e = LastOperationDataTypeType.enumerate();
		
		while (e.hasMoreElements())
		{
			LastOperationDataTypeType type = (LastOperationDataTypeType)e.nextElement();
			
			// The collection holds every cached operation, not only those of the current type, so
			// each type receives the same minimum.
			Collection lastOps = CacheUtils.getLastOperationCache().getAllMarshalledItemsSync();
			
			if (lastOps.size() > 0)
			{
				List lastOpsList = new LinkedList();
				// Sorting a copy leaves the cache's own collection in its original order.
				lastOpsList.addAll(lastOps);
				
				Collections.sort(lastOpsList, LastOperationComparator.SEQ);
				
				// The first element after sorting with LastOperationComparator.SEQ supplies the
				// minimum.
				TSSLastOperation firstOperation = (TSSLastOperation)lastOpsList.get(0);
				long minimumSequenceNumber = firstOperation.getSequenceNumber();
				
				CacheUtils.getLastOperationCache().setMinimumSequenceNumber(type, minimumSequenceNumber);
			}
			else
			{
				CacheUtils.getLastOperationCache().setMinimumSequenceNumber(type, 0);
			}
		}
	}
	
	@Override
    public boolean isReplicated()
    {
    	return true;
    }
	
}
