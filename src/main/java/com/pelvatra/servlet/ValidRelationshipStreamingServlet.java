/*
 * Overrides no hooks, so each of the seven known command types fails with NotSupportedException.
 */
package com.pelvatra.servlet;

public class ValidRelationshipStreamingServlet extends StreamingCommandServlet {
}
