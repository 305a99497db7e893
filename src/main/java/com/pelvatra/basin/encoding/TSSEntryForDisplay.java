/*
 * Builds the display form of one TSSEntry for web and print pages. The constructor does nearly all
 * the work, in order: it reads the entry's current version, looks up names in the caches, formats
 * the body and dates, builds an HTML metadata table for events and, if asked, file lists for the
 * entry and its thread. The results are kept in fields that the getters return. In print mode,
 * each `<img>` tag in the body is rewritten through handleImageResize, which changes
 * mFormattedBody in place. Dates are rendered through DateConversionSession for the login held in
 * mTSSLogin.
 */
package com.pelvatra.basin.encoding;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.types.TSSDateTypeTypeType;
import com.pelvatra.basin.encoding.types.TSSTouchPointTypeType;
import com.pelvatra.basin.entry.EntryXMLEncoder;
import com.pelvatra.basin.interfaces.DateConversionSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.object.TSEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.devlib.schmidt.imageinfo.ImageInfo;

public class TSSEntryForDisplay {
	
	/**
	 * Print-mode images whose measured width is above this many pixels get an explicit width
	 * attribute of this value.
	 */
	private static final int MAX_PAGE_WIDTH	= 650;
	
	TSSEntry			mEntry;
	
	String				mSourceName;
	String				mSubmitterName;
	String				mEntityName;
	
	String				mMetadataSection;

	String				mFormattedDate;
	String				mFormattedSubmittedDate;
	
	String				mShortFormattedDate;
	String				mShortFormattedSubmittedDate;
	String				mFormattedBody;
	/**
	 * Stays empty unless the constructor is asked to calculate file strings; then it holds the
	 * titles and extensions of every File entry in the thread.
	 */
	String				mThreadFiles			= "";
	String				mEntryFiles				= "";
	String				mEntryType;
	String				mCompanyTag;
	/**
	 * Built by arrangeSentimentAndPriority as a prefix such as "PosP2 - ", or empty when sentiment
	 * is zero and priority is not positive.
	 */
	String				mPriority				= "";
	String				mSentimentClass;
	String				mSubject;
	TSSLogin			mTSSLogin;
	
	boolean				mHasFiles				= false;
	boolean				mEmpty					= false;
	
	String				mFileAttachmentInfo;
	/**
	 * Stays -1 unless a constructor that takes an index is used.
	 */
	int					mIndex					= -1;
	
	boolean				mIsFromPrint			= false;
	
	/**
	 * Matches "/tweb/hex" in any letter case, capturing it so insertBaseUrlMacro can put it back
	 * after the macro.
	 */
	private static Pattern insertBaseUrlMacroRegexPattern = Pattern.compile("(/tweb/hex)",Pattern.CASE_INSENSITIVE);
	private String mDateSpanDisplay;
	
	public TSSEntryForDisplay(){
		
	}
	
	/**
	 * Shorthand that skips both file-string calculation and print mode but records the empty flag,
	 * attachment info and index.
	 */
	public TSSEntryForDisplay( TSSEntry pEntry,TSSLogin pTSSLogin, boolean pEmpty, String pFileAttachmentInfo, int pIndex ) throws Exception{
		this ( pEntry, pTSSLogin, false, false, pEmpty, pFileAttachmentInfo, pIndex);
	}
	
	public TSSEntryForDisplay( TSSEntry pEntry,TSSLogin pTSSLogin ) throws Exception{
		this ( pEntry, pTSSLogin, false, false );
	}
	
	public TSSEntryForDisplay( TSSEntry pEntry,TSSLogin pTSSLogin, boolean pCalculateFileStrings, boolean pIsFromPrint ) throws Exception{
		
		this ( pEntry, pTSSLogin, pCalculateFileStrings, pIsFromPrint, false, null, -1 );

	}
	
