/*
 * A cache command targeting ENTITYTYPE, built through the no-argument constructor. It names the
 * topic "pelvatra.backbone.data", encodes through the shared EntityTypeXMLEncoder, and resolves
 * its cache through CacheUtils.getEntityTypeCache. getMarshalledCommand builds one command and
 * loads a whole collection of marshalled types into it.
 */
package com.pelvatra.basin.entity.type;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;

public class EntityTypeCacheCommand extends CacheCommand {


  public String getTopicName() {
    return "pelvatra.backbone.data";
  }


  @Override
  public XMLEncoder getEncoder() {
    return EntityTypeXMLEncoder.getInstance();
  }

  public EntityTypeCacheCommand() {
    // Fixes the change target type, so every instance of this class refers to entity types.
    super(TSSCacheCommandChangeTargetType.ENTITYTYPE); 
  }

  /**
   * Utility method to create a command holding the given marshalled entity types
   * @param marshalledTypes
   * @return
   */
  public static EntityTypeCacheCommand getMarshalledCommand(Collection marshalledTypes) {
    EntityTypeCacheCommand command = new EntityTypeCacheCommand();
    // The whole collection goes into one command, not one command per item.
    command.addMarshalledCollection(marshalledTypes);
    return command;      
  }

  @Override
  public Cache getCache() throws Exception {
    return CacheUtils.getEntityTypeCache();
  }

}
