/*
 * Walks the nodes of an HTML file with an htmlparser visitor and writes their readable text to a
 * caller-supplied Writer. extractText drives the parse, and the parser calls back visitTag,
 * visitEndTag and visitStringNode for each node; these share the pre/script/style flags and the
 * current writer. Text outside script and style has line breaks stripped and, outside pre,
 * entities decoded; flow-breaking tags add a line separator and link targets are written too.
 * Output is buffered and reaches the real writer only after a complete successful pass.
 */
package com.pelvatra.textextraction;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import org.htmlparser.Parser;
import org.htmlparser.Tag;
import org.htmlparser.Text;
import org.htmlparser.tags.LinkTag;
import org.htmlparser.util.ParserException;
import org.htmlparser.util.Translate;
import org.htmlparser.visitors.NodeVisitor;

public class HTMLExtractToFileVisitor extends NodeVisitor {

	private File mInFile = null;
	private Writer mWriter = null;
	private boolean mLinks = false;
	private boolean mIsPre = false;
	private boolean mIsScript = false;
	private boolean mIsStyle = false;

	public HTMLExtractToFileVisitor( File pInFile, Writer pWriter ) throws IOException, ParserException {
		// Asks the base visitor to descend into children and to visit each node itself, so nested
		// text and end tags are seen.
		super( true, true );
		mInFile = pInFile;
		mWriter = pWriter;
		mIsPre = false;
		mLinks = true;
	}

	public void extractText() throws ParserException {
		Parser parser = new Parser( mInFile.getAbsolutePath() );
		parser.setFeedback( null );
		parser.reset();
		mIsPre = false;
		Writer target = mWriter;
		// The first pass writes into this buffer so that a parse that fails part-way leaves
		// nothing in the caller's writer.
		StringWriter firstPass = new StringWriter();
		mWriter = firstPass;
		try {
			parser.visitAllNodesWith( this );
		}
		catch ( Exception ex ) {
			// retry once from the start; text of the failed pass is discarded
			mWriter = target;
			mIsPre = false;
			mIsScript = false;
			mIsStyle = false;
			parser.reset();
			parser.setFeedback( null );
			parser.visitAllNodesWith( this );
			return;
		}
		finally {
			mWriter = target;
		}
		try {
			// A write failure here is swallowed, so the caller sees success with no output.
			target.write( firstPass.toString() );
		}
		catch ( IOException ex ) {
			// ignore errors
		}
	}

	public void visitStringNode( Text stringNode ) {
		try {
			if ( !mIsScript && !mIsStyle ) {
				String text = stringNode.getText();
				if ( !mIsPre ) {
					// Outside pre, entities are decoded (for example "&amp;" becomes "&") and the
					// resulting U+00A0 characters become plain spaces; pre text is kept as
					// written.
					text = Translate.decode( text );
					text = replaceNonBreakingSpaceWithOrdinarySpace( text );
				}
				mWriter.write( collapse( text ) );
			}
		}
		catch ( Exception ex2 ) {
			// ignore errors
		}
	}

	private String replaceNonBreakingSpaceWithOrdinarySpace( String text ) {
		return text.replace( '\u00A0', ' ' );
	}

	/**
	 * Drops only CR and LF and keeps all other characters, so "a\r\nb" becomes "ab"; empty input
	 * gives "".
	 */
	protected String collapse( String string ) {
		StringBuffer buffer;
		int chars;
		char character;

		buffer = new StringBuffer();
		chars = string.length();
		if ( 0 != chars ) {
			for ( int i = 0; i < chars; i++ ) {
				character = string.charAt( i );
				switch ( character ) {
				case '\r':
					break;
				case '\n':
					break;
				default:
					buffer.append( character );
				}
			}
		}

		return buffer.toString();
	}

	public void visitTag( Tag tag ) {
		// The link target is written with no separator before the anchor's own text, which arrives
		// later as a string node.
		if ( tag instanceof LinkTag && mLinks ) {
			try {
				mWriter.write( ( ( LinkTag ) tag ).getLink() );
			}
			catch ( IOException ex ) {
				int i = 0;
				i++;
			}
		}

		String s = tag.getTagName();
		// The flags are plain booleans, not counters, so the first matching end tag clears them
		// even when tags are nested.
		if ( s.equalsIgnoreCase( "PRE" ) ) {
			mIsPre = true;
		}
		else if ( s.equalsIgnoreCase( "SCRIPT" ) ) {
			mIsScript = true;
		}
		else if ( s.equalsIgnoreCase( "STYLE" ) ) {
			mIsStyle = true;
		}

		// These separators are the only line breaks in the output, because collapse removes those
		// inside text.
		if ( tag.breaksFlow() ) {
			try {
				mWriter.write( System.getProperty( "line.separator" ) );
			}
			catch ( Exception ex ) {
				// ignore errors
			}
		}
	}

	public void visitEndTag( Tag tag ) {
		String s = tag.getTagName();
		if ( s.equalsIgnoreCase( "PRE" ) ) {
			mIsPre = false;
		}
		else if ( s.equalsIgnoreCase( "SCRIPT" ) ) {
			mIsScript = false;
		}
		else if ( s.equalsIgnoreCase( "STYLE" ) ) {
			mIsStyle = false;
		}
	}
}
