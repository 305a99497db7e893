package com.pelvatra.categorization.corporate;

import com.pelvatra.categorization.AscendingOrderByPosition;
import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.IExtractor;
import com.pelvatra.categorization.Toolkit;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds ticker symbols in text. Keys of mTickerMap are upper-cased tickers and values are category
 * IDs.
 */
public class TickerExtractor implements IExtractor {

	private static enum TickerPosition {
		FIRST,
		SECOND
	};

	public static String HIT_TYPE_TICKER_PATTERN = "TickerPattern";
	public static String HIT_TYPE_SIMPLE_TICKER = "SimpleTicker";

	protected Map<String,Object> mTickerMap = new HashMap<String,Object>();

	/**
	 * Parenthesized "(A : B)" form. Group 2 is used as the ticker and group 1 as the suffix, e.g.
	 * "(X: ABC)" gives ticker ABC and suffix X.
	 */
	private Pattern mTickerPattern = Pattern.compile("\\(\\s*(\\S+)\\s*\\:\\s*(\\S+)\\s*\\)");
	/**
	 * General form: the first word is used as the ticker and the text after a semicolon, space or
	 * dot as the suffix.
	 */
	private Pattern mTickerPatternGeneral = Pattern.compile("\\s*(\\w+)[; .]\\s*([\\w|\\s]+)", Pattern.MULTILINE);

	public void addCategory(Object pID, Object pData) {
		ICorporateEntity c = (ICorporateEntity) pData;

		String ticker = c.getTicker();
		ticker = ticker == null ? null : ticker.toUpperCase();
		// A duplicate ticker replaces the earlier ID. A null ticker is stored under the null key.
		mTickerMap.put(ticker, c.getID());
	}

	public void removeCategory(Object pID, Object pData) {
		ICorporateEntity c = (ICorporateEntity) pData;
		// keys are stored upper-cased by addCategory.
		String ticker = c.getTicker();
		mTickerMap.remove(ticker == null ? null : ticker.toUpperCase());
	}

	public void clearCategories() {
		mTickerMap.clear();
	}

	public void extract(Document pDocument, List<CategoryHit> pHitList)
	throws IOException {
		FileReader fr = new FileReader( pDocument.getFilteredDocument() );
		extractInternal(fr, pHitList);
	}

	protected void extractInternal(Reader pReader, List<CategoryHit> pHitList)
	throws IOException {

		BufferedReader in = new BufferedReader(pReader);
		Map<Object,CategoryHit> hitMap = new HashMap<Object,CategoryHit>();

		try {
			String lastLine = in.readLine();

			// Empty input adds no hits.
			if(lastLine == null) return; // got-cho!

			String twoLines = lastLine;
			// The first line is scanned alone, then each pair of adjacent non-blank lines, so a
			// ticker broken across a line break is still found. hitMap keeps one hit per ID across
			// the overlapping pairs.
			String currentLine = "";

			// well, what we need to do is look at every applicable line and
			// every concatenation of a line and its immediate successor.

			while(twoLines != null) {
				// some magic -- extract.
				categorizeInternal(twoLines, hitMap);

				// twoLines prepare for the get-twoLines dance!
				twoLines = null;
				currentLine = ""; // get next line.

				// Blank lines are skipped, so pairs always join non-blank lines.
				while(currentLine != null && currentLine.length() < 1) {
					currentLine = in.readLine();
					if(currentLine != null)
						currentLine = currentLine.trim();
				}

				// this is the last line.
				if(currentLine == null) break;

				twoLines = lastLine + " " + currentLine;
				lastLine = currentLine;
			}

		}
		finally {
			try { in.close(); }
			catch(IOException ioe) { /* ignore */ }
		}

		pHitList.addAll( hitMap.values() );
	}

	// splits on runs of characters other than letters, digits, underscore and dot.
	public static String[] tokenize(String pInput) {
		// Dots are kept, so "CTH.PK" stays one token. Leading separators give an empty first
		// token, which the caller skips.
		return pInput.split("[^a-zA-Z_0-9.]+");
	}

