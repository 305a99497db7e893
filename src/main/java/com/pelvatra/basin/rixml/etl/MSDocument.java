/*
 * Turns a file on disk into an array of DocumentComponent objects and can write them to a
 * directory. For an encrypted file, loadKeys reads a secret key ring, a public key ring and a
 * passphrase from an XML config into instance fields. decrypt then uses BouncyCastle to decrypt
 * the OpenPGP message, verify its one-pass signature and optional integrity packet, and buffer the
 * plaintext in memory. A clear file is read straight into memory instead. Either way, a path
 * ending in "zip" yields one component per entry, and any other path yields a single component
 * named after the last path segment.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.crypt.pgp.BasinPGPUtils;
import com.pelvatra.basin.encoding.TSSMorganStanleyKeys;

import gnu.getopt.Getopt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.SignatureException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPException;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPOnePassSignature;
import org.bouncycastle.openpgp.PGPOnePassSignatureList;
import org.bouncycastle.openpgp.PGPPrivateKey;
import org.bouncycastle.openpgp.PGPPublicKey;
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData;
import org.bouncycastle.openpgp.PGPPublicKeyRingCollection;
import org.bouncycastle.openpgp.PGPSecretKeyRingCollection;
import org.bouncycastle.openpgp.PGPSignatureList;
import org.bouncycastle.openpgp.PGPUtil;

public class MSDocument {

	private static Logger sLog = Logger.getLogger(MSDocument.class);

	static {
		// The static block registers the provider once per class load, so the "BC" provider name
		// used in decrypt resolves before any instance is built.
		Security.addProvider(new BouncyCastleProvider());
	}

	/**
	 * The key fields stay null until loadKeys succeeds; unpack(String) calls loadKeys just before
	 * reading them, so every encrypted unpack reloads the keys from the config.
	 */
	private PGPSecretKeyRingCollection mPGPSecretKeyRingCollection;
	private PGPPublicKeyRingCollection mPGPPublicKeyRingCollection;
	private char[] mMSPassPhrase;
	private String mFilepath;
	/**
	 * Defaults to the encrypted path; the key-based public methods throw through checkClearFile
	 * when this is true.
	 */
	private boolean mbClearFile = false;

	public MSDocument(String pFilepath) {
		mFilepath = pFilepath;
	}
	
	public MSDocument(String pFilepath, boolean pbClearFile) {
		this(pFilepath);
		setClearFile(pbClearFile);
	}

	public void setClearFile(boolean pbClearFile) {
		mbClearFile = pbClearFile;
	}

	/**
	 * Without a key path, the encrypted branch falls back to a fixed config location.
	 */
	public DocumentComponent[] unpack() throws IOException, DecryptionException, BasinException, UnrecognizedEncryptedFile {
		if (mbClearFile) {
			return unpackClearFile(mFilepath);
		}
		else {
			return unpack("/home/tsdata/etc/morgan_stanley_keys_rixml_conf.xml");
		}
	}

	public DocumentComponent[] unpack(String pKeyConfigFilepath) throws IOException, DecryptionException, BasinException, UnrecognizedEncryptedFile {
		checkClearFile();
		loadKeys(pKeyConfigFilepath);
		return unpack(mFilepath, mPGPSecretKeyRingCollection, mPGPPublicKeyRingCollection, mMSPassPhrase);
	}

	/**
	 * Both branches here write into the parent directory itself, whereas unpackAndSave(String)
	 * writes into a subdirectory derived from the file name.
	 */
	public File[] unpackAndSave() throws IOException, DecryptionException, BasinException, UnrecognizedEncryptedFile {
		if (mbClearFile) {
			return unpackClearFileAndSave(getParentDirectory());
		}
		else {
			return unpackAndSave("/home/tsdata/etc/morgan_stanley_keys_rixml_conf.xml", getParentDirectory());
		}
	}

	/**
	 * getAbsoluteFile resolves a relative path against the working directory first, so a bare name
	 * such as "report.zip" still has a parent.
	 */
	public String getParentDirectory() {
		File f = new File(mFilepath);
		File af = f.getAbsoluteFile();
		return af.getParent();
	}

	public File[] unpackAndSave(String pKeyConfigFilepath) throws IOException, DecryptionException, BasinException, UnrecognizedEncryptedFile {
		checkClearFile();
		// The output directory is the parent path plus "/" plus the value
		// DocumentComponent.getNameWithoutExtension returns for the file's own name.
		return unpackAndSave(pKeyConfigFilepath, getParentDirectory() + "/" +
			DocumentComponent.getNameWithoutExtension(new File(mFilepath).getName()));
	}

	public File[] unpackAndSave(String pKeyConfigFilepath, String pOutputDirectoryPath) throws IOException, DecryptionException, BasinException, UnrecognizedEncryptedFile {
		checkClearFile();
		DocumentComponent[] components = unpack(pKeyConfigFilepath);
		return saveComponents(components, pOutputDirectoryPath);
	}
	
	public File[] unpackClearFileAndSave(String pOutputDirectoryPath) throws IOException {
		DocumentComponent[] components = unpackClearFile(mFilepath);
		return saveComponents(components, pOutputDirectoryPath);
	}

	/**
	 * The zip decision uses the extension of the encrypted file's path, not anything inside the
	 * decrypted content.
	 */
	private static DocumentComponent[] unpack(String pFilepath, PGPSecretKeyRingCollection pPrivateKey, PGPPublicKeyRingCollection pDWKey, char[] pPassPhrase) throws IOException, DecryptionException, BasinException, UnrecognizedEncryptedFile {
		ByteArrayInputStream inputStream = decrypt(pFilepath, pPrivateKey, pDWKey, pPassPhrase);
		String ext = getExtension(pFilepath);
		if (ext != null && ext.equalsIgnoreCase("zip")) {
			return unzip(inputStream);
		}
		else {
			return createDocumentComponentFromStream(pFilepath, inputStream);
		}
	}

	/**
	 * Only the last path segment is kept as the component name: "in/report.xml" gives
	 * "report.xml", and "" gives "".
	 */
	protected static DocumentComponent[] createDocumentComponentFromStream(String pFilepath, ByteArrayInputStream pStream) {
		String pattern = "/";
		// split takes a regex, so a backslash separator must be escaped as "\\\\" to match one
		// literal backslash.
		if (File.separator.equals("\\")) {
			pattern = "\\\\";
		}
		String[] parts = pFilepath.split(pattern);
		String filename = "";
		if (parts != null && parts.length > 0) {
			filename = parts[parts.length - 1];
		}
		DocumentComponent c = new DocumentComponent(filename, pStream);
		return new DocumentComponent[] { c };
	}
	
	/**
	 * Needs no keys, so it is static and skips checkClearFile; the file is read fully before the
	 * extension is checked.
	 */
	public static DocumentComponent[] unpackClearFile(String pFilepath) throws IOException {
		ByteArrayInputStream stream = getByteArrayInputStream(pFilepath);
		String ext = getExtension(pFilepath);
		if (ext != null && ext.equalsIgnoreCase("zip")) {
			return unzip(stream);
		}
		else {
			return createDocumentComponentFromStream(pFilepath, stream);
		}
	}	

	private static File[] unpackAndSave(String pFilepath, String pOutputDirectoryPath, PGPSecretKeyRingCollection pPrivateKey, PGPPublicKeyRingCollection pDWKey, char[] pPassPhrase) throws IOException, DecryptionException, BasinException, UnrecognizedEncryptedFile {
		DocumentComponent[] components = unpack(pFilepath, pPrivateKey, pDWKey, pPassPhrase);
		return saveComponents(components, pOutputDirectoryPath);
	}

	/**
	 * Reads every entry fully into memory and returns the components in archive order; the stream
	 * passed in is closed on return or on failure.
	 */
	public static DocumentComponent[] unzip(InputStream pStream) throws IOException {
		ZipInputStream zipInputStream = null;
		try {
			zipInputStream = new ZipInputStream(pStream);

			ZipEntry zipEntry = null;
			List<DocumentComponent> l = new LinkedList<DocumentComponent>();
			while ((zipEntry = zipInputStream.getNextEntry()) != null) {
				long filesize = zipEntry.getSize();
				byte[] buffer;
				// getSize returns -1 when the entry header does not record the size, so the entry
				// is read until its end.
				if (filesize < 0) {
					// entry size is not known up front; read until the end of the entry
					ByteArrayOutputStream entryOut = new ByteArrayOutputStream();
					byte[] readBuffer = new byte[1024];
					int readBytes;
					// Here read returns -1 at the end of the current entry, not of the whole
					// archive, so the next getNextEntry call can continue.
					while ((readBytes = zipInputStream.read(readBuffer)) > -1) {
						entryOut.write(readBuffer, 0, readBytes);
					}
					buffer = entryOut.toByteArray();
				} else {
					buffer = new byte[(int) filesize];
					int rb = 0;
					int chunk = 0;
					// Reads until filesize bytes are in the buffer, since one read may return
					// fewer bytes than asked; -1 ends the loop early.
					while ((int) (filesize - rb) > 0) {
						chunk = zipInputStream.read(buffer, rb, (int) (filesize - rb));
						if (chunk == -1) {
							break;
						}
						rb += chunk;
					}
				}

				// A rejected name throws IOException, so no components are returned, including
				// those already read.
				checkEntryName(zipEntry.getName());
				DocumentComponent c = new DocumentComponent(zipEntry.getName(), new ByteArrayInputStream(buffer));
				l.add(c);
			}

			return l.toArray(new DocumentComponent[0]);

		} finally {
			if (zipInputStream != null) {
				zipInputStream.close();
			}
		}
	}

	/**
	 * Canonicalizes the name against the process working directory. It rejects absolute names and
	 * names that resolve outside that directory, such as "../x" or "a/../../x", while "a/../b"
	 * passes.
	 */
	private static void checkEntryName(String pName) throws IOException {
		File base = new File(".").getCanonicalFile();
		File target = new File(base, pName).getCanonicalFile();
		// The separator is appended before startsWith, so a base of "/work" does not accept a
		// sibling like "/work2/x".
		if (new File(pName).isAbsolute() || !(target.equals(base) || target.getPath().startsWith(base.getPath() + File.separator))) {
			throw new IOException("zip entry points outside of the output directory: " + pName);
		}
	}

	/**
	 * Loads the whole file into memory in 1024-byte reads, so the returned stream no longer
	 * depends on the file.
	 */
	public static ByteArrayInputStream getByteArrayInputStream(String pFilepath) throws IOException {
		FileInputStream fis = null;
		ByteArrayOutputStream baos = null;
		try {
			fis = new FileInputStream(pFilepath);
			baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int readBytes = -1;
			while ((readBytes = fis.read(buffer)) > -1) {
				baos.write(buffer, 0, readBytes);
			}
			return new ByteArrayInputStream(baos.toByteArray());
		} finally {
			if (fis != null) {
				fis.close();
			}
			if (baos != null) {
				baos.close();
			}
		}
	}
	
	/**
	 * Command-line entry: an optional "-c" gives the key config, and each remaining argument is a
	 * data file unpacked into its own subdirectory. An exception on one file ends the run, because
	 * main rethrows it.
	 */
	public static void main(String[] pArgs) throws Exception {
		BasicConfigurator.configure();
		
		String confXMLPath = null;

		Getopt g = new Getopt(MSDocument.class.getCanonicalName(), pArgs, "c:");
		int c = -1;
		while ((c = g.getopt()) != -1) {
			switch (c) {
				case 'c' :
					confXMLPath = g.getOptarg();

					break;
					
				// Unrecognized options are ignored, and parsing goes on.
				default :
					break;
			}
		}

		if (confXMLPath == null) {
			confXMLPath = "/home/tsdata/etc/" + "morgan_stanley_keys_rixml_conf.xml";
		}
		
		// getOptind is the index of the first non-option argument, so the data file paths start
		// there.
		int index = g.getOptind();
		if (index >= pArgs.length) {
			System.err.println("error: no data file specified.");
			System.err.println("usage: PROG [ -c MS_KEY_CONF_XML_FILE ] MS_DATA_FILE");
			System.exit(1);
		}

		// Each file gets a new instance, so the keys are reloaded once per file.
		for (int i = index; i < pArgs.length; i++) {
			String fpath = pArgs[i];
			System.out.print(fpath + ": ");
			MSDocument d = new MSDocument(fpath);
			d.unpackAndSave(confXMLPath);
			System.out.println("Done.");
		}
	}

	/**
	 * Returns the text after the last dot: "report.ZIP" gives "ZIP", "report" gives null, and
	 * "name." also gives null because split drops trailing empty strings.
	 */
	public static String getExtension(String pFilename) {
		String[] fileParts = pFilename.split("\\.");
		return fileParts != null && fileParts.length > 1 ? fileParts[fileParts.length - 1] : null;
	}

	protected void checkClearFile() throws IOException {
		if (mbClearFile) {
			throw new IOException("illegal method call on a clear file");
		}
	}

	/**
	 * Any failure here is logged and thrown as an IllegalStateException, so decryption never runs
	 * without keys.
	 */
	protected void loadKeys(String pConfFilepath) {
		try {
			TSSMorganStanleyKeys morganStanleyKeys = MorganStanleyKeysConfigRiXML.load(pConfFilepath);
			if (null == morganStanleyKeys.getPrivateKey() || null == morganStanleyKeys.getSignatureKey() || null == morganStanleyKeys.getPassPhrase()) {
				throw new Exception("At least one of the necessary parameters is null");
			}
			
			// The passphrase is copied to a char array because decrypt passes it to
			// BasinPGPUtils.findSecretKey in that form.
			mMSPassPhrase = morganStanleyKeys.getPassPhrase().toCharArray();

			// The key strings are wrapped as input streams because the key ring readers take
			// streams.
			mPGPSecretKeyRingCollection = BasinPGPUtils.readSecretKeyRing(new StringBufferInputStream(morganStanleyKeys.getPrivateKey()));
			mPGPPublicKeyRingCollection = BasinPGPUtils.readPublicKeyRing(new StringBufferInputStream(morganStanleyKeys.getSignatureKey()));
		}
		catch (Exception e) {
			sLog.error("Morgan Stanley Keys not configured properly. Document decryption will fail", e);
			throw new IllegalStateException("Morgan Stanley Keys not configured properly", e);
		}
	}

	/**
	 * Saves the components in order and returns the files in that same order; an IOException
	 * partway leaves the earlier files already written.
	 */
	protected static File[] saveComponents(DocumentComponent[] pComponents, String pOutputDirectoryPath) throws IOException {
		List<File> l = new LinkedList<File>();
		for (DocumentComponent c : pComponents) {
			File f = c.save(pOutputDirectoryPath);
			l.add(f);
		}
		return l.toArray(new File[0]);
	}

	protected static ByteArrayInputStream decrypt(String fileName, PGPSecretKeyRingCollection pgpSec, PGPPublicKeyRingCollection pgpPub, char[] pass) throws DecryptionException, UnrecognizedEncryptedFile {
		ByteArrayOutputStream BAOut = new ByteArrayOutputStream();
		FileInputStream fileInputStream = null;
		try {

			fileInputStream = new FileInputStream(fileName);
			// getDecoderStream accepts either ASCII-armored or binary input.
			InputStream in = PGPUtil.getDecoderStream(fileInputStream);
			PGPObjectFactory pgpF = new PGPObjectFactory(in);

			Object o = pgpF.nextObject();

			PGPEncryptedDataList enc = null;
			if (null == o) {
				throw new UnrecognizedEncryptedFile();
			}

			// Any other first object is skipped, and the next object is cast to the encrypted data
			// list; a different type throws ClassCastException, which the RuntimeException handler
			// logs and rethrows.
			if (o instanceof PGPEncryptedDataList) {
				enc = (PGPEncryptedDataList) o;
			} else {
				enc = (PGPEncryptedDataList) pgpF.nextObject();
			}
			Iterator it = enc.getEncryptedDataObjects();

			PGPPrivateKey sKey = null;
			PGPPublicKeyEncryptedData pbe = null;

			// Tries the recipients in order until the secret ring yields a key for one; pbe is
			// left on the matching packet, which is later used for both decryption and the
			// integrity check.
			while (sKey == null && it.hasNext()) {
				pbe = (PGPPublicKeyEncryptedData) it.next();
				sKey = BasinPGPUtils.findSecretKey(pgpSec, pbe.getKeyID(), pass);
			}

			if (sKey == null) {
				throw new IllegalArgumentException("secret key for message not found.");
			}

			InputStream clear = pbe.getDataStream(sKey, "BC");
			PGPObjectFactory plainFact = new PGPObjectFactory(clear);

			// The plaintext must arrive in this order: a one-pass signature list, then literal
			// data that may be compressed, then a signature list. Only the first one-pass
			// signature is verified, using the public key that matches its key ID.
			Object signature = plainFact.nextObject();
			PGPOnePassSignatureList list = (PGPOnePassSignatureList) signature;
			PGPOnePassSignature onePassSignature = list.get(0);
			PGPPublicKey key = pgpPub.getPublicKey(onePassSignature.getKeyID());
			onePassSignature.initVerify(key, "BC");

			Object message = plainFact.nextObject();

			// A compressed packet is opened through its own factory, and its first object is taken
			// as the message; the trailing signature list is still read from the outer plainFact.
			if (message instanceof PGPCompressedData) {
				PGPCompressedData cData = (PGPCompressedData) message;
				PGPObjectFactory pgpFact = new PGPObjectFactory(cData.getDataStream());

				message = pgpFact.nextObject();
			}

			if (message instanceof PGPLiteralData) {
				PGPLiteralData ld = (PGPLiteralData) message;
				InputStream unc = ld.getInputStream();
				int ch;
				// Each byte goes into both the output buffer and the verifier, so the signature
				// covers exactly the bytes that are returned.
				while ((ch = unc.read()) >= 0) {
					BAOut.write(ch);
					onePassSignature.update((byte) ch);
				}

				BAOut.close();
			} else if (message instanceof PGPOnePassSignatureList) {
				throw new PGPException("encrypted message contains a signed message - not literal data. One may have assumed the wrong order.");
			} else {
				throw new PGPException("message is not a simple encrypted file - type unknown.");
			}

			// The signature can only be checked after the literal data has been fully read,
			// because only then has the verifier seen every byte.
			PGPSignatureList signatureList = (PGPSignatureList) plainFact.nextObject();

			if (!onePassSignature.verify(signatureList.get(0))) {
				throw new PGPException("Signature did NOT verify");
			}

			sLog.info("Signature Verified.");

			// pbe.verify also checks the decrypted stream, which has been fully consumed by this
			// point.
			if (pbe.isIntegrityProtected()) {
				if (!pbe.verify()) {
					throw new PGPException("Message failed integrity check.");
				}
			} else {
				sLog.info("No message integrity check which is ok.");
			}

			return new ByteArrayInputStream(BAOut.toByteArray());
		} catch (NoSuchProviderException e) {
			sLog.error("No provider for requested operation! That probably means that the encryption jar files are missing. ", e);
			throw new DecryptionException(e);
		} catch (SignatureException e) {
			sLog.error("Signature handling failed!", e);
			throw new DecryptionException(e);
		} catch (PGPException e) {
			sLog.error("Unexpected PGP decryption error.", e);
			throw new DecryptionException(e);
		} catch (FileNotFoundException e) {
			sLog.error("Could not find file on FTP site.", e);
			throw new DecryptionException(e);
		} catch (IOException e) {
			sLog.error("IOException when attempting to FTP and decrypt extracts", e);
			throw new DecryptionException(e);
		} catch (RuntimeException e) {
			// A runtime exception whose message starts with "NYI" gets a dedicated log line; all
			// runtime exceptions are rethrown unchanged.
			if (e.getMessage() != null && e.getMessage().startsWith("NYI")) {
				sLog.error("Unlimited strength jurisdiction policy files isn't installed.  Running on a wrong JRE?", e);
			} else {
				sLog.error("Unexpected Error", e);
			}
			throw e;
		} finally {
			// The encrypted file is closed on success and on failure, and a failed close is only
			// logged, so it does not replace the result or the original exception.
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					sLog.error("Could not close encrypted input file.", e);
				}
			}
		}
	}


}
