/*
 * Maps rows of ts_entity_alias (id, name, entity_id) and offers static JDBC operations on that
 * table: prefix search by name, full listing, deleting every alias of one entity, and insert. The
 * read methods turn each row into a TSSAlias through EntityAliasXMLEncoder. The write methods
 * commit on the connection they open and pass SQL failures with that connection to
 * logRollbackAndThrow. Each connection and statement is closed by try-with-resources.
 */
package com.pelvatra.basin.entity.alias;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSAlias;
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

import org.apache.log4j.Logger;

public class EntityAliasEntityBeanHib extends BasinEntityBean {

	private static Logger mLog = Logger.getLogger(EntityAliasEntityBeanHib.class);
	public static final String TABLE_NAME = "ts_entity_alias";

    protected String name;
    protected String entityID;
    
	public EntityAliasEntityBeanHib() {
		super();
	}

	public EntityAliasEntityBeanHib(String id) {
		super(id);
	}

	/**
	 * Column mappings for the alias name and the owning entity's id.
	 */
	@Column(name="name")
	public String getName() {
		return name;
	}
	
	public void setName (String pName) {
		name = pName;
	}
	
	@Column(name="entity_id")
	public String getEntityID() {
		return entityID;
	}
	
	public void setEntityID (String id) {
		entityID = id;
	}
	
	/**
	 * Matches names that begin with the argument: "Ac" becomes the pattern "Ac%", matching "Acme"
	 * and "Acorn". An empty string matches every row. Any % or _ in the argument still acts as a
	 * LIKE wildcard. Null is rejected before a connection is opened.
	 */
	public static List<TSSAlias> findAliasThatStartsWithName (String pStartsWithName) throws Exception {
		Guard.notNull(pStartsWithName, "pStartsWithName", "String");
		List<TSSAlias> list = new LinkedList<TSSAlias>();
        StringBuilder query = new StringBuilder("SELECT e.id, e.name, e.entity_id FROM ts_entity_alias e");
    	query.append(" WHERE e.name like ?");
        try (Connection connection = getConnection();
        	 PreparedStatement statement = connection.prepareStatement(query.toString())) {
        	// The pattern is bound as a parameter, not concatenated into the SQL.
        	statement.setString(1, pStartsWithName + "%");
        	try (ResultSet rs = statement.executeQuery()) {
        		while (rs.next()) {
        			list.add(EntityAliasXMLEncoder.getInstance().encodeItemElement(rs));
                }
        	}catch (SQLException sqle) {
                // SQL errors raised while running the query or reading rows are logged and
                // rethrown.
                logAndThrow (mLog, sqle);
            }
        }
        return list;
	}

	/**
	 * No filter: every alias row is returned, and an empty table gives an empty list.
	 */
	public static List<TSSAlias> findAll () throws Exception {
		List<TSSAlias> list = new LinkedList<TSSAlias>();
        StringBuilder query = new StringBuilder("SELECT e.id, e.name, e.entity_id FROM ts_entity_alias e");
        try (Connection connection = getConnection();
        		Statement statement = connection.createStatement()) {
        	try (ResultSet rs = statement.executeQuery(query.toString())) {
        		while (rs.next()) {
        			list.add(EntityAliasXMLEncoder.getInstance().encodeItemElement(rs));
                }
        	}catch (SQLException sqle) {
                logAndThrow (mLog, sqle);
            }
        }
        return list;		
	}
	
	/**
	 * Deletes all aliases whose entity_id equals pID. Matching no rows is not an error. The
	 * explicit commit makes the delete take effect.
	 */
	public static void clearAliases (String pID) throws Exception {
		Guard.notNull(pID, "pID", "String");
        try (Connection connection = getConnection()) {
        	try (PreparedStatement pStatement = connection.prepareStatement("DELETE FROM " + TABLE_NAME + " WHERE entity_id = ?")) {
        		pStatement.setString(1, pID);
        		pStatement.executeUpdate();
        		connection.commit();
        	}catch (SQLException sqle) {
        		logRollbackAndThrow (connection, mLog, sqle);
        	}
        }
	}
	
	/**
	 * Validation runs before a connection is opened, so an invalid alias never reaches the
	 * database. The alias id is inserted as given.
	 */
	public static void insert (TSSAlias pAlias) throws Exception 
	{
		Guard.notNull(pAlias, "pAlias", "TSSAlias");
		validate(pAlias);
		try (Connection connection = getConnection()) {
			try (PreparedStatement statement = connection.prepareStatement("INSERT INTO " + EntityAliasEntityBeanHib.TABLE_NAME + " (id, name, entity_id) VALUES (?,?,?)")) {
				statement.setString(1, pAlias.getAliasID());
				statement.setString(2, pAlias.getAliasName());
				statement.setString(3, pAlias.getEntityID());
				statement.executeUpdate();
				connection.commit();
			} catch (SQLException e) {
				logRollbackAndThrow (connection, mLog, e);
			}
		}
	}
	
    /**
     * The alias name must pass checkString with a limit of 128, and the entity id must pass
     * checkID.
     */
    private static void validate (TSSAlias pElement) throws InvalidFieldException {
        Guard.checkString(pElement.getAliasName(), "AliasName", "TSSAlias", 
        		128, false, false);
        Guard.checkID(pElement.getEntityID(), "EntityID", "TSSAlias");
    }

}
