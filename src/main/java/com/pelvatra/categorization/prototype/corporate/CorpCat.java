/*
 * Builds an in-memory lexicon of corporate names from data files, then scans a text for them and
 * scores each entity found. Names are token lists in corporateNameTable, reached from
 * theCorporateHashTable by first word; names sharing a first word are chained through
 * nextCorpWithSameFW, with the placeholder at index 0 ending each chain. findCorpNames activates
 * candidates when a first word appears, advances or drops them on later words, and passes
 * completed or nearly completed names to addScore. All tables and match state are static and
 * shared, so main loads abbreviations, then entities, then aliases, before normalizing and
 * scanning the document.
 */
package com.pelvatra.categorization.prototype.corporate;

import com.pelvatra.categorization.analytics.Equations;
import com.pelvatra.categorization.test.CorporateResultPrinter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Reader;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class CorpCat
{   
	public static PrintStream err = System.err;

	/**
	 * Maps each known word to its CorpWord; for a first word, offset is the index of the first
	 * CorpName in its chain.
	 */
	public static CorpHT theCorporateHashTable = new CorpHT();
	/**
	 * Maps ticker symbol to the full name and id of the last name added with that symbol.
	 */
	public static TickerHT theTickerTable = new TickerHT();
	/**
	 * Maps an abbreviation to its replacement word, applied both when names are stored and when
	 * documents are scanned.
	 */
	public static AbbrevHT theAbbreviationTable = new AbbrevHT();
	/**
	 * Index 0 holds an empty placeholder added by main, so a chain link of 0 can mean end of
	 * chain.
	 */
	public static Vector corporateNameTable = new Vector();
	/**
	 * Every match found during a full scan, with its token position and a relevancy of 100 or 95.
	 */
	public static Vector corpHits = new Vector();
	/**
	 * One CatScore per entity id, accumulated by addScore.
	 */
	public static Vector catScores = new Vector();
	
	/**
	 * Appends one name at the end of corporateNameTable and threads it onto the chain for its
	 * first word, after applying abbreviations to every token. Example: adding ACME CORP then ACME
	 * HOLDINGS to a table holding only the placeholder stores them at 1 and 2; ACME's CorpWord
	 * gets offset 1 and entry 1's link becomes 2. The name needs at least one token, or nextToken
	 * throws NoSuchElementException.
	 */
	private static void addName ( String name, int id, String symbol,boolean fullMatchRequirement )
	{
		// A later name with the same symbol replaces this entry, so aliases and the second form of
		// a special name overwrite the stored full name.
		theTickerTable.put( symbol, new CorpTicker( name, id ) );
		// The size before insertion is the index the new name will take.
		int nextName = corporateNameTable.size();
		
		StringTokenizer wd = new StringTokenizer ( name, " " );
		String first = wd.nextToken();
		if ( theAbbreviationTable.containsKey( first ) )
			first = (String) theAbbreviationTable.get( first );
		
		if ( theCorporateHashTable.containsKey( first ) )
		{
			CorpWord temp = (CorpWord) theCorporateHashTable.get( first );
			int next = temp.offset;
			// The word was known only as a later word, with offset 0, so it now starts its own
			// chain at this name.
			if ( temp.firstword == false )
			{
				temp.firstword = true;
				temp.offset = nextName;
			}
			else
			{
				// append the new name at the end of the chain sharing this first word
				CorpName tempName = (CorpName) corporateNameTable.elementAt( next );
				int last = next;
				// Follows links until one is 0; last ends as the index of the chain's tail.
				while ( next != 0 )
				{
					tempName = (CorpName)corporateNameTable.elementAt( next );
					last = next;
					next = tempName.nextCorpWithSameFW;
				}
				tempName.nextCorpWithSameFW = nextName;
				corporateNameTable.setElementAt( tempName, last );
			}
		}
		else
		{
			CorpWord cw = new CorpWord ( true, first, nextName );
			theCorporateHashTable.put( first, cw );
		}

		Vector otherToks = new Vector();
		otherToks.addElement(first);
		while ( wd.hasMoreTokens() )
		{
			String word = wd.nextToken();
			if ( theAbbreviationTable.containsKey( word )  )
			{
				word = (String) theAbbreviationTable.get( word );
			}
			// Later words are registered with firstword false and offset 0 so the scanner
			// recognizes them; an existing entry, first word or not, is left unchanged.
			if ( theCorporateHashTable.containsKey( word ) == false )
			{
				CorpWord temp = new CorpWord( false, word, 0 );
				theCorporateHashTable.put( word, temp );
			}
			otherToks.addElement( word );
		}
		CorpName cName = new CorpName( id, otherToks, symbol, fullMatchRequirement );
		// nextName equals the current size, so this appends.
		corporateNameTable.insertElementAt( cName, nextName );
	}
	
	/**
	 * Splits a name around its first ( and ) and stores both orders, e.g. ALPHA (BETA) INC becomes
	 * BETA ALPHA INC and ALPHA BETA INC; the extra spaces vanish because StringTokenizer skips
	 * empty tokens. A ) must follow the (, or substring throws.
	 */
	private static void addSpecialName ( String name, int id, String sym,boolean fmr )
	{
		String lastName = name.substring( 0, name.indexOf("(") );
		String firstName = name.substring( name.indexOf("(") + 1, name.indexOf(")") );
		String trailer = name.substring( name.indexOf(")") + 1 );
		addName ( firstName + " " + lastName + " " + trailer, id, sym,fmr );
		addName ( lastName + " " + firstName + " " + trailer, id, sym,fmr );
	}

	/**
	 * Adds decayFunction(mult, loc) to the existing score for id, capped at 1.0, or appends a new
	 * CatScore when the id has none. i reaches nextscore only if the loop ran out without a match,
	 * since a match breaks with i below the size. The symbol kept is the one from the first hit
	 * for that id.
	 */
	private static void addScore ( int id, String symbol, int loc, float mult )
	{
		int nextscore = catScores.size();
		int i=0;
		while ( i < catScores.size() )
		{
			CatScore temp = (CatScore)catScores.get(i);
			if ( id == temp.id )
			{
			    temp.score += Equations.decayFunction( mult, loc );
			    if (temp.score>1.0)
					temp.score=1.0f;
				catScores.set( i, temp );
				break;
			}
			i++;
		}
		
		if (i>=nextscore)						// Not found
			catScores.insertElementAt(new CatScore(id,symbol,loc,mult),nextscore);
	}
	
	private static void swapScores ( int j, int k )
	{
		Object temp = catScores.elementAt( j );
		catScores.setElementAt( catScores.elementAt( k ), j );
		catScores.setElementAt( temp, k );
	}
	
	/**
	 * Returns the index of the highest score from k to the end; on equal scores the earliest index
	 * wins because only a strictly greater score moves largeIndex.
	 */
	private static int getLargestScore( int k )
	{
		int largeIndex = k;
		for (int i = k+1; i < catScores.size(); i++) {
			CatScore s1 = (CatScore)catScores.elementAt( i );
			CatScore s2 = (CatScore)catScores.elementAt( largeIndex );
			if (s1.score > s2.score) {
				largeIndex = i;
			}
		}
		return largeIndex;
	}

	/**
	 * Sorts catScores in place into descending order by selection sort, then prints symbol, full
	 * name from theTickerTable and score. With a single score the sort loop runs zero times, as k
	 * starts at last-1.
	 */
	private static void printScores()
	{
		int last = catScores.size();
		System.out.println("\nAutomatic Categorization");
		if (last==0)
			return;
		for (int k = 0; k != last-1; k++) {
			int j = getLargestScore( k );
			swapScores( j, k );
		}
		for (int i = 0; i < last; i++) {
			CatScore s = (CatScore)catScores.get( i );
			CorpTicker ct = (CorpTicker)theTickerTable.get(s.symbol);
			System.out.println( s.symbol + "," +  ct.fullName + "," + s.score );
		}
	}

	/**
	 * Scans doc sentence by sentence and word by word, matching names token by token. With all
	 * false it returns the first match; with all true it records every match in corpHits and
	 * catScores and returns entity 0. Match state lives in the shared CorpName objects and in
	 * activeChains, and carries across sentence boundaries.
	 */
	private static CatId2Symbol findCorpNames(String doc, boolean all)
	{
		StringTokenizer stSentence = new StringTokenizer ( doc, "." );
		Vector activeChains = new Vector();
		int nActiveChains = 0;
		int nSentences = 0;
		int nToks = 0;
		Integer link = new Integer (0);
		while ( stSentence.hasMoreTokens() )
		{
			String sentence = stSentence.nextToken();
			nSentences += 1;
			StringTokenizer stWord = new StringTokenizer ( sentence, " " );
			while ( stWord.hasMoreTokens() )
			{
				String wd = stWord.nextToken();
				
				if ( theAbbreviationTable.containsKey( wd  ) )
				{
					wd = (String)theAbbreviationTable.get( wd );
				}
				
				// nToks is the 1-based position of the word across the whole document and is the
				// location passed to addScore.
				nToks += 1;
				
				// 0 means no chain started on this word; real chains never start at 0 because of
				// the placeholder.
				int currentFWFocus = 0;
				CorpWord cw;
				if ((cw = (CorpWord)theCorporateHashTable.get(wd)) != null)
				{
					wd = cw.word;
					if ( cw.firstword == true )
					{
						int focus = cw.offset;
						currentFWFocus = focus;

						link = (Integer)focus;
						// Each chain head is listed once even if its first word repeats.
						if ( activeChains.contains(link) == false )
						{
				            activeChains.addElement( link );
						    nActiveChains += 1;
						}
					    do  					// Follow Focus chain
					    {
						    CorpName cn = (CorpName) corporateNameTable.elementAt( focus );
																		// single word entity: record it or return it
						    int prev = focus;
						    focus = cn.nextCorpWithSameFW;
                            // Example: a one-token name's only token is its first word, so seeing
                            // it completes the match at position nToks.
                            if ( cn.size == 1 )
						    {
							    cn.active = false;
							    cn.progress = 0;
							    if (all == false)
								return ( new CatId2Symbol(cn.id,cn.symbol) );
							    else
							    {
								    corpHits.addElement( new CatHit ( cn.id, nToks, 100.0f ) );
								    addScore(cn.id, cn.symbol, nToks, 1.0f);
							    }
							}
						    
						    else  		// make it active 
						    {
							    // Multi-token names restart at progress 1 whenever their first
							    // word reappears, discarding any partial progress.
							    cn.progress = 1;
								cn.active = true;
							    corporateNameTable.setElementAt(cn,prev);
						    }
					    }  while ( focus != 0 );		// end of loop through entity table
					} 									// end of Focus Word
				}
				if ( nActiveChains > 0 )
				{
					// Walks backwards so removeElementAt(i) only shifts entries already visited.
					for (int i = nActiveChains-1; i >= 0; i--) {
						link = (Integer)activeChains.elementAt(i);
						int focus = link.intValue();

						if ( focus != currentFWFocus )   			// if New Focus Word ignore this round
						{
							// Records whether any name in this chain advanced on this word.
							boolean someprogress = false;
					    do  									// Follow Focus chain
					    {
						    CorpName cn = (CorpName) corporateNameTable.elementAt( focus );

							int prev = focus;
							focus = cn.nextCorpWithSameFW;
				            // Inactive names are skipped; tokens.elementAt(progress) is the next
				            // word the name expects.
				            if ( cn.active == true )
					        {
								String target = (String) cn.tokens.elementAt(cn.progress);
								if ((target.compareTo(wd)) == 0)
							{
							 if ( cn.size == cn.progress + 1 )  	// finished one entity
							 {
								 cn.active = false;
								 cn.progress = 0;
								 if (all == false)
									return ( new CatId2Symbol(cn.id,cn.symbol) );
								 else
								 {
									corpHits.addElement( new CatHit ( cn.id, nToks, 100.0f ) );
									addScore(cn.id, cn.symbol, nToks, 1.0f);
									// Leaves the chain walk, so remaining names in this chain are
									// not checked against this word; a completion does not set
									// someprogress.
									break;
								 }
						     }
						     else
							{
								cn.progress += 1;
								someprogress = true;
							}
						 }
								else											// Time to deactivate a possibility
								{
									// A name missing only its last token still counts, at 95 and
									// multiplier 0.95, unless it requires a full match. Example:
									// for ACME HOLDINGS CORP, size 3, the words ACME HOLDINGS SAID
									// leave progress 2 when SAID mismatches, and 3 equals 2+1.
									if ( cn.size == cn.progress + 1 
										 && cn.fullMatchRequirement == false )
									{
										cn.active = false;
										cn.progress = 0;
										if (all == false)
											return ( new CatId2Symbol(cn.id,cn.symbol) );
										else 
										{
											corpHits.addElement( new CatHit ( cn.id, nToks, 95.0f ) );
											addScore(cn.id, cn.symbol, nToks, .95f);
										}
									}
								
									// Any mismatch ends this attempt; the name waits for its first
									// word again.
									cn.active = false;
									cn.progress = 0;
								}
									corporateNameTable.setElementAt(cn,prev);
								}
							} while ( focus != 0 );
							if ( someprogress == false )  		// if couldn't progress, then remove from active chain list
							{
								activeChains.removeElementAt( i );
						  	nActiveChains = nActiveChains - 1;
							}
				}
			}
				}
																					// end of loop through tokens
			}
												// end of loop through sentence
		} // end of loop through doc
		// Reached when all is true or nothing matched; entity 0 tells callers there is no match.
		return ( new CatId2Symbol(0,"") );
	}

	/**
	 * Rewrites the uppercased document so splitting on periods and spaces works: tags become
	 * spaces, some abbreviations and entities are rewritten or removed, and each character of
	 * toSpace becomes a space. Periods are kept because findCorpNames splits sentences on them.
	 * Tickers in parentheses are scored as a side effect.
	 */
	private static String normalize ( String indoc )
	{
		String toSpace = "()[]{}+=*-\r\n\t,!/";
	
		// Runs first, so text inside a tag never reaches the later patterns.
		Pattern patTag = Pattern.compile( "\\<[^\\>]*\\>" );
		Matcher mTag = patTag.matcher( indoc );
		indoc = mTag.replaceAll( " " );
	
		// Keeps the periods of U.S. from splitting a sentence.
		Pattern patUS = Pattern.compile( "U\\.S\\. " );
		Matcher mUS = patUS.matcher( indoc );
		indoc = mUS.replaceAll( "US " );

		// Separates a leading O and apostrophe into a word of its own.
		Pattern patO = Pattern.compile( " O\\'" );
		Matcher mO = patO.matcher( indoc );
		indoc = mO.replaceAll( " O " );

		Pattern patO2 = Pattern.compile( " O&#146;" );
		Matcher mO2 = patO2.matcher( indoc );
		indoc = mO2.replaceAll( " O " );

		Pattern patApos = Pattern.compile( "&#146;" );
		Matcher mApos = patApos.matcher( indoc );
		indoc = mApos.replaceAll( "" );

		Pattern patNbsp = Pattern.compile( "&#160;" );
		Matcher mNbsp = patNbsp.matcher( indoc );
		indoc = mNbsp.replaceAll( "" );

		// Entity patterns are uppercase because main uppercases the document before calling.
		Pattern patNbsp2 = Pattern.compile( "&NBSP;" );
		Matcher mNbsp2 = patNbsp2.matcher( indoc );
		indoc = mNbsp2.replaceAll( "" );

		// Example: X.COM becomes X COM, so the period does not split the name across two
		// sentences.
		Pattern patDotCom = Pattern.compile( "(\\w)\\.COM" );
		Matcher mDotCom = patDotCom.matcher( indoc );
		indoc = mDotCom.replaceAll( "$1 COM" );

        // Matches text like (XCH: ABC); group 2 is looked up as a ticker and, if known, scored at
        // location 1 with multiplier 1.0. Must run before the toSpace loop removes the
        // parentheses.
        Pattern patTick = Pattern.compile( "\\((\\w+)\\:\\s*(\\w+)\\)", Pattern.MULTILINE );
        Matcher mTick = patTick.matcher( indoc );

        while ( mTick.find() )
        {
            String corp = mTick.group(1);
			String ticker = mTick.group(2);
        	CorpTicker hit = null;
			if ( (hit = (CorpTicker)theTickerTable.get( ticker )) != null )
				addScore ( hit.id, ticker, 1, 1.0f );
        }
		
		// Colons and periods are not in toSpace and survive this pass.
		for ( int i = 0; i < toSpace.length(); i++ )
		{
			char c = toSpace.charAt( i );
			while ( indoc.contains(c + "") )
			{
				indoc = indoc.replace( c, ' ' );
			}
		}
		
		return indoc;
	}
	
   /**
    * Expects a document path and a data directory holding corpentities.txt, corpabbreviations.txt
    * and corpaliases.txt. Loads the lexicon, reads and normalizes the document, scans it with all
    * true, and hands the scores and four timings to CorporateResultPrinter.
    */
   public static void main(String[] args) throws FileNotFoundException {
		
		if ( args.length < 2 )
		{
			System.err.println( "usage: prog_name TEXT_FILE DATA_DIR" );
			System.exit(1);
			return;
		}
		String fileName = args[0];
		String datadir = args[1];
		
		File CorpEntities = new File( datadir, "corpentities.txt" );
		Reader fis = new FileReader( CorpEntities );
		BufferedReader in = new BufferedReader( fis );
		
		File CorpAbbreviations = new File( datadir, "corpabbreviations.txt" );
		Reader fisAbbrev = new FileReader( CorpAbbreviations );
		BufferedReader inAbbreviation = new BufferedReader( fisAbbrev );
		
		File CorpAliases = new File( datadir, "corpaliases.txt" );
		Reader fisAlias = new FileReader( CorpAliases );
		BufferedReader inAlias = new BufferedReader( fisAlias );
		
		File Entry = new File( fileName );
		FileReader fisDoc = new FileReader( Entry );
		BufferedReader inDoc = new BufferedReader( fisDoc );
		
		if ( !CorpEntities.exists() ) {
			err.println("File corpentities.txt not found");
		}
		
		if ( !CorpAbbreviations.exists() )
		{
			err.println( "File corpabbreviations.txt not found" );
		}

		if ( !CorpAliases.exists() )
		{
			err.println( "File corpaliases.txt not found" );
		}

		
		long time = System.currentTimeMillis();
	
		// Must precede every addName so real names start at index 1 and link 0 can end a chain.
		corporateNameTable.addElement( new CorpName() );
		String line;
		try
		{
			// Abbreviations load first because addName applies them to every stored token. Each
			// line is ABBR=WORD; a line without = makes the second nextToken throw
			// NoSuchElementException.
			while ( (line = inAbbreviation.readLine()) != null )
			{
				StringTokenizer st = new StringTokenizer( line, "=" );
				String ab = st.nextToken();
				String wd = st.nextToken();
				
				theAbbreviationTable.put( ab, wd );
			}
			inAbbreviation.close();
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}
		
		try
		{
			String sCorp;
			while ( (sCorp = in.readLine() ) != null )
			{
				// Entity lines are tab-separated: numeric id, name, symbol, an ignored field, and
				// a flag whose first character 1 requires a full match.
				StringTokenizer st = new StringTokenizer( sCorp, "\t" );
				String cik = st.nextToken();
				int id;
				try
				{
					id = Integer.parseInt(cik);
				}
				catch (NumberFormatException nfe)
				{
					// Lines whose first field is not an integer, such as a header, are skipped.
					continue;
				}

				String name = st.nextToken();
				String symbol = st.nextToken();
				st.nextToken();
				String sFMR = st.nextToken();
				boolean fullMatchRequirement;
				if (sFMR.charAt(0)=='1')
				    fullMatchRequirement=true;
				else
				    fullMatchRequirement=false;
					
				if ( name.contains("(") == false )
				{
					addName( name, id, symbol, fullMatchRequirement );
				}
				else
				{
					addSpecialName( name, id, symbol, fullMatchRequirement );
				}
			}
			in.close();
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}

		try
		{
			// Aliases load last because each target is resolved against the entity lexicon already
			// built. Example: ALIAS=TARGET takes the first name matched in TARGET and stores ALIAS
			// as a full-match-only name with that id and symbol; unresolved targets are dropped.
			while ( (line = inAlias.readLine()) != null )
			{
				StringTokenizer st = new StringTokenizer( line, "=" );
                String alias = st.nextToken();
				String target = st.nextToken();

				CatId2Symbol cId2Sym = findCorpNames( target, false );
				if ( cId2Sym.entity != 0 )
					addName( alias, cId2Sym.entity, cId2Sym.symbol, true );
			}
			inAlias.close();
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}
			
		time=System.currentTimeMillis()-time;
		CorporateResultPrinter p = new CorporateResultPrinter();
		p.mLexiconLoadTime = time;

	
		String testDoc = "";
		StringBuffer sb = new StringBuffer();
		time=System.currentTimeMillis();
		try
		{
			while ( (line = inDoc.readLine() ) != null )
			{
				sb.append(line+"\n");
			}
			inDoc.close();
		}
		catch (IOException ioe)
		{
			ioe.printStackTrace();
		}
		testDoc = new String(sb);
	
		time=System.currentTimeMillis()-time;
		p.mDocumentLoadTime = time;
	
		time=System.currentTimeMillis();
		// Uppercasing precedes normalize, whose entity and .COM patterns are uppercase. The word
		// appended afterwards gives names still waiting on their last token one more word to
		// compare, so a near-complete name at the very end can still score through the partial
		// rule.
		testDoc=testDoc.toUpperCase() + " terminator";
		testDoc = normalize(testDoc);
		time=System.currentTimeMillis()-time;
		p.mNormalizationTime = time;
	
		time=System.currentTimeMillis();
		findCorpNames(testDoc, true);
		time=System.currentTimeMillis()-time;
		p.mProcessTime = time;

		// Scores are copied into the printer, which prints them to standard output and the timings
		// to standard error.
		for (int i=0; i<catScores.size(); i++) {
			CatScore s = (CatScore)catScores.get ( i );
			p.addScore(s);
		}
		p.printScores(System.out);
		p.printProcessTime(System.err);
	}
	
}
