/*
 * Bean for the corporate entity table, exposing its table name and a query alias. The alias is
 * built by putting an underscore before the class's simple name, giving "_CorporateEntityBeanHib";
 * the char joins the String by concatenation, so the result is a String.
 */
package com.pelvatra.basin.entity.info;

import com.pelvatra.basin.BasinEntityBean;

import java.util.List;

import org.apache.log4j.Logger;

public class  CorporateEntityBeanHib extends BasinEntityBean {

	private static Logger			mLog = Logger.getLogger(CorporateEntityBeanHib.class);
	public static final String TABLE_NAME = "ce_corporate_entity";
	public static final String ALIAS = '_' + CorporateEntityBeanHib.class.getSimpleName();

	public CorporateEntityBeanHib() {
		super();
	}

	public static List<CorporateEntityBeanHib> findAll() throws Exception {
		throw new Exception("No Longer Implemented");
	}

	public static CorporateEntityBeanHib findCorporateEntity(String pEntityID) throws Exception {
		throw new Exception("No Longer Implemented");
	}
	
	public static void clearCorporateEntity(String pEntityID) throws Exception {
		throw new Exception("No Longer Implemented");
	}
}
