/*
 * Shared groundwork for layout configuration attempts: it holds the incoming request list, the
 * result list that subclasses fill, and an entry-file session looked up at construction. Helpers
 * copy file metadata between request entries and stored configuration records, update or delete
 * those records through ConfigEntityBeanHib, and delete or copy the backing files. Those files sit
 * under the fixed data directory and are found by names that the entry-file session resolves.
 * Another group creates, converts and deletes users that carry a fixed set of permissions through
 * an API context.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.IPermission;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.config.ConfigEntityBeanHib;
import com.pelvatra.basin.encoding.TSSConfig;
import com.pelvatra.basin.encoding.TSSConfigList;
import com.pelvatra.basin.encoding.TSSConfigTable;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.file.attempt.FileDeleteAttempt;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.util.Guid;
import com.pelvatra.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.naming.NamingException;

import org.apache.log4j.Logger;

public abstract class LayoutConfigBaseAttempt implements IAttempt {


    /** Squelch Warning */
    private static final long serialVersionUID = 8682354788126814313L;

    protected static final String PUBLISH_PUBLIC_LAYOUT = "PublishPublicLayout";
    protected static final String PUBLISH_TEAM_LAYOUT = "PublishTeamLayout";

    private static Logger mLog = Logger.getLogger(LayoutConfigBaseAttempt.class);

    /**
     * Stays null until a subclass sets it in performAttempt; getResult returns it as is.
     */
    protected TSSConfigList mResult;
    protected TSSConfigList mList;
    protected EntryFileListSession mEntryFileSession;

    public LayoutConfigBaseAttempt(TSSConfigList pList) throws Exception {
        mList = pList;
        // The lookup runs in the constructor, so construction fails if the session cannot be
        // obtained.
        mEntryFileSession = EjbUtil.getInstance(EntryFileListSession.class);
    }

    public TSSConfigList getResult() {
        return mResult;
    }

    public boolean isReplicated() {
        return false;
    }

    /**
     * Reads only the first entry of pList. It fills the record with that entry's file metadata,
     * description and the current time in milliseconds, and returns the entry's file. The record
     * is not saved here.
     */
    protected TSSEntryFile createNewFile(TSSConfigList pList, TSSConfigTable pConfigRecord)
            throws CreateException, NamingException, FinderException {
        TSSConfig config = pList.getTSSConfig(0);
        TSSEntryFile file = config.getTSSEntryFile();

        pConfigRecord.setFileExtension(file.getFileExtension());
        pConfigRecord.setHash(file.getHash());
        pConfigRecord.setFilesize(file.getFilesize());
        pConfigRecord.setPublicationDate((new Date()).getTime());
        pConfigRecord.setDescription(config.getDescription());
        pConfigRecord.setFilename(file.getFilename());
        return file;
    }

    /**
     * Saves at once through ConfigEntityBeanHib. Only the hash, size and publication time change,
     * while the stored filename and extension stay as they were.
     */
    protected TSSEntryFile updateFile(TSSEntryFile newFile, TSSConfigTable origConfig)
            throws Exception {

        origConfig.setHash(newFile.getHash());
        origConfig.setFilesize(newFile.getFilesize());
        origConfig.setPublicationDate((new Date()).getTime());

        ConfigEntityBeanHib.update(origConfig);

        return newFile;

    }

    /**
     * The reverse of createNewFile: it builds a new entry from the stored metadata, and the local
     * filename is left unset for the caller to fill in.
     */
    public TSSEntryFile getFileInfo(TSSConfigTable pConfigRecord) {
        TSSEntryFile file = new TSSEntryFile();
        file.setFilename(pConfigRecord.getFilename());
        file.setFileExtension(pConfigRecord.getFileExtension());
        file.setHash(pConfigRecord.getHash());
        file.setFilesize(pConfigRecord.getFilesize());
        return file;
    }

    protected void deleteConfiguration(TSSConfigTable origConfig) throws Exception {
        // The record is deleted before its file, so if the file deletion throws, the record is
        // already gone.
        ConfigEntityBeanHib.delete(origConfig);
        deleteFile(origConfig.getFilename());
    }

    protected void deleteConfiguration(List<TSSConfigTable> pList) throws Exception {
        // Handles the records in list order, and an exception stops the remaining deletions; an
        // empty list does nothing.
        for (TSSConfigTable config : pList) {
            deleteConfiguration(config);
        }
    }

    protected void updateConfiguration(TSSConfigTable origConfig) throws Exception {
        ConfigEntityBeanHib.update(origConfig);
    }

    protected boolean deleteFile(String pFilename) throws Exception {
        // The stored name is resolved through checkFilename and prefixed with the data directory,
        // and the delete then runs through the AttemptSession rather than directly.
        FileDeleteAttempt attempt = new FileDeleteAttempt("/home/tsdata/"
                + mEntryFileSession.checkFilename(pFilename));
        runAttempt(attempt);
        return attempt.getResult();
    }

    /**
     * Returns the same attempt it was given so that callers can read its result afterwards, as
     * deleteFile does.
     */
    protected <T extends IAttempt> T runAttempt(T attempt) throws Exception {
        EjbUtil.getInstance(AttemptSession.class).runAttempt(attempt);
        return attempt;
    }

    protected void copyTSSEntryFile(EntryFileListSession pEntryFileSession,
            TSSEntryFile pOriginalTSSEntryFile, TSSEntryFile pNewTSSEntryFile)
            throws FileNotFoundException, Exception, IOException {
        // Both names are resolved through the session passed in, not mEntryFileSession, and both
        // are placed under the data directory.
        Util
                .copyFile(new File("/home/tsdata/"
                        + pEntryFileSession
                                .checkFilename(pOriginalTSSEntryFile.getFilename())), new File(
                        "/home/tsdata/"
                                + pEntryFileSession.checkFilename(pNewTSSEntryFile.getFilename())));
    }

    /**
     * A linear scan that compares users by GetId with equals; an empty team gives false.
     */
    protected boolean inTeam(IUser[] pTeamUsers, IUser pUser) {

        for (IUser user : pTeamUsers) {
            if (user.GetId().equals(pUser.GetId())) { return true; }
        }
        return false;
    }

    /**
     * Revert is false and the publication time is the current time; callers may overwrite the date
     * afterwards.
     */
    protected TSSConfig generateTSSConfig() {
        TSSConfig config = new TSSConfig();
        config.setPublicationDate((new Date()).getTime());
        config.setRevert(false);
        return config;
    }

    /**
     * @return a compliance-level user object with the admin, compliance and publish public/team layout permissions
     * 
     */
    protected IUser createComplianceLevelUser(IAPIContext pAPIContext) throws Exception {
        // get this list of admin, compliance and publish public/team layout permissions
        Set<IPermission> permSet = new HashSet<IPermission>();
        // Putting the permissions in a HashSet means any lookups that return the same permission
        // collapse into one element.
        permSet.add(pAPIContext.GetByName(IPermission.class, "TamaleAdmin"));
        permSet.add(pAPIContext.GetByName(IPermission.class, "Allow Publish Public Configurations"));
        permSet.add(pAPIContext.GetByName(IPermission.class, "TamaleCompliance"));
        permSet.add(pAPIContext.GetByName(IPermission.class, PUBLISH_PUBLIC_LAYOUT));
        permSet.add(pAPIContext.GetByName(IPermission.class, PUBLISH_TEAM_LAYOUT));

        // create a new user in with these permissions
        String userID = Guid.generateGUID(this);
        // The id, the name and the password are three separately generated GUIDs, so createUser
        // finds an existing user only if a name collides.
        String userName = Guid.generateGUID(this);

        return createUser(pAPIContext, userName, Guid.generateGUID(this), userID, permSet);
    }

    protected TSSLogin coerceTSSLogin(IUser pIUser) throws Exception {
        // Unwrap the proxy to coerce the user into a TSSLogin
        TSObject tsObject = (TSObject) Proxy.getInvocationHandler(pIUser);
        return tsObject.coerceTo(TSSLogin.class);
    }

    protected void deleteUser(IAPIContext pIAPIContext, IUser pIUser) throws Exception {
        // A null user or context returns quietly without deleting anything.
        if (null == pIUser || null == pIAPIContext) { return; }

        pIAPIContext.Delete(pIUser);
        // The contact is found by the user's name after the user is deleted, and it is removed
        // only if one exists.
        IContact contact = pIAPIContext.GetByName(IContact.class, pIUser.GetName());
        if (null != contact) {
            pIAPIContext.Delete(contact);
        }
    }

    /**
     * @return a new user, or, if the user exists, returns the same user
     */
    private IUser createUser(IAPIContext pAPIContext, String pName, String pPassword,
            String pUUID, Set<IPermission> pPermissions) throws Exception {
        // check if user already exists
        IUser user = pAPIContext.GetByName(IUser.class, pName);

        // An existing user is returned unchanged, so its password and permissions are not replaced
        // by the ones passed in.
        if (null != user) { return user; }

        user = pAPIContext.CreateNew(IUser.class, pUUID);
        user.SetName(pName);
        user.SetUsername(pName);
        user.SetPassword(pPassword);
        user.SetPermissions(pPermissions);

        // The new user is saved as a one-element array before it is returned.
        pAPIContext.Save(new IUser[] { user });
        return user;
    }
}