	/**
	 * The order of the steps matters: mEntityName, mFormattedBody and mEntryType must be set
	 * before calculateMetadataSection runs, and print-mode image rewriting must finish before
	 * cleanBadCharacters. Cache misses or date conversion failures propagate as exceptions.
	 */
	public TSSEntryForDisplay( TSSEntry pEntry,TSSLogin pTSSLogin, boolean pCalculateFileStrings, boolean pIsFromPrint, boolean pEmpty, String pFileAttachmentInfo, int pIndex ) throws Exception{
				
		mEntry = pEntry;		
		mTSSLogin = pTSSLogin;
		mIsFromPrint = pIsFromPrint;
		
		TSSEntryVersion entryVersion = mEntry.getTSSEntryVersion();
		
		// calculate priority and sentiment
		arrangeSentimentAndPriority( entryVersion );

		String sourceID = entryVersion.getSourceID();
		TSSEntity sourceEntity = CacheUtils.getEntityCache().getMarshalledItem(sourceID);
		mSourceName = sourceEntity.getName();
		CacheUtils.getContactCache().getContactByID(sourceID);
		
		String submitterID = entryVersion.getSubmitterID();
		// When the submitter is the source entity, the second cache lookup is skipped and the
		// source name is reused.
		if(!sourceID.equals(submitterID)) {
			TSSEntity submitter = CacheUtils.getEntityCache().getMarshalledItem(submitterID);
			mSubmitterName = submitter.getName();
		} else {
			mSubmitterName = mSourceName;
		}
		
		mSubject = entryVersion.getTitle();
		
		mEntityName = calculateEntityNames();
		
		// File entries have no body to format, so they get an empty string.
		if(!TSEntry.EntryClass.File.equals(pEntry.getEntryClass())) {
			mFormattedBody = EntryXMLEncoder.getInstance().getFormattedContent(mEntry);
		}
		else {
			mFormattedBody = "";
		}
		// Print mode only: this walks each `<img ...>` tag, reading the image bytes either from
		// local storage or over HTTP so that handleImageResize can cap wide images. Any failure
		// leaves that tag as it was.
		if( mIsFromPrint && !TSEntry.EntryClass.File.equals(mEntry.getEntryClass()) && mFormattedBody != null ){
			// Reset all the images to have a max width
			int imgBeginIndex = 0;
			int imgEndIndex = 0;
			String lowerBody = mFormattedBody.toLowerCase();
			// Searches run on a lowercase copy so tag matching ignores case, while the indexes are
			// applied to mFormattedBody. Each pass resumes from the previous '>' position, so the
			// loop ends once no further "<img" with a closing '>' is found.
			while( ( imgBeginIndex = lowerBody.indexOf( "<img", imgEndIndex ) ) != -1 && (  imgEndIndex = lowerBody.indexOf( ">", imgBeginIndex ) ) != -1 ) {
				// Get the image info for this image
				String imgString = lowerBody.substring(imgBeginIndex, imgEndIndex);
				
				// Ignore images that are one of the basin system images
				if( imgString.indexOf( "/tweb/pages/images/" ) != -1 )
					continue;
				
				// Locate either an absolute http url or a basin /hex/ path in the tag
				int urlBeginIndex = imgString.indexOf( "\"http:" );
				int urlHexIndex = imgString.indexOf( "/hex/" );
				
				InputStream is = null;
				try{
					// A "/hex/" path wins over an absolute http URL when a tag has both.
					if( urlHexIndex > -1 ){
						// If it's from basin, use the image this way
						String filename = "/home/tsdata/" + imgString.substring(urlHexIndex + 1, urlHexIndex + 10) + imgString.substring(urlHexIndex + 10, urlHexIndex + 42).toUpperCase();
						File file = new File(filename);
						if( file.exists()){
							is = new FileInputStream(file);
							
							handleImageResize( is, imgBeginIndex, imgEndIndex );
							
							// The body has just been rewritten, so the lowercase copy is rebuilt;
							// later indexOf calls then run against the new text.
							lowerBody = mFormattedBody.toLowerCase();
							
							is.close();
						}
					}
					else if( urlBeginIndex > -1 ){ 
						// If it is an outside image make a connection to the url to get the data
						int urlEndIndex = imgString.indexOf( "\"", urlBeginIndex + 5);
						if( urlEndIndex != -1 ){
							String url = imgString.substring(urlBeginIndex + 1, urlEndIndex);
							URL imgUrl = new URL(url);
							// Hosts that resolve to any local, private or multicast address are
							// not fetched; their tags are left as they are.
							if( isPublicHost( imgUrl.getHost() ) ){
								URLConnection conn = imgUrl.openConnection();
								// With redirects turned off, the bytes come only from the host
								// that isPublicHost just checked.
								if( conn instanceof HttpURLConnection )
									((HttpURLConnection)conn).setInstanceFollowRedirects(false);
								is = conn.getInputStream();
								
								handleImageResize( is, imgBeginIndex, imgEndIndex );
								
								lowerBody = mFormattedBody.toLowerCase();
								
								is.close();
							}
						}
					}
					
				}catch(Exception ignore){
					// The image will just be loaded normally
				}finally{
					// Close the inputStream
					try{
						if( is != null )
							is.close();
					}catch( Exception ignore ){
						// Ignore
					}
				}
				
			}
		}
		// Runs in every mode, after any print-mode rewriting, so inserted width attributes and
		// credentials also pass through it.
		mFormattedBody = EntryXMLEncoder.getInstance().cleanBadCharacters(mFormattedBody);
		
		mFormattedDate = EjbUtil.getInstance(DateConversionSession.class).getDisplayableDate( getLoginID(), entryVersion.getDisplayDate() );
		
		mShortFormattedSubmittedDate = EjbUtil.getInstance(DateConversionSession.class).getShortDisplayableDateNoTime( getLoginID(), entryVersion.getSubmittedDate() );
		mFormattedSubmittedDate = EjbUtil.getInstance(DateConversionSession.class).getDisplayableDateNoTime( getLoginID(), entryVersion.getSubmittedDate() );
		mShortFormattedDate = EjbUtil.getInstance(DateConversionSession.class).getShortDisplayableDate( getLoginID(), entryVersion.getDisplayDate() );
		mEntryType = CacheUtils.getEntryTypeCache().getMarshalledItem(entryVersion.getEntryTypeID()).getTypeName();

		// Needs mEntryType from the line above, because the event table's first row shows it.
		mMetadataSection = calculateMetadataSection( getLoginID() );
		
		if( pCalculateFileStrings ){
			// Get the top parent for easier document gathering
			TSSEntry topEntry = CacheUtils.getEntryCache().getTopParent(mEntry);
			
			// Gather the thread of entries
			List thread = new LinkedList();
			// Thread order is: the top entry; then, for each direct child, that child's own
			// children (unless the child is a File) followed by the child. Only two levels below
			// the top entry are gathered.
			if( topEntry != null ){
				Collection topChildren = CacheUtils.getEntryCache().getMarshalledEntriesForParentEntry( 
						topEntry.getEntryID());
				// Locks on the cached collection while iterating, presumably to keep it stable
				// while it is read.
				synchronized( topChildren ){
					thread.add( topEntry );
					
					Iterator topChildrenItr = topChildren.iterator();
					while( topChildrenItr.hasNext() ){
						TSSEntry curChild = (TSSEntry)topChildrenItr.next();
						
						// We don't need to worry about the children of documents 
						if( !TSEntry.EntryClass.File.equals(curChild.getEntryClass()) )
							thread.addAll( CacheUtils.getEntryCache().getMarshalledEntriesForParentEntry(
									curChild.getEntryID()) );
						
						thread.add( curChild );
					}
				}
			}
			
			StringBuffer threadFileBuffer = new StringBuffer();
			StringBuffer entryFileBuffer = new StringBuffer();
			
			boolean hasThreadFiles = false;
			
			// Iterate through all the entries as gathered above pulling out the files
			Iterator threadItr = thread.iterator();
			for(int i=0; threadItr.hasNext(); i++ ){
				TSSEntry curDoc = (TSSEntry)threadItr.next();
				if( TSEntry.EntryClass.File.equals(curDoc.getEntryClass()) ){
					String curTitle = curDoc.getTSSEntryVersion().getTitle();
					
					// Builds a list such as " a.pdf, b.doc". Each title is preceded by a space and
					// followed by its file extension, with commas between items.
					if( hasThreadFiles )
						threadFileBuffer.append(',');
					
					hasThreadFiles = true;
					threadFileBuffer.append(' ');
					threadFileBuffer.append(curTitle);
					threadFileBuffer.append(curDoc.getTSSEntryVersion().getTSSEntryFile().getFileExtension());
					
					// Only show documents attached to this entry
					if( curDoc.getParentEntryID().equals(mEntry.getEntryID())){
						if( mHasFiles )
							entryFileBuffer.append(',');
						
						mHasFiles = true;
						entryFileBuffer.append(curTitle);
					}	
				}
			}
			// Set the formatted strings representing the files
			mThreadFiles = threadFileBuffer.toString();
			mEntryFiles = entryFileBuffer.toString();
		}
		
		mIndex = pIndex;
		mEmpty = pEmpty;
		
		mFileAttachmentInfo = pFileAttachmentInfo;
		
	}
	
