/*
 * Serves note entries as a stateless EJB that is reachable both as a remote session and as a SOAP
 * web service. It saves, deletes, refreshes and finds entries, and it changes document versions,
 * looks up threads, and reads or writes note bodies. Each operation builds an attempt object,
 * hands it to the inherited runAttempt, and then reads the attempt's result. The SOAP string
 * methods decode request XML into a TSSCacheCommand, delegate to a typed helper, and encode the
 * answer back to XML, passing any exception to handleException. changeDocumentVersion first calls
 * checkPermissions, which combines the base check, a rules-engine pass and a per-entry fallback
 * check.
 */
package com.pelvatra.basin.entry;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSRelatedEntities;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.entry.attempt.EntryChangeDocumentVersionAttempt;
import com.pelvatra.basin.entry.attempt.EntryCheckDeleteOrUpdateAllowedAttempt;
import com.pelvatra.basin.entry.attempt.EntryDeleteAttempt;
import com.pelvatra.basin.entry.attempt.EntryFindAttempt;
import com.pelvatra.basin.entry.attempt.EntryGetFormattedBodyAttempt;
import com.pelvatra.basin.entry.attempt.EntryGetFormattedFullNoteAttempt;
import com.pelvatra.basin.entry.attempt.EntryGetPlainBodyAttempt;
import com.pelvatra.basin.entry.attempt.EntryHeteroRefreshAttempt;
import com.pelvatra.basin.entry.attempt.EntryRefreshAllAttempt;
import com.pelvatra.basin.entry.attempt.EntryRefreshAttempt;
import com.pelvatra.basin.entry.attempt.EntryRefreshByContactAttempt;
import com.pelvatra.basin.entry.attempt.EntryRefreshCommandAttempt;
import com.pelvatra.basin.entry.attempt.EntryRequestFilenameAttempt;
import com.pelvatra.basin.entry.attempt.EntrySaveAttempt;
import com.pelvatra.basin.entry.attempt.EntrySaveFormattedBodyAttempt;
import com.pelvatra.basin.entry.attempt.EntryThreadFindAttempt;
import com.pelvatra.basin.entry.version.attempt.EntryVersionFindAttempt;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.exception.PermissionException;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.rules.entry.model.EntryFact;
import com.pelvatra.rules.executor.RulesExecutor;
import com.pelvatra.rules.listeners.IRulesListener;
import com.pelvatra.rules.listeners.RulesListenerFactory;
import com.pelvatra.util.Guid;

import java.io.StringWriter;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.Marshaller;
import org.jboss.ws.api.annotation.WebContext;

/**
 * Callers reach the service under context root /svc at /EntryList. NOT_SUPPORTED means the
 * container suspends any caller transaction, so every method here runs outside a container
 * transaction.
 */
@WebService(
targetNamespace = "http://www.pelvatra.com/svc/EntryList",
serviceName = "EntryList",
name = "EntryList")

@SOAPBinding(
style = SOAPBinding.Style.DOCUMENT,
use = SOAPBinding.Use.LITERAL,
parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)

