/*
 * Stateless EJB and SOAP endpoint that runs data queries for a logged-in user. The string overload
 * unmarshals XML into a TSSCacheCommand, passes it to the typed overload and marshals the response
 * back to XML. The typed overload checks the change target and the login, runs one QueryAttempt
 * per TSSDataQuery, and merges their results into one command.
 */
package com.pelvatra.basin.query;

import com.pelvatra.basin.BasinBase;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.CacheCommandWrapper;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSDataQuery;
import com.pelvatra.basin.interfaces.QuerySession;
import com.pelvatra.basin.query.attempt.QueryAttempt;
import com.pelvatra.basin.validate.Guard;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "Query", targetNamespace = "http://www.pelvatra.com/svc/Query", serviceName = "Query")
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/Query")
@Stateless(name="ts/QuerySession")
@Remote(QuerySession.class)
public class QuerySessionBean extends BasinBase implements QuerySession	{

	private static Logger mLog = Logger.getLogger(QuerySessionBean.class);

	@WebMethod(exclude=true)
	public TSSCacheCommand query(TSSCacheCommand request) throws BasinException {

		try {
			Guard.isNull(request.getChangeTarget(), "ChangeTarget", "TSSCacheCommand");
			
			String loginID = request.getLoginID();

			// The login ID must be present and must have an entry in the login cache. Otherwise a
			// BasinException is thrown, which the catch block passes to handleException.
			if (loginID == null ||
					CacheUtils.getLoginCache().getMarshalledItem(loginID) == null)
				throw new BasinException("Query requested without a valid login id.");

			// A missing or empty query list yields null, not an empty command.
			if (request.getTSSDataQueryList() == null ||
					request.getTSSDataQueryList().getTSSDataQueryCount() <= 0)
				return null;

			List<TSSDataQuery> queries = request.getTSSDataQueryList().getTSSDataQueryAsReference();

			TSSCacheCommand result = null;
			for (TSSDataQuery query : queries) {
				QueryAttempt attempt = new QueryAttempt(query, loginID);
				runAttempt(attempt);
				// The first result is kept as is. Each later result is combined with the running
				// result, with the new result as the first argument, so queries A, B and C give
				// combine(C, combine(B, A)).
				if (result == null)
					result = attempt.getResult();
				else {
					result = CacheCommandWrapper.combine(attempt.getResult(), result);
				}
			}

			return result;
		}
		catch (Exception e) {
			// handleException is inherited from BasinBase. The null return is reached only if
			// handleException returns without throwing.
			handleException(e);
			return null;
		}
	}

	@WebMethod
	public String query(String query) throws BasinException {
		try{
			// The whole request arrives as XML text and is parsed in memory.
			TSSCacheCommand request = TSSCacheCommand.unmarshal(new StringReader(query));

			TSSCacheCommand response = query(request);

			// The response is written to an in-memory writer and returned as XML text.
			StringWriter writer = new StringWriter();
			response.marshal(writer);

			return writer.toString();
		}
		catch (Exception e) {
			handleException(e);
			return null;
		}
	}
}
