/*
 * Runs TickerExtractor's token-based ticker search over a plain string. It fetches the extractor
 * from the shared Toolkit by class name and wraps the hits in a Result. The Document overload
 * returns null.
 */
package com.pelvatra.categorization.corporate;

import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.IExtractionRoutine;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class SimpleTickerExtractionRoutine implements IExtractionRoutine {

	public Result extract(Document pDocument) throws IOException {
		return null;
	}

	public Result extract(String pInput) {
		List<CategoryHit> l = new LinkedList<CategoryHit>();

		// The cast needs a TickerExtractor registered under its class name, as
		// Driver.initializeToolkit does.
		TickerExtractor te = (TickerExtractor) Toolkit.getInstance().getExtractor(TickerExtractor.class.getName());
		te.simpleTickerExtraction(pInput, l);

		// Only the hit list is filled; the other Result arguments are null and zeros.
		return new Result(null, l, 0, 0, 0);
	}

}
