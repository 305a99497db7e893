/*
 * Wraps idle messages in a cache command that is bound to the idle cache and the idle XML encoder.
 * It has no topic, so getTopicName returns null.
 */
package com.pelvatra.basin.idle;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSIdleMessage;

public class IdleCacheCommand extends CacheCommand {

    public IdleCacheCommand() {
    }

    /**
     * Seeds the command with one marshalled message, which is how a single cascaded idle update
     * becomes a command.
     */
    public IdleCacheCommand( TSSIdleMessage pMessage ) throws BasinException {
        addMarshalledItem( pMessage );
    }

    public String getTopicName() {
        // This command has no topic
        return null;
    }

    public XMLEncoder getEncoder() {
        return IdleXMLEncoder.getInstance();
    }

    public Cache getCache() throws Exception {
        return CacheUtils.getIdleCache();
    }

}
