/*
 * Encodes preference cache commands to XML: a fresh preferences list serves as the root, each
 * preferences item is appended to it, and the filled list is attached to the outgoing command.
 * Callers reach it through one shared instance. Every record-loading and record-copying method
 * throws, so this encoder only encodes and never loads or fills entity beans.
 */
package com.pelvatra.basin.preference;

import com.pelvatra.basin.BasinEntityBean;
import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSUserPreferences;
import com.pelvatra.basin.encoding.TSSUserPreferencesList;

import java.io.Serializable;

public class PreferencesXMLEncoder extends XMLEncoder<TSSUserPreferences, BasinEntityBean> {

    private static PreferencesXMLEncoder pxe;

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static PreferencesXMLEncoder getInstance() {
        if (pxe == null) {
            pxe = new PreferencesXMLEncoder();
        }
        return pxe;
    }

    private PreferencesXMLEncoder() {
        super();
    }

    @Override
    protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
        pCommand.setTSSUserPreferencesList((TSSUserPreferencesList) root);
        return pCommand;
    }

    @Override
    protected MarshalledObject createRoot(CacheCommand pCommand) {
        return new TSSUserPreferencesList();
    }

    public MarshalledObject encodeItemElement(Object pItem, TSSCacheCommand pComm) {
        return null;
    }

    /**
     * Both arguments are cast, so pRoot must be the list from createRoot and pItem a
     * TSSUserPreferences.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
        ((TSSUserPreferencesList) pRoot).addTSSUserPreferences((TSSUserPreferences) pItem);
    }

    public BasinEntityBean loadRecord(TSSUserPreferences pData) throws Exception {
        throw new BasinException("This XML Encoder does not implement loadRecord");
    }

    public BasinEntityBean loadRecord(Serializable id) throws Exception {
        throw new BasinException("This XML Encoder does not implement loadRecord");
    }

    public BasinEntityBean getRecord(TSSUserPreferences pData) throws Exception {
        throw new BasinException("This XML Encoder does not implement getRecord");
    }

    public BasinEntityBean getRecord(Serializable id) throws Exception {
        throw new BasinException("This XML Encoder does not implement getRecord");
    }

    protected void copyMarshalledObjectToRecord(TSSUserPreferences pData, BasinEntityBean pRecord) throws Exception {
        throw new BasinException("This XML Encoder does not implement copyMarshalledObjectToRecord");
    }

}
