package com.pelvatra.util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.jboss.as.controller.client.ModelControllerClient;
import org.jboss.dmr.ModelNode;

// the following util class is meant to provide helpful methods related to jboss as admin services
public class JbossAdminHelper {
	
	// get a new jboss model controller client 
	public static ModelControllerClient getClient() throws UnknownHostException {
		// Connects to the management interface on localhost, port 9999. The caller must close the
		// returned client.
		return ModelControllerClient.Factory.create(InetAddress.getByName("localhost"), 9999);
	} // end getClient() method
	
	// method to find the free memory value for jboss heap memory
	public static long getFreeHeapMemory() throws UnknownHostException, IOException {
		// A recursive read of platform-mbean returns every memory pool's usage in one request.
		ModelNode op = new ModelNode();
		op.get("operation").set("read-resource");
		op.get("recursive").set(true);
		ModelNode address = op.get("address");
		address.add("core-service", "platform-mbean");
		long totalFree = 0;
		try (ModelControllerClient myClient = getClient()) {
			ModelNode result = myClient.execute(op);
			// Free heap is the sum of max minus used over these three pools.
			String[] memoryNames = new String[] {"PS_Eden_Space", "PS_Old_Gen", "PS_Survivor_Space"};
			ModelNode memPool = result.get("result").get("type").get("memory-pool").get("name");			
			for (String name : memoryNames) {
				ModelNode spaceData = memPool.get(name);
				
				long maxMem = getMax(spaceData);
				long usedMem = getUsed(spaceData);
				
				// update total free
				totalFree += (maxMem - usedMem);
			} // end for each memory name loop
		} // end try autoclosable resources
		return totalFree;
	} // end getFreeHeapMemory() method
	
	// method to find free amount in jboss perm gen memory
	public static long getFreePermGenMemory() throws UnknownHostException, IOException {
		ModelNode op = new ModelNode();
		op.get("operation").set("read-resource");
		op.get("recursive").set(true);
		ModelNode address = op.get("address");
		address.add("core-service", "platform-mbean");
		long totalFree = 0;
		try (ModelControllerClient myClient = getClient()) {
			ModelNode result = myClient.execute(op);
			ModelNode memPool = result.get("result").get("type").get("memory-pool").get("name");
			ModelNode spaceData = memPool.get("PS_Perm_Gen");
			long maxMem = getMax(spaceData);
			long usedMem = getUsed(spaceData);
			totalFree = maxMem - usedMem;
		} // end try autoclosable resources
		return totalFree;
	} // end getFreePermGenMemory() method
		
	// method to set the log level of the email adapter service
	public static boolean updateEmailAdapterLogLevel(String pLogLevel) throws Exception {
		ModelNode op = new ModelNode();
		op.get("operation").set("write-attribute");
		ModelNode address = op.get("address");
		address.add("subsystem", "logging");
		address.add("logger", "com.pelvatra.emailspoolerdispatcher");
		op.get("name").set("level");
		op.get("value").set(pLogLevel);
		try (ModelControllerClient myClient = getClient()) {
			ModelNode result = myClient.execute(op);
			if (result.get("outcome").asString().equals("success")) {
				return true;
			}
		} // end try autoclosable - resource
		return false;
		
	} // end updateEmailAdapterLogLevel(pLogLevel) 

	// return bytes used for this space
	public static long getUsed(ModelNode pSpace) {
		// A long ModelNode prints with a trailing L, for example 1048576L, so the last character
		// is cut before parsing.
		String info = pSpace.get("usage").get("used").toString();
		return Long.parseLong(info.substring(0, info.length()-1));
	} // end getUsed(ModelNode) method
	
	//method to return max bytes of space 
	public static long getMax(ModelNode pSpace) {
		String info = pSpace.get("usage").get("max").toString();
		return Long.parseLong(info.substring(0, info.length()-1));
	} // end getMax method

}
