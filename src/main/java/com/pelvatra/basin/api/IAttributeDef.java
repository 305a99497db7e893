package com.pelvatra.basin.api;

/**
 * 
 * AttributeDefs are used for items like {@link IFile}, which have ad-hoc attributes.
 * 
 */

public interface IAttributeDef extends INamedObject {

    /**
     * @return the Default
     */
    public String GetDefault();

    /**
     * @param value
     *            the Default to set
     */
    public void SetDefault(String value);
}
