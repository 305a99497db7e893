/*
 * Listens on the JMS topic topic/pelvatra.etl and runs one ETL task per MapMessage. It rebuilds
 * the task from the Castor XML string in the task.object field, loads the class the task names,
 * requires it to be an ETLOperation, creates an instance and calls execute with the task. Messages
 * of any other type are dropped with a warning. Each exception thrown while handling a message is
 * logged with the destination and class name and not rethrown.
 */
package com.pelvatra.basin.etlconfig;

import com.pelvatra.basin.encoding.TSSETLTask;

import java.io.StringReader;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.Topic;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

@MessageDriven(    
        messageListenerInterface = MessageListener.class,
        activationConfig =
        {
            @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Topic"),
            @ActivationConfigProperty(propertyName = "destination", propertyValue = "topic/pelvatra.etl")
        })
public class ETLInvokerMDBean implements MessageListener, IETLProperties {

    private Logger mLog = Logger.getLogger(ETLInvokerMDBean.class);

    public void onMessage(Message msg) {
    	
    	// Declared outside the try so the catch blocks can log them; they stay null in the log
    	// when the failure comes before they are set.
    	TSSETLTask task = null;
    	String className = null;
    	String topic = null;
    	String serviceName = null;

        mLog.debug("ETLInvokerMDBean onMessage is invoked.");
        
        if (!(msg instanceof MapMessage)) {
        	mLog.warn("JMS message must be a MapMessage class.");
        	return;
        }
        
        try {
        	MapMessage message = (MapMessage) msg;
        	
        	String jobDetailName = message.getString("scheduledjob.name");
        	String taskName = message.getString("scheduledjob.taskname");
        
        	// note, this is a task *marshalled* string.
        	String taskXMLString = message.getString("task.object");
        	topic = getTopicOrQueueName(msg);
        	
        	// Castor throws MarshalException for unreadable XML and ValidationException for XML
        	// that breaks the TSSETLTask rules; a missing field gives a null string, and
        	// StringReader then throws NullPointerException, which the last catch logs.
        	task = TSSETLTask.unmarshal(new StringReader(taskXMLString));
		    
		    if ((className = task.getClassName()) != null) {
		        // only ETLOperation implementations may be instantiated
		        Class<? extends ETLOperation> aClass = Class.forName(className).asSubclass(ETLOperation.class);
	        	// A class that is not an ETLOperation fails in asSubclass with ClassCastException,
	        	// which the last catch logs. newInstance needs an accessible no-argument
	        	// constructor and gives each message its own operation object.
	        	ETLOperation operation = aClass.newInstance();
	            mLog.debug("Executing task (" + taskName + ") for scheduled job (" + jobDetailName + ")");
	            operation.execute(task);
		    } 
		    else {
		    	mLog.warn("ETLInvokerMDBean recieved null classname for job: " + jobDetailName);
		    }
		    
        } catch (ClassNotFoundException e) {
            mLog.error("Could not find: " + className, e);
        } catch (InstantiationException e) {
            mLog.error("Could not instantiate: " + className, e);
        } catch (IllegalAccessException e) {
            mLog.error("Security issue with: " + className, e);
        } catch (MarshalException e) {
			mLog.error("Could not unmarshall TSSETLTask from topic " + topic + " for task " + className, e);
		} catch (ValidationException e) {
			mLog.error("Could not validate TSSETLTask XML from topic " + topic + " for task " + className, e);
		} catch (JMSException e) {
			mLog.error("Failed to handle messaage from topic " + topic + " for task " + className, e);
		} catch (Exception e) {
    		mLog.error("Unexpected exception handling messaage from topic " + topic + " for task " + className, e);
        }
    }
    
    // Returns the queue or topic name of the message's destination, or "unknown topic" for a null
    // message, a null destination or any other destination type.
    private String getTopicOrQueueName(Message pMessage) throws JMSException {
    
    	String result = "unknown topic";
		
		if(null == pMessage) return result;
    	
		Destination dest = pMessage.getJMSDestination();
		
		if (dest instanceof Queue) {
			return ((Queue) dest).getQueueName();
		}
		if (dest instanceof Topic) {
			return ((Topic) dest).getTopicName();
		}
		
		return result;
    }
}
