package com.pelvatra.basin.api;

/**
 * <p>
 * Any object stored under the Basin API should implement this interface. This serves to uniquely identify every object.
 * </p>
 * 
 */
public interface ITamaleObject {
    /**
     * @return the ID
     */
    public String GetId();

}
