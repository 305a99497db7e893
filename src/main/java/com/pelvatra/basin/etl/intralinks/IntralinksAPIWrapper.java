package com.pelvatra.basin.etl.intralinks;

import com.pelvatra.basin.BasinException;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The Intralinks API calls the Intralinks ETL makes, over HTTP with XML answers.
 * <ul>
 * <li>login: POST /services/session?method=CREATE&amp;client=CLIENT_KEY with the form fields email,
 * password and apiKey; the session is the cookie ssoGlobalSessionID, sent back on every later call.</li>
 * <li>exchanges: GET /services/workspaces?client=CLIENT_KEY, answering
 * &lt;workspace&gt;&lt;id/&gt;&lt;name/&gt;&lt;/workspace&gt; elements.</li>
 * <li>documents: GET /services/documents?client=CLIENT_KEY&amp;workspaceId=ID&amp;folderId=ID,
 * answering &lt;document&gt; elements whose child elements are the document's properties
 * (id, name, ext, fullpath, lastmodified, timestamp, effectivedate; dates in milliseconds).</li>
 * <li>content: GET /services/documents/file?client=CLIENT_KEY&amp;workspaceId=ID&amp;documentId=ID.</li>
 * <li>logout: POST /services/session?method=DELETE&amp;client=CLIENT_KEY.</li>
 * </ul>
 * The server setting is the API's base URL; a bare host name means https.
 */
public class IntralinksAPIWrapper {

	private static final String SESSION_COOKIE = "ssoGlobalSessionID";

	private String mServer;
	private String mUsername;
	private String mPassword;
	private String mAPIKey;
	private String mClientKey;
	private IntralinksLogWrapper mLog;
	private DefaultHttpClient mClient;

	public IntralinksAPIWrapper(String pServer, String pUsername, String pPassword, String pAPIKey, String pClientKey, IntralinksLogWrapper pLog) {
		String server = pServer.trim();
		if (!server.contains("://")) {
			server = "https://" + server;
		}
		mServer = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
		mUsername = pUsername;
		mPassword = pPassword;
		mAPIKey = pAPIKey;
		mClientKey = pClientKey;
		mLog = pLog;
	}

	/**
	 * Opens a session. Any failure is logged and gives false.
	 */
	public boolean login() {
		mClient = new DefaultHttpClient();
		try {
			HttpPost post = new HttpPost(buildURI("/services/session", "method", "CREATE"));
			List<NameValuePair> form = new LinkedList<NameValuePair>();
			form.add(new BasicNameValuePair("email", mUsername));
			form.add(new BasicNameValuePair("password", mPassword));
			form.add(new BasicNameValuePair("apiKey", mAPIKey));
			post.setEntity(new UrlEncodedFormEntity(form, "UTF-8"));
			send(post);
			for (Cookie cookie : mClient.getCookieStore().getCookies()) {
				if (SESSION_COOKIE.equals(cookie.getName())) {
					mLog.debug("Logged into Intralinks at " + mServer + " as " + mUsername);
					return true;
				}
			}
			mLog.error("Intralinks login at " + mServer + " gave no session.");
		} catch (Exception e) {
			mLog.error("Intralinks login at " + mServer + " failed: ", e);
		}
		// No session, so no logout follows: the client's connections are released here.
		mClient.getConnectionManager().shutdown();
		return false;
	}

	public void logout() {
		try {
			send(new HttpPost(buildURI("/services/session", "method", "DELETE")));
		} catch (Exception e) {
			mLog.error("Intralinks logout failed: ", e);
		} finally {
			mClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Exchange id to exchange name, in the order the server lists them.
	 */
	public Map<String, String> getExchanges() throws Exception {
		Map<String, String> exchanges = new LinkedHashMap<String, String>();
		Document dom = parse(send(new HttpGet(buildURI("/services/workspaces"))));
		NodeList workspaces = dom.getElementsByTagName("workspace");
		for (int i = 0; i < workspaces.getLength(); i++) {
			Properties props = childValues((Element) workspaces.item(i));
			exchanges.put(props.getProperty("id"), props.getProperty("name"));
		}
		return exchanges;
	}

	/**
	 * Document id to the document's properties, for every document of the exchange in the folder
	 * pFolderID ("0" being the exchange's top) and the folders below it.
	 */
	public Map<String, Properties> documentSearch3(String pExchangeID, String pFolderID) throws Exception {
		Map<String, Properties> documents = new LinkedHashMap<String, Properties>();
		Document dom = parse(send(new HttpGet(buildURI("/services/documents", "workspaceId", pExchangeID, "folderId", pFolderID))));
		NodeList nodes = dom.getElementsByTagName("document");
		for (int i = 0; i < nodes.getLength(); i++) {
			Properties props = childValues((Element) nodes.item(i));
			documents.put(props.getProperty("id"), props);
		}
		return documents;
	}

	/**
	 * The content of a document; name and ext only tell the log which file it is.
	 */
	public byte[] getDoc(String pExchangeID, String pDocumentID, String pName, String pExt) throws Exception {
		mLog.debug("Downloading Intralinks document " + pDocumentID + " (" + pName + pExt + ")");
		return send(new HttpGet(buildURI("/services/documents/file", "workspaceId", pExchangeID, "documentId", pDocumentID)));
	}

	/**
	 * The client key goes on every call, followed by the given name/value pairs.
	 */
	private URI buildURI(String pPath, String... pParams) throws Exception {
		URIBuilder builder = new URIBuilder(mServer + pPath);
		builder.addParameter("client", mClientKey);
		for (int i = 0; i + 1 < pParams.length; i += 2) {
			builder.addParameter(pParams[i], pParams[i + 1]);
		}
		return builder.build();
	}

	/**
	 * The answer's body; a status other than 200 throws.
	 */
	private byte[] send(HttpRequestBase pRequest) throws Exception {
		try {
			HttpResponse response = mClient.execute(pRequest);
			byte[] body = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
			if (response.getStatusLine().getStatusCode() != 200) {
				throw new BasinException("Intralinks answered " + response.getStatusLine() + " to " + pRequest.getMethod() + " " + pRequest.getURI().getPath() + ": " + new String(body, "UTF-8"));
			}
			return body;
		} finally {
			pRequest.releaseConnection();
		}
	}

	private Document parse(byte[] pXML) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(pXML));
	}

	/**
	 * The text of each child element, keyed by the element's name.
	 */
	private Properties childValues(Element pElement) {
		Properties props = new Properties();
		for (Node child = pElement.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				props.setProperty(child.getNodeName(), child.getTextContent().trim());
			}
		}
		return props;
	}
}
