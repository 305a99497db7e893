/*
 * Builds and saves entity details, meaning aliases, weblinks and corporate info with officers.
 * encodeItemElement assembles details for an entity from the alias, weblink and corporate-info
 * caches, and addEncodedItem collects them under the list root that createCommand attaches to the
 * outer command. save writes incoming details to storage, but first sends DELETE commands for the
 * old cached parts to the entity-details cache's sub-caches. The copy methods clone a details tree
 * through each part's own encoder, while record loading and record copying throw.
 */
package com.pelvatra.basin.entity.details;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCorpLink;
import com.pelvatra.basin.encoding.TSSCorpLinkList;
import com.pelvatra.basin.encoding.TSSCorpOfficer;
import com.pelvatra.basin.encoding.TSSCorporateDetails;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSEntityDetailsList;
import com.pelvatra.basin.encoding.TSSIndexDetails;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entity.EntityEntityBeanHib;
import com.pelvatra.basin.entity.alias.EntityAliasEntityBeanHib;
import com.pelvatra.basin.entity.alias.EntityAliasXMLEncoder;
import com.pelvatra.basin.entity.info.CorporateInfoEntityBeanHib;
import com.pelvatra.basin.entity.info.CorporateInfoXMLEncoder;
import com.pelvatra.basin.entity.info.CorporateOfficerEntityBeanHib;
import com.pelvatra.basin.entity.weblink.CorporateLinkXMLEncoder;
import com.pelvatra.basin.entity.weblink.CorporateWebLinkEntityBeanHib;
import com.pelvatra.basin.validate.EntityDuplicateAliasException;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

import org.apache.log4j.Logger;

public class EntityDetailsXMLEncoder extends XMLEncoder<TSSEntityDetails, EntityEntityBeanHib>
{
	private static Logger mLog = Logger.getLogger(EntityDetailsXMLEncoder.class);
	
	/**
	 * Created on the first getInstance call and reused after that. The constructor is private, so
	 * this is the only way to obtain the encoder.
	 */
	private static EntityDetailsXMLEncoder ede = null;
	
	public static EntityDetailsXMLEncoder getInstance()
	{
		if(ede == null)
			ede = new EntityDetailsXMLEncoder();
		
		return ede;
	}
	
	private EntityDetailsXMLEncoder()
	{
		
	}
	
