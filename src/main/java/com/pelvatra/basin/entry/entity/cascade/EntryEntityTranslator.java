package com.pelvatra.basin.entry.entity.cascade;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entry.EntryEntityBeanHib;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.entry.entity.EntryEntityCacheCommand;
import com.pelvatra.basin.entry.entity.EntryEntityXMLEncoder;
import com.pelvatra.basin.object.TSEntry;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * A class to translate changes to Entry Entities
 */
public class EntryEntityTranslator extends CascadeTranslator {

	//logger
	private static Logger mLog = Logger.getLogger(EntryEntityTranslator.class);

	/**
	 * Method to create a new command
	 *
	 * @param source
	 *
	 * @return CacheCommand
	 *
	 * @throws Exception
	 */
	public CacheCommand createCommand(MarshalledObject source) throws Exception {
		//return a OO version of the command
		return new EntryEntityCacheCommand((TSSEntryEntity) source);
	}

	/**
	 * Method to return the marshalled object as a TSSEntryEntity object
	 *
	 * @return TSSEntryEntity - the source object
	 */
	public TSSEntryEntity getSource() {
		// This cast assumes the source is always a TSSEntryEntity; any other type throws a
		// ClassCastException.
		return (TSSEntryEntity) super.getSource();
	}

	/**
	 * Method to translate a Delete of the entity connection to an Entry
	 *
	 * @return Collection of commands - the list of translated commands
	 *
	 * @throws Exception
	 */
	public Collection translateDeleteInternal() throws Exception {
		// If the entry is cached and not being deleted in this operation, only the last of its
		// entry entities in the prior cascades yields commands, and the earlier ones return an
		// empty list. If every entry entity of the entry is in the prior cascades, the link is
		// deleted and the entry is deleted too. Otherwise an update cascade runs on a copy of the
		// entry with the source and the earlier prior links removed. In every other case a plain
		// delete command is returned.
		Collection commands = new LinkedList();
		//create default Entry Entity command
		CacheCommand command = baseCommand(TSSCacheCommandTSSCommandType.DELETE, getSource());
		//check if this entry entity is being deleted within the entry cascade
		if (!isEntryBeingDeleted() && isEntryCached(getSource().getEntryID())) {
			//check if last Entry Entity
			if (!isLastEntryEntity()) {
				//if not done done
				return commands;
			}
			//check if all entry entities are being modified
			Collection entryEntities = CacheUtils.getEntryEntityCache().getMarshalledEntryEntitiesForEntry(
					getSource().getEntryID());
			//check if all being deleted
			if (mPriorCascades.containsAll(entryEntities)) {
				//add command
				commands.add(command);
				//handle last entry entity delete
				commands.addAll(handleLastEntryEntityDelete());
				//done
				return commands;
			}
			//check if entry in cache
			TSSEntry entryCached = CacheUtils.getEntryCache().getMarshalledItem(getSource().getEntryID());
			//make sure it exists
			if (entryCached == null) {
				//done
				return commands;
			}
			//make copy of entry
			TSSEntry entry = new TSSEntry();
			//copy contents
			EntryXMLEncoder.getInstance().copyContents(entryCached, entry);
			//make sure entry has entry entities
			if (entry.getTSSEntryEntityList() != null) {
				//get all prior entry entities
				List<TSSEntryEntity> priors = getPriorEntryEntities();
				//get list
				Iterator<TSSEntryEntity> it = entry.getTSSEntryEntityList().getTSSEntryEntityAsReference().iterator();
				//loop through entry entities
				while (it.hasNext()) {
					//get next entry entity
					TSSEntryEntity ee = it.next();
					//check if source
					if (EntryEntityXMLEncoder.equals(ee, getSource())) {
						//remove from list
						it.remove();
					//otherwise, check if in prior edit
					} else {
						//search priors
						for (TSSEntryEntity prior: priors) {
							//check prior
							if (EntryEntityXMLEncoder.equals(ee, prior)) {
								//remove
								it.remove();
								//done
								break;
							}
						}
					}
				}
			}
			//cascade update command
			commands.addAll(CascadeManager.updateCascade(entry, mPriorCascades, isTarget()));
		} else {
			//add command
			commands.add(command);
		}
		//return commands
		return commands;
	}

	/**
	 * Method to determine if the Entry related to this Entry Entity is cached
	 *
	 * @param entryID - the Entry ID to check
	 *
	 * @return boolean - true if cached
	 *
	 * @throws BasinException
	 */
	private boolean isEntryCached(String entryID) throws BasinException {
		//check cache
		return CacheUtils.getEntryCache().getMarshalledItem(entryID) != null;
	}

	/**
	 * Method to determine if the Entry related to this Entry Entity is being
	 * deleted as part of this current operation. This is used to determine if
	 * we should handle the Entry removal as an entity disconnection or as part
	 * of the Entry deletion. The later is done if this method returns true.
	 *
	 * @return boolean - true if being deleted
	 *
	 * @throws Exception
	 */
	private boolean isEntryBeingDeleted() throws Exception {
		// The cached entry is checked against the prior cascades, so this relies on the cached
		// object matching the cascaded one under contains.
		TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(getSource().getEntryID());
		//check prior cascades for Entry
		return mPriorCascades.contains(entry);
	}

