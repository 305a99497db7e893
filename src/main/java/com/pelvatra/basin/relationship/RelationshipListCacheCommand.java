/*
 * Builds cache commands that carry relationships to the relationship cache, published on a fixed
 * topic and encoded by the relationship XML encoder. The entity-based constructors add one
 * relationship and derive its visibility from its parent and child entities: public when both are
 * public, otherwise a login mask taken from the private side or sides. The static factories fill
 * the contents from a given item or collection and skip that entity-based visibility step, with
 * the login factory binding the command to one login instead.
 */
package com.pelvatra.basin.relationship;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.util.BitSetMask;

import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

public class RelationshipListCacheCommand extends CacheCommand {
	@Override
	public String getTopicName() {
		return "pelvatra.backbone.data";
	}
	
	@Override
	public XMLEncoder getEncoder() {
		return RelationshipXMLEncoder.getInstance();
	}

	public RelationshipListCacheCommand() {
		// Every other constructor and factory goes through this one, so each command targets the
		// relationship change type.
		super(TSSCacheCommandChangeTargetType.RELATIONSHIP);
	}

	public RelationshipListCacheCommand(TSSRelationship rel) throws BasinException, FinderException, CreateException, NamingException {
		this();
		mMarshalledContents.add(rel);
		// Both entities are fetched from the entity cache by the IDs stored on the relationship,
		// so they must be resolvable there; any lookup exception propagates to the caller.
		setProperties(
				rel, 
				CacheUtils.getEntityCache().getMarshalledItem(
						rel.getParentEntityID()),
				CacheUtils.getEntityCache().getMarshalledItem(
						rel.getChildEntityID())
		);
	}

	public RelationshipListCacheCommand(TSSRelationship rel, TSSEntity pParentEntity, TSSEntity pChildEntity) throws BasinException, FinderException, CreateException, NamingException {
		this();
		mMarshalledContents.add(rel);
		setProperties(rel, pParentEntity, pChildEntity);
	}

	public static RelationshipListCacheCommand getCommandForDelete(TSSRelationship pRel) {
		RelationshipListCacheCommand command = new RelationshipListCacheCommand();
		command.addMarshalledItem(pRel);
		return command;
	}
		
	public static RelationshipListCacheCommand getMarshalledCommand(Collection marshalledContents, String pParentGuid) {
		RelationshipListCacheCommand command = new RelationshipListCacheCommand();
		command.addMarshalledCollection(marshalledContents);
		return command;
	}

	public static RelationshipListCacheCommand getCommandForLogin(List marshalledContents, String pLoginId) throws BasinException, FinderException, CreateException, NamingException {
		RelationshipListCacheCommand comm = new RelationshipListCacheCommand();
		comm.addMarshalledCollection(marshalledContents);
		// Visibility here comes from the single login ID, not from entity masks.
		comm.setLoginProperty(pLoginId);
		return comm;
	}

	/**
	 * Both entities must be non-null, since getPublic is called on each. A public side adds no
	 * restriction, so only the private side's mask is used; when both are private the masks are
	 * ANDed, e.g. parent logins {1,2} and child logins {2,3} leave only login 2.
	 */
	public void setProperties(TSSRelationship pRecord, TSSEntity parentEntity, TSSEntity childEntity) throws BasinException, FinderException, CreateException, NamingException {
		if (parentEntity.getPublic() && childEntity.getPublic())
			setPublicProperty(true);
		else if (parentEntity.getPublic()) {
			setProperties(childEntity.getLoginMask().getByteArray());
		} else if (childEntity.getPublic()) {
			setProperties(parentEntity.getLoginMask().getByteArray());
		} else {
			// Both private: only logins allowed to see both entities
			BitSetMask AND = parentEntity.getLoginMask().and(childEntity.getLoginMask());
			setProperties(AND.getByteArray());
		}
	}

	@Override
	public Cache getCache() throws Exception {
		// Cache that this command's contents are applied to.
		return CacheUtils.getRelationshipCache();
	}

}
