package com.pelvatra.connector.se;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.Company;
import com.pelvatra.basin.encoding.SeEvents;
import com.pelvatra.basin.encoding.Security;
import com.pelvatra.basin.encoding.Subject;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredentialList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSStreetEventsConfig;
import com.pelvatra.basin.encoding.types.EventStatusType;
import com.pelvatra.basin.encoding.types.SymbolSymbolSetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.CredentialListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.StreetEventsConfigSession;
import com.pelvatra.basin.interfaces.TCAStatusSession;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.SocketException;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Street Events adaptor: fetches the Street Events feed via FTP, parses it
 * and stores the resulting event entries.
 */
public class StreetEventsAdaptor {

	/**
	 * Events starting earlier than now minus this window are skipped. 14 days is 14*24*60*60*1000
	 * = 1,209,600,000 ms; the L suffixes keep the product in long arithmetic.
	 */
	private static final long PAST_WINDOW = 14L*24L*60L*60L*1000L; // 14 days worth of milliseconds
	/**
	 * 28 days is 2,419,200,000 ms, which is above Integer.MAX_VALUE, so without the L suffixes the
	 * product would overflow in int arithmetic.
	 */
	private static final long FUTURE_WINDOW = 28L*24L*60L*60L*1000L; // 28 days worth of milliseconds

	private static final Logger mLog = Logger.getLogger( StreetEventsAdaptor.class );

	/**
	 * One FTP client is reused by every run; the run lock in perform() keeps two runs from using
	 * it at the same time.
	 */
	private FTPClient mFTPClient = new FTPClient();  
	private TSSCacheCommand mCredentialCommand;
	private StreetEventsConfigSession mSEConfig;

	
	public static final String TCA_NAME = "Street Events";
	public static final String SE_CREDENTIAL_PROVIDER_NAME = "StreetEvents";
	public static final String SE_CREDENTIAL_EXTERNAL_ID = "StreetEvents";
	public static final String SE_CREDENTIAL_NAME = "StreetEvents Credential";

	public static final String ROOT_PATH = "/home/tsdata/";
	// Feed contact used as the parent of all of the event entries
	public static final String FEED_CONTACT_ID = "14ea18710a16b420e773a69040c420d8"; 
	public static final String FEED_CONTACT_NAME = "Street Events"; 

	// Entry types:
	//  These uuids *must* match the TSSEntryType ids that are loaded in the database
	public static final String EARNINGS_CONFERENCE_CALL = "Earnings Conference Call";
	public static final String EARNINGS_CONFERENCE_CALL_ID = "d14137610a16ada09f54bdf7dcdca652";

	public static final String EARNINGS_RELEASE = "Earnings Release";
	public static final String EARNINGS_RELEASE_ID = "d1414eb20a16ada0837a98dfff62619e";

	public static final String CONFERENCE_PRESENTATION = "Conference Presentation";
	public static final String CONFERENCE_PRESENTATION_ID = "d140f72b0a16ada05cb6eda6682bf60e";


	public static final String SHAREHOLDERS_MEETING = "Shareholders Meeting";
	public static final String SHAREHOLDERS_MEETING_ID = "d143e9cf0a16ada08e9fad993eb0fb63";

	public static final String DIVIDEND = "Dividend";
	public static final String DIVIDEND_ID = "d14117940a16ada0f0ab9a4fd9051cc6";
	public static final String STOCK_SPLIT = "Stock Split";
	public static final String STOCK_SPLIT_ID = "d1440b220a16ada0a55d8d481534b673";
	
	private EventEntryPersistence mEventEntryPersistence;

	/**
	 * Created eagerly when the class loads, so TCA registration happens then. A registration
	 * failure is only logged and leaves the instance usable.
	 */
	private static final StreetEventsAdaptor instance = new StreetEventsAdaptor();

	/**
	 * Guards perform() so that at most one run is active; callers that find it held skip the run
	 * instead of waiting.
	 */
	private final ReentrantLock lock = new ReentrantLock();

    
    /**
     * Methods are tried in list order and the first one that finds an entity wins. The list is
     * shared across runs, and its counters are reset at the start of each run.
     */
    protected List<LookupMethod> mLookupMethods = LookupMethod.createLookupMethods();
    protected int mTotalLookupAttemptCount = 0;
	

