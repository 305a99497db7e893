/*
 * Cache command for valid-relationship (legal type) records. It publishes on the
 * "pelvatra.backbone.data" topic, encodes with the ValidRelationshipXMLEncoder singleton and
 * applies to the valid-relationship cache. getMarshalledCommand builds a command from content that
 * is already marshalled.
 */
package com.pelvatra.basin.relationship.valid;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;

public class ValidRelationshipCacheCommand extends CacheCommand
{
  /**
   * @see CacheCommand#getTopicName()
   */
  public String getTopicName()
  {
    return "pelvatra.backbone.data";
  }

  /**
   * @see CacheCommand#getEncoder()
   */
  public XMLEncoder getEncoder()
  {
    return ValidRelationshipXMLEncoder.getInstance();
  }

  public ValidRelationshipCacheCommand()
  {
    // Tags the command with the LEGALTYPE change target, which matches the TSSLegalType records it
    // carries.
    super(TSSCacheCommandChangeTargetType.LEGALTYPE);
  }

  public static ValidRelationshipCacheCommand getMarshalledCommand(Collection marshalledContent)
  {
    ValidRelationshipCacheCommand command = new ValidRelationshipCacheCommand();
    command.addMarshalledCollection(marshalledContent);
    return command;
  }

  public Cache getCache() throws Exception
  {
    return CacheUtils.getValidRelationshipCache();
  }
}
