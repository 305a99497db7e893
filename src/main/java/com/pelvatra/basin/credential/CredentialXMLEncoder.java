/*
 * Converts credential records between database rows, their marshalled form and the list root used
 * inside cache commands. A shared instance builds a credential list as the root, adds each encoded
 * item to it and attaches the root to the outgoing command. encodeItemElement reads one result-set
 * row, clone and copyContents copy field values between credential objects, and update writes one
 * credential back through the entity layer.
 */
package com.pelvatra.basin.credential;

import com.pelvatra.basin.MarshalledObject;
import com.pelvatra.basin.XMLEncoder;
import com.pelvatra.basin.cache.CacheCommand;
import com.pelvatra.basin.encoding.TSSCacheCommand;
import com.pelvatra.basin.encoding.TSSCredential;
import com.pelvatra.basin.encoding.TSSCredentialList;
import com.pelvatra.basin.validate.Guard;

import java.sql.ResultSet;

public class CredentialXMLEncoder extends XMLEncoder<TSSCredential, CredentialEntityBeanHib> {

    public static final String TAMALE_PROVIDER = "Tamale Software";

    /**
     * Created lazily by getInstance and reused by every later call.
     */
    private static CredentialXMLEncoder instance;

    /**
     * @return CredentialXMLEncoder
     */
    public static CredentialXMLEncoder getInstance() {
		if (instance == null) instance = new CredentialXMLEncoder();
		return instance;
	}

	/** Hide the constructor... this class is a singleton  */
	private CredentialXMLEncoder() {
		/* Default constructor */
	}

	@Override
	protected MarshalledObject createCommand(TSSCacheCommand pCommand, MarshalledObject root) {
		// The root passed here is the list made by createRoot, so the cast holds only while those
		// two methods stay paired.
		pCommand.setTSSCredentialList((TSSCredentialList)root);
		return pCommand;
	}

	@Override
	protected MarshalledObject createRoot(CacheCommand pCommand) {
		TSSCredentialList root;
		root = new TSSCredentialList();
		return root;
	}

	public TSSCredential encodeItemElement(ResultSet pItem) throws Exception {
        Guard.notNull(pItem, "pItem", "ResultSet");
        TSSCredential marshalledCred = new TSSCredential();
        // Column names must match the query that produced the row; the mask index is read with
        // getInt, so a SQL null becomes 0.
        marshalledCred.setCredentialID(pItem.getString("id"));
        marshalledCred.setExternalIdentifier(pItem.getString("external_identifier"));
        marshalledCred.setCredentialName(pItem.getString("credential_name"));
        marshalledCred.setCredentialProvider(pItem.getString("credential_provider"));
        marshalledCred.setMaskIndex(pItem.getInt("mask_index"));

        return marshalledCred;
	}

	public final void update(TSSCredential pCredential) throws Exception {
        Guard.notNull(pCredential, "pCredential", "TSSCredential");
        CredentialEntityBeanHib.updateCredential(pCredential);
	}

	public TSSCredential clone(final TSSCredential pSource) throws Exception {
        Guard.notNull(pSource, "pSource", "TSSCredential");
		TSSCredential destination = new TSSCredential();
		// Fills gaps in the source object itself before copying. If only one of the name and the
		// external identifier is set, it is copied into the other, and a missing provider becomes
		// the provider constant. For example, a source with a null name and external identifier
		// "ABC" ends up with both set to "ABC", and so does the returned copy.
		String name = pSource.getCredentialName();
		String ext = pSource.getExternalIdentifier();
		if (name == null && ext != null)
			pSource.setCredentialName(ext);
		if (ext == null && name != null)
			pSource.setExternalIdentifier(name);
		if (pSource.getCredentialProvider() == null)
			pSource.setCredentialProvider(TAMALE_PROVIDER);
		destination.setCredentialID(pSource.getCredentialID());
		destination.setExternalIdentifier(pSource.getExternalIdentifier());
		destination.setCredentialName(pSource.getCredentialName());
		destination.setCredentialProvider(pSource.getCredentialProvider());
		destination.setMaskIndex(pSource.getMaskIndex());
		destination.setLoginID(pSource.getLoginID());

		return destination;
	}

	public void copyContents(TSSCredential pSource, TSSCredential pDestination) {
        pDestination.setCredentialID(pSource.getCredentialID());
        pDestination.setCredentialName(pSource.getCredentialName());
        pDestination.setCredentialProvider(pSource.getCredentialProvider());
        pDestination.setExternalIdentifier(pSource.getExternalIdentifier());
        pDestination.setLoginID(pSource.getLoginID());
        // The mask index is copied only when the source has one, so otherwise the destination
        // keeps its own value; every other field is copied even when it is null.
        if (pSource.hasMaskIndex())
        	pDestination.setMaskIndex(pSource.getMaskIndex());
	}

	@Override
	public void addEncodedItem(MarshalledObject pItem, MarshalledObject pRoot) {
		((TSSCredentialList)pRoot).addTSSCredential((TSSCredential)pItem);
	}
}
