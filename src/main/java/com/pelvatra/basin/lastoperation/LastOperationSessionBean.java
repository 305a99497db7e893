/*
 * Exposes the last-operation cache as a stateless EJB and a SOAP service. Most operations build an
 * attempt object, pass it to the inherited runAttempt, then read the result back from that
 * attempt. The element methods route failures to handleException and fall back to null. The two
 * string web methods marshal those elements into text. fullRefreshSnapshot instead reads the
 * caches directly while cache updates are locked, and create and update always throw.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.Manager;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommandList;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.interfaces.LastOperationListSession;
import com.pelvatra.basin.lastoperation.attempt.IncrementalDeltaRefreshAttempt;
import com.pelvatra.basin.lastoperation.attempt.LastOperationCreateCommandAttempt;
import com.pelvatra.basin.lastoperation.attempt.LastOperationDeleteAttempt;
import com.pelvatra.basin.lastoperation.attempt.LastOperationGetIncarnationAttempt;
import com.pelvatra.basin.lastoperation.attempt.LastOperationGetRangeAttempt;
import com.pelvatra.basin.lastoperation.attempt.LastOperationRefreshAttempt;
import com.pelvatra.basin.lastoperation.attempt.LastOperationResetMinimumSequenceNumberAttempt;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TypeClass;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.jboss.ws.api.annotation.WebContext;

/** The LastOperationListSession implementation */
@WebService(
    name            = "LastOperationList",
    targetNamespace = "http://www.pelvatra.com/svc/LastOperationList",
    serviceName     = "LastOperationList"
)
@SOAPBinding( style = SOAPBinding.Style.DOCUMENT, use = SOAPBinding.Use.LITERAL, parameterStyle = SOAPBinding.ParameterStyle.WRAPPED )
@WebContext( contextRoot = "/svc", urlPattern = "/LastOperationList" )
@Stateless( name = "ts/LastOperationListSession" )
@TransactionAttribute( TransactionAttributeType.NOT_SUPPORTED )
@Local( { LastOperationListSession.class } )
public class LastOperationSessionBean extends Manager implements LastOperationListSession
{
	/** The Name of the marshalled item */
	public static final String TYPE_NAME = "TSSLastOperation";

	@WebMethod
    public void dummy() {}

	/**
	 * Refresh the last operation cache.
	 * @override
	 */
    @Override
    @WebMethod(exclude=true)
	public CacheCommand refresh( TSSCacheCommand pRequest )
		throws Exception
	{
		// Create and return a new refresh command
		return refreshCommandInternal();

	} // ------------------------------------------------------------------- //

	/** Internal implementation of refresh */
	public CacheCommand refreshCommandInternal()
		throws Exception
	{
		LastOperationRefreshAttempt attempt = new LastOperationRefreshAttempt();
		runAttempt( attempt );
		// There is no try/catch here, so any exception from the attempt reaches the caller
		// unchanged, unlike the element methods below.
		return attempt.getResult();

	} // ------------------------------------------------------------------- //

	/**
	 * Create an entry in the last operation cache
	 * @param pLastOp The last operation to add to the cache
	 * @return The command object resulting from the transaction
	 */
	public LastOperationCacheCommand createLastOperation( TSSLastOperation pLastOp )
		throws Exception
	{
		try
		{
			// Run the attempt
			return runAttempt(
				new LastOperationCreateCommandAttempt(pLastOp) ).getResult();
		}
		catch (Exception e)
		{
			handleException( e );
		}
		// This is reached only when handleException returns instead of throwing.
		return null;

	} // ------------------------------------------------------------------- //

	/** Get the current range for the given login. */
	public TSSCacheCommand getCurrentRangeElement( String loginID )
		throws Exception
	{
		// Starts as null so that a failure handled by handleException yields null rather than a
		// partial result.
		TSSCacheCommand result = null;

		try
		{
			LastOperationGetRangeAttempt attempt = new LastOperationGetRangeAttempt( loginID );
			runAttempt( attempt );
			result = attempt.getResult();
		}
		catch (Exception e)
		{
			handleException( e );
		}

		return result;

	} // ------------------------------------------------------------------- //

	@WebMethod
	public String getCurrentRange( String loginID )
		throws Exception
	{
		// A null command, from a handled failure or a null attempt result, makes this method
		// return null instead of marshalling.
		TSSCacheCommand command = getCurrentRangeElement( loginID );
		if (command != null) {
			// Each call marshals into its own writer, so the returned string holds exactly one
			// command.
			StringWriter writer = new StringWriter();
			command.marshal( writer );
			return writer.toString();
		}
		return null;
	}

	/** Get the commands for the given login between the given sequence numbers. */
	public TSSCacheCommandList incrementalDeltaRefreshElement( String loginID, long lastRangeFrom, long lastRangeTo )
		throws Exception
	{
		// As with the range lookup, this stays null if the attempt fails and handleException does
		// not rethrow.
		TSSCacheCommandList result = null;

		try
		{
			// The attempt receives the caller's previous range bounds unchanged; this method does
			// no range checking of its own.
			IncrementalDeltaRefreshAttempt attempt = new IncrementalDeltaRefreshAttempt( loginID, lastRangeFrom, lastRangeTo );
			runAttempt( attempt );
			result = attempt.getResult();
		}
		catch (Exception e)
		{
			handleException( e );
		}

		return result;

	} // ------------------------------------------------------------------- //

