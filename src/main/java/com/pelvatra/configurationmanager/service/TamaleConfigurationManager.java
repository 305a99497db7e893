package com.pelvatra.configurationmanager.service;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.api.APIContextFactory;
import com.pelvatra.basin.api.IAPIContext;
import com.pelvatra.basin.api.IAttribute;
import com.pelvatra.basin.api.IEntity;
import com.pelvatra.basin.api.IEntityType;
import com.pelvatra.basin.api.IFile;
import com.pelvatra.basin.api.INote;
import com.pelvatra.basin.api.IPermission;
import com.pelvatra.basin.api.IResearch;
import com.pelvatra.basin.api.IUser;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.validate.Guard;
import com.pelvatra.util.Guid;

import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Manager that reads and saves configurations through one API context opened with the
 * administrator's login, so lookups run under that login rather than the caller's.
 */
public class TamaleConfigurationManager implements IConfigurationManager
{
  /** Name prefix of the private configuration topic of each user */
  public static final String mPrivateToUserPrefix = "PrivateConfigsFor_";

  private static final Logger mLog = Logger.getLogger(TamaleConfigurationManager.class);

  private IUser mAdminUser;
  private TSSLogin mAdminLogin;
  private IAPIContext mAPIContext;


  /**
   * Resolves the administrator contact, then its login, then an API context for that login. Each
   * Guard stops construction when a step finds nothing, so the other methods can rely on
   * mAPIContext being set.
   */
  public TamaleConfigurationManager() throws Exception
  {
    TSSContact adminContact = CacheUtils.getContactCache().getAdministratorContact();
    Guard.notNull(adminContact, Guard.FIND, "administrator TSSContact", "TSSContact");
    TSSLogin login = CacheUtils.getLoginCache().getMarshalledItem(adminContact.getLoginID());
    Guard.notNull(login, Guard.FIND, "TSSLogin", "TSSLogin");

    mAPIContext = APIContextFactory.getInstance().getAPIContext(login);
    Guard.notNull(mAPIContext, Guard.FIND, "IAPIContext", "IAPIContext");

    mAdminLogin = login;
    mAdminUser = mAPIContext.GetByID(IUser.class, mAdminLogin.getLoginID());
  }


  /**
   * Return the name of this class.
   * @return this class name
   */
  @Override
  public String getName()
  {
    return "TamaleConfigurationManager";
  }

  /**
   * Creates a new instance of a Configuration.
   * @param pConfigurationName the name of the configuration
   * @param pAttributeName the configuration attribute name
   * @param pUser the author of the configuration
   * @return a new configuration object
   * @throws InvalidOperationException
   * @throws BasinException
   */
  @Override
  public IConfiguration createNew(
      String pConfigurationName,
      String pAttributeName,
      IUser pUser)
      throws InvalidOperationException, BasinException, IllegalAccessException
  {
    return new TamaleConfiguration(pConfigurationName, pAttributeName, pUser, this);
  }

  /**
   * Generates an instance of a Configuration object based on a note containing
   * the contents of a configuration in XML format.
   * @param pNote the Note associated with this configuration
   * @param pUser the user of the configuration
   * @param pReadOnly whether the configuration is opened read-only
   * @return an instance of IConfiguration from the XML contents of the provided Note
   * @throws InvalidOperationException
   * @throws BasinException
   */
  @Override
  public IConfiguration createNew(
      INote pNote,
      IUser pUser,
      boolean pReadOnly)
      throws InvalidOperationException, BasinException, IllegalAccessException
  {
    return new TamaleConfiguration(pNote, pUser, pReadOnly, this);
  }

  /**
   * Clones an existing configuration object for editing by the given user.
   * @param pConfig the configuration to clone
   * @param pUser the user who edits the clone
   * @return a copy of pConfig for the given user
   * @throws InvalidOperationException
   * @throws BasinException
   * @throws IllegalAccessException if the user may not edit the configuration
   */
  @Override
  public IConfiguration cloneToEdit(IConfiguration pConfig, IUser pUser)
      throws InvalidOperationException, BasinException, IllegalAccessException
  {
    Guard.notNull(pConfig, Guard.FIND, "IConfiguration", "IConfiguration");

    // A clone needs the same right as editing the original: the user must be the author or hold
    // the admin permission.
    if (!canUserEdit(pConfig, pUser))
    {
      throw new IllegalAccessException("Access denied.");
    }

    return new TamaleConfiguration(pConfig, pUser, this);
  }

