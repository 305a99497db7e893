/*
 * Abstract base for per-type managers that offer create, update, delete, find and refresh both as
 * XML string web methods and as command-object methods. The string entry points decode the XML
 * with XMLEncoder, call the matching element method, and encode the first resulting CacheCommand.
 * Create, update and delete all pass through performCUD. It binds CURRENT_USER for the thread,
 * runs CUDOperation validation, calls the subclass's abstract create, update or delete, copies the
 * request's indexImmediately flag onto each result and sends every result to the cache. Subclasses
 * supply the type name, item list and expected change target used by the checks.
 */
package com.pelvatra.basin;

import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.credential.utils.PermissionUtil;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.PermissionException;
import com.pelvatra.basin.interfaces.IManager;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.basin.validate.ValidationManager;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Util;

import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jws.WebMethod;

import org.apache.log4j.Logger;

public abstract class Manager extends BasinBase implements IManager
{
	/**
	 * Hides BasinBase.mLog, so Manager's own methods log under the Manager category.
	 */
	protected static Logger mLog 	= Logger.getLogger(Manager.class);

	/**
	 * Per-thread login ID. BasinEntityBean.getConnection passes it to set_rms_user, and performCUD
	 * binds it for the length of one operation.
	 */
	public static final ThreadLocal<String> CURRENT_USER = new ThreadLocal<>();
	public static final ThreadLocal<Boolean> IS_API_CALL = new ThreadLocal<>();

	@Override
	public abstract CacheCommand refresh(final TSSCacheCommand request) throws Exception;
	public abstract CacheCommand refreshCommandInternal() throws Exception;
	/**
	 * Creates the element as specified in the TSSCacheCommand.
	 *
	 * @throws Exception
	 */
	@Override
	public abstract List create(final TSSCacheCommand request) throws Exception;
	/**
	 * Updates the element as specified in the TSSCacheCommand.
	 *
	 * @throws Exception
	 */
	@Override
	public abstract List update(final TSSCacheCommand request) throws Exception;
	/**
	 * Deletes the element as specified in the TSSCacheCommand.
	 *
	 * @throws Exception
	 */
	@Override
	public abstract List delete(final TSSCacheCommand request) throws Exception;

	/**
	 * Gather the permissions that this request requires for the specified operation.  This
	 * does not indicate if the requesting party has them as this will only form the basis for
	 * the requested operation.
	 *
	 * By default there are none; subclasses may override this method.
	 *
	 * @throws BasinException
	 */
	protected Collection<String> getRequiredPermissions(final TSSCacheCommand request, final GuardedOperation oper) throws BasinException  { return Arrays.asList(); }
	/**
	 * The object-level check runs first: every TSObject in the request must pass both checks of
	 * the cache its type returns for this operation, and that cache is given the whole batch via
	 * MOConverter. Any failure throws PermissionException. Named permissions from
	 * getRequiredPermissions are checked afterwards; with the default empty list, only the
	 * object-level check applies.
	 */
	protected void checkPermissions(final TSSCacheCommand request, final GuardedOperation oper) throws BasinException
	{
		final String loginID = request.getLoginID();
		{
			final Collection<TSObject> objs = TSObject.getAllObjects(request);
			for(final TSObject obj: objs)
			{
				final Cache cache = obj.type().getCache().getCacheForOperation(oper, Iterators.transform(objs, TSObject.MOConverter));
				// The cached membership test runs first, and the content test runs only when it
				// passes.
				if((!cache.memberIsAllowedCached(obj.getID(), loginID)) || (!cache.memberIsAllowed(obj.content(), loginID)))
					throw new PermissionException(loginID, "Access");
			}
		}
		final Collection<String> collection = getRequiredPermissions(request, oper);
		// A null or empty collection skips PermissionUtil entirely.
		if((null != collection) && (!collection.isEmpty()))
			PermissionUtil.checkPermission(request.getLoginID(), collection);
	}
	/**
	 * Generic ValidationManager rules run before the subclass hook, which is empty by default.
	 */
	public void validateFieldsForCreate(final TSSCacheCommand pRequest) throws Exception
	{
		ValidationManager.getInstance().validate(pRequest);
		validateFieldsForCreateInternal(pRequest);
	}
	public void validateFieldsForUpdate(final TSSCacheCommand pRequest) throws Exception
	{
		ValidationManager.getInstance().validate(pRequest);
		validateFieldsForUpdateInternal(pRequest);
	}
	public void validateFieldsForCreateInternal(final TSSCacheCommand pRequest) throws Exception { }
	public void validateFieldsForUpdateInternal(final TSSCacheCommand pRequest) throws Exception	{ }