	public static StreetEventsAdaptor getInstance() {
		return instance;
	}


	protected StreetEventsAdaptor()
    {
        try
        {
            // Registration errors are swallowed so that a failed registration never stops the
            // singleton from being built.
            TCAStatusSession status = EjbUtil.getInstance( TCAStatusSession.class );
            status.registerTCA( TCA_NAME );

        } catch ( Exception e )
        {
            mLog.error( "Error while registering with TCA", e );
        }
    }
    

	/**
	 * Create a TSSCacheCommand that wraps a credential list argument.
	 *
	 * @param credentialList  credential list to be wrapped in a command
	 * @return newly created command
	 */
	private TSSCacheCommand createCredentialCommand( TSSCredentialList credentialList )
	{
	    TSSCacheCommand command = new TSSCacheCommand();
		command.setTSSCredentialList( credentialList );
		return command;

	}

	
    /**
	 * Runs the adaptor unless a run is already in progress.
	 */
    public void perform() {
		// Non-blocking: a second trigger during a run returns at once.
		if (this.lock.tryLock()) {
			try {
				mLog.info("***** STREET EVENTS ADAPTOR START *****");
				// Must run before constraintsValidated(), because checkCredentials() uses the
				// fresh persistence object. A new object per run also restarts its
				// create/update/delete counters.
				clearState();
				if (constraintsValidated()) {
					performInternal();
					// Only reached when validation passes and no exception escapes. It is also
					// recorded when the FTP fetch fails, because performInternal() returns
					// normally when no feed is received.
					EjbUtil.getInstance(TCAStatusSession.class).submitManagementDatum("Street Events", "Last run", new Date().toString());
				}
			} catch (Exception e) {
				mLog.error("Error executing street events adaptor: " + e);
			} finally {
				this.lock.unlock();
			}
		} else {
			mLog.info("Street events processing is already in progress");
		}
	}
    
	private void clearState() throws Exception {
		this.mEventEntryPersistence = new EventEntryPersistence(FEED_CONTACT_ID, FEED_CONTACT_NAME, null);
		this.mSEConfig = EjbUtil.getInstance(StreetEventsConfigSession.class);
	}
	
	private void performInternal()  throws Exception
	{
		long currentTime = System.currentTimeMillis();
		SeEvents receivedSEvents;
		receivedSEvents = this.getReceivedSEvents();
		// A null feed means the FTP fetch failed; nothing is parsed or purged in that case.
		if ( null != receivedSEvents) {
			// clear our eventEntry creation counters
			resetCounters( mLookupMethods );
			// This is the heart of the adaptor.
			// It parses the received Event data, saves the valid events
			// and purges old events.
			//
			parseEvents(receivedSEvents);
			// Show the counts and a breakdown by LookupMethod of how they
			// all performed.
			//
			reportCounts( mLookupMethods, mTotalLookupAttemptCount );
		}		
		mLog.info( "DONE WITH STREETEVENTS in " + (System.currentTimeMillis() - currentTime) + " ms" );
	}
	
	
	
	/**
	 * Get the lookup methods.
	 * 
	 * @return The list of LookupMethod objects used to
	 * 		map Events to corporate entities.
	 * 
	 */
	public List<LookupMethod> getLookupMethodList() {
		return mLookupMethods;
	}
	
	/**
	 * Set all of the counters to zero.
	 */
	public static void resetCounters(
			final List<LookupMethod> pMethods )
	{
		for ( LookupMethod m: pMethods ) {
			m.reset();
		}
	}
	
	
	/**
	 * Get a format String to use with the format() method.
	 * 
	 * @param pLabels All of the labels used in formatting the report.
	 * @param pLargestCount The largest expected count.
	 * @return The format.
	 */
	public static String getReportFormat(
			final List<String> pLabels,
			final int pLargestCount )
	{
		// Worked example: with "Total Attempts" (14 chars) as the longest label and 250 attempts,
		// this yields "%1$14s: %2$3s", so labels and counts are right-aligned.
		int labelWidth = 0;
		for ( String label: pLabels ) {
			if ( labelWidth < label.length() ) {
				labelWidth = label.length();
			}
		}
		// Width comes from the total attempt count, which every per-method count and the mapped
		// total are at most; a wider value just widens its own line.
		String largestCount = Integer.toString( pLargestCount );
		int countWidth = largestCount.length();
		
		return "%1$" + labelWidth + "s: %2$" + countWidth + "s";
	}

