package com.pelvatra.connector.se;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSSecurity;
import com.pelvatra.basin.encoding.types.SymbolSymbolSetType;
import com.pelvatra.basin.isdm.conversion.SymbolConversion;
import com.pelvatra.connector.sedol.SedolAliasService;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * A named lookup strategy keyed by one symbol type. It counts how many lookups found an entity.
 */
public abstract class LookupMethod {

	protected String mName;
	protected String mSymbolType;
	protected int mCount = 0;
	private static final Logger sLog = Logger.getLogger(LookupMethod.class);
	protected String mErrorMsg;

	public LookupMethod(String pName, String pSymbolType) {
		super();
		mName = pName;
		mSymbolType = pSymbolType;
		mErrorMsg = String.format("Error during lookup(%1$s)", mName);
	}

	/**
	 * Look up entity ID given values in map.
	 * 
	 * @param pMap (map containing symbol information)
	 * @return entityID (or null if not found)
	 */
	public String lookup(Map<String, String> pMap) {
		// A missing entry for this symbol type yields a null key, and the lookup is skipped.
		String key = pMap.get(mSymbolType);
		return lookup(key);
	}

	/**
	 * Look up entity ID given a particular key value and symbol type.
	 * 
	 * @param pKey (string symbol value)
	 * @return entityID (or null if not found)
	 */
	public String lookup(String pKey) {
		boolean bDebug = sLog.isDebugEnabled();

		if (bDebug) {
			sLog.debug("Lookup: " + mName);
		}

		if (pKey == null) {
			if (bDebug)
				sLog.debug(mName + ": key is null (skipping lookup)");
			return null;
		}

		if (bDebug)
			sLog.debug(mName + ": key: " + pKey);

		String val = null;

		// Any exception is logged and treated as not found, so lookup never throws.
		try {
			val = lookupInternal(pKey);

			if (bDebug) {
				sLog.debug(mName + " returned " + (val == null ? "nothing" : val));
			}
		} catch (Exception e) {
			sLog.error(mErrorMsg, e);
		}

		// Only successful lookups are counted; reset sets the count back to zero.
		if (val != null)
			mCount++;

		return val;
	}

	/**
	 * Must return null when nothing is found, so the miss is not counted.
	 */
	abstract String lookupInternal(String pKey) throws Exception;

	public String getName() {
		return mName;
	}

	public void reset() {
		mCount = 0;
	}

	public int getCount() {
		return mCount;
	}

	// For unit tests
	// NOTE: These should NEVER be used outside of UnitTests
	public void setCountArtificallyForUnitTest(int pCount) {
		mCount = pCount;
	}

	//
	// Utility Methods
	//

	/**
	 * Get the corporate Entity ID after verifying custom corporate id exists for this security.
	 * @param pSecurity the delivered security
	 * @return the entity id if the protocol entity exists. Return null otherwise
	 * @throws BasinException
	 */
	public static String getEntityIDFromTSSSecurity(TSSSecurity pSecurity) throws BasinException {
		// Sanity check on the incoming data
		if (pSecurity == null) {
			return null;
		}

		// Make sure we have a corp id
		String id = pSecurity.getCorporateEntityID();
		if (StringUtils.isEmpty(id)) {
			return null;
		}

		// Look up the protocol id for the entity
		id = CacheUtils.getEntityDetailsCache().getEntityIDByISDMCorporateEntityID(id);
		if (StringUtils.isEmpty(id)) {
			return null;
		}

		return id;
	}

	public static List<LookupMethod> createLookupMethods() {
		// Each call builds new instances, so counts are not shared between lists. Order is SEDOL,
		// name, ticker.
		List<LookupMethod> l = new LinkedList<LookupMethod>();

		l.add(new LookupMethod("Alias SEDOL", SymbolSymbolSetType.SEDOL.toString()) {
			String lookupInternal(String pKey) throws Exception {
				String id = SedolAliasService.lookupEntityIDBySEDOL(pKey);
				// An empty id is turned into null so it is not counted as a hit.
				if (StringUtils.isEmpty(id)) {
					return null;
				} else {
					return id;
				}
			}
		});
		l.add(new LookupMethod("Long Name", "NAME") {
			String lookupInternal(String pKey) throws Exception {
				TSSEntity e = CacheUtils.getEntityCache().getEntityByName(pKey);
				if (e == null)
					return null;
				String id = e.getEntityID();
				if (StringUtils.isEmpty(id)) {
					sLog.debug("Found entity with empty ID: key=" + pKey + " found=" + e.getShortname());
					return null;
				} else {
					return id;
				}
			}
		});
		l.add(new LookupMethod("Ticker", SymbolSymbolSetType.TICKER.toString()) {
			String lookupInternal(String pKey) throws Exception {
				// Tickers are resolved in the "REUTERS" symbol set only.
				TSSEntity e = SymbolConversion.getInstance().getEntityBySymbol(pKey, "REUTERS");
				if (e == null)
					return null;
				String id = e.getEntityID();
				if (StringUtils.isEmpty(id)) {
					sLog.debug("Found entity with empty ID: key=" + pKey + " found=" + e.getShortname());
					return null;
				} else {
					return id;
				}
			}
		});
		return l;
	}

}
