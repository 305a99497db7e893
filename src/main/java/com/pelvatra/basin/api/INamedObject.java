package com.pelvatra.basin.api;

/**
 * <p>
 * For data records that have a name associated with them; example: {@link IEntity}.
 * </p>
 * 
 */
public interface INamedObject extends ITamaleObject {

    /**
     * @return the Name
     */
    public String GetName();

    /**
     * @param name
     *            the Name to set
     */
    public void SetName(String name) throws IllegalStateException;

}
