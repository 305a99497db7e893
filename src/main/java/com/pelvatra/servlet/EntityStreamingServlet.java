package com.pelvatra.servlet;

/**
 * Servlet for entity requests
 * 
 */
@SuppressWarnings("serial")
public class EntityStreamingServlet extends StreamingCommandServlet {

}
