package com.pelvatra.tca;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCategorizationCommand;
import com.pelvatra.basin.encoding.TSSCategorizationResult;
import com.pelvatra.basin.encoding.TSSCategorizationResultList;
import com.pelvatra.basin.encoding.TSSContact;
import com.pelvatra.basin.encoding.TSSContactList;
import com.pelvatra.basin.encoding.TSSCredentialList;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSEntityList;
import com.pelvatra.basin.encoding.TSSEntry;
import com.pelvatra.basin.encoding.TSSEntryEntity;
import com.pelvatra.basin.encoding.TSSEntryEntityList;
import com.pelvatra.basin.encoding.TSSEntryFile;
import com.pelvatra.basin.encoding.TSSEntryList;
import com.pelvatra.basin.encoding.TSSEntryType;
import com.pelvatra.basin.encoding.TSSEntryTypeList;
import com.pelvatra.basin.encoding.TSSEntryVersion;
import com.pelvatra.basin.encoding.TSSExtractionResult;
import com.pelvatra.basin.encoding.TSSExtractionResultList;
import com.pelvatra.basin.encoding.TSSLogin;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.encoding.TSSRelationshipList;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.entry.type.EntryTypeXMLEncoder;
import com.pelvatra.basin.interfaces.CategorizationSession;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.ContactListSession;
import com.pelvatra.basin.interfaces.CredentialListSession;
import com.pelvatra.basin.interfaces.DateConversionSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.interfaces.EntityListSession;
import com.pelvatra.basin.interfaces.EntryFileListSession;
import com.pelvatra.basin.interfaces.EntryListSession;
import com.pelvatra.basin.interfaces.EntryTypeSession;
import com.pelvatra.basin.interfaces.FtpLoginSession;
import com.pelvatra.basin.interfaces.LoginSession;
import com.pelvatra.basin.interfaces.NotificationListSession;
import com.pelvatra.basin.interfaces.QuerySession;
import com.pelvatra.basin.interfaces.RelationshipListSession;
import com.pelvatra.basin.interfaces.TCAStatusSession;
import com.pelvatra.basin.interfaces.TamalePathConverterSession;
import com.pelvatra.basin.interfaces.ValidateSession;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * Client facade over remote session beans reached through JNDI at one server address, plus an
 * optional JMS subscription to the priority notification topic. A TCA name, when given, is
 * registered for management data and unregistered by dispose.
 */
public class TamaleConnectorKit
{
    public static final String PICHOLA_ADAPTER = "Pichola";

    public static final String ACQUIRE_CREDENTIAL_PROVIDER_NAME = "AcquireMedia";
    public static final String ACQUIRE_CREDENTIAL_EXTERNAL_ID = "AcquireMedia";
    public static final String ACQUIRE_CREDENTIAL_NAME = "AcquireMedia Read Credential";

    /**
     * This name is also the key under which the topic and its subscriber are cached.
     */
    protected static final String PRIORITY_NOTIFICATION_TOPIC_NAME = "pelvatra.backbone.PriorityNotification";
    /**
     * Both caches are keyed by topic name. Reads and puts happen under this object's lock in
     * getTopic and getTopicSubscriber; the removal in unsetNotificationListener relies on
     * Hashtable's own locking.
     */
    protected Hashtable mInitializedTopics;
    protected Hashtable mInitializedTopicSubscribers;
    protected TopicSession mTopicSession;
    protected TopicConnection mTopicConnection;
    protected boolean bHasJMSSessionInitialized;

    private String mServerAddress;
    private String mTCAName = null;
    private Hashtable env;

    private TamalePathConverterSession  mPathSession;
    private CredentialListSession       mCredSession;
    private LoginSession                mLoginSession;
    private EntityListSession           mEntitySession;
    private NotificationListSession     mNotifSession;
    private ContactListSession          mContactSession;
    private EntryListSession            mEntrySession;
    private EntryTypeSession            mEntryTypeSession;
    private EntryFileListSession        mEntryFileSession;
    private FtpLoginSession             mFtpLoginSession;
    private RelationshipListSession     mRelationshipSession;
    private ValidateSession             mValidateSession;
    private ConfigListSession           mConfigSession;
    private DateConversionSession       mDateSession;
    private CategorizationSession       mCategorizationSession;

    static private Logger mLog = Logger.getLogger( TamaleConnectorKit.class );

    /**
     * Only stores the address and its JNDI environment. The server is not contacted until a
     * session is first requested.
     */
    public TamaleConnectorKit( String pServerAddress )
    {
        mServerAddress = pServerAddress;
        env = getJNDIEnvironment( mServerAddress );
        bHasJMSSessionInitialized = false;
    }

    public TamaleConnectorKit( String pTCAName, String pServerAddress ) throws Exception
    {
        this( pServerAddress );
        // Registers the TCA right away, so construction throws if the status session lookup or the
        // registration fails.
        initializeManagementFeature( pTCAName );
    }

