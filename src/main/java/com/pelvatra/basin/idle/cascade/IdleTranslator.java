/*
 * Turns a cascaded source object into an IdleCacheCommand that holds it. The source must be a
 * TSSIdleMessage.
 */
package com.pelvatra.basin.idle.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSIdleMessage;
import com.pelvatra.basin.idle.IdleCacheCommand;

public class IdleTranslator extends CascadeTranslator {
    public IdleCacheCommand createCommand(MarshalledObject source) throws Exception {
        return new IdleCacheCommand( (TSSIdleMessage)source );
    }
}
