package com.pelvatra.basin.resteasy;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IManager;
import com.pelvatra.basin.interfaces.LoginSession;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.zip.GZIPOutputStream;

import javax.naming.NamingException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.StreamingOutput;

import org.apache.log4j.Logger;
import org.castor.util.Base64Decoder;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.jboss.resteasy.spi.ResteasyProviderFactory;

/**
 * Base class for RESTEasy services.
 * Authentication helper functions.
 * Streaming helper functions.
 * CRUD helper functions.
 */
public abstract class RestEasyEndpoint
{
    /**
     * Every authentication message starts with this prefix. BasinExceptionMapper searches for it
     * to answer 401 instead of 500, so any new authentication message must keep it.
     */
    protected static final String AUTHENTICATION_ERROR = "AUTHENTICATION ERROR: ";
    protected static final String AUTHENTICATION_FAILED = AUTHENTICATION_ERROR + "Authentication failed.";
    protected static final String NO_CREDENTIALS = AUTHENTICATION_ERROR + "No credentials within the Basic Authorization HEADER parameter.";
    protected static final String ONLY_BASIC_AUTHENTICATION = AUTHENTICATION_ERROR + "Only BASIC authentication is accepted.";
    
    protected static final String LOGIN_ID = "LOGIN_ID";
    protected static final String CONTACT_ID = "CONTACT_ID";
    protected static final String ENTITY_ID = "ENTITY_ID";
    protected static final String CHANGE_TARGET = "CHANGE_TARGET";
    
    private Logger mLog = Logger.getLogger(RestEasyEndpoint.class);
    /**
     * Set only by a successful initializeEndpoint(String). It stays null until then, and it keeps
     * any earlier value if authentication fails.
     */
    protected IAPIContext mUserAPIContext;

    protected IAPIContext getUserAPIContext()
    {
        return mUserAPIContext;
    }

    /**
     * Registers the BasinExceptionMapper with RESTEasy.
     */
    protected void initializeEndpoint() throws NamingException, BasinException
    {
        // Runs on every authenticated call, so the mapper is added to the global provider factory
        // again each time.
        ResteasyProviderFactory.getInstance().registerProvider(BasinExceptionMapper.class);
    }

    /**
     * Creates an IAPIContext given HTTP Basic authentication.
     * 
     * @param pAuthentication
     *        Authentication data provided via HTTP request
     */
    protected void initializeEndpoint(String pAuthentication) throws NamingException, BasinException
    {
        initializeEndpoint();
        if (null != pAuthentication)
        {
            // 6 = "basic" plus one space. The header must be longer than this, so that something
            // follows the space.
            int minimumCredentialsLength = "basic".length() + 1; // basic +
                                                                 // space
            if (pAuthentication.length() > minimumCredentialsLength)
            {
                // The scheme match ignores case. substring(6) assumes exactly one character after
                // the scheme word, as in "Basic " followed by the Base64 form of "user:pass".
                if (pAuthentication.toLowerCase().startsWith("basic"))
                {
                    String decoded = "";
                    try
                    {
                        decoded = new String(Base64Decoder.decode(pAuthentication.substring(6)), "UTF-8");
                    }
                    catch (UnsupportedEncodingException e)
                    {
                        mLog.error("Encoding not recognized. Should be UTF-8", e);
                        throw new BasinException(e);
                    }

                    // The password may itself contain ':', so split only at the first one.
                    String[] credentials = decoded.split(":", 2);
                    if (credentials.length < 2)
                    {
                        throw new ExpectedBasinException(AUTHENTICATION_FAILED);
                    }
                    // The stored login is looked up by username and its login ID is copied into
                    // the candidate, so checkCredentials sees the stored ID. The API context is
                    // later built from the stored login, not from curLogin.
                    TSSLogin tssLogin = CacheUtils.getLoginCache().getLoginByUsername(credentials[0]);
                    TSSLogin curLogin = new TSSLogin();
                    curLogin.setUsername(credentials[0]);
                    curLogin.setPassword(credentials[1]);
                    curLogin.setLoginID(tssLogin.getLoginID());

                    LoginSession loginSession = EjbUtil.getInstance(LoginSession.class);

                    // A null result means the credentials were rejected.
                    if (null == loginSession.checkCredentials(curLogin))
                    {
                        // Rejection uses ExpectedBasinException, while malformed headers use plain
                        // BasinException. Both carry the marker, so both map to 401.
                        throw new ExpectedBasinException(AUTHENTICATION_FAILED);
                    }
                    else
                    {
                        try
                        {
                            mUserAPIContext = APIContextFactory.getInstance().getAPIContext(tssLogin);
                        }
                        catch (Exception e)
                        {
                            // Logged only at debug level. The client sees the same message as for
                            // a wrong password.
                            mLog.debug("authentication failed when attempting to construct IAPIContext.", e);
                            throw new ExpectedBasinException(AUTHENTICATION_FAILED);
                        }
                    }
                }
                else
                {
                    throw new BasinException(ONLY_BASIC_AUTHENTICATION);
                }
            }
            else
            {
                // Covers "Basic " with nothing after it, and any header of 6 characters or fewer.
                throw new BasinException(NO_CREDENTIALS);
            }
        }
        else
        {
            throw new BasinException(NO_CREDENTIALS);
        }
    }

