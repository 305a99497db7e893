/*
 * Encodes entity type cache commands to XML, as a singleton reached through getInstance.
 * createRoot makes an empty TSSEntityTypeList, addEncodedItem appends each TSSEntityType to it,
 * and createCommand places the list on the TSSCacheCommand. Each step casts to these concrete
 * types, so the root passed in must be the list from createRoot.
 */
package com.pelvatra.basin.entity.type;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.encoding.TSSEntityTypeList;

public class EntityTypeXMLEncoder extends XMLEncoder<TSSEntityType, BasinEntityBean> {
  /**
   * Private, so getInstance is the only way to obtain an encoder.
   */
  private EntityTypeXMLEncoder() {
  }

  private static EntityTypeXMLEncoder ee; 
  
  public static EntityTypeXMLEncoder getInstance() {
    // Created on the first call and returned again on every later call.
    if (ee == null) ee = new EntityTypeXMLEncoder(); 
    return ee; 
  }
  

  @Override
  protected MarshalledObject createCommand(TSSCacheCommand pCommand,
      MarshalledObject root) {
    // The cast throws ClassCastException unless the root is a TSSEntityTypeList.
    pCommand.setTSSEntityTypeList(((TSSEntityTypeList)root));
    return pCommand; 
  }

  @Override
  protected MarshalledObject createRoot(CacheCommand pCommand) {
    return new TSSEntityTypeList() ;
  }

  /**
   * Each item must be a TSSEntityType and the root a TSSEntityTypeList, or the casts fail.
   */
  @Override
  public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
    ((TSSEntityTypeList)pRoot).addTSSEntityType(((TSSEntityType)pItem));
    
  }

}