	/**
	 * Resolves every address for the host and returns false if any one of them is wildcard,
	 * loopback, link-local, site-local, multicast, or IPv6 in fc00::/7 (first byte masked with
	 * 0xfe equals 0xfc). An unresolvable host throws UnknownHostException, which the caller's
	 * catch turns into leaving the tag alone.
	 */
	private static boolean isPublicHost( String pHost ) throws UnknownHostException {
		for( InetAddress addr : InetAddress.getAllByName( pHost ) ){
			if( addr.isAnyLocalAddress() || addr.isLoopbackAddress() || addr.isLinkLocalAddress()
					|| addr.isSiteLocalAddress() || addr.isMulticastAddress()
					|| ( addr instanceof Inet6Address && ( addr.getAddress()[0] & 0xfe ) == 0xfc ) )
				return false;
		}
		return true;
	}
	
	/**
	 * Sentiment picks the CSS class and a "Pos"/"Neg" prefix. A positive priority appends "P" and
	 * the number, and any non-empty result gets " - ". Example: sentiment -1 with priority 2 gives
	 * "NegP2 - ", and sentiment 0 with priority 0 gives "".
	 */
	private void arrangeSentimentAndPriority( TSSEntryVersion entryVersion ){
		int priority = entryVersion.getPriority();
		short sentiment = entryVersion.getSentiment();
		
		if( sentiment == 0 ){
			mSentimentClass = "title-neutral";
			mPriority = "";
		}else if( sentiment > 0 ){
			mSentimentClass = "title-positive";
			mPriority = "Pos";
		}else {	// sentiment < 0
			mSentimentClass = "title-negative";
			mPriority = "Neg";
		}
		
		if( priority > 0 ){
			mPriority = mPriority + "P" + priority;
		}
		
		if( mPriority.length() > 0 ){
			mPriority = mPriority + " - ";
		}
	}
	
