package com.pelvatra.basin.api;

/**
 * 
 * <p>
 * A Research item consisting of a text body.
 * </p>
 * 
 */

public interface INote extends IResearch {

    /**
     * @return the Body
     */
    public String GetBody();

    /**
     * @param value
     *            The Body to set
     * @throws IllegalStateException
     * @throws IllegalArgumentException
     */
    public void SetBody(String value) throws IllegalStateException, IllegalArgumentException;

}
