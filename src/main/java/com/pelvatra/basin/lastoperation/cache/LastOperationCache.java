/*
 * Keeps last operations in four indexes and holds two counters shared by all data types: the next
 * sequence number to hand out and the minimum. refreshCache loads every stored operation, widens
 * both counters to cover their sequence numbers, and adds the operations to the cache. Commands
 * that arrive later pass through handleCacheCommand to the inherited updateCache. The data-type
 * arguments on the sequence-number methods are accepted, but no counter is kept per type.
 */
package com.pelvatra.basin.lastoperation.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.lastoperation.LastOperationEntityBeanHib;
import com.pelvatra.basin.lastoperation.cache.lists.LastOperationHashByID;
import com.pelvatra.basin.lastoperation.cache.lists.LastOperationHashedByDataType;
import com.pelvatra.basin.lastoperation.cache.lists.LastOperationHashedByLoginID;
import com.pelvatra.basin.lastoperation.cache.lists.LastOperationHashedByObjectIDAndDataType;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

/**
 * LastOperation Cache
 * 
 * Holds last operations indexed by ID, data type, object ID and data type, and login ID, and tracks
 * the sequence numbers handed out to them.
 * 
 */
public class LastOperationCache extends Cache
{	
	private static Logger mLog = Logger.getLogger(LastOperationCache.class);

	/**
	 * Holds one more than the latest issued number. A value of 0 means no number has been seen
	 * yet, which refreshCache checks for.
	 */
	private AtomicLong mLatestNumber = new AtomicLong(0);
	private AtomicLong mMinimumNumber = new AtomicLong(0);

	protected LastOperationHashedByDataType mHashByDataType;
	protected LastOperationHashByID mHashByID;
	protected LastOperationHashedByObjectIDAndDataType mHashByIDAndType;
	protected LastOperationHashedByLoginID mHashByLoginID;

	public LastOperationCache()
	{
		mHashByDataType = new LastOperationHashedByDataType();
		mHashByID = new LastOperationHashByID();
		mHashByIDAndType = new LastOperationHashedByObjectIDAndDataType();
		mHashByLoginID = new LastOperationHashedByLoginID();

		// Each index is added to the inherited mCacheLists, and each keys the same operations
		// differently.
		mCacheLists.add(mHashByID);
		mCacheLists.add(mHashByDataType);
		mCacheLists.add(mHashByIDAndType);
		mCacheLists.add(mHashByLoginID);
	}

	@Override
	public void refreshCache() throws BasinException
	{
		try
		{
			mLog.info("Building refresh cache for last operations");

			List<TSSLastOperation> tLastOperations = LastOperationEntityBeanHib.findAll();

			for (TSSLastOperation tLastOperation : tLastOperations)
			{
				// A failure on one operation is logged and skipped, so the remaining operations
				// still count toward the counters.
				try
				{
					if (tLastOperation != null)
					{
						// A latest value of 0 marks the counters as unset, so the first operation
						// seeds both. Example: for numbers 7, 3, 9 the counters become latest 8
						// and min 7, then 8 and 3, then 10 and 3, and getLatestSequenceNumber
						// returns 9.
						if (mLatestNumber.get() == 0)
						{
							mLatestNumber.set(tLastOperation.getSequenceNumber() + 1);
							mMinimumNumber.set(tLastOperation.getSequenceNumber());
						}
						else
						{
							mLatestNumber.set(Math.max(tLastOperation.getSequenceNumber() + 1, mLatestNumber.get()));
							mMinimumNumber.set(Math.min(tLastOperation.getSequenceNumber(), mMinimumNumber.get()));
						}
					}
				}
				catch (Exception e)
				{
					mLog.warn("Error last operation id=" + tLastOperation.getLastOperationID() + ", ignoring");
				}
			}

			// The whole loaded list is added once the counter pass is done.
			this.addMarshalledCollection(tLastOperations);

			mLog.info("Finished building refresh cache for last operations");
		}
		catch (Exception e)
		{
			mLog.error("Error refreshing last operation cache", e);
			// After logging, any failure in loading or adding is rethrown wrapped in a
			// BasinException.
			throw new BasinException(e);
		}
	}

