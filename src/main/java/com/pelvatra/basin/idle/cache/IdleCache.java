package com.pelvatra.basin.idle.cache;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSIdleMessage;
import com.pelvatra.basin.idle.cache.lists.IdleHashedByLoginID;

import java.util.Collection;

import org.apache.log4j.Logger;

public class IdleCache extends Cache {

    /**
     * The only index, registered in the constructor; every lookup and the full listing go through
     * it.
     */
    protected IdleHashedByLoginID mHashByLoginId =
            new IdleHashedByLoginID();

    private static Logger mLog = Logger.getLogger(IdleCache.class);

    public IdleCache() {
        mCacheLists.add( mHashByLoginId );
    }

    /**
     * Does nothing; contents change through commands passed to handleCommand.
     */
    public void refreshCache() throws BasinException {
    }

    /**
     * Returns the item with the given id as a Marshalled Object
     * @param id The id to look for
     * @return The Marshalled Object or null if it does
     * not exist in the cache
     */
    public TSSIdleMessage getMarshalledItem( String id ) {
        // By default, we lookup by LoginID
        return getByLoginID( id );
    }

    public TSSIdleMessage getByLoginID( String pLoginID ) {
        return (TSSIdleMessage)mHashByLoginId.getMarshalledItem( pLoginID );
    }

    /**
     * Callers lock the returned collection while reading it, as IdleRefreshAttempt does.
     */
    public Collection getAllMarshalledItemsSync() {
        return mHashByLoginId.getAllItems();
    }

    /**
     * The command must carry an idle message list; all its messages go to updateCache together.
     */
    public void handleCommand(TSSCacheCommand comm) throws BasinException {
        updateCache(((comm).getTSSIdleMessageList().getTSSIdleMessageAsReference()), comm);
    }

    public void handleCacheCommand( CacheCommand comm ) throws Exception {
        handleCommand( comm.getCommand() );
    }

}
