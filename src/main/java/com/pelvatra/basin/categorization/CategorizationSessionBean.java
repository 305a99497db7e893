/*
 * Serves ticker extraction, corporate-entity extraction and corporate-entity classification as a
 * stateless SOAP web service that is also a remote bean. Each web method unmarshals the request
 * XML into a TSSCategorizationCommand with Castor and hands it to an execute method. That method
 * runs a Toolkit routine and stores the results on the same command object, which is then
 * marshalled back to XML. Classification reuses extraction results already on the command, or runs
 * corporate extraction first when there are none. Private converters translate between the
 * Toolkit's CategoryHit and CategoryScore objects and the encoded result types.
 */
package com.pelvatra.basin.categorization;

import com.pelvatra.basin.BasinBase;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSCategorizationCommand;
import com.pelvatra.basin.encoding.TSSCategorizationResult;
import com.pelvatra.basin.encoding.TSSCategorizationResultList;
import com.pelvatra.basin.encoding.TSSExtractionResult;
import com.pelvatra.basin.encoding.TSSExtractionResultList;
import com.pelvatra.basin.encoding.TokenList;
import com.pelvatra.basin.interfaces.CategorizationSession;
import com.pelvatra.categorization.CategoryHit;
import com.pelvatra.categorization.CategoryScore;
import com.pelvatra.categorization.Document;
import com.pelvatra.categorization.Result;
import com.pelvatra.categorization.Toolkit;
import com.pelvatra.categorization.corporate.Categorizer;
import com.pelvatra.categorization.corporate.ExtractionRoutine;
import com.pelvatra.categorization.corporate.SimpleTickerExtractionRoutine;
import com.pelvatra.util.Guid;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.jboss.ws.api.annotation.WebContext;

