package com.pelvatra.emailspoolerdispatcher.configuration;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.PicholaConfig;
import com.pelvatra.basin.encoding.TSSEmailAdapterConfiguration;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.CronTimes;
import com.pelvatra.basin.encoding.types.DisplayDateTime;
import com.pelvatra.basin.encoding.types.EntityListPosition;
import com.pelvatra.basin.encoding.types.FromDisplayName;
import com.pelvatra.basin.encoding.types.Levels;
import com.pelvatra.basin.encoding.types.MailServerType;
import com.pelvatra.basin.encoding.types.PicholaDepositPreferencesPreferenceType;
import com.pelvatra.basin.encoding.types.ReplyToAddress;
import com.pelvatra.basin.encoding.types.TransmissionSecurity;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.email.configuration.Config;
import com.pelvatra.email.configuration.IEmailConfiguration;
import com.pelvatra.emailspoolerdispatcher.rules.configuration.RulesConfiguration;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.naming.NamingException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Settings of the e-mail adapter: the spooler and dispatcher, outgoing mail and the mailbox polled
 * by fetchmail. They are read once, on first use, from three files under /home/tsdata; a missing
 * file gives the defaults. The JMX setters change them in memory and save() writes the files back.
 * <ul>
 * <li>emailspoolerng/EmailAdapterConfiguration.xml (TSSEmailAdapterConfiguration): the spooler
 * switches.</li>
 * <li>pichola/PicholaConfig.xml (PicholaConfig, also read by the EmailConfiguration bean): SMTP
 * server, mailer address and name, Reply-To and From display choices, mailbox server and
 * accounts.</li>
 * <li>emailspoolerng/DepositPreferences.properties: deposit preference (Always, Never or
 * Confirmation) per user ID.</li>
 * </ul>
 * The mailbox protocol, its transmission security, keeping mail on the server and the logger
 * settings have no field in these files; they keep their defaults until set over JMX.
 * The subject and Tamale-ID patterns, the shortname delimiter and the pichola folders come from
 * the EmailConfiguration bean.
 */
public class EmailAdapterConfiguration
{
	private static final Logger mLog = Logger.getLogger(EmailAdapterConfiguration.class);

	public static final String CONFIG_PATH = "/home/tsdata/emailspoolerng/EmailAdapterConfiguration.xml";
	public static final String PICHOLA_CONFIG_PATH = "/home/tsdata/pichola/PicholaConfig.xml";
	public static final String PREFERENCES_PATH = "/home/tsdata/emailspoolerng/DepositPreferences.properties";
	public static final String FETCHMAIL_RC_PATH = "/etc/fetchmailrc";

	/** Values PicholaConfig stores for the mailer choices of Reply-To and From display name. */
	private static final String MAILER_FROM_ADDRESS = "Mailer From Address";
	private static final String MAILER_PERSONAL_NAME = "Mailer Personal Name";

	private static EmailAdapterConfiguration mInstance = null;

	private TSSEmailAdapterConfiguration mConfig;
	private PicholaConfig mPicholaConfig;
	private Properties mPreferences = new Properties();

	private MailServerType mEmailServerType = MailServerType.POP3;
	private TransmissionSecurity mEmailServerTransmissionSecurity = TransmissionSecurity.NONE;
	private boolean mKeepEmailsOnServer = false;
	private Levels mLevel = Levels.INFO;
	private String mMaxFileSizeInMegabytes = "10";
	private String mMaxBackupIndex = "5";

