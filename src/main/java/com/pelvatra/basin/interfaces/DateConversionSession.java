/*
 * Formats dates for display per user ID. Input can be a Date, a long or a BigDecimal, and output
 * can be full, short, date-only or time-only.
 */
package com.pelvatra.basin.interfaces;

import java.math.BigDecimal;
import java.util.Date;

public interface DateConversionSession {
    public static final String WS_NAME = "DateConversionSession";

    public String getShortDisplayableDate( String pUserID, Date pDate )
            throws Exception;

    /**
     * Short date-only and short time-only forms exist only for long input.
     */
    public String getShortDisplayableDateNoTime( String pUserID, long pTime )
            throws Exception;

    public String getShortDisplayableTimeNoDate( String pUserID, long pTime )
            throws Exception;

    /**
     * The Date overloads cover the full, short and date-only forms.
     */
    public String getDisplayableDate( String pUserID, Date pDate )
            throws Exception;

    public String getDisplayableDateNoTime( String pUserID, Date pDate )
            throws Exception;

    public String getDisplayableDate( String pUserID, long pTime )
            throws Exception;

    public String getDisplayableDateNoTime( String pUserID, long pTime )
            throws Exception;

    public String getShortDisplayableDate( String pUserID, long pTime )
            throws Exception;

    /**
     * The BigDecimal overloads cover the full and date-only forms but no short ones.
     */
    public String getDisplayableDate( String pUserID, BigDecimal pTime )
            throws Exception;

    public String getDisplayableDateNoTime( String pUserID, BigDecimal pTime )
            throws Exception;

}