	/**
	 * Maps each write operation to its abstract Manager method and its Guard. The base validate
	 * does the structural check, then permissions when asked. Create and Update add field
	 * validation afterwards, while Delete does not, so deletes get no field checks.
	 */
	protected enum CUDOperation
	{
		Create
		{
			@Override
			public List perform(final Manager m, final TSSCacheCommand req) throws Exception { return m.create(req); }

			@Override
			public void validate(final Manager m, final TSSCacheCommand req, final boolean perms) throws Exception
			{
				super.validate(m, req, perms);
				m.validateFieldsForCreate(req);
			}

			@Override
			public GuardedOperation getGuard() { return Guard.CREATE; }
		},
		Update
		{
			@Override
			public List perform(final Manager m, final TSSCacheCommand req) throws Exception { return m.update(req); }
			@Override
			public GuardedOperation getGuard() { return Guard.UPDATE; }
			@Override
			public void validate(final Manager m, final TSSCacheCommand req, final boolean perms) throws Exception
			{
				super.validate(m, req, perms);
				m.validateFieldsForUpdate(req);
			}
		},
		Delete
		{
			@Override
			public List perform(final Manager m, final TSSCacheCommand req) throws Exception { return m.delete(req); }
			@Override
			public GuardedOperation getGuard() { return Guard.DELETE; }

		},;
		public abstract List perform(Manager m, TSSCacheCommand req) throws Exception;

		public abstract GuardedOperation getGuard();
		/**
		 * verifyCommand runs before checkPermissions, so a bad item list is reported before any
		 * cache lookup or permission check.
		 */
		public void validate(final Manager m, final TSSCacheCommand req, final boolean perms) throws Exception
		{
			final GuardedOperation guard = getGuard();
			m.verifyCommand(req, guard);
			if(perms) m.checkPermissions(req, guard);
		}
	}

	/**
	 * Requires a non-null item list and non-null items. Errors name the field as getTypeName()
	 * plus "List", e.g. "TeamList" for a type named "Team".
	 */
	protected void verifyCommand(final TSSCacheCommand command, final GuardedOperation operation) throws InvalidFieldException
	{
		final String typeName = getTypeName() + "List";
		final List list = getItems(command);
		Guard.notNull(list, typeName, "TSSCacheCommand");
		// The loop body is empty: the update clause checks each element as it is taken.
		for(final Iterator itr = list.iterator(); itr.hasNext(); Guard.notNull(itr.next(), typeName, getTypeName()));
	}

	/**
	 * A null command passes silently, and a subclass returning null from getChangeTarget accepts
	 * any target; otherwise the command must carry exactly that target.
	 */
	protected void verifyChangeTarget(final TSSCacheCommand command) throws InvalidFieldException
	{
		if(null == command) return;
		final TSSCacheCommandChangeTargetType expectedTarget = getChangeTarget();
		if(null != expectedTarget)
		{
			Guard.notNull(command.getChangeTarget(), "ChangeTarget", "TSSCacheCommand");
			Guard.areEqual(command.getChangeTarget(), getChangeTarget(), "ChangeTarget", "TSSCacheCommand", "Change target is not correct");
		}
	}

	protected abstract String getTypeName();

	protected abstract List getItems(TSSCacheCommand request);
	protected abstract TSSCacheCommandChangeTargetType getChangeTarget();