@WebService (
		name="Categorization",
		targetNamespace="http://www.vendor.example/svc/Categorization",
		serviceName="Categorization"
)
@SOAPBinding(
		style=SOAPBinding.Style.DOCUMENT, 
		use=SOAPBinding.Use.LITERAL,
		parameterStyle=SOAPBinding.ParameterStyle.WRAPPED
)
@WebContext(
		contextRoot="/svc",
		urlPattern="/Categorization"
)
@Stateless(name="ts/CategorizationSession")
@TransactionAttribute(
		TransactionAttributeType.NOT_SUPPORTED
)
@Remote({CategorizationSession.class})
public class CategorizationSessionBean
		extends BasinBase
		implements CategorizationSession {

	private static Logger mLog = Logger.getLogger(CategorizationSessionBean.class);
	
	@WebMethod
	public String simpleTickerExtraction(
			final String pRequestXML
	)
	throws BasinException {
		// The web entry point always passes true for the override flag; local callers choose it
		// through simpleTickerExtractionLocal.
		return simpleTickerExtractionLocal(
				pRequestXML,
				true /*deltaUpdatesAlowed*/
		);
	}

	public String simpleTickerExtractionLocal(
			final String pRequestXML,
			final boolean pDeltaOverride
	)
	throws BasinException {
		// Stays null when handleException returns instead of throwing, so the caller then receives
		// null rather than XML.
		String result = null;
		try {
			// decodeCommand wraps Castor marshal and validation failures in BasinException, and
			// the catch below handles them like any other failure.
			TSSCategorizationCommand request = this.decodeCommand(pRequestXML);
			TSSCategorizationCommand resultCommand =
				this.executeSimpleTickerExtractionLocal(
						request, pDeltaOverride
				);
			result = this.encodeCommand(resultCommand);
		}
		catch (Exception e) {
			// Every failure in decoding, execution or encoding ends up in the inherited
			// handleException.
			this.handleException(e);
		}
		return result;
	}
	
	public TSSCategorizationCommand executeSimpleTickerExtraction(
			final TSSCategorizationCommand pCommand
	)
	throws Exception {
		return executeSimpleTickerExtractionLocal(
				pCommand,
				true /*deltaUpdatesAllowed*/
		);
	}
	
	// Works only from the input string and never reads the input file path. The command passed in
	// is filled with results and returned as the same instance.
	public TSSCategorizationCommand executeSimpleTickerExtractionLocal(
			final TSSCategorizationCommand pCommand,
			final boolean pDeltaOverride
	)
	throws Exception {
		Result r = null;

		String input = pCommand.getInputString();
		// Only null is rejected here; an empty string still goes to the extraction routine.
		if (input == null) {
			throw new Exception(
				"invalid command: input string is null"
			);
		}
		
		// The routine is selected by its class name, so renaming SimpleTickerExtractionRoutine
		// changes the key the Toolkit receives.
		r = Toolkit.getInstance().runExtractionRoutine(
				SimpleTickerExtractionRoutine.class.getName(),
				input
		);
		
		List<CategoryHit> hits = r.getHits();
		TSSExtractionResultList l = this.toTSSExtractionResultList(hits);
		pCommand.setTSSExtractionResultList(l);
	
		return pCommand;
	}
	
	@WebMethod
	public String extractCorporateEntity(
			final String pRequestXML
	)
	throws BasinException {
		String result = null;
		try {
			TSSCategorizationCommand request = this.decodeCommand(pRequestXML);
			// Runs before execution so that a web caller cannot make the server read a file path
			// of its choosing.
			this.rejectInputFilePath(request);
			
			TSSCategorizationCommand resultCommand =
				this.executeExtractCorporateEntity(request);
			result = this.encodeCommand(resultCommand);
		}
		catch (Exception e) {
			this.handleException(e);
		}
		return result;
	}
	
	// Document is always built from a path. An input string is written to a temporary file under
	// /tmp, and an input file path is used as it is. The input string takes precedence whenever it
	// is non-null, even when a path is also set.
	public TSSCategorizationCommand executeExtractCorporateEntity(
			final TSSCategorizationCommand pCommand
	)
	throws Exception {
		Result r = null;
		
		File aTempFile = null;
		try {
			String input = pCommand.getInputString();
			if (input != null) {
				// The input method is by string:
				//  write the string to a temporary file and use the path to
				//  the temporary file as the Document name
				aTempFile = File.createTempFile(
						"catfile", Guid.generateGUID(this), new File("/tmp")
				);
				// Closing the writer flushes the text to disk before Document opens the path. The
				// writer uses the platform default charset.
				PrintWriter out = new PrintWriter(aTempFile);
				out.write(input);
				out.close();
				// From this point both branches hold a path in input.
				input = aTempFile.getPath();
			}
			else {
				// The input method is by file path: use the file path
				//  as the Document name
				input = pCommand.getInputFilePath();
				if (input == null) {
					throw new Exception(
						"invalid command: both input string and input file path are null"		
				    );
				}
			}
			
			Document d = new Document(input);
			r = Toolkit.getInstance().runExtractionRoutine(
					ExtractionRoutine.class.getName(),
					d
			);
	    
		    List<CategoryHit> hits = r.getHits();
		    TSSExtractionResultList l = this.toTSSExtractionResultList(hits);
		    pCommand.setTSSExtractionResultList(l);
		    
		    return pCommand;
		}
		finally {
			// Runs on success and on failure alike. aTempFile stays null on the file-path branch,
			// so a caller's own file is never deleted here; the boolean from delete is ignored.
			if (null != aTempFile) {
				aTempFile.delete();
			}
		}
	}
	
	@WebMethod
	public String classifyCorporateEntity(
			final String pRequestXML
	)
	throws BasinException {
		return this.classifyCorporateEntityLocal(
				pRequestXML,
				true /*aDeltaUpdatesAllowed*/
		);
	}

	// Only a null input string combined with a non-empty path is refused. For example, input null
	// and path "/x" throws, while input "abc" with path "/x" passes and the string is used.
	private void rejectInputFilePath(
			final TSSCategorizationCommand pCommand
	)
	throws Exception {
		String file = pCommand.getInputFilePath();
		if (pCommand.getInputString() == null
				&& file != null && file.length() > 0) {
			throw new Exception(
				"invalid command: input file path is not accepted by the web service"
			);
		}
	}
	
	public String classifyCorporateEntityLocal(
			final String pRequestXML,
			final boolean pDeltaOverride
	)
	throws BasinException {
		String result = null;
		try {
			TSSCategorizationCommand request = this.decodeCommand(pRequestXML);
			this.rejectInputFilePath(request);
			
			TSSCategorizationCommand resultCommand =
				this.executeClassifyCorporateEntityLocal(
						request, pDeltaOverride
				);
			result = this.encodeCommand(resultCommand);
		}
		catch (Exception e) {
			this.handleException(e);
		}
		return result;
	}
	
	public TSSCategorizationCommand executeClassifyCorporateEntity(
			final TSSCategorizationCommand pCommand
	)
	throws Exception {
		return this.executeClassifyCorporateEntityLocal(
				pCommand,
				true /*aDeltaUpdatesAllowed*/
		);
	}
	
	// The command may be replaced by the object that extraction returns, which is why this
	// parameter is not final.
	public TSSCategorizationCommand executeClassifyCorporateEntityLocal(
			TSSCategorizationCommand pCommand,
			final boolean pDeltaOverride
	)
	throws Exception {
		TSSExtractionResultList results =
			pCommand.getTSSExtractionResultList();
	    // A missing list and a list with zero entries both mean there are no extraction results.
	    if (results == null || results.getTSSExtractionResultCount() < 1) {
	    	// If we were not given extraction results, run the extraction
	    	String s = pCommand.getInputString();
	    	String file = pCommand.getInputFilePath();
	    	// When neither input is usable the command comes back without a categorization list.
	    	// An empty string paired with a non-empty path passes this check, and extraction then
	    	// writes the empty string to a temporary file instead of reading the path.
	    	if ((s == null || s.length() == 0) &&
	    	    (file == null || file.length() == 0)) {
	    		// We weren't given an input string or an input string file.
	    		// Can't do the extraction.  Just return the unchanged command
	    		return pCommand;
	    	}
	    	// Extraction fills the command's extraction list, which is read back on the next line
	    	// for categorization.
	    	pCommand = this.executeExtractCorporateEntity(pCommand);
	    	results = pCommand.getTSSExtractionResultList();
	    }
	    // Converts the encoded results back into CategoryHit objects, because the categorizer
	    // takes Toolkit types.
	    List<CategoryHit> l = this.toCategoryHitList(results);
	    
	    List<CategoryScore> scores = null;
	    scores = Toolkit.getInstance().runCategorizer(
					Categorizer.class.getName(),
					l
	    		 );
	    TSSCategorizationResultList catResults =
	    	this.toTSSCategorizationResultList(scores);
	    pCommand.setTSSCategorizationResultList(catResults);
	    
	    return pCommand;
	}
	

	// Keeps the order of the hits, so each encoded result has the same index as its hit.
	private TSSExtractionResultList toTSSExtractionResultList(
			final List<CategoryHit> pHits
	) {
		TSSExtractionResultList l = new TSSExtractionResultList();
		for (CategoryHit h : pHits) {
			TSSExtractionResult result = toTSSExtractionResult(h);
			l.addTSSExtractionResult(result);
		}
		return l;
	}

	private List<CategoryHit> toCategoryHitList(
			final TSSExtractionResultList pResultList
	) {
		List<CategoryHit> l = new LinkedList<CategoryHit>();
		for (int i = 0; i < pResultList.getTSSExtractionResultCount(); i++) {
			CategoryHit h = toCategoryHit(pResultList.getTSSExtractionResult(i));
			l.add(h);
		}
		return l;
	}
	
	private TSSExtractionResult toTSSExtractionResult(
			final CategoryHit pHit
	) {
		TSSExtractionResult r = new TSSExtractionResult();
		// The hit ID must really be a String; any other type makes this cast throw
		// ClassCastException.
		r.setEntityID((String) pHit.getID());
		r.setPosition(pHit.getPosition());
		r.setMatchType(pHit.getMatchType());
		r.setConfidence(pHit.getConfidence());
		
		TokenList l = new TokenList();
		for (String token : pHit.getMatchedTokens()) {
			l.addToken(token);
		}
		r.setTokenList(l);
		
		return r;
	}

	// Needs a non-null token list on the result; without one, tokens.getToken() throws
	// NullPointerException.
	private CategoryHit toCategoryHit(
			final TSSExtractionResult pResult
	) {
		TokenList tokens = pResult.getTokenList();
		tokens.getToken();
		return new CategoryHit(
				pResult.getEntityID(),
				pResult.getConfidence(),
				pResult.getPosition(),
				pResult.getMatchType(),
				tokens.getToken()
		);
	}
	
	private TSSCategorizationResultList toTSSCategorizationResultList(
			final List<CategoryScore> pScores
	) {
		TSSCategorizationResultList l = new TSSCategorizationResultList();
		for (CategoryScore s : pScores) {
			TSSCategorizationResult r = this.toTSSCategorizationResult(s);
			l.addTSSCategorizationResult(r);
		}
		return l;
	}

	private TSSCategorizationResult toTSSCategorizationResult(
			final CategoryScore s
	) {
		TSSCategorizationResult r = new TSSCategorizationResult();
		// As with the extraction results, the score ID must be a String or the cast throws.
		r.setEntityID((String) s.getID());
		r.setScore(s.getScore());
		return r;
	}
	
	// Only Castor's MarshalException and ValidationException are wrapped; other runtime failures
	// propagate unchanged.
	private TSSCategorizationCommand decodeCommand(
			final String pXml
    )
	throws BasinException {
		try {
			return TSSCategorizationCommand.unmarshal(
					new StringReader(pXml)
			);
		}
		catch (MarshalException e) {
			throw new BasinException(e);
		}
		catch (ValidationException e) {
			throw new BasinException(e);
		}
	}

	// Marshalling errors propagate to the calling web method, whose catch block routes them to
	// handleException.
	private String encodeCommand(
			final TSSCategorizationCommand pCommand
    )
	throws Exception {
		StringWriter sw = new StringWriter();
		pCommand.marshal(sw);
		return sw.toString();
	}

}
