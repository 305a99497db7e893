/*
 * Turns rows of a provider-to-entity mapping result set into TSSProviderToEntityMap objects and
 * appends them to a TSSProviderToEntityMapList root. The constructor is private, so callers reach
 * the one shared encoder through getInstance. A caller positions the cursor, then calls
 * encodeItemElement once per row and passes each item to addEncodedItem.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSProviderToEntityMap;
import com.pelvatra.basin.encoding.TSSProviderToEntityMapList;
import com.pelvatra.basin.validate.Guard;

import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class ProviderToEntityMapXMLEncoder extends XMLEncoder<TSSProviderToEntityMap,
                   ProviderToEntityMapBeanHib> {

  private static Logger mLog = Logger.getLogger(ProviderToEntityMapXMLEncoder.class);
  private ProviderToEntityMapXMLEncoder () { }

  @Override
  protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
    return null;
  }

  @Override
  protected MarshalledObject createRoot(CacheCommand pCommand) {
    return null;
  }

  public TSSProviderToEntityMap encodeItemElement(ResultSet pItem) throws Exception {

    Guard.notNull(pItem, "pItem", "ResultSet");
    // Reads only the row at the cursor's current position and never advances it. The id,
    // entity_id, provider_id and customer_id columns must exist in the result set.
    TSSProviderToEntityMap pProvider = new TSSProviderToEntityMap();
    pProvider.setProviderToEntityMapID(pItem.getString("id"));
    pProvider.setEntityID(pItem.getString("entity_id"));
    pProvider.setProviderID(pItem.getString("provider_id"));
    pProvider.setCustomerID(pItem.getString("customer_id"));
    // Both timestamp columns are stored as epoch milliseconds through getTime, so they are
    // expected to be non-null.
    pProvider.setCreationDate((pItem.getTimestamp("creationdate")).getTime());
    pProvider.setModificationDate((pItem.getTimestamp("modificationdate")).getTime());
    return pProvider;
  }

  /**
   * Casts both arguments, so a root that is not a TSSProviderToEntityMapList, or an item that is
   * not a TSSProviderToEntityMap, throws ClassCastException.
   */
  @Override
  public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
    ((TSSProviderToEntityMapList)pRoot).addTSSProviderToEntityMap((TSSProviderToEntityMap) pItem);
  }

  private static ProviderToEntityMapXMLEncoder sEncoder;
  /**
   * Creates the encoder on the first call and returns that same object on every later call.
   */
  public static ProviderToEntityMapXMLEncoder getInstance() {
    if (sEncoder == null) {
      sEncoder = new ProviderToEntityMapXMLEncoder();
    }
    return sEncoder;
  }

}
