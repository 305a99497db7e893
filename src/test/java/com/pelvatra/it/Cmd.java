package com.pelvatra.it;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * TSSCacheCommand XML as the metadata, entity, contact and relationship services read it, sent by
 * the seeded administrator, with fresh ids so that tests don't meet each other's data.
 */
final class Cmd
{
	/** The administrator, the login (and contact) that db/schema.sql seeds. */
	static final String ADMIN = "23f03fe70a16aed0d7e210357164e401";
	/** The seeded public topic "Uncategorized". */
	static final String UNCATEGORIZED = "e2b65b79dc934474a6c7d67de46d3a4f";
	static final String CORPORATE_TYPE = "23f033c10a16aed032a69eb91443f178";
	static final String CONTACT_TYPE = "23fd62440a16aed07635d76562cc1210";
	static final String TOPIC_TYPE = "23f0345d0a16aed05feb8336d584ec16";
	static final String OTHER_RELATIONSHIP = "23f035570a16aed0b1a7e4bda92a6552";

	private Cmd() { }

	/** A new 32-hex id. */
	static String id()
	{
		return UUID.randomUUID().toString().replace("-", "");
	}

	/** How many rows of pTable have the id pId, in the program's database. */
	static int rows(final String pTable, final String pId) throws Exception
	{
		return Integer.parseInt(value("select count(*) from " + pTable + " where id = ?", pId));
	}

	/** The first column of the first row pSelect answers for its one parameter pParameter (null for no row), in the program's database (BASIN_DB, as bin/start.sh reads it). */
	static String value(final String pSelect, final String pParameter) throws Exception
	{
		final String myDb = "jdbc:postgresql://localhost/" + System.getenv().getOrDefault("BASIN_DB", "tsdata");
		try (Connection myConnection = DriverManager.getConnection(myDb, "tsdata", "tsdata");
				PreparedStatement myQuery = myConnection.prepareStatement(pSelect))
		{
			myQuery.setString(1, pParameter);
			try (ResultSet myRow = myQuery.executeQuery())
			{
				return myRow.next() ? myRow.getString(1) : null;
			}
		}
	}

	static String command(final String pChangeTarget, final String pBody)
	{
		return "<TSSCacheCommand ChangeTarget=\"" + pChangeTarget + "\"><login-iD>" + ADMIN + "</login-iD>" + pBody + "</TSSCacheCommand>";
	}

	static String entityTypes(final String... pIdsAndNames)
	{
		final StringBuilder myItems = new StringBuilder();
		for (int i = 0; i < pIdsAndNames.length; i += 2)
			myItems.append("<e:TSSEntityType>").append(pIdsAndNames[i + 1] == null ? "" : "<type-name>" + pIdsAndNames[i + 1] + "</type-name>")
					.append("<type-iD>").append(pIdsAndNames[i]).append("</type-iD></e:TSSEntityType>");
		return command("EntityType", "<e:TSSEntityTypeList xmlns:e=\"http://www.pelvatra.com/schema/entity\">" + myItems + "</e:TSSEntityTypeList>");
	}

	static String relationshipType(final String pId, final String pName)
	{
		return command("RelationshipType", "<r:TSSRelationshipTypeList xmlns:r=\"http://www.vendor.example/schema/relationship\"><r:TSSRelationshipType>"
				+ "<type-name>" + pName + "</type-name><type-iD>" + pId + "</type-iD></r:TSSRelationshipType></r:TSSRelationshipTypeList>");
	}

	/** A valid relationship (legal type) pParentType -pRelType-> pChildType. */
	static String legalType(final String pId, final String pParentType, final String pChildType, final String pRelType)
	{
		return command("LegalType", "<e:TSSLegalTypeList xmlns:e=\"http://www.pelvatra.com/schema/entity\"><e:TSSLegalType>"
				+ "<parent-entity-type-iD>" + pParentType + "</parent-entity-type-iD><child-entity-type-iD>" + pChildType + "</child-entity-type-iD>"
				+ "<legal-type-iD>" + pId + "</legal-type-iD><relationship-type-iD>" + pRelType + "</relationship-type-iD>"
				+ "<recip-relationship-type-iD>" + pRelType + "</recip-relationship-type-iD></e:TSSLegalType></e:TSSLegalTypeList>");
	}

	/** The TSSEntityList of one entity (contacts need the same name and shortname). */
	static String entityList(final String pId, final String pType, final String pName)
	{
		return "<e:TSSEntityList xmlns:e=\"http://www.pelvatra.com/schema/entity\"><e:TSSEntity><entity-iD>" + pId + "</entity-iD>"
				+ "<entity-type-iD>" + pType + "</entity-type-iD><name>" + pName + "</name><shortname>" + pName + "</shortname>"
				+ "</e:TSSEntity></e:TSSEntityList>";
	}

	static String entity(final String pId, final String pType, final String pName)
	{
		return command("Entity", entityList(pId, pType, pName));
	}

	static String relationship(final String pId, final String pParent, final String pChild, final String pRelType, final String pLegalType)
	{
		return command("Relationship", "<r:TSSRelationshipList xmlns:r=\"http://www.pelvatra.com/schema/relationship\"><r:TSSRelationship>"
				+ "<relationship-iD>" + pId + "</relationship-iD><parent-entity-iD>" + pParent + "</parent-entity-iD>"
				+ "<child-entity-iD>" + pChild + "</child-entity-iD><type-iD>" + pRelType + "</type-iD>"
				+ "<valid-relationship-iD>" + pLegalType + "</valid-relationship-iD></r:TSSRelationship></r:TSSRelationshipList>");
	}

	/** The texts of every element of that local name in an answer (none for no answer). */
	static List<String> texts(final String pXml, final String pLocalName) throws Exception
	{
		final List<String> myTexts = new ArrayList<>();
		if (pXml == null)
			return myTexts;
		final Document myDocument = Soap.parse(pXml);
		final NodeList myNodes = myDocument.getElementsByTagNameNS("*", pLocalName);
		for (int i = 0; i < myNodes.getLength(); i++)
			myTexts.add(myNodes.item(i).getTextContent());
		return myTexts;
	}
}
