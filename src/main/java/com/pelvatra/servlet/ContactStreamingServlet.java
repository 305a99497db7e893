package com.pelvatra.servlet;

/**
 * Streaming servlet for contact requests
 * 
 */
@SuppressWarnings("serial")
public class ContactStreamingServlet extends StreamingCommandServlet {

}
