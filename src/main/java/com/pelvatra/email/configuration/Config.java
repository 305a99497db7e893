/*
 * Supplies the mail subsystem's settings from a startup singleton bean: most getters first call
 * reparseConfigIfNeeded, which unmarshals the XML file with Castor whenever the file is newer than
 * the last parse, and then read one field off the resulting PicholaConfig. startService sets the
 * file path through configure, and nothing is parsed until the first such getter, so a missing or
 * invalid file shows up only then, as a BasinException. The subject and body regexes, directory
 * paths and failure limits are fixed in code and do not depend on the file. getAccounts pairs the
 * comma-separated account and password lists by position.
 */
package com.pelvatra.email.configuration;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.PicholaConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.DependsOn;
import javax.ejb.Local;
import javax.ejb.Singleton;
import javax.ejb.Startup;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;

/**
 * Startup makes the container create this bean at deployment, after the bean named CacheLoader
 * because of DependsOn. A Singleton with no Lock annotation gets a container-managed write lock by
 * default, so calls that mutate the parse fields run one at a time.
 */
@Startup
@Singleton(name="ts/EmailConfiguration")
@Local(IEmailConfiguration.class)
@DependsOn("CacheLoader")
public class Config implements IEmailConfiguration {

    private Logger mLog = Logger.getLogger(Config.class);
    /**
     * Only startService reads this path; configure can later point the bean at another file.
     */
    private static final String CONFIG_PATH = "/home/tsdata/pichola/PicholaConfig.xml";

    public static final String SUBMITTER_PERSONAL_NAME = "Submitter's Personal Name";
    public static final String SUBMITTER_EMAIL_ADDRESS = "Submitter's Email Address";
    /**
     * Together with HIDDEN_SUBJECT_SUFFIX these form an HTML comment opener and closer, so text
     * placed between them stays out of rendered HTML.
     */
    public static final String HIDDEN_SUBJECT_PREFIX = "<!-- BEGIN_HIDDEN_PICHOLA_SUBJECT";
    public static final String HIDDEN_SUBJECT_SUFFIX = " END_HIDDEN_PICHOLA_SUBJECT -->";

    /**
     * Null until the first successful parse, and replaced as a whole on each later successful
     * parse.
     */
    private PicholaConfig mPicholaConfig;

    private String mFileName;
    /**
     * Holds the file's lastModified value at the last parse attempt, not the wall-clock time of
     * that attempt.
     */
    private long mPicholaConfigLastParsed;

    /**
     * Group 1 captures the whole marker, from TAMALE-ID: through the first closing bracket, and
     * group 2 the text inside that bracket pair. For body text "x TAMALE-ID: ref [42] y", group 2
     * is 42. DOTALL lets the lazy wildcards cross line breaks in multi-line bodies.
     */
    private Pattern mPatternForTamaleIdInBody = Pattern.compile(".*?(TAMALE-ID:.*?\\[(.*?)\\]).*?", Pattern.DOTALL);

    /**
     * The opening and closing delimiters are each one of [, @@ or //, chosen independently. Group
     * 2 is the lazily matched name list, groups 3 and 4 are an optional sign and a single digit
     * that must follow whitespace, and group 6 is the trimmed rest. Example: "Re: [ACME +3] Notes"
     * gives group 2 ACME, group 3 +, group 4 3 and group 6 Notes, while "[ACME] Notes" leaves
     * groups 3 and 4 null.
     */
    private Pattern mPatternForEmailMessageSubject =
        Pattern.compile("^.*?(\\[|@@|\\/\\/)\\s*(.+?)(?:(?=\\s+)(?:\\s+([\\+\\-]?)\\s*([0-9]?)))?\\s*(\\]|@@|\\/\\/)\\s*(.*?)\\s*$");

    /**
     * Matches a subject with a bracketed part directly followed by [confirmation], such as "Re:
     * [x][confirmation] ok". Without DOTALL the whole subject must lie on one line.
     */
    private Pattern mPatternForConfirmationRequestAnswerSubject =
        Pattern.compile("^.*?\\[.*?\\]\\[confirmation\\].*?$");

    /**
     * Handed to callers by getShortnameDelimeter; the account and password lists below split on
     * their own literal comma and do not use this field.
     */
    private String mShortnameDelimeter = ",";

