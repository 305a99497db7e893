/*
 * Reads and writes rows of the ts_relationship table through plain JDBC, on connections from the
 * inherited getConnection. Deletes and inserts call commit after a successful update and pass the
 * connection to logRollbackAndThrow on SQL failure. Reads either turn rows into relationship
 * objects through the relationship encoder or return raw parent IDs. Each method opens and closes
 * its own connection with try-with-resources, so calls share no state except the logger.
 */
package com.pelvatra.basin.relationship;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSRelationship;
import com.pelvatra.basin.validate.Guard;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class RelationshipEntityBeanHib extends BasinEntityBean {

    static private Logger mLog = Logger.getLogger(RelationshipEntityBeanHib.class);

    /**
     * Used to build the delete, insert and findAll statements; getListOfSameTeams names its tables
     * directly in its SQL.
     */
    public static final String TABLE_NAME = "ts_relationship";

    /**
     * Deletes by the relationship's ID alone; the other fields of pRel play no part.
     */
    public static void deleteRelationship(TSSRelationship pRel) throws Exception {
        Guard.notNull(pRel, "pRel", "TSSRelationship");
        deleteRelationship(pRel.getRelationshipID());
    }

    public static void deleteRelationship(String pID) throws Exception {
        Guard.notNull(pID, "pID", "String");

        // The connection is closed when this block ends, whether the commit path or the rollback
        // path ran.
        try (Connection connection = getConnection()) {
            try (PreparedStatement pStatement = connection.prepareStatement("DELETE FROM " + TABLE_NAME + " WHERE id = ?")) {
                pStatement.setString(1, pID);
                // An ID with no matching row updates zero rows; that count is not checked, and the
                // commit still runs.
                pStatement.executeUpdate();

                connection.commit();
            } catch (SQLException sqlException) {
                // Only SQLException takes the rollback path. Any other exception leaves the block
                // with the connection still closed by try-with-resources.
                logRollbackAndThrow(connection, mLog, sqlException);
            }
        }
    }

    public static void createRelationship(TSSRelationship pTSSRelationship) throws Exception {
        Guard.notNull(pTSSRelationship, "pTSSRelationship", "TSSRelationship");

        try (Connection connection = getConnection()) {
            // The column order here fixes the parameter indexes below: id is 1, child 2, type 3,
            // parent 4 and valid relationship 5.
            try (PreparedStatement pStatement = connection.prepareStatement("INSERT INTO " + TABLE_NAME +
                             " (id, child_entity_id, relationship_type_id, parent_entity_id, valid_relationship_id)" +
                             " VALUES (?,?,?,?,?)")) {

                pStatement.setString(1,pTSSRelationship.getRelationshipID());
                pStatement.setString(2,pTSSRelationship.getChildEntityID());
                pStatement.setString(3,pTSSRelationship.getTypeID());
                pStatement.setString(4,pTSSRelationship.getParentEntityID());
                pStatement.setString(5,pTSSRelationship.getValidRelationshipID());

                pStatement.executeUpdate();
                // Commit runs only after executeUpdate succeeds, so a failed insert goes to the
                // rollback path instead.
                connection.commit();
            } catch (SQLException sqlException) {
                logRollbackAndThrow(connection, mLog, sqlException);
            }
        }
    }

    public static List<TSSRelationship> findAll() throws Exception {
        List<TSSRelationship> list = new LinkedList<TSSRelationship>();

        // The connection, statement and result set are closed in reverse order when the block
        // ends.
        try (Connection connection = getConnection();
             Statement stmt = connection.createStatement();
             // Fire the query
             ResultSet rs = stmt.executeQuery("SELECT e.id, e.child_entity_id, e.relationship_type_id, e.parent_entity_id, e.valid_relationship_id FROM " + TABLE_NAME + " e")) {

            // Marshall the items in the result set
            RelationshipXMLEncoder encoder = RelationshipXMLEncoder.getInstance();
            // Each row becomes one relationship object. An empty table gives an empty list, not
            // null.
            while (rs.next())
                list.add(encoder.encodeItemElement(rs, true));

        } catch (SQLException sqlException) {
            // A read failure goes through logAndThrow, with no rollback because nothing was
            // written.
            logAndThrow(mLog, sqlException);
        }

        return list;
    }

    @SuppressWarnings("DuplicateStringLiteralInspection")
    public static List<String> getListOfSameTeams(String pUserID1, String pUserID2) throws SQLException {
        List<String> list = new LinkedList<String>();
        try (Connection connection = getConnection();
             PreparedStatement stmt = connection.prepareStatement("SELECT DISTINCT tr.parent_entity_id " +
                        "FROM ts_relationship tr " +
                        "WHERE tr.parent_entity_id IN (SELECT A.parent_entity_id " +
                        "from public.ts_relationship A, " +
                        "public.ts_relationship_type rtype WHERE A.relationship_type_id = rtype.id and rtype.name = 'is in team' AND A.child_entity_id = ?) " +
                        "AND tr.parent_entity_id IN (SELECT B.parent_entity_id " +
                        "FROM public.ts_relationship B, " +
                        "public.ts_relationship_type rtype WHERE B.relationship_type_id = rtype.id and rtype.name = 'is in team' AND B.child_entity_id = ?)"
                )) {

            // Parameter 1 binds the first subquery and parameter 2 the second. The two subqueries
            // are identical, so swapping the users gives the same result.
            stmt.setString(1, pUserID1);
            stmt.setString(2, pUserID2);

            try (ResultSet rs = stmt.executeQuery()) {
                while (rs.next()) {
                    list.add(rs.getString(1));
                }
            } catch (SQLException sqlException) {
                // This inner catch covers running the query and reading its rows. The outer catch
                // covers getting the connection, preparing the statement and closing resources.
                logAndThrow(mLog, sqlException);
            }
        } catch (SQLException sqlException) {
            logAndThrow(mLog, sqlException);
        }
        return list;
    }
}
