package com.pelvatra.basin.api;

/**
 * <p>
 * A historical version of a research entry.
 * </p>
 * 
 */

public interface IResearchVersion extends ITamaleObject {

    /**
     * @return the Subject of the edit, if one was set
     */
    public String GetSubject();

    /**
     * @return the DisplayDate of the edit, if one was set
     */
    public long GetDisplayDate();

    /**
     * @return the SubmittedDate
     */
    public long GetSubmittedDate();

    /**
     * @return <code>true</code> if the DisplayDate of the edit was retroactive
     */
    public boolean GetIsBackdated();

    /**
     * @return the Sources of the edited version
     */
    public IContact[] GetSources();

    /**
     * @return the Sentiment of the edited version
     */
    public IResearch.Sentiment GetSentiment();

    /**
     * @return the Priority of the edited version
     */
    public IResearch.Priority GetPriority();

}
