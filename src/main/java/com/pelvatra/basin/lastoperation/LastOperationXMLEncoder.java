/*
 * Turns last-operation rows into TSSLastOperation items and gathers them under a
 * TSSLastOperationList for a cache command, through one shared instance. createRoot supplies the
 * empty list, addEncodedItem appends each item to it, and createCommand attaches the filled list
 * to the command. encodeItemElement maps a single ResultSet row to an item. The record load,
 * lookup and copy methods all throw instead of touching the database.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.encoding.TSSLastOperationList;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSLastOperationLastOperationType;
import com.pelvatra.basin.exception.InvalidFieldException;
import com.pelvatra.basin.validate.Guard;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.log4j.Logger;

public class LastOperationXMLEncoder
    extends XMLEncoder<TSSLastOperation, LastOperationEntityBeanHib>
{
    private static Logger mLog =
        Logger.getLogger(LastOperationXMLEncoder.class);

    private static LastOperationXMLEncoder loe;

    public static long PRIVACY_CHANGE_FLAG = 0x0001;

    private LastOperationXMLEncoder()
    {

    }

    /**
     * Lazily creates the sole instance on the first call and reuses it afterwards.
     */
    public static LastOperationXMLEncoder getInstance()
    {
        if (loe == null)
        {
            loe = new LastOperationXMLEncoder();
        }

        return loe;
    }

    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand,
            MarshalledObject root)
    {
        // The root must be the TSSLastOperationList from createRoot, or the cast throws
        // ClassCastException; the same command object is returned with the list set on it.
        pCommand.setTSSLastOperationList((TSSLastOperationList)root);
        return pCommand;
    }

    @Override
    protected MarshalledObject createRoot(CacheCommand pCommand)
    {
        return new TSSLastOperationList();
    }

    protected void copyMarshalledObjectToRecord(TSSLastOperation pOperation,
            LastOperationEntityBeanHib pOperationRecord)
            throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
    {
        ((TSSLastOperationList)pRoot).
                addTSSLastOperation((TSSLastOperation)pItem);
    }

    public LastOperationEntityBeanHib loadRecord(TSSLastOperation pItem)
            throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    public LastOperationEntityBeanHib loadRecord(Serializable id)
            throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    public LastOperationEntityBeanHib getRecord(TSSLastOperation pItem)
            throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    public LastOperationEntityBeanHib getRecord(Serializable id)
            throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    /**
     * Reads only the row the cursor currently points at, so the caller must already have advanced
     * it with next(); the cursor is not moved here.
     */
    public TSSLastOperation encodeItemElement(ResultSet pItem)
            throws SQLException,
                   InvalidFieldException
    {
        Guard.notNull(pItem, "pItem", "ResultSet");

        TSSLastOperation lastOperationItem = new TSSLastOperation();
        lastOperationItem.setLastOperationID(pItem.getString("id"));
        lastOperationItem.setObjectID(pItem.getString("object_id"));
        // getInt returns 0 for a SQL NULL, so a missing sequence number or flags value becomes 0
        // rather than an error.
        lastOperationItem.setSequenceNumber(pItem.getInt("sequence_number"));
        lastOperationItem.setLastOperation(TSSLastOperationLastOperationType
                .valueOf(pItem.getString("last_operation")));
        lastOperationItem.setLastOperationDataType(LastOperationDataTypeType
                .valueOf(pItem.getString("data_type")));
        lastOperationItem.setEntityID(pItem.getString("entity_id"));
        lastOperationItem.setLoginID(pItem.getString("login_id"));
        // The timestamp becomes milliseconds since the epoch; a NULL date column makes
        // getTimestamp return null, so this line needs a non-null date.
        lastOperationItem.setDate(pItem.getTimestamp("date").getTime());
        lastOperationItem.setFlags(pItem.getInt("flags"));
        return lastOperationItem;
    }
}
