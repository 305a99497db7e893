package com.pelvatra.servlet;

/**
 * Streaming servlet for entity type requests
 * 
 */
@SuppressWarnings("serial")
public class EntityTypeStreamingServlet extends StreamingCommandServlet {

}