	/**
	 * Method to determine if the current source is the last entry entity (according
	 * to sort order). If it is, return true, otherwise false.
	 *
	 * @return boolean - true if last
	 *
	 * @throws Exception
	 */
	private boolean isLastEntryEntity() throws Exception {
		//not seen yet
		boolean seen = false;
		//search
		for (MarshalledObject mo : mPriorCascades) {
			//check type
			if (!(mo instanceof TSSEntryEntity)) {
				// Objects in the prior cascades that are not entry entities are skipped.
				continue;
			}
			//cast
			TSSEntryEntity ee = (TSSEntryEntity) mo;
			//check if current
			if (EntryEntityXMLEncoder.equals(ee, getSource())) {
				//mark seen
				seen = true;
				//next
				continue;
			}
			//check if last
			if (seen && ee.getEntryID().equals(getSource().getEntryID())) {
				// Another link to the same entry comes after the source in the prior cascades, so
				// that later link handles the entry. If the source never appears, seen stays false
				// and the source counts as last.
				return false;
			}
		}
		//it was the last
		return true;
	}

	/**
	 * Method to get prior entry entities in current operation
	 *
	 * @throws Exception
	 */
	private List<TSSEntryEntity> getPriorEntryEntities() throws Exception {
		//new list
		List<TSSEntryEntity> priorEEs = new LinkedList<TSSEntryEntity>();
		//search
		for (MarshalledObject mo : mPriorCascades) {
			//check type
			if (!(mo instanceof TSSEntryEntity)) {
				// Objects in the prior cascades that are not entry entities are skipped.
				continue;
			}
			//cast
			TSSEntryEntity ee = (TSSEntryEntity) mo;
			//check if current
			if (EntryEntityXMLEncoder.equals(ee, getSource())) {
				//done
				break;
			}
			//add
			if (ee.getEntryID().equals(getSource().getEntryID())) {
				// Only links to the same entry that come before the source are kept; the source
				// and everything after it are left out.
				priorEEs.add(ee);
			}
		}
		//return
		return priorEEs;
	}

	/**
	 * Method to handle the case when the last Entry Entity is deleted.
	 *
	 * @return Collection - the collection of cache commands
	 *
	 * @throws Exception
	 */
	private Collection handleLastEntryEntityDelete() throws Exception {
		//check if the Entry is being directly deleted or is part of an Entity change
		if (!isTarget()) {
			//verify the Entry exists
			if (EntryEntityBeanHib.entryExists(getSource().getEntryID())) {
				//delete related Entry
				EntryXMLEncoder.getInstance().delete(getSource().getEntryID());
			} else {
				// If the entry is gone from storage, the store delete is skipped, but the cache
				// delete cascade below still runs.
				mLog.debug("Could not find entry to delete:" + getSource().getEntryID());
			}
		}
		//get entry
		TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(getSource().getEntryID());
		//handle entry
		return sortEntryClasses(CascadeManager.deleteCascade(entry, mPriorCascades, isTarget()));
	}

	/**
	 * Method to sort the collection of entry classes
	 *
	 * @param pNewCascades
	 *
	 * @return Collection - the sorted collection
	 */
	@SuppressWarnings("unchecked")
	private Collection sortEntryClasses(Collection pNewCascades) {
		//sort
		Collections.sort((List<CacheCommand>) pNewCascades, new Comparator<CacheCommand>() {
		    // Only pairs where both commands target an entry are ordered; every other pair
		    // compares equal. If marshalling fails, the pair is logged and also treated as equal.
		    public final int compare(CacheCommand pFirst, CacheCommand pSecond) {
		        //set defaults
		    	TSSCacheCommand first = null;
		    	TSSCacheCommand second = null;
		    	//marshall
		        try {
					//marshall
		            first = pFirst.marshall();
					//marshall
					second = pSecond.marshall();
				} catch (Exception e) {
					//log
					mLog.error("Failed to unmarshall and sort CacheCommands", e);
					//return
					return 0;
				}
		        //check types
		        if (first.getChangeTarget() == TSSCacheCommandChangeTargetType.ENTRY && second.getChangeTarget() == TSSCacheCommandChangeTargetType.ENTRY) {
		        	//check entry types
		        	int firstClass = first.getTSSEntryList().getTSSEntry(0).getEntryClass();
		        	// Only the first entry of each command is compared. Between two notes, one
		        	// with a parent id sorts first. Otherwise a higher entry class sorts first:
		        	// with classes 3 and 1, the result is 1 - 3 = -2, so class 3 comes before
		        	// class 1.
		        	int secondClass = second.getTSSEntryList().getTSSEntry(0).getEntryClass();
		        	//check
		        	if (firstClass == TSEntry.EntryClass.Note.value() && secondClass == TSEntry.EntryClass.Note.value()) {
		        		//check for parent id
		        		if (first.getTSSEntryList().getTSSEntry(0).getParentEntryID() != null && second.getTSSEntryList().getTSSEntry(0).getParentEntryID() == null) {
		        			//sort
		        			return -1;
		        		//check for parent
		        		} else if (second.getTSSEntryList().getTSSEntry(0).getParentEntryID() != null && first.getTSSEntryList().getTSSEntry(0).getParentEntryID() == null) {
		        			//sort
		        			return 1;
		        		//same
		        		} else {
		        			//no diff
		        			return 0;
		        		}
		        	} else {
		        		//check class
		        		return second.getTSSEntryList().getTSSEntry(0).getEntryClass() - first.getTSSEntryList().getTSSEntry(0).getEntryClass();
		        	}
		        }
		        //no sort
				return 0;
		    }
		});
		//return
		return pNewCascades;
	}
}