	/**
	 * Returns "" when there is no login, and that empty ID is then passed to the date conversions.
	 */
	public String getLoginID() {
		return (null != mTSSLogin) ? mTSSLogin.getLoginID() : "";
	}

	public String getSessionID() {
		return (null != mTSSLogin) ? mTSSLogin.getSessionID() : "";
	}
	
	/**
	 * Inserts loginID and sessionID query parameters into the tag's src URL just before its
	 * closing quote. '&' is used if the URL already has a '?', otherwise '?'. Example: `<img
	 * src="/hex/x?a=1">` becomes `<img src="/hex/x?a=1&tssLogin.loginID=L&tssLogin.sessionID=S">`.
	 * The tag is returned unchanged if there is no login, no session, or no quoted src.
	 */
	public String concatCredentials(String pBareImageTag){
		if(null == pBareImageTag) {
			return null;
		}
		if(null == mTSSLogin) {
			return pBareImageTag;
		}
		if(null == this.getSessionID()) {
			return pBareImageTag;
		}
		int srcStart = pBareImageTag.indexOf("src=\"");
		if(srcStart < 0) {
			return pBareImageTag;
		}
		int srcEnd = pBareImageTag.indexOf("\"", srcStart + 5  );
		if(srcEnd < 0) {
			return pBareImageTag;
		}
		return pBareImageTag.substring(0, srcEnd) +
			(pBareImageTag.substring(srcStart, srcEnd).indexOf('?') != -1 ? "&" : "?") + "tssLogin.loginID=" + this.getLoginID() +
			"&tssLogin.sessionID=" + this.getSessionID() +
			pBareImageTag.substring(srcEnd);
	}
	
	/**
	 * Puts the literal text ${TS_BASE_URL} in front of each "/tweb/hex" match, keeping the match's
	 * original case. The escaped dollar is literal and $1 restores the match. Example:
	 * "/tweb/hex/abc" becomes "${TS_BASE_URL}/tweb/hex/abc".
	 */
	public static String insertBaseUrlMacro(String pImageTag){
		if(pImageTag == null)
			return null;
		Matcher insertBaseUrlMacroRegexMatcher = insertBaseUrlMacroRegexPattern.matcher(pImageTag);
		return insertBaseUrlMacroRegexMatcher.replaceAll("\\${TS_BASE_URL}$1");
	}
	
	/**
	 * The indexes refer to mFormattedBody. The end index points at the tag's '>', so the slice
	 * holds everything before it, and the '>' is kept by the tail substring. Credentials are added
	 * only for "/hex/" tags, and the base-URL macro is added to every tag.
	 */
	public void handleImageResize( InputStream pIS, int pImageBeginIndex, int pImageEndIndex){
		// Check the width of the image 
		String bareImgString = mFormattedBody.substring(pImageBeginIndex, pImageEndIndex);
		String newImgString = bareImgString.toLowerCase().indexOf( "/hex/" ) != -1 ? concatCredentials( bareImgString ) : bareImgString;
		String printImgString = insertBaseUrlMacro( newImgString );
		ImageInfo imageInfo = new ImageInfo();
		imageInfo.setInput(pIS);
		
		// If ImageInfo cannot recognise the image format, no width is added, but the macro and
		// credential rewrites still replace the tag.
		if( imageInfo.check() ){
			if( imageInfo.getWidth() > MAX_PAGE_WIDTH ){
				// Drops the leading "<img" (four characters) and writes it back with a width
				// attribute. Example: a 900-pixel image becomes `<img width="650" src=...`.
				printImgString = "<img width=\"" + MAX_PAGE_WIDTH + "\"" + printImgString.substring( 4 );
			}
		}

		mFormattedBody = mFormattedBody.substring(0, pImageBeginIndex) + 
			printImgString + 
			mFormattedBody.substring(pImageEndIndex);
	}
	
	/**
	 * Returns only the direct children of this entry that are File entries. Grandchildren are not
	 * included. With no entry, the list is empty.
	 */
	public List getNoteAttachments() throws Exception {
		List attachments = new LinkedList();
		if( mEntry != null ){
			Collection topChildren = CacheUtils.getEntryCache().getMarshalledEntriesForParentEntry( 
					mEntry.getEntryID());
			synchronized( topChildren ){									
				Iterator topChildrenItr = topChildren.iterator();
				while( topChildrenItr.hasNext() ){
					TSSEntry curChild = (TSSEntry)topChildrenItr.next();
					// We're only interested in grabbing the note attachments
					if( TSEntry.EntryClass.File.equals(curChild.getEntryClass()) )
						attachments.add( curChild );
				}
			}
		}
		return attachments;
	}
	
