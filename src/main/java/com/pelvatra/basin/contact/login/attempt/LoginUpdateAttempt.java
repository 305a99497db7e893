/*
 * Updates an existing login. It rejects a username that the cache holds for a different login,
 * builds a record with the login sequence and an MD5 password digest, writes it through
 * LoginEntityBeanHib, updates the linked contact, and collects the cache changes from
 * CascadeManager.updateCascade into mResult. updateLoginRecord writes the digest, and any newly
 * assigned sequence, back into the request object before the contact update and cache cascade read
 * it.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.ExpectedBasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.cascade.CascadeManager;
import com.pelvatra.basin.contact.login.LoginEntityBeanHib;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.LoginSequenceSession;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.util.HexByteConverter;

import java.security.MessageDigest;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class LoginUpdateAttempt implements IAttempt {

    TSSLogin mUpdateLogin; 
    List mResult;

    public LoginUpdateAttempt(TSSLogin pUpdateLogin) {
        mUpdateLogin = pUpdateLogin;
    }

    public void performAttempt() throws Exception {
        mResult = new LinkedList();
        TSSLogin dupeName = CacheUtils.getLoginCache().getLoginByUsername(mUpdateLogin.getUsername());
        // A match on the same login ID is allowed, so a login may keep its own name: renaming
        // login A to a name cached for login B fails, while resaving A under its current name
        // passes.
        if (dupeName != null && !dupeName.getLoginID().equals(mUpdateLogin.getLoginID())) {
            throw new ExpectedBasinException
                ("A login with username " + mUpdateLogin.getUsername()  
                 + " already exists. Cannot update a user to have a duplicate name");
        }
        
        TSSLogin record = updateLoginRecord(mUpdateLogin);
        // update db
        LoginEntityBeanHib.update(record, new Date());
        // update contact and cache
        EjbUtil.getInstance(LoginSession.class).updateContactAfterLoginChange(mUpdateLogin);
        updateLoginInCache(mUpdateLogin);
    }

    private TSSLogin updateLoginRecord(TSSLogin pLogin) throws Exception {
        // Without a login ID no record is built and null is returned.
        if (pLogin.getLoginID() == null) {
            return null;
        }

        TSSLogin record = new TSSLogin();
        record.setLoginID(pLogin.getLoginID());

        // A stored sequence of 0 means none has been assigned yet, so a new number goes to both
        // the record and the request; otherwise the request's own sequence is kept.
        if (LoginEntityBeanHib.findSequenceNumberByID(pLogin.getLoginID()) == 0) {
            // no sequence number stored yet, so assign a new one
            int loginSequence = EjbUtil.getInstance(LoginSequenceSession.class).getNextLoginSequenceNumber();
            record.setLoginSequence(loginSequence);
            pLogin.setLoginSequence(loginSequence);
        } else {
            record.setLoginSequence(pLogin.getLoginSequence());
        }

        String digest;

        MessageDigest md = MessageDigest.getInstance("MD5");

        if (pLogin.getPassword() != null) {
            // get md5 digest of password
            digest = HexByteConverter.ByteArrayToHex(md.digest(pLogin.getPassword().getBytes()), "");
        } else {
            // When the request has no password, the cached digest is reused, so the stored
            // password stays as it was.
            digest = CacheUtils.getLoginCache().getMarshalledItem(pLogin.getLoginID()).getPassword();
        }

        record.setPassword(digest);
        // From here on the request carries the digest instead of the plain password.
        pLogin.setPassword(digest);

        record.setPasswordTemporary(pLogin.getPasswordTemporary());
        record.setUsername(pLogin.getUsername());

        // the object was updated with changes above, to be marshalled out
        return record;
    }

    private void updateLoginInCache(TSSLogin pLogin) throws Exception {
        // Appends the cascade's cache changes to the list that performAttempt reset at its start.
        mResult.addAll(CascadeManager.updateCascade(pLogin, false)); 
    }

    public List getResult() { return mResult; }
    
    public boolean isReplicated() { return true; }

}
