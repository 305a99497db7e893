/*
 * Calls the web module's servlets over plain HTTP and inspects status, headers and body. http
 * sends a GET or POST without following redirects and collects everything into an Answer. The
 * tests cover the gzipped and plain refresh servlets, the command servlets fed posted XML, the
 * client updater endpoints and the installer redirect.
 */
package com.pelvatra.it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

/**
 * The servlets of the web module (src/main/webapp/WEB-INF/web.xml): the refresh family, the
 * streaming command family, the client updater's legacy endpoints and the installer redirect.
 */
public class ServletIT
{
	/**
	 * Holds the status code, Content-Type, Location header, raw bytes and those bytes decoded as
	 * UTF-8. The raw bytes matter for gzipped answers, whose decoded body is not text.
	 */
	private static class Answer
	{
		int status;
		String type, location, body;
		byte[] bytes;
	}

	/** GETs (pBody null) or POSTs pPath of the program, following no redirect. */
	private static Answer http(final String pPath, final String pBody) throws Exception
	{
		final HttpURLConnection myConnection = (HttpURLConnection) new URL(Soap.URL + pPath).openConnection();
		// Otherwise HttpURLConnection would follow a 302 itself, and the test could never see the
		// status or the Location header.
		myConnection.setInstanceFollowRedirects(false);
		if (pBody != null)
		{
			myConnection.setDoOutput(true);
			myConnection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			try (OutputStream myOut = myConnection.getOutputStream()) { myOut.write(pBody.getBytes(StandardCharsets.UTF_8)); }
		}
		final Answer myAnswer = new Answer();
		myAnswer.status = myConnection.getResponseCode();
		myAnswer.type = myConnection.getContentType();
		myAnswer.location = myConnection.getHeaderField("Location");
		final ByteArrayOutputStream myBytes = new ByteArrayOutputStream();
		// getInputStream throws for error statuses, so answers of 400 and above are read from the
		// error stream, which can be null when there is no body.
		try (InputStream myIn = myAnswer.status < 400 ? myConnection.getInputStream() : myConnection.getErrorStream())
		{
			final byte[] myBuffer = new byte[8192];
			// The null check covers a missing error stream; try-with-resources skips closing a
			// null resource.
			for (int n; myIn != null && (n = myIn.read(myBuffer)) > 0; )
				myBytes.write(myBuffer, 0, n);
		}
		myAnswer.bytes = myBytes.toByteArray();
		myAnswer.body = new String(myAnswer.bytes, StandardCharsets.UTF_8);
		return myAnswer;
	}

	@Test
	public void refreshServletsAnswerInCastorXmlGzippedWhenAsked() throws Exception
	{
		// USE_GZIP=true asks for the whole snapshot compressed, which the application/x-gzip
		// content type confirms.
		final Answer myAll = http("/RefreshServlet?LOGIN_ID=" + Cmd.ADMIN + "&USE_GZIP=true", null);
		assertEquals("application/x-gzip", myAll.type);
		final ByteArrayOutputStream myXml = new ByteArrayOutputStream();
		try (InputStream myIn = new GZIPInputStream(new java.io.ByteArrayInputStream(myAll.bytes)))
		{
			final byte[] myBuffer = new byte[8192];
			for (int n; (n = myIn.read(myBuffer)) > 0; )
				myXml.write(myBuffer, 0, n);
		}
		final String mySnapshot = new String(myXml.toByteArray(), StandardCharsets.UTF_8);
		// The decompressed snapshot is a list of cache commands, including ones for entity types
		// and entities.
		assertTrue(mySnapshot.contains("<TSSCacheCommandList") && mySnapshot.contains("ChangeTarget=\"EntityType\"") && mySnapshot.contains("ChangeTarget=\"Entity\""));

		final Answer myTypes = http("/EntityTypeRefreshServlet", null);
		// Spaces are removed so either spacing of the charset parameter matches.
		assertEquals("text/xml;charset=UTF-8", myTypes.type.replace(" ", ""));
		assertTrue(myTypes.body.contains("<type-name>Industry</type-name>") && myTypes.body.contains("<type-name>Team</type-name>"));

		// An unknown CHANGE_TARGET fails as a 500 whose text names the rejected value.
		final Answer myWrong = http("/NotificationRefreshServlet?LOGIN_ID=" + Cmd.ADMIN + "&CHANGE_TARGET=Bogus", null);
		assertEquals(500, myWrong.status);
		assertTrue(myWrong.body.contains("'Bogus' is not a valid TSSCacheCommandChangeTargetType"));
		// The security master holds no securities: the bean itself says so.
		final Answer mySecurity = http("/SecurityRefreshServlet", null);
		assertTrue(mySecurity.body.contains("NotImplementedException") && !mySecurity.body.contains("NameNotFoundException"));
	}

