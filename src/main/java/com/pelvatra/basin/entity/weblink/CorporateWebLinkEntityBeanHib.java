/*
 * Holds one corporate web link row, with display text, URL and owning entity ID mapped to columns
 * on the getters, and offers static JDBC helpers for the ts_corp_weblink table. findAll reads
 * every row and encodes it through CorporateLinkXMLEncoder, insert writes one TSSCorpLink, and
 * clearCorpLinks deletes the links of one entity. Each helper opens its own connection from
 * BasinEntityBean; the two writes commit explicitly and pass SQL failures to logRollbackAndThrow.
 */
package com.pelvatra.basin.entity.weblink;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSCorpLink;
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

public class CorporateWebLinkEntityBeanHib extends BasinEntityBean
{
	private static Logger mLog = Logger.getLogger(CorporateWebLinkEntityBeanHib.class);

	/**
	 * Used by the SELECT, INSERT and DELETE below, so a table rename only touches this constant.
	 */
	public static final String TABLE_NAME = "ts_corp_weblink";

	protected String display;
	protected String url;
	protected String entityID;

	public CorporateWebLinkEntityBeanHib()
	{
		super();
	}

	public CorporateWebLinkEntityBeanHib(String pID)
	{
		super(pID);
	}

	@Column(name = "display")
	public String getDisplay()
	{
		return display;
	}

	public void setDisplay(String pDisplay)
	{
		this.display = pDisplay;
	}

	@Column(name = "url")
	public String getURL()
	{
		return url;
	}

	public void setURL(String pURL)
	{
		this.url = pURL;
	}

	@Column(name = "entity_id")
	public String getEntityID()
	{
		return entityID;
	}

	public void setEntityID(String pEntityId)
	{
		this.entityID = pEntityId;
	}

	/**
	 * Returns a possibly empty list of encoded links; rows without entity_id are left out, and SQL
	 * errors are passed to logAndThrow.
	 */
	public static List<TSSCorpLink> findAll() throws Exception
	{
		List<TSSCorpLink> linkList = new LinkedList<TSSCorpLink>();

		// The connection, statement and result set are closed in reverse order when the block
		// ends, including when an exception leaves it.
		try (Connection connection = BasinEntityBean.getConnection(); Statement statement = connection.createStatement();
				ResultSet rs = statement.executeQuery("SELECT e.id, e.display, e.url, e.entity_id FROM "
						+ TABLE_NAME + " e");)
		{
			while (rs.next())
			{
				// Rows are encoded by the shared encoder, which returns null for a row with no
				// entity_id. Such rows are skipped.
				TSSCorpLink link = CorporateLinkXMLEncoder.getInstance().encodeItemElement(rs);
				if (link != null)
				{
					linkList.add(link);
				}
			}
		}
		catch (SQLException sqlException)
		{
			BasinEntityBean.logAndThrow(mLog, sqlException);
		}
		return linkList;
	}

	/**
	 * Writes the link ID to id and the name and value to display and url, the reverse of the
	 * mapping the encoder uses when reading a row.
	 */
	public static void insert(TSSCorpLink pLink) throws Exception
	{
		Guard.notNull(pLink, "pLink", "TSSCorpLink");

		try (Connection connection = BasinEntityBean.getConnection())
		{
			try (PreparedStatement statement =
					connection
						.prepareStatement("INSERT INTO "
								+ TABLE_NAME
								+
								" (id, display, url, entity_id) VALUES (?,?,?,?)");)
			{
				statement.setString(1, pLink.getLinkID());
				statement.setString(2, pLink.getName());
				statement.setString(3, pLink.getValue());
				statement.setString(4, pLink.getEntityID());
				statement.executeUpdate();
				// The insert is committed here before the connection closes; on SQLException the
				// connection goes to logRollbackAndThrow instead.
				connection.commit();
			}
			catch (SQLException sqlException)
			{
				BasinEntityBean.logRollbackAndThrow(connection,mLog, sqlException);
			}
		}
	}

	/**
	 * Deletes every row for the given entity, and deleting zero rows is not an error; a null ID is
	 * rejected by Guard before any connection is opened.
	 */
	public static void clearCorpLinks(String pEntityID) throws Exception
	{
		Guard.notNull(pEntityID, "pEntityID", "String");

		try (Connection connection = BasinEntityBean.getConnection())
		{
			try (PreparedStatement pStatement = connection.prepareStatement("DELETE FROM "
		        + TABLE_NAME + " WHERE entity_id = ?");)
			{
				pStatement.setString(1, pEntityID);
				pStatement.executeUpdate();
				connection.commit();
			}
			catch (SQLException sqlException)
			{
				BasinEntityBean.logRollbackAndThrow(connection,mLog, sqlException);
			}
		}
	}

}