	public String getFileDownloadURL() throws BasinException
	{
		// Use a fixed entry type name for non-file entries, otherwise the cleaned title
		String displayName = null;
		// Entries that are not files take their display name from one fixed entry type in the
		// cache. File entries use their trimmed, sanitised title.
		if( !TSEntry.EntryClass.File.equals( getEntry().getEntryClass() ) ) {
			displayName = CacheUtils.getEntryTypeCache().getMarshalledItem(
					"d70218d00a16ada08d6bf55b0b29ef9b").getTypeName();
		}
		else {
			displayName = getCleanTitle();
		}
		
		// The file extension is appended to the display name in the following link
		String filename = getEntry().getTSSEntryVersion().getTSSEntryFile().getFilename();

		// Produces "/tweb/fileServer/" + display name + stored extension + "?filename=" + stored
		// filename, with no URL encoding. Example: title "Q3 Report" with extension ".pdf" gives
		// "/tweb/fileServer/Q3_Report.pdf?filename=...".
		StringBuffer linkBuffer = new StringBuffer();
		linkBuffer.append("/tweb/fileServer/");
		linkBuffer.append(displayName);
		linkBuffer.append( getEntry().getTSSEntryVersion().getTSSEntryFile().getFileExtension() );
		
		linkBuffer.append("?filename=");
		linkBuffer.append(filename);
		return linkBuffer.toString();
	}
	
	/**
	 * Truncates to 25 characters, then replaces each character that is not a letter or digit with
	 * '_'. Example: "Q3 Report (final)" becomes "Q3_Report__final_". A null or empty title is
	 * returned as it is.
	 */
	public String getCleanTitle(){
		String title = getEntry().getTSSEntryVersion().getTitle();
		// If we have a string to trim
		if( title != null && title.length() > 0 ){
			// Get the first 25 characters max
			if( title.length() > 25 )
				title = title.substring(0, 25 );
			// Replace all the non-alphanumeric characters with underscores
			title = title.replaceAll("[^\\p{Alpha}\\p{Digit}]", "_");
		}
		return title;
	}
	
	/**
	 * Computes the names again if they are missing. On failure it returns "" without caching, so
	 * the next call tries again.
	 */
	public String getEntityName() {
		if( mEntityName == null ) {
			try {
				mEntityName = calculateEntityNames();
			} catch (BasinException e) {
				e.printStackTrace();
				return "";
			}
		}
		return mEntityName;
	}
	
	/**
	 * Computes lazily and swallows any failure, leaving the field null so a later call tries
	 * again.
	 */
	public String getMetadataSection() {
		if(mMetadataSection == null) {
			try {
				mMetadataSection = calculateMetadataSection(getLoginID());
			} catch(Exception e) {}
		}
		return mMetadataSection;
	}
	
	private static String escapeHtml( String pText ){
		if( pText == null )
			return null;
		// '&' is replaced first so that the entities added by the later replacements are not
		// escaped twice.
		return pText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
	}
	
	/**
	 * The name is written without escaping and spans both columns, acting as a heading row.
	 */
	private void appendNameRow( StringBuilder sb, String pName ){
		sb.append("<tr><td nowrap colspan=2 class=\"metadata-name\">");
		sb.append(pName);
		sb.append("</td></tr>");
	}
	
	/**
	 * Rows with a null or empty value are left out completely. Only the value is HTML-escaped, and
	 * pIndent selects the indented label class.
	 */
	private void appendNameValueRow( StringBuilder sb, String pName, String pValue, boolean pIndent ){
		if( pValue != null && !pValue.equals("") ){
			sb.append("<tr><td nowrap class=\"");
			if( pIndent )
				sb.append("metadata-indentname");
			else
				sb.append("metadata-name");
			sb.append("\">");
			sb.append(pName);
			
			sb.append(": </td><td class=\"metadata-value\">");
			sb.append(escapeHtml(pValue));
			sb.append("</td></tr>");
		}
	}
	
	/**
	 * Types not listed here map to "", which still produces an empty heading row in the
	 * touch-point table.
	 */
	private String getTPTypeDisplayName( TSSTouchPointTypeType pType ){
		if( pType.equals(TSSTouchPointTypeType.PHONELIVE ))
			return "Phone Live";
		if( pType.equals(TSSTouchPointTypeType.PHONEREPLAY ))
			return "Phone Replay";
		if( pType.equals(TSSTouchPointTypeType.PHYSICALLIVE ))
			return "Physical Live";
		if( pType.equals(TSSTouchPointTypeType.SEARCHABLE ))
			return "Searchable";
		if( pType.equals(TSSTouchPointTypeType.TRANSCRIPT ))
			return "Transcript";
		if( pType.equals(TSSTouchPointTypeType.WEBCASTLIVE ))
			return "Webcast Live";
		if( pType.equals(TSSTouchPointTypeType.WEBCASTREPLAY ))
			return "Webcast Replay";
		return "";
	}
	
