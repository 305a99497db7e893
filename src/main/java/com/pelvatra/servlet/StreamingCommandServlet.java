/*
 * Base servlet that reads an XML cache command from a POST body, picks a handler hook by the
 * command's type and writes the returned object back as UTF-8 XML. Each of the seven hooks throws
 * NotSupportedException here, so a subclass overrides only the ones it serves, and such a failure
 * reaches the client as a ServletException from doPost. An unknown command type is only logged and
 * gets an empty response. GET is always rejected.
 */
package com.pelvatra.servlet;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;

import java.io.IOException;

import javax.resource.NotSupportedException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

public abstract class StreamingCommandServlet extends HttpServlet
{
	/**
	 * Named after the base class, so subclasses log under this same name.
	 */
	protected Logger 		mLog = Logger.getLogger(StreamingCommandServlet.class);
		
	protected static final String	COMMAND = "COMMAND";
	protected static final String	ENTITY_ID = "ENTITY_ID";

	//***********************************************************************
	// Protected Methods
	//***********************************************************************
	protected void doGet(HttpServletRequest pReqStream, HttpServletResponse pResponse)
		throws ServletException, IOException
	{
		// Commands travel only in the POST body.
		throw new ServletException("Commands do not support GET. Please use POST");
	}

	protected void doPost(HttpServletRequest pReqStream, HttpServletResponse pResStream)
		throws ServletException, IOException
	{
		try 
		{
			// The whole request body is read as one XML command.
			TSSCacheCommand		request = TSSCacheCommand.unmarshal(pReqStream.getReader());
			MarshalledObject	result = null;

			// command type codes
			switch (request.getTSSCommand().getType()) {
			case TSSCacheCommandTSSCommandType.CREATE_TYPE:
	            result = doCreate(request);
	            break;
			case TSSCacheCommandTSSCommandType.DELETE_TYPE:
			    result = doDelete(request);
			    break;
			case TSSCacheCommandTSSCommandType.REFRESH_TYPE:
			    result = doRefresh(request);
			    break;
			case TSSCacheCommandTSSCommandType.UPDATE_TYPE:
				result = doUpdate(request);
				break;
			case TSSCacheCommandTSSCommandType.FIND_TYPE:
		        result = doFind(request);
		        break;
			case TSSCacheCommandTSSCommandType.QUERY_TYPE:
		        result = doQuery(request);
		        break;
			case TSSCacheCommandTSSCommandType.SEARCH_TYPE:
			    result = doSearch(request);
			    break;
			default:
				// The result stays null here, so the response carries only its content type and an
				// empty body.
				mLog.error("Unknown request type passed into streaming command servlet: " + request.getTSSCommand().toString());
				break;
			}
			
			// Called even when the result is null; streamResponse then writes no body.
			streamResponse(result, pResStream);
		}
		catch (IOException ioe) 
		{
			// IOExceptions are passed on unchanged; any other failure, such as a hook's
			// NotSupportedException, is wrapped in a ServletException.
			mLog.error("Error executing command", ioe);
			throw ioe;
		}
		catch(Exception e) 
		{
			mLog.error("Error executing command", e);
			throw new ServletException(e);
		}
	}
	
	protected void streamResponse(MarshalledObject result, HttpServletResponse resStream) throws MarshalException, ValidationException, IOException
	{
        // The content type and charset must be set before getWriter is called, or the writer would
        // not use UTF-8.
        resStream.setContentType("text/xml; charset=UTF-8");
		if (result != null)
		{
			Marshaller marshaller = new Marshaller(resStream.getWriter());
			// With validation off, results are written even if they do not pass Castor validation.
			marshaller.setValidation(false);
			marshaller.marshal(result);
		}			
	}	

	protected TSSCacheCommand doRefresh(TSSCacheCommand request) throws Exception
	{
		throw new NotSupportedException(getClass().toString() + " does not support refresh");
	}
	
	protected TSSCacheCommand doQuery(TSSCacheCommand request) throws Exception
	{
		throw new NotSupportedException(getClass().toString() + " does not support query");
	}

	protected TSSCacheCommand doSearch(TSSCacheCommand request) throws Exception
	{
		throw new NotSupportedException(getClass().toString() + " does not support search");
	}

	protected TSSCacheCommand doCreate(TSSCacheCommand request) throws Exception
	{
		throw new NotSupportedException(getClass().toString() + " does not support create");
	}

	protected TSSCacheCommand doDelete(TSSCacheCommand request) throws Exception
	{
		throw new NotSupportedException(getClass().toString() + " does not support delete");
	}

	protected TSSCacheCommand doUpdate(TSSCacheCommand request) throws Exception
	{
		throw new NotSupportedException(getClass().toString() + " does not support update");
	}

	/**
	 * Overridden by SecurityStreamingServlet, which serves finds through the security session
	 * bean.
	 */
	protected TSSCacheCommand doFind(TSSCacheCommand request) throws Exception
	{
		throw new NotSupportedException(getClass().toString() + " does not support find");
	}
}
