/*
 * Derives a year, month and day as zero-padded strings, either from a calendar timestamp or from
 * the digits in a ZIP file name, and returns them as a three-element array in year, month, day
 * order.
 */
package com.pelvatra.basin.rixml.etl;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTPFile;

public class MSFileDateExtractor
{
  /**
   * Matches "ms" in any case, then two letters, then a run of digits, then ".zip" in any case, for
   * example "MSab12345678.zip". Group 1 captures the digits.
   */
  private static final Pattern sFilenamePattern = Pattern.compile("[mM][sS][a-zA-Z]{2}+([0-9]+)\\.[zZ][iI][pP]");

  public static String[] extractYearMonthDayViaTimestamp( FTPFile pFile )
  {
    return extractYearMonthDayViaTimestamp( pFile.getTimestamp() );
  }

  public static String[] extractYearMonthDayViaTimestamp( Calendar pCalendar )
  {
    int year  = pCalendar.get( Calendar.YEAR );
    // Calendar.MONTH counts from zero, so one is added to get a month numbered 1 to 12.
    int month = pCalendar.get( Calendar.MONTH ) + 1;
    int day   = pCalendar.get( Calendar.DAY_OF_MONTH );

    return new String[] { String.format( "%04d", year ), String.format( "%02d", month ), String.format( "%02d", day ) };
  }

  public static String[] extractYearMonthDayViaFilename( FTPFile pFile ) throws Exception
  {
    return extractYearMonthDayViaFilename( pFile.getName() );
  }

  /**
   * Reads the first eight captured digits as YYYYMMDD, so the digits "12345678" give "1234", "56",
   * "78". find() lets the pattern sit anywhere in the name. A failed match or fewer than eight
   * digits throws, and that is wrapped in an Exception naming the file.
   */
  public static String[] extractYearMonthDayViaFilename( String pFilename ) throws Exception
  {
    try
    {
      Matcher matcher = sFilenamePattern.matcher( pFilename );
      matcher.find();
      String nums = matcher.group( 1 );

      String year  = nums.substring( 0, 4 );
      String month = nums.substring( 4, 6 );
      String day   = nums.substring( 6, 8 );

      return new String[] { year, month, day };
    }
    catch ( Throwable t )
    {
      throw new Exception( "unexpected filename pattern: " + pFilename, t );
    }
  }
}
