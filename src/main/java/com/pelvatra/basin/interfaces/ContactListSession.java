/*
 * Looks up contacts by ID, email or name. The ID lookup yields one TSSContact, and the other two
 * yield a TSSContactList.
 */
package com.pelvatra.basin.interfaces;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;

public interface ContactListSession
        extends IManager {
    public static final String WS_NAME = "ContactList";

    public TSSContact lookupByContactID( String pID )
            throws BasinException;

    public TSSContactList lookupByEmail( String pEmail )
            throws BasinException;

    public TSSContactList lookupByName( String pName )
            throws BasinException;
}
