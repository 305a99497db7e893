package com.pelvatra.basin.object;

import com.pelvatra.basin.Manager;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IManager;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.basin.validate.GuardedOperation;
import com.pelvatra.util.CastorUtils;
import com.pelvatra.util.Guid;
import com.pelvatra.util.Iterators;
import com.pelvatra.util.Reflector;
import com.pelvatra.util.Util;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * The primary wrapper class for TSS data objects managed by Tamale.
 * 
 * <p>TSObject supports both read-only and editable operating modes. Getters for common fields in the
 * data model are available for each primary object type.
 * 
 * <p>Objects are read-only by default; attempts to modify them throw IllegalStateException.
 * {@link #newObject} and {@link #initNew} produce editable objects, and {@link #makeEditable()}
 * returns an editable copy of an object.
 * 
 * <p>The data model can be extended by overriding the events available in
 * {@link #invoke} and {@link #setField}. These will give you control over method
 * calls so that methods may be translated and special case logic may be
 * applied.
 * 
 */
public class TSObject extends TypeClass implements Cloneable {

	public static <T> Iterators.TransformerDelegate<TSObject,T> cacheTransformer(Class<T> clazz) {
		final Type t = Type.fromClass(clazz);
		return new Iterators.TransformerDelegate<TSObject,T>() {
			// The cache is read once, when the transformer is built. A type without a cache
			// transforms every object to null.
			Cache c = t.getCache();
			@SuppressWarnings("unchecked")
			public T transform(TSObject obj) { return c == null ? null : (T) c.getMarshalledItem(obj.getID()); }
		};
	}
	
	/**
	 * CONVERTERS: map between TSObject wrappers, their identities and their TSS objects.
	 */
	public static final Iterators.IdentityMapper IDMapper = new Iterators.IdentityMapper<TSObject>() {
		@Override
		public String getIdentity(TSObject obj) {
			return obj == null ? null : obj.getID();
		}
	};
	public static final Iterators.TransformerDelegate MOConverter = new Iterators.TransformerDelegate<TSObject, MarshalledObject>() {
		@Override
		public MarshalledObject transform(TSObject obj) {
			return obj == null ? null : obj.content();
		}
	};
	public static final Iterators.TransformerDelegate TSConverter = new Iterators.TransformerDelegate<MarshalledObject, TSObject>() {
		@Override
		public TSObject transform(MarshalledObject mo) {
			return mo == null ? null : getObject(mo);
		}
	};
	public static Logger mLog = Logger.getLogger(TSObject.class.getName());

	private Type type;
	private boolean readOnly = true;

	public TSObject(Type t, MarshalledObject[] tss) {
		super(tss);
		this.type = t;
	}
	
	/**
	 * Load target of a specific type. Different primary classes have different 
	 * accessors to use to access their information. If you want to call these explicitly,
	 * use this method first to load the different versions of the concrete object in which
	 * your data is stored.
	 * @param t Type of object we're loading.
	 */
	protected <T extends MarshalledObject> T addContent(Type t) {
		// The own-type target must already be present and must be the first target, because
		// content() returns the first target.
		if (t == type() && targets().size() == 0) throw new IllegalArgumentException("Missing target of own type.");
		MarshalledObject mo = addContent(t, (Class<MarshalledObject>) t.getCastorClass());
		if(t == type() && mo != content(MarshalledObject.class)) { throw new IllegalArgumentException("Own type target is supposed to go first!"); }
		return (T) mo; 
	}
	protected <T extends MarshalledObject> T addContent(Class<T> clazz) { return addContent(Type.fromClass(clazz), clazz); }
	
	@SuppressWarnings("unchecked")
	private <T extends MarshalledObject> T addContent(Type t, Class<T> clazz) {
		// Returns content already held for the class. Otherwise it loads that content from the
		// cache by this object's ID and attaches it. With no ID, getTSSByID supplies a fresh empty
		// object, which is attached. It returns null when the cache has no entry.
		T mo = content(clazz);
		if (mo != null) return mo;
		if((mo = (T) getTSSByID(t, getID())) != null) {
			addTarget(mo);
		}
		return mo;
	}

	public Type type() { return type; }
	public MarshalledObject content() { return content(MarshalledObject.class); }
	@SuppressWarnings("unchecked")
	public <T extends MarshalledObject> T content(Class<T> c) { return Iterators.firstOf(targets(c)); }
	
	/*
	 * Field Access
	 */
	public String getString(String key) { return (String) getField(key, true); }

	@SuppressWarnings("unchecked")
	public <T> T getField(String key, boolean strict) { 
		try {
			return (T) getField(key);
		} catch (Throwable e) {
			if (!strict) return null;
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		} 
	}
	
	/**
	 * Set a field by reflection.
	 * @param key Field ID. Accessor methods must be in the form getXY and setXY for get("xY") and set("xY", obj).
	 * @param value Value to be stored.
	 * @param strict If true, then throw exceptions on errors. Returns this for a cleaner call syntax.
	 */
	public TSObject setField(String key, Object value, boolean strict) {
		// Only Exceptions are caught here. Non-strict mode returns this on failure.
		try { return (TSObject) setField(key, value); }
		catch (Exception e) {
			if (!strict) return this; if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
	}
	
	public String getID() { return getString(type().idField()); }
	public TSObject setID(String s) { return setField(type().idField(), s, true); }
	
	/**
	 * Convert relationship-stored Type ID to something real TSObjects can understand.
	 */
	public TSObject getType() { return type().isType() ? this : TSObject.getByID(type().getTypeType(), getString(type().typeField())); }
	public TSObject setRelationshipType(TSObject t) { return setType(t); }
	public TSObject setType(String typeName) { return setField(type().typeField(), getTypeID(type(), typeName), true); }
	public TSObject setType(TSObject t) { return setField(type().typeField(), t.getID(), true); }
	public String getTypeName() { TSObject t = getType(); return t == null ? null : t.getName(); }
	
	
	public String getEntityID() { return (String) getField("EntityID", false); }
	public String getName() { return (String) getField(type().nameField(), false); }
	public TSObject setName(String name) { return setField(type().nameField(), name, true); }
	
	/**
	 * Unsaved objects fall back to toString(), which includes the identity hash, so each unsaved
	 * object equals only itself.
	 */
	public String getIdentity() { String id = getID(); 
		return id == null ? toString() : id;
	}
	
	/**
	 * The hash follows the ID, which save() can assign and delete() clears. An object changed that
	 * way while held in a hash-based collection will no longer be found there.
	 */
	@Override public int hashCode() { return getIdentity().hashCode(); }
	
	public boolean equals(Object o) { 
		if (o == null) return false;
		// Only identities are compared, not types. A value that cannot be coerced to TSObject is
		// unequal, and other coercion failures propagate.
		try { return coerceType(o, TSObject.class).getIdentity().equals(getIdentity()); }
		catch (ClassCastException cce) { }
		catch (Exception e) { Util.rethrow(e); }
		return false;
	}
	
	public String toString() {
		return this.getClass().getName() +	 "@" + (getID() == null ? 
							"Object Hashcode: " + Integer.toHexString(System.identityHashCode(this)) : 
							"Object ID:" + getID());
	}

	/*
	 * Short description of type and ID.
	 */
	public String asString() { return "" + type() + " id " + getID(); }
	/**
	 * Fetch the latest synch number for this server.
	 */
	public long getSequenceNumber() {
		// Failure to reach the cache is logged and reported as 0.
		try { return CacheUtils.getLastOperationCache().getLatestSequenceNumber(); } 
		catch (Exception be) { mLog.error("Failed to get lastop cache: ", be); return 0;  }
	}
	
	public TSObject getEntity() { return TSObject.getByID(Type.Entity, getEntityID()); }	
	
	/*
	 * Operations.
	 */
	
	public boolean isReadOnly() { return readOnly; }
	
	public TSObject makeEditable() throws Exception {
		TSObject obj = (TSObject) this.clone();
		obj.readOnly = false;
		return obj;
	}
	
	@SuppressWarnings("unchecked")
	@Override public <T> T coerceTo(Class<T> clazz) throws Exception {
		if (clazz == String.class) return (T) getID();
		return super.coerceTo(clazz);
	}
	
	@SuppressWarnings("unchecked")
	protected <T> T coerceType(Object source, Class<T> clazz) throws Exception {
		//Coerce pieces of types to strings.
		if (source instanceof MarshalledObject && clazz == String.class) 
			return (T) getID((MarshalledObject) source);
		// A String passed for an API type is treated as an ID and looked up, becoming null when
		// not found.
		Type t = Type.fromAPIType(clazz);
		if (t != null && source instanceof String) source = getByID(t, source.toString());
		return super.coerceType(source, clazz);
	}
	
	/**
	 * Any method whose name starts with "set", in any case, is refused on a read-only object
	 * before dispatch. If the accessor is missing, "is" names retry once as "get" plus the
	 * lowercased name, and other get/set names retry as ID accessors. The original error is
	 * rethrown when every retry fails.
	 */
	public Object invoke(Object target, Method mtd, Object[] params) throws Exception {
		String name = mtd.getName().toLowerCase();
		if (this.isReadOnly() && name.startsWith("set")) throw new IllegalStateException("This object is read only.");
		try {
			return super.invoke(target, mtd, params);
		} catch (NoSuchMethodError e) {
			if (name.startsWith("is")) return invokeInternal(target, "get" + name, mtd.getParameterTypes(), mtd.getReturnType(), params);
			if (!name.matches("^([sg]et|is).*$")) throw e;
			NoSuchMethodError err = e;
			Class targetType = mtd.getReturnType();
			Class[] ptypes = mtd.getParameterTypes();
			// Setters return void, so the first parameter type selects the type. Array types are
			// reduced to their component type.
			if (targetType == null || targetType.equals(Void.TYPE)) targetType = Iterators.firstOf(ptypes);
			while(targetType != null && targetType.isArray()) {	targetType = targetType.getComponentType();	}
			Type t = targetType == null ? null : Type.fromAPIType(targetType);
			// Retry as an ID accessor, generic or typed.
			for (String s : new String[] { name + "id", t == null ? null : name + t.typeName() + "id" } ) {
				if (s != null) {try {
					return invokeInternal(target, s, ptypes, mtd.getReturnType(), params );
				} catch (NoSuchMethodError e1) {  }}
			}
			throw err;
		}
	}

	// Expose an extension point for determining which secondary data
	// features will be cloned along with an object.
	protected Collection<Class<? extends MarshalledObject>> cloneTargets() { return Arrays.asList(MarshalledObject.class); }

	protected TSObject cloneImpl() throws Exception {
		// Targets selected by cloneTargets() are deep-copied. The default MarshalledObject.class
		// selects all targets, and subclasses may narrow it.
		return getObject(type(), copyTSS(targets(cloneTargets().toArray(new Class[]{}))));
	}
	
	@Override public Class specializeType(Class c) {
		Class clazz = type().getAPIClass();
		// The type's API class is returned only when the requested class is null or a supertype of
		// it.
		return clazz == null || (c != null && !c.isAssignableFrom(clazz)) ? super.specializeType(c) : clazz;
	}

	public void delete() throws Exception {
		if (getID() == null) throw new IllegalStateException("This object has not been stored. Cannot delete.");
		saveOrDelete(true);
	}
	
	/**
	 * IF we have defined special permissions here we're going to check them
	 * 
	 * @throws Exception
	 */
	protected void checkPermissions(TSObject user) throws Exception {
		// Null requirements skip the check, as do non-Team users and holders of TamaleCompliance.
		// Otherwise at least one inner set must be fully held. With {{"A","B"},{"C"}}, holding C
		// alone passes, and so do A and B together. An empty inner set passes anyone, and an empty
		// outer array fails every Team. The thrown IllegalAccessError is an Error, not an
		// Exception.
		String[][] reqs = getPermissionsToSave();
		if(reqs == null) return;
		if(!(user instanceof TSEntity.Team)) return;
		TSEntity.Team actor = (TSEntity.Team) user;
		if(actor.hasPermission("TamaleCompliance")) return;
		for(String[] ps : reqs) {
			int i = 0;
			for(i = 0; i < ps.length; i++) { 
				if(!actor.hasPermission(ps[i])) break;
			};		
			// i reaches ps.length only when no permission in this set was missing.
			if(i == ps.length) return;
		}
		throw new IllegalAccessError("Insufficient credentials to perform this operation.");
	}
		
	/**
	 * Declare the permissions that need to be had to save this thing. Each inner
	 * array is a set of permissions that must all be held; holding any one set
	 * is enough. Null means no check.
	 */
	protected String[][] getPermissionsToSave() { return null; }
	
	public TSObject save() throws Exception {
		// The permission check runs only when a current user is set. The returned object is
		// reloaded from the cache, so it is read-only and is null if the cache has no entry for
		// the ID.
		if (isReadOnly()) throw new IllegalStateException("Saving a read-only object?");
		if (Manager.CURRENT_USER.get() != null) checkPermissions(getByID(Type.Login, Manager.CURRENT_USER.get()));
		saveOrDelete(false);
		return TSObject.getByID(type(), getID());
	}
	
	protected void saveOrDelete(boolean delete) throws Exception {
		GuardedOperation oper = delete ? GuardedOperation.Delete : GuardedOperation.Update;
		if(!delete) {
			// A missing ID gets a fresh GUID and means Create. An ID not yet in the cache also
			// means Create, and any other ID means Update.
			if (getID() == null) { setID(Guid.generateGUID(this)); oper = GuardedOperation.Create; }
			else if(TSObject.getByID(type(), getID()) == null) { oper = GuardedOperation.Create; }		
		}
		performCUD(oper);
		// Clearing the ID after deletion makes a second delete() fail its ID check.
		if (delete) setID(null);
	}
	
	protected TSSCacheCommand crudCommand(GuardedOperation oper) {
		// The operation is not encoded in the command. The -1 sequence leaves the command's
		// sequence number unset.
		return mkCommand(Arrays.asList(this), -1);
	}
	
	protected void performCUD(GuardedOperation oper) throws Exception {
		((IManager) EjbUtil.getInstance(type().getManagerClass())).performCUD(oper, crudCommand(oper));
	}
	
	
	public static <T extends MarshalledObject> T copyTSS(T obj) {
		try { return CastorUtils.copy(obj); }
		catch (Exception e) { throw new RuntimeException(e); }
	}
	
	public static MarshalledObject[] copyTSS(final MarshalledObject ... tss) { return copyTSS(Arrays.asList(tss)); }
	public static MarshalledObject[] copyTSS(final Collection<MarshalledObject> tss) { 		
		MarshalledObject[] out = new MarshalledObject[tss.size()];
		int i = 0;
		for (MarshalledObject mo : tss) { out[i++] = copyTSS(mo); }
		return out;
	}

	/**
	* Convert type to name.
	 */
	public static String getTypeName(Type objectType, String id) {
		// A null ID gives "", and an ID with no cached type object gives the ID itself.
		if(id == null) return "";
		TSObject obj = TSObject.getByID(objectType.getTypeType(), id);
		return obj == null ? id : obj.getName();
	}

	/**
	* Convert name to ID
	 */
	public static String getTypeID(Type objectType, String name) {
		try {
			if (name == null) return null;
			TSObject type = TSObject.getObject(objectType.getByTypeName(name));
			if(type == null) return null;
			return type.getID();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// TSS Object conversions for weirdo lists
	public static String getID(MarshalledObject mo) { return getObject(mo).getID(); }
	public static String getName(MarshalledObject mo) { return getObject(mo).getName();	}

	
	public static TSObject getObject(MarshalledObject mo) { 
		if(mo == null) return null;
		Type t = Type.fromClass(mo.getClass());
		// An entity with an EntityID is wrapped as the contact of that ID. If the contact has a
		// login, it is wrapped as that login instead, and the result is null when the login is not
		// cached. If the contact cannot be loaded, the entity itself is wrapped.
		if (t == Type.Entity && ((TSSEntity) mo).getEntityID() != null) {
			// The entity ID is looked up as a contact; a contact
			// with a login is wrapped as that login.
			TSSContact c = (TSSContact) TSObject.getTSSByID(Type.Contact, ((TSSEntity) mo).getEntityID());
			if(c != null && c.getLoginID() != null) { // Entity is really a login
				t = Type.Login; 
				mo = TSObject.getTSSByID(t, c.getLoginID());
			} else if (c != null) { 
				t = Type.Contact;
				mo = c;
			} // If we can't load the contact, keep the entity and hope for the best.
		}
		return getObject(t, mo);
	}
	
	/**
	 * Get an instance of a TSObject subclass for a List of corresponding TSS objects.
	 * 
	 * @param clazz Class of wrapper object
	 * @param t Type of primary object.
	 * @param mo Zero or more MarshalledObject normally parsed by the generic object
	 * @return Instance of class 
	 * @throws Exception Construction of the instance failed.
	 */	
	public static <T> T getInstance(Class<T> clazz, Type t, MarshalledObject... mo) throws Exception { return Reflector.newInstance(clazz, t, mo); }

	
	/**
	 * Create a new instance of an object from scratch, wrapping a fresh TSS object
	 * of the type's castor class.
	 * @throws Exception
	 */
	public static <T> T newInstance(Class<T> clazz, Type t) throws Exception { 
		return Reflector.newInstance(clazz, t, t.getCastorClass().newInstance());
	}
	
	/**
	 * Get an instance to wrap an already-retrieved set of TSS objects. This method
	 * calls the static getInstance method of the type's wrapper class by reflection.
	 */
	public static TSObject getObject(Type t, MarshalledObject... mo) { 
		// At least one element is required. A null first element yields null.
		if(mo[0] == null) return null;
		Class<? extends TSObject> clazz = t.getWrapperClass(); 
		// The factory is looked up by reflection on the wrapper class, so each wrapper class can
		// supply its own getInstance.
		try { return (TSObject) Reflector.getMethod(clazz, "getInstance", Class.class, Type.class, MarshalledObject[].class).invoke(null, clazz, t, mo);
		} catch (Exception e) { return (TSObject) Util.rethrow(e); }
	}
	
	@SuppressWarnings("unchecked")
	public <T> T initNew(Class<T> apiClass) throws Exception {
		// Unlike makeEditable(), this makes the object itself editable rather than a copy.
		readOnly = false;
		return (T) makeProxy(apiClass);
	}
		
	public static TSObject newObject(Type type) { return newObject(type, null); }
	public static TSObject newObject(Type type, String pID) {
		try { 
			TSObject object = TSObject.getObject(type, (MarshalledObject) type.getCastorClass().newInstance()); 
			object.readOnly = false;
			if(pID != null) {
				// The ID is validated before it is set.
				Guard.checkID(pID, "pID", "");
				object.setID(pID);
			}
			return object; 
		} catch (Exception e) { return (TSObject) Util.rethrow(e); }
	}
		
	/**
	 * Get a specific object of a specific type from the system's cache.
	 */
	public static MarshalledObject getTSSByID(Type type, String id) {
		// A null ID gives a new empty object, not null. A missing cache or a failed lookup gives
		// null, and failures other than not-found are logged.
		if (id == null) { // Without an ID, give back a new empty one.
			return TSObject.newObject(type).content();
		}
		MarshalledObject mo = null;
		try { 
			Cache c = type.getCache();
			if (c == null) return null;
			mo = c.getMarshalledItem(id); }
		catch (Exception e) {
			Throwable t = Util.rootCause(e);
			if(!(t instanceof CachedEntityNotFoundException))
				mLog.warn("Get by id failed with: ", t);
		}
		return mo; 
	}
	
	public static TSObject getByID(Type type, String id) { 
		MarshalledObject mo = getTSSByID(type, id);
		return mo == null ? null : getObject(mo);
	}

	/**
	 * Find the first object of the given type with the given name.
	 * 
	 * @param type Type of wanted object
	 * @param name Name of objects to search for 
	 * @return First matching result.
	 * @throws Exception Thrown when the lookup fails.
	 */
	public static TSObject getByName(Type type, String name) throws Exception { 
		return Iterators.firstOf(findByName(type, name, true)); 
	}
	
	/**
 	 * Search for objects of the given type by name. 
	 * 
	 * @param type Type of wanted type
	 * @param name Name of objects to search for 
	 * @return List of matching results.
	 * @throws Exception Thrown when the lookup fails.
     */
	public static Collection<TSObject> findByName(Type type, String name) throws Exception { 
		return findByName(type, name, false); 
	}
	
	/*
	 * Internal finding method
	 */
	@SuppressWarnings("unchecked")
	private static Collection<TSObject> findByName(Type type, String name, boolean getFirst) throws Exception {
		List results = new LinkedList();
		// For people types a username match on the login cache comes first, and a first-only
		// search returns it at once.
		if (type == Type.Contact || type == Type.Entity || type == Type.Login) { //First check for loginIDs through reverse lookup
			TSSLogin login = CacheUtils.getLoginCache().getLoginByUsername(name);
			if(login != null && getFirst) 
				return Arrays.asList(getObject(login));
			if(login != null)
				results.add(Arrays.asList(login));
		}
		// Credentials match only by external ID. No match gives the empty list.
		if (type == Type.Credential) {
			TSSCredential cred = CacheUtils.getCredentialCache().getCredentialByExternalID(name);
			return cred == null ? results : Arrays.asList(getObject(type, cred));
		} else if (type != Type.Contact && type != Type.Login) {
			Cache cache = type.getCache();
			// Without a cache the result is null, not an empty collection.
			if (cache == null) return null;
			// This matches cache methods such as getEntitiesByShortName that take a single String.
			Pattern regexp = Pattern.compile("^get.*By.*Name",Pattern.CASE_INSENSITIVE);
			for(Iterator<Reflector.CachedMethod> it = Reflector.getMethods(cache.getClass(), regexp, String.class);it.hasNext();) {
				try {
					Object res = it.next().invoke(cache, name);
					if (Iterators.size(res) == 0) continue;
					results.add(res);
					// Entity searches gather results from every matching method. Other types, and
					// first-only searches, stop at the first non-empty result.
					if(type != Type.Entity || getFirst) break;
				} catch(Exception e) { throw new RuntimeException(e); }
			}
			return new TSObjectCollection(results).upconvert();
		}
		// Only Contact and Login reach here. Both logins and contact entities are collected, then
		// filtered to the wanted wrapper class.
		Object contacts = CacheUtils.getEntityCache().getContactEntitiesByName(name);
		if(Iterators.size(contacts) > 0) { results.add(contacts); }
		// Keep only results of the wanted wrapper class.
		return Iterators.typeFilter(new TSObjectCollection(results).upconvert(), type.getWrapperClass());
	}

	public static Type getDataType(TSSLastOperation operation) {
		try {
			return Type.fromLastOperationType(operation.getLastOperationDataType());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Pull the target of a lastOperation dynamically. This maps the TSS enum
	 * of target types onto local enum types by name.
	 */	
	public static TSObject getTarget(TSSLastOperation operation) { 
		String stype = operation.getLastOperationDataType().toString();
		// Type.valueOf throws IllegalArgumentException when the TSS type name has no local
		// constant of the same name.
		return TSObject.getByID(Type.valueOf(stype), operation.getObjectID());
	}
	
	public static TSSCacheCommand mkCommand(Collection<? extends TSObject> objects, long seqnum) { 
		return newCommand(Iterators.transform(objects, MOConverter), seqnum);
	}

	private static TSSCacheCommand newCommand(Type t, Collection<? extends MarshalledObject> objects, long seqNum) {
		TSSCacheCommand cmd = new TSSCacheCommand();
		// A type with no change-target constant of the same name leaves the change target null.
		try { cmd.setChangeTarget(TSSCacheCommandChangeTargetType.valueOf(t.toString())); } 
		catch(IllegalArgumentException iae) {} //This type does not map to the changetarget, have to use null.
		cmd.setTSSCommand(TSSCacheCommandTSSCommandType.REFRESH);

		setList(cmd, t.getCastorClass(), objects);
		if (seqNum > 0) cmd.setSequenceNumber(seqNum);
		return cmd;
	}

	public static TSSCacheCommand newCommand(Type t, long seqNum) { return newCommand(t, null, seqNum); }
	
	public static TSSCacheCommand newCommand(Collection<? extends MarshalledObject> objects, long seqNum) { 
		// Null or empty input gives null. The command type is taken from the first element's
		// class.
		if(objects == null || objects.size() == 0) return null;
		Class clazz = objects.iterator().next().getClass();
		TSSCacheCommand cmd = newCommand(Type.fromClass(clazz), objects, seqNum);
		cmd.setLoginID(Manager.CURRENT_USER.get());
		return cmd;
	}
	
	public static Collection<TSObject> getObjects(Collection<MarshalledObject> ... colls) { return new TSObjectCollection(colls); }
	public static Collection<TSObject> getAllObjects(TSSCacheCommand cmd) { return new TSObjectCollection(EnumSet.allOf(Type.class), cmd); }
	public static Collection<TSObject> getIndexedObjects(TSSCacheCommand cmd) { return new TSObjectCollection(Type.indexedTypes(), cmd); }
	public static Collection<TSObject> allObjects() { return allObjects(EnumSet.allOf(Type.class)); }
	public static Collection<TSObject> indexedObjects() { return allObjects(Type.indexedTypes()); }
	public static Collection<TSObject> primaryObjects() {
		return new TSObjectCollection(new Iterators.Filter<Type>(EnumSet.allOf(Type.class)) {
			// Returning null drops non-primary types.
			public Type transform(Type t) { return t.isPrimaryType() ? t : null; }});
	}
	public static Collection<TSObject> allObjects(Set<Type> types) { return new TSObjectCollection(types, null); }
		
	/**
	 * Add a uniqueness filter to an object.
	 */	
	public static Collection<TSObject> uniq(Collection<TSObject> objects) { return new Iterators.Uniq<TSObject>(objects, IDMapper).collection(); }

}
