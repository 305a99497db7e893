/*
 * Turns the creation or deletion of a relationship into ordered cache commands. These are one
 * command for the relationship itself and, when shouldProcessMembership accepts it, target
 * commands that grant or withdraw an entity's entries, relationships, details, notifications and
 * list entry for each login. processVisibility asks getEffectiveList which logins' sight of each
 * affected entity changes, and setVisibility splits each command by who may see its items. A
 * non-null mTargetLogin narrows all of this to one login.
 */
package com.pelvatra.basin.relationship.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.entity.EntityListCacheCommand;
import com.pelvatra.basin.entity.details.EntityDetailsCacheCommand;
import com.pelvatra.basin.entry.EntryCacheCommand;
import com.pelvatra.basin.lastoperation.LastOperationData;
import com.pelvatra.basin.lastoperation.LastOperationXMLEncoder;
import com.pelvatra.basin.notification.NotificationCacheCommand;
import com.pelvatra.basin.object.TSEntity;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.relationship.RelationshipListCacheCommand;
import com.pelvatra.basin.relationship.type.RelationshipTypeXMLEncoder;
import com.pelvatra.util.BitSetMask;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Util;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

public class RelationshipTranslator extends CascadeTranslator
{
	/**
	 * When set, commands go to this login alone, login masks stay untouched and no last-operation
	 * data is attached.
	 */
	private String mTargetLogin = null;

	public RelationshipTranslator()
	{
		this(null, null);
	}

	public RelationshipTranslator(TSSRelationship source,String targetLogin)
	{
		mTargetLogin = targetLogin;
		setSource(source);
	}

	public TSSRelationship getSource()
	{
		return (TSSRelationship)super.getSource();
	}

	@Override
	protected Collection<CacheCommand> translateCreateInternal() throws Exception
	{
		return translateAddRemove( true );
	}

	@Override
	protected Collection translateDeleteInternal() throws Exception
	{
		return translateAddRemove( false );
	}

	@Override
	protected Collection translateUpdateInternal() throws Exception
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Adds RELATIONSHIP last-operation data keyed by the relationship ID, except for target
	 * translations, when a target login is set, or when the source is null.
	 */
	protected CacheCommand setLastOpData(CacheCommand command,TSSRelationship source,TSSEntity[] ends,boolean create) throws Exception
	{
		if (isTarget() || mTargetLogin != null || source == null)
			return command;

		LastOperationData data = new LastOperationData(LastOperationDataTypeType.RELATIONSHIP,source.getRelationshipID());
		// When membership applies, the child becomes the data's login and the parent its entity;
		// one fixed type also gets the privacy-change flag.
		if (shouldProcessMembership(source,ends,!create))
		{
			data.setLoginID(source.getChildEntityID());
			data.setEntityID(source.getParentEntityID());
			if (source.getTypeID().equals("23f035860a16aed0afeea486d034df90"))
				data.setFlags(LastOperationXMLEncoder.PRIVACY_CHANGE_FLAG);
		}
		command.setLastOpData(data);
		return command;
	}

	/**
	 * Builds and marshals the command for the relationship itself. It is appended on create and
	 * inserted first on delete, so it follows grants and precedes withdrawals.
	 */
	public List<CacheCommand> addBaseCommand(List<CacheCommand> commands,TSSRelationship rel,TSSEntity[] ends,boolean create) throws Exception
	{
		RelationshipListCacheCommand command = null;
		if (rel == null)
			return commands;

		// A relationship with no child ID is sent as a bare item.
		if (rel.getChildEntityID() == null)
		{
			command = new RelationshipListCacheCommand();
			command.addMarshalledItem(rel);
		}
		else if (ends == null)
			command = new RelationshipListCacheCommand(rel);
		else
			command = new RelationshipListCacheCommand(rel,ends[0],ends[1]);

		if (mTargetLogin != null)
		{
			// In single-login mode, a creation that the relationship cache disallows for that
			// login adds nothing.
			if (create && !CacheUtils.getRelationshipCache().memberIsAllowed(rel,mTargetLogin))
				return commands;

		}

		if (create)
			command.setIsCreate();
		else
			command.setIsDelete();
		command.marshall();
		// Properties are cleared after marshalling, so the target login is the only one left.
		if (mTargetLogin != null)
		{
			command.getCommandProperties().clear();
			command.setLoginProperty(mTargetLogin);
		}
		setLastOpData(command,rel,ends,create);

		if (create)
			commands.add(command);
		else
			commands.add(0,command);

		return commands;
	}

