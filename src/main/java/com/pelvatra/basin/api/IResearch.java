package com.pelvatra.basin.api;

import java.util.Collection;

/**
 * <p>
 * An item of research belonging to an {@link IResearchThread}. Each item may contain any number of
 * ad-hoc {@link IAttribute}s.
 * </p>
 * 
 */

public interface IResearch extends ITamaleObject {

    /**
     * @return the ResearchEntryType
     */
    public IResearchType GetEntryType();

    /**
     * @return the Sources
     */
    public IContact[] GetSources();

    /**
     * @return the Submitter
     */
    public IContact GetSubmitter();

    /**
     * @return the DisplayDate
     */
    public long GetDisplayDate();

    /**
     * @return the SubmittedDate
     */
    public long GetSubmittedDate();

    /**
     * @return the Subject
     */
    public String GetSubject();

    /**
     * @return the historical versions of the Research
     */
    public IResearchVersion[] GetResearchVersions();

    /**
     * @return the Priority
     */
    public Priority GetPriority();

    /**
     * @return the Sentiment
     */
    public Sentiment GetSentiment();

    /**
     * @return the Thread
     */
    public IResearchThread GetThread();

    /**
     * @param value
     *            the ResearchEntryType to set
     */
    public void SetEntryType(IResearchType value) throws IllegalStateException;

    /**
     * @param value
     *            the Sources to set
     */
    public void SetSources(Collection<IContact> value) throws IllegalStateException;

    /**
     * @param value
     *            the Submitter to set
     */
    public void SetSubmitter(IContact value) throws IllegalStateException;

    /**
     * @param value
     *            the DisplayDate to set
     */
    public void SetDisplayDate(long value) throws IllegalStateException;

    /**
     * @param value
     *            the Subject to set
     */
    public void SetSubject(String value) throws IllegalStateException;

    /**
     * @param value
     *            the Priority to set
     */
    public void SetPriority(Priority value) throws IllegalStateException;

    /**
     * @param value
     *            the Sentiment to set
     */
    public void SetSentiment(Sentiment value) throws IllegalStateException;

    /**
     * @param value
     *            the Thread to set
     */
    public void SetThread(IResearchThread value) throws IllegalStateException;

    /**
     * @param value
     *            a new {@link IAttribute}.
     */
    public void SetAdHocAttribute(IAttribute value) throws IllegalStateException;

    /**
     * This allows you to set multiple AdHocAttributes.
     */
    public void SetAdHocAttributes(IAttribute[] value) throws IllegalStateException;

    /**
     * @return the list of AdHocAttributes
     */
    public IAttribute[] GetAdHocAttributes() throws IllegalStateException;

    /**
     * @return The specific adHoc Attribute based on name
     */
    public IAttribute GetAdHocAttribute(String name) throws IllegalStateException;

    public void RemoveAdHocAttribute(IAttribute attribute) throws IllegalStateException;
    
    /**
     * The integer form is the ordinal, so ZERO is 0 and THREE is 3. Reordering the constants
     * changes every stored integer.
     */
    public enum Priority {
        ZERO, ONE, TWO, THREE;

        /**
         * Accepts only 0 to 3; any other value throws ArrayIndexOutOfBoundsException.
         */
        public static Priority valueOf(int i) {
            return Priority.values()[i];
        }

        public int toInt() {
            return this.ordinal();
        }
    };

    /**
     * Integer form runs from -1 (NEGATIVE) to 1 (POSITIVE).
     */
    public enum Sentiment {
        /**
         * Order matters: the ordinal minus one gives -1, 0 and 1.
         */
        NEGATIVE, NEUTRAL, POSITIVE;

        public static Sentiment valueOf(int i) {
            // Shifts the index by one, so -1 gives NEGATIVE and 1 gives POSITIVE. Values outside
            // -1 to 1 throw ArrayIndexOutOfBoundsException.
            return Sentiment.values()[i + 1];
        }

        public int toInt() {
            // Inverse of valueOf(int): NEUTRAL has ordinal 1, which gives 0.
            return this.ordinal() - 1;
        }
    };

}
