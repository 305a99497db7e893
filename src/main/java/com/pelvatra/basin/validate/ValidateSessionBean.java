/*
 * Exposes command validation as a SOAP web service and remote bean, passing each command to the
 * ValidationManager singleton and returning the same object. It also offers helpers that remove
 * characters outside the XML 1.0 character set from a string.
 */
package com.pelvatra.basin.validate;

import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.interfaces.ValidateSession;

import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

import org.jboss.ws.api.annotation.WebContext;

@WebService(name = ValidateSessionBean.WS_NAME,
targetNamespace = "http://www.pelvatra.com/svc/" + ValidateSessionBean.WS_NAME,
serviceName = ValidateSessionBean.WS_NAME)
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT,
use = SOAPBinding.Use.LITERAL,
parameterStyle = SOAPBinding.ParameterStyle.WRAPPED)
@WebContext(contextRoot = "/svc", urlPattern = "/" + ValidateSessionBean.WS_NAME)
@Stateless(name="ts/ValidateSession")
@TransactionAttribute ( TransactionAttributeType.NOT_SUPPORTED )
@Remote ( ValidateSession.class )
public class ValidateSessionBean implements ValidateSession
{

	public static final String WS_NAME = "ValidateSession";

	@WebMethod
	public TSSCacheCommand validate (TSSCacheCommand pComm) throws Exception
	{
		// The command is validated in place and the same object is returned, so any changes made
		// by the manager reach the caller.
		ValidationManager.getInstance ().validate (pComm);
		return pComm;
	}

	public String validateStringForXML (String pString)
	{
		StringBuffer sb = new StringBuffer ();
		for (int i = 0; i < pString.length (); i++) {
			char c = pString.charAt (i);
			if (Character.isHighSurrogate (c) && i + 1 < pString.length () && Character.isLowSurrogate (pString.charAt (i + 1))) {
				sb.append (c).append (pString.charAt (++i));
			} else if (isLegalCharacter (c)) {
				sb.append (c);
			}
		}
		return sb.toString ();
	}

	public boolean isLegalCharacter (char pChar)
	{
		// Accepted values are tab, LF, CR, 0x20–0xD7FF and 0xE000–0xFFFD, so 0xFFFE and 0xFFFF
		// fall to the final false.
		if (pChar == '\t' || pChar == '\n' || pChar == '\r') {
			return true;
		} else if (pChar < 32) {
			return false;
		} else if (pChar <= 0xD7FF) {
			return true;
		} else if (pChar < '\uE000') {
			return false;
		} else if (pChar <= '\uFFFD') {
			return true;
		} else {
			return false;
		}
	}

}
