package com.pelvatra.basin.cache;

import com.pelvatra.basin.MarshalledObject;

/**
 * Every callback declares Exception, so whoever dispatches events must handle a failure from any
 * listener.
 */
public interface ICacheListener {
	
	/** Event is triggered on each cache  
	 * when the data has been wiped clean.
	 * 
	 * All internal caches have been cleared
	 * 
	 **/
	public void cleared() throws Exception;
	
	/** Event is triggered on each cache  
	 * when an object has been created.
	 **/
	public void created(MarshalledObject obj) throws Exception;
	
	
	/** Event is triggered on each cache  
	 * when an object has been updated.
	 **/
	public void updated(MarshalledObject obj) throws Exception;

	/** Event is triggered on each cache  
	 * when an object has been deleted.
	 **/
	public void deleted(MarshalledObject obj) throws Exception;

}
