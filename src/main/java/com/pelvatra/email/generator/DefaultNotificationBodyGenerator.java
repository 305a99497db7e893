package com.pelvatra.email.generator;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.email.util.EmailUtils;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Builds HTML notification bodies. Each document goes to exactly one out-list: pCIDDocs if the
 * body references it, otherwise pNonCIDDocs.
 */
public class DefaultNotificationBodyGenerator implements NotificationBodyGenerator {

	private static Logger mLog = Logger.getLogger(DefaultNotificationBodyGenerator.class);

	/**
	 * 
	 * Builds a notification body from the given original body, appending the footer and inlining CSS.
	 * 
	 * @param pNote Note for which notification 
	 * @param pDocuments Documents contained in submission
	 * @param pFooterGen Footer generator to use
	 * @param pReplyToSubmitter Passed on to the footer generator
	 * @param pCIDDocs Out-param to store the inline images
	 * @param pNonCIDDocs Out-param to store the attachments
	 * @param pBody The original email body
	 * @return The body of the new email
	 * @throws Exception
	 */
	public String generateNotificationBodyForRules(TSSEntry pNote, TSSEntryList pDocuments, NotificationFooterWithIDGenerator pFooterGen, boolean pReplyToSubmitter, List<TSSEntry> pCIDDocs, List<TSSEntry> pNonCIDDocs, String pBody) throws Exception {

		String formattedBody = pBody;

		// A document counts as inline only if the body contains its "/tweb/" remote path. For
		// example, "/tweb/X" is rewritten to "cid:chart.png".
		Iterator<TSSEntry> docsItr = pDocuments.getTSSEntryAsReference().iterator();
		while (docsItr.hasNext()) {
			TSSEntry document = docsItr.next();

			String remoteFilename = "/tweb/" + EmailUtils.getRemoteFilename(document.getTSSEntryVersion().getTSSEntryFile());
			if (formattedBody.indexOf(remoteFilename)!=-1) {
				String filename = document.getTSSEntryVersion().getTSSEntryFile().getFilename();
				String referenceCandidate = "cid:"+filename;
				// replace rewrites every occurrence, so repeated references to one image all point
				// at the same CID.
				formattedBody = formattedBody.replace(remoteFilename, referenceCandidate);
				pCIDDocs.add(document);
			}
			else {
				pNonCIDDocs.add(document);
			}
		}
		
		StringBuilder sb = new StringBuilder(formattedBody);
		// The body is closed here with "</body></html>", so pBody is expected to leave those
		// elements open.
		sb.append("<br><br>");
		sb.append(pFooterGen.generateFooterForNotification(getTopNoteID(pNote), pReplyToSubmitter));
		sb.append("</body></html>");
		
		// Inlining runs last so that the footer markup is covered too.
		return EmailUtils.runCSSInliner(sb.toString());
	}

