/*
 * Answers find commands for contacts, entities or entity details, choosing the session bean by
 * which list the incoming command carries.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntityDetailsSession;
import com.pelvatra.basin.interfaces.EntityListSession;
import com.pelvatra.basin.interfaces.IManager;
import com.pelvatra.util.CastorUtils;

import javax.servlet.ServletException;

/**
 * Finds contacts, entities or entity details, depending on the request
 * 
 */
@SuppressWarnings("serial")
public class FindServlet extends StreamingCommandServlet {

    @Override
    protected TSSCacheCommand doFind(TSSCacheCommand pRequest) throws Exception {

        IManager mgr = null;

        // Lists are tested in this order, so a command carrying both a contact and an entity list
        // is treated as a contact find. Entities return directly from findAll instead of the
        // shared findCommand call below.
        if (pRequest.getTSSContactList() != null) {
            // Contacts
            mgr = EjbUtil.getInstance(ContactListSession.class);
        } else if (pRequest.getTSSEntityList() != null) {
            // Entities.
            return EjbUtil.getInstance(EntityListSession.class).findAll(pRequest);
        } else if (pRequest.getTSSEntityDetailsList() != null) {
            // Entity Details
            mgr = EjbUtil.getInstance(EntityDetailsSession.class);
        }
        // mgr is still null only when the command carries none of the three lists. The whole
        // command is logged to show what arrived.
        if (mgr == null) {
            mLog.error("Unknown object type in FindServlet: "
                            + CastorUtils.toString(pRequest));
            throw new ServletException("Unknown object type");
        }
        return mgr.findCommand(pRequest);
    }
}