    /**
     * Fixed bounce-message texts for callers; none of them is read from the configuration file.
     */
    public static final String BOUNCE_SHORTNAME_NOT_FOUND = "Cannot find entities with shortname";
    public static final String BOUNCE_USER_NOT_FOUND = "Cannot find user in Tamale with e-mail address";
    public static final String BOUNCE_TAMALE_INFO = "Speak with your Tamale administrator to check if this email address is listed in Tamale.";
    public static final String BOUNCE_CONTACT_NOT_FOUND = "Cannot find contact for ID";
    public static final String BOUNCE_USER_CANNOT_SEND = "User not authorized to send e-mail";
    public static final String BOUNCE_CATCH_ALL = "An error has occurred during email processing. Please speak with" +
            " your Tamale administrator.";
    public static final String BOUNCE_SUBJECT_NOT_PROPER = "Subject is not proper";

    @PostConstruct
    public void startService() {
        mLog.info("Starting EmailConfigurationService...");
        configure(CONFIG_PATH);
        mLog.info("Started EmailConfigurationService.");
    }

    @PreDestroy
    public void stopService() {
        mLog.info("Stopped EmailConfigurationService.");
    }

    /**
     * Zeroing the timestamp forces a reparse on the next getter whenever the file exists.
     * mPicholaConfig is left as is, so if the new file is missing, the previously parsed settings
     * keep being served.
     */
    public void configure(String pFileName) {
        mFileName = pFileName;
        mPicholaConfigLastParsed = 0L;
    }

    public long getLastParsed() {
        return mPicholaConfigLastParsed;
    }

    private void reparseConfigIfNeeded() throws BasinException {
        File file = new File(mFileName);
        // File.lastModified gives 0 for a missing file, so a missing file is only opened while
        // mPicholaConfig is null, and parseConfig then throws.
        if (mPicholaConfig == null || mPicholaConfigLastParsed < file.lastModified()) {
            mLog.debug("First parsing of PicholaConfig OR PicholaConfig has been modified since last access. Reparsing.");
            // The timestamp is stored before parsing. If parseConfig throws after an earlier good
            // parse, the old settings remain and this file version is not retried until it changes
            // again. With no earlier parse, the null config forces another attempt on every call.
            mPicholaConfigLastParsed = file.lastModified();
            parseConfig();
        }
    }

    private void parseConfig() throws BasinException {
        FileReader fr = null;

        try {
            File file = new File(mFileName);

            mLog.debug("Parsing config file: >>" + mFileName + "<<");
            fr = new FileReader(file);

            // Assigned only after a complete unmarshal, so a failed parse leaves the previous
            // configuration in place.
            mPicholaConfig = (PicholaConfig) Unmarshaller.unmarshal(PicholaConfig.class, fr);

            mLog.debug("Parsing has been finished.");

        } catch (MarshalException me) {
            throw new BasinException(me);
        } catch (ValidationException ve) {
            throw new BasinException(ve);
        } catch (FileNotFoundException fnfe) {
            throw new BasinException(fnfe);
        } finally {
            if (fr != null) {
                // Close failures are swallowed so they cannot replace the parse result or an
                // exception already being thrown.
                try {
                    fr.close();
                } catch (Exception ex) {
                }
            }
        }
    }

    public java.util.regex.Pattern getPatternForTamaleIdInBody() {
        return mPatternForTamaleIdInBody;
    }

    public java.util.regex.Pattern getPatternForEmailMessageSubject() {
        return mPatternForEmailMessageSubject;
    }

    public String getShortnameDelimeter() {
        return mShortnameDelimeter;
    }

    public java.util.regex.Pattern getPatternForConfirmationRequestAnswerSubject() {
        return mPatternForConfirmationRequestAnswerSubject;
    }

    public List<String> getPOP3Account() throws BasinException {
        reparseConfigIfNeeded();

        // split does not trim and drops trailing empty strings: "a,b ,c" yields a, "b " and c, and
        // "a,b,," yields a and b. Copying into a LinkedList gives callers a resizable list, which
        // the fixed-size Arrays.asList view is not.
        List<String> returnValue = java.util.Arrays.asList(mPicholaConfig.getPOP3Account().split(","));

        return new LinkedList<String>(returnValue);

    }

    public List<String> getPOP3AccountPassword() throws BasinException {
        reparseConfigIfNeeded();

        // Split the same way, so position i pairs with position i of getPOP3Account.
        List<String> returnValue = java.util.Arrays.asList(mPicholaConfig.getPOP3AccountPassword().split(","));

        return new LinkedList<String>(returnValue);

    }

    /**
     * Walks the accounts in order and takes the password at the same index: accounts "a,b" with
     * passwords "p,q" give {a=p, b=q}. Any exception, including an index past the end of the
     * password list or a parse failure, is logged, and the entries added so far (possibly none)
     * are returned. A duplicate account name keeps the later password.
     */
    public HashMap<String, String> getAccounts() {
        HashMap<String, String> map = new HashMap<>();
        try {
            List<String> passwords = this.getPOP3AccountPassword();
            int x = 0;
            for (String account : this.getPOP3Account()) {
                String pass = passwords.get(x);
                map.put(account, pass);
                x++;
            }
        } catch (Exception ex) {
            mLog.error("Error creating accounts map: ", ex);
        }
        return map;
    }

