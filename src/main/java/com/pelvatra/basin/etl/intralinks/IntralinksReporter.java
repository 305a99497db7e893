/*
 * Collects per-note outcomes of an Intralinks synchronization run into categorized lists and sets,
 * then writes them as one HTML note on a chosen entity, plus plain-text attachments listing
 * missing exchanges and missing types. Callers build the reporter, feed it through the add methods
 * during processing, and call generateReport at the end; nothing is cleared afterwards, so a
 * second call would post the same entries again. Report generation is skipped when
 * configurationIsValid is false or no deposit entity is set, which the string-based constructor
 * decides through setReportEntity and setResearchType.
 */
package com.pelvatra.basin.etl.intralinks;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IResearchType;
import com.pelvatra.util.Guid;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.IOUtils;

public class IntralinksReporter {
	//simple class to manage report generation
	//for each failing or successful note, failure or success
	//adds a line to the desired report
	
	private IntralinksLogWrapper mLog;
	
	//report categories\\
	public static final String DATE_FAILURE_HEADER = "Invalid Date Failures";
	public static final String GENERAL_FAILURE_HEADER = "General Failures";
	public static final String UNMAPPED_EXCHANGE_HEADER = "Unmapped Exchange Failures";
	public static final String UNMAPPED_TYPE_HEADER = "Unmapped Entry Type Failures";
	
	//Members\\
	private boolean configurationIsValid = false;
	private IEntity mReportDepositEntity;
	private IAPIContext mAPIContext;
	private IResearchType mResearchType;
	private IContact mSubmitter;
	private List<String> dateFailures;
	private List<String> generalFailures;
	private List<String> exchangeFailures;
	private List<String> typeFailures;
	private List<String> successNotes;
	/**
	 * Sets rather than lists, so each missing exchange or type name appears once in its attachment
	 * however many notes hit it; HashSet iteration order is not fixed.
	 */
	private Set<String> missingExchanges;
	private Set<String> missingTypes;
	
	public IntralinksReporter (IAPIContext pContext, IntralinksLogWrapper pLog, IEntity pEntity, IResearchType pResearchType, IContact pSubmitter)
	{
		this.mLog = pLog;
		this.mAPIContext = pContext;
		this.mReportDepositEntity = pEntity;
		this.mSubmitter = pSubmitter;
		this.mResearchType = pResearchType;
		configurationIsValid = true;
		generalFailures = new LinkedList<String>();
		dateFailures = new LinkedList<String>();
		exchangeFailures = new LinkedList<String>();
		typeFailures = new LinkedList<String>();
		successNotes = new LinkedList<String>();
		missingExchanges = new HashSet<String>();
		missingTypes = new HashSet<String>();
	}
	
	/**
	 * Resolves entity and type by name. setReportEntity must run before setResearchType: it sets
	 * configurationIsValid to true on success, which would otherwise overwrite a false left by a
	 * failed type fallback.
	 */
	public IntralinksReporter(IAPIContext pContext, IntralinksLogWrapper pLog, String pEntity, String pResearchType, IContact pSubmitter)
	{
		this.mLog = pLog;
	    this.mAPIContext = pContext;
	    this.setReportEntity(pEntity);
	    this.mSubmitter = pSubmitter;
	    this.setResearchType(pResearchType);
	    
	    generalFailures = new LinkedList<String>();
		exchangeFailures = new LinkedList<String>();
		typeFailures = new LinkedList<String>();
		dateFailures = new LinkedList<String>();
		successNotes = new LinkedList<String>();
		missingExchanges = new HashSet<String>();
		missingTypes = new HashSet<String>();
	    
	}
	
	/**
	 * Can be called again later to redirect reports; a successful lookup sets configurationIsValid
	 * back to true even if an earlier step had cleared it.
	 */
	public void setReportEntity (String pName)
	{
		this.mReportDepositEntity = mAPIContext.GetByName(IEntity.class, pName);
      
		if (this.mReportDepositEntity == null)
		{
			//no entity! Report CANNOT be generated.
			this.mLog.error("The entity specified for the report notes was not found! (" + pName + "). Reports will not be generated.");
			configurationIsValid = false;
		}
		else
		{
			configurationIsValid = true;
		}
	}
	
	public void setResearchType (String pType)
	{
		//this will find the research type
		//and/or set the default Tamale Note type
		this.mResearchType = mAPIContext.GetByName(IResearchType.class, pType);
		// On a name miss, falls back to a lookup by fixed id; only an exception from that lookup
		// marks the configuration invalid, while a null result leaves mResearchType null.
		if (this.mResearchType == null)
		{
			try
			{
				this.mResearchType = this.mAPIContext.GetByID(IResearchType.class, "d70218d00a16ada08d6bf55b0b29ef9b"); //tamale note guid

			}
			catch (Exception e)
			{
				this.mLog.error("Could not get the default TamaleNote type...? Report cannot be generated.");
				this.configurationIsValid = false;
			}
		}
	}
	
	public void addFailure (String pNote) { this.generalFailures.add(pNote); }
	public void addDateFailure (String pNote){ this.dateFailures.add(pNote); }
	public void addExchangeFailure (String pNote) { this.exchangeFailures.add(pNote); }
	public void addTypeFailure (String pNote) { this.typeFailures.add(pNote); }
	public void addSuccess (String pNote) { this.successNotes.add(pNote); }
	public void addMissingExchange (String pExchange) { this.missingExchanges.add(pExchange); }
	public void addMissingType (String pType) { this.missingTypes.add(pType); }
	public void setSubmitter(IContact pContact) 
	{
		this.mSubmitter = pContact;
	}
	
