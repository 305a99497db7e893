package com.pelvatra.basin.lastoperation.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommandList;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSLastOperationLastOperationType;
import com.pelvatra.basin.entity.EntityListCacheCommand;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.entry.cascade.EntryTranslator;
import com.pelvatra.basin.lastoperation.LastOperationComparator;
import com.pelvatra.basin.lastoperation.LastOperationXMLEncoder;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TypeClass;
import com.pelvatra.basin.relationship.cascade.RelationshipTranslator;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.util.CastorUtils;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Builds the cache commands that bring one login up to date from fromSequenceNumber to
 * toSequenceNumber, using the last operation cache. The work is not replicated.
 */
public class IncrementalDeltaRefreshAttempt extends UnreplicatedAttempt {

	private long fromSequenceNumber;
	private long toSequenceNumber;
	private String loginID;  
	private TSSCacheCommandList results;
	/**
	 * Items created earlier in this delta. A later relationship create whose parent entity is in
	 * here is sent as a plain command instead of being translated.
	 */
	private CascadeManager.CascadeCollection  priorCreates;
	
	
	public IncrementalDeltaRefreshAttempt(String loginID, long fromSequenceNumber, long toSequenceNumber) {
		results = new TSSCacheCommandList();
		this.priorCreates = new CascadeManager.CascadeCollection();
		this.loginID = loginID;
		this.fromSequenceNumber = fromSequenceNumber;
		this.toSequenceNumber = toSequenceNumber;
	}	
	
	public void performAttempt() throws Exception {
		DeltaRefreshData data = null;
		List<CacheCommand> cacheCommands = new LinkedList<CacheCommand>();
		// The delta is in sequence order. Both priorCreates and the entry look-ahead depend on
		// earlier operations being handled first.
		List<TSSLastOperation> delta = getDelta();
		int deltaSize = delta.size(); 
		for(int i = 0; i<deltaSize; i++){
			TSSLastOperation operation = delta.get(i);
			switch(operation.getLastOperationDataType().getType()){
				case LastOperationDataTypeType.RELATIONSHIP_TYPE:
					data = new RelationshipDeltaRefresh(operation);
					break;
				case LastOperationDataTypeType.ENTITY_TYPE:
					data = new EntityDeltaRefresh(operation);
					break;
				case LastOperationDataTypeType.CONTACT_TYPE:
					data = new ContactDeltaRefresh(operation);
					break;
				case LastOperationDataTypeType.ENTRY_TYPE:
					// This is a view backed by delta, so an EntryDeltaRefresh that replaces a
					// later operation changes what this loop reads when it reaches it. For the
					// last operation the view is empty.
					data = new EntryDeltaRefresh(operation, delta.subList(Math.min(i+1, deltaSize), deltaSize));
					break;
				default:
					data = new DeltaRefreshData(operation);
			}
			cacheCommands.addAll(data.getCommands());
		}
		// Runs only after every operation has produced its commands, because one operation can
		// produce several commands sharing its sequence number.
		removeDuplicateSequenceNumbers(cacheCommands);
		List<TSSCacheCommand> tssCommands = new LinkedList<TSSCacheCommand>();
		for(CacheCommand cc : cacheCommands){
			tssCommands.add(cc.getCommand());
		}
		results.setTSSCacheCommandAsReference(tssCommands);
	}
	
