/*
 * Replaces index entries by running a delete command and then an add command on the same cache
 * command. Deleting first matters because the add step skips any object whose ID the index still
 * holds. The result sums both counts, so one replaced object yields 2.
 */
package com.pelvatra.basin.search.indexing.queue;

import com.pelvatra.basin.encoding.TSSCacheCommand;

import org.apache.log4j.Logger;

public class IndexUpdateCommand extends IndexChangeCommand
{
	private static Logger mLog = Logger.getLogger(IndexUpdateCommand.class);

	public IndexUpdateCommand(TSSCacheCommand pCommand)
	{
		mCommand = pCommand;
	}

	@Override
	public int execute() throws Exception
	{
		int changedFromDelete;
		int changedFromAdd;
		mLog.debug("Running updates for search index.");
				
		//delete the existing object with that ID
		IndexDeleteCommand idc = new IndexDeleteCommand(mCommand);
		changedFromDelete = idc.execute();
		mLog.debug("Successfully deleted " + changedFromDelete + " indexed objects.") ;

		IndexAddCommand iac = new IndexAddCommand(mCommand);
		changedFromAdd = iac.execute();
		mLog.debug("Successfully added " + changedFromAdd + " indexed objects"); 
		
		return changedFromDelete + changedFromAdd;
	}

}
