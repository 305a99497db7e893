/*
 * Finds multi-word entity names in text by streaming its tokens through an index of names keyed by
 * their normalized first word. Each extract call builds a fresh WorkBoard and reads tokens one at
 * a time. For each token, checkFirstWord starts or advances the names whose first word equals that
 * token. processActiveNameLists then advances names already in progress in other lists. Hits go
 * into the caller's list. Match progress lives in the indexed Name objects themselves, so it
 * persists in the index between calls.
 */
package com.pelvatra.categorization.extractor;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.IExtractor;
import com.pelvatra.categorization.IWordNormalizer;
import com.pelvatra.categorization.Toolkit;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 *         TODO: optimize this class as much as possible
 */
public class NameExtractor implements IExtractor {
	/**
	 * Maps a normalized first token to every indexed Name that starts with it. removeCategory
	 * drops keys whose list becomes empty.
	 */
	private HashMap<String, NameList> mFirstWordTable;
	private String mNormalizerName;

	public NameExtractor(String pNormalizerName) {
		mFirstWordTable = new HashMap<String, NameList>();
		mNormalizerName = pNormalizerName;
	}

	protected String normalizeWord(String pWord) {
		IWordNormalizer wordNormalizer = Toolkit.getInstance().getWordNormalizer();
		pWord = wordNormalizer.normalize(pWord);
		return  pWord;
	}
	
	@Override	
	public void removeCategory(Object pID, Object pData) {
		// Both the key set and each list are copied because entries are removed while iterating,
		// and removing from the live collections inside a for-each would throw
		// ConcurrentModificationException.
		List<String> keySet = new LinkedList<String>(mFirstWordTable.keySet());
		for (String key : keySet) {
			NameList nameList = mFirstWordTable.get(key);			
			if (nameList == null) {
				// shouldn't happen
				continue;
			}
			NameList l = nameList.copy();
			for (Name n : l) {
				// Matches on entity ID alone, so every name registered under that ID is removed,
				// whatever first word it is keyed by.
				if (n.getID().equals(pID)) {
					boolean bResult = nameList.remove(n);
					if (!bResult) {
						System.err.println("doh");						
					}
				}
			}
			if (nameList.size() < 1) {
				mFirstWordTable.remove(key);
			}
		}
	}
	
	@Override
	public void addCategory(Object pID, Object pData) {
		// The Name takes its ID from the entity's getID, not from pID. A null or empty name yields
		// no tokens, so getFirstWord throws IndexOutOfBoundsException.
		INamedEntity ne = (INamedEntity) pData;
		Name n = new Name(ne, mNormalizerName);
		String firstWord = n.getFirstWord();
		// Document tokens pass through the same word normalizer in TokenReader, so the key must be
		// normalized the same way to be found.
		firstWord = normalizeWord(firstWord);
		if (mFirstWordTable.containsKey(firstWord)) {
			NameList l = mFirstWordTable.get(firstWord);
			l.add(n);
		} else {
			NameList l = new NameList();
			l.add(n);
			mFirstWordTable.put(firstWord, l);
		}
	}

	@Override
	public void clearCategories() {
		mFirstWordTable.clear();
	}

	@Override
	public void extract(Document pDocument, List<CategoryHit> pHitList) throws IOException {
		// IMPORTANT: the normalizer has to be the same used in the
		// tokenreader when we instantiated the name objects so that
		// forces match
		TokenReader tr = new TokenReader(pDocument.getNormalizedDocument(), true);
		// The true flag makes the reader end with one extra terminator token, which gives names
		// still in progress one more match call. For example, a near match on the last word of the
		// text still gets reported.
		WorkBoard wb = new WorkBoard();
		wb.mTokenReader = tr;
		wb.mHitList = pHitList;
		wb.mActiveNameLists = new LinkedList<NameList>();
		extract(wb);
	}
	
	@Override
	public void extract(String pInput, List<CategoryHit> pHitList) throws IOException {
		WorkBoard wb = new WorkBoard();
		wb.mTokenReader = new TokenReader(pInput, true);
		wb.mHitList = pHitList;
		wb.mActiveNameLists = new LinkedList<NameList>();
		extract(wb);
	}

