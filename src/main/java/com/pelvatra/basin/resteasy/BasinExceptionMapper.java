package com.pelvatra.basin.resteasy;

import com.pelvatra.basin.BasinException;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

/**
 * Exception mapper for BasinExceptions.
 * This class is used by RESTEasy to automatically translate BasinExceptions to HTTP error codes.
 */
@SuppressWarnings("deprecation")
@Provider
public class BasinExceptionMapper implements ExceptionMapper<BasinException>
{
    /**
     * Converts a BasinException to the appropriate HTTP response.
     * If the message contains RestEasyEndpoint.AUTHENTICATION_ERROR,
     * then translate as Unauthorized and prompt user.
     */
    @Override
    public Response toResponse(BasinException exception)
    {
        // Every BasinException maps to 500 unless its message contains the authentication marker.
        // In that case it maps to 401 with a Basic challenge, so clients prompt for credentials.
        // The message is the response body in both cases.
        Response.ResponseBuilder builder = Response.status(Response.Status.INTERNAL_SERVER_ERROR.getStatusCode());
        String message = exception.getMessage();
        // This is a substring match, so the marker may appear anywhere in the message.
        if (null != message && -1 != message.indexOf(RestEasyEndpoint.AUTHENTICATION_ERROR))
        {
            builder.header("WWW-Authenticate", "BASIC realm=\"Tamale\"");
            builder.status(Response.Status.UNAUTHORIZED.getStatusCode());
        }
        builder.entity(message);
        return builder.build();
    }
}
