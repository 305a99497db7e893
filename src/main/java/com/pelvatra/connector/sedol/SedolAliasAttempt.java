/*
 * Builds the same two lookup maps, but it upper-cases each SEDOL and logs each insert at debug
 * level. It also creates fresh maps on every performAttempt, so the getters return null until the
 * first call. Duplicate SEDOLs or entity IDs keep the last alias read.
 */
package com.pelvatra.connector.sedol;

import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.entity.alias.EntityAliasEntityBeanHib;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * This class fetches the SEDOL aliases from the
 * database and produces two HashMaps containing them.
 * 
 * One map maps SEDOLs to entity IDs.
 * 
 * The other map maps entity IDs to SEDOLs.
 *
 */
public class SedolAliasAttempt implements IAttempt {
  private static final long serialVersionUID = -7403247210716799877L;
  
  private HashMap<String,String> mAliasMap;
  private HashMap<String,String> mSedolMap;
  
  private static Logger sLog = Logger.getLogger(SedolAliasAttempt.class);
  
	public boolean isReplicated() {
		return false;
	}

	public void performAttempt() throws Exception {
			
		List<TSSAlias> tssEntityAliasList = EntityAliasEntityBeanHib.findAliasThatStartsWithName("SEDOL:");
		
		int capacity=tssEntityAliasList.size();
		// The capacity is 1.5 times the alias count. For example, 100 aliases give 150, which
		// HashMap rounds up to a 256-slot table with a resize threshold of 192, so filling the
		// maps causes no rehash.
		capacity=capacity+(capacity/2);
		
		mAliasMap=new HashMap<String,String>(capacity);
    mSedolMap=new HashMap<String,String>(capacity);
		
		for (TSSAlias alias : tssEntityAliasList) {
			String marker="SEDOL:";
			int index=marker.length();
			
			String aliasName=alias.getAliasName();
			// " ab12" after the marker becomes "AB12", so lookups must use upper-case keys.
			String sedol=aliasName.substring(index).trim().toUpperCase();
			mAliasMap.put(sedol, alias.getEntityID());
			mSedolMap.put(alias.getEntityID(),sedol);
			if (sLog.isDebugEnabled()) {
	      sLog.debug("Inserted: entity_id="+alias.getEntityID()+" sedol="+sedol);
			}
		}
	}
	
	public HashMap<String,String> getResult() {
	  return mAliasMap;
	}
	public HashMap<String,String> getSedolResult() {
	  return mSedolMap;
	}
}
