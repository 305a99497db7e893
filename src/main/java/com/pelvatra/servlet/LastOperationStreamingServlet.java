/*
 * Answers sequence-number requests for one login over GET. getSequenceNumberRange returns the
 * current range element, and incrementalDeltaRefresh returns the delta element for a from..to
 * pair. Both come from the LastOperationListSession bean and are written with the inherited
 * streamResponse.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LastOperationListSession;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Streaming servlet for last operation requests
 * 
 */
@SuppressWarnings("serial")
public class LastOperationStreamingServlet extends StreamingCommandServlet {

    @Override
    protected void doGet(HttpServletRequest pRequest, HttpServletResponse pResponse) throws ServletException, IOException {

        String loginID = pRequest.getParameter("loginID");
        String command = pRequest.getParameter("command");
        
        // These parameter names are lower-case, unlike the upper-case names the other servlets
        // read, and both are required before any command runs.
        if(command == null || loginID == null) {
            throw new ServletException("loginID and command are required parameters");
        }
        
        MarshalledObject result = null;

        try {
            if(command.equals("getSequenceNumberRange")){
                result = EjbUtil.getInstance(LastOperationListSession.class).getCurrentRangeElement(loginID);
            }
            else if(command.equals("incrementalDeltaRefresh")){
                String sFrom = pRequest.getParameter("from");
                String sTo = pRequest.getParameter("to");
                if(sFrom == null || sTo == null) {
                    throw new ServletException("from and to are required parameters for incrementalDeltaRefresh");
                }
                
                // Long.parseLong throws NumberFormatException on non-numeric input such as
                // from=abc, and the last catch wraps it in a ServletException.
                Long from = Long.parseLong(sFrom);
                Long to = Long.parseLong(sTo);
                
                result = EjbUtil.getInstance(LastOperationListSession.class).incrementalDeltaRefreshElement(loginID,from, to);
            }else {
                // Thrown inside the try, but the ServletException catch passes it through
                // unwrapped.
                throw new ServletException("Invalid command: "+command+". Supported commands are getSequenceNumberRange and incrementalDeltaRefresh");
            }
            
            streamResponse(result, pResponse);
            
        } catch (IOException ioe) {
            // IOException and ServletException pass through unchanged, and anything else is
            // wrapped, so callers only ever see the two declared types.
            throw ioe;
        } catch (ServletException se) {
            throw se;
        } catch (Exception e) {
            throw new ServletException(e);
        }
    }
}
