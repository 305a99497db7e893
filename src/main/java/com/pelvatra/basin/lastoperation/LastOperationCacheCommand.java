/*
 * Packages last-operation records as a CacheCommand and supplies the three pieces this class
 * overrides: the topic name, the XML encoder and the last-operation cache. A command is built
 * either from one TSSLastOperation, which is marshalled at construction, or through
 * getMarshalledCommand from content that is already marshalled.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLastOperation;

import java.util.Collection;

import org.apache.log4j.Logger;

public class LastOperationCacheCommand extends CacheCommand {
	private static Logger mLog = Logger.getLogger(LastOperationCacheCommand.class);
	
	public LastOperationCacheCommand() {
	}
	@Override
	public String getTopicName() {
		return "pelvatra.backbone.data";
	}
	public LastOperationCacheCommand(TSSLastOperation pLastOperation) throws BasinException {
		addMarshalledItem(pLastOperation);
	}
	/**
	 * Starts from the no-argument constructor, which adds nothing, and then takes the whole
	 * collection in one call.
	 */
	static public LastOperationCacheCommand getMarshalledCommand(Collection marshalledContent) throws BasinException {
		LastOperationCacheCommand cmd = new LastOperationCacheCommand();
		cmd.addMarshalledCollection(marshalledContent);
		return cmd;
	}
	@Override
	public XMLEncoder getEncoder() {
		return LastOperationXMLEncoder.getInstance();
	}
	@Override
	public Cache getCache() throws Exception {
		return CacheUtils.getLastOperationCache();
	}	
}
