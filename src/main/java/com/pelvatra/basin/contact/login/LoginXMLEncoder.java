/*
 * Turns login rows from a JDBC ResultSet into TSSLogin objects and gathers them under a
 * TSSLoginList attached to a cache command. createRoot makes the empty list, encodeItemElement
 * builds one login per row, addEncodedItem appends it, and createCommand sets the filled list on
 * the command. getInstance creates one shared encoder lazily. A row whose sequence number reads as
 * 0 gets a new number from the LoginSequenceSession bean.
 */
package com.pelvatra.basin.contact.login;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSLoginList;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.LoginSequenceSession;
import com.pelvatra.basin.validate.Guard;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class LoginXMLEncoder extends XMLEncoder<TSSLogin, LoginEntityBeanHib> {

	private static Logger mLog = Logger.getLogger(LoginXMLEncoder.class);

	/**
	 * Stays null until the first getInstance call, which creates the encoder that later calls
	 * reuse.
	 */
	private static LoginXMLEncoder sEncoder = null;

	public static final String ADMINISTRATOR_LOGIN_ID = "23f0418c0a16aed01f4add5294eb66f4";

	public static LoginXMLEncoder getInstance() {
		if (sEncoder == null) {
			sEncoder = new LoginXMLEncoder();
		}
		return sEncoder;
	}

	private LoginXMLEncoder() {
	}

	protected MarshalledObject createCommand(TSSCacheCommand pCommand,
			MarshalledObject root) {
		// The cast relies on root coming from createRoot, which always returns a TSSLoginList; any
		// other type throws ClassCastException.
		pCommand.setTSSLoginList((TSSLoginList) root);
		return pCommand;
	}

	protected MarshalledObject createRoot(CacheCommand pCommand) {
		return new TSSLoginList();
	}

	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
		((TSSLoginList) pRoot).addTSSLogin((TSSLogin) pItem);
	}

	public TSSLogin encodeItemElement(ResultSet pItem) throws SQLException,
			InvalidFieldException {
		Guard.notNull(pItem, "pItem", "ResultSet");
		TSSLogin curLogin = new TSSLogin();
		curLogin.setLoginID(pItem.getString("id"));
		curLogin.setUsername(pItem.getString("username"));
		curLogin.setPassword(pItem.getString("password"));
		curLogin.setPasswordTemporary(pItem.getBoolean("password_temporary_flag"));
		curLogin.setLoginSequence(pItem.getInt("sequence_number"));
		// getInt returns 0 for both a stored 0 and SQL NULL, so either case fetches a fresh number
		// from the session bean. The number is set only on the returned object, not written back
		// to the row.
		if (curLogin.getLoginSequence() == 0) {
			int loginSequence;
			try {
				loginSequence = EjbUtil.getInstance(LoginSequenceSession.class)
						.getNextLoginSequenceNumber();
			} catch (Exception e) {
				mLog.error(e.getMessage(), e);
				// Wrapping the failure in SQLException keeps within the method's declared throws,
				// so callers see a session failure as a database error.
				throw new SQLException(e);
			}
			curLogin.setLoginSequence(loginSequence);
		}
		return curLogin;
	}
}
