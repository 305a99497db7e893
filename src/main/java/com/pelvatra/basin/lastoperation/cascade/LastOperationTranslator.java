/*
 * Supports only deletion when cascading last operations; create and update throw a BasinException.
 * createCommand wraps a source operation in a LastOperationCacheCommand.
 */
package com.pelvatra.basin.lastoperation.cascade;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cascade.CascadeTranslator;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.lastoperation.LastOperationCacheCommand;
import com.pelvatra.basin.lastoperation.LastOperationEntityBeanHib;

import java.util.Collection;

import org.apache.log4j.Logger;

public class LastOperationTranslator extends CascadeTranslator
{
	private static Logger mLog = Logger.getLogger(LastOperationTranslator.class);

	@Override
	protected Collection translateDeleteInternal() throws Exception
	{
		// The stored record is deleted through LastOperationEntityBeanHib only when isTarget is
		// false. The base class handles the rest of the delete in either case.
		if (!isTarget())
			LastOperationEntityBeanHib.delete((TSSLastOperation)getSource());
		return super.translateDeleteInternal();
	}

	@Override
	protected Collection translateUpdateInternal() throws Exception
	{
		throw new BasinException("Last operations should not be updated through the translator");
	}

	@Override
	protected Collection translateCreateInternal() throws Exception
	{
		throw new BasinException("Last operations should not be updated through the translator");
	}

	@Override
	public CacheCommand createCommand(MarshalledObject source) throws Exception
	{
		return new LastOperationCacheCommand((TSSLastOperation)source);
	}

}
