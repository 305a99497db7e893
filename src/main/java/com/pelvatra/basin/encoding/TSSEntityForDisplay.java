package com.pelvatra.basin.encoding;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;

import org.apache.log4j.Logger;

/**
 * Display view of a TSSEntity: its name, its type name, whether it has a login and its
 * reference-data link, all filled from caches by refresh.
 */
public class TSSEntityForDisplay {
	private static final Logger mLog = Logger.getLogger(TSSEntityForDisplay.class);

	private TSSEntity mEntity;
	private String mName;
	private String mType;
	private boolean mHasLogin;
	private boolean mHasRefDataLink;
	private String mRefDataID;
	private String mCorporateEntityName;
	private TSSLogin mUserLogin;

	public TSSEntityForDisplay(TSSLogin userLogin) {
		// With no entity, refresh uses an empty TSSEntity and does no cache lookups.
		this(userLogin, null);
	}

	public TSSEntityForDisplay(TSSLogin userLogin, TSSEntity pEntity) {
		this(userLogin, pEntity, false);
	}

	public TSSEntityForDisplay(TSSLogin userLogin, TSSEntity pEntity, String pEntityTypeName) {
		if (pEntityTypeName != null) {
			// Set before refresh so that init skips the entity-type cache lookup; a null argument
			// leaves the lookup in place.
			mType = pEntityTypeName;
		}
		refresh(userLogin, pEntity, false);
	}

	public TSSEntityForDisplay(TSSLogin userLogin, TSSEntity pEntity, boolean useLongName) {
		refresh(userLogin, pEntity, useLongName);
	}

	private void init(boolean useLongName) throws BasinException {
		if (!useLongName) {
			// try to use the short name
			mName = getEntityShortname(mEntity);
		}
		// The full name is used when asked for, or when getEntityShortname returns null.
		if (useLongName || mName == null) {
			// use its full name
			mName = mEntity.getName();
		}
		if (null == mType) {
			TSSEntityType type = CacheUtils.getEntityTypeCache().getMarshalledItem(mEntity.getEntityTypeID());
			mType = type.getTypeName();
		}

		// look to see if we can find this entity in the logins cache
		// if so, we know this entity has a login
		mHasLogin = (CacheUtils.getLoginCache().getMarshalledItem(mEntity.getEntityID()) != null);

		// see if this entity is linked to a corporate (or any) entity from the reference data cache
		mRefDataID = CacheUtils.getEntityDetailsCache().getReferenceDataID(mEntity.getEntityID());
		// The corporate name and link flag are set from the reference-data ID, and cleared when there is none.
		if (mRefDataID != null) {
			TSSCorporateEntity corporateEntity = CacheUtils.getCorporateEntityCache().getMarshalledItem(mRefDataID);
			mCorporateEntityName = corporateEntity.getName();
			mHasRefDataLink = true;
		} else {
			mCorporateEntityName = null;
			mHasRefDataLink = false;
		}
	}

	public void refresh(TSSLogin userLogin, TSSEntity pEntity) {
		refresh(userLogin, pEntity, false);
	}

	public void refresh(TSSLogin userLogin, TSSEntity pEntity, boolean useLongName) {
		if (mEntity != null) {
			// A later refresh looks the type name up again for the entity it is given.
			mType = null;
		}
		mEntity = pEntity;
		mUserLogin = userLogin;
		if (mEntity != null) {
			try {
				init(useLongName);
			} catch (BasinException e) {
				// The error is logged and not rethrown. Fields assigned before the failure keep
				// their new values; the rest keep their earlier ones.
				mLog.error("Unexpected error!", e);
			}
		} else {
			// Replaced with an empty entity, so getEntity does not return null after refresh.
			mEntity = new TSSEntity();
		}
	}

	public TSSEntity getEntity() {
		return mEntity;
	}

	public void setEntity(TSSEntity entity) {
		mEntity = entity;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}

	public String getType() {
		return mType;
	}

	public void setType(String type) {
		this.mType = type;
	}

	public boolean getHasLogin() {
		return mHasLogin;
	}

	public void setHasLogin(boolean hasLogin) {
		this.mHasLogin = hasLogin;
	}

	public TSSLogin getUserLogin() {
		return mUserLogin;
	}
	
	public boolean getHasRefDataLink() {
		return mHasRefDataLink;
	}

	public void setHasRefDataLink(boolean hasRefDataLink) {
		this.mHasRefDataLink = hasRefDataLink;
	}

	public String getCorporateEntityName() {
		return mCorporateEntityName;
	}

	public void setCorporateEntityName(String corporateEntityName) {
		this.mCorporateEntityName = corporateEntityName;
	}

	public String getReferenceDataID() {
		return mRefDataID;
	}

	public String getEntityShortname(TSSEntity pEntity) throws BasinException {
		getUserLogin();

		String shortName = "";

		//null or empty?
		if (shortName == null || "".equals(shortName))
			shortName = pEntity.getShortname();

		// The result is pEntity.getShortname(). It may be null, and init then uses the full name.
		return shortName;
	}

	public boolean getIsPrivate() {
		// A null entity counts as not private.
		return (mEntity == null ? false : !mEntity.getPublic());
	}

}