	public String getDisplayTitle(){
		return getDisplayTitle( true );
	}
	
	/**
	 * Builds the date text for event entries from ad hoc attributes: an end timestamp, a start
	 * date type and an all-day flag. A missing or non-numeric end date counts as 0, meaning no
	 * end.
	 */
	public String getDateSpanDisplay() throws Exception{
		DateConversionSession dateConverter = EjbUtil.getInstance(DateConversionSession.class);
		
		Map<String,String> adHocAttr = TSEntry.getAttributes(mEntry);
		String loginID = getLoginID();
		
		long endDateLong = 0;
		try{
			endDateLong = Long.parseLong(adHocAttr.get("150085e20a16b420b8a683501af1ec16"));
		}catch( NumberFormatException numExc ){
			// This is not a number just ignore it
		}
		
		String startDateType = adHocAttr.get( "150085e20a16b420950f58a28a6fd7e2" );
		Boolean isSpecialDateType = false;
		// Only the BMO and AMC date types count as special; any other value is treated like no
		// type.
		if( startDateType != null )
			isSpecialDateType = TSSDateTypeTypeType.BMO.toString().equals(startDateType) || TSSDateTypeTypeType.AMC.toString().equals(startDateType);
		
		String allDay = adHocAttr.get( "150085e20a16b4203cd6271b2efe6603" );
		Boolean isAllDay = false;
		if( allDay != null && !allDay.equals("") ){
			isAllDay = Boolean.parseBoolean(allDay);
		}
		
		StringBuilder dateSpanDisplay = new StringBuilder("");
		// If it isn't an all day event or a special date type
		if( !isAllDay && !isSpecialDateType ){
			dateSpanDisplay.append( mShortFormattedDate );
			if( endDateLong != 0 ){
				String endDate = "";
				if( getAreSameDay(mEntry.getTSSEntryVersion().getDisplayDate(),endDateLong))
					endDate = dateConverter.getShortDisplayableTimeNoDate(loginID, endDateLong);
				else
					endDate = dateConverter.getShortDisplayableDate(loginID, endDateLong );
				dateSpanDisplay.append( " - " );
				dateSpanDisplay.append( endDate );
			}
		}
		else{
			// All-day or special events show only the start date. Special types add " (BMO)" or "
			// (AMC)". All-day events add an end date if it differs from the start, then " (All
			// Day)". Example: "3/1 - 3/3 (All Day)".
			String shortStartDate = dateConverter.getShortDisplayableDateNoTime( 
					loginID, 
					mEntry.getTSSEntryVersion().getDisplayDate() );
			
			dateSpanDisplay.append( shortStartDate );
			if( isSpecialDateType){ 
				dateSpanDisplay.append( " (" );
				dateSpanDisplay.append( startDateType );
				dateSpanDisplay.append( ')' );
			}
			else
			{
				String shortEndDate = "";
				if( endDateLong != 0 ){
					// Trim the time from the end date
					shortEndDate = dateConverter.getShortDisplayableDateNoTime( loginID, endDateLong );
					
					if( !shortEndDate.equals(shortStartDate)){
						dateSpanDisplay.append( " - " );
						dateSpanDisplay.append( shortEndDate );
					}
				}
				
				dateSpanDisplay.append( " (All Day)" );
			}
		}
		return dateSpanDisplay.toString();
	}
	
	/**
	 * Layout: entity names, " - (", the source, " via " and the submitter unless they are the
	 * same, ")", then a date and an optional " (submitted on ...)". A non-empty subject is added
	 * after ": <br />" and escaped. pIsMobile picks the short date formats. Event date failures
	 * are dropped, leaving just the trailing space.
	 */
	public String getDisplayTitle( boolean pIsMobile ) {
		StringBuilder titleBuf = new StringBuilder("");
		
		titleBuf.append( getEntityName() );
		
		titleBuf.append(" - (");
		titleBuf.append(getSourceName());
		if( getSubmitterIsSource() ){
			titleBuf.append( ')' );
		}else{
			titleBuf.append( " via ");
			titleBuf.append(getSubmitterName());
			titleBuf.append( ')' );
		}
		
		titleBuf.append( ' ' );
		if( TSEntry.EntryClass.Event.equals( mEntry.getEntryClass() ) ){
			try{
				titleBuf.append( getDateSpanDisplay() );
			}catch( Exception exc ){
				// ditch
			}
		}
		else{
			if( pIsMobile )
				titleBuf.append( getShortFormattedDate() );
			else
				titleBuf.append( getFormattedDate() );
		}
		
		if( isBackdated() ){
			titleBuf.append( " (submitted on ");
			if( pIsMobile )
				titleBuf.append( mShortFormattedSubmittedDate );
			else
				titleBuf.append( getFormattedSubmittedDate() );
			
			titleBuf.append( ')' );
		}
		

		// Get the subject of the passed in entry
		String subjectString = getSubject();	
		// If the subject has characters make it the string so it is displayed below the name
		if( subjectString != null && subjectString.length() > 0 ){
			titleBuf.append( ": <br />" );
			titleBuf.append( escapeHtml( subjectString ) );
		}
		return titleBuf.toString();
	}
	