	@Override
	public TSSLastOperation getMarshalledItem(String pLastOperationID)
	{
		return (TSSLastOperation)mHashByID.getMarshalledItem(pLastOperationID);
	}

	public boolean hasMarshalledItem(String pLastOperationID)
	{
		return mHashByID.hasMarshalledItem(pLastOperationID);
	}

	public long getMinimumSequenceNumber(LastOperationDataTypeType pType)
	{
		// The type is ignored; a single minimum is kept for all data types
		return mMinimumNumber.get();
	}

	public void setMinimumSequenceNumber(LastOperationDataTypeType pType, long pSequenceNumber)
	{
		// -1 is ignored. Any other value becomes the minimum: with a minimum of 5, setting 8 gives 8
		// and setting 3 gives 3.
		if (pSequenceNumber == -1)
			return;
		mMinimumNumber.set(pSequenceNumber);
	}

	public void resetSequenceNumber()
	{
		// Both counters return to 0, so the next refreshCache reseeds them from the first stored
		// operation.
		mMinimumNumber.set(0);
		mLatestNumber.set(0);
	}

	public long getLatestSequenceNumber(LastOperationDataTypeType pType)
	{
		return getLatestSequenceNumber();
	}

	public long getLatestSequenceNumber()
	{
		// Subtracts one because the counter holds the next number to hand out. Right after a reset
		// this returns -1.
		return mLatestNumber.get() - 1;
	}

	public long getLatestSequenceNumberAndIncrement(LastOperationDataTypeType pType)
	{
		return getLatestSequenceNumberAndIncrement();
	}

	public long getLatestSequenceNumberAndIncrement()
	{
		// A single counter is shared by all data types, so the latest operation always has the highest sequence number
		return mLatestNumber.getAndIncrement();
	}

	public void setSequenceNumber(LastOperationDataTypeType pType, long pSequenceNumber)
	{
		long tCurrent = mLatestNumber.get();
		// Raises the counter only when pSequenceNumber is larger, and never lowers it. The loop
		// retries if another thread changes the counter between get and compareAndSet. Example: at
		// 10, setting 15 stores 15, and getLatestSequenceNumber then returns 14, while setting 12
		// leaves 10.
		while (pSequenceNumber > tCurrent && !mLatestNumber.compareAndSet(tCurrent, pSequenceNumber))
		{
			tCurrent = mLatestNumber.get();
		}
	}

	@SuppressWarnings("unchecked")
	public Collection getLastOperationsByLoginID(String pLoginID)
	{
		Collection results = mHashByLoginID.getListByKey(pLoginID);
		// An unknown login ID yields a new empty list rather than null; the two lookups below do
		// the same.
		if (results == null)
			results = new LinkedList();
		return results;
	}

	@SuppressWarnings("unchecked")
	public Collection getLastOperationsByDataType(LastOperationDataTypeType pDataType)
	{
		Collection results = mHashByDataType.getListByKey(pDataType.toString());
		if (results == null)
			results = new LinkedList();
		return results;
	}

	public Collection<TSSLastOperation> getByIDAndType(String pObjectID, LastOperationDataTypeType pDataType)
	{
		// The key is the object ID followed directly by the data type text, matching the key built
		// in LastOperationHashedByObjectIDAndDataType.
		Collection<TSSLastOperation> results = mHashByIDAndType.getListByKey(pObjectID + pDataType.toString());
		if (results == null)
			results = new LinkedList<TSSLastOperation>();
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection getAllMarshalledItemsSync()
	{
		// Returns the ID index's items, one per last operation ID.
		return mHashByID.getAllItems();
	}

	@Override
	public void handleCacheCommand(CacheCommand comm) throws Exception
	{
		handleCommand(comm.getCommand());
	}

	public void handleCommand(TSSCacheCommand comm) throws BasinException
	{
		// Passes every last operation carried in the command, along with the command itself, to
		// the inherited updateCache.
		updateCache(comm.getTSSLastOperationList().getTSSLastOperationAsReference(), comm);
	}
}
