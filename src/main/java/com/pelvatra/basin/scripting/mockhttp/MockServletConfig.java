/*
 * In-memory ServletConfig for tests. It holds a fixed servlet name and context, plus init
 * parameters in a map that setInitParameter fills and the getters read.
 */
package com.pelvatra.basin.scripting.mockhttp;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

public class MockServletConfig implements ServletConfig{
	private final String servletName;
	private final ServletContext servletContext;
	private final Map parameters = new HashMap();

	/**
	 * Defaults to the name "unspecified" and a new empty mock context.
	 */
	public MockServletConfig() {
		this("unspecified", new MockServletContext());
	}

	public MockServletConfig(String servletName) {
		this(servletName, new MockServletContext());
	}

	public MockServletConfig(String servletName, ServletContext servletContext) {
		this.servletName = servletName;
		this.servletContext = servletContext;
	}

	/**
	 * Returns null for a name that was never set.
	 */
	public String getInitParameter(String name) {
		return (String)parameters.get(name);
	}

	/**
	 * The enumeration walks the map's key set, so names come back in HashMap order, not in
	 * insertion order.
	 */
	public Enumeration getInitParameterNames() {
		return new MockEnumeration(parameters.keySet().iterator());
	}

	public ServletContext getServletContext() {
		return servletContext;
	}   

	public String getServletName() {
		return servletName;
	}

	public void setInitParameter(String name, String value) {
		parameters.put(name, value);
	}
}