    public void initializeManagementFeature( String pTCAName ) throws Exception
    {
        // Calling this again with another name registers the new name without unregistering the
        // old one; dispose unregisters only the latest name.
        mTCAName = pTCAName;
        registerManagementDataMap();
    }

    public void dispose()
    {
        try
        {
            // Failures are logged and swallowed, so dispose never throws. Cached session stubs and
            // JMS objects are not released here.
            unregisterManagementDataMap();
        }
        catch( Exception e )
        {
            mLog.error( "failed to unregister tca", e );
        }
    }

    private void registerManagementDataMap() throws Exception
    {
        // Without a TCA name, registration and unregistration do nothing.
        if( mTCAName != null )
            EjbUtil.getInstance( TCAStatusSession.class, env ).registerTCA( mTCAName );
    }

    public void reRegisterManagementDataMap() throws Exception
    {
        // Repeats registration under the current TCA name; does nothing when none was set.
        registerManagementDataMap();
    }

    private void unregisterManagementDataMap() throws Exception
    {
        if( mTCAName != null )
            EjbUtil.getInstance( TCAStatusSession.class, env ).unregisterTCA( mTCAName );
    }

    public QuerySession getQuerySession() throws Exception
    {
        // Unlike the other session getters, this one looks the bean up anew on every call.
        return EjbUtil.getInstance( QuerySession.class, env );
    }

    public LoginSession getLoginSession() throws Exception
    {
        // Each session stub is looked up on first use and kept for the life of this object. If the
        // lookup throws, the field stays null and the next call retries. These getters are not
        // synchronized, so concurrent first calls may each do a lookup.
        if( mLoginSession == null )
            mLoginSession = EjbUtil.getInstance( LoginSession.class, env );
        return mLoginSession;
    }

    public NotificationListSession getNotificationSession() throws Exception
    {
        if( mNotifSession == null )
            mNotifSession = EjbUtil.getInstance( NotificationListSession.class, env );
        return mNotifSession;
    }

    public TamalePathConverterSession getPathConverterSession() throws Exception
    {
        if( mPathSession == null )
            mPathSession = EjbUtil.getInstance( TamalePathConverterSession.class, env );
        return mPathSession;
    }

    public CredentialListSession getCredentialSession() throws Exception
    {
        if( mCredSession == null )
            mCredSession = EjbUtil.getInstance( CredentialListSession.class, env );
        return mCredSession;
    }

    public EntityListSession getEntitySession() throws Exception
    {
        if( mEntitySession == null )
            mEntitySession = EjbUtil.getInstance( EntityListSession.class, env );
        return mEntitySession;
    }

    public ContactListSession getContactSession() throws Exception
    {
        if( mContactSession == null )
            mContactSession = EjbUtil.getInstance( ContactListSession.class, env );
        return mContactSession;
    }

    protected EntryListSession getEntrySession() throws Exception
    {
        if( mEntrySession == null )
            mEntrySession = EjbUtil.getInstance( EntryListSession.class, env );
        return mEntrySession;
    }

    protected EntryTypeSession getEntryTypeSession() throws Exception
    {
        if( mEntryTypeSession == null )
            mEntryTypeSession = EjbUtil.getInstance( EntryTypeSession.class, env );
        return mEntryTypeSession;
    }

    protected EntryFileListSession getEntryFileSession() throws Exception
    {
        if( mEntryFileSession == null )
            mEntryFileSession = EjbUtil.getInstance( EntryFileListSession.class, env );
        return mEntryFileSession;
    }

    protected FtpLoginSession getFtpLoginSession() throws Exception
    {
        if( null == mFtpLoginSession )
        {
            mFtpLoginSession = EjbUtil.getInstance( FtpLoginSession.class, env );
        }
        return mFtpLoginSession;
    }

    protected ValidateSession getValidateSession() throws Exception
    {
        if( null == mValidateSession )
        {
            mValidateSession = EjbUtil.getInstance( ValidateSession.class, env );
        }
        return mValidateSession;
    }

    private RelationshipListSession getRelationshipSession() throws Exception
    {
        if( null == mRelationshipSession )
        {
            mRelationshipSession = EjbUtil.getInstance( RelationshipListSession.class, env );
        }
        return mRelationshipSession;
    }

    private ConfigListSession getConfigListSession() throws Exception
    {
        if( null == mConfigSession )
        {
            mConfigSession = EjbUtil.getInstance( ConfigListSession.class, env );
        }
        return mConfigSession;
    }
    
    private DateConversionSession getDateConversionSession() throws Exception
    {
        if( null == mDateSession )
        {
            mDateSession = EjbUtil.getInstance( DateConversionSession.class, env );
        }
        return mDateSession;
    }
    
    private CategorizationSession getCategorizationSession() throws Exception
    {
        if( null == mCategorizationSession )
        {
            mCategorizationSession = EjbUtil.getInstance( CategorizationSession.class, env );
        }
        return mCategorizationSession;
    }

