/*
 * Encodes notifications into cache commands through one shared instance from getInstance.
 * createRoot makes a notification list stamped with the current time, addEncodedItem appends
 * notifications to it, and createCommand attaches the list to the cache command. The record
 * methods all throw, and encodeItemElement yields null. The class also sets login masks, resolves
 * a notification's entity ids through the entity cache, either strictly or leniently, and copies
 * notifications field by field, rebuilding their blast email and news details.
 */
package com.pelvatra.basin.notification;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSBlastEmailAttachment;
import com.pelvatra.basin.encoding.TSSBlastEmailNotifDetails;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSNewsNotifDetails;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.TSSNotificationList;
import com.pelvatra.basin.entity.cache.EntityCache;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Encode and decode notifications
 *
 */
public class NotificationXMLEncoder extends XMLEncoder<TSSNotification,BasinEntityBean>{

    private static Logger mLog = Logger.getLogger( NotificationXMLEncoder.class );

    /**
     * Created on the first getInstance call; the private constructor keeps other classes from
     * making more.
     */
    private static NotificationXMLEncoder ne;

    public static NotificationXMLEncoder getInstance(){
        if(ne == null){
            ne = new NotificationXMLEncoder();
        }
        return ne;
    }
    private NotificationXMLEncoder(){
    }

    /**
     * Create root context for this class
     *
     * @param pCommand, current cache command
     * @return the notification list root
     */
    @Override
    protected MarshalledObject createRoot(CacheCommand pCommand){
        TSSNotificationList root = new TSSNotificationList();
        // Creation date is the current time in milliseconds since the epoch.
        root.setCreationDate((new Date()).getTime());
        return root;
    }


    /**
     * Not used for notifications, always returns null.
     *
     * @param pItem, an item from a cache command
     * @param pComm
     * @return null
     */

