/*
 * Plugs TSSLastOperation data and the incarnation record type into the XMLEncoder base and hands
 * out one shared instance. Every encoding and record operation responds by throwing:
 * NotImplementedException for those taking marshalled data, and a plain Exception with a fixed
 * message for the two lookups by Serializable id.
 */
package com.pelvatra.basin.lastoperation;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSLastOperation;
import com.pelvatra.basin.exception.NotImplementedException;

import java.io.Serializable;

public class LastOperationIncarnationXMLEncoder
    extends XMLEncoder<TSSLastOperation, LastOperationIncarnationEntityBeanHib>
{
    private static LastOperationIncarnationXMLEncoder loie;

    private LastOperationIncarnationXMLEncoder()
    {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * constructor is private, so this is the only way to obtain one.
     */
    public static LastOperationIncarnationXMLEncoder getInstance()
    {
        if (loie == null)
        {
            loie = new LastOperationIncarnationXMLEncoder();
        }

        return loie;
    }

    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot)
    {
        throw new NotImplementedException();
    }

    protected void copyMarshalledObjectToRecord(TSSLastOperation pData,
            LastOperationIncarnationEntityBeanHib pRecord) throws Exception
    {
        throw new NotImplementedException();
    }

    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand,
            MarshalledObject pRoot)
    {
        throw new NotImplementedException();
    }

    @Override
    protected MarshalledObject createRoot(CacheCommand pCommand)
    {
        throw new NotImplementedException();
    }

    public LastOperationIncarnationEntityBeanHib loadRecord(
            TSSLastOperation pData) throws Exception
    {
        throw new NotImplementedException();
    }

    public LastOperationIncarnationEntityBeanHib getRecord(TSSLastOperation pData)
            throws Exception
    {
        throw new NotImplementedException();
    }

    /**
     * Unlike the TSSLastOperation overload above, which throws NotImplementedException, this one
     * throws a checked Exception that callers must declare or handle.
     */
    public LastOperationIncarnationEntityBeanHib loadRecord(Serializable id)
            throws Exception
    {
        throw new Exception("No Longer Implemented");
    }

    public LastOperationIncarnationEntityBeanHib getRecord(Serializable id)
            throws Exception
    {
        throw new Exception("No Longer Implemented");
    }
}
