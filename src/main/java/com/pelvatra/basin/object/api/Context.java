package com.pelvatra.basin.object.api;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.ITamaleObject;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TSObjectCollection;
import com.pelvatra.basin.object.TSProxy;
import com.pelvatra.basin.object.TypeClass;
import com.pelvatra.util.Iterators;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Handles acting as a user for database calls.
 *
 */
public class Context extends TSProxy {

	protected static Logger mLog = Logger.getLogger(Context.class.getName());

	private TSSLogin user = null;

	// Security methods
	/**
	 * Returns obj if a current user is set, obj is not null and the current user is allowed
	 * to access it; otherwise, null.
	 */
	public TSObject checkVisibility(TSObject obj) {
		// With no current user nothing is visible, and a null object is never visible. Otherwise
		// the object's type cache decides, using the login ID of whichever user is set at the
		// moment of the call.
		return user == null || obj == null ? null :
			obj.type().getCache().memberIsAllowed(obj.content(MarshalledObject.class), user.getLoginID()) ? obj : null;
	}

	/**
	 * Returns obj if it is not null and the current user is allowed to
	 * access it; otherwise, throws an IllegalAccessError exception.
	 * @param obj
	 * @return obj
	 * @throws Exception indicating the current user is not allowed to access the object
	 */
	public TSObject ensureVisibility(TSObject obj) throws Exception {
		// A null object also ends up here, because checkVisibility returns null for it.
		if (checkVisibility(obj) != null) return obj;
		throw new IllegalAccessError("Current user does not have permission to access this object.");
	}

	/**
	 * Sets the current user used to determine access to all returned objects. If the user is null,
	 * no objects are considered visible.
	 *
	 * @param login the user.
	 * @return this Context.
	 */
	public Context setCurrentUser(TSSLogin login) {
		user = login;
		return this;
	}
	/**
	 *
	 * @return the TSObject representing the current user or null if no user has been set or
	 *         authenticated.
	 */
	public TSObject getCurrentUser() {
		return user == null ? null : TSObject.getByID(TypeClass.Type.Login, user.getLoginID());
	}
	/**
	 * Uses the LoginSession EJB to authenticate the current user. The current user is replaced
	 * by the result of the login; if authentication fails, it becomes null and false is returned;
	 * otherwise, true is returned.
	 *
	 * @param username Login name of user.
	 * @param password
	 * @return true if authentication succeeds.
	 */
	public boolean authenticate(String username, String password) throws Exception {
		if (username == null || password == null)
			throw new IllegalArgumentException("No user credentials specified");
		user = new TSSLogin();
		user.setUsername(username);
		user.setPassword(password);
		// The assignment replaces the credentials object with the login result even when it is
		// null. After a failed login there is no current user, so every later visibility check
		// returns null.
		return (user = EjbUtil.getInstance(LoginSession.class).LoginElement(user)) != null;
	}

	// Type methods
	protected TypeClass.Type toTSType(Class type) throws Exception {
		// fromAPIType gives null for a type with no mapping. Throwing here means callers never go
		// on with a null type.
		TypeClass.Type t = TypeClass.Type.fromAPIType(type);
		if (t == null) throw new UnsupportedOperationException(type.getSimpleName() + " is not supported yet.");
		return t;
	}
	/**
	 *
	 * @param type The API interface type of object to create.
	 * @return A new object that can be saved.
	 * @throws Exception if the type is not supported by the API.
	 */
	public <T> T createNew(Class<T> type) throws Exception {
		return createNew(type, null);
	}
	/**
	 *
	 * @param type The API interface type of object to create.
	 * @param pID The PublicID of the parent object of the new object.
	 * @return A new object, using the provided pID as its parent.
	 * @throws Exception if the type is not supported by the API.
	 */
	public <T> T createNew(Class<T> type, String pID) throws Exception {
		// The new object is made editable before initNew converts it to the requested API type.
		// pID may be null, as the one-argument overload passes.
		return cloneToEdit(TSObject.newObject(toTSType(type), pID)).initNew(type);
	}
	/**
	 *
	 * @param type The API interface type of object to get.
	 * @param id The id number of the object to get.
	 * @return The object at the given type and id if the
	 *         object exists and the current user has permission to access it; otherwise, null.
	 * @throws Exception if the type is not supported or the database cannot be accessed.
	 */
	public TSObject getByID(Class type, String id) throws Exception {
		return id == null ? null : checkVisibility(TSObject.getByID(toTSType(type), id));
	}
	/**
	 *
	 * @param type API interface specifying which type of objects to return.
	 * @return A Collection of all the objects of the specified type which the current
	 *         user has permission to access.
	 * @throws Exception if the database cannot be accessed or the type is not supported.
	 */
	public <T> Collection<T> getAll(Class<T> type) throws Exception {
		// Objects the user cannot see, or whose specialized API class is not assignable to type,
		// are turned into null by filterAndConvert.
		return filterAndConvert(new TSObjectCollection<>(toTSType(type).expand()).iterator(true), type);
	}
	/**
	 *
	 * @param type API interface specifying which type of object to return.
	 * @param name The name of the object to return.
	 * @return The object at the given type and name if the
	 *         object exists and the current user has permission to access it; otherwise, null.
	 * @throws Exception if the database cannot be accessed or the type is not supported.
	 */
	public TSObject getByName(Class type, String name) throws Exception {
		return name == null ? null : checkVisibility(TSObject.getByName(toTSType(type), name));
	}
	/**
	 * Returns object if it is editable; if it is read-only, it returns an editable clone of it.
	 *
	 * @param object The object to clone to edit.
	 * @return An editable version of the given object.
	 */
	public TSObject cloneToEdit(TSObject object) throws Exception {
		// An editable object is returned as is, so edits apply to the caller's own instance.
		return object.isReadOnly() ? object.makeEditable() : object;
	}

