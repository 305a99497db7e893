package com.pelvatra.basin.contact.attempt;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.contact.ContactListCacheCommand;
import com.pelvatra.basin.database.api.IContactView;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.entity.attempt.EntityCreateAttempt;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.rixml.etl.contact.FindBy;
import com.pelvatra.basin.rixml.etl.contact.MSContactAttempt;
import com.pelvatra.basin.rixml.etl.contact.MSContactEntityBeanHib;
import com.pelvatra.basin.validate.GuardedOperation;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Creates a contact along with its entity. The base class creates the entity first, then the
 * contact row is written, cascaded, and turned into contact list cache commands.
 */
public class ContactEntityCreateAttempt 
	extends EntityCreateAttempt
{
	//the contact to create and the resultant cache commands of the attempt
	private TSSContact mContact = null;
	private List       mContactResult = null;
	
	public ContactEntityCreateAttempt(
			TSSEntity pEntity, String pLoginID, TSSContact pContact)
	{
		super(pEntity, pLoginID);
		mContact = pContact;
	}

	@Override
	public void performAttempt() throws Exception 
	{
		//setup our interface and run super's create
		IDBCrud  iCrud = DBViewFactory.generate(TSSContact.class);
		IContactView iView =  (IContactView) iCrud;                  
		// The entity is created before any contact field is touched, so the contact row is always
		// written after its entity.
		super.performAttempt();                                      
        
		//create our return list
		mContactResult = new LinkedList();
		
		//since this is an entity create, we need to always null our olID
		mContact.setOutlookID(null);
        
		//we need to also set the modified date explicitely
		Date now = new Date();
		// Epoch milliseconds, taken from Date.getTime().
		mContact.setModifiedDate(now.getTime());
        
		//clear contact's current permissions, then create the contact
		iView.clearPermissions(mContact);
		iCrud.create(mContact);
		String optData = mContact.getOptionalData();
		// Optional data of the form "MS_UUID:<uuid>" links an MS contact. The link runs after
		// create, using the contact ID as it stands once create has run.
		if (optData != null && optData.startsWith("MS_UUID:"))
			updateMSContact(optData, mContact.getContactID());
        
		//run the cascade manager create routine.
		mContactResult.addAll(CascadeManager.createCascade(mContact, false));
        
		//add the command to the command list 
		addToCacheCommandsOfType(mContactResult, 
				ContactListCacheCommand.class, entity());
	}
	
	//links the MS contact named by the uuid in the optional data to the new contact
	private void updateMSContact(String pOptData, String pContactID) throws Exception
	{
		// Keeps only the text between the first and second colon. For example, "MS_UUID:ab12"
		// gives "ab12" and "MS_UUID:ab:12" gives "ab". With nothing after the prefix, split drops
		// the trailing empty string and indexing [1] throws ArrayIndexOutOfBoundsException.
		String uuid = pOptData.split(":")[1];
		MSContactEntityBeanHib e = MSContactAttempt.find(uuid, FindBy.UUID);
		// A missing MS contact fails the attempt, but only after the contact row has already been
		// created.
		if (e == null)
			throw new Exception("mscontact not found: uuid=" + uuid);
		e.setContactID(pContactID);
		MSContactAttempt a = new MSContactAttempt(e);
		a.update();
	}
	
	
	
	//------------------------------
	//  ACCESSORS
	//------------------------------	
	public Collection<CacheCommand> getContactResult()
	{
		// Null until performAttempt has run.
		return mContactResult;
	}
	
	//------------------------------
	//  VALIDATIONS
	//------------------------------
	@Override
	protected Collection<CacheCommand> createDetails() throws Exception
	{
		// A contact create adds no detail commands of its own.
		return new LinkedList();
	}


	@Override
    public boolean isContact()
	{
	    return true;
	}
	
	
	/**
	 * Base checks run first. Any entity whose type ID is not the contact type ID is then rejected
	 * with InvalidOperationException.
	 */
	@Override
	protected void validate() throws Exception 
	{
		//run super's validate
		super.validate();
		
		//make sure entity type id is that of a contact
		if (!"23fd62440a16aed07635d76562cc1210".equals(
				entity().getEntityTypeID()))
		{
			throw new InvalidOperationException(GuardedOperation.Create, 
				"EntityTypeID", "TSSEntity", "Contacts should be created " +
				"with an EntityTypeID of contact");
		}
	}
	
	
	
}
