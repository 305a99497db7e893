package com.pelvatra.basin.search;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSSearchRequest;
import com.pelvatra.basin.encoding.TSSSearchRequestList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.SearchSession;
import com.pelvatra.basin.search.attempt.MostRecentSearchAttempt;
import com.pelvatra.basin.search.attempt.SearchSessionSearchAttempt;
import com.pelvatra.basin.search.indexing.SearchIndexQueueManager;
import com.pelvatra.util.CommonStringUtils;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.jboss.ws.api.annotation.WebContext;

/**
 * Provides several SOAP and EJB3-based services related to site search and site
 * search indexing
 */
@WebService(name = SearchSessionBean.WS_NAME,
    targetNamespace = "http://ws.vendor.example/svc/" + SearchSessionBean.WS_NAME,
    serviceName = SearchSessionBean.WS_NAME)
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT,
    use = SOAPBinding.Use.LITERAL,
    parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(
    contextRoot = "/svc",
    urlPattern = "/" + SearchSessionBean.WS_NAME)
@Stateless(name = "ts/SearchSession")
@Remote(SearchSession.class)
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
public class SearchSessionBean implements SearchSession
{
    /**
     * Shared by the service name, namespace and URL pattern, so the endpoint is /svc/Search;
     * renaming it changes all three.
     */
    public static final String WS_NAME = "Search";
    
    private static Logger mLog = Logger.getLogger(SearchSessionBean.class);

    /**
     * perform search with the search request string specified
     * 
     * @return XML result from search service
     */
    @WebMethod
    public String search(String pSearchRequest) throws Exception
    {
        // While the index is not ready the request string is never parsed, so malformed input only
        // fails once the index is ready; the reply is an empty SEARCH command flagged
        // searchNotAvailable.
        TSSCacheCommand response;

        // check if the index is ready
        if (!SearchIndexLoader.isReady())
        {
            // return empty search request that indicates the search is not
            // available
            response = getSearchResultCommand();
            response.getTSSSearchRequestList().getTSSSearchRequest()
                .setSearchNotAvailable(true);
        }
        else
        {
            // Unmarshalling errors propagate to the caller as exceptions.
            TSSSearchRequest request = TSSSearchRequest.unmarshal(new StringReader(
                pSearchRequest));

            SearchSessionSearchAttempt attempt = new SearchSessionSearchAttempt(request);
            this.runAttempt(attempt);
            response = attempt.getResult();
        }

        // marshal the response for the client
        StringWriter sw = new StringWriter();
        response.marshal(sw);

        return sw.getBuffer().toString();
    }

    /**
     * perform search with the search request specified
     */
    public TSSCacheCommand searchCommand(TSSSearchRequest pRequest)
        throws Exception
    {
        // Same not-ready handling as search(String), but the request arrives already parsed and
        // the command is returned as an object rather than XML.
        TSSCacheCommand response;

        // check if the index is ready
        if (!SearchIndexLoader.isReady())
        {
            // return empty search request that indicates the search is not
            // available
            response = getSearchResultCommand();
            response.getTSSSearchRequestList().getTSSSearchRequest()
                .setSearchNotAvailable(true);
        }
        else
        {
            SearchSessionSearchAttempt attempt = new SearchSessionSearchAttempt(pRequest);
            this.runAttempt(attempt);
            response = attempt.getResult();
        }

        return response;
    }

    /**
     * perform search with the search request specified, and only provide
     * information on the most recent hits
     */
    public TSSCacheCommand searchMostRecent(TSSSearchRequest pRequest)
        throws Exception
    {
        // Same not-ready reply as the other searches; only the attempt type differs.
        TSSCacheCommand response;

        // check if the index is ready
        if (!SearchIndexLoader.isReady())
        {
            // return empty search request that indicates the search is not
            // available
            response = getSearchResultCommand();
            response.getTSSSearchRequestList().getTSSSearchRequest()
                .setSearchNotAvailable(true);
        }
        else
        {
            MostRecentSearchAttempt attempt = new MostRecentSearchAttempt(
                pRequest);
            this.runAttempt(attempt);
            response = attempt.getResult();
        }

        return response;
    }

    public void contactReindexing(TSSContact pOldContact,
        TSSContact pNewContact) throws Exception
    {
        // Only a company change counts, and both contacts must be non-null. The new contact's ID
        // is what gets queued, through the same entity queue.
        if (this.hasContactChanged(pOldContact, pNewContact))
        {
            // queue a reindex of the contact's entity
            this.entityReindexing(pNewContact.getContactID());
        }
    }

