/*
 * Command-line tool that loads category data from the file given with -f and fills the shared
 * Toolkit with it. It first registers the normalizer, extractors, categorizer, extraction routines
 * and filters, then loads abbreviations, stop tickers, FMR overrides and corporate entities. Each
 * input file, from the remaining arguments or typed at a prompt, goes through ExtractionRoutine
 * and then Categorizer. The ranked scores are printed and written to a .cat file named from the
 * input and the data's server id. The constructor's order matters: the Toolkit must be set up
 * before loading, and corporates come last.
 */
package com.pelvatra.categorization.driver;

import com.pelvatra.basin.encoding.TSSAbbreviation;
import com.pelvatra.basin.encoding.TSSAbbreviationList;
import com.pelvatra.basin.encoding.TSSAlias;
import com.pelvatra.basin.encoding.TSSCorporate;
import com.pelvatra.basin.encoding.TSSCorporateCategoryData;
import com.pelvatra.basin.encoding.TSSCorporateList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityDetails;
import com.pelvatra.basin.encoding.TSSFMROverride;
import com.pelvatra.basin.encoding.TSSFMROverrideList;
import com.pelvatra.basin.encoding.TSSStopList;
import com.pelvatra.basin.encoding.TSSStopTicker;
import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.CategoryScore;
import com.pelvatra.categorization.CorporateEntity;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.ICategorizer;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.IExtractor;
import com.pelvatra.categorization.IFilter;
import com.pelvatra.categorization.INormalizer;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.TextFilter;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.Categorizer;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.corporate.IFMRCalculator;
import com.pelvatra.categorization.corporate.Normalizer;
import com.pelvatra.categorization.corporate.SimpleTickerExtractionRoutine;
import com.pelvatra.categorization.corporate.TickerExtractor;
import com.pelvatra.categorization.extractor.INamedEntity;
import com.pelvatra.categorization.extractor.NameExtractor;