    /**
     * Defines an anonymous class to return a stream in a StreamingOutput.
     * 
     * @param pBuffer
     *        byte array to be returned as output
     * 
     * @return StreamingOutput for returning via web service per RESTEasy.
     */
    protected StreamingOutput streamingOutput(final byte[] pBuffer)
    {
        // The array is captured by reference and written when RESTEasy streams the response, so it
        // must not be changed after this call.
        return new StreamingOutput()
        {
            public void write(OutputStream outputStream) throws IOException,
                    WebApplicationException
            {
                outputStream.write(pBuffer);
            }
        };
    }

    /**
     * Simple function for retrieving the string from supplied InputStream in UTF-8 format.
     * 
     * @param pInputStream InputStream containing UTF-8 string.
     * 
     * @return string
     */
    protected String retrieveUTF8String(InputStream pInputStream)
            throws IOException, UnsupportedEncodingException
    {
        // Reads one byte at a time. 4096 is only the starting capacity, and the buffer grows as
        // needed.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(4096);
        int ch;
        while (-1 != (ch = pInputStream.read()))
        {
            stream.write(ch);
        }

        // The whole body is decoded at once, so multi-byte UTF-8 sequences are never split.
        return new String(stream.toByteArray(), 0, stream.size(), "UTF-8");
    }

    /**
     * Generic method to create TSS* marshalled objects
     * 
     * @param pInputStream
     *        marshalled TSS* DOM.
     * @param pClass
     *        which class is the CRUD operation being performed against.
     * @param pAuthentication
     * @return response to request marshalled within StreamingOutput for RESTEasy
     *         services.
     * @throws BasinException
     */
    protected StreamingOutput create(InputStream pInputStream, Class pClass,
            String pAuthentication) throws BasinException
    {
        try
        {
            // The manager is looked up before authentication. A lookup failure therefore surfaces
            // as a wrapped BasinException even when the credentials are bad.
            IManager manager = (IManager) EjbUtil.getInstance(pClass);
            initializeEndpoint(pAuthentication);
            String response = manager.create(retrieveUTF8String(pInputStream));

            // A null manager response gives a null entity. Otherwise the response is sent as UTF-8
            // bytes.
            return null == response ? null : streamingOutput(response.getBytes("UTF-8"));
        }
        catch (BasinException more)
        {
            // BasinExceptions, including authentication failures, pass through unchanged so the
            // mapper still sees the marker. All other exceptions are logged and wrapped, which
            // maps them to 500.
            throw more;
        }
        catch (Exception e)
        {
            mLog.error(e);
            throw new BasinException(e);
        }
    }

