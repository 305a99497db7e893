/*
 * Inherits all streaming command handling from StreamingCommandServlet unchanged.
 */
package com.pelvatra.servlet;

public class EntryTypeStreamingServlet extends StreamingCommandServlet {

}
