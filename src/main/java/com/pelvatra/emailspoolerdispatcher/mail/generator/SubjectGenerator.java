package com.pelvatra.emailspoolerdispatcher.mail.generator;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.email.util.EmailUtils;

import org.apache.log4j.Logger;

public class SubjectGenerator {
	private static Logger mLog = Logger.getLogger(SubjectGenerator.class);

	private static final int MAX_SUBJECT_CHARS = 75;

	/**
	 * Builds the subject text from one of three sources. A note with a blurb uses the note-based
	 * subject, otherwise the first document's title is used, otherwise the result is empty. Throws
	 * if the result still contains a newline.
	 */
	protected String createSubjectPart(TSSEntry pNote,
			TSSEntryList pDocuments) throws BasinException {
		String blurb = EmailUtils.getPlainBody(pNote);
		String subjectPart;

		// If there is a blurb, then use that as the basis for the subject line
		if (blurb == null || blurb.equals("")) {
			// Otherwise, use the name of the first document, if any
			if (pDocuments.getTSSEntryCount() > 0) {
				TSSEntry document = pDocuments.getTSSEntry(0);
				subjectPart = document.getTSSEntryVersion().getTitle();
				// Newline and carriage return characters are replaced on this path, and other
				// whitespace is kept as it is.
				if (subjectPart == null) subjectPart = "";
				subjectPart = subjectPart.replaceAll("[\r\n]", " ");
			} else {
				// And if all else fails... Empty subject.
				mLog
						.info("The note's blurb was empty and there were no document entries. Can't create subject. Using empty subject");
				subjectPart = "";
			}
		} else {
			subjectPart = this.getSubjectFromNote(pNote, blurb);
		}

		// make sure there are no newlines in it
		if (subjectPart.indexOf("\n") != -1)
			throw new BasinException("Resulting subject is multiline.");

		return subjectPart;
	}

	/*
	 * 1 : Take title if it's being used. 2 : get the full HTML body 2.1 : look
	 * for a custom comment 3 : use the text from the blurb
	 */
	private String getSubjectFromNote(TSSEntry pNote, String pBlurb) {
		// Order of preference is a non-empty title, then the text between the hidden-subject
		// markers in the formatted body, then the blurb. A failure to read the formatted body is
		// treated as if there were no body.
		String subject = pNote.getTSSEntryVersion().getTitle();
		if (subject == null || subject.equals("")) {
			String formattedBody = null;
			try {
				formattedBody = EmailUtils.getFormattedBody(pNote);
			} catch (Exception ignore) {

			}
			if (formattedBody != null) {
				// look for the special comment fields
				int begin = formattedBody
						.indexOf("<!-- BEGIN_HIDDEN_PICHOLA_SUBJECT");
				int end = formattedBody.indexOf(" END_HIDDEN_PICHOLA_SUBJECT -->");
				if (begin != -1 && end != -1) {
					// take those out
					String hiddenSubject = formattedBody.substring(begin
							+ "<!-- BEGIN_HIDDEN_PICHOLA_SUBJECT".length(),
							end);
					// The text is taken exactly as it sits between the markers, so surrounding
					// spaces stay, and normalizeSubject only collapses them.
					subject = hiddenSubject;
				} else {
					// didn't find it. Take the first line or about
					// MAX_SUBJECT_CHARS chars from the blurb
					subject = getSubjectFromBlurb(pBlurb);
				}
			} else {
				// Take out the subject from the blurb
				subject = getSubjectFromBlurb(pBlurb);
			}
		} else {
			subject = subject.replaceAll("\n", " ");
		}

		subject = normalizeSubject(subject);

		return subject;
	}

	/**
	 * Returns the subject from the simple blurb string
	 * 
	 * @param pBlurb
	 */
	private String getSubjectFromBlurb(String pBlurb) {
		// Cuts at the first newline if it lies within the first 75 characters. Otherwise a blurb
		// under 75 characters is kept whole, and a longer one is cut at the first space at or
		// after index 75, so the result can exceed 75 characters. With no such space, the whole
		// blurb is used.
		int index = -1;
		// look for a newline
		index = pBlurb.indexOf("\n");
		if (index == -1 || index > MAX_SUBJECT_CHARS) {
			if (pBlurb.length() < MAX_SUBJECT_CHARS)
				return normalizeSubject(pBlurb);
			int spaceIndex = pBlurb.indexOf(" ", MAX_SUBJECT_CHARS);
			if (spaceIndex != -1)
				return normalizeSubject(pBlurb.substring(0, spaceIndex));
		} else
			return normalizeSubject(pBlurb.substring(0, index));
		return normalizeSubject(pBlurb);
	}

	/**
	 * Compress all blocks of whitespace to a single space so no newlines or
	 * tabs creep in
	 * 
	 * @param pSubject
	 */
	private String normalizeSubject(String pSubject) {
		return pSubject.replaceAll("\\s+", " ");
	}

	public static String getShortnamesForSubjectLine(TSSEntry pNote)
			throws Exception {
		String shortnames = "";

		for (TSSEntryEntity ee : EmailUtils.getEntryEntityList(pNote)
				.getTSSEntryEntity()) {
			TSSEntity entity = CacheUtils.getEntityCache()
					.getMarshalledItem(ee.getEntityID());
			shortnames += entity.getShortname();
			shortnames += ", ";
		}

		// Drops the trailing ", ", so entities ABC and DEF give "ABC, DEF". With no entities the
		// result is empty.
		if (shortnames.length() > 2)
			shortnames = shortnames.substring(0, shortnames.length() - 2);

		return shortnames;
	}

}