    public void submitManagementDatum( String pName, String pValue ) throws Exception
    {
        // Management data can be sent only when a TCA name was given. The single-argument
        // constructor leaves it null until initializeManagementFeature is called.
        if( mTCAName == null )
        {
            throw new Exception( "invalid operation: to use this method, object must be instantiated with tca name." );
        }

        // TCAStatusSession is looked up on every call, not cached.
        EjbUtil.getInstance( TCAStatusSession.class, env ).submitManagementDatum( mTCAName, pName, pValue );
    }

    /**
     * Builds the naming environment that every session lookup in this class uses: WildFly's remote
     * naming over HTTP, port 8080 (plus the server's port offset, when run inside it) unless the
     * address names one (host:port).
     */
    public static Hashtable getJNDIEnvironment( String pServerAddr )
    {
        Hashtable ht = new Hashtable();

        ht = new Hashtable();
        ht.put( "java.naming.factory.initial", "org.wildfly.naming.client.WildFlyInitialContextFactory" );
        ht.put( "java.naming.provider.url", "remote+http://" + pServerAddr + ( pServerAddr.contains( ":" ) ? "" : ":" + ( 8080 + Integer.getInteger( "jboss.socket.binding.port-offset", 0 ) ) ) );

        return ht;
    }

    protected TSSCacheCommand getFirst( List<CacheCommand> commands ) throws BasinException
    {
        // Only the first command's payload is returned, and any further commands are ignored. A
        // null or empty list yields null, so create and update callers may receive null.
        return ( commands == null || commands.size() == 0 ) ? null : commands.get( 0 ).getCommand();
    }

    public String lookupEntityID( String pShortName ) throws Exception
    {
        return getEntitySession().lookupEntityID( pShortName );
    }

    public TSSCacheCommand createNotification( TSSNotification pNotification ) throws Exception
    {
        TSSNotificationList aNotificationList = new TSSNotificationList();
        // The creation date is the current time in epoch milliseconds.
        aNotificationList.setCreationDate( ( new Date() ).getTime() );
        aNotificationList.addTSSNotification( pNotification );

        return createNotificationList( aNotificationList );
    }

    private TSSCacheCommand createNotificationList( TSSNotificationList pNotificationList ) throws Exception
    {
        TSSCacheCommand aCommand = new TSSCacheCommand();
        aCommand.setChangeTarget( TSSCacheCommandChangeTargetType.NOTIFICATION );
        aCommand.setTSSCommand( TSSCacheCommandTSSCommandType.CREATE );
        aCommand.setTSSNotificationList( pNotificationList );

        return getFirst( getNotificationSession().createElement( aCommand, true ) );
    }

    public TSSCacheCommand updateNotification( TSSNotification pNotification ) throws Exception
    {
        TSSNotificationList aNotificationList = new TSSNotificationList();
        aNotificationList.setCreationDate( ( new Date() ).getTime() );
        aNotificationList.addTSSNotification( pNotification );

        return updateNotificationList( aNotificationList );
    }

    private TSSCacheCommand updateNotificationList( TSSNotificationList pNotificationList ) throws Exception
    {
        TSSCacheCommand aCommand = new TSSCacheCommand();
        aCommand.setChangeTarget( TSSCacheCommandChangeTargetType.NOTIFICATION );
        aCommand.setTSSCommand( TSSCacheCommandTSSCommandType.UPDATE );
        aCommand.setTSSNotificationList( pNotificationList );

        return getFirst( getNotificationSession().updateElement( aCommand, true ) );
    }

    public TSSEntity lookupEntityByID( String pEntityID ) throws Exception
    {
        return getEntitySession().lookupEntityByID( pEntityID );
    }

    public TSSContact lookupByContactID( String pContactID ) throws Exception
    {
        return getContactSession().lookupByContactID( pContactID );
    }

    public TSSContact lookupContactByEntityID( String pEntityID ) throws Exception
    {
        TSSContact result = null;
        TSSContact aContact = new TSSContact();
        // The entity ID goes into the ContactID field of the FIND probe. The first matching
        // contact is returned, or null when the reply is null or has no contacts.
        aContact.setContactID( pEntityID );
        TSSContactList aList = new TSSContactList();
        aList.addTSSContact( aContact );
        TSSCacheCommand aCmd = new TSSCacheCommand();
        aCmd.setChangeTarget( TSSCacheCommandChangeTargetType.CONTACT );
        aCmd.setTSSCommand( TSSCacheCommandTSSCommandType.FIND );
        aCmd.setTSSContactList( aList );
        TSSCacheCommand aCommand = getContactSession().findCommand( aCmd );
        if( aCommand != null && aCommand.getTSSContactList() != null && aCommand.getTSSContactList().getTSSContactCount() > 0 )
        {
            result = aCommand.getTSSContactList().getTSSContact( 0 );
        }

        return result;
    }

