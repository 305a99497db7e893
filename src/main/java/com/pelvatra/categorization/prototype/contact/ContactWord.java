/*
 * Lexicon word. When firstword is set, offset indexes its chain's first name.
 */
package com.pelvatra.categorization.prototype.contact;

class ContactWord {
	ContactWord() {
	}

	ContactWord(boolean fw, String wd, int off) {
		this.firstword = fw;
		this.word = wd;
		this.offset = off;
	}

	String word;
	boolean firstword;
	int offset;
}
