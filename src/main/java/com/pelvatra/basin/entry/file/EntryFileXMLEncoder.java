/*
 * Converts entry-file data into TSSEntryFile objects and passes create, read, update and delete
 * calls to EntryFileEntityBeanHib. Both conversion paths, from an EntryFileEntityBeanHib bean and
 * from a JDBC row, copy the fields and then check the file the filename resolves to under
 * /home/tsdata/. They return the item only if that file exists; otherwise they log and return
 * null. For cache commands, items are collected into a TSSEntryList root that is then attached to
 * the TSSCacheCommand, while the inherited record-loading methods throw instead of loading.
 */
package com.pelvatra.basin.entry.file;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.entry.file.attempt.CheckEntryFilenameAttempt;
import com.pelvatra.basin.validate.Guard;

import java.io.File;
import java.io.Serializable;
import java.sql.ResultSet;

import org.apache.log4j.Logger;

public class EntryFileXMLEncoder extends XMLEncoder<TSSEntryFile, EntryFileEntityBeanHib> {
    private static Logger mLog = Logger.getLogger(EntryFileXMLEncoder.class);

    private static EntryFileXMLEncoder sInstance;

    private EntryFileXMLEncoder() {
    }

    /**
     * Lazily creates the single shared encoder on the first call and returns that same instance
     * afterwards.
     */
    public static EntryFileXMLEncoder getInstance() {
        if (sInstance == null) {
            sInstance = new EntryFileXMLEncoder();
        }
        return sInstance;
    }


    protected MarshalledObject createRoot(CacheCommand pCommand) {
        return new TSSEntryList();
    }

    /**
     * Any item that is not an EntryFileEntityBeanHib yields null. The stored filename is resolved
     * by checkFilename and appended to the base directory; for example, a resolved name of x/y.pdf
     * is checked as /home/tsdata/x/y.pdf.
     */
    public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) {
        if (pItem instanceof EntryFileEntityBeanHib) {
            EntryFileEntityBeanHib entryFileRecord  = (EntryFileEntityBeanHib)pItem;
            TSSEntryFile entryFileItem = new TSSEntryFile();
            entryFileItem.setEntryFileID(entryFileRecord.getID());
            entryFileItem.setFilename(entryFileRecord.getFilename());
            entryFileItem.setHash(entryFileRecord.getHash());
            entryFileItem.setFilesize(entryFileRecord.getFileSize());
            entryFileItem.setFileExtension(entryFileRecord.getFileExtension());
            entryFileItem.setHex(entryFileRecord.getHex());

            try {
                String filename = entryFileItem.getFilename();
    // The resolved name is appended to the base directory, as in the ResultSet path.
                    filename = "/home/tsdata/" + checkFilename(filename);
                File f = new File(filename);

             if (f.exists()) {
    return entryFileItem;
}  else {
                    mLog.error("File " + filename + " does not exist on the file system. FileID=" + entryFileItem.getEntryFileID() + " Filename=" + entryFileItem.getFilename() + ". Ignoring this file.");
                    return null;
}

 } catch (Exception e) {
    // A failure from checkFilename or from the file check is logged without the exception and
    // treated like a missing file.
    mLog.error("Error looking up file on the file system. FileID=" + entryFileItem.getEntryFileID() + " Filename=" + entryFileItem.getFilename() + ". Ignoring this file.");
    return null;
    
    }

        } else {
            return null;
        }
    }

    /**
     * Reads the six columns by name, so the query must select id, filename, hash, filesize,
     * file_extension and hex. A null filesize column reads as 0 through getLong.
     */
    public TSSEntryFile encodeItemElement(ResultSet pItem) throws Exception {
        Guard.notNull(pItem, "pItem", "ResultSet");
        TSSEntryFile entryFileItem = new TSSEntryFile();
        entryFileItem.setEntryFileID(pItem.getString("id"));
        entryFileItem.setFilename(pItem.getString("filename"));
        entryFileItem.setHash(pItem.getString("hash"));
        entryFileItem.setFilesize(pItem.getLong("filesize"));
        entryFileItem.setFileExtension(pItem.getString("file_extension"));
        entryFileItem.setHex(pItem.getString("hex"));

        try {
            String filename = "/home/tsdata/" + checkFilename(entryFileItem.getFilename());
            File f = new File(filename);

            if (f.exists()) {
                return entryFileItem;
            } else {
                mLog.error("File " + filename + " does not exist on the file system. FileID=" + entryFileItem.getEntryFileID() + " Filename=" + entryFileItem.getFilename() + ". Ignoring this file.");
                return null;
            }

        } catch (Exception e) {
            mLog.error("Error looking up file on the file system. FileID=" + entryFileItem.getEntryFileID() + " Filename=" + entryFileItem.getFilename() + ". Ignoring this file.");
            return null;
        }
    }

    /**
     * Resolves the stored filename through a CheckEntryFilenameAttempt and returns its direct
     * result. Any exception is logged with its stack trace and rethrown, so the calling encoder
     * methods catch and log it again.
     */
    private String checkFilename(String pFilename) throws Exception {
        String result = null;
        try {
            CheckEntryFilenameAttempt attempt = new CheckEntryFilenameAttempt(pFilename);
            result = attempt.getDirectResult();
            return result;

        } catch (Exception e) {
            mLog.error("Unexpected error", e);
            throw e;
        }

    }

    public final void update(TSSEntryFile pEntryFile) throws Exception {

        Guard.notNull(pEntryFile, "pEntryFile", "TSSEntryFile");
        EntryFileEntityBeanHib.update(pEntryFile);

    }

    public final void create(TSSEntryFile pEntryFile) throws Exception {
        Guard.notNull(pEntryFile, "pEntryFile", "TSSEntryFile");

        EntryFileEntityBeanHib.insert(pEntryFile);
    }

    public final void delete(TSSEntryFile pEntryFile) throws Exception {
        Guard.notNull(pEntryFile, "pEntryFile", "TSSEntryFile");

        EntryFileEntityBeanHib.delete(pEntryFile);

    }


    /**
     * Reads by the ID of the given item only and ignores its other fields. It returns null when
     * the row is absent or its file is not on disk.
     */
    public final TSSEntryFile read(TSSEntryFile pEntryFile) throws Exception {

        Guard.notNull(pEntryFile, "pEntryFile", "TSSEntryFile");
        return EntryFileEntityBeanHib.findByID(pEntryFile.getEntryFileID());
    }

    /**
     * The root must be the TSSEntryList made by createRoot and the item a TSSEntry, or the casts
     * fail.
     */
    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
        ((TSSEntryList)pRoot).addTSSEntry((TSSEntry)pItem);
    }

    /**
     * Attaches the collected list to the command and returns that same command object.
     */
    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
        pCommand.setTSSEntryList((TSSEntryList)root);
        return pCommand;
    }

    /**
     * loadRecord and getRecord throw an Exception, and copyMarshalledObjectToRecord a
     * BasinException, on every call whatever the argument.
     */
    public EntryFileEntityBeanHib loadRecord(TSSEntryFile pItem) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public EntryFileEntityBeanHib loadRecord(Serializable id) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public EntryFileEntityBeanHib getRecord(TSSEntryFile pItem) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    public EntryFileEntityBeanHib getRecord(Serializable id) throws Exception {
        throw new Exception("No Longer Implemented");
    }

    protected void copyMarshalledObjectToRecord(TSSEntryFile pData, EntryFileEntityBeanHib pRecord) throws Exception {
        throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");

    }
    
    
}