	/**
	 * Show the current event entry creation counts.
	 * 
	 * @param pMethods The list of LookupMethod objects.
	 * @param pNumMatchingAttempts The total number of attempts made
	 * 		to find matching company entities.
	 */
	public static void reportCounts(
			final List<LookupMethod> pMethods,
			final int pNumMatchingAttempts )
	{
		String report = getCountReport( pMethods, pNumMatchingAttempts );
		mLog.info( report );
	}
	
	
	/**
	 * Build a report of the current event entry creation counts.
	 * 
	 * @param pMethods The list of LookupMethod objects.
	 * @param pNumMatchingAttempts The total number of attempts made
	 * 		to find matching company entities.
	 * @return The report text.
	 */
	public static String getCountReport(
			final List<LookupMethod> pMethods,
			final int pNumMatchingAttempts )
	{
		String totalMapped = "Total Mapped";
		String totalMissed = "Total Missed";
		String grandTotal  = "Total Attempts";
		
		List<String> labels = new LinkedList<String>();
		labels.add( totalMapped );
		labels.add( totalMissed );
		labels.add( grandTotal );
		for ( LookupMethod m: pMethods ) {
			labels.add( m.getName() );
		}

		String f = getReportFormat( labels, pNumMatchingAttempts );	
		
		// Fall back to "\n" if the property is unset.
		String newLine = System.getProperty("line.separator"); 
		if ( newLine == null ) { 
				newLine = "\n"; 
		}
		StringBuilder sb = new StringBuilder();
		sb.append( newLine );
		sb.append( "Event to Corporate Entity Matching" );
		sb.append( newLine );
		
		sb.append( newLine );
		String line = null;
		int numMapped = 0;
		for ( LookupMethod m: pMethods ) {
			int count = m.getCount();
			numMapped += count;
			line = String.format( f, m.getName(), count );
			sb.append( line );
			sb.append( newLine );
		}

		sb.append( newLine );
		line = String.format( f, totalMapped, numMapped );
		sb.append( line );
		sb.append( newLine );

		// Missed = attempts minus the sum of all per-method hits. Attempts also include lookups
		// that threw, so those count as missed.
		line = String.format( f, totalMissed, (pNumMatchingAttempts - numMapped) );
		sb.append( line );
		sb.append( newLine );

		line = String.format( f, grandTotal, pNumMatchingAttempts );
		sb.append( line );
		sb.append( newLine );

		return sb.toString();
	}
	

	private SeEvents getReceivedSEvents() throws IOException, FileNotFoundException,
			SocketException, BasinException, Exception, MarshalException,
			ValidationException
	{
		SeEvents receivedSEvents = null;
		FileReader fileReader = null;
		File tempZipFile = null;
		try
		{
			// Null when any FTP step failed; the method then returns null without unmarshalling.
			tempZipFile = this.retrieveSeFeedViaFTP();
			if ( null != tempZipFile ) {
				File unzippedFile = this.unzipFile( tempZipFile );
	
				mLog.debug("about to unmarshall XML into Castor object");
				
				fileReader = new FileReader( unzippedFile );
				receivedSEvents = SeEvents.unmarshal( fileReader );
				
				// Delete the file that we read directly above, as well as the
				// zip file that was read from earlier. 
				if ( !unzippedFile.delete() ) {
					mLog.warn("Failed to delete zipped file: " + unzippedFile.getAbsolutePath());
				}
				if ( !tempZipFile.delete() ) {
					mLog.warn("Failed to delete temp zip file: " + tempZipFile.getAbsolutePath());
				}
			}
		}
		finally
		{
			if ( fileReader != null )
			{
				try
				{
					fileReader.close();
				}
				catch ( IOException ioe )
				{
					mLog.error( "Error closing file. ", ioe );
				}
			}
			if ( tempZipFile != null && tempZipFile.exists() && !tempZipFile.delete() )
			{
				mLog.warn("Failed to delete temp zip file: " + tempZipFile.getAbsolutePath());
			}
		}
		return receivedSEvents;
	}


