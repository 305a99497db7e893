/*
 * Wraps a text message and optional string properties as JSON with a "properties" array of
 * name/value objects and a "payload" holding the Base64 form of the text's UTF-8 bytes. The
 * payload is encoded once in the constructor, toString assembles the JSON, and getPayload reverses
 * the payload encoding from that JSON text.
 */
package com.pelvatra.basin.mq;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.castor.util.Base64Decoder;
import org.castor.util.Base64Encoder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HornetRestMessage{

	private Logger mLog = Logger.getLogger(HornetRestMessage.class);
	private Properties mProps;
	private String mMessageRaw;
	private String mMessageEncoded;

	public HornetRestMessage(String pMessage, Properties pProps){
		mProps = pProps;
		mMessageRaw = pMessage;
		try{
			// Every Java platform supports UTF-8, so the catch only satisfies the checked
			// exception.
			mMessageEncoded = new String(Base64Encoder.encode(mMessageRaw.getBytes("UTF-8")));
		}catch(UnsupportedEncodingException e){
			throw new RuntimeException(e);
		}
	}


	private JSONArray getProperties() throws JSONException{
		JSONArray props = new JSONArray();
		// Null properties give an empty array, so the "properties" key is still written.
		if(mProps != null){
			for (Object k : mProps.keySet()){
				JSONObject prop = new JSONObject();
				prop.put("name", (String)k);
				prop.put("value", mProps.getProperty((String)k));
				props.put(prop);
			}
		}
		return props;
	}

	/**
	 * Reads back the message text from the JSON text that toString builds.
	 */
	public static String getPayload(String pJson) throws JSONException, UnsupportedEncodingException{
		return new String(Base64Decoder.decode(new JSONObject(pJson).getString("payload")), "UTF-8");
	}

	@Override
	public String toString(){
		try{
			JSONObject root = new JSONObject();
			root.put("properties", getProperties());
			root.put("payload", mMessageEncoded);
			return root.toString();
		}catch(Exception e){
			mLog.error("Error creating hornet message to string!");
			// Failure returns null instead of throwing, so callers must handle a null string.
			return null;
		}
	}
}
