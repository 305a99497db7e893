/*
 * Declares the ways an IAttempt can be run: directly, inside a transaction, replicated to a node
 * list, or by iteration with a node list.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSNodeConfigList;

public interface AttemptSession {

    void runAttempt( IAttempt pAttempt )
            throws Exception;

    void runReplicatedAttempt( IAttempt pAttempt, TSSNodeConfigList pNodeList )
            throws Exception;

    void runIteration( IAttempt pAttempt, TSSNodeConfigList pNodeList )
            throws Exception;

    void runTransactionAttempt( IAttempt pAttempt )
            throws Exception;

}
