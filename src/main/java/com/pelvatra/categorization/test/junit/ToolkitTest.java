/*
 * Base class for these tests. setUp rebuilds the Toolkit singleton and registers one normalizer,
 * two extractors, one categorizer and two extraction routines, each keyed by its class name.
 * tearDown destroys the singleton again, so every test starts from the same registry. The helpers
 * add categories and aliases and run ExtractionRoutine on a string.
 */
package com.pelvatra.categorization.test.junit;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.ICategorizer;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.IExtractor;
import com.pelvatra.categorization.INormalizer;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.Categorizer;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.corporate.Normalizer;
import com.pelvatra.categorization.corporate.SimpleTickerExtractionRoutine;
import com.pelvatra.categorization.corporate.TickerExtractor;
import com.pelvatra.categorization.extractor.NameExtractor;
import com.pelvatra.categorization.test.Corporate;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import junit.framework.TestCase;

public abstract class ToolkitTest extends TestCase {
	public ToolkitTest() {
		super();
	}
	
	public ToolkitTest(String pName) {
		super(pName);
	}
	
	protected void setUp() throws Exception {
		// Every map below is reached through getInstance(), so initialize() runs first.
		Toolkit.initialize();
		
		HashMap<String,INormalizer> n = Toolkit.getInstance().getNormalizers();
		n.put(Normalizer.class.getName(), new Normalizer());
		
		HashMap<String, IExtractor> e = Toolkit.getInstance().getExtractors();
		e.put(TickerExtractor.class.getName(), new TickerExtractor());
		// The NameExtractor is given the Normalizer's class name, the same key the Normalizer was
		// registered under just above.
		e.put(NameExtractor.class.getName(), new NameExtractor(Normalizer.class.getName()));

		HashMap<String, ICategorizer> categorizers = Toolkit.getInstance().getCategorizers();
		categorizers.put(Categorizer.class.getName(), new Categorizer());
		
		HashMap<String, IExtractionRoutine> r = Toolkit.getInstance().getExtractionRoutines();
		r.put(ExtractionRoutine.class.getName(), new ExtractionRoutine());
		r.put(SimpleTickerExtractionRoutine.class.getName(), new SimpleTickerExtractionRoutine());
	}
	
	protected void tearDown() {
		Toolkit.destroy();
	}
	
	protected NameExtractor getNameExtractor() {
		return (NameExtractor)Toolkit.getInstance().getExtractor(NameExtractor.class.getName());
	}
    
	protected Corporate addCategory(Integer pID, String pName, String pTicker, boolean pbFMR) throws Exception {
		Corporate c = new Corporate(pName, pTicker, pID, pbFMR);
		return addCategory(c);
	}
	
	/**
	 * Registers through Toolkit.addCategory under the Corporate's own ID, then returns the same
	 * object so tests can add aliases to it.
	 */
	protected Corporate addCategory(Corporate pCorporate) throws Exception {
		Toolkit.getInstance().addCategory(pCorporate.getID(), pCorporate);
		return pCorporate;
	}
	
	protected Corporate addAlias(Corporate pOriginal, String pAlias) throws Exception {
		Corporate aliasedCorp = pOriginal.createAlias(pAlias);
		// Registers the alias with the NameExtractor only, under the ID of the Corporate that
		// createAlias returns.
		Toolkit.getInstance().getExtractor(NameExtractor.class.getName()).addCategory(aliasedCorp.getID(), aliasedCorp); 
		return aliasedCorp; 
	}
	
	/**
	 * Runs the full ExtractionRoutine and returns only its hit list.
	 */
	protected List<CategoryHit> extract(String pInput) throws IOException {
		Result r = Toolkit.getInstance().getExtractionRoutine(ExtractionRoutine.class.getName()).extract(pInput);
		return r.getHits();
	}
}