@WebContext(contextRoot="/svc", urlPattern="/EntryList")
@Stateless(name="ts/EntryListSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(EntryListSession.class)
public class EntryListSessionBean extends Manager implements EntryListSession
{
    // Methods that are only part of the remote interface are excluded from the Web Service.

    private static Logger mLog = Logger.getLogger(EntryListSessionBean.class);
    public static final String WS_NAME = "EntryList";
    /**
     * Handed to the base class through getTypeName.
     */
    public static final String TYPE_NAME = "TSSEntry";

    /**
     * Delegates to update, so create and update behave identically: both save the command's entry
     * list through EntrySaveAttempt.
     */
    @WebMethod(exclude = true)
    public List create(TSSCacheCommand request) throws Exception
    {
        return update(request);
    }

    
    @WebMethod(exclude = true)
    public List update(TSSCacheCommand request) throws Exception
    {
        // The attempt's result is copied into a new LinkedList, so the caller gets its own list
        // rather than the attempt's collection.
        List result = new LinkedList();
        result.addAll(runAttempt(new EntrySaveAttempt(request.getTSSEntryList())).getResult());

        return result;
    }
    
    @WebMethod(exclude = true)
    public CacheCommand refresh(TSSCacheCommand pRequest) throws Exception
    {
        String entityId      = pRequest.getEntityID();
        String contactId     = pRequest.getContactID();
        String loginId       = pRequest.getLoginID();
              
        // A login ID is required even for the refresh-all case, because every branch below passes
        // the login or its ID to its attempt.
        if(loginId == null) throw new BasinException("Refresh must be called with LoginID");
              
        // The marshalled login comes from the login cache and is used only by the single-entity
        // branch.
        TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(pRequest.getLoginID());
        TSSEntryList tssEntryList = pRequest.getTSSEntryList();
        TSSRelatedEntities tssRelEntities = null;
        // The entry list is optional, and related entities can only come from it; without a list,
        // the checks fall through to EntityID, then ContactID, then all.
        if (tssEntryList != null) {  
            tssRelEntities = tssEntryList.getTSSRelatedEntities();
        }
        EntryCacheCommand result = null;
              
        // case 1: notes from multiple related entities
        if(tssRelEntities != null){
            EntryHeteroRefreshAttempt attempt = new EntryHeteroRefreshAttempt(loginId, tssRelEntities);
            runAttempt(attempt);
            result = attempt.getResult();
        }
        // case 2: list of notes is from one entity
        else if(entityId != null)
        {
            EntryRefreshAttempt attempt = new EntryRefreshAttempt(entityId, login);
            runAttempt(attempt);
            result = attempt.getResult();
        }
        // case 3: list of notes is from an individual
        else if(contactId != null)
        {
            EntryRefreshByContactAttempt attempt = new EntryRefreshByContactAttempt(contactId, loginId);
            runAttempt(attempt);
            result = attempt.getResult();
        }
        // case 4: list of notes is for all entities
        else
        {
            // Reached when the command names no related entities, entity or contact.
            EntryRefreshAllAttempt attempt = new EntryRefreshAllAttempt(loginId);
            runAttempt(attempt);
            result = attempt.getResult();
        }
        
        return result;
    }
    
    public String refreshCommand() throws BasinException
    {
        return null;
    }
    
    public CacheCommand refreshCommandInternal() throws Exception
    {
        // Takes no input from the caller and returns whatever command the attempt produces.
        EntryRefreshCommandAttempt attempt = new EntryRefreshCommandAttempt();
        runAttempt(attempt);

        return attempt.getResult();
    }
    
    @WebMethod(exclude = true)
    public List delete(TSSCacheCommand request) throws Exception
    {
        // Only a null command is rejected here.
        if(request == null) throw new InvalidOperationException("Command cannot be null.");
        
        List deleteList = new LinkedList();
        HashSet ids = new HashSet();
        for(Iterator iter = request.getTSSEntryList().getTSSEntryAsReference().iterator(); iter.hasNext();)
        {
            TSSEntry entry = (TSSEntry)iter.next();

            // HashSet.add returns false when the ID is already present, so the whole delete is
            // refused before any attempt runs. For example, entries with IDs A, B, A fail on the
            // third entry. Two entries with null IDs also count as duplicates.
            if(ids.add(entry.getEntryID()) == false)
            {
                throw new InvalidFieldException("EntryID", "TSSEntry", "Two or more Entries in command have the same ID.");
            }

            deleteList.add(entry);
        }            

        EntryDeleteAttempt attempt = new EntryDeleteAttempt(deleteList);
        runAttempt(attempt);

        List rArrayList = new LinkedList();
        rArrayList.addAll(attempt.getResult());
        // The returned list is ordered with EntryCacheCommandParentComparator rather than in the
        // attempt's own order.
        Collections.sort(rArrayList, new EntryCacheCommandParentComparator());
        
        return rArrayList;
    }
    
    /**
     * Returns null when either the command or its entry list is missing; otherwise it returns the
     * entry list's backing reference, not a copy.
     */
    protected List getItems(TSSCacheCommand command)
    {
        if(command == null || command.getTSSEntryList() == null) return null;

        return command.getTSSEntryList().getTSSEntryAsReference();
    }

    protected String getTypeName()
    {
        return TYPE_NAME;
    }

    /**
     * Delegates directly to the entry cache without running an attempt.
     */
    public TSSEntryEntityList getEntryEntityList(TSSEntry pEntry) throws Exception
    {      
        return CacheUtils.getEntryCache().getEntryEntityList(pEntry);
    }

    @WebMethod(exclude = true)
    public CacheCommand find(TSSCacheCommand request) throws Exception
    {
        // The command must carry an entry list holding exactly one entry; only that first entry is
        // passed to EntryFindAttempt.
        Guard.notNull(request.getTSSEntryList(),
                      "TSSCacheCommand",
                      "TSSEntry",
                      "No items in command");
        
        Guard.areEqual(1,
                       request.getTSSEntryList().getTSSEntryCount(),
                       "TSSEntryCount",
                       "TSSEntry",
                       "The Find method is applicable for only one item");
                       
        TSSEntry cur = request.getTSSEntryList().getTSSEntry(0);
              
        EntryFindAttempt attempt = new EntryFindAttempt(cur);
        runAttempt(attempt);

        return attempt.getResult();
    }    

    /**
     * Returns the encoded version-history command, flagged as a refresh. The result stays null
     * when the attempt yields nothing, or when handleException returns without throwing.
     */
    @WebMethod
    public String refreshVersionHistory(String entryID) throws Exception
    {
        String result = null;
        try {
            EntryVersionFindAttempt attempt = new EntryVersionFindAttempt(entryID);
            runAttempt(attempt);
    
            EntryCacheCommand find = attempt.getResult();
            if (find != null) {
                find.setIsRefresh(); 
                result = find.encode();
            }
            mLog.debug("Version History Refresh done.");
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }   
    
    /**
     * Decodes the XML and runs the typed overload. The resulting list goes to the inherited
     * updateCaches, whose return value becomes the response.
     */
    @WebMethod
    public String changeDocumentVersion(String pRequestXml) throws Exception
    {
        String result = null;
        try {
            mLog.debug("Changing current version for: "+pRequestXml);
            TSSCacheCommand request = XMLEncoder.decodeCommandFromString(pRequestXml);
            //call the actual logic for changing
            result = updateCaches(changeDocumentVersion(request));
            mLog.debug("Change Document Version done.");
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }
    
    @WebMethod(exclude = true)
    public List changeDocumentVersion(TSSCacheCommand pCommand) throws Exception
    {
        // The permission check runs before the entry list is inspected, so a refused caller never
        // reaches the version change.
        checkPermissions(pCommand, GuardedOperation.Update);
        List list = new LinkedList();
        // A missing or empty entry list produces an empty result list. Otherwise only the first
        // entry is used, even if more are sent.
        if ((pCommand.getTSSEntryList() != null) &&
            (pCommand.getTSSEntryList().getTSSEntryAsReference() != null) &&
            (pCommand.getTSSEntryList().getTSSEntryAsReference().size() > 0)) {
            EntryChangeDocumentVersionAttempt attempt = new EntryChangeDocumentVersionAttempt(pCommand.getTSSEntryList().getTSSEntry(0));
            runAttempt(attempt);
            list.addAll(attempt.getResult());
        }
        return list;
    }      

    @WebMethod
    public String findThread(String pRequestXml) throws Exception
    {
        String result = null;
        try {
            mLog.debug("Finding Thread for: "+pRequestXml);
            TSSCacheCommand request = XMLEncoder.decodeCommandFromString(pRequestXml);
            // A null thread result leaves the response null; a non-null one is flagged as a
            // refresh before encoding.
            CacheCommand comm = findThreadElement(request);
            if (comm != null) {
                comm.setIsRefresh(); 
                result = comm.encode();
            }
            mLog.debug("Version History Refresh done.");
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }
    
    /**
     * Returns null when the command has no entries; otherwise it runs the thread lookup for the
     * first entry only.
     */
    public CacheCommand findThreadElement(TSSCacheCommand pCommand) throws Exception {
        CacheCommand comm = null;
        if ((pCommand.getTSSEntryList() != null) &&
            (pCommand.getTSSEntryList().getTSSEntryAsReference() != null) &&
            (pCommand.getTSSEntryList().getTSSEntryAsReference().size() > 0)) {
                EntryThreadFindAttempt attempt = new EntryThreadFindAttempt(pCommand.getTSSEntryList().getTSSEntry(0));
                runAttempt(attempt);
                comm = attempt.getResult();
        }
        return comm;
    }
    
    @WebMethod
    public String getPlainBody(String pRequestXml) throws Exception 
    {
        String result = null;
        try {
            mLog.debug("Getting plain body for: "+pRequestXml);
            TSSCacheCommand request = XMLEncoder.decodeCommandFromString(pRequestXml);
            TSSCacheCommand command = getPlainBodyElement(request);
            if (command != null) {
                StringWriter sw = new StringWriter();
                // Uses Castor's static Marshaller.marshal on the returned command, whereas
                // requestFilename calls marshal on the command itself.
                Marshaller.marshal(command, sw);
                result = sw.toString();
            }
            
            mLog.debug("Finished getting plain body.");
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }

    /**
     * Exceptions are caught here and passed to handleException, so the caller sees null unless
     * that handler throws.
     */
    public TSSCacheCommand getPlainBodyElement(TSSCacheCommand pCommand) throws BasinException
    {
        TSSCacheCommand result = null;
        try {
            if (pCommand.getTSSEntryList() != null ) {
                TSSEntry entry = pCommand.getTSSEntryList().getTSSEntry(0);
                // The attempt runs only when the first entry has a version with a file and a
                // non-null filename; otherwise the result stays null.
                if (entry != null && 
                    entry.getTSSEntryVersion() != null && 
                    entry.getTSSEntryVersion().getTSSEntryFile() != null && 
                    entry.getTSSEntryVersion().getTSSEntryFile().getFilename() != null) {
                    EntryGetPlainBodyAttempt attempt = new EntryGetPlainBodyAttempt(entry);
                    runAttempt(attempt);
                    CacheCommand comm = attempt.getResult();
                    result = comm.getCommand();
                }
            }
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }
    
    @WebMethod
    public String requestFilename(String pRequestXml) throws Exception 
    {
        String result = null;
        try {
            mLog.debug("Request Entry FileName");
            TSSCacheCommand request = XMLEncoder.decodeCommandFromString(pRequestXml);
            TSSCacheCommand comm  = requestFilenameElement(request);
            if (comm != null) {
                StringWriter sw = new StringWriter();
                comm.marshal(sw);
                result = sw.toString();
            }

            mLog.debug("Request Entry FileName done.");
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }

    public TSSCacheCommand requestFilenameElement(TSSCacheCommand pCommand) throws Exception
    {
        TSSCacheCommand comm = null;
        if ((pCommand.getTSSEntryList() != null) && 
            (pCommand.getTSSEntryList().getTSSEntryAsReference() != null) &&
            (pCommand.getTSSEntryList().getTSSEntryAsReference().size() > 0)) {

                EntryRequestFilenameAttempt attempt = new EntryRequestFilenameAttempt(pCommand.getTSSEntryList().getTSSEntry(0));
                runAttempt(attempt);
                CacheCommand result = attempt.getResult();
                // The find flag is set on the cache command before its inner TSSCacheCommand is
                // extracted and returned.
                result.setIsFind();
                comm = result.getCommand();
        }
        return comm;
    }    
    
    @WebMethod
    public String postNoteBody(String pRequestXml, String pHtml) throws Exception
    {
        String result = null;
        try {
            mLog.debug("Posting a note body for: "+pRequestXml);
            TSSCacheCommand request = XMLEncoder.decodeCommandFromString(pRequestXml);
            
            // Only the first entry's version file is used, and the HTML body is saved against that
            // file.
            TSSEntryFile file = request.getTSSEntryList().getTSSEntry()[0].getTSSEntryVersion().getTSSEntryFile();
            // A GUID replaces the file ID when it is null or shorter than 32 characters. For
            // example, an ID of "abc" (3 characters) is replaced, while a 32-character ID is kept.
            // The ID is set before saving so that both the save attempt and the echoed response
            // carry it.
            if (file.getEntryFileID()==null || file.getEntryFileID().length() < 32) {
                file.setEntryFileID(Guid.generateGUID(file));
            }
            
            saveNoteToFile(file, pHtml);

            StringWriter sw = new StringWriter();
            // The response is the decoded request re-marshalled, including any newly generated
            // file ID.
            request.marshal(sw);
            result = sw.toString();
            mLog.debug("Note body post done.");
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }

    /**
     * Returns the same file object it was given; a failed save goes to handleException instead of
     * propagating directly.
     */
    public TSSEntryFile saveNoteToFile(TSSEntryFile pEntryFile, String pHtml) throws Exception
      {
          try {
            EntrySaveFormattedBodyAttempt attempt = new EntrySaveFormattedBodyAttempt(pEntryFile, pHtml);
            runAttempt(attempt);
        }catch (Exception e) {
            handleException(e);
        }
          return pEntryFile;
      }    
    
    @WebMethod
    public String getFormattedNote(String pRequestXml) throws Exception
    {
        String result = null;
        try {
            mLog.debug("getting a full note for: "+pRequestXml);
            TSSCacheCommand request = XMLEncoder.decodeCommandFromString(pRequestXml);
            
            // Only the first entry is used, and the attempt's string result is returned as-is,
            // without being wrapped in XML.
            TSSEntry entry = request.getTSSEntryList().getTSSEntry()[0];
            
            EntryGetFormattedFullNoteAttempt attempt = new EntryGetFormattedFullNoteAttempt(entry);
            runAttempt(attempt);
            result = attempt.getResult();
            mLog.debug("get full note done.");
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }     
    
    /**
     * Returns null when the attempt fails and handleException does not throw.
     */
    public String getFormattedBody(TSSEntry pNote) throws BasinException
    {
        try {
            EntryGetFormattedBodyAttempt attempt = new EntryGetFormattedBodyAttempt(pNote);
            runAttempt(attempt);
            return attempt.getResult();
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }

    /**
     * Remote-only twin of the XML getFormattedNote; it takes the entry directly and skips
     * decoding.
     */
    @WebMethod(exclude = true)
    public String getFormattedNote(TSSEntry pNote) throws BasinException
    {
        try {
            EntryGetFormattedFullNoteAttempt attempt = new EntryGetFormattedFullNoteAttempt(pNote);
            runAttempt(attempt);
            return attempt.getResult();
        } catch (Exception e) {
            handleException(e);
        }
        return null;
    }    
    
    protected void internalResetCache() throws Exception
    {
        // The cache is closed first and then requested again, so the next caller gets a newly
        // obtained entry cache rather than the old instance.
        CacheUtils.closeEntryCache();
        CacheUtils.getEntryCache();
    }

    protected TSSCacheCommandChangeTargetType getChangeTarget()
    {
        // Marks cache changes from this bean as targeting entries.
        return TSSCacheCommandChangeTargetType.ENTRY;
    }
    
    @Override
    protected void checkPermissions(TSSCacheCommand request, GuardedOperation oper) throws BasinException
    {
        // The base class check runs first, and the entry-specific rules add to it rather than
        // replace it.
        super.checkPermissions(request, oper);

        String loginID = request.getLoginID();
        boolean rulesFired = false;
        mLog.debug("CheckPermissions invoked...");
        try
        {
            // call the rules engine API...

            IRulesListener listener = RulesListenerFactory.getInstanceOfEntryRulesListener();

            // One fact is built per entry in the command, combining the login, the entry and the
            // requested operation.
            List<EntryFact> list =
                EntryFact.createFactList(listener.getIAPIContext(), loginID, request.getTSSEntryList().getTSSEntryAsReference(), oper);

            RulesExecutor<EntryFact> executor = new RulesExecutor<EntryFact>();
            executor.runRules(list, listener);

            // rulesFired becomes true if any fact has a result, and any result of false throws.
            // For example, facts [none, true] allow the operation and skip the fallback, while
            // [true, false] throw on the second fact.
            for (EntryFact fact : list)
            {
                rulesFired |= fact.hasResult();

                if (fact.hasResult() && !fact.getResult())
                {
                    throw new PermissionException(loginID, oper.toString());
                }
            }
        }
        catch (PermissionException e)
        {
            // Rethrown as-is so that a denial is not routed through handleException by the general
            // catch below.
            throw e;
        }
        catch (Exception e)
        {
            // Other failures go to handleException; if it returns, rulesFired keeps the value
            // reached so far, so the fallback below may still run.
            handleException(e);
        }

        // When no rule decided, check each entry individually for update or delete.

        if (!rulesFired)
        {
            // With no rule result, only Update and Delete get a per-entry check; any other
            // operation is allowed at this point.
            if (GuardedOperation.Update == oper || GuardedOperation.Delete == oper)
            {
                for (TSSEntry entry : request.getTSSEntryList().getTSSEntryAsReference() )
                {
                EntryCheckDeleteOrUpdateAllowedAttempt attempt;
                attempt = new EntryCheckDeleteOrUpdateAllowedAttempt(loginID, entry.getEntryID(), oper, entry);
                runAttempt(attempt);
                // The first entry whose attempt reports false stops the loop with a
                // PermissionException, so no later entries are checked.
                if(attempt.getResult() == false) throw new PermissionException(loginID, oper.toString());
                }                
            }
        }        
    }
    
}
