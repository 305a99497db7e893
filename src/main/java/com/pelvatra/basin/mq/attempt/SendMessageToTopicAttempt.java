package com.pelvatra.basin.mq.attempt;

import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.MQPublisherSession;

import javax.jms.Message;

public class SendMessageToTopicAttempt implements IAttempt{


    private Message mMessage;
    private String mTopicName;

	public SendMessageToTopicAttempt(String pTopicName, Message pMessage){
		mMessage  = pMessage;
		mTopicName = pTopicName;
	}

	/**
	 * Perform operation
	 * @throws Exception, to indicate this attempt failed
	 */
	@Override
	public void performAttempt() throws Exception{
		// The session is looked up on each attempt. Any exception thrown here marks the attempt as
		// failed.
		EjbUtil.getInstance(MQPublisherSession.class).SendMessageToTopic(mTopicName,mMessage);
	}

    /**
     * If this attempt fails on one server, should we try on others?
     * Most replication attempts will want to try other targets, treat this
     * as true unless you know you and/or your attempt needs to only happen locally
     * @return true
     */
	@Override
	public boolean isReplicated(){
		// Always true, so a failure on one server lets the attempt be tried on others.
		return true;
	}

}
