package com.pelvatra.basin.api;

import java.util.Date;

/**
 * <p>
 * A thread collects related Research and the Entities it concerns.
 * </p>
 * 
 */

public interface IResearchThread extends ITamaleObject {

    /**
     * @return the Research contained in the ResearchThread.
     */
    public IResearch[] GetResearch();

    /**
     * @return the Entities contained in the ResearchThread.
     */
    public IEntity[] GetEntities();

    /**
     * @param entities
     *            the Entities contained in this ResearchThread.
     */
    public void SetEntities(IEntity... entities) throws IllegalStateException;

    /**
     * @return the ExpirationDate
     */
    public Date GetExpirationDate();

    /**
     * @param date
     *            the ExpirationDate to set
     */
    public void SetExpirationDate(Date date) throws IllegalStateException;
}