	/**
	 * Unsupported by default, so findCommand, find(String) and findElement route this
	 * BasinException through handleException unless a subclass overrides it.
	 */
	@Override
	public CacheCommand find(final TSSCacheCommand pRequest) throws Exception	{	throw new BasinException("Not Supported.");	}

	@Override
	public TSSCacheCommand findCommand(final TSSCacheCommand pRequest) throws BasinException
	{
		TSSCacheCommand response = null;
		try
		{
			final CacheCommand result = find(pRequest);
			if(result != null)
			{
				result.setIsFind();
				response = result.getCommand();
			}
		}
		catch(final Exception myE){	handleException(myE);	}
		return response;
	}

	/**
	 * Refreshes everything via refreshCommandInternal; a null command yields a null string.
	 */
	@Override
	@WebMethod
	public String refreshCommand() throws BasinException
	{
		String enc = null;
		try
		{
			mLog.debug("Refreshing all.");
			final CacheCommand comm = refreshCommandInternal();
			if(comm != null)
			{
				comm.setIsRefresh();
				enc = comm.encode();
				mLog.debug("Refresh done.");
			}
		}
		catch (final Exception e){ handleException(e); }
		return enc;
	}

	/**
	 * Works like refreshCommand, but marshals the command object instead of encoding it, and logs
	 * the error before handling it.
	 */
	@Override
	public CacheCommand refreshElement() throws BasinException
	{
		CacheCommand comm = null;
		try
		{
			mLog.debug("Refreshing all.");
			comm = refreshCommandInternal();
			if(comm != null)
			{
				mLog.debug("Comm is *NOT* null! Proceeding.");
				comm.setIsRefresh();
				comm.marshall();
			}
			mLog.debug("Refresh done.");
		}
		catch(final Exception myE){ mLog.error("During Refresh:", myE); handleException(myE);	}
		return comm;
	}

	/**
	 * Decodes the XML, then performRefresh checks the change target and flags the command, then
	 * the result is encoded. null is returned only if handleException returns instead of throwing.
	 */
	@Override
	@WebMethod
	public String refresh(final String pRequestXml) throws BasinException
	{
		mLog.debug("Refreshing for: " + pRequestXml);
		try { return performRefresh(decodeCommand(pRequestXml)).encode(); }
		catch(final Exception myE){ handleException(myE);	return null;	}
		finally					  { mLog.debug("Refresh done.");			}
	}

	@Override
	public CacheCommand refreshElement(final TSSCacheCommand request) throws BasinException
	{
		CacheCommand comm = null;
		try
		{
			comm = performRefresh(request);
			comm.marshall();
		}
		catch(final Exception e){	handleException(e);	}
		return comm;
	}

	@Override
	public TSSCacheCommand refreshCommandElement(final TSSCacheCommand request) throws BasinException
	{
		return refreshElement(request).getCommand();
	}

	/**
	 * A null command from refreshCommandInternal returns null before marshalling.
	 */
	@Override
	public TSSCacheCommand refreshCommandElement() throws BasinException
	{
		CacheCommand comm = null;
		try
		{
			comm = refreshCommandInternal();
			if(comm == null) return null;
			comm.marshall();
		}
		catch (final Exception e){handleException(e);}
		return comm.getCommand();
	}

	/**
	 * Unlike performRefresh, this path does not call verifyChangeTarget. The properties are
	 * cleared before the login property is set, so the login is applied after the clear. The
	 * original XML is returned, not the refresh result.
	 */
	@Override
	@WebMethod
	public String asynchRefresh(final String pRequestXml) throws BasinException
	{
		try
		{
			mLog.debug("Refreshing asynch for: " + pRequestXml);
			final TSSCacheCommand request = decodeCommand(pRequestXml);
			final CacheCommand comm = refresh(request);
			comm.setIsRefreshMessage();
			comm.marshall();
			comm.clearPropertiesForAsynch();
			comm.setLoginProperty(request.getLoginID());
			comm.triggerRefreshMessages();
			mLog.debug("Refresh asynch returning.");
		}
		catch(final Exception e){handleException(e);}
		return pRequestXml;
	}

