/*
 * Creates a new login. It checks the seat limit and that the username is free in the database,
 * builds a record with a fresh login sequence and an MD5 hex digest in place of the password,
 * writes it to the database, updates the linked contact, and collects the cache changes from
 * CascadeManager.createCascade into mResult. createLoginRecord also writes the sequence and digest
 * back into the request object, so the contact update and cache cascade see the hashed password
 * rather than the plain text.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.database.api.ILoginView;
import com.pelvatra.basin.database.factory.DBViewFactory;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSSystemConfig;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.LoginSequenceSession;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.setup.GlobalProperties;
import com.pelvatra.util.Guid;
import com.pelvatra.util.HexByteConverter;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class LoginCreateAttempt implements IAttempt {

    TSSLogin mCreateLogin; 
    /**
     * Cache changes produced by the create cascade; reset to an empty list at the start of each
     * attempt.
     */
    List mResult;

    public LoginCreateAttempt (TSSLogin pCreateLogin) {
        mCreateLogin = pCreateLogin;
    }

    public void performAttempt() throws Exception {
        mResult = new LinkedList();
        try {
            if (loginMaximumReached()) {
                throw new BasinException("Maximum logins allowed already created.");
            }
            ILoginView iLoginView = (ILoginView) DBViewFactory.generate(TSSLogin.class);
            // Duplicate usernames are checked in the database view, not in the login cache.
            if (iLoginView.existsByUsername(mCreateLogin.getUsername())) {
                throw new ExpectedBasinException
                    ("A login with username " + mCreateLogin.getUsername() 
                     + " already exists. Cannot create a user with a duplicate name");
            }
            TSSLogin loginRecord = createLoginRecord(mCreateLogin);
            // replace is given the current time and a newly generated GUID for this write.
            iLoginView.replace(loginRecord, new Date(), Guid.generateGUID(this));
            EjbUtil.getInstance(LoginSession.class).updateContactAfterLoginChange(mCreateLogin);
            // update cache
            mResult.addAll(CascadeManager.createCascade(mCreateLogin, false));
        } catch (NoSuchAlgorithmException e) {
            // Digest and I/O failures are wrapped in BasinException; other exceptions, including
            // the limit and duplicate errors above, pass through as thrown.
            throw new BasinException(e);
        } catch (IOException e) {
            throw new BasinException(e);
        }
    }

    private TSSLogin createLoginRecord(TSSLogin pLogin) throws Exception {
        // create new login record
        TSSLogin record = new TSSLogin();
        // The login ID is copied from the request unchanged; this method does not generate one.
        record.setLoginID(pLogin.getLoginID());

        int loginSequence = EjbUtil.getInstance(LoginSequenceSession.class).getNextLoginSequenceNumber();
        record.setLoginSequence(loginSequence);

        // get md5 digest of password
        MessageDigest md = MessageDigest.getInstance("MD5");
        // The password bytes use the platform default charset, so the stored digest depends on
        // that charset as well as on the password text.
        String digest = HexByteConverter.ByteArrayToHex(md.digest(pLogin.getPassword().getBytes()), "");
        record.setPassword(digest);

        record.setPasswordTemporary(pLogin.getPasswordTemporary());
        record.setUsername(pLogin.getUsername());
        // update the object with changes and return to be marshalled out
        pLogin.setLoginSequence(loginSequence);
        pLogin.setPassword(digest);
        return record;
    }

    private boolean loginMaximumReached() throws Exception {
        
        // Returns false at once when the disableCheck.MaxLogins property is true, which skips the
        // cache and config reads.
        if (GlobalProperties.instance().isTrue("disableCheck.MaxLogins")) {
            return false;
        }
        
        Collection logins = CacheUtils.getLoginCache().getAllMarshalledItemsSync();
        ConfigListSession configList = EjbUtil.getInstance(ConfigListSession.class);
        TSSSystemConfig sysConfig = configList.getSystemConfigElement();
        // The test is strictly greater than the seat count. With a seat count of 5, a cache of 5
        // logins still allows a sixth to be created, and 6 or more refuse it. A null collection
        // never counts as over the limit.
        if (logins != null && logins.size() > sysConfig.getTSSLicenseConfig().getSeatCount()) {
            return true;
        }
        return false;
    }

    public List getResult() { return mResult; }
    
    public boolean isReplicated() { return true; }

}