    public TSSCacheCommand createNotification( TSSNotification pNotification, TSSCredentialList pCredList ) throws Exception
    {
        TSSNotificationList aNotificationList = new TSSNotificationList();
        aNotificationList.setCreationDate( ( new Date() ).getTime() );
        aNotificationList.addTSSNotification( pNotification );

        TSSCacheCommand aCommand = new TSSCacheCommand();
        aCommand.setChangeTarget( TSSCacheCommandChangeTargetType.NOTIFICATION );
        aCommand.setTSSCommand( TSSCacheCommandTSSCommandType.CREATE );
        aCommand.setTSSNotificationList( aNotificationList );

        // Apart from the attached credential list, this builds the same command as
        // createNotificationList. The list is passed as given, null included.
        aCommand.setTSSCredentialList( pCredList );
        return getFirst( getNotificationSession().createElement( aCommand, true ) );
    }

    public boolean setNewEntryNotificationListener( MessageListener pMessageListener ) throws JMSException
    {
        // Returns false when the topic or subscriber could not be created; those failures are
        // logged, not thrown. A listener set here replaces any listener set earlier on the same
        // shared subscriber.
        TopicSubscriber aTopicSubscriber = getTopicSubscriber( PRIORITY_NOTIFICATION_TOPIC_NAME );
        if( aTopicSubscriber == null )
            return false;

        try
        {
            aTopicSubscriber.setMessageListener( pMessageListener );
            return true;
        }
        catch( JMSException je )
        {
            mLog.error( "Exception thrown while setting message listener (Method setEntryNotificationListener). Will be rethrown to the client.",
                    je );
            throw je;
        }

    } // end method

    /**
     * This method closes the message subscriber that is listening to the new priority notification topic.
     * <br>If the message subscriber is properly closed, the method returns true. Otherwise false is returned.
     *
     * @return boolean indicating whether the message subscriber is succesfully closed.
     * @throws JMSException if the method was not successfull in closing the message subscriber properly and
     *  threw an error.
     */
    public boolean unsetNotificationListener() throws JMSException
    {
        // When no subscriber is cached, this call creates one and closes it at once, so true is
        // returned even if no listener was ever set. False means only that a subscriber could not
        // be created.
        TopicSubscriber aTopicSubscriber = getTopicSubscriber( PRIORITY_NOTIFICATION_TOPIC_NAME );
        if( aTopicSubscriber == null )
            return false;

        try
        {
            aTopicSubscriber.close();
            // Dropping the cache entry after close makes the next setNewEntryNotificationListener
            // create a fresh subscriber instead of reusing a closed one. If close throws, the
            // entry stays cached.
            mInitializedTopicSubscribers.remove( PRIORITY_NOTIFICATION_TOPIC_NAME );
            return true;
        }
        catch( JMSException je )
        {
            mLog.error( "Exception thrown while closing the message subscriber (Method unsetNotificationListener). Will be rethrown to the client.",
                    je );
            throw je;
        }

    } // end method

    public boolean setJMSExceptionListener( ExceptionListener pExceptionListener ) throws JMSException
    {
        // Returns false without throwing when there is no topic connection yet.
        if( mTopicConnection == null )
            return false;

        try
        {
            mTopicConnection.setExceptionListener( pExceptionListener );
            return true;
        }
        catch( JMSException je )
        {
            mLog.error( "Exception thrown while setting exception listener (Method setJMSExceptionListener", je );
            throw je;
        }

    } // end method

    /**
     * This is a protected method for finding out whether the topic with the given name is initialized
     * and creates the topic for the first usage.
     * <br />By using this way the thread-safety is gained.
     * @return Topic object.
     */
    protected synchronized Topic getTopic( String sTopicName )
    {
        // Requires mInitializedTopics and mTopicSession to be assigned before the first call.
        Topic aTopic = null;

        aTopic = (Topic) mInitializedTopics.get( sTopicName );
        if( aTopic == null )
        {
            try
            {
                // A failed createTopic is logged and yields null. Nothing is cached then, so a
                // later call tries again.
                aTopic = mTopicSession.createTopic( sTopicName );
            }
            catch( JMSException je )
            {
                mLog.error( "Exception thrown while creating topic (Method getTopic", je );
            }
            if( aTopic != null )
            {
                mInitializedTopics.put( sTopicName, aTopic );
            }
        }

        return aTopic;

    } // end method

