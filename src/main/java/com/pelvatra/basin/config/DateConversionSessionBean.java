/*
 * Turns timestamps into display strings in a user's own time zone and locale. Each formatting call
 * first resolves the zone and the locale through two separate preference lookups keyed by the
 * login ID. It then builds a fresh DateFormat, sets the zone on it and formats. The long overloads
 * wrap the millisecond value in a Date and delegate to the Date versions, and the BigDecimal
 * overloads convert to a long and delegate to those. Only the three long-based methods are
 * published as web operations. When no preferences are found the output falls back to the New York
 * zone and the US locale.
 */
package com.pelvatra.basin.config;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSDateTimePreferences;
import com.pelvatra.basin.encoding.TSSLocalePreferences;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.encoding.TSSUserPreferencesList;
import com.pelvatra.basin.encoding.types.TSSDateTimePreferencesTimeZoneType;
import com.pelvatra.basin.interfaces.DateConversionSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.PreferencesListSession;
import com.pelvatra.basin.preference.PreferenceCacheCommand;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.jboss.ws.api.annotation.WebContext;

@WebService(name = "DateConversionSession", targetNamespace = "http://www.pelvatra.com/svc/DateConversionSession", serviceName = "DateConversionSession")
@SOAPBinding(style=SOAPBinding.Style.DOCUMENT, use=SOAPBinding.Use.LITERAL, parameterStyle=SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot="/svc",urlPattern="/DateConversionSession")
@Stateless(name="ts/DateConversionSession")
@TransactionAttribute(TransactionAttributeType.NOT_SUPPORTED)
@Remote(DateConversionSession.class)
public class DateConversionSessionBean implements DateConversionSession {
  
  /**
   * Formats date and time through one getDateTimeInstance pattern, unlike getDisplayableDate,
   * which joins two separately formatted parts.
   */
  @WebMethod(exclude = true)
  public String getShortDisplayableDate(String pLoginID, Date pDate) throws Exception {
    TimeZone zone = getUserZone(pLoginID);
    Locale locale = getUserLocale(pLoginID);
    // A new formatter on every call means no DateFormat, which holds mutable state, is shared
    // between concurrent requests.
    DateFormat time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT, locale);
    // Setting the zone before formatting is what moves the instant into the user's wall-clock
    // time; without it the JVM's default zone would be used.
    time.setTimeZone(zone);

