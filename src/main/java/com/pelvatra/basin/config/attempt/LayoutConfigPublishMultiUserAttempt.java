package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IPermission;
import com.pelvatra.basin.api.ITamaleObject;
import com.pelvatra.basin.api.ITeam;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.config.ConfigEntityBeanHib;
import com.pelvatra.basin.encoding.TSSConfig;
import com.pelvatra.basin.encoding.TSSConfigList;
import com.pelvatra.basin.encoding.TSSConfigTable;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.encoding.types.TSSConfigConfigNameType;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.util.Guid;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Publishes one screen layout to a set of users and to the members of a set of teams.
 * 
 * <ul>
 * 	<li> The publisher needs the PublishPublicLayout or PublishTeamLayout permission.
 * 	<li> Without PublishPublicLayout, every target user must share a team with the publisher
 *      and every target team must include the publisher.
 * 	<li> Each target user's existing published layouts are deleted, the current private
 *      layout becomes the previous layout and a copy of the published layout is stored.
 * </ul>
 */
public class LayoutConfigPublishMultiUserAttempt extends LayoutConfigSetAttempt {
	private static final long serialVersionUID = 1603607124589558951L;
	
	/**
	 * Constructor.
	 */
	public LayoutConfigPublishMultiUserAttempt(TSSConfigList pList) 
		throws Exception {
		super(pList);
	}

