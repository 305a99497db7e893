/*
 * Runs create, read, update, delete and replace-all for abbreviation records by wrapping each
 * operation in an IAttempt object and handing it to the AttemptSession obtained from EjbUtil. The
 * attempts' performAttempt methods call the static AbbreviationBeanHib database methods. Write
 * attempts are inner classes that read this object's abbreviation or list field, so the
 * constructor used decides which writes can work. Read attempts are static nested classes that
 * keep their own input and result, which the public static finders read back after runAttempt
 * returns.
 */
package com.pelvatra.basin.categorization;

import com.pelvatra.basin.encoding.TSSAbbreviation;
import com.pelvatra.basin.interfaces.AttemptSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.IAttempt;

import java.util.List;

import org.apache.log4j.Logger;

public class AbbreviationAttempt
    {
    // ---
    //   MEMBER VARIABLES
    // -----------------------------------------------------------------------
    private Logger mLog = Logger.getLogger (AbbreviationAttempt.class);
    private TSSAbbreviation mAbbreviation;
    /**
     * Only one of the two fields is set per instance: the single-item constructor leaves this list
     * null, and the list constructor leaves mAbbreviation null. So create, update and delete need
     * the first constructor and replaceAll needs the second, or the bean method receives null.
     */
    private List<TSSAbbreviation> mAbbreviationList = null;

    // ---
    //   CONSTRUCTORS
    // -----------------------------------------------------------------------
    public AbbreviationAttempt (TSSAbbreviation pAbbreviation)
        { mAbbreviation = pAbbreviation; }

    public AbbreviationAttempt (List<TSSAbbreviation> pAbbreviationList)
        { mAbbreviationList = pAbbreviationList; }

    // ---
    //   INTERNAL METHODS
    // -----------------------------------------------------------------------
    private static List<TSSAbbreviation> findAllInternal() throws Exception
        { return AbbreviationBeanHib.findAll(); }

    private static TSSAbbreviation findInternal (String pID) throws Exception
        { return AbbreviationBeanHib.getByID (pID); }

    // ---
    //   MEMBER METHODS
    // -----------------------------------------------------------------------
    public void create() throws Exception
        {
        CreateAttempt attempt = new CreateAttempt();
        EjbUtil.getInstance (AttemptSession.class).runAttempt (attempt);
        }

    /**
     * A null or empty ID skips the session call and returns null; for example find("") returns
     * null without touching the database. Otherwise the result is null when no row has that ID.
     */
    public static TSSAbbreviation find (String pID) throws Exception
        {
        TSSAbbreviation rv = null;
        if (pID != null && pID.length() >= 1)
            {
            FindAttempt attempt = new FindAttempt (pID);
            EjbUtil.getInstance (AttemptSession.class).runAttempt (attempt);

            rv = attempt.getAbbreviation();
            }
        return (rv);
        }

    public static List<TSSAbbreviation> findAll() throws Exception
        {
        // The list is read from the attempt after runAttempt returns, since performAttempt stores
        // it on the attempt rather than returning it.
        FindAllAttempt attempt = new FindAllAttempt();
        EjbUtil.getInstance (AttemptSession.class).runAttempt (attempt);
        return attempt.getAbbreviations();
        }

    public void update() throws Exception
        {
        UpdateAttempt attempt = new UpdateAttempt();
        EjbUtil.getInstance (AttemptSession.class).runAttempt (attempt);
        }

    public void replaceAll() throws Exception
        {
        ReplaceAllAttempt attempt = new ReplaceAllAttempt();
        EjbUtil.getInstance (AttemptSession.class).runAttempt (attempt);
        }

    public void delete() throws Exception
        {
        DeleteAttempt attempt = new DeleteAttempt();
        EjbUtil.getInstance (AttemptSession.class).runAttempt (attempt);
        }

    // ---
    //   ATTEMPT CLASSES
    // -----------------------------------------------------------------------
    class CreateAttempt implements IAttempt
        {
        private static final long serialVersionUID = 1L;

        /**
         * Being an inner class, this reads the enclosing instance's mAbbreviation at the moment
         * the session runs it.
         */
        public void performAttempt() throws Exception
            { AbbreviationBeanHib.insert (mAbbreviation); }

        public boolean isReplicated()
            { return false; }
        }

    /**
     * Static, so it carries its own ID and result rather than relying on an enclosing instance;
     * that lets the static find method use it.
     */
    static class FindAttempt implements IAttempt
        {
        public static final long serialVersionUID = 1L;
        private String mID;
        private TSSAbbreviation mAbbreviation;

        public FindAttempt (String pID)
            { mID = pID; }

        /**
         * Stores the lookup result on the attempt; getAbbreviation returns null until
         * performAttempt has run.
         */
        public void performAttempt() throws Exception
            { mAbbreviation = findInternal (mID); }

        public boolean isReplicated()
            { return false; }

        public TSSAbbreviation getAbbreviation()
            { return mAbbreviation; }
        }

    static class FindAllAttempt implements IAttempt
        {
        public static final long serialVersionUID = 1L;

        private List<TSSAbbreviation> mList;

        public void performAttempt() throws Exception
            { mList = findAllInternal(); }

        public boolean isReplicated()
            { return false; }

        public List<TSSAbbreviation> getAbbreviations()
            { return mList; }
        }

    class UpdateAttempt implements IAttempt
        {
        private static final long serialVersionUID = 1L;

        public void performAttempt() throws Exception
            { AbbreviationBeanHib.update (mAbbreviation); }

        public boolean isReplicated()
            { return false; }
        }

    class DeleteAttempt implements IAttempt
        {
        private static final long serialVersionUID = 1L;

        public void performAttempt() throws Exception
            { AbbreviationBeanHib.delete (mAbbreviation); }

        public boolean isReplicated()
            { return false; }
        }

    class ReplaceAllAttempt implements IAttempt
        {
        private static final long serialVersionUID = 1L;

        /**
         * Hands the whole enclosing list to the bean, which deletes every row and inserts the
         * list's items in one transaction.
         */
        public void performAttempt() throws Exception
            { AbbreviationBeanHib.replaceAll (mAbbreviationList); }

        public boolean isReplicated()
            { return false; }
        }
    }