    return time.format(pDate);
  }

  /**
   * pLongDate is milliseconds since the epoch and only the date is printed, so the day shown
   * depends on the user's zone, not the server's.
   */
  @WebMethod(exclude = true)
  public String getShortDisplayableDateNoTime(String pLoginID, long pLongDate) throws Exception {
    Date date = new Date(pLongDate);
    TimeZone zone = getUserZone(pLoginID);
    Locale locale = getUserLocale(pLoginID);
    DateFormat time = DateFormat.getDateInstance(DateFormat.SHORT, locale);
    time.setTimeZone(zone);

    return time.format(date);
  }
  
  /**
   * Time-of-day counterpart of getShortDisplayableDateNoTime; since no day is printed, instants a
   * whole number of days apart give the same text.
   */
  @WebMethod(exclude = true)
  public String getShortDisplayableTimeNoDate(String pLoginID, long pLongDate) throws Exception {
    Date date = new Date(pLongDate);
    TimeZone zone = getUserZone(pLoginID);
    Locale locale = getUserLocale(pLoginID);
    DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    time.setTimeZone(zone);

    return time.format(date);
  }

  /**
   * Both formatters get the same zone, so the FULL date and the SHORT time on either side of the "
   * - " separator describe the same local moment.
   */
  @WebMethod(exclude = true)
  public String getDisplayableDate(String pLoginID, Date pDate) throws Exception {
    TimeZone zone = getUserZone(pLoginID);
    Locale locale = getUserLocale(pLoginID);
    DateFormat date = DateFormat.getDateInstance(DateFormat.FULL, locale);
    DateFormat time = DateFormat.getTimeInstance(DateFormat.SHORT, locale);
    date.setTimeZone(zone);
    time.setTimeZone(zone);

    return date.format(pDate) + " - " + time.format(pDate);
  }

  /**
   * Uses LONG rather than FULL style, so for the US locale the weekday name that
   * getDisplayableDate prints is left out.
   */
  @WebMethod(exclude = true)
  public String getDisplayableDateNoTime(String pLoginID, Date pDate) throws Exception {
    TimeZone zone = getUserZone(pLoginID);
    Locale locale = getUserLocale(pLoginID);
    DateFormat date = DateFormat.getDateInstance(DateFormat.LONG, locale);
    date.setTimeZone(zone);

    return date.format(pDate);
  }

  /**
   * SOAP callers pass epoch milliseconds here because the Date overload is excluded from the web
   * service.
   */
  @WebMethod
  public String getDisplayableDate(String pLoginID, long pTime) throws Exception {
    Date d = new Date(pTime);

    return getDisplayableDate(pLoginID, d);
  }

  @WebMethod
  public String getDisplayableDateNoTime(String pLoginID, long pTime) throws Exception {
    Date d = new Date(pTime);

    return getDisplayableDateNoTime(pLoginID, d);
  }

  /**
   * Follows the same pattern as the other long overloads; the Date overload it calls is not
   * published.
   */
  @WebMethod
  public String getShortDisplayableDate(String pLoginID, long pTime) throws Exception {
    Date d = new Date(pTime);

    return getShortDisplayableDate(pLoginID, d);
  }

  /**
   * longValue drops any fraction, so 1500.9 formats the instant 1500 ms after the epoch; only the
   * low-order 64 bits of larger values are kept.
   */
  @WebMethod(exclude = true)
  public String getDisplayableDate(String pLoginID, BigDecimal pTime) throws Exception {
    return getDisplayableDate(pLoginID, pTime.longValue());
  }

  @WebMethod(exclude = true)
  public String getDisplayableDateNoTime(String pLoginID, BigDecimal pTime) throws Exception {
    return getDisplayableDateNoTime(pLoginID, pTime.longValue());
  }

  /**
   * Sends the preference session a cache command holding one TSSUserPreferences with only the
   * login ID set. The reply is cast to PreferenceCacheCommand, so any other result type fails with
   * ClassCastException.
   */
  private TimeZone getUserZone(String pLoginID) throws Exception {
    PreferencesListSession prefSession = EjbUtil.getInstance(PreferencesListSession.class);
    TSSUserPreferences prefs = new TSSUserPreferences();
    prefs.setLoginID(pLoginID);
    TSSCacheCommand find = new TSSCacheCommand();
    find.setTSSUserPreferencesList(new TSSUserPreferencesList());
    find.getTSSUserPreferencesList().addTSSUserPreferences(prefs);

    PreferenceCacheCommand result = (PreferenceCacheCommand) prefSession.findElement(find);

    if (result != null) {
      TSSUserPreferencesList list = result.getCommand().getTSSUserPreferencesList();
      // Default kept when the reply has no list, no entries or no time-zone setting.
      TimeZone zone = TimeZone.getTimeZone("America/New_York");

      if (list != null && list.getTSSUserPreferences() != null && list.getTSSUserPreferences().length > 0) {
        // Only the first returned preferences entry is consulted.
        TSSDateTimePreferences timePrefs = list.getTSSUserPreferences(0).getTSSDateTimePreferences();

        if (timePrefs != null && timePrefs.getTimeZone() != null) {
          TSSDateTimePreferencesTimeZoneType zoneType = timePrefs.getTimeZone();
          String zoneName = null;

          // Zone types map to region IDs rather than fixed offsets, so daylight-saving changes are
          // applied by the formatter; for example CENTRAL_TIME_TYPE becomes America/Chicago.
          if (zoneType.getType() == TSSDateTimePreferencesTimeZoneType.EASTERN_TIME_TYPE) {
            zoneName = "America/New_York";
          } else if (zoneType.getType() == TSSDateTimePreferencesTimeZoneType.CENTRAL_TIME_TYPE) {
            zoneName = "America/Chicago";
          } else if (zoneType.getType() == TSSDateTimePreferencesTimeZoneType.MOUNTAIN_TIME_TYPE) {
            zoneName = "America/Denver";
          } else if (zoneType.getType() == TSSDateTimePreferencesTimeZoneType.PACIFIC_TIME_TYPE) {
            zoneName = "America/Los_Angeles";
          } else if (zoneType.getType() == TSSDateTimePreferencesTimeZoneType.GMT_TYPE) {
            zoneName = "Europe/London";
          } else if (zoneType.getType() == TSSDateTimePreferencesTimeZoneType.GMT__8_HONG_KONG_TYPE) {
            zoneName = "Asia/Hong_Kong";
          }

          zone = TimeZone.getTimeZone(zoneName);
        }
      }

      return zone;
    }

    // A null reply falls back to the same zone as the in-branch default.
    return TimeZone.getTimeZone("America/New_York");
  }
  
  /**
   * Repeats the getUserZone lookup as its own call. A locale is built only when language and
   * country are both present, so a user with only a language set still gets Locale.US.
   */
  private Locale getUserLocale(String pLoginID) throws Exception {
    PreferencesListSession prefSession = EjbUtil.getInstance(PreferencesListSession.class);
    TSSUserPreferences prefs = new TSSUserPreferences();
    prefs.setLoginID(pLoginID);
    TSSCacheCommand find = new TSSCacheCommand();
    find.setTSSUserPreferencesList(new TSSUserPreferencesList());
    find.getTSSUserPreferencesList().addTSSUserPreferences(prefs);

    PreferenceCacheCommand result = (PreferenceCacheCommand) prefSession.findElement(find);

    if (result != null) {
      TSSUserPreferencesList list = result.getCommand().getTSSUserPreferencesList();

      if (list != null && list.getTSSUserPreferences() != null && list.getTSSUserPreferences().length > 0) {
        TSSLocalePreferences localePrefs = list.getTSSUserPreferences(0).getTSSLocalePreferences();

        if (localePrefs != null && localePrefs.getLocaleCountry() != null &&
              localePrefs.getLocaleLanguage() != null) {
          return new Locale(localePrefs.getLocaleLanguage(), localePrefs.getLocaleCountry());
        }
      }
    }

    return Locale.US;
  }
}
