/*
 * Maps the ts_entry_file table in two ways: as an annotated bean with one property per column, and
 * through static JDBC helpers that insert, update, delete, test for and read rows by id. Each
 * write helper comes in two forms. One takes a caller's Connection and leaves committing to the
 * caller; the other opens its own connection from getConnection, delegates to the first and then
 * commits. Reads go through EntryFileXMLEncoder, which turns a row into a TSSEntryFile only when
 * the named file is found on disk.
 */
package com.pelvatra.basin.entry.file;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table(name = "ts_entry_file")
public class EntryFileEntityBeanHib extends BasinEntityBean {
    private static Logger mLog = Logger.getLogger(EntryFileEntityBeanHib.class);
    public static final String TABLE_NAME = "ts_entry_file";
    /**
     * The alias is an underscore followed by the simple class name, giving
     * "_EntryFileEntityBeanHib".
     */
    public static final String ALIAS = ("_" + EntryFileEntityBeanHib.class.getSimpleName());

    protected String hash;
    protected long fileSize;
    protected String filename;
    protected String fileExtension;
    protected String hex;


    public EntryFileEntityBeanHib() {
    }


    public EntryFileEntityBeanHib(String pId) {
        super(pId);
    }

    @Column(name = "file_extension")
    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String pFileExtension) {
        fileExtension = pFileExtension;
    }

    @Column(name = "filename")
    public String getFilename() {
        return filename;
    }

    public void setFilename(String pFilename) {
        filename = pFilename;
    }

    @Column(name = "filesize")
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long pFileSize) {
        fileSize = pFileSize;
    }

    @Column(name = "hash")
    public String getHash() {
        return hash;
    }

    public void setHash(String pHash) {
        hash = pHash;
    }

    @Column(name = "hex")
    public String getHex() {
        return hex;
    }

    public void setHex(String pHex) {
        hex = pHex;
    }

    /**
     * Opens a connection, runs the update on it and commits. Try-with-resources closes the
     * connection afterwards, including when the update throws, in which case commit is skipped.
     */
    public static void update(TSSEntryFile pEntryFile) throws Exception {
        try (Connection conn = getConnection()) {
            EntryFileEntityBeanHib.update(conn, pEntryFile);
            conn.commit();
        }


    }

    /**
     * Validation runs before any SQL, so a null entry or a filename rejected by Guard.checkString
     * fails without touching the table. The row is matched by the entry's file ID and all five
     * data columns are overwritten. An id that matches no row updates nothing and raises no error
     * here.
     */
    public static void update(Connection pConnection, TSSEntryFile pEntry) throws Exception {
        Guard.notNull(pConnection, "pConnection", "Connection");
        Guard.notNull(pEntry, "pEntry", "TSSEntryFile");
        validate(pEntry);
        try {
            String stmt = "UPDATE ts_entry_file SET  id = ?, filename = ?, hash = ?, filesize = ?, file_extension = ?, hex = ? WHERE id = ?";
            try (PreparedStatement pstmt = pConnection.prepareStatement(stmt)) {
                pstmt.setString(1, pEntry.getEntryFileID());
                pstmt.setString(2, pEntry.getFilename());
                pstmt.setString(3, pEntry.getHash());
                pstmt.setLong(4, pEntry.getFilesize());
                pstmt.setString(5, pEntry.getFileExtension());
                pstmt.setString(6, pEntry.getHex());
                pstmt.setString(7, pEntry.getEntryFileID());
                pstmt.executeUpdate();
            }
        } catch (SQLException e) {
            logRollbackAndThrow(pConnection, mLog, e);
        }
    }



    /**
     * Reports whether a row with this id exists by checking whether the SELECT returns any row.
     * The false at the end is reached only when the SQLException handler returns instead of
     * throwing.
     */
    public static boolean exists(String pID) throws Exception {
        Guard.notNull(pID, "pID", "String");
        String stmt = "SELECT 1 FROM ts_entry_file WHERE id = ?";

        try (Connection conn = getConnection();
             PreparedStatement pstmt = conn.prepareStatement(stmt)) {
            pstmt.setString(1, pID);
            try (ResultSet results = pstmt.executeQuery()) {
                return results.next();
            }
        } catch (SQLException e) {
            logAndThrow(mLog, e);
        }
        return false;
    }

    /**
     * Inserts a new row from the entry's fields after the same validation as update. It does not
     * call commit itself, so committing the given connection is left to the caller.
     */
    public static void insert(Connection pConnection, TSSEntryFile pEntry) throws Exception {
        Guard.notNull(pConnection, "pConnection", "Connection");
        Guard.notNull(pEntry, "pEntry", "TSSEntryFile");
        validate(pEntry);
        try {
            String stmt = "INSERT INTO  ts_entry_file  (id, filename, hash, filesize, file_extension, hex) VALUES (?,?,?,?,?,?)";
            try (PreparedStatement pstmt = pConnection.prepareStatement(stmt)) {
                pstmt.setString(1, pEntry.getEntryFileID());
                pstmt.setString(2, pEntry.getFilename());
                pstmt.setString(3, pEntry.getHash());
                pstmt.setLong(4, pEntry.getFilesize());
                pstmt.setString(5, pEntry.getFileExtension());
                pstmt.setString(6, pEntry.getHex());
                pstmt.executeUpdate();
            }
        } catch (SQLException e) {
            logRollbackAndThrow(pConnection, mLog, e);
        }
    }

    /**
     * Checks the entry before opening a connection, then inserts on that connection and commits.
     */
    public static void insert(TSSEntryFile pEntry) throws Exception {
        Guard.notNull(pEntry, "pEntry", "TSSEntryFile");

        try (Connection conn = getConnection()) {
            EntryFileEntityBeanHib.insert(conn, pEntry);
            conn.commit();
        }
    }

    public static void delete(TSSEntryFile pEntryFile) throws Exception {
        try (Connection conn = getConnection()) {
            EntryFileEntityBeanHib.delete(conn, pEntryFile);
            conn.commit();
        }

    }

    /**
     * Deletes by file ID only. Unlike insert and update it skips validate, so an entry whose
     * filename would fail validation can still be removed.
     */
    public static void delete(Connection pConnection, TSSEntryFile pEntry) throws Exception {
        Guard.notNull(pConnection, "pConnection", "Connection");
        Guard.notNull(pEntry, "pEntry", "TSSEntryFile");
        try {
            String stmt = "DELETE FROM ts_entry_file WHERE id = ?";
            try (PreparedStatement pstmt = pConnection.prepareStatement(stmt)) {
                pstmt.setString(1, pEntry.getEntryFileID());
                pstmt.executeUpdate();
            }
        } catch (SQLException e) {
            logRollbackAndThrow(pConnection, mLog, e);
        }
    }

    /**
     * Every row is converted by EntryFileXMLEncoder, which returns null when the stored file is
     * missing on disk or cannot be checked, so the list can hold null elements. An empty table
     * yields an empty list.
     */
    public static List<TSSEntryFile> findAll() throws Exception {
        List<TSSEntryFile> list = new LinkedList<>();
        try (Connection conn = getConnection();
             Statement stmt = conn.createStatement();
             ResultSet rs = stmt.executeQuery("SELECT id, filename, hash, filesize, file_extension, hex FROM ts_entry_file ")) {
            while (rs.next()) {
                list.add(EntryFileXMLEncoder.getInstance().encodeItemElement(rs));
            }
        } catch (SQLException e) {
            logAndThrow(mLog, e);
        }
        return list;
    }

    /**
     * Returns the converted row for the id, or null when no row matches or the encoder rejects the
     * row because its file is not on disk.
     */
    public static TSSEntryFile findByID(String pID) throws Exception {
        Guard.notNull(pID, "pID", "String");
        try (Connection conn = getConnection()) {
            String stmt = "SELECT id, filename, hash, filesize, file_extension, hex FROM ts_entry_file WHERE id = ?";
            try (PreparedStatement pstmt = conn.prepareStatement(stmt)) {

                pstmt.setString(1, pID);
                try (ResultSet rs = pstmt.executeQuery()) {
                    if (rs.next()) {
                        return EntryFileXMLEncoder.getInstance().encodeItemElement(rs);
                    }
                } catch (SQLException e) {
                    logAndThrow(mLog, e);
                }
            }
        }
        return null;
    }

    /**
     * Shared by insert and update: the element must be non-null and its filename must pass
     * Guard.checkString.
     */
    private static void validate(TSSEntryFile pElement) throws InvalidFieldException {
        Guard.notNull(pElement, "EntryFile", "TSSEntryFile");
        Guard.checkString(pElement.getFilename(), "Filename", "String");
    }


}