    /**
     * This is a protected method for finding out whether the topic subscriber is initialized
     * and creates topic subscriber for the first usage.
     * <br />By using this way the thread-safety is gained.
     * @return TopicSubscriber object.
     */
    protected synchronized TopicSubscriber getTopicSubscriber( String sTopicName )
    {
        TopicSubscriber aTopicSubscriber = null;
        Topic aTopic = null;

        // Subscribers are cached by topic name, so all callers asking for the same topic share one
        // subscriber and its single message listener. Calling getTopic while holding this lock is
        // fine because Java monitors are reentrant.
        aTopicSubscriber = (TopicSubscriber) mInitializedTopicSubscribers.get( sTopicName );
        if( aTopicSubscriber == null )
        {
            aTopic = getTopic( sTopicName );
            if( aTopic != null )
            {
                try
                {
                    aTopicSubscriber = mTopicSession.createSubscriber( aTopic );
                    if( aTopicSubscriber != null )
                    {
                        mInitializedTopicSubscribers.put( sTopicName, aTopicSubscriber );
                    }
                }
                catch( JMSException je )
                {
                    mLog.error( "Exception thrown while creating topic subscriber (Method getTopicSubscriber", je );
                }
            }
        }

        return aTopicSubscriber;

    } // end method

    public String getMIMEType( String pExtension )
    {
        return ExtensionMIMETypeMappingRepository.getInstance().getMIMEType( pExtension );
    }

    public String getExtension( String pMIMEType )
    {
        return ExtensionMIMETypeMappingRepository.getInstance().getExtension( pMIMEType );
    }

    /** This method checks for any entry in Tamale with specified entry ID.
     * <br /> NOTE: if any exception is thrown, this method fails quietly
     * and assumes that the entry does not exist in Tamale.
     **/
    public boolean doesEntryExist( String pEntryID )
    {
        boolean result = false;
        try
        {
            // Any failure, a lost connection included, is reported as false, so false means "not
            // found or could not check".
            TSSEntry entry = TamaleConnectorKitHelper.getEntryByID( getEntrySession(), pEntryID );
            if( entry != null )
            {
                result = true;
            }

        }
        catch( Exception e )
        {
            mLog.warn( "Exception while trying to find whether entry with EntryID=" + pEntryID + ". Assuming entry does not exist.",
                    e );
        }

        return result;

    } // end method

    public TSSEntityList getEntityList( String pEntryID )
    {
        // Never returns null. An exception partway through keeps the entities gathered so far, and
        // IDs whose lookup returns null are skipped.
        TSSEntityList entities = new TSSEntityList();
        try
        {
            TSSEntry entry = TamaleConnectorKitHelper.getEntryByID( getEntrySession(), pEntryID );
            if( entry != null )
            {
                for( TSSEntryEntity tssEntryEntity : getEntrySession().getEntryEntityList( entry ).getTSSEntryEntity() )
                {
                    String id = tssEntryEntity.getEntityID();
                    TSSEntity entity = getEntitySession().lookupEntityByID( id );
                    if( entity != null )
                    {
                        entities.addTSSEntity( entity );
                    }
                }
            }

        }
        catch( Exception e )
        {
            mLog.warn( "Exception while trying to find entity list for entry with EntryID=" + pEntryID
                    + ". Assuming entry does not exist.", e );
        }

        return entities;

    }

    /** This method looks for a PelvaTra entity with specified shortname.
     **/
    public TSSEntity lookupEntityByShortname( String pShortName ) throws Exception
    {
        return ( getEntitySession().lookupEntityByShortname( pShortName ) );
    }

    /** Lookup by ticker is not implemented; this method always throws.
     **/
    public TSSEntity lookupEntityByTicker( String pTicker ) throws Exception
    {
        throw new Exception( "Not Implemenmeted" );
    }

    public boolean isTopicMember( TSSEntity pEntity, TSSContact pContact ) throws Exception
    {
        // pContact must be non-null. Membership is checked through the contact's login ID.
        return ( getEntitySession().loginIsAllowed( pEntity, pContact.getLoginID() ) );
    }

    /**
     * This method looks up the login identification through email address:
     */
    public TSSLogin lookupLoginByEmail( String pEmail )
    {
        TSSLogin aLogin = null;

        try
        {
            // Returns the login of the first contact, in the order the session gives them, whose
            // login has a non-null LoginID. No match and any failure, including a null contact
            // list, both give null.
            TSSContactList aContactList = getContactSession().lookupByEmail( pEmail );
            List aList = aContactList.getTSSContactAsReference();
            Iterator itr = aList.iterator();
            while( itr.hasNext() )
            {
                TSSContact aContact = (TSSContact) itr.next();
                aLogin = getLoginSession().findByContactID( aContact.getContactID() );
                if( aLogin != null && aLogin.getLoginID() != null )
                {
                    return aLogin;
                }
            }
            return null;
        }
        catch( Exception ex )
        {
            mLog.error( "Exception thrown while retrieving login by Email (Method lookupLoginByEmail)", ex );
            return null;
        }
    }

    /** This method looks up a PelvaTra Contact specified by email.
     ** It returns the first contact matching the email specified.
     **/
    public TSSContact lookupContactByEmail( String pEmail )
    {
        try
        {
            TSSContactList aContactList = getContactSession().lookupByEmail( pEmail );
            // A null contact list throws inside the try and is reported as null, the same as no
            // match.
            if( aContactList.getTSSContactCount() <= 0 )
                return null;
            else
            {
                // Return the first contact...:
                return aContactList.getTSSContact( 0 );
            }
        }
        catch( Exception ex )
        {
            mLog.error( "Exception thrown while retrieving contact by Email (Method lookupContactByEmail)", ex );
            return null;
        }
    }