	// Builds one snapshot command per primary type, all stamped with the same latest sequence
	// number, as an alternative to replaying deltas.
	public TSSCacheCommandList fullRefreshSnapshot( String loginID )
		throws Exception
	{
		TSSCacheCommandList result = new TSSCacheCommandList();
		// A null login ID skips the cache lookup entirely, and both a null ID and an unknown login
		// give back an empty list rather than an error.
		TSSLogin login             = loginID == null ? null : CacheUtils.getLoginCache().getMarshalledItem( loginID );
		// If no login object is found, return an empty list
		if (login == null)
		{
			return result;
		}
		// Otherwise build a snapshot command for each primary type
		List commands = new ArrayList();

		// Holding the update lock keeps the sequence number read below consistent with the item
		// sets gathered afterwards, so no update can land between them; the finally block releases
		// it even if a lookup throws.
		CacheCommand.lockUpdates();
		try
		{
			long seqNum = CacheUtils.getLastOperationCache().getLatestSequenceNumber();
			// Every Type constant is visited, but only primary types produce a command, so with
			// three primary types the list ends up with three entries.
			for (TypeClass.Type t : EnumSet.allOf(TypeClass.Type.class)) {
				if(!t.isPrimaryType()) continue;

				TSSCacheCommand cc = TSObject.newCommand( t.getCache().getAllowedMarshalledItems(login), seqNum );
				// When the login-filtered items yield no command, the type-only overload is used
				// instead, so each primary type still contributes exactly one entry.
				commands.add( cc == null ? TSObject.newCommand( t, seqNum ) : cc);
			}
		}
		finally
		{
			CacheCommand.unlockUpdates();
		}

		result.setTSSCacheCommandAsReference( commands );

		return result;
	}

	@WebMethod
	public String incrementalDeltaRefresh( String loginID, long lastRangeFrom, long lastRangeTo )
		throws Exception
	{
		// This wraps incrementalDeltaRefreshElement the same way getCurrentRange wraps the range
		// element: null in, null out, otherwise one marshalled list.
		TSSCacheCommandList commandList = incrementalDeltaRefreshElement( loginID, lastRangeFrom, lastRangeTo );
		if (commandList != null) {
			StringWriter writer = new StringWriter();
			commandList.marshal( writer );
			return writer.toString();
		}
		return null;
	}

	/**
	 * @override
	 * Create is unsupported
	 */
	@Override
	@WebMethod(exclude=true)
	public List create( TSSCacheCommand pRequest )
        throws Exception
    {
        // Always throws; last operations are not created through this generic entry point.
        throw new BasinException("Last operation doesn't support create");

	} // ------------------------------------------------------------------- //

	/**
	 * @override
	 * Update is unsupported
	 */
	@Override
	@WebMethod(exclude=true)
	public List update( TSSCacheCommand pRequest )
        throws Exception
	{
		// Always throws for every request.
		throw new BasinException("Last operation doesn't support update");

	} // ------------------------------------------------------------------- //

	/**
	 * @override
	 * Run all delete attempts against the cache
	 */
	@Override
	@WebMethod(exclude=true)
	public List delete( TSSCacheCommand pRequest )
        throws Exception
	{
		// Get the last operations to purge
		Iterator      iOperations = pRequest.getTSSLastOperationList().getTSSLastOperationAsReference().iterator();
		LastOperationDeleteAttempt attempt;
		// Collects the results of every delete attempt in request order.
		List          rArrayList  = new LinkedList();
		TSSLastOperation curOp = null;

		// There is no try/catch in this loop, so an exception stops it and later operations are
		// never attempted, while earlier deletes have already run.
		while (iOperations.hasNext())
		{
			curOp = (TSSLastOperation)iOperations.next();
			attempt = new LastOperationDeleteAttempt(curOp);
			runAttempt( attempt );
			// Each attempt may return several items, and all of them are appended rather than
			// replacing what is already there.
			rArrayList.addAll( attempt.getResult() );
		}

		return rArrayList;

	} // ------------------------------------------------------------------- //

	/** Get incarnation ID */
	@WebMethod
	public String getIncarnationID()
		throws BasinException
	{
		// Stays null if the incarnation attempt fails and handleException returns normally.
		String result = null;
		try
		{
			LastOperationGetIncarnationAttempt attempt = new LastOperationGetIncarnationAttempt();
			runAttempt( attempt );
			// The value is read through getIncarnationID on the attempt, not getResult as in the
			// other methods.
			result = attempt.getIncarnationID();
		}
		catch (Exception e)
		{
			handleException( e );
		}
		return result;

	} // ------------------------------------------------------------------- //

	/**
	 * Implementation of abstract members
	 */

	@Override
	protected List getItems( TSSCacheCommand command ) {
		// Returns null both for a null command and for a command without a last-operation list, so
		// callers must handle null rather than an empty list.
		return ((command != null) && (command.getTSSLastOperationList() != null)) ? command.getTSSLastOperationList().getTSSLastOperationAsReference() : null;
	}

	/** @override */
	@Override
	protected String getTypeName() { return TYPE_NAME; }

	/** @override */
	@Override
	protected TSSCacheCommandChangeTargetType getChangeTarget() { return null; }

	// Runs the reset attempt for its side effect only; no result is read or returned.
	public void resetMinimumSequenceNumber()
		throws Exception
	{
		try {
			LastOperationResetMinimumSequenceNumberAttempt attempt =
				new LastOperationResetMinimumSequenceNumberAttempt();
			runAttempt( attempt );
		} catch (Exception e) {
			handleException( e );
		}
	}

	// The order matters: the cache is closed first, and the following get call starts a new
	// caching operation, as the existing comments describe.
	@Override
	protected void internalResetCache()
		throws Exception
	{
		// Close the persisted cache
		CacheUtils.closeLastOperationCache();
		// Immediately start a caching operation
		CacheUtils.getLastOperationCache();
	}

} // -------------------------------------------------------------------------
