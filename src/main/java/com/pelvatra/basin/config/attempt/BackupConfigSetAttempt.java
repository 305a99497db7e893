/*
 * Writes a TSSBackupConfig back to the two properties files that BackupConfigGetAttempt reads,
 * using the same key names so that a later get returns the values just set. The database-backup
 * file is written first and the remote-backup file second, so an exception in the first write
 * leaves the second file untouched. Each write replaces the whole file, and the configuration
 * passed to the constructor must hold both parts.
 */
package com.pelvatra.basin.config.attempt;

import com.pelvatra.basin.encoding.TSSBackupConfig;
import com.pelvatra.basin.encoding.TSSPGBackup;
import com.pelvatra.basin.encoding.TSSRemoteBackup;
import com.pelvatra.basin.interfaces.IAttempt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

public class BackupConfigSetAttempt implements IAttempt {
    TSSBackupConfig mConfig;
    TSSBackupConfig mResult;

    /**
     * The configuration is only stored here; nothing is read from it until performAttempt.
     */
    public BackupConfigSetAttempt(TSSBackupConfig pConfig) {
        mConfig = pConfig;
    }

    public void performAttempt() throws Exception {
        File pgOutput = new File(BackupConfigGetAttempt.PG_BACKUP_CONFIG_FILENAME);
        Properties pgProps = new Properties();
        // Properties.setProperty goes through Hashtable.put, which throws NullPointerException on
        // a null value. Every getter of the part must therefore be non-null, and because the copy
        // runs before the stream opens, a null field fails before the file is truncated.
        copyPGProps(mConfig, pgProps);
        FileOutputStream fos1 = null;
        try {
            // Opening the stream truncates any existing file, and store then writes an empty
            // comment line and a date line before the keys.
            fos1 = new FileOutputStream(pgOutput);
            pgProps.store(fos1, "");
        } finally {
            if (fos1 != null) {
                fos1.close();
            }
        }
        File rbOutput = new File(BackupConfigGetAttempt.REMOTE_BACKUP_CONFIG_FILENAME);
        Properties rbProps = new Properties();
        // The remote-backup properties are built only after the first file is closed, so a null
        // field here fails after the database-backup file has already been rewritten.
        copyRMProps(mConfig, rbProps);
        FileOutputStream fos2 = null;
        try {
            fos2 = new FileOutputStream(rbOutput);
            rbProps.store(fos2, "");
        } finally {
            if (fos2 != null) {
                fos2.close();
            }
        }
    }

    public TSSBackupConfig getResult() {
        return mResult;
    }

    private void copyPGProps(TSSBackupConfig pConfig, Properties pgProps) {
        TSSPGBackup p = pConfig.getTSSPGBackup();
        pgProps.setProperty("BACKUPDIR", p.getBackupdir());
        pgProps.setProperty("BACKUPDIRPER", p.getBackupdirper());
        pgProps.setProperty("BACKUPFILEPER", p.getBackupfileper());
        pgProps.setProperty("DATABASES", p.getDatabases());
        pgProps.setProperty("PGHOST", p.getPghost());
        pgProps.setProperty("PGUSER", p.getPguser());
        pgProps.setProperty("PSQLPATH", p.getPsqlpath());
    }
    
    private void copyRMProps(TSSBackupConfig pConfig, Properties rmProps) {
        TSSRemoteBackup r = pConfig.getTSSRemoteBackup();
        rmProps.setProperty("BACKUPDIRS", r.getBackupdirs());
        rmProps.setProperty("BACKUPMNTDIR", r.getBackupmntdir());
        rmProps.setProperty("SMBPASSWORD", r.getSmbpassword());
        rmProps.setProperty("SMBSERVER", r.getSmbserver());
        rmProps.setProperty("SMBSHARE", r.getSmbshare());
        rmProps.setProperty("SMBUSER", r.getSmbuser());
    }
    
    /**
     * Unlike the get attempts, this one reports true from isReplicated.
     */
    public boolean isReplicated() {
        return true;
    }

}