    /**
     * Generic method to update TSS* marshalled objects
     * 
     * @param pInputStream
     *        marshalled TSS* DOM.
     * @param pClass
     *        which class is the CRUD operation being performed against.
     * @param pAuthentication
     * @return response to request marshalled within StreamingOutput for RESTEasy
     *         services.
     * @throws BasinException
     */
    protected StreamingOutput update(InputStream pInputStream, Class pClass,
            String pAuthentication) throws BasinException
    {
        try
        {
            IManager manager = (IManager) EjbUtil.getInstance(pClass);
            initializeEndpoint(pAuthentication);
            // Same lookup, authenticate and respond order as create.
            String response = manager.update(retrieveUTF8String(pInputStream));

            return null == response ? null : streamingOutput(response.getBytes("UTF-8"));
        }
        catch (BasinException more)
        {
            throw more;
        }
        catch (Exception e)
        {
            mLog.error(e);
            throw new BasinException(e);
        }
    }

    /**
     * Generic method to delete TSS* marshalled objects
     * 
     * @param pInputStream
     *        marshalled TSS* DOM.
     * @param pClass
     *        which class is the CRUD operation being performed against.
     * @param pAuthentication
     * @return response to request marshalled within StreamingOutput for RESTEasy
     *         services.
     * @throws BasinException
     */
    protected StreamingOutput delete(InputStream pInputStream, Class pClass,
            String pAuthentication) throws BasinException
    {
        try
        {
            IManager manager = (IManager) EjbUtil.getInstance(pClass);
            initializeEndpoint(pAuthentication);
            // Same lookup, authenticate and respond order as create.
            String response = manager.delete(retrieveUTF8String(pInputStream));

            return null == response ? null : streamingOutput(response.getBytes("UTF-8"));
        }
        catch (BasinException more)
        {
            throw more;
        }
        catch (Exception e)
        {
            mLog.error(e);
            throw new BasinException(e);
        }
    }

    /**
     * Generic method to find TSS* marshalled objects
     * 
     * @param pInputStream
     *        marshalled TSS* DOM.
     * @param pClass
     *        which class is the CRUD operation being performed against.
     * @param pAuthentication
     * @return response to request marshalled within StreamingOutput for RESTEasy
     *         services.
     * @throws BasinException
     */
    protected StreamingOutput find(InputStream pInputStream, Class pClass,
            String pAuthentication) throws BasinException
    {
        try
        {
            IManager manager = (IManager) EjbUtil.getInstance(pClass);
            initializeEndpoint(pAuthentication);
            // Same lookup, authenticate and respond order as create.
            String response = manager.find(retrieveUTF8String(pInputStream));

            return null == response ? null : streamingOutput(response.getBytes("UTF-8"));
        }
        catch (BasinException more)
        {
            throw more;
        }
        catch (Exception e)
        {
            mLog.error(e);
            throw new BasinException(e);
        }
    }

    /**
     * Generic method to refresh TSS* marshalled objects
     * 
     * @param pInputStream
     *        marshalled TSS* DOM.
     * @param pClass
     *        which class is the CRUD operation being performed against.
     * @param pAuthentication
     * @return response to request marshalled within StreamingOutput for RESTEasy
     *         services.
     * @throws BasinException
     */
    protected StreamingOutput refresh(InputStream pInputStream, Class pClass,
            String pAuthentication) throws BasinException
    {
        try
        {
            IManager manager = (IManager) EjbUtil.getInstance(pClass);
            initializeEndpoint(pAuthentication);
            // Same lookup, authenticate and respond order as create.
            String response = manager.refresh(retrieveUTF8String(pInputStream));

            return null == response ? null : streamingOutput(response.getBytes("UTF-8"));
        }
        catch (BasinException more)
        {
            throw more;
        }
        catch (Exception e)
        {
            mLog.error(e);
            throw new BasinException(e);
        }
    }

