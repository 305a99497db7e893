/*
 * Extends the team entity with TSSContact content and a paired IM address, and prepares both
 * whenever a cache command is built. Before any non-delete save, crudCommand fills in missing
 * defaults and attaches the IM address only when it has a handle or a service.
 */
package com.pelvatra.basin.object;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSIMAddress;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.Iterators;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;

public class TSContact extends TSEntity.Team
{
	//===============================================
	// Constructor
	//===============================================
	public TSContact(TypeClass.Type t, MarshalledObject... mo) throws Exception {
		super(t, mo);
		addContent(TypeClass.Type.Contact);
	}

	//===============================================
	//	Constructor Override
	//===============================================
	@Override protected <T> T addTarget(T t)
	{ 
		// Each TSSContact target is followed by its IM address, or by a new empty TSSIMAddress, so
		// crudCommand always has an address to read.
		super.addTarget(t); 
		if (t instanceof TSSContact)
		{
			TSSContact c = (TSSContact) t;
			TSSIMAddress addr = c.getTSSIMAddress();
			super.addTarget(addr == null ? new TSSIMAddress() : addr);
		}
		return(t); 
	}

	//===================================================
	//	TSObject Overrides
	//===================================================
	@Override
	public TSContact setID(String id) {
		super.setID(id);
		// Keeps the contact ID equal to the object ID.
		content(TSSContact.class).setContactID(id);
		return(this);
	}
	@Override
	protected Collection<Class<? extends MarshalledObject>> cloneTargets()
	{
		return(new Iterators.ChainCollection<>(Arrays.<Class<? extends MarshalledObject>>asList(TSSContact.class), super.cloneTargets()));
	}
	
	@Override
	public TSObject makeEditable() throws Exception
	{
		TSContact contact = (TSContact)super.makeEditable();
		// Clearing the modified date lets crudCommand stamp the current time on the next save.
		contact.content(TSSContact.class).deleteModifiedDate();
		return(contact);
	}
	
	@Override
	protected TSSCacheCommand crudCommand(GuardedOperation oper)
	{
		if (oper != GuardedOperation.Delete)
		{
			TSSContact c = content(TSSContact.class);
			if (!c.hasModifiedDate())
				c.setModifiedDate(new Date().getTime());
			// A contact with no default type falls back to the relationship type named Other.
			if (c.getDefaultTypeID() == null)
				c.setDefaultTypeID(getTypeID(TypeClass.Type.RelationshipType, "Other"));
			
			TSSIMAddress addr = content(TSSIMAddress.class);
			// An address with neither a handle nor a service is stored as null, so the empty one
			// added by addTarget is never saved.
			c.setTSSIMAddress(addr.getIMHandle() == null && addr.getIMService() == null ? null : addr);
		}

		// return the command
		TSSCacheCommand cmd = newCommand(targets(TSSEntity.class), -1L);
		// The command covers the entity targets and lists the contact targets under TSSContact.
		setList(cmd, TSSContact.class, targets(TSSContact.class));
		return(cmd);
	}

	public TSEntity[] getMembers() { return(new TSEntity[] {this}); }

	// CacheObject overrides
	public String getTypeName() { return("Contact"); }
	protected String[][] getPermissionsToSave() { return(null); }
}
