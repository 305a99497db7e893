package com.pelvatra.basin.entry.cascade;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.attribute.attempt.AttributeDeleteAttempt;
import com.pelvatra.basin.attribute.attempt.AttributeSetUpdateAttempt;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSAttribute;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.entry.entity.EntryEntityCacheCommand;
import com.pelvatra.basin.entry.version.EntryVersionXMLEncoder;
import com.pelvatra.basin.entry.version.cascade.EntryVersionTranslator;
import com.pelvatra.basin.lastoperation.LastOperationXMLEncoder;
import com.pelvatra.util.Guid;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class EntryTranslator extends CascadeTranslator {

	public EntryTranslator() {
		super();
	}

	public TSSEntry getSource() {
		return (TSSEntry) super.getSource();
	}
	
	public CacheCommand createCommand(MarshalledObject source) throws Exception {
		return new EntryCacheCommand((TSSEntry)source);
	}

	/**
	 * Returns an empty collection when isTarget() is true or the source has no attribute list.
	 */
	private Collection updateAttributes() throws Exception {
		List results = new LinkedList();

		// only the original target entry get its attributes updated
		if (isTarget() == false) {
			TSSEntry entry = getSource();
			List<TSSAttribute> attrs = entry.getTSSAttributeAsReference();
			if (attrs != null ) {
				AttributeSetUpdateAttempt attempt = new AttributeSetUpdateAttempt(attrs, entry.getEntryID() );
				attempt.performAttempt();
				results.addAll(attempt.getResult());
		}}
		
		return results;
	}
	
	protected Collection translateUpdateInternal() throws Exception {
		Collection commands = new LinkedList();
		commands.addAll(updateAttributes());
		
		EntryVersionTranslator versionTranslator;
		EntryCacheCommand command;

		// create a version for this entry edit
		versionTranslator = new EntryVersionTranslator();
		versionTranslator.setSource(getSource().getTSSEntryVersion());
		versionTranslator.setPriorCascades(mPriorCascades);
		versionTranslator.setIsTarget(isTarget());
		commands.addAll(versionTranslator.translateCreate());

		// generate the update target entry command
		TSSEntry newestParent = getNewestTopParent(getSource());
		command = new EntryCacheCommand(getSource(), newestParent==null? null : newestParent.getTSSEntryEntityList() );
		// register the LAST OPERATION data
		setLastOpData(command);
		
		command.setIsUpdate();
		command.marshall();
		commands.add(command);
		
		// create a command to update the access date on the parent
		if (shouldUpdateAccessedDate(getSource())) {
			TSSEntry oldParent = CacheUtils.getEntryCache().getMarshalledItem(
					getSource().getParentEntryID());
			// Unlike the create path, a parent missing from the cache is skipped silently here.
			if (oldParent != null && oldParent.getAccessedDate() != getSource().getAccessedDate()) {
				TSSEntry newParent = new TSSEntry();
				EntryXMLEncoder.getInstance().copyContents(oldParent, newParent);
				EntryXMLEncoder.getInstance()
						.updateAccessedDate(newParent, new Date(getSource().getAccessedDate()));
				EntryEntityBeanHib.updateAccessDate(
						newParent.getEntryID(), new Date(getSource().getAccessedDate()));

				// When entities changed, no parent cache command is queued, but the stored access
				// date at line 99 is still written.
				if (entitiesChanged(getSource()) == false) {
					EntryCacheCommand parentUpdate = new EntryCacheCommand(newParent);
					parentUpdate.setIsTargetUpdate();
					parentUpdate.marshall();
					commands.add(parentUpdate);
				}
			}
		}

		
		// update every login's eEntry property in the command if the privacy has changed
		TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(getSource().getEntryID());
		// Only logins allowed on both the cached entry's top parent and the source's top parent
		// receive the update. A null type keeps the command's existing type.
		updateCommandsForPrivacyChange(commands, 
				oldEntry,
				true,
				getSource(),
				true,
				null);

		
		// This is checked against the cached entry, so it must run before the cache holds the new
		// state.
		if (entitiesChanged(getSource())) {
			command.getLastOpData().setFlags(LastOperationXMLEncoder.PRIVACY_CHANGE_FLAG);
			
			commands.addAll(handleEntityChangeForEntryEntities(getSource()));
			commands.addAll(handleEntityChangeForNoteAndSidenotes(getSource()));
		}
		
		return commands;
	}
	
	/*
	 * Returns a command if the condition is met for Entry A and B, otherwise returns null
	 */
	private CacheCommand createCommandForPrivacyChange(Collection<? extends MarshalledObject> cnt, 
			TSSEntry pEntryA,
			boolean pAAllowed,
			TSSEntry pEntryB,
			boolean pBAllowed,
			TSSCacheCommandTSSCommandType type) throws BasinException {
		// Returns null when no login qualifies, so callers add nothing.
		CacheCommand cmd = EntryCacheCommand.getMarshalledCommand(cnt);
		if (updateCommandsForPrivacyChange(Arrays.asList(new CacheCommand[]{cmd}), pEntryA, pAAllowed, pEntryB, pBAllowed, type)) {
			return cmd;
		}
		return null;
	}
	
	/*
	 * Appends the eEntry property to commands where pAAllowed and pBAllowed are true
	 * If commands is not appended, it is cleared
	 * If a type is passed in, the relevant CommandType for the update is updated
	 * Returns true if commands has been appended to
	 */
	private boolean updateCommandsForPrivacyChange(Collection<? extends CacheCommand> pCommands, 
			TSSEntry pA,
			boolean pAAllowed,
			TSSEntry pB,
			boolean pBAllowed,
			TSSCacheCommandTSSCommandType type) throws BasinException{

		// A login qualifies only if memberIsAllowed on the newest top parent equals the given flag
		// for each non-null entry. With both entries null, every login qualifies.
		Collection<TSSLogin> allLogins = CacheUtils.getLoginCache().getAllMarshalledItemsSync();
		Collection<TSSLogin> allowedLogins = new LinkedList<TSSLogin>();
		for (TSSLogin login : allLogins) {
			if((pA != null && CacheUtils.getEntryCache().memberIsAllowed(getNewestTopParent(pA), login) != pAAllowed) ||
					(pB != null && CacheUtils.getEntryCache().memberIsAllowed(getNewestTopParent(pB), login) != pBAllowed)) {
				continue;
			}
			allowedLogins.add(login);
		}
		
		for (CacheCommand cc : pCommands) {
			// update the command type if there is one
			if (type != null) {
				cc.setCommandType(type);
			}

			// clear the public and non-public properties
			cc.getCommandProperties().clear();
			
			if (allowedLogins.size() > 0) {
				for (TSSLogin login : allowedLogins) {
					cc.setLoginProperty(login);
				}
			}
			else  {
				cc.setPublicProperty(false);
			}
		}
		
		return allowedLogins.size() > 0;
		
	}
	
	/**
	 * Walks up the parent chain, preferring pending entries in mPriorCascades over the cache
	 * because they are newer. It stops at an entry with no parent, or at the last entry whose
	 * parent is not cached. Parent IDs must not form a cycle, or the recursion does not end.
	 */
	private TSSEntry getNewestTopParent(TSSEntry pEntry) throws BasinException {
		if (pEntry == null || pEntry.getParentEntryID() == null) {
			return pEntry;
		}
		
		
		for (Object obj : mPriorCascades) {
			if (obj instanceof TSSEntry) {
				TSSEntry entry = (TSSEntry) obj;
				if (pEntry.getParentEntryID().equals(entry.getEntryID())) {
					return getNewestTopParent(entry);
				}
			}
		}
		
		TSSEntry parent = CacheUtils.getEntryCache().getMarshalledItem(pEntry.getParentEntryID());
		return parent == null ? pEntry : getNewestTopParent(parent);
	}
	
	/**
	 * Returns false for top entries and for entries whose parent is already in mPriorCascades.
	 */
	private boolean shouldUpdateAccessedDate(TSSEntry pEntry) throws Exception {
		if (pEntry.getParentEntryID() == null) {
			return false;
		}

		Iterator itr = mPriorCascades.iterator();

		// see if the parent will already be updated
		while (itr.hasNext()) {
			Object curObj = itr.next();
			if (curObj instanceof TSSEntry) {
				TSSEntry curEntry = (TSSEntry) curObj;
				if (pEntry.getParentEntryID().equals(curEntry.getEntryID())) {
					return false;
				}
			}
		}

		return true;
	}

	protected Collection translateCreateInternal() throws Exception {
		Collection commands = new LinkedList();
		commands.addAll(updateAttributes());
		commands.addAll(createNewVersion());

		EntryEntityCacheCommand entryEntityCreate;
		// Entry-entity create commands are queued before the entry's own create command.
		TSSEntryEntityList eeList = getSource().getTSSEntryEntityList();
		if (eeList != null) {
			Iterator itr = eeList.getTSSEntryEntity().iterator();
			TSSEntryEntity ee;
			while (itr.hasNext()) {
				ee = (TSSEntryEntity) itr.next();

				entryEntityCreate = new EntryEntityCacheCommand(ee);
				entryEntityCreate.setIsCreate();
				entryEntityCreate.marshall();
				commands.add(entryEntityCreate);
			}
		}

		TSSEntry newestParent = getNewestTopParent(getSource());
		EntryCacheCommand command = new EntryCacheCommand(getSource(), newestParent==null? null : newestParent.getTSSEntryEntityList() );
		
		// register the LAST OPERATION data
		setLastOpData(command);
		
		command.setIsCreate();
		command.marshall();
		commands.add(command);
		
		// get the parent entry to update the accessed date if necessary
		if (getSource().getParentEntryID() != null 
				&& EntryXMLEncoder.getInstance().isNotFile(getSource())) {
			TSSEntry oldParent = CacheUtils.getEntryCache().getMarshalledItem(
					getSource().getParentEntryID());
			
			if (oldParent == null) {
				throw new Exception("Unable to find Parent Entry ID: " 
						+ getSource().getParentEntryID() 
						+ " when submitting Entry: "
						+ getSource().getEntryID());
			}
			
			{
				TSSEntry newParent = new TSSEntry();
				EntryXMLEncoder.getInstance().copyContents(oldParent, newParent);
				EntryXMLEncoder.getInstance().updateAccessedDate(newParent,
						new Date(getSource().getAccessedDate()));
				EntryEntityBeanHib.updateAccessDate(newParent
						.getEntryID(),
						new Date(getSource().getAccessedDate()));

				
				EntryCacheCommand parentUpdate = new EntryCacheCommand(newParent);
				parentUpdate.setIsTargetUpdate();
				parentUpdate.marshall();
				commands.add(parentUpdate);
			}
		}

		return commands;
	}

	private Collection createNewVersion() throws Exception {
		return CascadeTranslator.getTranslator(EntryVersionTranslator.class,
				getSource().getTSSEntryVersion(), mPriorCascades, isTarget())
				.translateCreate();
	}
	
	private boolean entitiesChanged(TSSEntry pEntry) throws BasinException {
		TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(
				pEntry.getEntryID());
		
		return EntryXMLEncoder.entriesHaveSameEntities(pEntry, oldEntry) == false;
	}
	
	private Collection handleEntityChangeForNoteAndSidenotes(TSSEntry pEntry) throws Exception {
		Collection sidenotes = CacheUtils.getEntryCache()
				.getMarshalledEntriesForParentEntry(pEntry.getEntryID());

		Iterator sidenoteItr;
		TSSEntry oldChild, newChild;

		sidenoteItr = sidenotes.iterator();
		// One timestamp is shared, so every child version created in this pass has the same date.
		Date now = new Date();
		
		// creates commands to update the children of the target entry with the new entity set
		Collection results = new LinkedList();
		while (sidenoteItr.hasNext()) {
			oldChild = (TSSEntry) sidenoteItr.next();
			
			// skip file children of a top note
			if (!(getSource().getParentEntryID() == null && !EntryXMLEncoder.getInstance()
					.isNotFile(oldChild)) ) {
				newChild = new TSSEntry();
				EntryXMLEncoder.getInstance().copyContents(oldChild, newChild);
				
				// Each copied child gets a fresh version ID. Notes also get a new file ID and
				// filename, so the new version never shares storage with the old one.
				newChild.getTSSEntryVersion().setEntryVersionID(Guid.generateGUID(newChild));
				
				if (EntryXMLEncoder.getInstance().isNotFile(newChild)) {
					// set the text body equal to the oldChild's
					String noteBody = EntryVersionXMLEncoder.getInstance().getFormattedBody(newChild.getTSSEntryVersion());
					
					TSSEntryFile noteFile = new TSSEntryFile();
					noteFile.setEntryFileID(Guid.generateGUID(noteFile));
					noteFile.setFilename(Guid.generateGUID(this));
					newChild.getTSSEntryVersion().setTSSEntryFile(noteFile);
					newChild.getTSSEntryVersion().setFileID(noteFile.getEntryFileID());
					
					if (isTarget() == false) {
						EntryXMLEncoder.getInstance().saveNoteToFile(
								newChild.getTSSEntryVersion().getTSSEntryFile(), noteBody);

						// create a new version for the child
						EntryXMLEncoder.getInstance().createNewVersion(newChild, now);
					}
				} else if (isTarget() == false) {
					// create a new version for the child
					EntryXMLEncoder.getInstance().createNewVersion(newChild, now);
				}

				// write the command for the privacy change
				EntryTranslator translator = new EntryTranslator();
				translator.setSource(newChild);
				translator.setPriorCascades(mPriorCascades);
				// part of the cascade so that wrong privacy notifications are not sent
				mPriorCascades.add(newChild);
				translator.setIsTarget(isTarget());
				
				results.addAll(translator.translateUpdateInternal());
			}
		}
		
		results.addAll(handlePrivacyChanges(pEntry));
		return results;
	}

	private Collection handleEntityChangeForEntryEntities(TSSEntry pNewEntry)
			throws BasinException, Exception {
		Collection commands = new LinkedList();
		// The entry must already be in the entry cache, or the old entity list cannot be read.
		TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(pNewEntry.getEntryID());
		TSSEntryEntityList oldEntities = oldEntry.getTSSEntryEntityList();
		TSSEntryEntityList newEntities = pNewEntry.getTSSEntryEntityList();

		// remove only
		// entity would have to be changed to null - the XML Encoder geneartes an exception on this
		// TODO test EntityNull case
		if(oldEntities == null ^ newEntities == null) {
			throw new BasinException("Entity change cannot add entities to a sidenote or remove all entities from a top note.");
		}
		if(oldEntities == null && newEntities == null) {
			return commands;
		}

		// update kept entities and delete removed ones
		Iterator<TSSEntryEntity> oldEntityItr = oldEntities.getTSSEntryEntity().iterator();
		while (oldEntityItr.hasNext()) {
			TSSEntryEntity oldEE = oldEntityItr.next();

			TSSEntryEntity found = null;
			Iterator<TSSEntryEntity> newEntityItr = newEntities.getTSSEntryEntity().iterator();
			while (newEntityItr.hasNext()) {
				TSSEntryEntity newEE = newEntityItr.next();

				if (oldEE.getEntityID().equals(newEE.getEntityID())) {
					found = newEE;
					break;
				}
			}

			// update
			if (found != null) {
				EntryEntityCacheCommand ecc = new EntryEntityCacheCommand(found);
				ecc.setIsUpdate();
				ecc.setEntityProperties(found.getEntityID());
				ecc.marshall();
				commands.add(ecc);
			// delete
			} else {
				EntryEntityCacheCommand ecc = new EntryEntityCacheCommand(oldEE);
				ecc.setIsDelete();
				ecc.setEntityProperties(oldEE.getEntityID());
				ecc.marshall();
				commands.add(ecc);
			}
		}
		
		// add new entities by looking for new EEs that were not in oldEntry's list
		// iterate through newEntities item list
		Iterator<TSSEntryEntity> newEntityItr = newEntities.getTSSEntryEntity().iterator();
		while (newEntityItr.hasNext()) {
			TSSEntryEntity newEE = newEntityItr.next();
			
			boolean needToCreate = true;
			oldEntityItr = oldEntities.getTSSEntryEntity().iterator();
			// check if the newEE is present in oldEntities
			while (oldEntityItr.hasNext()) {
				TSSEntryEntity oldEE = oldEntityItr.next();
				if (newEE.getEntityID().equals(oldEE.getEntityID())) {
					needToCreate = false;
					// found the newEE so skip
					break;
				}
			}
			if (needToCreate) {
				EntryEntityCacheCommand ecc = new EntryEntityCacheCommand(newEE);
				ecc.setIsCreate();
				ecc.setEntityProperties(newEE.getEntityID());
				ecc.marshall();
				commands.add(ecc);
			}
		}
		
		return commands;
	}
	
	/*
	 * Notify people affected by this entry change if the entry only has privacy changes (same entities) 
	 * This is only run on top notes because it notifies all people affected in the thread
	 */
	private Collection handlePrivacyChanges(TSSEntry pEntry) throws Exception {
		List results = new LinkedList();
		// Only top entries are handled here, because the notification covers the whole thread.
		if (pEntry.getParentEntryID() != null) {
			return results;
		}
		
		
		TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(pEntry.getEntryID());
		
		// An entry counts as public when its command carries the "PublicEntity" property.
		boolean oldPublic = (new EntryCacheCommand(oldEntry)).getCommandProperties().containsKey("PublicEntity");
		boolean newPublic = (new EntryCacheCommand(pEntry)).getCommandProperties().containsKey("PublicEntity");

		// if old and new are public nothing happens
		if (oldPublic && newPublic) {
			return results;
		}
		// make the translation generic so that delete where translate can be done too
		return translatePrivacyChange(pEntry, newPublic, oldEntry, oldPublic);
	}
	
	/*
	 * Notify people affected by this entry change if the entry only has privacy changes (same entities)
	 */
	public Collection translatePrivacyChange(TSSEntry pEntry, boolean newPublic, TSSEntry oldEntry, boolean oldPublic)
			throws Exception {
		List results = new LinkedList();

		// The thread list is assumed to be mutable and non-empty, with the entry itself at index
		// 0. Index 0 is replaced with pEntry so the privacy checks use the incoming state, not the
		// cached one.
		List<TSSEntry> thread = (List<TSSEntry>) CacheUtils.getEntryCache().getEntireThread(pEntry.getEntryID());
		// swap in the pNewEntry in the thread b/c the cache is older
		thread.set(0, pEntry);

		// old entry becomes public
		if (oldEntry == null || oldPublic == false) {
			// Logins that fail the old-entry test (flag oldPublic) but pass the new-entry test get
			// a TARGETCREATE. When oldEntry is null, only the new-entry test applies.
			CacheCommand cc = createCommandForPrivacyChange(
					thread,
					oldEntry,
					oldPublic,
					pEntry,
					true,
					TSSCacheCommandTSSCommandType.TARGETCREATE);
			if (cc != null) {
				results.add(cc);
			}
		}

		// new entry becomes private
		if (pEntry == null || newPublic == false) {
			// The thread is reversed in place before the TARGETDELETE command is built, so the
			// delete command is built from the thread in reverse order.
			Collections.reverse(thread);
			CacheCommand cc = createCommandForPrivacyChange(
					thread,
					oldEntry, 
					true,
					pEntry, 
					newPublic,
					TSSCacheCommandTSSCommandType.TARGETDELETE);

			if (cc != null) {
				results.add(cc);
			}
		}
		
		return results;
	}
	
	protected Collection translateDeleteInternal() throws Exception {
			
		if (isTarget() == false) {
			TSSEntry entry = this.getSource();
			TSSEntry oldEntry = CacheUtils.getEntryCache().getMarshalledItem(entry.getEntryID());
			// Attributes are deleted only when not the target and the entry is cached. This
			// happens before the generic delete commands are built.
			if( oldEntry != null ) {	
				// Delete all the attributes belonging to entry that is going to be sent to the trash bin
				List<TSSAttribute> attrs = new LinkedList<TSSAttribute>();
				attrs = oldEntry.getTSSAttributeAsReference();
				if (attrs != null) {
					AttributeDeleteAttempt attempt = new AttributeDeleteAttempt(
							attrs, entry.getEntryID() );
					attempt.performAttempt();
		}}}

		return super.translateDeleteInternal();
	}

	protected LastOperationDataTypeType getDataType() {
		return LastOperationDataTypeType.ENTRY;
	}
	
	protected String getObjectID() {
		return getSource().getEntryID();
	}
}