	public void generateReport () throws Exception
	{
		// Either condition stops the run before any note is created, so nothing is saved when the
		// entity is missing.
		if (!this.configurationIsValid || this.mReportDepositEntity == null)  
		{
			this.mLog.error("No entity available to deposit reports. Not generating.");
			return;
		}
		
		
		// Header timestamp uses a four-digit year, slash-separated date and 24-hour time, taken
		// when the report is generated rather than when entries were added.
		DateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		String dateString = df.format(date);
		
		String reportBody = generateReportBody(dateString);
		
		//Now generate the report entry
		INote iNote = this.mAPIContext.CreateNew(INote.class, Guid.generateGUID(this));
        // The note is saved before any attachment is built because each attachment is placed on
        // this note's thread.
        iNote.GetThread().SetEntities(this.mReportDepositEntity);
        iNote.SetSubmitter(this.mSubmitter);
        iNote.SetEntryType(this.mResearchType);
        iNote.SetBody(reportBody);
        
        //save this thang
        this.mAPIContext.Save(iNote);
        
        //now let's save the exchange list
        if (this.missingExchanges.size() > 0)
        {
        	// Attachments are only created for non-empty sets and carry the same research type as
        	// the report note.
        	IFile attachment = generatePlaintextAttachment(iNote,"missing_exchanges.txt", this.missingExchanges);
			this.mAPIContext.Save(attachment);
        }
        
        if (this.missingTypes.size() > 0)
        {
        	IFile typeAttachment = generatePlaintextAttachment(iNote,"missing_types.txt", this.missingTypes);
			this.mAPIContext.Save(typeAttachment);
        }
	}
	
	/**
	 * Returns an empty string for an empty list, so the size checks in generateReportBody act as a
	 * second guard rather than being needed for correct output.
	 */
	private String makeFailureBlock (String pHeader, List<String> pStrings)
	{
		StringBuilder sb = new StringBuilder();
		if (pStrings.size() > 0)
		{
			sb.append("<u><font color=\"#ff5533\">" + pHeader + "</font></u><br/>");
			sb.append("<ul>");
			for (String fn : pStrings)
			{
				sb.append("<li>" + fn + "</li>");
			}
			sb.append("</ul>");
		}
		
		return sb.toString();
	}
	
	/**
	 * Sections appear in a fixed order: general, unmapped exchange, unmapped type, date failures,
	 * then successes; each is written only when its list has entries, so a run with no entries
	 * yields just the title line.
	 */
	private String generateReportBody(String pDateString)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("<html><body>");
		sb.append("<b>Intralinks Synchronization Report: " + pDateString + "</b><br/>");
		if (this.generalFailures.size() > 0 )
		{
			sb.append(makeFailureBlock(GENERAL_FAILURE_HEADER, this.generalFailures));
			sb.append("<br/>\n");
		}
		if (this.exchangeFailures.size() > 0)
		{
			sb.append(makeFailureBlock(UNMAPPED_EXCHANGE_HEADER, this.exchangeFailures));
			sb.append("<br/>\n");
		}
		if (this.typeFailures.size() > 0)
		{
			sb.append(makeFailureBlock(UNMAPPED_TYPE_HEADER, this.typeFailures));
			sb.append("<br/>\n");
		}
		if (this.dateFailures.size() > 0)
		{
			sb.append(makeFailureBlock(DATE_FAILURE_HEADER, this.dateFailures));
			sb.append("<br/>\n");
		}
		if (this.successNotes.size() > 0)
		{
			// Successes use a plain underlined heading instead of the red header that
			// makeFailureBlock adds to failure sections.
			sb.append("<u>Successful Notes</u>");
			sb.append("<ul>");
			for (String sn : this.successNotes)
			{
				sb.append("<li>" + sn + "</li>");
			}
			sb.append("</ul>");
			sb.append("<br/>");
		}
		
		sb.append("</body></html>");
		return sb.toString();
	}
	
	/**
	 * Each entry becomes one CRLF-terminated line; for the set {A, B} the result is "A\r\nB\r\n"
	 * or "B\r\nA\r\n", depending on hash order.
	 */
	private String generatePlaintextBody (Set<String> pStrings)
	{
		if (pStrings.size() == 0) return "";
		
		StringBuilder sb = new StringBuilder();
		for (String str : pStrings)
		{
			sb.append(str + "\r\n");
		}
		
		return sb.toString();
		
	}
	
	@SuppressWarnings("rawtypes")
	private IFile generatePlaintextAttachment(INote pParent, String pFilename, Set<String> pStrings) throws Exception
	{
		if (pStrings.size() == 0) return null; //nothing to do here
		
		String content = this.generatePlaintextBody(pStrings);
		
		//need to convert it to a stream for our API
		InputStream isr = IOUtils.toInputStream(content, "UTF-8");
		
		// The attachment joins the report by sharing the parent note's thread and is returned
		// unsaved; generateReport saves it.
		IFile attachment = this.mAPIContext.CreateNew(IFile.class);
        attachment.SetThread(pParent.GetThread());
        attachment.SetFile(isr);
        attachment.SetFilename(pFilename);
        attachment.SetEntryType(this.mResearchType);
        return attachment;
		
	}
	
	
	
	
	
}
