/*
 * Finds the first text/calendar part of a MIME message, parses it with ical4j into a Calendar, and
 * wraps it together with the message in an EventCalendar. foundEvent does the search and parse and
 * stores the result, which doesiCalendarExist and getEventCalendar then report. The result stays
 * in the fields across calls, so a later foundEvent that finds no calendar leaves the earlier
 * EventCalendar in place.
 */
package com.pelvatra.emailspoolerdispatcher.eventsync;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.validate.Guard;

import java.io.IOException;
import java.io.InputStream;

import javax.naming.NamingException;

import net.fortuna.ical4j.data.CalendarBuilder;
import net.fortuna.ical4j.data.ParserException;
import net.fortuna.ical4j.model.Calendar;

import org.apache.james.mime4j.dom.Body;
import org.apache.james.mime4j.dom.Entity;
import org.apache.james.mime4j.dom.Message;
import org.apache.james.mime4j.dom.Multipart;
import org.apache.james.mime4j.dom.SingleBody;
import org.apache.log4j.Logger;

public class ICalendarManager
{
	private static final Logger mLog = Logger.getLogger(ICalendarManager.class);
	private IAPIContext mAPIContext;
	private CalendarBuilder mEngine;
	private Calendar miCalendar;
	private EventCalendar mEventCalendar;

	public ICalendarManager(IAPIContext pAPIContext)
	{
		mAPIContext = pAPIContext;
		mEngine = new CalendarBuilder();
	}

	public boolean doesiCalendarExist()
	{
		return (null != getEventCalendar());
	}

	public EventCalendar getEventCalendar()
	{
		return mEventCalendar;
	}

	/**
	 * The stream is closed even when parsing fails, and a ParserException then propagates without
	 * replacing earlier results. The found body is cast to SingleBody.
	 */
	public boolean foundEvent(Message pMessage) throws IOException, ParserException, InvalidOperationException, InvalidFieldException, NamingException, Exception
	{
		Body body = searchForCalender(pMessage);

		if (body != null)
		{
			InputStream is = ((SingleBody) body).getInputStream();

			if (is != null)
			{
				try
				{
					miCalendar = mEngine.build(is);
				}
				finally
				{
					is.close();
				}

				mLog.debug("iCalendar: " + miCalendar.toString());
				mEventCalendar = new EventCalendar(mAPIContext, miCalendar, pMessage);
				return true;
			}
		}

		return false;
	}

	private Body searchForCalender(Message pMessage) throws InvalidOperationException, InvalidFieldException
	{
		Guard.notNull(pMessage, "pMessage", "Message");

		Entity mainEntity = pMessage;

		return (searchForCalender(mainEntity.getBody()));
	}

	/**
	 * Searches depth-first in part order and returns the first text/calendar body. For a body that
	 * is not multipart, it checks the owning entity's MIME type, so a single-part calendar message
	 * is also found.
	 */
	private Body searchForCalender(Body pBody) throws InvalidOperationException, InvalidFieldException
	{
		if (pBody instanceof Multipart)
		{
			Multipart mp = (Multipart) pBody;

			for (Entity entity : mp.getBodyParts())
			{
				// If the nested search finds nothing, control falls through to this part's own
				// MIME type check.
				if ((entity instanceof Multipart) || (entity.getBody() instanceof Multipart))
				{
					Body body = searchForCalender(entity.getBody());
					if (body != null)
						return body;
				}

				if ("text/calendar".equals(entity.getMimeType()))
				{
					return entity.getBody();
				}
			}
		}
		else
		{
			if ("text/calendar".equals(pBody.getParent().getMimeType()))
			{
				return pBody.getParent().getBody();
			}
		}
		return null;
	}

}
