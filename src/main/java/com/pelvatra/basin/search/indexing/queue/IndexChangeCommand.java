/*
 * Base for queued index changes: subclass constructors store the cache command in mCommand, which
 * getType and each execute implementation read.
 */
package com.pelvatra.basin.search.indexing.queue;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;

public abstract class IndexChangeCommand
{
	protected TSSCacheCommand mCommand;
	
	public abstract int execute() throws Exception;
	
	public TSSCacheCommand getCommand()
	{
		return mCommand;
	}
	
	public TSSCacheCommandTSSCommandType getType()
	{
		return mCommand.getTSSCommand();
	}

}
