package com.pelvatra.servlet;

/**
 * Streaming servlet for relationship requests
 * 
 */
@SuppressWarnings("serial")
public class RelationshipStreamingServlet extends StreamingCommandServlet {

}
