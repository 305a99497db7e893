/*
 * Adds three calls to IManager's members: a relationship-cache refresh with a flag for including
 * entities, a lookup by parent ID and relationship type, and a lookup from a TSSCacheCommand to a
 * RelationshipListCacheCommand. Only the refresh throws Exception; both lookups throw
 * BasinException.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;

public interface RelationshipListSession extends IManager {

    public final static String WS_NAME = "RelationshipList";

    public void refreshRelationshipCache(boolean includeEntities) throws Exception;

    public TSSRelationshipList getRelationshipsByParentAndType(String pID, String pRelationshipType) throws BasinException;

    public RelationshipListCacheCommand findByIDOrParentAndChild(TSSCacheCommand aCacheCommand) throws BasinException;

}
