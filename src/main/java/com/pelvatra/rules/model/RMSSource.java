package com.pelvatra.rules.model;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.ITeam;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Holds one API context logged in as the administrator contact; every lookup made here runs with
 * that login.
 */
public class RMSSource {
	/**
	 * Static, so the context built by the first instance is shared by every caller.
	 */
	protected static IAPIContext mAPIContext;
	
	protected static RMSSource mRMSSource = null;

	/**
	 * Created lazily on first call. If building the administrator context throws, the exception
	 * propagates and mRMSSource stays null, so the next call tries again.
	 */
	public static RMSSource getInstance() throws Exception {
		if (null == mRMSSource) {
			mRMSSource = new RMSSource();
		}

		return mRMSSource;
	}

	protected RMSSource() throws Exception {
		createIAPIContext();
	}
	
	/**
	 * Pass in a team ID and the userIDs returned.
	 * 
	 * @param pID
	 * @return
	 * @throws Exception
	 */
	public String[] getTeamUserIDsByTeamID(String pID) throws Exception {
		ITeam iTeam = mAPIContext.GetByID(ITeam.class, pID);
		// Sized from the member list, so IDs come back in member order; a team with no members
		// gives an empty array.
		String[] users = new String[iTeam.GetMembers().length];
		int i = 0;

		for (IUser teamUser : iTeam.GetMembers()) {
			users[i++] = teamUser.GetId();
		}

		return users;
	}// getTeamUserIDsByTeamID

	public String[] getTeamUserNamesByTeamName(String pName) throws Exception {
		IEntity iEntity = mAPIContext.GetByName(IEntity.class, pName);
		
		// An unknown name gives an empty array, not null.
		if (null == iEntity) {
			return new String[0];
		}
		
		ITeam iTeam = mAPIContext.GetByID(ITeam.class, iEntity.GetId());
		String[] users = new String[iTeam.GetMembers().length];
		int i = 0;

		for (IUser teamUser : iTeam.GetMembers()) {
			users[i++] = teamUser.GetName();
		}

		return users;
	}// getTeamUserNamesByTeamName
	
	/**
	 * Use this method to get a directory list of ad_hoc references.
	 * 
	 * @param pTSSEntry
	 * @param pAttributeDefinitionID
	 * @return
	 * @throws Exception
	 */
	public Collection<String> getAdHocIDs(TSSEntry pTSSEntry, String pAttributeDefinitionID) throws Exception {
		// Only the first attribute with this definition ID is read. Its value is a
		// semicolon-separated list of contact or team IDs: "a;b" gives two lookups.
		String value = getAdHocValue(pTSSEntry, pAttributeDefinitionID);
		
		// No matching attribute gives an empty, modifiable list.
		if (value == null) {
			return new LinkedList<String>();  
		}
		
		return flattenToUserList(value.split(";"));
	}// getAdHocIDs

	
	/**
	 * Creates the API context for the administrator login.
	 * 
	 * @throws Exception
	 */
	protected void createIAPIContext() throws BasinException, Exception {
		TSSContact adminContact = CacheUtils.getContactCache().getAdministratorContact();
		String adminLoginID = adminContact.getLoginID();
		mAPIContext = APIContextFactory.getInstance().getAPIContext(
				CacheUtils.getLoginCache().getMarshalledItem(adminLoginID));
	}// createIAPIContext
	
	/**
	 * This method looks for the first instance of the attribute id passed in.  If there are more than one, it returns the first instance that is found only.
	 * This is a key understanding when building your actions/rules.
	 * 
	 * @param pTSSEntry
	 * @param pAttributeDefinitionID
	 * @return
	 * @throws BasinException
	 * @throws InvalidFieldException
	 */
	protected String getAdHocValue(TSSEntry pTSSEntry, String pAttributeDefinitionID) throws BasinException, InvalidFieldException {
		Guard.notNull(pTSSEntry, "pTSSEntry", TSSEntry.class.getSimpleName());
		Guard.notNull(pAttributeDefinitionID, "pAttributeDefinitionID", String.class.getSimpleName());
		
		for (TSSAttribute attr : pTSSEntry.getTSSAttributeAsReference()) {
			if (pAttributeDefinitionID.equals(attr.getAttributeDefinitionID())) {
				return attr.getValue();
			}
		}
		
		return null;
	}// getAdHocValue
	
	
	/**
	 * This method will take a list of IDs returned by an expression and iterate through them, returning a collection of userIDs 
	 * for expressions that return teams or contacts.
	 * 
	 * @param pListOfIDS The IDs of contacts or teams to be flattened
	 * @return a collection of personIDs
	 * @throws Exception 
	 */
	protected Collection<String> flattenToUserList(String[] pListOfIDS) throws Exception {
		Guard.notNull(pListOfIDS, "pListOfIDS", String[].class.getSimpleName());

		// Keyed by user ID, so a person listed directly and also through a team appears once. The
		// returned values have no defined order.
		Map<String, String> map = new HashMap<String, String>();
		
		for (String ID : pListOfIDS) {
			ITeam aTeam = null;
			IEntity entity = mAPIContext.GetByID(IEntity.class, ID);
			
			//This is the entity type ID for a team
			if ("c25521b41254446b80f1c7a5fb98a394".equals( entity.GetEntityType().GetId()) ) {
				aTeam = mAPIContext.GetByID(ITeam.class, ID);

				// Teams are expanded one level, into their direct members.
				for (IUser iUser : aTeam.GetMembers()) {
					map.put(iUser.GetId(), iUser.GetId());
				}
			}
			else {
				//otherwise treat this as a personID
				map.put(ID,ID);
			}
		}
		
		return map.values();
	}// flattenToUserList
}
