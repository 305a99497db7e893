/*
 * Base for the refresh servlets. GET and POST both build a REFRESH command from the LOGIN_ID,
 * ENTITY_ID, CONTACT_ID and optional CHANGE_TARGET parameters, get a marshalled result from a
 * getRefresh hook, and write it as UTF-8 XML, or as gzip-compressed XML when USE_GZIP is "true".
 * Subclasses override the two hooks: the one-argument form runs when a login ID is present, and
 * the no-argument form otherwise. By default a login's refresh is a full snapshot from
 * LastOperationListSession, and a refresh without a login is not implemented.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.exception.NotImplementedException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LastOperationListSession;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.GZIPOutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Base servlet that answers refresh requests as XML, optionally gzipped
 * 
 */
@SuppressWarnings("serial")
public class RefreshServlet extends HttpServlet {

    /**
     * Package-private, unlike the other names, so classes in this package can read the same
     * parameter names.
     */
    static final String LOGIN_ID = "LOGIN_ID";
    private static final String CONTACT_ID = "CONTACT_ID";
    static final String ENTITY_ID = "ENTITY_ID";
    private static final String CHANGE_TARGET = "CHANGE_TARGET";
    private static final String USE_GZIP = "USE_GZIP";
    
    private static Logger log = Logger.getLogger(RefreshServlet.class.getPackage()
                    .getName());
    
    /**
     * Handled the same way as a post
     * 
     * @param pRequest servlet request
     * @param pResponse servlet response
     * 
     * @throws ServletException if ServletException occurs
     * @throws IOException if IOException occurs
     * 
     */
    protected void doGet(HttpServletRequest pRequest, HttpServletResponse pResponse)
                    throws ServletException, IOException {
        doPost(pRequest, pResponse);
    }

    /**
     * Builds a refresh command from the request parameters and writes the result
     * 
     * @param pRequest servlet request
     * @param pResponse servlet response
     */
    protected void doPost(HttpServletRequest pRequest, HttpServletResponse pResponse)
                    throws ServletException, IOException {
        try {

            TSSCacheCommand request = new TSSCacheCommand();
            request.setTSSCommand(TSSCacheCommandTSSCommandType.REFRESH);
            request.setLoginID(pRequest.getParameter(LOGIN_ID));
            request.setEntityID(pRequest.getParameter(ENTITY_ID));
            request.setContactID(pRequest.getParameter(CONTACT_ID));
            
            // perhaps we got a change target parameter
            TSSCacheCommandChangeTargetType changeTarget = null;
            // A missing CHANGE_TARGET leaves the change target null on the command.
            String strChangeTarget = pRequest.getParameter(CHANGE_TARGET);
            if (strChangeTarget != null) {
                changeTarget = TSSCacheCommandChangeTargetType.valueOf(strChangeTarget);
            }
            
            request.setChangeTarget(changeTarget);
            
            boolean useGzip = false;
            // Only the exact lower-case string "true" enables gzip, so "TRUE" or "1" still produce
            // plain XML.
            if(pRequest.getParameter(USE_GZIP) != null && pRequest.getParameter(USE_GZIP).equals("true")) {
                useGzip = true;
            }
            
            MarshalledObject response;
            // Only LOGIN_ID picks the hook. ENTITY_ID and CONTACT_ID travel inside the command but
            // never select the branch.
            if (request.getLoginID() != null) {
                response = getRefresh(request);
            } else {
                response = getRefresh();
            }
            
            if(useGzip) {
                // Use gzip for the response
                pResponse.setContentType("application/x-gzip");
                Writer writer = null;
                GZIPOutputStream zos = null;
                try {
                    zos = new GZIPOutputStream(pResponse.getOutputStream());
                    writer = new OutputStreamWriter(zos,"UTF-8");
                    // flush moves characters buffered in the writer into the gzip stream before
                    // finish writes the gzip trailer. In the reverse order the archive would miss
                    // its tail.
                    response.marshal(writer);
                    writer.flush();
                    zos.finish();
                } finally {
                    // Closed in finally so the response stream is released even when marshalling
                    // fails.
                    if (writer != null) {
                        writer.close();
                    }
                    if (zos != null) {
                        zos.close();
                    }
                }
            } else {
                // Create response as xml
                pResponse.setContentType("text/xml; charset=UTF-8");
                // The content type with its charset is set before getWriter, so the writer encodes
                // in UTF-8.
                response.marshal(pResponse.getWriter());                
            }

        } catch (IOException ioe) {
            // IOExceptions are logged and rethrown as is. Any other exception, including one from
            // a getRefresh hook, is logged and wrapped in ServletException.
            log.error(ioe.getMessage(), ioe);
            throw ioe;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new ServletException(e);
        }
    }

    /**
     * Get the refresh element for the request's login. Derived classes override this method.
     * 
     * @param pRequest command request
     * 
     * @return object
     */
    protected MarshalledObject getRefresh(TSSCacheCommand pRequest) throws Exception {
    	 // Default for subclasses that do not override it: a full snapshot for the command's login
    	 // ID.
    	 return EjbUtil.getInstance(LastOperationListSession.class).fullRefreshSnapshot(pRequest.getLoginID());
    }
    
    /**
     * Hook for requests without LOGIN_ID. Unless a subclass overrides it, such a request fails
     * here, and doPost reports the failure as a ServletException.
     */
    protected MarshalledObject getRefresh() throws Exception {
        throw new NotImplementedException();
    }
}
