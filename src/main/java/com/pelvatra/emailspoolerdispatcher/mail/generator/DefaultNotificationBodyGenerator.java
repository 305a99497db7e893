/*
 * Builds HTML notification bodies for a note and its documents, either from a body the caller
 * supplies or as a full HTML document with a one-line summary. Both paths scan the documents the
 * same way: a document whose "/tweb/" remote path appears in the body has each occurrence
 * rewritten to a "cid:" reference and goes into pCIDDocs; every other document goes into
 * pNonCIDDocs. The caller owns both lists, and they are only appended to. Both paths then add the
 * footer from the footer generator, keyed by the top note's ID, and close the body and html tags.
 */
package com.pelvatra.emailspoolerdispatcher.mail.generator;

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
import org.htmlparser.util.Translate;

/**
 * Default generator of notification HTML bodies from imported Tamale notes and entries.
 */
public class DefaultNotificationBodyGenerator implements NotificationBodyGenerator {
    private static Logger mLog = Logger.getLogger(DefaultNotificationBodyGenerator.class);

    /**
     * Build a notification body from the given body, pointing inline documents at their
     * content IDs and appending the footer.
     *
     * @param pNote the note
     * @param pDocuments the documents
     * @param pFooterGen the footer generator
     * @param pReplyToSubmitter whether replies go to the submitter
     * @param pCIDDocs receives the documents referenced inline
     * @param pNonCIDDocs receives the remaining documents
     * @param pBody the body to start from
     * @return the notification body
     * @throws Exception
     */
    public String generateNotificationBodyForRules(TSSEntry pNote,
                                                   TSSEntryList pDocuments,
                                                   NotificationFooterWithIDGenerator pFooterGen,
                                                   boolean pReplyToSubmitter,
                                                   List<TSSEntry> pCIDDocs,
                                                   List<TSSEntry> pNonCIDDocs,
                                                   String pBody) throws Exception {

        // Strings are immutable, so each replacement reassigns this variable and the next document
        // is matched against the already rewritten text.
        String formattedBody = pBody;
        
        // Each document lands in exactly one of the two lists, in the order the entry list returns
        // them.
        Iterator<TSSEntry> docsItr = pDocuments.getTSSEntryAsReference().iterator();
        while (docsItr.hasNext()) {
            TSSEntry document = docsItr.next();
            // The match is a plain substring test on "/tweb/" plus the remote filename, not a
            // parse of the HTML.
            String remoteFilename =
                "/tweb/" + EmailUtils.getRemoteFilename(document.getTSSEntryVersion().getTSSEntryFile());
            if (formattedBody.indexOf(remoteFilename) != -1) {
                String filename = document.getTSSEntryVersion().getTSSEntryFile().getFilename();
                String referenceCandidate = "cid:" + filename;
                // String.replace rewrites every occurrence: if the body holds the remote path
                // twice and the filename is report.pdf, both occurrences become "cid:report.pdf".
                formattedBody = formattedBody.replace(remoteFilename, referenceCandidate);
                // The document is added once, however many times the body references it.
                pCIDDocs.add(document);
            } else {
                pNonCIDDocs.add(document);
            }
        }

        StringBuilder sb = new StringBuilder(formattedBody);
        sb.append("<br><br>");
        // Appends only closing tags and adds no opening ones, so the result is well formed only if
        // pBody already opens them.
        sb.append(pFooterGen.generateFooterForNotification(getTopNoteID(pNote), pReplyToSubmitter));
        sb.append("</body></html>");

        return sb.toString();
    }

