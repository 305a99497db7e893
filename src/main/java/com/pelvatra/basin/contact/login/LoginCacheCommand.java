/*
 * Builds a cache command for login records, tagged with the LOGIN change target. Either data
 * constructor fills mMarshalledContents with the given logins and then calls the inherited
 * marshall(). The overrides give the base class the fixed topic name, the login XML encoder and
 * the login cache to work with.
 */
package com.pelvatra.basin.contact.login;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;

import java.util.Collection;
import java.util.LinkedList;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

public class LoginCacheCommand extends CacheCommand {
	
	// CONSTRUCTORS
	
	public LoginCacheCommand(Collection pLogins) throws BasinException, FinderException, CreateException, NamingException, Exception {
		
		this(); // Delegate to default constructor
		
		// The list is created only after this() returns, because the default constructor leaves
		// mMarshalledContents untouched; marshall() comes last so it sees the filled list.
		mMarshalledContents = new LinkedList();
		
		mMarshalledContents.addAll(pLogins);
		
		marshall();
	}
	
	public LoginCacheCommand(TSSLogin pLogin) throws Exception, BasinException, FinderException, CreateException, NamingException {
		
		this(); // Delegate to default constructor
		
		mMarshalledContents = new LinkedList();
		
		mMarshalledContents.add(pLogin);
		
		marshall();
	}
	
	/**
	 * Sets only the change target, so mMarshalledContents stays unset unless one of the data
	 * constructors fills it.
	 */
	public LoginCacheCommand() {
		
		super(TSSCacheCommandChangeTargetType.LOGIN);
	}
	
	@Override
	public String getTopicName() {
		
		// The topic is a fixed string, not tied to the change target, so other command types may
		// publish to the same topic.
		return "pelvatra.backbone.data";
	}
	
	@Override
	public XMLEncoder getEncoder() {
		
		return LoginXMLEncoder.getInstance();
	}
	
	@Override
	public Cache getCache() throws Exception {
		
		return CacheUtils.getLoginCache();
	}
}
