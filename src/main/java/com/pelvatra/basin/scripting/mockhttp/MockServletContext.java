/*
 * Attributes and init parameters live in two unsynchronized HashMaps, and their name enumerations
 * wrap live key-set iterators. Resource lookups go to this class's own class loader after
 * stripping one leading slash. Methods that ask about servlets, filters, registrations,
 * dispatchers or real paths answer with null or empty collections, while those that would add or
 * create servlets, filters or listeners, set tracking modes or declare roles throw
 * UnsupportedOperationException.
 */
package com.pelvatra.basin.scripting.mockhttp;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.FilterRegistration;
import javax.servlet.RequestDispatcher;
import javax.servlet.Servlet;
import javax.servlet.ServletContext;
import javax.servlet.ServletRegistration;
import javax.servlet.SessionCookieConfig;
import javax.servlet.descriptor.JspConfigDescriptor;

import org.apache.log4j.Logger;

/**
 * A servlet context outside any container: it keeps attributes and init parameters in memory,
 * serves resources from the class path and logs through log4j. Dispatching and dynamic
 * registration of servlets, filters and listeners are not supported.
 */
public class MockServletContext implements ServletContext {
	/**
	 * Plain messages are logged at info level; messages that come with an exception are logged at
	 * error level.
	 */
	private static Logger mLog = Logger.getLogger(MockServletContext.class);

	/**
	 * setAttribute never stores a null value, so a null from getAttribute always means the name is
	 * absent.
	 */
	private final Map attributes = new HashMap();
	/**
	 * Filled only through setInitParameter; no method removes or replaces an entry.
	 */
	private final Map parameters = new HashMap();

	/**
	 * The empty string is the servlet convention for the root context.
	 */
	public String getContextPath() {
		return "";
	}

	public ServletContext getContext(String uripath) {
		return null;
	}

	/**
	 * Reports Servlet API 3.1, and the effective versions mirror these values.
	 */
	public int getMajorVersion() {
		return 3;
	}

	public int getMinorVersion() {
		return 1;
	}

	public int getEffectiveMajorVersion() {
		return getMajorVersion();
	}

	public int getEffectiveMinorVersion() {
		return getMinorVersion();
	}

	/**
	 * The type is guessed from the file name's extension alone; an unknown extension gives null.
	 */
	public String getMimeType(String file) {
		return URLConnection.guessContentTypeFromName(file);
	}

	/**
	 * Null means that no resource directory can be listed.
	 */
	public Set getResourcePaths(String path) {
		return null;
	}

	/**
	 * Class loader resource names take no leading slash, so "/conf/a.xml" is looked up as
	 * "conf/a.xml"; the path must not be null.
	 */
	public URL getResource(String path) {
		return getClassLoader().getResource(path.startsWith("/") ? path.substring(1) : path);
	}

	public InputStream getResourceAsStream(String path) {
		return getClassLoader().getResourceAsStream(path.startsWith("/") ? path.substring(1) : path);
	}

	public RequestDispatcher getRequestDispatcher(String path) {
		return null;
	}

	public RequestDispatcher getNamedDispatcher(String name) {
		return null;
	}

	public Servlet getServlet(String name) {
		return null;
	}

	public Enumeration getServlets() {
		return Collections.enumeration(Collections.EMPTY_LIST);
	}

	public Enumeration getServletNames() {
		return Collections.enumeration(Collections.EMPTY_LIST);
	}

	public void log(String msg) {
		mLog.info(msg);
	}

	public void log(Exception exception, String msg) {
		mLog.error(msg, exception);
	}

	public void log(String msg, Throwable throwable) {
		mLog.error(msg, throwable);
	}

	/**
	 * No file-system path exists for a resource here, so callers must read it through
	 * getResourceAsStream.
	 */
	public String getRealPath(String path) {
		return null;
	}

	public String getServerInfo() {
		return "MockServletContext";
	}

	public String getInitParameter(String name) {
		return (String)parameters.get(name);
	}

