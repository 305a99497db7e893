/*
 * Finds known contact names in a text document. main loads a lexicon into shared static tables: a
 * word table whose first-word entries head chains of name records in contactNameTable. Those
 * chains are linked by table index, and index 0 is an empty sentinel that also ends each chain.
 * findContactNames scans the uppercased, normalized document token by token, advancing progress
 * kept on those records, and each completed name becomes a CatHit that is printed. The same
 * scanner resolves alias targets during loading.
 */
package com.pelvatra.categorization.prototype.contact;

import com.pelvatra.categorization.test.ContactResultPrinter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ContactCat {

	public static PrintStream p = System.err;

	public static ContactHT theContactHashTable = new ContactHT();

	public static SymbolHT theSymbolTable = new SymbolHT();

	/**
	 * A record's position is its link value, so records are only appended, never removed or moved.
	 */
	public static Vector<ContactName> contactNameTable = new Vector<ContactName>();

	public static Vector<CatHit> contactHits = new Vector<CatHit>();

	/**
	 * Appends a name record at the tail of the chain for its first token. Example: adding JOHN
	 * SMITH then JOHN DOE at indexes 1 and 2 sets the JOHN entry's offset to 1 and record 1's link
	 * to 2. The symbol's table entry is overwritten, so the last name added wins.
	 */
	private static void addName(String name, int id, String symbol) {
		theSymbolTable.put(symbol, new ContactSymbol(name, id));

		int nextName = contactNameTable.size();

		StringTokenizer wd = new StringTokenizer(name, " ");

		String first = wd.nextToken();

		if (theContactHashTable.containsKey(first)) {
			ContactWord temp = (ContactWord) theContactHashTable.get(first);
			int next = temp.offset;
			// A word seen only as a later token has no chain yet, so this name becomes its head.
			if (!temp.firstword) {
				temp.firstword = true;
				temp.offset = nextName;
			} else {
				// Eat up list for linked contact name
				int last;
				ContactName tempName = contactNameTable.elementAt(next);
				last = next;
				while ((next = tempName.nextContactWithSameFW) != 0) {
					tempName = contactNameTable.elementAt(next);
					last = next;
				}
				tempName.nextContactWithSameFW = nextName;
				contactNameTable.setElementAt(tempName, last);
			}
			theContactHashTable.put(first, temp);
		} else {
			ContactWord cw = new ContactWord(true, first, nextName);
			theContactHashTable.put(first, cw);
		}

		Vector otherToks = new Vector();
		otherToks.addElement(first);

		while (wd.hasMoreTokens()) {
			String word = wd.nextToken();
			if (theContactHashTable.containsKey(word) == false) {
				ContactWord temp = new ContactWord(false, word, 0);
				theContactHashTable.put(word, temp);
			}
			otherToks.addElement(word);
		}
		// Allocate a record, fill it in
		ContactName cName = new ContactName(id, otherToks, symbol);
		// Add record to table
		contactNameTable.insertElementAt(cName, nextName);
	}

	/**
	 * Expands a name written as Last(First)Trailer into both word orders with the same id and
	 * symbol. Example: SMITH(JOHN) JR adds JOHN SMITH  JR and SMITH JOHN  JR, and the tokenizer
	 * drops the double space. A ( without a ) throws StringIndexOutOfBoundsException.
	 */
	private static void addSpecialName(String name, int id, String sym) {
		String lastName = name.substring(0, name.indexOf("("));
		String firstName = name.substring(name.indexOf("(") + 1, name.indexOf(")"));
		String trailer = name.substring(name.indexOf(")") + 1);

		addName(firstName + " " + lastName + " " + trailer, id, sym);
		addName(lastName + " " + firstName + " " + trailer, id, sym);
	}

	/**
	 * Matches names incrementally over doc. When all is false it returns the first completed
	 * name's id and symbol, or id 0 if none completes. When all is true it adds a CatHit per
	 * completion to contactHits and returns id 0. Progress stays on the shared records between
	 * calls, and each first-word occurrence resets its chain to progress 1.
	 */
	private static CatId2Symbol findContactNames(String doc, boolean all) {
		StringTokenizer stSentence = new StringTokenizer(doc, ".");

		boolean bAgain = stSentence.hasMoreTokens();

		String wd = "";

		int ntoks = 0;

		Vector activeChains = new Vector();
		int nActiveChains = 0;

		ContactWord cw;

		boolean skipadvance = false;

		while (bAgain) {
			String sentence = stSentence.nextToken();

			// Any more sentences after this one?
			bAgain = stSentence.hasMoreTokens();

			StringTokenizer stWord = new StringTokenizer(sentence, " ");

			while (stWord.hasMoreTokens()) {
				if (skipadvance == false)
					wd = stWord.nextToken();
				else
					skipadvance = false;
				ntoks++;

				int currentFWFocus = 0;

				// if this is a firstword, add the chain to active chains list
				if ((cw = (ContactWord) theContactHashTable.get(wd)) != null) {
					// A nickname is swapped for the word it was mapped to, so comparisons below
					// use that word.
					wd = cw.word;
					if (cw.firstword) {
						int focus = cw.offset;
						currentFWFocus = focus;
						Integer link = new Integer(focus);
						if (activeChains.contains(link) == false) {
							activeChains.addElement(link);
							nActiveChains++;
						}

						ContactName cn;
						do {
							cn = contactNameTable.elementAt(focus);
							int prev = focus;
							focus = cn.nextContactWithSameFW;
							if (cn.size == 1) {
								cn.progress = 0;
								cn.active = false;
								if (all == false) {
									return new CatId2Symbol(cn.id, cn.symbol);
								} else {
									contactHits.addElement(new CatHit(cn.getName(), cn.id, ntoks, 100.0F));
								}
							} else {
								cn.active = true;
								cn.progress = 1;
								contactNameTable.setElementAt(cn, prev);
							}
						} while (focus != 0);
					} // If FW
				} // If in table

				// Now advance any active chains

				if (nActiveChains > 0) {
					for (int i = nActiveChains - 1; i >= 0; i--) {
						Integer link = (Integer) activeChains.elementAt(i);
						int focus = link.intValue();
						// Skip the chain this word just started, or its first word would be
						// compared against the second token.
						if (focus != currentFWFocus) {
							boolean freepass, someprogress = false;
							do {
								ContactName cn = contactNameTable.elementAt(focus);
								int prev = focus;
								focus = cn.nextContactWithSameFW;
								if (cn.active) {
									String target = (String) cn.tokens.elementAt(cn.progress);
									// Matches exactly, or by first letter when either side is one
									// letter, so J matches JOHN and JOHN matches J.
									if (target.compareTo(wd) == 0
											|| (((wd.length() == 1) || (target.length() == 1))
													&& (wd.charAt(0) == target.charAt(0)))) {
										if (cn.size == cn.progress + 1) {
											cn.active = false;
											cn.progress = 0;
											if (all) {
												contactHits.addElement(new CatHit(cn.getName(), cn.id, ntoks, 100.0F));
											} else
												return new CatId2Symbol(cn.id, cn.symbol);
										} else {
											cn.progress++;
											someprogress = true;
										}
									} else {
										if (((wd.length() == 1) || (target.length() == 1))
												&& (wd.charAt(0) == target.charAt(0))) {
											cn.progress++;
											someprogress = true;
										} else {
											// On a non-matching word, a two-word name stays active
											// at its progress, but this does not count as
											// progress.
											if (cn.size == 2) // Initial /
																// Surname?
												freepass = true;
											else if (wd.length() > 1 && target.length() == 1
													&& cn.progress + 1 < cn.size) {
												// Expected word is an initial
												skipadvance = true;
												cn.progress++;
												someprogress = true;
											} else {
												freepass = false;
												cn.active = false;
												cn.progress = 0;
											}
										}
									} // else 3
								} // if active
								contactNameTable.setElementAt(cn, prev);

							} while (focus != 0);

							// A chain in which no name advanced is dropped from activeChains.
							if (!someprogress) {
								activeChains.removeElementAt(i);
								nActiveChains--;
							} // inactive
						} // if focus
					} // for each active chain
				} // if nAc>0
			} // While tokens
		} // while sentence
		return new CatId2Symbol(0, "");
	}

	/**
	 * Turns tags into spaces, rewrites U.S. plus a space to US and a space-preceded O' to O, then
	 * turns each toSpace character into a space. Example: <B>O'NEIL, U.S. AIDE</B> becomes ' ONEIL
	 * US AIDE ', and the tag's space is what lets O' match.
	 */
	private static String normalize(String indoc) {
		// replace any or all of the following tokens with " "
		String toSpace = "()[]{}+-*\r\n\t,:;\\.";
		Pattern patTag = Pattern.compile("<[^>]*>");
		Matcher mTag = patTag.matcher(indoc);
		indoc = mTag.replaceAll(" ");

		Pattern patUS = Pattern.compile("U\\.S\\. ");
		Matcher mUS = patUS.matcher(indoc);
		indoc = mUS.replaceAll("US ");

		Pattern patO = Pattern.compile(" O'");
		Matcher mO = patO.matcher(indoc);
		indoc = mO.replaceAll(" O");

		for (int i = 0; i < toSpace.length(); i++) {

			char c = toSpace.charAt(i);

			while (indoc.contains("" + c)) {
				indoc = indoc.replace(c, ' ');
			} // end while this character
		} // end for c
		return indoc;
	}

	/**
	 * Loads entities, then nicknames, then aliases, and only then scans the document. Nicknames
	 * need entity words in the table, and aliases resolve against everything loaded before them.
	 */
	public static void main(String[] args) throws FileNotFoundException {
		if (args.length < 2) {
			System.err.println("usage: prog_name TEXT_FILE DATA_DIR");
			System.exit(1);
			return;
		}
		
		// read names from file
		String line;
		String fileName = args[0];
		String datadir = args[1];

		File ContactEntities = new File(datadir, "contactentities.txt");
		Reader fis = new FileReader(ContactEntities);
		BufferedReader in = new BufferedReader(fis);

		File ContactNicknames = new File(datadir, "contactnicknames.txt");
		Reader fisNickname = new FileReader(ContactNicknames);
		BufferedReader inNickname = new BufferedReader(fisNickname);

		File ContactAliases = new File(datadir, "contactaliases.txt");
		Reader fisAlias = new FileReader(ContactAliases);
		BufferedReader inAlias = new BufferedReader(fisAlias);

		File Entry = new File(fileName);
		Reader fisDoc = new FileReader(Entry);
		BufferedReader inDoc = new BufferedReader(fisDoc);

		if (!ContactEntities.exists())
			p.println("File contactentities.txt not found");

		if (!ContactNicknames.exists())
			p.println("File contactnicknames.txt not found");

		if (!ContactAliases.exists())
			p.println("File contactaliases.txt not found");

		p.println("Starting to load lexicon");

		@SuppressWarnings("unused")
		long totalTime = System.currentTimeMillis();
		// Put an empty name at zero to prevent scanner from pointing to 0
		contactNameTable.addElement(new ContactName());
		try {
			String sContact;

			// Lines are tab-separated id, name and symbol. A non-numeric id skips the line, and
			// fewer than three fields throws NoSuchElementException.
			while ((sContact = in.readLine()) != null) {
				// Now, have conditional processing of "titles"

				StringTokenizer st = new StringTokenizer(sContact, "\t");
				String sID = st.nextToken();
				int id;
				try {
					id = Integer.parseInt(sID);
				} catch (NumberFormatException nfe) {
					continue;
				}
				String name = st.nextToken();
				String symbol = st.nextToken();

				if (name.contains("("))
					addSpecialName(name, id, symbol);
				else
					addName(name, id, symbol);

			}
		} catch (IOException ioe) {
			ioe.printStackTrace();

		}

		try {
			while ((line = inNickname.readLine()) != null) {
				// Lines are nickname=word, and the nickname is bound to the same ContactWord
				// object, so it shares that word's chain. Unknown words are skipped.
				StringTokenizer st = new StringTokenizer(line, "=");
				String nn = st.nextToken();
				String wd = st.nextToken();
				if (!theContactHashTable.containsKey(wd))
					continue;
				ContactWord cw = (ContactWord) theContactHashTable.get(wd);
				theContactHashTable.put(nn, cw);

			}
		} catch (IOException ioe) {
			ioe.printStackTrace();

		}

		try {
			while ((line = inAlias.readLine()) != null) {
				StringTokenizer st = new StringTokenizer(line, "=");
				String alias = st.nextToken();
				String target = st.nextToken();

				// The target is used as written, without uppercasing or normalize, and id 0 means
				// no match, so the alias is dropped.
				CatId2Symbol cId2Sym = findContactNames(target, false);
				if (cId2Sym.entity != 0)
				{
				int id = cId2Sym.entity;
				String symbol = cId2Sym.symbol;
				addName(alias, id, symbol);
				}
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();

		}
		
		String testDoc ="";
        try {
			while((line = inDoc.readLine())!= null) {
				testDoc += line+" ";
			}
		} catch (IOException ioe) {
			ioe.printStackTrace();

		}
		// Uppercasing precedes the appended token, so that token stays lowercase. Hashtable keys
		// are case-sensitive, so only uppercase lexicon words can match the document.
		testDoc=testDoc.toUpperCase()+" terminator";
		
		testDoc=normalize(testDoc);
		
		findContactNames(testDoc, true);
		
		ContactResultPrinter crp = new ContactResultPrinter();
		Iterator iter = contactHits.iterator();
		while (iter.hasNext()) {
			CatHit h = (CatHit) iter.next();
			crp.addScore(h);
		}
		crp.printScore(System.out);
	} // end main
} // end class
