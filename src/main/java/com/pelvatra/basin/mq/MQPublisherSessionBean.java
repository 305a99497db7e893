package com.pelvatra.basin.mq;

import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.MQPublisherSession;
import com.pelvatra.basin.mq.attempt.SendMessageToTopicAttempt;

import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.ejb.Singleton;
import javax.ejb.Startup;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

/**
 * One JMS connection and one topic session are held in static fields and shared by every instance.
 * Code that creates, replaces or uses them holds the MQPublisherSessionBean.class monitor.
 */
@Startup
@Singleton(name = "ts/MQPublisherSession")
public class MQPublisherSessionBean implements MQPublisherSession {
	private static Logger mLog = Logger.getLogger(MQPublisherSessionBean.class);

	static InitialContext ictx = null;
	static TopicConnection tConn;
	static TopicSession tSession;

	public MQPublisherSessionBean() {
		super();
	}

	/**
	 * The connection is built only while tConn is null, so later instances reuse the existing
	 * connection and session. GetSessionInternal also probes the new session and rebuilds the
	 * connection if the probe fails.
	 */
	@PostConstruct
	private static void start() throws JMSException, NamingException {
		synchronized (MQPublisherSessionBean.class) {
			if (ictx == null) {
				ictx = new InitialContext();
			}

			if (tConn == null) {
				mLog.info("Starting JMS Messaging system...");

				// Get the concrete connection factory instance
				createJMSConnection();
				
				GetSessionInternal();

				mLog.info("JMS Messaging system started.");
			}
		}
	}

	/**
	 * Looks up the JNDI name "ConnectionFactory" and assigns a new, started connection to tConn.
	 * Both callers hold the class monitor.
	 */
	private static void createJMSConnection() throws NamingException,
			JMSException {
		TopicConnectionFactory tcf = (TopicConnectionFactory) ictx
				.lookup("ConnectionFactory");

		// create a Topic connection
		tConn = tcf.createTopicConnection();
		tConn.setExceptionListener(new ExceptionListener() {
			public void onException(JMSException exception) {
				mLog.error("Exception with HornetQ JMS Messaging system: ",
						exception);
			}
		});

		// The exception listener is registered before start, so connection failures after this
		// point are logged.
		tConn.start();
	}

	/**
	 * The session is closed before the connection. Each close failure is logged and the field is
	 * still set to null, so a later start() builds everything again.
	 */
	@PreDestroy
	private static synchronized void stop() {

		mLog.info("Stopping JMS Messaging system...");

		try {
			ictx.close();
		} catch (NamingException ignore) {
		}
		ictx = null;

		try {
			if (tSession != null) {
				tSession.close();
			}
		} catch (JMSException e) {
			mLog.error("Error shutting down JMS messaging: ", e);
		}
		tSession = null;
		if (tConn != null) {
			try {
				tConn.close();
			} catch (JMSException jmse) {
				mLog.error("Error stopping JMS Connection", jmse);
			}
		}
		tConn = null;

		mLog.info("JMS Messaging system stopped.");
	}

	/**
	 * This overload does not add the postedAsHttpMessage flag.
	 */
	public void sendTextMessage(String pTopicName, String pMsg) {
		HornetRestMessage message = new HornetRestMessage(pMsg, null);

		this.publishAsHornetObject(pTopicName, message);
	}

	/**
	 * This writes into the caller's Properties. A null pProperties throws NullPointerException
	 * here.
	 */
	@Override
	public void sendTextMessage(String pTopicName, String pMsg,
			Properties pProperties) {

		// we will let hornet know that the message is made via using http
		// interface
		pProperties.put("postedAsHttpMessage", "yes");

		// construct the Hornet wrapper for the Http message
		HornetRestMessage message = new HornetRestMessage(pMsg, pProperties);

		this.publishAsHornetObject(pTopicName, message);
	}

	private static void publishAsHornetObject(String pTopicName,
			final HornetRestMessage pMsg) {

		// send the string of serialized json message
		publishAfterHornet(pTopicName, pMsg.toString());
	}

	/**
	 * The body is the string form of the HornetRestMessage, not the object itself. If setObject
	 * fails, the error is logged and the message is still published.
	 */
	private static void publishAfterHornet(final String pTopicName,
			final String pMsg) {
		setupAndSendMessageToTopic(pTopicName, new SetupMsgForTopic() {
			@Override
			public ObjectMessage setupMessage() throws JMSException {
				// instantiate the message and properties
				ObjectMessage m = GetSessionInternal().createObjectMessage();
								
				// make the message as a json content for Hornet based json
				// interface
				m.setStringProperty("http_content$type", "application/json");
								
				// put the message on the wire
				try {
					m.setObject(pMsg);
				} catch (Exception e) {
					mLog.error("Error sending message to stream!");
				}
				
				return m;
			}
		});
	}

