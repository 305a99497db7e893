package com.pelvatra.categorization.extractor;

import com.pelvatra.categorization.INormalizer;
import com.pelvatra.categorization.Toolkit;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds the progress of matching one entity's tokens against consecutive document tokens. The
 * state stays in the instance until reset is called.
 */
public class Name {
	protected INamedEntity mNamedEntity;
	/** number of terms matched so far */
	protected byte mProgress = 0;
	protected List<String> mTokens; // TODO use array here
	/** tokens seen while matching this name */
	protected List<String> mMatchedTokens;
	protected int mPosition = 0;

	public Name(INamedEntity pNamedEntity, String pNormalizerName) {
		mNamedEntity = pNamedEntity;
		// Tokens come from the named normalizer, so document tokens must be normalized the same
		// way to compare equal.
		mTokens = createTokens(mNamedEntity.getName(), pNormalizerName);
		mMatchedTokens = new LinkedList<String>();
	}

	/**
	 * A null name yields an empty list. A read failure returns the tokens read so far.
	 */
	private static List<String> createTokens(String pName, String pNormalizerName) {
		if (pName == null) {
			return new LinkedList<String>();
		}
		INormalizer norm = Toolkit.getInstance().getNormalizer(pNormalizerName);
		pName = norm.normalize(pName);
		List<String> l = new LinkedList<String>();
		TokenReader reader = new TokenReader(pName);
		try {
			String t = null;
			while ((t = reader.readToken()) != null) {
				l.add(t);
			}
		} catch (IOException ioe) {
			return l;
		} finally {
			reader.close();
		}
		return l;
	}

	/**
	 * Throws when the name produced no tokens, for example a null name.
	 */
	public String getFirstWord() {
		return mTokens.get(0);
	}

	/** returns the current state of the matching */
	protected MatchResult matchInternal(WorkBoard pWorkBoard) {
		// An empty token list counts as already fully matched.
		if (mProgress >= mTokens.size()) {
			return MatchResult.FullMatch;
		}
		// Progress indexes the next expected token. For "john smith", after matching "john" it is
		// 1 and the target is "smith".
		String targetWord = mTokens.get(mProgress);
		if (targetWord.equals(pWorkBoard.mWord)) {
			// mNumTokens was already incremented for this word, so subtracting 1 gives its
			// zero-based index in the document.
			if (mProgress == 0) {
				// save the position of the name relative to
				// the document that contains it
				mPosition = pWorkBoard.mNumTokens - 1;
			}
			mProgress++;
			if (mProgress == mTokens.size()) {
				return MatchResult.FullMatch;
			}
			return MatchResult.GettingWarmer;
		}
		// Only the last token may differ. For example, "john" followed by "smyth" gives NearMatch
		// unless a full match is required.
		if (mProgress == mTokens.size() - 1) {
			// we could be a match if the names are similar
			if (!mNamedEntity.fullMatchRequired()) {
				return MatchResult.NearMatch;
			}
		}
		return MatchResult.Mismatch;
	}

	public MatchResult match(WorkBoard pWorkBoard) {
		// Every word passed in is recorded, including one that breaks the match, until reset.
		mMatchedTokens.add(pWorkBoard.mWord);
		return matchInternal(pWorkBoard);
	}

	@Override
	public boolean equals(Object pObj) {
		if (pObj == null) {
			return false;
		}
		if (!(pObj instanceof Name)) {
			return false;
		}
		Name theOther = (Name) pObj;
		// Names are equal when both the entity ID and the entity name are equal. NameList.remove
		// relies on this.
		return mNamedEntity.getID().equals(theOther.mNamedEntity.getID())
				&& mNamedEntity.getName().equals(theOther.mNamedEntity.getName());
	}

	public Object getID() {
		return mNamedEntity.getID();
	}

	/**
	 * Active from the first matched token until reset.
	 */
	public boolean isActive() {
		return mProgress > 0;
	}

	/** returns how many tokens comprised this name */
	public int getSize() {
		return mTokens.size();
	}

	public String getTokenAt(int pIndex) {
		return mTokens.get(pIndex);
	}

	/**
	 * Call after each hit or mismatch, otherwise the next occurrence continues from the old
	 * progress.
	 */
	public void reset() {
		mMatchedTokens.clear();
		mProgress = 0;
		mPosition = 0;
	}

	public byte getProgress() {
		return mProgress;
	}

	public String[] getMatchedTokens() {
		return mMatchedTokens.toArray(new String[] {});
	}

	/** returns the position of the token relative to the document when the category was found */
	public int getPosition() {
		return mPosition;
	}
}
