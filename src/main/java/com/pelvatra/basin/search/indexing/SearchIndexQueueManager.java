package com.pelvatra.basin.search.indexing;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.search.DocumentIndexer;
import com.pelvatra.basin.search.SearchIndexAccessor;
import com.pelvatra.basin.search.indexing.queue.IndexAddCommand;
import com.pelvatra.basin.search.indexing.queue.IndexChangeCommand;
import com.pelvatra.basin.search.indexing.queue.IndexDeleteCommand;
import com.pelvatra.basin.search.indexing.queue.IndexUpdateCommand;
import com.pelvatra.basin.util.Queue;
import com.pelvatra.util.CommonStringUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Singleton associated to the class Queue, queue for index change commands
 */
public class SearchIndexQueueManager
{
    private static SearchIndexQueueManager mSearchIndexQueueManager = new SearchIndexQueueManager();
    private static Logger mLog = Logger.getLogger(SearchIndexQueueManager.class);
    public static final int ENTITY_REINDEX_CHUNK = 100;

    private Queue<IndexChangeCommand> mChangeQueue;
    private Date mFirstItemEnqueuedTime = null;
    private boolean mIndexImmediately = false;

    private SearchIndexQueueManager()
    {
	mChangeQueue = new Queue<IndexChangeCommand>();
    }

    public static SearchIndexQueueManager getInstance()
    {
	return mSearchIndexQueueManager;
    }

    public synchronized void wakeupIndexer()
    {
	notifyAll();
    }

    /**
     * Wait for indexing queue to fill up
     * 
     * @param howLong
     */
    public synchronized boolean waitForQueue(long howLong)
    {
	try
	{
	    // Returns without waiting when items are already queued or the timeout is negative. The
	    // caller then drains the queue again right away.
	    if (howLong < 0 || totalSize() != 0)
		return false;

	    // The writer is closed before sleeping. The argument is always true here, because the size
	    // check above ran under the same monitor.
	    SearchIndexAccessor.getInstance().closeIndexWriter(totalSize() == 0);
	    if (howLong >= 0)
		wait(howLong);
	    return true;
	}
	catch (InterruptedException ie)
	{
	    return false;
	}
    }

    public Date getFirstItemEnqueuedTime()
    {
	return mFirstItemEnqueuedTime;
    }

    public boolean getIndexImmediately()
    {
	return mIndexImmediately;
    }

    private synchronized void setFirstItemEnqueuedTime()
    {
	// Only the first enqueue after a reset records the time and takes the queue lock. The staging
	// window is therefore measured from the oldest pending item.
	if (mFirstItemEnqueuedTime == null)
	{
	    mFirstItemEnqueuedTime = new Date();
	    SearchIndexAccessor.getInstance().setQueueLock();
	}
    }

    public void resetFirstItemEnqueuedTime()
    {
	mFirstItemEnqueuedTime = null;
	mIndexImmediately = false;
    }

    public boolean isIndexableCacheCommand(TSSCacheCommand command)
    {
	// A command that isComputed true here has at least one of the four lists and one of the three
	// handled types.
	TSSCacheCommandTSSCommandType type = command.getTSSCommand();
	/**
	 * Allows only delete, update and create commands carrying an entry,
	 * entity, contact or notification list.
	 */
	if ((command.getTSSEntryList() != null || command.getTSSEntityList() != null || command.getTSSContactList() != null || command.getTSSNotificationList() != null) && (type.equals(TSSCacheCommandTSSCommandType.DELETE) || type.equals(TSSCacheCommandTSSCommandType.UPDATE) || type.equals(TSSCacheCommandTSSCommandType.CREATE)))

	    return true;

	return false;
    }

    /**
     * Enqueue an index change cache command
     * 
     * @param command
     */
    public void enqueue(TSSCacheCommand command)
    {
	// Command types other than CREATE, UPDATE and DELETE are dropped without being queued.
	TSSCacheCommandTSSCommandType type = command.getTSSCommand();

	if (type.equals(TSSCacheCommandTSSCommandType.CREATE))
	    enqueue(new IndexAddCommand(command));

	else if (type.equals(TSSCacheCommandTSSCommandType.UPDATE))
	    enqueue(new IndexUpdateCommand(command));

	else if (type.equals(TSSCacheCommandTSSCommandType.DELETE))
	    enqueue(new IndexDeleteCommand(command));
    }