	protected void addTargetCommand(Collection<CacheCommand> commands,Map<String,TSSLogin> logins,CacheCommand cmd,Map<String,TSSEntity> added) throws Exception
	{
		addTargetCommand(commands,logins,cmd,added,null);
	}

	/**
	 * Adds the optional contents, then appends whatever setVisibility splits cmd into; an empty
	 * command adds nothing.
	 */
	protected void addTargetCommand(Collection<CacheCommand> commands,Map<String,TSSLogin> logins,CacheCommand cmd,Map<String,TSSEntity> added,Collection<? extends MarshalledObject> cnt) throws Exception
	{
		if (cnt != null)
			cmd.addMarshalledCollection(cnt);
		commands.addAll(setVisibility(cmd,logins,added));
	}

	/**
	 * Marshals before replacing the properties, so the only properties left are one login property
	 * per visible ID.
	 */
	protected CacheCommand initTargetCommand(CacheCommand cmd,boolean create,Collection<String> visibility) throws Exception
	{
		if (create)
			cmd.setIsTargetCreate(true);
		else
			cmd.setIsTargetDelete(true);
		cmd.marshall();
		cmd.getCommandProperties().clear();
		if (visibility != null)
			for (String s : visibility)
				cmd.setLoginProperty(s);

		return cmd;
	}

	/**
	 * Queues the entity's child and parent relationships, its details if any, its notifications
	 * and its list entry, each routed through setVisibility.
	 */
	protected Collection addEntityTargets(Collection commands,Map<String,TSSLogin> logins,TSSEntity entity,Map<String,TSSEntity> added) throws Exception
	{
		addTargetCommand(commands,logins,new RelationshipListCacheCommand(),added,new Iterators.ChainCollection(CacheUtils.getRelationshipCache().getChildedRelationships(entity.getEntityID()),CacheUtils.getRelationshipCache().getParentedRelationships(entity.getEntityID())));

		TSSEntityDetails ed = CacheUtils.getEntityDetailsCache().getByEntityID(entity.getEntityID());
		if (ed != null)
			addTargetCommand(commands,logins,new EntityDetailsCacheCommand(ed),added);

		addTargetCommand(commands,logins,new NotificationCacheCommand(),added,CacheUtils.getNotificationCache().getMarshalledNotificationsForEntity(entity.getEntityID()));

		addTargetCommand(commands,logins,new EntityListCacheCommand(entity),added);
		return commands;
	}

	/**
	 * Collects the entries of every thread into one entry command; added only chooses the reading
	 * direction.
	 */
	protected Collection addEntryTargets(Collection commands,Map<String,TSSLogin> logins,TSSEntity entity,Map<String,TSSEntity> added) throws Exception
	{
		Collection<TSSEntry> entries = new LinkedList<TSSEntry>();
		for (TSSEntry thread : (Collection<TSSEntry>)CacheUtils.getEntryCache().getMarshalledEntriesForEntity( entity.getEntityID()))
		{
			List<TSSEntry> l = (List)CacheUtils.getEntryCache().getEntireThread(thread.getEntryID());
			// A thread of 3 entries is read 0,1,2 when granting and 2,1,0 when withdrawing; an
			// empty thread reads nothing.
			for (int n=(added == null ? l.size() - 1 : 0);n >= 0 && n < l.size();n+=(added == null ? -1 : 1))
			{
				TSSEntry e = l.get(n);
				entries.add(e);
			}
		}

		commands.addAll(setVisibility(new EntryCacheCommand(entries,new LinkedList()),logins,added));
		return commands;
	}

