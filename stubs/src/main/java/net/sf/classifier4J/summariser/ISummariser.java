/*
 * Stands in for the ISummariser interface of the Classifier4J library (net.sf.classifier4J),
 * which no package registry serves. Only what this program uses.
 */
package net.sf.classifier4J.summariser;

public interface ISummariser {

    /**
     * @param input the text to summarise
     * @param numSentences the most sentences the summary holds
     * @return the summary
     */
    public String summarise(String input, int numSentences);
}