	/**
	 * Marks the current thread as an API call made by the given user, or by the current user
	 * if userid is null.
	 * @return the userid the call is made as
	 */

	protected String beginAPICall(String userid) throws Exception {
		// With no explicit id and no logged-in user, there is no one to act as, so the call is
		// refused.
		if (userid == null && user == null) throw new IllegalAccessError("Failed to login with provided credentials.");
		if (userid == null) userid = user.getLoginID();
		// These per-thread markers are cleared by endAPICall. Callers run it in a finally block,
		// so a failed call does not leave this identity on the thread.
		Manager.CURRENT_USER.set(userid);
		Manager.IS_API_CALL.set(true);
		return userid;
	}

	protected void endAPICall() {
		Manager.CURRENT_USER.remove();
		Manager.IS_API_CALL.remove();
	}

	 /**
	 * Saves all the given non-null objects, provided the current user has permission to access them.
	 *
	 * @param objects The objects to save; each entry is replaced by its saved version.
	 * @return The modified array of objects.
	 * @throws Exception is thrown if one or more objects could not be saved.
	 */
	public TSObject[] save(TSObject... objects) throws Exception {
		String userid = null;
		try {
			for (int i=0;i<objects.length;i++) {
				if (objects[i] != null) {
					// userid is carried across iterations. After the first non-null object, the
					// whole batch runs as the same user.
					userid = beginAPICall(userid);
					objects[i] = ensureVisibility(objects[i]).save();
				}
			}
		}
		finally {
			// Runs even if an object fails to save, and even if every entry was null and nothing
			// was set.
			endAPICall();
		}
		return objects;
	}
	/**
	 *
	 * @param objects The objects to delete.
	 * @return The number of objects given.
	 * @throws Exception if any objects fail to delete.
	 */
	public int delete(TSObject... objects) throws Exception {
		String userid = null;
		try {
			for (TSObject o : objects) {
				userid = beginAPICall(userid);
				// A null entry makes ensureVisibility throw and ends the loop. Objects before it
				// stay deleted.
				ensureVisibility(o).delete();
			}
		}
		finally {
			endAPICall();
		}
		// This is the length of the array given, not a count of confirmed deletes.
		return objects.length;
	}

	protected <T> Collection<T> filterAndConvert(final Iterator<TSObject> objects, final Class<T> type) {
		// Objects the user cannot see, or that do not specialize to a subtype of type, are mapped
		// to null.
		return Iterators.getCollection(new Iterators.Filter(new Iterators.Transformer<TSObject, T>(objects, null) {
			@Override
			public T transform(TSObject obj) {
				obj = checkVisibility(obj);
				if (obj == null) return null;
				try {
					Class c = obj.specializeType(ITamaleObject.class);
					return c != null && type.isAssignableFrom(c) ? obj.makeProxy(c) : null;
				}
				catch (ClassCastException e) {return null;}
			}
		}));
	}
}