	private File unzipFile( File tempZipFile ) throws Exception
	{
		mLog.debug("about to unzip file");
		String zipFileParent = tempZipFile.getParent();
		String unzippedFileName = UnZip.unzip(tempZipFile
				.getAbsolutePath(), zipFileParent);
		// UnZip.unzip returns the name of the extracted entry, which is resolved against the zip's
		// own directory.
		File unzippedFile = new File(zipFileParent + "/" + unzippedFileName);
		mLog.info("unzipped file");
		return unzippedFile;
	}


	private File retrieveSeFeedViaFTP() throws IOException, FileNotFoundException,
			SocketException, BasinException
	{
		FileOutputStream tempFileOut = null;
		File tempZipFile = null;
		boolean retrieved = false;
		try
		{
			// The temp file is created and opened before connecting, so the stream can be closed
			// in the finally block whatever happens. That close runs before the caller receives
			// the file.
			tempZipFile = File.createTempFile("ts-se-zip-", ".tmp");
			tempFileOut = new FileOutputStream( tempZipFile );
			mFTPClient.connect(mSEConfig.getConfigInfo().getServer());
			mLog.info("connected to FTP server");
			// A failed login is not checked here; it sets success to false, and the && chain below
			// then skips every later step.
			boolean success = mFTPClient.login(mSEConfig.getConfigInfo().getUsername(),
					mSEConfig.getConfigInfo().getPassword());
			mLog.info("logged in");
			// Passive mode is set after login and before any transfer.
			mFTPClient.enterLocalPassiveMode();
			String path = mSEConfig.getConfigInfo().getPath();
			// With no path configured, the file is fetched from the login directory.
			if (path != null)
			{
				success = success && mFTPClient.changeWorkingDirectory(path);
				mLog.debug("changed dirs");
			}
			// Binary mode keeps the zip bytes from being altered by ASCII line-ending translation.
			success = success && mFTPClient.setFileType( FTPClient.BINARY_FILE_TYPE );
			success = success && mFTPClient.retrieveFile(mSEConfig.getConfigInfo().getFilename(), tempFileOut);
			mLog.info("retrieved file");
			// Logout is attempted only if every earlier step succeeded; disconnect always runs.
			success = success && mFTPClient.logout();
			mFTPClient.disconnect();
			
			if ( !success ) {
				mLog.warn( "Failure retrieving the Street Events Feed via FTP" );
				return null;
			}
			retrieved = true;
			return tempZipFile;
		}
		finally
		{
			if ( tempFileOut != null )
			{
				try
				{
					tempFileOut.close();
				}
				catch ( IOException ioe )
				{
					mLog.error( "Error closing temp file", ioe );
				}
			}
			if ( !retrieved && tempZipFile != null && !tempZipFile.delete() )
			{
				mLog.warn("Failed to delete temp zip file: " + tempZipFile.getAbsolutePath());
			}
			if ( mFTPClient.isConnected() )
			{
				try
				{
					mFTPClient.disconnect();
				}
				catch ( IOException ioe )
				{
					mLog.error( "Error disconnecting from FTP server", ioe );
				}
			}
		}
	}

	private boolean constraintsValidated()
	{
		// Credentials are checked before the config; a failure in either skips the run.
		if ( !checkCredentials() )
		{
			return false;
		}
		else if ( !validateConfig() )
		{
			return false;
		}
		mLog.debug("passed config constraint");
		return true;
	}


	/**
	 * Check to make sure credentials are present. If they're not, then create them.
	 * Return true if credentials either were already there or were created successfully
	 */
	private boolean checkCredentials()
	{
		try
		{
			TSSCredentialList tssCredentialList = mEventEntryPersistence.createCredentialList(
					SE_CREDENTIAL_PROVIDER_NAME, SE_CREDENTIAL_EXTERNAL_ID, SE_CREDENTIAL_NAME);
			mCredentialCommand = createCredentialCommand(tssCredentialList);
			CredentialListSession credentialList = EjbUtil.getInstance(CredentialListSession.class);

			// try to find the credential
			mCredentialCommand.setTSSCommand(TSSCacheCommandTSSCommandType.FIND);
			// Find first, and create only when nothing is found, so repeated runs do not create
			// duplicate credential lists.
			CacheCommand result = credentialList.findElement(mCredentialCommand);
			if (result != null)
			{
				Collection creds = result.getMarshalledContents();
				if (creds.iterator().hasNext())
				{
					// Credentials were found. Use the out params from the
					// findElement() on the commands that we generated
					// that will write to the database.
					//
					setCacheCommandsCredentials(result);
					return true;
				}
			}

			// the credentials need to be created
			mCredentialCommand.setTSSCommand(TSSCacheCommandTSSCommandType.CREATE);
			// Only the first element of the create result is used.
			List createResult = credentialList.createElement(mCredentialCommand, true);
			if ((createResult != null) && (createResult.iterator().hasNext()))
			{
				// Credentials were just now created. Use the in/out param from the
				// createResult on the commands that we generated that
				// will write to the database. We need the out param for the
				// ID of the commands.
				//
				CacheCommand cc = (CacheCommand) createResult.get(0);
				setCacheCommandsCredentials(cc);
				return true;
			}
			return false;
		}
		catch (Exception e)
		{
			// Any exception counts as "no credentials", so the run is skipped.
			mLog.error("Exception checking SE credentials: ", e);
		}
		return false;
	}

