/*
 * Loads and stores the XML file that holds PGP key material and a passphrase. The passphrase is
 * kept AES-encrypted on disk and in plain form in memory. load unmarshals the file with Castor and
 * decrypts the passphrase. save encrypts the passphrase, marshals the object, then restores the
 * plain value. Both pass PATH_PACKAGE to AES, so a file written by save can only be read by load
 * while that value stays the same. Failures are logged and rethrown as BasinException.
 */
package com.pelvatra.basin.rixml.etl;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.crypt.AES;
import com.pelvatra.basin.crypt.AESEncryptException;
import com.pelvatra.basin.encoding.TSSMorganStanleyKeys;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class MorganStanleyKeysConfigRiXML
{
  private static Logger            sLog              = Logger.getLogger( MorganStanleyKeysConfigRiXML.class );

  private static final String ROOT_PATH                = "/home/tsdata/etc/";
  // #################################################################################
  // WARNING! WARNING!  DO NOT CHANGE!
  // ANYTHING! MAGIC! Do not change or literally no data can be retrieved!
  // #################################################################################
  private static final String FILE_NAME               = "morgan_stanley_keys_rixml_conf.xml";
  private static final String PATH_PACKAGE            = "/home/tsdata/etc3/hex5";
  // #################################################################################

  public static final String DEFAULT_CONF_FILE_PATH = ROOT_PATH + FILE_NAME;

  public static TSSMorganStanleyKeys load() throws BasinException
  {
    return load( DEFAULT_CONF_FILE_PATH );
  }

  /**
   * A missing file returns a fresh keys object, with the signature key and passphrase set to empty
   * strings, instead of throwing. Reading the keys from such an object later is left to the
   * caller.
   */
  public static TSSMorganStanleyKeys load( String pConfFilepath ) throws BasinException
  {
    Reader reader = null;
    try
    {
      // check to see if it exists
      File aFile = new File( pConfFilepath );
      if( !aFile.exists() )
      {
        TSSMorganStanleyKeys tssMSK = new TSSMorganStanleyKeys();
        tssMSK.setPassPhrase( "" );
        tssMSK.setSignatureKey( "" );
        tssMSK.setPassPhrase( "" );
        return tssMSK;
      }

      reader = new FileReader( aFile );
      TSSMorganStanleyKeys tssMSK = TSSMorganStanleyKeys.unmarshal( reader );
      // Only the passphrase is stored encrypted, so the key fields are returned exactly as they
      // appear in the file.
      String passPhrase = AES.decryptData( PATH_PACKAGE, tssMSK.getPassPhrase() );
      tssMSK.setPassPhrase( passPhrase );
      return tssMSK;
    }
    catch ( AESEncryptException e2 )
    {
      sLog.error( "", e2 );
      throw new BasinException( e2 );
    }
    catch ( IOException ioe )
    {
      sLog.error( "File " + pConfFilepath + " could not be read.", ioe );
      throw new BasinException( ioe );
    }
    catch ( MarshalException e )
    {
      sLog.error( "File " + FILE_NAME + " malformed on disc.", e );
      throw new BasinException( e );
    }
    catch ( ValidationException e )
    {
      sLog.error( "File " + FILE_NAME + " malformed on disc.", e );
      throw new BasinException( e );
    }
    finally
    {
      try
      {
        if( null != reader )
        {
          reader.close();
        }
      }
      catch ( IOException ioe )
      {
        sLog.error( ioe );
      }
    }
  }

  /**
   * A null object is rejected before anything is written. Afterwards the caller's object always
   * holds its original passphrase, whether the write succeeded or failed.
   */
  public static void save( TSSMorganStanleyKeys pTSSMorganStanleyKeys, String pConfFilepath ) throws BasinException
  {
    if( null == pTSSMorganStanleyKeys )
    {
      throw new BasinException( "pTSSMorganStanleyKeys == null" );
    }

    Writer writer = null;
    // Captured before encryption replaces the field, so it can be put back after marshalling or on
    // failure.
    String passPhrase = pTSSMorganStanleyKeys.getPassPhrase();
    try
    {
      pTSSMorganStanleyKeys.setPassPhrase( AES.encryptData( PATH_PACKAGE, pTSSMorganStanleyKeys.getPassPhrase() ) );
      writer = new FileWriter( pConfFilepath );
      pTSSMorganStanleyKeys.marshal( writer );
      // Make sure that the passphrase is still in decrypted form
      // in case the calling method chooses to still use it.
      pTSSMorganStanleyKeys.setPassPhrase( passPhrase );
    }
    catch ( Exception e )
    {
      pTSSMorganStanleyKeys.setPassPhrase( passPhrase );
      sLog.error( e );
      throw new BasinException( e );
    }
    finally
    {
      try
      {
        if( null != writer )
        {
          writer.close();
        }
      }
      catch ( IOException ioe )
      {
        sLog.error( ioe );
      }
    }
  }

  public static void save( TSSMorganStanleyKeys pTSSMorganStanleyKeys ) throws BasinException
  {
    save( pTSSMorganStanleyKeys, DEFAULT_CONF_FILE_PATH );
  }

}
