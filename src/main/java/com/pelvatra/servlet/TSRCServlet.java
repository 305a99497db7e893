/*
 * Answers every GET with a redirect to install.jsp relative to the request path; encodeRedirectURL
 * can add the session ID to that URL, and the other HTTP methods keep HttpServlet's defaults.
 */
package com.pelvatra.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TSRCServlet extends HttpServlet {
    protected void doGet(HttpServletRequest pRequest,
                         HttpServletResponse pResponse)
            throws ServletException, IOException {
        pResponse.sendRedirect(pResponse.encodeRedirectURL("./install.jsp"));
        pRequest.getRemoteHost();
    }
}