    /** This method looks up a set of PelvaTra Contacts that mathces the specified name.
     **/
    public TSSContactList lookupContactsByName( String pName ) throws Exception
    {
        return ( getContactSession().lookupByName( pName ) );
    }

    /** This method looks up a set of PelvaTra Entity that mathces the input that user provided.
     **/
    public TSSEntityList findEntityShortnameMatches( String pString ) throws Exception
    {
        return ( getEntitySession().findNonContactEntitiesByShortnameMatches( pString ) );
    }

    public boolean hasEntityShortnameMatch( String pString ) throws Exception
    {
        return ( getEntitySession().hasAtLeastOneNonContactEntityShortnameMatch( pString ) );
    }

    public TSSRelationshipList getRelationshipsByParentAndType( String pParentEntityID, String pRelationshipTypeID ) throws Exception
    {
        return ( getRelationshipSession().getRelationshipsByParentAndType( pParentEntityID, pRelationshipTypeID ) );
    }

    public void depositEntry( TSSEntryList pEntryList, TSSLogin pLogin ) throws Exception
    {
        TSSCacheCommand aCommand = new TSSCacheCommand();
        aCommand.setChangeTarget( TSSCacheCommandChangeTargetType.ENTRY );
        // The entry is created with immediate indexing requested, under the login's ID. pLogin
        // must be non-null.
        aCommand.setIndexImmediately( true );
        aCommand.setLoginID( pLogin.getLoginID() );
        aCommand.setTSSCommand( TSSCacheCommandTSSCommandType.CREATE );
        aCommand.setTSSEntryList( pEntryList );
        // The returned commands are not used.
        getEntrySession().createElement( aCommand, true );
    }

    /**
     * Transfer a file to Tamale
     * 
     * @return TSSEntry - with its TSSEntryVersion.TSSEntryFile set
     * @exception FileTransferException if an error occurs while transferring file
     **/
    public TSSEntry transferFile( String pFullPathname, TSSEntry pEntry ) throws RemoteException, FileTransferException, Exception
    {
        return TamaleConnectorKitHelper.transferFile( pFullPathname, pEntry, getEntrySession(), getEntryFileSession(),
                getFtpLoginSession(), mServerAddress );
    }

    /**
     * Calculate the hash value for a file
     * 
     * @return String
     **/
    public String calculateHash( File pFile ) throws IOException
    {
        return TamaleConnectorKitHelper.calculateHash( pFile );
    }

    /**
     * Get file from server and save it locally.
     * @param pEntryVersion Entry version to get the file for.
     * @param pLocalFilename Local file name.
     * @return True or false indicating if the file could be retrieved
     */
    public boolean getFile( TSSEntryVersion pEntryVersion, String pLocalFilename )
    {
        boolean success = false;

        // pEntryVersion must be non-null. This line runs outside the try, so a null argument
        // throws instead of returning false.
        TSSEntryFile entryFile = pEntryVersion.getTSSEntryFile();
        if( entryFile == null )
            return false;

        try
        {
            // The stored filename goes through checkFilename first; the other getFile overload
            // then adds the /home/tsdata/ prefix if it is missing.
            String remoteFilename = getEntryFileSession().checkFilename( entryFile.getFilename() );
            success = getFile( remoteFilename, pLocalFilename );
        }
        catch( Exception e )
        {
            mLog.error( "Error obtaining file from server", e );
        }

        return success;
    }

    /** Get file from server and save it locally.
     * @param pRemoteFilename The server local file name to retrieve.
     * @param pLocalFilename Local file name to save the file to.
     * @return True or false indicating if the file could be retrieved
     */
    public boolean getFile( String pRemoteFilename, String pLocalFilename )
    {
        boolean success = false;
        try
        {
            // Any name not already under /home/tsdata/ gets that prefix: "a/b.pdf" becomes
            // "/home/tsdata/a/b.pdf", and "/a/b.pdf" becomes "/home/tsdata//a/b.pdf". A null name
            // throws inside the try, so the method returns false.
            if( !pRemoteFilename.startsWith( "/home/tsdata/" ) )
            {
                pRemoteFilename = "/home/tsdata/" + pRemoteFilename;
            }

            TamaleConnectorKitHelper
                    .getFileFromServer( pRemoteFilename, pLocalFilename, getEntryFileSession(), getFtpLoginSession(), mServerAddress );

            success = true;
        }
        catch( Exception e )
        {
            mLog.error( "Error obtaining file from server", e );
        }

        return success;

    } // end method

    /**
     * Save note as a html file.
     */
    public void saveNoteToFile( TSSEntryFile pFile, String pHtml ) throws Exception
    {
        getEntrySession().saveNoteToFile( pFile, pHtml );
    }

