package com.pelvatra.servlet;

/**
 * Streaming servlet for relationship type requests
 * 
 */
@SuppressWarnings("serial")
public class RelationshipTypeStreamingServlet extends StreamingCommandServlet {

}