	protected void checkFirstWord(WorkBoard pWorkBoard) {
		NameList nameList = null;
		// Every name in the list is matched, including ones already part-way through, which
		// compare this token against their next word. For example, "new york" keyed by "new" moves
		// to progress 1 on "new", while a one-word name reaches FullMatch at once and is reported
		// with confidence 1.
		if ((nameList = mFirstWordTable.get(pWorkBoard.mWord)) != null) {
			// save this so we don't reprocess it later on
			pWorkBoard.mAlreadyProcessedNameList = nameList;
			if (!pWorkBoard.mActiveNameLists.contains(nameList)) {
				pWorkBoard.mActiveNameLists.add(nameList);
			}
			for (Name name : nameList) {
				switch (name.match(pWorkBoard)) {
				case GettingWarmer:
					break;
				case NearMatch:
					break;
				case FullMatch:
					pWorkBoard.addHit(name, 1f, MatchResult.FullMatch.toString());
					name.reset();
					break;
				case Mismatch:
					break;
				}
			}
		}
	}

	protected void processActiveNameLists(WorkBoard pWorkBoard) {
		if (pWorkBoard.mActiveNameLists.size() > 0) {
			// Iterates a copy because lists are removed from mActiveNameLists inside the loop.
			List<NameList> copy = new LinkedList<NameList>(pWorkBoard.mActiveNameLists);
			for (NameList nameList : copy) {
				// A list already handled by checkFirstWord for this token is skipped, so no name
				// advances twice on one token.
				if (nameList == pWorkBoard.mAlreadyProcessedNameList) {
					// we've already processed the first word on this namelilst
					// so we skip it now
					continue;
				}
				boolean bSomeProgress = false;
				for (Name name : nameList) {
					// Only names that matched at least one token advance here; the others wait for
					// their first word in checkFirstWord.
					if (!name.isActive()) {
						continue;
					}
					switch (name.match(pWorkBoard)) {
					case GettingWarmer:
						bSomeProgress = true;
						break;
					// A name that does not require a full match missed only on its last word, e.g.
					// at progress 2 of 3 tokens, so it is reported at 0.95.
					case NearMatch:
						pWorkBoard.addHit(name, 0.95f, MatchResult.NearMatch.toString());
						name.reset();
						break;
					case FullMatch:
						pWorkBoard.addHit(name, 1f, MatchResult.FullMatch.toString());
						name.reset();
						break;
					case Mismatch:
						name.reset();
						break;
					}
				}
				// A list stays active only while some name in it gained a token this round; lists
				// whose names all hit, missed or were idle are dropped.
				if (!bSomeProgress) {
					// remove it from the active list
					pWorkBoard.mActiveNameLists.remove(nameList);
				}
			}
		}
	}

	protected void extract(WorkBoard pWorkBoard) throws IOException {
		String token = null;
		while ((token = pWorkBoard.mTokenReader.readToken()) != null) {
			// Cleared on every token so the skip in processActiveNameLists covers only the list
			// found for this exact token. mNumTokens is incremented before matching, so Name
			// records mNumTokens - 1, the zero-based index of a name's first token.
			pWorkBoard.mAlreadyProcessedNameList = null;
			pWorkBoard.mWord = token;
			pWorkBoard.mNumTokens++;
			checkFirstWord(pWorkBoard);
			processActiveNameLists(pWorkBoard);
		}
	}

	/**
	 * Returns the first name whose progress is still above zero, or null, which shows partial
	 * matches left over after extract.
	 */
	public Name hasActiveName() {
		Collection<NameList> v = mFirstWordTable.values();
		for (NameList nl : v) {
			for (Name n : nl) {
				if (n.isActive()) {
					return n;
				}
			}
		}
		return null;
	}

	public int numNames() {
		int size = 0;
		Collection<NameList> v = mFirstWordTable.values();
		for (NameList nl : v) {
			size += nl.size();
		}
		return size;
	}
}
