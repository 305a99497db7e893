package com.pelvatra.basin.mq;

import com.pelvatra.basin.encoding.TSSETLTask;
import com.pelvatra.basin.etlconfig.ETLOperation;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.MQPublisherSession;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * A simple job that sends a ping message to a JMS topic to ensure
 * the JMS broker connection is still alive.
 *
 */
public class JMSHeartBeatJob implements ETLOperation {

	private static Logger mLog = Logger.getLogger(JMSHeartBeatJob.class);
	private MQPublisherSession mMQPublisherSession;


	public JMSHeartBeatJob() {
		try {
			mMQPublisherSession = EjbUtil.getInstance(MQPublisherSession.class);
		}catch (Exception e){
			mLog.error("Error occurred running JMSHeartBeatJob", e);
		}
	}

	/**
	 * Execute asynchronous operation
	 * @param pTask
	 */
	@Override
	public void execute(TSSETLTask pTask){
		mLog.debug("JMSHeartBeatJob ping.");
		if (mMQPublisherSession == null) {
			try {
				mMQPublisherSession = EjbUtil.getInstance(MQPublisherSession.class);
			} catch (Exception e) {
				mLog.error("Error occurred running JMSHeartBeatJob", e);
				return;
			}
		}
		// Sends the fixed text "PING" to the heartbeat topic on every run. The task argument is
		// not read.
		mMQPublisherSession.sendTextMessage("pelvatra.backbone.heartbeat", "PING");
	}

	/**
	 * Get a list of the configurable properties that this Operation understands
	 */
	@Override
	public Map getPropertyList(){
		// This job has no configurable properties, so the map is always empty.
		return new LinkedHashMap<String,String>();
	}


}
