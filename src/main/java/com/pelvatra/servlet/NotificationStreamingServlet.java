package com.pelvatra.servlet;

/**
 * Streaming servlet for notification requests
 * 
 */
@SuppressWarnings("serial")
public class NotificationStreamingServlet extends StreamingCommandServlet {

}