	/**
	 * Drops commands with no contents. In each run of commands sharing a sequence number, only the
	 * last one in the list keeps it. Commands without a number do not break a run. For example,
	 * numbers 5,5,6 become none,5,6. Walking backwards lets removal by index leave the unvisited
	 * indexes unchanged.
	 */
	private void removeDuplicateSequenceNumbers(List<CacheCommand> cacheCommands){
		long curNumber = -1;
		CacheCommand cc;
		Collection<MarshalledObject> cnts;
		//only one cache command should keep each sequence number
		//we go backwards so that items can be removed by index
		Map<String, Boolean> visited = new HashMap<String, Boolean>();
		for(int i = cacheCommands.size()-1; i>=0; i--){
			cc = cacheCommands.get(i);
			//if we have a command with no object in it, we remove it 
			cnts = cc.getMarshalledContents();
			if (Util.isEmpty(cnts)) {
				cacheCommands.remove(i);
			} else if(cc.getCommand().hasSequenceNumber()){ //if the command does not have a sequence number, we don't want to look at it
				if (cc.getCommand().getSequenceNumber() == curNumber ){
					cc.getCommand().deleteSequenceNumber();	
				} else {
					curNumber = cc.getCommand().getSequenceNumber(); //it isn't a duplicate
				}
			}
		}
	}
	
	
	/**
	 * Return the last operations between the from and to sequence numbers, sorted by sequence number
	 * @return
	 */
	protected List<TSSLastOperation> getDelta() throws Exception{
		doSafetyChecks(fromSequenceNumber);
		doSafetyChecks(toSequenceNumber);
		Collection lastOperations = CacheUtils.getLastOperationCache().getAllMarshalledItemsSync();
		List<TSSLastOperation> relevantOperations = new LinkedList<TSSLastOperation>();
		if (lastOperations.size() > 0){
			if (fromSequenceNumber == -1){
				relevantOperations = new LinkedList(lastOperations);
			} else {
				Iterator lastOpsItr = lastOperations.iterator();
				while (lastOpsItr.hasNext()){
					TSSLastOperation curOp = (TSSLastOperation) lastOpsItr.next();
					// Both bounds are inclusive.
					if (curOp.getSequenceNumber() >= fromSequenceNumber
							&& curOp.getSequenceNumber() <= toSequenceNumber) {
						relevantOperations.add(curOp);
					}
				}
			}
		}
		
		// The cache gives no order, but the loop in performAttempt needs one.
		Collections.sort(relevantOperations, LastOperationComparator.SEQ);
		return relevantOperations;
	}
	
	/**
	 * Perform validation of sequence number
	 * @param sequenceNumber
	 * @throws ExpectedBasinException
	 */
	protected void doSafetyChecks(long sequenceNumber) throws Exception {
		// The login is only used in the exception messages.
		TSSLogin curLogin = CacheUtils.getLoginCache().getMarshalledItem(loginID);
		long cacheMinSequenceNumber = CacheUtils.getLastOperationCache().getMinimumSequenceNumber(null);
		// A number below the oldest cached operation means operations the client never saw are
		// gone, so only a full refresh can catch it up.
		if ((sequenceNumber == -1 && cacheMinSequenceNumber != 0) || (sequenceNumber != -1 && sequenceNumber < cacheMinSequenceNumber)){
			throw new ExpectedBasinException("Old sequence number detected for user=" + curLogin.getUsername() + ". Given=" + sequenceNumber + " current=" + cacheMinSequenceNumber + ". Perform a full refresh.");
		}	
		long cacheMaxSequenceNumber = CacheUtils.getLastOperationCache().getLatestSequenceNumber(null);
		if (sequenceNumber > cacheMaxSequenceNumber){
			throw new ExpectedBasinException("Future sequence number detected for user=" + curLogin.getUsername() + ". Given=" + sequenceNumber + " current=" + cacheMaxSequenceNumber + ". Perform a full refresh.");
		}
		TSSPersistentCachePurge purge = CacheUtils.getPersistentCachePurgeCache().getByLoginID(loginID);
		// A purge at or after the number forces a full refresh. With a purge at 40, a number of 40
		// is rejected and 41 passes.
		if (purge != null && sequenceNumber <= purge.getSequenceNumber()){
			throw new ExpectedBasinException("user " + curLogin.getUsername() + " should purge persistent cache. Perform a full refresh");
		}
	}

	/**
	 * @return the resulting cache commands
	 */
	public TSSCacheCommandList getResult() {
		return results;
	}
	
	private static Logger mLog = Logger.getLogger(IncrementalDeltaRefreshAttempt.class);
	/**
	 * Base handling: one command per operation. Subclasses override getCommands or the object
	 * lookup per data type.
	 */
	protected class DeltaRefreshData{
		protected TypeClass.Type dataType;
		protected TSSLastOperation operation;
		
		public DeltaRefreshData(TSSLastOperation operation){
			this.operation = operation;
			dataType = TypeClass.Type.fromLastOperationType(operation.getLastOperationDataType()); 			
		}
		
		public Collection<CacheCommand> getCommands() throws Exception{
			MarshalledObject item = getObject(operation.getLastOperation());
			// Returns no commands when the login may not see the object, or when the operation is
			// neither create, update nor delete.
			if(item == null){
				return new LinkedList<CacheCommand>();
			}	
			// Recorded before the commands are built, so later relationship operations in the same
			// delta find it.
			if(operation.getLastOperation() == TSSLastOperationLastOperationType.CREATE){
				priorCreates.add(item);			
			}
			return getCommands(item);
		}
		
