/*
 * Converts a file of a named type (xls, html, doc, ppt, rtf or txt) to plain text, written either
 * to a destination file or to an in-memory string. The constructor chosen sets the mode.
 * extractText checks the files, opens the writer, dispatches on the type key to one extractor and
 * always closes the writer. Every extractor writes to the shared mWriter, and the xls and doc
 * extractors fall back to other formats when the input is not OLE2. Failures reach the caller as
 * UnableToIndexException, and main exposes the file mode as a command taking type, source and
 * destination.
 */
package com.pelvatra.textextraction;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.poi.hdf.extractor.WordDocument;
import org.apache.poi.hssf.record.TextObjectRecord;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

public class TextExtraction {

	private static final int ERROR = -1;
	private static final int SUCCESS = 0;

	private static final String SP = " ";
	private String mFileType;
	private File mSourceFile;
	private File mDestFile;
	private Writer mWriter;
	private boolean mUseFile = false;

	public static void main( String[] args ) {
		if ( args.length != 3 ) {
			System.err.println( "Incorrect number of arguments specified." );
			System.exit( ERROR );
		}
		// Only main lower-cases the type; extractText compares with equals, so a caller passing
		// "XLS" gets the unknown-type error.
		String fileType = args[0].toLowerCase();
		File sourceFile = new File( args[1] );
		File destFile = new File( args[2] );
		TextExtraction extractor = new TextExtraction( fileType, sourceFile, destFile );
		try {
			extractor.extractText();
		}
		catch ( Exception ex ) {
			System.err.println( ex.toString() );
			System.exit( ERROR );
		}
		System.exit( SUCCESS );
	}

	/**
	 * TextExtraction extractor = new TextExtraction( "xls", new File("docs/test.xls"), new File("dest/test.xls.txt"));
	 * try {
	 * 	extractor.extractText();
	 * }
	 * catch ( UnableToIndexException ex ) {
	 *	// handle exception
	 * }
	 */
	public TextExtraction( String pFileType, File pSourceFile, File pDestFile ) {
		mFileType = pFileType;
		mSourceFile = pSourceFile;
		mDestFile = pDestFile;
		mUseFile = true;
	}

	/**
	 * Use this constructor if you want the text back as a String.
	 *
	 * TextExtraction extractor = new TextExtraction( "xls", new File("docs/test.xls"));
	 * try {
	 * 	extractor.extractText();
	 * 	String rawText = extractor.getString();
	 * }
	 * catch ( UnableToIndexException ex ) {
	 *	// handle exception
	 * }
	 */
	public TextExtraction( String pFileType, File pSourceFile ) {
		mFileType = pFileType;
		mSourceFile = pSourceFile;
		mUseFile = false;
	}

	public void extractText() throws UnableToIndexException {
		if ( !verifyParameters() ) {
			throw new UnableToIndexException( "Unable to verify source or destination file." );
		}
		try {
			if ( mUseFile ) {
				// FileWriter encodes with the platform default charset.
				mWriter = new FileWriter( mDestFile );
			}
			else {
				mWriter = new StringWriter();
			}
			if ( mFileType.equals( "xls" ) ) {
				extractXLS();
			}
			else if ( mFileType.equals( "html" ) ) {
				extractHTML();
			}
			else if ( mFileType.equals( "doc" ) ) {
				extractDOC();
			}
			else if ( mFileType.equals( "ppt" ) ) {
				extractPPT();
			}
			else if ( mFileType.equals( "rtf" ) ) {
				extractRTF();
			}
			else if ( mFileType.equals( "txt" ) ) {
				extractTXT();
			}
			else {
				// This is thrown inside the try, so the catch below wraps it again and the caller
				// sees an UnableToIndexException whose cause is this one.
				throw new UnableToIndexException( "Unknown document type. It can't be indexed: " + mFileType );
			}
		}
		catch ( Exception ex ) {
			throw new UnableToIndexException( ex );
		}
		finally {
			// The writer is closed on every path; a close failure thrown here replaces any
			// exception already in flight.
			try {
				if ( mWriter != null ) {
					mWriter.close();
				}
			}
			catch ( IOException ex ) {
				throw new UnableToIndexException( ex );
			}
		}
	}

	/**
	 * Gives the text only in string mode after extractText has run; a StringWriter still returns
	 * its contents after close. Otherwise it returns "".
	 */
	public String getString() {
		if ( !mUseFile && mWriter != null ) {
			return mWriter.toString();
		}
		return "";
	}

