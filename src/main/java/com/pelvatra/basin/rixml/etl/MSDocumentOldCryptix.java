/*
 * Unpacks a document file into DocumentComponent objects and can write them to disk. For an
 * encrypted file, the keys and passphrase are first loaded from an XML key configuration into the
 * instance fields. The file is then parsed as OpenPGP, decrypted, and its signature is checked.
 * The literal payload is either split into ZIP entries or wrapped as one component named after the
 * file. With the clear-file flag set, the PGP steps are skipped and the raw file bytes go through
 * the same zip-or-single split, and methods that need keys throw instead. Static overloads take
 * the keys directly, relying on the Cryptix providers that the static initializer registers.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.TSSMorganStanleyKeys;

import cryptix.jce.provider.CryptixCrypto;
import cryptix.message.EncryptedMessage;
import cryptix.message.KeyBundleMessage;
import cryptix.message.LiteralMessage;
import cryptix.message.Message;
import cryptix.message.MessageException;
import cryptix.message.MessageFactory;
import cryptix.message.NotEncryptedToParameterException;
import cryptix.message.SignedMessage;
import cryptix.openpgp.PGPKeyBundle;
import cryptix.openpgp.provider.CryptixOpenPGP;

import gnu.getopt.Getopt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringBufferInputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

public class MSDocumentOldCryptix
{
  private static Logger            sLog = Logger.getLogger( MSDocumentOldCryptix.class );

  /**
   * Set by loadKeys along with the passphrase, and null until an encrypted unpack has loaded them.
   */
  private PGPKeyBundle             mMSPrivateKey;
  private PGPKeyBundle             mSignatureKey;

  private char[]                   mMSPassPhrase;

  /**
   * Used as the input file, as the source of the single component's name, and as the base for the
   * output directory.
   */
  private String                   mFilepath;

  // indicates if RI already discarded PGP encryption
  private boolean                  mbClearFile = false;


  /**
   * Runs once when the class loads, so the MessageFactory.getInstance("OpenPGP") lookups in
   * getMessage and readKey can find an implementation. Without it those lookups throw
   * NoSuchAlgorithmException.
   */
  static
  {
    // use the Cryptix JCE provider first
    Security.addProvider( new CryptixCrypto() );

    // register the Cryptix OpenPGP crypto provider with the JCA
    // to enable generation of OpenPGP messages from the
    // JCA MessageFactory
    Security.addProvider( new CryptixOpenPGP() );    
  }

  
  public MSDocumentOldCryptix( String pFilepath )
  {
    mFilepath = pFilepath;
  }

  public MSDocumentOldCryptix( String pFilepath, boolean pbClearFile )
  {
    this( pFilepath );
    setClearFile( pbClearFile );
  }

  public void setClearFile( boolean pbClearFile )
  {
    mbClearFile = pbClearFile;
  }

  /**
   * Clear files are split directly, and anything else goes through key loading from the default
   * configuration path.
   */
  public DocumentComponent[] unpack() throws IOException, DecryptionException, BasinException, MessageException
  {
    if ( mbClearFile )
    {
      return unpackClearFile( mFilepath );
    }
    else
    {
      return unpack( MorganStanleyKeysConfigRiXML.DEFAULT_CONF_FILE_PATH );
    }
  }

  /**
   * checkClearFile runs before loadKeys, so a clear file fails before the key configuration is
   * read. The loaded keys stay in the fields after the call.
   */
  public DocumentComponent[] unpack( String pKeyConfigFilepath ) throws IOException, DecryptionException, BasinException, MessageException
  {
    checkClearFile();
    loadKeys( pKeyConfigFilepath );
    return unpack( mFilepath, mMSPrivateKey, mSignatureKey, mMSPassPhrase );
  }

  /**
   * Saves into the input file's own directory, whereas unpackAndSave(String) saves into a
   * subdirectory derived from the file name.
   */
  public File[] unpackAndSave() throws IOException, DecryptionException, BasinException, MessageException
  {
    if ( mbClearFile )
    {
      return unpackClearFileAndSave( getParentDirectory() );
    }
    else
    {
      return unpackAndSave( MorganStanleyKeysConfigRiXML.DEFAULT_CONF_FILE_PATH, getParentDirectory() );
    }
  }

  /**
   * Resolving to an absolute file first means a bare name such as "x.zip" yields the working
   * directory rather than a null parent.
   */
  public String getParentDirectory()
  {
    File f = new File( mFilepath );
    File af = f.getAbsoluteFile();
    return af.getParent();
  }

  public File[] unpackAndSave( String pKeyConfigFilepath ) throws IOException, DecryptionException, BasinException, MessageException
  {
    checkClearFile();
    // The output directory is the parent directory plus the file name passed through
    // DocumentComponent.getNameWithoutExtension.
    return unpackAndSave( pKeyConfigFilepath, getParentDirectory() + "/" + DocumentComponent.getNameWithoutExtension( new File( mFilepath ).getName() ) );
  }

  public File[] unpackAndSave( String pKeyConfigFilepath, String pOutputDirectoryPath ) throws IOException, DecryptionException, BasinException, MessageException
  {
    checkClearFile();
    DocumentComponent[] components = unpack( pKeyConfigFilepath );
    return saveComponents( components, pOutputDirectoryPath );
  }

  public File[] unpackClearFileAndSave( String pOutputDirectoryPath ) throws MessageException, IOException
  {
    DocumentComponent[] components = unpackClearFile( mFilepath );
    return saveComponents( components, pOutputDirectoryPath );
  }

  /**
   * Decryption must come before verification because the signed message only exists inside the
   * encrypted one. The casts require exactly that layering: the first message is encrypted, and
   * its content is signed, wrapping a literal message.
   */
  public static DocumentComponent[] unpack( String pFilepath, PGPKeyBundle pPrivateKey, PGPKeyBundle pDWKey, char[] pPassPhrase ) throws IOException, DecryptionException, BasinException, MessageException
  {
    Message m;

    m = getMessage( pFilepath );

    m = decrypt( (EncryptedMessage)m, pPrivateKey, pPassPhrase );
    m = verify( (SignedMessage)m, pDWKey );

    // The zip decision is made from the input file name, not from the decrypted bytes.
    String ext = getExtension( pFilepath );
    if ( ext != null && ext.equalsIgnoreCase("zip") )
    {
      return unzip( (LiteralMessage)m );
    }
    else
    {
      return createDocumentComponent( pFilepath, (LiteralMessage)m );
    }
  }

  protected static DocumentComponent[] createDocumentComponent( String pFilepath, LiteralMessage pMessage ) throws UnsupportedOperationException, MessageException
  {
    // The cast requires Cryptix to return a ByteArrayInputStream for the literal data.
    return createDocumentComponentFromStream( pFilepath, (java.io.ByteArrayInputStream)pMessage.getBinaryDataInputStream() );
  }

  /**
   * Takes the last segment after the platform separator as the component name. For example,
   * "/in/a/report.xml" splits into "", "in", "a", "report.xml", giving "report.xml". On Windows
   * the separator is a backslash, which has to be doubled for the regex.
   */
  protected static DocumentComponent[] createDocumentComponentFromStream( String pFilepath, ByteArrayInputStream pStream )
  {
    String pattern = "/";
    if ( File.separator.equals("\\") )
    {
      pattern = "\\\\";  // (need to escape for regex in split()
    }
    String[] parts = pFilepath.split( pattern );
    String filename = "";
    if ( null != parts && parts.length > 0 )
    {
      filename = parts[ parts.length - 1 ];
    }
    DocumentComponent c = new DocumentComponent( filename, pStream );

    return new DocumentComponent[] { c };
  }

  /**
   * Reads the whole file into memory before splitting, so it needs no keys or PGP parsing.
   */
  public static DocumentComponent[] unpackClearFile( String pFilepath ) throws MessageException, IOException
  {
    ByteArrayInputStream stream = getByteArrayInputStream( pFilepath );

    String ext = getExtension( pFilepath );
    if ( ext != null && ext.equalsIgnoreCase("zip") )
    {
      return unzip( stream );
    }
    else
    {
      return createDocumentComponentFromStream( pFilepath, stream );
    }
  }

  public static File[] unpackAndSave( String pFilepath, String pOutputDirectoryPath, PGPKeyBundle pPrivateKey, PGPKeyBundle pDWKey, char[] pPassPhrase ) throws IOException, DecryptionException, BasinException, MessageException
  {
    DocumentComponent[] components = unpack( pFilepath, pPrivateKey, pDWKey, pPassPhrase );

    return saveComponents( components, pOutputDirectoryPath );
  }

  /**
   * Builds one component per entry, in archive order, with each entry's bytes held fully in
   * memory. The stream is closed on return or on failure.
   */
  public static DocumentComponent[] unzip( InputStream pStream ) throws MessageException, IOException
  {
    // resource for reading the ZIP file.
    ZipInputStream zipInputStream = null;

    // ZipEntry instances associated with the member files:
    ZipEntry zipEntry = null;

    try
    {
      // Create the ZipInputStream from the given InputStream.
      zipInputStream = new ZipInputStream( pStream );

      // Now iterate over the member files unpacking each one in turn.
      zipEntry = null;

      List<DocumentComponent> l = new LinkedList<DocumentComponent>();
      while ( ( zipEntry = zipInputStream.getNextEntry() ) != null )
      {
        long filesize = zipEntry.getSize();
        // An entry written as a stream states no size (-1) before its data: it is read to its end.
        byte[] buffer = filesize < 0 ? org.apache.commons.io.IOUtils.toByteArray( zipInputStream ) : new byte[ (int)filesize ];

        int rb = 0;
        int chunk = 0;
        // A single read may return fewer bytes than requested, so the loop accumulates until
        // filesize bytes arrive. If the entry ends early (-1), the remaining bytes stay zero.
        while ( ( (int)filesize - rb )  > 0 )
        {
          chunk = zipInputStream.read( buffer, rb, ( (int)filesize - rb) );
          if ( chunk == -1 )
          {
            break;
          }
          rb += chunk;
        }

        // The entry name is checked before it becomes a component name, because components are
        // later saved under it.
        DocumentComponent c = new DocumentComponent( checkEntryName( zipEntry.getName() ), new ByteArrayInputStream( buffer ) );

        l.add( c );
      }

      return l.toArray( new DocumentComponent[ 0 ] );
    }
    finally
    {
      // close the ZipInputStream to release any associated resources
      if ( zipInputStream != null )
      {
        zipInputStream.close();
      }
    }
  }

  /**
   * Rejects names that are absolute or whose ".." steps climb above the starting directory. For
   * example, "a/../b" goes to depth 1, 0, 1 and passes. "../x" drops to -1 and throws. "a/../../b"
   * reaches -1 at the second ".." and throws. Both slash kinds count as separators, and empty or
   * "." segments leave the depth unchanged.
   */
  private static String checkEntryName( String pName ) throws IOException
  {
    if ( pName.startsWith( "/" ) || pName.startsWith( "\\" ) || new File( pName ).isAbsolute() )
    {
      throw new IOException( "invalid zip entry name: " + pName );
    }
    int depth = 0;
    for ( String part : pName.split( "[/\\\\]" ) )
    {
      if ( part.equals( ".." ) )
      {
        if ( --depth < 0 )
        {
          throw new IOException( "invalid zip entry name: " + pName );
        }
      }
      else if ( part.length() > 0 && !part.equals( "." ) )
      {
        ++depth;
      }
    }
    return pName;
  }

  /**
   * Copies the file in 1024-byte blocks into memory and returns a stream over the copy. Both
   * streams are closed in the finally block whether or not reading succeeds.
   */
  public static ByteArrayInputStream getByteArrayInputStream( String pFilepath ) throws IOException
  {
    FileInputStream fis        = null;
    ByteArrayOutputStream baos = null;

    try
    {
      fis = new FileInputStream( pFilepath );
      baos = new ByteArrayOutputStream();
      byte[] buffer = new byte[ 1024 ];

      int readBytes = -1;

      while ( ( readBytes = fis.read( buffer ) ) > -1 )
      {
        baos.write( buffer, 0, readBytes );
      }
      return new ByteArrayInputStream( baos.toByteArray() );
    }
    finally
    {
      if (fis != null)
      {
        fis.close();
      }

      if ( baos != null )
      {
        baos.close();
      }
    }
  }

  /**
   * Command-line entry point. "-c PATH" chooses the key configuration, and each remaining argument
   * is a data file unpacked into its own subdirectory.
   */
  public static void main( String[] pArgs ) throws Exception
  {
    // initialize log4j
    BasicConfigurator.configure();

    String confXMLPath = null;

    Getopt g = new Getopt( MSDocumentOldCryptix.class.getCanonicalName(), pArgs, "c:" );
    int c = -1;
    while ( ( c = g.getopt() ) != -1 )
    {
      switch( c )
      {
      case 'c':
        confXMLPath = g.getOptarg();
        break;
      default:
        break;
      }
    }

    if ( null == confXMLPath )
    {
      confXMLPath = MorganStanleyKeysConfigRiXML.DEFAULT_CONF_FILE_PATH;
    }

    // getOptind gives the index of the first argument that is not an option, so arguments from
    // there on are data files.
    int index = g.getOptind();

    if ( index >= pArgs.length )
    {
      System.err.println( "error: no data file specified." );
      System.err.println( "usage: PROG [ -c MS_KEY_CONF_XML_FILE ] MS_DATA_FILE" );
      System.exit( 1 );
    }

    // Files are processed in order, and an exception from any file ends the run, so later files
    // are not processed.
    for ( int i = index; i < pArgs.length; ++i )
    {
      String fpath = pArgs[ i ];

      System.out.print( fpath + ": " );

      MSDocumentOldCryptix d = new MSDocumentOldCryptix( fpath );
      d.unpackAndSave( confXMLPath );

        System.out.println( "Done." );
    }

  }

  /**
   * Returns the text after the last dot, for example "a.b.zip" gives "zip", or null when there is
   * no dot, as with "readme".
   */
  public static String getExtension( String pFilename )
  {
    String[] fileParts = pFilename.split( "\\." );
    return ( fileParts != null && fileParts.length > 1 ) ? fileParts[ fileParts.length - 1 ] : null;
  }

  /**
   * Guards every method that needs keys, so a clear-file instance cannot start PGP processing.
   */
  protected void checkClearFile() throws IOException
  {
    if ( mbClearFile )
    {
      throw new IOException( "illegal method call on a clear file" );
    }
  }

  /**
   * Any failure, including a missing key or passphrase in the configuration, is logged and turned
   * into an unchecked IllegalStateException. The passphrase is stored as a char array because that
   * is the form decrypt passes on.
   */
  protected void loadKeys( String pConfFilepath )
  {
    try
    {
      TSSMorganStanleyKeys morganStanleyKeys = MorganStanleyKeysConfigRiXML.load( pConfFilepath );

      if ( null == morganStanleyKeys.getPrivateKey() || null == morganStanleyKeys.getSignatureKey() || null == morganStanleyKeys.getPassPhrase() )
      {
        throw new Exception( "At least one of the necessary parameters is null" );
      }
      else
      {
        mMSPassPhrase = morganStanleyKeys.getPassPhrase().toCharArray();
        mMSPrivateKey = readKey( morganStanleyKeys.getPrivateKey() );
        mSignatureKey = readKey( morganStanleyKeys.getSignatureKey() );
      }
    }
    catch ( Exception e )
    {
      sLog.error( "Morgan Stanley Keys not configured properly. Document decryption will fail", e );
      throw new IllegalStateException( "Morgan Stanley Keys not configured properly", e );
    }

  }

  /**
   * Parses the key text with the OpenPGP MessageFactory and keeps the bundle from the first
   * KeyBundleMessage found. Parse errors are logged rather than thrown, and the result is null
   * when no key bundle was obtained.
   */
  protected PGPKeyBundle readKey( String pInput )
  {
    PGPKeyBundle bundle = null;
    StringBufferInputStream sis = null;
    try
    {
      sis = new StringBufferInputStream( pInput );

      MessageFactory mf = MessageFactory.getInstance( "OpenPGP" );
      Collection msgs = mf.generateMessages( sis );

      // find key bundle message
      KeyBundleMessage kbm = null;
      for ( Iterator i = msgs.iterator(); i.hasNext(); )
      {
        Object o = i.next();
        if ( o instanceof KeyBundleMessage )
        {
          kbm = (KeyBundleMessage)o;
          break;
        }
      }

      if ( null != kbm )
      {
        bundle = kbm.getKeyBundle();
      }

    }
    catch ( java.io.IOException ioe )
    {
      sLog.error( "", ioe );
    }
    catch ( NoSuchAlgorithmException nsae )
    {
      sLog.error( "Cannot find the OpenPGP MessageFactory. This usually means that the Cryptix OpenPGP provider is not installed correctly.", nsae );
    }
    catch ( MessageException me )
    {
      sLog.error( "Reading keybundle failed.", me );
    }
    finally
    {
        try
        {
          sis.close();
        }
        catch ( java.io.IOException ioe )
        {
          sLog.error( ioe );
        }
    }
    return bundle;
  }

  /**
   * Saves each component into the directory and returns the resulting files in the same order as
   * the components.
   */
  protected static File[] saveComponents( DocumentComponent[] pComponents, String pOutputDirectoryPath ) throws IOException
  {
    List<File> l = new LinkedList<File>();

    for ( DocumentComponent c : pComponents )
    {
      File f = c.save( pOutputDirectoryPath );
      l.add( f );
    }

    return l.toArray( new File[ 0 ] );
  }

  protected static DocumentComponent[] unzip( LiteralMessage pMessage ) throws MessageException, IOException
  {
    return unzip( pMessage.getBinaryDataInputStream() );
  }

  /**
   * A valid signature yields the wrapped content message. A failed check throws BasinException, so
   * unverified content never reaches unzip or createDocumentComponent.
   */
  protected static Message verify( SignedMessage pMessage, PGPKeyBundle pDWKey ) throws BasinException, MessageException
  {
    if ( pMessage.verify( pDWKey ) )
    {
      sLog.info( "Signature OK." );
      return pMessage.getContents();
    }
    else
    {
      sLog.info( "Signature BAD!" );
      throw new BasinException( "bad signature" );
      // TODO: what are you doing after you get a bad signature?
    }
  }

  /**
   * Separates content problems from configuration problems. A MessageException becomes the checked
   * DecryptionException. An unrecoverable key or a message not encrypted to the given key becomes
   * an IllegalStateException.
   */
  protected static Message decrypt( EncryptedMessage pMessage, PGPKeyBundle pPrivateKey, char[] pPassPhrase )  throws DecryptionException
  {
    Message m = null;

    try
    {
      m = pMessage.decrypt( pPrivateKey, pPassPhrase );
    }
    catch ( MessageException e )
    {
      throw new DecryptionException( e );
    }
    catch ( UnrecoverableKeyException e )
    {
      sLog.error( "Could not recover the PGP key. Most likely not configured properly via the admin screen.", e );
      throw new IllegalStateException( "Could not recover the PGP key", e );
    }
    catch ( NotEncryptedToParameterException e )
    {
      sLog.error( "Encryption mismatch. Attempting to decrypt a message with improper protocol for example.", e );
      throw new IllegalStateException( "Message not encrypted to the configured key", e );
    }
    catch ( java.lang.RuntimeException e )
    {
      // A runtime error whose message starts with "NYI" gets an extra log line pointing at the
      // JRE's cryptography policy files, and is then rethrown unchanged.
      if ( e.getMessage() != null && e.getMessage().startsWith( "NYI" ) )
      {
        sLog.error( "Unlimited strength jurisdiction policy files isn't installed.  Running on a wrong JRE?", e );
      }
      throw e;
    }
    return m;
  }

  protected static Message getMessage( String pFilepath ) throws IOException, DecryptionException
  {
    return getMessage( new File( pFilepath ) );
  }

  /**
   * Parses the file as OpenPGP and returns the first message in the collection. When the OpenPGP
   * factory is unavailable, this logs the error and returns null.
   */
  protected static Message getMessage( File pFile ) throws IOException, DecryptionException
  {
    Message msg = null;

    FileInputStream fis = null;

    try
    {
      fis = new FileInputStream( pFile );
      MessageFactory mf = MessageFactory.getInstance( "OpenPGP" );
      Collection msgs = mf.generateMessages( fis );

      // TODO: should I assume this is the proper way to retrieve the message?
      msg = (Message)msgs.iterator().next();  // first message is in general of type EncryptedMessage

    }
    catch ( MessageException e )
    {
      throw new DecryptionException( e );
    }
    catch ( NoSuchAlgorithmException e )
    {
      sLog.fatal( "No such algorithm for keyring/keybinding in current use.", e );
      return null;
    }
    finally
    {
      if ( fis != null )
      {
        fis.close();
      }
    }
    return msg;
  }

}
