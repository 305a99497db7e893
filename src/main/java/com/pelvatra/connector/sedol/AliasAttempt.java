/*
 * Loads every alias whose name starts with "SEDOL:" and fills two maps: SEDOL to entity ID, and
 * entity ID to SEDOL. Call performAttempt before the getters. The maps are never cleared, so
 * repeated calls accumulate entries, and a duplicate key keeps its last value.
 */
package com.pelvatra.connector.sedol;

import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.entity.alias.EntityAliasEntityBeanHib;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.HashMap;
import java.util.List;

public class AliasAttempt implements IAttempt {
  private static final long serialVersionUID = -7403247210716799877L;
  
  private HashMap<String,String> mAliasMap=new HashMap<String,String>();
  private HashMap<String,String> mSedolMap=new HashMap<String,String>();
  
	public boolean isReplicated() {
		return false;
	}

	public void performAttempt() throws Exception {
		
		List<TSSAlias> tssEntityAliasList = EntityAliasEntityBeanHib.findAliasThatStartsWithName("SEDOL:");
		for (TSSAlias alias : tssEntityAliasList) {
			String aliasName=alias.getAliasName();
			// Skips the six characters of "SEDOL:" and trims, so "SEDOL: X" gives "X" too. There is
			// no upper-casing.
			aliasName=aliasName.substring(6).trim();
			mAliasMap.put(aliasName, alias.getEntityID());
			mSedolMap.put(alias.getEntityID(),aliasName);
		}
	}
	
	public HashMap<String,String> getResult() {
	  return mAliasMap;
	}
	public HashMap<String,String> getSedolResult() {
	  return mSedolMap;
	}
}