	private void extractXLS() throws Exception {
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream( mSourceFile );
			POIFSFileSystem fs = new POIFSFileSystem( fileInputStream );
			HSSFWorkbook wb = new HSSFWorkbook( fs, false );
			HSSFSheet sheet;
			HSSFRow row;
			HSSFCell cell;

			int sheets = wb.getNumberOfSheets();
			for ( int j = 0; j < sheets; j++ ) {
				sheet = wb.getSheetAt( j );
				Iterator rowIter = sheet.rowIterator();
				while ( rowIter.hasNext() ) {
					row = ( HSSFRow ) rowIter.next();
					Iterator cells = row.cellIterator();
					while ( cells.hasNext() ) {
						cell = ( HSSFCell ) cells.next();
						// Only string cells contribute, each followed by one space, so cells "a"
						// and "b" give "a b "; numeric and formula cells are skipped.
						if ( cell.getCellType() == HSSFCell.CELL_TYPE_STRING ) {
							mWriter.write( cell.getStringCellValue() + SP );
						}
					}
				}

				HSSFPatriarch patriarch = sheet.createDrawingPatriarch();
				List shapeList = patriarch.getChildren();
				TextObjectRecord txtObjRecord = null;
				HSSFRichTextString hssfRT = null;

				Iterator i = shapeList.iterator();

				try {
					while ( i.hasNext() ) {
						try {
							// Each drawing child that is a TextObjectRecord adds its string plus a
							// space; a failure on one child skips only that child.
							Object o = i.next();
							if ( o instanceof TextObjectRecord ) {
								txtObjRecord = ( TextObjectRecord ) o;
								if ( txtObjRecord != null ) {
									hssfRT = txtObjRecord.getStr();
									if ( hssfRT != null ) {
										mWriter.write( hssfRT.getString() + SP );
									}
								}
							}
						}
						catch ( Exception ex ) {
							// ignore and continue
						}
					}
				}
				catch ( Exception ex ) {
					// ignore
				}
			}
		}
		catch ( IOException ex ) {
			// The "Invalid header" message is taken to mean the file is not OLE2, and it is then
			// copied as plain text.
			if ( ex.getMessage().indexOf( "Invalid header" ) >= 0 ) {
				// not an OLE2 file, fall back to plain text
				extractTXT();
			}
			else {
				throw ex;
			}
		}
		finally {
			try {
				if ( fileInputStream != null ) {
					fileInputStream.close();
				}
			}
			catch ( IOException ex ) {
				// ignore
			}
			finally {
				fileInputStream = null;
			}
		}
	}

	private void extractDOC() throws Exception {
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream( mSourceFile );
			WordDocument wd = new WordDocument( fileInputStream );
			if ( wd != null ) {
				wd.writeAllText( mWriter );
			}
		}
		catch ( IOException ex ) {
			// The fallback order is RTF and then HTML, and extractRTF itself also turns to HTML
			// when it reads no text.
			if ( ex.getMessage().indexOf( "Invalid header" ) >= 0 ) {
				// not an OLE2 file, try RTF and then HTML
				try {
					extractRTF();
				}
				catch ( Exception rtfEx ) {
					extractHTML();
				}
			}
			else {
				throw ex;
			}
		}
		finally {
			try {
				if ( fileInputStream != null ) {
					fileInputStream.close();
				}
			}
			catch ( Exception ex ) {
				// ignore
			}
			finally {
				fileInputStream = null;
			}
		}
	}

	private void extractHTML() throws Exception {
		HTMLExtractToFileVisitor extractor = new HTMLExtractToFileVisitor( mSourceFile, mWriter );
		extractor.extractText();
	}

	private void extractPPT() throws Exception {
		PPTExtractToFileListener pptExtractor = new PPTExtractToFileListener( mSourceFile, mWriter );
		pptExtractor.extractTextToFile();
	}

	private void extractRTF() throws Exception {
		FileInputStream fileInputStream = null;
		DefaultStyledDocument rtfDoc = new DefaultStyledDocument();
		try {
			fileInputStream = new FileInputStream( mSourceFile );
			RTFEditorKit rtfKit = new RTFEditorKit();
			rtfKit.read( fileInputStream, rtfDoc, 0 );
			// An RTF read that yields an empty document is treated as not RTF and handed to the
			// HTML extractor.
			if ( rtfDoc.getLength() != 0 ) {
				mWriter.write( rtfDoc.getText( 0, rtfDoc.getLength() ) );
			}
			else {
				extractHTML();
			}
		}
		finally {
			try {
				if ( fileInputStream != null ) {
					fileInputStream.close();
				}
			}
			catch ( Exception ex ) {
				// ignore
			}
			finally {
				fileInputStream = null;
			}
		}
	}

	private void extractTXT() throws Exception {
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream( mSourceFile );
			int i = 0;
			InputStreamReader reader = new InputStreamReader( fileInputStream );
			char[] charBuff = new char[4096];
			// Bytes are decoded with the platform default charset and copied in chunks of up to
			// 4096 characters.
			while ( ( i = reader.read( charBuff ) ) > 0 ) {
				mWriter.write( charBuff, 0, i );
			}
		}
		finally {
			try {
				if ( fileInputStream != null ) {
					fileInputStream.close();
				}
			}
			catch ( IOException ioEx ) {
				// ignore
			}
			finally {
				fileInputStream = null;
			}
		}
	}

	private boolean verifyParameters() {
		// The && short-circuits, so the destination is not deleted when the source check fails.
		if ( checkSouceFile() && checkDestinationFile() ) {
			return true;
		}
		return false;
	}

	private boolean checkSouceFile() {
		if ( mSourceFile.exists() && mSourceFile.canRead() ) {
			return true;
		}
		return false;
	}

	/**
	 * In file mode an existing destination is deleted before any extraction runs, and a failed
	 * delete makes verification fail.
	 */
	private boolean checkDestinationFile() {
		if ( mUseFile && mDestFile.exists() ) {
			return mDestFile.delete();
		}
		else {
			return true;
		}
	}

}
