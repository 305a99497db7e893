/*
 * A cache command for entry versions. It reads from and writes to the entry version cache, encodes
 * with the entry version XML encoder, and publishes on the data topic. Its change target is the
 * ENTRY value passed to the superclass.
 */
package com.pelvatra.basin.entry.version;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;

import org.apache.log4j.Logger;

public class EntryVersionCacheCommand extends CacheCommand {

	private static Logger mLog = Logger.getLogger(EntryVersionCacheCommand.class);

	@Override
	public String getTopicName() {
		return "pelvatra.backbone.data";
	}
	
	@Override
	public XMLEncoder getEncoder() {
		return EntryVersionXMLEncoder.getInstance();
	}
	
	public EntryVersionCacheCommand() {
		super(TSSCacheCommandChangeTargetType.ENTRY);
	}

	/**
	 * Builds a command that already holds the given TSSEntry as a marshalled item.
	 */
	public EntryVersionCacheCommand(TSSEntry pEntry) throws BasinException {
		this();
		addMarshalledItem(pEntry);
	}
	
	/**
	 * Builds a command holding a whole collection of marshalled items at once.
	 */
	public static EntryVersionCacheCommand getMarshalledCommand(Collection marshalledContent) throws BasinException {
		EntryVersionCacheCommand command = new EntryVersionCacheCommand();
		command.addMarshalledCollection(marshalledContent);
		return command;
	}

	@Override
	public Cache getCache() throws Exception {
		return CacheUtils.getEntryVersionCache();
	}

}
