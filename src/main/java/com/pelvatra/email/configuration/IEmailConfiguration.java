/*
 * Declares the settings that email components read. These include regex patterns for parsing
 * subjects and bodies, POP3 and SMTP server details, sender addresses, and working directories.
 * They also cover failure limits for the incoming and outgoing sides, tracer timing,
 * categorization thresholds, and non-compliant-mail handling. Most server and address getters
 * declare BasinException, while the patterns, directories and failure limits do not. The two
 * socket timeouts are constants, so every implementation shares them.
 */
package com.pelvatra.email.configuration;

import com.pelvatra.basin.BasinException;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * TamaleEmail components configuration interface.
 * 
 */
public interface IEmailConfiguration {

	long getLastParsed();

	Pattern getPatternForTamaleIdInBody();

	Pattern getPatternForEmailMessageSubject();

	String getShortnameDelimeter();

	Pattern getPatternForConfirmationRequestAnswerSubject();

	/**
	 * Accounts and passwords come back as two separate lists rather than pairs.
	 */
	List<String> getPOP3Account() throws BasinException;

	List<String> getPOP3AccountPassword() throws BasinException ;


	HashMap<String, String> getAccounts();

	String getPOP3ServerName() throws BasinException;

	int getPOP3ServerPort() throws BasinException;

	String getSMTPServerName() throws BasinException;

	int getSMTPServerPort() throws BasinException;

	String getReplyToAddress() throws BasinException;

	String getFromDisplayName() throws BasinException;

	String getTamaleMailFromAddress() throws BasinException;

	String getTamaleMailFromPersonalName() throws BasinException;


	/**
	 * Interface fields are implicitly public static final, so callers read these timeouts without
	 * any configuration instance.
	 */
	int SOCKET_CONNECTION_TIMEOUT = 300000; // 5 minutes in milliseconds
	
	int SOCKET_IO_TIMEOUT = 600000;  	    // 10 minutes in milliseconds

	String getBasinAddress() throws BasinException;

	boolean getAcceptBlastEmailsFromContactOnly() throws BasinException;

	String getEntryDisplayTime() throws BasinException;

	String getHTTPRoot();

	//####### INCOMING CONSTANTS
	long getQueryPeriod() throws BasinException;

	String getAwaitingConfStoreDir();

	String getOutgoingTempDir();

	String getIncomingTempDir();
	
	String getPersistentQueueDir();

	String getTracerResetMarkerPath();
	
	int getIncomingMaxPOP3ServerFailures();
	
	int getIncomingMaxBasinFailures();
	
	int getIncomingMaxFileSystemFailures();
	
	int getIncomingMaxSMTPServerFailures();
	
	int getIncomingMaxOtherFailures();
	
	//########  OUTGOING CONSTANTS
	public int getOutgoingMaxNumberOfTSMTListenerRestarts();

	public int getOutgoingMaxIdleTimeOnTSMTListener();
	
	public int getOutgoingMaxBasinFailures();
	
	public int getOutgoingMaxFileSystemFailures();
	
	public int getOutgoingMaxSMTPServerFailures();
	
	public int getOutgoingMaxOtherFailures();
	
	//########## TRACER PARAMETERS
	
	long getTracerSleepPeriod() throws BasinException;
	
	long getTracerUpdatePeriod() throws BasinException;
	
	long getTracerRetryFrequency() throws BasinException;
	
	//########## CATEGORIZATION PARAMETERS
	
	float getCategorizationConfidenceThreshold() throws BasinException;
	
	int getCategorizationMaxEntities() throws BasinException; 
	
	//########## NON-COMPLIANT MAIL PARAMETERS
	
	String getTamaleNonCompliantMailToAddress() throws BasinException;
	
	boolean getForwardNonCompliantMail() throws BasinException;
}
