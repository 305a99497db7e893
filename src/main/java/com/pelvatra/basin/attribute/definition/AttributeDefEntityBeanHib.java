/*
 * Maps rows of the ts_attrdef table as a JPA entity and offers static JDBC helpers to insert and
 * list attribute definitions. The annotated getters bind each property to a column. insert
 * validates a definition, writes only its id, name and default value, and commits. On an
 * SQLException it hands the connection to the base class helper. findAll reads the same three
 * columns and turns each row into a TSSAttributeDefinition through the shared XML encoder.
 */
package com.pelvatra.basin.attribute.definition;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSAttributeDefinition;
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

@SuppressWarnings("serial")
@Entity
@Table (name=AttributeDefEntityBeanHib.TABLE_NAME)
public class AttributeDefEntityBeanHib extends BasinEntityBean
{
	private static Logger mLog = Logger.getLogger(AttributeDefEntityBeanHib.class);
	
	public static final String TABLE_NAME = "ts_attrdef";
	// Built from the simple class name, giving "_AttributeDefEntityBeanHib".
	public static final String ALIAS = "_" + AttributeDefEntityBeanHib.class.getSimpleName();
	
	// Persistent state; each field is exposed through a getter annotated with its column name.
	protected String name;
	protected String objectClass;
	protected String subClass;
	protected String dataType;
	protected String rule;
	protected String defaultVal;
	protected boolean isDeleted;

	// no-param constructor required by Hibernate

	public AttributeDefEntityBeanHib() {}

	public AttributeDefEntityBeanHib(String pId)
	{
		super(pId);
	}
	
	@Column(name="name")
	public String getName() {
		return name;
	}
	
	public void setName(String pName) {
		this.name = pName;
	}
	
	@Column(name="class")
	public String getObjectClass() {
		return objectClass;
	}
	
	public void setObjectClass(String pObjectClass) {
		this.objectClass = pObjectClass;
	}
	
	@Column(name="subclass")
	public String getSubClass() {
		return subClass;
	}
	
	public void setSubClass(String pSubClass) {
		this.subClass = pSubClass;
	}
	
	@Column(name="datatype")
	public String getDataType() {
		return dataType;
	}
	
	public void setDataType(String pDataType) {
		this.dataType = pDataType;
	}

	@Column(name="rule")
	public String getRule() {
		return rule;
	}
	
	public void setRule(String pRule) {
		this.rule = pRule;
	}
	
	@Column(name="default_val")
	public String getDefaultVal() {
		return defaultVal;
	}
	
	public void setDefaultVal(String pDefaultVal) {
		this.defaultVal = pDefaultVal;
	}

	// Because the getter carries the Is prefix, the mapped property is named isDeleted and is
	// stored in the deleted column.
	@Column(name="deleted")
	public boolean getIsDeleted() {
		return isDeleted;
	}
	
	public void setIsDeleted(boolean pIsDeleted) {
		this.isDeleted = pIsDeleted;
	}
	
	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	// CRUD methods
	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	public static void insert(TSSAttributeDefinition pAttributeDef) 
	throws Exception
	{
		// Null is rejected first, because validate dereferences the definition.
		Guard.notNull(pAttributeDef, "pAttributeDef", "TSSAttributeDefinition");
		validate(pAttributeDef);

		try (Connection conn = getConnection())
		{
			// Only id, name and default_val are written; class, subclass, datatype, rule and
			// deleted are not set by this insert.
			try (PreparedStatement stmt = conn.prepareStatement("INSERT INTO ts_attrdef (id, name, default_val) VALUES (?,?,?)");)
			{
				stmt.setString(1, pAttributeDef.getAttributeDefinitionID());
				stmt.setString(2, pAttributeDef.getName());
				stmt.setString(3, pAttributeDef.getDefault());
	
				stmt.executeUpdate();		
				// Commits explicitly after the single update; a failed update or commit goes to
				// logRollbackAndThrow together with the open connection.
				conn.commit();
			}
			catch(SQLException sqlEx)
			{
				logRollbackAndThrow(conn, mLog, sqlEx);
			}
		}
	}
	
	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	// Read methods
	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	@SuppressWarnings("resource")
    public static List<TSSAttributeDefinition> findAll() throws Exception
    {
        List<TSSAttributeDefinition> list = new LinkedList<TSSAttributeDefinition>();
        
        try (Connection conn = getConnection())
        {
            try (Statement stmt = conn.createStatement())
            {
                // Each row becomes a definition through the encoder, which reads these same three
                // columns by label; the list keeps the order in which rows are returned.
                try (ResultSet rs = stmt.executeQuery("SELECT id, name, default_val FROM ts_attrdef"))
                {
                    while (rs.next()) {
                        list.add(AttributeDefXMLEncoder.getInstance().encodeItemElement(rs));
                    }            
                }
                catch(SQLException sqlEx)
                {
                    // Only SQL errors raised while running or reading the query reach this
                    // handler; failures opening the connection or statement propagate as thrown.
                    logAndThrow(mLog, sqlEx);
                }
            }
        }
        // An empty table gives an empty list, not null.
        return list;
    }
	
	// ''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''''
	private static void validate(TSSAttributeDefinition pElement)
	throws InvalidFieldException
	{
		// These are the same ID and name checks as in the encoder's copyMarshalledObjectToRecord,
		// and they run before any connection is opened.
		Guard.checkID(pElement.getAttributeDefinitionID(), "AttributeDefinitionID", "TSSAttributeDefinition");
		Guard.checkString(pElement.getName(), "Name", "TSSAttributeDefinition", 256, false, false);
	}
}