	/**
	 * Pass the credential list of a found or created credential command
	 * on to the event entry persistence.
	 *
	 * @param result  found or created credential command
	 */
	private void setCacheCommandsCredentials( CacheCommand result )
	{
		TSSCredentialList credentialList = result.getCommand().getTSSCredentialList();
		mEventEntryPersistence.setCacheCommandsCredentials( credentialList );
	}

	
	/**
	 * This is main method that parses the incoming event feed data and
	 * creates or updates the corresponding entries in the Basin database.
	 * 
	 * @param receivedSEvents The received SeEvents object that was populated
	 * by Castor during the call to SeEvents.unmarshal()
	 */
	private void parseEvents(SeEvents receivedSEvents)
	{
		// before entering the loop, initialize our Feed Object Creates list
		mLog.info( "castor accepted the SE feed" );
		this.mEventEntryPersistence.initializeFeedObjectCreates();
		// Loaded once before the loop. Each saved event is matched against this same list, and the
		// list is then passed to purgeOldEvents() after all events are processed.
		List existingEventsList = mEventEntryPersistence.getExistingEventEntries();

		// Loop through SE events and create events
        Company[] companies = receivedSEvents.getCompany();
        int nReceivedSEvents = receivedSEvents.getEventCount();
		int i;
		// Reset per run, so the report covers only this feed.
		this.mTotalLookupAttemptCount = 0;
		for (i = 0; i < nReceivedSEvents; i++)
		{
		    // Errors are caught per event, so one bad event does not stop the rest of the feed.
		    try {
		        com.pelvatra.basin.encoding.Event receivedEvent = 
		            receivedSEvents.getEvent( i );
		        if ( receivedEvent != null ) {
		            
		            // Here is where the integrity checks and mapping work is accomplished.
		            //
		            CreateResult result = createEventHolder( receivedEvent, companies );
		            result.log( mLog );
		            if ( result.isSuccessful() ) {
	                    mEventEntryPersistence.findRelatedExistingEntry( result.mEventHolder, existingEventsList );
		                try {
                            mEventEntryPersistence.saveEventEntry( result.mEventHolder );
		                } catch ( Exception ex ) {
		                    // A save failure is logged and the loop moves on to the next event.
		                    mLog.error( "Error saving event: " + result.mEventID, ex );
		                }
		            }
		        }
		    } catch ( Exception e ) {
		        mLog.error( "Unexpected error", e );
		    }
		}
		
		this.mEventEntryPersistence.purgeOldEvents(existingEventsList);
		
		// print stats
		mLog.info("Events created count: " + mEventEntryPersistence.mCreateCount);
		mLog.info("Events updated count: " + mEventEntryPersistence.mUpdateCount);
		mLog.info("Events not needing update count: " + mEventEntryPersistence.mNoUpdateNeededCount);
		mLog.info("Events deleted count: " + mEventEntryPersistence.mDeleteCount);
		
	}

