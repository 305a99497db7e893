/*
 * Cache command for notification changes that names the "pelvatra.backbone.data" topic, the
 * notification encoder and the notification cache. The single-notification constructor looks up
 * the notification's entities, adds and marshalls the notification, then sets command properties
 * from the entities and the first marshalled item. getMarshalledCommand builds a command from an
 * already-marshalled collection with no entity lookup.
 */
package com.pelvatra.basin.notification;

import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.Cache;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSEntity;
import com.pelvatra.basin.encoding.TSSNotification;
import com.pelvatra.basin.encoding.types.TSSCacheCommandChangeTargetType;
import com.pelvatra.basin.exception.CachedEntityNotFoundException;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Notification based cache command
 *
 */
public class NotificationCacheCommand extends CacheCommand{


    private static Logger mLog = Logger.getLogger(NotificationCacheCommand.class);

    public NotificationCacheCommand(TSSNotification sn){
		// this() sets the NOTIFICATION change target before any item is added.
		this();
        try{
            // Lookup runs before the item is added, so a missing entity skips adding and
            // marshalling and leaves the command with no items.
            List<TSSEntity> entity = NotificationXMLEncoder.getInstance().getEntities(sn);
            this.addMarshalledItem(sn);
            marshall();
            // Guards the iterator call against an empty marshalled result.
            if (!getMarshalledContents().isEmpty()){
                setProperties(entity, (TSSNotification)getMarshalledContents().iterator().next());
            }
        } catch(CachedEntityNotFoundException cnfe){
            mLog.warn("Could not find entity to set properties for notification cachecommand");
        } catch(Exception e){
            // Errors are logged, not thrown, so construction always completes, possibly without
            // items or properties.
            mLog.error("Error setting properties for notification cachecommand", e);
        }
    }


    @Override
    public String getTopicName(){
        return "pelvatra.backbone.data";
    }

    @Override
    public XMLEncoder getEncoder(){
        return NotificationXMLEncoder.getInstance();
    }

    public NotificationCacheCommand(){
        super(TSSCacheCommandChangeTargetType.NOTIFICATION);
    }

    public static NotificationCacheCommand getMarshalledCommand(Collection marshalledContent){
        NotificationCacheCommand command = new NotificationCacheCommand();
        command.addMarshalledCollection(marshalledContent);
        return command;
    }


    @Override
    public Cache getCache()throws Exception{
        return CacheUtils.getNotificationCache();
    }

}