    /**
     * Get the file name used by the server.
     * @param pEntryFile Tamale entry file to get the file name for.
     * @return File name used by the server, or null if it cannot be obtained.
     */
    public String getRemoteFilename( TSSEntryFile pEntryFile )
    {
        String remoteFilename = null;

        try
        {
            // A null pEntryFile throws inside the try, so the result is null.
            remoteFilename = getEntryFileSession().checkFilename( pEntryFile.getFilename() );
        }
        catch( Exception e )
        {
            mLog.warn( "Cannot get remote file name", e );
        }

        return remoteFilename;
    }

    public TSSEntryType getEntryType( String pExtension ) throws Exception
    {
        String entryTypeID = null;
        String entryTypeName = null;
        entryTypeID = EntryTypeXMLEncoder.getTypeIDByExt( pExtension );
        entryTypeName = EntryTypeXMLEncoder.getTypeNameByExt( pExtension );

        TSSEntryType entryType = null;
        // Lookup by extension is tried only if the encoder knows an ID or a name for it.
        if( entryTypeID != null || entryTypeName != null )
            entryType = findEntryType( entryTypeID, entryTypeName );

        if( entryType == null )
        {
            // Fall back to the Tamale note type.
            entryType = findEntryType( "d70218d00a16ada08d6bf55b0b29ef9b", "TamaleNote" );
        }

        return entryType;

    } // end method

    public TSSEntryType findEntryType( String pTypeID, String pTypeName ) throws Exception
    {
        TSSCacheCommand aCmd = new TSSCacheCommand();

        aCmd.setChangeTarget( TSSCacheCommandChangeTargetType.ENTRYTYPE );
        TSSEntryTypeList aList = new TSSEntryTypeList();
        TSSEntryType aType = new TSSEntryType();
        aType.setTypeID( pTypeID );
        aType.setTypeName( pTypeName );
        aList.addTSSEntryType( aType );
        aCmd.setTSSEntryTypeList( aList );
        aCmd.setTSSCommand( TSSCacheCommandTSSCommandType.FIND );
        // The probe carries both the ID and the name, and either may be null. The first returned
        // type is used, and null means no match.
        TSSCacheCommand result = getEntryTypeSession().findByIDOrName( aCmd );
        if( result != null && result.getTSSEntryTypeList() != null && result.getTSSEntryTypeList().getTSSEntryTypeCount() > 0 )
            return result.getTSSEntryTypeList().getTSSEntryType( 0 );

        return null;
    }

    public TSSEntryType findEntryType( String pTypeName ) throws Exception
    {
        // The ID sent is the default ID mapped from the name and may be null. The name is always
        // sent as well.
        return findEntryType( EntryTypeXMLEncoder.getDefaultIDByDefaultName( pTypeName ), pTypeName );
    }

    public String getFormattedBody( TSSEntry pEntry ) throws Exception
    {
        return getEntrySession().getFormattedBody( pEntry );
    }

    public String getPlainBody( TSSEntry pEntry ) throws Exception
    {
        TSSCacheCommand cmd = new TSSCacheCommand();
        cmd.setChangeTarget( TSSCacheCommandChangeTargetType.ENTRY );
        cmd.setTSSCommand( TSSCacheCommandTSSCommandType.FIND );
        cmd.setTSSEntryList( new TSSEntryList() );
        cmd.getTSSEntryList().addTSSEntry( pEntry );
        TSSCacheCommand result = getEntrySession().getPlainBodyElement( cmd );
        if( result != null && result.getTSSEntryList() != null && result.getTSSEntryList().getTSSEntryCount() > 0 )
        {
            // Returns the blurb of the first returned entry's version, or null when the reply
            // holds no entries.
            return result.getTSSEntryList().getTSSEntry( 0 ).getTSSEntryVersion().getBlurb();
        }
        else
            return null;
    }

    public TSSEntryEntityList getEntryEntityList( TSSEntry pEntry ) throws Exception
    {
        return getEntrySession().getEntryEntityList( pEntry );
    }

    /**
     * Return String representation of a date without its the time portion.
     * @param pEntityID EntityID whose login is used for the date conversion
     * @param pDate the date to convert to String
     * @return display-friendly String without time portion
     */
    public String getDisplayableDate( String pEntityID, Date pDate ) throws Exception
    {
        // The entity must have a login. A null result from findByEntityID makes this throw
        // NullPointerException. The date is formatted for that login's ID.
        TSSLogin login = getLoginSession().findByEntityID( pEntityID );
        return getDateConversionSession().getDisplayableDateNoTime( login.getLoginID(), pDate );
    }

    /**
     * Return String representation of a date including its time portion.
     * @param pEntityID EntityID whose login is used for the date conversion
     * @param pDate the date to convert to String
     * @return display-friendly String with date and time
     */
    public String getDisplayableDateWithTime( String pEntityID, Date pDate ) throws Exception
    {
        TSSLogin login = getLoginSession().findByEntityID( pEntityID );
        // Same login lookup as getDisplayableDate but keeps the time portion. A null login throws
        // here too.
        return getDateConversionSession().getDisplayableDate( login.getLoginID(), pDate );
    }
    