	/**
	 * Stores the list built by createRoot in the outer command, so root must be a
	 * TSSEntityDetailsList.
	 */
	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root)
	{
		pCommand.setTSSEntityDetailsList((TSSEntityDetailsList)root);
		return pCommand;
	}
	
	protected MarshalledObject createRoot(CacheCommand pCommand)
	{
		return new TSSEntityDetailsList();
	}
	
	/**
	 * Returns null for the one entity type ID checked below and a new details object otherwise. A
	 * BasinException from the alias or weblink lookup counts as no items, while one from the
	 * corporate lookup is logged and leaves corporate details null. A link list is created only
	 * when at least one weblink exists, so an entity without links has a null link list rather
	 * than an empty one.
	 */
	public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm)
	{
		TSSEntity entity = (TSSEntity)pItem;
		
		// ----------------------------------------------------------
		// Index entities get no details
		if(entity.getEntityTypeID().equals("23fd62440a16aed07635d76562cc1210"))
		{
		}
		else 
		{
			TSSEntityDetails entityDetails = new TSSEntityDetails();
			entityDetails.setEntityID(entity.getEntityID());
		
			Collection aliases = null;
			try{
				aliases = CacheUtils.getAliasCache().getAliasForEntity(entity.getEntityID());
			} catch(BasinException be)
			{
				aliases = new LinkedList();
			}
			if(aliases != null && aliases.size() > 0)
				entityDetails.getTSSAliasAsReference().addAll(aliases);
			
			Collection weblinks = null;
			try{
				weblinks = CacheUtils.getWeblinkCache().getWeblinksForEntity(entity.getEntityID());
			}catch(BasinException be)
			{
				weblinks = new LinkedList();
			}
			if(weblinks != null && weblinks.size() > 0)
			{
				entityDetails.setTSSCorpLinkList(new TSSCorpLinkList());
				entityDetails.getTSSCorpLinkList().getTSSCorpLinkAsReference().addAll(weblinks);
			}
	
			TSSCorporateDetails corporate = null;
			try{
				corporate = CacheUtils.getCorporateInfoCache().getCorpInfoForEntity(entity.getEntityID());
			}catch(BasinException be)
			{
				mLog.warn("Failed to find corporate info.", be);
			}
			entityDetails.setTSSCorporateDetails(corporate);
			
			return entityDetails;
		}
		
		return null;
	}
	
	/**
	 * Both loadRecord variants and both getRecord variants throw unconditionally, so this encoder
	 * cannot be used to fetch records.
	 */
	public EntityEntityBeanHib loadRecord(TSSEntityDetails pItem) throws Exception
	{
		throw new BasinException("This XML Encoder does not implement loadRecord");
	}
	
	public EntityEntityBeanHib loadRecord(Serializable id) throws Exception
	{
		throw new BasinException("This XML Encoder does not implement loadRecord");
	}
	
	public EntityEntityBeanHib getRecord(TSSEntityDetails pItem) throws Exception
	{
		throw new BasinException("This XML Encoder does not implement getRecord");
	}
	
	public EntityEntityBeanHib getRecord(Serializable id) throws Exception
	{
		throw new BasinException("This XML Encoder does not implement getRecord");
	}

	/**
	 * Reads the cached details before writing, since both cache-clearing steps below are built
	 * from them. Corporate info and officers are touched only when the incoming details carry
	 * corporate data. Aliases and weblinks are always cleared and reinserted, so incoming details
	 * with no aliases leave the entity with none stored.
	 */
	public void save(TSSEntityDetails m) throws Exception
	{
		TSSEntityDetails oldDetailsAll = CacheUtils.getEntityDetailsCache().getByEntityID(m.getEntityID());
		//Save corporate details with cache hooks
		if(m.getTSSCorporateDetails() != null)
		{
			//make sure to delete any cached data we are about to change
			if(oldDetailsAll != null)
			{
				// Old officers are deleted rather than matched, because every incoming officer is
				// inserted fresh below.
				if(oldDetailsAll.getTSSCorporateDetails() != null 
						&& oldDetailsAll.getTSSCorporateDetails().getTSSCorpOfficerList() != null 
						&& oldDetailsAll.getTSSCorporateDetails().getTSSCorpOfficerList().getTSSCorpOfficerCount() > 0)
				{
					for(TSSCorpOfficer curOfficer : oldDetailsAll.getTSSCorporateDetails().getTSSCorpOfficerList().getTSSCorpOfficerAsReference())
					{
						CorporateOfficerEntityBeanHib.delete(curOfficer);
					}
				}
			
				//create a deleting set of details to clear
				TSSEntityDetails oldDetails = new TSSEntityDetails();
				// This DELETE carries only the entity ID and the old corporate part, so it covers
				// corporate data alone; aliases and links get their own DELETE further down.
				oldDetails.setEntityID(oldDetailsAll.getEntityID());
				oldDetails.setTSSCorporateDetails(oldDetailsAll.getTSSCorporateDetails());
				clearCache(oldDetails);
			}

			// ----------------------------------------------------------
			// Now save the incoming corporate info
			TSSCorporateDetails detes = m.getTSSCorporateDetails();
			// prepareDescendant receives CorpInfoID and the entity ID before exists is checked.
			// The resulting CorpInfoID decides whether the corporate row is updated or inserted.
			prepareDescendant(detes, null, "CorpInfoID", m.getEntityID());
			if(CorporateInfoEntityBeanHib.exists(detes.getCorpInfoID()))
			{
				CorporateInfoEntityBeanHib.update(detes);
			} else
			{
				CorporateInfoEntityBeanHib.insert(detes);
			}
			
			// ------------------------------------------------------------------------
			// Now insert the incoming officers
			if(detes.getTSSCorpOfficerList() != null)
			{
				for(TSSCorpOfficer curOfficer : detes.getTSSCorpOfficerList().getTSSCorpOfficerAsReference())
				{
					// Each officer is tied to the corporate record through CorpInfoID, which must
					// already be set by the corporate step above.
					prepareDescendant(curOfficer, "OfficerID", "CorpInfoID", detes.getCorpInfoID());
					CorporateOfficerEntityBeanHib.insert(curOfficer);
				}
			}
		}
		
		//Save Aliases and Weblinks after we've properly handled cache and descendant hooks
		if(oldDetailsAll != null)
		{
			// Carries only the old aliases and link list, so the sub-caches drop them before the
			// stored rows are cleared.
			TSSEntityDetails oldDetails = new TSSEntityDetails();
			oldDetails.setEntityID(oldDetailsAll.getEntityID());
			oldDetails.setTSSAlias(oldDetailsAll.getTSSAlias());
			oldDetails.setTSSCorpLinkList(oldDetailsAll.getTSSCorpLinkList());
			clearCache(oldDetails);
		}
		EntityAliasEntityBeanHib.clearAliases(m.getEntityID());
		CorporateWebLinkEntityBeanHib.clearCorpLinks(m.getEntityID());

		// Names seen so far in this save. With aliases A, B, A, the code inserts A and B and then
		// throws on the second A, after all earlier aliases and links were already cleared.
		HashSet<String> aliases = new HashSet<>();
		for(TSSAlias curAlias : m.getTSSAliasAsReference())
		{
			prepareDescendant(curAlias, "AliasID", "EntityID", m.getEntityID());
			if (!aliases.add(curAlias.getAliasName())) {
				throw new EntityDuplicateAliasException("Duplicate alias " + curAlias.getAliasName());
			}
			EntityAliasEntityBeanHib.insert(curAlias);
		}
		if(m.getTSSCorpLinkList() != null)
		{
			for(TSSCorpLink curLink : m.getTSSCorpLinkList().getTSSCorpLinkAsReference())
			{
				prepareDescendant(curLink, "LinkID", "EntityID", m.getEntityID());
				CorporateWebLinkEntityBeanHib.insert(curLink);
			}
		}
	}
	
	public void copyMarshalledObjectToRecord(TSSEntityDetails m, EntityEntityBeanHib e) throws Exception
	{
		throw new BasinException("Not Implemented");
	}
	
	public TSSEntityDetails copy(TSSEntityDetails pSource)
	{
		return copyContents(pSource, new TSSEntityDetails());
	}

	/**
	 * Deep-copies each part that is present. A null source alias list leaves the destination's
	 * list as it was, while a present one replaces it with a fresh list of copies. Corporate
	 * details are copied through their own encoder and index details through copyIndexDetails.
	 */
	public TSSEntityDetails copyContents(TSSEntityDetails pSource, TSSEntityDetails pDestination)
	{
		pDestination.setEntityID(pSource.getEntityID());
		copyLoginMask(pSource, pDestination);
		
		if(pSource.getTSSAliasAsReference() != null)
		{
			pDestination.setTSSAliasAsReference(new LinkedList());
			for(Object obj : pSource.getTSSAliasAsReference())
				pDestination.addTSSAlias(EntityAliasXMLEncoder.getInstance().copy((TSSAlias)obj));
		}
		if(pSource.getTSSCorpLinkList() != null)
		{
			pDestination.setTSSCorpLinkList(new TSSCorpLinkList());
			for(Object obj : pSource.getTSSCorpLinkList().getTSSCorpLinkAsReference())
				pDestination.getTSSCorpLinkList().addTSSCorpLink(CorporateLinkXMLEncoder.getInstance().copy((TSSCorpLink)obj));
		}
		if(pSource.getTSSCorporateDetails() != null)
			pDestination.setTSSCorporateDetails(CorporateInfoXMLEncoder.getInstance().copy(pSource.getTSSCorporateDetails()));
		
		if(pSource.getTSSIndexDetails() != null)
			pDestination.setTSSIndexDetails(copyIndexDetails(pSource.getTSSIndexDetails()));
		
		return pDestination;
	}

	public TSSIndexDetails copyIndexDetails(TSSIndexDetails pSource)
	{
		return copyIndexDetailsContents(pSource, new TSSIndexDetails());
	}

	/**
	 * Copies only the identifier and the login mask into the destination and returns it.
	 */
	public TSSIndexDetails copyIndexDetailsContents(TSSIndexDetails pSource, TSSIndexDetails pDestination)
	{
		pDestination.setIdentifier(pSource.getIdentifier());
		copyLoginMask(pSource, pDestination);
		return pDestination;
	}
	
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
	{
		((TSSEntityDetailsList)pRoot).addTSSEntityDetails((TSSEntityDetails)pItem);
	}

	/**
	 * Wraps one details object in a DELETE command targeting ENTITYDETAILS and passes it to the
	 * entity-details cache's sub-cache handler. save calls this with partial details so that only
	 * those parts are removed.
	 */
	protected void clearCache(TSSEntityDetails pDetails) throws BasinException
	{
		TSSEntityDetailsList list = new TSSEntityDetailsList();
		list.addTSSEntityDetails(pDetails);

		// outer command
		TSSCacheCommand cmd = new TSSCacheCommand();
		cmd.setChangeTarget(TSSCacheCommandChangeTargetType.ENTITYDETAILS);
		cmd.setTSSCommand(TSSCacheCommandTSSCommandType.DELETE);

		// list
		cmd.setTSSEntityDetailsList(list);

		//get the cache to handle this command
		CacheUtils.getEntityDetailsCache().handleCommandSubCaches(cmd);
	}
}