    /**
     * Enqueue an index change command
     * 
     * @param comm
     */
    private synchronized void enqueue(IndexChangeCommand comm)
    {
	// One immediate command switches the whole staged batch to the short stage time until
	// resetFirstItemEnqueuedTime clears the flag.
	if (comm.getCommand().getIndexImmediately())
	    mIndexImmediately = true;

	// The item is queued before the stage starts and the indexer is woken, so the woken thread
	// finds it.
	mChangeQueue.enqueue(comm);
	setFirstItemEnqueuedTime();
	wakeupIndexer();
    }

    /**
     * Return the total number of items in the queue
     * 
     * @return int - the total size of the queue
     */
    public synchronized int totalSize()
    {
	return mChangeQueue.size();
    }

    /**
     * Dequeue the first item in the queue
     * 
     * @return IndexChangeCommand - the first item in the queue
     */
    public synchronized IndexChangeCommand dequeue()
    {
	return mChangeQueue.dequeue();
    }

    /**
     * Returns true if the entity has reindexable changes
     * 
     * @param pOldEntity
     * @param pNewEntity
     * @return
     * @throws BasinException
     */
    private boolean hasEntityChanged(TSSEntity pOldEntity, TSSEntity pNewEntity) throws BasinException
    {
	DocumentIndexer di = DocumentIndexer.getInstance();
	return !di.getEntityMetadata(pOldEntity).equals(di.getEntityMetadata(pNewEntity));
    }

    /**
     * Tells search indices to reindex all contents associated to an entity.
     * Fetches all dependencies of the entity, then enqueues update commands
     * in chunks of ENTITY_REINDEX_CHUNK
     * 
     * @param pEntityID
     * @return true if entity contents are being reindexed
     */
    public boolean entityReindexing(String pEntityID) throws Exception
    {
	// Dependencies go out in chunks of ENTITY_REINDEX_CHUNK. For example, 250 dependencies become
	// update commands of 100, 100 and 50.
	Iterator<MarshalledObject> chain = DocumentIndexer.getInstance().getMarshalledDependencies(pEntityID).iterator();
	List<MarshalledObject> deps = new LinkedList<MarshalledObject>();
	// With no dependencies, nothing is enqueued and false is returned.
	if (!chain.hasNext())
	    return false;
	while (chain.hasNext())
	{
	    MarshalledObject obj = chain.next();
	    deps.add(obj);
	    if (deps.size() == ENTITY_REINDEX_CHUNK)
	    {
		enqueue(new IndexUpdateCommand(TSObject.newCommand(deps, 0L)));
		// A new list starts each chunk instead of clearing the one just passed to newCommand.
		deps = new LinkedList<MarshalledObject>();
	    }
	}
	if (deps.size() > 0)
	    enqueue(new IndexUpdateCommand(TSObject.newCommand(deps, 0L)));
	return true;
    }

    /**
     * Tells search indices to reindex all contents associated to an entity
     * after an update (with old entity and new entity). Verify if entity must
     * be reindexed by comparing fields, if yes, enqueues several change
     * commands depending on chunk size
     * 
     * @param pOldEntity
     * @param pNewEntity
     * @return
     * @throws Exception
     */
    public boolean entityReindexing(TSSEntity pOldEntity, TSSEntity pNewEntity) throws Exception
    {
	// If the entity metadata is equal, nothing is enqueued and false is returned.
	return hasEntityChanged(pOldEntity, pNewEntity) ? entityReindexing(pNewEntity.getEntityID()) : false;
    }

    /**
     * 
     * Tells search indices to reindex all contents associated to a contact
     * after an update (with old contact and new contact). Verify if contact
     * must be reindexed by comparing fields, if yes, enqueues several change
     * commands depending on chunk size
     * 
     * @param pOldContact
     * @param pNewContact
     * @return
     * @throws Exception
     */

    public boolean contactReindexing(TSSContact pOldContact, TSSContact pNewContact) throws Exception
    {
	// The contact's dependencies are reindexed through the entity path, keyed by contact ID.
	return hasContactChanged(pOldContact, pNewContact) ? entityReindexing(pNewContact.getContactID()) : false;
    }

    /**
     * Returns true if the contact has reindexable changes
     * 
     * @param pOldContact
     * @param pNewContact
     * @return
     */

    private boolean hasContactChanged(TSSContact pOldContact, TSSContact pNewContact)
    {
	// Only a difference in company counts as a reindexable contact change.
	return CommonStringUtils.safeCompare(pOldContact.getCompany(), pNewContact.getCompany()) != 0;
    }
}
