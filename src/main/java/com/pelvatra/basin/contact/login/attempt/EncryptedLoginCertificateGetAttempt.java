/*
 * Builds an encrypted certificate for a user in the login cache. An XML settings document holding
 * the user's SqlCEPassword is encrypted with AES in CBC mode. Both the key and the IV are derived
 * from the supplied hashed password. The certificate is a hash of the ciphertext followed by the
 * ciphertext in upper-case hex. getResult returns null until performAttempt succeeds, and a
 * missing, empty or uncached username raises BasinException.
 */
package com.pelvatra.basin.contact.login.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.contact.login.LoginEntityBeanHib;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.interfaces.IAttempt;
import com.pelvatra.connector.filetransfer.FileTransferClient;

import java.io.StringWriter;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public class EncryptedLoginCertificateGetAttempt implements IAttempt {

	/**
	 * Upper-case hex digits, indexed by nibble value 0 to 15.
	 */
	private static final String map = "0123456789ABCDEF";
	private String certificate;
	private String username;
	private String mHashedPassword;

	public EncryptedLoginCertificateGetAttempt(String username, 
			String pHashedPassword) {
		this.username = username;
		mHashedPassword = pHashedPassword;
	}

	@Override
	public void performAttempt() throws Exception {

		if (username != null && !username.equals("")) {
			TSSLogin cachedUser = CacheUtils.getLoginCache()
					.getLoginByUsername(username);
			if (cachedUser == null)
				throw new BasinException("No user with username " + username);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.newDocument();
			// The nesting built here is settings, then an element named
			// pelvatra.backbone.EncryptedLogin, then one setting element with name SqlCEPassword.
			// Its text is the password looked up by the cached user's login ID.
			Element root = doc.createElement("settings");
			Element className = doc
					.createElement("pelvatra.backbone.EncryptedLogin");
			Element sqlCESetting = doc.createElement("setting");
			doc.appendChild(root);
			sqlCESetting.setAttribute("name", "SqlCEPassword");
			Text password = doc.createTextNode(LoginEntityBeanHib
					.findSQLCEPasswordByID(cachedUser.getLoginID()));
			sqlCESetting.appendChild(password);
			root.appendChild(className);
			className.appendChild(sqlCESetting);

			String xml = docToString(doc);

			MessageDigest digest = MessageDigest.getInstance("MD5");
			// An MD5 digest is always 16 bytes, so the copy uses the whole digest as the 16-byte
			// IV that AES in CBC mode needs. The same hashed password therefore always yields the
			// same IV. getBytes uses the platform default charset.
			byte[] longIV = digest.digest(mHashedPassword.getBytes());
			byte[] iv = new byte[16];
			System.arraycopy(longIV, 0, iv, 0, 16);

			PBEKeySpec pbeKeySpec = new PBEKeySpec(mHashedPassword.toCharArray());
			SecretKeyFactory keyFac = SecretKeyFactory
					.getInstance("PBEWithSHA1AndDESede");
			SecretKey pbeKey = keyFac.generateSecret(pbeKeySpec);
			IvParameterSpec ivSpec = new IvParameterSpec(iv);

			// The encoded bytes of the PBE key are used directly as the AES key, and Cipher.init
			// rejects them unless they are 16, 24 or 32 bytes long.
			SecretKeySpec sks = new SecretKeySpec(pbeKey.getEncoded(), "AES");
			// ISO10126 padding rounds the plaintext up to the next multiple of 16 bytes and adds a
			// full extra block when it is already a multiple. For example, 100 XML bytes encrypt
			// to 112.
			Cipher pbeCipher = Cipher.getInstance("AES/CBC/ISO10126Padding");
			pbeCipher.init(Cipher.ENCRYPT_MODE, sks, ivSpec);

			// The XML is encoded with the platform default charset here, even though docToString
			// declares utf-8 in its output.
			byte[] cipherText = pbeCipher.doFinal(xml.getBytes());

			String hash = FileTransferClient.calculateHash(cipherText);
			// Each ciphertext byte becomes two hex characters, so 112 bytes add 224 characters
			// after the hash prefix.
			certificate = hash + byteArrayToHex(cipherText);
		} else {
			throw new BasinException("No username provided");
		}
	}

	/**
	 * Serializes from the document element with utf-8 declared and indenting on. The indent width
	 * of 4 is set through an output property in the xml.apache.org namespace, which a different
	 * transformer may ignore.
	 */
	private String docToString(Document document)
			throws TransformerException {

		StringWriter strWtr = new StringWriter();
		StreamResult strResult = new StreamResult(strWtr);

		TransformerFactory tfac = TransformerFactory.newInstance();
		Transformer t = tfac.newTransformer();

		t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.setOutputProperty(OutputKeys.METHOD, "xml");
		t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");

		t.transform(new DOMSource(document.getDocumentElement()), strResult);
		return strResult.getWriter().toString();
	}

	private String byteArrayToHex(byte[] pBytes) {
		StringBuffer buffer = new StringBuffer();

		for (int i = 0; i < pBytes.length; ++i) {
			byte b = pBytes[i];
			buffer.append(byteToHex(b));
		}

		return buffer.toString();
	}

	private String byteToHex(byte b) {
		// Returns hex String representation of byte b
		char leastSignificant = map.charAt(b & 0x0f);
		// The mask after the shift drops the sign bits, so a negative byte still maps to two
		// digits. For example, 0xA7 gives high nibble 10, which is A, and low nibble 7, producing
		// A7, while -1 gives FF.
		char mostSignificant = map.charAt((b >> 4) & 0x0f);
		return new String(new char[] { mostSignificant, leastSignificant });
	}

	@Override
	public boolean isReplicated() {
		return false;
	}

    public String getResult() {
        return certificate;
    }
}