    /**
     * Generic method to perform a cache refresh operation.
     * 
     * @param pClass
     *        which class is the CRUD operation being performed against.
     * @param pAuthentication
     * @return response to request marshalled within StreamingOutput for RESTEasy
     *         services.
     * @throws BasinException
     */
    protected StreamingOutput refreshCommand(Class pClass, String pAuthentication) throws BasinException
    {
        try
        {
            IManager manager = (IManager) EjbUtil.getInstance(pClass);
            initializeEndpoint(pAuthentication);
            // No request body is read for this operation.
            String response = manager.refreshCommand();

            return null == response ? null : streamingOutput(response.getBytes("UTF-8"));
        }
        catch (BasinException more)
        {
            throw more;
        }
        catch (Exception e)
        {
            mLog.error(e);
            throw new BasinException(e);
        }
    }

    /**
     * Generic method to perform a cache refresh operation.
     * 
     * @param pLoginID
     *        either null or string.
     * @param pContactID
     *        either null or string.
     * @param pEntityID
     *        either null or string.
     * @param pChangeTarget
     *        one of the values defined in TSSCacheCommandChangeTargetType.
     * 
     * @param pClass
     *        which class is the CRUD operation being performed against.
     * @param pAuthentication
     * @return response to request marshalled within StreamingOutput for RESTEasy
     *         services.
     * @throws BasinException
     */
    protected StreamingOutput refresh(Class pClass, String pLoginID,
            String pContactID, String pEntityID, String pChangeTarget,
            String pAuthentication) throws BasinException
    {
        try
        {
            IManager manager = (IManager) EjbUtil.getInstance(pClass);
            initializeEndpoint(pAuthentication);

            TSSCacheCommand request = new TSSCacheCommand();
            request.setTSSCommand(TSSCacheCommandTSSCommandType.REFRESH);
            request.setLoginID(pLoginID);
            request.setEntityID(pEntityID);
            request.setContactID(pContactID);
            TSSCacheCommandChangeTargetType changeTarget = null;
            String strChangeTarget = pChangeTarget;

            // A null change target is allowed and is passed on as null. An unknown name makes
            // valueOf throw IllegalArgumentException, which reaches the client as a wrapped
            // BasinException.
            if (strChangeTarget != null)
            {
                changeTarget = TSSCacheCommandChangeTargetType.valueOf(strChangeTarget);
            }
            request.setChangeTarget(changeTarget);

            // Without a login ID, the request built above is not used and the argument-less
            // refresh runs instead.
            final TSSCacheCommand responseCommand =
                null != pLoginID ? manager.refreshCommandElement(request)
                                 : manager.refreshCommandElement();

            // The marshalled response is written gzipped.
            return new StreamingOutput()
            {
                public void write(OutputStream outputStream) throws IOException,
                        WebApplicationException
                {
                    // Marshalling happens when RESTEasy writes the response, after this method has
                    // returned. Errors here therefore surface as IOException and bypass the
                    // BasinException handling below.
                    GZIPOutputStream zos = new GZIPOutputStream(outputStream);
                    OutputStreamWriter writer = new OutputStreamWriter(zos, "UTF-8");
                    try
                    {
                        responseCommand.marshal(writer);
                        // Flushing pushes the buffered characters into the gzip stream. Closing
                        // the writer then closes the gzip stream and the response stream beneath
                        // it.
                        writer.flush();
                        writer.close();
                        zos.finish();
                    }
                    catch (MarshalException e)
                    {
                        // Only the message is kept. The original exception is not attached as the
                        // cause.
                        throw new IOException(e.getMessage());
                    }
                    catch (ValidationException e)
                    {
                        throw new IOException(e.getMessage());
                    }
                }
            };
        }
        catch (BasinException more)
        {
            throw more;
        }
        catch (Exception e)
        {
            mLog.error(e);
            throw new BasinException(e);
        }
    }
}