	/**
	 * Performs the attempt.
	 * 
	 * A temporary compliance level user is created through the administrator's context
	 * and used to look up users, teams and permissions. The license seat count is raised
	 * by one while that user exists and restored afterwards.
	 * 
	 * @see com.pelvatra.basin.interfaces.IAttempt#performAttempt()
	 */
	public void performAttempt() throws Exception {
		TSSConfig publishedConfiguration;
		String publisherUserID;
		EntryFileListSession entryFileSession;
		String adminLoginID;
	
		mList.validate();
		
		/* Only one configuration can be published to */
		if(mList.getTSSConfigCount()>1){
			throw new BasinException("Can only publish ONE layout.");
		}
		
		if(mList.getTSSConfigCount()==0){
			throw new BasinException("No configuration to  publish.");
		}
		
		/* Obtain configuration & verify */
		publishedConfiguration = mList.getTSSConfig(0);
		publisherUserID = publishedConfiguration.getPublisherUserID();
		if(null==publisherUserID){
			throw new BasinException("No publisherUserID. A publisherUserID must be present to allow for publishing");			
		}
		
		/* Find entryfile session */
		entryFileSession = EjbUtil.getInstance(EntryFileListSession.class);
		
		/* Get administrator contact & ITamaleUser for this */
		TSSContact adminContact = CacheUtils.getContactCache().getAdministratorContact();
		adminLoginID = adminContact.getLoginID();
		IAPIContext adminAPIContext = 
			APIContextFactory.getInstance().getAPIContext(
				CacheUtils.getLoginCache().getMarshalledItem(adminLoginID));
		IUser pSuperUser = this.createComplianceLevelUser(adminAPIContext);
		
		/* Create superuser context */
		IAPIContext superUserAPIContext = APIContextFactory.getInstance().getAPIContext(
			this.coerceTSSLogin(pSuperUser));
		ConfigListSession configList;
		TSSSystemConfig sysConfig;
		int oldSeatCount = -1;
		
		try {
			/* Add a seat so as to be able to publish */
			configList = EjbUtil.getInstance(ConfigListSession.class);
			sysConfig = configList.getSystemConfigElement();
			oldSeatCount = sysConfig.getTSSLicenseConfig().getSeatCount();
			sysConfig.getTSSLicenseConfig().setSeatCount(oldSeatCount+1);
			configList.setSystemConfigElement(sysConfig);
							
			/* Now obtain the sender's ITamaleUser instance */
			IUser publisherUser = superUserAPIContext.GetByID(IUser.class, publisherUserID);
			
			IPermission publishPublicLayoutPermission = 
				superUserAPIContext.GetByName(IPermission.class, "PublishPublicLayout");
			IPermission publishTeamLayoutPermission =
				superUserAPIContext.GetByName(IPermission.class, "PublishTeamLayout");
	
			if(!publisherUser.HasPermission(publishPublicLayoutPermission))
				if(!publisherUser.HasPermission(publishTeamLayoutPermission))
					throw new BasinException("User with ID "+publisherUserID+
						" does not have credentials PUBLISH_PUBLIC_LAYOUT and PUBLISH_TEAM_LAYOUT");

				
			/* Make in a map so duplicates are overwritten */
			Map <String, String> userMap = new HashMap <String, String>();
			
			for(String userID: publishedConfiguration.getUserIDAsReference()){
				userMap.put(userID,userID);
			}
			
			/* If user is to publish to outside of group and is not a public publisher,
			 * ensure that those users are in team that the publisher belongs too
			 */
			ITeam teams[] = null;
			if(publishedConfiguration.getUserIDCount()>0)
				if(!publisherUser.HasPermission(publishPublicLayoutPermission)){
					
					/* Verify team membership. We obtain all the teams on system and search them for an ITeam
					 * that includes both the sender and the receiver. Currently, this is O(NXY) in the worst case
					 * where N is the number of teams on the system, X is the number of users in a team and Y is the
					 * number of entries in the send list. With sufficiently large teams, this may need to be
					 * rewritten.
					 */
					ITamaleObject objects[] = 
						superUserAPIContext.GetAll(ITeam.class);
					teams = new ITeam[objects.length];
					int i=0;
					for(ITamaleObject object : objects)
						teams[i++] = (ITeam)object;				
					
					/* Search teams so that each its team member belongs to a team with sender */
					for(String userID: userMap.values()){
						if(!areTeamMembers(superUserAPIContext, teams, publisherUser,
							superUserAPIContext.GetByID(IUser.class,userID)))
							throw new BasinException("User with ID "+publisherUserID+
								" does not have credential PUBLISH_PUBLIC_LAYOUT");
					}
				}
			
			/* Get out credentials once instead of recalculating them for each team below */
			boolean hasPublishPublicLayoutPermission 
				= publisherUser.HasPermission(publishPublicLayoutPermission);
			boolean hasPublishTeamLayoutPermission 
				= publisherUser.HasPermission(publishTeamLayoutPermission);			
			
			/* If user is to publish to a team and is not a public
			 * publisher, ensure that the publisher belongs to the team
			 */
			for(String teamID: publishedConfiguration.getTeamIDAsReference()){
				ITeam team = superUserAPIContext.GetByID(ITeam.class, teamID);
				if(null==team)
					throw new BasinException("Could not find team with ID "+teamID);
				IUser teamUsers[] = team.GetMembers();
				
				/* Verify permission to send to this team */
				if(!hasPublishPublicLayoutPermission && 
					!(hasPublishTeamLayoutPermission && inTeam(teamUsers,publisherUser)))
					throw new BasinException("Could not publish to team with ID "+teamID+
						" because user with ID "+publisherUser.GetId()+" does not have permission to publish"+
						" to that team");

				for(IUser user: teamUsers)
					/* Note: This prevents duplicates */
					if(!publisherUser.GetId().equals(user.GetId()))
						userMap.put(user.GetId(),user.GetId());
			}

			if(publishedConfiguration.getTSSEntryFile()==null){
				throw new BasinException("No Layout data for new published configuration.");
			}

			/* Set data for each target user */
			for(String userID: userMap.values()){
				
				/* Delete all of the user's published screen layouts */
				deleteConfiguration(
					ConfigEntityBeanHib.findConfigByLoginIdAndName(userID,
					TSSConfigConfigNameType.PUBLISHSCREENLAYOUT.toString()));
				
				/* Then get all private screen layouts - there should be a maximum of 1 */
				List <TSSConfigTable> screenLayouts = ConfigEntityBeanHib.findConfigByLoginIdAndName(userID,
				TSSConfigConfigNameType.SCREENLAYOUT.toString());

				TSSConfigTable screenLayout = null;
				
				/* If there was more than one ScreenLayout configuration for a user,
				 * then mark all but the first as DeprecatedScreenLayouts
				 */
				if(screenLayouts.size()>0){
					screenLayout = screenLayouts.remove(0);
					for(TSSConfigTable screenLayoutBeanHib: screenLayouts){
						screenLayoutBeanHib.setName(TSSConfigConfigNameType.DEPRECATEDSCREENLAYOUT.toString());
						
						updateConfiguration(screenLayoutBeanHib);
					}

					/* Replace old configuration with most recent one and make the old configuration
					 * PreviousScreenLayout - note: we'll leave last one around
					 */
					screenLayout.setName(TSSConfigConfigNameType.PREVIOUSSCREENLAYOUT.toString());
					
					updateConfiguration(screenLayout);				
				}
				
				/* Copy config data */
				TSSEntryFile originalTSSEntryFile = publishedConfiguration.getTSSEntryFile();
				if(originalTSSEntryFile==null){
					throw new BasinException("No Layout data for new published configuration.");
				}
				
				TSSEntryFile tssEntryFile = new TSSEntryFile();
				tssEntryFile.setEntryFileID(Guid.generateGUID(this));
				tssEntryFile.setFileExtension(originalTSSEntryFile.getFileExtension());
				tssEntryFile.setFilename(Guid.generateGUID(this));
				tssEntryFile.setHash(originalTSSEntryFile.getHash());
				tssEntryFile.setFilesize(originalTSSEntryFile.getFilesize());
				this.copyTSSEntryFile(entryFileSession, originalTSSEntryFile, tssEntryFile);
				
				/* Now create copy a new screenlayout*/
				TSSConfigTable newConfig = new TSSConfigTable();
				newConfig.setConfigTableID(Guid.generateGUID(this));
				newConfig.setLoginID(userID);
				newConfig.setResolution(""); //no resolution for now
				newConfig.setDescription(publishedConfiguration.getDescription() == null ?
					("Published Layout by Username: " + publisherUser.GetName()) :
					publishedConfiguration.getDescription());

				/* Copy in file details */
				newConfig.setFileExtension(tssEntryFile.getFileExtension());
				newConfig.setHash(tssEntryFile.getHash());
				newConfig.setFilesize(tssEntryFile.getFilesize());
				
				/* Update publication date */
				newConfig.setPublicationDate(new java.util.Date().getTime());

				/* Assign the filename of the copied object */
				newConfig.setFilename(tssEntryFile.getFilename());
				
				/* Do this as the last step */
				newConfig.setName(TSSConfigConfigNameType.PUBLISHSCREENLAYOUT.toString());

				/* Save configuration */
				ConfigEntityBeanHib.save(newConfig);
			}
							 
			/* Create result to return */
			mResult = new TSSConfigList();
			mResult.setSessionID(mList.getSessionID());
			mResult.addTSSConfig(publishedConfiguration);
		} finally {
			/* Delete this user */
			this.deleteUser(adminAPIContext, pSuperUser);
			
			/* Get old license count back */
			if(oldSeatCount!=-1){
				configList = EjbUtil.getInstance(ConfigListSession.class);
				sysConfig = configList.getSystemConfigElement();
				sysConfig.getTSSLicenseConfig().setSeatCount(oldSeatCount);
				configList.setSystemConfigElement(sysConfig);
			}
		}
	}
	
	/**
	 * Returns true if <code>pTeamUser</code> and <code>pPublisherUser</code> are
	 * both members of one of the teams <code>pTeams</code>; otherwise, returns false.
	 */
	private boolean areTeamMembers(IAPIContext pIAPIContext, ITeam pTeams[], 
		IUser pPublisherUser, IUser pTeamUser){
		
		for(ITeam team : pTeams){
			IUser teamUsers[] = team.GetMembers(); 		
			if(inTeam(teamUsers, pTeamUser)){
				if(inTeam(teamUsers, pPublisherUser))
					return true;
			}
		}
		return false;
	}
}
