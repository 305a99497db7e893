package com.pelvatra.basin.api;

import java.util.Set;

/**
 * <p>
 * Implementing this interface implies that the object contains an AccessList of authorized people for
 * management purposes.
 * </p>
 */
public interface IAccessControlled extends INamedObject {

    /**
     * @return The full AccessList for this object, including any Teams that are organized as Users having access.
     */
    public IActor[] GetAccessList();

    /**
     * @return A flat list of all Users with access to this object. This does not include User Teams, and will include
     *         each unique User only once.
     */
    public Set<IUser> GetFlatAccessList();

    /**
     * Takes a Set while GetAccessList returns an array. Duplicate actors collapse according to the
     * Set's equality.
     */
    public void SetAccessList(Set<IActor> value);

}
