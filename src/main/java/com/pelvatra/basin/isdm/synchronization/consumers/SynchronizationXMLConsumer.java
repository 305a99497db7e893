/*
 * Reads an XML character stream into an RdSynchronize object through Castor's generated unmarshal,
 * then validates the result before returning it. The entity-operations helper and provider session
 * must be non-null at construction and are stored in fields. extract uses neither of them; it
 * works only from its reader argument.
 */
package com.pelvatra.basin.isdm.synchronization.consumers;

import com.pelvatra.basin.BasinException;
import com.pelvatra.basin.encoding.RdSynchronize;
import com.pelvatra.basin.exception.InvalidOperationException;
import com.pelvatra.basin.interfaces.ProviderSession;
import com.pelvatra.basin.isdm.synchronization.EntityOperations;
import com.pelvatra.basin.validate.Guard;

import java.io.BufferedReader;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

public class SynchronizationXMLConsumer implements Constants {

	private Logger mLog = Logger.getLogger(SynchronizationXMLConsumer.class);
	private EntityOperations mEntityOperations = null;
	private ProviderSession mProviderSession = null;

	/**
	 * Each argument passes its null check before anything is stored.
	 */
	public SynchronizationXMLConsumer(EntityOperations pEntityOperations, ProviderSession pProviderSession) throws InvalidOperationException {
		Guard.notNull(pProviderSession, Guard.CREATE, "pProviderSession", "ProviderSession");
		Guard.notNull(pEntityOperations, Guard.CREATE, "pEntityOperations", "EntityOperations");
		mEntityOperations = pEntityOperations;
		mProviderSession = pProviderSession;
	}

	public RdSynchronize extract(BufferedReader pXMLDocumentStream) throws BasinException, IOException, MarshalException, ValidationException, InvalidOperationException {

		Guard.notNull(pXMLDocumentStream, Guard.CREATE, "pXMLDocumentStream", "BufferedReader");

		// The document is parsed in full here. Syntax errors come out as MarshalException, and
		// validate then throws ValidationException if the object tree violates the rules built
		// into the generated classes.
		RdSynchronize synch = RdSynchronize.unmarshal(pXMLDocumentStream);

		// Validate the Synchronizations
		synch.validate();

		return synch;
	}


}
