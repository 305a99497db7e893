/*
 * Checks that DBViewFactory can generate a CRUD object for TSSEntity and that the object can be
 * cast to IEntityView.
 */
package com.pelvatra.basin.database.test;

import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.api.IEntityView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSEntity;

import org.apache.log4j.Logger;

public class Example
{
	private static Logger mLog = Logger.getLogger(Example.class);
	
	public void doICompile() throws Exception
	{
		IDBCrud<TSSEntity> iCrud = DBViewFactory.generate(TSSEntity.class);
		// The cast throws ClassCastException at run time if the generated object does not
		// implement IEntityView.
		IEntityView iEntityView = (IEntityView) iCrud;
	}
}
