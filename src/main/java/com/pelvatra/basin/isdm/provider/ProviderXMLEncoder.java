/*
 * Builds TSSProvider objects, either from provider rows of a JDBC result set or from
 * ProviderBeanHib records, and collects them into a TSSProviderList root. The constructor is
 * private, so the one shared encoder is reached through getInstance. The record-loading and copy
 * methods listed as legacy each throw an exception as soon as they are called.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSProvider;
import com.pelvatra.basin.encoding.TSSProviderList;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class ProviderXMLEncoder extends XMLEncoder<TSSProvider,
                                       ProviderBeanHib> {

  private static Logger mLog = Logger.getLogger(ProviderXMLEncoder.class); 

  private ProviderXMLEncoder () {
  }

  @Override
  protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
	  return null;
  }

  @Override
  protected MarshalledObject createRoot(CacheCommand pCommand) {
    return null;
  }
  
  /**
   * Casts the item to ProviderBeanHib, so any other type throws ClassCastException, then passes it
   * with a fresh TSSProvider to copyTo. The command argument is not used.
   */
  public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) throws Exception {
    ProviderBeanHib curRecord = (ProviderBeanHib) pItem;
    return copyTo(new TSSProvider(), curRecord);
  }

  /**
   * Reads only the row at the cursor's current position; the caller advances the cursor between
   * calls. The row must have id, name, description, creationdate and modificationdate columns.
   */
  public TSSProvider encodeItemElement(ResultSet pItem) throws Exception {

    Guard.notNull(pItem, "pItem", "ResultSet");
    TSSProvider pProvider = new TSSProvider();
    pProvider.setProviderID(pItem.getString("id"));
    pProvider.setName(pItem.getString("name"));
    pProvider.setDescription(pItem.getString("description"));
    // Dates are converted to epoch milliseconds through getTime, so both timestamp columns are
    // expected to be non-null.
    pProvider.setCreationDate((pItem.getTimestamp("creationdate")).getTime());
    pProvider.setModificationDate((pItem.getTimestamp("modificationdate")).getTime());
    return pProvider;
  }

  /**
   * The root must be a TSSProviderList and the item a TSSProvider, otherwise the casts throw
   * ClassCastException.
   */
  @Override
  public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
    ((TSSProviderList)pRoot).addTSSProvider((TSSProvider) pItem);
  }

  private static ProviderXMLEncoder sEncoder;
  /**
   * The encoder is created on the first call, and that same object is returned on every later
   * call.
   */
  public static ProviderXMLEncoder getInstance() {
    if (sEncoder == null) {
      sEncoder = new ProviderXMLEncoder();
    }
    return sEncoder;
  }

  //**********************************************
  //  Legacy methods
  //**********************************************

  /*
   * No longer implemented
   */
public ProviderBeanHib loadRecord(TSSProvider pItem) throws Exception { throw new Exception("No Longer Implemented");}

  /*
   * No longer implemented
   */
public ProviderBeanHib loadRecord(Serializable id) throws Exception { throw new Exception("No Longer Implemented");}

  /*
   * No longer implemented
   */
  public ProviderBeanHib getRecord(TSSProvider pItem) throws Exception { throw new Exception("No Longer Implemented");}

  /*
   * No longer implemented
   */
public ProviderBeanHib getRecord(Serializable id) throws Exception { throw new Exception("No Longer Implemented");}

  /*
   * No longer implemented
   */
protected void copyMarshalledObjectToRecord(TSSProvider pData,
      ProviderBeanHib pRecord) throws Exception { throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");}

  /*
   * No longer implemented
   */
public ProviderBeanHib copyFrom(TSSProvider pProvider, ProviderBeanHib pRecord) throws Exception {throw new Exception("No Longer Implemented");}

  /*
   * No longer implemented
   */
public TSSProvider copyTo(TSSProvider pProvider, ProviderBeanHib pRecord) throws Exception { throw new Exception("No Longer Implemented");}

}
