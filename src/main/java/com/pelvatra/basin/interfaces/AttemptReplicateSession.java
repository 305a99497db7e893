/*
 * Declares one operation that replicates an attempt to the listed nodes.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSNodeConfigList;

public interface AttemptReplicateSession {
    void replicateAttempt( IAttempt pAttempt, TSSNodeConfigList pNodeList )
            throws Exception;
}
