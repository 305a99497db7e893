/*
 * Turns cache commands into XML strings through Castor and reads them back. A command is encoded
 * by building a root with createRoot, adding each non-null marshalled content item through
 * addEncodedItem, and wrapping the root with createCommand; subclasses supply those three steps
 * for their own object types. The array path does the same for each chunk of contents, with the
 * chunk size taken from the system's refresh message size, so large contents go out as several
 * commands. Static helpers check or fill object IDs by reflection, and instance helpers build
 * login masks and compare credentials by ID.
 */
package com.pelvatra.basin;

import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.object.TSEntity;
import com.pelvatra.basin.object.TSObject;
import com.pelvatra.basin.object.TypeClass;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.BitSetMask;
import com.pelvatra.util.Guid;
import com.pelvatra.util.Util;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

public abstract class XMLEncoder<MO extends MarshalledObject, EB extends BasinEntityBean> {

  // MEMBER VARIABLES ================================================================================================================

  private static Logger             mLog = Logger.getLogger(XMLEncoder.class);

  // MEMBER METHODS ==================================================================================================================

  public String elementToString(MarshalledObject elt) throws IOException, BasinException {

      StringWriter sw = new StringWriter();

      try {

          Marshaller m = new Marshaller(sw);
          // Validation is switched off, so the element is written as it stands. Marshal or
          // validation failures are logged and rethrown wrapped in BasinException, while an
          // IOException from creating the marshaller passes straight out.
          m.setValidation(false);
          m.marshal(elt);

      } catch (MarshalException e) {
          mLog.error(e.getMessage(), e);
          throw new BasinException(e);
      } catch (ValidationException e) {
          mLog.error(e.getMessage(), e);
          throw new BasinException(e);
      }

      return sw.getBuffer().toString();

  }

  public static TSSCacheCommand decodeCommandFromString(String pXml) throws BasinException {
      // Control characters are stripped before parsing, and the filtered text, not the caller's,
      // is what gets logged when unmarshalling fails.
      pXml = XMLControlCharacterFilter.filterISOControlCharactersFromXML(pXml);
      try {
          return TSSCacheCommand.unmarshal(new StringReader(pXml));
      } catch (MarshalException e) {
          mLog.error(pXml);
          throw new BasinException(e);
      } catch (ValidationException e) {
          throw new BasinException(e);
      }
  }

  public static String marshalledObjectToString(MarshalledObject mo) throws BasinException {
      try {
          StringWriter sw = new StringWriter();
          // Uses the object's own marshal method rather than a Marshaller with validation off, and
          // wraps any failure in BasinException.
          mo.marshal(sw);
          return sw.toString();
      } catch (Exception e) {
          throw new BasinException(e);
      }
  }

  public String encodeCommand(CacheCommand pCommand) throws BasinException {
      try {
          // Any failure, including a BasinException from elementToString, comes back wrapped in a
          // new BasinException.
          return elementToString(encodeCommandElement(pCommand));
      } catch (Exception e) {
          throw new BasinException(e);
      }
  }

  public Collection encodeCommandAsArray(CacheCommand pCommand) throws BasinException {
      try {
          List results = new LinkedList();
          List commands = encodeCommandElementAsArray(pCommand);
          // Each chunk from encodeCommandElementAsArray becomes one XML string, kept in chunk
          // order; no contents gives an empty collection.
          for (Iterator iCommands = commands.iterator(); iCommands.hasNext();) {
              MarshalledObject curElement = (MarshalledObject) iCommands.next();
              String s = elementToString(curElement);
              results.add(s);
          }
          return results;
      } catch (Exception e) {
          throw new BasinException(e);
      }
  }

  public MarshalledObject encodeCommandElement(CacheCommand pCommand) throws Exception {
      MarshalledObject root = createRoot(pCommand);

      // Null contents produce a root with no items, and null entries inside the list are skipped.
      if (pCommand.getMarshalledContents() != null) {
          for (Iterator iContents = pCommand.getMarshalledContents().iterator(); iContents.hasNext();) {

              MarshalledObject cur = (MarshalledObject) iContents.next();
              if (cur != null) {
                  addEncodedItem(cur, root);
              }
          }
      }

      // -1 means no sequence number. Any other value is written onto the command object held by
      // pCommand itself, so encoding changes that object.
      if (pCommand.getSequenceNumber() != -1) {
          pCommand.getCommand().setSequenceNumber(pCommand.getSequenceNumber());
      }

      return createCommand(pCommand.getCommand(), root);

  }

