/*
 * Derives a single-line email subject for a note. It tries, in turn, the note's title, a subject
 * hidden between marker comments in the formatted body, and a cut of the plain body, and falls
 * back to the first document's title when the plain body is empty. normalizeSubject collapses
 * whitespace on most of these paths. A separate static helper joins the shortnames of the entities
 * attached to a note.
 */
package com.pelvatra.email.generator;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.email.util.EmailUtils;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class SubjectGenerator
{
  private static Logger mLog = Logger.getLogger(SubjectGenerator.class);
  /**
   * This is a soft limit: a long body is cut at the first space at or after this index, so a
   * subject may run past 75 characters.
   */
  private static final int MAX_SUBJECT_CHARS = 75;

  /**
   * <p>
   * Used to get the subject part.
   * </p>
   * <p>
   * 1.- Get from the note. (NOTE_TITLE)
   * 2.- Get from the first document title
   * 3.- default value empty
   * </p>
   */
  protected String createSubjectPart(TSSEntry pNote, TSSEntryList pDocuments) throws BasinException,
      MarshalException, ValidationException
  {
    String subjectPart;
    String blurb = EmailUtils.getPlainBody(pNote);

    // The "note" may only have documents. In that case
    // we don't have a blurb or a note title. We'll pick the
    // first document to use for the subject.
    if (blurb == null || blurb.equals(""))
    {
      // A note holding only documents takes the first document's title. Both "\n" and "\r" are
      // replaced.
      if (pDocuments.getTSSEntryCount() > 0)
      {
        TSSEntry document = pDocuments.getTSSEntry(0);
        subjectPart = document.getTSSEntryVersion().getTitle();
        if (subjectPart == null) subjectPart = "";
        subjectPart = subjectPart.replaceAll("[\r\n]", " ");
      }
      else
      {
        mLog.info("The note's blurb was empty and there were no document entries. Can't create subject. Using empty subject");
        subjectPart = "";
      }
    }
    else
    {
      subjectPart = getSubjectFromNote(pNote, blurb);
    }

    if (subjectPart.indexOf("\n") != -1)
    {
      throw new BasinException("Resulting subject is multiline.");
    }

    return subjectPart;
  }

  private String getSubjectFromNote(TSSEntry pNote, String pBlurb)
  {
    String subject = pNote.getTSSEntryVersion().getTitle();

    if (subject != null && !subject.equals(""))
    {
      subject = subject.replaceAll("\n", " ");
      return normalizeSubject(subject);
    }
    else
    {
      String formattedBody = null;
      // Any failure to read the formatted body is treated like having none, so the subject falls
      // back to the plain body.
      try
      {
        formattedBody = EmailUtils.getFormattedBody(pNote);
      }
      catch (Exception ignore)
      {
      }

      if (formattedBody != null)
      {
        // Both markers must be present. The subject is the text between the end of the begin
        // marker and the start of the end marker, with its whitespace collapsed.
        int begin = formattedBody.indexOf("<!-- BEGIN_HIDDEN_PICHOLA_SUBJECT");
        int end = formattedBody.indexOf(" END_HIDDEN_PICHOLA_SUBJECT -->");
        if (begin != -1 && end != -1)
        {
          String hiddenSubject = formattedBody.substring(begin + "<!-- BEGIN_HIDDEN_PICHOLA_SUBJECT".length(), end);
          return normalizeSubject(hiddenSubject);
        }
        else { return getSubjectFromBlurb(pBlurb); }
      }
      else { return getSubjectFromBlurb(pBlurb); }
    }
  }

  /**
   * Example: a 200-character body with no newline and spaces at indexes 70 and 80 yields its first
   * 80 characters. A newline at index 75 or earlier cuts at that newline instead, and a body
   * shorter than 75 characters is used whole.
   */
  private String getSubjectFromBlurb(String pBlurb)
  {
    int index = -1;
    index = pBlurb.indexOf("\n");

    if (index != -1 && index <= MAX_SUBJECT_CHARS)
    {
      return normalizeSubject(pBlurb.substring(0, index));
    }

    if (pBlurb.length() < MAX_SUBJECT_CHARS)
    {
      return normalizeSubject(pBlurb);
    }

    int spaceIndex = pBlurb.indexOf(" ", MAX_SUBJECT_CHARS);
    if (spaceIndex != -1)
    {
      return normalizeSubject(pBlurb.substring(0, spaceIndex));
    }

    // This is reached when the body is at least 75 characters long and has no space from index 75
    // on, so the whole body is used.
    return normalizeSubject(pBlurb);
  }

  private String normalizeSubject(String pSubject)
  {
    // Runs of any whitespace, including newlines and tabs, become one space; leading or trailing
    // whitespace is kept as a single space, not trimmed.
    return pSubject.replaceAll("\\s+", " ");
  }

  /**
   * Joins the shortnames with ", ", giving for example "ABC, DEF", or "" when no entities are
   * attached. Entity lookup failures propagate to the caller.
   */
  public static String getShortnamesForSubjectLine(TSSEntry pNote) throws Exception {
    String shortnames = "";
    TSSEntity entity;
    for (TSSEntryEntity ee : EmailUtils.getEntryEntityList(pNote).getTSSEntryEntity()) {
      entity = CacheUtils.getEntityCache().getMarshalledItem(ee.getEntityID());
      shortnames += entity.getShortname();
      shortnames += ", ";
    }
    // drop the trailing separator
    if(shortnames.length() > 2) shortnames = shortnames.substring(0, shortnames.length()-2);
    return shortnames;
  }
}
