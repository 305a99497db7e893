/*
 * Holds the state of one extraction run, shared between NameExtractor and Name.match: the reader,
 * the current token and its count, the active lists and the caller's hit list.
 */
package com.pelvatra.categorization.extractor;

import com.pelvatra.categorization.CategoryHit;

import java.util.List;

public class WorkBoard {
	public NameList mAlreadyProcessedNameList;
	public TokenReader mTokenReader;
	public String mWord;
	public List<NameList> mActiveNameLists;
	public List<CategoryHit> mHitList;	
	public int mNumTokens = 0;
	public boolean mbSkipAdvance = false;
	
	/**
	 * Records the name's entity ID, confidence, zero-based start position and matched tokens; it
	 * must be called before reset, which clears those.
	 */
	public void addHit(Name pName, float pConfidence, String pMatchType) {
		mHitList.add(new CategoryHit(pName.getID(), 
				pConfidence, pName.getPosition(), pMatchType, pName.getMatchedTokens()));
	}
}
