/*
 * Searches the entity cache by ID, then by shortname, then by name, keeping the latest match as
 * the result. Outside validate mode the first match ends the search. In validate mode every check
 * runs, and a shortname or name already held by another entity throws. Entities with the literal
 * type ID skip the shortname and name checks.
 */
package com.pelvatra.basin.entity.attempt;

import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.EntityListCacheCommand;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.validate.EntityDuplicateNameException;
import com.pelvatra.basin.validate.EntityDuplicateShortNameException;

public class EntityFindAttempt implements IAttempt {
	/*
	 * READ ATTEMPT
	 */

	TSSEntity mEntity;
	/**
	 * When false, the first match found ends performAttempt.
	 */
	boolean mIsValidate;
	/**
	 * When true, a match carrying the probe's own ID does not count as a duplicate.
	 */
	boolean mIsUpdateValidate;

	EntityListCacheCommand mResult;

	public EntityFindAttempt(TSSEntity pEntity, boolean pIsValidate, boolean pIsUpateValidate) {
		mEntity = pEntity;
		mIsValidate = pIsValidate;
		mIsUpdateValidate = pIsUpateValidate;
	}

	public void performAttempt() throws Exception {
		// Check for a direct match
		try {
			if (mEntity.getEntityID() != null) {
				// A miss surfaces as CachedEntityNotFoundException, which is caught below so the
				// search goes on by shortname and name.
				TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(mEntity.getEntityID());
				mResult = new EntityListCacheCommand(entity);
				if (!mIsValidate) {
					return;
				}
			}
		} catch (CachedEntityNotFoundException e) {
			// This is fine
		}

		// Returning here leaves only an ID match, if any, as the result.
		if (mEntity.getEntityTypeID() != null && mEntity.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210")) {
			// Don't validate contacts
			return;
		}

		if (mEntity.getShortname() != null) {
			TSSEntity entity = CacheUtils.getEntityCache().getEntityByShortname(mEntity.getShortname());

			if (entity != null) {
				mResult = new EntityListCacheCommand(entity);
				if (!mIsValidate) {
					return;
				}
				if (!isValidUpdate(mEntity, entity)) {
					throw new EntityDuplicateShortNameException("Duplicate entity shortname: " + mEntity.getShortname());
				}
			}
		}

		if (mEntity.getName() != null) {
			TSSEntity entity = CacheUtils.getEntityCache().getEntityByName(mEntity.getName());
			if (entity != null) {
				mResult = new EntityListCacheCommand(entity);
				if (!mIsValidate) {
					return;
				}
				if (!isValidUpdate(mEntity, entity)) {
					throw new EntityDuplicateNameException("Duplicate entity name: " + mEntity.getName());
				}
			}
		}
	}

	/**
	 * When validating, exempt the entity being updated from duplicate checking
	 */
	private boolean isValidUpdate(TSSEntity mEntity, TSSEntity entity) {
		// Valid only when validating an update and the IDs match. Example: probe ID "A" finding
		// cached "A" passes; finding "B" throws; during create validation any match throws.
		if (entity.getEntityID() == null) {
			return false;
		}
		boolean idMatch = entity.getEntityID().equals(mEntity.getEntityID());
		return mIsUpdateValidate && idMatch;
	}

	/**
	 * Null when nothing matched, including when performAttempt has not run.
	 */
	public EntityListCacheCommand getResult() {
		return mResult;
	}

	public boolean isReplicated() {
		return false;
	}

}
