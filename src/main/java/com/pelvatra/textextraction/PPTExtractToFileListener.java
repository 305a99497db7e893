/*
 * Scans each stream of an OLE2 file for records of one fixed type and copies their bytes as text
 * to a writer and to an internal buffer. POIFSReader calls processPOIFSReaderEvent once for each
 * document stream; both extract methods run the reader and then close and drop the input stream.
 */
package com.pelvatra.textextraction;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Writer;

import org.apache.poi.poifs.eventfilesystem.POIFSReader;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderEvent;
import org.apache.poi.poifs.eventfilesystem.POIFSReaderListener;
import org.apache.poi.poifs.filesystem.DocumentInputStream;
import org.apache.poi.util.LittleEndian;

public class PPTExtractToFileListener implements POIFSReaderListener {

	private FileInputStream mFileInputStream = null;
	private Writer mWriter = null;
	private StringBuffer mStringBuffer = new StringBuffer( 4096 );

	public PPTExtractToFileListener( File pInputFile, Writer pWriter ) throws IOException {
		if ( pInputFile.exists() && pInputFile.canRead() ) {
			mFileInputStream = new FileInputStream( pInputFile );
			mWriter = pWriter;
		}
		else {
			throw new IOException( "Input file cannot be read. File location: " + pInputFile.getCanonicalPath() );
		}
	}

	/**
	 * Returns everything appended to the buffer, including text from any earlier extraction on
	 * this instance.
	 */
	public String extractTextToString() throws IOException {
		POIFSReader reader = new POIFSReader();
		reader.registerListener( this );
		try {
			reader.read( mFileInputStream );
		}
		finally {
			close();
		}
		return mStringBuffer.toString();
	}

	public void extractTextToFile() throws IOException {
		POIFSReader reader = new POIFSReader();
		reader.registerListener( this );
		try {
			reader.read( mFileInputStream );
		}
		finally {
			close();
		}
	}

	public void processPOIFSReaderEvent( POIFSReaderEvent event ) {
		try {
			DocumentInputStream input = event.getStream();
			// The buffer is sized from available(), so the whole stream is read in one call.
			byte[] buffer = new byte[input.available()];
			input.read( buffer, 0, input.available() );
			// Every byte offset is tried as a record header: an unsigned 16-bit type at +2 and an
			// unsigned 32-bit length at +4, both little-endian, with the body starting at +8.
			for ( int i = 0; i < buffer.length - 20; i++ ) {
                                long type = LittleEndian.getUShort( buffer, i + 2 );
                                long size = LittleEndian.getUInt( buffer, i + 4 );
				if ( type == 4008 ) {
					// The bytes are decoded with the platform default charset; a length running
					// past the buffer throws and ends the scan of this stream silently.
					String s =  new String( buffer, i + 8, ( int ) size );
					mWriter.write( s );
					mStringBuffer.append( s );
					// Skips past the matched record: for a match at i = 100 with size 10, i
					// becomes 117 and the loop increment gives 118 = 100 + 8 + 10.
					i = i + 8 + ( int ) size - 1;
				}
			}
		}
		catch ( Exception ex ) {
			// just ignore exceptions if we can't find strings but have no way to report at this time
		}
	}

	private void close() {
		if ( mFileInputStream != null ) {
			try {
				mFileInputStream.close();
			}
			catch ( IOException ex ) {
				// ignore
			}
			finally {
				// The field is cleared even if close fails, so a later close does nothing.
				mFileInputStream = null;
			}
		}
	}

}
