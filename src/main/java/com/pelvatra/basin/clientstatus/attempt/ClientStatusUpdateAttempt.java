/*
 * Handles one incoming client status. It stores the status in the client status cache, refreshes
 * the login session named by the status, and then appends any error reports the status carries to
 * text files under /home/tsdata. writeErrors looks up the sender's login so that each record it
 * writes carries a username. All file writing runs under a lock on the class, so attempts on
 * different threads take turns on the shared files. Failures caught while writing are logged
 * rather than rethrown.
 */
package com.pelvatra.basin.clientstatus.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.UnreplicatedAttempt;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSClientError;
import com.pelvatra.basin.encoding.TSSClientStatus;
import com.pelvatra.basin.encoding.TSSLocalServerDataError;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSOutOfOrderSequenceNumberError;
import com.pelvatra.basin.session.LoginSessionService;
import com.pelvatra.util.Iterators;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Represents an unreplicated client status update
 */
public class ClientStatusUpdateAttempt extends UnreplicatedAttempt {
    private TSSClientStatus mStatus;
    private Logger mLog = Logger.getLogger(ClientStatusUpdateAttempt.class);

    /**
     * Only stores the status; no work happens until performAttempt runs.
     */
    public ClientStatusUpdateAttempt(TSSClientStatus pStatus) throws Exception {
        mStatus = pStatus;
    }

    /**
     * Caching runs first, so the status stays stored even when the login lookup in writeErrors
     * fails and no error files are written.
     */
    public void performAttempt() throws Exception {
        // Store this client status in the cache
        CacheUtils.getClientStatusCache().updateMarshalledItem(mStatus);

        // Update the login session for this client status
        LoginSessionService.getInstance().updateSession(mStatus.getSessionID());

        // Runs last, and logs the failures it catches instead of rethrowing them.
        writeErrors();
    }

