package com.pelvatra.basin.lastoperation.purge.attempt;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.cache.CacheUtils;
import com.pelvatra.basin.encoding.TSSPersistentCachePurge;
import com.pelvatra.basin.encoding.types.TSSPersistentCachePurgeTypeType;
import com.pelvatra.basin.interfaces.ConfigListSession;
import com.pelvatra.basin.interfaces.EjbUtil;
import com.pelvatra.basin.lastoperation.purge.PersistentCachePurgeEntityBeanHib;
import com.pelvatra.basin.lastoperation.purge.PersistentCachePurgeXMLEncoder;
import com.pelvatra.util.Guid;

import javax.naming.NamingException;

import org.apache.log4j.Logger;

public class PersistentCachePurgeAttemptBase
{
    private static final Logger mLog = Logger.getLogger(PersistentCachePurgeAttemptBase.class);
    
    /**
     * Builds the one purge record kept for a login and saves it, inserting when none exists and
     * updating otherwise. The sequence number and file hash depend on the type. FILES_TYPE keeps
     * the old sequence number, or uses -1 with no prior record, and every other type takes the
     * next value from the last-operation cache. For example, METADATA_TYPE over an old record with
     * seq 42 and hash H gets the next counter value and keeps hash H. FILES_TYPE gets seq 42 and a
     * fresh hash.
     */
    protected static TSSPersistentCachePurge generateNewPersistentCachePurge(String loginID, TSSPersistentCachePurgeTypeType type)  throws BasinException, NamingException, Exception
    {
        mLog.debug("Creating cache for login id " + loginID + " of type " + type);
        
        TSSPersistentCachePurge oldPurge = CacheUtils.getPersistentCachePurgeCache().getByLoginID(loginID);
        
        long seqNumber;
        
        // type 2 keeps the existing sequence number instead of taking a new one
        if(type.getType() == TSSPersistentCachePurgeTypeType.FILES_TYPE)
        {
            seqNumber = (oldPurge == null) ? -1 : oldPurge.getSequenceNumber();
        }
        else
        {
            // Advances the shared last-operation counter, so each purge that is not FILES_TYPE
            // uses a number that later operations won't reuse.
            seqNumber = CacheUtils.getLastOperationCache().getLatestSequenceNumberAndIncrement(null);
        }
        
        TSSPersistentCachePurge newPurge = new TSSPersistentCachePurge();
        
        // On a first purge the record ID and the file hash are both fresh GUIDs, and the record is
        // inserted.
        if(oldPurge == null)
        {
            mLog.debug("Creating new purge record for login id " + loginID + " of type " + type);
            newPurge.setLoginID(loginID);
            newPurge.setSequenceNumber(seqNumber);
            newPurge.setPersistentCachePurgeID(Guid.generateGUID(newPurge));
            newPurge.setFileHash(Guid.generateGUID(newPurge));
            newPurge.setType(type);


            EjbUtil.getInstance(ConfigListSession.class).getSystemConfigElement();
            TSSPersistentCachePurge purge = new TSSPersistentCachePurge();
            purge.setPersistentCachePurgeID(Guid.generateGUID(PersistentCachePurgeAllAttempt.class));
            PersistentCachePurgeEntityBeanHib.insert(newPurge);
        }
        else
        {
            mLog.debug("Updating old purge record for login id " + loginID + " with purge id " 
                       + oldPurge.getPersistentCachePurgeID() 
                       + " and seq num " + oldPurge.getSequenceNumber()
                       + " and file hash " + oldPurge.getFileHash()
                       + " and type " + oldPurge.getType());
         
            // Copying first keeps the existing purge ID and login ID. Type and sequence number are
            // then replaced with this purge's values.
            PersistentCachePurgeXMLEncoder.getInstance().copyContents(oldPurge, newPurge);
            newPurge.setType(type);
            newPurge.setSequenceNumber(seqNumber);
            EjbUtil.getInstance(ConfigListSession.class).getSystemConfigElement();
             
            // type 1 keeps the old file hash, every other type gets a new one
            if(type.getType() != TSSPersistentCachePurgeTypeType.METADATA_TYPE)
            {
                newPurge.setFileHash(Guid.generateGUID(newPurge));
            }
            else
            {
                newPurge.setFileHash(oldPurge.getFileHash());
            }
            
            // Written with update because a record for this login already exists in the purge
            // cache.
            PersistentCachePurgeEntityBeanHib.update(newPurge);
        }
        return newPurge;
    }
       
}
