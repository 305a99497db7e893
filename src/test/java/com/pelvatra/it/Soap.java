package com.pelvatra.it;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * Calls an operation of the deployed program's SOAP services (http://localhost:8080/svc/NAME, or
 * the system property basin.url) the way a client does: document/literal wrapped, arguments
 * arg0..argN. Answers the text of the "return" element (invoke: the whole answer); a SOAP fault
 * throws Fault.
 */
public class Soap
{
	public static final String URL = System.getProperty("basin.url", "http://localhost:8080");
	/** The server log of the deployed program. */
	public static final String LOG = System.getProperty("basin.log", "target/wildfly/standalone/log/server.log");
	/** The application user (remote JNDI, JMS) that bin/start.sh adds. */
	public static final String USER = "basin-jms", PASSWORD = "basin-jms-1";
	private static final Map<String, String> NAMESPACES = new ConcurrentHashMap<>();

	public static class Fault extends RuntimeException
	{
		public Fault(final String pMessage) { super(pMessage); }
	}

	public static String call(final String pService, final String pOperation, final String... pArgs) throws Exception
	{
		return callAt(namespace(pService), pService, pOperation, pArgs);
	}

	/** As call, for a service whose namespace is pNamespace. */
	public static String callAt(final String pNamespace, final String pService, final String pOperation, final String... pArgs) throws Exception
	{
		final StringBuilder myBody = new StringBuilder();
		for (int i = 0; i < pArgs.length; i++)
			myBody.append("<arg").append(i).append('>').append(escape(pArgs[i])).append("</arg").append(i).append('>');
		final NodeList myReturn = invokeAt(pNamespace, pService, pOperation, myBody.toString()).getElementsByTagName("return");
		return myReturn.getLength() == 0 ? null : myReturn.item(0).getTextContent();
	}

	/**
	 * Calls an operation with arguments given as their XML, unescaped (e.g. "<arg0><name>x</name></arg0>",
	 * typed arguments); answers the whole parsed answer. A SOAP fault throws Fault.
	 */
	public static Document invoke(final String pService, final String pOperation, final String pArgsXml) throws Exception
	{
		return invokeAt(namespace(pService), pService, pOperation, pArgsXml);
	}

	/** As invoke, for a service whose namespace is pNamespace. */
	public static Document invokeAt(final String pNamespace, final String pService, final String pOperation, final String pArgsXml) throws Exception
	{
		final String myEnvelope = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ "<ns:" + pOperation + " xmlns:ns=\"" + pNamespace + "\">" + pArgsXml
				+ "</ns:" + pOperation + "></soap:Body></soap:Envelope>";
		final Document myAnswer = parse(post(URL + "/svc/" + pService, "text/xml; charset=UTF-8", myEnvelope));
		final NodeList myFault = myAnswer.getElementsByTagName("faultstring");
		if (myFault.getLength() > 0)
			throw new Fault(myFault.item(0).getTextContent());
		return myAnswer;
	}

	/** The service's own target namespace, as its WSDL gives it (services differ), fetched once per service. */
	private static String namespace(final String pService) throws Exception
	{
		String myNamespace = NAMESPACES.get(pService);
		if (myNamespace == null)
		{
			myNamespace = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(URL + "/svc/" + pService + "?wsdl")
					.getDocumentElement().getAttribute("targetNamespace");
			NAMESPACES.put(pService, myNamespace);
		}
		return myNamespace;
	}

	/** Posts pBody and answers the response body, whatever the status. */
	public static byte[] post(final String pUrl, final String pContentType, final String pBody) throws Exception
	{
		final HttpURLConnection myConnection = (HttpURLConnection) new URL(pUrl).openConnection();
		myConnection.setDoOutput(true);
		myConnection.setRequestProperty("Content-Type", pContentType);
		try (OutputStream myOut = myConnection.getOutputStream())
		{
			myOut.write(pBody.getBytes(StandardCharsets.UTF_8));
		}
		final InputStream myIn = myConnection.getResponseCode() < 400 ? myConnection.getInputStream() : myConnection.getErrorStream();
		final ByteArrayOutputStream myBytes = new ByteArrayOutputStream();
		final byte[] myBuffer = new byte[8192];
		for (int n; (n = myIn.read(myBuffer)) > 0; )
			myBytes.write(myBuffer, 0, n);
		return myBytes.toByteArray();
	}

	/** A JNDI context of the program's remote beans and JMS, as the application user basin-jms. */
	public static Context remote() throws Exception
	{
		final Properties myEnv = new Properties();
		myEnv.put(Context.INITIAL_CONTEXT_FACTORY, "org.wildfly.naming.client.WildFlyInitialContextFactory");
		myEnv.put(Context.PROVIDER_URL, URL.replace("http://", "remote+http://"));
		myEnv.put(Context.SECURITY_PRINCIPAL, USER);
		myEnv.put(Context.SECURITY_CREDENTIALS, PASSWORD);
		return new InitialContext(myEnv);
	}

	/** A started JMS connection (jms/RemoteConnectionFactory of pContext, a remote() context) as the application user. */
	public static Connection jms(final Context pContext) throws Exception
	{
		final Connection myConnection = ((ConnectionFactory) pContext.lookup("jms/RemoteConnectionFactory")).createConnection(USER, PASSWORD);
		myConnection.start();
		return myConnection;
	}

	public static Document parse(final byte[] pXml) throws Exception
	{
		final DocumentBuilderFactory myFactory = DocumentBuilderFactory.newInstance();
		myFactory.setNamespaceAware(true);
		return myFactory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(pXml));
	}

	public static Document parse(final String pXml) throws Exception
	{
		return parse(pXml.getBytes(StandardCharsets.UTF_8));
	}

	private static String escape(final String pText)
	{
		return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
