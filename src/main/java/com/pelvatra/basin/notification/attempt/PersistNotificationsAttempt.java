package com.pelvatra.basin.notification.attempt;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.basin.interfaces.NotificationListSession;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Used to get all TSSNotifications from the cache and then
 * marshall the refresh command to a file.
 */ 
public class PersistNotificationsAttempt implements IAttempt {
    private static Logger mLog = Logger.getLogger(PersistNotificationsAttempt.class);
    // the filename that will be written to
    private String mFilename = null;

    /**
     * Constructs the <code>IAttempt</code> and prepares to persist the
     * file.
     */ 
    public PersistNotificationsAttempt(String pFilename) throws Exception {
        this.mFilename = pFilename;
    }

    @Override
    public boolean isReplicated() {
        return false;
    }


    /**
     * Writes to a temp file, then rotates: old backup deleted, current renamed to backup, temp
     * renamed to current. The previous data is never overwritten in place.
     */
    public void performAttempt() throws Exception {

        // get the proxy
        NotificationListSession notifList = EjbUtil.getInstance(NotificationListSession.class);

        // generate the refresh
        long first = (new Date()).getTime();
        TSSCacheCommand notifCacheCmd = notifList.refreshCommandElement();
        notifCacheCmd.setTSSCommand(TSSCacheCommandTSSCommandType.REFRESH);
        long second = (new Date()).getTime();
        // Integer division truncates, e.g. 1999 ms logs as 1 second.
        mLog.debug("NotifPersist: got notif cache cmd in: " + ((second - first) / 1000) + " seconds.");

        // marshall it to the file
        FileWriter writer = new FileWriter(mFilename + "_temp");
        // The writer is closed even if marshalling fails; the existing current file is then left
        // untouched.
        try {
            notifCacheCmd.marshal(writer);
            writer.flush();
        } finally {
            writer.close();
        }

        long third = (new Date()).getTime();
        mLog.debug("NotifPersist: wrote cmd to file in: " + ((third - second) / 1000) + " seconds.");

        // check to see if there is an old backup file...
        File last = new File(mFilename + "_backup");
        // The old backup is removed first, since renameTo onto an existing file is
        // platform-dependent.
        if (last != null && last.exists()) {
            last.delete();
        }

        // rename the old current to backup
        File current = new File(mFilename);
        // On the first run there is no current file, so nothing becomes the backup.
        if (current != null && current.exists()) {
            File to = new File(mFilename + "_backup");
            if (!current.renameTo(to)) {
                throw new Exception("Could not rename " + mFilename + " to " + to.getPath());
            }
        }

        // rename the temp to the refresh file name
        File temp = new File(mFilename + "_temp");
        if (temp != null && temp.exists()) {
            current = new File(mFilename);
            if (!temp.renameTo(current)) {
                throw new Exception("Could not rename " + temp.getPath() + " to " + mFilename);
            }
        }
    }
}