		protected void setCommandType(CacheCommand comm, TSSLastOperationLastOperationType type){
			switch(type.getType()){
			case TSSLastOperationLastOperationType.CREATE_TYPE:
				comm.setIsCreate(true);
				break;
			case TSSLastOperationLastOperationType.UPDATE_TYPE:
				comm.setIsUpdate(true);
				break;	
			case TSSLastOperationLastOperationType.DELETE_TYPE:
				comm.setIsDelete(true);
				break;
			case TSSLastOperationLastOperationType.SEARCH_TYPE:
				comm.setIsSearch(true);
				break;
			// Any other code leaves the command with no type set and is only logged.
			default:
				mLog.error("unrecognized type: " + type);
			}
		}
		
		protected CacheCommand massageCommand(CacheCommand comm, TSSLastOperation oper, MarshalledObject item)
			throws Exception
		{
			// With no item given, the command's own first content decides visibility.
			if (item == null) {
				item = (MarshalledObject) Iterators.firstOf(comm.getMarshalledContents());
			} else {
				comm.addMarshalledItem(item);
			}
			//on a privacy change, whether the login may see the item decides
			//between a create and a delete
			TSSLastOperationLastOperationType type = oper.getLastOperation();
			if((oper.getFlags() & LastOperationXMLEncoder.PRIVACY_CHANGE_FLAG) > 0) {
				boolean allowed = comm.getCache().memberIsAllowed(item, 
						CacheUtils.getLoginCache().getMarshalledItem(loginID));
				type = allowed?TSSLastOperationLastOperationType.CREATE:TSSLastOperationLastOperationType.DELETE;
			}
			massageCommand(comm, type);
			return comm;
		}
		
		protected void massageCommand(CacheCommand comm, TSSLastOperationLastOperationType type) throws Exception {
			// The sequence number is set before marshalling. The login property is set after the
			// clear, so it is kept.
			comm.setSequenceNumber(operation.getSequenceNumber());
			comm.marshall();
			comm.getCommandProperties().clear(); //clear out any extra command properties
			comm.setLoginProperty(loginID);
			setCommandType(comm, type);
		}
		
		protected MarshalledObject createObjectStub() throws Exception{
			// A delete only needs the ID, so the stub carries nothing else.
			TSObject obj = TSObject.newObject(dataType);
			obj.setID(operation.getObjectID());
			return obj.content();
		}
		
		protected MarshalledObject getExistingObject() throws Exception{
			// An object hidden from the login is still returned on a privacy change, so
			// massageCommand can turn it into a delete.
			MarshalledObject mo = TSObject.getTSSByID(dataType,operation.getObjectID());
			//If the login is not allowed to see the object and this is no privacy change, return nothing
			if(mo != null && ! dataType.getCache().memberIsAllowed(mo, loginID) && 
					(operation.getFlags() & LastOperationXMLEncoder.PRIVACY_CHANGE_FLAG) == 0){
				mo = null;
			}
			return mo;			
		}
		
		/**
		 * Other operation types return null, which yields no commands.
		 */
		protected MarshalledObject getObject(TSSLastOperationLastOperationType opType) throws Exception{
			Object returnValue = null;
			if(opType.equals(TSSLastOperationLastOperationType.DELETE)){
				returnValue = createObjectStub();
			} else if(opType.equals(TSSLastOperationLastOperationType.UPDATE) || opType.equals(TSSLastOperationLastOperationType.CREATE)){
				//if the user cannot access the object this returns null
				returnValue = getExistingObject();
			}
			return (MarshalledObject)returnValue;
		}
		
		protected Collection<CacheCommand> getCommands(MarshalledObject item) throws Exception{
			return Arrays.asList(massageCommand(dataType.newCacheCommand(), operation, item));
		}
	}
	protected class RelationshipDeltaRefresh extends DeltaRefreshData {
		public RelationshipDeltaRefresh(TSSLastOperation operation) {
			super(operation);
		}

