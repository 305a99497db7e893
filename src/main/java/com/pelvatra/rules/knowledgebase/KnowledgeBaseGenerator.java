package com.pelvatra.rules.knowledgebase;

import com.pelvatra.rules.exceptions.RulesException;

import java.io.Reader;

import org.apache.log4j.Logger;
import org.drools.KnowledgeBase;
import org.drools.KnowledgeBaseFactory;
import org.drools.builder.KnowledgeBuilder;
import org.drools.builder.KnowledgeBuilderFactory;
import org.drools.builder.ResourceType;
import org.drools.io.ResourceFactory;

/**
 * This class is responsible for creating an instance of a knowledge base.
 * 
 */
public class KnowledgeBaseGenerator {

	/** dedicated logger */
	private static Logger mLog = Logger.getLogger(KnowledgeBaseGenerator.class);

	// method to generate the KnowledgeBase
	public static KnowledgeBase generateKnowledgeBase(Reader pRulesDRL)
			throws RulesException {

		try {

			// A new builder is made on each call, so the DRL is compiled again and each call
			// returns an independent knowledge base.
			KnowledgeBuilder kbuilder = KnowledgeBuilderFactory
					.newKnowledgeBuilder();

			// Load the DRL rules from the reader into the builder
			kbuilder.add(ResourceFactory.newReaderResource(pRulesDRL),
					ResourceType.DRL);

			// create a new instance of knowledge base
			KnowledgeBase kBase = KnowledgeBaseFactory.newKnowledgeBase();

			// add all the knowledge packages
			kBase.addKnowledgePackages(kbuilder.getKnowledgePackages());

			// if knowledge builder has errors
			if (kbuilder.hasErrors()) {

				// Compile errors are logged and raised as RulesException, so no knowledge base is
				// returned for DRL with errors.
				mLog.error(kbuilder.getErrors().toString());

				// then throw an exception
				throw new RulesException(kbuilder.getErrors().toString());
			}

			mLog.info("Rules files loaded successfully.");

			return kBase;

		}
		// if error
		catch (Exception e) {

			// throw an exception
			mLog.error(
					"Expected exception during the generation of Rules Knowledge base:",
					e);
			// Any failure, including reader or compile errors, reaches callers as RulesException
			// carrying the cause.
			throw new RulesException(e);

		}

	}

}
