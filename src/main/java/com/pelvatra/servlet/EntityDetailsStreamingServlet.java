/*
 * Serves entity details. Find commands go to the EntityDetailsSession bean through doFind, and a
 * GET with COMMAND=FIND_BY_ENTITY_ID looks details up by the ENTITY_ID parameter and writes them
 * with the inherited streamResponse. Failures are logged, with IOExceptions rethrown as they are
 * and everything else wrapped in ServletException.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntityDetailsSession;
import com.pelvatra.basin.validate.Guard;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Streaming servlet for entity details requests
 * 
 */
@SuppressWarnings("serial")
public class EntityDetailsStreamingServlet extends StreamingCommandServlet {

    /**
     * The one COMMAND value doGet accepts.
     */
    private static final String FIND_BY_ENTITY_ID = "FIND_BY_ENTITY_ID";

    /**
     * Find entity details
     */
    @Override
    protected TSSCacheCommand doFind(TSSCacheCommand pRequest) throws Exception {

        return EjbUtil.getInstance(EntityDetailsSession.class).findCommand(pRequest);
    }

    @Override
    protected void doGet(HttpServletRequest pRequest, HttpServletResponse pResponse)
                    throws ServletException, IOException {
        try {

            // What command are we being asked to perform?
            String command = pRequest.getParameter("COMMAND");
            Guard.notNull(command, "COMMAND", "get_parameter");
            TSSCacheCommand result = null;
            if (command.equals(FIND_BY_ENTITY_ID)) {
                // ENTITY_ID is passed as read, so a request without it reaches findByEntityID with
                // null.
                result = EjbUtil.getInstance(EntityDetailsSession.class)
                                .findByEntityID(pRequest.getParameter("ENTITY_ID"));
            } else {
                throw new InvalidFieldException("Unrecognized command "
                                + command);
            }
            // Reached only when the command matched, because the else branch throws first.
            streamResponse(result, pResponse);
        } catch (IOException ioe) {
            // Logged and rethrown as is, since IOException is already a declared type of doGet.
            mLog.error("Error executing command", ioe);
            throw ioe;
        } catch (Exception e) {
            // Covers the unrecognized command and bean failures alike.
            mLog.error("Error executing command", e);
            throw new ServletException(e);
        }
    }
}
