/*
 * Maps corporate abbreviations to their canonical forms in one table, both as a JPA-annotated
 * entity with abbreviation and canonical_form columns and through static JDBC methods that work on
 * TSSAbbreviation transfer objects. Each static method takes a connection from BasinEntityBean and
 * closes it with try-with-resources. The write methods commit explicitly after their statements
 * and send SQL errors to logRollbackAndThrow; reads send them to logAndThrow. Rows are turned into
 * objects by encodeItemElement, which findAll and getByID both use. All SQL uses bind parameters,
 * so values are never concatenated into statements.
 */
package com.pelvatra.basin.categorization;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSAbbreviation;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.log4j.Logger;

@Entity
@Table (name = AbbreviationBeanHib.TABLE_NAME)
public class AbbreviationBeanHib
    extends BasinEntityBean
    {
    // ---
    //   MEMBER VARIABLES
    // -----------------------------------------------------------------------
    private static Logger mLog = Logger.getLogger (AbbreviationBeanHib.class);
    public static final long serialVersionUID = 1L;

    // Every query below builds its SQL from this name. ALIAS is the class's simple name with a
    // leading underscore, giving "_AbbreviationBeanHib".
    public static final String TABLE_NAME = "ts_corporate_abbreviation";
    public static final String ALIAS = "_" + AbbreviationBeanHib.class.getSimpleName();

    // The setters store values trimmed and upper-cased, so " co " becomes "CO"; a null argument
    // throws NullPointerException from trim().
    private String mAbbreviation;
    private String mCanonicalForm;

    // ---
    //   CONSTRUCTORS
    // -----------------------------------------------------------------------
    public AbbreviationBeanHib()
        { super(); }

    public AbbreviationBeanHib (String pName)
        { super (pName); }

    // ---
    //   MEMBER METHODS
    // -----------------------------------------------------------------------
    public void setAbbreviation (String pAbbreviation)
        { mAbbreviation = pAbbreviation.trim().toUpperCase(); }

    @Column (name = "abbreviation")
    public String getAbbreviation()
        { return mAbbreviation; }

    // Stored with the same normalisation as the abbreviation.
    public void setCanonicalForm (String pCanonicalForm)
        { mCanonicalForm = pCanonicalForm.trim().toUpperCase(); }

    @Column (name = "canonical_form")
    public String getCanonicalForm()
        { return mCanonicalForm; }


    // ---
    //   CLASS METHODS
    // -----------------------------------------------------------------------
    public static Comparator<TSSAbbreviation> createNameComparator()
        {
        // Returns a new comparator on every call, ordering by abbreviation without regard to case.
        return new AbbreviationNameComparator();
        }

    /**
     * @return a TSSAbbreviation instance with an ID.
     */
    public static TSSAbbreviation createBlank()
        {
        TSSAbbreviation ab = new TSSAbbreviation();
        // Only the ID is filled in; abbreviation and canonical form are left as the
        // TSSAbbreviation constructor leaves them.
        ab.setID (Guid.generateGUID (new Object()));
        return ab;
        }

    /**
     * Delete a record from ts_corporate_abbreviation table.
     */
    public static void delete (TSSAbbreviation pAbbreviation) throws Exception
        {
        Guard.notNull (pAbbreviation, "pAbbreviation", "TSSAbbreviation");
        // The same shape repeats in update and insert: a fresh connection per call, one prepared
        // statement, execute, then commit. A SQLException from the statement is caught before the
        // commit is reached. Deleting an ID with no row affects zero rows and is not treated as an
        // error.
        try (Connection conn = BasinEntityBean.getConnection(); )
            {
            try (PreparedStatement lstmt = conn.prepareStatement (
                "DELETE" +
                " FROM " + AbbreviationBeanHib.TABLE_NAME + " " +
                " WHERE id = ?"); )
                {
                lstmt.setString (1, pAbbreviation.getID());
                lstmt.executeUpdate();
                conn.commit();
                }
            catch (SQLException err) { logRollbackAndThrow (conn, mLog, err); }
            }
        }

    /**
     * Update ts_corporate_abbreviation table.
     */
    public static void update (TSSAbbreviation pAbbreviation) throws Exception
        {
        Guard.notNull (pAbbreviation, "pAbbreviation", "TSSAbbreviation");
        try (Connection conn = BasinEntityBean.getConnection(); )
            {
            try (PreparedStatement lstmt = conn.prepareStatement (
                "UPDATE " + AbbreviationBeanHib.TABLE_NAME +
                " SET abbreviation = ?," +
                " canonical_form = ?" +
                " WHERE id = ?"); )
                {
                // Parameter positions follow the SQL text: abbreviation, canonical form, then the
                // ID used in the WHERE clause.
                lstmt.setString (1, pAbbreviation.getAbbreviation());
                lstmt.setString (2, pAbbreviation.getCanonicalForm());
                lstmt.setString (3, pAbbreviation.getID());
                lstmt.executeUpdate();
                conn.commit();
                }
            catch (SQLException err) { logRollbackAndThrow (conn, mLog, err); }
            }
        }

    /**
     * Insert into ts_corporate_abbreviation table.
     */
    public static void insert (TSSAbbreviation pAbbreviation) throws Exception
        {
        Guard.notNull (pAbbreviation, "pAbbreviation", "TSSAbbreviation");
        try (Connection conn = BasinEntityBean.getConnection(); )
            {
            try (PreparedStatement lstmt = conn.prepareStatement (
                "INSERT INTO " + AbbreviationBeanHib.TABLE_NAME +
                " (id," +
                " abbreviation," +
                " canonical_form)" +
                " VALUES (?,?,?)"); )
                {
                // The caller supplies the ID, for example from createBlank; this method does not
                // generate one.
                lstmt.setString (1, pAbbreviation.getID());
                lstmt.setString (2, pAbbreviation.getAbbreviation());
                lstmt.setString (3, pAbbreviation.getCanonicalForm());
                lstmt.executeUpdate();
                conn.commit();
                }
            catch (SQLException err) { logRollbackAndThrow (conn, mLog, err); }
            }
        }

    /**
     * Replace all records in ts_corporate_abbreviation table.
     */
    public static void replaceAll (List<TSSAbbreviation> pAbbreviationList) throws Exception
        {
        Guard.notNull (pAbbreviationList, "pAbbreviationList", "java.util.List");
        try (Connection conn = BasinEntityBean.getConnection(); )
            {
            // The catch below covers both prepared statements, so an error from the delete or from
            // any insert ends up in logRollbackAndThrow.
            try (PreparedStatement delstmt = conn.prepareStatement (
                "DELETE" +
                " FROM " + TABLE_NAME) ; )
                {
                try (PreparedStatement lstmt = conn.prepareStatement (
                    "INSERT INTO " + AbbreviationBeanHib.TABLE_NAME +
                    " (id," +
                    " abbreviation," +
                    " canonical_form)" +
                    " VALUES (?,?,?)");)
                    {
                    // Every row is deleted before the loop inserts the list's items. An empty list
                    // therefore leaves the table empty, and an entry whose ID appears twice in the
                    // list makes the second insert run with the same ID.
                    delstmt.executeUpdate();
                    for (TSSAbbreviation item : pAbbreviationList)
                        {
                        lstmt.setString (1, item.getID());
                        lstmt.setString (2, item.getAbbreviation());
                        lstmt.setString (3, item.getCanonicalForm());
                        lstmt.executeUpdate();
                        }
                    // There is only one commit, after the delete and all inserts. A failure part
                    // way through never reaches it, so the delete and the earlier inserts are not
                    // committed by this method.
                    conn.commit();
                    }
                }
            catch (SQLException err) { logRollbackAndThrow (conn, mLog, err); }
            }
        }

    /**
     * @return a List of TSSAbbreviation instances
     */
    public static List<TSSAbbreviation> findAll() throws Exception
        {
        // An empty table gives an empty list, not null. Rows come back in whatever order the
        // database returns, since the query has no ORDER BY.
        List<TSSAbbreviation> list = new LinkedList<>();
        try (Connection conn = BasinEntityBean.getConnection(); )
            {
            try (Statement stmt = conn.createStatement(); )
                {
                String sql =
                    "SELECT e.id, e.abbreviation, e.canonical_form" +
                    " FROM " + AbbreviationBeanHib.TABLE_NAME + " e";

                try (ResultSet rs = stmt.executeQuery (sql); )
                    {
                    while (rs.next())
                        { list.add (encodeItemElement (rs)); }
                    }
                catch (java.sql.SQLException err) { logAndThrow (mLog, err); }
                }
            }
        return list;
        }

    /**
     * @return a TSSAbbreviation instance
     */
    public static TSSAbbreviation getByID (String pID) throws Exception
        {
        // Returns null when no row matches. If more than one row had the ID, only the first one
        // returned is used.
        Guard.notNull (pID, "pID", "String");
        TSSAbbreviation item = null;
        try (Connection conn = BasinEntityBean.getConnection(); )
            {
            try (PreparedStatement stmt = conn.prepareStatement (
                "SELECT e.id, e.abbreviation, e.canonical_form"
                + " FROM " + AbbreviationBeanHib.TABLE_NAME + " e"
                + " WHERE e.id = ?"); )
                {
                stmt.setString (1, pID);
                try (ResultSet rs = stmt.executeQuery(); )
                    {
                    if (rs.next()) { item = encodeItemElement (rs); }
                    }
                catch (java.sql.SQLException err) { logAndThrow (mLog, err); }
                }
            }
        return item;
        }

    // Reads the columns by name, so any query passed here must select id, abbreviation and
    // canonical_form under exactly those labels. The values go into TSSAbbreviation's own setters,
    // not this entity's trimming setters.
    public static TSSAbbreviation encodeItemElement (ResultSet pItem)
        throws InvalidFieldException, SQLException
        {
        Guard.notNull (pItem, "pItem", "ResultSet");
        TSSAbbreviation item = new TSSAbbreviation();

        item.setID (pItem.getString ("id"));
        item.setAbbreviation (pItem.getString ("abbreviation"));
        item.setCanonicalForm (pItem.getString ("canonical_form"));

        return item;
        }
    }