	/**
	 * Compares calendar day and year using Calendar's default time zone and locale, which may
	 * differ from the user's zone used by DateConversionSession.
	 */
	private boolean getAreSameDay( long d1, long d2 ){
		Calendar calDate1 = Calendar.getInstance();
		calDate1.setTimeInMillis(d1);
		
		Calendar calDate2 = Calendar.getInstance();
		calDate2.setTimeInMillis(d2);
		
		return  calDate1.get(Calendar.DAY_OF_YEAR) == calDate2.get(Calendar.DAY_OF_YEAR) && 
        	calDate1.get(Calendar.YEAR) == calDate2.get(Calendar.YEAR);
	}
	
	/**
	 * Returns "" for entries that are not events. Events get a table with the type, participants,
	 * location and earnings rows, then a block for each touch point taken from the metadata
	 * attribute, if present.
	 */
	private String calculateMetadataSection( String pLoginID ) throws Exception {		
		StringBuilder sb = new StringBuilder("");
		// If it's an event create the metadata block
		if( TSEntry.EntryClass.Event.equals( mEntry.getEntryClass() ) ){
			sb.append("<table class=\"metadata\">");
			appendNameValueRow(sb, "Type", mEntryType, false );
			
			Map<String,String> adHocAttr = TSEntry.getAttributes(mEntry);
			
			// Participants
			String attrVal = adHocAttr.get("fdfb16ea274e45c6928a273e42451427");
			if( attrVal != null ){
				// The attribute is a comma-separated list of entity IDs. IDs missing from the
				// cache are skipped, and the names that remain are joined with ", ".
				String[] splitAttendees = attrVal.split(",");
				String[] entityNames = new String[splitAttendees.length];
				
				StringBuilder displayAttendees = new StringBuilder("");
				for( int i=0; i<splitAttendees.length; i++ ){
					TSSEntity currEntity = CacheUtils.getEntityCache().getMarshalledItem(splitAttendees[i]);
					if( currEntity != null ) {
						if( displayAttendees.length() > 0 ){
							displayAttendees.append( ", " );
						}
						displayAttendees.append( currEntity.getName() );
					}
				}
				appendNameValueRow(sb, "Participants", displayAttendees.toString() , false );
			}
			
			appendNameValueRow(sb, "Location", adHocAttr.get("f8daf99c58654c11b50de36f624f53ab"), false );
			appendNameValueRow(sb, "Earnings Conference Call CQE", adHocAttr.get("dade696477b64771b947f3782a157f8b"), false);
			appendNameValueRow(sb, "Earnings Conference Call CYE", adHocAttr.get("8b8229acbb784729bc558d56de093775"), false);
			appendNameValueRow(sb, "Earnings Release CQE", adHocAttr.get("58d0a6828ba24fa2a90e6fa94f12b0f3"), false );
			appendNameValueRow(sb, "Earnings Release CYE", adHocAttr.get("fee600f838f9412bb7e6b7c1a28beb1c"), false );
			
			String freeText = adHocAttr.get("a8f376ba5a8a45e0bbdc597d365433bf");
			TSSCalendarMetadata metadata = null;
			// Metadata is parsed only when the attribute holds text. A parse failure throws out of
			// this method, which getMetadataSection then swallows.
			if( freeText != null && !freeText.equals("") )
				metadata = TSSCalendarMetadata.unmarshal(new StringReader(freeText));
			if( metadata != null ){
				StringBuilder tpString = new StringBuilder("");
				DateConversionSession dateConverter = EjbUtil.getInstance(DateConversionSession.class);
				
				for( TSSTouchPoint currTP : metadata.getTSSTouchPoint() ){
					
					appendNameRow( tpString, getTPTypeDisplayName( currTP.getType() ) );
					
					// A start or end value of 0 means it is not set, and that row is left out.
					if( currTP.getStartDate() != 0 ){
						String tpStartDate = dateConverter.getShortDisplayableDate(pLoginID, currTP.getStartDate());
						appendNameValueRow( tpString, "Start Date", tpStartDate, true );
					}
					if( currTP.getEndDate() != 0 ){
						String tpEndDate = dateConverter.getShortDisplayableDate(pLoginID, currTP.getEndDate());
						appendNameValueRow( tpString, "End Date", tpEndDate, true );
					}
					appendNameValueRow( tpString, "Phone", currTP.getPhone(), true );
					appendNameValueRow( tpString, "Password", currTP.getPassword(), true );
					
					String url = currTP.getURL();
					if( url != null && !url.equals("") ){
						tpString.append("<TR><TD nowrap class=\"metadata-indentname\">");
						tpString.append("URL: ");
						tpString.append("</TD><TD class=\"metadata-value\">");
						
						String lowerUrl = url.trim().toLowerCase();
						boolean linkable = lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://") || url.indexOf(':') == -1;
						if( linkable )
							tpString.append("<a href=\"" + escapeHtml(url) + "\">");
						tpString.append(escapeHtml(url));
						if( linkable )
							tpString.append("</a>");
						
						tpString.append("</TD></TR>");
					}
					
					appendNameValueRow( tpString, "Description", currTP.getDescription(), true );
				}
				sb.append(tpString);
			}
			sb.append("</table>");
		}
		
		return sb.toString();
	}
	
