package com.pelvatra.basin.etlconfig;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.MQPublisherSession;
import com.pelvatra.util.Guid;

import java.io.StringWriter;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.naming.NamingException;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * This ETL class invokes an ETLTask that was originally scheduled through
 * Quartz through JMS.
 */
public class ETLJMSInvoker implements IETLProperties {

  // log4j logger
  private static Logger mLog = Logger.getLogger(ETLJMSInvoker.class);

  /**
   * Send the task to the JMS topic pelvatra.etl for an MDB to receive and
   * process.
   * 
   * @param pTask
   * @param pTaskName
   * @param pOptionalJobDetailName
   * @throws BasinException
   */
  public synchronized static void send(TSSETLTask pTask, String pTaskName,
      String pOptionalJobDetailName) throws BasinException {
    // Both checks run before any JMS lookup, so a bad call fails with a BasinException and no
    // message is built.
    if (null == pTask) {
      throw new BasinException("pTask == null");
    }

    if (null == pTaskName) {
      throw new BasinException("pTaskName == null");
    }

    StringWriter sw = null;
    // Read before the try so that every catch block can name the task class in its log line.
    String className = pTask.getClassName();

    try {

      // Load the EJB utility
      MQPublisherSession pub = EjbUtil
          .getInstance(MQPublisherSession.class);

      // Fill the Map Message
      MapMessage msg = pub.GetMapMessage();
      // When no job detail name is given, a fresh GUID is used, so the message always carries a
      // scheduled job name.
      msg.setString(IETLProperties.SCHEDULEDJOB_NAME,
          ((null == pOptionalJobDetailName) ? Guid.generateGUID(mLog)
              : pOptionalJobDetailName));

      msg.setString(IETLProperties.SCHEDULEDJOB_TASKNAME, pTaskName);
      // The cron entry is always sent empty from here.
      msg.setString(IETLProperties.SCHEDULEDJOB_CRONSTRING, "");

      // marshal the task
      sw = new StringWriter();
      // The task travels as its marshalled XML text under TASK_OBJECT. A MarshalException or
      // ValidationException here stops the send.
      pTask.marshal(sw);
      msg.setString(IETLProperties.TASK_OBJECT, sw.toString());

      // Send the JMS message
      pub.SendMessageToTopic(IETLProperties.ETL_JMS_TOPIC, msg);

    } catch (JMSException e) {

      mLog.error("Failed to send messaage to topic " + ETL_JMS_TOPIC
          + " for task " + className, e);
      // Every checked failure is logged and rethrown wrapped in a BasinException, so callers
      // handle a single exception type.
      throw new BasinException(e);

    } catch (NamingException e) {

      mLog.error("Failed to connect via JNDI to JMS topic " + ETL_JMS_TOPIC
          + " for task " + className, e);
      throw new BasinException(e);

    } catch (MarshalException e) {
      mLog.error("Failed to export TSSETLTask as xml.", e);
      throw new BasinException(e);
    } catch (ValidationException e) {
      mLog.error("Failed to export valid TSSETLTask as xml.", e);
      throw new BasinException(e);
    } finally {
      // A close failure is only logged, so it never replaces an exception already thrown from the
      // try.
      try {

        if (null != sw) {
          sw.close();
        }

      } catch (Exception e) {
        mLog.error("Failed to close StringWriter", e);
      }

    }
  } // send

} // class