	/**
	 * Get the mapped TSSEntryType for a Street Events 
	 * calendar event type.
	 * 
	 * @param typeID type ID as a String that gets parsed to an int.
	 * @return the entry type, or null if there is no mapping
	 */
	private TSSEntryType getMappedCalendarEventEntryType(
		String typeID )
	{
		int iType = -1;
		try {
			// A null or non-numeric id throws NumberFormatException and is treated as unmapped.
			iType = Integer.parseInt( typeID );
		} catch ( NumberFormatException nfe ) {
			mLog.warn( "Error parsing type id for street events" );
			return null;
		}
		String eventTypeName = null;
		
		// Only feed type ids 1, 2, 7, 11, 41 and 42 are imported. Each id maps to a name that must
		// equal a TSSEntryType name in the entry type cache.
		switch ( iType ) {
		case 1:
			eventTypeName = EARNINGS_CONFERENCE_CALL;
			break;
		case 2:
			eventTypeName = EARNINGS_RELEASE;
			break;
		case 7:
			eventTypeName = CONFERENCE_PRESENTATION;
			break;
		case 11:
			eventTypeName = SHAREHOLDERS_MEETING;
			break;
		case 41:
			eventTypeName = DIVIDEND;
			break;
		case 42:
			eventTypeName = STOCK_SPLIT;
			break;
		default:
			mLog.debug( "Unknown typeID:" + typeID );
			break;
		}
		
		TSSEntryType type = null;
		if ( null != eventTypeName ) {
			try
			{
				// Looked up by name, so renaming a constant breaks the mapping.
				type = CacheUtils.getEntryTypeCache().getByTypeName( eventTypeName );
			}
			catch ( Exception e )
			{
				mLog.error( "Error setting calendar event entry type", e );
			}
		}
		return type;
	}
	

	/**
	 * Wrapper for a string result and EventHolder
	 */
	private class CreateResult {
		
		public EventHolder mEventHolder;
		public String mEventID;
		public String mMessage;
		public boolean mPrintWarn;
		
		public CreateResult(
			final EventHolder pEventHolder, 
			final String pEventID,
			final String pMessage,
			final boolean pPrintWarn )
		{
			this.mEventHolder = pEventHolder;
			this.mEventID = pEventID;
			this.mMessage = pMessage;
			this.mPrintWarn = pPrintWarn;
		}
		
		public void log( final Logger pLog ) {
			String msg = getInfo();
			if ( mPrintWarn ) {
				pLog.warn( msg );
			} else {
				pLog.info( msg );				
			}
		}
		
		/**
		 * Get the info string.
		 * 
		 * @return The string.
		 */
		public String getInfo() {
			return "Event " + mEventID + ": " + mMessage;
		}
		
		/**
		 * Check if the creation was successful.
		 * 
		 * @return true if it was successful; false otherwise.
		 */
		public boolean isSuccessful() {
			return ( mEventHolder != null );
		}
	}
	
	/**
	 * This is the main method for mapping incoming feed data to
	 * events that may be added to the database 
	 * <p>
	 * Do NOT actually create the events in the DB, 
	 * this method just tells if we SHOULD.
	 *
	 * @param receivedEvent  the received event data
	 * @param companies The list of companies for the mapping to return
	 * 	when an Event->company->symbol->ticker/name mapping is found.
	 * 
	 * @return a result holding the EventHolder (if it should be created) or 
	 * 	a null EventHolder if it should not 
	 */
	private CreateResult createEventHolder(
		com.pelvatra.basin.encoding.Event receivedEvent,
		Company[] companies )
	{
		String id = receivedEvent.getId();
		
		EventStatusType status = receivedEvent.getStatus();
		// Only REJECTED and PENDING are refused; a null status passes this check.
		if ( status == EventStatusType.REJECTED  ||
			 status == EventStatusType.PENDING )
		{
			return new CreateResult( null, id, "Wrong status: " +
				status.toString(), false );
		}

        String eventName = receivedEvent.getName();
        if (StringUtils.isEmpty(eventName)) {
            return new CreateResult( null, id, "No name", true );
        }

		String eventID = receivedEvent.getId();
		if ( StringUtils.isEmpty( eventID ) )
		{
			mLog.warn("The event has NO eventID" );
			return new CreateResult( null, id, "No event ID", true );
		}

		// Cheap local checks come first. The entity lookup runs last because each call adds one to
		// mTotalLookupAttemptCount, so moving it earlier would change the reported counts.
		TSSEntryType type = getMappedCalendarEventEntryType( receivedEvent.getTypeId() );
		if ( type == null )
		{
			return new CreateResult( null, id,"No mapping to system entry type", false );
		}

		// Try to check only things in this method that can't be done elsewhere.
		// Try to move as many checks that are driven by external lookups into 
		// a higher-level method.
		// Lastly, Don't put business logic of data storage into this,		
		// this method is for lookups and checks of the incoming feed data.
		EventHolder eventHolder = new EventHolder( receivedEvent );
		if ( !isStartDateValid(eventHolder))
		{
			return new CreateResult( null, id, "No start date", true );
		}

		if ( !isStartDateWithinRange( eventHolder ) ) {
			return new CreateResult( null, id, 
				"Date out of range: " + new Date( eventHolder.getStartTime() ), false );
		}
		
		if ( !eventHasSubjects( eventHolder ) )
		{
			return new CreateResult( null, id, "No subjects", true );
		}

		// Sets the company and entity id on the holder only when it returns true.
		boolean areEntityElementsValid = setValidEntityElements(eventHolder, companies);
		if ( !areEntityElementsValid )
		{
			return new CreateResult( null, id, "No mapping to system entity", false );
		}
		
		eventHolder.setEventEntryType( type );		
		return new CreateResult( eventHolder, id,
			"Parsing successfull", false );	
	}
	
	
	/**
	 * Check if the Event Holder has subjects.
	 * 
	 * @param pEventHolder The EventHolder that contains the feed data.
	 * 
	 * @return true if the event has a subject element; false otherwise.
	 */
	private boolean eventHasSubjects(
		EventHolder pEventHolder)
	{
		Subject subjects = pEventHolder.getFeedEvent().getSubject();
		return ( subjects != null );
	}
	
