/*
 * Runs read-only JDBC queries against the provider country code table and turns each result row
 * into a TSSProviderCountryCode through the shared ProviderCountryCodeXMLEncoder. Each static
 * finder gets a connection from getConnection, runs one query, and appends the rows in result
 * order to a LinkedList. Try-with-resources closes the result set, the statement and the
 * connection. A SQLException is passed to logAndThrow.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSProviderCountryCode;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderCountryCodeBeanHib extends BasinEntityBean {
	
	private static Logger mLog = Logger.getLogger(ProviderCountryCodeBeanHib.class);
	
	
	public static final String TABLE_NAME = "pr_provider_country_code";
	
	/**
	 * Evaluates to "_ProviderCountryCodeBeanHib".
	 */
	public static final String ALIAS = "_"+ProviderCountryCodeBeanHib.class.getSimpleName();
	

	public static List<TSSProviderCountryCode> findAll() throws Exception {
		List<TSSProviderCountryCode> list = new LinkedList<TSSProviderCountryCode>();
		
		// Get a connection
		
		try (Connection connection = getConnection()) {
			
			try (Statement statement = connection.createStatement()) {
			
				// Query to run
				String query = "SELECT e.id, e.provider_id, e.country_id, e.code, e.description, e.creationdate, e.modificationdate FROM "+TABLE_NAME+" e";
				
				try (ResultSet rs = statement.executeQuery(query);) {

					while (rs.next()) {
						list.add(ProviderCountryCodeXMLEncoder.getInstance().encodeItemElement(rs));
					}
				}
			}
		} catch (SQLException e) {
			logAndThrow(mLog,e);
		}
		
		return list;
	}
	
	
	/**
	 * Returns the target provider's country codes for the country of the exchange that the source
	 * provider calls by the given code. Returns an empty list when nothing matches.
	 */
	public static List<TSSProviderCountryCode> find(String pFromProviderName, String pFromProviderExchangeCode, String pToProviderName) throws Exception {
		List<TSSProviderCountryCode> list = new LinkedList<TSSProviderCountryCode>();
		
		// Get a connection
		
		try (Connection connection = getConnection()) {
			
			String query = "SELECT e.id, e.provider_id, e.country_id, e.code, e.description, e.creationdate, e.modificationdate "
						   +"FROM "+TABLE_NAME+" e "
						   +"WHERE e.provider_id = ( "
						   					+"SELECT p.ID "
						   					+"FROM pr_provider p "
						   					+"WHERE p.name = ?) "
						   	+"AND e.country_id = (SELECT sme.country_id "
						   					+" FROM pr_provider_exchange_code pec, sm_exchange sme "
						   					+"WHERE pec.provider_id = ( "
						   								+"SELECT p.ID "
						   								+"FROM pr_provider p "
						   								+"WHERE p.name = ?) "
						   					+"AND pec.code = ? "
						   					+"AND sme.ID = pec.exchange_id)";
			
			
			try (PreparedStatement statement = connection.prepareStatement(query);) {
				// Placeholders follow the order in the SQL text, not the parameter order: the
				// target provider fills the first, then the source provider and its exchange code
				// fill the next two. Example: find("A", "X1", "B") binds "B", "A" and "X1", and
				// returns B's codes for the country of A's exchange X1.
				statement.setString(1, pToProviderName);
				statement.setString(2, pFromProviderName);
				statement.setString(3, pFromProviderExchangeCode);
			
				try (ResultSet rs = statement.executeQuery();) {

					while (rs.next()) {
						list.add(ProviderCountryCodeXMLEncoder.getInstance().encodeItemElement(rs));
					}
				}
			}
		} catch (SQLException e) {
			logAndThrow(mLog,e);
		}
		
		return list;
	}

	
}
