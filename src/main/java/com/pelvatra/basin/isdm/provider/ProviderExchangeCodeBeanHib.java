/*
 * Runs read-only JDBC queries against the provider exchange code table and converts each row with
 * the shared ProviderExchangeCodeXMLEncoder. findAll returns every row. find translates one
 * provider's exchange code into the other provider's single exchange code row.
 * findExchangeFromCountry returns the target provider's codes for every exchange in a country
 * named by the source provider's country code. Each method opens its own connection, closes all
 * resources through try-with-resources, and passes any SQLException to logAndThrow.
 */
package com.pelvatra.basin.isdm.provider;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.encoding.TSSProviderExchangeCode;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class ProviderExchangeCodeBeanHib extends BasinEntityBean {
	
	private static Logger mLog = Logger.getLogger(ProviderExchangeCodeBeanHib.class);
	
	
	public static final String TABLE_NAME = "pr_provider_exchange_code";
	
	/**
	 * Evaluates to "_ProviderExchangeCodeBeanHib".
	 */
	public static final String ALIAS = "_"+ProviderExchangeCodeBeanHib.class.getSimpleName();
	

	public static List<TSSProviderExchangeCode> findAll() throws Exception {
		List<TSSProviderExchangeCode> list = new LinkedList<TSSProviderExchangeCode>();
		
		// Get a connection
		
		try (Connection connection = getConnection()) {
			
			try (Statement statement = connection.createStatement()) {
			
				// Query to run
				String query = "SELECT e.id, e.provider_id, e.exchange_id, e.code, e.description, e.creationdate, e.modificationdate FROM "+TABLE_NAME+" e";
				
				try (ResultSet rs = statement.executeQuery(query);) {

					while (rs.next()) {
						list.add(ProviderExchangeCodeXMLEncoder.getInstance().encodeItemElement(rs));
					}
				}
			}
		} catch (SQLException e) {
			logAndThrow(mLog,e);
		}
		
		return list;
	}
	
	
	/**
	 * Returns null, rather than throwing, when no row matches.
	 */
	public static TSSProviderExchangeCode find(String pFromProviderName, String pFromProviderExchangeCode, String pToProviderName) throws Exception {
		TSSProviderExchangeCode rtn = null;
		
		// Get a connection
		
		try (Connection connection = getConnection()) {
			
			String query = "SELECT e.id, e.provider_id, e.exchange_id, e.code, e.description, e.creationdate, e.modificationdate "
						   +"FROM "+TABLE_NAME+" e "
						   +"WHERE e.provider_id = ( "
						   					+"SELECT p.ID "
						   					+"FROM pr_provider p "
						   					+"WHERE p.name = ?) "
						   					+" AND e.exchange_id = (SELECT pec2.exchange_id "
						   					+ "FROM pr_provider_exchange_code pec2 "
						   					+ "WHERE pec2.provider_id = (SELECT p.ID FROM pr_provider p WHERE p.name = ?) AND pec2.code = ?)";
			
			try (PreparedStatement statement = connection.prepareStatement(query);) {
				// The target provider binds first because its placeholder comes first in the SQL.
				// Example: find("A", "X1", "B") binds "B", "A" and "X1", and selects B's row for
				// the exchange that A calls X1.
				statement.setString(1, pToProviderName);
				statement.setString(2, pFromProviderName);
				statement.setString(3, pFromProviderExchangeCode);
			
				try (ResultSet rs = statement.executeQuery();) {

					// Only the first row is converted, and any later rows are left unread.
					if (rs.next()) {
						rtn = ProviderExchangeCodeXMLEncoder.getInstance().encodeItemElement(rs);
					}
				}
			}
		} catch (SQLException e) {
			logAndThrow(mLog,e);
		}
		
		return rtn;
	}

	
	
	public static List<TSSProviderExchangeCode> findExchangeFromCountry(String pFromProviderName, String pFromProviderCountryCode, String pToProviderName) throws Exception {
		List<TSSProviderExchangeCode> list = new LinkedList<TSSProviderExchangeCode>();
		
		// Get a connection
		
		try (Connection connection = getConnection()) {
			
			// IN, not =, lets one country match several exchanges, so the result can hold one row
			// for each of the target provider's exchanges in that country.
			String query = "SELECT e.id, e.provider_id, e.exchange_id, e.code, e.description, e.creationdate, e.modificationdate "
						   +"FROM "+TABLE_NAME+" e "
						   +"WHERE e.provider_id = ( "
						   					+"SELECT p.ID "
						   					+"FROM pr_provider p "
						   					+"WHERE p.name = ?) "
						   					+"AND e.exchange_id IN (SELECT se.ID "
						   								+"FROM sm_exchange se "
						   								+"WHERE se.country_id = (SELECT pcc.country_id "
						   														+"FROM pr_provider_country_code pcc "
						   														+"WHERE pcc.provider_id = (SELECT p.ID FROM pr_provider p WHERE name = ?) AND pcc.code = ?))";
			
			try (PreparedStatement statement = connection.prepareStatement(query);) {
				// Same binding order as in find: the target provider first, then the source
				// provider and its country code.
				statement.setString(1, pToProviderName);
				statement.setString(2, pFromProviderName);
				statement.setString(3, pFromProviderCountryCode);
			
				try (ResultSet rs = statement.executeQuery();) {

					while (rs.next()) {
						list.add(ProviderExchangeCodeXMLEncoder.getInstance().encodeItemElement(rs));
					}
				}
			}
		} catch (SQLException e) {
			logAndThrow(mLog,e);
		}
		
		// Empty when the country code or a provider name matches nothing.
		return list;
	}
	
}