	public void simpleTickerExtraction(String pInput, List<CategoryHit> pHitList) {
		if(pInput == null || pInput.length() < 1) return;

		Map<Object,CategoryHit> hitMap = new HashMap<Object,CategoryHit>();
		// pull apart the words as defined by our tokenizer.
		String[] tokens = tokenize(pInput);

		try {
			Toolkit.getInstance().lock();

			Set<String> stopList = Toolkit.getInstance().getStopList();
			// Counts hits, not token offsets. It starts at 1 and also advances when addHit drops a
			// repeated ID.
			int i = 1;

			// process symbols.
			for(String w : tokens) {
				if(w.length() < 1) continue;

				// Upper-cased to match the map keys; the stop list is checked against the same
				// upper-cased form.
				w = w.toUpperCase();
				Object id = null;

				// The whole token is tried first. Only if it is not a known ticker is it split on
				// dots, e.g. "CTH.PK" gives "CTH" and "PK". A stop-listed whole token is not
				// split.
				if((id = mTickerMap.get(w)) != null) {
					if(!stopList.contains(w))
						addHit(HIT_TYPE_SIMPLE_TICKER, hitMap, i++, id, w);
				}
				else {
					String[] subWords = w.split("\\.");

					// search each part of this word.
					for(String subW : subWords) {
						if(subW.length() < 1) continue;

						if( (id = mTickerMap.get(subW)) != null
							 && !stopList.contains(subW) ) {
							addHit(HIT_TYPE_SIMPLE_TICKER, hitMap, i++, id, subW);
						}
					}
				}
			}
		}
		finally {
			Toolkit.getInstance().unlock();
		}

		// copy over unique hit objects.
		pHitList.addAll( hitMap.values() );
		// the hit objects need to be sorted relative to their positions.
		Collections.sort(pHitList, new AscendingOrderByPosition());
	}


	private void categorizeInternal(String pString, Map<Object,CategoryHit> pHitMap) {
		Matcher tickerMatcher = mTickerPattern.matcher(pString);
		Matcher tickerMatcher2 = mTickerPatternGeneral.matcher(pString);

		// FIRST, try the default pattern.
		categorizeInternal(pHitMap, tickerMatcher, TickerPosition.SECOND, new HashSet<String>());

		try {
			// SECOND, try the general pattern.
			Toolkit.getInstance().lock();
			categorizeInternal(pHitMap, tickerMatcher2, TickerPosition.FIRST,
			                   Toolkit.getInstance().getStopList());
		}
		finally {
			Toolkit.getInstance().unlock();
		}
	}

	private void categorizeInternal(Map<Object,CategoryHit> pHitMap, Matcher pTickerMatcher,
	                                TickerPosition pTickerPosition, Set<String> pStopList) {

		while(pTickerMatcher.find()) {
			// matcher here has found a string that looks like a ticker symbol.

			String ticker = TickerPosition.FIRST == pTickerPosition ? pTickerMatcher.group(1)
			                                                       : pTickerMatcher.group(2);
			String suffix = TickerPosition.FIRST == pTickerPosition ? pTickerMatcher.group(2)
			                                                       : pTickerMatcher.group(1);

			if(ticker == null) continue; // got-cho'

			ticker = ticker.trim();
			suffix = null == suffix ? "" : suffix.trim();

			String tickerRoot = ticker.toUpperCase(); // e.g., CTH from 'CTH.PK' or 'CTH'

			// Combined key with a space, e.g. ticker "ABC" and suffix "X" give "ABC X". Both this
			// key and the root may hit in one match.
			ticker = ticker.toUpperCase() + " " + suffix.toUpperCase();
			Object id = null;

			if( (id = mTickerMap.get(ticker)) != null
				 && !pStopList.contains(ticker) ) {
				 // ticker is valid (include space)
				addHit(HIT_TYPE_TICKER_PATTERN, pHitMap, id, ticker);
			}

			// the following would catch most common tickers.
			if( (id = mTickerMap.get(tickerRoot)) != null
				 && !pStopList.contains(tickerRoot) ) {
				 // tickerRoot is valid (w/o space)
				addHit(HIT_TYPE_TICKER_PATTERN, pHitMap, id, tickerRoot);
			}

		}
	}

	private void addHit(String pHitType, Map<Object,CategoryHit> pHitMap, Object pID, String pTicker) {
		// Pattern hits carry no position and are stored as 0.
		addHit(pHitType, pHitMap, 0, pID, pTicker);
	}

	private void addHit(String pHitType, Map<Object,CategoryHit> pHitMap, int pPosition, Object pID, String pTicker) {
		// Only the first hit per ID is kept; later tickers for the same ID are dropped.
		if(!pHitMap.containsKey(pID))
			pHitMap.put(pID, new CategoryHit(pID, 1.0f, pPosition, pHitType, new String[] {pTicker}));
	}

	public void extract(String pInput, List<CategoryHit> pHitList) throws IOException {
		extractInternal(new StringReader(pInput), pHitList);
	}

}
