/*
 * A Quartz job that finds note HTML whose img tags point at an absolute http URL containing
 * ":8080/" and "/hex", and counts how many notes would change if such URLs began with "/tweb"
 * instead. It walks every cached entry version and keeps the distinct parent entries of image-file
 * entries. For each parent it reads the hex file and compares the HTML with a rewritten copy; the
 * files are only read. Results go to four temp-file logs and to counters that getReport
 * summarises. execute runs setEnableLogging(true), doFix, getReport and dispose in that order, and
 * dispose closes the writers.
 */
package com.pelvatra.diagnostics;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.FileListSession;
import com.pelvatra.basin.object.TSEntry;
import com.pelvatra.tca.ExtensionMIMETypeMappingRepository;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.htmlparser.Parser;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.ImageTag;
import org.htmlparser.util.NodeList;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class EmbeddedImageDiagnosticsJob implements Job{
		
			/**
			 * Run counters: versions seen and distinct candidate parents, then one of modified,
			 * unmodified or failed for each hex file read. If doFix stops early, the report shows
			 * partial counts.
			 */
			private int mTotalEntryVersions = 0;
		    private int mTotalCandidates = 0;
			private int mTotalModified = 0;
			private int mTotalUnmodified = 0;
			private int mTotalFailed = 0;
			/**
			 * Set only when doFix gets through every candidate; any exception leaves it false, and
			 * the report then shows FAIL.
			 */
			private boolean mFixSuccessful = false;
			
			/**
			 * Null unless logging is enabled. Every log method checks for null, so the scan still
			 * runs without file output.
			 */
			private PrintWriter mModifiedLogger;
			private PrintWriter mUnmodifiedLogger;
			private PrintWriter mFailedLogger;
			private PrintWriter mNewAndOldLogger;
			/**
			 * Static, so it is shared by all instances. dispose sets it to null, which is why
			 * execute re-creates it first.
			 */
			private static Logger mLog = Logger.getLogger(EmbeddedImageDiagnosticsJob.class);
			
			public void execute(JobExecutionContext context)
				throws JobExecutionException
			{
				if(mLog == null) {
					mLog = Logger.getLogger(EmbeddedImageDiagnosticsJob.class);
				}

				// The temp log files are opened before the scan. An IOException is rethrown
				// unchecked, so the job stops before reading any cache.
				try {
	                setEnableLogging(true);
	            } catch (IOException e) {
	                mLog.error("Error enabling logging for Embedded Image Diagnostics: ");
	                mLog.error(e.getMessage());
	                mLog.error("Exiting embedded image diagnostics.");
	                throw new RuntimeException(e);
	            }
	            mLog.info("EmbeddedImageDiagnostics fix begins...");
	            // doFix catches its own exceptions and returns a flag, so the report and dispose
	            // still run after a failed scan.
	            doFix();
	            mLog.info(getReport());
	            dispose();
	          
				
				
			}

			public EmbeddedImageDiagnosticsJob() {
		    }

			/**
			 * If true, the files that would be modified, left unmodified or that fail
			 * are logged to separate new files in the temp directory. Files returned
			 * by createTempFile are actually created, with zero length, and then
			 * opened for writing. If false, the open log files are closed.
			 * @param pEnable Whether to enable logging.
			 * @throws IOException if the temp file could not be made.
			 */
			public void setEnableLogging(boolean pEnable) throws IOException {
				// Each enabling call creates four fresh temp files and assigns new writers.
				if(pEnable) {
					mModifiedLogger = createLogWriter("modified");
					mUnmodifiedLogger = createLogWriter("unmodified");
					mFailedLogger = createLogWriter("failed");
					mNewAndOldLogger = createLogWriter("newandold");
				} else {
					if(mModifiedLogger!=null) {
						mModifiedLogger.close();
						mModifiedLogger = null;
					}
					if(mUnmodifiedLogger!=null) {
						mUnmodifiedLogger.close();
						mUnmodifiedLogger = null;
					}
					if(mFailedLogger!=null) {
						mFailedLogger.close();
						mFailedLogger = null;
					}
					if(mNewAndOldLogger!=null) {
						mNewAndOldLogger.close();
						mNewAndOldLogger = null;
					}
				}
			}

			/**
			 * 
			 * @return True if success, else false.
			 */
			public boolean doFix() {
				try {					
					//Get all entry versions in entry versions cache
					Collection allEntryVersions = CacheUtils.getEntryVersionCache().getAllMarshalledItemsSync();
					// Counts every cached entry version, before any filtering.
					mTotalEntryVersions = allEntryVersions.size();
					
					// Keyed by parent entry ID, so each parent note is examined once, however many
					// image files it holds.
					Hashtable candidates = selectEmbeddedImageNoteEntryCandidates(allEntryVersions);
					mTotalCandidates = candidates.size();
					
					//Fix the embedded image urls.					
					Enumeration e = candidates.elements();
					while(e.hasMoreElements()) {						
						// Exceptions while resolving an entry's hex path leave this loop and end
						// the whole scan. Exceptions while reading or parsing one file are caught
						// inside and counted as failures.
						TSSEntry entry = (TSSEntry)e.nextElement();
						
						//The next method logs as it progresses.
						ensureImageTagUrl(entry);
						
					}
					mFixSuccessful = true;
					
				} catch(Exception ex) {
					// Only the message is logged; the counters keep the values reached before the
					// failure.
					mLog.error("Error in analyzing Embedded Images!: " + ex.getMessage());
					mFixSuccessful = false;
				} 
				return mFixSuccessful;
			}

			public String getReport() {
				StringWriter sw = null;
				PrintWriter out = null;
				try {
					sw = new StringWriter(1024);
					out = new PrintWriter(sw);
					
					out.println();
					out.print("  Embedded Image Tag DIAGNOSTICS");
					out.println();
					out.print("===================================");
					out.println();
					out.print("  Status                         : ");
					out.println(mFixSuccessful?"SUCCESS":"FAIL");
					out.print("  Total Entry Versions           : ");
					out.println(mTotalEntryVersions);
					out.print("  Total Candidates               : ");
					out.println(mTotalCandidates);
					out.print("  Total That Would Be Modified   : ");
					out.println(mTotalModified);
					out.print("  Total That Would Be Unmodified : ");
					out.println(mTotalUnmodified);
					out.print("  Total That Would Fail          : ");
					out.println(mTotalFailed);
					
					
					out.flush();
					return sw.toString();
					
				} catch(Exception e) {
					// Returned instead of a report if writing to the StringWriter throws; the
					// finally block still closes the PrintWriter.
					return this.getClass().getName() + ": error while generating report." ; 
				} finally {
					out.close();
				}
			}

			/**
			 * Safe to call twice, because each writer is nulled after it is closed.
			 */
			public void dispose() {
				if(mModifiedLogger!=null) {
					mModifiedLogger.close();
					mModifiedLogger = null;
				}
				if(mUnmodifiedLogger!=null) {
					mUnmodifiedLogger.close();
					mUnmodifiedLogger = null;
				}
				if(mFailedLogger!=null) {
					mFailedLogger.close();
					mFailedLogger = null;
				}
				if(mNewAndOldLogger!=null) {
					mNewAndOldLogger.close();
					mNewAndOldLogger = null;
				}
				// Clearing the static logger affects every instance of this class until execute
				// assigns it again.
				mLog = null;
			}

			private PrintWriter createLogWriter(String pName) throws IOException {
				// Creates a uniquely named, empty file such as
				// ts-embedded-diag-modified-<random>.log in the JVM temp directory; nothing here
				// deletes it.
				File f = File.createTempFile("ts-embedded-diag-" + pName + "-", ".log");
				FileOutputStream out = new FileOutputStream(f, false);
				// Auto-flush is on, so each println reaches the file at once.
				return new PrintWriter(out, true);
			}

			private Hashtable selectEmbeddedImageNoteEntryCandidates(Collection pEntryVersionCacheItems) throws BasinException {
				// Half the version count is only a sizing hint; the table grows as needed.
				Hashtable table = new Hashtable(pEntryVersionCacheItems.size()/2);
				
				Iterator iter = pEntryVersionCacheItems.iterator();
				while(iter.hasNext()) {
					
					//First filter, file
					TSSEntryVersion ev = (TSSEntryVersion)iter.next();
					TSSEntry entry = CacheUtils.getEntryCache().getMarshalledItem(ev.getEntryID());
					if(isImageFile(entry)) {
						
						//We have to resolve the parent note because that's what the user sees and selects.
						TSSEntry parentEntry = CacheUtils.getEntryCache().getMarshalledItem(entry.getParentEntryID());
						
						//Add the parent note to the candidate list once.
						if(!table.containsKey(parentEntry.getEntryID())) {
							// The parent is stored rather than the image file, because the parent
							// is what ensureImageTagUrl reads as HTML.
							table.put(parentEntry.getEntryID(), parentEntry);
						}
					}						
				}
								
				return table;
			}

			private boolean isImageFile(TSSEntry pEntry)  throws BasinException
			{
				if(!TSEntry.EntryClass.File.equals(pEntry.getEntryClass())) 
				{
					return false;
				}
				// The version's file ID selects the file record. A missing record, extension or
				// MIME mapping each means "not an image".
				TSSEntryFile file  = CacheUtils.getEntryFileCache().getMarshalledItem(pEntry.getTSSEntryVersion().getFileID());
				if(file==null)
				{
					return false;
				}
				String ext = file.getFileExtension();
				if(ext==null)
				{
					return false;
				}
				ext = ext.toLowerCase();
				// The extension is lower-cased first, so "PNG" and "png" map alike.
				String mimeType = ExtensionMIMETypeMappingRepository.getInstance().getMIMEType(ext);
				if(mimeType==null)
				{
					return false;
				}				
				// Any MIME type beginning with "image", such as image/png, marks the entry as an
				// image file.
				return mimeType.startsWith("image");			
			}

			
			/**
			 * @return True if the html would be fixed, else false. Entries of the File class ==> false.
			 */
			private boolean ensureImageTagUrl(TSSEntry pEntry) throws Exception {
				// Candidates are parent notes, so this branch is the usual path. A File-class
				// entry returns false without touching any counter.
				if(!TSEntry.EntryClass.File.equals(pEntry.getEntryClass())) {
					TSSEntryVersion version = pEntry.getTSSEntryVersion();	
					String hexFile = version.getTSSEntryFile().getHex();
					// The version's hex name is turned into an absolute path through the
					// FileListSession bean. Failures here are not caught in this method.
					String absHexFilePath = EjbUtil.getInstance(FileListSession.class).getAbsoluteHexPath(hexFile);
					return ensureImageTagUrl(absHexFilePath, version);
				} else {
					return false;
				}
			}

			/**
			 * @return True if the file would be fixed, else false;
			 */
			private boolean ensureImageTagUrl(String pHexFilePath, TSSEntryVersion pVersion) {
				FileReader reader = null;
				BufferedReader in = null;
				boolean modified = false; 
				
				try {					
					
					//Load the file and check whether the image tags would change
					reader = new FileReader(pHexFilePath);
					in = new BufferedReader(reader);
					// Lines are joined without separators, so the compared and logged HTML has no
					// line breaks.
					String html = loadLines(in);
					// When there is no img tag, getImageTags gives null and convertImageTag
					// returns the same string, which is counted as unmodified.
					String newHtml = convertImageTag(getImageTags(html), html, pHexFilePath);
					if(!newHtml.equals(html)) {
						modified = true;
					}
					
					//Close the reader
					closeReader(in);
					in = null;
					// The reader was closed through the BufferedReader, and "in" was nulled, so
					// the finally block does not close it a second time.
					reader = null;
					
					//Log the outcome.
					if(modified) {
						logNewAndOld(html, newHtml, pHexFilePath);
						
						logModified(pHexFilePath);
						mTotalModified++;
					} else {
						logUnmodified(pHexFilePath);
						mTotalUnmodified++;
					}					
				} catch (Exception e){
					// Any failure to open, read, parse or translate this file counts it as failed,
					// and the scan moves on to the next candidate.
					logFailed(pHexFilePath, e);
					mTotalFailed++;
				} finally {
					closeReader(in);
				}
				
				return modified;				
			}

			private void closeReader(BufferedReader in) {
				if(in!=null) {
					try { in.close(); }catch(Exception e) { }					
				}
			}

			private String loadLines(BufferedReader pIn) throws IOException {
				String line = null;
				StringBuffer all = new StringBuffer();
				while((line=pIn.readLine())!=null) {
					all.append(line);				
				}
				
				return all.toString();
			}

			protected ImageTag[] getImageTags(String pHtml) throws Exception{
				if(pHtml == null)
					return null;				
				Parser p = new Parser();
				p.setInputHTML(pHtml);
				// Extract image links
				NodeList imgNodes = p.extractAllNodesThatMatch(new TagNameFilter("img"));
				// Returns null rather than an empty array when there is no img tag, which
				// convertImageTag treats as "unchanged".
				if(imgNodes.size() > 0) {
					ImageTag[] imageTags = new ImageTag[imgNodes.size()];		
					for(int i=0;i<imgNodes.size();i++) {								
						imageTags[i] = (ImageTag)imgNodes.elementAt(i);
					}												
					return imageTags;
				} else {
					return null;
				}
			}
			
			private String convertImageTag(ImageTag[] imgTags, String html, String pHexFilePath) throws Exception {
				if(imgTags==null) {
					return html;
				}
				
				for(int i=0; i<imgTags.length; i++) {
					ImageTag tag = imgTags[i];
					// The tag's own location lookup comes first, then the upper-case and
					// lower-case src attributes. A tag with none of these is skipped without
					// logging.
					String url = tag.extractImageLocn();
					if(url==null) {
						url = tag.getAttribute("SRC");
					}
					if(url==null) {
						url = tag.getAttribute("src");
					}					
					if(url!=null){
						String urlLower = url.toLowerCase();					
						if(urlLower.indexOf("http")>-1 && urlLower.indexOf(":8080/") > -1 && urlLower.indexOf("/hex") > -1) {
							String newUrl = translateImageTag(url);			
							// These per-URL lines go into the same modified and unmodified logs as
							// the per-file path lines.
							logModified("path: " + pHexFilePath + ", old: " + url + ", new: " + newUrl);						
							// Quoting makes URL characters such as "?" or "$" literal. Only the
							// first remaining occurrence is replaced, so when two tags share a
							// URL, the next pass replaces the next copy.
							html = html.replaceFirst(Pattern.quote(url), Matcher.quoteReplacement(newUrl));
						} else {
							logUnmodified("path: " + pHexFilePath + ", url: " + url);
						}
					}
				}
				return html;
			}

			/**
			 * Replaces the "http://host:port" part of an absolute image URL with "/tweb".
			 * 
			 * @param pOriginal The original image URL.
			 * @return The translated URL, or the original if it has no "http://" prefix.
			 * 
			 * @throws Exception if no path follows the host.
			 */
			private String translateImageTag(String pOriginal) throws Exception {
				if(pOriginal==null) {
					return null;
				}
				
				//Find start of host name / IP 
				String lowerOriginal = pOriginal.toLowerCase();
				String prefix="http://";
				int prefixIndex = lowerOriginal.indexOf(prefix);
				if(prefixIndex<0) {
					return pOriginal;
				}
				
				int slashIndex = pOriginal.indexOf("/", prefixIndex+prefix.length());
				if(slashIndex<0) {
					throw new Exception("bad url in image tag: " + pOriginal);
				}
				
				return pOriginal.substring(0, prefixIndex) + "/tweb" + pOriginal.substring(slashIndex);
				
			}

			private void logModified(String pHexFilePath) {
				if(mModifiedLogger!=null) {
					mModifiedLogger.println(pHexFilePath);
				}
			}

			private void logUnmodified(String pHexFilePath) {
				if(mUnmodifiedLogger!=null) {
					mUnmodifiedLogger.println(pHexFilePath);
				}
			}

			private void logFailed(String pHexFilePath, Exception pException)	{
				if(mFailedLogger!=null) {
					// The path and " : " share a line with the first line of the stack trace.
					mFailedLogger.print(pHexFilePath);
					mFailedLogger.print(" : ");
					pException.printStackTrace(mFailedLogger);
					// The error reaches the main log only while the failed-file writer is open.
					mLog.error("Error converting note with embedded image: " + pHexFilePath + " : " + pException.getMessage());
				}
			}

			private void logNewAndOld(String oldHtml, String newHtml, String oldHexPath) {
				if(mNewAndOldLogger!=null) {
					mNewAndOldLogger.println(oldHexPath);
					mNewAndOldLogger.println("###########OLD HTML#############");
					mNewAndOldLogger.println(oldHtml);
					mNewAndOldLogger.println("%%%%%%%%%%%NEW HTML%%%%%%%%%%%%%");
					mNewAndOldLogger.println(newHtml);
					mNewAndOldLogger.println("*****************************************************************");
				}
			}
		}
