/*
 * Null-tolerant helpers for strings, conversions and text input. The conversion methods map null
 * or unparsable input to defaults such as "", 0 or false instead of throwing, and toBool and toInt
 * build on toLong. Every concat overload funnels into the StringBuffer/Collection form, which
 * skips nulls and writes a separator only between elements. The file and stream readers all funnel
 * into readAll(Reader, boolean), which reads line by line and then closes the reader.
 */
package com.pelvatra.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class CommonStringUtils
{
	/**
	 * Indices are clamped instead of throwing: for "hello" with 3 and 10 the end is cut to 5,
	 * giving "lo", and a negative begin becomes 0.
	 */
	public static String safeSubstring( String s, int beginIndex, int endIndex )
	{
		if( s == null )
		{
			return "";
		}
		if( beginIndex < 0 )
		{
			beginIndex = 0;
		}
		// This runs after begin is clamped, so an empty or inverted range yields "".
		if( endIndex <= beginIndex )
		{
			return "";
		}
		if( s.length() < beginIndex )
		{
			return "";
		}
		if( s.length() < endIndex )
		{
			return s.substring( beginIndex, s.length() );
		}
		return s.substring( beginIndex, endIndex );
	}

	public static <T> int safeCompare( Comparable<T> c1, T c2 )
	{
		// The identity check also makes two nulls equal; otherwise null orders before any non-null
		// value.
		if( c1 == c2 ) return 0;
		
		if( c1 == null ) return -1;
		if( c2 == null ) return 1;
		
		return c1.compareTo( c2 );
	}

	public static String traceback( Throwable exc )
	{
		if( exc == null ) return "[NULL-E X C E P T I O N]";

		ByteArrayOutputStream b = new ByteArrayOutputStream();
		PrintStream p = new PrintStream( b );
		// The stack trace is preceded by a newline and a "=======" separator line.
		p.println( "\n=======" );
		exc.printStackTrace( p );

		return b.toString();
	}
	

	/* Given an object, return a non-null String of that object, trimmed of white space */
	public static String trim( Object obj )
	{
		return ( obj == null ) ? "" : obj.toString().trim();
	}
	
	/* Convert object to boolean */
	public static boolean toBool( Object obj )
	{
		// Any other object is true when it parses to a positive whole number or reads as y, yes, t
		// or true, ignoring case and surrounding space. For example, "2" and " Yes " are true,
		// while "0" and "no" are false.
		if( obj instanceof Boolean ){ return (Boolean)obj; }
		
		return ( toInt( obj ) > 0 || 
				trim( obj ).toLowerCase().matches( "y(es)?|t(rue)?" ) );
	}
	
	public static long toLong( Object obj )
	{
		// Numbers are converted with longValue, so 3.9 becomes 3. Other values must parse as a
		// plain integer, and anything else gives 0.
		if( obj instanceof Number ){ return ( (Number) obj ).longValue(); }
		if( obj == null ){ return 0L; }
		
		try
		{
			return Long.parseLong( obj.toString() );
		}
		catch( Exception e ){ return 0L; }
	}


	public static int toInt( Object obj )
	{
		// The narrowing cast keeps only the low 32 bits, so longs outside the int range wrap.
		return (int) toLong( obj );
	}
	
	/**
	 * A single Random is shared by all callers, and subclasses reach it through getRandom.
	 */
	private static Random vRandom = new Random();
	protected static Random getRandom()
	{
		return vRandom;
	}

	public static int getRandomInt()
	{
		return Math.abs( getRandom().nextInt() );
	}
	
	public static String toString( Map h )
	{
		StringBuffer result = new StringBuffer( "[" );
		
		// A null map yields "" rather than "[]".
		if( h == null ){ return ""; }
		
		// Each entry becomes key=value followed by ';', in the map's iteration order, for example
		// "[a=1;b=2;]".
		for( Map.Entry me : (Set<Map.Entry>) h.entrySet() )
		{
			String s = toString( me );
			if( s != null )
			{				
				result.append( s ).append( ";" );
			}
		}
		return result.append( "]" ).toString();
	}

	public static String toString( Map.Entry me )
	{
		return ( me == null ) ? null : me.getKey() + "=" + me.getValue();
	}

	public static String toString( Collection s )
	{
		// Elements are comma-separated with null elements dropped, so ["a", null, "b"] gives
		// "[a,b]".
		return "[" + CommonStringUtils.concat( ',', s ) + "]";
	}

	public static boolean isNullOrEmpty( String str )
	{
		// Strings made only of whitespace count as empty.
		return ( str == null || str.trim().length() == 0 );
	}
	
	public static String concat( String ... strs )
	{
		// Separator 0 means the elements are joined with nothing between them.
		return concat( (char)0, strs );
	}
	
	public static String concat( char sep, String ... strs )
	{
		return concat( sep, Arrays.asList( strs ) );
	}
	
	public static String conact( Collection<String> strs )
	{
		// Joins the elements with a single space.
		return concat(  ' ', strs );
	}
	
	public static String concat( char sep, Collection<String> strs )
	{
		return concat( new StringBuffer(), sep, strs ).toString();
	}
		
	public static StringBuffer concat( StringBuffer result, char sep, String ... strs )
	{
		return concat( result, sep, Arrays.asList( strs ) );
	}
	
	/**
	 * Appends into the caller's buffer and returns that same buffer, so calls can be chained.
	 */
	public static StringBuffer concat( StringBuffer result, char sep, Collection<String> strs )
	{		
		boolean appended = false;
		for( Iterator<String> it = strs.iterator(); it.hasNext(); )
		{
			String s = it.next();
			
			// Null elements are skipped. A separator of 0 is never written, and any other
			// separator only between non-null elements.
			if( s == null ){ continue; }
			
			if( appended && sep != 0 )
			{
				result.append( sep );
			}

			result.append( s );
			appended = true;
		}
		
		return result;
	}

	/* A null-safe version of String.toLowerCase() */
	public static String toLower( String s )
	{
		return ( s == null ) ? "" : s.toLowerCase();
	}
	
	public static String readFile( File file ) throws IOException
	{
		return readAll( new FileReader( file ) );
	}
	
	public static String readFile( String path ) throws IOException
	{
		return readAll( new FileReader( path ) );
	}
	
	public static String readStream( InputStream stream ) throws IOException
	{
		// Decodes with the platform default charset, as readFile does through FileReader.
		return readAll( new InputStreamReader( stream ) );
	}
	
	public static String streamToString( InputStream stream  )
	{
		try
		{
			return readStream( stream );
		}
		catch( Exception e )
		{
			// Never throws; a read failure is reported inside the returned text instead.
			return "<Failed to read stream: " + e.toString() + ">";
		}
		
	}
	
	public static String readAll( Reader r ) throws IOException
	{
		return readAll( r, false );
	}
	
	public static void discardStream( InputStream ... ss )
	{
		for( InputStream is: ss )
		{
			if( is != null )
			{
				try 
				{
					// With discard set, each stream is drained to its end and readAll then closes
					// it. Failures are ignored so that later streams are still drained.
					readAll( new InputStreamReader( is ), true );
				}
				catch ( Exception e ){}
			}
		}
	}
	
	public static String readAll( Reader r, boolean discard ) throws IOException
	{
		String line = "";
		StringBuffer sb = new StringBuffer();
		BufferedReader br = new BufferedReader( r );
		try
		{
			// readLine strips line terminators, so each line is re-terminated with "\n": "a\r\nb"
			// becomes "a\nb\n".
			while( ( line = br.readLine() ) != null )
			{
				if( ! discard )
				{
					sb.append( line ).append( "\n" );
				}
			}
			// When discard is set this is always "".
			return sb.toString();
		}
		finally
		{
			try 
			{
				// Close runs on both success and failure, and close errors are swallowed so they
				// cannot mask the read result or its exception.
				br.close();
			}
			catch( Exception e ){}
		}
	}
	
}
