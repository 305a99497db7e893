/*
 * A cache command that targets contacts and publishes on a fixed topic. It encodes its items with
 * ContactXMLEncoder and reads them back from the TSSContactList that the encoder attaches to the
 * underlying command. It can start empty, from a collection, or from a single contact.
 */
package com.pelvatra.basin.contact;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;

public class ContactListCacheCommand
    extends CacheCommand
    {
    public ContactListCacheCommand()
        {
        super(TSSCacheCommandChangeTargetType.CONTACT);
        }

    public ContactListCacheCommand(Collection pCollection)
        {
        // Chaining to this() sets the CONTACT target before any items are added.
        this();
        addMarshalledCollection(pCollection);
        }
        
    public ContactListCacheCommand(TSSContact tsContact)
        {
        this();
        addMarshalledItem(tsContact);
        }
        
    public String getTopicName()
        {
        return "pelvatra.backbone.data";
        }

    public XMLEncoder getEncoder()
        {
    	// Uses the shared encoder instance, whose createCommand places the TSSContactList that
    	// getMarshalledContent reads.
    	return ContactXMLEncoder.getInstance();
        }
        
    public Collection getMarshalledContent()
        {
        // Reads from the contact list on the superclass's mCommand, which must already hold one.
        return mCommand.getTSSContactList().getTSSContactAsReference();
        }
        
	public Cache getCache()
		throws Exception
		{
		return CacheUtils.getContactCache();
		}
    }