    /**
     * Build a full HTML notification body for the note.
     *
     * @param pNote the note
     * @param pDocuments the documents
     * @param pFooterGen the footer generator
     * @param pReplyToSubmitter whether replies go to the submitter
     * @param pCIDDocs receives the documents referenced inline
     * @param pNonCIDDocs receives the remaining documents
     * @return the notification body
     * @throws Exception
     */
    public String generateNotificationBody(TSSEntry pNote,
                                           TSSEntryList pDocuments,
                                           NotificationFooterWithIDGenerator pFooterGen,
                                           boolean pReplyToSubmitter,
                                           List<TSSEntry> pCIDDocs,
                                           List<TSSEntry> pNonCIDDocs) throws Exception {

        // The submitter is looked up in the entity cache; its name goes into the summary line and
        // its entity ID picks the date formatting.
        TSSEntity submitter =
                CacheUtils.getEntityCache().getMarshalledItem(pNote.getTSSEntryVersion().getSubmitterID());

        String formattedBody = EmailUtils.getFormattedBody(pNote);

        Iterator<TSSEntry> docsItr = pDocuments.getTSSEntryAsReference().iterator();
        while (docsItr.hasNext()) {
            TSSEntry document = docsItr.next();
            String remoteFilename =
                "/tweb/" + EmailUtils.getRemoteFilename(document.getTSSEntryVersion().getTSSEntryFile());
            if (formattedBody.indexOf(remoteFilename) != -1) {
                String filename = document.getTSSEntryVersion().getTSSEntryFile().getFilename();
                String referenceCandidate = "cid:" + filename;
                formattedBody = formattedBody.replace(remoteFilename, referenceCandidate);
                pCIDDocs.add(document);
            } else {
                pNonCIDDocs.add(document);
            }
        }

        // The result is either empty or ends in a space, so it can sit directly before "event" or
        // "note".
        String prioritySent = getPrioritySentiment(pNote);

        // The header declares ISO-8859-1, and all note-derived text in the summary is HTML-encoded
        // before it is appended.
        StringBuffer sb =
            new StringBuffer("<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">");
        sb.append("<html><head>");
        sb.append("<meta content=\"text/html;charset=ISO-8859-1\" http-equiv=\"Content-Type\">");
        sb.append("<title></title></head>");
        sb.append("<body bgcolor=\"#ffffff\" text=\"#000000\">");
        sb.append(encodeText(SubjectGenerator.getShortnamesForSubjectLine(pNote)));
        sb.append(": ");
        sb.append(encodeText(submitter.getName()));
        // Only events get start, end and type details; every other entry class is described as a
        // note.
        if (TSEntry.EntryClass.Event.equals(pNote.getEntryClass())) {
            long displayDateInMillisUTC =
                    pNote.getTSSEntryVersion().getDisplayDate();
            // The end date is read as a string of epoch milliseconds; null means the event has no
            // end.
            String endDate = TSEntry.getAttributeValue(pNote, "150085e20a16b420b8a683501af1ec16");
            String allDay = TSEntry.getAttributeValue(pNote, "150085e20a16b4203cd6271b2efe6603");
            // A missing or empty value counts as false; Boolean.parseBoolean returns true only for
            // "true", ignoring case.
            Boolean isAllDay = (allDay != null && !allDay.equals("")) ? Boolean.parseBoolean(allDay) : false;
            // If the end date is missing or not a number, no end is shown.
            long endDateLongInMillisUTC = 0;
            // hasEndDate turns true only after parsing succeeds, so a null or unparseable value
            // leaves it false.
            boolean hasEndDate = false;
            try {
                if (endDate != null) {
                    endDateLongInMillisUTC = Long.parseLong(endDate);
                    hasEndDate = true;
                }
            } catch (NumberFormatException numExc) {
                mLog.warn("Unparseable end date for event " + pNote.getEntryID() + ": " + endDate);
            }
            // All-day events show the start date alone; other events show the date with its time.
            // Both are formatted for the submitter's entity ID.
            String displayableStartDate = isAllDay ?
                    EmailUtils.getDisplayableDate(submitter.getEntityID(), new Date(displayDateInMillisUTC)) :
                    EmailUtils.getDisplayableDateWithTime(submitter.getEntityID(), new Date(displayDateInMillisUTC));
            // This is computed even without an end date (epoch zero), but it is appended only when
            // hasEndDate is true and the event is not all day.
            String displayableEndDate =
                EmailUtils.getDisplayableDateWithTime(submitter.getEntityID(), new Date(endDateLongInMillisUTC));
            TSSEntryType entryType =
                EmailUtils.findEntryType(pNote.getTSSEntryVersion().getEntryTypeID(), null);
            // The article depends on what follows it: priority 2 gives "submitted a two-star
            // event", while no priority or sentiment gives "submitted an event".
            if (prioritySent != null && !prioritySent.equals(""))
                sb.append(" submitted a ").append(prioritySent).append("event");
            else
                sb.append(" submitted an ").append(prioritySent).append("event");
            sb.append(" of type ").append(encodeText(entryType.getTypeName())).
                    append(" starting at ").append(displayableStartDate);
            // The all-day label takes precedence, so an all-day event never shows its end date.
            if (isAllDay)
                sb.append(" (all day)");
            else if (hasEndDate)
                sb.append(" and ending at ").append(displayableEndDate);
        } else
            sb.append(" submitted a ").append(prioritySent).append("note");
        // After the verb phrase come the source clause, the subject clause, a period and the
        // optional backdating sentence, in that order.
        sb.append(getSourceString(pNote));
        sb.append(getSubjectString(pNote));
        sb.append(".");
        sb.append(getDateString(pNote, submitter));
        sb.append("<br><br>");
        sb.append(formattedBody);
        // Unlike the rules variant, no line breaks separate the body from the footer here.
        sb.append(pFooterGen.generateFooterForNotification(getTopNoteID(pNote), pReplyToSubmitter));
        sb.append("</body></html>");

        return sb.toString();
    }

    /**
     * For priority 3 and sentiment -1 this returns "three-star, NEGATIVE "; for sentiment 1 alone,
     * "POSITIVE "; with neither, "".
     */
    private String getPrioritySentiment(TSSEntry pNote) {
        String priority = getPriority(pNote);
        String sentiment = getSentiment(pNote);
        StringBuffer result = new StringBuffer();

        if (priority != null) {
            result.append(priority);
            if (sentiment != null) {
                result.append(", ");
                result.append(sentiment);
            }
            result.append(" ");
        } else if (sentiment != null) {
            result.append(sentiment);
            result.append(" ");
        }

        return result.toString();
    }

    /**
     * Only priorities 1 to 3 map to star labels; any other value gives null, and the priority is
     * then left out.
     */
    private String getPriority(TSSEntry pEntry) {
        if (pEntry.getTSSEntryVersion().getPriority() == 3)
            return "three-star";
        else if (pEntry.getTSSEntryVersion().getPriority() == 2)
            return "two-star";
        else if (pEntry.getTSSEntryVersion().getPriority() == 1)
            return "one-star";

        return null;
    }

    /**
     * Only sentiments 1 and -1 get a label; any other value gives null.
     */
    private String getSentiment(TSSEntry pEntry) {
        if (pEntry.getTSSEntryVersion().getSentiment() == 1)
            return "POSITIVE";
        else if (pEntry.getTSSEntryVersion().getSentiment() == -1)
            return "NEGATIVE";

        return null;
    }

    /**
     * The source is named only when it differs from the submitter; otherwise the clause is empty.
     */
    private String getSourceString(TSSEntry pEntry) throws BasinException {
        if (!pEntry.getTSSEntryVersion().getSourceID().equals(pEntry.getTSSEntryVersion().getSubmitterID())) {
            TSSEntity source =
                CacheUtils.getEntityCache().getMarshalledItem(pEntry.getTSSEntryVersion().getSourceID());

            return " from " + encodeText(source.getName());
        }

        return "";
    }

    /**
     * A null or empty title adds nothing.
     */
    private String getSubjectString(TSSEntry pEntry) {
        String subj = pEntry.getTSSEntryVersion().getTitle();
        if (subj != null && subj.length() > 0)
            return " with subject " + encodeText(subj);

        return "";
    }

    private String getDateString(TSSEntry pEntry, TSSEntity pSubmitter) throws Exception {
        // Only backdated entries with a non-empty formatted date get this sentence; its two
        // leading spaces follow the summary's period.
        if (pEntry.getTSSEntryVersion().getIsBackdated()) {
            String date =
                EmailUtils.getDisplayableDate(pSubmitter.getEntityID(),
                                              new Date(pEntry.getTSSEntryVersion().getDisplayDate()));
            if (date != null && date.length() > 0)
                return "  This note is dated " + date + ".";
        }

        return "";
    }

    private String encodeText(String pText) {
        // Null passes through unchanged; other text has its HTML special characters escaped.
        return pText == null ? null : Translate.encode(pText);
    }

    private String getTopNoteID(TSSEntry pNote) {
        // Replies and children are keyed to their parent, so a whole thread shares one footer ID.
        if (pNote.getParentEntryID() != null)
            return pNote.getParentEntryID();

        return pNote.getEntryID();
    }
}