    /**
     * Writes up to three groups of records. Out-of-order sequence number errors and local server
     * data errors each go to a summary file and a detail file, and client errors go to a single
     * validation file.
     */
    private void writeErrors() {
        // Get the login associated with this status
        TSSLogin login = null;
        // Without a login there is no username to write, so a missing login or a failed lookup
        // logs and returns before any file is opened.
        try {
            login = CacheUtils.getLoginCache().getMarshalledItem(mStatus.getLoginID());
            if (login == null) {
                mLog.error("Received status message from unrecognized user with login id " + mStatus.getLoginID());
                return;
            }
        } catch (BasinException be) {
            mLog.error("Error obtaining login from cache", be);
            return;
        }

        // Write these out to disk
        synchronized (ClientStatusUpdateAttempt.class) {
            // Checking the count first means the files are not created or opened when there is
            // nothing to write.
            if (mStatus.getTSSOutOfOrderSequenceNumberErrorCount() > 0) {
                PrintWriter summaryWriter = null;
                PrintWriter detailWriter = null;
                try {
                    // The true flag makes FileOutputStream append, so each attempt adds to earlier
                    // records instead of replacing them.
                    summaryWriter =
                            new PrintWriter(new FileOutputStream("/home/tsdata/sequence_number_error_summary.txt", true));
                    detailWriter =
                            new PrintWriter(new FileOutputStream("/home/tsdata/sequence_number_error_detail.txt", true));

                    // Write out each of the detailed errors
                    for (TSSOutOfOrderSequenceNumberError error : mStatus.getTSSOutOfOrderSequenceNumberError()) {
                        // Summary entries are username/dataType plus a space, with no newline, so
                        // they pile onto one line; user u1 with type Note appends "u1/Note ".
                        summaryWriter.print(login.getUsername() + "/" + error.getDataType() + " ");
                        detailWriter.println("USER: " + login.getUsername());
                        detailWriter.println("OLD SEQUENCE NUMBER: " + error.getOldSequenceNumber());
                        detailWriter.println("MESSAGE:");
                        // A null or empty message gets a placeholder so the record does not hold a
                        // blank line. equals is reached only after null is ruled out.
                        if (error.getMessage() == null || error.getMessage().equals(""))
                            detailWriter.println("----EMPTY MESSAGE----");
                        else
                            detailWriter.println(error.getMessage());
                        detailWriter.println("*******************************************************");
                    }

                } catch (Exception e) {
                    mLog.error("Error writing out of order sequence number error messages to disk", e);
                } finally {
                    // Closing flushes the buffered text to disk. Each close sits in its own try,
                    // so a failure on one writer still lets the other close.
                    if (summaryWriter != null)
                        try { summaryWriter.close(); } catch (Exception ignore) { }

                    if (detailWriter != null)
                        try { detailWriter.close(); } catch (Exception ignore) { }
                }
            }

            // Same layout as the sequence number block, except that each detail record holds the
            // error text and the message, with no placeholder for an empty message.
            if (mStatus.getTSSLocalServerDataErrorCount() > 0) {
                PrintWriter summaryWriter = null;
                PrintWriter detailWriter = null;
                try {
                    summaryWriter =
                            new PrintWriter(new FileOutputStream("/home/tsdata/local_server_error_summary.txt", true));
                    detailWriter =
                            new PrintWriter(new FileOutputStream("/home/tsdata/local_server_error_detail.txt", true));

                    // Write out each of the detailed errors
                    for (TSSLocalServerDataError error : mStatus.getTSSLocalServerDataError()) {
                        summaryWriter.print(login.getUsername() + "/" + error.getDataType() + " ");
                        detailWriter.println("USER: " + login.getUsername());
                        detailWriter.println("ERROR:");
                        detailWriter.println(error.getError());
                        detailWriter.println("MESSAGE:");
                        detailWriter.println(error.getMessage());
                        detailWriter.println("*******************************************************");
                    }

                } catch (Exception e) {
                    mLog.error("Error writing out of order sequence number error messages to disk", e);
                } finally {
                    if (summaryWriter != null)
                        try { summaryWriter.close(); } catch (Exception ignore) { }

                    if (detailWriter != null)
                        try { detailWriter.close(); } catch (Exception ignore) { }
                }
            }

            // Client errors are narrowed to validation messages, and each record header gets a
            // timestamp.
            if (mStatus.getTSSClientErrorCount() > 0) {
                PrintWriter valDetailWriter = null;
                try {
                    valDetailWriter =
                            new PrintWriter(new FileOutputStream("/home/tsdata/client_validation_error.txt", true));

                    // Pull all the validation errors out
                    Iterable<String> validationErrors = Iterators.filter(Arrays.asList(mStatus.getTSSClientError()),
                            new Iterators.TransformerDelegate<TSSClientError, String>() {
                                /**
                                 * Extracts message portion of validation errors.  Filters out non-validation errors.
                                 */
                                public String transform(TSSClientError error) throws Exception {
                                    // With the constant on the left, a null name is treated as
                                    // unknown instead of throwing.
                                    if ("NoteValidation".equals(error.getName())) {
                                        return error.getMessage();
                                    } else {
                                        mLog.error("Unknown client error.  Name: " + error.getName() +
                                            " Message: \n" + error.getMessage());
                                        return null;
                                    }
                                }
                            });

                    // Write them out
                    for (String message : validationErrors) {
                        // Each record starts with "date | USER: name", then the message, then a
                        // row of asterisks.
                        valDetailWriter.println(getCurrentDate() + " | " + "USER: " + login.getUsername());
                        valDetailWriter.println(message);
                        valDetailWriter.println("*******************************************************");
                    }
                } catch (Exception e) {
                    mLog.error("Error writing note validation error messages to disk", e);
                } finally {
                    if (valDetailWriter != null)
                        try { valDetailWriter.close(); } catch (Exception ignore) { }
                }
            }
        }
    }

    /**
     * One formatter is shared by all instances. It is called only inside the class-level lock in
     * writeErrors, so its uses happen one at a time. It gives year/month/day and a 24-hour time to
     * the second.
     */
    private static final DateFormat mDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    private static String getCurrentDate() {
        Date date = new Date();
        return mDateFormat.format(date);
    }
}
