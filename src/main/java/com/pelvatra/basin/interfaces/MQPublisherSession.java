package com.pelvatra.basin.interfaces;

import java.util.Properties;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 * Does not extend IManager. Only GetMapMessage, getTopicPublisher and SendReplicatedMessageToTopic
 * declare checked exceptions; the sendTextMessage and SendMessageToTopic forms declare none.
 */
public interface MQPublisherSession {

	final static public String WS_NAME = "MQPublisher";


	/***************************************************************************
     * This method is called from a non-transaction start-point to forward a
	 * specified Text message.
     ***************************************************************************
     * @param topicName
	 * @param text
     */

    void sendTextMessage(String topicName, String text);


    /***************************************************************************
     * This method is called from within a transaction start-point to forward a
	 * specified Text message.
     ***************************************************************************
     * @param topicName
	 * @param text
	 * @param properties
     */

    void sendTextMessage(String topicName, String text, Properties properties);


    /***************************************************************************
     * This method returns a javax.jms.MapMessage.
     ***************************************************************************
	 * @return
     */

    MapMessage GetMapMessage() throws JMSException;


    /***************************************************************************
     * This method is called from a transaction begin point and forwards a
	 * message to the specified topic.
     ***************************************************************************
     * @param topicName
	 * @param message
     */

    void SendReplicatedMessageToTopic(String topicName, Message message) throws Exception;


    /***************************************************************************
     * This method is called to send a message to a specified topic; no trans-
	 * action ID is generated.
     ***************************************************************************
     * @param topicName
	 * @param message
     */

    void SendMessageToTopic(String topicName, Message message);


	/***************************************************************************
     * Returns a Session object
     ***************************************************************************
     */

	TopicSession GetSession();
	/**
	 * Declares JMSException, unlike GetSession, so a failure for topicName reaches the caller as a
	 * checked exception.
	 */
	TopicPublisher getTopicPublisher(String topicName) throws JMSException;
}