	protected boolean shouldProcessMembership(TSSEntity[] ends,boolean deleting) throws Exception
	{
		return shouldProcessMembership(getSource(),ends,deleting);
	}

	/**
	 * Requires a privacy type according to RelationshipTypeXMLEncoder. It also requires either the
	 * type ID used by TeamMemberRelationshipsGroupByChildEntity or a missing or non-public parent.
	 * On deletion, the parent must also be absent from the prior cascade.
	 */
	protected boolean shouldProcessMembership(TSSRelationship rel,TSSEntity[] ends,boolean deleting) throws Exception
	{
		String type = (rel == null ? null : rel.getTypeID());
		return RelationshipTypeXMLEncoder.isPrivacyTypeID(type) && (type.equals("ad852ce3518b4d7babd51a9ded4d35bf") || ends[1] == null || !ends[1].getPublic()) && (!deleting || !isEntityBeingDeleted(rel.getParentEntityID()));
	}

	/**
	 * Runs one entity against all non-compliance logins; becoming public takes the granting path,
	 * and becoming private takes the withdrawing one.
	 */
	public Collection<CacheCommand> translatePrivacyChange(TSSEntity entity) throws Exception
	{
		return processVisibility(new LinkedList<CacheCommand>(),Iterators.toMap(entity.getEntityID(),entity),getAffectedActors(null),entity.getPublic());
	}

	protected Collection<CacheCommand> translateAddRemove(boolean added) throws Exception
	{
		TSSEntity[] ends = getContactAndTopic();

		List<CacheCommand> commands = new LinkedList<CacheCommand>();
		// Visibility work needs a parent entity; addBaseCommand runs either way.
		if (ends[1] != null && shouldProcessMembership(ends,!added))
			processVisibility(commands,getAffectedEntities(getSource().getTypeID(),ends[1]),getAffectedActors(ends[0]),added);

		return addBaseCommand(commands,getSource(),ends,added);
	}

	/**
	 * Nothing is queued without users, and entities with no changed logins are skipped.
	 */
	protected Collection<CacheCommand> processVisibility(List<CacheCommand> commands,Map<String,TSSEntity> entities,Collection<TSSLogin> users,boolean added) throws Exception
	{
		if (Util.isEmpty(users))
			return commands;

		for (TSSEntity e : entities.values())
		{
			Map<String,TSSLogin> targets = getEffectiveList(e,users,added);
			if (Util.isEmpty(targets))
				continue;

			// When granting, the entity map goes to setVisibility so that entities whose masks are
			// not yet updated don't filter out the new logins.
			addEntryTargets(commands,targets,e,added ? entities : null);
			addEntityTargets(commands,targets,e,added ? entities : null);

			// Masks change only after the commands above are built, and only in all-logins mode
			// for private entities.
			if (mTargetLogin == null && !e.getPublic())
			{
				BitSetMask mask = e.getLoginMask();
				for (TSSLogin login : targets.values())
				{
					if (added)
						mask.set(login.getLoginSequence());
					else
						mask.unset(login.getLoginSequence());
				}
				e.setLoginMask(mask);
			}
		}

		// Each entity queues its entries before its entity commands; reversing on grants puts each
		// entity's commands ahead of its entries, while withdrawals keep entries first.
		if (added)
			Collections.reverse(commands);
		return commands;
	}

	/**
	 * For the type ID also used by TeamMemberRelationshipsGroupByChildEntity, every entity
	 * accessible from the parent as a team is affected; otherwise only the parent is.
	 */
	protected Map<String,TSSEntity> getAffectedEntities(String type,TSSEntity top) throws Exception
	{
		Collection<TSSEntity> es = type.equals("ad852ce3518b4d7babd51a9ded4d35bf") ?  Iterators.transform(new TSEntity.Team(top).getAccessible(),TSObject.cacheTransformer(TSSEntity.class)) : Arrays.asList(top);
		return Iterators.toMap(es,new Iterators.IdentityMapper<TSSEntity>()
		{
			public String getIdentity(TSSEntity e) { return e.getEntityID(); }
		});
	}