		@Override
		protected Collection<CacheCommand> getCommands(MarshalledObject item) throws Exception{
			TSSLastOperationLastOperationType type = operation.getLastOperation();
			TSSRelationship rel = (TSSRelationship) item;
			Collection<CacheCommand> commands = null;
		
			if (type.equals(TSSLastOperationLastOperationType.CREATE)) {
				// Only a create whose parent entity was not created earlier in this delta is
				// expanded by the translator.
				if (priorCreates.get(rel.getParentEntityID(), TSSEntity.class) == null) {
					commands = new RelationshipTranslator(rel, loginID).translateCreate();
				} else {
					commands = super.getCommands(item);
				}
			} else if (type.equals(TSSLastOperationLastOperationType.DELETE)) {
				commands = new RelationshipTranslator((TSSRelationship)item, loginID).translateDelete();
			} else {
				// Any other operation type aborts the whole attempt.
				throw new Exception("only create and delete are allowed for relationship. attempted to do " + type);
			}
			for (CacheCommand cc: commands) {
				// Every translated command takes this operation's sequence number and login.
				// Duplicate numbers are resolved later by removeDuplicateSequenceNumbers.
				massageCommand(cc, type);
			}
			return commands;
		}
		
		protected MarshalledObject getExistingObject(){
			TSSRelationship rel = (TSSRelationship)TSObject.getTSSByID(dataType, operation.getObjectID());
			// Relationships of a privacy type are returned even when the login may not see them.
			if (rel != null && ! dataType.getCache().memberIsAllowed(rel,loginID) && !RelationshipTypeXMLEncoder.isPrivacyTypeID(rel.getTypeID())){
				rel = null;
			}
			return rel;
		}
		
		@Override
		protected TSSRelationship createObjectStub() throws Exception{
			TSSRelationship rel = (TSSRelationship)super.createObjectStub();
			// The stub is only filled in when the operation names an entity and a login, and the
			// entity is still cached. Otherwise it carries just the ID.
			if(operation.getEntityID() != null && operation.getLoginID() != null
					&& CacheUtils.getEntityCache().getMarshalledItemNoThrow(operation.getEntityID()) != null){
				rel.setTypeID((operation.getFlags() & LastOperationXMLEncoder.PRIVACY_CHANGE_FLAG) > 0 ? 
						"23f035860a16aed0afeea486d034df90" : "ad852ce3518b4d7babd51a9ded4d35bf");
				rel.setParentEntityID(operation.getEntityID());
				TSSEntity child = CacheUtils.getEntityCache().getMarshalledItemNoThrow(operation.getLoginID());
				// The child is this attempt's login ID when the operation's login entity is not
				// cached or has this entity type. Otherwise it is the operation's login ID.
				rel.setChildEntityID(child == null || child.getEntityTypeID().equals("c25521b41254446b80f1c7a5fb98a394") ? 
						loginID : operation.getLoginID());
				
			}
			return rel;
		}
	}
	

	//makes a create, update or delete command depending on the operation
	protected class EntityDeltaRefresh extends DeltaRefreshData {
		public EntityDeltaRefresh(TSSLastOperation operation) {
			super(operation);
		}
		
		@Override
		protected Collection<CacheCommand> getCommands(MarshalledObject item) throws Exception{
			Collection<CacheCommand> commands = null;
			TSSEntity entity;
			TSSLastOperationLastOperationType type = operation.getLastOperation();
			entity = (TSSEntity)item;
			// Only privacy-flagged updates are translated. Every other operation becomes a single
			// entity list command.
			if(type == TSSLastOperationLastOperationType.UPDATE && (operation.getFlags() & LastOperationXMLEncoder.PRIVACY_CHANGE_FLAG) > 0){
				//if this operation is the result of a privacy change
				//we want to translate the privacy change into a set of create/delete commands
				commands = new RelationshipTranslator(null, loginID).translatePrivacyChange(entity);
			}
			if(Util.isEmpty(commands)){
				//if we don't have commands because the privacy type did not change
				//or because this isn't a privacy change anyway
				//then wrap the entity in an entity list cache command
				commands = Arrays.<CacheCommand>asList(new EntityListCacheCommand(entity));	
			} else {
				//this change was due to a privacy change, so
				//updating to public is sent as a create
				//and updating to private is sent as a delete
				type = entity.getPublic() ? TSSLastOperationLastOperationType.CREATE : TSSLastOperationLastOperationType.DELETE;
			}
			for(CacheCommand c : commands){
				massageCommand(c, type);
			}			
			return commands;
		}
	}
	
	protected class ContactDeltaRefresh extends DeltaRefreshData {
		public ContactDeltaRefresh(TSSLastOperation operation) {
			super(operation);
		}
		
