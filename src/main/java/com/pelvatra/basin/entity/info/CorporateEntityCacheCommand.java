/*
 * Cache command that carries corporate entities. Its constructors load the contents and marshal
 * them at once. Its overrides route the command to the CorporateEntity topic, the shared
 * CorporateEntityXMLEncoder and the corporate entity cache.
 */
package com.pelvatra.basin.entity.info;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCorporateEntity;

import java.util.Collection;
import java.util.LinkedList;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

public class CorporateEntityCacheCommand extends CacheCommand {

    public static final String TOPIC_NAME = "pelvatra.backbone.CorporateEntity";

    /**
     * Copies the caller's collection into a new list, so later changes to the caller's collection
     * do not alter these contents. A null collection fails in addAll. The contents must be set
     * before marshall() runs, because marshall() encodes whatever the list holds at that moment.
     */
    public CorporateEntityCacheCommand (Collection pSecurities) throws BasinException, FinderException, CreateException, NamingException, Exception
	{
		super();
		mMarshalledContents = new LinkedList();
		mMarshalledContents.addAll(pSecurities);
		marshall();
	}
	
	/**
	 * Same order as the collection constructor: a one-element list is built first, then
	 * marshalled.
	 */
	public CorporateEntityCacheCommand(TSSCorporateEntity pCorporateEntity) throws Exception, BasinException, FinderException, CreateException, NamingException
	{
		super();
		mMarshalledContents = new LinkedList();
		mMarshalledContents.add(pCorporateEntity);
		marshall();
	}
	
	/**
	 * Leaves the contents as the superclass set them and does not call marshall().
	 */
	public CorporateEntityCacheCommand()
	{
		super();
	}

	@Override
	public String getTopicName() {
		return TOPIC_NAME;
	}

	@Override
	public XMLEncoder getEncoder() {
		return CorporateEntityXMLEncoder.getInstance();
	}

	@Override
	public Cache getCache() throws Exception {
		return CacheUtils.getCorporateEntityCache();
	}
}