	/**
	 * Attempt to match to the company in our complex set of 
	 * security data.
	 * 
	 * @param eventHolder The EventHolder that contains the feed data.
	 * @param companies The list of companies to search for a mapping.
	 * 
	 * @return true if a subject is mapped to an entity;
	 * 	false otherwise.
	 */
	private boolean setValidEntityElements( 
		EventHolder eventHolder, 
		Company[] companies )
	{
		Subject subjects = eventHolder.getFeedEvent().getSubject();
		if ( subjects == null ) {
			mLog.error( 
				"Programming mistake: call to setValidEntityElements()"
			  + " when subjects is null." );
			return false;
		}
		
		String entityID = null;
		Company company = null;

		int nCompanies = companies.length;
        int nItems = subjects.getSubjectItemCount();
		int i = 0;
		// Subjects are scanned in feed order, and the first subject whose cid matches a company
		// with an entity wins.
		outerLoop:
		while ( entityID == null && i < nItems )
		{
	        // Subject items with a null cid are skipped.
	        String cid = subjects.getSubjectItem(i).getCid();
	        if (cid != null) {
    	        int j = 0;
    		    while ( entityID == null && j < nCompanies )
    		    {
    		        company = companies[j];
    		        // A company with a null id throws here; parseEvents() catches it and skips the
    		        // event.
    		        if ( company.getId().equals( cid ) )
    		        {
    		            entityID = getCompanyEntity( company );
    		            if ( entityID == null )
    		            {
    		                // A matching company with no entity ends the whole search, even if
    		                // later subjects could have mapped.
    		                break outerLoop;
    		            }
                        eventHolder.setCompany( company );
                        eventHolder.setEntityID( entityID );
    		        }
    		        j++;
    			}
	        }
			i++;
		}
		
		if ( entityID == null ) {
			return false;			
		}
		
        // If we've reached here, then there was a valid entity lookup.
        if ( mLog.isDebugEnabled() ) {
	        mLog.debug("Mapped event " + eventHolder.getFeedEventId()
	            + ": company=" + company.getName()
	            + " entity_id=" + entityID );
        }
        return true;
	}


	/**
	 * Check that the event has a start time.
	 */
	private boolean isStartDateValid( EventHolder eventHolder )
	{
		long startTime = eventHolder.getStartTime();
		// A negative start time is treated as no start time.
		if (startTime < 0)
		{
			return false;
		}
		return true;
	}

	
	/**
	 * Check if the start date is in range.
	 * 
	 * @param pEventHolder The EventHolder that holds the feed data.
	 * 
	 * @return true if the start date is in the range
	 * 	set by the compile-time constants PAST_WINDOW 
	 * 	and FUTURE_WINDOW.
	 */
	private boolean isStartDateWithinRange (
		EventHolder pEventHolder )
	{
		long startTime = pEventHolder.getStartTime();
		if (startTime < 0)
		{
			return false;
		}
		Date startdate = new Date(startTime);
		long nowTime = (new Date()).getTime();

		// Both bounds are inclusive: a start exactly 14 days ago or exactly 28 days ahead is
		// accepted.
		Date firstDate = new Date( nowTime - PAST_WINDOW );
		Date lastDate = new Date( nowTime + FUTURE_WINDOW );
		if ( startdate.before ( firstDate ) || startdate.after( lastDate ) ) {
			return false;
		}
		
		return true;
	}