	/**
	 * Creates with permission checks and returns the first result encoded, or null when none come
	 * back.
	 */
	@Override
	@WebMethod
	public String create(final String pRequestXml) throws BasinException
	{
		return encodeFirst(createElement(decodeCommand(pRequestXml)));
	}

	@Override
	public List createElement(final TSSCacheCommand request) throws BasinException { return createElement(request, false); }

	/**
	 * Passing system as true skips checkPermissions, but structural and field validation still
	 * run.
	 */
	@Override
	public List createElement(final TSSCacheCommand request, final boolean system) throws BasinException { return performCUD(CUDOperation.Create, request, !system); }

	@Override
	@WebMethod
	public String update(final String pRequestXml) throws BasinException
	{
		return encodeFirst(updateElement(decodeCommand(pRequestXml)));
	}

	@Override
	public List updateElement(final TSSCacheCommand request) throws BasinException { return updateElement(request, false); }

	@Override
	public List updateElement(final TSSCacheCommand request, final boolean system) throws BasinException
	{
		return performCUD(CUDOperation.Update, request, !system);
	}

	@Override
	@WebMethod
	public String delete(final String pRequestXml) throws BasinException
	{
		return encodeFirst(deleteElement(decodeCommand(pRequestXml)));
	}

	@Override
	public List deleteElement(final TSSCacheCommand request) throws BasinException { return deleteElement(request, false);	}

	@Override
	public List deleteElement(final TSSCacheCommand request, final boolean system) throws BasinException { return performCUD(CUDOperation.Delete, request, !system); }

	/**
	 * The change target is checked before find, and a null result returns null.
	 */
	@Override
	@WebMethod
	public String find(final String pRequestXml) throws BasinException
	{
		String enc = null;
		try
		{
			mLog.debug("Finding for request: " + pRequestXml);
			final TSSCacheCommand request = decodeCommand(pRequestXml);
			verifyChangeTarget(request);
			final CacheCommand comm = find(request);
			if(comm == null) return enc;
			comm.setIsFind();
			enc = comm.encode();
			mLog.debug("Find done");
		}
		catch(final Exception e){handleException(e);}
		return enc;
	}

	@Override
	public CacheCommand findElement(final TSSCacheCommand request) throws BasinException
	{
		CacheCommand comm = null;
		try
		{
			comm = find(request);
			if(comm != null)
			{
				comm.setIsFind();
				comm.marshall();
			}
		}
		catch(final Exception e){handleException(e);}
		return comm;
	}

	/**
	 * Runs internalResetCache, a no-op by default, through runAttempt inside an unreplicated
	 * attempt.
	 */
	@Override
	public void resetCache() throws Exception
	{
		runAttempt(new UnreplicatedAttempt() { @Override	public void performAttempt() throws Exception { internalResetCache(); } });
	}

	protected void internalResetCache() throws Exception {	}

	/**
	 * Sends every command to the cache, then encodes only the first.
	 */
	public String updateCaches(final List<CacheCommand> pCommands) throws Exception { return encodeFirst(sendToCache(pCommands)); }

	protected CacheCommand performRefresh(final TSSCacheCommand request) throws Exception
	{
		verifyChangeTarget(request);
		final CacheCommand comm = refresh(request);
		comm.setIsRefresh();
		return comm;
	}

	/**
	 * Searches linearly for the CUDOperation whose Guard is this exact instance, e.g. Guard.UPDATE
	 * selects Update. Permission checks always apply on this path.
	 */
	@Override
	public List performCUD(final GuardedOperation type, final TSSCacheCommand request) throws BasinException
	{
		for(final CUDOperation oper: EnumSet.allOf(CUDOperation.class))
			if(oper.getGuard() == type)
				return performCUD(oper, request, true);
		throw new BasinException("Invalid operation type: " + type);
	}

