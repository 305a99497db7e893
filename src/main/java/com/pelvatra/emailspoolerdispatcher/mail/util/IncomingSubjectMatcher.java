package com.pelvatra.emailspoolerdispatcher.mail.util;

import com.pelvatra.emailspoolerdispatcher.configuration.EmailAdapterConfiguration;
import com.pelvatra.emailspoolerdispatcher.dispatcher.exceptions.EmailSpoolerDispatcherException;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * <br>Parses out the shortnames, sentiment, priority, and subject that are included in incoming messages</br>
 */
public class IncomingSubjectMatcher {

	private static final Logger mLog = Logger.getLogger(IncomingSubjectMatcher.class);

	// The 4 bits of data we have to keep track of:
	private List<String> mEntityShortnames = new LinkedList<String>();

	private short mSentiment;

	private short mPriority;

	private String mSubject;


	/**
	 * Grabs the shortnames, sentiment, priority, and subject out of the subject
	 * line of the email.
	 * 
	 */
	public IncomingSubjectMatcher(String pSubject) throws EmailSpoolerDispatcherException {
		Pattern subjectPattern;
		try {
			subjectPattern = EmailAdapterConfiguration.getInstance()
					.getPatternForEmailMessageSubject();
		} catch (Exception e) {

			throw new EmailSpoolerDispatcherException(e);
		}
		// The configured pattern must match the whole subject. Groups 2, 3, 4 and 6 hold the
		// shortnames, sentiment, priority and subject text.
		Matcher subjectMatcher = subjectPattern.matcher(pSubject);
		if (!subjectMatcher.matches()) {
			throw new EmailSpoolerDispatcherException(
					"Subject is not proper: " + pSubject);
		}

		// now that we know the regexp gave us valid data, retrieve the data
		String delimiter;
		try {
			delimiter = EmailAdapterConfiguration.getInstance()
					.getShortnameDelimeter();
		} catch (Exception e) {

			throw new EmailSpoolerDispatcherException(e);
		}
		// The delimiter is applied as a regular expression, so metacharacters in the configured
		// value act as such. Each resulting name is trimmed.
		String[] shortnames = subjectMatcher.group(2).split(delimiter);
		for (String sn : shortnames)
			mEntityShortnames.add(sn.trim());
		String sentiment = subjectMatcher.group(3);
		if ("+".equals(sentiment))
			mSentiment = 1;
		else if ("-".equals(sentiment))
			mSentiment = -1;
		else
			mSentiment = 0;
		// Priorities 1 and 2 are kept, and 3 or more is clamped to 3. Empty, below 1 or
		// non-numeric values give 0. An unmatched group is null, which parseInt rejects, so that
		// also gives 0.
		String priority = subjectMatcher.group(4);
		if ("".equals(priority))
			mPriority = 0;
		else {
			try {
				int prio = Integer.parseInt(priority);
				if (prio < 1)
					mPriority = 0;
				else if (prio == 1)
					mPriority = 1;
				else if (prio == 2)
					mPriority = 2;
				else
					mPriority = 3;
			} catch (NumberFormatException nfe) {
				mPriority = 0;
			}
		}
		mSubject = subjectMatcher.group(6).trim();
	}

	/**
	 * Returns the internal list, so changes made by the caller show through.
	 */
	public List<String> getEntityShortnames() {
		return mEntityShortnames;
	}

	public short getSentiment() {
		return mSentiment;
	}

	public short getPriority() {
		return mPriority;
	}

	public String getSubject() {
		return mSubject;
	}

	/**
	 * Get the last bracketed token out of the list of shortnames in incoming subject line
	 */
	public String getLastBracketedToken(){
		String retString = null;
		// Returns null when no shortnames were parsed.
		if(null != mEntityShortnames && mEntityShortnames.size() != 0){
			retString = mEntityShortnames.get(mEntityShortnames.size()-1).trim();
		}
		return retString;
	}

}
