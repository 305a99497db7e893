/*
 * Scores word pairs in a text file by how often they occur together compared with how often each
 * word occurs alone. generate reads the file twice through TamaleNGramAnalyzer: first with the
 * stop-word file, to count single words, then with an empty stop list, to pair the tokens. Stop
 * words from the file and words shorter than 3 characters are then filtered out of the pairs by
 * hand. The three result lists are sorted highest first and stay null until generate completes.
 */
package com.pelvatra.basin.search.tokenizers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;

/**
 * Class to find Collocations for Bigrams
 */

public class BigramCollocationFinder {
	/**
	 * All three lists are null until generate has run; the getters return them as they are.
	 */
	private List<Counter> bigramFrequencies = null;
	private List<Counter> collocationsList = null;
	private List<Counter> wordFrequenciesList = null;
	
	public BigramCollocationFinder() {
	}
	
	/**
	 * Counts the word frequencies and the bigram frequencies of the text
	 * and scores each bigram as its count divided by the product of the
	 * counts of its two words.
	 * 
	 * @throws Exception
	 */
	public void generate(File pTextToSearch,
						 File pStopWords) throws Exception {
		
		Analyzer analyzer = new TamaleNGramAnalyzer(pStopWords);
		
		FileReader textReader = new FileReader(pTextToSearch);
		TokenStream tokenstream = analyzer.tokenStream("contents", textReader);
		
		Token token = null;
		
		/* Set (NO DUPES) of Words from Corpus. Distinct List */
		Map<String, Counter> wordFrequenciesDict = new HashMap<String,Counter>(); 
		
		// The first time a word is seen it gets a Counter that already holds 1.0; each later time
		// only increments it.
		while(null != (token = tokenstream.next())) {
			String termText = token.termText();
			if(!wordFrequenciesDict.containsKey(termText)) {
				Counter c = new Counter(termText);
				wordFrequenciesDict.put(termText, c);
			} else {
				Counter cnt = wordFrequenciesDict.get(termText);
				cnt.increment();
			}
		}
		
		tokenstream.close();
		textReader.close();
		
		/* WordFrequencies */
		wordFrequenciesList = new LinkedList<Counter>(wordFrequenciesDict.values());
		// Counter orders in reverse, so this sort puts the most frequent words first.
		Collections.sort( wordFrequenciesList );
		
		/* Build the Stop Word List
		 */
		Map<String,String> stopWordsDict = new HashMap<String,String>();
		// Each line of the stop-word file is taken as one exact stop word, including any
		// surrounding whitespace.
		BufferedReader in = new BufferedReader(new FileReader(pStopWords));
		String line = null;
		while(null != (line = in.readLine())) {
			stopWordsDict.put(line, line);
		}
		in.close();
		
		// The second pass keeps every token, and the stop-word check against stopWordsDict below
		// decides which pairs are kept.
		analyzer = new TamaleNGramAnalyzer(new String[]{});
		textReader = new FileReader(pTextToSearch);
		tokenstream = analyzer.tokenStream("contents", textReader);
		
		Token token1 = null;
		Token token2 = null;
		
		Map<String, Counter> bigramFrequencyDict = new HashMap<String,Counter>();

		// Each pass of the loop takes two tokens, so pairs do not overlap: tokens a b c d give "a
		// b" and "c d" but never "b c", and an odd last token is dropped.
		while ( (null != ( token1 = tokenstream.next()))
				&& (null != (token2 = tokenstream.next()))) {
			String termText1 = token1.termText();
			String termText2 = token2.termText();
			String combo = termText1+" "+termText2;
			
			// A pair is counted only when both words have at least 3 characters and neither is in
			// the stop-word set.
			if ((termText1.length() >= 3) && (termText2.length() >= 3)) {
				/* Filter meaningless Tokens */
				if(stopWordsDict.containsKey(termText1)
					|| stopWordsDict.containsKey(termText2))
					continue;
				if(!bigramFrequencyDict.containsKey(combo)){
					/* Pair */
					Counter c = new Counter(termText1, termText2);
					bigramFrequencyDict.put(combo, c);
				} else {
					Counter cnt = bigramFrequencyDict.get(combo);
					cnt.increment();
				}
			}
		}
		
		tokenstream.close();
		textReader.close();
		
		/* Term Frequencies */
		bigramFrequencies = new LinkedList<Counter>(bigramFrequencyDict.values());
		Collections.sort( bigramFrequencies );
		
		collocationsList = new LinkedList<Counter>();

		/* Run MLE and Co-Occ for Collocations */
		for( Counter counter  : bigramFrequencies ) {
			// Single-word counts come from the first pass, not from the token stream that built
			// the pairs.
			Counter counter1 = wordFrequenciesDict.get(counter.getToken1());
			Counter counter2 = wordFrequenciesDict.get(counter.getToken2());
			
			double w1 = counter1.getCounter();
			double w2 = counter2.getCounter();

			Counter collocation = new Counter(counter.getToken1(),
												counter.getToken2());
			
			// For example, a pair seen 2 times whose words occur 4 and 5 times scores 2 / (4 * 5)
			// = 0.1.
			double result = counter.getCounter() / (w1*w2);
			collocation.setCounter(result);
			collocationsList.add(collocation);
		}
		Collections.sort( collocationsList ); 
	}
	
	/**
	 * @return Returns the bigramFrequencies.
	 */
	public List<Counter> getBigramFrequencies() {
		return bigramFrequencies;
	}
	
	/**
	 * @return Returns the collocationsList.
	 */
	public List<Counter> getCollocationsList() {
		return collocationsList;
	}
	
	/**
	 * @return Returns the wordFrequenciesList.
	 */
	public List<Counter> getWordFrequenciesList() {
		return wordFrequenciesList;
	}
}