	public static void publish(String pTopicName, String pMsg,
			Properties pProperties) {

		// we will let hornet know that the message is made via using http
		// interface
		pProperties.put("postedAsHttpMessage", "yes");

		// construct the Hornet wrapper for the Http message
		HornetRestMessage message = new HornetRestMessage(pMsg, pProperties);

		publishAsHornetObject(pTopicName, message);
	}

	public MapMessage GetMapMessage() throws JMSException {
		synchronized (MQPublisherSessionBean.class) {
			return GetSessionInternal().createMapMessage();
		}
	}

	/**
	 * The send is wrapped in an attempt and run through AttemptSession instead of being published
	 * directly.
	 */
	public void SendReplicatedMessageToTopic(String pTopicName, Message pMessage)
			throws Exception {
		SendMessageToTopicAttempt attempt = new SendMessageToTopicAttempt(
				pTopicName, pMessage);
		EjbUtil.getInstance(AttemptSession.class)
				.runAttempt(attempt);
	}

	/**
	 * The flag is set as a boolean on the caller's message, unlike the string "yes" used in the
	 * Properties path.
	 */
	public void SendMessageToTopic(String pTopicName, final Message pMessage) {
		setupAndSendMessageToTopic(pTopicName, new SetupMsgForTopic() {
			@Override
			public Message setupMessage() throws JMSException {
				//Add "postedAsHttpMessage" to the message's properties
				pMessage.setBooleanProperty("postedAsHttpMessage", true);
				return pMessage;
			}
		});
	}

	/**
	 * The monitor is held across setup and publish, so no two threads use the shared session at
	 * once. Every failure is logged and swallowed, and callers never see an exception. A new
	 * publisher is created for each send and closed after it.
	 */
	protected static void setupAndSendMessageToTopic(String pTopicName,
			SetupMsgForTopic pSetup) {
		// attempt to get a lock
		synchronized (MQPublisherSessionBean.class) {

			TopicPublisher pub = null;
			try {
				mLog.debug("Sending Message to: " + pTopicName);

				// Get a TopicPublisher
				pub = getPublisher(pTopicName);

				// Publish the message
				pub.publish(pSetup.setupMessage());
			} catch (Exception jmse) {
				mLog.error("Error sending message to topic " + pTopicName, jmse);
			} finally {
				if (pub != null) {
					try {
						pub.close();
					} catch (JMSException e) {
						mLog.error("Error closing publisher for topic " + pTopicName, e);
					}
				}
			}
		}
	}

	/**
	 * get a session object that allows you to do session based JMS stuff
	 * 
	 * @return the shared topic session
	 */
	public TopicSession GetSession() {
		return GetSessionInternal();
	}

	/**
	 * Every call creates and deletes a temporary topic to probe the session. On JMSException a new
	 * connection and session are built. If the rebuild fails, the previous session, or null, is
	 * returned. The monitor is reentrant, so calls from setupAndSendMessageToTopic do not block.
	 */
	private static TopicSession GetSessionInternal() {
		// attempt to get a lock
		synchronized (MQPublisherSessionBean.class) {
			try {
				if (tSession == null) {
					// Create a TopicSession
					tSession = tConn.createTopicSession(false,
							Session.AUTO_ACKNOWLEDGE);
				}

				// check that the session is still usable; a broken session
				// throws here
				tSession.createTemporaryTopic().delete();
			} catch (JMSException ee) // the session is unusable, let's
										// rebuild it from scratch
			{
				if (tConn != null) {
					try {
						tConn.close();
					} catch (JMSException ignore) {
					}
				}
				try {
					createJMSConnection();
					mLog.info("Successfully recreated HornetQ connection");

					tSession = tConn.createTopicSession(false,
							Session.AUTO_ACKNOWLEDGE);
					mLog.info("Successfully recreated HornetQ session");
				} catch (JMSException e) {
					mLog.error("JMS subsystem is not responding", e);
				} catch (NamingException e) {
					mLog.error("JMS subsystem cannot be restarted.", e);
				}
			}

			return tSession;
		}
	}

	private static Topic getTopic(String pTopicName) throws JMSException {
		// Get the Topic
		return GetSessionInternal().createTopic(pTopicName);
	}

	private static TopicPublisher getTopicPublisher(Topic pTopic)
			throws JMSException {
		return GetSessionInternal().createPublisher(pTopic);
	}

	/**
	 * Each call creates a new Topic and publisher, and each step re-probes the session.
	 */
	protected static TopicPublisher getPublisher(String name)
			throws JMSException {
		return getTopicPublisher(getTopic(name));
	}

	public TopicPublisher getTopicPublisher(String pTopicName)
			throws JMSException {
		return getTopicPublisher(getTopic(pTopicName));
	}

	protected interface SetupMsgForTopic {
		Message setupMessage() throws JMSException;
	}
}