import gnu.getopt.Getopt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class Driver {

	/**
	 * Server id from the data file; used only as the suffix of output file names.
	 */
	private String mServerID;

	public Driver(String pDataFilePath) throws Exception {
		// load categorization data.
		FileReader reader = new FileReader(pDataFilePath);
		TSSCorporateCategoryData data;
		// The reader is closed in finally even when unmarshalling throws.
		try {
			data = TSSCorporateCategoryData.unmarshal(reader);
		}
		finally {
			reader.close();
		}
		mServerID = data.getServerID();

		// Must precede the loads, which write into Toolkit tables and fetch the extractors and
		// calculator registered here.
		initializeToolkit();

		// in the following methods, data was extracted from the marshalled object.
		// toolkit statuses are pushed down to categorization from TSS.
		loadAbbreviations(data);
		loadStopList(data);
		// Overrides and the calculator must be ready before addCategories, because calculateFMR
		// consults both for every corporate.
		loadFMROverride(data);
		loadFMRCalculator(data);

		// must be called last, order sensitive!
		addCategories(data);
	}

	public static void initializeToolkit() {
		// initialize the toolkit, which is shared by extractors and categorizers.
		Toolkit.initialize(); // important!

		// setup normalizers
		HashMap<String,INormalizer> normalizers = Toolkit.getInstance().getNormalizers();
		// Everything is keyed by class name; SimpleTickerExtractionRoutine, addCategories and
		// categorize fetch objects by these same keys.
		normalizers.put( Normalizer.class.getName(), new Normalizer() );

		// setup extractors
		HashMap<String,IExtractor> extractors = Toolkit.getInstance().getExtractors();
		extractors.put( TickerExtractor.class.getName(), new TickerExtractor() );
		// NameExtractor gets the normalizer's registry key, not the instance.
		extractors.put( NameExtractor.class.getName(), new NameExtractor(Normalizer.class.getName()) );

		// setup categorizers
		HashMap<String,ICategorizer> categorizers = Toolkit.getInstance().getCategorizers();
		categorizers.put( Categorizer.class.getName(), new Categorizer() );

		// setup extraction routines
		HashMap<String,IExtractionRoutine> routines = Toolkit.getInstance().getExtractionRoutines();
		routines.put( ExtractionRoutine.class.getName(), new ExtractionRoutine() );
		routines.put( SimpleTickerExtractionRoutine.class.getName(), new SimpleTickerExtractionRoutine() );

		// default filters
		addFilters();
	}

	private static void addFilters() {
		HashMap<String,IFilter> filters = Toolkit.getInstance().getFilters();
		// Cleared first so repeated calls replace the five extension filters instead of adding to
		// them.
		filters.clear(); // clear what's already there.

		String ext = "xls";
		filters.put(ext, new TextFilter(ext));

		ext = "html";
		filters.put(ext, new TextFilter(ext));

		ext = "doc";
		filters.put(ext, new TextFilter(ext));

		ext = "ppt";
		filters.put(ext, new TextFilter(ext));

		ext = "rtf";
		filters.put(ext, new TextFilter(ext));
	}

	/**
	 * An override entry for the exact name wins; otherwise the calculator decides. A null name or
	 * missing calculator leaves the flag unchanged. For example, an override of false sets false
	 * and skips the calculator.
	 */
	public static void calculateFMR(CorporateEntity pCorporate) {
		// get name
		String name = pCorporate.getName();
		if(name == null) return;

		// lookup FMR override information
		Boolean b = Toolkit.getInstance().lookupFMROverrideTable(name);
		if(b != null) {
			pCorporate.setFullMatchRequired(b);
			return;
		}

		// else we calculate FMR
		IFMRCalculator fmrCalculator = Toolkit.getInstance().getFMRCalculator();
		if(fmrCalculator == null) return;

		boolean bFMR = fmrCalculator.requireFullMatch(name);
		pCorporate.setFullMatchRequired(bFMR);
	}


	private void addCategories(TSSCorporateCategoryData data)
	{
		// get the embedded corporate list.
		TSSCorporateList corporates = data.getTSSCorporateList();
		List l = corporates.getTSSCorporateAsReference();

		NameExtractor ne = (NameExtractor) Toolkit.getInstance().getExtractor(NameExtractor.class.getName());

		// The list is raw, so each element is cast to TSSCorporate.
		for(Iterator i = l.iterator(); i.hasNext(); ) {
			TSSCorporate tssc = (TSSCorporate) i.next();
			// each corporate has one TSSEntity tag
			TSSEntity e = tssc.getTSSEntity();

			// add the corporate object
			CorporateEntity c = new CorporateEntity(e);

			// FMR is a calculation based on name.
			calculateFMR(c);

			// FMR is set before the entity is added, so the stored category data carries the flag.
			try {
				Toolkit.getInstance().addCategory(c.getID(), c);
			}
			catch(Exception ex) {
				// Errors are printed and the loop goes on; this corporate's aliases are still
				// registered below.
				System.err.println("error: " + ex);
			}

			// each corporate has one TSSEntityDetails tag
			TSSEntityDetails d = tssc.getTSSEntityDetails();

			// this list holds all aliases in TSS
			List aliases = d.getTSSAliasAsReference();

			for(Iterator j = aliases.iterator(); j.hasNext(); ) {
				TSSAlias tssa = (TSSAlias) j.next();

				String alias = tssa.getAliasName();
				// Aliases go only to the NameExtractor, not to Toolkit.addCategory.
				INamedEntity aliasName = c.createAlias(alias);

				// add all alias to the name extractor
				try {
					ne.addCategory(aliasName.getID(), aliasName);
				}
				catch(Exception ex) {
					System.err.println("error: " + ex);
				}
			}

		}
	}

	private void loadFMRCalculator(TSSCorporateCategoryData data) {
		Toolkit.getInstance().getFMRCalculator().initialize();
	}

	private void loadFMROverride(TSSCorporateCategoryData data) {
		// get embedded override list
		TSSFMROverrideList overrides = data.getTSSFMROverrideList();
		List l = overrides.getTSSFMROverrideAsReference();

		Iterator i = l.iterator();
		HashMap<String,Boolean> map = Toolkit.getInstance().getFMROverrideTable();

		while(i.hasNext()) {
			TSSFMROverride o = (TSSFMROverride) i.next();
			// Later entries with the same name overwrite earlier ones; calculateFMR looks names up
			// exactly as stored.
			map.put(o.getName(), new Boolean(o.getFMR()) );
		}
	}

	private void loadStopList(TSSCorporateCategoryData data) {
		// get the embedded stop list
		TSSStopList stopList = data.getTSSStopList();
		List l = stopList.getTSSStopTickerAsReference();

		Iterator i = l.iterator();
		HashSet<String> set = Toolkit.getInstance().getStopList();

		while(i.hasNext()) {
			TSSStopTicker st = (TSSStopTicker) i.next();
			// Stored without case change, while TickerExtractor checks upper-cased words against
			// this set.
			set.add( st.getTicker() );
		}
	}

	private void loadAbbreviations(TSSCorporateCategoryData data) {
		// get the embedded abbreviations list
		TSSAbbreviationList abbrevs = data.getTSSAbbreviationList();
		List l = abbrevs.getTSSAbbreviationAsReference();

		Iterator i = l.iterator();
		HashMap<String,String> map = Toolkit.getInstance().getAbbreviationTable();

		while(i.hasNext()) {
			TSSAbbreviation a = (TSSAbbreviation) i.next();
			// Maps each abbreviation to its canonical form; a repeated abbreviation keeps the last
			// one.
			map.put( a.getAbbreviation(), a.getCanonicalForm() );
		}
	}


	public static void main(String[] pArgs) throws Exception {
		String dataFilePath = null;
		// "f:" makes -f take an argument; any other option reaches the default case and is
		// ignored.
		Getopt g = new Getopt(Driver.class.getCanonicalName(), pArgs, "f:");

		int c = -1;
		while( (c=g.getopt()) != -1 ) {
			switch(c) {
				case 'f': dataFilePath=g.getOptarg(); break;
				default: break;
			}
		}

		if(dataFilePath == null) {
			System.err.println("error: please supply data file.");
			System.err.println("usage: PROG -f CATEGORY_DATA_FILE [INPUT FILE]");
			System.exit(1);
		}

		// instantiate the driver, this will load data file.
		Driver driver = new Driver(dataFilePath);

		// dance to get the input file.
		int index = g.getOptind();
		// With no file arguments after the options, files are prompted for until an empty line or
		// end of input.
		if(index >= pArgs.length) {
			InputStreamReader isr = new InputStreamReader(System.in);
			BufferedReader reader = new BufferedReader(isr);
			String inputFilePath;
			System.out.println();

			while(true) {
				System.out.print("enter input file: ");
				inputFilePath = reader.readLine();
				if(inputFilePath == null || inputFilePath.length() < 1)
					break; // got'cho!

				try {
					System.out.println("  working...");
					System.out.println();

					driver.categorize(inputFilePath);
					System.out.println();
				}
				catch(Exception e) {
					// In prompt mode a failing file is reported and the loop continues.
					System.out.println("error: " + e.getMessage());
				}
			}

		}
		else {
			// assume it's file paths until the end of args;
			for(int i=index; i<pArgs.length;++i) {
				String inputFilePath = pArgs[i];
				// Here an exception ends the program, skipping the remaining files.
				driver.categorize(inputFilePath);
			}
		}
	}

	private void categorize(String pInputFilePath) throws IOException {
		Document d = new Document(pInputFilePath);
		File f = d.getSourceDocument();

		// The extraction routine finds hits in the document and the categorizer turns them into
		// scores.
		Result r = Toolkit.getInstance().getExtractionRoutine(ExtractionRoutine.class.getName())
									.extract(d);
		List<CategoryHit> l = r.getHits();
		List<CategoryScore> scores = Toolkit.getInstance().getCategorizer(Categorizer.class.getName())
									.categorize(l);

		String fileNameBase = f.getName();
		// Only the last extension is stripped: "report.v2.doc" with server id "S1" gives
		// "report.v2_S1.cat". The name has no directory, so the file lands in the working
		// directory.
		int lastDotIndex = fileNameBase.lastIndexOf('.');
		if(lastDotIndex >= 0)
			fileNameBase = fileNameBase.substring(0, lastDotIndex);
		String outFileName = fileNameBase + "_" + mServerID + ".cat";

		File outputFile = new File(outFileName);
		FileWriter writer = new FileWriter(outputFile);
		PrintWriter out = new PrintWriter(writer);
		String id;

		int num = 1;
		for(Iterator<CategoryScore> i = scores.iterator(); i.hasNext(); ) {
			CategoryScore s = i.next();
			// The cast assumes category ids are Strings; the lookup returns the CorporateEntity
			// added in addCategories.
			id = (String) s.getID();

			CorporateEntity c = (CorporateEntity) Toolkit.getInstance().getCategoryData(id);
			// Format is two spaces, 1-based rank in score-list order, ticker, tab, name, tab,
			// score.
			String line = "  " + (num++) + " " + c.getTicker() + "\t" + c.getName() + "\t" + s.getScore();

			out.println(line);
			System.out.println(line);
		}

		// Closing flushes the PrintWriter and closes the underlying FileWriter.
		out.close();
	}
}