		@Override
		protected Collection<CacheCommand> getCommands(MarshalledObject item) throws Exception{
			Collection<TSSLastOperationLastOperationType> createOrUpdate = Arrays.asList(
					TSSLastOperationLastOperationType.CREATE, TSSLastOperationLastOperationType.UPDATE);
			// Operations other than create or update use the base handling.
			if (! createOrUpdate.contains(operation.getLastOperation())) {
				return super.getCommands(item);
			}
			TSSContact contact = (TSSContact) item;
			CacheCommand cc = massageCommand(dataType.newCacheCommand(), this.operation, contact);
			TSObject.addToList(cc.marshall(), 
					new TSSEntity[]{CacheUtils.getEntityCache().getMarshalledItemNoThrow(contact.getContactID())});
			return Arrays.asList(cc);
		}
	}
	
	
	/**
	 * Entry operations. A create of an entry whose parent entry is created later in the
	 * delta is dropped; a later update of the same entry is then turned into the create.
	 */
	protected class EntryDeltaRefresh extends DeltaRefreshData {
		/**
		 * A view of the operations after this one in the delta. set() writes through, so
		 * replacements are seen when the loop reaches them.
		 */
		private List<TSSLastOperation> mNextOps = null;
		
		public EntryDeltaRefresh(TSSLastOperation operation, List<TSSLastOperation> nextOps) {
			super(operation);
			mNextOps = nextOps;
		}
		
		@Override
		protected TSSEntry getExistingObject() throws Exception{
			TSSEntry entry = (TSSEntry) super.getExistingObject();
			if((entry != null) && 
			   operation.getLastOperation().equals(TSSLastOperationLastOperationType.CREATE) &&
			   (entry.getParentEntryID() != null)) {
				// The parent entry is created later in this delta. Sending this create first would
				// put the child before its parent.
				int index = getIndexOfNextOperation(entry.getParentEntryID(), 
						TSSLastOperationLastOperationType.CREATE);
				if (index >= 0) {
					index = getIndexOfNextOperation(entry.getEntryID(),
							TSSLastOperationLastOperationType.UPDATE);
					if (index >= 0) {
						// Replace the later UPDATE operation with a CREATE operation
						TSSLastOperation nextUpdate = (TSSLastOperation)
								CastorUtils.copy((MarshalledObject) mNextOps.get(index));
						nextUpdate.setLastOperation(TSSLastOperationLastOperationType.CREATE);
						mNextOps.set(index, nextUpdate);
					}
					// The early create is dropped even when there is no later update to take its
					// place. For example, 10 creates child C, 11 creates parent P, 12 updates C:
					// 10 sends nothing and 12 is sent as the create of C.
					entry = null;
				}
			}
			return entry;
		}
		
		private int getIndexOfNextOperation(String pObjID, TSSLastOperationLastOperationType pType)
			throws Exception
		{
			int index;
			for(index = 0; index < mNextOps.size(); index++) {
				TSSLastOperation op = mNextOps.get(index);
				if(pObjID.equals(op.getObjectID()) &&
				   pType.equals(op.getLastOperation())) {
					return index;
				}
			}
			return -1;
		}

		@Override
		protected Collection<CacheCommand> getCommands(MarshalledObject item) throws Exception {
			Collection<CacheCommand> commands = null;
			TSSEntry entry;
			TSSLastOperationLastOperationType type = operation.getLastOperation();

			entry = (TSSEntry)item;
			// On a privacy change, visibility to the login decides between create and delete.
			boolean visible = CacheUtils.getEntryCache().memberIsAllowed(entry, loginID);
			if(type == TSSLastOperationLastOperationType.UPDATE &&
			            (operation.getFlags() & LastOperationXMLEncoder.PRIVACY_CHANGE_FLAG) > 0) {
				//if this operation is the result of a privacy change
				//we want to translate the privacy change into a set of create/delete commands
				commands = new EntryTranslator().translatePrivacyChange(entry, visible, 
						null,
						true);
			}
			if(Util.isEmpty(commands)){
				//if we don't have commands because the privacy type did not change
				//or because this isn't a privacy change anyway
				//then wrap the entry in an entry cache command
				commands = Arrays.<CacheCommand>asList(new EntryCacheCommand(entry));	
			} else {
				//this change was due to a privacy change, so the visibility
				//decides between a create and a delete
				type = visible ?
						TSSLastOperationLastOperationType.CREATE : TSSLastOperationLastOperationType.DELETE;
			}
			for(CacheCommand c : commands){
				massageCommand(c, type);
			}			
			return commands;
		}
	}
}