	/**
	 * 
	 * Create the body of the notification.  This method naively checks the note body to see if it contains references to attachments.  If not, 
	 * the documents are added as normal 'file attachments'. 
	 * 
	 * @param pNote Note that was submitted
	 * @param pDocuments Documents that were contained in the original email message
	 * @param pFooterGen A formatter for the footer of the notification email
	 * @param pReplyToSubmitter Passed on to the footer generator
	 * @param pCIDDocs Out param that receives the documents that will be placed in the body via the CID protocol
	 * @param pNonCIDDocs Out param that receives the documents that are never referenced in the body HTML so just added as attachments
	 * @return Body of email notification message
	 * @throws Exception If some problem occurs
	 */
	public String generateNotificationBody(TSSEntry pNote, TSSEntryList pDocuments,
			NotificationFooterWithIDGenerator pFooterGen,
			boolean pReplyToSubmitter, 
			List<TSSEntry> pCIDDocs, List<TSSEntry> pNonCIDDocs) throws Exception {
		// Need submitter name for display in email
		TSSEntity submitter = CacheUtils.getEntityCache().getMarshalledItem(pNote.getTSSEntryVersion().getSubmitterID());

		String formattedBody = EmailUtils.getFormattedBody(pNote);

		Iterator<TSSEntry> docsItr = pDocuments.getTSSEntryAsReference().iterator();
		while (docsItr.hasNext()) {
			TSSEntry document = docsItr.next();

			String remoteFilename = "/tweb/" + EmailUtils.getRemoteFilename(document.getTSSEntryVersion().getTSSEntryFile());
			if (formattedBody.indexOf(remoteFilename)!=-1) {
				String filename = document.getTSSEntryVersion().getTSSEntryFile().getFilename();
				String referenceCandidate = "cid:"+filename;
				formattedBody = formattedBody.replace(remoteFilename, referenceCandidate);
				pCIDDocs.add(document);
			}
			else {
				pNonCIDDocs.add(document);
			}
		}

		// This is "" when neither value is set. Otherwise it ends in a space, e.g. "two-star,
		// POSITIVE ", so it can sit directly before "note" or "event".
		String prioritySent = getPrioritySentiment(pNote);

		StringBuffer sb = new StringBuffer("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">");
		sb.append("<html><head><meta content=\"text/html;charset=UTF-8\" http-equiv=\"Content-Type\">");
		sb.append("<title></title></head><body bgcolor=\"#ffffff\" text=\"#000000\">");

		// Summary line: entity shortnames and submitter
		sb.append(SubjectGenerator.getShortnamesForSubjectLine(pNote));
		sb.append(": ");
		sb.append(submitter.getName());
		if (TSEntry.EntryClass.Event.equals(pNote.getEntryClass())) {
			long displayDateInMillisUTC = pNote.getTSSEntryVersion().getDisplayDate();
			String endDate = TSEntry.getAttributeValue(pNote, "150085e20a16b420b8a683501af1ec16");
	    String allDay = TSEntry.getAttributeValue(pNote, "150085e20a16b4203cd6271b2efe6603");
	     // A missing or empty all-day attribute means not all-day. Any other text goes through
	     // parseBoolean, so only "true", in any case, counts as all-day.
	     Boolean isAllDay = (allDay==null || allDay.equals("")) ? Boolean.FALSE.booleanValue() : Boolean.parseBoolean(allDay);
	     // An absent or non-numeric end date stays 0. The end date is shown only for events that
	     // are not all-day and have an end date.
	     long endDateLongInMillisUTC = 0L;
			try {
			   if (endDate!=null) {
			     endDateLongInMillisUTC = Long.parseLong(endDate);
       }
      }catch (NumberFormatException numExc) {
      }
			// All-day events show the start date without a time.
			String displayableStartDate = isAllDay ? EmailUtils.getDisplayableDate(submitter.getEntityID(), new Date(displayDateInMillisUTC)) : EmailUtils.getDisplayableDateWithTime(submitter.getEntityID(), new Date(displayDateInMillisUTC));
			String displayableEndDate = EmailUtils.getDisplayableDateWithTime(submitter.getEntityID(), new Date(endDateLongInMillisUTC));
			TSSEntryType entryType = EmailUtils.findEntryType(pNote.getTSSEntryVersion().getEntryTypeID(), null);
			if (prioritySent!=null && !prioritySent.equals("")) {
				sb.append(" submitted a ").append(prioritySent).append("event");
			}
			else {
				sb.append(" submitted an ").append(prioritySent).append("event");
			}
			sb.append(" of type ").append(entryType.getTypeName()).append(" starting at ").append(displayableStartDate);
	    if (isAllDay) {
	      sb.append(" (all day)");
	    }
	    else if (endDateLongInMillisUTC != 0L) {
	      sb.append(" and ending at ").append(displayableEndDate);
	    }
		}
		else {
			sb.append(" submitted a ").append(prioritySent).append("note");
		}
		// These steps give a summary such as "ABC: Submitter submitted a two-star note from Source
		// with subject Q3."
		sb.append(getSourceString(pNote));
		sb.append(getSubjectString(pNote));
		sb.append(".");

		// This adds text only for backdated entries.
		sb.append(getDateString(pNote, submitter));

		sb.append("<br><br>");

		sb.append(formattedBody);

		sb.append(pFooterGen.generateFooterForNotification(getTopNoteID(pNote), pReplyToSubmitter));

		sb.append("</body></html>");

		return sb.toString();
	}

	/**
	 * Priority comes before sentiment. For example, priority 2 with sentiment -1 gives "two-star,
	 * NEGATIVE ", and sentiment alone gives "POSITIVE ".
	 */
	private String getPrioritySentiment(TSSEntry pNote) {
		
		String priority = getPriority(pNote);
		
		String sentiment = getSentiment(pNote);

		StringBuffer result = new StringBuffer();

		if (priority != null) {
			result.append(priority);
			if (sentiment != null) {
				result.append(", ").append(sentiment);
			}
			result.append(" ");
		}
		else {
			if (sentiment != null) {			
				result.append(sentiment).append(" ");
			}
		}
		return result.toString();
		
	}

	private String getPriority (TSSEntry pEntry) {
		// Only priorities 1 to 3 get a label; any other value yields null and is left out.
		if (pEntry.getTSSEntryVersion().getPriority()==3) {
			return "three-star";
		}
		else if (pEntry.getTSSEntryVersion().getPriority()==2) {
			return "two-star";
		}
		else if (pEntry.getTSSEntryVersion().getPriority()==1) {
			return "one-star";
		}
		return null;
	}
	
	private String getSentiment (TSSEntry pEntry) {
		// Only 1 and -1 are labelled; 0 or any other value yields null.
		if (pEntry.getTSSEntryVersion().getSentiment()==1) {
			return "POSITIVE";
		}
		else if (pEntry.getTSSEntryVersion().getSentiment()==-1) {
			return "NEGATIVE";
		}
		return null;
	}
	
	private String getSourceString(TSSEntry pEntry) throws BasinException {
		// The source is named only when it differs from the submitter.
		if (!pEntry.getTSSEntryVersion().getSourceID().equals(pEntry.getTSSEntryVersion().getSubmitterID())) {
			TSSEntity source = CacheUtils.getEntityCache().getMarshalledItem(pEntry.getTSSEntryVersion().getSourceID());
			return " from " + source.getName();
		}
		return "";
	}
	
	private String getSubjectString(TSSEntry pEntry) {
		String subj = pEntry.getTSSEntryVersion().getTitle();
		if (subj!=null && subj.length()>0) {
			return " with subject " + subj;
		}
		return "";
	}
	
	private String getDateString(TSSEntry pEntry, TSSEntity pSubmitter) throws Exception {
		// The two leading spaces separate this sentence from the summary's closing period.
		if (pEntry.getTSSEntryVersion().getIsBackdated()) {
			String date=EmailUtils.getDisplayableDate(pSubmitter.getEntityID(), new Date(pEntry.getTSSEntryVersion().getDisplayDate()));
			if (date!=null && date.length()>0) {
				return "  This note is dated " + date + ".";
			}
			return "";
		}
		return "";
	}
	
	/**
	 * Only the immediate parent is used for the footer ID; no further ancestors are looked up.
	 */
	private String getTopNoteID(TSSEntry pNote) {
		if (pNote.getParentEntryID()!=null) {
			// If existing note is already a reply
			return pNote.getParentEntryID();
		}
		else {
			// Otherwise the top of the thread is the current note
			return pNote.getEntryID();
		}
	}
}
