package com.pelvatra.basin.relationship.valid.cache.lists;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CachedHashOfLists;
import com.pelvatra.basin.encoding.TSSLegalType;
import com.pelvatra.basin.relationship.valid.cache.ValidRelationshipIDComparator;

import java.util.Comparator;

public class ValidRelationshipGroupedByEntityChildParent extends CachedHashOfLists
{
	ValidRelationshipIDComparator mComparator;

	public ValidRelationshipGroupedByEntityChildParent()
	{
		mComparator = new ValidRelationshipIDComparator();
	}

	@Override
	public String getKeyFromObject(MarshalledObject pObject)
	{
		TSSLegalType rel = (TSSLegalType) pObject;
		// Parent and child ids are joined with no separator, so lookups must build the same
		// string. A null child id becomes the text "null", for example "Pnull".
		return rel.getParentEntityTypeID() + rel.getChildEntityTypeID();
	}

	/**
	 * Returns the comparator object used by this list.
	 * 
	 * @return the comparator object
	 */
	public Comparator getIDComparator()
	{
		// The comparator orders entries by legal type id.
		return mComparator;
	}

	/**
	 * Return the legal type ID from the given object
	 * 
	 * @return the key for the object (the legal type id)
	 */
	@Override
	public String getIDFromObject(MarshalledObject object)
	{
		TSSLegalType con = (TSSLegalType) object;
		return con.getLegalTypeID();
	}
}
