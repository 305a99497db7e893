/*
 * Reads the two backup settings files into a single TSSBackupConfig. performAttempt first builds
 * the result with empty database-backup and remote-backup parts. Then, for each settings file that
 * exists, it loads the file as Java properties and copies the known keys into the matching part. A
 * missing file leaves that part with unset fields rather than failing. The file paths are public
 * so that BackupConfigSetAttempt writes to the same places, and getResult returns null until
 * performAttempt has run.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSBackupConfig;
import com.pelvatra.basin.encoding.TSSPGBackup;
import com.pelvatra.basin.encoding.TSSRemoteBackup;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class BackupConfigGetAttempt implements IAttempt {
    /**
     * BackupConfigSetAttempt writes to these same two paths, so changing either constant moves
     * both reading and writing.
     */
    public static final String REMOTE_BACKUP_CONFIG_FILENAME = "/home/tsdata/ts-remotebackup.conf";
    public static final String PG_BACKUP_CONFIG_FILENAME = "/home/tsdata/ts-pgbackup.conf";

    TSSBackupConfig mResult;
    
    public void performAttempt() throws Exception {
        mResult = new TSSBackupConfig();
        // Both parts are created before any file is read, so the copy methods can fetch them
        // without null checks and callers get non-null parts even when neither file exists.
        mResult.setTSSPGBackup(new TSSPGBackup());
        mResult.setTSSRemoteBackup(new TSSRemoteBackup());
        File pgInput = new File(PG_BACKUP_CONFIG_FILENAME);
        Properties pgProps = new Properties();
        if (pgInput.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(pgInput);
                // A load error propagates out of performAttempt, and the finally block still
                // closes the stream.
                pgProps.load(fis);
                copyPGProps(mResult, pgProps);
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        }
        File rbInput = new File(REMOTE_BACKUP_CONFIG_FILENAME);
        if (rbInput.exists()) {
            Properties rbProps = new Properties();
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(rbInput);
                rbProps.load(fis);
                copyRMProps(mResult, rbProps);
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        }
    }

    /**
     * getProperty returns null for a key absent from the file, so that field is set to null rather
     * than keeping any earlier value.
     */
    private void copyPGProps(TSSBackupConfig mResult, Properties pgProps) {
        TSSPGBackup p = mResult.getTSSPGBackup();
        p.setBackupdir(pgProps.getProperty("BACKUPDIR"));
        p.setBackupdirper(pgProps.getProperty("BACKUPDIRPER"));
        p.setBackupfileper(pgProps.getProperty("BACKUPFILEPER"));
        p.setDatabases(pgProps.getProperty("DATABASES"));
        p.setPghost(pgProps.getProperty("PGHOST"));
        p.setPguser(pgProps.getProperty("PGUSER"));
        p.setPsqlpath(pgProps.getProperty("PSQLPATH"));
    }
    
    /**
     * Same pattern as copyPGProps, using the six keys that BackupConfigSetAttempt writes to the
     * remote-backup file.
     */
    private void copyRMProps(TSSBackupConfig mResult, Properties rmProps) {
        TSSRemoteBackup r = mResult.getTSSRemoteBackup();
        r.setBackupdirs(rmProps.getProperty("BACKUPDIRS"));
        r.setBackupmntdir(rmProps.getProperty("BACKUPMNTDIR"));
        r.setSmbpassword(rmProps.getProperty("SMBPASSWORD"));
        r.setSmbserver(rmProps.getProperty("SMBSERVER"));
        r.setSmbshare(rmProps.getProperty("SMBSHARE"));
        r.setSmbuser(rmProps.getProperty("SMBUSER"));
    }

    public TSSBackupConfig getResult() {
        return mResult;
    }

    /**
     * Returns false, whereas BackupConfigSetAttempt returns true.
     */
    public boolean isReplicated() {
        return false;
    }

}
