package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.encoding.TSSEntry;

import java.util.List;

/**
 * Session facade interface for TSSEntry queries.
 */
public interface AttributeSession extends IManager {
    /**
     * Delete and update return a List, unlike CorporateEntitySession's single-entity methods,
     * which return void.
     */
    public static final String WS_NAME = "Attribute";

    /** Deletes an existing TSSEntry **/
    public List delete(TSSEntry pEntry) throws Exception;

    /** Updates an existing TSSEntry **/
    public List update(TSSEntry pEntry) throws Exception;

}