	private String calculateEntityNames() throws BasinException {
		return calculateEntityNames(this.mEntry, this.mTSSLogin, false);
	}
	/**
	 * Joins the display names of the entry's entities with ", " and no trailing separator. An
	 * entry with no entities gives "". useLongName is passed on to TSSEntityForDisplay.
	 */
	public static String calculateEntityNames(TSSEntry entry, TSSLogin login, boolean useLongName) throws BasinException {
		String names = "";
		Iterator iter = CacheUtils.getEntryCache().getEntryEntityList(entry).getTSSEntryEntityAsReference().iterator();
		while (iter.hasNext()) {
			TSSEntryEntity ee = (TSSEntryEntity) iter.next();
			TSSEntity entity = CacheUtils.getEntityCache().getMarshalledItem(ee.getEntityID());
			TSSEntityForDisplay entityForDisplay = new TSSEntityForDisplay(login, entity, useLongName);
			names += entityForDisplay.getName();
			if (iter.hasNext()) {
				names += ", ";
			}
		}
		return names;
	}

	/**
	 * Non-file entries return "0kb". Files are divided by the largest binary unit the size
	 * strictly exceeds, using integer division. Example: 3,000,000 bytes is above 1,048,576, so
	 * the result is "2M". Exactly 1024 bytes stays "1024bytes".
	 */
	public String getSizeString(){
		String sizeStr = "0kb";
		String units = "bytes";
		long size = 0;
		if( TSEntry.EntryClass.File.equals( mEntry.getEntryClass() ) ){
			size = mEntry.getTSSEntryVersion().getTSSEntryFile().getFilesize();
			
			if( size > 0x40000000 ){
				size /= 0x40000000;
				units = "G";
			}else if( size > 0x100000 ){
				size /= 0x100000;
				units = "M";
			}
			else if( size > 0x400 ){
				size /= 0x400;
				units = "k";
			}
			sizeStr = size + units;
		}

		return sizeStr;
	}

	public String getSummaryString() throws Exception
	{
		// Summarises the already formatted body, so in print mode any rewritten image tags are
		// part of its input. The 3 is passed to getSummary unchanged.
		return EntryXMLEncoder.getInstance().getSummary( getFormattedBody(), 3 );
	}
	
	public TSSEntry getEntry() {
		return mEntry;
	}
	
	public void setTSSEntry(TSSEntry mEntry) {
		this.mEntry = mEntry;
	}
	
	public String getFormattedBody(){
		return mFormattedBody;
	}
	
	public String getFormattedDate(){
		return mFormattedDate;
	}
	
	public String getFormattedSubmittedDate(){
		return mFormattedSubmittedDate;
	}
	
	public boolean isBackdated(){
		return mEntry.getTSSEntryVersion().getIsBackdated();
	}
	
	public String getSourceName(){
		return mSourceName;
	}
	
	public String getSubmitterName(){
		return mSubmitterName;
	}
	
	public String getSubject(){
		return mSubject;
	}
	
	/**
	 * Compares display names rather than IDs, so two different entities with the same name count
	 * as the same here.
	 */
	public boolean getSubmitterIsSource(){
		return mSubmitterName.equals( mSourceName );
	}
	
	public String getEntryFiles(){
		return mEntryFiles;
	}
	
	public boolean isHasFiles(){
		return mHasFiles;
	}

	public String getThreadFiles(){
		return mThreadFiles;
	}
	
	public String getEntryType(){
		return mEntryType;
	}
	
	public String getCompanyTag(){
		return mCompanyTag;
	}
	
	public int getIndex(){
		return mIndex;
	}
	
	public boolean getEmpty(){
		return mEmpty;
	}
	
	public String getFileAttachmentInfo(){
		return mFileAttachmentInfo;
	}
	
	public String getShortFormattedDate(){
		return mShortFormattedDate;
	}
	
	public String getPriority(){
		return mPriority;
	}
	
	public String getSentimentClass(){
		return mSentimentClass;
	}
	
	public TSSLogin getTSSLogin() {
		return mTSSLogin;
	}
	
	public void setTSSLogin(TSSLogin tssLogin) {
		this.mTSSLogin = tssLogin;
	}
}
