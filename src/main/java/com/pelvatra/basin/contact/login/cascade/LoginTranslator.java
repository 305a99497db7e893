/*
 * Turns a login into cascade cache commands. On delete, it walks the login's topic-member and
 * team-member relationships from the relationship cache. For each relationship not already handled
 * in this cascade, it deletes the database row unless this translator is a target, then cascades
 * the delete on a copy and collects the resulting commands. The base class's delete commands are
 * appended last.
 */
package com.pelvatra.basin.contact.login.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.contact.login.LoginCacheCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.relationship.RelationshipEntityBeanHib;
import com.pelvatra.basin.relationship.RelationshipXMLEncoder;
import com.pelvatra.util.Iterators;

import java.util.Collection;
import java.util.LinkedList;

public class LoginTranslator extends CascadeTranslator {

	@Override
	public CacheCommand createCommand(MarshalledObject source) throws Exception {
		return new LoginCacheCommand((TSSLogin)source);
	}

	@Override
	public TSSLogin getSource() {
		return (TSSLogin)super.getSource();
	}

	@Override
	protected Collection translateDeleteInternal() throws Exception {
		Collection commands = new LinkedList();
		
		for (TSSRelationship cachedRel : new Iterators.ChainCollection<TSSRelationship>(
				CacheUtils.getRelationshipCache().getTopicMemberRelationshipsByChildID(getSource().getLoginID()),
				CacheUtils.getRelationshipCache().getTeamMemberRelationshipsByChildID(getSource().getLoginID()) ) ) {
			
			// Skipping relationships already reached earlier in this cascade keeps one
			// relationship from being deleted and cascaded twice.
			if( getPriorCascade(cachedRel.getRelationshipID(), TSSRelationship.class) == null )
			{
				if( !isTarget() ) RelationshipEntityBeanHib.deleteRelationship(cachedRel);
				
				TSSRelationship r = RelationshipXMLEncoder.getInstance().copy(cachedRel);
				commands.addAll(CascadeManager.deleteCascade(r, isTarget()));
			}
		}
		
		commands.addAll(super.translateDeleteInternal());
		return commands;
	}

}