    /**
     * Validates the given string for use in XML through the validate session.
     *
     * @param pString string to validate
     *
     * @return the validated string.
     */
    public String validateStringForXML( String pString ) throws Exception
    {
        return getValidateSession().validateStringForXML( pString );
    }
    
    /**
     * This method decodes a TSSCategorizationCommand XML string into an TSSCategorizationCommand object
     * if the given XML string encodes a valid TSSCategorizationCommand object.
     * @param pXml XML representation of a TSSCategorizationCommand object.
     * @return TSSCategorizationCommand that is represented by the given XML string.
     * @throws BasinException if the XML string cannot be decoded into TSSCategorizationCommand
     */
    private TSSCategorizationCommand decodeCommand( String pXml ) throws BasinException
    {
        try
        {
            final StringReader oStringReader = new StringReader( pXml );
            return TSSCategorizationCommand.unmarshal( oStringReader );
        }
        catch( MarshalException me )
        {
            throw new BasinException( me );
        }
        catch( ValidationException ve )
        {
            throw new BasinException( ve );
        }
    }
    
    /**
     * This method encodes a TSSCategorizationCommand object. 
     * @param pCommand TSSCategorizationCommand object that will be encoded as xml string.
     * @return String containing the XML representation
     * @throws Exception if the given object cannot be encoded (Marshaled) as XML
     */
    private String encodeCommand( TSSCategorizationCommand pCommand ) throws Exception
    {
        StringWriter sw = new StringWriter();
        pCommand.marshal( sw );
        return sw.toString();

    } // end method
    
    /**
     * Classifies the given file against the corporate entities.
     * @param pFilePath path of the file to classify.
     * @param pConfidenceThreshold only results scoring above this value are returned.
     * @return List of String object containing the EntityID values of the matched entities. 
     * @throws Exception if the classification fails.   
     */
    public List<String> classifyCorporateEntity( String pFilePath , float pConfidenceThreshold ) throws Exception
    {
        TSSCategorizationCommand oCommand = new TSSCategorizationCommand();
        TSSCategorizationCommand oResultCommand = null;

        oCommand.setInputFilePath( pFilePath );
        // The login and session IDs sent with the command are fixed literals, not taken from the
        // caller or the TCA name.
        oCommand.setLoginID( "pichola" );
        oCommand.setSessionID( "session" );
        oResultCommand = getCategorizationSession().executeClassifyCorporateEntity( oCommand );
        // A null result command throws NullPointerException. A missing result list or list payload
        // gives an empty list, never null.
        TSSCategorizationResultList oResultList = oResultCommand.getTSSCategorizationResultList();
        if( oResultList == null )
            return new LinkedList<String>();
        List l = oResultList.getTSSCategorizationResultAsReference();
        if( l == null )
            return new LinkedList<String>();
        Iterator i = l.iterator();
        List<String> oEntityIDs = new LinkedList<String>();
        while ( i.hasNext() )
        {
            TSSCategorizationResult oR = (TSSCategorizationResult) i.next() ;
            // Strictly greater than: with a threshold of 0.5, a score of exactly 0.5 is dropped
            // and 0.51 is kept. IDs keep the order of the result list, and repeated entity IDs are
            // not merged.
            if( oR.getScore() > pConfidenceThreshold )
                oEntityIDs.add( oR.getEntityID() );
        }

        return oEntityIDs;
        
    } // end method

    public List<String> classifyCorporateEntityViaSimpleTickerScan( String pInput ) throws Exception
    {
        // Null or empty input returns an empty list without any remote call.
        if( pInput == null || pInput.length() < 1 )
            return new LinkedList<String>();
        
        TSSCategorizationCommand oCommand = new TSSCategorizationCommand();
        TSSCategorizationCommand oResultCommand = null;

        oCommand.setInputString( pInput );
        oCommand.setLoginID( "pichola" );
        oCommand.setSessionID( "session" );
        oResultCommand = getCategorizationSession().executeSimpleTickerExtraction( oCommand );
        TSSExtractionResultList oResultList = oResultCommand.getTSSExtractionResultList();
        if( oResultList == null )
            return new LinkedList<String>();
        List l = oResultList.getTSSExtractionResultAsReference();
        if( l == null )
            return new LinkedList<String>();
        Iterator i = l.iterator();
        List<String> oEntityIDs = new LinkedList<String>();
        while ( i.hasNext() )
        {
            TSSExtractionResult oR = (TSSExtractionResult) i.next() ;
            // No score filter applies here. Every extraction result is returned in order,
            // duplicates included.
            oEntityIDs.add( oR.getEntityID() );
        }

        return oEntityIDs;

    } // end method

} // end class
