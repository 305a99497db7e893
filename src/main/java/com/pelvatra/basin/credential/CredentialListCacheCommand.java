/*
 * Builds a cache command that carries credential records. It is published on the backbone data
 * topic, encoded by the credential XML encoder and applied to the credential cache. Callers either
 * wrap one credential through the single-argument constructor or a whole collection through
 * getMarshalledCommand, then set the operation flag themselves.
 */
package com.pelvatra.basin.credential;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSCredential;

import java.util.Collection;

import javax.ejb.FinderException;
import javax.naming.NamingException;

public class CredentialListCacheCommand extends CacheCommand {

    @Override
    public String getTopicName() {
        return "pelvatra.backbone.data";
    }

    @Override
    public XMLEncoder getEncoder() {
        return CredentialXMLEncoder.getInstance();
    }

	public CredentialListCacheCommand() {
	}

	public CredentialListCacheCommand(TSSCredential mCred) {
		this.mMarshalledContents.add(mCred);
	}

	/**
	 * Starts from an empty command and adds the whole collection, so the result carries every
	 * given credential rather than just one.
	 */
	public static CredentialListCacheCommand getMarshalledCommand(Collection pMarshalledCredentials) throws FinderException, NamingException {
		CredentialListCacheCommand comm = new CredentialListCacheCommand();
		comm.addMarshalledCollection(pMarshalledCredentials);
		return comm;
	}

	@Override
	public Cache getCache() throws Exception
	{
		return CacheUtils.getCredentialCache();
	}
}
