/*
 * Produces an extractive summary by taking, for each of up to 100 most frequent words, the first
 * sentence that contains it, until the requested number of distinct sentences is gathered.
 * Sentences are split once from a lowercased copy for matching and once from the original for
 * output, and the two are paired by index. The chosen sentences are then sorted back into input
 * order and joined with single spaces.
 */
package com.pelvatra.basin.entry;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import net.sf.classifier4J.Utilities;
import net.sf.classifier4J.summariser.ISummariser;

import org.apache.log4j.Logger;

public class PunctuationPreservingSummarizer implements ISummariser {

    private static Logger mLog = Logger
	    .getLogger(PunctuationPreservingSummarizer.class);

    public PunctuationPreservingSummarizer() {
	super();
    }

    public String summarise(String pInput, int pNumSentences) {
	// If no data then there is no summary
	if (0 == pInput.trim().length()) {
	    return "";
	}

	final Map wordFrequencies = Utilities.getWordFrequency(pInput);

	// Get a list of the most frequent (interesting) words
	final Set mostFrequentWords = getMostFrequentWords(100, wordFrequencies);

	// Get a list of all Sentences
	final String[] workingSentences = getSentencesPreserving(pInput
		.toLowerCase());
	// Output takes the same index from this original-case array, so matching ignores case while
	// the summary keeps its capitalisation.
	final String[] actualSentences = getSentencesPreserving(pInput);

	/*
	 * Loop thru each interesting word and find a sentence for it
	 * 
	 * At some point, the number of sentences = the number desired so break
	 */
	final Set outputSentences = new LinkedHashSet();
	Iterator it = mostFrequentWords.iterator();
	while (it.hasNext()) {
	    final String word = (String) it.next();
	    for (int i = 0; i < workingSentences.length; i++) {
		// A plain substring test, and only the first matching sentence is taken per word; the
		// LinkedHashSet counts a sentence picked by two words only once.
		if (workingSentences[i].indexOf(word) >= 0) {
		    outputSentences.add(actualSentences[i]);
		    break;
		}
		if (outputSentences.size() >= pNumSentences) {
		    break;
		}
	    }
	    if (outputSentences.size() >= pNumSentences) {
		break;
	    }
	}

	final List reorderedOutputSentences = reorderSentences(outputSentences,
		pInput);

	final StringBuffer result = new StringBuffer("");

	it = reorderedOutputSentences.iterator();
	while (it.hasNext()) {
	    String sentence = (String) it.next();
	    result.append(sentence.trim());
	    if (it.hasNext()) {
		result.append(' ');
	    }
	}

	return result.toString();
    }

    protected static String[] getSentencesPreserving(String pInput) {
	if (null == pInput) {
	    return new String[0];
	} else {
	    // Appends a line-separator character after each run of .!? followed by whitespace and
	    // splits on it, so "Hi. Bye!" becomes "Hi. " and "Bye!" with punctuation kept.
	    return pInput.replaceAll("([.!?]+\\s+)", "$1\u2028").split("\u2028");
	}
    }

    protected Set getMostFrequentWords(final int pCount,
	    final Map pWordFrequencies) {
	Set set = new HashSet();
	try {
	    set = Utilities.getMostFrequentWords(pCount, pWordFrequencies);
	} catch (NoSuchElementException e) {
	    mLog
		    .warn("Classifier threw NoSuchElementException. Handled and continuing....");
	}
	// On NoSuchElementException the set stays empty, so summarise finds no words and returns an
	// empty string.
	return set;
    }

    private List reorderSentences(final Set pOutputSentences, final String pInput) {
	final List result = new LinkedList(pOutputSentences);
	Collections.sort(result, new Comparator() {
	    public int compare(Object arg0, Object arg1) {
		// A sentence whose trimmed text is not found in the input gives -1 and sorts first.
		return pInput.indexOf(((String) arg0).trim()) - pInput.indexOf(((String) arg1).trim());
	    }
	});
	return result;
    }

}
