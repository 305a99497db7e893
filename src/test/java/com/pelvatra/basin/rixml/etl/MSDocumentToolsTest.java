package com.pelvatra.basin.rixml.etl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSMorganStanleyKeys;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The command-line tools MSDocument (BouncyCastle) and MSDocumentOldCryptix (Cryptix) decrypt and
 * verify a research zip that the sender signed and encrypted to us, with the key configuration file
 * (our secret key, its pass phrase, the sender's signature key). Keys and documents are made here
 * with GnuPG (Debian's gnupg).
 */
public class MSDocumentToolsTest
{
	@ClassRule
	public static final TemporaryFolder sDir = new TemporaryFolder();
	private static File sHome, sConf;

	/** Runs gpg on the key ring in pHome (batch, pass phrase test-pass) and answers its output. */
	public static String gpg(final File pHome, final String... pArgs) throws Exception
	{
		final List<String> myCommand = new ArrayList<String>(Arrays.asList("gpg", "--homedir", pHome.getPath(), "--batch", "--yes",
				"--pinentry-mode", "loopback", "--passphrase", "test-pass", "--trust-model", "always"));
		myCommand.addAll(Arrays.asList(pArgs));
		final Process myGpg = new ProcessBuilder(myCommand).redirectErrorStream(false).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		final byte[] myOut = readAll(myGpg.getInputStream());
		assertEquals(String.join(" ", pArgs), 0, myGpg.waitFor());
		return new String(myOut, StandardCharsets.US_ASCII);
	}

	private static byte[] readAll(final java.io.InputStream pIn) throws Exception
	{
		final java.io.ByteArrayOutputStream myBytes = new java.io.ByteArrayOutputStream();
		final byte[] myBuffer = new byte[8192];
		for (int n; (n = pIn.read(myBuffer)) > 0; )
			myBytes.write(myBuffer, 0, n);
		return myBytes.toByteArray();
	}

	@BeforeClass
	public static void prepare() throws Exception
	{
		sHome = sDir.newFolder("gnupg");
		sConf = new File(sDir.getRoot(), "keys.xml");
		makeKeys(sHome, sConf.getPath());
	}

	/**
	 * Makes in the new folder pHome (made private to its owner) the keys of basin@test.invalid (us,
	 * with an encryption subkey), sender@test.invalid and stranger@test.invalid, and saves the key
	 * configuration (our secret key, its pass phrase, the sender's signature key) as pConf.
	 */
	public static void makeKeys(final File pHome, final String pConf) throws Exception
	{
		Files.setPosixFilePermissions(pHome.toPath(), java.nio.file.attribute.PosixFilePermissions.fromString("rwx------"));
		for (String myUser : new String[] { "basin@test.invalid", "sender@test.invalid", "stranger@test.invalid" })
			gpg(pHome, "--quick-gen-key", myUser, "rsa1024", "default", "never");
		gpg(pHome, "--quick-add-key", gpg(pHome, "--list-keys", "--with-colons", "basin@test.invalid").split("\nfpr:::::::::")[1].split(":")[0],
				"rsa1024", "encr", "never");
		final TSSMorganStanleyKeys myKeys = new TSSMorganStanleyKeys();
		myKeys.setPrivateKey(gpg(pHome, "--armor", "--export-secret-keys", "basin@test.invalid"));
		myKeys.setSignatureKey(gpg(pHome, "--armor", "--export", "sender@test.invalid"));
		myKeys.setPassPhrase("test-pass");
		MorganStanleyKeysConfigRiXML.save(myKeys, pConf);
	}

	/** A zip of a RiXML file and a PDF, signed by pSigner and encrypted to us, as pName. */
	private static File document(final String pName, final String pSigner) throws Exception
	{
		return document(sHome, new File(sDir.getRoot(), pName + ".clear"), "<Research/>", pSigner, new File(sDir.newFolder(), pName));
	}

	/**
	 * Writes pZip, a zip of the RiXML file pResearch (research.xml) and a PDF (research.pdf), and
	 * puts it, signed by pSigner and encrypted to basin@test.invalid with the keys in pHome, as
	 * pDocument; answers pDocument.
	 */
	public static File document(final File pHome, final File pZip, final String pResearch, final String pSigner, final File pDocument)
			throws Exception
	{
		try (ZipOutputStream myOut = new ZipOutputStream(new FileOutputStream(pZip)))
		{
			myOut.putNextEntry(new ZipEntry("research.xml"));
			myOut.write(pResearch.getBytes(StandardCharsets.UTF_8));
			myOut.putNextEntry(new ZipEntry("research.pdf"));
			myOut.write("%PDF-1.4 test".getBytes(StandardCharsets.UTF_8));
		}
		gpg(pHome, "--compress-algo", "none", "--local-user", pSigner, "--recipient", "basin@test.invalid", "--output", pDocument.getPath(),
				"--sign", "--encrypt", pZip.getPath());
		return pDocument;
	}

	private static void assertUnpacked(final File pDocument) throws Exception
	{
		final File myDir = new File(pDocument.getParentFile(), pDocument.getName().replace(".zip", ""));
		assertEquals("<Research/>", new String(Files.readAllBytes(new File(myDir, "research.xml").toPath()), StandardCharsets.UTF_8));
		assertEquals("%PDF-1.4 test", new String(Files.readAllBytes(new File(myDir, "research.pdf").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void bothToolsDecryptAndVerify() throws Exception
	{
		final File myFirst = document("ms-1.zip", "sender@test.invalid"), mySecond = document("ms-2.zip", "sender@test.invalid");
		MSDocument.main(new String[] { "-c", sConf.getPath(), myFirst.getPath() });
		MSDocumentOldCryptix.main(new String[] { "-c", sConf.getPath(), mySecond.getPath() });
		assertUnpacked(myFirst);
		assertUnpacked(mySecond);
	}

	/**
	 * MSDocumentOldCryptix refuses the signature ("bad signature"); MSDocument finds no key of the
	 * signer's ID in the sender's key ring and fails as it starts the signature check.
	 */
	@Test
	public void documentsSignedByAnUnknownKeyAreRefused() throws Exception
	{
		final File myDocument = document("ms-3.zip", "stranger@test.invalid");
		try
		{
			new MSDocumentOldCryptix(myDocument.getPath()).unpackAndSave(sConf.getPath());
			fail("a document signed by an unknown key was unpacked");
		}
		catch (BasinException e)
		{
			assertEquals("bad signature", e.getMessage());
		}
		try
		{
			new MSDocument(myDocument.getPath()).unpackAndSave(sConf.getPath());
			fail("a document signed by an unknown key was unpacked");
		}
		catch (NullPointerException e)
		{
			assertTrue(Arrays.stream(e.getStackTrace()).anyMatch(f -> f.getMethodName().equals("initVerify")));
		}
		assertFalse(new File(myDocument.getParentFile(), "ms-3").exists());
	}
}
