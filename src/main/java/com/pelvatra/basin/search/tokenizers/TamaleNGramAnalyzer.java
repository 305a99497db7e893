package com.pelvatra.basin.search.tokenizers;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Set;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.LowerCaseFilter;
import org.apache.lucene.analysis.StopFilter;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.WordlistLoader;
import org.apache.lucene.analysis.standard.StandardFilter;
import org.apache.lucene.analysis.standard.StandardTokenizer;

/**
 * Analyzer for the word n-gram counts: splits the text into standard tokens, lower-cases them
 * and drops the stop words.
 */
public class TamaleNGramAnalyzer extends Analyzer {
	private Set stopSet;

	/**
	 * @param pStopWords the stop words; empty keeps every token
	 */
	public TamaleNGramAnalyzer(String[] pStopWords) {
		stopSet = StopFilter.makeStopSet(pStopWords);
	}

	/**
	 * @param pStopWords a file with one stop word a line
	 */
	public TamaleNGramAnalyzer(File pStopWords) throws IOException {
		stopSet = WordlistLoader.getWordSet(pStopWords);
	}

	public TokenStream tokenStream(String pFieldName, Reader pReader) {
		TokenStream result = new StandardTokenizer(pReader);
		result = new StandardFilter(result);
		result = new LowerCaseFilter(result);
		result = new StopFilter(result, stopSet);
		return result;
	}
}
