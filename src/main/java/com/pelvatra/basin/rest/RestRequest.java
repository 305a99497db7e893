package com.pelvatra.basin.rest;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.credentials.central.CentralAuthenticationManager;

import java.io.StringReader;
import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;
import org.exolab.castor.xml.Unmarshaller;

/**
 * One call to the Central server. The request goes to url + query (the query is sent as given,
 * starting with "?"), with the HTTP method set and, when a role is set, a Basic Authorization
 * header made from that role's credentials (CentralAuthenticationManager). The answer's body is
 * returned as it is for String, else unmarshalled by Castor into the given binding class.
 */
public class RestRequest<T> {

	private static Logger mLog = Logger.getLogger(RestRequest.class);

	private Class<T> mResultClass;
	private String mUrl;
	private String mQuery = "";
	private String mMethod = "GET";
	private String mRole;

	public RestRequest(Class<T> pResultClass) {
		mResultClass = pResultClass;
	}

	public void setUrl(String pUrl) {
		mUrl = pUrl;
	}

	public void setQuery(String pQuery) {
		mQuery = pQuery;
	}

	public void setMethod(String pMethod) {
		mMethod = pMethod;
	}

	public void setRole(String pRole) {
		mRole = pRole;
	}

	/**
	 * Throws BasinException when Central answers with a status other than 2xx.
	 */
	public T execute() throws Exception {
		final String method = mMethod;
		HttpRequestBase request = new HttpRequestBase() {
			@Override
			public String getMethod() {
				return method;
			}
		};
		request.setURI(URI.create(mUrl + (mQuery == null ? "" : mQuery)));
		if (mRole != null) {
			request.setHeader("Authorization", "Basic " + new CentralAuthenticationManager(mRole).getHeader());
		}

		DefaultHttpClient client = new DefaultHttpClient();
		try {
			mLog.debug(method + " " + request.getURI());
			HttpResponse response = client.execute(request);
			String body = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
			int status = response.getStatusLine().getStatusCode();
			if (status < 200 || status >= 300) {
				throw new BasinException("Central answered " + response.getStatusLine() + " to " + method + " " + request.getURI());
			}
			if (mResultClass == String.class) {
				return mResultClass.cast(body);
			}
			return mResultClass.cast(Unmarshaller.unmarshal(mResultClass, new StringReader(body)));
		} finally {
			request.releaseConnection();
			client.getConnectionManager().shutdown();
		}
	}
}
