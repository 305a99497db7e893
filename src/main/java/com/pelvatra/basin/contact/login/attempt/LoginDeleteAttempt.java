/*
 * Deletes a login. It removes the login and its dependants from the cache through
 * CascadeManager.deleteCascade, deletes the database row, updates the linked contact, and then
 * sends a bounce for the login through BounceSessionAttempt. The cache step runs first, so any
 * error from it other than ObjectNotFoundException stops the attempt before the database is
 * touched.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.database.api.IDBCrud;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.LoginSession;

import java.util.Collection;
import java.util.LinkedList;

import javax.ejb.ObjectNotFoundException;

import org.apache.log4j.Logger;

public class LoginDeleteAttempt implements IAttempt {
    
    private static Logger mLog = Logger.getLogger(LoginDeleteAttempt.class);

    private TSSLogin mDeleteLogin;
    private Collection mResult;

    public LoginDeleteAttempt(TSSLogin pDeleteLogin) {
        mDeleteLogin = pDeleteLogin;
    }

    public void performAttempt() throws Exception {

        // One fixed login ID is refused before any cache or database change.
        if (mDeleteLogin.getLoginID().equals("23f0418c0a16aed01f4add5294eb66f4")) {
            throw new BasinException("Cannot delete special login: admin");
        }
        // delete from cache first
        mResult = deleteLoginFromCache(mDeleteLogin);
        // if cached delete is successful delete from db

        IDBCrud<TSSLogin> iCrud = DBViewFactory.generate(TSSLogin.class);
        iCrud.delete(mDeleteLogin);
        EjbUtil.getInstance(LoginSession.class).updateContactAfterLoginChange(mDeleteLogin);
        sendBounceMessage();
    }
        
    public void sendBounceMessage() throws Exception {
        // The bounce flag is set only for the BounceSessionAttempt call and cleared after it; if
        // that call throws, the flag stays true.
        mDeleteLogin.setBounce(true);
        BounceSessionAttempt bounceAttempt = new BounceSessionAttempt(mDeleteLogin);
        bounceAttempt.performAttempt();
        mDeleteLogin.setBounce(false);
    }

    /**
     * Returns the items the cascade removed, or an empty list when the cache has no such login.
     */
    private Collection deleteLoginFromCache(TSSLogin pLogin) throws Exception {
        Collection result = new LinkedList();
        try {
            TSSLogin found = CacheUtils.getLoginCache().getMarshalledItem(mDeleteLogin.getLoginID());
            result.addAll(CascadeManager.deleteCascade(found, false));
        // if it is the cache that throws the ObjectNotFound exception, assume it is already deleted and
        // return success. 
        } catch (ObjectNotFoundException e) {
            mLog.warn("Could not find login event to delete");
        }
        return result;
    }

    public Collection getResult() { return mResult; }
    
    public boolean isReplicated() { return true; }

}