	/**
	 * Uses every cached login when top is null; otherwise uses top's team users, looked up in the
	 * login cache by entity ID.
	 */
	protected Collection<TSSLogin> getAffectedActors(TSSEntity top) throws Exception
	{
		final Iterators.Filter<TSSLogin> noncomp = new Iterators.Filter<TSSLogin>(null)
		{
			public TSSLogin transform(TSSLogin login) throws Exception
			{
				// Returns null for missing logins, for compliance officers and, in single-login
				// mode, for any other login.
				return (login == null || isComplianceOfficer(login.getLoginID()) || (mTargetLogin != null && !mTargetLogin.equals(login.getLoginID())) ? null : login);
			}
		};
		if (top == null)
		{
			return Iterators.filter(CacheUtils.getLoginCache().getAllMarshalledItemsSync(),noncomp);
		}
		else
		{
			return Iterators.filter(((TSEntity.Team)TSObject.getObject(top)).getUsers(),new Iterators.TransformerDelegate<TSEntity,TSSLogin>()
			{
				public TSSLogin transform(TSEntity e) throws Exception
				{
					return noncomp.transform(CacheUtils.getLoginCache().getMarshalledItem(e.getID()));
				}
			});
		}
	}

	/**
	 * A null except keeps every login, and a repeated login ID keeps the last login seen.
	 */
	protected Map<String,TSSLogin> mapUsers(Iterable<TSSLogin> users,Set<String> except)
	{
		Map result = new HashMap();
		for (TSSLogin login : users)
		{
			String id = login.getLoginID();
			if (except != null && except.contains(id))
				continue;

			result.put(id,login);
		}

		return result;
	}

	/**
	 * Returns the logins whose sight of entity changes, decided by the single target login, by
	 * login mask when there is no source, or by access list.
	 */
	protected Map<String,TSSLogin> getEffectiveList(final TSSEntity entity,Collection<TSSLogin> candidates,boolean added) throws Exception
	{
		if (mTargetLogin != null)
		{
			// Granting returns the target only if the entity is public or lists it as a user;
			// withdrawing returns it only if neither holds; otherwise the result is null.
			return (added == (entity.getPublic() || new TSEntity(entity).getUserIds().contains(mTargetLogin)) ? Iterators.toMap(mTargetLogin,CacheUtils.getLoginCache().getMarshalledItem(mTargetLogin)) : null);
		}

		if (getSource() == null)
		{
			// Leaves out candidates whose bit is already set in the entity's login mask; a null
			// mask keeps all candidates.
			return mapUsers(new Iterators.Filter<TSSLogin>(candidates)
			{
				public TSSLogin transform(TSSLogin login)
				{
					return (entity.getLoginMask() != null && entity.getLoginMask().get(login.getLoginSequence()) ? null : login);
				}
			},null);
		}
		else
		{
			Iterator<TSEntity> access = Iterators.getIterator(new TSEntity(entity).getAccessList());
			final TSSEntity[] ends = getContactAndTopic();
			Set<String> skip = null;
			Iterators.TransformerDelegate<TSEntity,TSEntity> filter = new Iterators.TransformerDelegate<TSEntity,TSEntity>()
			{
				public TSEntity transform(TSEntity e)
				{
					return (e.getID().equals(ends[0].getEntityID()) ? null : e);
				}
			};

			// Withdrawals of the access-change type drop the child from the access list; other
			// withdrawals skip the parent and add the child team's other members.
			if (!added && isAccessChange())
			{
				access = new Iterators.Filter<TSEntity>(access,filter);
			}
			else if (!added)
			{
				skip = Iterators.setOf(ends[1].getEntityID());
				access = new Iterators.Chain<TSEntity>(access,new Iterators.Filter(((TSEntity.Team)TSObject.getObject(ends[0])).getMembers(),filter));
			}

			// Candidates whose login ID appears among the flattened entity IDs are left out of the
			// result.
			Map<String,TSEntity> curList = Iterators.toMap(TSEntity.flattenList(access,skip),TSObject.IDMapper);
			return mapUsers(candidates,curList.keySet());
		}
	}