  /**
   * Splits the command contents into chunks of the configured refresh message size, one command per chunk.
   */
  public List encodeCommandElementAsArray(CacheCommand pCommand) throws Exception {

      List results = new LinkedList();

      // The chunk size is read from system configuration on each call through an EJB lookup.
      ConfigListSession mConfigList = EjbUtil.getInstance(ConfigListSession.class);

      int chunkSize = mConfigList.getSystemConfigElement().getTSSCacheConfig().getNotificationRefreshMessageSize();

      if (pCommand.getMarshalledContents() != null) {
          for (Iterator iContents = pCommand.getMarshalledContents().iterator(); iContents.hasNext();) {

              MarshalledObject root = createRoot(pCommand);

              // A null entry still uses one of the chunkSize slots. Example: 250 entries with a
              // chunk size of 100 give three commands holding 100, 100 and 50 items.
              for (int i = 0; i < chunkSize && iContents.hasNext(); i++) {
                  MarshalledObject cur = (MarshalledObject) iContents.next();
                  if (cur != null) {
                      addEncodedItem(cur, root);
                  }

              }

              // Each chunk gets a new command carrying the original's TSSCommand, change target
              // and sequence number, so every chunk repeats the same sequence number.
              TSSCacheCommand comm = new TSSCacheCommand();
              comm.setTSSCommand(pCommand.getCommand().getTSSCommand());
              comm.setChangeTarget(pCommand.getChangeTarget());
              if (pCommand.getSequenceNumber() != -1) {
                  comm.setSequenceNumber(pCommand.getSequenceNumber());
              }

              results.add(createCommand(comm, root));
          }

      }
      
      return results;

  }

  protected abstract MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root);

  /**
   * Called once per encoded command, and in the array path once per chunk, so each chunk's items
   * go into their own root.
   */
  protected abstract MarshalledObject createRoot(CacheCommand pCommand);

  /**
   * Called for each non-null content item, in the iteration order of the command's contents.
   */
  public abstract void addEncodedItem(MarshalledObject pItem, MarshalledObject pToList);

  /**
   * Builds a mask of the login sequences of all logins holding the given credential.
   */
  public BitSetMask calculateLoginMask(TSSCredential pCred) throws Exception {
      // A null credential yields null rather than an empty mask.
      if (pCred == null) {
          return null;
      }

      BitSetMask rMask = new BitSetMask();

      // Every Login object is checked; a login holding the credential sets the bit at its login
      // sequence, so logins with sequences 3 and 7 give a mask with bits 3 and 7 set.
      for (TSObject user : TSObject.allObjects(EnumSet.of(TypeClass.Type.Login))) {
          if (((TSEntity.Team) user).hasPermission(pCred.getCredentialID())) {
              rMask.set(user.content(TSSLogin.class).getLoginSequence());
          }
      }

      return (rMask);
  }

  public boolean evaluateCredential(TSSCredential pCredential, Collection<TSSCredential> pLoginCredentials) {
      // Matching is by credential ID only; a null credential, a null ID or a null collection gives
      // false, and null entries are skipped.
      String cid = pCredential == null ? null : pCredential.getCredentialID();
      if (cid == null || pLoginCredentials == null) {
          return false;
      }

      for (TSSCredential element : pLoginCredentials) {
          if (element != null && cid.equals(element.getCredentialID())) {
              return true;
          }
      }

      return (false);
  }

  public static String checkID(MarshalledObject obj, String field, String link) throws InvalidFieldException {
      if (field == null) {
          return null; // field doesn't exist for some objects
      }

      try {
          // The getter and setter are found by name, so field "ParentID" calls getParentID and,
          // when filling, setParentID(String).
          String id = (String) obj.getClass().getMethod("get" + field).invoke(obj);
          // A missing ID is filled only when Manager.IS_API_CALL holds Boolean.TRUE: with the link
          // when given, otherwise with a generated GUID. In every other case, including a null ID
          // outside API calls, Guard checks the ID, against the link when there is one.
          if (id == null && Manager.IS_API_CALL.get()==Boolean.TRUE) {
              id = (link == null) ? Guid.generateGUID(obj) : link;
              obj.getClass().getMethod("set" + field, String.class).invoke(obj, id);
          } else {
              if (link == null) {
                  Guard.checkID(id, field, obj.getClass().getSimpleName());
              } else {
                  Guard.checkIDMatch(link, id, field, obj.getClass().getSimpleName());
              }
          }
          return id;
      } catch (InvalidFieldException ife) {
          throw ife;
      } catch (Exception ite) {
          return (String) Util.rethrow(ite);
      }
  }

  public static void prepareDescendant(MarshalledObject obj, String idField, String linkField, String parentID)
          throws InvalidFieldException {

      // The object's own ID is checked with no link first, then its link field is checked against,
      // or filled with, parentID.
      checkID(obj, idField, null);
      checkID(obj, linkField, parentID);
  }

  protected <M extends MarshalledObject> void copyLoginMask(M pSource, M pDestination) {
      // With no source mask the destination's mask is left as it was; otherwise it gets a new
      // BitSetMask built from the source's bytes.
      if (pSource.getLoginMask() != null) {
          pDestination.setLoginMask(new BitSetMask(pSource.getLoginMask().getByteArray()));
      }
  }

}