  /**
   * Returns a list of all configurations in the configuration topic.
   * @param pUser the user reading the configurations
   * @return a list of read-only configurations.
   */
  @Override
  public List<IConfiguration> getConfigs(IUser pUser) throws InvalidOperationException, BasinException
  {
    try
    {
      // All configurations are entries of one fixed entity, and each entry ID is also the ID of
      // the note that holds the configuration.
      List<TSSEntry> tssEntryList = (List<TSSEntry>) CacheUtils.getEntryCache().
          getMarshalledEntriesForEntity("91a717ed56ef3a471dd5f339b85dbcce");

      List<IConfiguration> aList = new LinkedList<IConfiguration>();
      for (TSSEntry entry : tssEntryList)
      {
        mLog.debug("Configuration found with id " + entry.getEntryID());
        INote note = mAPIContext.GetByID(INote.class, entry.getEntryID());
        // Every listed configuration is opened read-only; cloneToEdit is the way to get an
        // editable copy.
        aList.add(createNew(note, pUser, true));
      }

      return aList;
    }
    catch (InvalidOperationException e)
    {
      // InvalidOperationException, IllegalStateException and BasinException pass through
      // unchanged; only other exceptions are wrapped in BasinException.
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
   * Retrieve a configuration by its unique id
   * @param pConfigID the unique identifier of the configuration to retrieve
   * @param pUser the user who is reading the configuration
   * @return the configuration object that maps with pConfigID, or null
   */
  @Override
  public IConfiguration getByID(String pConfigID, IUser pUser) throws InvalidOperationException, BasinException, IllegalAccessException
  {
    Guard.notNull(pConfigID, Guard.FIND, "pConfigID", "String");

    INote note;
    try
    {
      // Any failure of the lookup, checked or not, reaches the caller as BasinException.
      note = mAPIContext.GetByID(INote.class, pConfigID);
    }
    catch (Exception e)
    {
      throw new BasinException(e);
    }

    // A note counts as a configuration only when the first file in its thread carries the
    // configuration attribute definition. In every other case null is returned rather than an
    // exception.
    if(null != note)
    {
      IFile file = getAssociatedIFile(note);
      if (null != file)
      {
        for (IAttribute attribute : file.GetAdHocAttributes())
        {
          if ("a815322716f59376a86e9eeeb1b11e12".equals(attribute.GetAttributeDefinitionID()))
          {
            // Only the presence of the attribute definition is tested here; its value is not
            // compared, unlike in isValidConfiguration.
            return new TamaleConfiguration(note, pUser, this);
          }
        }
      }
    }

    return null;
  }

  /**
   * Creates and saves a non-public entity with a new GUID and a fixed entity type. pName is used
   * as given, with no check for an existing entity of that name.
   */
  @Override
  public IEntity generatePrivateTopic(String pName) throws BasinException
  {
    try
    {
      IEntity entity = mAPIContext.CreateNew(IEntity.class, Guid.generateGUID(this));
      IEntityType entityType = mAPIContext.GetByID(IEntityType.class, "23f0345d0a16aed05feb8336d584ec16");
      entity.SetPublic(false);
      entity.SetName(pName);
      entity.SetEntityType(entityType);
      mAPIContext.Save(new IEntity[]{entity});

      return entity;
    }
    catch (Exception e)
    {
      throw new BasinException(e);
    }
  }

  /**
   * Returns a reference to the private configuration topic of a user
   * @param pUserID the id of the user whose topic we are looking for
   * @param pCreateIfMissing create the topic if it does not exist
   * @return a reference to the topic, or null
   * @throws InvalidOperationException
   * @throws BasinException
   */
  @Override
  public IEntity getPrivateToUser(String pUserID, boolean pCreateIfMissing)
      throws InvalidOperationException, BasinException
  {
    try
    {
      // The topic is found by name alone, e.g. user ID "u42" gives "PrivateConfigsFor_u42".
      // Changing the prefix means topics created under the old name are no longer found.
      String privateToUserName = mPrivateToUserPrefix + pUserID;
      IEntity entity = mAPIContext.GetByName(IEntity.class, privateToUserName);

      // With pCreateIfMissing false, a missing topic yields null.
      if (null == entity && pCreateIfMissing)
      {
        entity = generatePrivateTopic(privateToUserName);
        Guard.notNull(entity, Guard.CREATE, "Private IEntity", "IEntity");
      }

      return entity;
    }
    catch (InvalidOperationException e)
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
   * Determines if the provided user has Edit permissions to the configuration of the given id.
   * The user can edit if they are the author or hold the TamaleAdmin permission.
   *
   * @param pConfigID the unique id of the configuration to test
   * @param pUser the user we are trying to determine the permissions of
   * @return true if the user has Edit permissions to the provided configuration
   */
  @Override
  public boolean canUserEdit(String pConfigID, IUser pUser)
        throws InvalidOperationException, IllegalAccessException, BasinException
  {
    // When getByID returns null, the Guard in the overload below throws instead of returning
    // false.
    return canUserEdit(getByID(pConfigID, pUser), pUser);
  }

  /**
   * Determines if the provided user has Edit permissions to the provided configuration.
   * The user can edit if they are the author or hold the TamaleAdmin permission.
   *
   * @param pConfiguration the configuration to test
   * @param pUser the user we are trying to determine the permissions of
   * @return true if the user has Edit permissions to the provided configuration
   */
  @Override
  public boolean canUserEdit(IConfiguration pConfiguration, IUser pUser)
        throws InvalidOperationException, IllegalAccessException, BasinException
  {
    Guard.notNull(pConfiguration, Guard.FIND, "IConfiguration", "IConfiguration");
    Guard.notNull(pUser, Guard.FIND, "IUser", "IUser");

    // The permission is looked up by name on every call. If it is missing, Guard throws even for
    // the author.
    IPermission permission = mAPIContext.GetByName(IPermission.class, "TamaleAdmin");
    Guard.notNull(permission, Guard.FIND, "permission not found: Allow Publish Public Configurations", "IPermission");

    // The author is matched by ID, so another IUser instance for the same user still counts. The
    // permission is tested only for non-authors.
    return pConfiguration.getAuthor().GetId().equals(pUser.GetId())
          || pUser.HasPermission(permission);
  }

  /**
   * Determines if the provided user can publish a configuration.
   *
   * @param pUser the user we are trying to determine the permissions of
   * @return true if the user has the publish permission
   */
  @Override
  public boolean canUserPublish(IUser pUser) throws InvalidOperationException
  {
    Guard.notNull(pUser, Guard.FIND, "IUser", "IUser");
    // Looked up by name on every call; a missing permission makes Guard throw instead of returning
    // false.
    IPermission permission = mAPIContext.GetByName(IPermission.class, "Allow Publish Public Configurations");
    Guard.notNull(permission, Guard.FIND, "permission not found: Allow Publish Public Configurations", "IPermission");

    return pUser.HasPermission(permission);
  }

  /**
   * Is this research a valid configuration? Conditions for this are as follows:
   *   1) Must be a file
   *   2) Must have a Basin Configuration attribute
   *   3) only return the attribute value matching pAttributeName
   *
   * @param pResearch a configuration to test for validity
   * @param pAttributeName if null, ignored, if not check for this attribute value
   * @return true if this research represents a valid Basin configuration
   */
  @Override
  public boolean isValidConfiguration(IResearch pResearch, String pAttributeName) throws InvalidOperationException
  {
    Guard.notNull(pResearch, Guard.FIND, "IResearch", "IResearch");

    // Only research whose thread is tagged with the configuration entity can qualify; all other
    // threads give false.
    IEntity[] topicsArray = pResearch.GetThread().GetEntities();
    for(IEntity entity : topicsArray)
    {
      if ("91a717ed56ef3a471dd5f339b85dbcce".equals(entity.GetId()))
      {
        IResearch[] researchArray = pResearch.GetThread().GetResearch();
        for (IResearch research : researchArray)
        {
          // Only the first file in the thread is examined. If it lacks the attribute or its value,
          // the result is false even when a later file would match.
          if(research instanceof IFile)
          {
            IFile file = (IFile) research;
            IAttribute attribute = file.GetAdHocAttribute("a815322716f59376a86e9eeeb1b11e12");
            if(null == attribute) return false;
            if(null == attribute.GetValue()) return false;
            // When pAttributeName is given, the value must equal it exactly, case included. When
            // it is null, any non-null value passes.
            if(null != pAttributeName) return pAttributeName.equals(attribute.GetValue());
            return true;
          }
        }
      }
    }

    return false;
  }


  /**
   * Returns the first file in the thread of the given note.
   *
   * @param pNote the note we wish to look for
   * @return the IFile associated with this note, or null
   */
  private IFile getAssociatedIFile(INote pNote) throws InvalidOperationException
  {
    Guard.notNull(pNote, Guard.FIND, "Configuration Note", "INote");


    // Returns the first IFile in thread order and ignores any later files.
    IResearch[] researchArray = pNote.GetThread().GetResearch();
    for(IResearch research : researchArray)
    {
      if (research instanceof IFile)
      {
        return (IFile) research;
      }
    }
    return null;
  }
}