	/**
	 * Convert to an identifying string.
	 * 
	 * @param c The Company object to convert. 
	 * 
	 * @return The Basin entity ID if found.
	 */
	private String getCompanyEntity( Company c )
	{
		String entityID = null;
		String identifier = null;
		
		try {
			Map<String,String> symbolMap = this.extractSymbols( c );
			identifier = getIdentifier( symbolMap );
			// Returns the first non-null result; later methods are not tried.
			for ( LookupMethod method: mLookupMethods ) {
				entityID = method.lookup( symbolMap );
				if ( entityID != null ) {
					return entityID;
				}
			}
		} catch ( Exception e ) {
			mLog.error( "Unexpected error", e );
		} finally {
			// increment the overall counter
			mTotalLookupAttemptCount++;

		    mLog.debug( null == entityID ?
		        "Did NOT find entity: " + identifier :
		            "Found entity: " + identifier );
		}
		// Reached on a miss or an exception.
		return null;
	}
	
	
	/**
	 * The list of LookupMethod objects use the symbol data to do their
	 * lookups. Retrieve the symbol data. This method is the first step
	 * in that process.
	 * 
	 * @param c The Company object to review. 
	 * 
	 * @return A map of key/value pairs that can be used to identify
	 * 	a Basin corporate entity.
	 */
	private Map<String,String> extractSymbols( Company c ) {
		
		HashMap<String,String> map = new HashMap<String,String>();
		Security sec = c.getSecurity();
    	// No security yields an empty map, without even a NAME entry, so the lookups get nothing
    	// to match on.
    	if ( sec == null ) {
    		return map;
    	}
    	for ( int i = 0; i < sec.getSymbolCount(); i++ ) {
	    	SymbolSymbolSetType sssType = sec.getSymbol(i).getSymbolSet();
	    	// Keyed by symbol set name; a repeated symbol set overwrites the earlier value.
	    	String key = sssType.toString();
	    	String val = sec.getSymbol(i).getContent();
	    	map.put( key, val );
    	}
    	// Also get the company name. This does not come from the Symbol sub-object.
    	// If the ticker was not specified, then we will have to fall back on the name
    	// anyway later.
    	map.put( "NAME", c.getName() );
    	String tickerVal = map.get( SymbolSymbolSetType.TICKER.toString() ); 
    	if ( tickerVal == null ) {
        	// Only a warning; lookups still run with whatever keys are present.
        	mLog.warn( "Can NOT extract Symbol for the company: " + c.getName() );
    	}
    	return map;
	}
	
	
	/**
	 * Retrieve an identifier that can be used for the Event similar to the
	 * way you might use the filename in a stack trace. This is used as
	 * extra information in the logs.
	 * 
	 * @param pSymbolMap The map of key/value pairs that may help identify the
	 * 	Event.
	 * 
	 * @return The identifier as a string.
	 */
	private String getIdentifier( Map<String,String> pSymbolMap )
	{
		// Preference order for log output: ticker, then name, then "UNKNOWN".
		String id = pSymbolMap.get( SymbolSymbolSetType.TICKER.toString() );
		if ( id == null ) {
			id = pSymbolMap.get( "NAME" );
		}
		if ( id == null ) {
			id = "UNKNOWN";
		}
		return id;
	}


	private boolean validateConfig()
	{
		TSSStreetEventsConfig config;
		try
		{
			config = mSEConfig.getConfigInfo();
		}
		catch ( Exception e )
		{
			mLog.error( "Invalid Street Events Config information. Can not attempt to connect to FTP server.",
				e );
			return false;
		}
		// The path may be null, because retrieval then stays in the login directory; the other
		// four fields are required for the FTP fetch.
		return (config != null)
			  	&& config.getUsername() != null
				&& config.getPassword() != null
				&& config.getServer() != null
				&& config.getFilename() != null;
	}
}