	@Test
	public void streamingServletsAnswerPostedCommands() throws Exception
	{
		// One Find command carries two entity IDs, and the answer must name both entities.
		final String myFound = http("/FindServlet", "<TSSCacheCommand TSSCommand=\"Find\"><login-iD>" + Cmd.ADMIN + "</login-iD>"
				+ "<e:TSSEntityList xmlns:e=\"http://www.pelvatra.com/schema/entity\"><e:TSSEntity><entity-iD>" + Cmd.ADMIN + "</entity-iD></e:TSSEntity>"
				+ "<e:TSSEntity><entity-iD>" + Cmd.UNCATEGORIZED + "</entity-iD></e:TSSEntity></e:TSSEntityList></TSSCacheCommand>").body;
		assertTrue(myFound, myFound.contains("<name>Administrator</name>") && myFound.contains("<name>Uncategorized</name>"));

		// The search request passes the administrator's ID as its session-iD.
		final String mySearch = http("/SearchServlet", "<TSSCacheCommand TSSCommand=\"Search\"><s:TSSSearchRequestList xmlns:s=\"http://www.pelvatra.com/schema/search\">"
				+ "<s:TSSSearchRequest max-contact=\"10\"><session-iD>" + Cmd.ADMIN + "</session-iD><search-string>Administrator</search-string></s:TSSSearchRequest>"
				+ "</s:TSSSearchRequestList></TSSCacheCommand>").body;
		assertTrue(mySearch, mySearch.contains("ChangeTarget=\"Search\"") && mySearch.contains("<contact-iD>" + Cmd.ADMIN + "</contact-iD>"));

		final String myMark = "notif-it-" + System.nanoTime();
		final String myID = NotificationIT.createNews("none.html", myMark, myMark);
		// An ID-list query for the new notification; exactly one TSSNotification element must come
		// back.
		final String myQuery = http("/QueryServlet", "<TSSCacheCommand TSSCommand=\"Query\"><login-iD>" + Cmd.ADMIN + "</login-iD><TSSDataQueryList>"
				+ "<TSSDataQuery data-type=\"NOTIFICATION\"><q:TSSIDListQuery xmlns:q=\"http://www.software-vendor.example/schema/query\">"
				+ "<q:Field>notificationID</q:Field><q:ID>" + myID + "</q:ID></q:TSSIDListQuery></TSSDataQuery></TSSDataQueryList></TSSCacheCommand>").body;
		assertTrue(myQuery, myQuery.contains("<news-headline>" + myMark + "</news-headline>"));
		assertEquals(1, myQuery.split("<ns1:TSSNotification>").length - 1);

		final String myRange = http("/LastOperationStreamingServlet?loginID=" + Cmd.ADMIN + "&command=getSequenceNumberRange", null).body;
		// Two SequenceNumber elements split the body into three pieces, and three minus one gives
		// 2.
		assertEquals(2, myRange.split("<SequenceNumber>").length - 1);
		// Without loginID the servlet answers 500 with a message naming both required parameters.
		final Answer myMissing = http("/LastOperationStreamingServlet?command=getSequenceNumberRange", null);
		assertEquals(500, myMissing.status);
		assertTrue(myMissing.body.contains("loginID and command are required parameters"));
		// A GET to a command servlet is refused with a message in the body.
		assertTrue(http("/FindServlet", null).body.contains("Commands do not support GET"));
	}

	@Test
	public void clientUpdaterEndpointsAnswerInTheirNamespaces() throws Exception
	{
		final String myTime = http("/ws/ConfigList", "<getSystemTime/>").body;
		assertTrue(myTime, myTime.contains("<ns1:getSystemTimeResponse xmlns:ns1='http://www.pelvatra.com/ws/ConfigList'"));
		// (?s) lets .* cross line breaks, so the whole body is replaced by the digits inside the
		// CDATA section.
		final long myServerTime = Long.parseLong(myTime.replaceAll("(?s).*<!\\[CDATA\\[(\\d+)\\]\\]>.*", "$1"));
		// The server's clock in milliseconds must be within one minute of the test machine's.
		assertTrue(Math.abs(System.currentTimeMillis() - myServerTime) < 60000);
		assertTrue(http("/ws/TSVersionCheck", "<ns:getLatestVersion/>").body.contains("<ns1:getLatestVersionResponse xmlns:ns1='http://www.pelvatra.com/ws/TSVersionCheck'"));

		// A bare GET on these legacy paths already yields a full response. Their inner XML is
		// escaped as text, which is why the checks look for &lt; and &gt;.
		final String myLogin = http("/jboss-net/services/SessionLogin", null).body;
		assertTrue(myLogin, myLogin.contains("<ns1:LoginResponse") && myLogin.contains("/jboss-net/services/SessionLogin\""));
		final String myUpdate = http("/jboss-net/services/TSVersionCheck", null).body;
		assertTrue(myUpdate, myUpdate.contains("<ns1:getLatestVersionResponse") && myUpdate.contains("UpdateRequired&gt;true"));
		// The latest version is the highest-numbered folder under /home/tsdata/tsversions: the shipped 1.0.10.0.
		assertTrue(myUpdate, myUpdate.contains("&lt;AvailableVersion&gt;1.0.10.0&lt;/AvailableVersion&gt;"));
	}

	@Test
	public void installerRequestIsRedirected() throws Exception
	{
		final Answer myAnswer = http("/TSRCServlet", null);
		// A 302 to install.jsp, visible only because redirects are not followed.
		assertEquals(302, myAnswer.status);
		assertTrue(myAnswer.location, myAnswer.location.endsWith("/install.jsp"));
	}
}
