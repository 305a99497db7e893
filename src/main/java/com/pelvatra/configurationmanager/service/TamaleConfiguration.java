package com.pelvatra.configurationmanager.service;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IActor;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IAttributeDef;
import com.pelvatra.basin.api.IContact;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IPermission;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IResearchThread;
import com.pelvatra.basin.api.IResearchType;
import com.pelvatra.basin.api.ITamaleObject;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Tamale implementation of a Configuration. Configurations typically can be used once they come out of the
 * ConfigurationManager. If you need to modify (and likely save) a note then use the constructor:
 * <pre><code>
 *  public TamaleConfiguration(INote pNote, IUser pUser, boolean pReadOnly, IConfigurationManager pConfigurationManager)
 * </code></pre>
 * and pass in {@code false} to the pReadOnly check, otherwise attempts to save a note will result in an exception.
 */
public class TamaleConfiguration implements IConfiguration
  {
  /**
   * The empty document.
   */
  public static final String mDefaultBody = "<html><META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html; charset=UTF-8\"><head></head><body></body></html>";

  /**
   * Identifier for the attribute def that identifies what type of configuration is associated with a ref file.
   */
  public static final String mConfigTypeAttributeDefID = "a815322716f59376a86e9eeeb1b11e12";

  /**
   * The configuration entity ID.
   */
  public static final String mConfigEntityID = "91a717ed56ef3a471dd5f339b85dbcce";

  /**
   * Permission for checking if user can publish public configurations.
   */
  public static final String mPublicPublishPermission = "Allow Publish Public Configurations";

  private static final Logger mLog = Logger.getLogger(TamaleConfiguration.class);
  /**
   * The lock is static, so getValue, save and delete are serialized across all instances, not just
   * this one.
   */
  private static final Object mLock = new Object();

  private final IAPIContext mAPIContext;
  private final boolean mIsReadOnly;
  private boolean mIsNewlyCreated = false;
  private boolean mIsDeleted = false;
  /**
   * Holds null until read from the file or set.
   */
  private String mValue; // The contents of the configuration.
  private final TSSLogin mLogin;
  private final IUser mIUser;
  private final IEntity mConfigEntity;
  private INote mConfigNote;
  private final IAttributeDef mConfigTypeAttributeDef;
  /**
   * Holds a file only for a configuration that was built new and not yet saved.
   */
  private IFile mFile = null;
  private final IConfigurationManager mIConfigurationManager;

  /**
   * Creates a configuration over the given note.
   *
   * @param pConfigNote the INote that houses the file with the configuration info in it.
   * @param pUser       the logged in user.
   * @param pReadOnly   boolean to determine if this note should allow modification.
   * @throws InvalidOperationException When the transaction to the server disallows something.
   * @throws BasinException            For all other server exceptions.
   * @throws IllegalAccessException    If the user is not allowed to access the configuration.
   */
  public TamaleConfiguration(INote pConfigNote, IUser pUser, boolean pReadOnly, IConfigurationManager pConfigurationManager) throws InvalidOperationException, BasinException, IllegalAccessException
    {
    // The user must be present before its ID is used for the login lookup.
    Guard.notNull(pUser, Guard.FIND, IUser.class.getSimpleName(), IUser.class.getSimpleName());
    try
      {
      mIConfigurationManager = pConfigurationManager;
      mIsReadOnly = pReadOnly;
      mIUser = pUser;
      mLogin = CacheUtils.getLoginCache().getMarshalledItem(pUser.GetId());
      // The user must already have a cached login. Otherwise no API context can be built.
      Guard.notNull(mLogin, Guard.FIND, TSSLogin.class.getSimpleName(), TSSLogin.class.getSimpleName());
      mAPIContext = APIContextFactory.getInstance().getAPIContext(mLogin);
      Guard.notNull(mAPIContext, Guard.FIND, IAPIContext.class.getSimpleName(), IAPIContext.class.getSimpleName());
      mConfigEntity = mAPIContext.GetByID(IEntity.class, mConfigEntityID);
      Guard.notNull(mConfigEntity, Guard.FIND, "ConfigEntityID", IEntity.class.getSimpleName());

      // A null note gets a freshly created one. The name-and-type constructor relies on this.
      if (null == pConfigNote)
        pConfigNote = mAPIContext.CreateNew(INote.class, Guid.generateGUID(this));
      mConfigNote = pConfigNote;
      Guard.notNull(mConfigNote, Guard.FIND, "ConfigNote", INote.class.getSimpleName());

      // Editable configurations are cloned up front so later setters work on an editable note.
      if (!mIsReadOnly)
        {
        cloneToEditConfigNote();
        }

      mConfigTypeAttributeDef = mAPIContext.GetByID(IAttributeDef.class, mConfigTypeAttributeDefID);
      }
    catch (InvalidOperationException e)
      {
      // Known server and state exceptions pass through unchanged. Anything else is wrapped in a
      // BasinException.
      throw e;
      }
    catch (IllegalStateException e)
      {
      throw e;
      }
    catch (BasinException e)
      {
      throw e;
      }
    catch (Exception e)
      {
      throw new BasinException(e);
      }
    }

  /**
   * Create a read-only configuration.
   *
   * @param pConfigNote the INote that houses the file with the configuration info in it.
   * @param pUser       the logged in user.
   * @throws InvalidOperationException When the transaction to the server disallows something.
   * @throws BasinException            For all other server exceptions.
   * @throws IllegalAccessException    If the user is not allowed to access the configuration.
   */
  public TamaleConfiguration(INote pConfigNote, IUser pUser, IConfigurationManager pConfigurationManager) throws InvalidOperationException, BasinException, IllegalAccessException
    {
    this(pConfigNote, pUser, true, pConfigurationManager);
    }

  /**
   * Constructs a new TamaleConfiguration to be written to the cabinet.
   *
   * @param pConfigurationName the name of this configuration.
   * @param pAttributeName     the type of this configuration.
   * @param pUser              the login user.
   * @param pConfigurationManager the config manager for this user.
   * @throws InvalidOperationException When the transaction to the server disallows something.
   * @throws BasinException            For all other server exceptions.
   * @throws IllegalAccessException    If the user is not allowed to access the configuration.
   */
  public TamaleConfiguration(String pConfigurationName, String pAttributeName, IUser pUser, IConfigurationManager pConfigurationManager) throws InvalidOperationException, BasinException, IllegalAccessException
    {
    // constructNewNote replaces the note that the delegated constructor created for the null
    // argument.
    this(null, pUser, false, pConfigurationManager);

    constructNewNote(pConfigurationName, pAttributeName);
    }

  /**
   * Constructs a new TamaleConfiguration from an old configuration.
   *
   * @param pConfig                   the old IConfiguration.
   * @param pUser                     the current user.
   * @param pConfigurationManager     the cabinet interface.
   * @throws InvalidOperationException When the transaction to the server disallows something.
   * @throws BasinException            For all other server exceptions.
   * @throws IllegalAccessException    If the user is not allowed to access the configuration.
   */
  public TamaleConfiguration(IConfiguration pConfig, IUser pUser, IConfigurationManager pConfigurationManager) throws InvalidOperationException, BasinException, IllegalAccessException
    {
    this(pConfig.getConfigNote(), pUser, false, pConfigurationManager);
    // Copying the value here means the old configuration's content is written on save, instead of
    // the file being read lazily.
    mValue = pConfig.getValue();
    }

  private void setConfigNote(INote pConfigNote)
    {
    mConfigNote = pConfigNote;
    }

  /**
   * {@inheritDoc}
   */
  public INote getConfigNote()
    {
    return mConfigNote;
    }

  /**
   * {@inheritDoc}
   */
  public TSSLogin getLogin()
    {
    return mLogin;
    }

  /**
   * {@inheritDoc}
   */
  public IUser getUser()
    {
    return mIUser;
    }

  /**
   * {@inheritDoc}
   */
  public boolean isReadOnly()
    {
    return getIsReadOnly();
    }

  public boolean getIsReadOnly()
    {
    return mIsReadOnly;
    }

  /**
   * {@inheritDoc}
   */
  public String getID()
    {
    return getConfigNote().GetId();
    }

  /**
   * {@inheritDoc}
   */
  public String getName() throws InvalidOperationException, BasinException
    {
    final IFile aFile = getAssociatedIFile();
    // A configuration without a file has no name.
    if (null == aFile)
      return null;
    else
      return aFile.GetFilename();
    }

  /**
   * {@inheritDoc}
   */
  public IContact getAuthor()
    {
    return getConfigNote().GetSubmitter();
    }

  /**
   * {@inheritDoc}
   */
  public void setAuthor(IContact pAuthor) throws IllegalStateException, IllegalAccessException, InvalidOperationException
    {
    checkReadOnly();
    Guard.notNull(pAuthor, Guard.UPDATE, "Author", IContact.class.getSimpleName());

    cloneToEditConfigNote().SetSubmitter(pAuthor);
    }

  /**
   * {@inheritDoc}
   */
  public void checkReadOnly() throws IllegalStateException
    {
    // Every mutator calls this first, so read-only instances fail before any server call.
    if (isReadOnly()) throw new IllegalStateException("Cannot modify read-only Configuration.");
    }

  /**
   * {@inheritDoc}
   */
  public boolean equals(IConfiguration obj)
    {
    // Two configurations are equal when their note IDs match. This method takes an IConfiguration,
    // so Object.equals is unaffected.
    return getID().equals(obj.getID());
    }

  /**
   * {@inheritDoc}
   */
  public IActor getPrivacyActor() throws BasinException
    {
    try
      {
      final IResearchThread iResearchThread = mConfigNote.GetThread();
      final IEntity entities[] = iResearchThread.GetEntities();

      for (final IEntity entity : entities)
        {
        // The configuration tag entity is skipped. The first other entity decides the actor, and
        // any entities after it are ignored. With no other entity the result is null.
        if (mConfigEntityID.equals(entity.GetId())) continue;
        else
          {
          // A private-to-user entity is resolved to a user by name, after dropping as many leading
          // characters as the private-to-user type ID has. Any other entity's ID is used directly
          // as a user ID.
          if (isPrivateToUser(entity))
            return mAPIContext.GetByName(IUser.class, entity.GetName().substring("23f0345d0a16aed05feb8336d584ec16".length()));
          else
            return mAPIContext.GetByID(IUser.class, entity.GetId());
          }
        }
      return null;
      }
    catch (Exception e)
      {
      throw new BasinException(e);
      }
    }

  /**
   * {@inheritDoc}
   */
  public void setPrivacyActor(IActor pActor) throws IllegalStateException, InvalidOperationException, BasinException
    {
    try
      {
      checkReadOnly();
      Guard.notNull(pActor, Guard.UPDATE, "Author", IActor.class.getSimpleName());

      final List<IEntity> entityList = new LinkedList<IEntity>();
      if (pActor != null)
        {
        if (pActor instanceof IUser)
          {
          // A user is represented by their private-to-user entity from the configuration manager.
          // Any other actor is looked up directly as an entity by its ID.
          final IEntity privateToUser = mIConfigurationManager.getPrivateToUser(pActor.GetId(), false);
          entityList.add(privateToUser);
          }
        else
          entityList.add(mAPIContext.GetByID(IEntity.class, pActor.GetId()));
        }

      // The entity list is replaced as a whole. The configuration tag is appended so the note
      // stays findable as a configuration.
      cloneToEditConfigNote().GetThread().SetEntities(configEntityIDAdded(entityList));
      }
    catch (InvalidOperationException e)
      {
      throw e;
      }
    catch (IllegalStateException e)
      {
      throw e;
      }
    catch (BasinException e)
      {
      throw e;
      }
    catch (Exception e)
      {
      throw new BasinException(e);
      }
    }

  /**
   * {@inheritDoc}
   */
  public IAttribute getConfigAttributeType() throws InvalidOperationException, BasinException
    {
    if (null == mConfigEntity) return null;
    final IFile aFile = getAssociatedIFile();
    if (null == aFile) return null;
    return aFile.GetAdHocAttribute(mConfigTypeAttributeDefID);
    }

  /**
   * {@inheritDoc}
   */
  public void setConfigAttributeType(IAttribute pAttribute) throws IllegalStateException, IllegalAccessException, InvalidOperationException, BasinException
    {
    checkReadOnly();
    Guard.notNull(pAttribute, Guard.UPDATE, "IAttribute", IAttribute.class.getSimpleName());

    final IFile aFile = getAssociatedIFile();
    // The type can only be set once a configuration file exists.
    if (null == aFile) throw new IllegalStateException("Could not find configuration file.");
    mAPIContext.CloneToEdit(aFile).SetAdHocAttribute(pAttribute);
    }

  /**
   * {@inheritDoc}
   */
  public String getValue() throws BasinException
    {
    // The file contents are read on first access.
    synchronized (mLock)
      {
      // null means the file has not been read yet. Calling setValue(null) makes the next call read
      // the file again.
      if (null == mValue)
        {
        mValue = readFile(getAssociatedIFile());
        }
      }
    return mValue;
    }

  /**
   * {@inheritDoc}
   */
  public void setValue(String pValue) throws IllegalStateException
    {
    checkReadOnly();
    mValue = pValue;
    }

  /**
   * {@inheritDoc}
   */
  public void addAssociatedEntity(IEntity pEntity) throws InvalidOperationException, IllegalStateException, IllegalAccessException
    {
    checkReadOnly();
    Guard.notNull(pEntity, Guard.UPDATE, "Associated IEntity", IEntity.class.getSimpleName());
    final IResearchThread rt = cloneToEditConfigNote().GetThread();
    final IEntity[] entities = rt.GetEntities();
    final List<IEntity> entityList = new LinkedList<IEntity>();

    for (final IEntity entity : entities)
      {
      entityList.add(entity);
      }

    entityList.add(pEntity);

    // Entities are appended without a duplicate check. The whole list is written back.
    rt.SetEntities(entityList.toArray(new IEntity[0]));
    }

  public ConfigPrivacyLevel getPrivacyLevel() throws BasinException
    {
    try
      {
      if (mAPIContext != null)
        {
        return internalGetPrivacyLevel();
        }
      else
        {
        // Without an API context, derive the level from the privacy actor.
        final IActor actor = getPrivacyActor();
        if (null == actor) return ConfigPrivacyLevel.Public;
        else if (actor instanceof IContact) return ConfigPrivacyLevel.UserPrivate;
        else return ConfigPrivacyLevel.TeamPrivate;
        }
      }
    catch (BasinException e)
      {
      throw e;
      }
    catch (Exception e)
      {
      throw new BasinException(e);
      }
    }

  /**
   * {@inheritDoc}
   */
  public void save() throws IllegalStateException, ConfigurationSaveException, IllegalAccessException, BasinException
    {
    checkReadOnly();

    // Public configurations, meaning those with no entity besides the configuration tag, need the
    // publish permission before anything is written.
    if (getPrivacyLevel() == ConfigPrivacyLevel.Public)
      {
      mLog.info("Checking if user can publish public configurations.");
      if (!canUserPublish()) throw new IllegalAccessException("User does not have Publish Permission. Access denied.");
      }

    synchronized (mLock)
      {
      try
        {
        // The note and its file both receive the same entry type.
        final IResearchType researchType = mAPIContext.GetByID(IResearchType.class, "d70218d00a16ada08d6bf55b0b29ef9b");
        mConfigNote.SetEntryType(researchType);

        IFile file = getAssociatedIFile(getConfigNote());
        if (null == file)
          throw new ConfigurationSaveException("Associated IFile for configuration not found.");

        // The file must be cloned before it can be edited.
        file = mAPIContext.CloneToEdit(file);
        file.SetEntryType(researchType);

        // This writes getValue(), which reads the stored file first if no value was set.
        writeFile(file);

        // A new configuration exists only in memory, so the note and file are saved together. The
        // note is then reloaded by the ID of the first saved object, which is the note because it
        // comes first in the array.
        if (mIsNewlyCreated)
          {
          final ITamaleObject[] objs = mAPIContext.Save(new IResearch[]{getConfigNote(), file});
          setConfigNote(mAPIContext.GetByID(INote.class, objs[0].GetId()));
          }
        else
          {
          // For an existing configuration the note and file are passed to Save. mFile is cleared so
          // later lookups go back to the note's thread.
          mAPIContext.Save(new IResearch[]{getConfigNote(), file});
          mFile = null;
          }
        // Once saved, the configuration is no longer new, so getAssociatedIFile stops returning
        // mFile and queries the server instead.
        mIsNewlyCreated = false;
        }
      catch (IllegalAccessException e)
        {
        throw e;
        }
      catch (IllegalStateException e)
        {
        throw e;
        }
      catch (ConfigurationSaveException e)
        {
        throw e;
        }
      catch (BasinException e)
        {
        throw e;
        }
      catch (Exception e)
        {
        throw new BasinException(e);
        }
      }
    }

  /*
   * Deletes by clearing the type attribute that tags the configuration file; the note itself is kept.
   */
  public void delete() throws IllegalStateException, ConfigurationDeleteException, IllegalAccessException, BasinException
    {
    checkReadOnly();

    synchronized (mLock)
      {
      // Deleting an unsaved or already deleted configuration does nothing.
      if (!mIsNewlyCreated && !mIsDeleted)
        {
        IFile file = getAssociatedIFile();
        if (null == file)
          throw new ConfigurationDeleteException("Associated IFile for configuration not found.");

        file = mAPIContext.CloneToEdit(file);
        IAttribute attribute = file.GetAdHocAttribute(mConfigTypeAttributeDefID);
        // If the type attribute is missing or has no value, nothing is saved and mIsDeleted stays
        // false, so a later call tries again.
        if (null != attribute && attribute.GetValue() != null)  //There is an attribute to clear
          {
          attribute = mAPIContext.CloneToEdit(attribute);
          // The value is set to an empty string rather than removing the attribute.
          attribute.SetValue("");
          file.SetAdHocAttribute(attribute);
          mAPIContext.Save(new IFile[]{file});
          mIsDeleted = true;
          }
        }
      }
    }

  /**
   * The underlying cabinet requires that a clone-to-edit be used before a note can be saved.
   *
   * @return the cloned note.
   * @throws IllegalAccessException if the cabinet implementation disallows updates.
   */
  private INote cloneToEditConfigNote() throws IllegalAccessException
    {
    // Each call replaces mConfigNote with a new editable clone, so callers must keep using the
    // returned note or getConfigNote(), not a reference taken before the call.
    setConfigNote(mAPIContext.CloneToEdit(mConfigNote));
    return getConfigNote();
    }

  /**
   * Determine if the IEntity is a Team.
   *
   * @param pEntity the entity to check.
   * @return true if the entity is of type Team.
   */
  private boolean isTeam(IEntity pEntity)
    {
    return "c25521b41254446b80f1c7a5fb98a394".equals(pEntity.GetEntityType().GetId());
    }

  /**
   * Determine if the IEntity is associated with a Private To User config.
   *
   * @param pEntity the entity to check.
   * @return true if the entity is of the private-to-user type.
   */
  private boolean isPrivateToUser(IEntity pEntity)
    {
    return "23f0345d0a16aed05feb8336d584ec16".equals(pEntity.GetEntityType().GetId());
    }

  private IEntity[] configEntityIDAdded(List<IEntity> pList) throws BasinException
    {
    try
      {
      final IEntity configEntity = mAPIContext.GetByID(IEntity.class, mConfigEntityID);
      // The tag is added only if the list lacks it, so it is never duplicated. This check relies
      // on IEntity equality.
      if (!pList.contains(configEntity)) pList.add(configEntity);
      return pList.toArray(new IEntity[0]);
      }
    catch (Exception e)
      {
      throw new BasinException(e);
      }
    }

  /**
   * Reads the given configuration file as a {@code String }.
   * <p/>
   * Closes the {@code InputStream} when finished reading.
   *
   * @param pFile the file associated with this note.
   * @return the configuration.
   * @throws BasinException is thrown when reading the file fails.
   */
  private String readFile(IFile pFile) throws BasinException
    {
    StringBuilder sb = null;
    Reader fis = null;

    try
      {
      try
        {
        fis = new InputStreamReader(new BufferedInputStream(pFile.GetFile()), StandardCharsets.UTF_8);
        // The initial capacity comes from the file size, cast to int.
        sb = new StringBuilder((int) pFile.GetSize());

        int ch;
        while (-1 != (ch = fis.read()))
          {
          sb.append((char) ch);
          }
        }
      finally
        {
        // The stream is closed even when reading fails. An IOException from close is wrapped as
        // well.
        if (fis != null) fis.close();
        }
      }
    catch (IOException e)
      {
      throw new BasinException(e);
      }
    return sb.toString();
    }

  /**
   * Writes the configuration to the IFile element.
   *
   * @param pFile the file to write to.
   * @throws BasinException thrown if the configuration value cannot be read.
   */
  private void writeFile(IFile pFile) throws BasinException
    {
    pFile.SetFile(new ByteArrayInputStream(getValue().getBytes(StandardCharsets.UTF_8)));
    }

  /**
   * Returns the IFile associated with this Configuration from the ConfigNote.
   *
   * @return the file associated with this configuration.
   */
  private IFile getAssociatedIFile() throws InvalidOperationException, BasinException
    {
    return getAssociatedIFile(getConfigNote());
    }

  /**
   * Returns the IFile associated with this Configuration from the ConfigNote.
   *
   * @param pNote the note to get the file from.
   * @return the file associated with this configuration.
   */
  private IFile getAssociatedIFile(INote pNote) throws InvalidOperationException, BasinException
    {
    Guard.notNull(pNote, Guard.FIND, "Configuration Note", INote.class.getSimpleName());

    // An unsaved note is not on the server yet, so its file is the in-memory one built by
    // constructNewNote.
    if (mIsNewlyCreated) return mFile;
    try
      {
      // A note the server does not know about has no file, and the caller gets null.
      if (null == mAPIContext.GetByID(INote.class, pNote.GetId())) return null;
      }
    catch (Exception e)
      {
      throw new BasinException(e);
      }

    // Only the first IFile in the thread is used. Any later files are ignored.
    final IResearch[] researchArray = pNote.GetThread().GetResearch();
    for (final IResearch research : researchArray)
      {
      if (research instanceof IFile)
        {
        return (IFile) research;
        }
      }
    return null;
    }

  /**
   * Check if the current user has Publish Public Configuration permission.
   *
   * @return true if user has this permission.
   * @throws InvalidOperationException if the permission is not found.
   * @throws BasinException for other server exceptions.
   */
  private boolean canUserPublish() throws InvalidOperationException, BasinException
    {
    try
      {
      final IPermission permission = mAPIContext.GetByName(IPermission.class, mPublicPublishPermission);
      Guard.notNull(permission, Guard.FIND, "permission not found: " + mPublicPublishPermission, IPermission.class.getSimpleName());

      // The permission is checked for the user behind this configuration's login.
      final IActor actor = mAPIContext.GetByID(IUser.class, mLogin.getLoginID());
      return actor.HasPermission(permission);
      }
    catch (InvalidOperationException e)
      {
      throw e;
      }
    catch (Exception e)
      {
      throw new BasinException(e);
      }
    }

  private ConfigPrivacyLevel internalGetPrivacyLevel()
    {
    final IResearchThread iResearchThread = mConfigNote.GetThread();

    for (final IEntity entity : iResearchThread.GetEntities())
      {
      // Same rule as getPrivacyActor: the first entity other than the configuration tag decides
      // the level. If there is none, the configuration is Public.
      if (mConfigEntityID.equals(entity.GetId())) continue;
      else return isTeam(entity) ? ConfigPrivacyLevel.TeamPrivate : ConfigPrivacyLevel.UserPrivate;
      }

    return ConfigPrivacyLevel.Public;
    }

  private void constructNewNote(String pConfigurationName, String pAttributeName) throws InvalidOperationException, BasinException, IllegalAccessException
    {
    Guard.notNull(pConfigurationName, Guard.UPDATE, "pConfigurationName", String.class.getSimpleName());
    Guard.notNull(pAttributeName, Guard.UPDATE, "pAttributeName", String.class.getSimpleName());

    try
      {
      setConfigNote(mAPIContext.CreateNew(INote.class, Guid.generateGUID(this)));

      getConfigNote().SetBody(mDefaultBody);

      // The new note starts tagged only with the configuration entity, which makes it Public until
      // a privacy actor is set.
      getConfigNote().GetThread().SetEntities(mConfigEntity);

      final IFile file = mAPIContext.CreateNew(IFile.class, Guid.generateGUID(this));

      file.SetFilename(pConfigurationName);
      // New configuration files are always given the ".tmp" extension.
      file.SetExtension(".tmp");
      file.SetThread(getConfigNote().GetThread());

      // The attribute is not cloned here because it was just created.
      final IAttribute attribute = mAPIContext.CreateNew(IAttribute.class);

      attribute.SetValue(pAttributeName);
      attribute.SetAttributeDefinitionID(mConfigTypeAttributeDefID);

      // The type attribute on the file identifies which kind of configuration this is. delete()
      // clears this attribute.
      file.SetAdHocAttribute(attribute);
      mFile = file;
      mIsNewlyCreated = true;
      }
    catch (InvalidOperationException e)
      {
      throw e;
      }
    catch (IllegalAccessException e)
      {
      throw e;
      }
    catch (BasinException e)
      {
      throw e;
      }
    catch (Exception e)
      {
      throw new BasinException(e);
      }
    }

  @SuppressWarnings("unused")
  private void checkPermissionsFor(IUser pUser) throws IllegalAccessException
    {
    final IResearchThread iResearchThread = getConfigNote().GetThread();
    for (final IEntity entity : iResearchThread.GetEntities())
      {
      if (!mConfigEntityID.equals(entity.GetId()))
        {
        // The user must appear in the flat access list of every entity other than the
        // configuration tag.
        checkMemberOf(pUser, entity.GetFlatAccessList());
        }
      }
    }

  private void checkMemberOf(IActor pActor, Set<IUser> pActors) throws IllegalAccessException
    {
    for (final IActor actor : pActors)
      {
      // Membership is decided by equals. If no match is found, access is denied.
      if (actor.equals(pActor)) return;
      }
    throw new IllegalAccessException("Access denied");
    }
  }
