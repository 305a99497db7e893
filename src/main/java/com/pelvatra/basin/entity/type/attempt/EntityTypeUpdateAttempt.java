/*
 * Updates an existing entity type. It validates the ID, reads the stored record, refuses types the
 * database view marks as not editable, and rejects a rename onto an existing name. It then writes
 * the change and returns the cascade results through getResult. isReplicated reports true.
 */
package com.pelvatra.basin.entity.type.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntityTypeView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSEntityType;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.Guard;

import java.util.LinkedList;
import java.util.List;

/**
 * 
 * EntityTypeUpdateAttempt
 * 
 */
public class EntityTypeUpdateAttempt implements IAttempt
{
	private TSSEntityType mType;
	private List mResult;
	
	public EntityTypeUpdateAttempt(TSSEntityType pType) {
		mType = pType;
	}
	
	/* (non-Javadoc)
	 * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
	 */
	public void performAttempt() throws Exception {
		Guard.checkID(mType.getTypeID(), "TypeID", "TSSEntityType");
		IDBCrud<TSSEntityType> iCrud = DBViewFactory.generate(TSSEntityType.class);
		IEntityTypeView iView = (IEntityTypeView) iCrud;
		// The stored record supplies the current name for the rename check below.
		TSSEntityType typeRecord = iCrud.read(mType);
		
		// The list is created only after the ID check and the read, so if either fails getResult
		// keeps its previous value or null.
		mResult = new LinkedList();
		
		if (!iView.canEditEntityType(mType.getTypeID()))
			throw new InvalidOperationException(Guard.UPDATE, "TypeID", "TSSEntityType",
			        "Updating type with id=" + mType.getTypeID() + " is not allowed");

		// The duplicate check runs only when the name changes beyond case. Renaming "Pump" to
		// "PUMP" skips it, since isDuplicate would otherwise match the type itself.
		if (!typeRecord.getTypeName().equalsIgnoreCase(mType.getTypeName())
		        && CacheUtils.getEntityTypeCache().isDuplicate(mType.getTypeName()))
			throw new ExpectedBasinException("Cannot create duplicate entity type " + mType.getTypeName());

		iCrud.update(mType);
		
		mResult.addAll(CascadeManager.updateCascade(mType, false));
	}

	public List getResult() {
		return mResult;
	}
	

	
	public boolean isReplicated()
	{
		return true;
	}
}