	/**
	 * The enumeration reads the live key set, so adding a parameter while enumerating makes the
	 * next step throw ConcurrentModificationException.
	 */
	public Enumeration getInitParameterNames() {
		return new MockEnumeration(parameters.keySet().iterator());
	}

	/**
	 * Returns false and keeps the earlier value when the name is already set.
	 */
	public boolean setInitParameter(String name, String value) {
		// The first value wins: setting "a" to "1" and then to "2" leaves "1" and returns false on
		// the second call.
		if (parameters.containsKey(name)) {
			return false;
		}
		parameters.put(name, value);
		return true;
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/**
	 * Like the init-parameter names, this reads the live key set, so changing attributes
	 * mid-enumeration fails.
	 */
	public Enumeration getAttributeNames() {
		return new MockEnumeration(attributes.keySet().iterator());
	}

	/**
	 * A null value removes the attribute.
	 */
	public void setAttribute(String name, Object value) {
		// Removing on null matches the ServletContext contract for setAttribute.
		if (value == null) {
			attributes.remove(name);
		} else {
			attributes.put(name, value);
		}
	}

	public void removeAttribute(String name) {
		attributes.remove(name);
	}

	public String getServletContextName() {
		return "unspecified";
	}

	/**
	 * The add and create methods for servlets, filters and listeners all throw, so code under test
	 * cannot register components dynamically.
	 */
	public ServletRegistration.Dynamic addServlet(String servletName, String className) {
		throw new UnsupportedOperationException();
	}

	public ServletRegistration.Dynamic addServlet(String servletName, Servlet servlet) {
		throw new UnsupportedOperationException();
	}

	public ServletRegistration.Dynamic addServlet(String servletName, Class servletClass) {
		throw new UnsupportedOperationException();
	}

	public Servlet createServlet(Class clazz) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Registration lookups report nothing registered, which agrees with add methods that never
	 * succeed.
	 */
	public ServletRegistration getServletRegistration(String servletName) {
		return null;
	}

	public Map getServletRegistrations() {
		return Collections.EMPTY_MAP;
	}

	public FilterRegistration.Dynamic addFilter(String filterName, String className) {
		throw new UnsupportedOperationException();
	}

	public FilterRegistration.Dynamic addFilter(String filterName, Filter filter) {
		throw new UnsupportedOperationException();
	}

	public FilterRegistration.Dynamic addFilter(String filterName, Class filterClass) {
		throw new UnsupportedOperationException();
	}

	public Filter createFilter(Class clazz) {
		throw new UnsupportedOperationException();
	}

	public FilterRegistration getFilterRegistration(String filterName) {
		return null;
	}

	public Map getFilterRegistrations() {
		return Collections.EMPTY_MAP;
	}

	public SessionCookieConfig getSessionCookieConfig() {
		return null;
	}

	public void setSessionTrackingModes(Set sessionTrackingModes) {
		throw new UnsupportedOperationException();
	}

	public Set getDefaultSessionTrackingModes() {
		return Collections.EMPTY_SET;
	}

	public Set getEffectiveSessionTrackingModes() {
		return Collections.EMPTY_SET;
	}

	public void addListener(String className) {
		throw new UnsupportedOperationException();
	}

	public void addListener(EventListener t) {
		throw new UnsupportedOperationException();
	}

	public void addListener(Class listenerClass) {
		throw new UnsupportedOperationException();
	}

	public EventListener createListener(Class clazz) {
		throw new UnsupportedOperationException();
	}

	public JspConfigDescriptor getJspConfigDescriptor() {
		return null;
	}

	/**
	 * Every resource lookup goes through this loader, so only resources visible to the loader of
	 * this class can be found.
	 */
	public ClassLoader getClassLoader() {
		return MockServletContext.class.getClassLoader();
	}

	public void declareRoles(String... roleNames) {
		throw new UnsupportedOperationException();
	}

	public String getVirtualServerName() {
		return null;
	}
}
