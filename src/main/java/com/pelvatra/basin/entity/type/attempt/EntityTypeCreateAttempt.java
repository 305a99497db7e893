/*
 * Creates a new entity type. performAttempt validates the type's ID, rejects a name already
 * present in the entity type cache, writes the record through the database view for TSSEntityType,
 * then collects the cascade results that getResult returns. isReplicated reports true.
 */
package com.pelvatra.basin.entity.type.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.entity.type.EntityTypeXMLEncoder;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.LinkedList;
import java.util.List;

public class EntityTypeCreateAttempt implements IAttempt {
	private TSSEntityType mType;
	private List mResult;
	
	public EntityTypeCreateAttempt(TSSEntityType pType) {
		mType = pType;
	}
	
	/* (non-Javadoc)
	 * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
	 */
	public void performAttempt() throws Exception {
		// A new list is made on each run, so a validation failure after this line leaves getResult
		// returning an empty list rather than the results of an earlier run.
		mResult = new LinkedList();
		
		EntityTypeXMLEncoder.checkID(mType, "TypeID", null);
		
		// The cache compares names ignoring case against every cached type, so "Pump" is rejected
		// when "PUMP" already exists.
		if(CacheUtils.getEntityTypeCache().isDuplicate(mType.getTypeName()))
			throw new ExpectedBasinException("Cannot create duplicate entity type " + mType.getTypeName());
		
		IDBCrud iCrud = (IDBCrud) DBViewFactory.generate(TSSEntityType.class);
		iCrud.create(mType);
		
		mResult.addAll(CascadeManager.createCascade(mType, false));
	}

	public List getResult() {
		return mResult;
	}
	
	public boolean isReplicated() {
		return true;
	}
}
