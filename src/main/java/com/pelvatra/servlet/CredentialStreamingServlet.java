/*
 * Handles credential commands on top of the streaming command servlet. FIND lookups go to the
 * CredentialListSession bean through doFind, and a GET with COMMAND=FIND is handed to the
 * inherited doPost. A GET with COMMAND=SET authenticates the caller, decodes a Base64,
 * newline-separated credential list and stores it for one actor. Servlet errors become HTTP error
 * responses, and other failures are logged and wrapped in ServletException.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.CredentialListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.validate.Guard;

import java.io.IOException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.castor.util.Base64Decoder;

/**
 * Streaming servlet for credential requests
 * 
 */
@SuppressWarnings("serial")
public class CredentialStreamingServlet extends StreamingCommandServlet {

    /**
     * Values of the COMMAND parameter recognized by doGet.
     */
    private static final String SET = "SET";
    private static final String FIND = "FIND";

    private static final String ACTOR_ID = "ENTITY_ID"; // NOTE: despite the name, this is the internal
                                                        // ActorID not the EntityID or IdentityID!
    private static final String CREDS = "CREDS";

    /**
     * Find the Credentials
     */
    @Override
    protected TSSCacheCommand doFind(TSSCacheCommand pRequest) throws Exception {

        // Hands the whole find command to the CredentialListSession bean and returns its answer as
        // the response command.
        return EjbUtil
                        .getInstance(CredentialListSession.class)
                        .findCommand(pRequest);
    }

    @Override
    protected void doGet(HttpServletRequest pRequest, HttpServletResponse pResponse)
                    throws ServletException, IOException {
        try {

            // What command are we being asked to perform?
            String command = pRequest.getParameter("COMMAND");
            Guard.notNull(command, "COMMAND", "get_parameter");

            if (command.equals(SET)) {
                // SET authenticates here, and the returned login supplies the ID recorded with the
                // stored credentials.
                TSSLogin login = ServletAuthentication.checkAuthentication(pRequest,
                                pResponse, "Credential");

                String actorID = pRequest.getParameter(ACTOR_ID);
                Guard.notNull(actorID, ACTOR_ID, "actorID_parameter");

                String credsString = pRequest.getParameter(CREDS);
                Guard.notNull(credsString, CREDS, "creds_parameter");

                // Stays empty when CREDS is present but empty, because splitting an empty string
                // would give one empty entry instead of none.
                List<String> creds = new LinkedList<String>();
                // Splitting with limit 0 drops trailing empty strings, so a decoded "a\nb\n" gives
                // [a, b]; Arrays.asList returns a fixed-size list.
                if (credsString.length() > 0) {
                    // The credentials arrive Base64-encoded, so decode
                    // them before splitting.
                    credsString = new String(Base64Decoder.decode(credsString));
                    // Now turn the string into a list
                    creds = Arrays.asList(credsString.split("\\n", 0));
                }

                // Replaces the actor's credentials with the decoded list and passes the
                // authenticated login's ID with them.
                EjbUtil.getInstance(CredentialListSession.class).setCredentials(creds,
                                actorID, "Tamale Software",
                                login.getLoginID());

            } else if (command.equals(FIND)) {

                // A GET asking for FIND takes the same path as a POST.
                doPost(pRequest, pResponse);
            } else {
                // Unknown command
                throw new InvalidFieldException("Unrecognized command "
                                + command);
            }

        } catch (TamaleServletException tse) {
            // Servlet-specific failures become an HTTP error with the exception's own status code
            // and message instead of propagating.
            mLog.error("Error executing command", tse);
            pResponse.sendError(tse.getErrorCode(), tse.getLocalizedMessage());
        } catch (ServletException se) {
            // Rethrown unchanged so the generic handler below does not wrap it a second time.
            throw se;
        } catch (Exception e) {
            // Any other failure is logged and wrapped so doGet keeps its declared exception types.
            mLog.error("Error executing command", e);
            throw new ServletException(e);
        }
    }
}