    protected List performCUD(final CUDOperation oper, final TSSCacheCommand request, final boolean checkPermissions)  throws BasinException
    {
    	// Binds the request's login only when the thread has none. The finally block removes only
    	// what was bound here, so a nested call keeps the outer caller's user.
    	final boolean setCurrentUser = (request.getLoginID() != null) && (CURRENT_USER.get() == null);
    	if(setCurrentUser) CURRENT_USER.set(request.getLoginID());
    	List comms = null;
        try
        {
        	mLog.debug(oper + " for element");
	    	// Order matters: validation happens before the write, and the indexImmediately flag is
	    	// copied before the commands reach the cache.
	    	oper.validate(this, request, checkPermissions);
			comms = oper.perform(this, request);
			relayIndexInfoToResponse(request, comms);
			sendToCache(comms);
			mLog.debug(oper + " by element done.");
        }
        catch (final Exception e) { handleException(e); }
        finally { if(setCurrentUser) CURRENT_USER.remove(); }
        return comms;
    }

	protected TSSCacheCommand decodeCommand(final String request) throws BasinException{ return XMLEncoder.decodeCommandFromString(request); }

	/**
	 * Sends in list order and returns the same list, so callers can chain encodeFirst.
	 */
	protected List<CacheCommand> sendToCache(final List<CacheCommand> commands) throws BasinException
	{
		for(final CacheCommand cur: commands)
			cur.sendCommandToCache();
		return commands;
	}

	/**
	 * A null or empty list gives null, and commands after the first are not encoded.
	 */
	protected String encodeFirst(final List<CacheCommand> commands) throws BasinException
	{
        return ((commands != null) && (commands.size() != 0))? commands.get(0).encode(): null;
	}

	protected void relayIndexInfoToResponse(final TSSCacheCommand pRequest, final Collection<CacheCommand> pResponseCollection)
	{
		for(final CacheCommand cmd: pResponseCollection)
			cmd.getCommand().setIndexImmediately(pRequest.getIndexImmediately());
	}

	/**
	 * Walks the commands in order, marshalling each and dropping those with no contents. Commands
	 * lacking a type or target are kept without further checks. A stop type clears every
	 * remembered key, not just its own IDs. For types in pTypes, each content whose ID plus target
	 * string was already seen is removed, and a command left empty is dropped. E.g. with CREATE A,
	 * CREATE A, the second goes; with CREATE A, DELETE A, CREATE A, all stay.
	 */
	private static void removeDuplicates(final Collection<CacheCommand> pCommands, final Set pTypes, final Set stopTypes) throws Exception
	{
		if(pCommands == null) return;
		final Set<String> guids = new HashSet<>();
		for(final Iterator<CacheCommand> iter = pCommands.iterator(); iter.hasNext();)
		{
			final CacheCommand cc = iter.next();
			cc.marshall();
			final Collection<MarshalledObject> cnts = cc.getMarshalledContents();
			if(Util.isEmpty(cnts)){ iter.remove(); continue; }
			final TSSCacheCommandTSSCommandType type = cc.getCommandType();
			final TSSCacheCommandChangeTargetType target = cc.getChangeTarget();
			if((target == null) || (type == null)) continue;
			if(stopTypes.contains(type)) guids.clear();
			if(!pTypes.contains(type)) continue;
			for(Iterator<MarshalledObject> it = cnts.iterator(); it.hasNext();)
				if(!guids.add(TSObject.getID(it.next()) + target.toString()))
					it.remove();
			if(Util.isEmpty(cnts)) iter.remove();
		}
	}

	/**
	 * Creates and target creates are deduplicated, and deletes and target deletes reset the seen
	 * set.
	 */
	public static void removeDuplicateCreatesIfNotDeleted(final Collection<CacheCommand> pCommands) throws Exception
	{
		removeDuplicates(pCommands,
						 Iterators.setOf(TSSCacheCommandTSSCommandType.CREATE, TSSCacheCommandTSSCommandType.TARGETCREATE),
						 Iterators.setOf(TSSCacheCommandTSSCommandType.DELETE, TSSCacheCommandTSSCommandType.TARGETDELETE));
	}

	public static final String ENTITY_MEMBER = "Topic Member";
	public static final String TEAM_MEMBER = "Team Member";
}