    public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm){
        return null;
    }

    /**
     * Add an item to the root element
     *
     * @param pItem
     * @param pRoot
     */
    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot){
            ( (TSSNotificationList)pRoot).addTSSNotification( (TSSNotification)pItem);
    }

    /*
     * Create top level cache command element
     */
    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root){
        // The list is stored on the passed command, and that same object is returned.
        pCommand.setTSSNotificationList( (TSSNotificationList)root);
        return pCommand;
    }






    public BasinEntityBean loadRecord(TSSNotification pData)throws Exception{
        // All four loadRecord and getRecord overloads throw BasinException, so no database record
        // can be obtained through this encoder.
        throw new BasinException("This XML Encoder does not implement loadRecord");
    }

    public BasinEntityBean loadRecord(Serializable id)throws Exception{
        throw new BasinException("This XML Encoder does not implement loadRecord");
    }

    public BasinEntityBean getRecord(TSSNotification pData)throws Exception{
        throw new BasinException("This XML Encoder does not implement getRecord");
    }

    public BasinEntityBean getRecord(Serializable id)throws Exception{
        throw new BasinException("This XML Encoder does not implement getRecord");
    }

    /**
     * Not implemented for notifications, always throws.
     *
     * @param pItem
     * @param pRecord
     */
    public void copyMarshalledObjectToRecord(TSSNotification pItem, BasinEntityBean pRecord)throws Exception{
        throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
    }

    /**
     * Calculate the login mask and set it on the marshalled object.
     *
     * @param pCred
     * @param pItem
     */
    public void calculateMask( TSSCredential pCred, TSSNotification pItem)throws Exception{
        // The mask comes from the inherited calculateLoginMask for the credential and replaces
        // whatever mask pItem held.
        pItem.setLoginMask(calculateLoginMask(pCred));
    }

    /**
     * Get all of the Entitys for a notification, but don't
     * throw an exception when one is missing
     */
    public List<TSSEntity> getEntitiesNoThrow(TSSNotification pNotification)throws BasinException
    {
        // An id whose lookup throws BasinException is skipped, so the list can be shorter than the
        // notification's id count; whatever getMarshalledItemNoThrow returns for an id is added as
        // is.
        return getEntities(pNotification, false);
    }

    /**
     * Get all of the entities for a notification, throwing
     * if an entity is missing
     */
    public List<TSSEntity> getEntities(TSSNotification pNotification)throws BasinException, CachedEntityNotFoundException
    {
        return getEntities(pNotification, true);
    }


    /**
     * Get all of the entities for a notification, optionally
     * throw an exception if they can't be found
     *
     */
    private List<TSSEntity> getEntities(TSSNotification pNotification, boolean throwIfMissing)throws BasinException
    {
        // A LinkedList keeps entities in the same order as the ids that produced them.
        List<TSSEntity> entities = new LinkedList<TSSEntity>();
        for(int i=0; i<pNotification.getEntityIDCount(); i++)
        {
            String entityID = pNotification.getEntityID()[i];
            TSSEntity entity = null;

            try{
                EntityCache ec = CacheUtils.getEntityCache();
                // throwIfMissing chooses getMarshalledItem or getMarshalledItemNoThrow, and the
                // entity cache is fetched again for each id.
                entity = throwIfMissing ? ec.getMarshalledItem(entityID):ec.getMarshalledItemNoThrow(entityID);
            }catch(BasinException ex){
                if(throwIfMissing){
                    mLog.error("Could not get entity from cache with ID: " + entityID, ex);
                    // The original exception is rethrown after logging, so strict lookup stops at
                    // the first failed id.
                    throw ex;
                }
                // In lenient mode the failed id is skipped: ids a, b, c with b failing give the
                // entities for a and c.
                continue;
            }
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Copies pSource's fields onto pDestination; blast email details, each attachment and news
     * details are built as new objects rather than shared with the source.
     */
    public void copyContents(TSSNotification pSource, TSSNotification pDestination){
        pDestination.setCredentialMask(pSource.getCredentialMask());
        pDestination.setEncodedLoginMask(pSource.getEncodedLoginMask());
        pDestination.setEntityID(pSource.getEntityID());
        // Expiration, time and file sizes are copied only when set on the source, so an unset
        // source value leaves the destination's value in place.
        if (pSource.hasExpiration()) pDestination.setExpiration(pSource.getExpiration());
        // The inherited copyLoginMask is applied to the notification, the blast details and each
        // attachment, but not to news details, which receive only the encoded login mask.
        copyLoginMask(pSource, pDestination);
        pDestination.setNotificationID(pSource.getNotificationID());
        if (pSource.hasTime()) pDestination.setTime(pSource.getTime());
        pDestination.setTSSNotificationType(pSource.getTSSNotificationType());
        // Null blast details on the source leave the destination's blast details untouched rather
        // than clearing them.
        if (pSource.getTSSBlastEmailNotifDetails() != null) {
            TSSBlastEmailNotifDetails sDetails = pSource.getTSSBlastEmailNotifDetails();
            TSSBlastEmailNotifDetails dDetails = new TSSBlastEmailNotifDetails();
            dDetails.setCachedEmailFilename(sDetails.getCachedEmailFilename());
            dDetails.setContactID(sDetails.getContactID());
            dDetails.setEncodedLoginMask(sDetails.getEncodedLoginMask());
            dDetails.setFromEmailAddress(sDetails.getFromEmailAddress());
            dDetails.setFromPersonalName(sDetails.getFromPersonalName());
            dDetails.setFullEmailLink(sDetails.getFullEmailLink());
            if (sDetails.hasFilesize()) dDetails.setFilesize(sDetails.getFilesize());
            copyLoginMask(sDetails, dDetails);
            dDetails.setSourceName(sDetails.getSourceName());
            dDetails.setSubject(sDetails.getSubject());
            // A null attachment list leaves the new details with no attachments; otherwise
            // attachments are appended in source order.
            if (sDetails.getTSSBlastEmailAttachmentAsReference() != null) {
                Iterator attachItr = sDetails.getTSSBlastEmailAttachmentAsReference().iterator();
                while (attachItr.hasNext()) {
                    TSSBlastEmailAttachment sAttach = (TSSBlastEmailAttachment)attachItr.next();
                    TSSBlastEmailAttachment dAttach = new TSSBlastEmailAttachment();
                    dAttach.setEncodedLoginMask(sAttach.getEncodedLoginMask());
                    dAttach.setFileExtension(sAttach.getFileExtension());
                    dAttach.setFileName(sAttach.getFileName());
                    dAttach.setHash(sAttach.getHash());
                    dAttach.setFullFileLink(sAttach.getFullFileLink());
                    copyLoginMask(sAttach, dAttach);
                    dAttach.setTitle(sAttach.getTitle());
                    if (sAttach.hasFilesize()) dAttach.setFilesize(sAttach.getFilesize());
                    dDetails.addTSSBlastEmailAttachment(dAttach);
                }
            }
            pDestination.setTSSBlastEmailNotifDetails(dDetails);
        }
        // As with blast details, null news details on the source leave the destination's news
        // details untouched.
        if (pSource.getTSSNewsNotifDetails() != null) {
            TSSNewsNotifDetails sDetails = pSource.getTSSNewsNotifDetails();
            TSSNewsNotifDetails dDetails = new TSSNewsNotifDetails();
            dDetails.setArticleAbstract(sDetails.getArticleAbstract());
            dDetails.setCacheFilename(sDetails.getCacheFilename());
            dDetails.setEncodedLoginMask(sDetails.getEncodedLoginMask());
            dDetails.setNewsHeadline(sDetails.getNewsHeadline());
            dDetails.setSourceName(sDetails.getSourceName());
            dDetails.setStoryHash(sDetails.getStoryHash());
            pDestination.setTSSNewsNotifDetails(dDetails);
        }
    }

}