	/**
	 * The single-entity form of processVisibility's loop; a non-null added means granting, and
	 * masks are not touched.
	 */
	protected List processAccessListChange(List commands,TSSEntity entity,Collection<TSSLogin> actors,Map<String,TSSEntity> added) throws Exception
	{
		Map<String,TSSLogin> targets = getEffectiveList(entity,actors,added != null);
		if (Util.isEmpty(targets))
			return commands;

		addEntryTargets(commands,targets,entity,added);
		addEntityTargets(commands,targets,entity,added);
		return commands;
	}

	/**
	 * Withdrawal sends the whole command to all users, or nothing if it is empty; granting groups
	 * items by the users allowed to see them.
	 */
	protected Collection<CacheCommand> setVisibility(CacheCommand cc,Map<String,TSSLogin> users,Map<String,TSSEntity> added) throws Exception
	{
		if (added == null)
		{
			return cc.getMarshalledContents().size() == 0 ? new LinkedList<CacheCommand>() : Arrays.asList(initTargetCommand(cc,false,users.keySet()));
		}

		Cache cache = cc.getCache();
		Map<String,CacheCommand> subCommands = new HashMap<String,CacheCommand>();

		for (MarshalledObject mo : (Collection<MarshalledObject>)cc.getMarshalledContents())
		{
			// Items with no required entities are left out.
			Collection<TSSEntity> es = cache.getRequiredEntities(mo);
			if (es == null)
				continue;

			Set<String> vis = new HashSet<String>(users.keySet());

			for (TSSEntity e : es)
			{
				// Public entities, entities granted in this pass and entities without a mask
				// impose no limit.
				if (e == null || e.getPublic() || added.containsKey(e.getEntityID()) || e.getLoginMask() == null)
					continue;

				for (Iterator<String> it=vis.iterator();it.hasNext();)
				{
					// Keeps only users whose login-sequence bit is set: users A (bit 1) and B (bit
					// 2) with only bit 1 set leave {A}.
					if (!e.getLoginMask().get(users.get(it.next()).getLoginSequence()))
						it.remove();
				}

				if (vis.size() == 0)
					break;
			}

			if (vis.size() == 0)
				continue;

			// Items with the same visible set share one new command of cc's class, built through
			// its no-argument constructor.
			String key = StringUtils.join(vis,",");
			CacheCommand dup = subCommands.get(key);
			if (dup == null)
				subCommands.put(key,dup = initTargetCommand((CacheCommand)cc.getClass().newInstance(),true,vis));
			dup.addMarshalledItem(mo);
		}
		return subCommands.values();
	}

	/**
	 * Prefers the prior cascade's copy over the entity cache's copy.
	 */
	protected TSSEntity getEntity(String entityID) throws Exception
	{
		TSSEntity e = getPriorCascade(entityID,TSSEntity.class);
		return (e == null ? CacheUtils.getEntityCache().getMarshalledItemNoThrow(entityID) : e);
	}

	protected TSSEntity[] getContactAndTopic() throws Exception
	{
		TSSEntity e1 = getEntity(getSource().getChildEntityID());
		TSSEntity e2 = getEntity(getSource().getParentEntityID());
		return new TSSEntity[] { e1 , e2 };
	}

	private boolean isEntityBeingDeleted(String pEntityID)
	{
		return (getPriorCascade(pEntityID,TSSEntity.class) != null);
	}

	protected boolean isComplianceOfficer(String id) throws Exception
	{
		TSSContact c = CacheUtils.getContactCache().getMarshalledItem(id);
		return (c != null && c.getIsComplianceOfficer());
	}

	/**
	 * True when there is no source, or when the source has the type ID shared with the TopicMember
	 * groupings.
	 */
	protected boolean isAccessChange()
	{
		return getSource() == null || getSource().getTypeID().equals("23f035860a16aed0afeea486d034df90");
	}

}
