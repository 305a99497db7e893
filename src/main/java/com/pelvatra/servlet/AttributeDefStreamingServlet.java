package com.pelvatra.servlet;

/**
 * Streaming servlet for attribute def requests
 * 
 */
@SuppressWarnings("serial")
public class AttributeDefStreamingServlet extends StreamingCommandServlet {

}