    private boolean hasContactChanged(TSSContact pOldContact,
        TSSContact pNewContact)
    {
        // only a change of company requires reindexing
        return CommonStringUtils.safeCompare(pOldContact.getCompany(),
            pNewContact.getCompany()) != 0;
    }

    /**
     * handle an entity change event by determining first if the change should
     * trigger a re-index event, then by queuing up the re-index request.
     * 
     * @param pOldEntity
     *            Old instance of TSSEntity
     * @param pNewEntity
     *            New instance of TSSEntity
     * @throws Exception
     *             If a problem occurs
     */
    @WebMethod(exclude = true)
    public void entityReindexing(TSSEntity pOldEntity, TSSEntity pNewEntity)
        throws Exception
    {
        // Only a metadata change queues the new entity's ID.
        if (this.hasEntityChanged(pOldEntity, pNewEntity))
        {
            // need to re-index its metadata
            this.entityReindexing(pNewEntity.getEntityID());
        }
    }

    /**
     * handle an entity change event by queuing up the re-index request.
     * 
     * @param entity
     *            TSSEntity for which the change occured
     * @throws Exception
     *             If a problem occurs
     */
    @WebMethod(exclude = true)
    public void entityReindexing(TSSEntity entity) throws Exception
    {
        this.entityReindexing(entity.getEntityID());
    }

    private boolean hasEntityChanged(TSSEntity pOldEntity,
        TSSEntity pNewEntity) throws BasinException
    {
        DocumentIndexer di = DocumentIndexer.getInstance();
        // Reindexing depends only on whether the metadata DocumentIndexer derives for each entity
        // is equal; other field changes queue nothing.
        return !di.getEntityMetadata(pOldEntity).equals(
            di.getEntityMetadata(pNewEntity));
    }

    @WebMethod(exclude = true)
    private void entityReindexing(String pEntityID) throws Exception
    {
        SearchIndexQueueManager.getInstance().entityReindexing(pEntityID);
    }

    /**
     * Errors are logged and swallowed, so callers never learn that queuing failed.
     */
    public void handleAddCommands(TSSCacheCommand pRequest)
    {
        try
        {
            this.handleIndexChange(pRequest);
        }
        catch (Exception ex)
        {
            mLog.error("Error indexing document: ", ex);
        }
    }

    /**
     * Queued exactly like an add; only the log message differs.
     */
    public void handleDeleteCommands(TSSCacheCommand pRequest)
    {
        try
        {
            this.handleIndexChange(pRequest);
        }
        catch (Exception ex)
        {
            mLog.error("Error removing document from index: ", ex);
        }
    }

    private void handleIndexChange(TSSCacheCommand pRequest) throws Exception,
        IOException
    {
        SearchIndexQueueManager.getInstance().enqueue(pRequest);
    }

    private TSSCacheCommand getSearchResultCommand()
    {
        // The list holds one empty request so callers can reach getTSSSearchRequest() without null
        // checks.
        TSSCacheCommand result = new TSSCacheCommand();
        result.setTSSCommand(TSSCacheCommandTSSCommandType.SEARCH);
        result.setTSSSearchRequestList(new TSSSearchRequestList());
        result.getTSSSearchRequestList().setTSSSearchRequest(
            new TSSSearchRequest());

        return result;
    }
    
    /**
     * Runs the attempt through the AttemptSession bean and rethrows Basin exceptions unchanged.
     * Other exceptions are unwrapped one level when their direct cause is a Basin exception;
     * deeper nesting is not searched, and anything else is wrapped in a BasinException.
     */
    public void runAttempt(IAttempt pAttempt) throws Exception
    {
        try
        {
            EjbUtil.getInstance(AttemptSession.class).runAttempt(pAttempt);
        }
        catch(ExpectedBasinException ebe)
        {
            throw ebe;
        }
        catch(BasinException be)
        {
            throw be;
        }
        catch(Exception e)
        {
            if(e.getCause() instanceof ExpectedBasinException)
                throw (Exception)e.getCause();
            if(e.getCause() instanceof BasinException)
                throw (Exception)e.getCause();
            BasinException be = new BasinException(e);
            // Makes sure the wrapper carries e as its cause even if the constructor left it unset.
            if(be.getCause() == null)
                be.initCause(e);
            throw be;
        } 
    }         
}