	public static synchronized EmailAdapterConfiguration getInstance()
	{
		if (null == mInstance)
		{
			EmailAdapterConfiguration aConfiguration = new EmailAdapterConfiguration();
			aConfiguration.mConfig = (TSSEmailAdapterConfiguration) load(TSSEmailAdapterConfiguration.class, CONFIG_PATH);
			aConfiguration.mPicholaConfig = (PicholaConfig) load(PicholaConfig.class, PICHOLA_CONFIG_PATH);
			File aPreferences = new File(PREFERENCES_PATH);
			if (aPreferences.exists())
			{
				try (InputStream aIn = new FileInputStream(aPreferences))
				{
					aConfiguration.mPreferences.load(aIn);
				}
				catch (Exception e)
				{
					mLog.error("Cannot read " + PREFERENCES_PATH + ", no deposit preferences.", e);
				}
			}
			mInstance = aConfiguration;
		}
		return mInstance;
	}

	/**
	 * @return the object read from pPath, or a new instance when the file is missing or unreadable.
	 */
	private static Object load(Class<? extends MarshalledObject> pClass, String pPath)
	{
		File aFile = new File(pPath);
		if (aFile.exists())
		{
			try (FileReader aReader = new FileReader(aFile))
			{
				mLog.info("Reading e-mail adapter configuration " + pPath);
				return Unmarshaller.unmarshal(pClass, aReader);
			}
			catch (Exception e)
			{
				mLog.error("Cannot read " + pPath + ", using defaults.", e);
			}
		}
		try
		{
			return pClass.newInstance();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
	}

	private static void store(MarshalledObject pObject, String pPath) throws Exception
	{
		File aFile = new File(pPath);
		aFile.getParentFile().mkdirs();
		try (Writer aWriter = new FileWriter(aFile))
		{
			pObject.marshal(aWriter);
		}
	}

	/**
	 * Writes the three configuration files.
	 */
	public synchronized void save() throws Exception
	{
		store(mConfig, CONFIG_PATH);
		store(mPicholaConfig, PICHOLA_CONFIG_PATH);
		try (OutputStream aOut = new FileOutputStream(PREFERENCES_PATH))
		{
			mPreferences.store(aOut, "Deposit preference per user ID");
		}
	}

	/**
	 * An e-mail adapter configuration entry is an e-mail rules configuration; see RulesConfiguration.
	 */
	public boolean isOurConfiguration(IAPIContext pIAPIContext, TSSEntry pEntry) throws Exception
	{
		return null != RulesConfiguration.getInstance().getRulesConfiguration(pIAPIContext, pEntry);
	}

	// Spooler switches (TSSEmailAdapterConfiguration)

	public boolean getEntryTypeMatchingOn() { return mConfig.getEntryTypeMatching(); }
	public void setEntryTypeMatchingOn(boolean pValue) { mConfig.setEntryTypeMatching(pValue); }

	public boolean getThreadedDisposition() { return mConfig.getThreadedDisposition(); }
	public void setThreadedDisposition(boolean pValue) { mConfig.setThreadedDisposition(pValue); }

	public long getDelayInMilliseconds() { return mConfig.getDelayInMilliseconds(); }
	public void setDelayInMilliseconds(long pValue) { mConfig.setDelayInMilliseconds(pValue); }

	public boolean getBounceNotificationsOn() { return mConfig.getBounceNotificationsOn(); }
	public void setBounceNotificationsOn(boolean pValue) { mConfig.setBounceNotificationsOn(pValue); }

	public boolean getEmailDepositsOn() { return mConfig.getEmailDepositsOn(); }
	public void setEmailDepositsOn(boolean pValue) { mConfig.setEmailDepositsOn(pValue); }

	public boolean getRulesExecutionOn() { return mConfig.getRulesExecutionOn(); }
	public void setRulesExecutionOn(boolean pValue) { mConfig.setRulesExecutionOn(pValue); }

	public boolean getCategorizationEngineOn() { return mConfig.getCategorizationEngineOn(); }
	public void setCategorizationEngineOn(boolean pValue) { mConfig.setCategorizationEngineOn(pValue); }

	public boolean getBlastEmailNotificationOn() { return mConfig.getBlastEmailNotificationOn(); }
	public void setBlastEmailNotificationOn(boolean pValue) { mConfig.setBlastEmailNotificationOn(pValue); }

	public boolean getAcceptBlastEmailsOnlyFromTamaleContacts() { return mConfig.getAcceptBlastEmailsOnlyFromTamaleContacts(); }
	public void setAcceptBlastEmailsOnlyFromTamaleContacts(boolean pValue) { mConfig.setAcceptBlastEmailsOnlyFromTamaleContacts(pValue); }

	public DisplayDateTime getEmailDisplayDateTime() { return mConfig.getEmailDisplayDateTime(); }
	public void setEmailDisplayDateTime(DisplayDateTime pValue) { mConfig.setEmailDisplayDateTime(pValue); }

	public float getCategorizationConfidenceThreshold() { return mConfig.getCategorizationConfidenceThreshold(); }
	public void setCategorizationConfidenceThreshold(float pValue) { mConfig.setCategorizationConfidenceThreshold(pValue); }

	public int getCategorizationMaxEntities() { return mConfig.getCategorizationMaxEntities(); }
	public void setCategorizationMaxEntities(int pValue) { mConfig.setCategorizationMaxEntities(pValue); }

	public CronTimes getEmailSpoolerCullerCronTime() { return mConfig.getEmailSpoolerCullerCronTime(); }
	public void setEmailSpoolerCullerCronTime(CronTimes pValue) { mConfig.setEmailSpoolerCullerCronTime(pValue); }

	public EntityListPosition getEntityListPositionInSubject() { return mConfig.getEntityListPositionInSubject(); }
	public void setEntityListPositionInSubject(EntityListPosition pValue) { mConfig.setEntityListPositionInSubject(pValue); }

	// Outgoing mail (PicholaConfig). Without a setting, SMTP goes to localhost on port 25.

	public String getEmailSMTPServerAddress()
	{
		return (null == mPicholaConfig.getSMTPServerName()) ? "localhost" : mPicholaConfig.getSMTPServerName();
	}
	public void setEmailSMTPServerAddress(String pValue) { mPicholaConfig.setSMTPServerName(pValue); }

	public int getEmailSMTPServerPortAddress()
	{
		return mPicholaConfig.hasSMTPServerPort() ? mPicholaConfig.getSMTPServerPort() : 25;
	}
	public void setEmailSMTPServerPortAddress(int pValue) { mPicholaConfig.setSMTPServerPort(pValue); }

	public String getMailAddressFrom() { return mPicholaConfig.getTamaleMailFromAddress(); }
	public void setMailAddressFrom(String pValue) { mPicholaConfig.setTamaleMailFromAddress(pValue); }

	public String getMailPersonalName() { return mPicholaConfig.getTamaleMailFromPersonalName(); }
	public void setMailPersonalName(String pValue) { mPicholaConfig.setTamaleMailFromPersonalName(pValue); }

	public ReplyToAddress getReplyToAddress()
	{
		return Config.SUBMITTER_EMAIL_ADDRESS.equals(mPicholaConfig.getReplyToAddress())
			? ReplyToAddress.SUBMITTERS_EMAIL_ADDRESS : ReplyToAddress.MAILER_FROM_ADDRESS;
	}
	public void setReplyToAddress(ReplyToAddress pValue)
	{
		mPicholaConfig.setReplyToAddress(ReplyToAddress.SUBMITTERS_EMAIL_ADDRESS.equals(pValue)
			? Config.SUBMITTER_EMAIL_ADDRESS : MAILER_FROM_ADDRESS);
	}

	public FromDisplayName getFromDisplayName()
	{
		return Config.SUBMITTER_PERSONAL_NAME.equals(mPicholaConfig.getFromName())
			? FromDisplayName.SUBMITTERS_PERSONAL_NAME : FromDisplayName.MAILER_PERSONAL_NAME;
	}
	public void setFromDisplayName(FromDisplayName pValue)
	{
		mPicholaConfig.setFromName(FromDisplayName.SUBMITTERS_PERSONAL_NAME.equals(pValue)
			? Config.SUBMITTER_PERSONAL_NAME : MAILER_PERSONAL_NAME);
	}

	// Mailbox polled by fetchmail (PicholaConfig, plus the in-memory fields)

	public String getEmailServerAddress() { return mPicholaConfig.getPOP3ServerName(); }
	public void setEmailServerAddress(String pValue) { mPicholaConfig.setPOP3ServerName(pValue); }

	public int getEmailServerPortAddress() { return mPicholaConfig.getPOP3ServerPort(); }
	public void setEmailServerPortAddress(int pValue) { mPicholaConfig.setPOP3ServerPort(pValue); }

	public String getEmailServerUsername() { return mPicholaConfig.getPOP3Account(); }
	public void setEmailServerUsername(String pValue) { mPicholaConfig.setPOP3Account(pValue); }

	public String getEmailServerPassword() { return mPicholaConfig.getPOP3AccountPassword(); }
	public void setEmailServerPassword(String pValue) { mPicholaConfig.setPOP3AccountPassword(pValue); }

	public int getMailQueryPeriodInSeconds() { return mPicholaConfig.getPOP3QueryPeriod(); }
	public void setMailQueryPeriodInSeconds(int pValue) { mPicholaConfig.setPOP3QueryPeriod(pValue); }

	public MailServerType getEmailServerType() { return mEmailServerType; }
	public void setEmailServerType(MailServerType pValue) { mEmailServerType = pValue; }

	public TransmissionSecurity getEmailServerTransmissionSecurity() { return mEmailServerTransmissionSecurity; }
	public void setEmailServerTransmissionSecurity(TransmissionSecurity pValue) { mEmailServerTransmissionSecurity = pValue; }

	public boolean getKeepEmailsOnServer() { return mKeepEmailsOnServer; }
	public void setKeepEmailsOnServer(boolean pValue) { mKeepEmailsOnServer = pValue; }

	/**
	 * Writes the fetchmail rc file read by /etc/init.d/fetchmail: one poll entry for the mailbox,
	 * one user clause per account of the comma-separated username and password lists (paired by
	 * position), delivering to the SMTP server of this configuration.
	 */
	public synchronized void writeFetchMailDaemonRC() throws Exception
	{
		String[] aUsers = (null == getEmailServerUsername()) ? new String[0] : getEmailServerUsername().split(",");
		String[] aPasswords = (null == getEmailServerPassword()) ? new String[0] : getEmailServerPassword().split(",");

		StringBuilder sb = new StringBuilder();
		sb.append("set daemon ").append(getMailQueryPeriodInSeconds()).append('\n');
		sb.append("poll ").append(getEmailServerAddress())
			.append(" proto ").append(getEmailServerType().toString())
			.append(" port ").append(getEmailServerPortAddress()).append('\n');
		for (int i = 0; i < aUsers.length; i++)
		{
			sb.append("  user \"").append(escape(aUsers[i].trim())).append("\" password \"")
				.append(i < aPasswords.length ? escape(aPasswords[i].trim()) : "").append('"')
				.append(getKeepEmailsOnServer() ? " keep" : " nokeep");
			if (TransmissionSecurity.SSL.equals(getEmailServerTransmissionSecurity()))
			{
				sb.append(" ssl");
			}
			else if (TransmissionSecurity.TLS.equals(getEmailServerTransmissionSecurity()))
			{
				sb.append(" sslproto tls1+");
			}
			sb.append(" smtphost ").append(getEmailSMTPServerAddress()).append('/').append(getEmailSMTPServerPortAddress()).append('\n');
		}

		File aFile = new File(FETCHMAIL_RC_PATH);
		try (Writer aWriter = new FileWriter(aFile))
		{
			aWriter.write(sb.toString());
		}
		// fetchmail refuses an rc file that others can read, since it holds passwords.
		aFile.setReadable(false, false);
		aFile.setReadable(true, true);
	}

	/**
	 * @return pValue with backslashes and double quotes escaped for a quoted fetchmail rc string
	 *         (fetchmail knows no \" escape: a double quote is written as the hex escape \x22).
	 */
	private static String escape(String pValue)
	{
		return pValue.replace("\\", "\\\\").replace("\"", "\\x22");
	}

	// Logger (in memory)

	public Levels getLevel() { return mLevel; }
	public void setLevel(Levels pValue) { mLevel = pValue; }

	public Level getLog4jLevel() { return Level.toLevel(mLevel.toString(), Level.INFO); }

	public String getMaxFileSizeInMegabytes() { return mMaxFileSizeInMegabytes; }
	public void setMaxFileSizeInMegabytes(String pValue) { mMaxFileSizeInMegabytes = pValue; }

	public String getMaxBackupIndex() { return mMaxBackupIndex; }
	public void setMaxBackupIndex(String pValue) { mMaxBackupIndex = pValue; }

	// Deposit preference per user

	/**
	 * @return the deposit preference stored for the user, or Always for a user without one.
	 */
	public synchronized PicholaDepositPreferencesPreferenceType getDepositPreference(String pLoginID)
	{
		String aPreference = mPreferences.getProperty(pLoginID);
		return (null == aPreference)
			? PicholaDepositPreferencesPreferenceType.ALWAYS : PicholaDepositPreferencesPreferenceType.valueOf(aPreference);
	}

	/**
	 * @param pPreferenceType Always, Never or Confirmation, in any case.
	 */
	public synchronized void setDepositPreference(String pUserID, String pPreferenceType)
	{
		for (Enumeration e = PicholaDepositPreferencesPreferenceType.enumerate(); e.hasMoreElements();)
		{
			String aType = e.nextElement().toString();
			if (aType.equalsIgnoreCase(pPreferenceType))
			{
				mPreferences.setProperty(pUserID, aType);
				return;
			}
		}
		throw new IllegalArgumentException("Unknown deposit preference: " + pPreferenceType);
	}

	/**
	 * @return one Properties per user with a stored preference, with keys userID, username and
	 *         preference.
	 */
	public synchronized Properties[] getAllUsers() throws Exception
	{
		List<Properties> aList = new LinkedList<Properties>();
		for (String aUserID : mPreferences.stringPropertyNames())
		{
			Properties aProperties = new Properties();
			aProperties.setProperty("userID", aUserID);
			TSSLogin aLogin = CacheUtils.getLoginCache().getMarshalledItem(aUserID);
			aProperties.setProperty("username", (null == aLogin) ? "" : String.valueOf(aLogin.getUsername()));
			aProperties.setProperty("preference", mPreferences.getProperty(aUserID));
			aList.add(aProperties);
		}
		return aList.toArray(new Properties[0]);
	}

	// From the EmailConfiguration bean

	private IEmailConfiguration getEmailConfiguration() throws NamingException
	{
		return EjbUtil.getEmailConfiguration();
	}

	public Pattern getPatternForEmailMessageSubject() throws NamingException { return getEmailConfiguration().getPatternForEmailMessageSubject(); }

	public Pattern getPatternForTamaleIdInBody() throws NamingException { return getEmailConfiguration().getPatternForTamaleIdInBody(); }

	public String getShortnameDelimeter() throws NamingException { return getEmailConfiguration().getShortnameDelimeter(); }

	public String getAwaitingConfStoreDir() throws NamingException { return getEmailConfiguration().getAwaitingConfStoreDir(); }

	public String getIncomingTempDir() throws NamingException { return getEmailConfiguration().getIncomingTempDir(); }

	public String getOutgoingTempDir() throws NamingException { return getEmailConfiguration().getOutgoingTempDir(); }

	public String getPersistentQueueDir() throws NamingException { return getEmailConfiguration().getPersistentQueueDir(); }
}
