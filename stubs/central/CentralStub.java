/*
 * Stand-in for the central configuration server (the program's "Central": the delta application
 * archives and the central web-site/script lists), which is not to be had. bin/start.sh runs it on
 * this machine over HTTPS, with the JDK's single-file launcher:
 *
 *   java stubs/central/CentralStub.java <port> <data dir> <PKCS12 keystore> <keystore password>
 *
 * and /home/tsdata/CentralConfig.xml points the program at it (host localhost, that port, SSL).
 * Every request must carry HTTP Basic credentials of the role named below, checked against
 * /home/tsdata/etc/central-auth.properties ("<role>.username", "<role>.passwd"), as the program's
 * CentralAuthenticationManager sends them; otherwise 401.
 *
 * Endpoints (all GET; the query is as the program builds it):
 *   /delta/list/?machineID=M&type=T        role delta. The archives on offer, as TSSDeltaAppList XML
 *                                          (namespace http://www.pelvatra.com/schema/delta): one
 *                                          TSSDeltaApp per file <data>/archives/<ID>/<name>, its
 *                                          version the file's modification time in milliseconds.
 *   /delta/get/?machineID=M&appID=ID&type=T  role delta. The bytes of the archive <data>/archives/<ID>/*;
 *                                          404 when there is none.
 *   /delta/register/?hostname=H&machineID=M&type=T  role delta. Records machine M as host H in
 *                                          <data>/registered.properties and answers "registered".
 *   /rms/websites?version=V&what=W         role websites. The file <data>/websites/<W>.xml as it is
 *                                          (e.g. W = basin_scripts, canyon_scripts: a
 *                                          TSSCentralScriptList); 404 when there is none.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class CentralStub
{
	private static final String AUTH_FILE = "/home/tsdata/etc/central-auth.properties";

	private static File sData;

	public static void main(final String[] pArgs) throws Exception
	{
		final int myPort = Integer.parseInt(pArgs[0]);
		sData = new File(pArgs[1]);
		final char[] myPassword = pArgs[3].toCharArray();
		final KeyStore myKeys = KeyStore.getInstance("PKCS12");
		try (InputStream myIn = new FileInputStream(pArgs[2]))
		{
			myKeys.load(myIn, myPassword);
		}
		final KeyManagerFactory myKmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		myKmf.init(myKeys, myPassword);
		final SSLContext mySsl = SSLContext.getInstance("TLS");
		mySsl.init(myKmf.getKeyManagers(), null, null);

		final HttpsServer myServer = HttpsServer.create(new InetSocketAddress("localhost", myPort), 0);
		myServer.setHttpsConfigurator(new HttpsConfigurator(mySsl));
		myServer.createContext("/delta/list/", pEx -> handle(pEx, "delta", CentralStub::list));
		myServer.createContext("/delta/get/", pEx -> handle(pEx, "delta", CentralStub::get));
		myServer.createContext("/delta/register/", pEx -> handle(pEx, "delta", CentralStub::register));
		myServer.createContext("/rms/websites", pEx -> handle(pEx, "websites", CentralStub::websites));
		myServer.start();
		System.out.println("Central stand-in on https://localhost:" + myPort + "/, data " + sData);
	}

	private interface Handler
	{
		void answer(HttpExchange pEx, Map<String, String> pQuery) throws IOException;
	}

	private static void handle(final HttpExchange pEx, final String pRole, final Handler pHandler) throws IOException
	{
		try
		{
			if (!authorized(pEx.getRequestHeaders().getFirst("Authorization"), pRole))
				send(pEx, 401, "text/plain", "not authorized for role " + pRole);
			else
				pHandler.answer(pEx, query(pEx.getRequestURI().getRawQuery()));
		}
		catch (final Exception e)
		{
			send(pEx, 500, "text/plain", String.valueOf(e));
		}
	}

	private static boolean authorized(final String pHeader, final String pRole) throws IOException
	{
		if (pHeader == null || !pHeader.startsWith("Basic "))
			return false;
		final Properties myAuth = new Properties();
		if (new File(AUTH_FILE).exists())
			try (InputStream myIn = new FileInputStream(AUTH_FILE))
			{
				myAuth.load(myIn);
			}
		final String myExpected = myAuth.getProperty(pRole + ".username", "").trim() + ":"
				+ myAuth.getProperty(pRole + ".passwd", "").trim();
		return new String(Base64.getDecoder().decode(pHeader.substring(6).trim()), StandardCharsets.UTF_8).equals(myExpected);
	}

	private static void list(final HttpExchange pEx, final Map<String, String> pQuery) throws IOException
	{
		final StringBuilder myXml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<TSSDeltaAppList xmlns=\"http://www.pelvatra.com/schema/delta\">");
		final File[] myIds = new File(sData, "archives").listFiles(File::isDirectory);
		if (myIds != null)
		{
			Arrays.sort(myIds);
			for (final File myId : myIds)
				for (final File myArchive : archives(myId))
					myXml.append("<TSSDeltaApp><ID xmlns=\"\">").append(escape(myId.getName()))
							.append("</ID><version xmlns=\"\">").append(myArchive.lastModified())
							.append("</version><name xmlns=\"\">").append(escape(myArchive.getName()))
							.append("</name></TSSDeltaApp>");
		}
		send(pEx, 200, "text/xml; charset=UTF-8", myXml.append("</TSSDeltaAppList>").toString());
	}

	private static void get(final HttpExchange pEx, final Map<String, String> pQuery) throws IOException
	{
		final String myId = pQuery.get("appID");
		final File[] myArchives = myId == null || myId.contains("/") || myId.startsWith(".") ? new File[0]
				: archives(new File(new File(sData, "archives"), myId));
		if (myArchives.length == 0)
		{
			send(pEx, 404, "text/plain", "no archive " + myId);
			return;
		}
		send(pEx, 200, "application/octet-stream", Files.readAllBytes(myArchives[0].toPath()));
	}

	private static synchronized void register(final HttpExchange pEx, final Map<String, String> pQuery) throws IOException
	{
		final String myMachine = pQuery.get("machineID");
		if (myMachine == null || myMachine.isEmpty())
		{
			send(pEx, 400, "text/plain", "machineID is missing");
			return;
		}
		final File myFile = new File(sData, "registered.properties");
		final Properties myRegistered = new Properties();
		if (myFile.exists())
			try (InputStream myIn = new FileInputStream(myFile))
			{
				myRegistered.load(myIn);
			}
		myRegistered.setProperty(myMachine, String.valueOf(pQuery.get("hostname")));
		try (OutputStream myOut = new FileOutputStream(myFile))
		{
			myRegistered.store(myOut, "machines registered with the central stand-in: machineID=hostname");
		}
		send(pEx, 200, "text/plain", "registered");
	}

	private static void websites(final HttpExchange pEx, final Map<String, String> pQuery) throws IOException
	{
		final String myWhat = pQuery.get("what");
		final File myFile = new File(new File(sData, "websites"), myWhat + ".xml");
		if (myWhat == null || !myWhat.matches("[A-Za-z0-9_-]+") || !myFile.isFile())
		{
			send(pEx, 404, "text/plain", "nothing for what=" + myWhat);
			return;
		}
		send(pEx, 200, "text/xml; charset=UTF-8", Files.readAllBytes(myFile.toPath()));
	}

	private static File[] archives(final File pDir)
	{
		final File[] myFiles = pDir.listFiles(File::isFile);
		if (myFiles == null)
			return new File[0];
		Arrays.sort(myFiles);
		return myFiles;
	}

	private static Map<String, String> query(final String pQuery)
	{
		final Map<String, String> myMap = new HashMap<>();
		if (pQuery != null)
			for (final String myPair : pQuery.split("&"))
			{
				final int myEq = myPair.indexOf('=');
				if (myEq > 0)
					myMap.put(URLDecoder.decode(myPair.substring(0, myEq), StandardCharsets.UTF_8),
							URLDecoder.decode(myPair.substring(myEq + 1), StandardCharsets.UTF_8));
			}
		return myMap;
	}

	private static String escape(final String pText)
	{
		return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(final HttpExchange pEx, final int pStatus, final String pType, final String pBody) throws IOException
	{
		send(pEx, pStatus, pType, pBody.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(final HttpExchange pEx, final int pStatus, final String pType, final byte[] pBody) throws IOException
	{
		pEx.getResponseHeaders().set("Content-Type", pType);
		pEx.sendResponseHeaders(pStatus, pBody.length);
		try (OutputStream myOut = pEx.getResponseBody())
		{
			myOut.write(pBody);
		}
	}
}