    public String getPOP3ServerName() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getPOP3ServerName();
    }

    public int getPOP3ServerPort() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getPOP3ServerPort();
    }

    public String getSMTPServerName() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getSMTPServerName();
    }

    public int getSMTPServerPort() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getSMTPServerPort();
    }

    public String getReplyToAddress() throws com.pelvatra.basin.BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getReplyToAddress();
    }

    public String getFromDisplayName() throws com.pelvatra.basin.BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getFromName();
    }

    public String getTamaleMailFromAddress() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getTamaleMailFromAddress();
    }

    public String getTamaleMailFromPersonalName() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getTamaleMailFromPersonalName();
    }

    public String getBasinAddress() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getBasinAddress();
    }

    public boolean getAcceptBlastEmailsFromContactOnly() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getAcceptBlastFromContactsOnly();
    }

    public String getEntryDisplayTime() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getEntryDisplayTime();
    }

    /**
     * Combines the configured basin address with fixed port 8080. If the address lookup throws,
     * the warning is logged and the empty string is returned.
     */
    public String getHTTPRoot() {
        String httpRoot = "";

        try {
            httpRoot = "http://" + getBasinAddress() + ":8080";
        } catch (BasinException e) {
            mLog.warn("Basin Address could not be obtained. Returning null HTTP root.", e);
        }

        return httpRoot;
    }

    public long getQueryPeriod() throws BasinException {
        reparseConfigIfNeeded();
        // Multiplies the file's period by 1000, so 60 becomes 60000; the 1000L literal keeps the
        // multiplication in long arithmetic.
        return (mPicholaConfig.getPOP3QueryPeriod() * 1000L);
    }

    /**
     * These directory getters return fixed paths that end in a slash, so callers can append file
     * names; the configuration file does not affect them.
     */
    public String getAwaitingConfStoreDir() {
        return "/home/tsdata/pichola/awaitingconfstore/";
    }

    public String getOutgoingTempDir() {
        return "/home/tsdata/pichola/outgoing/";
    }

    public String getIncomingTempDir() {
        return "/home/tsdata/pichola/incoming/";
    }

    public String getPersistentQueueDir() {
        return "/home/tsdata/pichola/persistent_queue/";
    }

    public String getTracerResetMarkerPath() {
        return "/home/tsdata/pichola/reset_tracer";
    }

    /**
     * Every failure and restart limit below is fixed at 1024, independent of the configuration
     * file.
     */
    public int getIncomingMaxPOP3ServerFailures() {
        return 1024;
    }

    public int getIncomingMaxBasinFailures() {
        return 1024;
    }

    public int getIncomingMaxFileSystemFailures() {
        return 1024;
    }

    public int getIncomingMaxSMTPServerFailures() {
        return 1024;
    }

    public int getIncomingMaxOtherFailures() {
        return 1024;
    }

    public int getOutgoingMaxNumberOfTSMTListenerRestarts() {
        return 1024;
    }

    public int getOutgoingMaxIdleTimeOnTSMTListener() {
        // Evaluates to 7200.
        return 2 * 60 * 60;
    }

    public int getOutgoingMaxBasinFailures() {
        return 1024;
    }

    public int getOutgoingMaxFileSystemFailures() {
        return 1024;
    }

    public int getOutgoingMaxSMTPServerFailures() {
        return 1024;
    }

    public int getOutgoingMaxOtherFailures() {
        return 1024;
    }

    /**
     * Tracer periods are returned exactly as stored in the file, with no unit conversion, unlike
     * getQueryPeriod.
     */
    public long getTracerSleepPeriod() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getTracerSleepPeriod();

    }

    public long getTracerUpdatePeriod() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getTracerUpdatePeriod();

    }

    public long getTracerRetryFrequency() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getTracerRetryFrequency();
    }

    public float getCategorizationConfidenceThreshold() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getCategorizationConfidenceThreshold();
    }

    public int getCategorizationMaxEntities() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getCategorizationMaxEntities();
    }

    public String getTamaleNonCompliantMailToAddress() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getTamaleNonCompliantMailToAddress();
    }

    public boolean getForwardNonCompliantMail() throws BasinException {
        reparseConfigIfNeeded();
        return mPicholaConfig.getForwardNonCompliantMail();
    }

}
