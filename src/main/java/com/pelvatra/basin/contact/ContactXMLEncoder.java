/*
 * Contact-specific encoder for XMLEncoder, shared as a lazily created singleton. It supplies an
 * empty TSSContactList as the root, adds each contact to that list, and attaches the list to a
 * TSSCacheCommand. ContactListCacheCommand later reads the same list back as its marshalled
 * content.
 */
package com.pelvatra.basin.contact;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;

import org.apache.log4j.Logger;

public class ContactXMLEncoder
    extends XMLEncoder<TSSContact, BasinEntityBean>
	{
	private static Logger mLog = Logger.getLogger(ContactXMLEncoder.class);
	private static ContactXMLEncoder instance;
	
	/**
	 * The instance is created on first call and reused afterwards.
	 */
	public static ContactXMLEncoder getInstance()
		{
		if (instance == null)
			{
			instance = new ContactXMLEncoder();
			}
		return instance;
		}
	
    private ContactXMLEncoder()
        {
        }
        
    /**
     * Stores the root on the command and returns the same command object. The root must be a
     * TSSContactList or the cast throws.
     */
    protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject pRoot)
        {
        pCommand.setTSSContactList((TSSContactList) pRoot);
        return pCommand;
        }
        
    protected MarshalledObject createRoot(CacheCommand pCommand) 
        {
        return new TSSContactList();
        }
        
    /**
     * Both casts must hold: the item a TSSContact and the root a TSSContactList from createRoot.
     */
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
        {
        ((TSSContactList)pRoot).addTSSContact((TSSContact)pItem);
        }
	}
