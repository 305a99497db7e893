package com.pelvatra.servlet;

/**
 * Servlet for entry requests
 * 
 */
@SuppressWarnings("serial")
public class EntryStreamingServlet extends StreamingCommandServlet {

}
