/*
 * Declares the storage operations of the Basin API: creating, cloning for edit, looking up, saving
 * and deleting objects, plus authentication and the current user. Lookups are keyed by the class
 * of the wanted object, and Save and Delete take any number of objects.
 */
package com.pelvatra.basin.api;

import com.pelvatra.basin.BasinException;

/**
 * <p>
 * Basin API storage context.
 * </p>
 */
public interface IAPIContext {
    
    public <T extends ITamaleObject> T CreateNew(Class<T> type) throws Exception;

    public <T extends ITamaleObject> T CreateNew(Class<T> type, String id) throws Exception;

    public <T extends ITamaleObject> T CloneToEdit(T object) throws IllegalAccessException;

    public <T extends ITamaleObject> T GetByID(Class<T> type, String id) throws Exception;

    public <T extends INamedObject> T GetByName(Class<T> type, String name);

    public <T extends ITamaleObject> T[] GetAll(Class<T> type);

    public <T extends ITamaleObject> T[] Save(T... objects) throws BasinException;

    public int Delete(ITamaleObject... objects) throws BasinException;

    public boolean Authenticate(String username, String password) throws BasinException;

    public IUser GetCurrentUser();

}
