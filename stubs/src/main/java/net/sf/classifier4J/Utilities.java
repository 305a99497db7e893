/*
 * Stands in for the Utilities class of the Classifier4J library (net.sf.classifier4J), which no
 * package registry serves. Only the word-frequency helpers this program uses.
 */
package net.sf.classifier4J;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Utilities {

    /** Common English words that say nothing of what a text is about. */
    private static final Set STOP_WORDS = new HashSet(Arrays.asList(new String[] {
        "a", "about", "after", "all", "also", "an", "and", "any", "are", "as", "at", "be",
        "been", "but", "by", "can", "could", "did", "do", "does", "for", "from", "had", "has",
        "have", "he", "her", "him", "his", "how", "i", "if", "in", "into", "is", "it", "its",
        "may", "more", "most", "no", "not", "of", "on", "or", "other", "our", "she", "should",
        "so", "some", "such", "than", "that", "the", "their", "them", "then", "there", "these",
        "they", "this", "those", "to", "up", "was", "we", "were", "what", "when", "which", "who",
        "will", "with", "would", "you", "your" }));

    /**
     * Counts each word of the input, lower-cased, leaving out common stop words.
     * @return a Map of word (String) to count (Integer)
     */
    public static Map getWordFrequency(String input) {
        Map result = new HashMap();
        if (input == null) {
            return result;
        }
        String[] words = input.toLowerCase().split("\\W+");
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (word.length() == 0 || STOP_WORDS.contains(word)) {
                continue;
            }
            Integer count = (Integer) result.get(word);
            result.put(word, new Integer(count == null ? 1 : count.intValue() + 1));
        }
        return result;
    }

    /**
     * @return the count most frequent words of the map (word to Integer count), most frequent
     *         first; equal counts in alphabetical order
     */
    public static Set getMostFrequentWords(int count, final Map wordFrequencies) {
        List words = new ArrayList(wordFrequencies.keySet());
        Collections.sort(words, new Comparator() {
            public int compare(Object o1, Object o2) {
                int c = ((Integer) wordFrequencies.get(o2)).compareTo((Integer) wordFrequencies.get(o1));
                return c != 0 ? c : ((String) o1).compareTo((String) o2);
            }
        });
        return new LinkedHashSet(words.subList(0, Math.min(count, words.size())));
    }
}
