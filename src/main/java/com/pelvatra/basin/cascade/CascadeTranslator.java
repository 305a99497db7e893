/*
 * Base for translators that turn one source object into a collection of cache commands for create,
 * update or delete. A translator is built by getTranslator, which sets its source, shared
 * prior-cascade collection and target flag. The final translateCreate, translateUpdate and
 * translateDelete entry points delegate to overridable internal methods. By default those run
 * translateOperation, which produces exactly one command: createCommand builds it, initCommand
 * attaches last-operation data where allowed, sets the command type and marshals it. Subclasses
 * supply the command, data type and object ID, since the base versions return null.
 */
package com.pelvatra.basin.cascade;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.types.LastOperationDataTypeType;
import com.pelvatra.basin.encoding.types.TSSCacheCommandTSSCommandType;
import com.pelvatra.basin.lastoperation.LastOperationData;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public abstract class CascadeTranslator
    {
    // ---
    //   MEMBER VARIABLES
    // -----------------------------------------------------------------------
    protected static Logger mLog = Logger.getLogger (CascadeTranslator.class);

    /**
     * Starts as an empty collection, but setPriorCascades replaces the reference, so after
     * getTranslator every read and add goes to the collection the caller passed in, shared with
     * whoever else holds it.
     */
    protected CascadeManager.CascadeCollection mPriorCascades = new CascadeManager.CascadeCollection();
    private MarshalledObject mSource;

    // ---
    //   MEMBER METHODS
    // -----------------------------------------------------------------------
    public void setSource (MarshalledObject pSource)
        { mSource = pSource; }

    public MarshalledObject getSource()
        { return mSource; }

    private boolean mIsTarget = false;

    public boolean isTarget() { return mIsTarget; }

    public void setIsTarget (boolean pIsTarget) { mIsTarget = pIsTarget; }

    /**
     * These three are final so callers always go through one fixed entry point; subclasses change
     * behaviour only by overriding the matching *Internal method.
     */
    public final Collection translateCreate() throws Exception
        { return translateCreateInternal(); }

    public final Collection translateUpdate() throws Exception
        { return translateUpdateInternal(); }

    public final Collection translateDelete() throws Exception
        { return translateDeleteInternal(); }


    // ---
    //   TEMPLATE OPERATIONS
    // -----------------------------------------------------------------------
    public static <T extends CascadeTranslator> T getTranslator (
        Class<T> pTranslatorClass,
        MarshalledObject pSource,
        CascadeManager.CascadeCollection pPriorCascades,
        boolean pIsTarget)
        throws Exception
        {
        // Reflective construction, so every translator class passed here needs an accessible
        // no-argument constructor; any instantiation failure surfaces as the declared Exception.
        T translator = pTranslatorClass.newInstance();
        translator.setSource (pSource);
        translator.setPriorCascades (pPriorCascades);
        translator.setIsTarget (pIsTarget);
        return translator;
        }


    /**
     * Always returns a new single-element list holding the one command from baseCommand;
     * overriders can return several commands for one operation.
     */
    protected Collection<CacheCommand> translateOperation (
        TSSCacheCommandTSSCommandType pOperation, MarshalledObject pInstance)
        throws Exception
        {
        List result = new LinkedList<>();
        CacheCommand cmd = baseCommand (pOperation, pInstance);

        result.add (cmd);

        return result;
        }

    protected Collection translateDeleteInternal() throws Exception
        {
        Collection rv;
        TSSCacheCommandTSSCommandType commandType = TSSCacheCommandTSSCommandType.DELETE;

        MarshalledObject mo = getSource();
        rv = translateOperation (commandType, mo);
        return rv;
        }

    protected Collection translateUpdateInternal() throws Exception
        {
        Collection rv;
        rv = translateOperation (TSSCacheCommandTSSCommandType.UPDATE, getSource());
        return rv;
        }

    protected Collection translateCreateInternal() throws Exception
        {
        Collection rv;
        rv = translateOperation (TSSCacheCommandTSSCommandType.CREATE, getSource());
        return rv;
        }

    public void setPriorCascades (CascadeManager.CascadeCollection pPriorCascades)
        { mPriorCascades = pPriorCascades; }

    protected LastOperationDataTypeType getDataType()
        { return null; }

    protected String getObjectID()
        { return null; }

    /**
     * Attaches last-operation data only when this translator is not a target and both getDataType
     * and getObjectID give non-null values. With the base defaults both are null, so nothing is
     * attached unless a subclass overrides them.
     */
    protected void setLastOpData (CacheCommand pCommand)
        {
        LastOperationDataTypeType dataType = getDataType();
        String objectID = getObjectID();
        if (!isTarget())
            {
            if (dataType != null && objectID != null)
                { pCommand.setLastOpData (new LastOperationData (dataType, objectID)); }
            }
        }


    public CacheCommand baseCommand (
        TSSCacheCommandTSSCommandType pOperation,
        MarshalledObject pInstance)
        throws Exception
        {
        CacheCommand cmd = createCommand (pInstance);
        return initCommand (cmd, pOperation);
        }

    public CacheCommand initCommand (
        CacheCommand cmd,
        TSSCacheCommandTSSCommandType operation)
        throws Exception
        {
        // The three TARGET* operation types skip last-operation data entirely; for CREATE, UPDATE
        // and DELETE the decision passes on to setLastOpData, which also checks the target flag.
        if ((operation != TSSCacheCommandTSSCommandType.TARGETCREATE) &&
            (operation != TSSCacheCommandTSSCommandType.TARGETDELETE) &&
            (operation != TSSCacheCommandTSSCommandType.TARGETUPDATE) )
            { setLastOpData (cmd); }

        // The type is set before marshall() runs, so marshalling works from the final command
        // type.
        cmd.setCommandType (operation);
        cmd.marshall();

        return cmd;
        }

    public CacheCommand createCommand (MarshalledObject pObject)
        throws Exception
        { return null; }

    public <T extends MarshalledObject> T getPriorCascade (String cascadeKey, Class<T> pCascadeClass)
        { return mPriorCascades.get (cascadeKey, pCascadeClass); }

    /**
     * Adds each given entity to the shared prior-cascade collection, in argument order; calling it
     * with no arguments adds nothing.
     */
    protected void addToPriorCascades (MarshalledObject ...cascadeEntities)
        {
        for (MarshalledObject instance : cascadeEntities)
            { mPriorCascades.add (instance); }
        }
    }
